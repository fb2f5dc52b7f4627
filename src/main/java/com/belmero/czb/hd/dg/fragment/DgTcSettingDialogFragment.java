/*
 * Edits the commission setting of one Product in a non-cancelable dialog half the screen wide. The
 * user picks a PerformanceType (count, weight or money), enters a value, and confirming saves it
 * through ProductEditRepository. The product arrives serialized under "DATA": initArguments reads
 * it and initData fills the type and value from it. dgType is the shared state: it decides which
 * product field is read, which unit and hint are shown, the decimal limits on input, the checks
 * run on confirm and which field is saved. When the repository calls refreshView, the optional
 * dismiss listener runs and the dialog closes.
 */
package com.belmero.czb.hd.dg.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.common.popup.DgTypePopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.enums.PerformanceType;
import com.belmero.czb.hd.databinding.DialogDgTcSettingBinding;
import com.belmero.czb.hd.dgmanage.ProductEditRepository;
import com.belmero.czb.hd.callback.DgTcSettingView;
import com.belmero.czb.hd.product.bean.Product;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class DgTcSettingDialogFragment extends BaseDialogFragment<DialogDgTcSettingBinding> implements DgTcSettingView {

    /**
     * Defaults to the count type and is replaced from the product in initData.
     */
    private int dgType = PerformanceType.COUNT.getV();

    private ProductEditRepository presenter;

    private Product product;

    private DialogInterface.OnDismissListener dismissListener;

    public static DgTcSettingDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", product);

        DgTcSettingDialogFragment fragment = new DgTcSettingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initArguments(Bundle argument, Bundle savedInstanceState) {
        if (argument != null)
            product = (Product) argument.getSerializable("DATA");
        // Back presses and outside taps do not close the dialog. Only the cancel button, a
        // finished save or a data error do.
        setCancelable(false);
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dg_tc_setting;
    }

    @Override
    protected void initViews() { }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (product == null) {
            // With no product there is nothing to edit, so an error dialog is shown whose button
            // closes this one, and the presenter is never created.
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }

        presenter = new ProductEditRepository(this, activity);

        // A null type reads as 0. A NONE type is then shown as COUNT, so the dialog always starts
        // on a concrete type.
        dgType = NullableValues.intValueOrZero(product.getDgType());

        if (dgType == PerformanceType.NONE.getV()) dgType = PerformanceType.COUNT.getV();
        refreshTypeUi();

        PerformanceType type = PerformanceType.of(dgType);
        switch (type) {
            case COUNT:
                binding.priceEdit.setText(NullableValues.doubleToStringOrEmpty(product.getDgPackagePrice()));
                break;
            case WEIGHT:
                binding.priceEdit.setText(NullableValues.doubleToStringOrEmpty(product.getDgWeightPrice()));
                break;
            case MONEY:
                // A null or zero ratio leaves the field empty so the hint shows; any other ratio
                // is formatted with DecimalUtils.formatScaled at scale 3.
                binding.priceEdit.setText(NullableValues.doubleValueOrZero(product.getDgMoneyRatio()) == 0.0 ? "" : DecimalUtils.formatScaled(product.getDgMoneyRatio(), 3));
                break;
        }
    }

    @Override
    public void refreshView() {
        // The listener gets this dialog as its argument and runs before the dismiss.
        if (dismissListener != null)
            dismissListener.onDismiss(getDialog());
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.change_type_rl, R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_type_rl:
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.atView(view);
                builder.isCenterHorizontal(true);
                builder.isRequestFocus(false);
                builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);

                BasePopupView popupView = new DgTypePopup(activity)
                        .setClickListener(inputView -> {
                            // Switching type clears the old value first, and that clear runs the
                            // price watcher under the old type.
                            binding.priceEdit.setText("");
                            // The chosen option's hint holds the type value
                            dgType = Integer.parseInt(((TextView) inputView).getHint().toString());
                            refreshTypeUi();
                        });
                builder.asCustom(popupView);
                popupView.show();
                break;
            case R.id.cancel_tv:
                dismissAllowingStateLoss();
                break;
            case R.id.confirm_tv:
                // Nothing is saved if validation fails, and the dialog is not closed here; closing
                // happens in refreshView once the save reports back.
                if (!validateInput()) return;
                savePrice();
                break;
        }
    }

    private void refreshTypeUi() {
        PerformanceType type = PerformanceType.of(dgType);
        binding.descText.setText(type.getDescDetail());
        switch (type) {
            case COUNT:
                binding.unitText.setText("/件");
                binding.priceEdit.setHint("填写导购提成单价");
                break;
            case WEIGHT:
                binding.unitText.setText("/" + AppHelper.getWeightUnit());
                binding.priceEdit.setHint("填写导购提成单价");
                break;
            case MONEY:
                binding.unitText.setText("%");
                binding.priceEdit.setHint("填写导购提成百分比");
                break;
        }
    }

    private boolean validateInput() {
        PerformanceType type = PerformanceType.of(dgType);
        // Empty or non-numeric text parses to the null default and is reported as a missing value.
        Double price = StringUtils.parseDoubleObject(binding.priceEdit.getText().toString(), null);
        switch (type) {
            case COUNT:
            case WEIGHT:
                if (price == null) {
                    showToastMessage("请填写导购提成单价");
                    return false;
                }
                // COUNT and WEIGHT reject only an exact 0, while MONEY below rejects any value at
                // or below 0.
                if (price == 0D) {
                    showToastMessage("导购提成单价不能为0");
                    return false;
                }
                break;
            case MONEY:
                if (price == null) {
                    showToastMessage("请填写导购提成百分比");
                    return false;
                }
                if (price <= 0D) {
                    showToastMessage("导购提成百分比不能为0");
                    return false;
                }
                break;
        }
        return true;
    }

    private void savePrice() {
        // The fresh Product carries only the id, the type and the one value for that type; every
        // other field is left unset on this object.
        Product newProduct = new Product();
        newProduct.setId(product.getId());
        newProduct.setDgType(dgType);

        // Parsed again from the field; validateInput has already made sure it is not null.
        Double price = StringUtils.parseDoubleObject(binding.priceEdit.getText().toString(), null);
        PerformanceType type = PerformanceType.of(dgType);
        switch (type) {
            case COUNT:
                newProduct.setDgPackagePrice(price);
                break;
            case WEIGHT:
                newProduct.setDgWeightPrice(price);
                break;
            case MONEY:
                newProduct.setDgMoneyRatio(price);
                break;
        }
        presenter.saveProduct(newProduct);
    }

    @OnTextChanged(value = R.id.price_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged(Editable s) {
        // Runs after every change, including the setText calls in initData and the clear on a type
        // change, so the limits always follow the current dgType.
        PerformanceType type = PerformanceType.of(dgType);
        switch (type) {
            case COUNT:
            case WEIGHT:
                DecimalInputFilter.limitDecimals(s, 2);
                DecimalInputFilter.limitEditTextDecimals(binding.priceEdit, 4);
                break;
            case MONEY:
                DecimalInputFilter.limitDecimals(s, 3);
                DecimalInputFilter.limitEditTextDecimals(binding.priceEdit, 2);

                // Keep the percentage below 100
                Double price = StringUtils.parseDoubleObject(binding.priceEdit.getText().toString(), null);
                // For example, typing 150 becomes 99.999. Replacing the Editable fires this
                // watcher again, and since 99.999 is below 100 it stops there.
                if (price != null && price >= 100D)
                    s.replace(0, s.length(), "99.999");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // For example, a 1920 px wide screen gives 960 px, and the height wraps the content.
            // This assumes getDialog() is non-null once started.
            int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.5);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Returns this so it can be chained after newInstance; set it before showing the dialog.
     */
    public DgTcSettingDialogFragment setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
}
