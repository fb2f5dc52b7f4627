/*
 * Lists WeChatUser records in item_employee_wechat rows, showing the WeChat binding of each
 * employee, and shows an EmptyView when the list has no items. A row counts as bound when
 * employeeWechatId is non-null. A bound row shows the nickname and enables the unbind button; any
 * other row shows a fixed placeholder and disables unbind.
 */
package com.belmero.czb.hd.employee.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

/**
 * @Description 设置微信店员
 */

public class EmployeeWeChatAdapter extends ByBaseQuickAdapter<WeChatUser, BaseViewHolder> {

    public EmployeeWeChatAdapter(BaseActivity mContext, List<WeChatUser> data) {
        super(mContext, R.layout.item_employee_wechat, data);
        // The empty view is installed once here and appears whenever the data list is empty.
        setEmptyView(new EmptyView(mContext).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, WeChatUser item) {

        viewHolder.setText(R.id.tv_index, String.valueOf(viewHolder.getLayoutPosition() + 1));
        viewHolder.setText(R.id.tv_employee_code, item.getEmployeeCode());
        viewHolder.setText(R.id.tv_employee_name, item.getEmployeeName());
        viewHolder.setText(R.id.tv_mobile_phone, item.getMobilePhone());
        // The bound test looks only at employeeWechatId, so a bound user with a null nickname
        // shows no text in this view.
        viewHolder.setText(R.id.binded_wechat,item.getEmployeeWechatId()==null?"未绑定职员微信结算":item.getNickName());
        viewHolder.setEnabled(R.id.unbind,item.getEmployeeWechatId()!=null);
        // Both the binding text and the unbind button report taps through the item-child click
        // listener; a disabled unbind button does not fire.
        viewHolder.addOnClickListener(R.id.binded_wechat,R.id.unbind);

        viewHolder.itemView.setBackgroundResource(viewHolder.getLayoutPosition() % 2 == 0 ? R.color.white : R.color.f2f6fa);
    }
}
