/*
 * Shows product categories by name in a popup list. The category whose id matches selectedId gets
 * the theme text colour and every other category gets dark text. It extends the plain quick
 * adapter and keeps its own Context for colour lookup.
 */
package com.belmero.czb.hd.common.adapter;

import com.belmero.czb.hd.R;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public class PopupProductTypeAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {

    private Context mContext;
    private String selectedId;

    public PopupProductTypeAdapter(Context context, @Nullable List<ProductType> data, String selectedId) {
        super(R.layout.popup_item_text, data);
        mContext = context;
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductType productType) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(productType.getProductTypeName());
        // A null or empty selectedId colours every row dark; otherwise each compared item needs a
        // non-null id.
        if (!TextUtils.isEmpty(selectedId) && productType.getId().equals(selectedId)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }
    }
}
