/*
 * Lets the user pick a WeChat user from a paged list that can be searched, and hands the pick on
 * through the event bus. initData creates the search presenter and starts the first load, and
 * fetchData passes it the current page, keyword and refresh and load-more flags. The keyword comes
 * either from the field's search action, which resets to page 1, or from typed text after a delay
 * that depends on focus. Tapping a row with no employee code posts EVENT_HANDLE_WE_CHAT with that
 * user and closes the dialog.
 */
package com.belmero.czb.hd.employee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.callback.DgWeChatView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogOrderDgSelectedBinding;
import com.belmero.czb.hd.employee.adapter.OrderEmployeeAdapter;
import com.belmero.czb.hd.employee.remote.EmployeeSearchRequest;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Package com.belmero.czb.hd.employee.fragment
 * @Description: 选择员工处理微信订单
 */
public class EmployeeWeChatSelectedDialogFragment extends SimpleListDataBaseDialogFragment<WeChatUser, OrderEmployeeAdapter, DialogOrderDgSelectedBinding> implements DgWeChatView {

    /**
     * Set in initData(Bundle), and fetchData calls it.
     */
    private EmployeeSearchRequest presenter;

    /**
     * 搜索
     */
    private String searchKeyword;

    /**
     * Kept in a field so each text change can cancel the search still waiting from the previous
     * one.
     */
    private Runnable searchRunnable = () -> refreshData();

    public static EmployeeWeChatSelectedDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        EmployeeWeChatSelectedDialogFragment fragment = new EmployeeWeChatSelectedDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.recyclerView.setOnFlingListener(new FlingClearFocusListener(this));

        //监听搜索按钮
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a new search from page 1, and other actions
            // are passed on by returning false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchKeyword = binding.editText.getText().toString().trim();
                refreshData();

                return true;
            }
            return false;
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        setupAdapter(new OrderEmployeeAdapter(activity, dataList));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WeChatUser user = dataList.get(position);
            //如果已被处理
            if (null != user.getEmployeeCode()) {
                return ;
            }
            // Hands the chosen user to whatever handles EVENT_HANDLE_WE_CHAT, then closes.
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_WE_CHAT, user));

            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void fetchData() {
        presenter.loadEmployees(page, true, searchKeyword, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        // Shows the total record count from the latest summary after the "微信:" label.
        binding.secondTextView.setText("微信:" + summary.getRecordCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_dg_selected;
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void onItemClick(int position) {

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the presenter that fetchData uses, then starts the first load.
        presenter = new EmployeeSearchRequest(this, activity);

        refreshData();
    }

    @OnClick({R.id.refresh_image_view, R.id.close_image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_image_view:
                //重新加载
                refreshData();
                break;
            case R.id.close_image_view:
                dismissAllowingStateLoss();

                break;
        }
    }

    @OnFocusChange(R.id.search_edit)
    public void onSearchEtFocusChanged(boolean focused) {
        // While the search field has focus, load-more is off and typed text waits 500 ms before a
        // search runs.
        loadMoreEnabled = !focused;
    }

    @OnTextChanged(value = R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (null != searchRunnable) {
            // Cancelling the waiting search means only the last edit of a quick burst runs.
            // Example: three letters typed within 500 ms give one refresh with the full text.
            handler.removeCallbacks(searchRunnable);
        }

        searchKeyword = editable.toString().trim();
        // Runs at once when the field has no focus, and after 500 ms while it is focused.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) activity.getResources().getDimensionPixelSize(R.dimen.dialog_wechat_width);
            // Height follows the screen: on a 1200-pixel-high screen the dialog is 960 pixels
            // high.
            params.height = (int) (ScreenUtils.getScreenHeight(activity) * 0.80);
            window.setAttributes(params);
        }
    }
}
