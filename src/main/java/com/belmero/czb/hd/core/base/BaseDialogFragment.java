/*
 * Base for dialog fragments hosted by a BaseActivity. onAttach captures the host, and the loading,
 * alert and toast calls forward to it, so calls made while detached are dropped. The lifecycle
 * drives the abstract hooks: initArguments in onCreate and createDialog in onCreateDialog.
 * onCreateView inflates through data binding with a plain-inflation fallback, binds ButterKnife
 * and calls initViews, and onActivityCreated calls initData. onStart sizes the window from
 * overridable hooks. show and showNow commit while allowing state loss, so a dialog shown after
 * the host saved its state does not throw.
 */
package com.belmero.czb.hd.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment<VD extends ViewDataBinding> extends AppCompatDialogFragment implements UiCallback {

    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until onAttach; every forwarding method checks it.
     */
    public BaseActivity activity;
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

    @Override
    public void onBizSuccess(ApiResponse response) {

    }

    @Override
    public void onMessage(String message) {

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

    public void showDialog(String message, boolean isCancel, DialogInterface.OnDismissListener dismissListener) {
        if (null != activity) activity.showDialog(message, isCancel, dismissListener);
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
        showAlertDialog(data.getMessage());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists and the host activity is created, so initData can use both.
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw a
        // ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no arguments were set, so initArguments must accept a null
        // bundle.
        initArguments(getArguments(), savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null from createDialog falls back to the default dialog from AppCompatDialogFragment.
        return createDialog(savedInstanceState) == null ? super.onCreateDialog(savedInstanceState) : createDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 defers to the superclass, so no binding, ButterKnife bind or initViews
        // happens.
        if (getLayoutId() == 0)
            return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (binding == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            rootView = binding.getRoot();
        }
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

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window;
        // configureWindow runs before the attributes are read, so its changes are kept and only
        // width and height are replaced.
        if (null != (window = dialog.getWindow())) {
            configureWindow(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getDialogWidth();
            params.height = getDialogHeight();
            window.setAttributes(params);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, because
            // this override bypasses the stock show; if the lookup fails, the error is printed and
            // the fragment is still added.
            Class DialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = DialogFragmentClass.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog be added after the host saved its state, instead of
        // throwing IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            Class DialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Field dismissed = DialogFragmentClass.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits synchronously, so the fragment is already added when showNow returns.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Hook for subclasses to change the window, such as background or gravity, before it is sized.
     */
    protected void configureWindow(Window window) {

    }

    /**
     * Both size hooks default to WRAP_CONTENT; subclasses return MATCH_PARENT or pixel sizes to
     * override them.
     */
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    //①获取对话框的布局文件
    abstract protected int getLayoutId();

    //②在onCreateView中执行
    abstract protected void initViews();

    //③获取传递的参数
    protected abstract void initArguments(Bundle arguments, Bundle savedInstanceState);

    // ④创建Dialog
    protected abstract Dialog createDialog(Bundle savedInstanceState);

    //⑤在onActivityCreated执行
    protected abstract void initData(Bundle savedInstanceState);

}
