/*
 * Binds product types to draggable rows showing a 1-based index, the type name, the counts of
 * enabled and disabled products, and the creation time. A detail button on each row is routed as a
 * child click.
 */
package com.belmero.czb.hd.product.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public class ProductTypeAdapter extends ByBaseItemDraggableAdapter<ProductType, BaseViewHolder> {

    public ProductTypeAdapter(BaseActivity activity, List<ProductType> productTypes) {
        super(activity, R.layout.product_type_item, productTypes);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductType item) {

        helper.setText(R.id.product_indexTV, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.product_supplyModeTV, item.getProductTypeName());
        helper.setText(R.id.product_type_enableProductCount_TV, item.getEnableProductCount().toString());
        // The disabled count is derived as the total minus the enabled count, so a type with 10
        // products of which 7 are enabled shows 3.
        helper.setText(R.id.product_type_disableProductCount_TV, String.valueOf(item.getProductCount().intValue() - item.getEnableProductCount().intValue()));
        helper.setText(R.id.product_type_createdTime_TV, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME));

        helper.addOnClickListener(R.id.product_detailBtn);
        // Rows alternate backgrounds by position parity, and the first row uses item1_selector.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.item1_selector : R.drawable.item2_selector);
    }
}
