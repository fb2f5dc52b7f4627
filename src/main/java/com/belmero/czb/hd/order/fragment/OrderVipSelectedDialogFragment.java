/*
 * Dialog that lists customers page by page, so the user can pick one for the current order or
 * unbind the customer already bound to it. VipListPresenter fetches pages using lastPx, the px of
 * the last loaded row, as a cursor. Results come back through showVipsWithTotal, which replaces
 * the list, or showVips, which appends to it. Pull-to-refresh, load-more, the search box and the
 * refresh button all go through loadVips. A pick is posted on EventBus as EVENT_HANDLE_ORDER_VIP
 * and the dialog then closes. Button clicks pass a FastClickAspect check before they run.
 */
package com.belmero.czb.hd.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.DialogOrderVipSelectedBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.presenter2.VipListPresenter;
import com.belmero.czb.hd.notice.view.NoticeVipView;
import com.belmero.czb.hd.order.adapter.OrderVipAdapter;
import com.belmero.czb.hd.order.bean.WeChatUser;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单选择客户窗口
 */
public class OrderVipSelectedDialogFragment extends BaseDialogFragment<DialogOrderVipSelectedBinding> implements NoticeVipView {


    /**
     * Assigned in initData; every load goes through loadVips, which uses this presenter.
     */
    private VipListPresenter presenter;

    /**
     * 每页请求时的标识
     */
    private Integer lastPx = null;

    /**
     * 强制刷新、加载更多标识
     */
    private boolean refreshing = false, loadingMore = false;

    /**
     * 列表适配器
     */
    private OrderVipAdapter adapter;


    /**
     * 客户列表
     */
    private List<Vip> vips = new ArrayList<>();

    /**
     * 当前绑定的客户
     */
    private WeChatUser orderVip;

    /**
     * 搜索关键字
     */
    private String searchKeyword;

    /**
     * 搜索框失去焦点
     */
    private boolean searchUnfocused = true;

    /**
     * 延迟查询任务
     */
    private Runnable searchRunnable = this::loadVips;

    /**
     * Static description of the onClick execution. It is built once when the class loads and
     * reused by every onClick call to make that call's JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderVipSelectedDialogFragment.java", OrderVipSelectedDialogFragment.class);
        // Describes onClick as a public method (modifier 1) that takes one View named view and
        // returns void.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.belmero.czb.hd.order.fragment.OrderVipSelectedDialogFragment", "android.view.View", "view", "", "void"), 165);
    }

    /**
     * 记录列表最后一项的 px，用于分页请求
     */
    private void updateLastPx() {
        // With no rows loaded there is no cursor, and lastPx becomes null, the same value a new
        // IME search resets it to.
        if (vips.isEmpty()) {
            lastPx = null;
        } else {
            // Example: if the loaded rows have px 10, 20 and 30, lastPx becomes 30, and the next
            // loadVips passes 30 to the presenter.
            lastPx = vips.get(vips.size() - 1).getPx();
        }
    }

    /**
     * 初始化列表
     */
    private void setupAdapter() {

        // The adapter wraps this same vips list object, so clearing or adding to vips and then
        // calling notifyDataSetChanged is what updates the rows. Assigning a new list to vips
        // would break that link.
        adapter = new OrderVipAdapter(activity, vips);
        adapter.bindToRecyclerView(binding.recyclerView);
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Marks the pending request as a load-more for the presenter. It stays true until
            // showVips or showVipsWithTotal resets it.
            loadingMore = true;
            loadVips();
        }, binding.recyclerView);
        // 客户点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Vip vip = vips.get(position);
            // Tapping the customer already bound to the order just closes the dialog and posts no
            // event. Any other tap posts the chosen Vip as EVENT_HANDLE_ORDER_VIP.
            if (orderVip != null && vip.getId().equals(orderVip.getVipId())) {
                dismissAllowingStateLoss();
            } else {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_ORDER_VIP, vips.get(position)));
                // Allowing state loss lets the dialog close even if the host has already saved its
                // instance state.
                dismissAllowingStateLoss();
            }
        });
        // 添加头部
        if (orderVip != null) {
            // The header is added only when a customer is bound. It is inflated against the
            // RecyclerView with attachToRoot false, so it gets list layout params without being
            // attached twice.
            TextView header = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_header_order_vip_selected, binding.recyclerView, false);
            adapter.addHeaderView(header);
            // Example: for a bound customer with code A and name B, the header reads 解除绑定客户(A  B),
            // with two spaces between code and name.
            header.setText("解除绑定客户(" + orderVip.getVipCode() + "  " + orderVip.getVipName() + ")");
            header.setOnClickListener(v -> {
                // Unbinding uses the same event type as a selection, but the posted Vip carries
                // only the bound customer's id.
                Vip vip = new Vip();
                vip.setId(orderVip.getVipId());
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_ORDER_VIP, vip));
                dismissAllowingStateLoss();
            });
        }
    }

    /**
     * 加载客户列表
     */
    private void loadVips() {
        presenter.loadVips(lastPx, true, searchKeyword, 0, refreshing, loadingMore);
        // refreshing is used by a single request and reset right after it, so later search or
        // load-more calls are not sent as forced refreshes. loadingMore, by contrast, stays set
        // until a response arrives.
        refreshing = false;
    }

    /**
     * 创建实例
     */
    public static OrderVipSelectedDialogFragment newInstance(WeChatUser orderVip) {
        // The bound customer is stored as a Serializable under key VIP. If it is null, no unbind
        // header is added.
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIP", orderVip);
        OrderVipSelectedDialogFragment fragment = new OrderVipSelectedDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // SwipeRefreshLayout
        SwipeRefreshUtils.setupDefault(binding.swipeRefreshLayout);
        // Pull-to-refresh turns off load-more while the reload runs, schedules the spinner to
        // stop, and flags the next request as a forced refresh.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.swipeRefreshLayout);
            refreshing = true;
            loadVips();
        });

        // RecyclerView
        RecyclerViewUtils.setup(binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A fling on the list hides the keyboard and clears focus from the search box. This turns
        // loading and toast feedback back on through onSearchEtFocusChanged.
        binding.recyclerView.setOnFlingListener(new OrderVipSelectedDialogFragmentFlingListener(this));

        // 搜索框
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. Returning false for other actions leaves
            // them to the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索关键字
                lastPx = null;
                // The cursor is reset just before this, so the new keyword starts from the first
                // page. The keyword is trimmed, so input made only of spaces becomes an empty
                // search.
                searchKeyword = binding.searchEditText.getText().toString().trim();
                loadVips();
                return true;
            }
            return false;
        });

        // 列表
        setupAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter reports back through this fragment's NoticeVipView methods, and the first
        // page is requested as soon as the presenter exists.
        presenter = new VipListPresenter(this, activity);
        loadVips();
    }


    // 输入搜索内容时不显示加载框和提示
    @Override
    public void hideLoading() {
        // searchUnfocused starts out true, so the first load shows the loading dialog. After that,
        // onSearchEtFocusChanged keeps the flag up to date.
        if (searchUnfocused) {
            activity.dismissLoading();
        }
    }

    @Override
    public void showLoading() {
        if (searchUnfocused) {
            activity.showDefaultLoading();
        }
    }

    @Override
    public void showToastMessage(String message) {
        if (searchUnfocused) {
            activity.showToastMessage(message);
        }
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
        if (savedInstanceState != null) {
            orderVip = (WeChatUser) savedInstanceState.getSerializable("VIP");
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_vip_selected;
    }

    /**
     * Replaces the whole list with the new result. loadingMore ends, the subtitle shows the total,
     * and the empty view is chosen by whether a keyword is set. Example: with total 42 and 20
     * returned rows, the subtitle reads 客户: 42 and lastPx becomes the px of the 20th row.
     */
    @Override
    public void showVipsWithTotal(List<Vip> vips, long total) {
        loadingMore = false;
        binding.subtitleText.setText("客户: " + total);
        this.vips.clear();
        this.vips.addAll(vips);
        // A null or empty keyword selects the plain empty view; any other keyword selects the
        // search-result empty view.
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.VIP).getView());
        } else {
            adapter.setEmptyView(new EmptyView(activity, EmptyView.EmptyViewType.VIP_SEARCH).getView());
        }
        adapter.notifyDataSetChanged();
        // Here vips is the page just received, not the field, so the load-more state is judged
        // from that page's size.
        RecyclerViewUtils.setLoadMoreState(adapter, vips.size());
        binding.swipeRefreshLayout.setRefreshing(false);
        // The cursor is updated last, once the list already holds the new rows.
        updateLastPx();
    }

    @Override
    public void showVips(List<Vip> vips) {
        loadingMore = false;
        // Appends the next page after the earlier rows. The subtitle total stays as
        // showVipsWithTotal last set it.
        this.vips.addAll(vips);
        adapter.notifyDataSetChanged();
        RecyclerViewUtils.setLoadMoreState(adapter, vips.size());
        updateLastPx();
    }

    /**
     * Body that runs once the fast-click check passes. Refresh reloads with the current cursor and
     * keyword, close dismisses the dialog, and any other id does nothing.
     */
    private static final /* synthetic */ void onViewClicked_aroundBody0(OrderVipSelectedDialogFragment orderVipSelectedDialogFragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.refreshButton:
                orderVipSelectedDialogFragment.loadVips();
                return;
            case R.id.closeButton:
                orderVipSelectedDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                return;
        }
    }

    /**
     * Takes the first View among the call's arguments and runs the body only if FastClickAspect
     * does not judge it a fast repeat. If no argument is a View, null is passed to isFastClick.
     */
    private static final /* synthetic */ void onViewClicked_aroundBody1$advice(OrderVipSelectedDialogFragment orderVipSelectedDialogFragment, View view, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClicked_aroundBody0(orderVipSelectedDialogFragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Entry point for both buttons. It wraps the call in a JoinPoint that carries the view as its
     * argument, so the advice can find it.
     */
    @OnClick({R.id.refreshButton, R.id.closeButton})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onViewClicked_aroundBody1$advice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from the vip_list_selected_width dimension and the height wraps the
            // content. They are applied after super.onStart, once the dialog window exists.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.vip_list_selected_width);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnFocusChange({R.id.searchEditText})
    public void onSearchEtFocusChanged(boolean focused) {
        // Feeds searchUnfocused, which both gates loading and toast feedback and chooses the
        // search delay.
        searchUnfocused = !focused;
    }

    @OnTextChanged(value = {R.id.searchEditText}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Removing the pending runnable first means only the last edit within the delay triggers a
        // load. Example: typing three characters 200 ms apart while focused cancels two posts, and
        // one load runs 500 ms after the third.
        if(searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchKeyword = s.toString().trim();
        // While the search box is unfocused, the delay is 0, so the search is posted to run at
        // once.
        handler.postDelayed(searchRunnable, searchUnfocused ? 0L : 500L);
    }
}
