/*
 * Lets the user edit a tenant's shop address: a province, city and county picked from a bundled
 * area list, plus a detail line. The tenant comes in through the fragment arguments. onCreate
 * loads the area tree and remembers the original address ids. onCreateDialog builds the dialog and
 * shows the current address. The picker callback records the chosen ids, and submitAddress sends
 * only the fields that differ from the originals through the presenter. When the presenter reports
 * the saved tenant through showTenantInfo, the result goes to the submit listener and the dialog
 * closes.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AssetReader;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.bean.TenantProvince;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.core.ui.widget.picker.AddressPickerDialog;
import com.belmero.czb.hd.presenter3.TenantInfoPresenter;
import com.belmero.czb.hd.tenant.view.TenantInfoView;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SettingAddressDialogFragment extends BaseDialogFragment implements TenantInfoView {

    // model
    private TenantInfoPresenter presenter;

    // data
    private TenantInfo tenantInfo;
    /**
     * Provinces parsed from the asset; cityList and districtList are built from it in parallel, so
     * the same picker indexes address all three.
     */
    private List<TenantProvince> areaList = new ArrayList<>();
    /**
     * cityList.get(i) holds the city names of province i.
     */
    private List<List<String>> cityList = new ArrayList<>();
    /**
     * districtList.get(i).get(j) holds the county names of city j in province i.
     */
    private List<List<List<String>>> districtList = new ArrayList<>();

    // view
    private View contentView;
    private TextView addressText;
    private EditText detailEdit;

    // activity
    private BaseActivity activity;

    /**
     * Ids chosen in the picker. They stay null until the picker is used, even though the dialog
     * already shows the tenant's current address.
     */
    private String firstAddressId, secondAddressId, thirdAddressId;

    // origin data
    private String originalFirstAddressId, originalSecondAddressId, originalThirdAddressId, originalFourthAddress;

    /**
     * Receives the saved tenant once the presenter reports it back through showTenantInfo.
     */
    private AddressSubmitListener submitListener;

    /**
     * 加载地址数据
     */
    private void loadAreaData() {

        // Names are copied out level by level so the picker gets plain string columns that line up
        // by index with areaList.
        String jsonData = AssetReader.readText(activity, "tenant_address.json");
        areaList.addAll(JsonUtils.fromJsonArray(jsonData, TenantProvince.class));

        int provinceCount = areaList.size();
        for (int i = 0; i < provinceCount; i++) {
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();

            int cityCount = areaList.get(i).getList().size();
            for (int j = 0; j < cityCount; j++) {
                //添加每个省的城市列表
                cities.add(areaList.get(i).getList().get(j).getAreaName());

                List<String> district = new ArrayList<>();
                List<TenantProvince.City.County> countys = areaList.get(i).getList().get(j).getList();

                // A city without counties gets a single empty name, so the third picker column
                // always has an entry at index 0. The label then reads as just province plus city.
                if (countys == null || countys.size() == 0) {
                    district.add("");
                } else {
                    int countyCount = countys.size();
                    for (int k = 0; k < countyCount; k++) {
                        district.add(countys.get(k).getAreaName());
                    }
                }

                //添加该省所有地区数据
                districts.add(district);
            }

            cityList.add(cities);
            districtList.add(districts);

        }
    }

    /**
     * 显示地址选择器
     */
    private void showAddressPicker() {
        // Each confirm overwrites the ids and the label text. Opening the picker again starts a
        // fresh selection.
        AddressPickerDialog.MonthPickerBuilder builder = new AddressPickerDialog.MonthPickerBuilder(activity);

        builder.setTitle("地址选择")
                .setTitleColor(Color.BLACK)
                .setTextColor(Color.BLACK)
                .setTextSize(20)
                .setOnOptionsSelectListener((options1, options2, options3, v) -> {

                    // The province and city ids are overwritten only when their level has entries.
                    // The county id is cleared when the chosen city has no counties.
                    if (areaList.size() != 0)
                        firstAddressId = areaList.get(options1).getId();

                    if (areaList.get(options1).getList().size() != 0)
                        secondAddressId = areaList.get(options1).getList().get(options2).getId();

                    if (areaList.get(options1).getList().get(options2).getList() != null && areaList.get(options1).getList().get(options2).getList().size() != 0)
                        thirdAddressId = areaList.get(options1).getList().get(options2).getList().get(options3).getId();
                    else
                        thirdAddressId = null;


                    // The label texts come from the parallel lists by the same indexes. For a city
                    // without counties, opt3tx is the empty placeholder.
                    String opt1tx = areaList.get(options1).getPickerViewText();
                    String opt2tx = cityList.get(options1).get(options2);
                    String opt3tx = districtList.get(options1).get(options2).get(options3);
                    addressText.setText(opt1tx + opt2tx + opt3tx);

                });

        AddressPickerDialog pvOptions = builder.build();
        pvOptions.setData(areaList, cityList, districtList);
        pvOptions.show();
    }

    /**
     * 提交修改地址
     */
    private void submitAddress() {

        // The picked label is required; an empty one shows a prompt and keeps the dialog open.
        String addressTextString = addressText.getText().toString().trim();
        if (TextUtils.isEmpty(addressTextString)) {
            showMessage("请选择省市区");
            return;
        }

        // newTenantInfo carries only the changed ids and detail. For example, if only the city was
        // re-picked, it holds the second and third ids but not the province.
        boolean needSubmit = false;
        // 检查是否有更新信息
        TenantInfo newTenantInfo = new TenantInfo();

        // 省id
        if (!TextUtils.isEmpty(firstAddressId) && !Objects.equals(originalFirstAddressId, firstAddressId)) {
            needSubmit = true;
            newTenantInfo.setFirstAddress(firstAddressId);
        }
        // 市id
        if (!TextUtils.isEmpty(secondAddressId) && !Objects.equals(originalSecondAddressId, secondAddressId)) {
            needSubmit = true;
            newTenantInfo.setSecondAddress(secondAddressId);
        }
        // 区id
        if (!TextUtils.isEmpty(thirdAddressId) && !Objects.equals(originalThirdAddressId, thirdAddressId)) {
            needSubmit = true;
            newTenantInfo.setThirdAddress(thirdAddressId);
        }
        // 详细地址
        String addressDetail = detailEdit.getText().toString().trim();
        // A null original detail never equals the trimmed text, so in that case the detail counts
        // as changed even when it is empty.
        if (!addressDetail.equals(originalFourthAddress)) {
            newTenantInfo.setFourthAddress(addressDetail);
            needSubmit = true;
        }

        // The full address is always the label followed by the detail. It is only sent when some
        // field changed.
        newTenantInfo.setAddress(addressTextString + addressDetail);

        // With nothing changed, no request is made and the dialog just closes. Otherwise closing
        // waits for showTenantInfo.
        if (needSubmit)
            presenter.saveTenant(newTenantInfo);
        else
            dismissAllowingStateLoss();

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() { }

    @Override
    public Dialog createDialog(Bundle mBundle) {
        return null;
    }

    /**
     * The tenant travels as a Serializable under TENANT_INFO and is read back in onCreate.
     */
    public static SettingAddressDialogFragment newInstance(TenantInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("TENANT_INFO", info);

        SettingAddressDialogFragment fragment = new SettingAddressDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Replaces the arguments. It only takes effect if called before onCreate reads them.
     */
    public void setTenantInfo(TenantInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("TENANT_INFO", info);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other Context fails this cast.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle mBundle) {
        super.onCreate(mBundle);

        if (getArguments() != null) {
            tenantInfo = (TenantInfo) getArguments().getSerializable("TENANT_INFO");
        }

        // Without a tenant, the method stops before loading the area data or creating the
        // presenter.
        if (tenantInfo == null) return;

        loadAreaData();
        presenter = new TenantInfoPresenter(this, activity);

        // 原始地址
        originalFirstAddressId = tenantInfo.getFirstAddress();
        originalSecondAddressId = tenantInfo.getSecondAddress();
        originalThirdAddressId = tenantInfo.getThirdAddress();
        originalFourthAddress = tenantInfo.getFourthAddress();
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle savedViewState) { }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The view is inflated and wired only once and is reused if the dialog is rebuilt.
        if (contentView == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_setting_address, null, false);
            addressText = contentView.findViewById(R.id.tv_address);
            detailEdit = contentView.findViewById(R.id.ed_detail);
            addressText.setOnClickListener(view -> showAddressPicker());

            // Input that is exactly one space or one newline is dropped. Longer pasted text passes
            // through, and the length filter caps the detail at 60 characters.
            detailEdit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }, new InputFilter.LengthFilter(60)});

        }

        // 初始数据
        StringBuilder builder = new StringBuilder();
        // Rebuilds the label by matching the stored ids level by level. For example, a matching
        // province and city with no matching county gives province plus city. A province with no
        // matching city gives the province name alone.
        end:
        for (TenantProvince province : areaList) {
            if (province.getId().equals(tenantInfo.getFirstAddress())) {
                builder.append(province.getAreaName());
                for (TenantProvince.City city : province.getList()) {
                    if (city.getId().equals(tenantInfo.getSecondAddress())) {
                        builder.append(city.getAreaName());
                        if (city.getList() != null) for (TenantProvince.City.County county : city.getList()) {
                            if (county.getId().equals(tenantInfo.getThirdAddress())) {
                                builder.append(county.getAreaName());
                                break end;
                            }
                        }
                        break end;
                    }
                }
                break;
            }
        }
        addressText.setText(builder.toString());
        detailEdit.setText(tenantInfo.getFourthAddress());

        // autoDismiss(false) keeps the dialog open on a positive click, so submitAddress decides
        // when it closes. cancelable(false) blocks back-press and outside-touch dismissal.
        MaterialDialog.Builder builder1 = new MaterialDialog.Builder(activity)
                .title("店铺地址")
                .customView(contentView, false)
                .positiveText("确定")
                .onPositive((dialog, which) -> submitAddress())
                .negativeText("取消")
                .onNegative((dialog, which) -> dismiss())
                .cancelable(false)
                .autoDismiss(false);

        return builder1.build();
    }

    public void setOnAddressSubmitListener(AddressSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void initData(Bundle mBundle) { }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void showTenantInfo(TenantInfo tenantInfo, boolean b) {
        if (submitListener != null) submitListener.onSubmit(tenantInfo);
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    public void showMessage(String errorMsg) {
        activity.showToastMessage2(errorMsg);
    }

    /**
     * Callback for the host to receive the tenant reported after a save.
     */
    public interface AddressSubmitListener {

        void onSubmit(TenantInfo info);

    }

}
