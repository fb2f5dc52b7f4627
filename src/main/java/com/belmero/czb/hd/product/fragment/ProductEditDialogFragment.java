/*
 * Edits an existing product in a dialog. initData reads province, city and district names from the
 * bundled address.json and asks ProductPresenter to load the product by productId, and
 * showProductEdit then fills the form from the returned Product. Category and packaging come back
 * from child dialogs over EventBus in onEventMessage, the origin comes from an address picker, and
 * the image comes from camera or gallery results in onActivityResult. saveProduct validates the
 * form, writes the fields into the same Product and either saves it directly or uploads the image
 * first, after which hideProgress broadcasts a product change and closes the dialog. Clicks pass a
 * fast-click check in FastClickAspect before onViewClickedBody dispatches them by view id.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.by.lcyg.lib_img_sel.ImageSelect;
import com.by.lcyg.lib_img_sel.config.CameraOptions;
import com.by.lcyg.lib_img_sel.config.GalleryOptions;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.Province;
import com.belmero.czb.hd.common.popup.ProductImagePopup;
import com.belmero.czb.hd.common.popup.TipAttachPopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.databinding.DialogProductInfoBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.product.presenter.ProductPresenter;
import com.belmero.czb.hd.product.view.ProductView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.AssetReader;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.FileUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.presenter3.TenantConfigModel;
import com.belmero.czb.hd.tenant.view.UploadView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑商品弹框
 */

public class ProductEditDialogFragment extends BaseDialogFragment<DialogProductInfoBinding> implements ProductView, UploadView {

    /**
     * Id handed to productPresenter.loadProduct in initData.
     */
    private String productId;
    /**
     * Product being edited. showProductEdit sets it and saveProduct changes it in place, so it is
     * null until the load returns. The cost dialog, the advanced-attribute dialog and saveProduct
     * all depend on it being present.
     */
    private Product product;
    private ProductPresenter productPresenter;
    /**
     * Created in initData with this fragment as its view.
     */
    TenantConfigModel attachPresenter;

    /**
     * Mirrors centerCheckBox. The listener in initViews updates it, showProductEdit seeds it from
     * the product (true when unset), and saveProduct writes it back.
     */
    private boolean enableFlag = true;

    /**
     * Chosen category, from the loaded product or an EVENT_SELECT_PRODUCT_TYPE event. saveProduct
     * reads its id but only checks typeText for emptiness, so the field and the label must change
     * together.
     */
    private ProductType productType;
    /**
     * Chosen packaging, or null for none. When it is null, saveProduct stores "0" as the package
     * id.
     */
    private ProductPackage productPackage;
    /**
     * Built anew each time edit_cost_clear_text is clicked. showMessage dismisses it after the
     * presenter reports the new cost.
     */
    private MaterialDialog costDialog;

    /**
     * Parallel tables filled by loadAddressData. Province i in addressList matches row i of
     * cityNames, and city [i][j] matches districtNames.get(i).get(j). This is the shape the
     * address picker takes.
     */
    private List<Province> addressList = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> districtNames = new ArrayList<>();

    /**
     * Last picker selection, used as the starting position the next time the picker opens. All
     * three start at 0.
     */
    private int selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex;
    /**
     * Origin ids saved with the product. The first comes from the province and the second from the
     * district. Both become empty when the origin text is cleared, and the second also does when
     * the chosen city has no districts.
     */
    private String firstAddressId, secondAddressId;
    /**
     * The type and package dialogs are created once and reused; weightDialog is replaced on every
     * showWeightDialog call.
     */
    private ProductTypeSelectedDialogFragment typeDialog;
    private ProductPackageDialogFragment packageDialog;
    private ProductWeightDialogFragment weightDialog;
    /**
     * Built in initViews and watching iconImage; showImagePicker attaches the image popup to it.
     */
    private XPopup.Builder popupBuilder;

    /**
     * Copy of the picked image in the app image cache. When set, saveProduct uploads it before the
     * product is saved.
     */
    private String imagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_info;
    }

    /**
     * Stores the id under PRODUCT_ID, the same key that initArguments reads back from saved state.
     */
    public static ProductEditDialogFragment newInstance(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);

        ProductEditDialogFragment fragment = new ProductEditDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
        if (savedInstanceState != null) {
            productId = savedInstanceState.getString("PRODUCT_ID");
        }
    }

    @Override
    public void initViews() {
        // Makes Glide the image loader for ImageSelect, which showImagePicker later launches for
        // camera and gallery picks.
        ImageSelect.getInstance().setOnImageLoaderListener((context, imgPath, img) -> Glide.with(context).load(imgPath).into(img));

        binding.noteText.setText("编辑商品");

        // Checked before the product arrives; showProductEdit then replaces this with the
        // product's own flag.
        binding.centerCheckBox.setChecked(true);
        binding.centerCheckBox.setOnCheckedChangeListener((v, b) -> enableFlag = b);

        // getValueWithDefault is given "0" as its default, so the weight-unit dialog opens both
        // when PRODUCT_WEIGHT_UNIT is "0" and when it is unset.
        if (TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.PRODUCT_WEIGHT_UNIT.name(), "0").equals("0")) {
            showWeightDialog();
        }

        popupBuilder = new XPopup.Builder(activity);
        popupBuilder.watchView(binding.iconImage);

        // 清除产地时一并清空地址编号
        binding.nameClearText.setOnClearBtnClickListener(v -> {
            firstAddressId = "";
            secondAddressId = "";
        });
        // Dropping the packaging here means saveProduct stores package id "0".
        binding.barcodeClearText.setOnClearBtnClickListener(v -> productPackage = null);

        // The package button shows subtitleText and the weight button hides it. showProductEdit
        // applies the same visibility when it checks a button for the loaded product.
        binding.radioGroup.setOnCheckedChangeListener((p, r) -> {
            switch (r) {
                case R.id.secondary_center_radio_button:
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    break;
                case R.id.primary_center_radio_button:
                    binding.subtitleText.setVisibility(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from assets synchronously, so the picker lists are ready before any click can open
        // the picker.
        loadAddressData();

        // Registered here and unregistered in onDestroyView. Category and package events therefore
        // only reach the form while its view exists.
        EventBus.getDefault().register(this);

        productPresenter = new ProductPresenter(this, activity);
        attachPresenter = new TenantConfigModel(this, activity);
        // 加载商品信息数据
        productPresenter.loadProduct(productId);
    }

    /**
     * Flattens the Province tree into the name lists the picker takes. A city without districts
     * gets one empty-string district, so each city has at least one entry. Example: a province
     * with city A (districts x, y) and city B (none) yields cityNames row [A, B] and districtNames
     * row [[x, y], [""]].
     */
    private void loadAddressData() {
        // 解析地址json文件
        String jsonString = AssetReader.readText(activity, "address.json");
        // addAll appends to the existing lists, which relies on initData calling this once per
        // fragment.
        addressList.addAll(JsonUtils.fromJsonArray(jsonString, Province.class));

        // 加载地址数据
        for (int i = 0; i < addressList.size(); i++) {// 遍历省份
            Province m_province = addressList.get(i);
            List<String> cityList = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();

            for (int j = 0, len = m_province.getList().size(); j < len; j++) {// 遍历该省份的所有城市
                Province.City m_city = m_province.getList().get(j);
                cityList.add(m_city.getAreaName());

                List<String> districtList = new ArrayList<>();

                if (m_city.getList() == null || m_city.getList().size() == 0) {
                    districtList.add("");
                } else {
                    for (int k = 0; k < m_city.getList().size(); k++) {
                        districtList.add(m_city.getList().get(k).getAreaName());
                    }
                }
                districts.add(districtList);
            }
            cityNames.add(cityList);
            districtNames.add(districts);
        }
    }

    /**
     * Every listed id goes through the fast-click check in onViewClickedAdvice before
     * onViewClickedBody handles it.
     */
    @OnClick({R.id.cancel_image_btn, R.id.caption_clear_text, R.id.save_text_view, R.id.advanced_attribute_text_view,
            R.id.edit_cost_clear_text, R.id.barcode_clear_text, R.id.product_type_clear_text, R.id.product_icon,
            R.id.product_address_label, R.id.product_weight_tv, R.id.weight_trigger_text_view})
    public void onViewClicked(View view) {
        // Builds a join point whose single argument is the clicked view, so the advice can read
        // the view back out of it.
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 快速重复点击时不执行点击逻辑
    private static void onViewClickedAdvice(ProductEditDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point arguments. The body runs only when
        // FastClickAspect.isFastClick returns false for that view, so a rapid repeat tap does
        // nothing.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Static, so all fragment state is reached through the fragment argument; dispatches on the
     * clicked view id.
     */
    private static void onViewClickedBody(ProductEditDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.advanced_attribute_text_view:
                // Passes the live product, so this needs showProductEdit to have run. On dismiss,
                // the summary line is rebuilt from the edited product with the same rules as in
                // showProductEdit.
                ProductInfoAdvDialogFragment dialog = ProductInfoAdvDialogFragment.newInstance(fragment.product);
                dialog.setOnDismissListener(editedProduct -> {
                    // Weight supply mode gets the fixed bulk label. Otherwise the label describes
                    // the unpack ratio: PACKAGE mode with spec 12 reads "1大件 = 12小件", as formatted
                    // by DecimalUtils.formatPlain. An unpack mode that is neither PACKAGE nor
                    // WEIGHT leaves the label empty.
                    if (NullableValues.getIntOrDefault(editedProduct.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) {
                        fragment.binding.titleText.setText("散进散出");
                    } else {
                        String unpackStr = "";
                        if (editedProduct.getEnableUnpack()) {
                            ProductUnitType unitType = ProductUnitType.of(editedProduct.getUnpackMode());
                            if (unitType == ProductUnitType.PACKAGE) {
                                unpackStr = "拆分商品: 1大件 = " + DecimalUtils.formatPlain(editedProduct.getUnpackSpec()) + "小件";
                            } else if (unitType == ProductUnitType.WEIGHT) {
                                unpackStr = "拆分商品: 1大件 = " + DecimalUtils.formatPlain(editedProduct.getUnpackSpec()) + AppHelper.getWeightUnit();
                            }
                        }
                        fragment.binding.titleText.setText(unpackStr);
                    }
                });

                DialogUtils.showChildDialog(fragment, dialog);
                break;
            case R.id.cancel_image_btn:
            case R.id.caption_clear_text:
                // Both the close icon and caption_clear_text close the dialog without saving.
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.product_type_clear_text:
                fragment.showProductTypeDialog();
                break;
            case R.id.weight_trigger_text_view:
                TipAttachPopup.show(fragment.activity, "称重—需要通过称重操作完成交易计算的商品", view);
                break;
            case R.id.product_icon:
                fragment.showImagePicker();
                break;
            case R.id.barcode_clear_text:
                fragment.showPackageDialog();
                break;
            case R.id.product_address_label:
                fragment.showAddressPicker();
                break;
            case R.id.product_weight_tv:
                TipAttachPopup.show(fragment.activity, "按件—袋、包、箱、盒、桶、条、罐……统称按件", view);
                break;
            case R.id.edit_cost_clear_text:
                // autoDismiss(false) keeps the dialog open after the positive button, so an empty
                // cost only shows a toast and the user can retry. The dialog is closed by the
                // negative button or by showMessage once the presenter confirms.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
                builder.title("修改成本价");
                builder.customView(R.layout.dialog_product_cost, false);
                builder.positiveText("确定");
                builder.onPositive((dialog1, action) -> {
                    String costPrice = fragment.costEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(costPrice)) {
                        fragment.activity.showToastMessage2("请填写成本价！");
                        return;
                    }
                    // Sends the trimmed text unchanged. showMessage later parses the returned
                    // message as the new cost.
                    fragment.productPresenter.updateCostPrice(fragment.product.getId(), costPrice);
                });
                builder.negativeText("取消");
                builder.onNegative((dialog1, action) -> dialog1.dismiss());
                builder.autoDismiss(false);
                fragment.costDialog = builder.build();

                View customView = fragment.costDialog.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.content_text_view);
                    // costEditText is replaced by each new dialog's field and gets the shared
                    // textWatcher, so the positive handler reads the current dialog's input.
                    fragment.costEditText = customView.findViewById(R.id.caption_edit_text);
                    fragment.costEditText.addTextChangedListener(fragment.textWatcher);
                    textView.setText("目前成本价: " + DecimalUtils.formatNumber(fragment.product.getCostPrice()));
                }
                fragment.costDialog.show();
                break;
            case R.id.save_text_view:
                fragment.saveProduct();
                break;
        }
    }

    private void showAddressPicker() {
        AddressPickerDialog.MonthPickerBuilder builder = new AddressPickerDialog.MonthPickerBuilder(activity);
        builder.setTitleText("产地选择");
        builder.setTitleColor(Color.BLACK);
        builder.setTextColor(Color.BLACK);
        builder.setTextSize(20);
        builder.setOnSelectListener((province, city, district, v) -> {
            selectedProvinceIndex = province;
            selectedCityIndex = city;
            selectedDistrictIndex = district;

            // firstAddressId takes the province id. secondAddressId takes the district id when the
            // chosen city has districts and is cleared otherwise, which matches the empty
            // placeholder district added in loadAddressData.
            if (addressList.size() != 0)
                firstAddressId = addressList.get(province).getId();
            if (addressList.get(province).getList().size() != 0 &&
                    addressList.get(province).getList().get(city).getList() != null &&
                    addressList.get(province).getList().get(city).getList().size() != 0)
                secondAddressId = addressList.get(province).getList().get(city).getList().get(district).getId();
            else
                secondAddressId = "";

            // Joins the province name and the district name from districtNames. For a city without
            // districts the placeholder is "", so the text ends with the slash.
            binding.nameClearText.setText(addressList.get(province).getPickerViewText() + "/" +
                    districtNames.get(province).get(city).get(district));
        });

        AddressPickerDialog pickerDialog = builder.build();
        // Needs the three parallel lists built by loadAddressData; setSelectOptions then restores
        // the last choice.
        pickerDialog.setPicker(addressList, cityNames, districtNames);
        pickerDialog.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);
        pickerDialog.show();
    }

    /**
     * One package dialog is reused and refreshed with the current selection each time. The user's
     * choice comes back through EVENT_SELECT_PRODUCT_PACKAGE_TYPE.
     */
    private void showPackageDialog() {
        if (packageDialog == null) {
            packageDialog = ProductPackageDialogFragment.newInstance(productPackage);
            packageDialog.setCancelable(false);
        } else {
            packageDialog.setPackage(productPackage);
        }

        DialogUtils.showChildDialog(this, packageDialog);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists. The width comes from
        // product_dialog_width and the height wraps the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = activity.getResources().getDimensionPixelSize(R.dimen.product_dialog_width);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void showProductEdit(Product product) {
        // A null result shows a data-error dialog whose callback closes this dialog, so an empty
        // form is not left open.
        if (product == null) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, action) -> dismissAllowingStateLoss());
            return;
        }

        this.product = product;
        // Puts the loaded product into the local ProductDao store, then resolves its type and
        // package relations from the local type and package DAOs.
        ProductDao.create().put(product);

        if (!TextUtils.isEmpty(product.getProductTypeId())) {
            product.productTypeToOne.setTarget(ProductTypeDao.create().findById(product.getProductTypeId()));
        }
        if (!TextUtils.isEmpty(product.getProductPackageId())) {
            product.productPackageToOne.setTarget(ProductPackageDao.create().findById(product.getProductPackageId()));
        }

        // A product with no enable flag counts as enabled.
        enableFlag = NullableValues.getBooleanOrDefault(product.getEnableFlag(), true);
        firstAddressId = product.getFirstAddress();
        secondAddressId = product.getSecondAddress();

        binding.centerCheckBox.setChecked(enableFlag);
        binding.codeInput.setText(product.getProductCode());
        // The product code is shown but cannot be edited.
        binding.codeInput.setEnabled(false);
        binding.barcodeInput.setText(product.getProductName());
        // Puts focus on the name field with the caret at its end.
        binding.barcodeInput.requestFocus();
        binding.barcodeInput.setSelection(binding.barcodeInput.getText().length());
        productType = product.productTypeToOne.getTarget();
        binding.typeText.setText(productType == null ? null : productType.getProductTypeName());
        // Both mode buttons are disabled here and re-enabled only for supply mode NONE. A product
        // already set to weight or package mode therefore keeps that mode.
        binding.primaryCenterRadioButton.setEnabled(false);
        binding.secondaryCenterRadioButton.setEnabled(false);

        binding.nameClearText.setText(product.getProduceAddress());
        binding.codeLabel.setText(DecimalUtils.formatNumber(product.getCostPrice()));
        switch (UnitType.of(product.getSupplyMode())) {
            case WEIGHT:
                binding.radioGroup.check(R.id.primary_center_radio_button);
                // Weight products show inventory weight in priceLabel. Package products show
                // inventory count and also expose the package-weight field.
                binding.priceLabel.setText(DecimalUtils.formatPlain(product.getInventoryWeight()));
                binding.subtitleText.setVisibility(View.GONE);
                break;
            case PACKAGE:
                binding.radioGroup.check(R.id.secondary_center_radio_button);
                binding.priceLabel.setText(DecimalUtils.formatPlain(product.getInventoryCount()));
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.nameInput.setVisibility(View.VISIBLE);
                binding.nameInput.setText(NullableValues.doubleToPlainStringOrEmpty(product.getPackageWeight()));
                break;
            case NONE:
                binding.primaryCenterRadioButton.setEnabled(true);
                binding.secondaryCenterRadioButton.setEnabled(true);
                break;
        }

        binding.unitText.setText(product.getPinYin());
        binding.remarkInput.setText(product.getProductModel());
        // Max and min inventory show as empty when unset.
        binding.priceInput.setText(NullableValues.intToStringOrEmpty(product.getMaxInventoryCount()));
        binding.countInput.setText(NullableValues.intToStringOrEmpty(product.getMinInventoryCount()));

        productPackage = product.productPackageToOne.getTarget();
        binding.barcodeClearText.setText(productPackage != null ? productPackage.getProductPackageName() : null);

        ImageLoader.loadImage(activity, product.getImageUrl(), binding.iconImage);

        // Same summary rules as the advanced-attribute dismiss handler in onViewClickedBody;
        // change both together.
        if (NullableValues.getIntOrDefault(product.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) {
            binding.titleText.setText("散进散出");
        } else {
            String unpackStr = "";
            if (product.getEnableUnpack()) {
                ProductUnitType unitType = ProductUnitType.of(product.getUnpackMode());
                if (unitType == ProductUnitType.PACKAGE) {
                    unpackStr = "拆分商品: 1大件 = " + DecimalUtils.formatPlain(product.getUnpackSpec()) + "小件";
                } else if (unitType == ProductUnitType.WEIGHT) {
                    unpackStr = "拆分商品: 1大件 = " + DecimalUtils.formatPlain(product.getUnpackSpec()) + AppHelper.getWeightUnit();
                }
            }
            binding.titleText.setText(unpackStr);
        }
    }

    /**
     * Created once and reused. The selection comes back through EVENT_SELECT_PRODUCT_TYPE in
     * onEventMessage.
     */
    private void showProductTypeDialog() {
        if (typeDialog == null) {
            typeDialog = ProductTypeSelectedDialogFragment.newInstance();
            typeDialog.setCancelable(false);
        }

        DialogUtils.showChildDialog(this, typeDialog);
    }

    private void showWeightDialog() {
        // A new weight dialog is made on each call. onSettingChanged closes it.
        weightDialog = ProductWeightDialogFragment.newInstance();
        weightDialog.setListener(new ProductEditWeightSelectListener(this));

        DialogUtils.showChildDialog(this, weightDialog);
    }

    private void showImagePicker() {
        popupBuilder.isRequestFocus(false);
        BasePopupView popupView = new ProductImagePopup(activity).setClickListener(view -> {
            switch (view.getId()) {
                case R.id.pic_iv: // the popup's first button: the camera
                    // Request codes 104 (camera) and 105 (gallery) tell the two results apart in
                    // onActivityResult. Both paths use the same crop settings.
                    CameraOptions cameraOptions = new CameraOptions.Builder()
                            .needCrop(true)
                            .cropSize(1, 1, 400, 400)
                            .build();
                    ImageSelect.getInstance().startCameraPick(this, cameraOptions, 104);
                    break;
                case R.id.pic_delete_iv: // its second: the gallery
                    GalleryOptions options = new GalleryOptions.Builder()
                            .multiSelect(false)
                            .statusBarColor(getResources().getColor(R.color.primary))
                            .backResId(R.drawable.ic_back_black)
                            .title("选择图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(getResources().getColor(R.color.primary))
                            .allImagesText("所有图片")
                            .needCrop(true)
                            .cropSize(1, 1, 400, 400)
                            .needCamera(false)
                            .build();
                    ImageSelect.getInstance().startGalleryPick(this, options, 105);
                    break;
            }
        });

        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: name present, name
     * free of special characters, category chosen, min not above max, mode chosen.
     */
    private void saveProduct() {
        String barcode = binding.barcodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(barcode)) {
            showToastMessage("请填写商品名称");
            return;
        }
        if (!InputValidator.isValidName(barcode)) {
            showToastMessage("商品名称不能包含特殊字符");
            return;
        }

        String typeText = binding.typeText.getText().toString().trim();
        if (TextUtils.isEmpty(typeText)) {
            showToastMessage("请选择商品分类");
            return;
        }

        String produceAddress = binding.nameClearText.getText().toString().trim();

        String caption = binding.priceInput.getText().toString().trim();
        String amount = binding.countInput.getText().toString().trim();
        // Blank or unparsable inventory text becomes 0 through parseInt's default.
        int maxInventoryCount = StringUtils.parseInt(caption, 0);
        int minInventoryCount = StringUtils.parseInt(amount, 0);

        // The range check is skipped when max is blank. Max empty with min 5 passes and saves max
        // 0 and min 5; max 10 with min 5 passes; max 3 with min 5 is refused.
        if (!TextUtils.isEmpty(caption) && minInventoryCount > maxInventoryCount) {
            showToastMessage("库存下限不能大于库存上限");
            return;
        }

        // -1 means no radio button is checked.
        if (binding.radioGroup.getCheckedRadioButtonId() == -1) {
            showToastMessage("请勾选商品方式");
            return;
        }

        // The package button maps to PACKAGE supply and sale modes and the weight button to
        // WEIGHT. The zero defaults stay only if some other id were checked.
        int supplyMode = 0, saleMode = 0;
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.secondary_center_radio_button:
                supplyMode = UnitType.PACKAGE.getV();
                saleMode = ProductKind.PACKAGE.getV();
                break;
            case R.id.primary_center_radio_button:
                supplyMode = UnitType.WEIGHT.getV();
                saleMode = ProductKind.WEIGHT.getV();
                break;
        }

        // Writes onto the loaded product itself, not a copy, so the edits stay on this.product if
        // the save does not go through.
        product.setEnableFlag(enableFlag);
        // 供商品方式
        product.setSupplyMode(supplyMode);
        // 销货商品方式
        product.setSaleMode(saleMode);
        // 名称
        product.setProductName(barcode);
        product.setPinYin(binding.unitText.getText().toString());
        // 设置产地
        product.setFirstAddress(firstAddressId);
        product.setSecondAddress(secondAddressId);
        product.setProduceAddress(produceAddress);
        // 规格备注
        product.setProductModel(binding.remarkInput.getText().toString().trim());
        // 库存上限
        product.setMaxInventoryCount(maxInventoryCount);
        // 库存下限
        product.setMinInventoryCount(minInventoryCount);
        // 分类id
        product.setProductTypeId(productType.getId());
        // Package weight comes from nameInput; blank or unparsable text gives 0.0.
        product.setPackageWeight(StringUtils.parseDouble(binding.nameInput.getText().toString().trim(), 0.0));
        // 包材id
        product.setProductPackageId(productPackage == null ? "0" : productPackage.getId());

        // Without a new image the product is saved at once. Otherwise the image is uploaded first,
        // and showProduct passes the returned product to addProduct.
        if (TextUtils.isEmpty(imagePath)) {
            productPresenter.addProduct(product);
        } else {
            // 上传图片
            productPresenter.uploadImage(new File(imagePath), product);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result copies the picked file into the app image cache under its own file name and
        // previews it. imagePath changes only after the copy succeeds, so a failed copy keeps the
        // previous choice.
        switch (requestCode) {
            case 105:
                if (data != null) {
                    // The gallery returns a list under "result". Only the first path is used,
                    // which matches multiSelect(false).
                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    if (paths != null && !paths.isEmpty()) {
                        String path = paths.get(0);
                        if (!TextUtils.isEmpty(path)) {
                            // The substring keeps the leading separator. For example,
                            // /sdcard/a/b.jpg becomes the cache dir followed by /b.jpg.
                            String target = FileUtils.getImageCacheDir(activity) + path.substring(path.lastIndexOf(File.separator));
                            try {
                                FileUtils.copyFile(path, target, false);
                                imagePath = target;
                                ImageLoader.loadImageFile(activity, new File(imagePath), binding.iconImage);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 104:
                if (data != null) {
                    // The camera returns a single path under "result".
                    String path = data.getStringExtra("result");
                    if (!TextUtils.isEmpty(path)) {
                        String target = FileUtils.getImageCacheDir(activity) + path.substring(path.lastIndexOf(File.separator));
                        try {
                            FileUtils.copyFile(path, target, false);
                            imagePath = target;
                            ImageLoader.loadImageFile(activity, new File(imagePath), binding.iconImage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Called after a cost update. The message is taken as the new cost price: it is shown,
        // parsed into the product with Double.valueOf, which throws NumberFormatException on
        // non-numeric text, and then a product change event is posted.
        binding.codeLabel.setText(message);
        product.setCostPrice(Double.valueOf(message));
        costDialog.dismiss();
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_ADD_OR_EDIT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProduct(Product product) {
        // Receives the product after an image upload and saves it through addProduct.
        productPresenter.addProduct(product);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Casts message.object according to the event code. A null object clears both the matching
        // label and the matching selection.
        switch (message.eventCode) {
            case EVENT_SELECT_PRODUCT_TYPE:
                productType = (ProductType) message.object;
                binding.typeText.setText(productType != null ? productType.getProductTypeName() : "");
                break;
            case EVENT_SELECT_PRODUCT_PACKAGE_TYPE:
                productPackage = (ProductPackage) message.object;
                binding.barcodeClearText.setText(productPackage != null ? productPackage.getProductPackageName() : "");
                break;
        }
    }

    /**
     * Attached in onViewClickedBody to the cost field of whichever cost dialog is current.
     */
    private TextWatcher textWatcher = new CostPriceTextWatcher(this);

    EditText costEditText;

    @OnTextChanged(value = R.id.price_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productMaxInventoryCountEtAfterTextChanged(Editable editable) {
        // Max and min inventory are both limited to zero decimal places.
        DecimalInputFilter.limitDecimals(editable, 0);
    }

    @OnTextChanged(value = R.id.count_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productMinInventoryCountEtAfterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 0);
    }

    @OnTextChanged(value = R.id.barcode_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productNameEtAfterTextChanged(Editable editable) {
        // Each name edit regenerates the uppercase pinyin in unitText, and saveProduct stores that
        // text as the product's pinyin.
        binding.unitText.setText(PinyinUtils.toPinyin(editable.toString().trim()).toUpperCase());
    }

    @OnTextChanged(value = R.id.name_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productPackageWeightAfterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.nameInput, 4);
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideProgress() {
        // Posts a product change event and then closes the dialog, so each call ends the edit.
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_ADD_OR_EDIT);
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    // onViewClicked 的切点信息
    private static JoinPoint.StaticPart joinPointSignature;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("ProductEditDialogFragment.java", ProductEditDialogFragment.class);
        // Describes onViewClicked as a public void method taking one View. onViewClicked builds
        // each click's join point from this static part.
        joinPointSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.product.fragment.ProductEditDialogFragment", "android.view.View", "view", "", "void"), 258);
    }

    @Override
    public void onSettingChanged(PermissionKey permissionKey, boolean visibility) {
        // Only a visible setting change closes the weight dialog; a hidden one returns early.
        if (!visibility) {
            return;
        }
        if (weightDialog != null) {
            weightDialog.dismissAllowingStateLoss();
        }
    }
}
