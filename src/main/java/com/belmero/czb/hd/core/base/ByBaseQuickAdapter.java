package com.belmero.czb.hd.core.base;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.common.listener.OnEmptyOrErrorClickListener;
import com.belmero.czb.hd.core.ui.DefaultLoadMoreView;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.ui.ErrorLayout;

import java.util.List;

/**
 * description: 基础列表适配器
 */
public abstract class ByBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Both views are built on first use and then reused, so click listeners are attached only
     * once.
     */
    private View emptyView;
    private View errorView;

    protected BaseActivity mContext;

    /**
     * 空布局以及加载失败时的视图点击事件
     */
    private OnEmptyOrErrorClickListener emptyOrErrorClickListener;

    public ByBaseQuickAdapter(BaseActivity context, @Nullable List<T> data) {
        super(data);
        this.mContext = context;
        setLoadMoreView(new DefaultLoadMoreView());
    }

    public ByBaseQuickAdapter(BaseActivity context, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.mContext = context;
        setLoadMoreView(new DefaultLoadMoreView());
    }

    /**
     * With this constructor mContext stays null, and the empty and error layouts are built from
     * it.
     */
    public ByBaseQuickAdapter(@Nullable List<T> data) {
        super(data);
        setLoadMoreView(new DefaultLoadMoreView());
    }

    public void setEmptyViewBackgroundColor(int color) {
        // Does nothing until an empty or error view has been set.
        if (getEmptyView() != null) {
            getEmptyView().setBackgroundColor(color);
        }
    }

    public void setDividerColor(int color) {
        setEmptyViewBackgroundColor(color);
    }

    public void setHeaderColor(int color) {
        setEmptyViewBackgroundColor(color);
    }

    public void setHighlightColor(int color) {
        setEmptyViewBackgroundColor(color);
    }

    public void showDefaultEmptyView() {
        showEmptyView(EmptyView.EmptyViewType.DATA);
    }

    public void showEmptyView() {
        showDefaultEmptyView();
    }

    public void showErrorView() {
        // Clicks on the error view report code 2, while the empty view reports 1, so one listener
        // can serve both.
        if (errorView == null) {
            errorView = new ErrorLayout(mContext).getView();
            errorView.setOnClickListener(v -> {
                if (emptyOrErrorClickListener != null) {
                    emptyOrErrorClickListener.onClick(2);
                }
            });
        }

        setEmptyView(errorView);
    }

    public void setOnEmptyOrErrorClickListener(OnEmptyOrErrorClickListener listener) {
        this.emptyOrErrorClickListener = listener;
    }

    public void showEmptyView(EmptyView.EmptyViewType type) {
        // Built only once: a later call with a different type reuses the view made for the first
        // type.
        if (emptyView == null) {
            emptyView = new EmptyView(mContext, type).getView();
            emptyView.setOnClickListener(v -> {
                if (emptyOrErrorClickListener != null) {
                    emptyOrErrorClickListener.onClick(1);
                }
            });
        }

        setEmptyView(emptyView);
    }
}
