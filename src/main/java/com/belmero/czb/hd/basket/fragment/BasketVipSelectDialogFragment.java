/*
 * Shows a paged, searchable list of VIP customers in a dialog sized to 80% of the screen, and
 * reports the tapped customer through EventBus before closing. Paging is keyed by lastPx: after
 * each load it holds the px of the last listed customer, and fetchData passes it with the current
 * keyword to VipListRequest. Searching starts either from the keyboard's search action or 500 ms
 * after the last keystroke, and both paths reset page to 1. The sale type from the arguments
 * selects the adapter's time mode and, for TY, the header label.
 */
package com.belmero.czb.hd.basket.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.BasketVipSelectAdapter;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.databinding.DialogBasketVipSelectBinding;
import com.belmero.czb.hd.presenter4.VipListRequest;
import com.belmero.czb.hd.vip.view.VipDeleteView;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BasketVipSelectDialogFragment extends SimpleListDataBaseDialogFragment<Vip, BasketVipSelectAdapter, DialogBasketVipSelectBinding> implements VipDeleteView {

    /**
     * Read from the "ykType" argument in initArguments; it stays null if no arguments were given.
     */
    private BillType saleType;
    private String keyword;

    private VipListRequest vipListRequest;

    /**
     * Cursor for the next page: null asks for the start of the list, otherwise it is the px of the
     * last customer loaded.
     */
    private Integer lastPx = null;

    @Override
    protected void initViews() {
        super.initViews();
        // The keyboard search action runs the search at once, without waiting for the debounce
        // delay, and consumes the event; any other action is left to the default handling.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                keyword = binding.searchEditText.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected int getDialogHeight() {
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected void initData() {
        setupAdapter(new BasketVipSelectAdapter(activity, dataList));
        // The adapter's time mode is turned on only when the sale type is SY.
        adapter.setUseYkTime(saleType == BillType.SY);
    }

    @Override
    protected void fetchData() {
        // vipListRequest must already exist here, so initData(Bundle) creates it before its first
        // refreshData call.
        vipListRequest.loadVips(lastPx, true, keyword, refreshing, loadingMore);
    }

    @Override
    protected void afterDataSet() {
        // An empty list resets the cursor to null, so the next fetch starts from the beginning.
        if (dataList.isEmpty()) {
            lastPx = null;
        } else {
            List<Vip> vipList = dataList;
            lastPx = vipList.get(vipList.size() - 1).getPx();
        }
    }

    @Override
    protected void onSummaryUpdated() {
        // The count comes from the summary that the base class keeps for the current query.
        binding.totalText.setText("客户: " + summary.getRecordCount());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // For TY the recent column header gets a different label; every other type keeps the
        // layout's text.
        if (saleType == BillType.TY) {
            binding.vipSelectHeader.recentlyTv.setText("最近退筐");
        }
        vipListRequest = new VipListRequest(this, activity);
        refreshData();
    }

    @Nullable
    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_vip_select;
    }

    @OnFocusChange(R.id.search_edit_text)
    public void onSearchEtFocusChanged(boolean focused) {
        // Load-more is switched off while the search box has focus and back on when it loses
        // focus.
        loadMoreEnabled = !focused;
    }

    @OnTextChanged(value = R.id.search_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Each keystroke cancels the pending search and schedules a new one. Typing "abc" quickly
        // therefore runs one search, 500 ms after the final character.
        if (null != searchRunnable) {
            handler.removeCallbacks(searchRunnable);
        }
        // The keyword is updated at once, but the fetch waits for searchRunnable.
        keyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * Runs on the base class handler; page is reset so the search results start from the first
     * page.
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    @OnClick(R.id.dbvs_close_ib)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void onItemClick(int position) {
        // The selected Vip is posted before the dialog closes; subscribers to EVENT_SELECT_VIP
        // receive it.
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SELECT_VIP, dataList.get(position)));
        dismissAllowingStateLoss();
    }

    public static BasketVipSelectDialogFragment newInstance(BillType type) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initArguments, or saleType stays null.
        bundle.putSerializable("ykType", type);
        BasketVipSelectDialogFragment fragment = new BasketVipSelectDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // The fling listener is set after the base setup so this one is kept rather than any the
        // base class sets.
        binding.vipList.setOnFlingListener(new BasketVipSelectFlingListener(this));
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            saleType = (BillType) arguments.getSerializable("ykType");
        }
    }
}
