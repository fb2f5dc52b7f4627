/*
 * Shows a list of suppliers in a popup attached to an anchor view and reports the one tapped. The
 * list set by the constructor is handed to RecentSupplierAdapter when onCreate builds a vertical
 * RecyclerView with dividers, so it must be in place before the popup is shown. An item click
 * first passes the entry at the clicked position to the optional SupplierSelectListener, then
 * dismisses the popup if popupInfo.autoDismiss is set. onDismiss then calls dismissListener when
 * one is present, and the entry animation follows the side of the anchor the popup opens on.
 */
package com.belmero.czb.hd.supply.popup;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.supply.adapter.other.RecentSupplierAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

/**
 * Desc 最近供货商弹窗
 */
public class LastSupplierPopup extends AttachPopupView {
    private PopupWindow.OnDismissListener dismissListener;
    private SupplierSelectListener selectListener;
    private List<Supplier> suppliers;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_rv_3;
    }

    /**
     * Leaves suppliers null, and that null is what onCreate passes to the adapter.
     */
    public LastSupplierPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * The list reference is kept as given, and the adapter and the click handler both read this
     * same list, so a clicked position indexes straight into it.
     */
    public LastSupplierPopup(@NonNull Context context, List<Supplier> suppliers) {
        super(context);
        this.suppliers = suppliers;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // The animation scrolls in from the bottom when isShowUpToTarget() holds, otherwise from the top.
        if (isShowUpToTarget()) {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Runs after the base initialization and replaces the offsets inherited from
        // AttachPopupView with the ones set on popupInfo.
        this.defaultOffsetY = this.popupInfo.offsetY;
        this.defaultOffsetX = this.popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration( new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The cast requires the popup to be built with a BaseActivity context. Any other Context
        // makes it throw ClassCastException here.
        BaseQuickAdapter adapter = new RecentSupplierAdapter((BaseActivity) getContext(), suppliers);
        adapter.bindToRecyclerView(recyclerView);
        // The listener is optional; a click with none set still reaches the popupInfo.autoDismiss check below.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if( null != selectListener ) {
                selectListener.onSupplierSelected(suppliers.get(i));
            }
           if(popupInfo.autoDismiss) {
               dismiss();
           }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if( null != dismissListener ) {
            dismissListener.onDismiss();
        }
    }

    public LastSupplierPopup setOnSelectListener(SupplierSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * 供应商选择
     */
    public interface SupplierSelectListener{
        void onSupplierSelected(Supplier s);
    }
}
