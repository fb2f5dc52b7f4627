/*
 * Binds product categories to single TextView rows for a RecyclerView. The row whose id equals
 * selectedId gets white text on the theme colour, and every other row gets dark text on white. The
 * selection lives only in selectedId; callers change it through setSelectedId and must rebind rows
 * before the new colours show.
 */
package com.belmero.czb.hd.common.adapter;

import com.belmero.czb.hd.R;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

/**
 * 导航商品类别
 */

public class CommonProductTypeAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {
    private BaseActivity mContext;

    private String selectedId;

    public CommonProductTypeAdapter(BaseActivity context, List<ProductType> mitems, String selectedId) {
        super(R.layout.item_common_product_type, mitems);
        mContext = context;
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductType productType) {

        TextView textView = (TextView) holder.itemView;

        textView.setText(productType.getProductTypeName());

        // Each item needs a non-null id. A null selectedId matches nothing, so every row is drawn
        // unselected.
        if (productType.getId().equals(selectedId)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
