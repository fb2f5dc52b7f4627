/*
 * Extends the quick adapter so that every list gets a default load-more footer, an optional
 * one-pixel divider, a header background colour and a pressed-row highlight. It also provides
 * reusable empty and error placeholder views. The colour setters only store values, which are read
 * at different moments. The divider is drawn once the adapter is attached and a colour is set, in
 * either order. The header colour is applied as each header is added, and the highlight as each
 * row holder is created, so rows and headers that already exist keep their old look. Clicks on the
 * empty view report 1 to the shared listener, and clicks on the error view report 2.
 */
package com.belmero.czb.hd.core.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.common.listener.OnEmptyOrErrorClickListener;
import com.belmero.czb.hd.core.ui.DefaultLoadMoreView;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.ui.ErrorLayout;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;

import java.util.List;

/**
 * description: 基础列表适配器
 */
public abstract class ByBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Both views are built on first use and then reused (the empty view is rebuilt when its type
     * changes), so click listeners are attached only once per view.
     */
    private View emptyView;
    /**
     * The type the cached emptyView was built for; showEmptyView compares against it to decide
     * whether to rebuild.
     */
    private EmptyView.EmptyViewType emptyViewType;
    private View errorView;

    /**
     * Stays null when the list-only constructor is used, yet showEmptyView and showErrorView pass
     * it to EmptyView and ErrorLayout.
     */
    protected BaseActivity mContext;

    private RecyclerView recyclerView;
    private RecyclerViewItemDecoration divider;
    /**
     * These colours are boxed Integers so that null means "not set", and each styling step is
     * skipped while its colour is null.
     */
    private Integer dividerColor;
    private Integer headerColor;
    private Integer highlightColor;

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

    public ByBaseQuickAdapter(@Nullable List<T> data) {
        super(data);
        setLoadMoreView(new DefaultLoadMoreView());
    }

    /**
     * This only affects the empty view currently installed; if none is set, the call does nothing
     * and no colour is kept for later.
     */
    public void setEmptyViewBackgroundColor(int color) {
        if (getEmptyView() != null) {
            getEmptyView().setBackgroundColor(color);
        }
    }

    /** A one-pixel line of this colour between the rows. */
    public void setDividerColor(int color) {
        dividerColor = color;
        // This returns early until onAttachedToRecyclerView has stored the list, which then calls
        // addDivider again.
        addDivider();
    }

    /** The background of the header rows added from now on. */
    public void setHeaderColor(int color) {
        headerColor = color;
    }

    /** The colour a row shows while it is pressed. */
    public void setHighlightColor(int color) {
        highlightColor = color;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        addDivider();
    }

    private void addDivider() {
        if (recyclerView == null || dividerColor == null) return;
        // Removing the previous decoration keeps repeated colour changes from stacking several
        // lines under each row.
        if (divider != null) recyclerView.removeItemDecoration(divider);
        GradientDrawable line = new GradientDrawable();
        line.setColor(dividerColor);
        // Gives the drawable an intrinsic size of 1×1 pixel, which is what makes the line one
        // pixel thick.
        line.setSize(1, 1);
        divider = new RecyclerViewItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL);
        divider.setDrawable(line);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public int addHeaderView(View header) {
        // The colour is applied only at add time, so headers added before setHeaderColor keep
        // their own background.
        if (headerColor != null) header.setBackgroundColor(headerColor);
        return super.addHeaderView(header);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        K holder = super.onCreateDefViewHolder(parent, viewType);
        if (highlightColor != null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(highlightColor));
            if (holder.itemView.getBackground() != null) states.addState(new int[]{}, holder.itemView.getBackground());
            holder.itemView.setBackground(states);
        }
        return holder;
    }

    public void showDefaultEmptyView() {
        showEmptyView(EmptyView.EmptyViewType.DATA);
    }

    public void showErrorView() {
        // The error view is built and given its listener once, then reused on every call.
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

    /**
     * Only one empty view is cached. Switching DATA, then another type, then DATA again therefore
     * builds three views.
     */
    public void showEmptyView(EmptyView.EmptyViewType type) {
        // Built once per type: a later call with a different type builds a new view for that
        // type.
        if (emptyView == null || emptyViewType != type) {
            emptyViewType = type;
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
