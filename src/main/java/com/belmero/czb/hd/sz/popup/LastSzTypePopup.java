/*
 * Shows a list of SzType entries in a popup attached to an anchor view, built on XPopup's
 * AttachPopupView. onCreate fills a RecyclerView from the list given to the constructor. Tapping a
 * row passes the matching SzType to the select listener and, when the popup is configured to
 * auto-dismiss, closes it. Dismissal is forwarded to an optional PopupWindow dismiss listener.
 */
package com.belmero.czb.hd.sz.popup;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sz.adapter.RecentSzTypeAdapter;
import com.belmero.czb.hd.sz.bean.SzType;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class LastSzTypePopup extends AttachPopupView {

    /**
     * The same list backs the adapter and the item-click lookup, so a position from the adapter
     * indexes it directly.
     */
    private List<SzType> szTypes;

    private OnSzTypeSelectListener listener;

    private PopupWindow.OnDismissListener dismissListener;

    public interface OnSzTypeSelectListener {

        void onSelect(SzType szType);
    }

    public LastSzTypePopup(@NonNull Context context, List<SzType> szTypes) {
        super(context);
        this.szTypes = szTypes;
    }

    /**
     * Returns this so the call can be chained onto the constructor before the popup is shown.
     */
    public LastSzTypePopup setOnSzTypeSelectListener(OnSzTypeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // isShowUpToTarget() picks the animation direction: true scrolls in from the bottom, false from the top.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Runs after the base initialisation, so the default offsets used for positioning are the
        // ones set in the popup's configuration.
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The context must be a BaseActivity, otherwise this cast throws ClassCastException.
        RecentSzTypeAdapter adapter = new RecentSzTypeAdapter((BaseActivity) getContext(), szTypes);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((baseQuickAdapter, view, pos) -> {

            if (listener != null)
                listener.onSelect(szTypes.get(pos));

            // When popupInfo.autoDismiss is false, the only effect of a pick is the listener call above.
            if (popupInfo.autoDismiss)
                dismiss();
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs after the base dismiss handling; nothing more happens when no dismiss listener is
        // set.
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_last_sz_type;
    }
}
