/*
 * Shows a dialog that cannot be cancelled, for creating or editing one SzType record of the
 * BillType passed in its arguments. A missing DATA argument means create mode; otherwise the given
 * record is edited. Clicks on save, cancel and delete all reach onViewClicked, which builds a join
 * point and asks FastClickAspect whether to drop a repeated click before onViewClickedBody
 * switches on the view id. Save validates the form and then hands a new or changed SzType to
 * SzTypeOperatePresenter; delete asks for confirmation first. When the presenter reports back
 * through onTypeOperated, the dismiss listener is told and the dialog closes, while in create mode
 * CodePresenter fills the code through showSettingItem.
 */
package com.belmero.czb.hd.sz.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSzTypeInfoBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.szorder.presenter.SzTypeOperatePresenter;
import com.belmero.czb.hd.sz.view.SzTypeOperateView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SzTypeInfoDialogFragment
        extends BaseDialogFragment<DialogSzTypeInfoBinding>
        implements SettingView, SzTypeOperateView {

    /**
     * Static description of the onViewClicked execution, built once in the static block; every
     * click combines it with the current fragment and view into a runtime join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Created in initData; save and delete both go through it, and its callback onTypeOperated is
     * what closes the dialog after an operation.
     */
    private SzTypeOperatePresenter presenter;
    private BillType documentType;
    /**
     * Null means create mode. It is set from the DATA argument or by fillForm, and it decides the
     * title, the delete button's visibility and whether save creates or updates.
     */
    private SzType szType;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Mirror of the enabled checkbox, kept current by the listener set in initViews; both save
     * paths read this field, not the checkbox.
     */
    private boolean enabled = true;

    static {
        initJoinPoints();
    }

    // join point used to route clicks through the fast-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SzTypeInfoDialogFragment.java", SzTypeInfoDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sz.fragment.SzTypeInfoDialogFragment",
                        "android.view.View", "view", "", "void"), 113);
    }

    /**
     * Builds a fresh SzType from the trimmed fields; the document type is stored as the BillType
     * constant's name, and the pinyin passes through StringUtils.emptyToNull first.
     */
    private void saveNew() {
        String code = binding.codeEdit.getText().toString().trim();
        String name = binding.nameEdit.getText().toString().trim();
        String pinyin = binding.pinyinEdit.getText().toString().trim();

        SzType szType = new SzType();
        szType.setSzTypeCode(code);
        szType.setSzTypeName(name);
        szType.setDocumentType(documentType.name());
        szType.setEnableFlag(enabled);
        szType.setPinYin(StringUtils.emptyToNull(pinyin));

        presenter.createType(szType);
    }

    /**
     * Writes the trimmed fields into the SzType received in the arguments, changing it in place.
     * Its document type and any field not set here stay as they were.
     */
    private void saveEdit() {
        String code = binding.codeEdit.getText().toString().trim();
        String name = binding.nameEdit.getText().toString().trim();
        String pinyin = binding.pinyinEdit.getText().toString().trim();

        this.szType.setSzTypeCode(code);
        this.szType.setSzTypeName(name);
        this.szType.setEnableFlag(enabled);
        this.szType.setPinYin(StringUtils.emptyToNull(pinyin));

        presenter.updateType(this.szType);
    }

    /**
     * Checks in order and stops at the first failure, focusing that field: empty code, code not
     * exactly 4 characters after trimming (" 12 " fails, "0012" passes), empty name, then a name
     * InputValidator.isValidName rejects. Returns true only if all four checks pass.
     */
    private boolean validateInput() {
        String code = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            binding.codeEdit.requestFocus();
            showToastMessage(documentType.getShoreDesc() + "编号不能为空！");
            return false;
        }
        if (code.length() != 4) {
            binding.codeEdit.requestFocus();
            showToastMessage(documentType.getShoreDesc() + "编号不足4位！");
            return false;
        }
        String name = binding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.nameEdit.requestFocus();
            showToastMessage(documentType.getShoreDesc() + "名称不能为空！");
            return false;
        }
        // This check uses an alert dialog where the checks above use a toast.
        if (!InputValidator.isValidName(name)) {
            binding.nameEdit.requestFocus();
            showAlertDialog(documentType.getShoreDesc() + "名称不能包含特殊字符");
            return false;
        }
        return true;
    }

    /**
     * Create-mode factory: only DOCUMENT_TYPE goes into the bundle, so initArguments leaves szType
     * null.
     */
    public static SzTypeInfoDialogFragment newInstance(BillType documentType) {
        Bundle args = new Bundle();
        args.putSerializable("DOCUMENT_TYPE", documentType);

        SzTypeInfoDialogFragment fragment = new SzTypeInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Edit mode disables the code field, so saveEdit writes back the code loaded by fillForm.
        if (szType == null) {
            binding.titleText.setText("新增" + documentType.getShoreDesc() + "名称");
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            binding.titleText.setText("编辑" + documentType.getShoreDesc() + "名称");
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.codeEdit.setEnabled(false);
            binding.pinyinEdit.setText(szType.getPinYin());
        }

        binding.codeLabel.setText(documentType.getShoreDesc() + "编号");
        binding.codeEdit.setHint("填写" + documentType.getShoreDesc() + "编号");
        binding.nameLabel.setText(documentType.getShoreDesc() + "名称");
        binding.nameEdit.setHint("填写" + documentType.getShoreDesc() + "名称");

        // The listener is attached before any setChecked call, so every later change, including
        // fillForm restoring the stored flag, updates the enabled field.
        binding.enabledCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> enabled = isChecked);
        binding.enabledCheckBox.setChecked(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Create mode asks CodePresenter for a code; ModuleType.valueOf needs a ModuleType
        // constant with the same name as the BillType, or it throws IllegalArgumentException.
        this.presenter = new SzTypeOperatePresenter(this, activity);
        if (szType == null) {
            CodePresenter codePresenter = new CodePresenter<>(this, activity);
            codePresenter.loadCodes(ModuleType.valueOf(documentType.name()));
        } else {
            fillForm(szType);
        }
    }

    @OnTextChanged(value = R.id.nameEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged(Editable s) {
        // Runs after every name change, including text set by fillForm, and replaces the pinyin
        // field with the upper-cased conversion, so hand-typed pinyin is lost on the next name
        // edit.
        binding.pinyinEdit.setText(PinyinUtils.toPinyin(s.toString()).toUpperCase());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing happens after super.onStart: a fixed width from dialog_width_small and a height
        // that wraps the content; it is skipped when the dialog has no window.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width_small);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.deleteButton})
    public void onViewClicked(View view) {
        // Packs the call and its view argument into a join point and hands it, with the aspect
        // instance, to the advice instead of running the body directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // skips the click when the aspect reports a repeated fast click on the same view
    private static final void onViewClickedAdvice(SzTypeInfoDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first View among the join point's arguments, which here is the clicked view.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SzTypeInfoDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.saveButton:
                // On failure validateInput has already shown a toast or alert, so the click just
                // ends.
                if (!fragment.validateInput()) {
                    return;
                }
                if (fragment.szType == null) {
                    fragment.saveNew();
                } else {
                    fragment.saveEdit();
                }
                break;
            case R.id.cancelButton:
                fragment.dismissAllowingStateLoss();
                break;
            case R.id.deleteButton:
                // Guard for create mode, where initViews hides the delete button.
                if (fragment.szType == null) {
                    return;
                }
                // Deletion runs only from the positive button; the negative button just closes the
                // prompt, and the record stays.
                new MaterialDialog.Builder(fragment.activity)
                        .title("系统提示")
                        .content("确认删除该名称？")
                        .positiveText("确定")
                        .onPositive((dialog, which) -> fragment.presenter.deleteType(fragment.szType))
                        .negativeText("取消")
                        .build()
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Fluent setter returning this for chaining; onTypeOperated calls the listener with the
     * current dialog just before dismissing.
     */
    public SzTypeInfoDialogFragment setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sz_type_info;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Callback from CodePresenter in create mode; it puts the supplied code into the code field
     * and ignores moduleType.
     */
    @Override
    public void showSettingItem(String code, ModuleType moduleType) {
        binding.codeEdit.setText(code);
    }

    /**
     * Edit-mode factory: DATA carries the record to edit, which initArguments reads back into
     * szType.
     */
    public static SzTypeInfoDialogFragment newInstanceForEdit(BillType documentType, SzType szType) {
        Bundle args = new Bundle();
        args.putSerializable("DOCUMENT_TYPE", documentType);
        args.putSerializable("DATA", szType);

        SzTypeInfoDialogFragment fragment = new SzTypeInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // With no arguments both documentType and szType stay null, and the label code in
        // initViews dereferences documentType.
        if (arguments != null) {
            this.documentType = (BillType) arguments.getSerializable("DOCUMENT_TYPE");
            this.szType = (SzType) arguments.getSerializable("DATA");
        }
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // cancel button or onTypeOperated.
        setCancelable(false);
    }

    /**
     * Stores the item, which switches save to update mode, then fills the checkbox, code and name;
     * setting the name fires the watcher that rewrites pinyin.
     */
    public void fillForm(SzType szType) {
        this.szType = szType;

        binding.enabledCheckBox.setChecked(szType.getEnableFlag());
        binding.codeEdit.setText(szType.getSzTypeCode());
        binding.nameEdit.setText(szType.getSzTypeName());
    }

    @Override
    public void onTypeOperated(SzType szType, ChangeType operateType) {
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showEmpty() { }

}
