/*
 * A smaller variant of OrderMiniProgramFragment that shows the tenant's mini-program code image
 * with the same flow. The presenter is built first, then the stored wxacode URL is loaded with a
 * listener, and later images arrive through showMessage. It differs in its layout, its listener
 * classes and its window width, which comes from dialog_width_simple instead of
 * qr_code_dialog_width.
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
import com.belmero.czb.hd.databinding.DialogOrderMiniProgramSimpleBinding;
import com.belmero.czb.hd.presenter2.QrCodePresenter;
import com.belmero.czb.hd.notice.view.NoticeMessageView;
import com.belmero.czb.hd.util.ImageLoader;

public class OrderMiniProgramSimpleFragment extends BaseDialogFragment<DialogOrderMiniProgramSimpleBinding> implements NoticeMessageView {

    QrCodePresenter presenter;

    boolean autoRefresh = true;

    /**
     * Gets an empty Bundle, which initArguments ignores.
     */
    public static OrderMiniProgramSimpleFragment newInstance() {
        Bundle args = new Bundle();
        OrderMiniProgramSimpleFragment fragment = new OrderMiniProgramSimpleFragment();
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
        // Reads the first stored TenantInfo without a null check, so tenant info must be saved
        // before this dialog opens.
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        ImageLoader.loadImageWithListener(activity, tenantInfo.getWxacodeUrl(), binding.qrCodeImageView, R.drawable.icon_placeholder, new OrderMiniProgramSimpleFragmentGlideListener(this));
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
        // Loads the string as an image address into the same view, using
        // OrderMiniProgramSimpleFragmentNoOpListener rather than the first load's listener.
        ImageLoader.loadImageWithListener(activity, message, binding.qrCodeImageView, R.drawable.icon_placeholder, new OrderMiniProgramSimpleFragmentNoOpListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog must be non-null here. The window is then sized dialog_width_simple by
        // qr_code_height, and a null window keeps its default size.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width_simple);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.qr_code_height);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_mini_program_simple;
    }

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        // dismissAllowingStateLoss closes the dialog without throwing, even if the host's state is
        // already saved.
        dismissAllowingStateLoss();
    }
}
