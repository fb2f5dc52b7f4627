/*
 * Shows a modal editor for one product's package price, package weight and weight price, driven by
 * a numeric on-screen keyboard. The product arrives serialized in the arguments; initArguments
 * reads it and creates the presenter, initViews builds the keyboard and the sale-mode radio
 * listener, and initData fills the fields from the product, so initViews must run before initData.
 * Choosing a sale mode enables the matching fields and moves the keyboard to them, and users
 * without the price-edit permission always end with both price fields locked. Pressing OK on the
 * keyboard calls submit, which sends a new Product to the presenter; onPriceUpdated then notifies
 * the listener and closes the dialog.
 */
package com.belmero.czb.hd.sale.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.common.popup.TipAttachPopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSaleProductPriceBinding;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.presenter.ProductPricePresenter;
import com.belmero.czb.hd.product.view.ProductPriceView;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;

public class SaleProductPriceDialogFragment extends BaseDialogFragment<DialogSaleProductPriceBinding> implements ProductPriceView {
    
    private Product product;
    
    private ProductPricePresenter presenter;
    
    private CustomKeyboard numberKeyboard;
    
    private OnProductOprListener productOprListener;
    
    private DialogInterface.OnDismissListener dismissListener;
    
    /**
     * Puts the product under the "PRODUCT" key, the same key initArguments reads back, so Product
     * must be Serializable.
     */
    public static SaleProductPriceDialogFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", product);
        SaleProductPriceDialogFragment fragment = new SaleProductPriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected int getDialogHeight() {
        // Leaves a fixed dimension-resource margin below the full screen height, so the dialog
        // never covers the whole screen; the width below does the same with a smaller margin.
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.x100);
    }
    
    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.x30);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_price;
    }
    
    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
    
    @Override
    public void initViews() {
        // The keyboard's OK key is the only path to submit in this class.
        numberKeyboard = new CustomKeyboard(activity, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.setOnOkClick(this::submit);
        
        // Weight mode unlocks only the weight-price field (productVipPriceTextView), while count
        // mode unlocks the package price and package weight fields and locks the weight price.
        // Each switch also re-enables fields, so the permission check below must follow the switch
        // to lock the prices again.
        binding.saleModeRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.radio_sale_type_weight:
                    numberKeyboard.attachEditTextAndFocus(binding.productVipPriceTextView, true);
                    binding.productVipPriceTextView.setEnabled(true);
                    binding.productVipPriceTextView.setShowClear(true);
                    binding.producuSalePriceTextView.setEnabled(false);
                    binding.producuSalePriceTextView.setShowClear(false);
                    binding.productWeightTextView.setEnabled(false);
                    binding.productWeightTextView.setShowClear(false);
                    break;
                case R.id.radio_sale_type_count:
                    // 包件商品
                    numberKeyboard.attachEditTextAndFocus(binding.producuSalePriceTextView, true);
                    binding.productVipPriceTextView.setEnabled(false);
                    binding.productVipPriceTextView.setShowClear(false);
                    binding.producuSalePriceTextView.setEnabled(true);
                    binding.producuSalePriceTextView.setShowClear(true);
                    binding.productWeightTextView.setEnabled(true);
                    binding.productWeightTextView.setShowClear(true);
                    break;
            }
            
            // Runs after every mode change; without it, switching modes would let a user lacking
            // PRODUCT_PRICE_EDIT type into a price field.
            if (!PermissionUtils.hasPermission(false, new Permission[]{Permission.PRODUCT_PRICE_EDIT})) {
                numberKeyboard.bindSpecialKeyListener();
                binding.producuSalePriceTextView.setEnabled(false);
                binding.producuSalePriceTextView.setShowClear(false);
                binding.productVipPriceTextView.setEnabled(false);
                binding.productVipPriceTextView.setShowClear(false);
            }
        });
    }
    
    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
        setCancelable(false);
        // Product stays null when the arguments hold none; initData handles that case by showing
        // an error dialog and dismissing.
        if (args != null) { product = (Product) args.getSerializable("PRODUCT"); }
        presenter = new ProductPricePresenter(this, activity);
    }
    
    @Override
    public void showLoading() {
        activity.showLoading();
    }
    
    @SuppressLint("ResourceAsColor")
    @Override
    public void initData(Bundle savedInstanceState) {
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        
        binding.productNameTextView.setText("商品: " + product.getProductName());
        
        // A null or non-positive price shows as an empty field rather than 0; for example, a
        // package price of 0.0 leaves the field blank.
        binding.producuSalePriceTextView.setText(NullableValues.getDoubleOrDefault(product.getPackagePrice(), 0.0d) > 0 ? DecimalUtils.formatNumber(product.getPackagePrice()) : "");
        binding.productVipPriceTextView.setText(NullableValues.getDoubleOrDefault(product.getWeightPrice(), 0.0d) > 0 ? DecimalUtils.formatNumber(product.getWeightPrice()) : "");
        String inventory = "";
        String unit = "";
        // Supply mode decides which inventory figure and unit are shown. A supply mode that is
        // neither WEIGHT nor PACKAGE leaves both inventory and unit empty.
        UnitType unitType = UnitType.of(product.getSupplyMode());
        
        // Weight-supplied products hide every package row and force the weight radio, so only the
        // weight price can be edited.
        if (unitType == UnitType.WEIGHT) {
            // 称重商品
            binding.packagePriceLayout.setVisibility(View.GONE);
            binding.packageWeightLayout.setVisibility(View.GONE);
            binding.packageModeView.setVisibility(View.GONE);
            binding.packageDivider.setVisibility(View.GONE);
            binding.producuSalePriceTextView.setEnabled(false);// 禁用编辑
            binding.productWeightTextView.setEnabled(false);
            binding.packageModeView.setEnabled(false);
            binding.weightModeRadioButton.setChecked(true);
            inventory = DecimalUtils.formatPlain(product.getInventoryWeight());
            unit = AppHelper.getWeightUnit();
            numberKeyboard.attachEditTextAndFocus(binding.productVipPriceTextView, true);
        } else if (unitType == UnitType.PACKAGE) {
            // 包件商品
            inventory = DecimalUtils.formatPlain(product.getInventoryCount());
            numberKeyboard.attachEditTextAndFocus(binding.producuSalePriceTextView, true);
            unit = "件";
        }
        
        // 商品库存
        binding.inventoryTextView.setText("库存: " + inventory + unit);
        
        // 商品最近进货价
        binding.lastSupplyPriceTextView.setText("最近进货价: " + (product.getLastSupplyPrice() == null ? "--" : DecimalUtils.formatNumber(product.getLastSupplyPrice()) + "/" + unit));
        
        // 包装重量
        binding.productWeightTextView.setText(NullableValues.doubleToPlainStringOrEmpty(product.getPackageWeight()));
        
        // Checking a radio here fires the listener set in initViews, which enables fields and
        // moves the keyboard. The setEnabled calls that follow only lock fields again.
        ProductKind productKind = ProductKind.of(product.getSaleMode());
        if (productKind == ProductKind.WEIGHT) {
            binding.saleModeRadioGroup.check(R.id.radio_sale_type_weight);
            binding.producuSalePriceTextView.setEnabled(false);
            binding.productWeightTextView.setEnabled(false);
        } else if (productKind == ProductKind.PACKAGE) {
            binding.saleModeRadioGroup.check(R.id.radio_sale_type_count);
            binding.productVipPriceTextView.setEnabled(false);
        }
        
        // Repeats the lock after the checks above, which covers a sale mode that matches neither
        // radio and so never reaches the listener.
        if (!PermissionUtils.hasPermission(false, new Permission[]{Permission.PRODUCT_PRICE_EDIT})) {
            numberKeyboard.bindSpecialKeyListener();
            binding.producuSalePriceTextView.setEnabled(false);
            binding.productVipPriceTextView.setEnabled(false);
        }
        
        binding.multiFlagCheckBox.setChecked(NullableValues.getBooleanOrDefault(product.getMultiFlag(), false));
    }
    
    @OnFocusChange({R.id.producu_sale_price_text_view, R.id.product_weight_text_view, R.id.product_vip_price_text_view})
    public void onFocusedChanged(View v, boolean hasFoucs) {
        if (hasFoucs) {
            numberKeyboard.attachEditTextAndFocus((EditText) v, true);
        }
    }
    
    @OnTextChanged(value = R.id.producu_sale_price_text_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void productSalePriceAfterTextChanged(Editable s) {
        // Each change passes the editable to the DecimalInputFilter helpers: the two-decimal
        // helper for both price fields, a limit of 1 for the weight field, and 4 for the EditText
        // helper on all three fields.
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.producuSalePriceTextView, 4);
    }
    
    @OnTextChanged(value = R.id.product_weight_text_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable s) {
        DecimalInputFilter.limitDecimals(s, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.productWeightTextView, 4);
    }
    
    @OnTextChanged(value = R.id.product_vip_price_text_view, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void productVipPriceAfterTextChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.productVipPriceTextView, 4);
    }
    
    @SingleClick
    @OnClick({R.id.close_image_view, R.id.btn_tip_info})
    public void onViewClicked(View view) {
        // Clicks arrive from both bound views; the close button dismisses without saving, and the
        // info button shows a popup attached to the tapped view.
        switch (view.getId()) {
            case R.id.close_image_view:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_tip_info:
                TipAttachPopup.show(activity, "销售单据显示多条相同商品\n一单内存在多条不同数量不同单价的相同商品", view, true);
                break;
        }
    }
    
    @SingleClick
    private void submit() {
        String salePriceStr = binding.producuSalePriceTextView.getText().toString();
        // An empty or unparsable field gives null, which is sent as 0.0 below; for example, a
        // blank weight price in count mode is saved as a weight price of 0.0.
        Double salePrice = StringUtils.parseDoubleObject(salePriceStr, (Double) null);
        Double packageWeight = StringUtils.parseDoubleObject(binding.productWeightTextView.getText().toString(), (Double) null);
        Double vipPrice = StringUtils.parseDoubleObject(binding.productVipPriceTextView.getText().toString(), (Double) null);
        
        // A value of -1 means no radio is checked, so submit shows a toast and sends nothing.
        if (binding.saleModeRadioGroup.getCheckedRadioButtonId() == -1) {
            showToastMessage("请勾选销售模式");
            return;
        }
        
        Integer saleModel = null;
        switch (binding.saleModeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_sale_type_weight:
                saleModel = ProductKind.WEIGHT.getV();
                break;
            case R.id.radio_sale_type_count:
                saleModel = ProductKind.PACKAGE.getV();
                // Only count mode checks the weight. An entry of "0" parses to 0.0 and is
                // rejected, a blank entry is null and passes, and weight mode sends the weight
                // without any check.
                if (packageWeight != null && packageWeight == 0) {
                    showToastMessage("件重量不能为0");
                    return;
                }
                break;
        }
        
        // Builds a new Product carrying only the id and the edited values, instead of changing the
        // product that was passed in.
        Product param = new Product();
        param.setId(product.getId());
        param.setPackagePrice(NullableValues.getDoubleOrDefault(salePrice, 0.0d));
        param.setPackageWeight(NullableValues.getDoubleOrDefault(packageWeight, 0.0d));
        param.setWeightPrice(NullableValues.getDoubleOrDefault(vipPrice, 0.0d));
        param.setSaleMode(saleModel);
        param.setMultiFlag(binding.multiFlagCheckBox.isChecked());
        presenter.updatePrice(param);
    }
    
    @Override
    public void onPriceUpdated(Product product) {
        if (productOprListener != null) {
            productOprListener.onProductResult(product);
        }
        dismissAllowingStateLoss();
    }
    
    @Override
    public void hideLoading() {
        activity.hideLoading();
    }
    
    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the base dismissal first, then forwards the event to any external listener,
        // whatever path closed the dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
    
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) { this.dismissListener = dismissListener; }
    
    public void setOnProductOprListener(OnProductOprListener productOprListener) {
        this.productOprListener = productOprListener;
    }
    
    public interface OnProductOprListener {
        void onProductResult(Product product);
    }
}
