/*
 * Offers four menu items under an anchor view, horizontally centred and without a shadow. show()
 * builds the popup with the caller's listener. onCreate() wires the views doc_type_tv0 to
 * doc_type_tv3 to onClick(). That method closes the popup and afterwards gives the clicked view to
 * the listener, so callers branch on its id.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

public class DocTypeNormalPopup extends AttachPopupView {

    /**
     * The listener is stored by setListener() in the show() chain before showing.
     */
    private View.OnClickListener l;

    /**
     * Private; instances come only from show().
     */
    private DocTypeNormalPopup(@NonNull Context context) {
        super(context);
    }

    public DocTypeNormalPopup setListener(View.OnClickListener l) {
        this.l = l;
        return this;
    }

    public static void show(Context context, View attachView, View.OnClickListener l) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(attachView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new DocTypeNormalPopup(context).setListener(l);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_doc_type_normal;
    }

    /**
     * The clicked item view is forwarded, so callers tell items apart by its id. A null listener
     * makes the click do nothing beyond dismissWith().
     */
    public void onClick(View v) {
        dismissWith(() -> {
            if (l != null) l.onClick(v);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The vertical offset is the popup_menu_item_width dimension, and the horizontal offset is
        // the builder's value.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_item_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Loops i from 0 to 3 inclusive, which gives four ids; each one is looked up by name and
        // used without a null check, so each must exist in popup_doc_type_normal.
        for (int i = 0; i <= 3; i++) {
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
