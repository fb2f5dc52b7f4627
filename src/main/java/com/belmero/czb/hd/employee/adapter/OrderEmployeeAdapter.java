/*
 * Lists WeChatUser entries in item_employee_order rows, each showing a 1-based index, a display
 * name and an employee label, with an EmptyView for an empty list. Rows whose employeeCode is null
 * are drawn in the coffee color and all others in the order color. This makes rows without an
 * employee code stand apart.
 */
package com.belmero.czb.hd.employee.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.util.StringUtils;

import java.util.List;

/**
 * @Description 订单职员引导
 */

public class OrderEmployeeAdapter extends ByBaseQuickAdapter<WeChatUser, BaseViewHolder> {

    public OrderEmployeeAdapter(BaseActivity mContext, List<WeChatUser> data) {
        super(mContext, R.layout.item_employee_order, data);
        setEmptyView(new EmptyView(mContext).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, WeChatUser item) {

        viewHolder.setText(R.id.tv_index, String.valueOf(viewHolder.getLayoutPosition() + 1));
        // StringUtils.defaultIfEmpty receives the alias name and an alternative text. The
        // alternative is built from the nickname, two spaces and the WeChat phone, with each part
        // passed through nullToEmpty.
        viewHolder.setText(R.id.tv_employee_name, StringUtils.defaultIfEmpty(item.getAliasName(),
                new StringBuilder().append(StringUtils.nullToEmpty(item.getNickName()))
                        .append("  ").append(StringUtils.nullToEmpty(item.getWechatMobilePhone())).toString()));
        // The "code  name" string is built before choose runs, whatever the code is. choose then
        // receives the raw employeeCode, a fixed label and that string.
        viewHolder.setText(R.id.tv_employee_code, StringUtils.choose(item.getEmployeeCode(),"待绑定",
                new StringBuilder().append(item.getEmployeeCode()).append("  ").append(item.getEmployeeName()).toString()));
        // Only a null employeeCode selects the coffee color; any non-null code, even an empty one,
        // selects the order color.
        if(item.getEmployeeCode()==null){
            viewHolder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.coffee));
            viewHolder.setTextColor(R.id.tv_employee_name, mContext.getResources().getColor(R.color.coffee));
            viewHolder.setTextColor(R.id.tv_employee_code, mContext.getResources().getColor(R.color.coffee));

        }else {
            // Each branch sets all three text colors, so a recycled row never keeps the colors of
            // the row it last showed.
            viewHolder.setTextColor(R.id.tv_index, mContext.getResources().getColor(R.color.order));
            viewHolder.setTextColor(R.id.tv_employee_name, mContext.getResources().getColor(R.color.order));
            viewHolder.setTextColor(R.id.tv_employee_code, mContext.getResources().getColor(R.color.order));
        }

        // Position 0 is white and position 1 is f2f6fa. The color is set on every bind, so
        // recycled rows stay correct.
        viewHolder.itemView.setBackgroundResource(viewHolder.getLayoutPosition() % 2 == 0 ? R.color.white : R.color.f2f6fa);
    }
}
