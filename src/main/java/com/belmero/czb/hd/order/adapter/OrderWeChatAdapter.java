/*
 * Lists WeChat users with nickname, creation time, bound member, phone, address, a show-price
 * checkbox, an enable toggle and follow state. Null flags are filled with defaults, and an
 * EmptyView covers an empty list. Taps on the toggle, the checkbox and the member name are passed
 * on as child clicks.
 */
package com.belmero.czb.hd.order.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public class OrderWeChatAdapter extends ByBaseQuickAdapter<WeChatUser, BaseViewHolder> {

    public OrderWeChatAdapter(BaseActivity baseActivity, List<WeChatUser> data) {
        super(baseActivity, R.layout.item_wechat_user, data);
        setEmptyView(new EmptyView(baseActivity).getView());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeChatUser item) {
        // The number is the layout position plus 1, with no header count subtracted.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
        // A null vipId shows "待绑定" in cyan_linen. Otherwise the member name is shown in
        // colorPrimary.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_date, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_SEC))
                .setText(R.id.tvVipName, item.getVipId() == null ? "待绑定" : item.getVipName())
                .setTextColor(R.id.tvVipName, item.getVipId() == null ? mContext.getResources().getColor(R.color.cyan_linen) : mContext.getResources().getColor(R.color.colorPrimary))
                .setText(R.id.tv_tel, item.getWechatMobilePhone())
                .setText(R.id.tv_address, "收货地址:" + StringUtils.nullToEmpty(item.getAddress()))
                .setChecked(R.id.cbShowPrice, NullableValues.getBooleanOrDefault(item.getShowPrice(), true))
                .setChecked(R.id.toggleEnable, NullableValues.getBooleanOrDefault(item.getEnableFlag(), true));
        // A null delFlag counts as true and shows "未关注". Only an explicit false shows "已关注".
        if (NullableValues.getBooleanOrDefault(item.getDelFlag(), true)) {
            helper.setText(R.id.tvState, "未关注");
        } else {
            helper.setText(R.id.tvState, "已关注");
        }
        // The setChecked calls above only show the stored values. Changes are reported through
        // these child-click registrations.
        helper.addOnClickListener(R.id.toggleEnable, R.id.cbShowPrice, R.id.tvVipName);
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_common_item_low : R.drawable.bg_common_item_high);
        // The name, member-name and address views are passed to setEllipsisClickDialog after their
        // text has been set for this row.
        TextEllipsisUtils.setEllipsisClickDialog(mContext, (TextView) helper.getView(R.id.tv_name), (TextView) helper.getView(R.id.tvVipName), (TextView) helper.getView(R.id.tv_address));
    }
}
