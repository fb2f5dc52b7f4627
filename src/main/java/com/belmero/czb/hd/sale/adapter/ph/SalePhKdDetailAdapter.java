/*
 * Binds SaleDetailInfo rows the same way as the document detail rows, but reads the unsuffixed
 * count, weight, unpack count, price and money fields. Price and money show as "***" unless the
 * tenant configuration allows them.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class SalePhKdDetailAdapter extends ByBaseQuickAdapter<SaleDetailInfo, BaseViewHolder> {
    /**
     * Read once in the constructor, so a later configuration change does not reach an adapter that
     * already exists.
     */
    private boolean showPrice;

    public SalePhKdDetailAdapter(BaseActivity activity, @Nullable List<SaleDetailInfo> data) {
        super(activity, R.layout.item_sale_ph_kd_detail, data);
        // Only the exact value "1" shows prices; a missing key falls back to "0", which hides
        // them.
        showPrice = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0").equals("1");
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo item) {

        // 序号
        helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1));

        // 品名
        helper.setText(R.id.tv_product_name, item.getProductName());

        TextView tvCount1 = helper.getView(R.id.tv_count_1);
        TextView tvCount2 = helper.getView(R.id.tv_count_2);

        // Color, drawable and gravity are reset on every bind because recycled holders could still
        // carry the styling from an earlier item.
        tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_base_4));
        tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_base_4));
        tvCount1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCount1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tvCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCount2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
            ProductKind productKind = ProductKind.of(item.getSaleMode());
            // A PACKAGE sale mode highlights the count cell; any other kind highlights the weight
            // cell.
            if (productKind == ProductKind.PACKAGE) {
                tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
            } else {
                tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
            }

            tvCount1.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductCount()));
            tvCount2.setText(NullableValues.doubleToPlainStringOrEmpty(item.getProductWeight()));
        } else {
            ProductUnitType unpackUnit = ProductUnitType.of(item.getUnpackMode());
            // An unpacked line shows its unpack count only in the cell for its unit, with the
            // split tag and left-aligned text; the other cell is blanked. A unit that is neither
            // PACKAGE nor WEIGHT sets no text here.
            if (unpackUnit == ProductUnitType.PACKAGE) {
                tvCount1.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvCount1.setGravity(Gravity.CENTER_VERTICAL);

                tvCount1.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));
                tvCount1.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));
                tvCount2.setText("");
            } else if (unpackUnit == ProductUnitType.WEIGHT) {
                tvCount2.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                tvCount2.setGravity(Gravity.CENTER_VERTICAL);
                tvCount2.setTextColor(mContext.getResources().getColor(R.color.text_subhead_2));

                tvCount1.setText("");
                tvCount2.setText(NullableValues.doubleToPlainStringOrEmpty(item.getUnpackCount()));
            }
        }

        // 单价
        helper.setText(R.id.tv_product_price, showPrice ? DecimalUtils.formatNumber(item.getProductPrice()) : "***");

        // 总金额
        helper.setText(R.id.tv_product_money, showPrice ? DecimalUtils.formatNumber(item.getSaleMoney()) : "***");

        // Even positions are gray and odd positions white, so the rows alternate starting with
        // gray.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.selector_bg_item_line_gray : R.drawable.selector_bg_item_line_white);
    }
}
