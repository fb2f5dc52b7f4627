/*
 * Shows a dialog for one supplier with a single record action. Tapping it hands the clicked view
 * and the supplier to the registered OnOprCallback, then closes the dialog. newInstance puts the
 * supplier in the argument bundle as a Serializable under "supplier", and initArguments reads it
 * back, so it comes back when the fragment is re-created. The listener is only a field and must be
 * set again with setListener.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSupplierMoreOprBinding;
import com.belmero.czb.hd.supplier.bean.Supplier;

public class SupplierMoreOprDialogFragment extends BaseDialogFragment<DialogSupplierMoreOprBinding> {

    private Supplier supplier;
    private OnOprCallback listener;

    public static SupplierMoreOprDialogFragment newInstance(Supplier supplier) {
        SupplierMoreOprDialogFragment fragment = new SupplierMoreOprDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplier", supplier);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments, supplier stays null and the callback receives null.
     */
    @Override
    protected void initArguments(Bundle bundle, Bundle savedInstanceState) {
        if (null != bundle) {
            supplier = (Supplier) bundle.getSerializable("supplier");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_supplier_more_opr;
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
     * The listener is optional, and the dialog is dismissed either way. dismissAllowingStateLoss
     * avoids an exception when the click lands after the state was saved.
     */
    @OnClick(R.id.tv_record)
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
