/*
 * Writes an sz item's money back from its input field on every edit, then posts a change event so
 * totals can be recalculated.
 */
package com.belmero.czb.hd.sale.adapter.sz;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class SzMoneyWatcher implements TextWatcher {

    final SaleSzAdapter adapter;
    final EditText editText;
    final SaleSzItem sz;

    SzMoneyWatcher(SaleSzAdapter adapter, EditText editText, SaleSzItem sz) {
        this.adapter = adapter;
        this.editText = editText;
        this.sz = sz;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Limits run before parsing: two decimals on the Editable, then the limit of 7 on the
        // field. Text that does not parse falls back to null, which is stored as the money. Unlike
        // the basket watchers, this updates no other view.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(editText, 7);
        Double money = StringUtils.parseDoubleObject(s.toString(), null);
        sz.setSzMoney(money);

        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_PRODUCT_COUNT);
    }
}
