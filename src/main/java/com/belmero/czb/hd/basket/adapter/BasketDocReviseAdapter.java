/*
 * Binds basket rows for revising a whole document, where both count and price are editable. Each
 * edit writes into the item and recomputes its money. One inner watcher class serves both fields,
 * told apart by a type code. Each bind removes the watchers stored in the fields' tags, refills
 * all three views and then attaches new watchers. Every edit posts a change event on EventBus.
 */
package com.belmero.czb.hd.basket.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筐单整单修改
 */
public class BasketDocReviseAdapter extends BaseQuickAdapter<BasketItem, BaseViewHolder> {

    public BasketDocReviseAdapter(@Nullable List<BasketItem> data) {
        super(R.layout.item_doc_revise_basket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasketItem item) {
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));

        EditText edNum = (EditText) helper.getView(R.id.ed_count);
        // Recycled fields still hold the previous item's watcher in their tags. Both watchers are
        // removed before either setText below, so the refill cannot write into the old item.
        if (edNum.getTag() instanceof ReviseTextWatcher) {
            edNum.removeTextChangedListener((ReviseTextWatcher) edNum.getTag());
        }

        EditText edPrice = (EditText) helper.getView(R.id.et_price);
        if (edPrice.getTag() instanceof ReviseTextWatcher) {
            edPrice.removeTextChangedListener((ReviseTextWatcher) edPrice.getTag());
        }

        TextView tvMoney = (TextView) helper.getView(R.id.tv_doc_money);

        // The fields are filled while no watcher is attached, so showing a row neither changes the
        // item nor posts an event.
        edNum.setText(DecimalUtils.formatPlain(item.getBasketCount()));
        edPrice.setText(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
        tvMoney.setText(DecimalUtils.formatNumber(item.getBasketMoney()));

        bindRevisionWatcher(item, edNum, 1, tvMoney);
        bindRevisionWatcher(item, edPrice, 2, tvMoney);

        helper.addOnClickListener(R.id.iv_delete);
        // Parity uses the raw layout position: position 0 gets the even drawable and position 1
        // the odd one.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0
                ? R.drawable.bg_item_even : R.drawable.bg_item_odd);
    }

    /**
     * The watcher is kept in the tag so the next bind of this row can find and remove it.
     */
    private void bindRevisionWatcher(BasketItem item, EditText edt, int type, TextView tv) {
        ReviseTextWatcher watcher = new ReviseTextWatcher(edt, item, type, tv);
        edt.addTextChangedListener(watcher);
        edt.setTag(watcher);
    }

    private class ReviseTextWatcher implements TextWatcher {

        ReviseTextWatcher(EditText editText, BasketItem item, int code, TextView textView) {
            this.type = code;
            this.edt = editText;
            this.tv = textView;
            this.item = item;
        }

        private int type;  //1 count, 2 price

        private EditText edt;

        private TextView tv;

        private BasketItem item;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Money comes from the item's stored count and price, so an edit to one field pairs it
         * with the other field's last stored value. The result is stored even when a value is null
         * after a field was cleared. Unlike BasketCountWatcher, this does not touch the item's
         * complete flag.
         */
        private void updateCount(Editable s) {
            DecimalInputFilter.limitDecimals(s, 0);
            DecimalInputFilter.limitEditTextDecimals(edt, 5);

            Double basketCountValue = StringUtils.parseDoubleObject(s.toString(), null);
            item.setBasketCount(basketCountValue);
            item.setBasketMoney(DecimalUtils.multiplyRounded2(
                    item.getBasketCount(), item.getUnitBasketPrice()));
            tv.setText(DecimalUtils.formatNumber(item.getBasketMoney()));
        }

        /**
         * Two limits run in order before parsing: first on the Editable, then on the field with 4
         * decimals.
         */
        private void updatePrice(Editable s) {
            DecimalInputFilter.limitTwoDecimals(s);
            DecimalInputFilter.limitEditTextDecimals(edt, 4);

            Double basketValue = StringUtils.parseDoubleObject(s.toString(), null);
            item.setUnitBasketPrice(basketValue);
            item.setBasketMoney(DecimalUtils.multiplyRounded2(
                    item.getBasketCount(), item.getUnitBasketPrice()));
            tv.setText(DecimalUtils.formatNumber(item.getBasketMoney()));
        }

        @Override
        public void afterTextChanged(Editable s) {

            // A code other than 1 or 2 updates nothing but still posts the event below.
            switch (type) {
                case 1:
                    updateCount(s);
                    break;
                case 2:
                    updatePrice(s);
            }

            EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
        }
    }
}
