/*
 * Shows a paged, filterable list of sale, basket and debt documents fetched through a presenter,
 * with a summary bar of totals above it. initData registers with the event bus, creates the
 * presenter and calls reload; requestData passes the filter fields and a paging cursor to the
 * presenter, and onDataLoaded recomputes that cursor from the last row and refreshes the adapter.
 * Filters change through the search field, the employee popup and the type popup, and each change
 * ends in reload. Event bus messages about an edited or rejected document patch the matching row
 * and adjust the shared summary totals in place, then rebuild the grouped rows and redraw the
 * summary instead of reloading.
 */
package com.belmero.czb.hd.sale.activity.doc;

import static com.belmero.czb.hd.util.DecimalUtils.add2;
import static com.belmero.czb.hd.util.DecimalUtils.formatNumber;
import static com.belmero.czb.hd.util.DecimalUtils.formatPlain;
import static com.belmero.czb.hd.util.DecimalUtils.subtract2;
import static com.belmero.czb.hd.util.DecimalUtils.sum;
import static com.belmero.czb.hd.util.NullableValues.doubleValueOrZero;
import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;
import static com.belmero.czb.hd.util.NullableValues.getIntOrDefault;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.common.popup.DocTypeNormalPopup;
import com.belmero.czb.hd.common.popup.EmployeePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySaleDocBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.sale.adapter.doc.SaleDocNetAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.presenter.SaleDocListPresenter;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleDocNetActivity extends SimpleListDataActivity<Sale, SaleDocNetAdapter, ActivitySaleDocBinding> implements SaleDocListView {

    /**
     * Fetches pages and builds grouped rows; it is created in initData, so it is null before then.
     */
    private SaleDocListPresenter listLoader;
    /**
     * State filter sent with each request and parsed with Integer.parseInt when a detail opens, so
     * it must always hold an integer string; the type popup replaces it with the chosen entry's
     * hint text.
     */
    private String docStateCode = "1";
    /**
     * Comma-separated bill type codes to load; the type popup switches between XT and TY only and
     * the full five-code set.
     */
    private String docTypeFilter = "XS,XT,SY,TY,HYQK";
    /**
     * Null until an employee is picked in the popup; passed to the loader as is.
     */
    private String employeeId;
    /**
     * Trimmed search text, set on every text change and on the keyboard search action.
     */
    private String searchKeyword;
    /** Id of the last loaded row, sent with errorMessage (its timestamp) as the next page's cursor. */
    private String lastDocId;
    /**
     * A single shared instance, so a pending debounced reload can be cancelled by identity in
     * onSearchEtTextChanged.
     */
    private Runnable searchRunnable = this::reload;

    /**
     * Scans dataList in order, comparing sale codes without regard to case, and returns the first
     * match. It returns null when the list is empty or nothing matches, so the event handlers
     * ignore documents that are not loaded.
     */
    private Sale findSaleByCode(String saleCode) {
        if(dataList == null || dataList.isEmpty()) {
            return null;
        }
        for(Sale s : dataList) {
            if(s.getSaleCode().equalsIgnoreCase(saleCode)) {
                return s;
            }
        }
        return null;
    }

    @Override
    protected void initLoadingDialog() {
        // With no rows loaded, both cursor parts are cleared, so the next request carries no
        // cursor.
        if(dataList.isEmpty()) {
            errorMessage = null;
            lastDocId = null;
        } else {
            // 获取最后一条记录
            Sale reload = dataList.get(dataList.size() - 1);
            // Takes the last row of dataList: after a page of 20 rows, index 19 supplies the
            // timestamp and id sent with the next request.
            errorMessage = reload.getCreatedTimestamp().toString();
            lastDocId = reload.getId();
        }
    }

    @Override
    protected void setupViews() {
        // The adapter renders groupList, which the presenter rebuilds from dataList, not dataList
        // itself.
        bindAdapter(new SaleDocNetAdapter(this, groupList));
        adapter.setHeaderColor(getResources().getColor(R.color.header_bg_light));
    }

    @Override
    protected void requestData() {
        // The presenter reads the arguments by position: cursor id first, then the filters and
        // date range, the cursor timestamp held in errorMessage, the keyword, and the refresh and
        // load-more flags.
        listLoader.loadSales(lastDocId, employeeId, docStateCode, docTypeFilter, startDate, endDate, errorMessage, searchKeyword, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Basket, spending, extra-fee and debt sections show only when their values are non-zero,
        // with null read as zero; a hidden section adds an empty string to the join.
        final boolean hasSy = getDoubleOrDefault(summary.getSyCount(), 0D) != 0 || getDoubleOrDefault(summary.getSyMoney(), 0D) != 0;
        final boolean hasTy = getDoubleOrDefault(summary.getTyCount(), 0D) != 0 || getDoubleOrDefault(summary.getTyMoney(), 0D) != 0;
        final boolean hasSz = getDoubleOrDefault(summary.getSzMoney(), 0D) != 0;
        final boolean hasExtra = getDoubleOrDefault(summary.getExtraMoney(), 0D) != 0;
        final boolean hasQk = getDoubleOrDefault(summary.getQkMoney(), 0D) != 0;
        // The unpacked count is appended in parentheses only when it is non-zero, so 12 pieces
        // with 3 unpacked show the 3 after the 12. Returned-basket money is shown negated. The
        // grand total shows only when at least one optional section does.
        binding.stateText.setText(
                TextEllipsisUtils.joinWithSpaces(
                        "单数: " + summary.getRecordCount(),
                        "件数: " + formatPlain(summary.getSaleCount()) +
                                (getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) == 0 ? "" : "(" + formatPlain(summary.getUnpackSaleCount()) + ")"),
                        "重量: " + DecimalUtils.sumText(summary.getSaleWeight(), summary.getUnpackSaleWeight()),
                        "金额: " + formatNumber(summary.getRealMoney()),
                        "抹零: " + formatNumber(summary.getMlMoney()),
                        hasExtra ? AppHelper.getExtraFee() + ": " + formatNumber(summary.getExtraMoney()) : "",
                        hasSz ? "支出: " + formatNumber(summary.getSzMoney()) : "",
                        hasSy ? "押筐: " + formatPlain(summary.getSyCount()) : "",
                        hasSy ? "金额: " + formatNumber(summary.getSyMoney()) : "",
                        hasTy ? "退筐: " + formatPlain(summary.getTyCount()) : "",
                        hasTy ? "金额: " + formatNumber(-doubleValueOrZero(summary.getTyMoney())) : "",
                        hasQk ? "历史欠款: " + formatNumber(summary.getQkMoney()) : "",
                        (hasExtra || hasSy || hasTy || hasSz || hasQk) ? "总金额: " + formatNumber(summary.getTotalRealMoney()) : ""
                )
        );
        // Tapping the ellipsis calls onViewClicked with the stateText view, which opens the
        // statistics popup.
        TextEllipsisUtils.setEllipsisClickListener(this::onViewClicked, binding.stateText);
    }

    @Override
    protected void onItemClicked(int position) {
        // Only rows that carry a DocumentRecord open a detail; any other row type returns early.
        MultiTypeItem mti = groupList.get(position);
        final Sale sale = mti.getData() instanceof DocumentRecord ? ((DocumentRecord) mti.getData()).getSale() : null;
        if(sale == null) {
            return;
        }
        BillType billType = BillType.of(sale.getDocumentType());

        // Sale and sale-return types open the detail screen, debt collection opens a debt dialog,
        // and basket deposit or return types open a basket dialog; any other type does nothing.
        // Each one passes the current state filter as an int.
        switch (billType) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ:
                String[] keys = { "ID", "STATE", "SKIP_MODE" };
                // Keys and values are paired by index, so both arrays must keep the same order.
                Object[] values = { sale.getId(), Integer.parseInt(docStateCode), DetailTarget.DOC_LIST_TO_DETAIL.ordinal() };
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class, keys, values, false);
                break;
            case HYQK:
            case HYQKFJ:
                DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstance(sale, Integer.parseInt(docStateCode)));
                break;
            case SY:
            case TY:
            case SYFJ:
            case TYFJ:
                DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId(), Integer.parseInt(docStateCode)));
                break;
        }
    }

    @Override
    protected void init() {
        super.init();

        binding.recyclerView.setOnFlingListener(new SupplierSelectedTextWatcher(this));

        // A keyboard search reloads at once, skipping the debounce in onSearchEtTextChanged;
        // returning true consumes the action.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = binding.searchEdit.getText().toString().trim();
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes dataList, groupList and summary, which the
     * adapter and summary view read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        final BusEvent eventCode = msg.eventCode;

        // Sale edits are applied as deltas: each total becomes the total minus the old row's value
        // plus the new value, with null old values read as zero. For example, a sale count of 100
        // with an old row of 10 and a new row of 12 gives 102.
        if(eventCode == BusEvent.EVENT_HANDLE_DOC) {
            Sale newSale = (Sale) msg.object;
            if(newSale == null) {
                return;
            }
            Sale sale = findSaleByCode(newSale.getSaleCode());
            if(sale == null) {
                return;
            }
            // 检测单据状态
            if(getIntOrDefault(newSale.getState(), 0) != OrderState.REJECTED.code()) {
                if(summary != null) {
                    // 减去旧单的数量和金额
                    summary.setUnpackSaleCount(sum(
                            summary.getUnpackSaleCount(),
                            -1 * getDoubleOrDefault(sale.getUnpackTotalCount(), 0D),
                            newSale.getUnpackTotalCount()
                    ));
                    summary.setUnpackSaleWeight(sum(
                            summary.getUnpackSaleWeight(),
                            -1D * getDoubleOrDefault(sale.getUnpackTotalWeight(), 0D),
                            newSale.getUnpackTotalWeight()
                    ));
                    summary.setSaleCount(sum(
                            summary.getSaleCount(),
                            -1D * getDoubleOrDefault(sale.getTotalCount(), 0D),
                            newSale.getTotalCount()
                    ));
                    summary.setSaleWeight(sum(
                            summary.getSaleWeight(),
                            -1D * getDoubleOrDefault(sale.getTotalWeight(), 0D),
                            newSale.getTotalWeight()
                    ));
                    summary.setSaleMoney(sum(
                            summary.getSaleMoney(),
                            -1D * getDoubleOrDefault(sale.getSaleMoney(), 0D),
                            newSale.getSaleMoney()
                    ));
                    summary.setRealMoney(sum(
                            summary.getRealMoney(),
                            -1D * getDoubleOrDefault(sale.getRealMoney(), 0D),
                            newSale.getRealMoney()
                    ));
                    summary.setSzMoney(sum(
                            summary.getSzMoney(),
                            -1D * getDoubleOrDefault(sale.getSzTotalMoney(), 0D),
                            newSale.getSzTotalMoney()
                    ));
                    summary.setExtraMoney(sum(
                            summary.getExtraMoney(),
                            -1D * getDoubleOrDefault(sale.getExtraTotalMoney(), 0D),
                            newSale.getExtraTotalMoney()
                    ));
                    // For XS rows, product baskets count as deposits and back baskets as returns;
                    // for other types, product baskets count as returns. Return totals move the
                    // opposite way: a return count of 10 with an old value of 3 and a new value of
                    // 5 becomes 10 + 3 - 5 = 8.
                    if(BillType.of(sale.getDocumentType()) == BillType.XS) {
                        summary.setSyCount(sum(
                                summary.getSyCount(),
                                -1D * getDoubleOrDefault(sale.getProductBasketCount(), 0D),
                                newSale.getProductBasketCount()
                        ));
                        summary.setSyMoney(sum(
                                summary.getSyMoney(),
                                -1D * getDoubleOrDefault(sale.getProductBasketMoney(), 0D),
                                newSale.getProductBasketMoney()
                        ));
                        summary.setTyCount(sum(
                                summary.getTyCount(),
                                sale.getBackBasketCount(),
                                -1D * getDoubleOrDefault(newSale.getBackBasketCount(), 0D)
                        ));
                        summary.setTyMoney(sum(
                                summary.getTyMoney(),
                                sale.getBackBasketMoney(),
                                -1D * getDoubleOrDefault(newSale.getBackBasketMoney(), 0D)
                        ));
                    } else {
                        summary.setTyCount(sum(
                                summary.getTyCount(),
                                sale.getProductBasketCount(),
                                -1D * getDoubleOrDefault(newSale.getProductBasketCount(), 0D)
                        ));
                        summary.setTyMoney(sum(
                                summary.getTyMoney(),
                                sale.getProductBasketMoney(),
                                -1D * getDoubleOrDefault(newSale.getProductBasketMoney(), 0D)
                        ));
                    }
                }
                // 交换信息
                sale.setProductList(newSale.getProductList());
                sale.setSzList(newSale.getSzList());
                sale.setBasketItemList(newSale.getBasketItemList());
                ProductCopier.copy(sale, newSale);
            } else {
                if(summary != null) {
                    // Rejection removes the old row's whole contribution, as the delta branch
                    // would with a new value of zero, and that includes adding back to the return
                    // totals.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setUnpackSaleCount(subtract2(summary.getUnpackSaleCount(), sale.getUnpackTotalCount()));
                    summary.setUnpackSaleWeight(subtract2(summary.getUnpackSaleWeight(), sale.getUnpackTotalWeight()));
                    summary.setSaleCount(subtract2(summary.getSaleCount(), sale.getTotalCount()));
                    summary.setSaleWeight(subtract2(summary.getSaleWeight(), sale.getTotalWeight()));
                    summary.setSaleMoney(subtract2(summary.getSaleMoney(), sale.getSaleMoney()));
                    summary.setRealMoney(subtract2(summary.getRealMoney(), sale.getRealMoney()));
                    summary.setSzMoney(subtract2(summary.getSzMoney(), sale.getSzTotalMoney()));
                    summary.setExtraMoney(subtract2(summary.getExtraMoney(), sale.getExtraTotalMoney()));
                    if(BillType.of(sale.getDocumentType()) == BillType.XS) {
                        summary.setSyCount(subtract2(summary.getSyCount(), sale.getProductBasketCount()));
                        summary.setSyMoney(subtract2(summary.getSyMoney(), sale.getProductBasketMoney()));
                        summary.setTyCount(add2(summary.getTyCount(), sale.getBackBasketCount()));
                        summary.setTyMoney(add2(summary.getTyMoney(), sale.getBackBasketMoney()));
                    } else {
                        summary.setTyCount(add2(summary.getTyCount(), sale.getProductBasketCount()));
                        summary.setTyMoney(add2(summary.getTyMoney(), sale.getProductBasketMoney()));
                    }
                }
                // Removing the row from dataList is enough, since groupList is rebuilt from it
                // below.
                dataList.remove(sale);
            }
        } else if(eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            Sale newSale = (Sale) msg.object;
            if(newSale == null) {
                return;
            }
            Sale sale = findSaleByCode(newSale.getSaleCode());
            if(sale == null) {
                return;
            }
            // 检测单据状态
            if(getIntOrDefault(newSale.getState(), 0) != OrderState.REJECTED.code()) {
                if(summary != null) {
                    BillType billType = BillType.of(sale.getDocumentType());
                    // The old money is taken from the row's real money, and the update below sets
                    // that to the new total money, so a later edit subtracts what this one added.
                    if(billType == BillType.SY) {
                        summary.setSyCount(sum(
                                summary.getSyCount(),
                                -1D * DecimalUtils.abs(sale.getTotalCount()),
                                DecimalUtils.abs(newSale.getTotalCount())
                        ));
                        summary.setSyMoney(sum(
                                summary.getSyMoney(),
                                -1D * DecimalUtils.abs(sale.getRealMoney()),
                                DecimalUtils.abs(newSale.getTotalMoney())
                        ));
                    } else if(billType == BillType.TY) {
                        summary.setTyCount(sum(
                                summary.getTyCount(),
                                -1D * DecimalUtils.abs(sale.getTotalCount()),
                                DecimalUtils.abs(newSale.getTotalCount())
                        ));
                        summary.setTyMoney(sum(
                                summary.getTyMoney(),
                                -1D * DecimalUtils.abs(sale.getRealMoney()),
                                DecimalUtils.abs(newSale.getTotalMoney())
                        ));
                    }
                }
                // 交换信息
                sale.setRealMoney(newSale.getTotalMoney());
                sale.setBasketItemList(newSale.getBasketItemList());
                ProductCopier.copy(sale, newSale);
            } else {
                if(summary != null) {
                    // A rejected basket document drops one record and its absolute count and money
                    // from the deposit or return totals.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    BillType billType = BillType.of(sale.getDocumentType());
                    if(billType == BillType.SY) {
                        summary.setSyCount(subtract2(summary.getSyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        summary.setSyMoney(subtract2(summary.getSyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    } else if(billType == BillType.TY) {
                        summary.setTyCount(subtract2(summary.getTyCount(), DecimalUtils.abs(sale.getTotalCount())));
                        summary.setTyMoney(subtract2(summary.getTyMoney(), DecimalUtils.abs(sale.getTotalMoney())));
                    }
                }
                dataList.remove(sale);
            }
        }
        else if(eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            Sale newSale = (Sale) msg.object;
            if(newSale == null) {
                return;
            }
            Sale sale = findSaleByCode(newSale.getSaleCode());
            if(sale == null) {
                return;
            }
            // 检测单据状态
            if(getIntOrDefault(newSale.getState(), 0) == OrderState.REJECTED.code()) {
                if(summary != null) {
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    summary.setQkMoney(subtract2(summary.getQkMoney(), sale.getRealMoney()));
                }
                dataList.remove(sale);
            }
        }

        // Shared tail for the three handled events: it rebuilds the grouped rows, recomputes the
        // grand total and redraws the summary. The total is real + deposit - return + spending +
        // extra + debt money, so 500 + 20 - 5 + 0 + 10 + 0 = 525.
        if(eventCode == BusEvent.EVENT_HANDLE_DOC || eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC || eventCode == BusEvent.EVENT_HANDLE_VIP_PAY_DOC) {
            listLoader.buildRows(groupList, dataList);
            summary.setTotalRealMoney(sum(
                    summary.getRealMoney(),
                    summary.getSyMoney(),
                    -1D * getDoubleOrDefault(summary.getTyMoney(), 0D),
                    summary.getSzMoney(),
                    summary.getExtraMoney(),
                    summary.getQkMoney()
            ));
            resetSummary();
        }
    }

    @OnFocusChange(R.id.searchEdit)
    @SuppressWarnings("unused")
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search field has focus, and the same flag picks the search
        // debounce delay.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    @SuppressWarnings("unused")
    public void onSearchEtTextChanged(Editable s) {
        // Cancelling the pending runnable first means that, while typing, only a keystroke
        // followed by a 500 ms pause triggers a reload.
        if(searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchKeyword = s.toString().trim();

        // The delay is 0 when the field lacks focus and 500 ms while it has focus.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500);
    }

    // Repeated clicks are filtered by the fast-click aspect woven in at build time
    @OnClick({ R.id.leftButton, R.id.bottomButton })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen employee's id becomes the filter and the button shows the employee's name
            // before the list reloads.
            case R.id.leftButton:
                EmployeePopup.show(this, binding.leftButton, employee -> {
                    employeeId = employee.getId();
                    binding.leftButton.setText(employee.getEmployeeName());
                    reload();
                });
                break;
            case R.id.bottomButton:
                // The selected view's hint text becomes the state code, and its id picks the type
                // set: doc_type_tv1 loads only XT and TY, and any other entry loads the full set.
                DocTypeNormalPopup.show(this, binding.rightButton, selected -> {
                    TextView tv = (TextView) selected;
                    docStateCode = tv.getHint().toString();
                    if(selected.getId() == R.id.doc_type_tv1) {
                        docTypeFilter = BillType.XT.name() + "," + BillType.TY.name();
                    } else {
                        docTypeFilter = BillType.XS.name() + "," + BillType.XT.name() + "," +
                                BillType.SY.name() + "," + BillType.TY.name() + "," + BillType.HYQK.name();
                    }
                    binding.rightButton.setText(tv.getText().toString());
                    reload();
                });
                break;
            // Reached through the summary's ellipsis listener rather than through the OnClick
            // binding.
            case R.id.stateText:
                DocStatPopup.show(this, summary, view);
                break;
        }
    }

    @Override
    public void onDataLoaded(List<MultiTypeItem> serverList) {
        // Recomputes the paging cursor from the updated dataList before the adapter redraws.
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle args) {
        EventBus.getDefault().register(this);

        // The presenter must be created before reload is called, because requestData uses it.
        listLoader = new SaleDocListPresenter(this, this);

        reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_doc;
    }
}
