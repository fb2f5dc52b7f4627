/*
 * Binds two row types of a document list from MultiTypeItem entries that hold a DocumentRecord.
 * Type 2 rows show the document: position, time and code, counts and totals, employee, member name
 * and a clickable tv_detail_more cell. Type 3 rows show each product line, and their quantity is
 * built from the unsuffixed count and weight of the attached SaleDetailInfo. Amount cells are
 * masked when showPrice is false; the flag is set in the constructor and can be changed later
 * through setShowPrice.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

/**
 * Multi-type adapter whose amounts can be hidden behind "***". It also registers clicks on
 * tv_detail_more (操作) in type 2 rows.
 */
public class SalePhKdDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Read on every bind, so a new value applies to each row as it is rebound.
     */
    private boolean showPrice;

    public SalePhKdDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data, boolean showPrice) {
        super(activity, data);
        this.showPrice = showPrice;
        addItemType(2, R.layout.item_sale_ph_kd_dz);
        addItemType(3, R.layout.item_sale_ph_kd_dz2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        int itemViewType = helper.getItemViewType();
        Object data = item.getData();
        switch (itemViewType) {
            case 2: {
                // In type 2 rows the total money depends on showPrice. Registering tv_detail_more
                // as a child click id means taps on it go to the adapter's child click listener
                // rather than the row click.
                DocumentRecord document = (DocumentRecord) data;

                // 序号
                helper.setText(R.id.tv_num, String.valueOf(document.getPosition()));

                // 开单时间与单号
                helper.setText(R.id.tv_product_name, DateUtils.format(document.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC) + '\n' + document.getDocCode());

                // 数量.分解数量
                helper.setText(R.id.tv_dz_count, document.getDzCount());

                // 单价
                helper.setText(R.id.tv_dz_price, document.getDzPrice());

                // 总额
                helper.setText(R.id.tv_doc_money, showPrice ? document.getDzMoney() : "***");

                // 营业员
                helper.setText(R.id.tv_employee_name, document.getEmployeeName());

                // 会员名称
                helper.setText(R.id.tv_vip_name, document.getDzName());

                // 操作
                helper.addOnClickListener(R.id.tv_detail_more);

                break;
            }
            case 3: {
                // Type 3 rows mask both price and money; the DzCount set first remains when no
                // SaleDetailInfo is attached.
                DocumentRecord document = (DocumentRecord) data;

                // 商品名称
                helper.setText(R.id.tv_product_name, document.getDzName());

                // 数量
                helper.setText(R.id.tv_dz_count, document.getDzCount());

                // 单价
                helper.setText(R.id.tv_dz_price, showPrice ? document.getDzPrice() : "***");

                // 总额
                helper.setText(R.id.tv_doc_money, showPrice ? document.getDzMoney() : "***");

                TextView tvDzCount = helper.getView(R.id.tv_dz_count);
                // Without the unpack flag the count is centered with no drawable; with it the
                // split tag is added and the text is left-aligned beside it. Both cases set
                // gravity, so a reused holder never keeps the wrong one.
                if (!NullableValues.getBooleanOrDefault(document.getUnpackFlag(), false)) {
                    tvDzCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvDzCount.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                } else {
                    tvDzCount.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    tvDzCount.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (document.getSaleProduct() != null) {
                    if (!NullableValues.getBooleanOrDefault(document.getUnpackFlag(), false)) {
                        SaleDetailInfo saleProduct = document.getSaleProduct();
                        ProductKind productKind = ProductKind.of(saleProduct.getSaleMode());
                        SpanUtils.Builder spanBuilder = SpanUtils.empty();
                        // PACKAGE products put the piece count before the weight, others the
                        // reverse, and null or zero amounts are skipped. Example: weight 2 and
                        // count 0 on a non-PACKAGE product give only "2" with the weight unit.
                        if (productKind == ProductKind.PACKAGE) {
                            double amount = NullableValues.doubleValueOrZero(saleProduct.getProductCount());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductCount()) + "件");

                            amount = NullableValues.doubleValueOrZero(saleProduct.getProductWeight());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductWeight()) + AppHelper.getWeightUnit());
                        } else {
                            double amount = NullableValues.doubleValueOrZero(saleProduct.getProductWeight());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductWeight()) + AppHelper.getWeightUnit());

                            amount = NullableValues.doubleValueOrZero(saleProduct.getProductCount());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductCount()) + "件");
                        }

                        // With both amounts zero the span is empty and the cell stays blank.
                        helper.setText(R.id.tv_dz_count, spanBuilder.build());
                    } else {
                        helper.setText(R.id.tv_dz_count, document.getDzCount());
                    }

                }

                break;
            }
        }
    }

    /**
     * Only stores the flag; rows already bound keep their text until they are rebound, so the
     * caller must refresh the list for the change to appear.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }
}
