/*
 * Base for fragments inside a BaseActivity. onAttach captures the host, and the UiCallback methods
 * forward loading, alert and toast requests to it, so the host's single loading dialog and
 * main-thread posting are shared; calls made before attach are dropped. The lifecycle drives the
 * abstract hooks in order: initArguments in onCreate, then layout inflation, ButterKnife binding
 * and initViews in onCreateView, then initData in onActivityCreated. onDestroyView unbinds the
 * ButterKnife views.
 */
package com.belmero.czb.hd.core.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

abstract public class BaseFragment<VD extends ViewDataBinding> extends SupportFragment implements UiCallback {

    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until onAttach; each forwarding method checks it before use.
     */
    protected BaseActivity activity;
    public VD binding;
    private Unbinder unbinder;
    protected View rootView;

    /**
     * 显示加载中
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
     * 清除加载中框框
     */
    public void dismissLoading() {
        if (null != activity) activity.dismissLoading();
    }

    /**
     * 显示错误信息
     *
     * @param message 错误信息
     */
    @Override
    public void showToastMessage(String message) {
        showToastMessage2(message);
    }

    public void showToastMessage2(String message) {
        if (null != activity) activity.showToastMessage2(message);
    }

    /**
     * 显示加载中
     */
    public void showDefaultLoading() {
        showLoadingDialog(true);
    }

    /**
     * 显示错误对话框
     *
     * @param message 消息
     */
    public void showAlertDialog(String message) {
        if (null != activity) activity.showAlertDialog(message);
    }

    public void showAlertOnDismiss(String message, DialogInterface.OnDismissListener onDismissListener) {
        if (null != activity) activity.showAlertOnDismiss(message, onDismissListener);
    }

    /**
     * 显示加载中框框
     *
     * @param cancelable 取消
     */
    public void showLoadingDialog(final boolean cancelable) {
        if (null != activity) activity.showLoadingDialog(cancelable);
    }

    @Override
    public void showAlert(String message) {
        showAlertDialog(message);
    }

    /**
     * 业务层异常，输出业务提示
     *
     * @param data 响应
     */
    @Override
    public void onBizError(ApiResponse data) {
        // A business error shows the server's message in the host's alert dialog.
        showAlertDialog(data.getMessage());
    }

    @Override
    public void onBizSuccess(ApiResponse response) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists and the host activity has been created.
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws a ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no arguments were set, so initArguments must accept a null
        // bundle.
        initArguments(getArguments(), savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the dialog base, there is no check for a layout id of 0, so every subclass must
        // supply a real layout; a non-binding layout falls back to plain inflation.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (binding == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            rootView = binding.getRoot();
        }
        // Bound to rootView after inflation; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    abstract protected int getLayoutId();

    //②在onCreateView中执行
    abstract protected void initViews();

    //③获取传递的参数
    protected abstract void initArguments(Bundle arguments, Bundle savedInstanceState);

    //⑤在onActivityCreated执行
    abstract protected void initData(Bundle savedInstanceState);

}
