/*
 * Binds bill rows (type 2) and product rows (type 3) from DocumentRecord items for a bill detail
 * list. The layout is chosen by view type. The qkVisible field is shared by all bill rows and
 * decides whether their unpaid column appears; the owner sets it through setQkVisible. Product
 * rows show the record's count directly, with a split tag when the item is unpacked.
 */
package com.belmero.czb.hd.vip.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

public class VipTodayBillDetailAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * Defaults to false, so the unpaid column stays hidden until setQkVisible(true) is called.
     */
    private boolean qkVisible;

    public VipTodayBillDetailAdapter(BaseActivity context, List<MultiTypeItem> data) {
        super(context, data);
        // 2: bill row, 3: product row of a bill
        addItemType(2, R.layout.item_vip_today_bill_detail_billtype);
        addItemType(3, R.layout.item_vip_today_bill_detail_billtype_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiTypeItem item) {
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
                // The unpaid amount is always computed as owed minus paid, for example 80 - 30
                // shows 50. Only its visibility depends on qkVisible.
                helper.setText(R.id.tv_qknopaid_money,
                        DecimalUtils.formatNumber(DecimalUtils.subtract2(data.getQkMoney(), data.getQkPaidMoney())));
                helper.setVisible(R.id.tv_qknopaid_money, qkVisible);
                break;
            case 3:
                data = (DocumentRecord) item.getData();
                // On product rows the position number goes into the tv_bill_type view.
                helper.setText(R.id.tv_bill_type, String.valueOf(data.getPosition()));
                helper.setText(R.id.tv_name, data.getDzName());
                helper.setText(R.id.tv_count, data.getDzCount());
                helper.setText(R.id.tv_price, data.getDzPrice());
                helper.setText(R.id.tv_money, data.getDzMoney());
                helper.setText(R.id.tv_pack_number, data.getDesc());
                TextView productCountView = helper.getView(R.id.tv_count);
                // A null flag counts as not unpacked. The drawable and gravity are reset in both
                // branches because recycled holders may still carry the tag from an earlier row.
                if (!NullableValues.getBooleanOrDefault(data.getUnpackFlag(), false)) {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    productCountView.setGravity(Gravity.CENTER);
                } else {
                    productCountView.setCompoundDrawablesWithIntrinsicBounds(AppHelper.getSplitTag(mContext), null, null, null);
                    productCountView.setGravity(Gravity.CENTER_VERTICAL);
                }
                break;
        }
    }

    /**
     * This does not notify the adapter, so rows already on screen keep their old visibility until
     * they are bound again.
     */
    public void setQkVisible(boolean qkVisible) {
        this.qkVisible = qkVisible;
    }
}
