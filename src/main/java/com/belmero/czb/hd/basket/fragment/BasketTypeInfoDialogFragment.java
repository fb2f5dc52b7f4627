/*
 * Shows a non-cancelable form dialog that creates a basket type or edits an existing one. The mode
 * depends on whether a BasketType arrives under "DATA" in the arguments. initArguments stores it,
 * and then initViews and initData set the title, the delete button and the code field. In edit
 * mode the form is filled from the stored type; in add mode CodePresenter is asked for a code,
 * which showSettingItem writes into the code field. Clicks pass the FastClickAspect check before
 * onViewClickedBody validates and then creates, updates or deletes through BasketTypePresenter,
 * and onBasketTypeSelected closes the dialog whenever it is called back.
 */
package com.belmero.czb.hd.basket.fragment;

import android.app.Dialog;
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
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.basket.presenter.BasketTypePresenter;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.shared.callback.BasketTypeListener;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PinyinUtils;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogBasketTypeInfoBinding;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 名称：BasketTypeInfoDialogFragment.java
 * 描述：新增/修改 编辑框
 */
public class BasketTypeInfoDialogFragment extends BaseDialogFragment<DialogBasketTypeInfoBinding>
        implements BasketTypeListener, SettingView {

    // Join point of onViewClicked, used by the click aspect
    private static org.aspectj.lang.JoinPoint.StaticPart onViewClickedPart = null;

    /**
     * Null in add mode; in edit mode it holds the object being edited, and updateBasketType writes
     * the form values into this same instance.
     */
    private BasketType basketType;
    private BasketTypePresenter presenter;

    /**
     * Mirrors the enable switch through the listener set in initViews; it starts true, so a new
     * type is enabled unless the user turns it off.
     */
    private boolean enableFlag = true;

    static {
        initJoinPoints();
    }

    /**
     * Puts an empty bundle in the arguments, so initArguments finds no "DATA" entry and the dialog
     * opens in add mode.
     */
    public static BasketTypeInfoDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        BasketTypeInfoDialogFragment fragment = new BasketTypeInfoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the static join point description that onViewClicked hands to the aspect; it runs
     * once, from the static block.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BasketTypeInfoDialogFragment.java", BasketTypeInfoDialogFragment.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.basket.fragment.BasketTypeInfoDialogFragment",
                        "android.view.View", "view", "", "void"), 107);
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_type_info;
    }

    /**
     * 新增的保存
     */
    private void saveNewBasketType() {
        // Fields are trimmed the same way validateInput trimmed them, so the saved code is exactly
        // the 4 characters it accepted.
        String basketTypeCode = binding.codeEdit.getText().toString().trim();
        String basketTypeName = binding.nameEdit.getText().toString().trim();
        String basketTypeModel = binding.modelEdit.getText().toString().trim();
        BasketType newBasketType = new BasketType();
        newBasketType.setBasketTypeCode(basketTypeCode);
        newBasketType.setBasketTypeName(basketTypeName);
        newBasketType.setBasketTypeModel(basketTypeModel);
        newBasketType.setEnableFlag(enableFlag);

        presenter.createBasketType(newBasketType);
    }

    /**
     * 更新的保存
     */
    private void updateBasketType() {
        String basketTypeCode = binding.codeEdit.getText().toString().trim();
        String basketTypeName = binding.nameEdit.getText().toString().trim();
        String basketTypeModel = binding.modelEdit.getText().toString().trim();
        // The code field is disabled in edit mode, so the code written back here is the one
        // fillForm loaded.
        basketType.setBasketTypeCode(basketTypeCode);
        basketType.setBasketTypeName(basketTypeName);
        basketType.setBasketTypeModel(basketTypeModel);
        basketType.setEnableFlag(enableFlag);

        presenter.updateBasketType(basketType);
    }

    /**
     * 校验输入数据
     */
    private boolean validateInput() {
        String basketTypeCode = binding.codeEdit.getText().toString().trim();
        // The code is checked before the name, and each failure focuses its field and returns at
        // once, so only one message shows per save.
        if (TextUtils.isEmpty(basketTypeCode)) {
            binding.codeEdit.requestFocus();
            showToastMessage("押筐编号不能为空！");
            return false;
        } else if (basketTypeCode.length() != 4) {
            binding.codeEdit.requestFocus();
            showToastMessage("押筐编号不足4位！");
            return false;
        }

        String basketTypeName = binding.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(basketTypeName)) {
            binding.nameEdit.requestFocus();
            showToastMessage("押筐名称不能为空！");
            return false;
        } else if (!InputValidator.isValidName(basketTypeName)) {
            binding.nameEdit.requestFocus();
            showToastMessage("押筐名称不能包含特殊字符");
            return false;
        }

        return true;
    }

    /**
     * Edit-mode factory: the type travels in the arguments under "DATA", which initArguments reads
     * back.
     */
    public static BasketTypeInfoDialogFragment createWithBasketType(BasketType basketType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", basketType);
        BasketTypeInfoDialogFragment fragment = new BasketTypeInfoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Add mode hides the delete button; edit mode shows it and disables the code field so the
        // existing code cannot be changed.
        if (basketType == null) {
            binding.titleText.setText("新增押筐名称");
            binding.deleteButton.setVisibility(View.GONE);
        } else {
            binding.titleText.setText("编辑押筐名称");
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.codeEdit.setEnabled(false);
        }
        // The listener is attached before setChecked(true), so the default also lands in
        // enableFlag; fillForm can later set the switch to the stored flag.
        binding.enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> enableFlag = isChecked);
        binding.enableSwitch.setChecked(true);
    }

    /**
     * Storing the form in basketType sends a later save down the updateBasketType path.
     */
    public void fillForm(BasketType form) {
        basketType = form;
        binding.enableSwitch.setChecked(form.getEnableFlag());
        binding.codeEdit.setText(form.getBasketTypeCode());
        binding.nameEdit.setText(form.getBasketTypeName());
        binding.modelEdit.setText(form.getBasketTypeModel());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created here, so saving and deleting depend on initData having run
        // before any click.
        presenter = new BasketTypePresenter(this, activity);
        // Only a new type asks for a code; CodePresenter reports back to this view, and
        // showSettingItem fills the code field with the result.
        if (basketType == null) {
            new CodePresenter<>(this, activity).loadCodes(ModuleType.BASKET_TYPE);
        } else {
            fillForm(basketType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart after super.onStart, when the dialog window exists; the width
        // comes from a dimension resource and the height follows the content.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
            windowParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_basket_type_width);
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(windowParams);
        }
    }

    @OnTextChanged(value = R.id.text_changed, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        // Shows the input as upper-case pinyin from PinyinUtils, refreshed after every edit.
        binding.pinyinText.setText(PinyinUtils.toPinyin(s.toString()).toUpperCase());
    }


    @OnClick({R.id.discount_confirm, R.id.cancel_btn, R.id.btn_delete_type})
    public void onViewClicked(View view) {
        // Builds the join point with this fragment as target and the clicked view as the only
        // argument, so the advice can find the view to check.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click handling only when the aspect does not reject the clicked view
    private static final void onViewClickedAdvice(BasketTypeInfoDialogFragment fragment, View view,
            org.aspectj.lang.JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // Takes the first View among the arguments; if there is none, isFastClick receives null.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // When the aspect reports a fast click, the click is dropped and nothing else happens.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(BasketTypeInfoDialogFragment fragment, View view,
            org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.cancel_btn:// 取消
                fragment.dismissAllowingStateLoss();
                break;

            case R.id.btn_delete_type:// 删除
                // Delete needs an existing type; in add mode the button is hidden, and this
                // returns as well.
                if (fragment.basketType == null) {
                    return;
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
                builder.title("系统提示");
                builder.content("确认删除该名称？");
                builder.positiveText("确定");
                // The delete request goes out only on the positive button; the negative button
                // just closes the prompt.
                builder.onPositive((dialog, which) -> fragment.presenter.deleteBasketType(fragment.basketType));
                builder.negativeText("取消");
                builder.build().show();
                break;

            case R.id.discount_confirm:// 保存
                // Invalid input stops here with the message already shown by validateInput, and
                // the dialog stays open.
                if (!fragment.validateInput()) {
                    return;
                }
                // A null basketType means the form started in add mode, so it creates; otherwise
                // it updates.
                if (fragment.basketType == null) {
                    fragment.saveNewBasketType();
                } else {
                    fragment.updateBasketType();
                }
                break;
        }
    }

    @Override
    public void onBasketTypeSelected(BasketType result, ChangeType changeType) {
        // The change type is ignored; any callback closes the form.
        dismissAllowingStateLoss();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            basketType = (BasketType) arguments.getSerializable("DATA");
        }
        // Not cancelable, so a back press or a touch outside does not close it; only the cancel
        // button and the presenter callback dismiss it.
        setCancelable(false);
    }

    @Override
    public void showSettingItem(String value, ModuleType type) {
        // The value replaces whatever is in the code field, and the module type argument is not
        // checked.
        binding.codeEdit.setText(value);
    }
}
