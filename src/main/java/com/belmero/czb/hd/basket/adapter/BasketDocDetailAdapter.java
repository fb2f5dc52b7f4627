/*
 * Renders each basket item of a document as one read-only text line in the form
 * name:count×price=money.
 */
package com.belmero.czb.hd.basket.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.util.DecimalUtils;

import java.util.List;

public class BasketDocDetailAdapter extends BaseQuickAdapter<BasketItem, BaseViewHolder> {

    public BasketDocDetailAdapter(@Nullable List<BasketItem> data) {
        super(R.layout.item_doc_detail_basket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketItem item) {
        // Count and money pass true to their formatters while price uses formatNumber, which
        // matches how the document list adapters format the same three values.
        helper.setText(R.id.tv_detail,
                item.getBasketTypeName()
                        + ":" + DecimalUtils.formatText(item.getBasketCount(), true)
                        + "×" + DecimalUtils.formatNumber(item.getUnitBasketPrice())
                        + "=" + DecimalUtils.formatAbs(item.getBasketMoney(), true));
    }
}
