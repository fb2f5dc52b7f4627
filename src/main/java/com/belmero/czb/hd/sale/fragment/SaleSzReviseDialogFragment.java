/*
 * Right-docked dialog that lists the income and expense lines of a sale and shows their total.
 * initArguments fills szItems from the Bundle: the goods money first, then an optional extra fee,
 * the basket line, one line per returned basket and any passed-in items. initViews binds that same
 * list instance to the adapter. The total text is computed in initData and recomputed on each
 * EVENT_CHANGE_PRODUCT_COUNT bus event.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleSzReviseBinding;
import com.belmero.czb.hd.sale.adapter.sz.SaleSzReviseAdapter;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收支修订框
 */
public class SaleSzReviseDialogFragment extends BaseDialogFragment<DialogSaleSzReviseBinding> {
    /**
     * Set from IS_SALE_RETURN. When true, the primary text is hidden and the basket line is
     * labelled 退筐 instead of 押筐.
     */
    private boolean isSaleReturn;
    /**
     * The adapter is given this list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SaleSzItem> szItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_sz_revise;
    }

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        if (isSaleReturn) {
            binding.primaryText.setVisibility(View.GONE);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        SaleSzReviseAdapter adapter = new SaleSzReviseAdapter(activity, szItems);
        adapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Totals whatever initArguments put into szItems. With no arguments the list is empty and
        // the total is 0.
        updateTotalText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent busEvent) {
        // Other bus events are ignored. A count change only recomputes the total text; it does not
        // rebuild szItems.
        if (busEvent == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            updateTotalText();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        if (null != window) {
            window.setWindowAnimations(R.style.FullScreenDialogAnim);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.END);

            // Docked to the end edge at full height, with a width of 55% of the screen. For
            // example, a 1920 px wide screen gives (int)(1920 * 0.55) = 1056 px.
            int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.55);
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            // Absent keys fall back to the Bundle defaults false, 0.0 or null, so absent money
            // values give zero amounts and the optional lines are skipped.
            isSaleReturn = arguments.getBoolean("IS_SALE_RETURN");
            boolean isBasketNeeded = arguments.getBoolean("HAS_BASKET");
            double saleMoney = arguments.getDouble("TOTAL_SALE_MONEY");
            double totalBasketMoney = arguments.getDouble("TOTAL_BASKET_MONEY");
            double totalExtraFee = arguments.getDouble("TOTAL_EXTRA_MONEY");
            // The cast checks only that the value is a List; element types are first checked when
            // the loop below reads the items.
            List<BasketItem> returnBaskets = (List<BasketItem>) arguments.getSerializable("TOTAL_BASKET_RETURN_MONEY");
            List<SaleSzItem> saleSzData = (List<SaleSzItem>) arguments.getSerializable("SALE_SZ_DATA");

            // Cleared first so that calling initArguments again does not append duplicate lines.
            szItems.clear();

            // 货款
            SaleSzItem saleSzItem = new SaleSzItem();
            // The goods line is always added, even when saleMoney is 0.
            saleSzItem.setSzTypeName("货款");
            saleSzItem.setSzMoney(saleMoney);
            szItems.add(saleSzItem);

            // 其他费用
            if (totalExtraFee != 0) {

                SaleSzItem extraSzItem = new SaleSzItem();
                extraSzItem.setSzTypeName(AppHelper.getExtraFee());
                extraSzItem.setSzMoney(totalExtraFee);
                szItems.add(extraSzItem);
            }

            // 需要押筐, 显示押筐的金额
            if (isBasketNeeded) {
                SaleSzItem saleSzItem2 = new SaleSzItem();
                // There is at most one line here, using totalBasketMoney; only its label depends
                // on isSaleReturn.
                saleSzItem2.setSzTypeName(isSaleReturn ? "退筐" : "押筐");
                saleSzItem2.setSzMoney(totalBasketMoney);
                szItems.add(saleSzItem2);
            }

            // 押筐退货, 显示押筐退货金额
            if (null != returnBaskets) {
                // Adds one 退筐 line per returned basket, in list order, each using that basket's
                // own money.
                for (BasketItem basketItem : returnBaskets) {
                    SaleSzItem saleSzItem2 = new SaleSzItem();
                    saleSzItem2.setSzTypeName("退筐");
                    saleSzItem2.setSzMoney(basketItem.getBasketMoney());
                    szItems.add(saleSzItem2);
                }
            }

            // 添加其它费用
            if (null != saleSzData) {
                // The passed-in items come last, keeping their order.
                szItems.addAll(saleSzData);
            }
        }
    }

    /**
     * 刷新合总金额文本
     */
    private void updateTotalText() {
        // Starts from 0 and accumulates each line with DecimalUtils.add2 instead of plain
        // addition, so an empty list totals 0.
        double totalMoney = 0;

        for (SaleSzItem szItem : szItems) {
            totalMoney = DecimalUtils.add2(totalMoney, szItem.getSzMoney());
        }

        binding.secondaryText.setText("金额: " + DecimalUtils.formatNumber(totalMoney));
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        // Bound to btn_cancel by the view binding class; dismissAllowingStateLoss does not throw
        // when the fragment's state has already been saved.
        dismissAllowingStateLoss();
    }
}
