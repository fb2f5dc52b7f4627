/*
 * Lists a member's historical debt sales page by page, with a count and total amount summary. The
 * list is filtered by a document type chosen from a popup and by search text. Every filter change
 * calls reload, and requestData hands the filters and paging flags to DebtPresenter, which reports
 * back through DebtView. Tapping a row opens a detail dialog. An EventBus message about a rejected
 * debt document removes that row and subtracts it from the summary.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.DocTypeWithoutRevisePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityVipHistoryDebtDocNetBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.presenter4.DebtPresenter;
import com.belmero.czb.hd.vip.view.DebtView;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.vip.adapter.VipHistoryDebtDocNetAdapter;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipHistoryDebtDocNetActivity extends SimpleListDataActivity<Sale, VipHistoryDebtDocNetAdapter, ActivityVipHistoryDebtDocNetBinding> implements DebtView {

    private DebtPresenter presenter;

    /**
     * Sent as the first argument of each page request; replaced by the hint text of the item
     * picked in the type popup.
     */
    private String docType = "1";
    private String searchText;

    /**
     * Kept as a single instance so removeCallbacks can cancel a reload that is still pending.
     */
    private Runnable searchRunnable = this::reload;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_history_debt_doc_net;
    }

    @Override
    protected void initLoadingDialog() {
        // errorMessage carries the formatted recorded time of the last loaded sale, which
        // requestData passes to fetchDebtPage; with an empty list it is null.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            Sale sale = dataList.get(dataList.size() - 1);
            errorMessage = DateUtils.formatDateTime(DateUtils.toDate(sale.getRecordedTime()));
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new VipHistoryDebtDocNetAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        presenter.fetchDebtPage(
                docType,
                startDate,
                endDate,
                errorMessage,
                searchText,
                pendingRefresh,
                loadingMore);
    }

    @Override
    protected void resetSummary() {
        if (summary != null) {
            binding.summaryView.setText(new StringBuilder().append("单数: ").append(summary.getRecordCount()).toString());
            binding.timeView.setText(new StringBuilder().append("金额: ").append(DecimalUtils.formatNumber(summary.getRealMoney())).toString());
        } else {
            // Without a summary the labels show zero values instead of stale ones.
            binding.summaryView.setText("单数: 0");
            binding.timeView.setText("金额: 0.00");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The presenter is created before reload because requestData calls it.
        presenter = new DebtPresenter(this, this);
        reload();
    }

    @OnClick(R.id.doc_type_view)
    public void onViewClicked(View view) {
        // ignore repeated taps
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        DocTypeWithoutRevisePopup.show(this, binding.docTypeView, v -> {
            // The popup item's hint holds the type code passed to the presenter, while its visible
            // text becomes the label.
            docType = ((TextView) v).getHint().toString();
            binding.docTypeView.setText(((TextView) v).getText().toString());
            reload();
        });
    }

    @Override
    protected void onItemClicked(int position) {
        // ignore repeated taps; no view is involved here
        if (FastClickAspect.aspectOf().isFastClick(null)) {
            return;
        }
        showDetailDialog(position);
    }

    private void showDetailDialog(int position) {
        // Out-of-range positions and null entries are ignored, so a stale position after a removal
        // opens nothing.
        if (position >= 0 && position < dataList.size()) {
            Sale sale = dataList.get(position);
            if (sale == null) {
                return;
            }

            DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnFocusChange(R.id.et_search)
    public void onEtFocusChanged(boolean b) {
        // While the search field has focus, loading more pages is turned off, and the same flag
        // selects the search delay below.
        loadMoreEnabled = !b;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (searchRunnable != null)
            handler.removeCallbacks(searchRunnable);

        searchText = editable.toString().trim();

        // Each change cancels the pending reload and posts a new one. While the field is focused,
        // a reload fires 500 ms after the last keystroke, so typing three letters within that time
        // causes one reload. Unfocused, the reload is posted with no delay.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    private Sale findRecordById(String id) {
        List<Sale> sales = dataList;

        if (sales == null || sales.isEmpty())
            return null;

        // Linear scan that returns the first sale whose id equals the given one, or null if none
        // matches.
        for (Sale sale : sales) {
            if (sale.getId().equals(id))
                return sale;
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            Sale sale = (Sale) eventMessage.object;
            if (sale == null) {
                return;
            }
            // Only sales already in the loaded list are handled; the event's object may be a
            // different instance, so it is matched by id.
            Sale findSale = findRecordById(sale.getId());
            if (findSale == null) {
                return;
            }

            // 如果欠款单据已被驳回，则删除此单据记录
            if (NullableValues.getIntOrDefault(sale.getState(), 0) == OrderState.REJECTED.code()) {
                if (summary != null) {
                    // For example, a summary of 5 sales totalling 100.00 and a rejected sale of
                    // 20.00 becomes 4 sales totalling 80.00.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setRealMoney(DecimalUtils.subtract2(summary.getRealMoney(), sale.getRealMoney()));
                    resetSummary();
                }

                // Removes the list's own instance found by id, then redraws the whole list.
                dataList.remove(findSale);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
