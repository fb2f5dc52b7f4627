/*
 * Shows a dialog for choosing the tenant's industry from a dictionary list in a spinner, with a
 * text field for the industry name. onCreate reads the tenant and the dictionary from the
 * arguments, indexes the dictionary by value and keeps the original industry value and name. If
 * either argument is missing, onCreate returns early and no presenter is created. onCreateDialog
 * builds a MaterialDialog around an inflated view, and its confirm button calls saveIndustry,
 * which sends only the changed fields through TenantInfoPresenter. The saved tenant comes back
 * through showTenantInfo, which notifies the callback and closes the dialog.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.presenter3.TenantInfoPresenter;
import com.belmero.czb.hd.setting.adapter.IndustrySpinnerAdapter;
import com.belmero.czb.hd.tenant.view.TenantInfoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 修改行业对话框
 */
public class SettingIndustryDialogFragment extends BaseDialogFragment implements TenantInfoView {
    // 行业修改回调
    private IndustryChangeCallback callback;
    // 行业信息
    private TenantInfo tenantInfo;
    // 原行业值
    private String originalIndustryValue;
    // 原行业名称
    String originalIndustryName;
    // 控件
    private View dialogView;
    private Spinner industrySpinner;
    EditText industryEditText;

    // 宿主 Activity
    private BaseActivity activity;

    // 网络请求类
    private TenantInfoPresenter presenter;

    // 数据
    List<DictItem> dictList;
    // 字典数据集合
    private Map<String, DictItem> dictMap = new HashMap<>();
    private IndustrySpinnerAdapter spinnerAdapter;

    // ================================================ 系统回调 ====================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments are read under the keys TENANT_INFO and DICT_LIST, which newInstance
            // and setArgs both write.
            tenantInfo = (TenantInfo) getArguments().getSerializable("TENANT_INFO");
            dictList = (List<DictItem>) getArguments().getSerializable("DICT_LIST");
        }
        // Either early return leaves dictMap empty, the original value and name null, and
        // presenter null, so saveIndustry then never saves.
        if (tenantInfo == null) return;
        if (dictList == null || dictList.isEmpty()) return;

        // 创建字典 MAP
        dictMap.clear();
        // The map is keyed by dictionary value, and when two items share a value the later one
        // wins.
        for (DictItem item : dictList) dictMap.put(item.getDictValue(), item);

        originalIndustryValue = tenantInfo.getIndustry();
        originalIndustryName = tenantInfo.getIndustryName();
        presenter = new TenantInfoPresenter(this, activity);
    }

    @Override
    protected int getLayoutId() { return 0; }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {}

    @Override
    public void initViews() {}

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public Dialog createDialog(Bundle savedInstanceState) { return null; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view and spinner are created once and reused if the dialog is built again, so the
        // spinner listener is attached only once.
        if (dialogView == null) {
            dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_setting_industry, null, false);
            industrySpinner = dialogView.findViewById(R.id.industry_spinner);
            industryEditText = dialogView.findViewById(R.id.industry_et);
            // 设置 spinner 监听
            industrySpinner.setOnItemSelectedListener(new IndustrySpinnerListener(this));
        }

        // On the first build the adapter is attached and a selection is made; on later builds the
        // existing adapter is only refreshed.
        if (spinnerAdapter == null) {
            spinnerAdapter = new IndustrySpinnerAdapter(activity, dictList);
            industrySpinner.setAdapter(spinnerAdapter);
            // 设置默认选择行业
            if (!TextUtils.isEmpty(originalIndustryValue)) {
                // Treats the value as 1-based, so value "3" selects position 2. parseInt throws
                // NumberFormatException on text that is not a number.
                industrySpinner.setSelection(Integer.parseInt(originalIndustryValue) - 1);
            }
        } else {
            spinnerAdapter.notifyDataSetChanged();
        }

        // 设置默认选择行业
        if (!TextUtils.isEmpty(originalIndustryValue)) {
            // This selection replaces the one above. The position is the dictionary item's index,
            // or 0 when the value has no item; for example, value "3" whose item has index 4
            // selects position 4.
            int index = 0;
            if (dictMap != null && !dictMap.isEmpty()) {
                DictItem item = dictMap.get(originalIndustryValue);
                if (item != null) index = item.getIndex();
            }
            industrySpinner.setSelection(index);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("所属行业");
        builder.customView(dialogView, false);
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> saveIndustry());
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> dismiss());
        // Because autoDismiss is false, confirm does not close the dialog, and it closes only
        // through showTenantInfo or the cancel button. Because cancelable is false, the back key
        // and taps outside do not close it.
        builder.cancelable(false);
        builder.autoDismiss(false);
        return builder.build();
    }

    public void setCallback(IndustryChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * 保存所属行业
     */
    private void saveIndustry() {
        // 显示输入框时必须填写行业
        if (industryEditText.getVisibility() == View.VISIBLE) {
            // The name is required only while its field is visible.
            if (TextUtils.isEmpty(industryEditText.getText().toString().trim())) {
                showToastMessage("请填写所属行业"); return;
            }
        }

        // The default is "0" when there is no dictionary; otherwise the value is taken from the
        // item at the spinner position.
        String industry = "0";
        if (dictList != null && !dictList.isEmpty())
            industry = dictList.get(industrySpinner.getSelectedItemPosition()).getDictValue();
        String industryName = industryEditText.getText().toString().trim();
        // A new TenantInfo carries only the fields that differ from the originals. For example,
        // with original value "2" and name "A", choosing value "5" and keeping name "A" sets only
        // the industry.
        TenantInfo tenantInfo = new TenantInfo();
        boolean isItemChanged = false;
        if (!industry.equals(originalIndustryValue)) {
            tenantInfo.setIndustry(industry);
            isItemChanged = true;
        }
        if (!industryName.equals(originalIndustryName)) {
            tenantInfo.setIndustryName(industryName);
            isItemChanged = true;
        }
        // When nothing changed or there is no presenter, nothing is sent, hideLoading still runs
        // and the dialog stays open.
        if (isItemChanged && presenter != null) {
            presenter.saveTenant(tenantInfo);
        } else {
            hideLoading();
        }
    }

    // ==========================================================
    // 设置参数
    public void setArgs(TenantInfo tenantInfo, List<DictItem> dictList) {
        // Builds the same bundle as newInstance, and must run before onCreate, the only place
        // these arguments are read.
        Bundle args = new Bundle();
        args.putSerializable("TENANT_INFO", tenantInfo);
        // The list must be a Serializable implementation such as ArrayList, otherwise this cast
        // throws ClassCastException.
        args.putSerializable("DICT_LIST", (Serializable) dictList);
        setArguments(args);
    }

    /**
     * 创建修改行业对话框
     */
    public static SettingIndustryDialogFragment newInstance(TenantInfo tenantInfo, List<DictItem> dictList) {
        SettingIndustryDialogFragment fragment = new SettingIndustryDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("TENANT_INFO", tenantInfo);
        args.putSerializable("DICT_LIST", (Serializable) dictList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void showTenantInfo(TenantInfo tenant, boolean isLocal) {
        // The callback is optional, and the dialog closes after a save whether or not one is set.
        if (callback != null) callback.onIndustryChanged(tenant);
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        // Toasts are shown through the activity's showToastMessage2.
        activity.showToastMessage2(message);
    }

    public interface IndustryChangeCallback {
        void onIndustryChanged(TenantInfo tenantInfo);
    }
}
