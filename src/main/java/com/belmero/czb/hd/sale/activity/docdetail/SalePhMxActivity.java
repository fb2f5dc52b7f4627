/*
 * Lists sales distribution records with a summary bar and filters for document type, salesman,
 * cashier and a search keyword. Each filter change stores its value and calls reload from the
 * SimpleListDataActivity base. requestData hands all filters, the date range and the paging flags
 * to SalePhListPresenter.queryProducts. Typing in the search box is debounced through the shared
 * handler, while the keyboard's search action reloads at once. The screen listens on EventBus from
 * initData until onDestroy, reloads on EVENT_HANDLE_DOC messages, and opens a detail screen when a
 * row is tapped.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.DocTypeWithoutRevisePopup;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.SalePhTarget;
import com.belmero.czb.hd.databinding.ActivitySalePhMxBinding;
import com.belmero.czb.hd.sale.presenter.SalePhListPresenter;
import com.belmero.czb.hd.sale.view.ProductQueryView;
import com.belmero.czb.hd.sale.adapter.ph.SalePhMxAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售配货明细
 */

public class SalePhMxActivity extends SimpleListDataActivity<Sale, SalePhMxAdapter, ActivitySalePhMxBinding> implements ProductQueryView {

    private SalePhListPresenter presenter;

    /**
     * Filter values; they stay null until chosen and go to the presenter query as they are.
     */
    private String salesmanId;
    private String cashierId;
    /**
     * Empty string when the popup entry whose hint is "1" is picked, otherwise that entry's hint.
     */
    private String docTypeId;
    private String keyword;

    @Override
    protected void initLoadingDialog() {
        // errorMessage carries the creation timestamp of the last loaded row, or null for an empty
        // list, and requestData passes it to queryProducts right after the date range.
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp2().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SalePhMxAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        presenter.queryProducts(docTypeId, startDate, endDate,
                errorMessage, keyword, salesmanId, cashierId, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.tvRecordCount.setText("单数: " + summary.getRecordCount());
        // The unpacked count is added in parentheses only when nonzero, with null read as 0;
        // counts 12 and 3 read "件数: 12(3)" if formatPlain prints whole numbers plainly.
        binding.tvSaleCount.setText("件数: " + DecimalUtils.formatPlain(summary.getSaleCount()) +
                (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0d) == 0 ? "" : "(" +
                DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")"));
        // Packed and unpacked weight are shown as a single figure through sumText.
        binding.tvSaleWeight.setText("重量: " + DecimalUtils.sumText(summary.getSaleWeight(),
                summary.getUnpackSaleWeight()));
        binding.tvSaleMoney.setText("金额: " + DecimalUtils.formatNumber(summary.getSaleMoney()));
    }

    @Override
    protected void init() {
        super.init();
        // Returning true consumes every fling, so the list stops when the finger lifts instead of
        // coasting.
        binding.recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {// 不惯性滚动
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return true;
            }
        });

        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action reloads at once with the trimmed text; other
            // actions return false and are left to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEt.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // screen exists.
        EventBus.getDefault().register(this);

        // requestData calls the presenter without a null check, so it is set before the first
        // reload.
        presenter = new SalePhListPresenter(this, this);
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Other event codes are ignored; a matching one reloads the whole list on the main thread.
        if (message.eventCode == BusEvent.EVENT_HANDLE_DOC) {
            reload();
        }
    }

    @OnFocusChange(R.id.et_search)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search box has focus, and the same flag picks the debounce
        // delay below.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        if (searchRunnable != null) {
            // Cancelling the pending run keeps only the last edit: with focus, typing "a" then "b"
            // 200 ms apart gives one reload, 500 ms after "b".
            handler.removeCallbacks(searchRunnable);
        }
        keyword = s.toString().trim();
        // Without focus on the search box, the reload is posted with no delay.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    /**
     * The runnable reads keyword when it runs, so it always searches the latest text the watcher
     * stored.
     */
    private Runnable searchRunnable = () -> reload();

    @OnClick({R.id.ll_doc_type, R.id.ll_salesman, R.id.ll_cashier})
    public void onViewClicked(View view) {
        if (FastClickAspect.aspectOf().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.ll_salesman:
                // Each pick stores the employee id for the query, shows the name on the filter and
                // reloads.
                EmployeePopup.show(this, binding.tvSalesman, 1,
                        employee -> {
                            salesmanId = employee.getId();
                            binding.tvSalesman.setText(employee.getEmployeeName());
                            reload();
                        });
                break;

            case R.id.ll_cashier:
                EmployeePopup.show(this, binding.tvCashier, 2,
                        employee -> {
                            cashierId = employee.getId();
                            binding.tvCashier.setText(employee.getEmployeeName());
                            reload();
                        });
                break;

            case R.id.ll_doc_type:// 单据类型
                DocTypeWithoutRevisePopup.show(this, binding.tvDocType,
                        textView -> {
                            // The popup hands back the tapped TextView: its hint carries the type
                            // id, its text the label shown.
                            if (((TextView) textView).getHint().toString().equals("1")) {
                                docTypeId = "";
                            } else {
                                docTypeId = ((TextView) textView).getHint().toString();
                            }
                            binding.tvDocType.setText(((TextView) textView).getText().toString());
                            reload();
                        });
                break;
        }
    }

    @Override
    protected void onItemClicked(int position) {
        Object item = dataList.get(position);

        // Null rows are ignored.
        if (item == null) return;

        // STATE is docTypeId parsed with 1 as the fallback, sent with the row id and
        // DOC_NET_TO_DETAIL as SKIP_MODE.
        ActivityNavigator.start(this, SalePhDocDetailActivity.class,
                new String[]{"ID", "STATE", "SKIP_MODE"},
                new Object[]{((Sale) item).getId(), StringUtils.parseInt(docTypeId, 1),
                        SalePhTarget.DOC_NET_TO_DETAIL},
                false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_mx;
    }
}
