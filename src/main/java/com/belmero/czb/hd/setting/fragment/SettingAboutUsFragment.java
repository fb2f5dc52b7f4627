/*
 * Runs the about-us settings page. It shows company contact details from system parameters, starts
 * an upgrade check once data loads, and reacts to taps on version, user agreement, privacy and
 * support WeChat. The presenter reports back through showUpgradeInfo, which records the result in
 * latestVersion. That field decides what a later version tap does. Taps arrive through the
 * listeners that SettingAboutUsFragment_ViewBinding installs.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.AgreementType;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.presenter.UpgradePresenter;
import com.belmero.czb.hd.view.MarkerView;
import com.belmero.czb.hd.view.UpgradeView;
import com.belmero.czb.hd.common.activity.UpgradeActivity;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.common.fragment.WebDialogFragment;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentSettingAboutUsBinding;
import com.belmero.czb.hd.setting.popup.KfWechatPopup;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.DialogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @Description: 关于我们
 */
public class SettingAboutUsFragment extends BaseFragment<FragmentSettingAboutUsBinding> implements UpgradeView, MarkerView{

    /**
     * Created in initData, so a version tap that comes before initData would find it unset.
     */
    private UpgradePresenter upgradeChecker;

    /**
     * Null until a check returns upgrade info. A check that reports no update sets it back to
     * null.
     */
    private UpgradeInfo latestVersion;

    public static SettingAboutUsFragment newInstance() {
        SettingAboutUsFragment fragment = new SettingAboutUsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_about_us;
    }

    @Override
    public void initViews() {

        // Each field shows its system parameter when one exists, otherwise the fixed fallback text
        // given here.
        binding.companyNameTv.setText(SystemParamDao.getInstance().getValueWithDefault(ParamKey.COMPANY_NAME.code(), "示例企业"));
        binding.telephoneTv.setText(SystemParamDao.getInstance().getValueWithDefault(ParamKey.TELEPHONE.code(), "400-000-0000"));
        binding.qqTv.setText(SystemParamDao.getInstance().getValueWithDefault(ParamKey.QQ.code(), "10000"));
        binding.wechatTv.setText(SystemParamDao.getInstance().getValueWithDefault(ParamKey.WECHAT.code(), "example_wx"));
        binding.emailTv.setText(SystemParamDao.getInstance().getValueWithDefault(ParamKey.EMAIL.code(), "support@mail.example"));

        binding.versionTv.setText("1.2.3");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The fragment passes itself as the UpgradeView, so the check's result arrives in
        // showUpgradeInfo.
        upgradeChecker = new UpgradePresenter(this, activity);
        upgradeChecker.checkUpgrade();
    }

    /**
     * 客服微信
     */
    private BasePopupView getPopupView() {
        return new KfWechatPopup(activity);
    }

    /**
     * These four ids are the same views that the ViewBinding wires to listeners.
     */
    @OnClick({R.id.tv_version, R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_kf_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:

                // With no known update, a tap reruns the check instead of navigating. The result
                // then either opens the upgrade screen or shows a toast.
                if(latestVersion == null) {
                    upgradeChecker.checkUpgrade();
                    return;
                }

                // While a download is in progress, a tap on the version does nothing.
                if(AppUpdater.isDownloading()) return;

                // Hands the upgrade info to UpgradeActivity under the key "VERSION".
                ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"}, new Object[]{latestVersion}, false);
                break;

            case R.id.tv_user_agreement:
                DialogUtils.showChildDialog(this, WebDialogFragment.newInstance(AgreementType.USER.getUrl()));
                break;
            case R.id.tv_privacy:
                DialogUtils.showChildDialog(this, WebDialogFragment.newInstance(AgreementType.PRIVACY.getUrl()));
                break;
            case R.id.tv_kf_wechat:
                // 客服微信
                XPopup.Builder popupBuilder = new XPopup.Builder(activity);
                // The builder is set to request focus and is given the popup, but show is called
                // on the popup view itself.
                popupBuilder.isRequestFocus(true);
                BasePopupView popupView = getPopupView();
                popupBuilder.asCustom(popupView);
                popupView.show();
                break;
        }
    }

    @Override
    public void showUpgradeInfo(UpgradeInfo upgradeInfo) {

        // Stored before the branch, so a null result also clears any earlier update info.
        latestVersion = upgradeInfo;

        if (upgradeInfo != null) {
            // While downloading, the upgrade screen is not opened automatically, yet latestVersion
            // has already been updated for later taps.
            if(AppUpdater.isDownloading()) return;
            ActivityNavigator.start(this, UpgradeActivity.class, new String[]{"VERSION"}, new Object[]{upgradeInfo}, false);
        } else {
            showToastMessage("当前为最新版本");
        }
    }
}
