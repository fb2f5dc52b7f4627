/*
 * Binds a multi-type list for revising a supply order: header rows only expose a click target, and
 * product rows show piece count, weight, unit price and optional basket fields that edit a Product
 * in place. Each edit field gets a ReviseWatcher, stored in the view tag so the adapter can detach
 * it before recycled views are refilled. The watcher parses the typed text, writes it to the
 * Product, recomputes the row or basket total and posts a bus event after every change. Supply
 * mode decides whether count or weight drives the total, and the confirm flag changes how the
 * price is first filled and turns off inventory warnings.
 */
package com.belmero.czb.hd.supply.adapter.revise;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplyReviseAdapter extends ByBaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    /**
     * When true, the price field shows tempSupplyPrice as stored, with no fallback to the last
     * price, and neither inventory-limit dialog is shown.
     */
    private boolean confirm;

    /**
     * Registers one layout per item type, so convert can only be asked to bind ADD_TYPE or
     * NORMAL_TYPE rows; any other type falls through to the empty default branch.
     */
    public SupplyReviseAdapter(BaseActivity activity, @Nullable List<MultiTypeItem> data, boolean confirm) {
        super(activity, data);
        this.confirm = confirm;
        addItemType(MultiTypeItem.ADD_TYPE, R.layout.item_tui_head_view);
        addItemType(MultiTypeItem.NORMAL_TYPE, R.layout.item_revise);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiTypeItem item) {
        switch (item.getItemType()) {
            case MultiTypeItem.ADD_TYPE:
                helper.addOnClickListener(R.id.tv_add_delete_time);
                break;
            case MultiTypeItem.NORMAL_TYPE:
                // NORMAL_TYPE items are expected to carry a Product; the cast fails for any other
                // payload.
                Product product = (Product) item.getData();
                helper.setText(R.id.tv_sort, String.valueOf(product.getPosition()));

                helper.setText(R.id.tv_basket_num, String.valueOf(product.getBasketPosition()));

                // A null enableSupplyBasket counts as false, so the basket section is hidden
                // unless the flag is explicitly true.
                if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                    helper.getView(R.id.ll_basket_layout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_basket_layout).setVisibility(View.GONE);
                }

                // The basket type name is looked up through BasketTypeDao and copied back into the
                // product; a blank id or an id with no match shows the placeholder text instead.
                if (!TextUtils.isEmpty(product.getTempSupplyBasketTypeId())) {
                    BasketType basketType = BasketTypeDao.getInstance().findById(product.getTempSupplyBasketTypeId());
                    if (null != basketType) {
                        helper.setText(R.id.tv_basket_type_name, basketType.getBasketTypeName());
                        product.setBasketTypeName(basketType.getBasketTypeName());
                    } else {
                        helper.setText(R.id.tv_basket_type_name, "选筐");
                    }
                } else {
                    helper.setText(R.id.tv_basket_type_name, "选筐");
                }

                helper.setText(R.id.tv_basket_total, NullableValues.doubleToStringOrNull(product.getBasketMoney()));

                helper.setText(R.id.tv_product_name, product.getProductName());
                helper.setText(R.id.package_weight, NullableValues.doubleToPlainStringOrEmpty(product.getPackageWeight()));
                helper.setText(R.id.tv_package_counts, NullableValues.doubleToStringOrNull(product.getTempTotalPrice()));
                EditText supplyWeightEt = helper.getView(R.id.package_weight2);
                // Returning true consumes the keyboard action, so pressing the action key only
                // moves focus to the next view below; the same handler is repeated for the count
                // and price fields.
                supplyWeightEt.setOnEditorActionListener((v, actionId, event) -> {
                    View nextfocusDown = v.focusSearch(View.FOCUS_DOWN);
                    if (nextfocusDown != null)
                        nextfocusDown.requestFocus(View.FOCUS_DOWN);
                    return true;
                });

                EditText supplyCountEt = helper.getView(R.id.product_count);
                supplyCountEt.setOnEditorActionListener((v, actionId, event) -> {
                    View nextfocusDown = v.focusSearch(View.FOCUS_DOWN);
                    if (nextfocusDown != null)
                        nextfocusDown.requestFocus(View.FOCUS_DOWN);
                    return true;
                });

                EditText modifyPriceEt = helper.getView(R.id.edit_price);
                modifyPriceEt.setOnEditorActionListener((v, actionId, event) -> {
                    View nextfocusDown = v.focusSearch(View.FOCUS_DOWN);
                    if (nextfocusDown != null)
                        nextfocusDown.requestFocus(View.FOCUS_DOWN);
                    return true;
                });

                // Hints are reset on every bind because rows are recycled; weight mode then
                // replaces the count hint.
                supplyCountEt.setHint("填写件数");
                supplyWeightEt.setHint("填写重量");

                // In weight mode the count is optional and dimmed and the weight is editable;
                // otherwise the weight field is disabled, because updateCount fills it from count
                // × package weight, and it only gets a hint when a nonzero package weight makes
                // that fill possible.
                UnitType u = UnitType.of(product.getSupplyMode());
                helper.setText(R.id.tv_unit, u.getDesc());
                if (u == UnitType.WEIGHT) {
                    supplyCountEt.setHint("选填件数");
                    supplyCountEt.setTextColor(mContext.getResources().getColor(R.color.black_light));
                    supplyCountEt.setHintTextColor(mContext.getResources().getColor(R.color.black_light));
                    supplyWeightEt.setEnabled(true);
                    supplyWeightEt.setTextColor(mContext.getResources().getColor(R.color.black));
                    supplyWeightEt.setHintTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    supplyCountEt.setTextColor(mContext.getResources().getColor(R.color.black));
                    supplyCountEt.setHintTextColor(mContext.getResources().getColor(R.color.black));
                    if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                        supplyWeightEt.setHint("获取重量");
                    } else {
                        supplyWeightEt.setHint("");
                    }
                    supplyWeightEt.setEnabled(false);
                    supplyWeightEt.setTextColor(mContext.getResources().getColor(R.color.black_light));
                    supplyWeightEt.setHintTextColor(mContext.getResources().getColor(R.color.black_light));
                }

                // Kinds 4 and 5 feed the basket total view, while kinds 1 to 3 feed the row total
                // view; the kind numbers must match the switches in bindEditText and
                // afterTextChanged.
                EditText basketCountEt = helper.getView(R.id.et_quantity);
                EditText basketPriceEt = helper.getView(R.id.et_price);
                TextView basketTotalPriceTv = helper.getView(R.id.tv_basket_total);
                bindEditText(helper, product, basketCountEt, 4, basketTotalPriceTv);
                bindEditText(helper, product, basketPriceEt, 5, basketTotalPriceTv);

                TextView totalTv = helper.getView(R.id.tv_package_counts);
                // The count watcher writes into the basket count field, whose own watcher is
                // already attached at that point, so typing a count also recomputes the basket
                // money.
                bindEditText(helper, product, supplyCountEt, 1, totalTv);
                bindEditText(helper, product, supplyWeightEt, 2, totalTv);
                bindEditText(helper, product, modifyPriceEt, 3, totalTv);

                // Rows alternate background by position parity, and the basket layout uses the
                // opposite parity so it contrasts with its own product row.
                helper.getView(R.id.ll_product_item).setBackgroundColor(product.getPosition() % 2 == 0 ?
                        mContext.getResources().getColor(R.color.colorBg) : Color.parseColor("#f3f8fc"));
                helper.getView(R.id.ll_basket_layout).setBackgroundColor(product.getPosition() % 2 != 0 ?
                        mContext.getResources().getColor(R.color.colorBg) : Color.parseColor("#f3f8fc"));
                helper.addOnClickListener(R.id.tv_delete, R.id.tv_basket_type_name, R.id.tv_basket_count_unit);
                break;
            default:
                break;
        }
    }

    /**
     * Removing the previous watcher first means the setText below does not fire a watcher that
     * still points at another product, and watchers do not pile up on recycled views. Because the
     * new watcher is attached only after the text is set, binding itself triggers no recompute or
     * bus event.
     */
    private void bindEditText(BaseViewHolder holder, Product product, EditText et, int kind, TextView t) {
        if (et.getTag() instanceof ReviseWatcher) {
            et.removeTextChangedListener((ReviseWatcher) et.getTag());
        }
        switch (kind) {
            case 1: // 件数
                // A null or zero value is shown as an empty field so the hint appears; for
                // example, a tempSupplyCount of 0.0 shows the hint rather than "0".
                et.setText(NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0) ==
                        0 ? null : DecimalUtils.formatPlain(product.getTempSupplyCount()));
                break;
            case 2: // 重量
                et.setText(NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0) ==
                        0 ? null : DecimalUtils.formatPlain(product.getTempSupplyWeight()));
                break;
            case 3: // 供货单价
                // Outside confirm mode the field shows tempSupplyPrice, or lastSupplyPrice when
                // that is null, and the fallback is written into tempSupplyPrice and also copied
                // into tempConfirmSupplyPrice. Binding therefore changes the product, so a later
                // total uses the last price even if the user never touches this field.
                if (!confirm) {
                    if (null != product.getTempSupplyPrice()) {
                        et.setText(DecimalUtils.formatNumber(product.getTempSupplyPrice()));
                    } else {
                        et.setText(NullableValues.doubleToStringOrNull(product.getLastSupplyPrice()));
                    }
                    product.setTempSupplyPrice(null == product.getTempSupplyPrice() ?
                            product.getLastSupplyPrice() : product.getTempSupplyPrice());
                    product.setTempConfirmSupplyPrice(product.getTempSupplyPrice());
                } else {
                    // In confirm mode the stored price is displayed and nothing on the product is
                    // changed.
                    et.setText(NullableValues.doubleToStringOrNull(product.getTempSupplyPrice()));
                }
                break;
            case 4: // 筐数量
                et.setText(NullableValues.doubleToPlainStringOrEmpty(product.getBasketCount()));
                break;
            case 5: // 筐单价
                et.setText(NullableValues.doubleToStringOrNull(product.getTempUnitSupplyBasketPrice()));
                break;
            default: break;
        }
        // Each bind creates a fresh watcher that captures this holder and product, and the tag
        // keeps it so the next bind can detach it.
        ReviseWatcher watcher = new ReviseWatcher(holder, et, product, kind, t);
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    /**
     * Only afterTextChanged does work; it dispatches on the same kind codes that bindEditText used
     * to fill the field.
     */
    private class ReviseWatcher implements TextWatcher {

        private BaseViewHolder holder;
        private int kind;
        private EditText editText;
        private TextView totalView;
        private Product product;

        ReviseWatcher(BaseViewHolder holder, EditText editText, Product product, int kind, TextView totalView) {
            this.holder = holder;
            this.kind = kind;
            this.editText = editText;
            this.totalView = totalView;
            this.product = product;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (kind) {
                case 1:
                    updateCount(s);
                    break;
                case 2:
                    updateWeight(s);
                    break;
                case 3:
                    updatePrice(s);
                    break;
                case 4:
                    updateBasketCount(s);
                    break;
                case 5:
                    updateBasketPrice(s);
                    break;
                default:
                    break;
            }
            // Posted after every change once the watcher is attached, including text set by code,
            // so one keystroke in the count field can post several events when it also fills the
            // basket count or weight field.
            EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
        }

        /**
         * 更新筐数
         */
        private void updateBasketCount(Editable s) {
            // If these calls rewrite s, afterTextChanged runs again for the new text before the
            // value below is parsed. The basket count passes 0 here, where piece count and weight
            // pass 1.
            DecimalInputFilter.limitDecimals(s, 0);
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            String value = s.toString();
            // A null count, for example from cleared text, clears basketMoney instead of computing
            // zero.
            Double count = StringUtils.parseDoubleObject(value, null);
            product.setBasketCount(count);

            // A missing basket unit price counts as 0; for example, a count of 3 with a price of
            // 2.5 gives basket money 7.5.
            double price = NullableValues.getDoubleOrDefault(product.getTempUnitSupplyBasketPrice(), 0);
            product.setBasketMoney(count == null ? null : DecimalUtils.multiplyRounded2(count, price));

            totalView.setText(DecimalUtils.formatNumber(product.getBasketMoney()));
        }

        /**
         * 更新筐单价
         */
        private void updateBasketPrice(Editable s) {
            DecimalInputFilter.limitTwoDecimals(s);
            DecimalInputFilter.limitEditTextDecimals(editText, 4);
            String value = s.toString();
            Double price = StringUtils.parseDoubleObject(value, null);
            product.setTempUnitSupplyBasketPrice(price);

            // This mirrors updateBasketCount: a null price clears basketMoney, while a null basket
            // count is taken as 0.
            double count = NullableValues.getDoubleOrDefault(product.getBasketCount(), 0);
            product.setBasketMoney(price == null ? null : DecimalUtils.multiplyRounded2(count, price));

            totalView.setText(DecimalUtils.formatNumber(product.getBasketMoney()));
        }

        /**
         * 更新件数
         */
        private void updateCount(Editable s) {
            DecimalInputFilter.limitDecimals(s, 1);
            DecimalInputFilter.limitEditTextDecimals(editText, 5);
            String value = s.toString();
            Double count = StringUtils.parseDoubleObject(value, null);
            product.setTempSupplyCount(count);

            // With baskets enabled, the basket count follows the whole part of the piece count, so
            // 3.5 becomes 3. That setText fires the basket watcher, which recomputes basketMoney
            // and posts its own event.
            if (NullableValues.getBooleanOrDefault(product.getEnableSupplyBasket(), false)) {
                ((EditText)holder.getView(R.id.et_quantity)).setText(count == null ? null :
                        DecimalUtils.formatPlain(Math.floor(count)));
            }

            UnitType unitType = UnitType.of(product.getSupplyMode());
            // The warning appears only outside confirm mode, in package mode, while the product's
            // warning flag is on, with a positive limit and a non-null count, and only when stock
            // plus count exceeds the limit. For example, inventory 8 plus count 3 is 11, which is
            // more than a limit of 10. Pressing the positive button clears the flag, so later
            // edits on this product do not warn again, and the dialog cannot be dismissed by
            // cancelling.
            if (!confirm && unitType == UnitType.PACKAGE &&
                    product.getShowInventoryWarning() &&
                    null != product.getMaxInventoryCount() &&
                    product.getMaxInventoryCount() > 0 &&
                    null != product.getTempSupplyCount() &&
                    DecimalUtils.add2(product.getInventoryCount(), product.getTempSupplyCount()) > product.getMaxInventoryCount()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                builder.title("系统提示");
                builder.content("商品["+product.getProductName() + "("+product.getProductCode()+")]的库存高于库存上限\n是否继续？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> product.setShowInventoryWarning(false));
                builder.cancelable(false);
                builder.build().show();
            }

            // In package mode the total is count × price, with a missing price counted as 0 and a
            // null count clearing the total. The auto-filled weight fires the weight watcher,
            // which in package mode only stores tempSupplyWeight.
            if (unitType == UnitType.PACKAGE) { // 包件
                double price = NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0);
                product.setTempTotalPrice(count == null ? null : DecimalUtils.multiplyRounded2(count, price));
                totalView.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));
                // 包件时需要自动更新重量
                if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0) {
                    ((EditText) holder.getView(R.id.package_weight2))
                            .setText(DecimalUtils.productText(count, product.getPackageWeight()));
                }
            }
        }

        /**
         * 更新重量
         */
        private void updateWeight(Editable s) {
            // The input limits apply only in weight mode, because in other modes this field is
            // written by updateCount rather than typed.
            UnitType unitType = UnitType.of(product.getSupplyMode());
            if (unitType == UnitType.WEIGHT) {
                DecimalInputFilter.limitDecimals(s, 1);
                DecimalInputFilter.limitEditTextDecimals(editText, 5);
            }

            String value = s.toString();
            Double weight = StringUtils.parseDoubleObject(value, null);
            product.setTempSupplyWeight(weight);

            // This is the same inventory-limit check as updateCount, but it adds the weight to
            // inventoryWeight and compares the sum against maxInventoryCount.
            if (!confirm && unitType == UnitType.WEIGHT &&
                    product.getShowInventoryWarning() &&
                    null != product.getMaxInventoryCount() &&
                    product.getMaxInventoryCount() > 0 &&
                    null != product.getTempSupplyWeight() &&
                    DecimalUtils.add2(product.getInventoryWeight(), product.getTempSupplyWeight()) > product.getMaxInventoryCount()) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                builder.title("系统提示");
                builder.content("商品["+ product.getProductName() + "(" + product.getProductCode() + ")]的库存高于库存上限\n是否继续？");
                builder.positiveText("确定");
                builder.onPositive((dialog, which) -> product.setShowInventoryWarning(false));
                builder.cancelable(false);
                builder.build().show();
            }

            // Only weight mode recomputes the total from weight; in package mode the weight is
            // stored and the count-based total is left alone.
            if (unitType == UnitType.WEIGHT) {
                double price = NullableValues.getDoubleOrDefault(product.getTempSupplyPrice(), 0);
                product.setTempTotalPrice(weight == null ? null : DecimalUtils.multiplyRounded2(weight, price));

                totalView.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));
            }
        }

        /**
         * 更新价格
         */
        private void updatePrice(Editable s) {
            // The unit price is limited like the basket price, with 2 passed to the decimal limit,
            // before it is parsed.
            DecimalInputFilter.limitTwoDecimals(s);
            DecimalInputFilter.limitEditTextDecimals(editText, 4);
            String value = s.toString();
            Double price = StringUtils.parseDoubleObject(value, null);
            product.setTempSupplyPrice(price);

            // A null supply mode counts as 0. For example, in package mode a price of 4.2 and a
            // count of 5 give 21. A mode matching neither branch leaves tempTotalPrice unchanged,
            // but it is still shown again below.
            if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.PACKAGE.getV()) { // 包件
                double count = NullableValues.getDoubleOrDefault(product.getTempSupplyCount(), 0);
                product.setTempTotalPrice(price == null ? null : DecimalUtils.multiplyRounded2(price, (double) count));
            } else if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) {
                double weight = NullableValues.getDoubleOrDefault(product.getTempSupplyWeight(), 0);
                product.setTempTotalPrice(price == null ? null : DecimalUtils.multiplyRounded2(price, weight));
            }
            totalView.setText(DecimalUtils.formatNumber(product.getTempTotalPrice()));
        }
    }

}
