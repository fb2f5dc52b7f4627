/*
 * Shows a paged, filterable list of WeChatUser rows and lets the user bind, rebind or unbind each
 * row to a Vip, or toggle two per-row flags. A child click stores selectedPosition, then either
 * opens a Vip picker dialog or saves a one-flag update through WechatBindPresenter. The picked Vip
 * comes back over EventBus and is turned into a bind, unbind or update call. The presenter's
 * results land in the NoticeItemView callbacks, which patch the row at selectedPosition and the
 * summary counts. Search text, both filter popups and the g6 control all reset pageIndex to 1
 * before reloading.
 */
package com.belmero.czb.hd.order.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.common.popup.WeChatBindPopup;
import com.belmero.czb.hd.common.popup.WeChatStatePopup;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityOrderWechatBinding;
import com.belmero.czb.hd.presenter2.WechatBindPresenter;
import com.belmero.czb.hd.notice.view.NoticeItemView;
import com.belmero.czb.hd.order.adapter.OrderWeChatAdapter;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.order.fragment.OrderMiniProgramFragment;
import com.belmero.czb.hd.order.fragment.OrderVipSelectedDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderWeChatActivity extends SimpleListDataBaseActivity<WeChatUser, OrderWeChatAdapter, ActivityOrderWechatBinding> implements NoticeItemView {
    // Join points for the fast-click aspect woven around the click handlers
    private static JoinPoint.StaticPart bindWeChatClickPart;
    private static JoinPoint.StaticPart viewClickedPart;

    /**
     * Vip most recently picked in the dialog; onItemRemoved and onItemUpdated copy its id, code
     * and name into the row, so it must be set before they run.
     */
    private Vip                   selectedVip;
    private WechatBindPresenter   presenter;
    /**
     * Row whose action is in progress; every child click and the Vip-name click set it, and all
     * result callbacks and onEventMessage read dataList at this index.
     */
    private int                   selectedPosition;
    /**
     * Trimmed search text sent with each request; it stays null until the first text change.
     */
    private String                searchKeyword;
    /**
     * Filter codes sent with each request; the filter popups replace them with the hint of the
     * option picked.
     */
    private String                recordState  = "0";
    private String                bindState    = "";
    /**
     * Debounced search job that restarts at page 1 and reloads; onSearchEtTextChanged posts it.
     */
    private Runnable              searchRunnable;

    static {
        initJoinPoints();
    }

    public OrderWeChatActivity() {
        super();
        // -1 until a row is clicked, so callbacks that index dataList depend on a click having
        // happened first.
        selectedPosition = -1;
        searchRunnable = () -> {
            pageIndex = 1;
            reload();
        };
    }

    /**
     * Builds the static descriptions of the two click handlers that FastClickAspect checks; the
     * static initializer runs it once, before any click can arrive.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("OrderWeChatActivity.java", OrderWeChatActivity.class);
        bindWeChatClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "adapterItemClick", "com.belmero.czb.hd.order.activity.OrderWeChatActivity", "int", "position",
                "", "void"), 119);
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.order.activity.OrderWeChatActivity", "android.view.View",
                "view", "", "void"), 131);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_wechat;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new OrderWeChatAdapter(this, dataList));
        // A click on the Vip name opens the picker; any other child click saves a partial update
        // for that row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvVipName) {
                onBindWeChatClick(position);
                return;
            }
            selectedPosition = position;
            final WeChatUser data = dataList.get(position);
            // The update carries only the id plus the one flipped flag; a null flag counts as
            // false, so the first toggle sets it to true; other child ids send only the id.
            WeChatUser update = new WeChatUser();
            update.setId(data.getId());
            if (view.getId() == R.id.toggleEnable) {
                update.setEnableFlag(!NullableValues.getBooleanOrDefault(data.getEnableFlag(), false));
            } else if (view.getId() == R.id.cbShowPrice) {
                update.setShowPrice(!NullableValues.getBooleanOrDefault(data.getShowPrice(), false));
            }
            presenter.saveOrder(update);
        });
    }

    @Override
    protected void requestData() {
        // Sends the current page, keyword and both filter codes; pendingRefresh comes from the
        // base class.
        presenter.loadWechatOrders(pageIndex, searchKeyword, recordState, bindState, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // Null counts are shown as 0 through NullableValues.
        binding.statusText.setText("微信:" + NullableValues.longValueOrZero(summary.getRecordCount()));
        binding.timeText.setText("绑定:" + NullableValues.intValueOrZero(summary.getTotalCount()));
    }

    /**
     * Shows a toast, clears all four Vip fields on the selected row, redraws only that row and
     * lowers the summary total by one, e.g. from 5 to 4.
     */
    @Override
    public void onItemsEmpty() {
        showToastMessage("解除绑定");
        final WeChatUser entity = dataList.get(selectedPosition);
        entity.setVipWechatId(null);
        entity.setVipId(null);
        entity.setVipCode(null);
        entity.setVipName(null);
        adapter.notifyItemChanged(selectedPosition);
        summary.setTotalCount(summary.getTotalCount() - 1);
        resetSummary();
    }

    /**
     * Shows a toast, stores the returned id as the row's vipWechatId when one comes back, then
     * copies the picked Vip's fields in; the summary total is left unchanged.
     */
    @Override
    public void onItemRemoved(WeChatUser removedData) {
        showToastMessage("绑定成功");
        final WeChatUser entity = dataList.get(selectedPosition);
        if (removedData != null) {
            entity.setVipWechatId(removedData.getId());
        }
        entity.setVipId(selectedVip.getId());
        entity.setVipCode(selectedVip.getVipCode());
        entity.setVipName(selectedVip.getVipName());
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Passes the selected row and the returned data to ProductCopier.copy, then redraws only that
     * row.
     */
    @Override
    public void onItemAdded(WeChatUser data) {
        final WeChatUser entity = dataList.get(selectedPosition);
        ProductCopier.copy(entity, data);
        adapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Like onItemRemoved, but a returned record also raises the summary total by one, e.g. from 4
     * to 5, and refreshes the header.
     */
    @Override
    public void onItemUpdated(WeChatUser successData) {
        showToastMessage("绑定成功");
        final WeChatUser entity = dataList.get(selectedPosition);
        if (successData != null) {
            entity.setVipWechatId(successData.getId());
            summary.setTotalCount(summary.getTotalCount() + 1);
            resetSummary();
        }
        entity.setVipId(selectedVip.getId());
        entity.setVipCode(selectedVip.getVipCode());
        entity.setVipName(selectedVip.getVipName());
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.setup(binding.orderRecycler);
        // A fling on the list hides the keyboard and clears search focus through
        // OrderWeChatFlingListener.
        binding.orderRecycler.setOnFlingListener(new OrderWeChatFlingListener(this));
        // The keyboard's search action reloads from page 1 at once and returns true to consume the
        // action; any other action is passed on.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so EventBus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread with the Vip picked in the dialog. A row with no vipId is bound. A
     * row with a vipWechatId is unbound when the same Vip is picked, or rebound when a different
     * one is picked. A row with a vipId but no vipWechatId gets no call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        if (message.eventCode == BusEvent.EVENT_HANDLE_ORDER_VIP) {
            selectedVip = (Vip) message.object;
            if (selectedVip == null) {
                return;
            }
            final WeChatUser entity = dataList.get(selectedPosition);
            if (entity.getVipId() == null) {
                presenter.bindVip(entity.getWechatId(), selectedVip.getId());
                return;
            }
            if (entity.getVipWechatId() != null) {
                if (selectedVip.getId().equals(entity.getVipId())) {
                    presenter.unbindVip(entity.getVipWechatId());
                } else {
                    presenter.updateBinding(entity.getVipWechatId(), selectedVip.getId(), entity.getWechatId());
                }
            }
        }
    }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // loadMoreEnabled is false while the search box has focus, and the same flag chooses the
        // search delay below.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        this.searchKeyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0L : 500L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard and drops search focus whenever the screen stops.
        WindowUtils.hideKeyboard(binding.orderRecycler);
        binding.searchInput.clearFocus();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers for EventBus before creating the presenter and loading the first page;
        // onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        presenter = new WechatBindPresenter(this, this);
        reload();
    }

    @OnClick({R.id.view_back, R.id.g6, R.id.state_filter_tv, R.id.bind_filter_tv, R.id.order_edit_tv, R.id.wechat_info})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect does not report it as a repeated fast click
    private static final void onViewClickedAdvice(OrderWeChatActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Picks the first View among the join point's arguments, or null when there is none, for
        // the fast-click check.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(OrderWeChatActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            case R.id.order_edit_tv:
                DialogUtils.showDialog(activity, OrderMiniProgramFragment.newInstance());
                break;
            case R.id.wechat_info:
                // Shows a fixed multi-line help text in a TipPopup.
                TipPopup.show(activity, "客户扫码【小程序码】成功扫码后查看扫码客户微信行【关联客户】绑定客户\n资料的名称、完成以上操作。\n客户微信小程序上查看账单、给店铺下单等操作。", true);
                break;
            case R.id.state_filter_tv:
                WeChatStatePopup.showWeChatStatePopup(activity, activity.binding.stateFilterTv, v -> {
                    final TextView tv = (TextView) v;
                    // Each option's hint holds the filter code and its text holds the label;
                    // picking the current code does nothing, otherwise both are stored and the
                    // list reloads from page 1.
                    if (Objects.equals(activity.recordState, tv.getHint().toString())) {
                        return;
                    }
                    activity.binding.stateFilterTv.setText(tv.getText().toString());
                    activity.recordState = tv.getHint().toString();
                    activity.pageIndex = 1;
                    activity.reload();
                });
                break;
            case R.id.bind_filter_tv:
                WeChatBindPopup.showWeChatBindPopup(activity, activity.binding.bindFilterTv, true, v -> {
                    final TextView tv = (TextView) v;
                    // Same pattern as the state filter, here storing bindState.
                    if (Objects.equals(activity.bindState, tv.getHint().toString())) {
                        return;
                    }
                    activity.binding.bindFilterTv.setText(tv.getText().toString());
                    activity.bindState = tv.getHint().toString();
                    activity.pageIndex = 1;
                    activity.reload();
                });
                break;
            case R.id.g6:
                // Restarts from page 1 and reloads with the current filters.
                activity.pageIndex = 1;
                activity.reload();
                break;
            default:
                break;
        }
    }

    private void onBindWeChatClick(final int position) {
        // Boxes the position into the join point; with no View among the arguments, the aspect's
        // check receives null.
        JoinPoint joinPoint = Factory.makeJP(bindWeChatClickPart, this, this, Conversions.intObject(position));
        onBindWeChatClickAdvice(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect does not report it as a repeated fast click
    private static final void onBindWeChatClickAdvice(OrderWeChatActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(clickedView)) {
            onBindWeChatClickBody(activity, position, proceedingJoinPoint);
        }
    }

    private static final void onBindWeChatClickBody(OrderWeChatActivity activity, int position, JoinPoint joinPoint) {
        // Records the row so the EventBus result can find it; only a row that already has a vipId
        // is passed to the dialog, otherwise it gets null.
        activity.selectedPosition = position;
        final WeChatUser data = activity.dataList.get(position);
        DialogUtils.showDialog(activity, OrderVipSelectedDialogFragment.newInstance(data.getVipId() == null ? null : data));
    }

    /**
     * Whole-row clicks do nothing here; actions come only from child views.
     */
    @Override
    protected void onItemClicked(int position) {}

    /**
     * Overridden empty, so the base class's loading-dialog setup does nothing for this screen.
     */
    @Override
    protected void initLoadingDialog() {}
}
