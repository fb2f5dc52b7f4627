package com.belmero.czb.hd.core.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

/**
 * The lists' load-more row: the library's plain row ("loading", "failed, tap to retry", "no
 * more"), with the app's own "no more" text.
 */
public class DefaultLoadMoreView extends SimpleLoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        View root = super.createView(parent);
        ((TextView) root.findViewById(getLoadEndViewId())).setText("没有更多数据了");
        return root;
    }
}
