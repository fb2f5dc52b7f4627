/*
 * Base for the app's screens. onCreate finishes a launcher that was merely brought to the front.
 * Otherwise it creates the subscription container and registers the screen with NetworkUtils2. It
 * then builds one loading dialog and inflates the layout through data binding, falling back to
 * plain setContentView. Finally it binds ButterKnife and calls initViews, init and initData in
 * that order. The UiCallback methods for loading, alerts and toasts post their UI work to a
 * main-thread handler, so requests can come from any thread. Cancelling the loading dialog
 * broadcasts EVENT_LOADING_CANCEL and disposes pending requests. onDestroy dismisses the dialog,
 * unregisters the screen, drops the subscriptions and unbinds the views.
 */
package com.belmero.czb.hd.core.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.LauncherActivity;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.enums.BusEvent;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VD extends ViewDataBinding> extends SupportActivity implements UiCallback {

    /**
     * The message line inside the loading dialog; showLoadingDialog hides it, and
     * showLoadingWithMessage shows it only for a non-empty message.
     */
    private TextView messageView;
    /**
     * Created in onCreate after the launcher check and set back to null in onDestroy.
     */
    private CompositeDisposable disposables;
    protected Unbinder unbinder;
    /**
     * One dialog per activity, reused by every show call; it stays null if onCreate returned
     * early, which the posted show tasks check.
     */
    private Dialog loadingDialog;
    /**
     * Null when the layout is not a data-binding layout; onCreate then sets the plain content
     * view, and ButterKnife still binds the views.
     */
    public VD binding;
    /**
     * Tied to the main looper so that posted dialog work runs on the UI thread whoever calls.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加载加载框
     */
    private void initLoadingDialog() {
        loadingDialog = new Dialog(this, R.style.FullHeightDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog.setContentView(view);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Fires only when the user cancels a cancelable dialog, not on dismissLoading. The bus
        // event and the hook come first; clear() then disposes the in-flight requests but keeps
        // the container, so later addSubscription calls still register.
        loadingDialog.setOnCancelListener(dialog -> {
            EventBus.getDefault().post(BusEvent.EVENT_LOADING_CANCEL);
            onLoadingCancelled();
            if (null != disposables && disposables.size() > 0) {
                disposables.clear();
            }
        });
        messageView = view.findViewById(R.id.tv_message);
    }

    /**
     * 清除订阅
     */
    public void clearDisposables() {
        // After this, disposables is null, so addSubscription and onRequestStart do nothing.
        if (null != disposables) {
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * 添加订阅
     */
    public void addSubscription(Disposable toDisposable) {
        // Disposed at once when called before onCreate, after clearDisposables, or when the
        // launcher finished early.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.add(toDisposable);
        } else {
            toDisposable.dispose();
        }
    }

    /**
     * 移除订阅
     */
    public void onRequestStart(Disposable d) {
        if (disposables != null && !disposables.isDisposed()) {
            // CompositeDisposable.remove also disposes d when it was in the container; a d that
            // was never added is left running.
            disposables.remove(d);
        }
    }

    /**
     * 清除加载中框框
     */
    public synchronized void dismissLoading() {
        // Posted rather than run inline, so it lands after any show already queued on the handler
        // and show-then-dismiss calls from other threads keep their order.
        handler.post(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        showDefaultLoading();
    }

    public synchronized void showDefaultLoading() {
        showLoadingDialog(true);
    }

    /** Called when a dialog opened over this screen closes; screens that react override it. */
    public void onChildDialogDismiss() {
    }

    /**
     * 显示加载中框框
     *
     * @param cancelable 是否可以取消
     */
    public synchronized void showLoadingDialog(final boolean cancelable) {
        // Null check needed because a launcher finished early in onCreate never builds the dialog.
        handler.post(() -> {
            if (loadingDialog == null)
                return;
            loadingDialog.setCancelable(cancelable);
            messageView.setVisibility(View.GONE);
            // A showing dialog is dismissed and shown again, so every call ends with it visible
            // under the new cancelable setting.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        });
    }

    /**
     * 显示加载中框框
     *
     * @param cancelable 是否可以取消
     * @param message    消息
     */
    public synchronized void showLoadingWithMessage(final boolean cancelable, String message) {
        handler.post(() -> {
            if (loadingDialog == null)
                return;
            loadingDialog.setCancelable(cancelable);
            messageView.setText(message);
            // Null or empty hides the message line, for example "" gives GONE, while "Saving"
            // gives VISIBLE.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        });
    }

    /**
     * 加载取消时触发
     */
    protected void onLoadingCancelled() {

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than 1.0, such as 1.3 from a large system font, replaces the whole
        // configuration with defaults, not just fontScale, so app text ignores the system font
        // size; at 1.0 nothing is updated.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 显示错误对话框
     *
     * @param message 消息
     */
    public void showAlertDialog(String message) {
        showDialogWithAction(message, true, null, null);
    }

    public void showAlertOnDismiss(String message, DialogInterface.OnDismissListener onDismissListener) {
        showDialogWithAction(message, true, null, onDismissListener);
    }

    public void showDialog(String message, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        showDialogWithAction(message, cancelable, null, onDismissListener);
    }

    /**
     * 显示消息
     *
     * @param message  消息
     * @param isCancel 是否可以取消
     * @param listener 监听
     */
    public void showDialogWithAction(String message, boolean isCancel, MaterialDialog.SingleButtonCallback listener, DialogInterface.OnDismissListener dismissListener) {
        // Each call builds and shows a new dialog with a fixed title, so repeated calls stack
        // several dialogs; isCancel decides whether back or an outside touch can close it.
        handler.post(() -> new MaterialDialog.Builder(BaseActivity.this)
                .title("系统提示")
                .content(message)
                .positiveText("确定")
                .onPositive(listener)
                .dismissListener(dismissListener)
                .cancelable(isCancel)
                .build().show());
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showAlert(String message) {
        showAlertDialog(message);
    }

    public void showToast(String message, boolean length_short) {
        // Null or empty messages are dropped silently; showToastMessage reaches here through
        // showToastMessage2 with length_short true.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.post(message, length_short);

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
        showToast(message, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher started again on top of an existing task finishes at once, before any setup;
        // disposables, the dialog and unbinder stay null, and onDestroy and the show tasks check
        // for that.
        if (this instanceof LauncherActivity && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        disposables = new CompositeDisposable();
        // Registers the screen in the list CrashHandler.onMayBeBlackScreen walks to finish every
        // screen; onDestroy removes it.
        NetworkUtils2.addActivity(this);
        initLoadingDialog();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (null == binding) {
            setContentView(getLayoutId());
        }
        // Bound after the content view exists, so fields annotated for ButterKnife find their
        // views.
        unbinder = ButterKnife.bind(this);
        // Subclasses can rely on this order: views first, then init, then initData with the saved
        // state.
        initViews();
        init();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly, so it takes effect before the window is torn down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        NetworkUtils2.removeActivity(this);
        // Disposes the outstanding requests so their callbacks cannot reach the destroyed screen,
        // and leaves the container null.
        clearDisposables();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The superclass is destroyed last, after this class has released its own resources.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 业务层异常，输出业务提示
     *
     * @param data 响应
     */
    @Override
    public void onBizError(ApiResponse data) {
        // A business error shows the server's message in an alert dialog; subclasses override this
        // to handle it differently.
        showAlertDialog(data.getMessage());
    }

    @Override
    public void onBizSuccess(ApiResponse response) {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Used for both the data-binding inflate and the plain setContentView fallback.
     */
    abstract protected int getLayoutId();

    /**
     * 初始化
     */
    abstract protected void init();

    /**
     * 初始化视图控件
     */
    protected void initViews() {

    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 状态保存
     */
    abstract protected void initData(Bundle savedInstanceState);

    @Override
    public void onBackPressedSupport() {
        // With more than one fragment on the back stack it pops one, for example going from 2 to
        // 1; with 1 or 0 it finishes the activity, so the root fragment is never popped to an
        // empty screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            pop();
        else this.finish();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions in these screens run without animation.
        return new DefaultNoAnimator();
    }

}
