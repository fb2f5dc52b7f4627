/*
 * Shows a URL in a WebView inside a dialog fragment 95% of the screen tall, with a close button.
 * newInstance puts the URL in the arguments under "DATA", initArguments copies it into url, and
 * initData loads it into the WebView that initViews configured. WebDialogViewClient and
 * WebDialogChromeClient share the binding's progress bar to show and fill it while a page loads.
 * Close taps arrive through WebDialogFragment_ViewBinding and WebDialogClickListener, then pass
 * FastClickAspect's check before the dismissal body runs.
 */
package com.belmero.czb.hd.common.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogWebBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ScreenUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebDialogFragment extends BaseDialogFragment<DialogWebBinding> {

    /**
     * Static description of onViewClicked's execution; onViewClicked builds each runtime join
     * point from it, so it must be set before the first click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    private String url;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("WebDialogFragment.java", WebDialogFragment.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.common.fragment.WebDialogFragment", "", "", "", "void"), 92);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    public static WebDialogFragment newInstance(String data) {
        final Bundle bundle = new Bundle();
        // The URL is stored under "DATA", the same key initArguments reads back.
        bundle.putString("DATA", data);

        final WebDialogFragment fragment = new WebDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Without arguments url stays null.
        if (null == arguments)
            return;

        // 获取参数
        this.url = arguments.getString("DATA");
    }

    @Override
    protected int getDialogHeight() {
        // On a 2000 px tall screen this gives 1900 px; the int cast drops any fraction.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.95);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
        final WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on and zoom is off; wide viewport with overview mode
        // scales the page to fit the view's width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);

        // Both clients keep this fragment and act on binding.progressBar: one toggles its
        // visibility, the other sets its progress.
        binding.webView.setWebViewClient(new WebDialogViewClient(this));
        binding.webView.setWebChromeClient(new WebDialogChromeClient(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.webView.loadUrl(url);
    }

    @OnClick({R.id.close_image_view})
    public void onViewClicked() {
        // Pairs the static part with this fragment as both this and target, giving FastClickAspect
        // a join point for the current click.
        final JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this);
        onViewClickedAround(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 快速重复点击时不执行关闭
    private static final void onViewClickedAround(WebDialogFragment fragment, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Looks for a View among the call's arguments to hand to the fast-click check;
        // onViewClicked takes no arguments, so view stays null here.
        final Object[] args = proceedingJoinPoint.getArgs();
        View view = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // Only a click that FastClickAspect does not flag as fast reaches the dismissal.
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(WebDialogFragment fragment, JoinPoint joinPoint) {
        // dismissAllowingStateLoss dismisses even after the host's state has been saved, where
        // plain dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }
}
