/*
 * A dialog that lists suppliers in pages, filters them by a search keyword, and posts the tapped
 * supplier on EventBus before closing. Pages come from SupplierListPresenter.loadSuppliers, which
 * gets the keyword and lastPx (the px of the last row held); afterDataSet updates lastPx after
 * each load. Typing queues a search 500 ms later, while the IME search action searches at once;
 * both restart at page 1. The BillType passed to newInstance sets the header label and the
 * adapter's setUseYkTime flag. Cancel clicks pass through FastClickAspect before the dialog is
 * dismissed.
 */
package com.belmero.czb.hd.supply.fragment;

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
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.adapter.BasketSupplierSelectAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogBasketSupplierSelectBinding;
import com.belmero.czb.hd.mvp.presenter.SupplierListPresenter;
import com.belmero.czb.hd.mvp.view.SupplierListView;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * @desc   : 篮子添加-供商
 */
public class BasketSupplierSelectDialogFragment extends SimpleListDataBaseDialogFragment<Supplier, BasketSupplierSelectAdapter, DialogBasketSupplierSelectBinding> implements SupplierListView {

    /**
     * Static description of onViewClicked's execution, set once by the static initializer and used
     * to build a join point on each cancel click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    private BillType supplyType;
    private SupplierListPresenter presenter;
    private String keyword; //搜索关键字
    /**
     * Stays null until a non-empty load arrives, and returns to null whenever dataList is empty.
     */
    private Integer lastPx = null;  //分页起始px

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BasketSupplierSelectDialogFragment.java", BasketSupplierSelectDialogFragment.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supply.fragment.BasketSupplierSelectDialogFragment", "", "",
                        "", "void"), 92);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_supplier_select;
    }

    @Override
    protected int getDialogHeight() {
        // Truncates 80% of the screen height; a screen 1280 pixels tall gives 1024.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Resets to page 1 so results for the new keyword replace the list instead of
                // being added to it.
                page = 1;
                keyword = binding.searchEditText.getText().toString().trim();
                refreshData();
                // True consumes the search action; every other IME action returns false and keeps
                // its default handling.
                return true;
            }
            return false;
        });
    }

    //获取焦点不分页
    @OnFocusChange(R.id.search_edit_text)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        this.loadMoreEnabled = !hasFocus;
    }

    /**
     * Held in a single field so that removeCallbacks can find and cancel the exact instance queued
     * earlier.
     */
    private Runnable searchTask = () -> {
        page = 1;
        refreshData();
    };

    @OnTextChanged(value = {R.id.search_edit_text}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (searchTask != null) {
            // Cancels the search queued by the previous keystroke, so only the last edit in a 500
            // ms gap runs. For example, three letters typed 100 ms apart produce one search, 500
            // ms after the third.
            handler.removeCallbacks(searchTask);
        }

        // The keyword is updated at once, though the search waits, so any fetch made in the
        // meantime already uses the new text.
        keyword = editable.toString().trim();
        handler.postDelayed(searchTask, 500);
    }

    @Override
    protected void afterDataSet() {
        // Keeps the px of the last supplier in dataList for the next fetchData call. For example,
        // rows with px 10, 11 and 12 leave 12.
        if (dataList.isEmpty()) {
            lastPx = null;
        } else {
            lastPx = dataList.get(dataList.size() - 1).getPx();
        }
    }

    @Override
    protected void initData() {
        setupAdapter(new BasketSupplierSelectAdapter(activity, dataList));
        // Only BillType.GSSY turns setUseYkTime on; any other type, including null, turns it off.
        adapter.setUseYkTime(supplyType == BillType.GSSY);
    }

    @Override
    protected void setupRecyclerView(RecyclerView rv) {
        super.setupRecyclerView(rv);

        // 隐藏键盘
        binding.supplierList.setOnFlingListener(new BasketFlingListener(this));
    }

    @Override
    protected void fetchData() {
        // Sends the current px cursor, the keyword and the base class's refreshing and loadingMore
        // flags; the second argument is always true here.
        presenter.loadSuppliers(lastPx, true, keyword, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        binding.totalText.setText("供商: " + summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle arguments) {
        // Only GSTY changes the recent-column label; other types keep the layout's text.
        if (supplyType == BillType.GSTY) {
            binding.supplierSelectHeader.recentlyTv.setText("最近退筐");
        }
        // The presenter has to exist before refreshData, because fetchData calls it.
        presenter = new SupplierListPresenter(this, activity);
        refreshData();
    }

    @Override
    protected Dialog createDialog(Bundle arguments) {
        return null;
    }

    @OnClick(R.id.cancel_text)
    public void onViewClicked() {
        // Builds a join point for this call and passes it, with the shared FastClickAspect
        // instance, to the around-advice that decides whether the body runs.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this);
        onViewClickedAroundAdvice(this, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedBody(BasketSupplierSelectDialogFragment fragment, JoinPoint joinPoint) {
        // dismissAllowingStateLoss also works after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss();
    }

    // 防止快速重复点击：切面判定为快速点击时不执行
    private static final void onViewClickedAroundAdvice(BasketSupplierSelectDialogFragment fragment, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view = null;
        // The first argument that is a View is the one checked; if no argument is a View,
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

    /**
     * position indexes dataList directly, so it must be a valid row index when the click arrives.
     */
    @Override
    protected void onItemClick(int position) {
        // 通知输入供商
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SELECT_SUPPLIER, dataList.get(position)));
        dismissAllowingStateLoss();
    }

    public static BasketSupplierSelectDialogFragment newInstance(BillType type) {
        Bundle args = new Bundle();
        // The "ykType" key must match the one read in initArguments.
        args.putSerializable("ykType", type);

        BasketSupplierSelectDialogFragment fragment = new BasketSupplierSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            // If there are no arguments, supplyType stays null and neither the GSSY nor the GSTY
            // behaviour applies.
            supplyType = (BillType) arguments.getSerializable("ykType");
        }
    }

}
