/*
 * Dialog for returning baskets on a supply bill. It shows a header that sums goods money and
 * per-basket-type weighted amounts from the products. It lists one editable BasketItem per
 * selected basket type and keeps payableMoney equal to supply money plus basket money minus the
 * returned basket money. initArguments copies the bundle into the fields that initViews and
 * refreshTotal read, and EventBus events keep the list and total current. Every dismissal posts
 * the result, and clicks on the two buttons pass through FastClickAspect before onViewClickedBody
 * runs.
 */
package com.belmero.czb.hd.supply.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.databinding.DialogSupplyReturnBasketBinding;
import com.belmero.czb.hd.databinding.ItemSaleSzHeaderBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.fragment.SaleBasketSelectedDialogFragment;
import com.belmero.czb.hd.supply.adapter.other.SupplyBasketAdapter;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供货---退筐对话框
 */
public class SupplyBasketDialogFragment extends BaseDialogFragment<DialogSupplyReturnBasketBinding> {

    //点击切面的连接点信息
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        // Builds the click join-point description once per class load, so onViewClicked can reuse
        // it on every click.
        initStaticParts();
    }

    /**
     * Stored with a negative sign, because refreshTotal subtracts each item's money from zero.
     */
    private double basketMoneySum;            //退筐金额总和
    private double totalSupplyMoney;          //货款总金额
    private double totalBasketMoney;          //筐总金额
    private double payableMoney;              //应付金额
    private boolean allowBasket;
    private boolean isRevise;                 //是否修改

    /**
     * Created in initViews and backed by basketItems, so adapter add and remove calls also change
     * that list.
     */
    private SupplyBasketAdapter basketAdapter;
    private List<Product> products = new ArrayList<>();   //商品

    /**
     * Ids of the basket types currently in the list; they are handed to the selection dialog so it
     * can show what is already chosen.
     */
    private Set<String> selectedTypeIds = new HashSet<>();
    private List<BasketItem> basketItems = new ArrayList<>();

    private static void initStaticParts() {
        Factory factory = new Factory("SupplyBasketDialogFragment.java", SupplyBasketDialogFragment.class);
        // Describes the public method onViewClicked(View view) returning void, the signature that
        // the around handler receives through the join point.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supply.fragment.SupplyBasketDialogFragment",
                        "android.view.View", "view", "", "void"), 201);
    }

    /**
     * 计算应付金额
     */
    private void refreshTotal() {
        // Example: supply 100, basket 20, items worth 5 and 3 give returnSum -8 and payableMoney
        // 112.
        double returnSum = 0.0;
        for (BasketItem item : basketItems)
            returnSum = DecimalUtils.subtract2(returnSum, item.getBasketMoney());
        // basketMoneySum keeps the negative value; postResult sends it as is.
        basketMoneySum = returnSum;

        payableMoney = DecimalUtils.sum(totalSupplyMoney, totalBasketMoney, returnSum);
        binding.totalText.setText("金额: " + DecimalUtils.formatNumber(payableMoney));
    }

    /**
     * 发送事件
     */
    private void postResult() {
        EventMessage eventObject = new EventMessage();
        eventObject.eventCode = BusEvent.EVENT_HANDLE_SUPPLY_BASKET;
        // Receivers read the array by position: payable amount, the negative returned-basket sum,
        // then the live item list.
        eventObject.objects = new Object[]{payableMoney, basketMoneySum, basketItems};
        EventBus.getDefault().post(eventObject);
    }

    /**
     * 验证退筐条目
     *
     * @return if true: error
     */
    private boolean validateBasketItems() {
        // Stops at the first bad item and returns true, so callers must not dismiss. Count is
        // checked before price, and a missing count is reported before a zero count.
        for (int i = 0; i < basketItems.size(); i++) {
            // Adapter positions include header views, so the data index is shifted by the header
            // count before scrolling or looking up the row's views.
            final int p = i + basketAdapter.getHeaderLayoutCount();
            BasketItem item = basketItems.get(i);

            //退筐个数
            if (item.getBasketCount() == null) {
                showToastMessage2("请填写退筐个数");
                //滚动到指定的item
                binding.itemRecycler.scrollToPosition(p);
                //获取到该itemView的退筐个数编辑框
                handler.post(() -> {
                    EditText basketCountEdit = (EditText) basketAdapter.getViewByPosition(p, R.id.et_supply_basket_count);
                    if (basketCountEdit != null) {
                        basketCountEdit.requestFocus();//获取到焦点
                    }
                });
                return true;
            } else if (item.getBasketCount() == 0) {
                showToastMessage2("退筐个数不能为0");
                binding.itemRecycler.scrollToPosition(p);
                handler.post(() -> {
                    EditText basketCountEdit = (EditText) basketAdapter.getViewByPosition(p, R.id.et_supply_basket_count);
                    if (basketCountEdit != null) {
                        basketCountEdit.requestFocus();//获取到焦点
                    }
                });
                return true;
            }

            if (item.getUnitBasketPrice() == null) {
                showToastMessage2("请填写退筐单价");
                binding.itemRecycler.scrollToPosition(p);
                handler.post(() -> {
                    EditText basketPriceEdit = (EditText) basketAdapter.getViewByPosition(p, R.id.et_supply_basket_price);
                    if (basketPriceEdit != null) {
                        basketPriceEdit.requestFocus();//获取到焦点
                    }
                });
                return true;
            }
        }

        return false;
    }

    /**
     * 根据筐类型查找数据
     */
    private int indexOfBasketType(String typeId) {
        // Linear scan that returns the first item with a matching type id, or -1; Objects.equals
        // also matches two null ids.
        for (int i = 0; i < basketItems.size(); i++)
            if (Objects.equals(typeId, basketItems.get(i).getBasketTypeId()))
                return i;

        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supply_return_basket;
    }

    @Override
    protected int getDialogWidth() {
        // Screen size minus a margin dimension, so the dialog leaves a fixed border on each side.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_width);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_height);
    }

    @Override
    public void initViews() {
        final CustomKeyboard keyboard = new CustomKeyboard(activity, binding.keyboardView, NumberSize.NUMBER_LARGE);
        keyboard.bindSpecialKeyListener();
        keyboard.setOnOkClick(() -> {
            // The keyboard's OK closes the dialog only when every item is valid; the dismissal
            // then triggers postResult through onDismiss.
            if (validateBasketItems()) return;
            dismissAllowingStateLoss();
        });

        final LinearLayoutManager llm = new LinearLayoutManager(activity);
        binding.itemRecycler.setLayoutManager(llm);
        // The scroll listener gets the layout manager and keyboard so it can react to list
        // scrolling while an item field is being edited.
        SupplyBasketScrollListener listener = new SupplyBasketScrollListener(this, llm, keyboard);
        binding.itemRecycler.addOnScrollListener(listener);

        basketAdapter = new SupplyBasketAdapter(activity, basketItems, keyboard, allowBasket, isRevise);
        basketAdapter.bindToRecyclerView(binding.itemRecycler);
        // Deleting a row also frees its type id, so the selection dialog can offer that type
        // again, and the total is recomputed without that item's money.
        basketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BasketItem item = basketItems.get(position);
            selectedTypeIds.remove(item.getBasketTypeId());

            adapter.remove(position);
            refreshTotal();
        });

        // Clears any header before adding one, so a second initViews call does not stack headers.
        basketAdapter.removeAllHeaderView();
        //RecyclerView头部
        ItemSaleSzHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_sale_sz_header, binding.itemRecycler, false);
        basketAdapter.addHeaderView(headerBinding.getRoot());
        String szDesc = "货款:" + DecimalUtils.formatNumber(totalSupplyMoney) + "\n";
        //货筐加权金额
        Map<String, BasketItem> itemMap = new LinkedHashMap<>();
        for (Product product : products) {
            // Only products whose enable flag is true are counted; a null flag counts as false.
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                BasketItem item = itemMap.get(product.getSupplyBasketTypeId());
                if (item == null) {
                    item = new BasketItem();
                    item.setBasketTypeId(product.getSupplyBasketTypeId());
                    // The type name comes from the first product of that type; later products only
                    // add their basket money.
                    item.setBasketTypeName(product.getBasketTypeName());
                }
                //获取每种基础当中的加权金额求和
                item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), product.getBasketMoney()));
                itemMap.put(product.getSupplyBasketTypeId(), item);
            }
        }
        if (!itemMap.isEmpty()) {
            for (BasketItem item : itemMap.values())
                //拼接商品根据名称获取加权总金额
                szDesc += item.getBasketTypeName() + ":" +
                        DecimalUtils.formatNumber(item.getBasketMoney()) + "\n";
        }

        // trim drops the trailing newline left after the last line.
        headerBinding.szText.setText(szDesc.trim());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; both subscriber methods below depend on
        // it.
        EventBus.getDefault().register(this);
        refreshTotal();
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Not cancelable, so the dialog closes only through code, which is where validation runs.
        setCancelable(false);

        if (arguments != null) {
            // These keys must match the ones written in newInstance; missing doubles read as 0.
            totalSupplyMoney = arguments.getDouble("TOTAL_SUPPLY_MONEY");
            totalBasketMoney = arguments.getDouble("TOTAL_BASKET_MONEY");
            // A missing allow flag defaults to true, and a missing revise flag defaults to false.
            allowBasket = arguments.getBoolean("HAS_IS_ALLOW_BASKET", true);
            isRevise = arguments.getBoolean("KEY_IS_REVISE", false);

            List<Product> products = (List<Product>) arguments.getSerializable("DATA");
            List<BasketItem> basketItems = (List<BasketItem>) arguments.getSerializable("SUPPLY_BASKET_DATA");

            // The lists are cleared and refilled rather than replaced, so the field instances that
            // the adapter later wraps stay the same objects.
            this.products.clear();
            if (products != null) this.products.addAll(products);

            this.basketItems.clear();
            if (basketItems != null) this.basketItems.addAll(basketItems);

            //记录已选中的筐类型
            if (this.basketItems != null && !this.basketItems.isEmpty()) {
                selectedTypeIds.clear();
                for (BasketItem item : basketItems)
                    selectedTypeIds.add(item.getBasketTypeId());
            }
        }
    }

    /**
     * 接收参数的方法
     */
    public static SupplyBasketDialogFragment newInstance(List<Product> products, double totalSupplyMoney, double totalBasketMoney, List<BasketItem> basketItems, boolean allowBasket, boolean isRevise) {
        // Lists are stored as Serializable, so callers must pass list types that are actually
        // serializable or the casts fail.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", (Serializable) products);
        bundle.putDouble("TOTAL_SUPPLY_MONEY", totalSupplyMoney);
        bundle.putDouble("TOTAL_BASKET_MONEY", totalBasketMoney);
        bundle.putSerializable("SUPPLY_BASKET_DATA", (Serializable) basketItems);
        bundle.putBoolean("HAS_IS_ALLOW_BASKET", allowBasket);
        bundle.putBoolean("KEY_IS_REVISE", isRevise);

        SupplyBasketDialogFragment fragment = new SupplyBasketDialogFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including ones that skipped validation, so listeners always
        // receive the latest totals.
        postResult();
    }

    //EventBus-主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Recomputes the total when amounts change elsewhere; other BusEvent values are ignored.
        if (event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) refreshTotal();
    }

    //记录RecycleView选中的位置
    int currentPosition = 0;

    //EventBus-主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (event.eventCode == BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION) {
            currentPosition = event.position;
        } else if (event.eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            BasketType basketType = (BasketType) event.object;
            if (basketType == null) return;

            // Found before the branch; it is used to skip duplicates when selecting and to find
            // the row to remove when deselecting.
            int index = indexOfBasketType(basketType.getId());
            if (basketType.isSel()) {
                selectedTypeIds.add(basketType.getId());

                if (index == -1) {
                    BasketItem item = new BasketItem();
                    item.setBasketTypeId(basketType.getId());
                    item.setBasketTypeName(basketType.getBasketTypeName());
                    //获取到筐单价
                    BasketTypeDb typeDb = BasketTypeDbDao.getInstance().findById(basketType.getId());
                    if (typeDb != null)
                        item.setUnitBasketPrice(typeDb.getBasketUnitPrice());

                    // A newly added item has no money yet, so the total is not recomputed here.
                    basketAdapter.addData(item);

                }
            } else {
                selectedTypeIds.remove(basketType.getId());

                // The removal is skipped when the type has no row, but the total is recomputed in
                // either case.
                if (index != -1)
                    basketAdapter.remove(index);
                refreshTotal();
            }
        }
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        return null;
    }

    @OnClick({R.id.go_collect_btn, R.id.return_basket_btn})
    public void onViewClicked(View view) {
        // Packs this fragment and the clicked view into a join point so the fast-click check can
        // inspect the arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 防止快速重复点击
     */
    private static final void onViewClickedAround(SupplyBasketDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // Takes the first View argument; if there is none, the check receives null.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // The body runs only when FastClickAspect does not treat this click as a repeat.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SupplyBasketDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.go_collect_btn:
                // Collect behaves like the keyboard OK: validate, then dismiss.
                if (fragment.validateBasketItems()) return;
                fragment.dismissAllowingStateLoss();
                break;

            case R.id.return_basket_btn:
                // Opens the basket-type picker with the current selection; the choices return as
                // EVENT_SELECT_BASKET_TYPE messages handled in onEventMessage.
                DialogUtils.showDialog(fragment.activity, SaleBasketSelectedDialogFragment
                        .newInstance(BillType.TY, fragment.selectedTypeIds));
                break;
        }
    }
}
