/*
 * Binds the two row layouts of a sales document list from MultiTypeItem entries whose payload is a
 * DocumentRecord. Type 2 rows describe the document itself: its position, creation time with
 * document code, totals, both employee names of its Sale and a cashier state label. Type 3 rows
 * describe one product line, and their quantity comes from the "2"-suffixed count and weight
 * fields of the attached SaleDetailInfo, each given a unit.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.OrderState;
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
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;

import java.util.List;

public class SalePhDocAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Each view type is tied to its layout here; convert handles only types 2 and 3 and does
     * nothing for any other type.
     */
    public SalePhDocAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data) {
        super(activity, data);
        addItemType(2, R.layout.item_sale_ph_dz);
        addItemType(3, R.layout.item_sale_ph_dz2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // The holder's view type picks the branch, and both branches cast getData() to
        // DocumentRecord, so every type 2 or 3 item must carry one or binding throws
        // ClassCastException.
        int itemViewType = helper.getItemViewType();
        Object data = item.getData();
        switch (itemViewType) {
            case 2: {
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
                helper.setText(R.id.tv_doc_money, document.getDzMoney());

                // 营业员
                Sale sale = document.getSale();
                // The two employee names are stacked with a newline; getSale() is dereferenced
                // directly, so a type 2 record is expected to have a Sale.
                helper.setText(R.id.tv_employee_name, sale.getEmployeeName() + '\n' + sale.getEmployeeName2());

                // 会员名称
                helper.setText(R.id.tv_vip_name, document.getDzName());

                // 单据状态
                helper.setText(R.id.tv_doc_state, (document.getState() == OrderState.CASHIER.code()) ? "已收银" : "");
                break;
            }
            case 3: {
                // The plain DzCount is set first and stays as the text when no SaleDetailInfo is
                // attached; otherwise it is replaced further down.
                DocumentRecord document = (DocumentRecord) data;

                // 商品名称
                helper.setText(R.id.tv_product_name, document.getDzName());

                // 数量
                helper.setText(R.id.tv_dz_count, document.getDzCount());

                // 单价
                helper.setText(R.id.tv_dz_price, document.getDzPrice());

                // 总额
                helper.setText(R.id.tv_doc_money, document.getDzMoney());

                TextView tvDzCount = helper.getView(R.id.tv_dz_count);
                // A null unpack flag counts as false; the drawable is cleared in that case because
                // holders are reused and could still carry the split tag from an earlier item.
                if (!NullableValues.getBooleanOrDefault(document.getUnpackFlag(), false)) {
                    tvDzCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvDzCount.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                }

                // With a product attached and no unpack flag, the count text is rebuilt from the
                // product's count and weight; unpacked lines keep the document's DzCount.
                if (document.getSaleProduct() != null) {
                    if (!NullableValues.getBooleanOrDefault(document.getUnpackFlag(), false)) {
                        SaleDetailInfo saleProduct = document.getSaleProduct();
                        ProductKind productKind = ProductKind.of(saleProduct.getSaleMode());
                        SpanUtils.Builder spanBuilder = SpanUtils.empty();
                        // PACKAGE products list the piece count before the weight, other kinds the
                        // weight first, and a null or zero amount is skipped. Example: count 3 and
                        // weight 1.5 on a PACKAGE product give "3件" then "1.5" with the weight
                        // unit, while weight 0 leaves only "3件".
                        if (productKind == ProductKind.PACKAGE) {
                            double amount = NullableValues.doubleValueOrZero(saleProduct.getProductCount2());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductCount2()) + "件");

                            amount = NullableValues.doubleValueOrZero(saleProduct.getProductWeight2());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductWeight2()) + AppHelper.getWeightUnit());
                        } else {
                            double amount = NullableValues.doubleValueOrZero(saleProduct.getProductWeight2());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductWeight2()) + AppHelper.getWeightUnit());

                            amount = NullableValues.doubleValueOrZero(saleProduct.getProductCount2());
                            if (amount != 0) spanBuilder.append2(DecimalUtils.formatPlain(saleProduct.getProductCount2()) + "件");
                        }

                        // When both amounts are zero the span is empty, so the cell is blank
                        // rather than falling back to DzCount.
                        helper.setText(R.id.tv_dz_count, spanBuilder.build());
                    } else {
                        helper.setText(R.id.tv_dz_count, document.getDzCount());
                    }

                }

                break;
            }
        }
    }
}
