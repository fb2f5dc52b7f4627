/*
 * Binds product categories into fixed-width TextView cells for a horizontal list. Each cell shows
 * the category name and its enabled product count, and its background switches between selected
 * and normal by comparing its id with selectedId. The cell width is worked out once in the
 * constructor and applied to every row in convert.
 */
package com.belmero.czb.hd.common.adapter;

import com.belmero.czb.hd.R;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.util.ScreenUtils;

import java.util.List;

public class CommonProductTypeHorAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {

    private BaseActivity mContext;
    private String selectedId;

    // item宽度
    private int itemWidth;

    public CommonProductTypeHorAdapter(BaseActivity context, List<ProductType> mitems, String selectedId) {
        super(R.layout.item_common_product_type_hor, mitems);
        mContext = context;
        this.selectedId = selectedId;

        context.getResources();

        // 屏幕内一行预计显示4个类别
        itemWidth = (int) ((ScreenUtils.getScreenWidth(mContext) - (getDimensionPixelSize(context, R.dimen.type_hor_padding))) / 4f );
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductType productType) {

        TextView textView = (TextView) holder.itemView;

        // 设置宽度
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = itemWidth;

        // The label is the name, a space, then the count, such as "Drinks 12".
        textView.setText(productType.getProductTypeName() + " " + productType.getEnableProductCount());

        if (productType.getId().equals(selectedId)) {
            textView.setBackgroundResource(R.drawable.bg_type_hor_selected);
        } else {
            textView.setBackgroundResource(R.drawable.bg_type_hor_normal);
        }

    }

    /**
     * Only stores the id; rows already bound keep their background until they are rebound.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * 获取 dimen 数值
     */
    private float getDimensionPixelSize(BaseActivity context, int id) {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(id);
    }
}
