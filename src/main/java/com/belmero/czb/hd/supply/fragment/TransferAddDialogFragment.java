/*
 * Collects a new SupplyShip record in a fixed-width dialog that back presses and outside touches
 * cannot close. initData creates the SupplyShipPresenter and asks a CodePresenter for a code,
 * which arrives through showSettingItem and fills the code field. Typing in the name field keeps
 * an upper-case pinyin line in step, and the enable checkbox writes straight into enableFlag.
 * Clicks on close, cancel and submit first pass a FastClickAspect check; submit then validates the
 * fields in order, builds the record and calls createShip. The two-argument showDetail reports
 * success, posts EVENT_TRANSFER_ADD_OR_EDIT on the default EventBus and closes the dialog.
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
import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.presenter.CodePresenter;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.presenter2.SupplyShipPresenter;
import com.belmero.czb.hd.basket.view.CarDetailView;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogTransferInfoBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.InputValidator;
import com.belmero.czb.hd.util.PinyinUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements CarDetailView for the presenter's record callbacks and SettingView for the loaded
 * code.
 */
public class TransferAddDialogFragment extends BaseDialogFragment<DialogTransferInfoBinding> implements CarDetailView, SettingView {

    /**
     * Describes the onViewClicked signature once for the class; each click builds its own
     * JoinPoint from it, with the fragment and the clicked view.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    private SupplyShipPresenter presenter;

    /**
     * Mirrors the enable checkbox and is copied into the record on submit; it starts true to match
     * the checkbox that initViews checks.
     */
    private boolean enableFlag = true;

    static {
        // Runs once at class load, so the static part exists before any click reaches
        // onViewClicked.
        initStaticParts();
    }

    /**
     * 获取TransferAddDialogFragment实例
     *
     * @return TransferAddDialogFragment
     */
    public static TransferAddDialogFragment newInstance() {
        // The add dialog reads no arguments, so the bundle stays empty.
        final Bundle bundle = new Bundle();
        final TransferAddDialogFragment fragment = new TransferAddDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TransferAddDialogFragment.java", TransferAddDialogFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.supply.fragment.TransferAddDialogFragment",
                        "android.view.View", "view", "", "void"), 83);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transfer_info;
    }

    @Override
    public void initViews() {
        binding.hintText.setText("新增承运单位");
        // setChecked runs before the listener is attached, so the listener does not fire here and
        // enableFlag keeps its initial true.
        binding.selectCheckBox.setChecked(true);
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableFlag = isChecked;
        });
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        // With cancelable off, the dialog closes only through close, cancel or a successful
        // create.
        setCancelable(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // submit calls createShip on this presenter, so it must be created here first; the code
        // request answers through showSettingItem.
        presenter = new SupplyShipPresenter(this, activity);
        new CodePresenter(this, activity).loadCodes(ModuleType.CYDW);
    }

    @OnTextChanged(value = R.id.quantity_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameTextChanged(Editable editable) {
        // Every edit of quantity_edit recomputes total_text in upper case, and submit later saves
        // that text as pinyin.
        binding.totalText.setText(PinyinUtils.toPinyin(editable.toString()).toUpperCase());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width comes from the dialog_info_width dimension and height wraps the content; this
            // is reapplied on every start.
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_info_width);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Focus goes to the name field, which is the view with the quantity_edit id.
        binding.quantityEdit.requestFocus();
    }

    @OnClick({R.id.close_img, R.id.cancel_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        // The new join point carries this fragment and the view as its argument list, which the
        // around method scans.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAround(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 点击前由切面判断是否为重复快速点击，是则忽略本次点击
     */
    private static final void onViewClickedAround(TransferAddDialogFragment fragment, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Takes the first argument that is a View. For onViewClicked the args are [view], so i=0
        // matches at once; with no View at all, null is passed to isFastClick.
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
        // The body runs only when the aspect does not report a repeat click; a repeat click is
        // dropped silently.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(TransferAddDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.cancel_btn:
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where a plain dismiss would throw.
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
     * Checks the code, name, car number, phone and email in that order and stops at the first
     * failure, which focuses that field and shows one toast. The view ids do not match what they
     * hold: remark_edit is the code, quantity_edit the name, amount_edit the car number, note_edit
     * the phone, price_edit the email, name_edit the address and code_edit the description.
     */
    private void submit() {
        final String dwCode = binding.remarkEdit.getText().toString().trim();
        if (TextUtils.isEmpty(dwCode)) {
            binding.remarkEdit.requestFocus();
            showToastMessage("单位编号不能为空！");
            return;
        } else if (dwCode.length() != 4) {
            binding.remarkEdit.requestFocus();
            showToastMessage("单位编号不足4位！");
            return;
        }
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
        // The phone needs exactly 11 characters and must pass isValidPhone, and both failures show
        // the same toast; a 10-digit entry is stopped by the length check alone.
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
        // Email is optional: an empty field passes, and only a non-empty one must satisfy isEmail.
        if (!TextUtils.isEmpty(email) && !InputValidator.isEmail(email)) {
            showToastMessage2("请输入正确的邮箱账号");
            binding.priceEdit.requestFocus();
            return;
        }
        // Pinyin is read from total_text, the value onNameTextChanged last wrote, not computed
        // again here. Address and description are not checked and may be empty strings.
        final String pinyin = binding.totalText.getText().toString().trim();
        final String address = binding.nameEdit.getText().toString().trim();
        final String description = binding.codeEdit.getText().toString().trim();

        final SupplyShip ship = new SupplyShip();
        ship.setEnableFlag(enableFlag);
        ship.setDwCode(dwCode);
        ship.setDwName(dwName);
        ship.setCarNo(carNo);
        ship.setMobilePhone(mobilePhone);
        ship.setPinyin(pinyin);
        ship.setAddress(address);
        ship.setEmail(email);
        ship.setDescription(description);
        // submit does not close the dialog; closing happens in the two-argument showDetail.
        presenter.createShip(ship);
    }

    @Override
    public void showDetail(SupplyShip result) {

    }

    @Override
    public void showDetail(SupplyShip result, ChangeType type) {
        // The posted event is the bare enum constant with no record attached.
        showToastMessage("新增成功");
        EventBus.getDefault().post(BusEvent.EVENT_TRANSFER_ADD_OR_EDIT);
        dismissAllowingStateLoss();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void showSettingItem(String code, ModuleType type) {
        // The cursor moves to the end of the loaded code, so further typing appends to it.
        binding.remarkEdit.setText(code);
        binding.remarkEdit.setSelection(binding.remarkEdit.getText().length());
    }
}
