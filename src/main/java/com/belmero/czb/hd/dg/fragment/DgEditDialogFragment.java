/*
 * Uses the add dialog's form layout to change an existing Dg, with the code field locked. The
 * record given to newInstance goes through the arguments Bundle, and initData asks
 * DgOperatePresenter to load it again by id. showDg fills the form from the loaded record, or
 * closes on null. Save checks name and phone, copies them and the enabled state onto the held
 * record, and sends it to presenter.update. On success, the EventBus event posted by showDgDetail
 * depends on whether the enabled state changed.
 */
package com.belmero.czb.hd.dg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogDgInfoBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dgmanage.DgOperatePresenter;
import com.belmero.czb.hd.callback.DgListView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.InputValidator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class DgEditDialogFragment extends BaseDialogFragment<DialogDgInfoBinding> implements DgListView {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private DgOperatePresenter presenter;
    /**
     * Starts as the argument record and is replaced by the loaded one in showDg. The permission
     * listener writes into whichever record is held at that moment.
     */
    private Dg dg;
    /**
     * Mirrors enableSwitch. showDg overwrites it from the loaded record when that record has a
     * flag.
     */
    private boolean enabled = true;
    /**
     * Set in submit when the switch differs from the record's flag, or the record had no flag.
     * Read in showDgDetail.
     */
    private boolean enableChanged = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("DgEditDialogFragment.java", DgEditDialogFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.dg.fragment.DgEditDialogFragment", "android.view.View",
                "view", "", "void"), 84);
    }

    public static DgEditDialogFragment newInstance(Dg dg) {
        Bundle bundle = new Bundle();
        // Stored under the key INFO, which initArguments reads back.
        bundle.putSerializable("INFO", dg);
        DgEditDialogFragment fragment = new DgEditDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dg_info;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        setCancelable(false);
        // dg must be non-null before initData calls getId on it; newInstance supplies it under
        // INFO.
        if (arguments != null) {
            this.dg = (Dg) arguments.getSerializable("INFO");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.presenter = new DgOperatePresenter(this, this.activity);
        // Reloads by id instead of showing the passed fields; showDg is the DgListView method that
        // fills the form.
        this.presenter.load(this.dg.getId());
    }

    @Override
    public void initViews() {
        this.binding.titleText.setText("编辑导购");
        // The code is read-only; submit never reads codeEdit, so the record keeps its loaded code.
        this.binding.codeEdit.setEnabled(false);
        this.binding.enableSwitch.setChecked(true);
        this.binding.enableSwitch.setOnCheckedChangeListener((button, isChecked) -> this.enabled = isChecked);
        // Permission changes go straight into this.dg: KH_MC's string when on, an empty string
        // when off.
        this.binding.permissionSwitch.setOnCheckedChangeListener((button, isChecked) -> this.dg.setPermission(isChecked
                ? Permission.KH_MC.getPermission() : ""));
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
    public void onStart() {
        super.onStart();
        // Same sizing as the add dialog: width from width_dialog_2, and -2 (WRAP_CONTENT) height.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = this.activity.getResources().getDimensionPixelSize(R.dimen.width_dialog_2);
            params.height = -2;
            window.setAttributes(params);
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @OnClick({R.id.btn_add_dialog_cancel, R.id.close_dialog, R.id.btn_dialog_save})
    public void onViewClicked(View view) {
        // Wraps this fragment and the clicked view in a join point for FastClickAspect.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // runs the click only when the aspect does not report a repeated tap on the clicked view
    private static final void onViewClickedAdvice(DgEditDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Picks the first View argument, which is the clicked view at index 0. It is null only if
        // no argument is a View.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        View clickedView;
        while (true) {
            if (i >= length) {
                clickedView = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
            i++;
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Cancel and close drop typed edits. Permission switch changes, though, have already been
     * written into dg.
     */
    private static final void onViewClickedBody(DgEditDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_add_dialog_cancel || id == R.id.close_dialog) {
            fragment.dismissAllowingStateLoss();
        } else if (id == R.id.btn_dialog_save) {
            fragment.submit();
        }
    }

    /**
     * Name and phone are checked as in the add dialog; the first failure shows a toast and stops.
     */
    private void submit() {
        String name = this.binding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastMessage("名称不能为空！");
            return;
        }
        if (!InputValidator.isValidName(name)) {
            showToastMessage("名称不能包含特殊字符");
            return;
        }
        String phone = this.binding.phoneEdit.getText().toString().trim();
        // An 11-character value must still pass isValidPhone, and both failures share one message.
        if (phone.length() != 11) {
            showToastMessage("请输入正确手机号！");
        } else if (!InputValidator.isValidPhone(phone)) {
            showToastMessage("请输入正确手机号！");
        } else {
            // Example: a record flag of true with the switch now off gives true != false, so
            // enableChanged becomes true. A null record flag counts as a change whatever the
            // switch shows.
            if (this.dg.getEnableFlag() == null || this.dg.getEnableFlag().booleanValue() != this.enabled) {
                this.enableChanged = true;
            }
            this.dg.setEnableFlag(this.enabled);
            this.dg.setDgName(name);
            this.dg.setMobilePhone(phone);
            // The record sent keeps its loaded id and code, plus the new name, phone, flag and
            // permission.
            this.presenter.update(this.dg);
        }
    }

    /**
     * If the enabled state changed, the bare event is posted; otherwise an EventMessage with the
     * saved record's id goes out. The dialog closes in both cases.
     */
    @Override
    public void showDgDetail(Dg dg, ChangeType type) {
        showToastMessage("导购修改成功");
        if (this.enableChanged) {
            EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
        } else {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT, dg.getId()));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showDg(Dg dg) {
        // A null result shows the data-error dialog, whose button also closes this dialog, and the
        // form is not filled.
        if (dg == null) {
            AppHelper.showDataErrorDialogWithCallback(this.activity, (dialog, which) -> dismissAllowingStateLoss());
            return;
        }
        // Assigned before the switches are set, so any permission listener call fired by
        // setChecked writes into this loaded record.
        this.dg = dg;
        // A null flag keeps the current value, which is true unless the switch was toggled
        // earlier.
        this.enabled = dg.getEnableFlag() != null ? dg.getEnableFlag().booleanValue() : this.enabled;
        // If this changes the switch, its listener stores the same value back into enabled.
        this.binding.enableSwitch.setChecked(this.enabled);
        this.binding.codeEdit.setText(dg.getDgCode());
        this.binding.nameEdit.setText(dg.getDgName());
        this.binding.phoneEdit.setText(dg.getMobilePhone());
        // With a null permission the switch keeps its state; any non-null value other than KH_MC's
        // string turns it off.
        if (dg.getPermission() != null) {
            this.binding.permissionSwitch.setChecked(dg.getPermission().equals(Permission.KH_MC.getPermission()));
        }
    }
}
