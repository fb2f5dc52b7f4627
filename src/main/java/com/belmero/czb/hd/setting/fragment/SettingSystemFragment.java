/*
 * Shows tenant configuration switches, the rounding mode and the surcharge name, and saves any
 * change the user makes. Each refresh method reads one key from TenantConfigDao and sets its view;
 * initViews calls them all, and a tenant-config sync event on the bus runs initViews again. A
 * click sends the new value through TenantConfigModel.savePlatformConfig with the matching
 * PermissionKey, and the model reports back through onSettingChanged, which re-reads just that
 * key. The voice switch is the one setting kept in SpUtils instead of the tenant config.
 */
package com.belmero.czb.hd.setting.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.core.ui.DrawableCenterCheckBox;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.databinding.FragmentSettingSystemBinding;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.belmero.czb.hd.presenter3.TenantConfigModel;
import com.belmero.czb.hd.tenant.view.UploadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UploadView so that TenantConfigModel can report save results and drive the loading
 * and toast UI through this fragment.
 */
public class SettingSystemFragment extends BaseFragment<FragmentSettingSystemBinding> implements UploadView {

    /**
     * Created in initData, so no click handler or save path may run before initData.
     */
    private TenantConfigModel presenter;
    /**
     * Built lazily on the first rounding-mode click and reused after that, so its listener is
     * attached only once.
     */
    private EraseDialogFragment eraseDialog;

    /**
     * Null until refreshMlType first runs, which initViews does, and updated only from the stored
     * value, never from the dialog's selection directly.
     */
    private RoundType mlType;
    /**
     * Set by the input callback or read from the field on confirm. The dismiss listener resets it
     * to null.
     */
    private String extraName;
    /**
     * Holds the most recently built surcharge-name dialog so onSettingChanged can close it once
     * the EXTRA_NAME save is reported.
     */
    private MaterialDialog extraNameDialog;

    public static SettingSystemFragment newInstance() {
        Bundle args = new Bundle();
        SettingSystemFragment fragment = new SettingSystemFragment();
        // The arguments bundle is empty, and initArguments reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_system;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
    }

    /**
     * The ADMIN_ALLOW_* keys decide whether the matching toggle may be used at all. Only the exact
     * string "1" counts as granted, with "0" as the default, and a toggle that is not granted is
     * disabled so it cannot be flipped. The same pattern repeats for each ADMIN_ALLOW key below.
     */
    private void refreshBasketPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_BASKET.name(), "0").equals("1");
        binding.tvBasketPermission.setText(allow ? "押退筐(已授权)" : "押退筐(未授权)");
        binding.tvAllowBasket.setEnabled(allow);
    }

    private void refreshDgPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_DG.name(), "0").equals("1");
        binding.tvDgPermission.setText(allow ? "导购(已授权)" : "导购(未授权)");
        binding.tvAllowDg.setEnabled(allow);
    }

    private void refreshExtraPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_EXTRA.name(), "0").equals("1");
        binding.tvExtraPermission.setText(allow ? "(已授权)" : "(未授权)");
        binding.tvAllowExtra.setEnabled(allow);
    }

    private void refreshHyzcPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_HYZC.name(), "0").equals("1");
        binding.tvHyzcPermission.setText(allow ? "客户支出(已授权)" : "客户支出(未授权)");
        binding.tvAllowHyzc.setEnabled(allow);
    }

    private void refreshPeelPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_PEEL.name(), "0").equals("1");
        binding.tvPeelPermission.setText(allow ? "商品去皮(已授权)" : "商品去皮(未授权)");
        binding.tvAllowPeel.setEnabled(allow);
    }

    private void refreshPhPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_PH.name(), "0").equals("1");
        binding.tvPhPermission.setText(allow ? "配货(已授权)" : "配货(未授权)");
        binding.tvAllowPh.setEnabled(allow);
    }

    private void refreshUnpackPermissionText() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ADMIN_ALLOW_UNPACK.name(), "0").equals("1");
        binding.tvUnpackPermission.setText(allow ? "拆包销售(已授权)" : "拆包销售(未授权)");
        binding.tvAllowUnpack.setEnabled(allow);
    }

    /**
     * The user-facing ALLOW_* switches compare against "1" as well, but their defaults differ.
     * Basket, guide, surcharge, peel, picking, unpack, web login and the negative prompt pass "1";
     * free price, customer expense, negative inventory and both message keys pass "0".
     */
    private void refreshAllowBasket() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.tvAllowBasket.setChecked(allow);
    }

    private void refreshAllowDg() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
        binding.tvAllowDg.setChecked(allow);
    }

    private void refreshAllowExtra() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "1").equals("1");
        binding.tvAllowExtra.setChecked(allow);
    }

    private void refreshAllowFreePrice() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_FREE_PRICE.name(), "0").equals("1");
        binding.tvAllowFreePrice.setChecked(allow);
    }

    private void refreshAllowHyzc() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_HYZC.name(), "0").equals("1");
        binding.tvAllowHyzc.setChecked(allow);
    }

    private void refreshAllowNegativeInventory() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        binding.tvAllowNegativeInventorySwitch.setChecked(allow);
    }

    private void refreshAllowPeel() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "1").equals("1");
        binding.tvAllowPeel.setChecked(allow);
    }

    private void refreshAllowPh() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PH.name(), "1").equals("1");
        binding.tvAllowPh.setChecked(allow);
    }

    private void refreshAllowUnpack() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");
        binding.tvAllowUnpack.setChecked(allow);
    }

    private void refreshAllowWebLogin() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_WEB_LOGIN.name(), "1").equals("1");
        binding.tvAllowWebLoginSwitch.setChecked(allow);
    }

    /**
     * An empty stored value or "BML" gives RoundType.BML. Any other string goes through
     * RoundType.valueOf, which throws IllegalArgumentException if it is not the exact name of a
     * constant.
     */
    private void refreshMlType() {
        String type = TenantConfigDao.getInstance().getValue(PermissionKey.ML_TYPE.name());
        if(TextUtils.isEmpty(type) || type.equals(RoundType.BML.name())) {
            mlType = RoundType.BML;
        } else {
            mlType = RoundType.valueOf(type);
        }
        // The label shown on the view is the enum's description, not its name.
        binding.tvMlfs.setText(mlType.getDesc());
    }

    private void refreshNegativePrompt() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1").equals("1");
        binding.tvNegativePromptSwitch.setChecked(allow);
    }

    private void refreshSendMsgAfterSale() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SEND_MSG_AFTER_SALE.name(), "0").equals("1");
        binding.tvSendMsgAfterSaleSwitch.setChecked(allow);
    }

    private void refreshSendMsgAfterJs() {
        boolean allow = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.SEND_MSG_AFTER_JS.name(), "0").equals("1");
        binding.tvSendMsgAfterJsSwitch.setChecked(allow);
    }

    /**
     * Kept on the device through SpUtils rather than in the tenant config, and on by default.
     */
    private void refreshVoiceEnable() {
        boolean enable = SpUtils.getBoolean("isVoiceEnable", true);
        binding.tvVoiceEnableSwitch.setChecked(enable);
    }

    @Override
    protected void initViews() {
        // This placeholder is overwritten straight away by refreshMlType further down, whose
        // description replaces it.
        binding.tvMlfs.setText("抹零方式");
        // Each ALLOW toggle is refreshed before its ADMIN permission text, so its checked state is
        // set before the permission line enables or disables it.
        refreshSendMsgAfterSale();
        refreshSendMsgAfterJs();
        refreshAllowNegativeInventory();
        refreshNegativePrompt();
        refreshAllowFreePrice();
        refreshAllowHyzc();
        refreshHyzcPermissionText();
        refreshAllowBasket();
        refreshBasketPermissionText();
        refreshAllowPeel();
        refreshPeelPermissionText();
        refreshAllowExtra();
        refreshExtraPermissionText();
        refreshAllowUnpack();
        refreshUnpackPermissionText();
        refreshAllowPh();
        refreshPhPermissionText();
        refreshAllowDg();
        refreshDgPermissionText();
        refreshMlType();
        refreshVoiceEnable();
        refreshAllowWebLogin();

        // Maps the stored unit code to a label. For example, "2" shows 公斤. Any code other than
        // "0", "1" or "2" leaves the label empty.
        String pwu = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.PRODUCT_WEIGHT_UNIT.name(), "0");
        String weightUnit = "";
        switch (pwu) {
            case "0": weightUnit = "未设置"; break;
            case "1": weightUnit = "市斤"; break;
            case "2": weightUnit = "公斤"; break;
        }
        binding.tvWeightUnit.setText(weightUnit);
        // The surcharge name comes from AppHelper's value rather than straight from
        // TenantConfigDao.
        binding.tvExtraName.setText(AppHelper.getExtraFee());

        // 点击时弹出完整文字
        TextEllipsisUtils.setEllipsisClickListener(v -> {
            // The listener is shared by the four tip views, so it casts the view it is given and
            // shows that view's full text in a popup.
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            TipPopup.show(activity, text);
        }, new TextView[] { binding.tvTip1, binding.tvTip2, binding.tvTip3, binding.tvTip4 });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy. A second register on the same
        // instance would throw in EventBus, which is why it sits in initData.
        EventBus.getDefault().register(this);

        presenter = new TenantConfigModel(this, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) { // receive sth from others
        // A sync event re-runs all of initViews, so every switch, label and the ellipsis listeners
        // are rebuilt from the stored config.
        if(message.eventCode == BusEvent.EVENT_SYNC_TENANT_CONFIG) {
            initViews();
        }
    }

    @OnClick(R.id.fl_base_settings)
    public void onViewClick() {
        // Passing null debounces this dialog against any rapid click, not one per view.
        if (FastClickAspect.aspectOf().isFastClick(null)) return;
        // 附加费名称输入框
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("附加费名称");
        // The input callback then fires on every text change instead of only on submit.
        builder.alwaysCallInputCallback();
        // extraName is filled by this input callback and read from the input again on confirm. The
        // dismiss listener below clears it, so a later dialog never saves a name typed into an earlier one.
        builder.input("", AppHelper.getExtraFee(), (dialog, input) -> this.extraName = input.toString())
                .inputRange(0, 6);
        // With autoDismiss(false), confirming does not close the dialog. It stays open on a
        // validation error and is closed only from onSettingChanged when the EXTRA_NAME save is
        // reported.
        builder.positiveText("确定").onPositive((dialog, which) -> {
            // Reads the field directly on confirm, so the value saved is exactly what is on screen
            // at that moment.
            if (dialog.getInputEditText() != null) extraName = dialog.getInputEditText().getText().toString();
            // 校验名称
            if(!InputValidator.isValidName(extraName)) {
                showToastMessage("名称不能包含特殊字符");
                return;
            }
            presenter.savePlatformConfig(
                    new String[] { PermissionKey.EXTRA_NAME.name() },
                    new String[] { extraName },
                    PermissionKey.EXTRA_NAME
                    );
        });
        // Cancel has to dismiss explicitly, because autoDismiss(false) also stops the negative
        // button from closing the dialog.
        builder.negativeText("取消").onNegative((dialog, which) -> dialog.dismiss());
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> extraName = null);
        builder.autoDismiss(false);
        this.extraNameDialog = builder.build();
        this.extraNameDialog.show();
    }

    @OnClick( {
            R.id.tv_send_msg_after_sale_switch,
            R.id.tv_send_msg_after_js_switch,
            R.id.tv_allow_negative_inventory_switch,
            R.id.tv_allow_free_price,
            R.id.tv_allow_hyzc,
            R.id.tv_allow_web_login_switch,
            R.id.tv_mlfs,
            R.id.tv_voice_enable_switch,
            R.id.tv_negative_prompt_switch,
            R.id.tv_allow_unpack,
            R.id.tv_allow_basket,
            R.id.tv_allow_peel,
            R.id.tv_allow_extra,
            R.id.tv_allow_ph,
            R.id.tv_allow_dg
    } )
    public void onViewClicked(View view) {
        // Debounced per view before the permission check, so a rapid double tap on a checkbox is
        // ignored at this point.
        if (FastClickAspect.aspectOf().isFastClick(view)) return;

        // The click has already toggled the checkbox before this handler runs. When permission is
        // denied, flipping it back keeps the view matching the stored value. The rounding-mode
        // entry only returns.
        if(AppHelper.denyWithoutPermission(activity)) {
            if(view instanceof DrawableCenterCheckBox) {
                ((CheckBox) view).setChecked(!((CheckBox) view).isChecked());
            }
            return;
        }

        // Each switch saves the state the click just gave it, "1" when checked and "0" otherwise.
        // The view is refreshed from the store when onSettingChanged reports the same key.
        switch (view.getId()) {
            case R.id.tv_send_msg_after_sale_switch: // 销售后发送消息
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.SEND_MSG_AFTER_SALE.name() },
                        new String[] { binding.tvSendMsgAfterSaleSwitch.isChecked() ? "1" : "0" },
                        PermissionKey.SEND_MSG_AFTER_SALE
                        );
                break;
            case R.id.tv_send_msg_after_js_switch: // 结算后发送消息
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.SEND_MSG_AFTER_JS.name() },
                        new String[] { binding.tvSendMsgAfterJsSwitch.isChecked() ? "1" : "0" },
                        PermissionKey.SEND_MSG_AFTER_JS
                        );
                break;
            case R.id.tv_allow_negative_inventory_switch: // 允许负库存销售
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_NEGATIVE_INVENTORY.name() },
                        new String[] { binding.tvAllowNegativeInventorySwitch.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_NEGATIVE_INVENTORY
                        );
                break;
            case R.id.tv_allow_free_price:
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_FREE_PRICE.name() },
                        new String[] { binding.tvAllowFreePrice.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_FREE_PRICE
                );
                break;
            case R.id.tv_negative_prompt_switch:
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.NEGATIVE_PROMPT.name() },
                        new String[] { binding.tvNegativePromptSwitch.isChecked() ? "1" : "0" },
                        PermissionKey.NEGATIVE_PROMPT
                );
                break;
            case R.id.tv_allow_hyzc: // 客户支出
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_HYZC.name() },
                        new String[] { binding.tvAllowHyzc.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_HYZC
                );
                break;
            case R.id.tv_allow_basket: // 允许押退筐
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_BASKET.name() },
                        new String[] { binding.tvAllowBasket.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_BASKET
                );
                break;
            case R.id.tv_allow_peel: // 商品去皮
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_PEEL.name() },
                        new String[] { binding.tvAllowPeel.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_PEEL
                );
                break;
            case R.id.tv_allow_extra: // 附加费
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_EXTRA.name() },
                        new String[] { binding.tvAllowExtra.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_EXTRA
                );
                break;
            case R.id.tv_allow_unpack: // 拆包销售
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_UNPACK.name() },
                        new String[] { binding.tvAllowUnpack.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_UNPACK
                );
                break;
            case R.id.tv_allow_ph: // 配货
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_PH.name() },
                        new String[] { binding.tvAllowPh.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_PH
                );
                break;
            case R.id.tv_allow_dg: // 导购
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_DG.name() },
                        new String[] { binding.tvAllowDg.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_DG
                );
                break;
            case R.id.tv_allow_web_login_switch:
                presenter.savePlatformConfig(
                        new String[] { PermissionKey.ALLOW_WEB_LOGIN.name() },
                        new String[] { binding.tvAllowWebLoginSwitch.isChecked() ? "1" : "0" },
                        PermissionKey.ALLOW_WEB_LOGIN
                );
                break;
            case R.id.tv_voice_enable_switch: // 语音播报
                // Stored locally and at once, with no callback, so no refresh follows.
                SpUtils.put("isVoiceEnable", binding.tvVoiceEnableSwitch.isChecked());
                break;
            case R.id.tv_mlfs: // 抹零方式
                // On first use the dialog is created with the current mode, or BML if mlType is
                // still null. Later openings only push the current mode through setMode, which
                // needs refreshMlType to have set mlType already.
                if(eraseDialog == null) {
                    eraseDialog = EraseDialogFragment.newInstance(mlType==null ? RoundType.BML.name() : mlType.name());
                    eraseDialog.setListener(this::onMlTypeSelected);
                } else {
                    eraseDialog.setMode(mlType.name());
                }
                DialogUtils.showChildDialog(this, eraseDialog);
                break;
        }
    }

    /**
     * EraseDialogFragment 抹零方式选择回调
     */
    public void onMlTypeSelected(String tag, RoundType mode) {
        // Picking the mode that is already active neither saves nor dismisses, so the dialog stays
        // open. For example, with BML stored, choosing BML again returns here.
        if(mlType != null && mlType == mode) return;

        presenter.savePlatformConfig(new String[] { PermissionKey.ML_TYPE.name() }, new String[] { mode.name() }, PermissionKey.ML_TYPE);
        // mlType itself is not changed here. It changes only when onSettingChanged(ML_TYPE) runs
        // refreshMlType and re-reads the store.
        eraseDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSettingChanged(PermissionKey key, boolean success) {
        // Only the key that was saved is re-read, and the success flag is not consulted. Keys with
        // no case here, such as the ADMIN_ALLOW keys or PRODUCT_WEIGHT_UNIT, cause no refresh.
        if (key == null) return;
        switch (key) {
            case SEND_MSG_AFTER_SALE:
                refreshSendMsgAfterSale();
                break;
            case SEND_MSG_AFTER_JS:
                refreshSendMsgAfterJs();
                break;
            case ALLOW_NEGATIVE_INVENTORY:
                refreshAllowNegativeInventory();
                break;
            case NEGATIVE_PROMPT:
                refreshNegativePrompt();
                break;
            case ALLOW_FREE_PRICE:
                refreshAllowFreePrice();
                break;
            case ALLOW_UNPACK:
                refreshAllowUnpack();
                break;
            case ALLOW_HYZC:
                refreshAllowHyzc();
                break;
            case ALLOW_WEB_LOGIN:
                refreshAllowWebLogin();
                break;
            case ALLOW_BASKET:
                refreshAllowBasket();
                break;
            case ALLOW_PEEL:
                refreshAllowPeel();
                break;
            case ALLOW_EXTRA:
                refreshAllowExtra();
                break;
            case ALLOW_PH:
                refreshAllowPh();
                break;
            case ALLOW_DG:
                refreshAllowDg();
                break;
            case ML_TYPE:
                refreshMlType();
                break;
            case EXTRA_NAME: // 更新附加费名称
                // AppHelper's surcharge name is rebuilt first so that getExtraFee returns the new
                // name. The open dialog is then closed, which also clears extraName through its
                // dismiss listener.
                AppHelper.initExtraFee();
                binding.tvExtraName.setText(AppHelper.getExtraFee());
                if(extraNameDialog != null) extraNameDialog.dismiss();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading, hide and toast calls are forwarded to the host activity. The toast goes through
        // its showToastMessage2 variant.
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

}
