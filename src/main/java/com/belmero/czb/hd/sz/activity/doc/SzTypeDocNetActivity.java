/*
 * Shows the SZ documents of one BillType that are tied to a single id and a start/end time range,
 * all taken from the launching intent, with paging and a count-and-amount summary. initData checks
 * the ID extra, fills the labels, builds SzItemListPresenter and starts the first load.
 * requestData then queries with type code "0", the current status code, no employee and no search
 * text. Item taps go through the same FastClickAspect check as in SzDocNetActivity, but
 * showDetailDialog does nothing here.
 */
package com.belmero.czb.hd.sz.activity.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySzTypeDocNetBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.sz.adapter.SzTypeDocNetAdapter;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.szorder.presenter.SzItemListPresenter;
import com.belmero.czb.hd.sz.view.SzItemListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class SzTypeDocNetActivity extends SimpleListDataActivity<SzDocument, SzTypeDocNetAdapter, ActivitySzTypeDocNetBinding>
        implements SzItemListView {
    /**
     * Descriptor built once in the static block and used by the join point that each onItemClicked
     * call creates.
     */
    private static JoinPoint.StaticPart detailJoinPointPart = null;
    private String documentId;
    private BillType documentType;
    private SzItemListPresenter presenter;
    private String statusCode = String.valueOf(OrderState.NORMAL.code());

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SzTypeDocNetActivity.java", SzTypeDocNetActivity.class);
        detailJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getDetailData", "com.belmero.czb.hd.sz.activity.doc.SzTypeDocNetActivity", "int", "position",
                "", "void"), 67);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sz_type_doc_net;
    }

    /**
     * Keeps the created timestamp of the last loaded document as text, or null for an empty list.
     * requestData sends it to queryOrders after endDate.
     */
    @Override
    protected void initLoadingDialog() {
        if (dataList.isEmpty()) {
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SzTypeDocNetAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // documentId fills the slot that SzDocNetActivity leaves null, and here the search-text
        // slot is null instead.
        presenter.queryOrders(
                "0",
                statusCode, null,
                documentType.name(), startDate, endDate, errorMessage, String.valueOf(documentId), null,
                pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.noteText.setText("单数: " + summary.getRecordCount());
        binding.totalText.setText("金额: " + DecimalUtils.formatAbs(summary.getTotalMoney(), true));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));
        binding.statusText.setText(documentType.getShoreDesc() + "明细");

        documentId = getIntent().getStringExtra("ID");
        // A missing or empty ID shows the data error dialog and returns before the dates,
        // presenter or first load are set up, so presenter stays null.
        if (TextUtils.isEmpty(documentId)) {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        // The time range is kept as the raw extras for queryOrders, and only the labels show the
        // form formatted by DateUtils.
        startDate = getIntent().getStringExtra("START_TIME");
        endDate = getIntent().getStringExtra("END_TIME");
        binding.countText.setText(DateUtils.formatDate(startDate));
        binding.amountText.setText(DateUtils.formatDate(endDate));

        presenter = new SzItemListPresenter(this, this);
        reload();
    }

    @Override
    protected void onItemClicked(int position) {
        // The join point carries only the boxed position, so no View is found and isFastClick is
        // asked about null.
        JoinPoint joinPoint = Factory.makeJP(detailJoinPointPart, this, this, Conversions.intObject(position));
        showDetailDialogAround(this, position, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 在参数中查找被点击的 View，快速重复点击时不执行
    private static final void showDetailDialogAround(SzTypeDocNetActivity activity, int position, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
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
            showDetailDialog(activity, position, proceedingJoinPoint);
        }
    }

    private static final void showDetailDialog(SzTypeDocNetActivity activity, int position, JoinPoint joinPoint) {
        // 此页面点击条目不做处理
    }
}
