package com.belmero.czb.hd.common.adapter;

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

    /**
     * The item layout's root must be a TextView, since convert casts itemView to one. A null
     * selectedId leaves every row unselected.
     */
    public CommonProductTypeAdapter(BaseActivity context, List<ProductType> mitems, String selectedId) {
        super(2131493176, mitems);
        mContext = context;
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductType productType) {

        TextView textView = (TextView) holder.itemView;

        textView.setText(productType.getProductTypeName());

        // Both branches set text and background colour because rows are recycled; without that a
        // reused row keeps its old style. A null type id throws here.
        if (productType.getId().equals(selectedId)) {
            textView.setTextColor(mContext.getResources().getColor(2131099721));
            textView.setBackgroundColor(mContext.getResources().getColor(2131099715));
        } else {
            textView.setTextColor(mContext.getResources().getColor(2131099923));
            textView.setBackgroundColor(mContext.getResources().getColor(2131099721));
        }
    }

    /**
     * Only stores the id; rows repaint once the caller notifies the adapter.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
