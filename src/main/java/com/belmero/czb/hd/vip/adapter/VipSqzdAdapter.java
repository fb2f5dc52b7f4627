/*
 * Binds a mixed list of bill rows and product rows for a RecyclerView, where each MultiTypeItem
 * wraps a DocumentRecord. convert picks the layout and fields by the view type registered in the
 * constructor. A bill row (type 2) shows the bill type, a colored time range, totals, the unpaid
 * amount and a selection icon. A product row (type 3) shows one line item, with a split tag on
 * unpacked items and a count text built from the attached sale detail. The selection icon only
 * reads the record's choose flag; toggling it is left to whoever listens for the icon click.
 */
package com.belmero.czb.hd.vip.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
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

public class VipSqzdAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipSqzdAdapter(BaseActivity context, @Nullable List<MultiTypeItem> data) {
        super(context, data);
        // 2: bill row, 3: product row of a bill
        addItemType(2, R.layout.item_vip_sqzd_date_bill);
        addItemType(3, R.layout.item_vip_sqzd_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Only types 2 and 3 are bound here; an item of any other type gets a holder with nothing
        // set.
        switch (helper.getItemViewType()) {
            case 2:
                DocumentRecord data = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_bill_type, data.getDocType().getShoreDesc());
                helper.setText(R.id.tv_time, AppHelper.buildColoredDateRange(mContext,
                        data.getCreatedTime(), data.getRecordedTime(),data.getDocCode()));
                helper.setText(R.id.tv_count, data.getDzCount());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                // Unpaid amount is owed minus paid: qkMoney 100 and qkPaidMoney 40 show as the
                // formatted 60.
                helper.setText(R.id.tv_qknopaid_money,
                        DecimalUtils.formatNumber(DecimalUtils.subtract2(data.getQkMoney(), data.getQkPaidMoney())));
                helper.setImageResource(R.id.iv_select,
                        data.isChoose() ? R.drawable.ic_selected : R.drawable.ic_unselected);
                // The icon click goes to the adapter's child-click listener, so the owning screen
                // decides what selecting a bill does.
                helper.addOnClickListener(R.id.iv_select);
                break;
            case 3:
                data = (DocumentRecord) item.getData();
                helper.setText(R.id.tv_position, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_name, data.getDzName());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                helper.setText(R.id.tv_pack_number, data.getDesc());
                TextView productCountView = helper.getView(R.id.tv_count);
                // A null unpack flag counts as false. Both branches set the drawable and gravity
                // because holders are recycled, and a row that once showed the split tag would
                // otherwise keep it.
                if (!NullableValues.getBooleanOrDefault(data.getUnpackFlag(), false)) {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    productCountView.setGravity(Gravity.CENTER);
                } else {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    productCountView.setGravity(Gravity.CENTER_VERTICAL);
                }
                // The count comes from the sale detail only when one is attached and the item is
                // not unpacked. In every other case the record's own count text is shown.
                if (data.getSaleProduct() != null) {
                    if (!NullableValues.getBooleanOrDefault(data.getUnpackFlag(), false)) {
                        SaleDetailInfo saleDetailInfo = data.getSaleProduct();
                        ProductKind kind = ProductKind.of(saleDetailInfo.getSaleMode());
                        SpanUtils.Builder builder = SpanUtils.empty();
                        // Package products list pieces before weight; other kinds list weight
                        // first. Zero or null amounts are skipped. For example, count 3 and weight
                        // 0 give just "3件", and if both are zero nothing is appended.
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
        }
    }
}
