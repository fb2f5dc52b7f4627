/*
 * Shows a form dialog for creating a new Dg and hands the checked record to DgOperatePresenter.
 * Setup creates that presenter and also asks a CodePresenter for a DG-module code, passing this
 * fragment as the SettingView whose showSettingItem puts a code into the code field. Clicks on
 * cancel, close or save pass through FastClickAspect first. Save runs submit, which checks the
 * code, name and phone in turn. When the presenter reports success through showDgDetail, an
 * employee change event goes out on EventBus and the dialog closes.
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
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogDgInfoBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dgmanage.DgOperatePresenter;
import com.belmero.czb.hd.callback.DgListView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.InputValidator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class DgAddDialogFragment extends BaseDialogFragment<DialogDgInfoBinding> implements DgListView, SettingView {
    /**
     * Describes the execution of onViewClicked(View) for the aspect. It is built once in the
     * static initializer and shared by all instances, and each click wraps it in a new join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private DgOperatePresenter presenter;
    /**
     * Mirrors enableSwitch. It starts true, which matches initViews checking the switch before
     * attaching its listener, so no sync is needed.
     */
    private boolean enabled = true;

    static {
        initJoinPoints();
    }

    /**
     * The arguments Bundle is empty; this dialog takes no input from its caller.
     */
    public static DgAddDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        DgAddDialogFragment fragment = new DgAddDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("DgAddDialogFragment.java", DgAddDialogFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.dg.fragment.DgAddDialogFragment", "android.view.View",
                "view", "", "void"), 73);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dg_info;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // Back press and outside touches do not close the dialog; only the cancel and close
        // buttons or a successful save do.
        setCancelable(false);
    }

    @Override
    public void initViews() {
        this.binding.titleText.setText("新增导购");
        this.binding.enableSwitch.setChecked(true);
        this.binding.enableSwitch.setOnCheckedChangeListener((button, isChecked) -> this.enabled = isChecked);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter exists only from here on, so submit depends on initData having run. Its
        // results come back through this fragment's DgListView methods.
        this.presenter = new DgOperatePresenter(this, this.activity);
        // This presenter is not kept in a field. This fragment is its view, and showSettingItem is
        // the SettingView method that fills the code field.
        new CodePresenter<>(this, this.activity).loadCodes(ModuleType.DG);
    }

    /**
     * Left empty: the add flow shows nothing for these DgListView callbacks.
     */
    @Override
    public void showDg(Dg dg) {
    }

    @Override
    public void showEmpty() {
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
        // Resized on each start, after super.onStart. The width comes from width_dialog_2, and a
        // height of -2 (WRAP_CONTENT) lets the form size itself.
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

    /**
     * All three buttons arrive here. The body runs only if the fast-click check in
     * onViewClickedAdvice lets it through.
     */
    @OnClick({R.id.btn_add_dialog_cancel, R.id.close_dialog, R.id.btn_dialog_save})
    public void onViewClicked(View view) {
        // The join point carries this fragment as both this and target, with the clicked view as
        // its single argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // runs the click only when the aspect does not report a repeated tap on the clicked view
    private static final void onViewClickedAdvice(DgAddDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Scans for the first View argument. Here args is [view], so the loop stops at index 0; if
        // no argument were a View, clickedView would stay null.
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
     * Cancel and close dismiss without saving, and dismissAllowingStateLoss still works after
     * state has been saved. Any other id does nothing.
     */
    private static final void onViewClickedBody(DgAddDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.btn_add_dialog_cancel || id == R.id.close_dialog) {
            fragment.dismissAllowingStateLoss();
        } else if (id == R.id.btn_dialog_save) {
            fragment.submit();
        }
    }

    /**
     * Checks run in the order code, name, phone. The first failure shows a toast and returns, so
     * each tap shows at most one message.
     */
    private void submit() {
        String code = this.binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToastMessage("编号不能为空！");
            return;
        }
        // Only the length is tested. After trimming, "07" passes, while "7" or "007" is rejected.
        if (code.length() != 2) {
            showToastMessage("请输入2位数字编号！");
            return;
        }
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
        // Length and format failures share one message. A 10-character value never reaches
        // isValidPhone, while an 11-character one must still pass it.
        if (phone.length() != 11) {
            showToastMessage("请输入正确手机号！");
        } else if (!InputValidator.isValidPhone(phone)) {
            showToastMessage("请输入正确手机号！");
        } else {
            Dg dg = new Dg();
            dg.setEnableFlag(this.enabled);
            dg.setDgCode(code);
            dg.setDgName(name);
            dg.setMobilePhone(phone);
            // When the switch is on, the permission is KH_MC's string; when it is off, it is an
            // empty string, not null.
            dg.setPermission(this.binding.permissionSwitch.isChecked() ? Permission.KH_MC.getPermission() : "");
            // The dialog stays open here until the presenter calls showDgDetail.
            this.presenter.add(dg);
        }
    }

    /**
     * Runs on a successful add. The posted event carries no id, and the dialog closes afterwards.
     */
    @Override
    public void showDgDetail(Dg dg, ChangeType type) {
        showToastMessage("导购新增成功");
        EventBus.getDefault().post(BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT);
        dismissAllowingStateLoss();
    }

    @Override
    public void showSettingItem(String content, ModuleType moduleType) {
        // Fills the field and moves the cursor to the end; a two-character code gives selection
        // index 2. Any moduleType fills the same field.
        this.binding.codeEdit.setText(content);
        this.binding.codeEdit.setSelection(content.length());
    }
}
