/*
 * Offers three customer actions in a small dialog and hands the chosen one back to whoever set the
 * listener. The Vip comes in through the arguments. onViewClicked passes the clicked view and that
 * Vip to MoreOprListener.onAction and then closes the dialog, leaving the caller to tell the
 * actions apart by view id.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipMoreOprBinding;
import com.belmero.czb.hd.vip.bean.Vip;

/**
 * 客户-更多操作
 */
public class VipMoreOprDialogFragment extends BaseDialogFragment<DialogVipMoreOprBinding> {

    public static VipMoreOprDialogFragment newInstance(Vip vip) {
        VipMoreOprDialogFragment dialog = new VipMoreOprDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("vip", vip);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_more_opr;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Read back from the Bundle in initArguments, so unlike listener it survives recreation.
     */
    private Vip vip;

    @Override
    public void initViews() {

    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        if (bundle != null) {
            vip = (Vip) bundle.getSerializable("vip");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_record, R.id.tv_delete, R.id.tv_info})
    public void onViewClicked(View view) {
        // The listener lives only in a field and is not in the arguments. After recreation it is
        // null until setListener is called again, and until then a tap only closes the dialog.
        if (listener != null) {
            listener.onAction(view, vip);
        }

        dismissAllowingStateLoss();
    }

    private MoreOprListener listener;

    public void setListener(MoreOprListener listener) {
        this.listener = listener;
    }

    public static interface  MoreOprListener {

        void onAction(View view, Vip vip);

    }

}
