/*
 * Loads one inventory check order by the id in the "ID" extra and shows its gain and loss totals,
 * amounts, remark and item list. initData asks InventoryDetailPresenter for the order, and the
 * presenter answers through showDocDetail and the loading and toast callbacks. showDocDetail also
 * keeps the order so the share button can queue it for printing in custom mode. Back and share
 * clicks pass FastClickAspect before acting.
 */
package com.belmero.czb.hd.inventory.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityInventoryDocNetDetailBinding;
import com.belmero.czb.hd.inventory.adapter.InventoryDocNetDetailAdapter;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.stock.presenter.InventoryDetailPresenter;
import com.belmero.czb.hd.listing.view.ProductSelectListener;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 盘点单盈亏详情
 */
public class InventoryDocNetDetailActivity extends BaseActivity<ActivityInventoryDocNetDetailBinding> implements ProductSelectListener {

    /**
     * Static part for onViewClicked, shared by the join points of both buttons.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Null until showDocDetail runs; the share button prints whatever is stored here.
     */
    private InventoryCheckOrder docDetail;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InventoryDocNetDetailActivity.java", InventoryDocNetDetailActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.inventory.activity.InventoryDocNetDetailActivity",
                        "android.view.View", "view", "", "void"), 49);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_doc_net_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final String requestId = getIntent().getStringExtra("ID");
        new InventoryDetailPresenter(this, this).queryInventory(requestId);
    }

    @Override
    public void showDocDetail(InventoryCheckOrder detail) {
        this.docDetail = detail;

        // --------------------------- 统计数据-s ----------------------
        double packageGainCount = 0f, pieceGainCount = 0f, packageLossCount = 0f, pieceLossCount = 0f;
        double gainProfit = 0f, lossProfit = 0f;

        // Items with a positive changedCount count as gain, zero or negative as loss; PACKAGE
        // items go to the 件 totals and every other unit type to the weight totals. Example: items
        // +2 PACKAGE, +1.5 other and -3 PACKAGE give packageGainCount 2, pieceGainCount 1.5,
        // packageLossCount -3 and pieceLossCount 0.
        for (InventoryCheckItem item : detail.getProductList()) {
            UnitType supplyMode = UnitType.of(item.getSupplyMode());
            double changedCount = item.getChangedCount();

            if (changedCount > 0f) {
                if (supplyMode == UnitType.PACKAGE) {
                    packageGainCount += changedCount;
                } else {
                    pieceGainCount += changedCount;
                }
                gainProfit += item.getProfitLoss();
            } else {
                if (supplyMode == UnitType.PACKAGE) {
                    packageLossCount += changedCount;
                } else {
                    pieceLossCount += changedCount;
                }
                lossProfit += item.getProfitLoss();
            }
        }

        StringBuilder gainBuilder = new StringBuilder();
        gainBuilder.append("盘盈: ");
        // When both gain totals are 0, a single zero with 件 is shown; otherwise only the non-zero
        // parts appear, joined by "/" when both exist, as in 2件/1.5 followed by the weight unit.
        if (packageGainCount == 0f && pieceGainCount == 0f) {
            gainBuilder.append(DecimalUtils.formatPlain(packageGainCount));
            gainBuilder.append("件");
        } else {
            if (packageGainCount > 0f) {
                gainBuilder.append(DecimalUtils.formatPlain(packageGainCount));
                gainBuilder.append("件");
            }
            if (packageGainCount > 0f && pieceGainCount > 0f) {
                gainBuilder.append("/");
            }
            if (pieceGainCount > 0f) {
                gainBuilder.append(DecimalUtils.formatPlain(pieceGainCount));
                gainBuilder.append(AppHelper.getWeightUnit());
            }
        }

        StringBuilder lossBuilder = new StringBuilder();
        lossBuilder.append("盘亏: ");
        // Loss totals are zero or negative, so this mirrors the gain text with < 0 tests and
        // formats the negative counts with formatText.
        if (packageLossCount == 0f && pieceLossCount == 0f) {
            lossBuilder.append(DecimalUtils.formatPlain(packageLossCount));
            lossBuilder.append("件");
        } else {
            if (packageLossCount < 0f) {
                lossBuilder.append(DecimalUtils.formatText(packageLossCount, true));
                lossBuilder.append("件");
            }
            if (packageLossCount < 0f && pieceLossCount < 0f) {
                lossBuilder.append("/");
            }
            if (pieceLossCount < 0f) {
                lossBuilder.append(DecimalUtils.formatText(pieceLossCount, true));
                lossBuilder.append(AppHelper.getWeightUnit());
            }
        }
        // --------------------------- 统计数据-e ----------------------

        binding.gainCountText.setText(gainBuilder);
        binding.lossCountText.setText(lossBuilder);
        binding.gainAmountText.setText("金额: " + DecimalUtils.formatNumber(gainProfit));
        // lossProfit sums the loss items' profitLoss and is negated for display, so -12.5 is
        // passed on as 12.5.
        binding.lossAmountText.setText("金额: " + DecimalUtils.formatNumber(-lossProfit));
        // The overall figure comes from the order itself, not from gainProfit plus lossProfit.
        binding.profitLossText.setText("盈亏金额: " + DecimalUtils.formatNumber(detail.getProfitLoss()));
        binding.remarkText.setText("备注: " + StringUtils.nullToEmpty(detail.getDescription()));

        // The item list is built from the same product list the totals were computed from.
        final InventoryDocNetDetailAdapter adapter = new InventoryDocNetDetailAdapter(detail.getProductList());
        adapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.back_button, R.id.share_button})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedBody(InventoryDocNetDetailActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than the two bound buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.back_button:
                activity.finish();
                break;
            case R.id.share_button:
                PrinterFactory.create().queueInventoryCheck(activity.docDetail, DocMode.CUSTOM);
                break;
        }
    }

    // 切面判定为重复点击时不执行
    private static final void onViewClickedAdvice(InventoryDocNetDetailActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The clicked button is the only argument, so the aspect checks that view.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    @Override
    public void showLoading() {
        // Presenter loading and toast callbacks are mapped onto the BaseActivity helpers.
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

}
