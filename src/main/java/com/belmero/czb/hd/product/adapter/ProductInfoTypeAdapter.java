/*
 * Renders product types as a single-select list in which each row shows the type name followed by
 * its enabled product count. The row whose id equals selectedId is highlighted. The selection
 * lives only in that field and is read during binding.
 */
package com.belmero.czb.hd.product.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public class ProductInfoTypeAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {

    private String selectedId;
    private BaseActivity mContext;

    public ProductInfoTypeAdapter(BaseActivity activity, List<ProductType> types, String selectedId) {
        super(R.layout.product_info_type_item, types);
        this.mContext = activity;
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductType item) {

        // The row's root view is cast directly to TextView, so product_info_type_item must have a
        // TextView as its root.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getProductTypeName() + " " + item.getEnableProductCount());

        // A null selectedId matches no row, which leaves every row unhighlighted.
        if (item.getId().equals(selectedId)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorSubAccent));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.blackDeep));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Only stores the new id. Rows already bound keep their old colours until the adapter rebinds
     * them, for example after a data-set change notification.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
