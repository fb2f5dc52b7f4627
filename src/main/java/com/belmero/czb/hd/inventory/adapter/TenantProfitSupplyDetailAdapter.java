/*
 * Fills each row of the supply-side profit detail list from a ProfitRecord: index, creation time,
 * order code, amount and bill type name. A row is shown disabled when its order is rejected or its
 * document type is one of JHFJ, JTFJ, SRFJ or ZCFJ. Rows alternate between two backgrounds by
 * layout position.
 */
package com.belmero.czb.hd.inventory.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 超市毛利进货明细列表适配器
 */
public class TenantProfitSupplyDetailAdapter extends ByBaseQuickAdapter<ProfitRecord, BaseViewHolder> {

    public TenantProfitSupplyDetailAdapter(BaseActivity activity, @Nullable List<ProfitRecord> data) {
        super(activity, R.layout.item_tenant_profit_supply_detail_lv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitRecord item) {

        // The number is the layout position plus one, so the list starts counting at 1.
        helper.setText(R.id.index_tv, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.time_tv, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC));
        helper.setText(R.id.code_tv, item.getOrderCode());
        helper.setText(R.id.amount_tv, DecimalUtils.formatNumber(item.getMoney()));
        // The short bill description is looked up from the document type string, and the 单 suffix
        // is added.
        helper.setText(R.id.name_tv, BillType.of(item.getDocumentType()).getShoreDesc() + "单");

        //单据状态，为空时按0处理
        int state = NullableValues.getIntOrDefault(item.getState(), 0);
        //已驳回或属于以下单据类型时置灰显示
        if(state == OrderState.REJECTED.code() ||
            BillType.JHFJ.name().equals(item.getDocumentType()) ||
            BillType.JTFJ.name().equals(item.getDocumentType()) ||
            BillType.SRFJ.name().equals(item.getDocumentType()) ||
            BillType.ZCFJ.name().equals(item.getDocumentType())){

            // All five columns are disabled together so the whole row looks greyed.
            helper.setEnabled(R.id.index_tv, false);
            helper.setEnabled(R.id.time_tv, false);
            helper.setEnabled(R.id.code_tv, false);
            helper.setEnabled(R.id.amount_tv, false);
            helper.setEnabled(R.id.name_tv, false);
        }else{

            // These are enabled again on purpose, because a recycled holder may come from a
            // disabled row.
            helper.setEnabled(R.id.index_tv, true);
            helper.setEnabled(R.id.time_tv, true);
            helper.setEnabled(R.id.code_tv, true);
            helper.setEnabled(R.id.amount_tv, true);
            helper.setEnabled(R.id.name_tv, true);
        }

        //行颜色显示
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.tlv_even_bg : R.drawable.tlv_odd_bg);
    }
}
