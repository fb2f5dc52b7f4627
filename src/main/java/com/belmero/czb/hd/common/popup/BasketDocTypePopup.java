/*
 * Pops up a list of three document types attached to an anchor view and hands the tapped entry to
 * a caller's click listener once the popup has closed. show builds the XPopup options, wraps a new
 * popup with the listener and displays it. onCreate wires the three entries to onClick, which
 * dismisses first and then calls the listener with the tapped view.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 单据类型选择弹窗
 */
public class BasketDocTypePopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    /**
     * Private, so instances come only from show, which supplies the anchor and display options.
     */
    private BasketDocTypePopup(@NonNull Context context) {
        super(context);
    }

    public BasketDocTypePopup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_basket_doc_type_pop_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    public void onClick(View view) {
        // The listener runs after dismissal and receives the tapped view, so callers tell the
        // three types apart by its id.
        dismissWith(() -> {
            if (null != clickListener)
                clickListener.onClick(view);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // The vertical offset comes from the pop_offset_x dimension and the horizontal one from
        // the builder's offsetX.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.pop_offset_x);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Wires ids doc_type_tv0 through doc_type_tv2; each must exist in the layout, since the
        // lookup result is used without a null check.
        for (int i = 0; i <= 2; i++) {
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }

    public static void show(Context context, View view, View.OnClickListener listener) {
        final XPopup.Builder builder = new XPopup.Builder(context);
        {
            builder.isRequestFocus(false);
            builder.atView(view);
            builder.isCenterHorizontal(true);
            builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        }

        final BasePopupView basePopupView = new BasketDocTypePopup(context)
                .setClickListener(listener);
        // asCustom runs before show so the popup carries the anchor and options set above.
        builder.asCustom(basePopupView);
        basePopupView.show();
    }
}
