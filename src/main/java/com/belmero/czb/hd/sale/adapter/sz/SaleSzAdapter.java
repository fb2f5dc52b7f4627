/*
 * Renders a sale's editable extra lines as one mixed list. Type 1 rows are sz items with a money
 * field. Type 2 rows are basket items with count and unit price fields and a read-only money
 * total. Each input gets a focus listener that attaches the shared custom keyboard and posts the
 * row position, plus a TextWatcher that writes edits straight back into the bound item. The
 * editable flags decide whether delete buttons show and whether inputs are enabled.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseMultiItemQuickAdapter;
import com.belmero.czb.hd.sale.bean.SaleMultiItem;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SaleSzAdapter extends ByBaseMultiItemQuickAdapter<SaleMultiItem, BaseViewHolder> {

    /**
     * Shared custom keyboard; each input attaches itself to it when it gains focus.
     */
    private CustomKeyboard focusHelper;
    /**
     * basketEditable governs basket rows and szEditable governs sz rows; both are fixed at
     * construction.
     */
    private boolean basketEditable, szEditable, showExtra;

    public SaleSzAdapter(BaseActivity ctx, @Nullable List<SaleMultiItem> data, CustomKeyboard focusHelper, boolean basketEditable, boolean szEditable, boolean showExtra) {
        super(ctx, data);
        this.focusHelper = focusHelper;
        this.basketEditable = basketEditable;
        this.szEditable = szEditable;
        this.showExtra = showExtra;

        // 1: 收支项, 2: 筐
        addItemType(1, R.layout.en_sale_sz_item);
        addItemType(2, R.layout.en_sale_basket_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleMultiItem item) {
        // View types other than 1 and 2 bind nothing.
        switch (item.getItemType()) {
            case 1:
                SaleSzItem szItem = (SaleSzItem) item.getData();
                helper.setText(R.id.tv_sale_itm_fee_other_text_name, szItem.getSzTypeName() + ":");
                // setVisible hides the delete button without collapsing its space, and the money
                // field is disabled when sz rows are not editable.
                helper.setVisible(R.id.imb_sale_item_red_delete, szEditable)
                        .setEnabled(R.id.et_sale_item_fee_other, szEditable);
                bindSzMoney(helper, szItem, helper.getView(R.id.et_sale_item_fee_other));
                helper.addOnClickListener(R.id.imb_sale_item_red_delete);
                break;
            case 2:
                final BasketItem basketItem = (BasketItem) item.getData();
                helper.setText(R.id.tv_type_name, basketItem.getBasketTypeName() + ":");
                EditText etBasketCount = helper.getView(R.id.et_sale_item_basket_count);
                EditText etBasketPrice = helper.getView(R.id.et_sale_item_basket_price);
                TextView tvBasket = helper.getView(R.id.tv_sale_item_basket_money);
                // The money text is set once here, using the same negate-unless-zero rule as the
                // basket watchers, which keep it current after that.
                tvBasket.setText(DecimalUtils.formatNumber((NullableValues.doubleValueOrZero(basketItem.getBasketMoney()) == 0)
                        ? (0d)
                        : -basketItem.getBasketMoney()));
                helper.setVisible(R.id.imb_sale_item_red_delete, basketEditable);

                helper.setEnabled(R.id.et_sale_item_basket_count, basketEditable)
                        .setEnabled(R.id.et_sale_item_basket_price, basketEditable);
                // Count is bound before price. Each bind sets its own field's text while that
                // field's watcher is removed, so neither watcher fires for the initial values.
                bindBasketCount(helper, basketItem, etBasketCount, etBasketPrice, tvBasket);
                bindBasketPrice(helper, basketItem, etBasketCount, etBasketPrice, tvBasket);
                helper.addOnClickListener(R.id.imb_sale_item_red_delete);
                break;
        }
    }

    private void bindSzMoney(BaseViewHolder holder, SaleSzItem szItem, EditText etSzMoney) {
        // Rows are recycled, so the field may still carry the previous item's watcher in its tag.
        // Removing it before setText stops that watcher from writing this row's text into the old
        // item and posting a stray event. The new watcher is added only after setText and kept in
        // the tag for the next rebind, so the tag of these fields must hold nothing else.
        if (etSzMoney.getTag() instanceof TextWatcher) {
            etSzMoney.removeTextChangedListener((TextWatcher) etSzMoney.getTag());
        }

        etSzMoney.setText(NullableValues.doubleToStringOrEmpty(szItem.getSzMoney()));
        // The position is read when focus arrives, not at bind time, so it reflects where the row
        // is then. setOnFocusChangeListener replaces any listener set by an earlier bind.
        etSzMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusHelper.attachEditText(etSzMoney);
                EventMessage message = new EventMessage();
                message.eventCode = BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION;
                message.position = holder.getLayoutPosition();
                EventBus.getDefault().post(message);
            }
        });

        SzMoneyWatcher szMoneyWatcher = new SzMoneyWatcher(this, etSzMoney, szItem);

        etSzMoney.addTextChangedListener(szMoneyWatcher);
        etSzMoney.setTag(szMoneyWatcher);
    }

    private void bindBasketCount(BaseViewHolder holder, BasketItem basketItem, EditText etBasketCount, EditText etBasketPrice, TextView tvBasket) {
        // Same remove, set, add order as bindSzMoney, for the same recycling reason.
        if (etBasketCount.getTag() instanceof TextWatcher) {
            etBasketCount.removeTextChangedListener((TextWatcher) etBasketCount.getTag());
        }

        etBasketCount.setText(NullableValues.stringIfPresentOrNull(basketItem.getBasketCount(), DecimalUtils.formatPlain(basketItem.getBasketCount())));
        etBasketCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusHelper.attachEditText(etBasketCount);
                EventMessage eventMsg = new EventMessage();
                eventMsg.eventCode = BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION;
                eventMsg.position = holder.getLayoutPosition();
                EventBus.getDefault().post(eventMsg);
            }
        });

        BasketCountWatcher basketCountWatcher = new BasketCountWatcher(this, etBasketCount, basketItem, etBasketPrice, tvBasket);

        etBasketCount.addTextChangedListener(basketCountWatcher);
        etBasketCount.setTag(basketCountWatcher);
    }

    private void bindBasketPrice(BaseViewHolder holder, BasketItem basketItem, EditText etBasketCount, EditText etBasketPrice, TextView tvBasket) {
        // Same recycling order as the other binds. The price watcher gets the count field and the
        // money view too, so it can recompute the total.
        if (etBasketPrice.getTag() instanceof TextWatcher) {
            etBasketPrice.removeTextChangedListener((TextWatcher) etBasketPrice.getTag());
        }

        etBasketPrice.setText(NullableValues.doubleToStringOrNull(basketItem.getUnitBasketPrice()));
        etBasketPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusHelper.attachEditText(etBasketPrice);
                EventMessage eventMsg = new EventMessage();
                eventMsg.eventCode = BusEvent.EVENT_CURRENT_RECYCLE_VIEW_POSITION;
                eventMsg.position = holder.getLayoutPosition();
                EventBus.getDefault().post(eventMsg);
            }
        });

        BasketPriceWatcher basketPriceWatcher = new BasketPriceWatcher(this, etBasketPrice, basketItem, etBasketCount, tvBasket);

        etBasketPrice.addTextChangedListener(basketPriceWatcher);
        etBasketPrice.setTag(basketPriceWatcher);
    }
}
