/*
 * Binds each basket row to a count field, a price field and a money text, wiring both fields to
 * watchers that edit the row's BasketItem and post change events. Because row views are recycled,
 * each bind first removes the watcher saved in the field's tag, sets the text from the new item,
 * and only then attaches a fresh watcher, so the programmatic setText reaches no watcher. Focus on
 * either field attaches it to the shared CustomKeyboard and posts the row's layout position on the
 * EventBus.
 */
package com.belmero.czb.hd.supply.adapter.other;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 配送商品筐adapter
 */
public class SupplyBasketAdapter extends ByBaseQuickAdapter<BasketItem, BaseViewHolder> {

    /**
     * Drives both the select icon's visibility and whether the two fields accept input.
     */
    private boolean editable;
    private boolean selectable;
    /**
     * One keyboard shared by all rows; whichever field gains focus is attached to it.
     */
    private CustomKeyboard inputHelper;

    public SupplyBasketAdapter(BaseActivity context, @Nullable List<BasketItem> data, CustomKeyboard inputHelper, boolean editable, boolean selectable) {
        super(context, R.layout.item_supply_basket, data);
        this.inputHelper = inputHelper;
        this.editable = editable;
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketItem item) {

        helper.setText(R.id.tv_supplier_name, item.getBasketTypeName() + ":");

        EditText etCount = helper.getView(R.id.et_supply_basket_count);
        EditText etPrice = helper.getView(R.id.et_supply_basket_price);
        TextView tvTotal = helper.getView(R.id.tv_supply_basket_money);
        // Same negated display as the watchers use, so a freshly bound row matches what typing
        // would show.
        tvTotal.setText(DecimalUtils.formatNumber(
                NullableValues.doubleValueOrZero(item.getBasketMoney()) != 0
                        ? -item.getBasketMoney()
                        : 0D
        ));

        helper.setVisible(R.id.iv_select, editable);

        // 设置编辑状态
        helper.setEnabled(R.id.et_supply_basket_count, editable);
        helper.setEnabled(R.id.et_supply_basket_price, editable);

        // Each bind only removes and re-adds the watcher on its own field, and a count watcher
        // never listens to the price field, so binding count before price fires neither new
        // watcher.
        bindCount(helper, item, etCount, etPrice, tvTotal);
        bindPrice(helper, item, etCount, etPrice, tvTotal);

        // Registers the select icon for the quick adapter's child-click callback.
        helper.addOnClickListener(R.id.iv_select);
    }

    private void bindCount(BaseViewHolder helper, BasketItem item,
                           EditText etCount, EditText etPrice, TextView tvTotal) {

        // The tag holds the watcher from the previous bind of this recycled view; it must be
        // removed before setText, or the old watcher would write the new item's count into the old
        // BasketItem.
        Object countWatcher = etCount.getTag();
        if (countWatcher instanceof TextWatcher) {
            etCount.removeTextChangedListener((TextWatcher) countWatcher);
        }

        etCount.setText(NullableValues.stringIfPresentOrNull(item.getBasketCount(), DecimalUtils.formatPlain(item.getBasketCount())));

        // setOnFocusChangeListener replaces the previous listener, so it refers to this bind's
        // holder; the position is read when focus arrives, not when the row is bound.
        etCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputHelper.attachEditText(etCount);
                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION;
                message.position = helper.getLayoutPosition();
                EventBus.getDefault().post(message);
            }
        });

        // Attached only after the text is set, and kept in the tag so the next bind can remove it.
        BasketCountWatcher watcher = new BasketCountWatcher(this, etCount, item, etPrice, tvTotal);
        etCount.addTextChangedListener(watcher);
        etCount.setTag(watcher);
    }

    private void bindPrice(BaseViewHolder helper, BasketItem item,
                           EditText etCount, EditText etPrice, TextView tvTotal) {

        // Same remove, set, reattach order as the count field, for the same reason.
        Object priceWatcher = etPrice.getTag();
        if (priceWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) priceWatcher);
        }

        // The price text is built by doubleToStringOrNull, not with the formatPlain used for the
        // count.
        etPrice.setText(NullableValues.doubleToStringOrNull(item.getUnitBasketPrice()));

        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                inputHelper.attachEditText(etPrice);
                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION;
                message.position = helper.getLayoutPosition();
                EventBus.getDefault().post(message);
            }
        });

        BasketPriceWatcher watcher = new BasketPriceWatcher(this, etPrice, item, etCount, tvTotal);
        etPrice.addTextChangedListener(watcher);
        etPrice.setTag(watcher);
    }
}
