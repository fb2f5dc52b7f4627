/*
 * Shows a dialog for a Product's splitting settings. A check box turns splitting on, a radio group
 * picks splitting by piece or by weight, and a text field holds the amount per piece. newInstance
 * puts the product in the arguments, initArguments reads it back, and initViews fills the controls
 * from it, locking them when getDidUnpack() is true. Saving runs validateUnpackInput and then
 * submitUnpackSettings, which writes the choices into that same Product, hands it to the
 * registered listener and closes the dialog. Cancel and close only dismiss.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogProductInfoAdvBinding;
import com.belmero.czb.hd.product.bean.Product;

/**
 * 商品详情-进阶
 */
public class ProductInfoAdvDialogFragment extends BaseDialogFragment<DialogProductInfoAdvBinding> {

    /**
     * Null only if the arguments lacked it, a case initViews answers with an error dialog.
     * submitUnpackSettings modifies this object in place.
     */
    private Product product;

    /**
     * Called only after a successful save; while null, saving just closes the dialog.
     */
    private ProductInfoAdvDialogFragment.OnDismissListener dismissListener;

    /**
     * Text colours of the two mode buttons as laid out, restored when splitting is checked again.
     */
    private ColorStateList packageRadioTextColors;
    private ColorStateList weightRadioTextColors;


    /**
     * Stores the product under "PRODUCT", the key initArguments reads back, so the two must stay
     * in step.
     */
    public static ProductInfoAdvDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        ProductInfoAdvDialogFragment fragment = new ProductInfoAdvDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_info_adv;
    }

    /**
     * Without arguments, for example when the fragment was built without newInstance, product
     * stays null.
     */
    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            product = (Product) arguments.getSerializable("PRODUCT");
        }
    }

    @Override
    public void initViews() {
        // 商品信息不能为空
        if (product == null) {
            // Returns before any listener is set or colour is captured, so the controls stay
            // unfilled and the dialog closes once the error dialog's button is pressed.
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        // Captured before anything disables or recolours the buttons, so these are the layout's
        // own colour lists. onSplitCheckedChanged puts them back after it has greyed a button out.
        packageRadioTextColors = binding.granulesUnitPackageRadioButton.getTextColors();
        weightRadioTextColors = binding.granulesUnitWeightRadioButton.getTextColors();
        // Registered before the stored mode is checked below, so that check already runs this
        // listener and sets the suffix, hint and tip. The weight suffix is "/" plus
        // AppHelper.getWeightUnit(). Any other id, including -1 from clearCheck, blanks all three.
        binding.granulesUnitRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.granules_unit_package_radio_button: {
                    binding.unpackSpecSuffix.setText("/件");
                    binding.unpackSpecEditText.setHint("填写小件数量");
                    binding.unpackSpecTips.setText("一件商品内包含多个小件、大包套小包");
                    break;
                }
                case R.id.granules_unit_weight_radio_button: {
                    binding.unpackSpecSuffix.setText("/" + AppHelper.getWeightUnit());
                    binding.unpackSpecEditText.setHint("填写每件重量");
                    binding.unpackSpecTips.setText("一个包装内商品拆分称重销售");
                    break;
                }
                default:
                    binding.unpackSpecSuffix.setText("");
                    binding.unpackSpecEditText.setHint("");
                    binding.unpackSpecTips.setText("");
            }
        });

        // A null getEnableUnpack() counts as false and leaves the check box as laid out.
        if (NullableValues.getBooleanOrDefault(product.getEnableUnpack(), false)) {
            // 商品启用了小件商品
            binding.splitCheckBox.setChecked(true);
        }

        // A mode that is neither PACKAGE nor WEIGHT clears the group, which empties the suffix,
        // hint and tip through the listener above.
        ProductUnitType unpackMode = ProductUnitType.of(product.getUnpackMode());
        if (unpackMode == ProductUnitType.PACKAGE) {
            // 按件拆分
            binding.granulesUnitRadioGroup.check(R.id.granules_unit_package_radio_button);
        } else if (unpackMode == ProductUnitType.WEIGHT) {
            // 按重量拆分
            binding.granulesUnitRadioGroup.check(R.id.granules_unit_weight_radio_button);
        } else {
            binding.granulesUnitRadioGroup.clearCheck();
        }

        // A null spec leaves the field empty; otherwise formatPlain renders it. The cursor is then
        // placed after the last character.
        binding.unpackSpecEditText.setText(product.getUnpackSpec() == null ? null : DecimalUtils.formatPlain(product.getUnpackSpec()));
        binding.unpackSpecEditText.setSelection(binding.unpackSpecEditText.getText().length());
        // 编辑限制
        if (NullableValues.getBooleanOrDefault(product.getDidUnpack(), false)) {
            // Once the product has been split, mode and amount stay visible but cannot be changed.
            // The check box stays enabled, and onSplitCheckedChanged ignores it in this state.
            binding.granulesUnitRadioGroup.setEnabled(false);
            binding.granulesUnitPackageRadioButton.setEnabled(false);
            binding.granulesUnitWeightRadioButton.setEnabled(false);
            binding.unpackSpecEditText.setEnabled(false);

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 拆分复选框改变事件
     */
    @OnCheckedChanged(R.id.split_check_box)
    public void onSplitCheckedChanged(boolean checked) {
        // Returns early when getDidUnpack() is true, so toggling the check box cannot undo the
        // locks set in initViews.
        if (NullableValues.getBooleanOrDefault(product.getDidUnpack(), false)) {
            return;
        }
        // Checking re-enables both modes and the amount and restores the saved colours, leaving
        // the selected mode and the typed text as they are.
        if (checked) {
            binding.granulesUnitPackageRadioButton.setEnabled(true);
            binding.granulesUnitPackageRadioButton.setTextColor(packageRadioTextColors);
            binding.granulesUnitWeightRadioButton.setEnabled(true);
            binding.granulesUnitWeightRadioButton.setTextColor(weightRadioTextColors);
            binding.unpackSpecEditText.setEnabled(true);
        } else {
            // Unchecking disables the amount and resets the controls to the product's stored
            // values, discarding what was typed.
            binding.unpackSpecEditText.setEnabled(false);
            // 默认选中
            if (product.getUnpackSpec() != null) {
                // 设置文本框内容
                binding.unpackSpecEditText.setText(DecimalUtils.formatPlain(product.getUnpackSpec()));
                // 默认选中一种模式
                ProductUnitType unitType = ProductUnitType.of(product.getUnpackMode());
                // With a stored spec and PACKAGE mode, the piece button is checked, both buttons
                // are disabled, and only the checked one is greyed; WEIGHT mirrors this. For any
                // other mode the radio buttons keep their current state.
                if (unitType == ProductUnitType.PACKAGE) {
                    // 按件拆分
                    binding.granulesUnitRadioGroup.check(R.id.granules_unit_package_radio_button);
                    binding.granulesUnitPackageRadioButton.setEnabled(false);
                    binding.granulesUnitPackageRadioButton.setTextColor(getResources().getColor(R.color.mdtp_darker_gray));
                    binding.granulesUnitWeightRadioButton.setEnabled(false);
                } else if (unitType == ProductUnitType.WEIGHT) {
                    // 按重量拆分
                    binding.granulesUnitRadioGroup.check(R.id.granules_unit_weight_radio_button);
                    binding.granulesUnitWeightRadioButton.setEnabled(false);
                    binding.granulesUnitWeightRadioButton.setTextColor(getResources().getColor(R.color.mdtp_darker_gray));
                    binding.granulesUnitPackageRadioButton.setEnabled(false);
                }
            } else {
                // With no stored spec, the mode is cleared, which blanks the labels through the
                // group listener, both buttons are disabled and the text is emptied.
                binding.granulesUnitRadioGroup.clearCheck();
                binding.granulesUnitPackageRadioButton.setEnabled(false);
                binding.granulesUnitWeightRadioButton.setEnabled(false);
                binding.unpackSpecEditText.setText("");
            }
        }
    }

    /**
     * 取消、关闭与确认按钮点击事件
     */
    @OnClick({R.id.btn_cancel, R.id.fab, R.id.btn_add})
    public void onViewClicked(View view) {
        // Only btn_add can leave the dialog open: when validation fails, a toast is shown and
        // nothing is saved.
        switch (view.getId()) {
            case R.id.btn_add:
                if (validateUnpackInput()) {
                    submitUnpackSettings();
                }
                break;
            case R.id.btn_cancel:
            case R.id.fab:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 校验用户输入
     */
    private boolean validateUnpackInput() {
        // With splitting off nothing else is checked, so mode and amount may hold anything.
        if (!binding.splitCheckBox.isChecked()) {
            return true;
        }
        // 校验是否勾选了规则
        if (binding.granulesUnitRadioGroup.getCheckedRadioButtonId() == -1 ) {
            // getCheckedRadioButtonId() returns -1 when no mode is selected, for instance after
            // clearCheck.
            activity.showToastMessage2("请选择拆分规则");
            return false;
        }
        // 按件
        if (binding.granulesUnitPackageRadioButton.isChecked()) {
            // A null result from parseInteger is reported as a missing count, and "0" parses to 0
            // and is refused below. Piece mode needs an Integer here, although
            // submitUnpackSettings stores the value as a Double.
            Integer count = StringUtils.parseInteger(binding.unpackSpecEditText.getText().toString(), null);
            if (count == null) {
                activity.showToastMessage2("请填写小件件数");
                binding.unpackSpecEditText.requestFocus();
                return false;
            }
            if (count == 0) {
                activity.showToastMessage2("小件件数不能为0");
                binding.unpackSpecEditText.requestFocus();
                return false;
            }
        }
        // 按重量
        if (binding.granulesUnitWeightRadioButton.isChecked()) {
            // Weight is parsed as a double, the same way submitUnpackSettings stores it.
            Double count = StringUtils.parseDoubleObject(binding.unpackSpecEditText.getText().toString(), null);
            if (count == null) {
                activity.showToastMessage2("请填写每件重量");
                binding.unpackSpecEditText.requestFocus();
                return false;
            }
            // The Double is unboxed for comparison with the int 0, so a parsed 0.0 is refused as
            // well.
            if (count == 0) {
                activity.showToastMessage2("每件重量不能为0");
                binding.unpackSpecEditText.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 商品规则提交到父数据源，从而更新商品信息
     */
    private void submitUnpackSettings() {
        // Mode and spec are overwritten only while splitting is on. Unchecking just sets
        // enableUnpack to false and leaves the earlier mode and spec on the product.
        if (binding.splitCheckBox.isChecked()) {
            product.setEnableUnpack(true);
            if (binding.granulesUnitPackageRadioButton.isChecked()) {
                product.setUnpackMode(ProductUnitType.PACKAGE.getV());
            } else if (binding.granulesUnitWeightRadioButton.isChecked()) {
                product.setUnpackMode(ProductUnitType.WEIGHT.getV());
            }
            // Stored as a Double in both modes; for example, "3" in piece mode becomes 3.0.
            product.setUnpackSpec(StringUtils.parseDoubleObject(binding.unpackSpecEditText.getText().toString(), null));
        } else {
            product.setEnableUnpack(false);
        }
        // 通知监听器商品已更新
        if (dismissListener != null) {
            // The listener receives the same Product instance read from the arguments, now
            // modified.
            dismissListener.onProductUpdated(product);
        }
        // 关闭弹出框
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置对话框宽度
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is taken from the dm_dialog_small_width dimension in pixels, while height
            // wraps the content.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dm_dialog_small_width);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * 商品拆分设置提交后的回调
     */
    public interface OnDismissListener {
        /**
         * Called from submitUnpackSettings just before the dialog closes, never from cancel or
         * close.
         */
        void onProductUpdated(Product product);
    }

    /**
     * 设置监听器
     */
    public void setOnDismissListener(OnDismissListener listener) {
        // Replaces any earlier listener; passing null turns the callback off.
        this.dismissListener = listener;
    }
}
