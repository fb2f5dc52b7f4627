/*
 * Runs a dialog that attaches a basket deposit (fromSale true) or a basket return (fromSale false)
 * to a Product. The user picks a basket type, and enters a count and a unit price, and sees their
 * product as a running total. initArguments reads the product and the mode. initViews builds the
 * on-screen keypad, whose OK key calls submit, and initData prefills the fields and registers for
 * EventBus. A picked basket type comes back from a child selection dialog as an EventBus event. A
 * valid submit writes the basket fields onto the held product and dismisses, and any registered
 * dismiss listener is told after every dismissal.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductBasketBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 销售商品押筐/退筐设置
 */
public class SaleProductBasketDialogFragment extends BaseDialogFragment<DialogSaleProductBasketBinding> {

    /**
     * Read from the arguments under "PRODUCT" in initArguments, and only when arguments exist;
     * submit writes the basket fields straight onto this object.
     */
    private Product product;
    /**
     * Chooses deposit (押筐) or return (退筐) wording for labels and toasts, and the BillType passed
     * to the selection dialog.
     */
    private boolean fromSale;
    /**
     * Created in initViews; its OK key is the only path to submit, and validation failures use it
     * to move focus back to the field at fault.
     */
    private CustomKeyboard keypad;
    /**
     * Starts from a BasketTypeDao lookup in initData and is replaced by selection events; submit
     * refuses to proceed while it is null.
     */
    private BasketType basketType;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Both fields are parsed with a null fallback, so an empty or unparseable field blanks the
     * total. For example, count 3 and price 2.5 give 7.5, formatted by productFixed2String.
     */
    private void updateTotal() {
        Double count = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        Double price = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);
        if (null != count && null != price) {
            binding.editText.setText(DecimalUtils.productFixed2String(count, price));
        } else {
            binding.editText.setText(null);
        }
    }

    /**
     * Checks run in a fixed order: basket type, count present, count non-zero, price present. The
     * first failure shows a toast and returns, and nothing is written to the product until all of
     * them pass. A zero price is accepted here.
     */
    private void submit() {
        // ignore repeated submits in quick succession
        if (FastClickAspect.getInstance().isFastClick(null)) return;

        // Mode word reused in every validation toast below.
        String text = fromSale ? "押筐" : "退筐";

        if (null == basketType) {
            showToastMessage2("请选择" + text + "名称");
            return;
        }

        final Double count = StringUtils.parseDoubleObject(binding.hintEditText.getText().toString(), null);
        final Double price = StringUtils.parseDoubleObject(binding.secondHintEditText.getText().toString(), null);

        if (null == count) {
            showToastMessage2("请填写" + text + "个数");
            keypad.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (0.0 == count) {
            showToastMessage2(text + "个数不能为0");
            keypad.attachEditTextAndFocus(binding.hintEditText, true);
            return;
        }
        if (null == price) {
            showToastMessage2("请填写" + text + "单价");
            keypad.attachEditTextAndFocus(binding.secondHintEditText, true);
            return;
        }

        // All six basket fields are set together, so a caller reading enableBasket can rely on the
        // others being filled.
        product.setBasketTypeId(basketType.getId());
        product.setBasketTypeName(basketType.getBasketTypeName());
        product.setBasketCount(count);
        product.setUnitBasketPrice(price);
        // The stored money comes from the parsed numbers through multiplyRounded2, not from the
        // text shown in the total field.
        product.setBasketMoney(DecimalUtils.multiplyRounded2(count, price));
        product.setEnableBasket(true);

        // Dismissal triggers onDismiss, which is how the caller learns the product was updated.
        dismissAllowingStateLoss();
    }

    /**
     * Keys written here must match those read back in initArguments.
     */
    public static SaleProductBasketDialogFragment newInstance(Product product, boolean fromSale) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        args.putBoolean("IS_FROM_SALE", fromSale);
        SaleProductBasketDialogFragment fragment = new SaleProductBasketDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        keypad = new CustomKeyboard(activity, binding.keyBoardView, NumberSize.NUMBER_LARGE);
        keypad.setOnOkClick(this::submit);
        // The count field gets focus first, matching the validation order in submit.
        keypad.attachEditTextAndFocus(binding.hintEditText, true);

        // Deposit wording comes from the layout; only return mode overrides the three labels.
        if (!fromSale) {
            binding.labelTextView.setText("退筐");
            binding.secondaryTextView.setText("退筐个数");
            binding.tertiaryTextView.setText("退筐单价");
        }
    }

    /**
     * Runs after every change to the count field; the input filters act before updateTotal so the
     * total reflects the filtered text.
     */
    @OnTextChanged(value = R.id.hint_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCountChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 0);
        DecimalInputFilter.limitEditTextDecimals(binding.hintEditText, 5);
        updateTotal();
    }

    @OnTextChanged(value = R.id.second_hint_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(Editable editable) {
        // Same flow as the count field, but with the price field's own decimal limits.
        DecimalInputFilter.limitTwoDecimals(editable);
        DecimalInputFilter.limitEditTextDecimals(binding.secondHintEditText, 4);
        updateTotal();
    }

    @Override
    protected void initData(@Nullable Bundle arguments) {
        // Needed so onEventMessage receives the basket type chosen in the child dialog; balanced
        // by unregister in onDestroyView.
        EventBus.getDefault().register(this);

        String hintText = !fromSale ? "选择退筐名称" : "选择押筐名称";
        // StringUtils.choose picks between the product's saved type name and the mode's prompt
        // text.
        binding.primaryTextView.setText(StringUtils.choose(product.getBasketTypeName(), hintText, product.getBasketTypeName()));

        // The lookup is skipped for a missing or empty id, leaving basketType null until the user
        // picks one.
        if (!TextUtils.isEmpty(product.getBasketTypeId())) {
            basketType = BasketTypeDao.getInstance().findById(product.getBasketTypeId());
        }

        // With no saved basket count (null or 0), the count defaults to the whole part of
        // tempSaleCount, e.g. 4.7 becomes 4. A null or zero tempSaleCount leaves the field empty.
        if (NullableValues.doubleValueOrZero(product.getBasketCount()) == 0) {
            final Double defaultCount = NullableValues.doubleValueOrZero(product.getTempSaleCount()) == 0 ? null
                    : Math.floor(product.getTempSaleCount());

            binding.hintEditText.setText(NullableValues.doubleToPlainStringOrEmpty(defaultCount));

        } else {
            binding.hintEditText.setText(DecimalUtils.formatPlain(product.getBasketCount()));
        }
        // The saved unit price is prefilled as is; with no saved price the field gets
        // doubleToStringOrNull's result.
        binding.secondHintEditText.setText(NullableValues.doubleToStringOrNull(product.getUnitBasketPrice()));
    }

    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData so the fragment stops receiving events once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for both submit and the close button, so the listener cannot tell them apart by
        // itself; it must inspect the product.
        if (null != dismissListener) dismissListener.onDismiss(dialog);
    }

    /**
     * Delivered on the main thread because it updates a view; other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        if (BusEvent.EVENT_SELECT_BASKET_TYPE == event.eventCode) {
            basketType = (BasketType) event.object;
            if (null == basketType) return;
            binding.primaryTextView.setText(basketType.getBasketTypeName());
        }
    }

    @OnFocusChange({R.id.hint_edit_text, R.id.second_hint_edit_text})
    public void onFocusedChanged(View view, boolean isFocus) {
        // Moves the keypad to whichever field gained focus; losing focus does nothing.
        if (isFocus) keypad.attachEditTextAndFocus((EditText) view, true);
    }

    /**
     * The close button dismisses without touching the product. The select button opens the
     * basket-type picker as a child dialog with TY for returns or SY for deposits, and its choice
     * arrives through onEventMessage.
     */
    @OnClick({R.id.dismiss_image_view, R.id.select_text_view})
    public void onViewClicked(View view) {
        // ignore repeated clicks in quick succession
        if (FastClickAspect.getInstance().isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.dismiss_image_view:
                dismissAllowingStateLoss();
                break;
            case R.id.select_text_view:
                BillType type = !fromSale ? BillType.TY : BillType.SY;
                DialogUtils.showChildDialog(this, SaleBasketSelectedDialogFragment.newInstance(type));
                break;
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public SaleProductBasketDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_basket;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back presses and outside taps cannot dismiss, so the close button and a valid submit are
        // the only exits.
        setCancelable(false);
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
            fromSale = arguments.getBoolean("IS_FROM_SALE");
        }
    }

    @Override
    protected int getDialogHeight() {
        // Fills the screen height minus the vertical margin dimension; getDialogWidth does the
        // same with the horizontal margin.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_vertical);
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_horizontal);
    }
}
