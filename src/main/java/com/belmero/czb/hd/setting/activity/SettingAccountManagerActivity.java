/*
 * Shows and edits a merchant's account settings. initData creates a TenantPresenter and loads the
 * tenant, and showTenant caches the QQ, the three QR code URLs and the wm link code, filling the
 * views and hiding empty ones. Every click reaches onViewClicked, which opens dialogs for
 * password, phone, email, QQ, QR codes and deletion, or the wm link popup. A QR upload travels
 * from presenter.upload to showMessage, where codeType picks which URL field to save.
 * showTenantInfo applies saved results: its isPic branch refreshes the QR views, and the other
 * branch refreshes the QQ and wm link.
 */
package com.belmero.czb.hd.setting.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.by.lcyg.lib_img_sel.ImageSelector;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.popup.WmLinkPopup;
import com.belmero.czb.hd.enums.PayType;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySettingAccountManagerBinding;
import com.belmero.czb.hd.setting.fragment.SettingAccountDeleteDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingChangeEmailDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingChangePhoneDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingChangePwdDialogFragment;
import com.belmero.czb.hd.setting.fragment.SettingShowQrCodeFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.presenter3.TenantPresenter;
import com.belmero.czb.hd.tenant.view.TenantView;

import java.util.List;

/**
 * 设置 - 商家账户管理
 */
public class SettingAccountManagerActivity extends BaseActivity<ActivitySettingAccountManagerBinding> implements TenantView {

    /**
     * Created in initData. Every load, upload and save on this screen goes through it.
     */
    private TenantPresenter presenter;
    /**
     * Holds the tenant's QQ after showTenant. While the QQ dialog is open it holds the text typed
     * so far, which the confirm button validates and saves.
     */
    private String qq;
    /**
     * These three URLs are cached per QR type. A null or empty URL hides the matching code view,
     * and the current URL is passed to that type's QR fragment when it opens.
     */
    private String alipayCodeUrl;
    private String wechatCodeUrl;
    private String ylkCodeUrl;
    /**
     * The current wm link code. showTenant turns null into PayType.YLK's code, and the popup
     * compares against it so that re-picking the same type is skipped.
     */
    private Integer wmLinkCode;
    /**
     * Set by the last QR click: 1 for Alipay, 2 for WeChat, 3 for YLK. It stays 0 before any QR
     * click, and in that case showMessage drops the uploaded URL.
     */
    private int codeType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_account_manager;
    }

    @Override
    protected void init() {
        // Registers a loader on the shared ImageSelector instance, so its images load through
        // Glide and show the empty placeholder while they load.
        ImageSelector.getInstance().setImageLoader((context, url, view) -> Glide.with(context).load(url).placeholder(R.drawable.ic_common_empty).into(view));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle bundle) {
        presenter = new TenantPresenter(this, this);
        // The cached fields and views stay unset until showTenant runs with a tenant.
        presenter.loadTenants();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * 显示消息
     */
    @Override
    public void showToastMessage(String msg) {
        showToastMessage2(msg);
    }

    /**
     * Required by TenantView. The list is ignored on this screen.
     */
    @Override
    public void showTenantList(List<DictItem> tenantDicts) {

    }

    @Override
    public void showTenant(TenantInfo tenant) {
        // These cached values are read later by the QQ dialog, the QR dialogs and the wm link
        // popup.
        this.qq = tenant.getQq();
        this.alipayCodeUrl = tenant.getPersonalAlipayCodeLinkUrl();
        this.wechatCodeUrl = tenant.getPersonalWechatCodeLinkUrl();
        this.ylkCodeUrl = tenant.getPersonalYlkCodeLinkUrl();
        this.wmLinkCode = tenant.getWmLinkCode();
        // A missing code falls back to the YLK code, so fromCode below and the popup's equality
        // check get a value.
        if (wmLinkCode == null){
            wmLinkCode = PayType.YLK.getCode();
        }

        // bindText hides a field that is empty. For example, an email of "" sets emailTv to GONE.
        bindText(tenant.getMobilePhone(), binding.phoneTv);
        bindText(tenant.getEmail(), binding.emailTv);
        bindText(tenant.getQq(), binding.qqTv);

        // Each QR view is visible only when its URL is non-empty. For example, a null
        // wechatCodeUrl makes wechatCodeView GONE.
        binding.wechatCodeView.setVisibility(TextUtils.isEmpty(wechatCodeUrl) ? View.GONE : View.VISIBLE);
        binding.alipayCodeView.setVisibility(TextUtils.isEmpty(alipayCodeUrl) ? View.GONE : View.VISIBLE);
        binding.ylkCodeView.setVisibility(TextUtils.isEmpty(ylkCodeUrl) ? View.GONE : View.VISIBLE);

        PayType payType = PayType.fromCode(wmLinkCode);
        binding.wmLinkTv.setText(payType.getDesc());
    }

    @Override
    public void showTenantInfo(TenantInfo tenant, boolean isPic) {
        // Refreshes only the three QR URLs and their views. qq and wmLinkCode are left as they
        // were.
        if (isPic) {
            showToastMessage2("二维码上传成功");
            //alipayCodeUrl是否有二维码
            this.alipayCodeUrl = tenant.getPersonalAlipayCodeLinkUrl();
            this.wechatCodeUrl = tenant.getPersonalWechatCodeLinkUrl();
            this.ylkCodeUrl = tenant.getPersonalYlkCodeLinkUrl();

            binding.wechatCodeView.setVisibility(TextUtils.isEmpty(wechatCodeUrl) ? View.GONE : View.VISIBLE);
            binding.alipayCodeView.setVisibility(TextUtils.isEmpty(alipayCodeUrl) ? View.GONE : View.VISIBLE);
            binding.ylkCodeView.setVisibility(TextUtils.isEmpty(ylkCodeUrl) ? View.GONE : View.VISIBLE);
        } else {
            // Sets the QQ text and makes the view visible when that text is non-empty.
            binding.qqTv.setText(tenant.getQq());
            if (!TextUtils.isEmpty(tenant.getQq())) binding.qqTv.setVisibility(View.VISIBLE);
            // Storing the saved code lets a later pick of the same type in the popup be skipped.
            this.wmLinkCode = tenant.getWmLinkCode();

            binding.wmLinkTv.setText(PayType.fromCode(tenant.getWmLinkCode()).getDesc());
            showToastMessage2("保存成功");
        }
    }

    /**
     * 绑定文本
     */
    private void bindText(String value, TextView textView) {
        // TextUtils.isEmpty treats null and "" the same way, so either one hides the view and
        // leaves its old text in place.
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    @OnClick({R.id.akasm_iv_back, R.id.akasm_change_pwd, R.id.akasm_change_phone, R.id.akasm_change_email,
            R.id.akasm_qq, R.id.akasm_alipay, R.id.akasm_wechat, R.id.akasm_ylk, R.id.akasm_wm_link_container,
            R.id.akasm_btn_delete})
    public void onViewClicked(View view) {
        // 切面判定为重复点击时忽略本次点击
        if (FastClickAspect.aspectOf().isFastClick(view)) {
            return;
        }
        // Each case matches one of the ids listed in @OnClick above.
        switch (view.getId()) {
            case R.id.akasm_iv_back:
                finish();
                break;
            case R.id.akasm_change_pwd:
                SettingChangePwdDialogFragment pwdDialogFragment = SettingChangePwdDialogFragment.newInstance();
                DialogUtils.showDialog(SettingAccountManagerActivity.this, pwdDialogFragment);
                break;
            case R.id.akasm_change_phone:
                SettingChangePhoneDialogFragment phoneDialogFragment = SettingChangePhoneDialogFragment.newInstance();
                // An empty phone from the callback hides phoneTv instead of showing blank text.
                phoneDialogFragment.setCallback(
                        phone -> bindText(phone, binding.phoneTv));
                DialogUtils.showDialog(this, phoneDialogFragment);
                break;
            case R.id.akasm_change_email:
                SettingChangeEmailDialogFragment emailDialogFragment = SettingChangeEmailDialogFragment.newInstance();
                emailDialogFragment.setListener(
                        email -> bindText(email, binding.emailTv));
                DialogUtils.showDialog(SettingAccountManagerActivity.this, emailDialogFragment);
                break;
            case R.id.akasm_qq:
                showQqDialog();
                break;
            case R.id.akasm_alipay:
                // codeType is read only when the upload result returns in showMessage. It must
                // therefore be set before the dialog can start an upload.
                codeType = 1;
                SettingShowQrCodeFragment alipayFragment = SettingShowQrCodeFragment.newInstance(codeType, this.alipayCodeUrl);
                // The image chosen in the fragment goes to presenter.upload. The resulting URL is
                // later handled in showMessage.
                alipayFragment.setListener(img  -> presenter.upload(img));
                DialogUtils.showDialog(this, alipayFragment);
                break;
            case R.id.akasm_wechat:
                codeType = 2;
                SettingShowQrCodeFragment wechatFragment = SettingShowQrCodeFragment.newInstance(codeType, this.wechatCodeUrl);
                wechatFragment.setListener(img  -> presenter.upload(img));
                DialogUtils.showDialog(this, wechatFragment);
                break;
            case R.id.akasm_ylk:
                codeType = 3;
                SettingShowQrCodeFragment ylkFragment = SettingShowQrCodeFragment.newInstance(codeType, this.ylkCodeUrl);
                ylkFragment.setListener(img -> presenter.upload(img));
                DialogUtils.showDialog(this, ylkFragment);
                break;
            case R.id.akasm_btn_delete:
                SettingAccountDeleteDialogFragment fragment = SettingAccountDeleteDialogFragment.newInstance();
                DialogUtils.showDialog(SettingAccountManagerActivity.this, fragment);
                break;
            case R.id.akasm_wm_link_container:
                // The popup reports the chosen item as a TextView whose hint holds its numeric
                // code. A hint of "2" parses to 2, and a hint that is not numeric makes parseInt
                // throw NumberFormatException.
                WmLinkPopup.showWmLinkPopup(SettingAccountManagerActivity.this, view, type -> {
                    int newCode = Integer.parseInt(((TextView) type).getHint().toString());
                    // The null check comes first because the comparison unboxes wmLinkCode. The
                    // comparison is by value, not by Integer identity.
                    if (wmLinkCode != null && wmLinkCode == newCode) return;

                    // A fresh TenantInfo carries only the new code to saveTenant.
                    TenantInfo tenantInfo = new TenantInfo();
                    tenantInfo.setWmLinkCode(newCode);
                    presenter.saveTenant(tenantInfo);
                });
                break;
        }
    }

    /**
     * Opens a numeric QQ dialog. It closes only on cancel or on confirming a valid number, because
     * buttons do not auto-dismiss and back or an outside touch cannot cancel it.
     */
    private void showQqDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(SettingAccountManagerActivity.this);
        builder.title("输入QQ号码");
        builder.positiveText("确定");
        builder.onPositive((d, w) -> {
            // Empty or invalid input shows a toast and leaves the dialog open for another try.
            if (!TextUtils.isEmpty(qq) && InputValidator.isValidQq(qq)) {
                TenantInfo tenantInfo = new TenantInfo();
                tenantInfo.setQq(qq);
                presenter.saveTenant(tenantInfo);
                d.dismiss();
            } else {
                showToastMessage2("请输入正确QQ");
            }
        });
        builder.negativeText("取消");
        builder.onNegative((d, w) -> d.dismiss());
        // Makes the input callback run on each text change rather than only on confirm, so qq
        // tracks the field as the user types.
        builder.alwaysCallInputCallback();
        // Allows from 0 to 11 characters of input.
        builder.inputRange(0, 11);
        builder.inputType(InputType.TYPE_CLASS_NUMBER);
        // The field is prefilled with the displayed QQ, trimmed, and qq starts from it. The callback
        // stores the typed text in qq, which the confirm check then reads.
        qq = binding.qqTv.getText().toString().trim();
        builder.input("数字输入", binding.qqTv.getText().toString().trim(),
                (dia, input) -> qq = input.toString());
        // Back and outside touches do not close the dialog.
        builder.cancelable(false);
        // The buttons do not close the dialog on their own, so each handler calls dismiss itself.
        builder.autoDismiss(false);
        MaterialDialog dialog = builder.build();
        // The filter caps the field at 11 characters, so longer input cannot be typed. The null
        // check skips this when the dialog has no input field.
        if (dialog.getInputEditText() != null)
            dialog.getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        dialog.show();
    }

    //上传二维码
    @Override
    public void showMessage(String tenantCodeUrl) {
        // Builds a TenantInfo with only the URL field that codeType selects. For example, codeType
        // 2 sets the WeChat URL, and any other value returns without saving.
        TenantInfo tenantInfo = new TenantInfo();
        if (this.codeType == 1) {
            tenantInfo.setPersonalAlipayCodeLinkUrl(tenantCodeUrl);
        } else if (this.codeType == 2) {
            tenantInfo.setPersonalWechatCodeLinkUrl(tenantCodeUrl);
        } else if (this.codeType == 3) {
            tenantInfo.setPersonalYlkCodeLinkUrl(tenantCodeUrl);
        } else {
            return;
        }
        // Saved with a second argument of true, whereas the QQ and wm link saves use the
        // one-argument form.
        presenter.saveTenant(tenantInfo, true);
    }
}
