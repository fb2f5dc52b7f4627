/*
 * Turns one link in the agreement text into a span that opens the matching agreement page in a web
 * dialog over the fragment's activity, drawn in a fixed colour without underline.
 */
package com.belmero.czb.hd.login.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.AgreementType;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.common.fragment.WebDialogFragment;

class AgreementLinkSpan extends ClickableSpan {
    final UserAgreementDialogFragment fragment;
    final URLSpan span;

    AgreementLinkSpan(UserAgreementDialogFragment fragment, URLSpan span)  {
        this.fragment = fragment;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        // The link target holds the name of the agreement type whose page is shown
        AgreementType type = AgreementType.valueOf(this.span.getURL().toUpperCase());
        // valueOf throws IllegalArgumentException when the upper-cased link target names no
        // AgreementType constant, so every link in the agreement text must match one, whatever its
        // case.
        DialogUtils.showDialog(this.fragment.activity, WebDialogFragment.newInstance(type.getUrl()));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.fragment.activity.getResources().getColor(R.color.lightSkyBlue));
        ds.setUnderlineText(false);
    }
}
