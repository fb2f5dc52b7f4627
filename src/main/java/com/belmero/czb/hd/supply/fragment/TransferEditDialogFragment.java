/*
 * Edits an existing SupplyShip in the same layout as the add dialog. newInstance stores the record
 * under "DATA", initArguments reads it back, and initData fetches a fresh copy by id. The
 * one-argument showDetail then either rejects that copy with a data-error dialog or loads it into
 * the fields. submit validates every field except the code, which stays disabled; it writes the
 * values onto the fetched record and calls updateShip. The two-argument showDetail then posts
 * EVENT_TRANSFER_ADD_OR_EDIT, bare when the enable flag changed and wrapped with the saved record
 * otherwise, and closes the dialog.
 */
package com.belmero.czb.hd.supply.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyShipPresenter;
import com.belmero.czb.hd.basket.view.CarDetailView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogTransferInfoBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PinyinUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements only CarDetailView; unlike the add dialog, no code is loaded here.
 */
public class TransferEditDialogFragment extends BaseDialogFragment<DialogTransferInfoBinding> implements CarDetailView {

    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    /**
     * Starts as the record passed in and is replaced by the fetched copy in showDetail; submit
     * changes this object in place and sends it.
     */
    private SupplyShip transferInfo;

    private SupplyShipPresenter presenter;

    /**
     * Mirrors the checkbox; showDetail resets it from the fetched record's flag, with true as the
     * fallback.
     */
    private boolean enableFlag = true;

    /**
     * Set in submit when the enable flag differs from the stored one; the two-argument showDetail
     * reads it to choose which event to post.
     */
    private boolean dataChanged = false;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TransferEditDialogFragment.java", TransferEditDialogFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supply.fragment.TransferEditDialogFragment",
                        "android.view.View", "view", "", "void"), 92);
    }

    /**
     * 获取TransferEditDialogFragment实例
     *
     * @return TransferEditDialogFragment
     */
    public static TransferEditDialogFragment newInstance(SupplyShip data) {
        final Bundle bundle = new Bundle();
        // putSerializable requires SupplyShip to be Serializable for the bundle to hold it.
        bundle.putSerializable("DATA", data);
        final TransferEditDialogFragment fragment = new TransferEditDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transfer_info;
    }

    @Override
    public void initViews() {
        binding.hintText.setText("编辑承运单位");
        // The code is shown but cannot be edited, and submit never sets it, so the record keeps
        // the code it was fetched with.
        binding.remarkEdit.setEnabled(false);
        binding.selectCheckBox.setChecked(true);
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableFlag = isChecked;
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

        setCancelable(false);
        if (arguments != null) {
            // A bundle without DATA leaves transferInfo null, and initData then shows the
            // data-error dialog.
            transferInfo = (SupplyShip) arguments.getSerializable("DATA");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (transferInfo != null) {
            presenter = new SupplyShipPresenter(this, activity);
            // Only the id of the passed record is used, since the fields are filled from the
            // fetched copy; the presenter exists only on this branch.
            presenter.fetchShip(transferInfo.getId());
        } else {
            // The error dialog's callback closes the editor, and no fetch is made.
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> dismissAllowingStateLoss());
        }
    }

    @OnTextChanged(value = R.id.quantity_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged(Editable editable) {
        // This recomputes the pinyin the same way as in the add dialog, and it also fires when
        // showDetail sets the name text.
        binding.totalText.setText(PinyinUtils.toPinyin(editable.toString()).toUpperCase());
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_info_width);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({R.id.close_img, R.id.cancel_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 点击前由切面判断是否为重复快速点击，是则忽略本次点击
     */
    private static final void onViewClickedAround(TransferEditDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Picks the first View among the join point's arguments, which here is the clicked view;
        // if there is none, null goes to isFastClick.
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
        // A click the aspect judges too fast is dropped without reaching the body.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(TransferEditDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.cancel_btn:
                // dismissAllowingStateLoss avoids the exception a plain dismiss raises once state
                // is saved.
                fragment.dismissAllowingStateLoss();
                break;

            case R.id.submit_btn:
                fragment.submit();
                break;

            default:
                break;
        }
    }

    /**
     * Checks the name, car number, phone and email in order; the first failure focuses its field
     * and returns. As in the add dialog, the ids do not match their contents: quantity_edit is the
     * name, amount_edit the car number, note_edit the phone, price_edit the email, name_edit the
     * address, code_edit the description and total_text the pinyin.
     */
    private void submit() {

        final String dwName = binding.quantityEdit.getText().toString().trim();
        if (TextUtils.isEmpty(dwName)) {
            binding.quantityEdit.requestFocus();
            showToastMessage("承运单位不能为空！");
            return;
        } else if (!InputValidator.isValidName(dwName)) {
            binding.quantityEdit.requestFocus();
            showToastMessage("承运单位不能包含特殊字符");
            return;
        }
        final String carNo = binding.amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(carNo)) {
            binding.amountEdit.requestFocus();
            showToastMessage("车牌号码不能为空！");
            return;
        } else if (!InputValidator.isValidName(carNo)) {
            binding.amountEdit.requestFocus();
            showToastMessage("车牌号码不能包含特殊字符");
            return;
        }
        final String mobilePhone = binding.noteEdit.getText().toString().trim();
        // The phone must be exactly 11 characters and pass isValidPhone, with one toast shared by
        // both failures.
        if (mobilePhone.length() != 11) {
            showToastMessage("请输入正确手机号！");
            binding.noteEdit.requestFocus();
            return;
        } else if (!InputValidator.isValidPhone(mobilePhone)) {
            showToastMessage("请输入正确手机号！");
            binding.noteEdit.requestFocus();
            return;
        }
        final String email = binding.priceEdit.getText().toString().trim();
        // An empty email is accepted; a non-empty one must pass isEmail.
        if (!TextUtils.isEmpty(email) && !InputValidator.isEmail(email)) {
            showToastMessage2("请输入正确的邮箱账号");
            binding.priceEdit.requestFocus();
            return;
        }
        final String pinyin = binding.totalText.getText().toString().trim();
        final String address = binding.nameEdit.getText().toString().trim();
        final String description = binding.codeEdit.getText().toString().trim();

        // 启用状态变化时需整体刷新列表
        if (transferInfo.getEnableFlag() == null || transferInfo.getEnableFlag() != enableFlag) {
            dataChanged = true;
        }
        // The fetched record is changed in place, so fields not set here, such as the id and the
        // code, go to updateShip unchanged.
        transferInfo.setEnableFlag(enableFlag);
        transferInfo.setDwName(dwName);
        transferInfo.setMobilePhone(mobilePhone);
        transferInfo.setCarNo(carNo);
        transferInfo.setPinyin(pinyin);
        transferInfo.setAddress(address);
        transferInfo.setEmail(email);
        transferInfo.setDescription(description);
        presenter.updateShip(transferInfo);
    }

    @Override
    public void showDetail(SupplyShip result) {
        // A null result, or a delFlag that the helper resolves to true (true being the fallback
        // passed), is rejected. In that case the error dialog's callback posts the bare event and
        // closes the editor.
        if (result == null || NullableValues.getBooleanOrDefault(result.getDelFlag(), true)) {
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_TRANSFER_ADD_OR_EDIT);
                dismissAllowingStateLoss();
            });
        } else {
            transferInfo = result;
            // enableFlag is re-derived here so that submit compares against the fetched record.
            // setChecked may fire the listener, which only writes the same value back.
            enableFlag = NullableValues.getBooleanOrDefault(transferInfo.getEnableFlag(), true);
            binding.selectCheckBox.setChecked(enableFlag);
            binding.remarkEdit.setText(result.getDwCode());
            binding.quantityEdit.setText(result.getDwName());
            // Focus and cursor go to the end of the name so editing starts there.
            binding.quantityEdit.requestFocus();
            binding.quantityEdit.setSelection(binding.quantityEdit.getText().length());
            binding.amountEdit.setText(result.getCarNo());
            binding.noteEdit.setText(result.getMobilePhone());
            // total_text is filled after quantity_edit, so the stored pinyin replaces the value
            // the name watcher computed when setText fired it.
            binding.totalText.setText(result.getPinyin());
            binding.priceEdit.setText(result.getEmail());
            binding.nameEdit.setText(result.getAddress());
            binding.codeEdit.setText(result.getDescription());
        }
    }

    @Override
    public void showDetail(SupplyShip result, ChangeType type) {
        // A changed enable flag posts the bare event. Otherwise the event goes out in an
        // EventMessage with the result; for example, editing only the phone sends the updated
        // record along.
        if (dataChanged) {
            EventBus.getDefault().post(BusEvent.EVENT_TRANSFER_ADD_OR_EDIT);
        } else {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_TRANSFER_ADD_OR_EDIT, result));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        return null;
    }
}
