/*
 * Shows a supplier's document history as a paged list with a summary bar, and keeps both in step
 * with documents edited or rejected elsewhere. initData registers on the EventBus, reads the
 * document id from the intent and triggers the first load. requestData passes the state and type
 * filters plus a cursor taken from the last loaded record. onEventMessage moves the summary totals
 * by the difference between the stored and incoming copy of a document, or removes a rejected one,
 * then regroups the rows and redraws the summary. Item and filter clicks pass a FastClickAspect
 * check before opening a detail screen, a dialog or a popup.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocStatPopup;
import com.belmero.czb.hd.common.popup.DocTypeNormalPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplierHistoryDocBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.mvp.presenter.SupplyListPresenter;
import com.belmero.czb.hd.mvp.view.SupplierSelectView;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.adapter.doc.SupplyDocNetAdapter;
import com.belmero.czb.hd.supply.fragment.SupplyBasketDocDetailDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.TextEllipsisUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.belmero.czb.hd.util.NullableValues.getDoubleOrDefault;
import static com.belmero.czb.hd.util.NullableValues.doubleValueOrZero;
import static com.belmero.czb.hd.util.NullableValues.getIntOrDefault;

/**
 * 供应商的历史单据列表。
 */
public class SupplierHistoryDocActivity extends SimpleListDataActivity<SupplyOrder, SupplyDocNetAdapter, ActivitySupplierHistoryDocBinding> implements SupplierSelectView {
    /**
     * State filter sent with every load. It starts as "1" and is replaced by the hint text of the
     * option chosen in onDocTypeSelected. Item clicks parse it with Integer.parseInt, so it has to
     * hold an integer.
     */
    private String stateCode = "1";
    /**
     * Comma-separated BillType names sent as the type filter. The default covers JH, JT, GSSY and
     * GSTY, and onDocTypeSelected can narrow it to JT and GSTY.
     */
    private String docTypeCodes = BillType.JH.name() + "," + BillType.JT.name()
                                                    + "," + BillType.GSSY.name() + "," + BillType.GSTY.name();
    /**
     * Read from the "ID" intent extra in initData and passed unchanged to every load; it is null
     * when the extra is absent.
     */
    private String docId;
    private SupplyListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_history_doc;
    }

    @Override
    protected void initLoadingDialog() {
        // Sets the paging cursor that requestData sends in the errorMessage slot. It is null when
        // nothing is loaded yet; otherwise it is the string form of the last record's created
        // timestamp.
        if (dataList.isEmpty())
            errorMessage = null;
        else
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
    }



    @Override
    protected void setupViews() {
        // The adapter renders groupList, the rows the presenter builds from dataList, so changes
        // to dataList appear only after fillSupplyItems regroups them.
        bindAdapter(new SupplyDocNetAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // pendingRefresh and loadingMore come from the base class and are passed through unchanged
        // alongside the filters and cursor.
        presenter.loadSupplies(startDate, endDate, errorMessage, stateCode, docTypeCodes, docId, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        boolean syFlag, tyFlag;

        // A Sy or Ty pair is shown only if its count or its money is non-zero, with null counted
        // as 0. If neither pair is shown, the grand total is left out too.
        syFlag = getDoubleOrDefault(summary.getSyCount(), 0D) != 0 || getDoubleOrDefault(summary.getSyMoney(), 0D) != 0;
        tyFlag = getDoubleOrDefault(summary.getTyCount(), 0D) != 0 || getDoubleOrDefault(summary.getTyMoney(), 0D) != 0;

        // Hidden parts are passed as empty strings. The Ty money is negated for display, so a Ty
        // money of 12.5 shows as -12.5.
        binding.summaryTv.setText(TextEllipsisUtils.joinWithSpaces(
                "单数: " + summary.getRecordCount(),
                "件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()),
                "重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()),
                "金额: " + DecimalUtils.formatNumber(summary.getRealMoney()),
                "抹零: " + DecimalUtils.formatNumber(summary.getMlMoney()),
                syFlag? "押筐: " + DecimalUtils.formatPlain(summary.getSyCount()) : "",
                syFlag? "金额: " + DecimalUtils.formatNumber(summary.getSyMoney()) : "",
                tyFlag? "退筐: " + DecimalUtils.formatPlain(summary.getTyCount()) : "",
                tyFlag? "金额: " + DecimalUtils.formatNumber(-doubleValueOrZero(summary.getTyMoney())) : "",
                syFlag || tyFlag ? "总金额: " + DecimalUtils.formatNumber(summary.getTotalRealMoney()) : ""
        ));
        // Re-attached after every text change so that tapping the ellipsis on summaryTv reaches
        // onViewClicked.
        TextEllipsisUtils.setEllipsisClickListener(this::onViewClicked, new TextView[] {binding.summaryTv});
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the first load so edit events are received while the list exists;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        docId = getIntent().getStringExtra("ID");
        // The presenter must exist before reload, because requestData calls it.
        presenter = new SupplyListPresenter(this, this);
        reload();
    }

    @Override
    public void showSupplierSearch(List<MultiTypeItem> list) {
        // Recomputes the cursor from the now-updated dataList and then redraws the rows; the list
        // argument is not read.
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onItemClicked(final int position) {
        // Wraps the boxed position in an AspectJ join point and hands it to onItemClickedAdvice,
        // which decides whether onItemClickedBody runs.
        JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, Conversions.intObject(position));
        onItemClickedAdvice(this, position, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Linear search of dataList by supply code, ignoring case. Returns the first match, or null
     * when the list is null, empty or has no match.
     */
    private SupplyOrder findSupplyByCode(String code) {
        if (dataList == null || dataList.isEmpty())
            return null;
        for (SupplyOrder supply : dataList) {
            if (supply.getSupplyCode().equalsIgnoreCase(code))
                return supply;
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        // Only the two document events change state; any other event code skips both branches and
        // the final refresh.
        if (event.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            SupplyOrder newSupply = (SupplyOrder) event.object;
            if (newSupply == null)
                return;
            // Documents that are not in the loaded list are ignored, so the totals only change for
            // records that were counted on load.
            SupplyOrder oldSupply = findSupplyByCode(newSupply.getSupplyCode());
            if (oldSupply == null)
                return;
            // Any state other than REJECTED, including a null state read as 0, counts as an
            // update. The totals move by the old-to-new difference and the stored record takes the
            // new data.
            if (getIntOrDefault(newSupply.getState(), 0) != OrderState.REJECTED.code()) {
                /*
                 ** 统计供应商供货单新的数据，主要是处理供货和空框两部分（金额和数量）
                 */
                switch (BillType.of(oldSupply.getDocumentType())) {
                    case JH:
                    case JT:
                        // Each total becomes total − old + new, with a null old value read as 0.
                        // For example, a supply count of 100 with this document going from 10 to
                        // 15 items gives 100 − 10 + 15 = 105.
                        summary.setSupplyCount(DecimalUtils.sum(new Double[] {summary.getSupplyCount(),
                                -getDoubleOrDefault(oldSupply.getTotalCount(), 0D), newSupply.getTotalCount()}));
                        summary.setSupplyWeight(DecimalUtils.sum(new Double[] {summary.getSupplyWeight(),
                                -getDoubleOrDefault(oldSupply.getTotalWeight(), 0D), newSupply.getTotalWeight()}));
                        summary.setSupplyMoney(DecimalUtils.sum(new Double[] {summary.getSupplyMoney(),
                                -getDoubleOrDefault(oldSupply.getTotalMoney(), 0D), newSupply.getTotalMoney()}));
                        summary.setRealMoney(DecimalUtils.sum(new Double[] {summary.getRealMoney(),
                                -getDoubleOrDefault(oldSupply.getRealMoney(), 0D), newSupply.getRealMoney()}));
                        summary.setMlMoney(DecimalUtils.sum(new Double[] {summary.getMlMoney(),
                                -getDoubleOrDefault(oldSupply.getMlMoney(), 0D), newSupply.getMlMoney()}));
                        // For JH, the Sy pair moves by the new product-basket values minus the old
                        // ones. The Ty pair moves the other way: the old back-basket value is
                        // added and the new one subtracted.
                        if (BillType.of(oldSupply.getDocumentType()) == BillType.JH) {
                            summary.setSyCount(DecimalUtils.sum(new Double[] {summary.getSyCount(),
                                    -getDoubleOrDefault(oldSupply.getProductBasketCount(), 0D), newSupply.getProductBasketCount()}));
                            summary.setSyMoney(DecimalUtils.sum(new Double[] {summary.getSyMoney(),
                                    -getDoubleOrDefault(oldSupply.getProductBasketMoney(), 0D), newSupply.getProductBasketMoney()}));
                            summary.setTyCount(DecimalUtils.sum(new Double[] {summary.getTyCount(), oldSupply.getBackBasketCount(),
                                    -getDoubleOrDefault(newSupply.getBackBasketCount(), 0D)}));
                            summary.setTyMoney(DecimalUtils.sum(new Double[] {summary.getTyMoney(), oldSupply.getBackBasketMoney(),
                                    -getDoubleOrDefault(newSupply.getBackBasketMoney(), 0D)}));
                        } else {
                            // For JT, the product-basket values feed the Ty pair instead, again
                            // adding the old value and subtracting the new one.
                            summary.setTyCount(DecimalUtils.sum(new Double[] {summary.getTyCount(), oldSupply.getProductBasketCount(),
                                    -getDoubleOrDefault(newSupply.getProductBasketCount(), 0D)}));
                            summary.setTyMoney(DecimalUtils.sum(new Double[] {summary.getTyMoney(), oldSupply.getProductBasketMoney(),
                                    -getDoubleOrDefault(newSupply.getProductBasketMoney(), 0D)}));
                        }
                        break;
                    case GSSY:
                        // GSSY and GSTY documents use absolute values, so a document stored with
                        // negative amounts still counts as a positive quantity in the totals.
                        summary.setSyCount(DecimalUtils.sum(new Double[] {summary.getSyCount(), -DecimalUtils.abs(oldSupply.getTotalCount()), DecimalUtils.abs(newSupply.getTotalCount())}));
                        summary.setSyMoney(DecimalUtils.sum(new Double[] {summary.getSyMoney(), -DecimalUtils.abs(oldSupply.getRealMoney()), DecimalUtils.abs(newSupply.getTotalMoney())}));
                        break;
                    case GSTY:
                        summary.setTyCount(DecimalUtils.sum(new Double[] {summary.getTyCount(), -DecimalUtils.abs(oldSupply.getTotalCount()), DecimalUtils.abs(newSupply.getTotalCount())}));
                        summary.setTyMoney(DecimalUtils.sum(new Double[] {summary.getTyMoney(), -DecimalUtils.abs(oldSupply.getRealMoney()), DecimalUtils.abs(newSupply.getTotalMoney())}));
                        break;
                }
                // The stored record object is updated in place rather than replaced, so it keeps
                // its position in dataList and later lookups by code still find it.
                oldSupply.setProductList(newSupply.getProductList());
                oldSupply.setBasketItemList(newSupply.getBasketItemList());
                ProductCopier.copy(oldSupply, newSupply);
            } else {
                /*
                 ** 审核未通过的单据从本地数据中删除，不再显示
                 */
                if (summary != null) {
                    // A rejected document leaves the list, so the record count drops by one and
                    // its own amounts are taken back out of the totals.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    switch (BillType.of(oldSupply.getDocumentType())) {
                        case JH:
                        case JT:
                            summary.setSupplyCount(DecimalUtils.subtract2(summary.getSupplyCount(), oldSupply.getTotalCount()));
                            summary.setSupplyWeight(DecimalUtils.subtract2(summary.getSupplyWeight(), oldSupply.getTotalWeight()));
                            summary.setSupplyMoney(DecimalUtils.subtract2(summary.getSupplyMoney(), oldSupply.getTotalMoney()));
                            summary.setRealMoney(DecimalUtils.subtract2(summary.getRealMoney(), oldSupply.getRealMoney()));
                            summary.setMlMoney(DecimalUtils.subtract2(summary.getMlMoney(), oldSupply.getMlMoney()));
                            if (BillType.of(oldSupply.getDocumentType()) == BillType.JH) {
                                summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), oldSupply.getProductBasketCount()));
                                summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), oldSupply.getProductBasketMoney()));
                                // As in the update branch, the back-basket values of a JH document
                                // run opposite to the Sy pair: removing the document adds them
                                // back to the Ty totals.
                                summary.setTyCount(DecimalUtils.add2(summary.getTyCount(), oldSupply.getBackBasketCount()));
                                summary.setTyMoney(DecimalUtils.add2(summary.getTyMoney(), oldSupply.getBackBasketMoney()));
                            } else {
                                summary.setTyCount(DecimalUtils.add2(summary.getTyCount(), oldSupply.getProductBasketCount()));
                                summary.setTyMoney(DecimalUtils.add2(summary.getTyMoney(), oldSupply.getProductBasketMoney()));
                            }
                            break;
                        case GSSY:
                            summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(oldSupply.getTotalCount())));
                            summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(oldSupply.getTotalMoney())));
                            break;
                        case GSTY:
                            summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(oldSupply.getTotalCount())));
                            summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(oldSupply.getTotalMoney())));
                            break;
                    }
                }
                // Removing the record from dataList alone does not change the rows on screen; the
                // regrouping after both branches rebuilds groupList.
                dataList.remove(oldSupply);
            }
        } else if (event.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            SupplyOrder newBasketDoc = (SupplyOrder) event.object;
            if (newBasketDoc == null)
                return;
            SupplyOrder oldBasketDoc = findSupplyByCode(newBasketDoc.getSupplyCode());
            if (oldBasketDoc == null)
                return;
            // Only GSSY and GSTY documents change the summary here. A basket event for any other
            // type updates the stored record but leaves the totals alone.
            if (getIntOrDefault(newBasketDoc.getState(), 0) != OrderState.REJECTED.code()) {
                if (summary != null) {
                    BillType billType = BillType.of(oldBasketDoc.getDocumentType());
                    if (billType == BillType.GSSY) {
                        summary.setSyCount(DecimalUtils.sum(new Double[] {summary.getSyCount(), -DecimalUtils.abs(oldBasketDoc.getTotalCount()), DecimalUtils.abs(newBasketDoc.getTotalCount())}));
                        summary.setSyMoney(DecimalUtils.sum(new Double[] {summary.getSyMoney(), -DecimalUtils.abs(oldBasketDoc.getRealMoney()), DecimalUtils.abs(newBasketDoc.getTotalMoney())}));
                    } else if (billType == BillType.GSTY) {
                        summary.setTyCount(DecimalUtils.sum(new Double[] {summary.getTyCount(), -DecimalUtils.abs(oldBasketDoc.getTotalCount()), DecimalUtils.abs(newBasketDoc.getTotalCount())}));
                        summary.setTyMoney(DecimalUtils.sum(new Double[] {summary.getTyMoney(), -DecimalUtils.abs(oldBasketDoc.getRealMoney()), DecimalUtils.abs(newBasketDoc.getTotalMoney())}));
                    }
                }
                // realMoney takes the new totalMoney, so a later edit of the same document
                // subtracts exactly this amount as its old value.
                oldBasketDoc.setRealMoney(newBasketDoc.getTotalMoney());
                oldBasketDoc.setBasketItemList(newBasketDoc.getBasketItemList());
                ProductCopier.copy(oldBasketDoc, newBasketDoc);
            } else {
                /*
                 ** 审核未通过的单据从本地数据中删除，不再显示
                 */
                if (summary != null) {
                    // The record count drops and the basket totals lose this document's absolute
                    // amounts before the record is removed.
                    summary.setRecordCount(summary.getRecordCount() - 1);
                    BillType billType = BillType.of(oldBasketDoc.getDocumentType());
                    if (billType == BillType.GSSY) {
                        summary.setSyCount(DecimalUtils.subtract2(summary.getSyCount(), DecimalUtils.abs(oldBasketDoc.getTotalCount())));
                        summary.setSyMoney(DecimalUtils.subtract2(summary.getSyMoney(), DecimalUtils.abs(oldBasketDoc.getTotalMoney())));
                    } else if (billType == BillType.GSTY) {
                        summary.setTyCount(DecimalUtils.subtract2(summary.getTyCount(), DecimalUtils.abs(oldBasketDoc.getTotalCount())));
                        summary.setTyMoney(DecimalUtils.subtract2(summary.getTyMoney(), DecimalUtils.abs(oldBasketDoc.getTotalMoney())));
                    }
                }
                dataList.remove(oldBasketDoc);
            }
        }
        // Both handled events end by rebuilding groupList from dataList, recomputing the grand
        // total as realMoney + Sy money − Ty money, and redrawing the summary. For example, 500 +
        // 30 − 10 gives 520, with a null Ty money read as 0.
        if (event.eventCode == BusEvent.EVENT_HANDLE_SUPPLY_DOC || event.eventCode == BusEvent.EVENT_HANDLE_BASKET_DOC) {
            presenter.fillSupplyItems(groupList, dataList);
            summary.setTotalRealMoney(DecimalUtils.sum(new Double[] {summary.getRealMoney(), summary.getSyMoney(), -getDoubleOrDefault(summary.getTyMoney(), 0D)}));
            resetSummary();
        }
    }

    /**
     * Static descriptions of the two intercepted methods. The static initializer builds them once,
     * and every click reuses them.
     */
    private static JoinPoint.StaticPart itemClickStaticPart, viewClickStaticPart;

    private static void initJoinPoints() {
        Factory factory = new Factory("SupplierHistoryDocActivity.java", SupplierHistoryDocActivity.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.supplier.activity.doc.SupplierHistoryDocActivity", "int", "position", "", "void"), 98);
        viewClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supplier.activity.doc.SupplierHistoryDocActivity", "android.view.View", "view", "", "void"), 248);
    }

    static {
        initJoinPoints();
    }

    @OnClick(R.id.tv_doc_type)
    public void onViewClicked(View view) {
        // The clicked view is the only argument of this join point, so onViewClickedAdvice can
        // hand it to the fast-click check.
        JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the item click only when the aspect does not treat it as a repeated click.
    private static final void onItemClickedAdvice(SupplierHistoryDocActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Uses the first View among the join point's arguments as the key for the fast-click
        // check, or null if there is none. An item click carries only the boxed position, so null
        // is passed here.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View view;
        while (true) {
            if (index >= length) {
                view = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            index++;
        }
        // The body runs only when isFastClick returns false; a suppressed click has no other
        // effect.
        if (!aspect.isFastClick(view)) {
            onItemClickedBody(activity, position, proceedingJoinPoint);
        }
    }

    // Runs the view click only when the aspect does not treat it as a repeated click.
    private static final void onViewClickedAdvice(SupplierHistoryDocActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Same argument scan as for item clicks; here the view is the single argument, so it is
        // found at index 0.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        View clickedView;
        while (true) {
            if (index >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[index];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            index++;
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onItemClickedBody(SupplierHistoryDocActivity activity, int position, JoinPoint joinPoint) {
        // Positions outside groupList and rows whose data is not a DocumentRecord are ignored, as
        // are records without a supply.
        if (position < 0 || position >= activity.groupList.size())
            return;
        MultiTypeItem item = activity.groupList.get(position);
        if (!(item.getData() instanceof DocumentRecord))
            return;
        SupplyOrder supply = ((DocumentRecord) item.getData()).getSupply();
        if (supply == null)
            return;
        // JH, JT and their JHFJ and JTFJ variants open the detail activity. The four basket types
        // open a dialog fragment instead. Any other type does nothing.
        switch (BillType.of(supply.getDocumentType())) {
            case JH:
            case JT:
            case JHFJ:
            case JTFJ:
                ActivityNavigator.start(activity, SupplyDocNetDetailActivity.class, new String[] {
                        "ID", "SKIP_MODE", "STATE"
                }, new Object[] {
                        supply.getId(), StockDetailTarget.HISTORY_TO_DETAIL.ordinal(),  Integer.parseInt(activity.stateCode)
                }, false);
                break;
            case GSSY:
            case GSSYFJ:
            case GSTY:
            case GSTYFJ:
                // The dialog gets the document id and the parsed state code, the same values the
                // detail activity receives.
                DialogUtils.showDialog(activity, SupplyBasketDocDetailDialogFragment.newInstance(supply.getId(), Integer.parseInt(activity.stateCode)));
                break;
        }
    }

    private static final void onViewClickedBody(SupplierHistoryDocActivity activity, View view, JoinPoint joinPoint) {
        // tv_doc_type opens the type-filter popup anchored on docTypeTv, and bottom_left_view
        // opens the statistics popup for the current summary. Any other id is ignored.
        int id = view.getId();
        if (id != R.id.tv_doc_type) {
            if (id == R.id.bottom_left_view) {
                DocStatPopup.show(activity, activity.summary, view, true, true);
            }
        } else {
            DocTypeNormalPopup.show(activity, activity.binding.docTypeTv, v -> activity.onDocTypeSelected(v));
        }
    }

    public void onDocTypeSelected(View view) {
        TextView textView = (TextView) view;
        // The chosen option's hint becomes the new state code. Each option view's hint must
        // therefore parse as an integer for later item clicks to work.
        stateCode = textView.getHint().toString();
        // doc_type_tv1 narrows the type filter to JT and GSTY; any other option restores all four
        // types.
        if (view.getId() == R.id.doc_type_tv1) {
            docTypeCodes = BillType.JT.name() + "," + BillType.GSTY.name();
        } else {
            docTypeCodes = BillType.JH.name() + "," + BillType.JT.name() + ","
                    + BillType.GSSY.name() + "," + BillType.GSTY.name();
        }
        binding.docTypeTv.setText(textView.getText().toString());
        // reload starts a fresh load with the new state and type filters; the label is updated
        // before it.
        reload();
    }

}
