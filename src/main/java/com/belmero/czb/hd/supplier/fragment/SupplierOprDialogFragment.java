/*
 * Shows an action dialog for one supplier with stock, deposit, edit, continue and delete entries.
 * All five go to one onViewClicked, which passes the clicked view and the supplier to
 * OnOprCallback and then dismisses. The supplier comes from the Serializable "supplier" argument
 * that newInstance writes and initArguments reads. The listener lives only in a field, so
 * setListener must be called after each creation.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogVipOprBinding;
import com.belmero.czb.hd.supplier.bean.Supplier;

public class SupplierOprDialogFragment extends BaseDialogFragment<DialogVipOprBinding> {

    private Supplier supplier;
    private OnOprCallback listener;

    public static SupplierOprDialogFragment newInstance(Supplier supplier) {
        SupplierOprDialogFragment fragment = new SupplierOprDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplier", supplier);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        // Without arguments, supplier stays null and that null is passed to the callback.
        if (null != bundle) {
            supplier = (Supplier) bundle.getSerializable("supplier");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_opr;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The caller tells the five actions apart by view.getId(); the dialog closes after any of
     * them, even when no listener is set.
     */
    @OnClick({R.id.tv_stock, R.id.tv_deposit, R.id.edit_btn, R.id.continueBtn, R.id.delBtn})
    public void onViewClicked(View view) {
        if (null != listener) {
            listener.onOpr(view, supplier);
        }
        dismissAllowingStateLoss();
    }

    public void setListener(OnOprCallback listener) {
        this.listener = listener;
    }

    public interface OnOprCallback {
        void onOpr(View view, Supplier supplier);
    }
}
