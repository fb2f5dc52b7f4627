/*
 * Shows one sales distribution document passed in by the launching screen, and lets the user
 * reprint it, void it or open it for revision. initData reads the Sale, creates the presenter and
 * fills the header lines and product rows through showDoc. Voiding asks for confirmation, then
 * calls RejectSalePresenter.rejectSale, and the presenter answers through the DocDetailCallback
 * method onDocumentReversed. That callback queues an ANTI print, posts EVENT_HANDLE_DOC on the
 * EventBus and closes the screen. Voiding and editing each need one of two permissions before
 * anything happens.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.databinding.ActivitySalePhKdDetailBinding;
import com.belmero.czb.hd.sale.presenter.RejectSalePresenter;
import com.belmero.czb.hd.sale.view.DocDetailCallback;
import com.belmero.czb.hd.sale.adapter.ph.SalePhKdDetailAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 销售配货开单单据详情
 */

public class SalePhKdDetailActivity extends BaseActivity<ActivitySalePhKdDetailBinding> implements DocDetailCallback {

    /**
     * Document read from the "DATA" extra; it is assigned only in initData, and every button
     * handler reads it.
     */
    private Sale saleDoc;

    /**
     * Rows behind the recycler view; showDoc clears and refills this same list rather than
     * creating a new one.
     */
    private List<SaleDetailInfo> productList = new ArrayList<>();

    private SalePhKdDetailAdapter adapter;

    private RejectSalePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_kd_detail;
    }

    @Override
    protected void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The caller must put a Serializable Sale under "DATA"; a missing extra yields null.
        saleDoc = (Sale) getIntent().getSerializableExtra("DATA");

        if (saleDoc == null) {
            // With no document, the error dialog is shown and neither the presenter nor the views
            // are set up.
            AppHelper.showDataErrorDialog(this);
            return;
        }


        presenter = new RejectSalePresenter(this, this);

        showDoc(saleDoc);
    }

    private void showDoc(Sale doc) {
        // The header is the creation time in ALL_TIME_SPLASH format, two spaces, then the sale
        // code.
        binding.tvDocInfo.setText(DateUtils.format(doc.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH) +
                "  " + doc.getSaleCode());
        binding.tvVipEmployee.setText("客户: " + doc.getVipName() + "  职员: " + doc.getEmployeeName());
        // 件数
        StringBuilder countStrBuilder = new StringBuilder();
        // The count part appears only when the packed or unpacked total is nonzero, with null read
        // as 0; the unpacked count follows in parentheses only when it is nonzero itself.
        if (NullableValues.getDoubleOrDefault(doc.getTotalCount(), 0d) != 0 ||
                NullableValues.getDoubleOrDefault(doc.getUnpackTotalCount(), 0d) != 0) {
            countStrBuilder.append("件数: ");
            countStrBuilder.append(DecimalUtils.formatText(doc.getTotalCount(), true));
            if (NullableValues.getDoubleOrDefault(doc.getUnpackTotalCount(), 0d) != 0) {
                countStrBuilder.append("(")
                        .append(DecimalUtils.formatText(doc.getUnpackTotalCount(), true))
                        .append(")");
            }
        }
        // 重量
        if (NullableValues.getDoubleOrDefault(doc.getTotalWeight(), 0d) != 0 ||
                NullableValues.getDoubleOrDefault(doc.getUnpackTotalWeight(), 0d) != 0) {
            // Weight is one figure, packed plus unpacked, shown when either is nonzero; with no
            // count part this leaves a leading space, which the trim below removes.
            countStrBuilder.append(" ");
            countStrBuilder.append("重量: ");
            countStrBuilder.append(DecimalUtils.formatText(DecimalUtils.add2(doc.getTotalWeight(), doc.getUnpackTotalWeight()), true));
        }
        // Example: count 5, no unpacked count, weights 2.5 and 1 give about "件数: 5 重量: 3.5",
        // depending on formatText; all zeros give an empty line.
        binding.tvCountWeight.setText(countStrBuilder.toString().trim());
        // 金额
        binding.tvMoney.setVisibility(TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.SHOW_PH_PRICE.name(), "0")
                .equals("1") ? View.VISIBLE : View.GONE);
        // The amount is always written but only visible when the tenant setting SHOW_PH_PRICE
        // equals "1"; a missing setting falls back to "0" and hides it.
        binding.tvMoney.setText("金额: " + DecimalUtils.formatNumber(doc.getSaleMoney()));
        // 备注
        if (!TextUtils.isEmpty(doc.getDescription())) {
            // A null or empty description leaves the label as it is instead of writing a bare
            // "备注:" line.
            binding.tvDescription.setText("备注: " + doc.getDescription());
        }

        productList.clear();
        // Rows come from the saleDoc field, not the doc parameter; in the one call shown, both are
        // the same object.
        productList.addAll(saleDoc.getProductList());
        // The adapter is built and bound on the first call; later calls reuse it and only notify
        // it after the list is refilled.
        if (adapter == null) {
            adapter = new SalePhKdDetailAdapter(this, productList);
            adapter.bindToRecyclerView(binding.recyclerView);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDocumentReversed(Sale sale) {
        // Gets the Sale handed back after a reversal: it is queued for printing in ANTI mode and
        // EVENT_HANDLE_DOC is posted before the screen finishes.
        PrinterFactory.create().queueSalePhKd(sale, DocMode.ANTI);
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
        finish();
    }

    @OnClick({R.id.ll_back, R.id.tv_custom, R.id.ll_anti, R.id.ll_edit})
    public void onViewClicked(View view) {
        // Taps that FastClickAspect judges too quick are dropped before any case runs.
        if (FastClickAspect.aspectOf().isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_custom:// 自定义打印
                PrinterFactory.create().queueSalePhKd(saleDoc, DocMode.CUSTOM);
                break;

            case R.id.ll_anti:// 作废单据
                // Either the PH_KD or the ZF permission is enough; otherwise the handler returns
                // without showing the dialog.
                if (!PermissionUtils.hasAnyPermission(Permission.PH_KD, Permission.ZF)) return;

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("系统提示");
                builder.content("确认作废配货单据吗？");
                builder.positiveText("确定");
                // Only the positive button calls rejectSale, with null as its second argument.
                builder.onPositive((dialog, which) -> presenter.rejectSale(saleDoc, null));
                builder.negativeText("取消");
                builder.build().show();
                break;

            case R.id.ll_edit:
                // Editing needs PH_KD or XG.
                if (!PermissionUtils.hasAnyPermission(Permission.PH_KD, Permission.XG)) return;

                // A null delete flag counts as false, so only a flag set to true blocks editing
                // with the alert.
                if (NullableValues.getBooleanOrDefault(saleDoc.getVipDelFlag(), false)) {
                    showAlertDialog("客户已删除");
                    return;
                }

                // The revise screen receives this same Sale under the "SALE" key.
                ActivityNavigator.start(this, SalePhKdReviseActivity.class,
                        new String[]{"SALE"}, new Object[]{saleDoc}, false);
                break;
        }
    }
}
