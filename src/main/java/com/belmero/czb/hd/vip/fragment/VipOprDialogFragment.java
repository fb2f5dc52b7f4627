/*
 * Shows five customer actions, reports the tapped one through OprListener together with the Vip
 * from the arguments, and then closes itself. The listener tells the actions apart by the clicked
 * view's id: tv_stock, tv_deposit, edit_btn, continueBtn or delBtn.
 */
package com.belmero.czb.hd.vip.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipOprBinding;
import com.belmero.czb.hd.vip.bean.Vip;

public class VipOprDialogFragment extends BaseDialogFragment<DialogVipOprBinding> {

    public static VipOprDialogFragment newInstance(Vip vip) {
        VipOprDialogFragment dialog = new VipOprDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("vip", vip);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_opr;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Restored from the Bundle in initArguments, so it is available again after recreation.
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

    @OnClick({R.id.tv_stock, R.id.tv_deposit, R.id.edit_btn, R.id.continueBtn, R.id.delBtn})
    public void onViewClicked(View view) {
        // The listener is kept only in a field, so it must be set again after each recreation.
        // Without it a tap just dismisses the dialog.
        if (listener != null) {
            listener.onAction(view, vip);
        }

        // Dismissal comes after the callback, so the listener runs while this dialog is still
        // shown. Allowing state loss avoids an exception if the state has already been saved.
        dismissAllowingStateLoss();
    }

    private OprListener listener;

    public void setListener(OprListener listener) {
        this.listener = listener;
    }

    public static interface  OprListener {

        void onAction(View view, Vip vip);

    }

}
