/*
 * Lets a user view and edit a store's profile: name, phone, description, address, industry and a
 * QR code image. initData asks TenantPresenter for the industry dictionary, and showTenantList
 * stores it in industryList and industryMap before calling loadTenants, so showTenant can turn the
 * store's industry code into a name. Each text row opens a MaterialDialog whose input callback
 * keeps a field current, and the positive button saves a TenantInfo holding only that one value;
 * showTenantInfo then redraws the rows. Address and industry edits go through their own dialog
 * fragments, which hand back the updated record.
 */
package com.belmero.czb.hd.setting.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.by.lcyg.lib_img_sel.ImgSelManager;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySettingTenantManagerBinding;
import com.belmero.czb.hd.presenter3.TenantPresenter;
import com.belmero.czb.hd.tenant.view.TenantView;
import com.belmero.czb.hd.setting.fragment.SettingAddressDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingIndustryDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingShowQrCodeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingTenantManagerActivity extends BaseActivity<ActivitySettingTenantManagerBinding> implements TenantView {

    /**
     * Latest store record from showTenant, showTenantInfo or a dialog callback; industry and
     * address taps are ignored while it is null.
     */
    private TenantInfo tenantInfo;

    private TenantPresenter presenter;

    /**
     * Created on the first tap and refreshed with setTenantInfo on later taps, so the submit
     * listener is attached once.
     */
    private SettingAddressDialogFragment addressDialog;

    /**
     * Created on the first tap and refreshed with setArgs on later taps, so the callback is
     * attached once.
     */
    private SettingIndustryDialogFragment industryDialog;

    /**
     * Keeps the dictionary order for the industry dialog.
     */
    private List<DictItem> industryList = new ArrayList<>();

    /**
     * Indexes the same dictionary items by dictValue, so a store's industry code can be turned
     * into a display name.
     */
    private Map<String, DictItem> industryMap = new HashMap<>();

    /**
     * QR code link passed to the QR fragment; the fourth row is hidden while it is empty.
     */
    private String avatarUrl;

    /**
     * telPhone, tenantName and description are the working values of the three text dialogs: each
     * is set from its row's text when the dialog opens and replaced on every change by the input
     * callback, since alwaysCallInputCallback is on.
     */
    private String telPhone;

    private String tenantName;

    private String description;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_tenant_manager;
    }

    @Override
    protected void init() {

        // 图片选择器使用Glide加载图片
        ImgSelManager.getInstance().setImageLoader((context, path, imageView) -> Glide.with(context).load(path).placeholder(R.drawable.ic_common_empty).into(imageView));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new TenantPresenter(this, this);
        // Only the dictionary is requested here; the store itself is requested from showTenantList
        // once the dictionary has arrived.
        presenter.loadIndustryDicts();
    }

    @OnClick({R.id.close,
            R.id.tenant_name,
            R.id.phone,
            R.id.industry,
            R.id.address,
            R.id.tenant_icon,
            R.id.receipt_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close: // 关闭页面

                finish();

                break;
            case R.id.tenant_name: // 店铺名称

                showTenantNameDialog();

                break;
            case R.id.phone: // 电话号码

                showPhoneDialog();

                break;
            case R.id.industry: // 经营行业

                // Both the store record and a non-empty dictionary are required; a tap before they
                // have loaded does nothing.
                if (tenantInfo == null) return;

                if (industryList.isEmpty()) return;

                if (industryDialog == null) {
                    industryDialog = SettingIndustryDialogFragment.newInstance(tenantInfo, industryList);
                    // If the returned industry code is a key in industryMap, the row shows that
                    // item's dictName, unless its dictValue parses to 0, in which case
                    // getIndustryName is used. Example: an item with dictValue "3" shows its
                    // dictName; a code missing from the map, or a value of "0", falls back to
                    // getIndustryName. A non-numeric dictValue makes Integer.parseInt throw
                    // NumberFormatException.
                    industryDialog.setCallback(tenantInfo -> {

                        this.tenantInfo = tenantInfo;

                        int industry = 0;

                        if (industryMap != null && !industryMap.isEmpty()) {

                            DictItem item = industryMap.get(tenantInfo.getIndustry());
                            if (item != null) {
                                industry = Integer.parseInt(item.getDictValue());
                                binding.thirdRowText.setText(item.getDictName());
                            }
                        }

                        if (industry == 0) binding.thirdRowText.setText(tenantInfo.getIndustryName());
                        // Reads the row's own text back, so the row is hidden when neither source
                        // gave a name.
                        setTextOrHide(binding.thirdRowText.getText().toString().trim(), binding.thirdRowText);
                    });
                } else {
                    // Later taps pass in the current record and list; the callback set when the
                    // dialog was first created stays in place.
                    industryDialog.setArgs(tenantInfo, industryList);
                }
                DialogUtils.showDialogWithTag(this, industryDialog, SettingIndustryDialogFragment.class.getSimpleName());
                break;

            case R.id.address: // 经营地址

                if (tenantInfo == null) return;

                if (addressDialog == null) {
                    addressDialog = SettingAddressDialogFragment.newInstance(tenantInfo);
                    // The submitted record replaces tenantInfo, and the first row shows its
                    // address or is hidden when the address is empty.
                    addressDialog.setOnAddressSubmitListener(info -> {
                        tenantInfo = info;
                        binding.firstRowText.setText(info.getAddress());
                        setTextOrHide(info.getAddress(), binding.firstRowText);
                    });
                } else {
                    addressDialog.setTenantInfo(tenantInfo);
                }
                DialogUtils.showDialogWithTag(this, addressDialog, SettingAddressDialogFragment.class.getSimpleName());
                break;
            case R.id.tenant_icon: // 二维码

                // 显示二维码
                SettingShowQrCodeFragment qrCodeFragment = SettingShowQrCodeFragment.newInstance(4, avatarUrl);
                // A new QR fragment is built on every tap with the current avatarUrl; the file it
                // returns is uploaded through uploadFile with false.
                qrCodeFragment.setListener(file -> presenter.uploadFile(file, false));
                DialogUtils.showDialog(this, qrCodeFragment);

                break;
            case R.id.receipt_remark:
                showDescriptionDialog();

                break;
        }
    }

    /**
     * 店铺介绍
     */
    private void showDescriptionDialog() {

        MaterialDialog.Builder b = new MaterialDialog.Builder(this);
        b.title("店铺介绍");
        b.positiveText("确定");
        // An empty description shows a toast and leaves the dialog open, because autoDismiss is
        // off; otherwise a TenantInfo carrying only the description is saved and the dialog closed
        // by hand.
        b.onPositive((dialog, which) -> {

            if (TextUtils.isEmpty(description)) {

                showToastMessage2("请输入店铺介绍");
                return;
            }

            TenantInfo tenantInfo = new TenantInfo();
            tenantInfo.setDescription(description);
            presenter.saveTenant(tenantInfo);
            dialog.dismiss();
        });
        b.negativeText("取消");
        b.onNegative((dialog, which) -> dialog.dismiss());
        b.alwaysCallInputCallback();

        // The counter range and the LengthFilter below share the limit of 60; the filter is what
        // stops typing past 60 characters.
        b.inputRange(0, 60);

        b.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Set from the row, so pressing 确定 without editing saves the shown text instead of a value
        // left over from an earlier dialog.
        description = binding.secondRowText.getText().toString().trim();
        b.input("店铺介绍", binding.secondRowText.getText().toString().trim(), (dialog, input) -> description = input.toString());
        b.cancelable(false);
        b.autoDismiss(false);

        MaterialDialog builder = b.build();

        if (builder.getInputEditText() != null) {
            EditText editText = builder.getInputEditText();
            // Multi-line is set on the EditText itself, so a long description wraps instead of
            // staying on one line.
            editText.setSingleLine(false);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        }

        builder.show();
    }

    /**
     * 店铺名称
     */
    private void showTenantNameDialog() {

        MaterialDialog.Builder b = new MaterialDialog.Builder(this);
        b.title("店铺名称");
        b.positiveText("确定");
        b.onPositive((dialog, which) -> {

            if (TextUtils.isEmpty(tenantName)) {

                showToastMessage2("请输入店铺名称");
                return;
            }

            // A non-empty name must also pass InputValidator.isValidName; a rejected name gets a
            // toast and the dialog stays open.
            if (!InputValidator.isValidName(tenantName)) {

                showToastMessage2("店铺名称不能包含特殊字符");
                return;
            }

            TenantInfo tenantInfo = new TenantInfo();
            tenantInfo.setTenantName(tenantName);
            presenter.saveTenant(tenantInfo);
            dialog.dismiss();
        });
        b.negativeText("取消");
        b.onNegative((dialog, which) -> dialog.dismiss());
        b.alwaysCallInputCallback();

        b.inputRange(0, 15); // 最多输入15个字

        // Set from the row for the same reason as description: an unedited dialog saves the shown
        // name.
        tenantName = binding.fifthRowText.getText().toString().trim();
        b.input("汉字输入", binding.fifthRowText.getText().toString().trim(), (dialog, input) -> tenantName = input.toString());
        b.cancelable(false);
        b.autoDismiss(false);

        MaterialDialog builder = b.build();

        if (builder.getInputEditText() != null) {
            EditText editText = builder.getInputEditText();
            // The 15-character filter enforces the limit that inputRange only counts.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        builder.show();
    }

    /**
     * 联系电话
     */
    private void showPhoneDialog() {

        MaterialDialog.Builder b = new MaterialDialog.Builder(this);
        b.title("联系电话");
        b.positiveText("确定");
        b.onPositive((dialog, which) -> {

            // Only emptiness is checked here; the key listener below limits which characters can
            // be typed.
            if (TextUtils.isEmpty(telPhone)) {

                showToastMessage2("请输入有效电话号码");
                return;
            }

            TenantInfo tenantInfo = new TenantInfo();
            tenantInfo.setTelPhone(telPhone);
            presenter.saveTenant(tenantInfo);
            dialog.dismiss();
        });
        b.negativeText("取消");
        b.onNegative((dialog, which) -> dialog.dismiss());
        b.alwaysCallInputCallback();

        b.inputRange(0, 15); // 最多输入15个字

        b.inputType(InputType.TYPE_CLASS_PHONE);
        telPhone = binding.sixthRowText.getText().toString().trim();
        b.input("有效电话号码", binding.sixthRowText.getText().toString().trim(), (dialog, input) -> telPhone = input.toString());
        b.cancelable(false);
        b.autoDismiss(false);

        MaterialDialog builder = b.build();

        if (builder.getInputEditText() != null) {

            EditText editText = builder.getInputEditText();
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            // Replaces the key listener set by the phone input type, so only 0-9, '-' and '/' can
            // be entered, with at most 15 characters.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789-/"));
        }

        builder.show();
    }

    /**
     * The received string is treated as the new avatar link and sent through saveTenant with
     * true.
     */
    @Override
    public void showMessage(String s) {

        TenantInfo tenantInfo = new TenantInfo();
        tenantInfo.setAvatarLinkUrl(s);

        // Uses the two-argument saveTenant with true, unlike the text dialogs, which use the
        // one-argument form.
        presenter.saveTenant(tenantInfo, true);
    }

    /**
     * Fills every row from a loaded record; empty values hide their rows, and the QR row is shown
     * only when avatarUrl is non-empty.
     */
    @Override
    public void showTenant(TenantInfo tenantInfo) {

        // 用于判断商户使用的行业
        this.tenantInfo = tenantInfo;

        // 二维码链接
        avatarUrl = tenantInfo.getAvatarLinkUrl();

        setTextOrHide(tenantInfo.getTenantName(), binding.fifthRowText);
        setTextOrHide(tenantInfo.getTelPhone(), binding.sixthRowText);
        setTextOrHide(tenantInfo.getDescription(), binding.secondRowText);

        // 经营地址
        setTextOrHide(tenantInfo.getAddress(), binding.firstRowText);

        // 二维码
        binding.fourthRowText.setVisibility(TextUtils.isEmpty(avatarUrl) ? View.GONE : View.VISIBLE);

        // 经营行业
        int industry = 0;

        // The same industry lookup as the industry dialog's callback: a hit with a non-zero
        // dictValue shows dictName, otherwise getIndustryName is used. An empty map, as when the
        // dictionary had no items, always falls back to getIndustryName.
        if (industryMap != null && !industryMap.isEmpty()) {

            DictItem item = industryMap.get(tenantInfo.getIndustry());
            if (item != null) {

                industry = Integer.parseInt(item.getDictValue());
                binding.thirdRowText.setText(item.getDictName());
            }
        }
        if (industry == 0) binding.thirdRowText.setText(tenantInfo.getIndustryName());
        // Reading the text back hides the row when the name that was set is empty.
        setTextOrHide(binding.thirdRowText.getText().toString().trim(), binding.thirdRowText);
    }

    /**
     * Handles save results. With isUploadFile, only avatarUrl and the QR row are refreshed;
     * otherwise the name, phone and description rows are redrawn. The address and industry rows
     * are left alone here because their dialogs update them.
     */
    @Override
    public void showTenantInfo(TenantInfo tenantInfo, boolean isUploadFile) {

        this.tenantInfo = tenantInfo;

        if (isUploadFile) {
            showToastMessage2("二维码上传成功");
            avatarUrl = tenantInfo.getAvatarLinkUrl();
            binding.fourthRowText.setVisibility(TextUtils.isEmpty(avatarUrl) ? View.GONE : View.VISIBLE);
        } else {

            setTextOrHide(tenantInfo.getTenantName(), binding.fifthRowText);
            setTextOrHide(tenantInfo.getTelPhone(), binding.sixthRowText);
            setTextOrHide(tenantInfo.getDescription(), binding.secondRowText);
            showToastMessage2("保存成功");
        }
    }

    /**
     * A null or empty value hides the view and leaves its old text in place, so later reads of the
     * view's text still return that old text.
     */
    private void setTextOrHide(String value, TextView view) {

        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        }
    }

    @Override
    public void showTenantList(List<DictItem> item) {

        // The store is requested first, then the list and map are refilled; clearing before adding
        // keeps a repeated delivery from duplicating entries.
        presenter.loadTenants();

        industryList.clear();
        industryList.addAll(item);

        industryMap.clear();

        for (DictItem dictItem : item) {
            // Keyed by dictValue; if two items share a value, the later one wins.
            industryMap.put(dictItem.getDictValue(), dictItem);
        }
    }

    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
}
