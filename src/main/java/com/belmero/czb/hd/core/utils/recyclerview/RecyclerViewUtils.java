package com.belmero.czb.hd.core.utils.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The lists' common setup, and the load-more state after a page arrived. The callers use several
 * names for each of the two.
 */
public class RecyclerViewUtils {
    /** Rows the server sends per page unless the caller says otherwise. */
    public static final int PAGE_SIZE = 10;

    /** A vertical list (unless the layout gave a layout manager) without the change animation. */
    public static void setup(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        closeDefaultAnimator(recyclerView);
    }

    /** Turns off the flash a row shows when it changes. */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    public static void applyDefaults(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void configure(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void init(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void initRecyclerView(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void setupDefaults(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void setupRecycler(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        setup(recyclerView);
    }

    /** A page shorter than pageSize was the last: loading more ends; otherwise more may come. */
    public static void setLoadMoreState(BaseQuickAdapter<?, ?> adapter, int loaded, int pageSize) {
        if (adapter == null) return;
        if (loaded < pageSize) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
    }

    public static void setLoadMoreState(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded, PAGE_SIZE);
    }

    public static void updateLoadMore(BaseQuickAdapter<?, ?> adapter, int loaded, int pageSize) {
        setLoadMoreState(adapter, loaded, pageSize);
    }

    public static void updateLoadMoreState(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded);
    }

    public static void updateLoadState(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded);
    }

    public static void onLoadFinished(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded);
    }

    public static void refreshCount(BaseQuickAdapter<?, ?> adapter, int loaded) {
        setLoadMoreState(adapter, loaded);
    }
}
