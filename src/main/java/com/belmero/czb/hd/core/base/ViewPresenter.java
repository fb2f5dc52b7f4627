/*
 * Holds the callback view and the activity a presenter works with; the view is fixed at
 * construction.
 */
package com.belmero.czb.hd.core.base;

public class ViewPresenter<V extends BaseCallback> {

    private V view;
    public BaseActivity activity;

    public ViewPresenter(V view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public V getView() {
        return view;
    }
}
