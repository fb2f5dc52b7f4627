/*
 * Runs the income and expense entry screen. The user picks a flow type (ZC or SR), a category, an
 * amount on the custom keyboard, a pay mode, an optional note and an optional back-dated entry
 * day, then presses OK. The OK handler checks permission, takes the submiting guard, validates the
 * form and hands an SzDocument to SzOrderEditPresenter. onItemAdded shows a confirmation, queues a
 * print and clears the form. Clicks pass through FastClickAspect before onViewClickedBody, and the
 * back-date state lives in the SpUtils keys insertDate and insertState.
 */
package com.belmero.czb.hd.main.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;

import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.databinding.FragmentMainSzBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.sz.activity.doc.SzDocNetActivity;
import com.belmero.czb.hd.sz.bean.SzDocument;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.fragment.LastSzTypeDialogFragment;
import com.belmero.czb.hd.sz.fragment.SzTypeSelectDialogFragment;
import com.belmero.czb.hd.szorder.presenter.SzDocNetDetailPresenter;
import com.belmero.czb.hd.szorder.presenter.SzOrderEditPresenter;
import com.belmero.czb.hd.sz.view.SzItemCallback;
import com.belmero.czb.hd.sz.view.SzItemTypeView;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SzFragment extends BaseFragment<FragmentMainSzBinding> implements SzItemTypeView, SzItemCallback {

    /**
     * Built once by initJoinPointStaticParts in the static initializer and reused by every
     * onViewClicked call to make its join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onViewClickedStaticPart;

    private SzOrderEditPresenter presenter;
    private SzDocNetDetailPresenter typePresenter;
    /**
     * Only switchFlowType changes this, and it is only ever ZC or SR. It decides the money sign in
     * saveRecord, the permission needed for OK and the screen labels.
     */
    private BillType flowType = BillType.ZC;
    /**
     * Null until a category is chosen; validateInput rejects a save while it is null, so
     * saveRecord reads it without a check.
     */
    private SzType selectedSzType;
    private String description;
    private DateOnceDialogFragment dateDialog;
    /**
     * Lower bound for the date dialog; showDateDialog fills it in and moves it forward to the
     * earliest allowed day, while a day picked in the dialog never writes it.
     */
    private String date;
    /**
     * Holds the hint text of the checked pay radio; it starts as PayMode.WZF.name() to match the
     * sz_pay_wzf radio that resetDescriptionView checks.
     */
    private String payMode = PayMode.WZF.name();

    /**
     * Set when OK starts a save so that another OK press returns early. It is cleared on
     * validation failure and in showAlert, onBizError, showItem and on EVENT_LOADING_CANCEL.
     */
    private boolean submiting = false;

    static {
        initJoinPointStaticParts();
    }

    public static SzFragment newInstance() {
        Bundle args = new Bundle();
        SzFragment fragment = new SzFragment();
        // The bundle is empty and initArguments reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("SzFragment.java", SzFragment.class);
        // Describes onViewClicked(View) returning void, so the join point made on each click
        // carries that signature.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.main.fragment.SzFragment", "android.view.View", "view", "",
                        "void"), 146);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_sz;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    /**
     * Drops the saved "insertDate" and "insertState", so the shown entry date goes back to today
     * and binding.insertStateCheckBox is hidden.
     */
    private void resetInsertState() {
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");

        binding.szChooseDateButton.setText("录单日期: " + DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));
        binding.insertStateCheckBox.setVisibility(View.GONE);
    }

    /**
     * Runs each time the fragment is shown. It restores the sz_pay_wzf radio, drops the note, and
     * calls switchFlowType with binding.tabSzPayBtn, which also clears the chosen type and amount.
     */
    private void resetDescriptionView() {
        binding.szPayGroup.check(R.id.sz_pay_wzf);
        description = null;

        // Any view other than tab_sz_income_btn selects ZC, so showing the fragment always goes
        // back to the pay tab.
        switchFlowType(binding.tabSzPayBtn);

        // A gray label and arrow mean no note; the dismiss listener in showNoteDialog turns them
        // colorPrimary once a note is set.
        Drawable img_right = getResources().getDrawable(R.mipmap.btn_next);
        binding.szWriteNoteButton.setTextColor(getResources().getColor(R.color.font_light_gray));
        Drawable tintDrawable = DrawableTinter.tintDrawable(img_right, getResources().getColor(R.color.font_light_gray));
        binding.szWriteNoteButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
    }

    /**
     * Clears the category, amount and note after a save or a sync error, but keeps flowType,
     * payMode and the date, so repeated entries of one kind need no new selection.
     */
    private void clearForm() {
        selectedSzType = null;
        binding.currentSzTypeNameBtn.setText("");
        binding.etAmount.setText("");
        description = null;

        Drawable img_right = getResources().getDrawable(R.mipmap.btn_next);
        binding.szWriteNoteButton.setTextColor(getResources().getColor(R.color.font_light_gray));
        Drawable tintDrawable = DrawableTinter.tintDrawable(img_right, getResources().getColor(R.color.font_light_gray));
        binding.szWriteNoteButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
    }

    /**
     * 显示备注对话框
     */
    private void showNoteDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancel drops the note, including text typed before cancelling, because the input
        // callback has already stored it.
        builder.onNegative((dialog, which) -> description = null);
        // With this set, the input callback fires on every change, so description follows the text
        // live rather than only on OK.
        builder.alwaysCallInputCallback();

        // Allows 0 to 20 characters, so an empty note is accepted.
        builder.inputRange(0, 20);
        builder.input("备注", description,
                (dialog, input) -> description = input.toString());

        // Runs on any dismissal and recolors the note button from description. For example, typing
        // "abc" and pressing OK turns it colorPrimary, while Cancel leaves description null and
        // the button gray.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable img_right = getResources().getDrawable(R.mipmap.btn_next);
            Drawable tintDrawable;
            if (!TextUtils.isEmpty(description)) {
                binding.szWriteNoteButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                tintDrawable = DrawableTinter.tintDrawable(img_right, getResources().getColor(R.color.colorPrimary));
            } else {
                binding.szWriteNoteButton.setTextColor(getResources().getColor(R.color.font_light_gray));
                tintDrawable = DrawableTinter.tintDrawable(img_right, getResources().getColor(R.color.font_light_gray));
            }

            binding.szWriteNoteButton.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null);
        });

        builder.build().show();
    }

    /**
     * 显示日期对话框
     */
    private void showDateDialog() {
        // Number of days back from today that the picker may reach, read from system params, with
        // 30 passed to parseInt as the fallback.
        int rejectTime = StringUtils.parseInt(
                SystemParamDao.getInstance().getValue(ParamKey.REJECT_TIME.code()), 30);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -rejectTime);

        // Clamps date to the earliest allowed day. With rejectTime 30, an empty date or one 40
        // days back becomes the day 30 days back, while one 10 days back stays as it is.
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.formatDate(calendar.getTime());
        } else {
            long dateMills = DateUtils.toMillis(date);
            if (dateMills < calendar.getTimeInMillis()) {
                date = DateUtils.formatDate(calendar.getTime());
            }
        }

        // The day to preselect: the saved back-date if there is one, else today.
        String flag = SpUtils.getString("insertDate", DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY));

        // The dialog and its listener are created once; later calls only pass the new preselected
        // day and lower bound through setTimes.
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(flag, date);
            // The lambda's date parameter is the picked day as text and hides the field, so the
            // field keeps its bound value.
            dateDialog.setOnDateSetListener((year, month, day, date) -> {
                binding.szChooseDateButton.setText(date);

                SpUtils.put("insertDate", date);
                // Choosing today drops the back-date state. Any other day stays in "insertDate"
                // and shows binding.insertStateCheckBox.
                if (date.equals(DateUtils.formatNow(DateUtils.DateFormatType.ONLY_DAY))) {
                    SpUtils.remove("insertDate");
                    SpUtils.remove("insertState");
                    binding.insertStateCheckBox.setVisibility(View.GONE);
                } else {
                    binding.insertStateCheckBox.setVisibility(View.VISIBLE);
                }

                // After today is picked the key is gone, so the box is unchecked; for any other
                // day the saved check state is restored.
                binding.insertStateCheckBox.setChecked(SpUtils.getBoolean("insertState", false));

            });
        } else {
            dateDialog.setTimes(flag, date);
        }

        DialogUtils.showChildDialog(this, dateDialog);
    }


    /**
     * 保存收支记录
     */
    private void saveRecord() {
        // Runs only after validateInput has passed, so selectedSzType is non-null and the amount
        // parses to a nonzero number.
        SzDocument doc = new SzDocument();
        doc.setDocumentType(flowType.name());
        doc.setDescription(description);
        doc.setSzTypeId(selectedSzType.getId());

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord pr = new PaymentRecord();
        pr.setPayMode(payMode);
        // For example, "12.5" with ZC gives a pay line of -12.5, while setPayMoney below gets
        // 12.5; with SR both are positive.
        double money = StringUtils.parseDouble(binding.etAmount.getText().toString().trim(), 0);
        // flowType only reaches ZC or SR in this class, so one of these cases always sets the
        // money.
        switch (flowType) {
            case ZC:
                pr.setMoney(-money); // 支出为负数
                break;

            case SR:
                pr.setMoney(money); // 收入为正数
                break;
        }
        payList.add(pr);

        doc.setPayList(payList);
        doc.setPayModes(payMode);
        doc.setPayMoney(money);
        doc.setSzTypeName(selectedSzType.getSzTypeName());
        doc.setState(OrderState.NORMAL.code());

        // submiting stays true after this call until showItem, showAlert, onBizError or
        // EVENT_LOADING_CANCEL clears it.
        presenter.saveOrder(doc);
    }

    @OnTextChanged(value = R.id.et_amount,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        DecimalInputFilter.limitTwoDecimals(s);
        DecimalInputFilter.limitEditTextDecimals(binding.etAmount, 7);
    }

    /**
     * 表单校验，通过返回true，失败时提示错误信息并返回false
     *
     * @return
     */
    private boolean validateInput() {
        // A category without a document type counts as not chosen.
        if (selectedSzType == null || TextUtils.isEmpty(selectedSzType.getDocumentType())) {
            showToastMessage("请选择收支种类");
            return false;
        }

        String temp = binding.etAmount.getText().toString().trim();
        // Text that does not parse yields the null fallback and prompts for an amount; "0.00"
        // parses to 0 and fails the next check.
        Double money = StringUtils.parseDoubleObject(temp, null);
        if (money == null) {
            showToastMessage("请填写金额");
            return false;
        }

        if (money == 0) {
            showToastMessage("金额不能为0");
            return false;
        }

        return true;
    }

    @Override
    public void initViews() {
        // The custom keyboard feeds et_amount, and its OK key submits the form.
        CustomKeyboard keyboard = new CustomKeyboard(activity, binding.keyboardView, NumberSize.NUMBER_LARGE);
        keyboard.setOnOkClick(() -> {
            Permission[] authorites;
            if (flowType == BillType.SR) {
                authorites = new Permission[]{Permission.SR};
            } else {
                authorites = new Permission[]{Permission.ZC};
            }

            // The permission follows the current tab: SR needs Permission.SR and anything else
            // needs Permission.ZC. Without it the handler returns before the guard is taken.
            if (!PermissionUtils.hasPermission(authorites))
                return;

            if (submiting)
                return;

            // Taken before validation so a quick second OK cannot start a second save; a failed
            // validation hands it back at once.
            submiting = true;

            if (validateInput())
                saveRecord();
            else
                submiting = false;
        });
        // Saves the check state at once; onItemAdded reads it to decide whether the back-date
        // survives a save.
        binding.insertStateCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.put("insertState", isChecked));
        // The checked radio's hint text becomes payMode, in the same form as the default
        // PayMode.WZF.name().
        binding.szPayGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The radio is looked up through the activity, so its id must resolve to that radio in
            // the activity's view tree.
            RadioButton rb = activity.findViewById(checkedId);
            payMode = rb.getHint().toString();
        });

        // Starting state: pay tab, today's date and no back-date box.
        switchFlowType(binding.tabSzPayBtn);

        resetInsertState();

        // Attached last, after the amount field has been cleared by switchFlowType.
        keyboard.attachEditTextAndFocus(binding.etAmount, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Both @Subscribe handlers depend on this
        // call.
        EventBus.getDefault().register(this);

        presenter = new SzOrderEditPresenter(this, activity);
        typePresenter = new SzDocNetDetailPresenter(this, activity);
    }

    @Override
    public void showTypes(List<SzType> types) {
        // A null pick from the list is ignored; any other pick becomes the category and its name
        // is shown.
        DialogUtils.showDialog(activity, LastSzTypeDialogFragment
                .newInstance(types)
                .setOnSzTypeSelectListener(type -> {
                    if (type == null) {
                        return;
                    }

                    selectedSzType = type;
                    binding.currentSzTypeNameBtn.setText(selectedSzType.getSzTypeName());
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // A category choice arrives by bus with the SzType in msg.object. Other event codes are
        // ignored, and a null type keeps the current choice.
        if (msg.eventCode == BusEvent.EVENT_SELECT_SZ_TYPE) {
            SzType type = (SzType) msg.object;

            if (type == null) {
                return;
            }

            selectedSzType = type;
            binding.currentSzTypeNameBtn.setText(type.getSzTypeName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on hide and on show alike, so leaving the screen always drops a back-date, even one
        // marked to keep, because insertState is removed too.
        resetInsertState();

        if (!hidden) {
            // On show this also resets the pay mode, note, tab, category and amount.
            resetDescriptionView();
        }
    }

    @OnClick({R.id.tab_sz_pay_btn, R.id.tab_sz_income_btn, R.id.sz_choose_date_button,
            R.id.current_sz_type_name_btn, R.id.sz_record_list_button, R.id.sz_write_note_button, R.id.sz_doc_net_button})
    public void onViewClicked(View view) {
        // Wraps the call so FastClickAspect can filter it; the ViewBinding's
        // DebouncingOnClickListener has already filtered the click once.
        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAroundAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static final void onViewClickedAroundAdvice(SzFragment fragment, View view, org.aspectj.lang.JoinPoint joinPoint,
            FastClickAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The first View argument is the key for the fast-click check, which here is the clicked
        // view.
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }

        // 过滤重复点击
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, joinPoint);
        }
    }

    private static final void onViewClickedBody(SzFragment fragment, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Dispatches on the view id; the ids match the @OnClick list above.
        switch (view.getId()) {
            case R.id.tab_sz_pay_btn:
            case R.id.tab_sz_income_btn:
                fragment.switchFlowType(view);
                break;

            case R.id.current_sz_type_name_btn:
                // Opens the category picker for the current flow; onEventMessage accepts a pick
                // sent as EVENT_SELECT_SZ_TYPE.
                DialogUtils.showChildDialog(fragment,
                        SzTypeSelectDialogFragment.newInstance(fragment.flowType));
                break;

            case R.id.sz_write_note_button:
                fragment.showNoteDialog();
                break;

            case R.id.sz_record_list_button:
                // Asks the presenter for recent orders of the current flow type.
                fragment.presenter.loadRecentOrders(fragment.flowType);
                break;

            case R.id.sz_choose_date_button:
                // Back-dating needs Permission.BD; without it the dialog never opens.
                if (!PermissionUtils.hasPermission(new Permission[]{Permission.BD})) {
                    return;
                }
                fragment.showDateDialog();
                break;
            case R.id.sz_doc_net_button:
                // Opens the document list for the current flow type, with IS_FROM_MENU set to
                // false.
                ActivityNavigator.start(fragment,
                        SzDocNetActivity.class,
                        new String[]{"DOCUMENT_TYPE", "IS_FROM_MENU"},
                        new Object[]{fragment.flowType.name(), false}, false);
                break;
        }
    }

    @Override
    public void onItemAdded(SzDocument doc) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        builder.title("系统提示");
        builder.content(flowType.getShoreDesc() + "成功");
        builder.positiveText("确定");
        // OK keeps the back-date only when insertState is checked; the form is cleared either way,
        // keeping flowType and payMode.
        builder.onPositive((dialog, which) -> {
            if (!SpUtils.getBoolean("insertState", false)) {
                resetInsertState();
            }

            clearForm();
        });

        // The dialog can only be closed with OK, so the reset above always runs.
        builder.cancelable(false);
        builder.build().show();

        // 打印
        PrinterFactory.create().queueSzDocument(doc, DocMode.NORMAL);
    }

    @Override
    public void showAlert(String err) {
        super.showAlert(err);

        // Releases the guard after any alert so OK works again.
        submiting = false;
    }

    @Override
    public void onBizError(ApiResponse resp) {
        submiting = false;

        ErrorCode errorCode = ErrorCode.of(resp.getCode());
        // The three sync errors get a fixed prompt whose OK clears the form; any other code shows
        // the server message.
        if (errorCode != ErrorCode.SYNC_OUT_ERROR && errorCode != ErrorCode.SYNC_OUT_STATE_ERROR
                && errorCode != ErrorCode.SYNC_OUT_RETRY_ERROR) {
            showAlertDialog(resp.getMessage());
        } else {
            // 同步出错时提示并清空表单
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

            builder.title("系统提示");
            builder.content("操作失败 请重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> clearForm());

            builder.cancelable(false);
            builder.build().show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent e) {
        // Cancelling the loading releases the guard; other bus events are ignored.
        if (e == BusEvent.EVENT_LOADING_CANCEL) {
            submiting = false;
        }
    }

    private void switchFlowType(View view) {
        // Only tab_sz_income_btn selects SR; any other view, including the pay tab, selects ZC.
        // The active tab gets font_size_32 and the other gets font_size_30.
        if (view.getId() == R.id.tab_sz_income_btn) {
            flowType = BillType.SR;

            binding.tabSzIncomeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_32));
            binding.tabSzPayBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_30));
        } else {
            flowType = BillType.ZC;

            binding.tabSzPayBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_32));
            binding.tabSzIncomeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_30));
        }

        // Labels and hints are built from the flow's getShoreDesc.
        binding.typeNameLabel.setText(flowType.getShoreDesc() + "名称");
        binding.currentSzTypeNameBtn.setHint("选择" + flowType.getShoreDesc() + "名称");
        binding.amountLabel.setText(flowType.getShoreDesc() + "金额:");
        binding.etAmount.setHint("填写" + flowType.getShoreDesc() + "金额");
        binding.szDocNetButton.setText(flowType.getShoreDesc() + "单据");

        // Switching flow clears the category and amount but keeps the note, pay mode and date.
        selectedSzType = null;
        binding.currentSzTypeNameBtn.setText("");
        binding.etAmount.setText("");
    }

    @Override
    public void showItem(SzDocument doc) {
        // Releases the guard, then asks typePresenter to fetch the saved record by doc's id (onItemAdded shows and prints it).
        submiting = false;

        typePresenter.deleteOrder(doc.getId());
    }

    @Override
    public void onItemUpdated(SzDocument doc) {
        // ignore
    }
}
