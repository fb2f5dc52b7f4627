/*
 * Renders a mixed list of MultiTypeItem rows whose data is a DocumentRecord. Type 2 is a document
 * header with its title, coloured date range, totals and unpaid amount. Type 3 is a line item with
 * name, count, price, money and note, and a split tag sits beside the count when the record's
 * unpack flag is set.
 */
package com.belmero.czb.hd.vip.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

/**
 * 会员-所有账务-去结算汇总页 单据列表适配器
 */
public class VipAllBillSqzdAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public VipAllBillSqzdAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> list) {
        super(activity, list);
        // View types are mapped to layouts here; an item of any other type has no layout
        // registered in this adapter.
        addItemType(2, R.layout.layout_vip_all_bill_sqzd_doc_header_item);
        addItemType(3, R.layout.layout_vip_all_bill_sqzd_doc_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiTypeItem item) {
        switch (holder.getItemViewType()) {
            case 2: {
                // The cast assumes every type-2 item carries a DocumentRecord; any other data
                // throws ClassCastException.
                DocumentRecord dr = (DocumentRecord) item.getData();
                holder.setText(R.id.tv_index, String.valueOf(dr.getPosition()));
                holder.setText(R.id.tv_doc_title, dr.getDocType().getShoreDesc());
                CharSequence dateDesc = AppHelper.buildColoredDateRange(mContext, dr.getCreatedTime(), dr.getRecordedTime(), dr.getDocCode());
                holder.setText(R.id.tv_time, dateDesc);
                holder.setText(R.id.tv_count, dr.getDzCount());
                holder.setText(R.id.tv_price, dr.getDzPrice());
                holder.setText(R.id.tv_money, dr.getDzMoney());
                // The unpaid amount is getQkPaidMoney taken from getQkMoney by
                // DecimalUtils.subtract2; for example, 100 owed and 30 paid gives 70 before
                // formatting.
                holder.setText(R.id.tv_unclear, DecimalUtils.formatNumber(DecimalUtils.subtract2(dr.getQkMoney(), dr.getQkPaidMoney())));
                break;
            }

            case 3: {
                DocumentRecord dr = (DocumentRecord) item.getData();
                // Line items put their position in tv_doc_title rather than in tv_index.
                holder.setText(R.id.tv_doc_title, String.valueOf(dr.getPosition()));
                holder.setText(R.id.tv_name, dr.getDzName());
                holder.setText(R.id.tv_count, dr.getDzCount());
                holder.setText(R.id.tv_price, dr.getDzPrice());
                holder.setText(R.id.tv_money, dr.getDzMoney());
                holder.setText(R.id.tv_desc, dr.getDesc());

                TextView tv = holder.getView(R.id.tv_count);
                // A null flag counts as false.
                boolean productUnpackFlag = NullableValues.getBooleanOrDefault(dr.getUnpackFlag(), false);
                if (!productUnpackFlag) {
                    // Both branches set the drawable and the gravity, because a recycled view may
                    // still hold the other branch's settings.
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv.setGravity(Gravity.CENTER);
                } else {
                    Drawable drawable = AppHelper.getSplitTag(mContext);
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                }
                break;
            }
        }
    }
}
