/*
 * Shows a paged, searchable list of employees with their WeChat binding, and lets the user bind,
 * change or remove that binding per row. A tap on a row's unbind or WeChat cell records
 * selectedPosition. The presenter's OrderView callbacks and the EventBus message from the
 * selection dialog then patch dataList at that index and redraw only that row. The bound total in
 * summary is adjusted locally after bind and unbind, with no reload. Search text goes through the
 * base class handler and reloads from page 1 once typing pauses.
 */
package com.belmero.czb.hd.employee.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityEmployeeWechatBinding;
import com.belmero.czb.hd.employee.adapter.EmployeeWeChatAdapter;
import com.belmero.czb.hd.employee.fragment.EmployeeMiniProgramFragment;
import com.belmero.czb.hd.employee.fragment.EmployeeWeChatSelectedDialogFragment;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.employee.remote.WechatRelationPresenter;
import com.belmero.czb.hd.employee.view.OrderView;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.WindowUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeWeChatActivity extends SimpleListDataBaseActivity<WeChatUser, EmployeeWeChatAdapter, ActivityEmployeeWechatBinding> implements OrderView {

    /**
     * Created in initData; requestData and the row handlers call it, so no load may start before
     * initData runs.
     */
    private WechatRelationPresenter presenter;
    /**
     * Trimmed search text, null until the first text change; sent as-is to loadWechatEmployees.
     */
    private String keyword;
    /**
     * Index into dataList of the row last acted on, -1 until a row cell is clicked. Every result
     * callback and the dialog event index dataList with it, so each relies on a prior row click.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_wechat;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        bindAdapter(new EmployeeWeChatAdapter(this, dataList));
        // The position is stored before branching so the asynchronous results and the dialog event
        // update this same row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            WeChatUser bean = dataList.get(position);
            selectedPosition = position;
            switch (view.getId()) {
                case R.id.unbind:
                    // The call sends both the relation id and the row id.
                    presenter.removeWechatRelation(bean.getEmployeeWechatId(), bean.getId());
                    break;

                case R.id.binded_wechat:
                    // The row's WeChat cell opens the selection dialog, unlike the header tipView
                    // in onViewClicked.
                    DialogUtils.showDialog(EmployeeWeChatActivity.this, EmployeeWeChatSelectedDialogFragment.newInstance());
                    break;

                default:
                    break;
            }
        });
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void requestData() {
        // pageIndex and pendingRefresh are paging state from the base class; keyword narrows the
        // result set.
        presenter.loadWechatEmployees(pageIndex, keyword, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // The null-to-zero helpers make a missing count print as 0. The third label holds the
        // record count and the second holds the bound total.
        binding.thirdLabelView.setText("职员:" + NullableValues.longValueOrZero(summary.getRecordCount()));
        binding.secondLabelView.setText("绑定:" + NullableValues.intValueOrZero(summary.getTotalCount()));
    }

    @Override
    public void refreshOrders() {
        // Unbind result: the row loses its relation, the bound total drops by one, and the labels
        // are redrawn.
        showToastMessage("解除绑定");
        // With a null relation id, a later dialog event for this row takes the add branch in
        // onEventMessage.
        dataList.get(selectedPosition).setEmployeeWechatId(null);
        adapter.notifyItemChanged(selectedPosition);

        summary.setTotalCount(summary.getTotalCount() - 1);
        resetSummary();
    }

    @Override
    protected void init() {
        super.init();

        RecyclerViewUtils.setup(binding.recyclerView);
        // A fling clears the search field's focus, and through the focus binding that turns
        // load-more back on.
        binding.recyclerView.setOnFlingListener(new EmployeeWeChatFlingListener(this));

        // Only the keyboard search action is consumed. Other actions return false so their default
        // handling still runs.
        binding.searchEditText.setOnEditorActionListener((v, actionId, e) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }

            // A new search starts a fresh result list, so paging restarts at 1.
            pageIndex = 1;
            reload();

            return true;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy, so dialog results reach this
        // activity while it exists.
        EventBus.getDefault().register(this);

        presenter = new WechatRelationPresenter(this, this);
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Other event codes are ignored. A null payload means no account was chosen, and nothing
        // changes.
        if (message.eventCode == BusEvent.EVENT_HANDLE_WE_CHAT) {
            WeChatUser weChatUser = (WeChatUser) message.object;
            if (weChatUser == null) {
                return;
            }

            // The chosen account's id and nickname are copied onto the selected row before the
            // call, so the presenter receives the updated bean.
            WeChatUser bean = dataList.get(selectedPosition);
            bean.setWechatId(weChatUser.getWechatId());
            bean.setNickName(weChatUser.getNickName());

            // A null relation id means the employee has no binding yet, so one is added; otherwise
            // the existing one is updated.
            if (bean.getEmployeeWechatId() == null) {
                presenter.addWechatRelation(bean);
            } else {
                presenter.updateWechatRelation(bean);
            }
        }
    }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the field has focus. The same flag chooses the search delay in
        // onSearchEtTextChanged.
        loadMoreEnabled = !hasFocus;
    }

    /**
     * A single instance is kept so removeCallbacks can cancel a search that is still pending.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        reload();
    };

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable e) {
        if (searchRunnable != null) {
            // Cancelling first means only the last edit triggers a reload. For example, typing "a"
            // then "b" 200 ms later with focus gives one reload for "ab", 500 ms after "b".
            handler.removeCallbacks(searchRunnable);
        }

        keyword = e.toString().trim();
        // Search at once when the field is not focused, otherwise wait for typing to pause
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping focus when the screen stops re-enables load-more through the focus binding, and
        // leaves the keyboard closed on return.
        WindowUtils.hideKeyboard(binding.recyclerView);
        binding.searchEditText.clearFocus();
    }

    @OnClick({R.id.view_back, R.id.refreshIv, R.id.miniProgramView, R.id.scanView, R.id.tipView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;

            case R.id.refreshIv:
                // A manual refresh reloads from the first page.
                pageIndex = 1;
                reload();
                break;

            case R.id.miniProgramView:
                DialogUtils.showDialog(this, EmployeeMiniProgramFragment.newInstance());
                break;

            case R.id.scanView:
                TipPopup.show(EmployeeWeChatActivity.this, "职员扫码【小程序码】成功扫码后查看扫码职员微信\n行【关联职员微信号】绑定职员微信结算、完成绑定。", true);
                break;

            case R.id.tipView:
                TipPopup.show(EmployeeWeChatActivity.this, "职员未绑定微信微信仅能分享账单。\n职员绑定微信微信分享账单+分享账单内结算操作(结算操作等同软件内结算)", true);
                break;

            default:
                break;
        }
    }

    @Override
    public void removeOrder(WeChatUser weChatUser) {
        showToastMessage("绑定成功");
        WeChatUser bean = dataList.get(selectedPosition);
        // With a null result the row is still redrawn, keeping the id and nickname set in
        // onEventMessage.
        if (weChatUser != null) {
            bean.setEmployeeWechatId(weChatUser.getEmployeeWechatId());
            bean.setNickName(weChatUser.getNickName());
        }

        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void showOrder(WeChatUser weChatUser) {
        showToastMessage("绑定成功");
        WeChatUser bean = dataList.get(selectedPosition);
        if (weChatUser != null) {
            bean.setEmployeeWechatId(weChatUser.getEmployeeWechatId());
            bean.setNickName(weChatUser.getNickName());

            summary.setTotalCount(summary.getTotalCount() + 1);
            resetSummary();
        }

        adapter.notifyItemChanged(selectedPosition);
    }
}
