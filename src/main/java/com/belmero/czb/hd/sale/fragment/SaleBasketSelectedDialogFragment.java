/*
 * Shows a searchable, paged list of basket types in a dialog sized to 80% of the screen, with the
 * title and headers built from the bill type given in the arguments. The presenter loads rows for
 * the current keyword, and showOrdersWithResult marks rows whose id is in selectedIds before
 * handing them to the base list. A search restarts at page 1, either at once on the keyboard
 * search action or 500 ms after typing stops. Tapping a row posts the chosen type on EventBus and
 * dismisses the dialog. The close button dismisses only when FastClickAspect does not judge the
 * click as too fast.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.basket.presenter.BasketTypeListPresenter;
import com.belmero.czb.hd.basket.adapter.SaleBasketSelectAdapter;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.shared.callback.BasketTypesListener;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.DialogSaleBasketSelectedBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.util.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 零售 选择零售筐列表数据对话框
 *
 */
public class SaleBasketSelectedDialogFragment extends SimpleListDataBaseDialogFragment<BasketType, SaleBasketSelectAdapter,
        DialogSaleBasketSelectedBinding> implements BasketTypesListener {

    /**
     * Static description of the onViewClicked execution, built once when the class loads and
     * reused for every close click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleBasketSelectedDialogFragment.java", SaleBasketSelectedDialogFragment.class);
        // Describes a public, parameterless onViewClicked that returns void, so join points made
        // from it carry no arguments.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment", "", "", "","void"), 143);
    }

    private BasketTypeListPresenter presenter; // 零售筐类型 列表数据加载器
    private String searchKeyword; // 搜索关键字

    /** 当前已添加的筐类型Set集合 */
    private Set<String> selectedIds = new HashSet<>();

    /** 单据类型 */
    private BillType documentType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_basket_selected;
    }

    @Override
    protected int getDialogHeight() {
        // Takes 80% of the screen height, truncated to an int: a 1920-pixel screen gives 1536.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected void initViews() {
        // Everything below dereferences documentType, so initArguments must have set it first or a
        // NullPointerException follows.
        super.initViews();
        // 按单据类型配置标题和搜索提示
        binding.titleText.setText("选择" + documentType.getShoreDesc() + "名称");
        binding.searchEdit.setCustomHint("输入"+documentType.getShoreDesc()+"名称/编号/拼音");
        // 按单据类型配置表头
        binding.headerBinding.codeHeader.setText(documentType.getShoreDesc()+"编号");
        binding.headerBinding.nameHeader.setText(documentType.getShoreDesc()+"名称");
        binding.headerBinding.selectHeader.setText("选择");

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A keyboard search resets paging and reads the trimmed text at once, without
                // waiting for the delayed search.
                page = 1;
                searchKeyword = binding.searchEdit.getText().toString().trim();
                refreshData();
                // Returning true consumes the search action; other actions return false so default
                // handling continues.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void afterDataSet() { }

    @Override
    protected void initData() {
        setupAdapter(new SaleBasketSelectAdapter(activity, dataList));
        adapter.setOnLoadMoreListener(null, binding.recyclerView);
    }

    @Override
    protected void fetchData() {
        // The keyword stays null until the user types or searches.
        presenter.queryBasketTypes(searchKeyword, true, refreshing);
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onSummaryUpdated() {
        // Shows the bill type's description, a colon and the total record count from the summary.
        binding.countText.setText(documentType.getDescribe()+":"+summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before refreshData runs, because fetchData calls it; results
        // come back through BasketTypesListener.
        presenter = new BasketTypeListPresenter(this, activity);
        refreshData();
    }

    /** 搜索框获取焦点时，取消上拉加载 */
    @OnFocusChange(R.id.search_edit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Paging on scroll is off while the search box has focus and turns back on when focus
        // leaves.
        loadMoreEnabled = !hasFocus;
    }

    /**
     * 搜索框文本变化时，延迟刷新搜索结果
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };
    @OnTextChanged(value = R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Cancelling the pending search first means fast typing triggers one search: edits at 0,
        // 200 and 400 ms refresh once, at 900 ms.
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        searchKeyword = s.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    /** 关闭dialog（经防快速点击切面处理） */
    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        // Builds the join point with this fragment as both this and target, and with no arguments.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this);
        // The advice dismisses the dialog only if the fast-click check passes.
        onViewClickedAdvice(this, clickJoinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    /**
     * 创建Fragment对象
     */
    public static SaleBasketSelectedDialogFragment newInstance(BillType documentType) {
        // Without SELECTED_DATA, initArguments reads null for selectedIds, so no row is pre-marked
        // as selected.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DOCUMENT_TYPE", documentType);
        SaleBasketSelectedDialogFragment fragment = new SaleBasketSelectedDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建Fragment对象 （有默认选中的数据）
     */
    public static SaleBasketSelectedDialogFragment newInstance(BillType documentType, Set<String> selectedIds) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DOCUMENT_TYPE", documentType);
        // Copies the set into a HashSet, which is serializable and does not follow later changes
        // to the caller's set; a null set throws here.
        bundle.putSerializable("SELECTED_DATA", new HashSet<>(selectedIds));
        SaleBasketSelectedDialogFragment fragment = new SaleBasketSelectedDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 取参数中的第一个View，非快速点击时才执行关闭 */
    private static final void onViewClickedAdvice(SaleBasketSelectedDialogFragment fragment, JoinPoint point,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        // The join point from onViewClicked has no arguments, so the loop finds nothing and
        // isFastClick receives null.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            // Both reads replace the field defaults; a missing SELECTED_DATA leaves selectedIds
            // null, and showOrdersWithResult checks for that.
            documentType = (BillType) arguments.getSerializable("DOCUMENT_TYPE");
            selectedIds = (Set<String>) arguments.getSerializable("SELECTED_DATA");
        }
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        RecyclerViewUtils.setup(binding.recyclerView);
        binding.recyclerView.setOnFlingListener(new BasketListFlingListener(this));
    }

    private static final void onViewClickedBody(SaleBasketSelectedDialogFragment fragment, JoinPoint point) {
        // Unlike a plain dismiss, this also works after the host has saved its state.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    protected void onItemClick(int position) {
        BasketType basketType = dataList.get(position);
        // Receivers get this same BasketType object with sel already set.
        basketType.setSel(true);

        EventMessage eventMessage = new EventMessage();
        eventMessage.eventCode = BusEvent.EVENT_SELECT_BASKET_TYPE;
        eventMessage.object = basketType;
        EventBus.getDefault().post(eventMessage);
        // Dismisses only after posting, so the event goes out before the dialog closes.
        dismissAllowingStateLoss();
    }

    @Override
    public void showOrdersWithResult(List<BasketType> list, SummaryData data) {
        // With ids {"A"}, rows A and B get sel true and false; with a null set, rows keep the flag
        // they arrived with.
        if (this.selectedIds != null) {
            for (BasketType basketType : list) {
                basketType.setSel(this.selectedIds.contains(basketType.getId()));
            }
        }
        super.showOrdersWithResult(list, data);
    }
}
