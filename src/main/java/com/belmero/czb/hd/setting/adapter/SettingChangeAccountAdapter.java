/*
 * Lists saved tenant accounts, each labelled "账号: " plus its username. The row whose username
 * equals the stored "userName" preference gets a smaller-sized "(当前账号)" tag and has its switch and
 * delete icons hidden. Other rows show both icons, and clicks on them reach the adapter's
 * child-click listener.
 */
package com.belmero.czb.hd.setting.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;

import java.util.List;
import java.util.Objects;

/**
 * 切换账号
 *
 */
public class SettingChangeAccountAdapter extends ByBaseQuickAdapter<TenantInfo, BaseViewHolder> {
    public SettingChangeAccountAdapter(BaseActivity context, List<TenantInfo> data) {
        super(context, R.layout.item_change_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantInfo item) {
        SpanUtils.Builder builder = SpanUtils.empty();
        builder.append2("账号: " + item.getUsername());
        // Objects.equals keeps a null stored name or a null username from throwing.
        if (Objects.equals(SpUtils.getString("userName"), item.getUsername())) {
            builder.append2("(当前账号)");
            builder.absoluteSize(mContext.getResources().getDimensionPixelSize(R.dimen.size_small));
            // A false argument hides the icons, so the current account cannot be switched to or
            // deleted from its own row.
            helper.setGone(R.id.iv_change_account, false);
            helper.setGone(R.id.iv_delete_account, false);
        } else {
            helper.setGone(R.id.iv_change_account, true);
            helper.setGone(R.id.iv_delete_account, true);
        }
        helper.setText(R.id.tv_account, builder.build());

        // Listeners are registered on every row; on the current account's row the icons are
        // hidden.
        helper.addOnClickListener(R.id.iv_change_account, R.id.iv_delete_account);
    }
}
