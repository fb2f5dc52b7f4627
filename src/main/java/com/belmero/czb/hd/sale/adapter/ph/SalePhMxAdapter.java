/*
 * Binds each Sale to one row of a sales detail list: row number, date, member, a combined quantity
 * text, sale money, two employees, a cashier state label and an alternating background. An empty
 * view is installed in the constructor for when the list has no items.
 */
package com.belmero.czb.hd.sale.adapter.ph;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * 销售明细列表适配器
 *
 */
public class SalePhMxAdapter extends ByBaseQuickAdapter<Sale, BaseViewHolder> {

    public SalePhMxAdapter(BaseActivity activity, @Nullable List<Sale> data) {
        super(activity, R.layout.item_sale_mx, data);
        setEmptyView(new EmptyView(activity).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {
        int layoutPosition = helper.getLayoutPosition();

        // 序号
        helper.setText(R.id.tv_num, String.valueOf(layoutPosition + 1));

        // 日期
        helper.setText(R.id.tv_date, DateUtils.format(item.getCreatedTime2(), DateUtils.DateFormatType.ONLY_MONTH_SEC));

        // 会员
        helper.setText(R.id.tv_mx_vip_name, item.getVipName());

        // 数量
        double totalWeight = DecimalUtils.add2(item.getTotalWeight2(), item.getUnpackTotalWeight2());
        // The quantity text is built as the count, then the unpack count in brackets or a bare
        // unit, then the weight summed by add2 from packed and unpacked weight with its unit.
        // Example: count 5 with unpack count 2 gives "5(2)件", count 0 with unpack count 2 gives
        // "(2)件", and all zero with no weight leaves the cell empty.
        double totalCount = NullableValues.getDoubleOrDefault(item.getTotalCount2(), 0d);
        String desc = "";
        boolean hasCount = false;
        if (totalCount != 0) {
            desc = desc + DecimalUtils.formatPlain(item.getTotalCount2());
            hasCount = true;
        }
        desc = getUnpackTotalCount(desc, item, hasCount);

        if (totalWeight != 0) desc = desc + DecimalUtils.formatPlain(totalWeight) + AppHelper.getWeightUnit();
        helper.setText(R.id.tv_desc, desc.trim());

        // 售价
        helper.setText(R.id.tv_sale_price, DecimalUtils.formatNumber(item.getSaleMoney2()));

        // 营业员
        helper.setText(R.id.tv_mx_employee_name, item.getEmployeeName());

        // 营业员2
        helper.setText(R.id.tv_employee_name2, item.getEmployeeName2());

        // 单据状态
        helper.setText(R.id.tv_mx_doc_state, item.getState() == OrderState.CASHIER.code() ? "已收银" : "");

        // Even positions are gray and odd positions white.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.selector_bg_item_line_gray : R.drawable.selector_bg_item_line_white);
    }

    /**
     * hasCount makes sure "件" is added alone only when a count was written; with neither count nor
     * unpack count, desc comes back unchanged.
     */
    private String getUnpackTotalCount(String desc, Sale item, boolean hasCount) {
        double totalCount = NullableValues.getDoubleOrDefault(item.getUnpackTotalCount2(), 0d);
        if (totalCount != 0)
            desc = desc + "(" + DecimalUtils.formatPlain(item.getUnpackTotalCount2()) + ")件";
        else if (hasCount)
            desc = desc + "件";
        return desc;
    }
}
