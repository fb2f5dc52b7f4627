/*
 * Shows each product type's name in a product_type_selected_item row, with the default EmptyView
 * when the list is empty; no click targets or selection state are handled here.
 */
package com.belmero.czb.hd.product.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public class ProductTypeSelectedAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {

    private BaseActivity mContext;

    public ProductTypeSelectedAdapter(BaseActivity mContext, List<ProductType> productTypes) {
        // Only the layout and the list go to the base constructor, and the empty view is attached
        // right after it.
        super(R.layout.product_type_selected_item, productTypes);
        setEmptyView(new EmptyView(mContext).getView());
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductType item) {
        helper.setText(R.id.tv_item_selected_product_type, item.getProductTypeName());
    }
}
