/*
 * Collects the fields for a new product, checks them in saveProduct, and writes them into one
 * Product that ProductPresenter either saves directly or, when a picture was chosen, saves after
 * uploading the picture. Values reach the form from several places: the fragment arguments (a
 * preselected type), EventBus messages from the child type and package dialogs, the three-level
 * address picker, image results in onActivityResult, and the SettingView callbacks that fill the
 * product code. initData registers with EventBus, loads the address lists and starts the code
 * lookup, and onDestroyView unregisters. When the presenter finishes, hideProgress may post a
 * refresh event and then closes the dialog.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.by.lcyg.lib_img_sel.ImageSelPicker;
import com.by.lcyg.lib_img_sel.config.ImageSelCameraOptions;
import com.by.lcyg.lib_img_sel.config.ImageSelOptions;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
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
import com.belmero.czb.hd.common.popup.ProductImagePopup;
import com.belmero.czb.hd.common.popup.TipAttachPopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.databinding.DialogProductInfoBinding;
import com.belmero.czb.hd.product.presenter.ProductPresenter;
import com.belmero.czb.hd.product.view.ProductView;
import com.belmero.czb.hd.presenter3.TenantConfigModel;
import com.belmero.czb.hd.tenant.view.UploadView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.Province;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品新增弹窗
 */
public class ProductAddDialogFragment
        extends BaseDialogFragment<DialogProductInfoBinding>
        implements SettingView, ProductView, UploadView {

    /**
     * One instance for the fragment's life. The advanced-attribute dialog receives it before
     * saving, and saveProduct later writes the form fields into the same object.
     */
    private Product product = new Product();
    /**
     * Stays null until a camera or gallery result has been copied into the image cache. When it is
     * set, saveProduct uploads the file instead of saving directly.
     */
    private String imagePath;
    private ProductPresenter presenter;

    /**
     * Set from the argument lookup in initArguments or from EVENT_SELECT_PRODUCT_TYPE. saveProduct
     * reads its id.
     */
    private ProductType productType; // 商品分类

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_info;
    }

    /**
     * Kept after initArguments so hideProgress can tell whether the saved product still has the
     * type the dialog was opened with.
     */
    private String outsideProductTypeId; // 当前选中的类型

    private XPopup.Builder popupBuilder;
    // 地址选择
    private int selectedProvinceIndex;
    /**
     * These three indices start at 0 and are updated on each selection, so the picker reopens at
     * the last choice.
     */
    private int selectedCityIndex;
    private int selectedDistrictIndex;
    /**
     * Both ids stay null until an address is picked, and are reset to "" by the clear button in
     * initViews. saveProduct stores whichever value they hold.
     */
    private String firstAddressId; // 省区域id
    private String secondAddressId; // 第三级区域id

    /**
     * 打开当前界面是否有选中的商品分类,如果有则直接选中,没有则为空
     *
     * @param outsideProductTypeId 商品分类id
     */
    public static ProductAddDialogFragment newInstance(String outsideProductTypeId) {
        // The key must match the one read back in initArguments.
        Bundle arguments = new Bundle();
        arguments.putString("OUTSIDE_PRODUCT_TYPE_ID", outsideProductTypeId);
        ProductAddDialogFragment dialogFragment = new ProductAddDialogFragment();
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // A missing or empty id leaves productType null, so typeText starts empty until the user
        // picks a type.
        if (arguments != null) {
            outsideProductTypeId = arguments.getString("OUTSIDE_PRODUCT_TYPE_ID");
            if (!TextUtils.isEmpty(outsideProductTypeId)) {
                // 根据id获取分类
                productType = ProductTypeDao.create().findById(outsideProductTypeId);
            }
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        // Set on the shared picker singleton before any gallery can be opened, so thumbnails load
        // through Glide.
        ImageSelPicker.getInstance().setImageLoader((context, url, iv) -> Glide.with(context).load(url).into(iv));

        // 加载标题
        String remark = "新增商品";
        binding.noteText.setText(remark);

        // Checked from the start, which matches the default of true in the enabled field.
        binding.centerCheckBox.setChecked(true);
        binding.centerCheckBox.setOnCheckedChangeListener((checkBox, isChecked) -> {
            // 是否启动
            enabled = isChecked;
        });

        // 如果用户没有设置称的模式则弹窗
        if (TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.PRODUCT_WEIGHT_UNIT.name(), "0").equals("0")) {
            showWeightDialog();
        }

        // 图片选择弹窗
        XPopup.Builder popupBuilder = new XPopup.Builder(activity);
        popupBuilder.watchView(binding.iconImage);
        this.popupBuilder = popupBuilder;

        // Clearing the address text also resets both ids, so a saved product does not keep the
        // region of an earlier pick.
        binding.nameClearText.setOnClearBtnClickListener(v -> { // 地址
            //清除id
            firstAddressId = "";
            secondAddressId = "";
        });

        // Clearing the package text drops the package, so saveProduct writes a null package id.
        binding.barcodeClearText.setOnClearBtnClickListener(v -> productPackage = null); // 包装规格
        binding.typeText.setText(productType != null ? productType.getProductTypeName() : ""); // 商品类型

        // 切换监听
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.secondary_center_radio_button:
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.nameInput.setVisibility(View.VISIBLE);
                    break;

                case R.id.primary_center_radio_button:
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.nameInput.setVisibility(View.INVISIBLE);
                    break;
            }
        });
    }

    // 是否启用
    private boolean enabled = true;

    // 地址选择数据
    private List<Province> provinces = new ArrayList<>();
    /**
     * cityNames and districtNames run parallel to provinces. The picker and its listener index all
     * three with the same province, city and district positions.
     */
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> districtNames = new ArrayList<>();

    /**
     * 加载地址数据
     */
    private void loadAddressData() {
        // Appends to the lists without clearing them, so it is called once, from initData.
        String addressJson = AssetReader.readText(activity, "address.json");
        provinces.addAll(JsonUtils.fromJsonArray(addressJson, Province.class));

        for (int i = 0; i < provinces.size(); i++) {
            Province province = provinces.get(i);

            List<String> pickerViewText2List = new ArrayList<>(); // 二级名称
            List<List<String>> district = new ArrayList<>(); // 三级名称

            int cit = province.getList().size();
            for (int j = 0; j < cit; j++) {// 二级
                Province.City c = province.getList().get(j);
                pickerViewText2List.add(c.getAreaName());//取二级

                List<String> cd = new ArrayList<>();
                // A city with a null or empty district list gets a single "" entry, so each city
                // has at least one third-level name. For example, a city with no districts gets
                // [""], its district index 0 resolves, and the label shown becomes "Province/".
                if (c.getList() == null || c.getList().size() == 0) {
                    cd.add("");
                } else {
                    int dit = c.getList().size();
                    for (int k = 0; k < dit; k++) {
                        Province.City.District cy = c.getList().get(k);
                        cd.add(cy.getAreaName());
                    }
                }
                district.add(cd);
            }

            cityNames.add(pickerViewText2List);
            districtNames.add(district);

        }
    }
    /**
     * 显示地址选择器
     */
    private void showAddressPicker() {
        AddressPickerDialog.Builder monthPickerBuilder = new AddressPickerDialog.Builder(activity);
        monthPickerBuilder.setTitle("产地选择");
        monthPickerBuilder.setTitleColor(Color.BLACK);
        monthPickerBuilder.setTextColor(Color.BLACK);
        monthPickerBuilder.setTextSize(20);
        monthPickerBuilder.setOnSelectListener((firstIndex, secondIndex, thirdIndex, data) -> {
            selectedProvinceIndex = firstIndex;
            selectedCityIndex = secondIndex;
            selectedDistrictIndex = thirdIndex;

            // The province id is read only when provinces has entries.
            if (provinces.size() != 0) {
                firstAddressId = provinces.get(firstIndex).getId();
            }

            // The district id is read only when the province has cities and the chosen city has a
            // non-empty district list. Otherwise secondAddressId becomes "", which matches the ""
            // placeholder added in loadAddressData.
            if (provinces.get(firstIndex).getList().size() != 0 &&
                    provinces.get(firstIndex).getList().get(secondIndex).getList() != null &&
                    provinces.get(firstIndex).getList().get(secondIndex).getList().size() != 0) {
                secondAddressId = provinces.get(firstIndex).getList().get(secondIndex).getList().get(thirdIndex).getId();
            } else {
                secondAddressId = "";
            }

            // 设置产地
            binding.nameClearText.setText(provinces.get(firstIndex).getPickerViewText() + "/" + districtNames.get(firstIndex).get(secondIndex).get(thirdIndex)); // 地址
        });

        AddressPickerDialog picker = monthPickerBuilder.build();
        // The three lists handed to the picker must share the index layout built in
        // loadAddressData.
        picker.setPicker(provinces, cityNames, districtNames);
        picker.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);
        picker.show();
    }

    private ProductPackageDialogFragment packageDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before any child dialog can post a selection. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        loadAddressData();

        presenter = new ProductPresenter(this, activity);
        tenantConfigModel = new TenantConfigModel(this, activity);

        // 检测商品编号
        new CodePresenter<>(this, activity).loadCodes(ModuleType.PRODUCT);
    }

    /**
     * 显示新增的商品包装单位编辑框
     */
    private void showPackageDialog() {
        // The package dialog is created once and reused. Later opens push the current package into
        // it through setPackage, and its choice returns as EVENT_SELECT_PRODUCT_PACKAGE_TYPE.
        if (packageDialog == null) {
            packageDialog = ProductPackageDialogFragment.newInstance(productPackage);
            packageDialog.setCancelable(false);
        } else {
            packageDialog.setPackage(productPackage);
        }
        DialogUtils.showChildDialog(this, packageDialog);
    }

    @Override
    public void showEmpty() {
        // 检测第一条数据商品编号
        Product firstProduct = ProductDao.create().findFirstByCode();
        // With no product from findFirstByCode, the code field shows 1001. Otherwise it shows that
        // product's code plus one, so "1005" becomes "1006". A code that Integer.valueOf cannot
        // parse throws NumberFormatException here.
        if (firstProduct == null) {
            binding.codeInput.setText(String.valueOf(1001));
        } else {
            binding.codeInput.setText(String.valueOf(Integer.valueOf(firstProduct.getProductCode()) + 1));
        }
    }

    @Override
    public void showSettingItem(String code, ModuleType type) {
        binding.codeInput.setText(code);
    }

    private void showImagePicker() {
        // Keeps the popup from taking focus away from the form's inputs.
        popupBuilder.isRequestFocus(false);

        BasePopupView pp = new ProductImagePopup(activity).setClickListener(v -> {
            switch (v.getId()) {
                case R.id.pic_delete_iv: // the popup's second button: the gallery
                    // The gallery allows a single image with no camera tile, cropped 1:1 to 400 by
                    // 400. The camera branch below uses the same crop.
                    ImageSelOptions imageSelOptions = new ImageSelOptions.Builder()
                            .needCamera(false)
                            .multiSelect(false)

                            // 状态栏
                            .statusBarColor(getResources().getColor(R.color.title_bg))
                            // 标题栏
                            .backResId(R.mipmap.icon_title_return)
                            .title("选择图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(getResources().getColor(R.color.title_bg))
                            .allImagesText("所有图片")
                            .needCrop(true)
                            .cropSize(1, 1, 400, 400)

                            .build();
                    // The request codes 105 here and 104 below are the values onActivityResult
                    // matches to tell a gallery pick from a photo.
                    ImageSelPicker.getInstance().openGallery(ProductAddDialogFragment.this, imageSelOptions, 105);
                    break;

                case R.id.pic_iv: // its first: the camera
                    ImageSelCameraOptions options = new ImageSelCameraOptions.Builder()
                            .needCrop(true)
                            .cropSize(1, 1, 400, 400)
                            .build();
                    ImageSelPicker.getInstance().openCamera(ProductAddDialogFragment.this, options, 104);
                    break;
            }
        });

        // Applies the builder settings, including the watched icon view, to the popup before it is
        // shown.
        popupBuilder.asCustom(pp);
        pp.show();
    }

    /**
     * 点击弹出商品分类选择
     */
    private ProductTypeSelectedDialogFragment typeDialog;

    private void showTypeDialog() {
        // The type dialog is created once and reused. Its selection comes back as
        // EVENT_SELECT_PRODUCT_TYPE, which onEventMessage handles.
        if (typeDialog == null) {
            typeDialog = ProductTypeSelectedDialogFragment.newInstance();
            typeDialog.setCancelable(false);
        }
        DialogUtils.showChildDialog(this, typeDialog);
    }

    private ProductWeightDialogFragment weightDialog;

    /**
     * 没有设置称的型号的时候弹窗
     */
    private void showWeightDialog() {
        // A new weight dialog is created on each call. The field keeps it so onSettingChanged
        // can close it.
        weightDialog = ProductWeightDialogFragment.newInstance();
        // The listener receives this fragment. onSettingChanged closes weightDialog once a setting
        // succeeds.
        weightDialog.setListener(new ProductWeightListener(this));
        DialogUtils.showChildDialog(this, weightDialog);
    }

    private ProductPackage productPackage; // 包装规格

    /**
     * 保存商品
     */
    private void saveProduct() {

        // The checks run in a fixed order: code present, code at least 4 characters, code not
        // already used, name present, name valid, type chosen, inventory bounds, mode selected.
        // The first failure shows a toast and returns before product is touched. For example, the
        // code "12" stops at the length check.
        String productCode = binding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(productCode)) { // 商品编号检测
            showToastMessage("请填写商品编号");
            return;
        }

        // 商品编号检测
        if (productCode.length() < 4) {
            showToastMessage("商品编号不足4位");
            return;
        }

        // Uniqueness is checked by counting stored products with this code. Any count above zero
        // rejects the save.
        long productCode2 = ProductDao.create().countByCode(productCode);
        if (productCode2 > 0) {
            showToastMessage("商品编号已存在");
            return;
        }

        String barcode = binding.barcodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(barcode)) { // 商品名称检测
            showToastMessage("请填写商品名称");
            return;
        }

        // 验证商品名称是否合法
        if (!InputValidator.isValidName(barcode)) {
            showToastMessage("商品名称不能包含非法字符");
            return;
        }

        // This tests the text in typeText, not the productType field. Both are set together by
        // initViews and onEventMessage.
        if (TextUtils.isEmpty(binding.typeText.getText().toString().trim())) {
            showToastMessage("请选择商品分类");
            return;
        }

        // 以上检测完了后创建实体对象
        String name = binding.nameClearText.getText().toString().trim(); // 地址
        String priceText = binding.priceInput.getText().toString().trim(); // 库存上限
        String countText = binding.countInput.getText().toString().trim(); // 库存下限

        // Empty or unparsable text becomes 0. The bounds check runs only when priceInput has text.
        // For example, max 10 and min 12 is rejected, while an empty max with min 5 passes and
        // saves max 0 and min 5.
        int priceNo = StringUtils.parseInt(priceText, 0);
        int countNo = StringUtils.parseInt(countText, 0);
        if (!TextUtils.isEmpty(priceText)) {
            // 库存上下限检测
            if (countNo > priceNo) {
                showToastMessage("库存下限不能大于库存上限");
                return;
            }
        }

        String remark = binding.remarkInput.getText().toString().trim(); // 规格型号
        // A blank model is stored as null rather than as "".
        remark = StringUtils.emptyToNull(remark);

        // 商品方式
        int radioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        // -1 means no radio button is checked.
        if (radioButtonId == -1) {
            showToastMessage("请勾选商品方式");
            return;
        }

        // Both start at 0 but are overwritten, because the check above guarantees one of the two
        // handled ids is selected.
        int supplyMode = 0;
        int saleMode = 0;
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

        // 商品是否启用
        product.setEnableFlag(enabled);
        product.setProductCode(productCode);
        product.setProductName(barcode);

        // 这里是拼音字段的编辑框,根据产品名称填写的时候自动转化.
        product.setPinYin(binding.unitText.getText().toString());// 商品名称拼音

        product.setFirstAddress(firstAddressId);// 省id
        product.setSecondAddress(secondAddressId);

        product.setProductModel(remark);
        product.setProduceAddress(name);
        product.setMaxInventoryCount(priceNo);
        product.setMinInventoryCount(countNo);
        product.setProductTypeId(productType.getId()); // 商品类型id
        product.setProductPackageId(productPackage == null ? null : productPackage.getId()); // 包装规格
        product.setSupplyMode(supplyMode); // 包装方式
        // Blank or unparsable weight text is saved as 0.0. The field is read whichever mode is
        // selected.
        product.setPackageWeight(StringUtils.parseDouble(binding.nameInput.getText().toString().trim(), 0.0)); // 单位包装重量
        product.setSaleMode(saleMode); // 销售方式

        // Weight mode wipes any unpack settings made in the advanced dialog, so a weighed product
        // is never saved with them.
        if (supplyMode == UnitType.WEIGHT.getV()) {
            // 散装商品清空拆分设置
            product.setEnableUnpack(null);
            product.setUnpackSpec(null);
            product.setUnpackMode(null);
        }

        // With an image, the upload path takes over and this method returns early. showProduct,
        // when the presenter calls it, performs the same updateProduct call.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            presenter.uploadImage(file, product);
            return;
        }

        // 保存商品
        presenter.updateProduct(product);
    }

    TenantConfigModel tenantConfigModel;

    @Override
    public void onSettingChanged(PermissionKey key, boolean status) {
        // Failed setting changes are ignored. weightDialog is still null if the weight dialog was
        // never shown.
        if (!status) {
            return;
        }
        // 如果设置成功则关闭选择称单位弹窗
        if (weightDialog != null) {
            weightDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void hideProgress() {
        // 刷新商品编辑界面
        if (productType != null) {
            // The refresh event is posted only when a type was preselected and the saved product
            // still has it. Choosing another type, or opening without one, skips the event. The
            // dialog closes in every case.
            if (TextUtils.equals(outsideProductTypeId, productType.getId())) {
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_ADD_OR_EDIT);
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照成功
        if (requestCode == 104 && data != null) {
            String result = data.getStringExtra("result");
            if (TextUtils.isEmpty(result)) {
                return;
            }

            // The picked file is copied into the image cache directory under its own file name.
            // The substring keeps the leading separator, so "/a/b/img.jpg" becomes cacheDir +
            // "/img.jpg". If the copy fails, the error is printed, a message is shown and
            // imagePath keeps its previous value.
            String cachePath = FileUtils.getImageCacheDir(activity) +
                    result.substring(result.lastIndexOf(File.separator));

            // The picked file is copied into the image cache under its own name, in the same way
            // as the camera branch.
            try {
                FileUtils.copyFile(result, cachePath, false);
            } catch (IOException e) {
                e.printStackTrace();
                showToastMessage("图片保存失败");
                return;
            }
            // imagePath changes only after a successful copy, so a failed copy keeps the previous
            // image.
            imagePath = cachePath;

            ImageLoader.loadImageFile(activity, new File(imagePath), binding.iconImage);
            return;
        }

        // 选择图片成功
        if (requestCode == 105 && data != null) {
            // Only the first path is used, which matches the single-select gallery options.
            ArrayList<String> result = data.getStringArrayListExtra("result");
            if (result != null && !result.isEmpty()) {
                String path = result.get(0);
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                String cachePath = FileUtils.getImageCacheDir(activity) + path.substring(path.lastIndexOf(File.separator));

                try {
                    FileUtils.copyFile(path, cachePath, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToastMessage("图片保存失败");
                    return;
                }
                imagePath = cachePath;
                // 展示图片
                ImageLoader.loadImageFile(activity, new File(imagePath), binding.iconImage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    // 订阅必须是public修饰符
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Only the two selection codes are handled, and any other code is ignored. A null object
        // clears both the field and its label.
        switch (message.eventCode) {
            case EVENT_SELECT_PRODUCT_TYPE: // 商品分类
                productType = (ProductType) message.object;
                binding.typeText.setText(productType != null ? productType.getProductTypeName() : "");
                break;

            case EVENT_SELECT_PRODUCT_PACKAGE_TYPE: // 包装规格
                productPackage = (ProductPackage) message.object;
                binding.barcodeClearText.setText(productPackage != null ? productPackage.getProductPackageName() : "");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // The width comes from a dimension resource, and the height follows the content.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width59);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(params);
        }

        // 商品名称输入框获取焦点
        binding.barcodeInput.requestFocus();
    }

    @OnClick({R.id.cancel_image_btn, R.id.caption_clear_text, R.id.save_text_view, R.id.advanced_attribute_text_view, R.id.product_type_clear_text, R.id.product_address_label, R.id.barcode_clear_text, R.id.product_icon, R.id.product_weight_tv, R.id.weight_trigger_text_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_type_clear_text: // 选择商品分类
                showTypeDialog();
                break;

            case R.id.cancel_image_btn:
            case R.id.caption_clear_text:
                dismissAllowingStateLoss();
                break;

            case R.id.save_text_view:
                saveProduct();
                break;

            case R.id.advanced_attribute_text_view:
                // 新增商品高级项
                ProductInfoAdvDialogFragment dialogFragment = ProductInfoAdvDialogFragment.newInstance(product);
                // 提交高级项后的回掉
                dialogFragment.setOnDismissListener(item -> {
                    // 散装商品
                    if (NullableValues.getIntOrDefault(item.getSupplyMode(), 0) == UnitType.WEIGHT.getV()) {
                        binding.titleText.setText("散进散出");
                    } else {
                        String titleText = "";
                        if (item.getEnableUnpack()) { // 判断是否启用了商品拆分
                            ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
                            if (unpackMode == ProductUnitType.PACKAGE) {
                                titleText = "拆分小件: 1大件 = " + DecimalUtils.formatPlain(item.getUnpackSpec()) + "小件";
                            } else if (unpackMode == ProductUnitType.WEIGHT) {
                                titleText = "拆分重量: 1大件 = " + DecimalUtils.formatPlain(item.getUnpackSpec()) + AppHelper.getWeightUnit();
                            }
                        }
                        binding.titleText.setText(titleText);
                    }
                });
                DialogUtils.showChildDialog(this, dialogFragment);
                break;

            // 选择产地
            case R.id.product_address_label:
                showAddressPicker();
                break;

            // 选择包装规格
            case R.id.barcode_clear_text:
                showPackageDialog();
                break;

            // 选择图片框
            case R.id.product_icon:
                showImagePicker();
                break;

            // 按件帮助
            case R.id.product_weight_tv:
                TipAttachPopup.show(activity, "按件—袋、包、箱、盒、桶、条、罐……统称按件", view);
                break;

            // 称重帮助
            case R.id.weight_trigger_text_view:
                TipAttachPopup.show(activity, "称重—需要通过称重操作完成交易计算的商品", view);
                break;
        }
    }

    @OnTextChanged(value = R.id.name_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productPackageWeightAfterTextChanged(Editable editable) {
        // The package weight field gets two limits in a row: one applied to the edited text and
        // one to nameInput itself.
        DecimalInputFilter.limitDecimals(editable, 1);
        DecimalInputFilter.limitEditTextDecimals(binding.nameInput, 4);
    }

    @OnTextChanged(value = R.id.count_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productMinInventoryCountEtAfterTextChanged(Editable editable) {
        // The count and price fields get a decimal limit of 0, which suits the integer parsing of
        // both inventory fields in saveProduct.
        DecimalInputFilter.limitDecimals(editable, 0);
    }

    @OnTextChanged(value = R.id.price_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productMaxInventoryCountEtAfterTextChanged(Editable editable) {
        DecimalInputFilter.limitDecimals(editable, 0);
    }

    @OnTextChanged(value = R.id.barcode_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void productNameEtAfterTextChanged(Editable editable) {
        // Runs after every edit of the name, so unitText always holds the uppercased pinyin of the
        // trimmed current name.
        binding.unitText.setText(PinyinUtils.toPinyin(editable.toString().trim()).toUpperCase());
    }

    /**
     * Saves the product the presenter passes back. Its updateProduct call is the same one
     * saveProduct makes when no image is attached.
     */
    @Override
    public void showProduct(Product product) {
        // 更新商品
        presenter.updateProduct(product);
    }

    @Override
    public void showProductEdit(Product product) {
    }
}
