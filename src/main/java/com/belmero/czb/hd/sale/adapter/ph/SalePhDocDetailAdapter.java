/*
 * Binds each SaleDetailInfo of a document to one row showing a row number, product name, a count
 * cell, a weight cell, price, money and an alternating background. Before any change, both
 * quantity cells are reset to the base color, no drawable and centered text. Without the unpack
 * flag, both cells show the "2" count and weight, and the cell that matches the product kind is
 * highlighted. With the flag, only the cell that matches the unpack unit shows the unpack count,
 * marked with the split tag.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

/**
 * Detail rows read the "2"-suffixed fields. tvCount2 is bound to tv_count_2 and holds the weight
 * column.
 */
public class SalePhDocDetailAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {

    public SalePhDocDetailAdapter(BaseActivity activity, @Nullable List<SaleDetailInfo> data) {
        super(activity, R.layout.item_sale_ph_doc_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {

        // 序号
        helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1));

        // 品名
        helper.setText(R.id.tv_product_name, item.getProductName());

        TextView tvCount1 = helper.getView(R.id.tv_count_1);
        TextView tvCount2 = helper.getView(R.id.tv_count_2);

        // These resets run on every bind because holders are recycled; without them a row could
        // keep a highlight, split tag or left alignment set for an earlier item.
        tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_base_4));
        tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_base_4));
        tvCount1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCount1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tvCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCount2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
            ProductKind productKind = ProductKind.of(item.getSaleMode());
            // A PACKAGE sale mode highlights the count cell; any other result of ProductKind.of
            // highlights the weight cell.
            if (productKind == ProductKind.PACKAGE) {
                tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
            } else {
                tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
            }

            tvCount1.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductCount2()));
            tvCount2.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductWeight2()));
        } else {
            ProductUnitType unpackUnit = ProductUnitType.of(item.getUnpackMode());
            // A PACKAGE unpack unit puts the unpack count in the count cell, and a WEIGHT unit
            // puts it in the weight cell; the other cell is blanked. Gravity loses its horizontal
            // centering so that the left drawable and the text sit together.
            if (unpackUnit == ProductUnitType.PACKAGE) {
                tvCount1.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvCount1.setGravity(Gravity.CENTER_VERTICAL);

                tvCount1.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount2()));
                tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
                tvCount2.setText("");
            } else if (unpackUnit == ProductUnitType.WEIGHT) {
                tvCount2.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvCount2.setGravity(Gravity.CENTER_VERTICAL);

                tvCount1.setText("");
                tvCount2.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount2()));
                tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
            }
        }

        // 单价
        helper.setText(R.id.tv_product_price, DecimalUtils.formatNumber(item.getProductPrice2()));

        // 总金额
        helper.setText(R.id.tv_product_money, DecimalUtils.formatNumber(item.getSaleMoney2()));

        // Even layout positions get the gray background and odd ones white, so the rows alternate
        // starting with gray.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.selector_bg_item_line_gray : R.drawable.selector_bg_item_line_white);
    }
}
