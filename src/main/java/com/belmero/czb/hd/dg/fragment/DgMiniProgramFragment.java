/*
 * Shows a dialog with a scannable code image, first loaded from the wxacode URL of the first
 * stored TenantInfo. initViews hides both form layouts, shows the QR layout and starts that image
 * load with a listener. showMessage, the NoticeMessageView callback, loads another URL into the
 * same ImageView with a different listener. The close image is the only button, and its click
 * passes FastClickAspect before the dialog dismisses.
 */
package com.belmero.czb.hd.dg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogOrderMiniProgramBinding;
import com.belmero.czb.hd.presenter2.QrCodePresenter;
import com.belmero.czb.hd.notice.view.NoticeMessageView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DgMiniProgramFragment extends BaseDialogFragment<DialogOrderMiniProgramBinding> implements NoticeMessageView {
    private static JoinPoint.StaticPart clickStaticPart = null;
    QrCodePresenter presenter;
    boolean enabled = true;

    static {
        initJoinPoints();
    }

    /**
     * Takes no arguments; the image address is read from TenantInfoDao during view setup.
     */
    public static DgMiniProgramFragment newInstance() {
        Bundle bundle = new Bundle();
        DgMiniProgramFragment fragment = new DgMiniProgramFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("DgMiniProgramFragment.java", DgMiniProgramFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.dg.fragment.DgMiniProgramFragment", "", "", "", "void"), 99);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_mini_program;
    }

    /**
     * Nothing to read here or in initData; all setup happens in initViews.
     */
    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // initViews runs before initData; a code image that fails at once asks this presenter for the address.
        this.presenter = new QrCodePresenter(this, this.activity);
        this.binding.titleText.setText("供导购扫码");
        // Both form layouts are hidden and the QR layout is shown.
        this.binding.firstLayout.setVisibility(View.GONE);
        this.binding.secondLayout.setVisibility(View.GONE);
        this.binding.qrCodeLayout.setVisibility(View.VISIBLE);
        // Uses the first stored TenantInfo. Its wxacode URL is the first image tried, with
        // ic_app_default_qrcode as the placeholder drawable.
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        ImageLoader.loadImageWithListener(this.activity, tenantInfo.getWxacodeUrl(), this.binding.qrCodeImageView, R.drawable.ic_app_default_qrcode, new DgMiniProgramLoadCallback(this));
    }

    @Override
    public void showLoading() {
        this.activity.showLoading();
    }

    @Override
    public void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    public void showToastMessage(String message) {
        this.activity.showToastMessage2(message);
    }

    @Override
    public void showMessage(String url) {
        // Loads the given url into the same ImageView with the same placeholder, but with a
        // different listener class.
        ImageLoader.loadImageWithListener(this.activity, url, this.binding.qrCodeImageView, R.drawable.ic_app_default_qrcode, new DgMiniProgramUrlLoadCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the form dialogs, the height is fixed here too: height_dialog_4, with width from
        // width_dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = this.activity.getResources().getDimensionPixelSize(R.dimen.width_dialog);
            params.height = this.activity.getResources().getDimensionPixelSize(R.dimen.height_dialog_4);
            window.setAttributes(params);
        }
    }

    /**
     * Only closeImageView is bound, and the handler takes no View.
     */
    @OnClick({R.id.closeImageView})
    public void onViewClicked() {
        // No View is passed, so the join point's args array is empty.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this);
        onViewClickedAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // runs the click only when the aspect does not report a repeated tap on a clicked view
    private static final void onViewClickedAdvice(DgMiniProgramFragment fragment, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // With args empty, length is 0 and the loop exits at once with view null, so isFastClick
        // always receives null here.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        View view;
        while (true) {
            if (i >= length) {
                view = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            i++;
        }
        if (!aspect.isFastClick(view)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    /**
     * Every click that passes the check dismisses the dialog.
     */
    private static final void onViewClickedBody(DgMiniProgramFragment fragment, JoinPoint joinPoint) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
}
