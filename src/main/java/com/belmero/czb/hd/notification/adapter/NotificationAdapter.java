/*
 * Binds each Notice to item_notification, showing its created time in the ONLY_MONTH_MIN format
 * and its content, with the NOTIFICATION empty view set at construction.
 */
package com.belmero.czb.hd.notification.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.notice.bean.Notice;
import com.belmero.czb.hd.util.DateUtils;

import java.util.List;

public class NotificationAdapter extends ByBaseQuickAdapter<Notice, BaseViewHolder> {

    public NotificationAdapter(BaseActivity<?> baseActivity, List<Notice> data) {
        super(baseActivity, R.layout.item_notification, data);
        showEmptyView(EmptyView.EmptyViewType.NOTIFICATION);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        helper.setText(R.id.notificationDateTv, DateUtils.format(item.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_MIN))
                .setText(R.id.notificationTv, item.getContent());

        // Hides the separator only on the row at position getItemCount() - 1, e.g. position 4 of
        // 5; the else branch matters because recycled holders keep their last visibility.
        if (helper.getLayoutPosition() == (getItemCount() - 1)) helper.setVisible(R.id.notificationLineTv, false);
        else helper.setVisible(R.id.notificationLineTv, true);
    }
}
