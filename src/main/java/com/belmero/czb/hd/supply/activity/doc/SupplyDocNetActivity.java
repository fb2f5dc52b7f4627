/*
 * Shows a paged, searchable list of supply documents loaded through SupplyRecordPresenter, with a
 * one-line summary of totals in statTv. The filter fields (state, return flag, document types,
 * employee, keyword) are passed to the presenter on every request. After each load,
 * initLoadingDialog turns the last loaded row into the cursor for the next page. EventBus messages
 * about an edited or rejected document update the cached row and shift the summary totals in place
 * instead of reloading. Afterwards groupList is rebuilt from dataList and the summary text is
 * redrawn.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.SupplyRecordPresenter;
import com.belmero.czb.hd.basket.view.SupplyPageView;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.common.popup.SupplyDocTypePopup;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplyDocNetBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SoftKeyboardWatcher;
import com.belmero.czb.hd.util.TextEllipsisUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyDocNetActivity extends SimpleListDataActivity<SupplyOrder, SupplyDocNetAdapter, ActivitySupplyDocNetBinding> implements SupplyPageView {
    /**
     * Numeric order state kept as text. It starts at NORMAL and is later replaced by a popup
     * option's hint. onItemClicked parses it with Integer.parseInt, so it must stay a decimal
     * integer.
     */
    private String stateCode = String.valueOf(OrderState.NORMAL.code());
    private String keyword;
    private String lastId;
    /**
     * "1" only while the return-flag option of the type popup is selected, otherwise "0".
     */
    private String returnFlag = "0";
    private String employeeId;
    /**
     * Comma-separated BillType names sent to the presenter. The starting value matches the full
     * list that onViewClicked builds, and the return-document option narrows it to JT and GSTY.
     */
    private String docTypeCodes = "JH,JT,GSSY,GSTY";
    private SupplyRecordPresenter docPresenter;
    /**
     * One shared instance, so onKwEtTextChanged can cancel a pending delayed search with
     * removeCallbacks before posting a new one.
     */
    private Runnable searchRunnable = () -> reload();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_doc_net;
    }

    /**
     * Linear scan returning the first cached order whose code matches ignoring case. Returns null
     * when the list is empty or nothing matches, and the event handlers then drop the message.
     */
    private SupplyOrder findSupplyByCode(String code) {
        if (dataList == null || dataList.isEmpty())
            return null;

        for (SupplyOrder supply : dataList) {
            if (supply.getSupplyCode().equalsIgnoreCase(code)) {
                return supply;
            }
        }
        return null;
    }

    /**
     * Sets the paging cursor from the last loaded row. With 20 rows loaded, lastId becomes row
     * 20's id and errorMessage its creation timestamp as text, and both go into the next
     * requestData call. An empty list clears both, so the next request starts from the first page.
     */
    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
            lastId = null;
        } else {
            SupplyOrder data = dataList.get(dataList.size() - 1);
            errorMessage = data.getCreatedTimestamp().toString();
            lastId = data.getId();
        }
    }

    @Override
    protected void init() {
        // When the watcher reports the keyboard has lost focus, the search field's focus is
        // cleared too. This lets the focus handler turn loading more back on.
        SoftKeyboardWatcher.register(
                this,
                (hasFocus, height) -> {
                    if (!hasFocus)
                        binding.kwEt.clearFocus();
                }
        );
        super.init();

        // Installed after super.init(), so the list view is already set up by the base class.
        binding.recyclerView.setOnFlingListener(new SupplyDocNetFlingListener(this));
    }

    @Override
    protected void setupViews() {
        // The adapter holds groupList itself, so later rebuilds of groupList show up after
        // notifyDataSetChanged.
        bindAdapter(new SupplyDocNetAdapter(this, groupList));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the first load, so edits sent while the list is loading still reach
        // onEventMessage.
        EventBus.getDefault().register(this);

        // Missing extra counts as opened from the menu. Otherwise the title changes and the type
        // and employee filters are hidden, so those filters keep their defaults.
        boolean isFromMenu = getIntent().getBooleanExtra("IS_FROM_MENU", true);
        if(!isFromMenu){
            binding.titleTv.setText("进货单据");
            binding.typeTv.setVisibility(View.GONE);
            binding.employeeTv.setVisibility(View.GONE);
        }

        // Must be created before reload(), because requestData uses docPresenter.
        this.docPresenter = new SupplyRecordPresenter(this, this);
        reload();
    }

    @Override
    protected void requestData() {
        // Sends every current filter along with the paging cursor from initLoadingDialog.
        // startDate, endDate, pendingRefresh and loadingMore are not set anywhere in the code
        // shown here.
        docPresenter.loadSupplies(
                lastId,
                keyword,
                stateCode,
                returnFlag,
                docTypeCodes,
                employeeId,
                startDate,
                endDate,
                errorMessage,
                pendingRefresh,
                loadingMore
        );
    }

    @Override
    protected void resetSummary() {
        // A null count or money counts as 0, so the deposit-basket parts appear only when either
        // value is non-zero.
        boolean isSy = NullableValues.getDoubleOrDefault(summary.getSyCount(), 0d) != 0 ||
                NullableValues.getDoubleOrDefault(summary.getSyMoney(), 0d) != 0;

        boolean isTy = NullableValues.getDoubleOrDefault(summary.getTyCount(), 0d) != 0 ||
                NullableValues.getDoubleOrDefault(summary.getTyMoney(), 0d) != 0;

        // Hidden parts are passed as empty strings. The return-basket money is shown negated, so a
        // stored 30 appears as -30. The grand total appears only when either basket part is shown.
        binding.statTv.setText(TextEllipsisUtils.joinWithSpaces(
                "单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()),
                "重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney()),
                "抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()),
                isSy ? "押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) : "",
                isSy ? "金额: " + DecimalUtils.formatNumber(summary.getSyMoney()) : "",
                isTy ? "退筐: " + DecimalUtils.formatPlain(summary.getTyCount()) : "",
                isTy ? "金额: " + DecimalUtils.formatNumber(NullableValues.doubleValueOrZero(summary.getTyMoney()) * -1) : "",
                isSy || isTy ? "总金额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""
        ));
        // Tapping the ellipsis sends statTv to onViewClicked. That method's stat_tv case then
        // opens the full DocStatPopup, since stat_tv is not in its @OnClick list.
        TextEllipsisUtils.setEllipsisClickListener(this::onViewClicked, binding.statTv);
    }

    @OnFocusChange(R.id.searchEditText)
    public void onEtFocusChanged(boolean hasFocus) {
        // While the search field has focus, loading more is off. onKwEtTextChanged reads the same
        // flag to choose a 500 ms delay while typing, or no delay otherwise.
        loadMoreEnabled = !hasFocus;
    }


    /**
     * Runs on the main thread. For a supply-document event, the old cached row is looked up by
     * code. If the new state is not REJECTED, each summary figure becomes summary minus the old
     * row value plus the new value, and the new data is then copied into the row. If it is
     * REJECTED, the old row's figures are taken out of the summary, the record count drops by one
     * and the row is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        if (msg.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            SupplyOrder supply = (SupplyOrder) msg.object;
            if (supply == null)
                return;

            SupplyOrder targetSupply = findSupplyByCode(supply.getSupplyCode());
            if (targetSupply == null)
                return;

            // A null state counts as 0 and is treated like any non-rejected state.
            if (NullableValues.getIntOrDefault(supply.getState(), 0) != OrderState.REJECTED.code()) {
                BillType type = BillType.of(targetSupply.getDocumentType());
                switch (type) {
                    case JH:
                    case JT:
                        // Swaps the old value for the new one. With supplyCount 100, old row 10
                        // and new 12, the result is 100 - 10 + 12 = 102. A null old value counts
                        // as 0.
                        summary.setSupplyCount(DecimalUtils.sum(
                                summary.getSupplyCount(),
                                -1d * NullableValues.getDoubleOrDefault(targetSupply.getTotalCount(), 0d),
                                supply.getTotalCount()
                        ));
                        summary.setSupplyWeight(DecimalUtils.sum(
                                summary.getSupplyWeight(),
                                -1d * NullableValues.getDoubleOrDefault(targetSupply.getTotalWeight(), 0d),
                                supply.getTotalWeight()
                        ));
                        summary.setSupplyMoney(DecimalUtils.sum(
                                summary.getSupplyMoney(),
                                -1d * NullableValues.getDoubleOrDefault(targetSupply.getTotalMoney(), 0d),
                                supply.getTotalMoney()
                        ));
                        summary.setRealMoney(DecimalUtils.sum(
                                summary.getRealMoney(),
                                -1d * NullableValues.getDoubleOrDefault(targetSupply.getRealMoney(), 0d),
                                supply.getRealMoney()
                        ));
                        summary.setMlMoney(DecimalUtils.sum(
                                summary.getMlMoney(),
                                -1d * NullableValues.getDoubleOrDefault(targetSupply.getMlMoney(), 0d),
                                supply.getMlMoney()
                        ));
                        // For JH, product baskets go into the deposit totals and back baskets into
                        // the return totals. The return totals move the other way: old minus new.
                        // With tyCount 5, old 2 and new 3, the result is 5 + 2 - 3 = 4.
                        if (type == BillType.JH) {
                            summary.setSyCount(DecimalUtils.sum(
                                    summary.getSyCount(),
                                    -1d * NullableValues.getDoubleOrDefault(targetSupply.getProductBasketCount(), 0d),
                                    supply.getProductBasketCount()
                            ));
                            summary.setSyMoney(DecimalUtils.sum(
                                    summary.getSyMoney(),
                                    -1d * NullableValues.getDoubleOrDefault(targetSupply.getProductBasketMoney(), 0d),
                                    supply.getProductBasketMoney()
                            ));
                            summary.setTyCount(DecimalUtils.sum(
                                    summary.getTyCount(),
                                    targetSupply.getBackBasketCount(),
                                    -1d * NullableValues.getDoubleOrDefault(supply.getBackBasketCount(), 0d)
                            ));
                            summary.setTyMoney(DecimalUtils.sum(
                                    summary.getTyMoney(),
                                    targetSupply.getBackBasketMoney(),
                                    -1d * NullableValues.getDoubleOrDefault(supply.getBackBasketMoney(), 0d)
                            ));
                        } else {
                            // For JT, the product baskets go into the return totals, again as old
                            // minus new.
                            summary.setTyCount(DecimalUtils.sum(
                                    summary.getTyCount(),
                                    targetSupply.getProductBasketCount(),
                                    -1d * NullableValues.getDoubleOrDefault(supply.getProductBasketCount(), 0d)
                            ));
                            summary.setTyMoney(DecimalUtils.sum(
                                    summary.getTyMoney(),
                                    targetSupply.getProductBasketMoney(),
                                    -1d * NullableValues.getDoubleOrDefault(supply.getProductBasketMoney(), 0d)
                            ));
                        }
                        break;
                    case GSSY:
                        // Basket-only documents use absolute values. The old side takes the old
                        // row's realMoney, while the new side takes the message's totalMoney.
                        summary.setSyCount(DecimalUtils.sum(
                                summary.getSyCount(),
                                -1d * DecimalUtils.abs(targetSupply.getTotalCount()),
                                DecimalUtils.abs(supply.getTotalCount())
                        ));
                        summary.setSyMoney(DecimalUtils.sum(
                                summary.getSyMoney(),
                                -1d * DecimalUtils.abs(targetSupply.getRealMoney()),
                                DecimalUtils.abs(supply.getTotalMoney())
                        ));
                        break;
                    case GSTY:
                        summary.setTyCount(DecimalUtils.sum(
                                summary.getTyCount(),
                                -1d * DecimalUtils.abs(targetSupply.getTotalCount()),
                                DecimalUtils.abs(supply.getTotalCount())
                        ));
                        summary.setTyMoney(DecimalUtils.sum(
                                summary.getTyMoney(),
                                -1d * DecimalUtils.abs(targetSupply.getRealMoney()),
                                DecimalUtils.abs(supply.getTotalMoney())
                        ));
                        break;
                }
                // The row is updated only after the summary math, because that math reads the old
                // row values. Copying first would make every difference zero.
                targetSupply.setProductList(supply.getProductList());
                targetSupply.setBasketItemList(supply.getBasketItemList());
                ProductCopier.copy(targetSupply, supply);
            } else {
                if (summary != null) {
                    // Reached only when summary exists. The count drops by one because the row is
                    // removed below.
                    summary.setRecordCount(summary.getRecordCount() - 1);

                    BillType type = BillType.of(targetSupply.getDocumentType());
                    switch (type) {
                        case JH:
                        case JT:
                            summary.setSupplyCount(DecimalUtils.subtract2(summary.getSupplyCount(), targetSupply.getTotalCount()));
                            summary.setSupplyWeight(DecimalUtils.subtract2(summary.getSupplyWeight(), targetSupply.getTotalWeight()));
                            summary.setSupplyMoney(DecimalUtils.subtract2(summary.getSupplyMoney(), targetSupply.getTotalMoney()));
                            summary.setRealMoney(DecimalUtils.subtract2(summary.getRealMoney(), targetSupply.getRealMoney()));
                            summary.setMlMoney(DecimalUtils.subtract2(summary.getMlMoney(), targetSupply.getMlMoney()));
                            // Reverses what this JH row added. Deposit totals are reduced, and
                            // return totals get the back-basket values added back, matching the
                            // opposite sign used in the update branch.
                            if (type == BillType.JH) {
                                summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), targetSupply.getProductBasketCount()));
                                summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), targetSupply.getProductBasketMoney()));
                                summary.setTyCount(DecimalUtils.add2(summary.getTyCount(), targetSupply.getBackBasketCount()));
                                summary.setTyMoney(DecimalUtils.add2(summary.getTyMoney(), targetSupply.getBackBasketMoney()));
                            } else {
                                summary.setTyCount(DecimalUtils.add2(summary.getTyCount(), targetSupply.getProductBasketCount()));
                                summary.setTyMoney(DecimalUtils.add2(summary.getTyMoney(), targetSupply.getProductBasketMoney()));
                            }
                            break;
                        case GSSY:
                            summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(targetSupply.getTotalCount())));
                            summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(targetSupply.getTotalMoney())));
                            break;
                        case GSTY:
                            summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(targetSupply.getTotalCount())));
                            summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(targetSupply.getTotalMoney())));
                            break;
                    }
                }
                // Removed after the summary math, which still reads this row's values.
                dataList.remove(targetSupply);
            }
        } else if (msg.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            SupplyOrder supply = (SupplyOrder) msg.object;
            if (supply == null)
                return;

            SupplyOrder targetSupply = findSupplyByCode(supply.getSupplyCode());
            if (targetSupply == null)
                return;

            if (NullableValues.getIntOrDefault(supply.getState(), 0) != OrderState.REJECTED.code()) {
                if (summary != null) {
                    BillType type = BillType.of(targetSupply.getDocumentType());
                    if (type == BillType.GSSY) {
                        summary.setSyCount(DecimalUtils.sum(
                                summary.getSyCount(),
                                -1d * DecimalUtils.abs(targetSupply.getTotalCount()),
                                DecimalUtils.abs(supply.getTotalCount())
                        ));
                        summary.setSyMoney(DecimalUtils.sum(
                                summary.getSyMoney(),
                                -1d * DecimalUtils.abs(targetSupply.getRealMoney()),
                                DecimalUtils.abs(supply.getTotalMoney())
                        ));
                    } else if (type == BillType.GSTY) {
                        summary.setTyCount(DecimalUtils.sum(
                                summary.getTyCount(),
                                -1d * DecimalUtils.abs(targetSupply.getTotalCount()),
                                DecimalUtils.abs(supply.getTotalCount())
                        ));
                        summary.setTyMoney(DecimalUtils.sum(
                                summary.getTyMoney(),
                                -1d * DecimalUtils.abs(targetSupply.getRealMoney()),
                                DecimalUtils.abs(supply.getTotalMoney())
                        ));
                    }
                }

                // realMoney takes the new totalMoney, so the next event's old side, which reads
                // realMoney, subtracts the same amount that was added here.
                targetSupply.setRealMoney(supply.getTotalMoney());
                targetSupply.setBasketItemList(supply.getBasketItemList());
                ProductCopier.copy(targetSupply, supply);
            } else {
                // Same removal as the supply branch, limited to the two basket-only types.
                if (summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);

                    BillType type = BillType.of(targetSupply.getDocumentType());
                    if (type == BillType.GSSY) {
                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(targetSupply.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(targetSupply.getTotalMoney())));
                    } else if (type == BillType.GSTY) {
                        summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(targetSupply.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(targetSupply.getTotalMoney())));

                    }
                }
                dataList.remove(targetSupply);
            }
        }

        // Both event kinds rebuild the grouped items from the updated dataList and recompute the
        // grand total as real + deposit - return. For example, 1000 + 50 - 20 = 1030. The summary
        // text is then redrawn.
        if (msg.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC || msg.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            docPresenter.buildItems(groupList, dataList);

            summary.setTotalRealMoney(DecimalUtils.sum(
                    summary.getRealMoney(),
                    this.summary.getSyMoney(),
                    -1d * NullableValues.getDoubleOrDefault(this.summary.getTyMoney(), 0d)
            ));
            resetSummary();
        }
    }

    /**
     * Debounces searches. Any pending search is cancelled, the trimmed keyword is stored, and
     * reload is posted. The delay is 0 when loadMoreEnabled is true (field not focused) and 500 ms
     * while the field has focus.
     */
    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onKwEtTextChanged(Editable editable) {
        if (searchRunnable != null)
            handler.removeCallbacks(searchRunnable);

        keyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    @OnClick({R.id.type_tv, R.id.employee_tv})
    public void onViewClicked(View view) {
        // ignore repeated clicks in quick succession
        if (FastClickAspect.getInstance().isFastClick(view))
            return;

        switch (view.getId()) {
            case R.id.type_tv:
                SupplyDocTypePopup.show(this, binding.typeTv, (v) -> {
                    TextView tv = (TextView) v;

                    // The chosen option carries its state code in its hint, and its text becomes
                    // the filter label.
                    stateCode = tv.getHint().toString();

                    if (v.getId() == R.id.return_flag_tv) {
                        returnFlag = "1";
                    } else {
                        returnFlag = "0";
                    }

                    // The return-document option limits the types to JT and GSTY. Every other
                    // option restores all four types.
                    if (v.getId() == R.id.return_doc_tv) {
                        docTypeCodes = BillType.JT.name() + "," + BillType.GSTY.name();
                    } else {
                        docTypeCodes = BillType.JH.name()
                                + "," + BillType.JT.name()
                                + "," + BillType.GSSY.name()
                                + "," + BillType.GSTY.name();
                    }

                    binding.typeTv.setText(tv.getText().toString());
                    reload();
                });
                break;

            case R.id.employee_tv:
                // Picking an employee narrows the list to that employee's documents and reloads
                // from the first page.
                EmployeePopup.show(this, binding.employeeTv, (Employee employee) -> {
                    employeeId = employee.getId();

                    binding.employeeTv.setText(employee.getEmployeeName());
                    reload();
                });
                break;

            case R.id.stat_tv:
                DocStatPopup.show(this, summary, view, true, true);
                break;
        }
    }

    @Override
    protected void onItemClicked(int position) {
        // no view is involved here, so the click check gets none
        if (FastClickAspect.getInstance().isFastClick(null))
            return;

        // Positions outside groupList are ignored, so stale clicks after a rebuild do nothing.
        if (position < 0 || position >= groupList.size())
            return;

        MultiTypeItem item = groupList.get(position);
        SupplyOrder doc = null;
        // Only DocumentRecord items hold a document. Other item types, such as group headers, are
        // ignored.
        if (item.getData() instanceof DocumentRecord) {
            doc = ((DocumentRecord) item.getData()).getSupply();
        }

        if (doc == null)
            return;

        BillType type = BillType.of(doc.getDocumentType());
        // Full supply documents and their FJ variants open a detail screen. Basket-only documents
        // and their FJ variants open a dialog. Any other type does nothing.
        switch (type) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ:
                // Passes the document id and the current state filter as an int under the keys ID
                // and STATE.
                ActivityNavigator.start(
                        this,
                        SupplyDocNetDetailActivity.class,
                        new String[]{"ID", "STATE"},
                        new Object[]{doc.getId(), Integer.parseInt(stateCode)},
                        false
                );
                break;
            case GSSY:
            case GSTY:
            case GSSYFJ:
            case GSTYFJ:
                DialogUtils.showDialog(this, SupplyBasketDocDetailDialogFragment.newInstance(doc.getId(), Integer.parseInt(stateCode)));
                break;
        }
    }

    @Override
    public void showItems(List<MultiTypeItem> dataList) {
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }
}
