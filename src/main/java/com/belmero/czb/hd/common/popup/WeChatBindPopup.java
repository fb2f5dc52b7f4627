/*
 * Attached popup for a binding action, built only through showWeChatBindPopup because the
 * constructor is private. The static method sets up an XPopup builder anchored to a view, hands it
 * the popup and shows it. Tapping one of the three options dismisses the popup and then passes the
 * tapped view to the listener. isCustomer only selects the label text.
 */
package com.belmero.czb.hd.common.popup;

import com.belmero.czb.hd.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 微信绑定弹出窗
 */
public class WeChatBindPopup extends AttachPopupView {
    private View.OnClickListener clickListener;
    private boolean isCustomer;

    private WeChatBindPopup(@NonNull Context context, boolean isCustomer) {
        super(context);
        this.isCustomer = isCustomer;
    }

    public WeChatBindPopup setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void onClick(View view) {
        dismissWith(() -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_bind;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_width);
        // Reads popupInfo.offsetX, so this relies on the builder having attached popupInfo before
        // initialization.
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // tv0 to tv2 have no null check, so each id must exist in popup_wechat_bind.
        for (int i = 0; i <= 2; i++) {
            findViewById(getContext().getResources()
                    .getIdentifier("tv" + i, "id", getContext().getPackageName()))
                    .setOnClickListener(this::onClick);
        }

        TextView tv = findViewById(R.id.tv_bind_label);
        if (isCustomer) {
            tv.setText("绑定客户");
        } else {
            tv.setText("绑定加工户");
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return this.genAnimatorByPopupType();
    }

    /**
     * isCustomer is unboxed into the constructor's boolean, so passing null throws. asCustom gives
     * the popup the builder's settings, which is why every builder call comes before it and show
     * comes after.
     */
    public static void showWeChatBindPopup(Context mContext, View view,
                                           Boolean isCustomer, View.OnClickListener listener) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        BasePopupView popupView;
        builder.isRequestFocus(false);
        builder.atView(view);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        popupView = new WeChatBindPopup(mContext, isCustomer).setClickListener(listener);
        builder.asCustom(popupView);
        popupView.show();
    }
}
