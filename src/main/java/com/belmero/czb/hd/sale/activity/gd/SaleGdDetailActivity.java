/*
 * Shows one held sale order passed in the launching intent and offers print, back, void and revise
 * actions. initData reads the order, builds both presenters and renders it through showSale.
 * showSale fills the summary text views, hides rows whose amounts are zero and hands the line
 * items to a list adapter. Voiding asks for confirmation and calls the reject presenter; when
 * onSaveDone arrives, it queues a void printout, posts a handled-document event and closes the
 * screen. Revising opens the revise screen with the same order.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySaleGdDetailBinding;
import com.belmero.czb.hd.sale.presenter.DetailPresenter;
import com.belmero.czb.hd.sale.presenter.SaleGdRejectPresenter;
import com.belmero.czb.hd.sale.view.SaleGdRejectView;
import com.belmero.czb.hd.mvp.view.SaleDocCallback;
import com.belmero.czb.hd.sale.adapter.gd.SaleGdDetailAdapter;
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
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TextEllipsisUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SaleGdDetailActivity extends BaseActivity<ActivitySaleGdDetailBinding>
        implements SaleDocCallback, SaleGdRejectView {

    /**
     * Order read from the "DATA" extra; the click handlers and showSale use it without a null
     * check.
     */
    private Sale sale;

    private DetailPresenter presenter;
    private SaleGdRejectPresenter invalidPresenter; // 作废presenter
    /**
     * This same list instance is given to the adapter, so showSale refills it in place rather than
     * replacing it.
     */
    private List<SaleDetailInfo> productList = new ArrayList<>();

    private SaleGdDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_gd_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.sale = (Sale) getIntent().getSerializableExtra("DATA");
        // With no order there is nothing to render, so the error dialog is shown and both
        // presenters stay unset.
        if (this.sale == null) {
            AppHelper.showDataErrorDialog(this);
            return;
        }
        this.presenter = new DetailPresenter(this, this);
        this.invalidPresenter = new SaleGdRejectPresenter(this, this);
        showSale(this.sale);
    }

    @Override
    public void onSaveDone(Sale sale) {
        // 打印作废单据
        PrinterFactory.create().queueSaleOrder(sale, DocMode.ANTI);
        // 通知单据已处理
        EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
        finish();
    }

    @Override
    protected void init() {
        // Vertical list for the line items; the adapter created in showSale binds itself to this
        // recycler view.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.iv_doc_back, R.id.btn_print, R.id.btn_doc_del, R.id.btn_revise})
    public void onViewClicked(View view) {
        // 快速重复点击时不处理
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        // Branches on the tapped view's id; an id not listed does nothing.
        switch (view.getId()) {

            case R.id.btn_print: // 打印
                PrinterFactory.create().queueSaleOrder(sale, DocMode.CUSTOM);
                break;

            case R.id.iv_doc_back: // 返回
                finish();
                break;

            case R.id.btn_doc_del: // 作废
                // Without the void permission the tap ends here, before any dialog is built.
                if (!PermissionUtils.hasPermission(Permission.SALE, Permission.ZF))
                    return;

                // Only the positive button calls reject, with null as the second argument; the
                // screen closes later in onSaveDone, not here.
                new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("确认作废挂单单据吗？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> invalidPresenter.reject(sale, null))
                        .negativeText("取消")
                        .build()
                        .show();
                break;

            case R.id.btn_revise: // 修改挂单

                if (!PermissionUtils.hasPermission(Permission.SALE, Permission.XG))
                    return;

                // A null flag counts as false, so only an order whose customer is flagged deleted
                // is blocked from revision.
                if (NullableValues.getBooleanOrDefault(sale.getVipDelFlag(), false)) {
                    showToastMessage2("客户已删除");
                    return;
                }

                // The order is passed under the key "SALE", not the "DATA" key this screen reads.
                ActivityNavigator.start(this,
                        SaleGdReviseActivity.class, new String[]{"SALE"},
                        new Object[]{this.sale}, false);
                break;
        }
    }

    @Override
    public void showSale(Sale sale) {

        // 单号+创建时间
        binding.timeTv.setText(DateUtils.format(sale.getCreatedTime(),
                DateUtils.DateFormatType.ALL_TIME_SPLASH) + "  " + sale.getSaleCode());
        // 客户+职员
        binding.vipTv.setText(
                "客户: " + sale.getVipName() + "  职员: " + sale.getEmployeeName());

        // One builder is reused: first for the count and weight line, then cleared for the gross
        // and tare line.
        StringBuilder text = new StringBuilder();

        // 件数
        if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0d
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0d) {
            // Written when either the packed or unpacked count is non-zero (null counts as zero);
            // the unpacked count follows in parentheses only when it is non-zero.
            text.append("件数: ");
            text.append(DecimalUtils.formatText(sale.getTotalCount(), true));
            if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0d) {
                text.append("(");
                text.append(DecimalUtils.formatText(sale.getUnpackTotalCount(), true));
                text.append(")");
            }
        }

        // 重量
        if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0d
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0d) {
            // The leading space separates weight from a count; if no count was written, the trim
            // below removes it.
            text.append(" ");

            text.append("重量: ");
            // Packed and unpacked weights are added into one figure rather than shown separately.
            text.append(DecimalUtils.formatText(
                    DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
        }
        binding.countTv.setText(text.toString().trim());

        // 金额
        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(sale.getSaleMoney()));
        // 备注
        binding.descTv.setText("备注: " + StringUtils.nullToEmpty(sale.getDescription()));

        // 附加费用
        if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) == 0d) {
            binding.extraTv.setVisibility(View.GONE);
        }
        // The text is set whether or not the row was hidden just above.
        binding.extraTv.setText(AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(sale.getExtraTotalMoney()));

        // 押筐
        if (NullableValues.getDoubleOrDefault(sale.getBasketTotalCount(), 0d) == 0d) {
            binding.basketTv.setVisibility(View.GONE);
        }
        binding.basketTv.setText(
                "押筐: " + DecimalUtils.formatText(sale.getBasketTotalCount(), true)
                        + " 金额: " + DecimalUtils.formatNumber(sale.getBasketTotalMoney())
        );

        // 毛重/皮重/二皮：单据皮重与二皮均为0时不显示
        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) == 0d
                && NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) == 0d) {
            // Hidden only when both document tare totals are zero, with null counting as zero.
            binding.weightTv.setVisibility(View.GONE);
        }

        double grossWeight = 0d;
        // Gross weight is rebuilt from the line items, with the running total passed back in as
        // the last argument, so an item weighing 9 with tares 1 and 0.5 adds 10.5.
        for (SaleDetailInfo product : sale.getProductList()) {
            // Items with neither tare flag are skipped, so they never add to the gross figure.
            if (!NullableValues.getBooleanOrDefault(product.getPeelFlag(), false)
                    && !NullableValues.getBooleanOrDefault(product.getPeelFlag2(), false))
                continue; // 非扣皮或者二皮品项，跳过
            grossWeight = DecimalUtils.sum(product.getProductWeight(), product.getPeelWeight(), product.getPeelWeight2(), grossWeight);
        }
        text.setLength(0);
        text.append("毛重: ").append(DecimalUtils.formatText(grossWeight, true));

        // Each tare part is appended only when non-zero, after the gross weight.
        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0d) {
            text.append("  皮重: ").
                    append(DecimalUtils.formatText(sale.getPeelTotalWeight(), true));
        }

        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0d) {
            text.append("  二皮: ").
                    append(DecimalUtils.formatText(sale.getPeelTotalWeight2(), true));
        }
        binding.weightTv.setText(text.toString());

        // The total row is hidden when both the basket money and the extra fee are zero, with null
        // counting as zero.
        if (NullableValues.getDoubleOrDefault(sale.getBasketTotalMoney(), 0d) == 0d
                && NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) == 0d) {
            binding.totalTv.setVisibility(View.GONE);
        }

        // 总额
        binding.totalTv.setText("总额: " + DecimalUtils.formatNumber(sale.getTotalSaleMoney()));

        // 点击备注弹出完整内容
        TextEllipsisUtils.setEllipsisClickListener(
                (view) -> TipPopup.show(SaleGdDetailActivity.this, ((TextView) view).getText().toString()),
                binding.descTv
        );

        // Refilled from the field rather than the parameter; in the initData call both are the
        // same object.
        productList.clear();
        productList.addAll(this.sale.getProductList()); // 更新数据

        // The adapter is built once around productList; later calls only notify it, since it
        // already holds that list.
        if (adapter == null) {
            adapter = new SaleGdDetailAdapter(this, productList);
            adapter.bindToRecyclerView(binding.recyclerView);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
