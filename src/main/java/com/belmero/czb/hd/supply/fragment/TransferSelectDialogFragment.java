/*
 * Shows SupplyShip records as a paged list in a dialog, filters them by a search keyword and posts
 * the picked record on the EventBus. The list-page base class holds the paging state (page,
 * refreshing, loadingMore, dataList, summary). fetchData hands that state to
 * SupplyShipListPresenter, which reports back through the showCars methods. Typing starts a 500 ms
 * delayed search, and the IME search action searches at once; both go back to page 1.
 */
package com.belmero.czb.hd.supply.fragment;

import com.belmero.czb.hd.core.base.SummaryData;
import java.util.List;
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
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyShipListPresenter;
import com.belmero.czb.hd.basket.view.CarRecentPageView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogTransferSelectBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.supply.adapter.transfer.TransferSelectAdapter;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class TransferSelectDialogFragment extends SimpleListDataBaseDialogFragment<SupplyShip, TransferSelectAdapter, DialogTransferSelectBinding> implements CarRecentPageView {

    /**
     * Set once in the static initializer, and every onViewClicked builds its join point from it,
     * so it has to exist before any click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    private String searchKeyword;
    private SupplyShipListPresenter presenter;

    /**
     * Removing and reposting this same instance means only the last edit inside 500 ms reloads;
     * typing "ab" quickly gives one search for "ab". A new keyword always starts again from page
     * 1.
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    static {
        initStaticParts();
    }

    public static TransferSelectDialogFragment newInstance() {
        Bundle args = new Bundle();
        TransferSelectDialogFragment fragment = new TransferSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Join point description used by the click-throttling aspect
    private static void initStaticParts() {
        Factory factory = new Factory("TransferSelectDialogFragment.java", TransferSelectDialogFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supply.fragment.TransferSelectDialogFragment", "", "", "",
                        "void"), 87);
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {

    }

    @Override
    protected int getDialogHeight() {
        // Eighty percent of the screen, truncated toward zero; a 1920 px height gives 1536.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transfer_select;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Searches at once with the trimmed text. Returning true consumes the search action, and
        // other actions fall through to default handling.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchKeyword = binding.searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initData() {
        setupAdapter(new TransferSelectAdapter(activity, dataList));
    }

    @Override
    protected void fetchData() {
        // searchKeyword stays null until a search sets it, so the first load goes out with no
        // keyword.
        presenter.listShips(page, true, searchKeyword, refreshing, loadingMore);
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void onSummaryUpdated() {
        // The label follows the summary delivered with a first page, not the number of rows loaded
        // so far.
        binding.confirmText.setText("承运单位: " + summary.getRecordCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SupplyShipListPresenter(this, activity);
        refreshData();
    }

    @OnFocusChange(R.id.search_edit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search field has focus, so no page is appended while a
        // keyword is being typed.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Drops the pending search, so each keystroke restarts the 500 ms wait.
        if (null != searchRunnable) handler.removeCallbacks(searchRunnable);
        searchKeyword = s.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @OnClick(R.id.confirm_text)
    public void onViewClicked() {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this);
        onViewClickedAround(this, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body only when the aspect does not treat it as a repeated fast click
    private static final void onViewClickedAround(TransferSelectDialogFragment fragment, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View argument if there is one. onViewClicked has no parameters, so view
        // stays null and FastClickAspect.isFastClick decides on null.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        View view;
        while (true) {
            if (i >= length) {
                view = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            i++;
        }
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(TransferSelectDialogFragment fragment, JoinPoint joinPoint) {
        // Allowing state loss lets the dialog close even after the host has saved its state.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        binding.recyclerView.setOnFlingListener(new TransferSelectFlingListener(this));
    }

    @Override
    protected void onItemClick(int position) {
        // position indexes dataList directly, so it must fall within the rows loaded so far. The
        // record is posted before the dialog is dismissed.
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SELECT_TRANSFER, dataList.get(position)));
        dismissAllowingStateLoss();
    }

    /**
     * CarRecentPageView's names for the list page's own showOrders / showOrdersWithResult: a
     * later page is appended, a first page replaces the rows and the summary.
     */
    public void showCars(List<SupplyShip> items) {
        showOrders(items);
    }

    public void showCars(List<SupplyShip> items, SummaryData summary) {
        showOrdersWithResult(items, summary);
    }
}
