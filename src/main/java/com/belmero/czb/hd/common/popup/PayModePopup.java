/*
 * Shows an attached menu with five payment-option views: cash, wx, all, alipay and card. Every tap
 * on one of them hands the tapped view to the caller's listener, so the caller can tell the
 * options apart by view id. The popup then closes, but only if the builder's autoDismiss setting
 * is on. The two-argument constructor can grey out and disable the cash option. The default
 * offsets are taken from the builder's offsetX and offsetY.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;

/**
 *  付款方式弹窗
 */
public class PayModePopup extends AttachPopupView {

    private View.OnClickListener clickListener;
    /**
     * Defaults to true and only the two-argument constructor can clear it. onCreate reads it, so
     * it has to be set before the popup is created.
     */
    private boolean firstButtonEnabled = true;

    public PayModePopup(@NonNull Context context, boolean firstButtonEnabled) {
        super(context);
        this.firstButtonEnabled = firstButtonEnabled;
    }

    public PayModePopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so calls can be chained. onClick reads the field on every tap, so a listener
     * set later still applies to later taps.
     */
    public PayModePopup setClickListener(View.OnClickListener listener){
        clickListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_pay_mode;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Both branches build the same ScrollScaleAnimator over the content view. Only the scroll
        // origin differs: left-bottom when isShowUpToTarget() holds, left-top otherwise.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromLeftBottom) :
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        PopupAnimation.ScrollAlphaFromLeftTop);
    }

    /**
     * A null listener is allowed. The popupInfo.autoDismiss check below still runs either way.
     */
    public void onClick(View view) {
        if (clickListener != null) clickListener.onClick(view);
        // The listener runs first, while the popup is still showing. With autoDismiss off, the
        // popup stays open after the listener returns.
        if (popupInfo.autoDismiss) dismiss();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // After the base setup, the default offsets are replaced with the caller's builder
        // offsets.
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.cash_tv).setOnClickListener(this::onClick);
        findViewById(R.id.wx_tv).setOnClickListener(this::onClick);
        findViewById(R.id.all_tv).setOnClickListener(this::onClick);
        findViewById(R.id.alipay_tv).setOnClickListener(this::onClick);
        findViewById(R.id.card_tv).setOnClickListener(this::onClick);
        // The cash view keeps the click listener set above. setEnabled(false) stops Android from
        // delivering its clicks, and the BdBdBd text color marks it as unavailable.
        if (!firstButtonEnabled){
            TextView cashTv = findViewById(R.id.cash_tv);
            cashTv.setTextColor(getResources().getColor(R.color.BdBdBd));
            cashTv.setEnabled(false);
        }
    }


}
