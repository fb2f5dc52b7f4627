/*
 * Runs a dialog that edits either sz rows or returned-basket rows of a sale, depending on fromZc.
 * The other kind is shown read-only in a header, together with goods money, extra fee and basket
 * money per type. initArguments unpacks the arguments into fields and seeds items, which the
 * adapter renders. Child selection dialogs, EventBus messages and row deletions then add or remove
 * rows, and each change reruns updateTotalMoney to refresh payableMoney. On dismissal submitResult
 * posts the totals and both lists over EventBus, so the close paths run validateInputs before
 * dismissing.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleSzBinding;
import com.belmero.czb.hd.databinding.ItemSaleSzHeaderBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.adapter.sz.SaleSzAdapter;
import com.belmero.czb.hd.sale.bean.SaleMultiItem;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.sz.bean.SzType;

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
 * @desc   : 收支
 */
public class SaleSzDialogFragment extends BaseDialogFragment<DialogSaleSzBinding> {

    /**
     * Products from the "DATA" argument, used only to build the per-basket-type lines of the
     * header; this list stays empty when the newInstance overload without products is used.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * These three totals come from the arguments and enter payableMoney unchanged on every
     * recalculation.
     */
    private double totalSaleMoney;
    private double totalBasketMoney;
    private double totalExtraMoney;
    /**
     * When true, the header lists basket money grouped by basket type from products.
     */
    private boolean hasBasket;
    /**
     * allowBasket, allowZc and reviseFlag are only handed to the adapter.
     */
    private boolean allowBasket;
    private boolean reviseFlag;
    private boolean allowZc;
    /**
     * Chooses the mode: true edits sz rows and shows basketList in the header with the basket
     * layout hidden; false edits basket rows and shows szList with the sz layout hidden.
     */
    private boolean fromZc;

    private SaleSzAdapter adapter;
    /**
     * Rows of the list: type 1 holds a SaleSzItem and type 2 a BasketItem. The same list is passed
     * to the adapter, and indexes into it do not count the header view.
     */
    private List<SaleMultiItem> items = new ArrayList<>();

    /**
     * Ids of the sz types that have rows; passed to the selection dialog and updated whenever a
     * row is added or removed.
     */
    private Set<String> selectedSzTypeIds = new HashSet<>();
    /**
     * Sz entries from the arguments; shown read-only in the header when fromZc is false and
     * returned unchanged by submitResult in that mode.
     */
    private List<SaleSzItem> szList = new ArrayList<>();
    private double payableMoney;
    /**
     * szMoneyTotal and basketMoneyTotal hold the read-only side's total as computed in initViews,
     * and updateTotalMoney overwrites the one for the edited side; basket money is stored negated.
     */
    private double szMoneyTotal;
    private double basketMoneyTotal;

    private Set<String> selectedBasketTypeIds = new HashSet<>();
    /**
     * Basket entries from the arguments; this is the read-only side when fromZc is true.
     */
    private List<BasketItem> basketList = new ArrayList<>();

    /**
     * Recomputes payableMoney from the fixed totals, the edited rows and the header-side total,
     * then shows it. Sz money is added and basket money subtracted, so basket rows with money 4
     * and 6 give basketMoney -10. Only the edited side's total field is replaced.
     */
    private void updateTotalMoney() {
        double szMoney = 0;
        double basketMoney = 0;
        for (SaleMultiItem item : items) {
            switch (item.getItemType()) {
                case 1:
                    SaleSzItem szItem = (SaleSzItem) item.getData();
                    szMoney = DecimalUtils.add2(szMoney, szItem.getSzMoney());
                    break;
                case 2:
                    BasketItem basketItem = (BasketItem) item.getData();
                    basketMoney = DecimalUtils.subtract2(basketMoney, basketItem.getBasketMoney());
                    break;
            }
        }

        // Here the basketMoney summed from rows is ignored and the header's basketMoneyTotal is
        // used instead.
        if (fromZc) {
            szMoneyTotal = szMoney;
            payableMoney = DecimalUtils.sum(totalSaleMoney, totalBasketMoney, totalExtraMoney, szMoney, basketMoneyTotal);
        } else {
            basketMoneyTotal = basketMoney;
            payableMoney = DecimalUtils.sum(totalSaleMoney, totalBasketMoney, totalExtraMoney, szMoneyTotal, basketMoney);
        }

        binding.totalMoneyText.setText("金额: " + DecimalUtils.formatNumber(payableMoney));
    }

    /**
     * 获取收支项插入指定位置
     * @return 插入位置
     */
    private int getSzInsertPosition() {
        // Returns the index just after the last type 1 row, or 0 when there is none, so a new sz
        // row follows the existing ones. For items [sz, sz, basket] the last sz index is 1 and the
        // result is 2.
        int position = 0;
        int lastSzPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            SaleMultiItem item = items.get(i);
            if (item.getItemType() == 1) {
                lastSzPosition = i;
            }
        }

        if (lastSzPosition != -1) {
            position = lastSzPosition + 1;
        }

        return position;
    }

    /**
     * 提交结果
     */
    private void submitResult() {
        // Splits the current rows by type. Which split list gets sent depends on fromZc; the other
        // slot carries the list from the arguments.
        List<SaleSzItem> szItems = new ArrayList<>();
        List<BasketItem> basketItems = new ArrayList<>();
        for (SaleMultiItem item : items) {
            switch (item.getItemType()) {
                case 1:
                    SaleSzItem szItem = (SaleSzItem) item.getData();
                    szItems.add(szItem);
                    break;
                case 2:
                    BasketItem basketItem = (BasketItem) item.getData();
                    basketItems.add(basketItem);
                    break;
            }
        }

        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_SALE_SZ;
        if (fromZc) {
            // Both branches use the same payload order: payable money, sz total, sz list, basket
            // total, basket list. Only the source of each list differs.
            message.objects = new Object[] {payableMoney, szMoneyTotal, szItems, basketMoneyTotal, basketList};
        } else {
            message.objects = new Object[] {payableMoney, szMoneyTotal, szList, basketMoneyTotal, basketItems};
        }


        // This fragment also handles EVENT_HANDLE_SALE_SZ, reading object as an SzType and
        // returning when it is null; this message fills only objects.
        EventBus.getDefault().post(message);
    }

    /**
     * 验证输入
     * @return true: 验证失败, false:验证成功
     */
    private boolean validateInputs() {
        // Checks rows in order and stops at the first failure: it shows a toast, scrolls to the
        // row and focuses the field that failed.
        for (int i = 0; i < items.size(); i++) {
            // Adapter positions count the header views, so the header count is added to the index
            // into items.
            int position = adapter.getHeaderLayoutCount() + i;
            SaleMultiItem item = items.get(i);
            switch (item.getItemType()) {
                case 1:
                    SaleSzItem szItem = (SaleSzItem) item.getData();
                    if (szItem.getSzMoney() == null) {
                        showToastMessage2("请填写支出金额");
                        binding.recyclerView.scrollToPosition(position);
                        // Focus is posted so that it runs after the scroll; getViewByPosition can
                        // give null for a row with no bound view, which is why each lookup checks
                        // for null.
                        handler.post(() -> {
                            EditText szMoneyEdit = (EditText) adapter.getViewByPosition(position, R.id.et_sale_item_fee_other);
                            if (szMoneyEdit != null) {
                                szMoneyEdit.requestFocus();
                            }
                        });
                        return true;
                    }

                    // A missing amount has already returned above, so this comparison unboxes a
                    // non-null value.
                    if (szItem.getSzMoney() == 0) {
                        showToastMessage2("支出金额不能为0");
                        binding.recyclerView.scrollToPosition(position);
                        handler.post(() -> {
                            EditText szMoneyEdit = (EditText) adapter.getViewByPosition(position, R.id.et_sale_item_fee_other);
                            if (szMoneyEdit != null) {
                                szMoneyEdit.requestFocus();
                            }
                        });
                        return true;
                    }
                    break;
                case 2:
                    BasketItem basketItem = (BasketItem) item.getData();
                    if (basketItem.getBasketCount() == null) {
                        showToastMessage2("请填写退筐个数");
                        binding.recyclerView.scrollToPosition(position);
                        handler.post(() -> {
                            EditText countEdit = (EditText) adapter.getViewByPosition(position, R.id.et_sale_item_basket_count);
                            if (countEdit != null) {
                                countEdit.requestFocus();
                            }
                        });
                        return true;
                    }

                    // Same pattern as the amount: null is rejected first, then zero.
                    if (basketItem.getBasketCount() == 0) {
                        showToastMessage2("退筐个数不能为0");
                        binding.recyclerView.scrollToPosition(position);
                        handler.post(() -> {
                            EditText countEdit = (EditText) adapter.getViewByPosition(position, R.id.et_sale_item_basket_count);
                            if (countEdit != null) {
                                countEdit.requestFocus();
                            }
                        });
                        return true;
                    }

                    // Only a missing unit price is rejected here.
                    if (basketItem.getUnitBasketPrice() == null) {
                        showToastMessage2("请填写退筐单价");
                        binding.recyclerView.scrollToPosition(position);
                        handler.post(() -> {
                            EditText priceEdit = (EditText) adapter.getViewByPosition(position, R.id.et_sale_item_basket_price);
                            if (priceEdit != null) {
                                priceEdit.requestFocus();
                            }
                        });
                        return true;
                    }
            }
        }

        return false;
    }

    /**
     * 查找指定的筐类型，在列表中的索引
     * @param id 筐类型ID
     * @return 索引
     */
    private int findBasketItemPosition(String id) {
        // Returns the index in items of the first basket row with this type id, or -1 when there
        // is none. Objects.equals lets a null id match a null id. Callers pass the result straight
        // to adapter.remove.
        int position = -1;

        for (int i = 0; i < items.size(); i++) {
            SaleMultiItem item = items.get(i);
            if (item.getItemType() == 2) {
                BasketItem basketItem = (BasketItem) item.getData();
                if (Objects.equals(id, basketItem.getBasketTypeId())) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * 查找指定项在列表中的索引
     * @param id 收支项ID
     * @return 索引
     */
    private int findSzItemPosition(String id) {
        // Same lookup for sz rows, matched by sz type id.
        int position = -1;

        for (int i = 0; i < items.size(); i++) {
            SaleMultiItem item = items.get(i);
            if (item.getItemType() == 1) {
                SaleSzItem szItem = (SaleSzItem) item.getData();
                if (Objects.equals(id, szItem.getSzTypeId())) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_sz;
    }

    @Override
    protected int getDialogWidth() {
        // Width and height are the screen size minus the horizontal or vertical margin dimension.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.sale_sz_dialog_margin_horizontal);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.sale_sz_dialog_margin_vertical);
    }

    @Override
    public void initViews() {
        // Only the layout for the editable side stays visible.
        if (fromZc) {
            binding.basketLayout.setVisibility(View.GONE);
        } else {
            binding.szLayout.setVisibility(View.GONE);
        }

        // The adapter's input fields share one keyboard. Its OK key dismisses only when
        // validateInputs finds no failure, and the dismissal then triggers submitResult through
        // onDismiss.
        CustomKeyboard keyboard = new CustomKeyboard(activity, binding.keyboardLayout, NumberSize.NUMBER_LARGE);
        keyboard.bindSpecialKeyListener();
        keyboard.setOnOkClick(() -> {
            if (validateInputs()) {
                return;
            }
            dismissAllowingStateLoss();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, the first visible row whose top lies less than
                        // half its height above the edge posts a keyboard move to
                        // currentRecyclePosition after 350 ms. A row 100 px tall with top -40
                        // qualifies (0.4); with top -60 it does not (0.6).
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int last = layoutManager.findLastVisibleItemPosition();
                        for (int i = first; i <= last; i++) {
                            View view = layoutManager.findViewByPosition(i);
                            if (Math.abs((double) view.getTop() / view.getHeight()) < 0.5) {
                                handler.postDelayed(() -> {
                                    keyboard.switchNextEditText(currentRecyclePosition);
                                }, 350);
                                // Stops at the first match, so only one move is posted.
                                break;
                            }
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The keyboard is hidden while the list is moving.
                        keyboard.hide();
                        break;
                }
            }
        });

        adapter = new SaleSzAdapter(
                activity, items, keyboard, allowBasket, allowZc, reviseFlag);
        adapter.bindToRecyclerView(binding.recyclerView);
        // A child click removes its row and drops the row's type id from the matching selected
        // set, so the set still matches the rows; the total is then recomputed. The lambda's
        // adapter parameter shadows the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleMultiItem item = items.get(position);
            switch (item.getItemType()) {
                case 1:
                    SaleSzItem szItem = (SaleSzItem) item.getData();
                    selectedSzTypeIds.remove(szItem.getSzTypeId());
                    adapter.remove(position);
                    break;
                case 2:
                    BasketItem basketItem = (BasketItem) item.getData();
                    selectedBasketTypeIds.remove(basketItem.getBasketTypeId());
                    adapter.remove(position);
                    break;
            }

            updateTotalMoney();
        });

        // Clearing the headers first keeps a repeated call from stacking a second header view.
        adapter.removeAllHeaderView();
        ItemSaleSzHeaderBinding headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.item_sale_sz_header, binding.recyclerView, false);
        adapter.addHeaderView(headerBinding.getRoot());

        // 头部
        String header = "货款:" + DecimalUtils.formatNumber(totalSaleMoney) + "\n";

        // The extra-fee line appears only for a nonzero amount, labelled by
        // AppHelper.getExtraFee().
        if (totalExtraMoney != 0) {
            String extraFee = AppHelper.getExtraFee();
            header += extraFee + ":" + DecimalUtils.formatNumber(totalExtraMoney) + "\n";
        }

        if (hasBasket) {
            // Groups the basket money of products that are not unpack-sale and have basket enabled
            // (null counts as disabled) by basket type id; LinkedHashMap keeps first-seen order.
            // Two products of one type with money 3 and 2 give one line showing 5.
            Map<String, BasketItem> saleBasketMap = new LinkedHashMap<>();

            for (Product product : products) {
                if (product.isUnpackSale()) {
                    continue;
                }
                if (!NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    continue;
                }

                BasketItem basketItem = saleBasketMap.get(product.getBasketTypeId());
                if (basketItem == null) {
                    basketItem = new BasketItem();
                    basketItem.setBasketTypeId(product.getBasketTypeId());
                    basketItem.setBasketTypeName(product.getBasketTypeName());
                }

                double basketMoney = DecimalUtils.add2(basketItem.getBasketMoney(), product.getBasketMoney());
                basketItem.setBasketMoney(basketMoney);

                saleBasketMap.put(product.getBasketTypeId(), basketItem);
            }

            for (BasketItem basketItem : saleBasketMap.values()) {
                header += basketItem.getBasketTypeName() + ":" + DecimalUtils.formatNumber(basketItem.getBasketMoney()) + "\n";
            }
        }

        // The read-only side is rendered and its total rebuilt from zero. Basket money is shown
        // and totalled negated, so items of 4 and 6 show -4 and -6 and give basketMoneyTotal -10.
        // With an empty list the total keeps its previous value.
        if (fromZc) {
            if (basketList != null && !basketList.isEmpty()) {
                basketMoneyTotal = 0;
                for (BasketItem basketItem : basketList) {
                    header += basketItem.getBasketTypeName() + ":" + DecimalUtils.formatNumber(
                            -basketItem.getBasketMoney()) + "\n";

                    basketMoneyTotal = DecimalUtils.subtract2(basketMoneyTotal, basketItem.getBasketMoney());
                }
            }
        } else {
            // Sz money is shown and totalled as is.
            if (szList != null && !szList.isEmpty()) {
                szMoneyTotal = 0;
                for (SaleSzItem szItem : szList) {
                    header += szItem.getSzTypeName() + ":" + DecimalUtils.formatNumber(szItem.getSzMoney()) + "\n";

                    szMoneyTotal = DecimalUtils.add2(szMoneyTotal, szItem.getSzMoney());
                }
            }
        }

        headerBinding.headerText.setText(header.trim());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering lets the handlers below receive selection and count messages; the first
        // total is then computed from the seeded rows.
        EventBus.getDefault().register(this);
        updateTotalMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each dismissal reports the results, which is why both close paths validate first.
        submitResult();
    }

    @OnClick({R.id.dssCloseView, R.id.dssSelectView, R.id.dssSelectBasketView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dssCloseView:
                if (validateInputs()) {
                    return;
                }
                dismissAllowingStateLoss();
                break;

            case R.id.dssSelectView:
                // The child dialog gets the set of sz type ids that already have rows.
                DialogUtils.showChildDialog(this, SaleSzSelectedDialogFragment.newInstance(selectedSzTypeIds));
                break;

            case R.id.dssSelectBasketView:
                DialogUtils.showChildDialog(
                        this, SaleBasketSelectedDialogFragment.newInstance(
                                BillType.TY, selectedBasketTypeIds));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        switch (event) {
            case EVENT_CHANGE_PRODUCT_COUNT:
                updateTotalMoney();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        BusEvent eventCode = event.eventCode;
        if (eventCode == BusEvent.EVENT_HANDLE_SALE_SZ) {
            // A selected SzType adds a row only if its id has none yet. The row is inserted after
            // the last sz row, with the default money when the default flag is true (null counts
            // as false). A deselected type removes its row if present. The selected set changes in
            // both cases.
            SzType szType = (SzType) event.object;
            if (szType == null) {
                return;
            }

            int position = findSzItemPosition(szType.getId());
            if (szType.isSel()) {
                selectedSzTypeIds.add(szType.getId());
                if (position == -1) {
                    SaleSzItem szItem = new SaleSzItem();
                    szItem.setSzTypeId(szType.getId());
                    szItem.setSzTypeCode(szType.getSzTypeCode());
                    szItem.setSzTypeName(szType.getSzTypeName());

                    if (NullableValues.getBooleanOrDefault(szType.getDefaultFlag(), false)) {
                        szItem.setSzMoney(szType.getDefaultMoney());
                    }

                    position = getSzInsertPosition();
                    adapter.addData(position, new SaleMultiItem(1, szItem));
                }
            } else {
                selectedSzTypeIds.remove(szType.getId());
                if (position != -1) {
                    adapter.remove(position);
                }
            }

            updateTotalMoney();
        } else if (eventCode == BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION) {
            // Stores the row position reported in the event; the scroll listener later moves
            // keyboard focus back to it.
            currentRecyclePosition = event.position;
        } else if (eventCode == BusEvent.EVENT_SELECT_BASKET_TYPE) {
            BasketType basketType = (BasketType) event.object;
            if (basketType == null) {
                return;
            }

            // Basket types work the same way, except that new rows go to the end. Their unit price
            // comes from the local basket type table when a record exists; otherwise no price is
            // set here, and validateInputs asks for one.
            int position = findBasketItemPosition(basketType.getId());
            if (basketType.isSel()) {
                selectedBasketTypeIds.add(basketType.getId());
                if (position == -1) {
                    BasketItem basketItem = new BasketItem();
                    basketItem.setBasketTypeId(basketType.getId());
                    basketItem.setBasketTypeName(basketType.getBasketTypeName());

                    BasketTypeDb basketTypeDb = BasketTypeDbDao.getInstance().findById(basketType.getId());
                    if (basketTypeDb != null) {
                        basketItem.setUnitBasketPrice(basketTypeDb.getBasketUnitPrice());
                    }
                    adapter.addData(new SaleMultiItem(2, basketItem));
                }
            } else {
                selectedBasketTypeIds.remove(basketType.getId());
                if (position != -1) {
                    adapter.remove(position);
                }
            }

            updateTotalMoney();
        }
    }

    /**
     * Overload without products: the header then has no per-type basket lines even when hasBasket
     * is true. Each list is cast to Serializable, so a list class that does not implement it
     * throws ClassCastException.
     */
    public static SaleSzDialogFragment newInstance(
            double totalSaleMoney, double totalBasketMoney, double totalExtraMoney, List<SaleSzItem> szList,
            List<BasketItem> basketList, boolean hasBasket, boolean allowBasket, boolean allowZc, boolean fromZc,
            boolean reviseFlag) {
        Bundle arguments = new Bundle();
        arguments.putDouble("TOTAL_SALE_MONEY", totalSaleMoney);
        arguments.putDouble("TOTAL_BASKET_MONEY", totalBasketMoney);
        arguments.putDouble("TOTAL_EXTRA_MONEY", totalExtraMoney);
        arguments.putSerializable("SALE_SZ_DATA", (Serializable) szList);
        arguments.putSerializable("SALE_BASKET_DATA", (Serializable) basketList);
        arguments.putBoolean("HAS_BASKET", hasBasket);
        arguments.putBoolean("HAS_IS_ALLOW_BASKET", allowBasket);
        arguments.putBoolean("HAS_IS_ALLOW_ZC", allowZc);
        arguments.putBoolean("IS_FROM_ZC", fromZc);
        arguments.putBoolean("KEY_IS_REVISE", reviseFlag);
        SaleSzDialogFragment fragment = new SaleSzDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same keys as the other overload, plus the products under "DATA".
     */
    public static SaleSzDialogFragment newInstance(
            List<Product> products,double totalSaleMoney, double totalBasketMoney, double totalExtraMoney,
            List<SaleSzItem> szList, List<BasketItem> basketList, boolean hasBasket, boolean allowBasket,
            boolean allowZc, boolean fromZc, boolean reviseFlag) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("DATA", (Serializable) products);
        arguments.putDouble("TOTAL_SALE_MONEY", totalSaleMoney);
        arguments.putDouble("TOTAL_BASKET_MONEY", totalBasketMoney);
        arguments.putDouble("TOTAL_EXTRA_MONEY", totalExtraMoney);
        arguments.putSerializable("SALE_SZ_DATA", (Serializable) szList);
        arguments.putSerializable("SALE_BASKET_DATA", (Serializable) basketList);
        arguments.putBoolean("HAS_BASKET", hasBasket);
        arguments.putBoolean("HAS_IS_ALLOW_BASKET", allowBasket);
        arguments.putBoolean("HAS_IS_ALLOW_ZC", allowZc);
        arguments.putBoolean("IS_FROM_ZC", fromZc);
        arguments.putBoolean("KEY_IS_REVISE", reviseFlag);
        SaleSzDialogFragment fragment = new SaleSzDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // The dialog cannot be cancelled, so back presses and outside taps do not dismiss it;
        // dismissal goes through the close button or the keyboard OK, and both validate.
        setCancelable(false);

        if (arguments != null) {
            totalSaleMoney = arguments.getDouble("TOTAL_SALE_MONEY");
            totalBasketMoney = arguments.getDouble("TOTAL_BASKET_MONEY");
            totalExtraMoney = arguments.getDouble("TOTAL_EXTRA_MONEY");
            hasBasket = arguments.getBoolean("HAS_BASKET");
            // Missing flags default to true for allowBasket, allowZc and fromZc, and to false for
            // reviseFlag.
            allowBasket = arguments.getBoolean("HAS_IS_ALLOW_BASKET", true);
            allowZc = arguments.getBoolean("HAS_IS_ALLOW_ZC", true);
            fromZc = arguments.getBoolean("IS_FROM_ZC", true);
            reviseFlag = arguments.getBoolean("KEY_IS_REVISE", false);

            // Each list is cleared and then refilled from its argument; a null argument leaves it
            // empty.
            List<Product> argData = (List<Product>) arguments.getSerializable("DATA");
            List<SaleSzItem> szList = (List<SaleSzItem>) arguments.getSerializable("SALE_SZ_DATA");
            List<BasketItem> basketList = (List<BasketItem>) arguments.getSerializable("SALE_BASKET_DATA");

            products.clear();
            if (argData != null) products.addAll(argData);

            this.szList.clear();
            if (szList != null) this.szList.addAll(szList);

            this.basketList.clear();
            if (basketList != null) this.basketList.addAll(basketList);

            // items gets only the editable side: sz rows when fromZc is true, basket rows
            // otherwise. Each row's id also goes into the matching selected set, and the other set
            // is left untouched.
            items.clear();

            if (fromZc) {
                if (szList != null && !szList.isEmpty()) {
                    selectedSzTypeIds.clear();
                    for (SaleSzItem szItem : szList) {
                        SaleMultiItem multiItem = new SaleMultiItem(1, szItem);
                        items.add(multiItem);
                        selectedSzTypeIds.add(szItem.getSzTypeId());
                    }
                }
            } else {
                if (basketList != null && !basketList.isEmpty()) {
                    selectedBasketTypeIds.clear();
                    for (BasketItem basketItem : basketList) {
                        SaleMultiItem multiItem = new SaleMultiItem(2, basketItem);
                        items.add(multiItem);
                        selectedBasketTypeIds.add(basketItem.getBasketTypeId());
                    }
                }
            }
        }
    }

    /**
     * Set by EVENT_CURRENT_RECYCLE_VIEW_POSITION and read by the delayed keyboard move in the
     * scroll listener; starts at 0.
     */
    int currentRecyclePosition = 0;
}
