package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * A distribution document loaded with its lines (KdProductPresenter, ProductQueryPresenter).
 */
public interface DocDetailView extends UiCallback {

    void showDocument(Sale sale);
}
