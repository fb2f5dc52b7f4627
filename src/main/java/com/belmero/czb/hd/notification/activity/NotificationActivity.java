/*
 * Shows notices in a dialog-sized window, with its width taken from the dialog_mini_width
 * dimension and its height set to 90% of the screen. Loads go through one lazily created
 * NoticeCountPresenter, started from initData, from each new intent and from the adapter's empty
 * or error view. Results land in onNoticeList, which refills the list the adapter was built on.
 * Destroying the activity posts EVENT_CHECK_NOTIFICATION on the default EventBus.
 */
package com.belmero.czb.hd.notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityNotificationBinding;
import com.belmero.czb.hd.notice.bean.Notice;
import com.belmero.czb.hd.notice.presenter.NoticeCountPresenter;
import com.belmero.czb.hd.notice.view.NoticeListener;
import com.belmero.czb.hd.notification.adapter.NotificationAdapter;
import com.belmero.czb.hd.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告
 */
public class NotificationActivity extends BaseActivity<ActivityNotificationBinding> implements NoticeListener {

    /**
     * Passed to the adapter in init, so onNoticeList refills this same object instead of replacing
     * it.
     */
    private List<Notice> notifications = new ArrayList<>();

    private NotificationAdapter adapter;

    private NoticeCountPresenter presenter;

    /**
     * Creates the presenter on first use and reuses it for later loads.
     */
    private void loadNotifications() {
        if (presenter == null) {
            presenter = new NoticeCountPresenter(this, this);
        }
        presenter.loadNotices();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadNotifications();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void onNoticeList(List<Notice> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        adapter.notifyDataSetChanged();
        // Skips the scroll on an empty result, where size - 1 would be -1; with 5 notices it
        // scrolls to position 4, the last row.
        if (!this.notifications.isEmpty()) {
            binding.notificationRecycler.scrollToPosition(this.notifications.size() - 1);
        }
    }

    @Override
    public void showLoading() {
        // unused here.
    }

    @Override
    public void hideLoading() {
        // unused here.
    }

    @Override
    protected void init() {
        binding.notificationRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, notifications);
        adapter.bindToRecyclerView(binding.notificationRecycler);
        // A tap on the empty or error view retries the load.
        adapter.setOnEmptyOrErrorClickListener(view -> loadNotifications());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not a load succeeded.
        EventBus.getDefault().post(BusEvent.EVENT_CHECK_NOTIFICATION);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadNotifications();
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) getResources().getDimension(R.dimen.dialog_mini_width);
        // For a screen height of 2000 px this gives 1800; the cast drops any fraction.
        lp.height = (int) (ScreenUtils.getScreenHeight(this) * 0.90);
        getWindow().setAttributes(lp);
    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    @OnClick(R.id.btn_supply_product_cancel)
    public void onViewClicked() {
        finish();
    }
}
