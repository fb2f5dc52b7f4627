/*
 * Shows a sale or return document in a dialog, lets the user edit or delete its line items, and on
 * save passes the first item, the customer and the new total to a follow-up dialog. initArguments
 * reads the Sale, then initData loads the customer, adds back part of the balance and calls
 * bindSale. bindSale fills the header and keeps three views of the items: the list shown by the
 * adapter, a map by id used for totals, and a JSON deep copy used for change detection. Count
 * edits arrive as EventBus events that re-run updateTotals, and a success event closes the dialog.
 */
package com.belmero.czb.hd.basket.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.basket.adapter.BasketDocReviseAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.DialogBasketDocReviseBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单据修改对话框界面
 *
 */
public class BasketDocReviseDialogFragment extends BaseDialogFragment<DialogBasketDocReviseBinding> {

    // 点击事件的切入点
    private static JoinPoint.StaticPart onViewClickedPart;

    // 单据明细项集合
    private List<BasketItem> basketItems = new ArrayList<>();
    // 单据明细项的字典，用于提取数据和查询数据
    private Map<String, BasketItem> basketItemMap = new LinkedHashMap<>();
    // 原始明细项信息，用于比较用户修改前和修改后的数据差异
    private List<BasketItem> originalItems = new ArrayList<>();
    /**
     * Created once in bindSale over basketItems; later bindSale calls only refresh it.
     */
    private BasketDocReviseAdapter adapter;
    // 是否是退回单据
    private boolean isReturn;
    // 数据类型描述
    private String docTypeDesc;

    private Sale sale;
    private Vip vip;
    /**
     * Recomputed by updateTotals from the map; the save checks read it and it is passed to the
     * follow-up dialog.
     */
    private double totalMoney;

    static {
        // Runs once at class load, so the static join point exists before any click reaches
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BasketDocReviseDialogFragment.java", BasketDocReviseDialogFragment.class);
        // Describes onViewClicked as a method-execution join point; each click builds a
        // ProceedingJoinPoint from it for FastClickAspect.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.basket.fragment.BasketDocReviseDialogFragment",
                        "android.view.View", "view", "", "void"), 120);
    }

    @Override
    protected void initArguments(Bundle argument, Bundle savedInstanceState) {
        if (argument == null)
            return;

        // A missing key leaves sale null, which initData reports with a data error dialog.
        sale = (Sale) argument.getSerializable("SALE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_doc_revise;
    }

    @Override
    public void initViews() {
        binding.rvBasketItems.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerViewUtils.setup(binding.rvBasketItems);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the null checks, so the unregister in onDestroy matches even when the
        // dialog closes early on bad data.
        EventBus.getDefault().register(this);

        if (sale == null) {
            // 单据数据为空
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        // A customer id with no stored record also ends in the data error dialog.
        vip = VipDao.create().findById(sale.getVipId());
        if (vip == null) {
            // 客户数据为空
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        // 会员编码为0000时不处理余额
        if (!"0000".equals(vip.getVipCode())) {
            // Changes only the Vip object loaded here, which is later handed to the save dialogs;
            // e.g. a balance of 50 with a YE payment of 20 becomes 70.
            for (PaymentRecord payRecord : sale.getPayList()) {

                // valueOf throws IllegalArgumentException when the pay mode is not a PayMode
                // constant name.
                PayMode payType = PayMode.valueOf(payRecord.getPayMode());
                // SZ、YE 支付方式的金额加回客户余额
                if (payType == PayMode.SZ || payType == PayMode.YE) {
                    vip.setAccountBalance(DecimalUtils.add2(vip.getAccountBalance(), payRecord.getMoney()));
                }

            }
        }

        bindSale(sale);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /***
     接收事件
     @param event 事件类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {

        if (event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {

            // Posted when an item's count is edited, so the revised count and money labels follow
            // each edit.
            updateTotals();

        } else if (event == BusEvent.EVENT_BASKET_REVISE_OPR_SUCCESS) {

            dismissAllowingStateLoss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is changed, to 70% of the screen; e.g. a 1280 px screen gives 896 px.
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.iv_close, R.id.btnSave, R.id.btnCancel})
    public void onViewClicked(View view) {
        // Wraps this call and its View argument in a join point so the fast-click check can read
        // the arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
        // 经切面过滤快速重复点击后再处理点击
        onViewClickedAround(this, view, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void onViewClickedAround(BasketDocReviseDialogFragment fragment, View view,
                                            FastClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // 取参数中的第一个 View 做重复点击判断
        View clickedView = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // A click the aspect reports as a repeat is dropped entirely; this is on top of the
        // debouncing listener set by the view binding.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view);
        }
    }

    private static void onViewClickedBody(BasketDocReviseDialogFragment fragment, View view) {

        switch (view.getId()) {

            case R.id.btnCancel:
            case R.id.iv_close:
                fragment.dismissAllowingStateLoss();
                break;

            // Checks stop at the first failure, in order: invalid item, no change, total too
            // large, all items deleted.
            case R.id.btnSave:

                // 检测明细项数据的合法性
                if (fragment.validateItems())
                    return;

                // 判断是否有过修改，没有修改过则弹出提示
                if (!fragment.hasChanges()) {
                    new MaterialDialog.Builder(fragment.activity)
                            .title("系统提示").content("当前单据没有变动，请修改后重新操作").positiveText("确定").build().show();
                    return;
                }

                // 验证单据的金额是否过大，过大则提示分步操作
                if (fragment.totalMoney > 9999999.99) {
                    fragment.showToastMessage2("数值过大，请分步操作！");
                    return;
                }

                // 明细项全部删除即作废当前单据，修改时不允许
                if (fragment.basketItemMap.size() == 0) {
                    new MaterialDialog.Builder(fragment.activity)
                            .title("系统提示").content("修改单据不能作废操作").positiveText("确定").build().show();
                    return;
                }

                // Only the first item is passed on. This mutates the shared object that is also in
                // the sale's item list: count and money are made positive, then negated for a
                // return, e.g. count 3 becomes -3.
                BasketItem item = fragment.basketItems.get(0);
                item.setBasketCount(Math.abs(item.getBasketCount()));
                item.setBasketMoney(Math.abs(item.getBasketMoney()));

                if (fragment.isReturn) {
                    item.setBasketCount(-item.getBasketCount());
                    item.setBasketMoney(-item.getBasketMoney());
                    DialogUtils.showDialog(fragment.activity, BasketReturnDialogFragment.newInstance(fragment.vip, item, fragment.totalMoney, fragment.sale));
                } else {
                    DialogUtils.showDialog(fragment.activity, BasketDialogFragment.newInstance(fragment.vip, item, fragment.totalMoney, fragment.sale));
                }
                break;
        }
    }

    /***
     绑定数据
     @param sale 单据数据
     */
    public void bindSale(Sale sale) {

        this.sale = sale;

        // Document types other than these four leave isReturn at its previous value, false by
        // default.
        switch (BillType.of(sale.getDocumentType())) {

            case SY:
            case XSSY:
                this.isReturn = false;
                break;

            case TY:
            case XTTY:
                this.isReturn = true;
                break;
        }

        // Used as the prefix of the header, total and revised-total labels.
        this.docTypeDesc = BillType.of(sale.getDocumentType()).getShoreDesc();
        this.binding.includeHeader.tvCountTitle.setText(this.docTypeDesc + "个数");
        this.binding.includeHeader.tvPriceTitle.setText(this.docTypeDesc + "单价");
        this.binding.includeHeader.tvMoneyTitle.setText(this.docTypeDesc + "金额");
        this.binding.tvBasketCode.setText("单号: " + sale.getBasketCode());
        this.binding.tvVipName.setText("客户: " + sale.getVipName());
        this.binding.tvTotalCount.setText(this.docTypeDesc + ": " + DecimalUtils.formatText(sale.getTotalCount(), true));
        this.binding.tvTotalMoney.setText("金额: " + DecimalUtils.formatAbs(sale.getTotalMoney(), true));

        // 支付方式
        if (sale.getPayList() != null && sale.getPayList().size() > 1) {
            // 组合支付方式，汉字+金额
            StringBuilder data = new StringBuilder();
            // With two or more payments, each one adds its label followed by its absolute amount,
            // and a + goes between entries but not after the last.
            for (int i = 0; i < sale.getPayList().size(); i++) {
                PaymentRecord payInfo = sale.getPayList().get(i);
                data.append(AppHelper.getPayModeLabel(payInfo.getPayMode()));
                data.append(DecimalUtils.formatAbs(payInfo.getMoney(), true));
                // 不是最后一条数据添加+号
                if (i != sale.getPayList().size() - 1) {
                    data.append("+");
                }
            }
            binding.tvPayMode.setText("支付方式: " + data.toString());
        } else {
            // With one payment or none, the sale's combined pay mode string is shown, formatted by
            // a helper that skips zero amounts.
            binding.tvPayMode.setText("支付方式: " + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
        }

        StringBuilder info = new StringBuilder();

        // Adds a backfill marker only when both times exist and differ, compared by their
        // millisecond values.
        if (sale.getCreatedTime() != null && sale.getRecordedTime() != null && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
            info.append("(补:");
            info.append(DateUtils.format(sale.getCreatedTime(), DateUtils.DateFormatType.ONLY_MONTH_DAY));
            info.append(")");
        }

        // The modification time is shown with its full time, while the backfill date shows only
        // month and day.
        if (sale.getModifiedTime() != null) {
            info.append("(改:");
            info.append(DateUtils.format(sale.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME));
            info.append(")");
        }

        // 单据备注信息
        info.append(StringUtils.nullToEmpty(sale.getDescription()));

        binding.tvRemark.setText("备注: " + info.toString());

        // addAll copies references, so basketItems holds the sale's own item objects and the
        // absolute-value loop below also changes the sale's items.
        basketItems.clear();
        basketItems.addAll(sale.getBasketItemList());
        for (BasketItem item : basketItems) {
            // 绝对值再计算
            item.setBasketCount(Math.abs(item.getBasketCount()));
            item.setBasketMoney(Math.abs(item.getBasketMoney()));

            // Items sharing an id collapse to one map entry, so totals and change checks count
            // them once.
            basketItemMap.put(item.getId(), item);
        }

        // 将原始数据进行深拷贝，避免原有值被改变
        originalItems.clear();
        // Serialized after the absolute-value loop, so the copy holds the normalized values and
        // hasChanges compares like with like; later edits to basketItems do not reach it.
        originalItems.addAll(JsonUtils.fromJsonArray(JsonUtils.toJson(sale.getBasketItemList()), BasketItem.class));

        if (adapter == null) {

            adapter = new BasketDocReviseAdapter(basketItems);
            adapter.bindToRecyclerView(binding.rvBasketItems);

            // 删除操作
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The child click on a row is treated as delete for that position.
                removeItem(position);
            });

        } else {
            adapter.notifyDataSetChanged();
        }

        // 数据改动时，再次计算单据的数量和金额
        updateTotals();
    }

    /***
     删除指定位置明细项的数据
     @param position 删除的明细项的位置
     */
    private void removeItem(int position) {

        if (basketItemMap.size() == 0 || basketItems.isEmpty())
            return;

        // 数据改动时，再次计算单据的数量和金额
        BasketItem item = basketItems.get(position);
        // The item is removed at the same position from the map, the adapter and the sale's own
        // list, which keeps the three aligned, and then totals are recomputed.
        basketItemMap.remove(item.getId());
        adapter.remove(position);
        sale.getBasketItemList().remove(position);
        updateTotals();
    }

    /***
     计算修单数据后单据的数量和金额
     */
    private void updateTotals() {

        // Sums over the map, not the list; e.g. items with counts 2 and 3.5 and money 20 and 35
        // give 5.5 and 55.
        double totalCount = 0;
        totalMoney = 0;

        for (BasketItem item : basketItemMap.values()) {
            totalCount = DecimalUtils.add2(item.getBasketCount(), totalCount);
            totalMoney = DecimalUtils.add2(item.getBasketMoney(), totalMoney);
        }

        binding.tvReviseTotalCount.setText(this.docTypeDesc + ": " + DecimalUtils.formatPlain(totalCount));
        binding.tvReviseTotalMoney.setText("金额: " + DecimalUtils.formatNumber(totalMoney));
    }

    /***
     * 比较用户修改前和修改后的数据差异，判断用户是否有过修改
     * @return 有修改返回 true
     */
    private boolean hasChanges() {
        // A size difference means an item was deleted, which counts as a change without comparing
        // fields.
        if (originalItems.size() != basketItemMap.size())
            return true;

        for (BasketItem originalItem : originalItems) {
            BasketItem item = basketItemMap.get(originalItem.getId());
            if (item == null) {
                return true;
            }

            // Only count and unit price are compared, with null read as 0; e.g. an original price
            // of 10 edited to 12 is a change, while a difference in money alone is not.
            if ((NullableValues.getDoubleOrDefault(originalItem.getBasketCount(), 0D)
                    != NullableValues.getDoubleOrDefault(item.getBasketCount(), 0D))
                    || (NullableValues.getDoubleOrDefault(originalItem.getUnitBasketPrice(), 0D)
                    != NullableValues.getDoubleOrDefault(item.getUnitBasketPrice(), 0D))) {
                return true;
            }
        }
        return false;
    }

    /***
     检查用户修改后的数据的合法性，比如个数和价格能否为空，能否为0等
     @return 数据不合法返回 true
     */
    private boolean validateItems() {
        // Returns true (invalid) at the first bad item, checking a null count, then a zero count,
        // then a null price.
        for (int i = 0; i < basketItems.size(); i++) {

            BasketItem item = basketItems.get(i);


            if (item.getBasketCount() == null) {
                showToastMessage2("请填写" + this.docTypeDesc + "个数");

                // Scrolls first and posts the focus request, so the row's view can exist when
                // getViewByPosition runs; if it is still not laid out, no field gets focus.
                binding.rvBasketItems.scrollToPosition(i);
                final int position = i;
                handler.post(() -> {

                    // 获取焦点
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.et_count);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });

                return true;
            }

            // 个数不能为0
            if (item.getBasketCount() == 0) {
                showToastMessage2(this.docTypeDesc + "个数不能为0");

                binding.rvBasketItems.scrollToPosition(i);
                final int position = i;
                handler.post(() -> {

                    // 获取焦点
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.et_count);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });

                return true;
            }

            // The focus target here is the unit price field rather than the count field.
            if (item.getUnitBasketPrice() == null) {
                showToastMessage2("请填写" + this.docTypeDesc + "单价");

                binding.rvBasketItems.scrollToPosition(i);
                final int position = i;
                handler.post(() -> {
                    // 获取焦点
                    EditText editText = (EditText) adapter.getViewByPosition(position, R.id.tv_unit_basket_price);
                    if (editText != null) {
                        editText.requestFocus();
                    }
                });

                return true;
            }
        }

        // Reached only when every item has a non-null, non-zero count and a non-null price,
        // including when the list is empty.
        return false;
    }

}
