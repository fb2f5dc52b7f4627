/*
 * A dialog that shows the tenant's mini-program code image. initViews builds a QrCodePresenter
 * around this fragment, then loads the stored tenant's wxacode URL into the image view with a
 * listener. The presenter receives this fragment as its NoticeMessageView, so its callbacks land
 * in the methods below, where showMessage loads the string it gets as a new image. onStart sizes
 * the window, and the close image dismisses the dialog.
 */
package com.belmero.czb.hd.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.databinding.DialogOrderMiniProgramBinding;
import com.belmero.czb.hd.presenter2.QrCodePresenter;
import com.belmero.czb.hd.notice.view.NoticeMessageView;
import com.belmero.czb.hd.util.ImageLoader;

public class OrderMiniProgramFragment extends BaseDialogFragment<DialogOrderMiniProgramBinding> implements NoticeMessageView {

    QrCodePresenter presenter;

    boolean autoRefresh = true;

    /**
     * The arguments are an empty Bundle and initArguments reads nothing, so the dialog takes no
     * input.
     */
    public static OrderMiniProgramFragment newInstance() {
        Bundle args = new Bundle();
        OrderMiniProgramFragment fragment = new OrderMiniProgramFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {
        // Made before the load: Glide reports a missing code URL at once, and its listener reloads through it.
        presenter = new QrCodePresenter(this, activity);
        // Uses the first stored TenantInfo and calls getWxacodeUrl on it directly, so a tenant
        // record must exist before the dialog opens.
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        ImageLoader.loadImageWithListener(activity, tenantInfo.getWxacodeUrl(), binding.qrCodeImageView, R.drawable.icon_placeholder, new OrderMiniProgramFragmentGlideListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void showMessage(String message) {
        // Treats the message as an image address that replaces the code image, loaded with
        // OrderMiniProgramFragmentNoOpListener in place of the first load's listener.
        ImageLoader.loadImageWithListener(activity, message, binding.qrCodeImageView, R.drawable.icon_placeholder, new OrderMiniProgramFragmentNoOpListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width comes from qr_code_dialog_width and the height from qr_code_height. A null
        // window keeps its default size.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.qr_code_dialog_width);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.qr_code_height);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_mini_program;
    }

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        // Allowing state loss lets the close button work even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
