/*
 * Binds three kinds of DocumentRecord rows for a member's bill history. A bill row (type 2) shows
 * type, time range, totals, settlement money, a running value and a credit-status action. A
 * product row (type 3) builds its count text from sale detail the same way the other product lists
 * do. A swap row (type 6) shows only name, count, price, money and settlement money. The credit
 * action click goes to the child-click listener, and the owner handles it.
 */
package com.belmero.czb.hd.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;

import java.util.List;

public class VipZdlsAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipZdlsAdapter(BaseActivity context, List<MultiTypeItem> data) {
        super(context, data);
        // 2: bill row, 3: product row of a bill, 6: swap row
        addItemType(2, R.layout.item_vip_zdls_billtype);
        addItemType(3, R.layout.item_vip_zdls_billtype_detail);
        addItemType(6, R.layout.item_vip_zdls_swap_billtype);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        switch (helper.getItemViewType()) {
            case 2:
                DocumentRecord data = (DocumentRecord) item.getData();
                BillType billType = data.getDocType();
                // Bills of type HYXDJS are labelled with the HYJS description. The record itself
                // is left unchanged.
                if (billType == BillType.HYXDJS) {
                    billType = BillType.HYJS;
                }
                helper.setText(R.id.tv_position, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_bill_type, billType.getShoreDesc());
                helper.setText(R.id.tv_bill_time, AppHelper.buildColoredDateRange(mContext,
                        data.getCreatedTime(), data.getRecordedTime(), data.getDocCode()));
                helper.setText(R.id.tv_count, data.getDzCount());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                helper.setText(R.id.tv_jsmoney, data.getJsMoney());

                helper.setText(R.id.tv_rest_money, data.getLj());
                TextView qkActionView = helper.getView(R.id.tv_qk_action);
                // Visibility and text are reset first because holders are recycled. Without this,
                // an invisible or filled action from a previous row would leak into this one.
                qkActionView.setVisibility(View.VISIBLE);
                qkActionView.setText("");
                // A null actual credit hides the action but keeps its space. Zero shows "已结清". Any
                // other value shows "赊欠:" plus the formatted amount, for example 50 shows "赊欠:50".
                if (data.getActualQkMoney() == null) {
                    qkActionView.setVisibility(View.INVISIBLE);
                } else if (data.getActualQkMoney().doubleValue() == 0) {
                    qkActionView.setText("已结清");
                } else {
                    qkActionView.setText("赊欠:" + DecimalUtils.formatNumber(data.getActualQkMoney()));
                }
                // The detail icon appears on the right only when some of the credit has been paid.
                // Otherwise the drawables are cleared so a recycled row does not keep the icon.
                if(data.getQkPaidMoney().doubleValue() != 0) {
                    qkActionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_detail, 0);
                }else{
                    qkActionView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
                helper.addOnClickListener(R.id.tv_qk_action);

                break;
            case 3:
                data = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_name, data.getDzName());
                helper.setText(R.id.tv_count, data.getDzCount());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                helper.setText(R.id.tv_pack_number, data.getDesc());
                TextView productCountView = helper.getView(R.id.tv_count);
                // A null unpack flag counts as false. Both branches reset the tag and gravity for
                // recycled holders.
                if (!NullableValues.getBooleanOrDefault(data.getUnpackFlag(), false)) {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    productCountView.setGravity(Gravity.CENTER);
                } else {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    productCountView.setGravity(Gravity.CENTER_VERTICAL);
                }
                // Sale-detail text replaces the record's count only for items that are not
                // unpacked and have a sale product attached.
                if (data.getSaleProduct() != null) {
                    if (!NullableValues.getBooleanOrDefault(data.getUnpackFlag(), false)) {
                        SaleDetailInfo saleDetailInfo = data.getSaleProduct();
                        ProductKind kind = ProductKind.of(saleDetailInfo.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();
                        // Package kind shows pieces then weight; other kinds show weight then
                        // pieces. Zero or null parts are skipped, so weight 2.5 with count 0 gives
                        // only the weight and unit.
                        if (kind == ProductKind.PACKAGE) {
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                            }
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                        } else {
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductWeight()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductWeight()) + AppHelper.getWeightUnit());
                            }
                            if (NullableValues.doubleValueOrZero(saleDetailInfo.getProductCount()) != 0) {
                                builder.append2(DecimalUtils.formatPlain(saleDetailInfo.getProductCount()) + "件");
                            }
                        }
                        helper.setText(R.id.tv_count, builder.build());
                    } else {
                        helper.setText(R.id.tv_count, data.getDzCount());
                    }
                } else {
                    helper.setText(R.id.tv_count, data.getDzCount());
                }
                break;
            // Swap rows set no split tag and apply no sale-detail formatting. Their count is the
            // record's own text.
            case 6:
                data = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_name, data.getDzName());
                helper.setText(R.id.tv_count, data.getDzCount());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                helper.setText(R.id.tv_jsmoney, data.getJsMoney());
                break;
        }
    }
}
