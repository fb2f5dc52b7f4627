package com.belmero.czb.hd.employee.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogEmployeeMiniProgramBinding;
import com.belmero.czb.hd.notice.view.NoticeMessageView;
import com.belmero.czb.hd.presenter2.QrCodePresenter;
import com.belmero.czb.hd.util.ImageLoader;

/**
 * @Package com.belmero.czb.hd.employee.fragment
 * @Description: 员工端二维码
 */
public class EmployeeMiniProgramFragment extends BaseDialogFragment<DialogEmployeeMiniProgramBinding> implements NoticeMessageView {

    /**
     * Created in initViews. Its showMessage callback receives a code image address, which replaces
     * the image loaded in initViews.
     */
    QrCodePresenter presenter;

    boolean ready = true;

    @Override
    public void initViews() {
        // Reads the first tenant record from the local store. The stored code URL is shown until
        // the presenter delivers another one. The presenter exists first: Glide reports a missing
        // URL to the listener at once, and the listener asks the presenter for the code.
        presenter = new QrCodePresenter(this, activity);
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();
        ImageLoader.loadImageWithListener(activity, tenantInfo.getWxacodeUrl(), binding.qrCodeImage, R.drawable.ic_qr_placeholder, new EmployeeMiniProgramImageListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_employee_mini_program;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(String msg) {
        // msg is used as the image address for the code view, not as text to display.
        ImageLoader.loadImageWithListener(activity, msg,
                binding.qrCodeImage,
                R.drawable.ic_qr_placeholder,
                new EmployeeMiniProgramImageRequestListener(this));
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog window exists. Width and height are fixed pixel
        // sizes from dimension resources. If there is no window, sizing is skipped.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) activity.getResources().getDimensionPixelSize(R.dimen.dialog_mini_width);
            params.height = (int) activity.getResources().getDimensionPixelSize(R.dimen.dialog_tall_height);
            window.setAttributes(params);
        }
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        // dismissAllowingStateLoss lets the close button work after the host state is saved,
        // without throwing.
        this.dismissAllowingStateLoss();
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
    public void showToastMessage(String msg) {
        activity.showToastMessage2(msg);
    }

    /**
     * The bundle is empty because initArguments reads nothing.
     */
    public static EmployeeMiniProgramFragment newInstance() {
        Bundle bundle = new Bundle();
        EmployeeMiniProgramFragment fragment = new EmployeeMiniProgramFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
