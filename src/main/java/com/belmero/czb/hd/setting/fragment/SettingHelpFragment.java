/*
 * Shows the help page in a WebView. initViews turns on JavaScript, DOM storage, a wide viewport
 * with overview mode and no-cache loading, and turns off zoom. Each time the fragment becomes
 * visible, the help address is read from the system parameters and loaded. When that parameter is
 * empty, a data-error dialog whose callback does nothing is shown instead.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.databinding.FragmentSettingHelpBinding;
import com.belmero.czb.hd.util.AppHelper;

/**
 * @Description: 帮助使用页面
 */
public class SettingHelpFragment extends BaseFragment<FragmentSettingHelpBinding> {

    /**
     * 创建帮助使用页面
     */
    public static SettingHelpFragment newInstance() {
        SettingHelpFragment fragment = new SettingHelpFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_setting_help; }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {}

    @Override
    public void initViews() {
        // 初始化 WebView
        initWebView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // With LOAD_NO_CACHE, each load fetches the page from the network rather than from the
        // cache.
        WebSettings settings = binding.webView.getSettings();
        // 开启 JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置使用宽视口
        settings.setUseWideViewPort(true);
        // 设置窗口加载模式
        settings.setLoadWithOverviewMode(true);
        // 关闭缩放
        settings.setSupportZoom(false);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置开启 DOM 存储
        settings.setDomStorageEnabled(true);

        // Page events and chrome events go to the help clients, and each client is given this
        // fragment.
        binding.webView.setWebViewClient(new HelpWebViewClient(this));
        binding.webView.setWebChromeClient(new HelpWebChromeClient(this));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The address is read again on every visibility, so each time the fragment is shown the
        // page is loaded again with the current parameter.
        String helpAddress = SystemParamDao.getInstance().getValue(ParamKey.AP_HELP_URL.code());
        if (TextUtils.isEmpty(helpAddress)) AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {});
        else binding.webView.loadUrl(helpAddress);
    }
}
