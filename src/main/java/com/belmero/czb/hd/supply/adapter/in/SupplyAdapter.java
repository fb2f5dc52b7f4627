/*
 * Drives the supply entry list: an ADD_TYPE title row with one button, and NORMAL_TYPE rows that
 * each edit a Product's count, weight, price, basket count and basket price. On every bind,
 * bindInput swaps the ProductInputWatcher held in each EditText's tag. Those watchers parse the
 * typed text into the Product's temp fields, recompute the line or basket money, and post
 * EVENT_CHANGE_PRODUCT_COUNT on EventBus after each change. The Product objects are the shared
 * state: the visible text is rebuilt from them on each bind and written back to them on each edit.
 * The editable flag chooses whether the price is seeded from the last supply price and whether
 * inventory-cap warnings appear.
 */
package com.belmero.czb.hd.supply.adapter.in;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are MultiTypeItems; a NORMAL_TYPE item must carry a Product, since convert casts its data
 * without checking.
 */
public class SupplyAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * When false, bindInput seeds an empty price from the last supply price, and the count and
     * weight handlers check the inventory cap. When true, neither happens.
     */
    private boolean editable;

    /**
     * Registers the title layout for ADD_TYPE and the product layout for NORMAL_TYPE; convert
     * handles exactly these two types.
     */
    public SupplyAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data, boolean editable) {
        super(activity, data);
        this.editable = editable;
        addItemType(MultiTypeItem.ADD_TYPE, R.layout.item_list_supply_title);
        addItemType(MultiTypeItem.NORMAL_TYPE, R.layout.item_list_supply_product);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiTypeItem item) {
        switch (item.getItemType()) {
            case MultiTypeItem.NORMAL_TYPE: {
                Product product = (Product) item.getData();
                // The row number and both panel backgrounds below come from product.getPosition(),
                // not from the adapter position, so whatever sets these positions controls both.
                final int position = product.getPosition();
                helper.setText(R.id.item_list_supply_no, String.valueOf(position));
                helper.setText(R.id.item_list_supply_basket_no, String.valueOf(product.getBasketPosition()));
                // The basket panel is shown only when enableSupplyBasket is true, with false
                // passed as the default to getBooleanOrDefault. Both cases set the visibility, so
                // a recycled row never keeps the previous product's panel state.
                if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                    helper.getView(R.id.item_list_supply_basket_panel).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_list_supply_basket_panel).setVisibility(View.GONE);
                }

                // When the temp basket type id is non-empty and found in BasketTypeDao, its name
                // is shown and also copied into the product, so the product carries the name as
                // cached at bind time. An empty or unknown id shows the placeholder label and
                // leaves the product's name as it was.
                if (!TextUtils.isEmpty(product.getTempSupplyBasketTypeId())) {
                    BasketType basketType = BasketTypeDao.getInstance().findById(product.getTempSupplyBasketTypeId());
                    if (basketType != null) {
                        helper.setText(R.id.item_list_supply_supply_basket_type, basketType.getBasketTypeName());
                        product.setBasketTypeName(basketType.getBasketTypeName());
                    } else {
                        helper.setText(R.id.item_list_supply_supply_basket_type, "选筐");
                    }
                } else {
                    helper.setText(R.id.item_list_supply_supply_basket_type, "选筐");
                }

                // Basket money is shown here from the product and is rewritten by the basket
                // watchers as their boxes change.
                helper.setText(R.id.item_list_supply_supply_basket_money, NullableValues.doubleToStringOrNull(product.getBasketMoney()));

                helper.setText(R.id.item_list_supply_product_name, product.getProductName());
                helper.setText(R.id.item_list_supply_product_package_weight, NullableValues.doubleToPlainStringOrEmpty(product.getPackageWeight()));
                helper.setText(R.id.item_list_supply_total_money, NullableValues.doubleToStringOrNull(product.getTempTotalPrice()));

                // 重量 使用自定义提示的输入框
                CustomHintEditText supplyWeightEt = helper.getView(R.id.item_list_supply_product_weight);
                // On any editor action, whatever its action id, each of the three boxes moves
                // focus to the next view below if one exists. It returns true so the action counts
                // as handled.
                supplyWeightEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                    View nextFocusDownView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextFocusDownView != null) {
                        nextFocusDownView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                });

                // 件数
                CustomHintEditText supplyCountEt = helper.getView(R.id.item_list_supply_count);
                supplyCountEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                    View nextFocusDownView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextFocusDownView != null) {
                        nextFocusDownView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                });

                // 单价
                EditText modifyPriceEt = helper.getView(R.id.item_list_supply_modify_price);
                modifyPriceEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                    View nextFocusDownView = v.focusSearch(View.FOCUS_DOWN);
                    if (nextFocusDownView != null) {
                        nextFocusDownView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                });

                // Default hints are set first; the WEIGHT branch then replaces the count hint, and
                // the other branch replaces the weight hint. This way every bind resets hints left
                // over from a recycled row.
                supplyCountEt.setCustomHint("填写件数");
                supplyWeightEt.setCustomHint("填写重量");

                UnitType supplyMode = UnitType.of(product.getSupplyMode());
                helper.setText(R.id.item_list_supply_product_unit, supplyMode.getDesc());
                // In WEIGHT mode the weight box is enabled and the count is optional, shown in
                // orange. In other modes the weight box is disabled and orange, and onCountChanged
                // fills it with count × package weight.
                if (supplyMode == UnitType.WEIGHT) {         // 称重
                    supplyCountEt.setCustomHint("选填件数");

                    supplyCountEt.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                    supplyCountEt.setHintTextColor(mContext.getResources().getColor(R.color.colorOrange));

                    supplyWeightEt.setEnabled(true);
                    supplyWeightEt.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    supplyWeightEt.setHintTextColor(mContext.getResources().getColor(R.color.colorBlack));
                } else {                                                        // 标准
                    supplyCountEt.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                    supplyCountEt.setHintTextColor(mContext.getResources().getColor(R.color.colorBlack));

                    // The weight box gets a hint only when the product has a non-zero package
                    // weight, the one case in which entering a count produces a weight.
                    if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0D) {
                        supplyWeightEt.setCustomHint("获取重量");
                    } else {
                        supplyWeightEt.setCustomHint("");
                    }

                    supplyWeightEt.setEnabled(false);
                    supplyWeightEt.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                    supplyWeightEt.setHintTextColor(mContext.getResources().getColor(R.color.colorOrange));
                }

                // The two basket boxes write their result into the basket money view, while the
                // three supply boxes below write into the line total view.
                EditText basketCountEt = helper.getView(R.id.item_list_supply_supply_basket_num);
                EditText basketPriceEt = helper.getView(R.id.item_list_supply_supply_basket_price);
                TextView basketTotalPriceTv = helper.getView(R.id.item_list_supply_supply_basket_money);
                bindInput(helper, product, basketCountEt, ProductInputWatcher.WATCHER_TYPE_BASKET_COUNT, basketTotalPriceTv);
                bindInput(helper, product, basketPriceEt, ProductInputWatcher.WATCHER_TYPE_BASKET_PRICE, basketTotalPriceTv);

                // 自定义监听 输入框内容回显
                TextView totalTv = helper.getView(R.id.item_list_supply_total_money);
                // Count, weight and price share one total view, so whichever box changed last
                // decides the shown total.
                bindInput(helper, product, supplyCountEt, ProductInputWatcher.WATCHER_TYPE_SUPPLY_COUNT, totalTv);
                bindInput(helper, product, supplyWeightEt, ProductInputWatcher.WATCHER_TYPE_SUPPLY_WEIGHT, totalTv);
                bindInput(helper, product, modifyPriceEt, ProductInputWatcher.WATCHER_TYPE_SUPPLY_PRICE, totalTv);

                // The product panel and the basket panel use opposite colours for the same parity,
                // so a row's basket panel always contrasts with its own product panel.
                helper.getView(R.id.item_list_supply_panel).setBackgroundColor(product.getPosition() % 2 == 0 ?
                        mContext.getResources().getColor(R.color.colorBackground) : Color.parseColor("#f3f8fc"));
                helper.getView(R.id.item_list_supply_basket_panel).setBackgroundColor(product.getPosition() % 2 != 0 ?
                        mContext.getResources().getColor(R.color.colorBackground) : Color.parseColor("#f3f8fc"));

                // Clicks on remove, basket type and basket panel go to the adapter's child-click
                // listener, which the adapter's owner sets. This adapter handles none of them
                // itself.
                helper.addOnClickListener(R.id.item_list_supply_product_remove, R.id.item_list_supply_supply_basket_type,
                        R.id.item_list_supply_supply_basket_panel);

                break;
            }
            // The title row only registers its button for child clicks.
            case MultiTypeItem.ADD_TYPE: {
                helper.addOnClickListener(R.id.supply_title_supply_btn);
                break;
            }
        }
    }

    /**
     * @description 自定义绑定输入框
     */
    private void bindInput (final BaseViewHolder helper, final Product product, final EditText editText, int watcherType, TextView totalTv){
        // A recycled EditText still carries the watcher for the product it showed before. That
        // watcher is removed before setText, so the new text is not written into the old product.
        // The new watcher is attached only after setText, so binding itself does not recompute
        // totals or post an event. The tag keeps the current watcher for the next bind.
        if (editText.getTag() instanceof ProductInputWatcher) {
            editText.removeTextChangedListener((ProductInputWatcher) editText.getTag());
        }

        switch (watcherType) {
            case ProductInputWatcher.WATCHER_TYPE_SUPPLY_COUNT :
                editText.setText(product.getTempSupplyCount() != null ? DecimalUtils.formatPlain(product.getTempSupplyCount()) : null);
                break;
            case ProductInputWatcher.WATCHER_TYPE_SUPPLY_PRICE:
                // With editable false, an empty temp price falls back to the last supply price.
                // Because setText here fires no watcher, the fallback is written into
                // tempSupplyPrice and tempConfirmSupplyPrice directly. Example: temp price null
                // and last price 8.5 shows 8.5 and stores 8.5 in both fields.
                if (!this.editable) {
                    if (product.getTempSupplyPrice() != null) {
                        editText.setText(DecimalUtils.formatNumber(product.getTempSupplyPrice()));
                    } else {
                        editText.setText(NullableValues.doubleToStringOrNull(product.getLastSupplyPrice()));
                    }
                    product.setTempSupplyPrice(product.getTempSupplyPrice() == null ? product.getLastSupplyPrice() : product.getTempSupplyPrice());
                    product.setTempConfirmSupplyPrice(product.getTempSupplyPrice());
                } else {
                    // With editable true, the box only shows the temp price, and the product is
                    // left unchanged.
                    editText.setText(NullableValues.doubleToStringOrNull(product.getTempSupplyPrice()));
                }
                break;
            case ProductInputWatcher.WATCHER_TYPE_SUPPLY_WEIGHT :
                editText.setText(product.getTempSupplyWeight() != null ? DecimalUtils.formatPlain(product.getTempSupplyWeight()) : null);
                break;
            case ProductInputWatcher.WATCHER_TYPE_BASKET_COUNT :
                editText.setText(NullableValues.doubleToPlainStringOrEmpty(product.getBasketCount()));
                break;
            case ProductInputWatcher.WATCHER_TYPE_BASKET_PRICE :
                editText.setText(NullableValues.doubleToStringOrNull(product.getTempUnitSupplyBasketPrice()));
                break;
        }

        // A new watcher is made on each bind, capturing this row's holder, box, product, watcher
        // type and result view.
        SupplyAdapter.ProductInputWatcher productInputWatcher = new SupplyAdapter.ProductInputWatcher(helper, editText, product, watcherType, totalTv);
        editText.addTextChangedListener(productInputWatcher);
        editText.setTag(productInputWatcher);
    }

    /**
     * A non-static inner class, so the handlers can read the adapter's editable flag and use
     * mContext to build dialogs. The WATCHER_TYPE constants pick which handler afterTextChanged
     * runs.
     */
    private class ProductInputWatcher implements TextWatcher {

        public static final int WATCHER_TYPE_SUPPLY_COUNT = 1;
        public static final int WATCHER_TYPE_SUPPLY_WEIGHT = 2;
        public static final int WATCHER_TYPE_SUPPLY_PRICE = 3;
        public static final int WATCHER_TYPE_BASKET_COUNT = 4;
        public static final int WATCHER_TYPE_BASKET_PRICE = 5;

        /**
         * holder lets a handler reach sibling boxes in the same row. totalTv is the view that
         * receives the money the handler recomputes.
         */
        private BaseViewHolder holder;
        private int watcherType;
        private EditText editText;
        private TextView totalTv;
        private Product product;

        public ProductInputWatcher(final BaseViewHolder helper, final EditText editText,
                                   final Product product, int watcherType, TextView totalTv) {
            this.holder = helper;
            this.watcherType = watcherType;
            this.editText = editText;
            this.totalTv = totalTv;
            this.product = product;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * All work happens after the text changes. The event is posted after every change to any
         * of the five boxes, including changes made by another handler's setText. So one keystroke
         * in the count box can post up to three times: once from the basket count box, once from
         * the weight box and once from the count box itself.
         */
        @Override
        public void afterTextChanged(Editable s) {
            switch (this.watcherType) {
                case WATCHER_TYPE_SUPPLY_COUNT:
                    onCountChanged(s);
                    break;
                case WATCHER_TYPE_SUPPLY_PRICE:
                    onPriceChanged(s);
                    break;
                case WATCHER_TYPE_SUPPLY_WEIGHT:
                    onWeightChanged(s);
                    break;
                case WATCHER_TYPE_BASKET_COUNT:
                    onBasketCountChanged(s);
                    break;
                case WATCHER_TYPE_BASKET_PRICE:
                    onBasketPriceChanged(s);
                    break;
            }

            // 件数变动 EVENT_CHANGE_PRODUCT_COUNT
            EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
        }

        /**
         * @description 件数变化事件
         */
        private void onCountChanged(Editable s) {
            // 限制输入的小数位数
            DecimalInputFilter.limitDecimals(s, 1);
            // Both limits run before the parse, so the parsed value is taken from s after any
            // change they make to it.
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            // parseDoubleObject gets null as its fallback, and a null count clears the total and
            // the basket count below.
            Double count = StringUtils.parseDoubleObject(s.toString(), null);
            product.setTempSupplyCount(count);

            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                EditText basketCountEt = holder.getView(R.id.item_list_supply_supply_basket_num);
                // With baskets enabled, the basket count follows the whole part of the count: 3.7
                // pieces sets 3 baskets. This setText fires the basket-count watcher, which
                // recomputes the basket money. A null count clears the basket box.
                basketCountEt.setText(count == null ? null : DecimalUtils.formatPlain(Math.floor(count)));
            }

            final UnitType supplyType = UnitType.of(product.getSupplyMode());
            // 提示库存是否高于上限
            if (!SupplyAdapter.this.editable) {
                // The warning appears only when editable is false, the mode is PACKAGE,
                // showInventoryWarning is on and a positive maximum is set. Example: inventory 40,
                // maximum 50 and an entered count of 12 give 52 > 50, so the dialog opens.
                if (supplyType == UnitType.PACKAGE && product.getShowInventoryWarning() &&
                        product.getMaxInventoryCount() != null && product.getMaxInventoryCount() > 0) {
                    if (product.getTempSupplyCount() != null && DecimalUtils.add2(product.getInventoryCount(), product.getTempSupplyCount()) > product.getMaxInventoryCount()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                        builder.title("系统提示");
                        builder.content("商品[" + product.getProductName() + "(" + product.getProductCode() + ")]的库存高于库存上限\n是否继续？");
                        builder.positiveText("确定");
                        // The dialog cannot be cancelled, and only confirming it clears
                        // showInventoryWarning. After the first confirmation this product warns no
                        // more; until then, every change that stays above the cap opens another
                        // dialog.
                        builder.onPositive((dialog, which) -> {
                            product.setShowInventoryWarning(false);
                        });
                        builder.cancelable(false);
                        builder.build().show();
                    }
                }
            }

            if (supplyType == UnitType.PACKAGE) {
                double supplyPrice = NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0D);      // 进货价格
                // A missing price counts as 0, while a missing count clears the total. Example: 3
                // pieces at price 12 give 36.
                Double totalMoney = count != null ? DecimalUtils.multiplyRounded2(count, supplyPrice) : null;   // 完成进货 需要付的钱
                product.setTempTotalPrice(totalMoney);
                totalTv.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));

                // 如果该商品 有重量(净重/包) 才有对应重量的数值显示
                // 净重/包
                if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0D) {
                    // With a non-zero package weight, the disabled weight box is filled from the
                    // count and the package weight. This setText fires the weight watcher, which
                    // stores tempSupplyWeight but does not touch the total in PACKAGE mode.
                    CustomHintEditText supplyWeightEt = holder.getView(R.id.item_list_supply_product_weight);
                    supplyWeightEt.setText(DecimalUtils.productText(count, product.getPackageWeight()));
                }
            }
        }

        /**
         * @description 单价变化
         */
        private void onPriceChanged(Editable s) {
            // 限制单价数 2 位小数
            DecimalInputFilter.limitTwoDecimals(s);
            // As with the basket price, the price is held to two decimals before it is parsed.
            DecimalInputFilter.limitEditTextDecimals(editText, 4);
            Double supplyPrice = StringUtils.parseDoubleObject(s.toString(), null);
            product.setTempSupplyPrice(supplyPrice);

            // The price multiplies the count in PACKAGE mode and the weight in WEIGHT mode, with a
            // missing quantity counted as 0. A supplyMode equal to neither value leaves
            // tempTotalPrice as it was, and it is still redisplayed below.
            if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) {
                double count = NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0D);                     // 进货件数
                Double totalMoney = supplyPrice != null ? DecimalUtils.multiplyRounded2(supplyPrice, count) : null;     // 完成进货 需要付的钱
                product.setTempTotalPrice(totalMoney);
            } else if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) {
                double weight = NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0D);                   // 进货重量
                Double totalMoney = supplyPrice != null ? DecimalUtils.multiplyRounded2(supplyPrice, weight) : null;   // 完成进货 需要付的钱
                product.setTempTotalPrice(totalMoney);
            }

            // The total view is refreshed in every case, including a cleared price, where the
            // total is set to null.
            totalTv.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));
        }

        /**
         * @description 重量变化事件
         */
        private void onWeightChanged(Editable s) {
            final UnitType unitTypeEnum = UnitType.of(product.getSupplyMode());
            // Decimals are limited only in WEIGHT mode. In other modes the box is disabled and its
            // text comes from onCountChanged.
            if (unitTypeEnum == UnitType.WEIGHT) {
                // 限制重量的小数位数
                DecimalInputFilter.limitDecimals(s, 1);
                DecimalInputFilter.limitEditTextDecimals(editText, 5);
            }
            // The weight is stored whatever the mode, so a weight written by onCountChanged in
            // PACKAGE mode also ends up in tempSupplyWeight.
            Double supplyWeight = StringUtils.parseDoubleObject(s.toString(), null);
            product.setTempSupplyWeight(supplyWeight);

            // 提示库存是否高于上限
            if (!SupplyAdapter.this.editable) {
                // Same rule as the count warning, but here inventory weight plus the entered
                // weight is compared against the same maximum inventory count.
                if (unitTypeEnum == UnitType.WEIGHT && product.getShowInventoryWarning() &&
                        product.getMaxInventoryCount() != null && product.getMaxInventoryCount() > 0) {
                    if (product.getTempSupplyWeight() != null && DecimalUtils.add2(product.getInventoryWeight(), product.getTempSupplyWeight()) > product.getMaxInventoryCount()) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                        builder.title("系统提示");
                        builder.content("商品[" + product.getProductName() + "(" + product.getProductCode() + ")]的库存高于库存上限\n是否继续？");
                        builder.positiveText("确定");
                        builder.onPositive((dialog, which) -> {
                            product.setShowInventoryWarning(false);
                        });
                        builder.cancelable(false);
                        builder.build().show();
                    }
                }
            }

            // Only WEIGHT mode recomputes the total from the weight; in PACKAGE mode the stored
            // weight does not affect the money.
            if (unitTypeEnum == UnitType.WEIGHT) {
                double supplyPrice = NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0D);              // 进货价格
                Double totalMoney = supplyWeight != null ? DecimalUtils.multiplyRounded2(supplyWeight, supplyPrice) : null;
                product.setTempTotalPrice(totalMoney);
                totalTv.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));
            }
        }

        /**
         * @description 篮子件数 输入变更事件
         */
        private void onBasketCountChanged(Editable s) {
            // 限制篮子件数的小数位数
            DecimalInputFilter.limitDecimals(s, 0);
            // Zero decimals, so basket counts stay whole numbers.
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            Double basketCount = StringUtils.parseDoubleObject(s.toString(), null);
            product.setBasketCount(basketCount);

            // A missing basket price counts as 0, while a null basket count clears the basket
            // money. Example: 3 baskets at 2.5 give 7.5.
            double basketPrice = NullableValues.getDoubleOrDefault(product.getTempUnitSupplyBasketPrice(), 0D);
            Double basketMoney = basketCount != null ? DecimalUtils.multiplyRounded2(basketCount, basketPrice) : null;
            product.setBasketMoney(basketMoney);
            totalTv.setText(DecimalUtils.formatNumber(product.getBasketMoney()));
        }

        /**
         * @description 篮子的单价 输入变更事件
         */
        private void onBasketPriceChanged(Editable s) {
            // 限制单价 2 位小数
            DecimalInputFilter.limitTwoDecimals(s);
            DecimalInputFilter.limitEditTextDecimals(editText, 4);
            Double price = StringUtils.parseDoubleObject(s.toString(), null);
            product.setTempUnitSupplyBasketPrice(price);

            // The mirror of the basket count handler: a missing count counts as 0, and a null
            // price clears the basket money, which is shown in the basket money view passed as
            // totalTv.
            double basketCount = NullableValues.getDoubleOrDefault(product.getBasketCount(), 0D);
            Double basketMoney =  price != null ? DecimalUtils.multiplyRounded2(basketCount, price) : null;
            product.setBasketMoney(basketMoney);
            totalTv.setText(DecimalUtils.formatNumber(product.getBasketMoney()));
        }
    }
}
