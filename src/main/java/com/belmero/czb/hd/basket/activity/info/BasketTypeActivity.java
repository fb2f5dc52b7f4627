/*
 * Lists basket types filtered by enabled state, loaded without scroll paging. initData registers
 * with EventBus, creates the presenter and reloads. A basket-type sync event or a change of the
 * enabled filter resets to page 1 and reloads. The info button opens BasketTypeInfoDialogFragment
 * without a type, and a row's edit button opens it for that row. back_button serves as the filter
 * control: init sets its caption and each popup choice replaces it.
 */
package com.belmero.czb.hd.basket.activity.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.BasketTypeAdapter;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.fragment.BasketTypeInfoDialogFragment;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.databinding.ActivityBasketTypeBinding;
import com.belmero.czb.hd.basket.presenter.BasketTypeListPresenter;
import com.belmero.czb.hd.shared.callback.BasketTypesListener;
import com.belmero.czb.hd.util.DialogUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BasketTypeActivity
    extends SimpleListDataBaseActivity<BasketType, BasketTypeAdapter, ActivityBasketTypeBinding>
    implements BasketTypesListener {

    private BasketTypeListPresenter presenter;

    /**
     * Starts true, so the first load asks for enabled types only; only the EnablePopup choice
     * changes it.
     */
    private boolean showEnabledOnly = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_type;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        bindAdapter(new BasketTypeAdapter(this, dataList));
        // A null listener leaves load-more unset, so reaching the list end requests no further
        // pages.
        adapter.setOnLoadMoreListener(null, binding.recyclerView);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BasketType type = dataList.get(position);

            // Other child views of the row fall through without any action.
            if (view.getId() == R.id.btn_edit) { // the row button the adapter registers
                DialogUtils.showDialog(this, BasketTypeInfoDialogFragment.createWithBasketType(type));
            }
        });
    }

    @Override
    protected void requestData() {
        // showEnabledOnly is read at call time, so filter changes must be stored before reload.
        presenter.queryBasketTypes("", showEnabledOnly, pendingRefresh);
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void resetSummary() {
        binding.totalAmountText.setText("\u7c7b\u522b: " + summary.getRecordCount().toString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy; onEventMessage must stay public with
        // @Subscribe for EventBus to deliver to it.
        EventBus.getDefault().register(this);

        presenter = new BasketTypeListPresenter(this, this);

        reload();
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init() so this caption replaces whatever the base setup put on
        // back_button.
        binding.backButton.setText("\u542f\u7528");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Other event codes are ignored.
        if (message.eventCode == BusEvent.EVENT_SYNC_BASKET_TYPE) {
            // Back to the first page so the refreshed list starts from the top.
            pageIndex = 1;
            reload();
        }
    }

    @OnClick({R.id.infoButton, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.infoButton:
                DialogUtils.showDialog(this, BasketTypeInfoDialogFragment.newInstance());
                break;

            case R.id.back_button:
                EnablePopup.show(this, binding.backButton, option -> {
                    // the chosen option's hint holds 1 for "enabled"
                    boolean enabledOnly = Integer.parseInt(((TextView) option).getHint().toString()) == 1;
                    // Choosing the filter already in force leaves caption and list untouched and
                    // skips a reload.
                    if (showEnabledOnly == enabledOnly) {
                        return;
                    }

                    // The button caption mirrors the chosen option's text.
                    binding.backButton.setText(((TextView) option).getText().toString());

                    // Stored before reload so requestData reads the new filter, starting again
                    // from page 1.
                    showEnabledOnly = enabledOnly;
                    pageIndex = 1;
                    reload();
                });
                break;
        }
    }

}
