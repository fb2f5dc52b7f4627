/*
 * Lists supplier deposit or return basket documents for one document type as grouped multi-type
 * rows, with a running summary of count, quantity and money. Loading is cursor-based: after each
 * load, initLoadingDialog stores the id and created timestamp of the last row in lastId and
 * errorMessage. requestData then sends these to BasketListPresenter with the type filter, date
 * range and search keyword. Typed search is debounced through searchRunnable on the handler, while
 * the keyboard search action reloads at once. EventBus messages about a handled document patch the
 * matching row and the summary in place, then rebuild the grouped rows.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.adapter.SupplyBasketDocAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.BasketDocTypePopup;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityBasketDocBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.presenter2.BasketListPresenter;
import com.belmero.czb.hd.basket.view.SupplyListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筐单据明细
 * <p>
 */

public class SupplyBasketDocActivity extends SimpleListDataActivity<SupplyOrder, SupplyBasketDocAdapter, ActivityBasketDocBinding> implements SupplyListView {

    private BillType documentType;
    private boolean isDeposit;  // 是否是押筐
    private BasketListPresenter presenter;
    /**
     * The type filter sent with each query. It starts at "1" and later takes the hint text of the
     * option picked in the type popup. onItemClicked parses it as an int, so it must stay numeric.
     */
    private String typeFilter = "1";
    private String searchKeyword;
    /** Id of the last loaded basket document: the paging cursor of the next request. */
    private String lastId;

    /**
     * The debounce target for typed search: it goes back to the first page and reloads with the
     * current searchKeyword.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        reload();
    };

    /**
     * Returns the first loaded document whose basket code equals code, or null when the list is
     * null, empty or has no match. TextUtils.equals treats two nulls as equal.
     */
    private SupplyOrder findBasketByCode(String code) {

        if (dataList != null && !dataList.isEmpty()) {
            for (SupplyOrder basketDoc : dataList) {
                if (TextUtils.equals(basketDoc.getBasketCode(), code)) {
                    return basketDoc;
                }
            }
        }

        return null;
    }

    @Override
    protected void initLoadingDialog() {

        // An empty list clears both cursor values, so the next query starts from the beginning
        // rather than after a stale row.
        if (dataList.isEmpty()) {
            lastId = null;
            errorMessage = null;
        } else {

            // The last row becomes the cursor: its id, and its created timestamp as a string kept
            // in the inherited errorMessage field. getCreatedTimestamp must not return null here,
            // or toString throws.
            SupplyOrder lastBasket = dataList.get(dataList.size() - 1);
            lastId = lastBasket.getId();
            errorMessage = lastBasket.getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SupplyBasketDocAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // lastId and errorMessage are the cursor from initLoadingDialog, not pageIndex, and both
        // are null while no rows are loaded.
        presenter.queryBaskets(lastId, typeFilter, startDate, endDate, errorMessage, searchKeyword, isDeposit, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {

        binding.recordCountTv.setText("单数: " + summary.getRecordCount());
        // isDeposit picks the deposit (Sy) or return (Ty) totals from the same summary object.
        binding.countTv.setText("数量: " + DecimalUtils.formatPlain(isDeposit ? summary.getSyCount() : summary.getTyCount()));
        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(isDeposit ? summary.getSyMoney() : summary.getTyMoney()));
    }

    @Override
    public void showItems(List<MultiTypeItem> items) {

        // The cursor is refreshed from dataList before the rows are redrawn, so the next page
        // request follows the last row now shown.
        initLoadingDialog();

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void init() {
        super.init();

        binding.searchEt.setHint("输入供商名称/编号/拼音");
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                // The search key runs the query at once with the trimmed text. Returning true
                // consumes the action, and other actions fall through to the default handling.
                searchKeyword = binding.searchEt.getText().toString().trim();
                reload();
                return true;
            }

            return false;
        });
    }

    @Override
    protected void onItemClicked(int position) {

        // Positions index groupList, the grouped rows, not dataList.
        MultiTypeItem item = groupList.get(position);

        String id = null;
        String supplyId = null;
        BillType billType = BillType.NONE;

        // A row holds either a whole document or a single basket item. For any other data, id
        // stays null and billType stays NONE, which leads to the dialog branch.
        Object data = item.getData();
        if (data instanceof SupplyOrder) {

            SupplyOrder basketDoc = (SupplyOrder) data;
            id = basketDoc.getId();
            supplyId = basketDoc.getSupplyId();
            billType = BillType.of(basketDoc.getDocumentType());
        } else if (data instanceof BasketItem) {

            BasketItem basketItem = (BasketItem) data;
            id = basketItem.getBasketId();
            supplyId = basketItem.getSupplyId();
            billType = BillType.of(basketItem.getDocumentType());
        }

        boolean isDoc = false;
        // Only JHSY and JTTY open the full document screen, keyed by supplier id. Every other
        // type, including NONE, opens the basket detail dialog keyed by document or basket id.
        if (billType == BillType.JHSY || billType == BillType.JTTY) {
            isDoc = true;
        }

        if (isDoc) {

            // The STATE extra is the parsed typeFilter, so a non-numeric filter would throw
            // NumberFormatException here.
            ActivityNavigator.start(this, SupplyDocNetDetailActivity.class,
                    new String[] { "ID", "IS_SHOW_ANTI", "STATE" },
                    new Object[] { supplyId, false, Integer.parseInt(this.typeFilter) },
                    false);
        } else {

            DialogUtils.showDialog(this, SupplyBasketDocDetailDialogFragment.newInstance(id, Integer.parseInt(typeFilter)));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Without that pairing, events reach a
        // destroyed screen.
        EventBus.getDefault().register(this);

        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.titleTv.setText(documentType.getShoreDesc() + "明细");

        // Deposit here means GSSY, and both the summary and the header labels follow this flag.
        isDeposit = BillType.GSSY == documentType;
        if (isDeposit) {
            binding.headerBinding.nameTv.setText("押筐名称");
        } else {
            binding.headerBinding.nameTv.setText("退筐名称");
        }

        // The presenter is created before reload because requestData calls it.
        presenter = new BasketListPresenter(this, this);

        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnFocusChange(R.id.searchEditText)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search field has focus and comes back when the field loses
        // focus.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        // Removing the pending search first means only the last edit within 500 ms runs a query.
        // For example, typing a and then b 200 ms apart cancels the first post, and one reload
        // runs 500 ms after b.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }

        searchKeyword = editable.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {

        if (msg.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {   // 处理押退筐交易

            // The handled document is matched to a loaded row by basket code. A null payload or no
            // match leaves everything unchanged.
            SupplyOrder handledBasketDoc = (SupplyOrder) msg.object;

            if (handledBasketDoc == null) {
                return;
            }

            SupplyOrder originalBasketDoc = findBasketByCode(handledBasketDoc.getBasketCode());
            if (originalBasketDoc == null) {
                return;
            }

            // A missing state counts as 0 before it is compared with the rejected code.
            Integer state = NullableValues.getIntOrDefault(handledBasketDoc.getState(), 0);
            if (state == OrderState.REJECTED.code()) {   // 如果是审核拒绝，就删掉此票据

                // 改变汇总值
                boolean changeSummary = summary != null;
                if (changeSummary) {
                    // Rejection drops the row. The record count goes down by one, and the handled
                    // document's absolute quantity and money are subtracted. For example, a
                    // SyCount of 50 with a handled quantity of -10 becomes 50 - 10 = 40.
                    summary.setRecordCount(summary.getRecordCount() - 1);

                    // The totals to change are chosen by the listed row's type. Only GSSY and GSTY
                    // rows move the quantity and money totals; any other type changes only the
                    // record count.
                    BillType type = BillType.of(originalBasketDoc.getDocumentType());
                    if (type == BillType.GSSY) {   // 押筐

                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(handledBasketDoc.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(handledBasketDoc.getTotalMoney())));
                    } else if (type == BillType.GSTY) {   // 退筐

                        summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(handledBasketDoc.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(handledBasketDoc.getTotalMoney())));
                    }
                }

                if (changeSummary) {
                    resetSummary();
                }

                // The row is removed after the summary update, which still reads its type.
                dataList.remove(originalBasketDoc);
            } else {

                // 改变汇总值
                boolean changeSummary = summary != null;
                if (changeSummary) {

                    BillType type = BillType.of(originalBasketDoc.getDocumentType());
                    if (type == BillType.GSSY) {   // 押筐

                        // Any non-rejected result swaps the row's old contribution for the new
                        // one: total = total - |old| + |new|. With a SyCount of 50, an old value
                        // of 10 and a new value of 12, it becomes 52. The record count stays the
                        // same.
                        summary.setSyCount(DecimalUtils.sum(summary.getSyCount(), -DecimalUtils.abs(originalBasketDoc.getTotalCount()), DecimalUtils.abs(handledBasketDoc.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.sum(summary.getSyMoney(), -DecimalUtils.abs(originalBasketDoc.getTotalMoney()), DecimalUtils.abs(handledBasketDoc.getTotalMoney())));
                    } else if (type == BillType.GSTY) {   // 退筐

                        summary.setTyCount(DecimalUtils.sum(summary.getTyCount(), -DecimalUtils.abs(originalBasketDoc.getTotalCount()), DecimalUtils.abs(handledBasketDoc.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.sum(summary.getTyMoney(), -DecimalUtils.abs(originalBasketDoc.getTotalMoney()), DecimalUtils.abs(handledBasketDoc.getTotalMoney())));
                    }
                }

                if (changeSummary) {
                    resetSummary();
                }

                // The row stays the same object in dataList and takes the handled document's
                // basket item list.
                originalBasketDoc.setBasketItemList(handledBasketDoc.getBasketItemList());

                ProductCopier.copy(originalBasketDoc, handledBasketDoc);
            }

            // Both branches rebuild the grouped rows from dataList, so the removal or update shows
            // on screen.
            presenter.fillBasketList(groupList, dataList);
        }
    }

    @OnClick({ R.id.tv_basket_doc_type, R.id.tv_doc_type })
    public void onViewClicked(View view) {

        // 忽略快速重复点击
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }

        switch (view.getId()) {

            case R.id.tv_basket_doc_type:

                // Opens the summary screen for the same document type.
                ActivityNavigator.start(this, SupplyBasketSummaryActivity.class,
                        new String[] { "DOCUMENT_TYPE" },
                        new Object[] { documentType.name() },
                        false);
                break;

            case R.id.tv_doc_type:

                // Each option is a TextView whose hint holds the filter code and whose text is the
                // label. Picking one shows the label and reloads with the new filter.
                BasketDocTypePopup.show(this, binding.docTypeTv, view1 -> {
                    TextView txt = (TextView) view1;
                    this.typeFilter = txt.getHint().toString();
                    binding.docTypeTv.setText(txt.getText().toString());

                    reload();
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basket_doc;
    }
}
