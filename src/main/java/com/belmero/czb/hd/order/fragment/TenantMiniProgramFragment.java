/*
 * Dialog that shows a mini-program code and offers only a cancel button, which closes it. onStart
 * fixes the window to a set width and height taken from dimension resources. A caller can attach
 * one dismiss listener, which is called after the base class has handled the dismiss. The cancel
 * click goes through a JoinPoint built from a static descriptor, and the close runs only if
 * FastClickAspect does not flag the click as a fast repeat.
 */
package com.belmero.czb.hd.order.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogTenantMiniProgramBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 多客户端小程序码视图
 */
public class TenantMiniProgramFragment extends BaseDialogFragment<DialogTenantMiniProgramBinding> {

    /**
     * Optional; while it is null, dismissing does nothing extra. Only one listener is held, so a
     * later setOnDismissListener replaces an earlier one.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The arguments Bundle is empty; no data is passed in.
     */
    public static TenantMiniProgramFragment newInstance() {
        Bundle args = new Bundle();
        TenantMiniProgramFragment fragment = new TenantMiniProgramFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState, Bundle arguments) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tenant_mini_program;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class's onDismiss and receives the same DialogInterface.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Both width and height are fixed pixel sizes from dimensions, so the window does not
            // size itself to its content.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.mini_program_dialog_width);
            params.height = activity.getResources().getDimensionPixelSize(R.dimen.mini_program_dialog_height);
            window.setAttributes(params);
        }
    }

    /**
     * 设置窗口销毁时回调
     *
     * @param dismissListener OnDismissListener
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Built once in the static initializer and shared by every onViewClicked call.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TenantMiniProgramFragment.java", TenantMiniProgramFragment.class);
        // Describes onViewClicked as a public method with no parameters that returns void.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.order.fragment.TenantMiniProgramFragment", "", "", "", "void"), 52);
    }

    /**
     * The body that runs after the fast-click check; it closes the dialog even if the host has
     * already saved its state.
     */
    private static final void closeOnClick(TenantMiniProgramFragment fragment, JoinPoint joinPoint) {
        fragment.dismissAllowingStateLoss();
    }

    /**
     * The JoinPoint for onViewClicked has no arguments, so this scan finds no View and isFastClick
     * always receives null.
     */
    private static final void aroundClick(TenantMiniProgramFragment fragment, JoinPoint joinPoint, FastClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        View targetView = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int len = args.length;
        int i = 0;
        while (true) {
            if (i >= len) {
                break;
            }
            Object target = args[i];
            if (target instanceof View) {
                targetView = (View) target;
                break;
            }
            i++;
        }
        // The close runs only when FastClickAspect does not report a fast click.
        if (!aspectOf.isFastClick(targetView)) {
            closeOnClick(fragment, proceedingJoinPoint);
        }
    }

    /**
     * Entry point for the cancel button. It builds a JoinPoint with no arguments and hands it to
     * aroundClick.
     */
    @OnClick({R.id.cancelButton})
    public void onViewClicked() {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this);
        aroundClick(this, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
