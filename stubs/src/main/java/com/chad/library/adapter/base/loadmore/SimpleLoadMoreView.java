// Stand-in for BaseRecyclerViewAdapterHelper 2.x's SimpleLoadMoreView (not served by any registry): the default load-more row, built in code.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain load-more row: three centred texts, built in code so no layout resource is needed. */
public class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(text(root, LOADING_ID, "正在加载中..."));
        root.addView(text(root, FAIL_ID, "加载失败，请点我重试"));
        root.addView(text(root, END_ID, "没有更多数据"));
        return root;
    }

    private static TextView text(ViewGroup parent, int id, String text) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getLayoutId() {
        // This stub returns 0, where the library's SimpleLoadMoreView gives its own layout
        // resource; the createView override builds the row in code and does not inflate this id.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
