/*
 * Settles a member's debt, which is held as a negative account balance. The screen shows the
 * amount owed and takes a settlement amount and a discount on a custom numeric keyboard, along
 * with a pay mode, a remark and an optional earlier booking date, then submits a member-settlement
 * Sale. initData asks VipPresenter for fresh member data, and showVip fills in the amounts and the
 * date bound. Picking another date queries the balance through showBalance. The keyboard's OK key
 * submits once, guarded by submitting until a validation failure, a cancelled load, showAlert or
 * onBizError clears it.
 */
package com.belmero.czb.hd.vip.activity.opr;

import static com.belmero.czb.hd.util.DateUtils.DateFormatType.ONLY_DAY;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.common.fragment.DateOnceDialogFragment;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.ParamKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.SettlementTarget;
import com.belmero.czb.hd.presenter.VipPresenter;
import com.belmero.czb.hd.view.VipView;
import com.belmero.czb.hd.databinding.ActivityVipSettlementBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.presenter4.SalePresenter;
import com.belmero.czb.hd.presenter4.VipBalanceRequest;
import com.belmero.czb.hd.vip.view.PayView;
import com.belmero.czb.hd.vip.view.ToastView;
import com.belmero.czb.hd.vip.bean.Vip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Passed as the view to each presenter, so their results come back through the callback methods at
 * the end of this class.
 */
public class VipSettlementActivity extends BaseActivity<ActivityVipSettlementBinding> implements PayView, ToastView, VipView {

    //支付方式
    private String payMode = PayMode.WZF.name();

    /**
     * Sends key presses to whichever edit text is attached; focus changes switch it between the
     * money and discount fields, and its OK key starts submission.
     */
    private CustomKeyboard keyboardHelper;

    /**
     * Replaced by showVip with the freshly loaded record. A balance of zero or more means nothing
     * is owed; an owed amount is shown as its absolute value.
     */
    private Vip vip;

    /**
     * Set by the remark dialog and sent as the record's description; null or empty means no
     * remark.
     */
    private String remark;   //备注

    /**
     * Loads the balance as of a chosen earlier date; its answer arrives in showBalance.
     */
    private VipBalanceRequest balancePresenter;

    /**
     * Submits the settlement Sale; the outcome arrives in onSubmitSuccess, showAlert or
     * onBizError.
     */
    private SalePresenter settlementPresenter;

    //是否处于提交状态，true表示正在提交，false表示未在提交
    private boolean submitting = false;

    /**
     * Id of the last radio tapped, -1 before any tap; tapping the same radio again opens its
     * payment QR code.
     */
    private int lastCheckedId = -1;

    /**
     * First stored tenant record and the source of the QR link URLs; when it is null, no QR dialog
     * is shown.
     */
    private TenantInfo tenantInfo;

    /**
     * SettlementTarget ordinal taken from the intent; onSubmitSuccess uses it to pick the result
     * it sends back.
     */
    private int skipMode;

    /**
     * Built on first use and then reused; later openings only refresh its dates.
     */
    private DateOnceDialogFragment dateDialog;

    /**
     * Stays null while today is selected. It is set to a day in ONLY_DAY form when an earlier date
     * is picked, and cleared again when the user returns to today.
     */
    private String selectedDate;  //选择的日期

    /**
     * Second date handed to the date dialog; showVip sets it to the later of the last clear time
     * and today minus the JS_REJECT_TIME setting.
     */
    private String clearDate;   //最后清账日期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The member must arrive as a Serializable extra named VIP.
        vip = (Vip) getIntent().getSerializableExtra("VIP");

        //如果vip对象为null, 系统异常错误处理
        if (vip == null) {
            AppHelper.showDataErrorDialog(this);
            // Nothing below runs for a missing member, so the presenters and tenant info stay
            // unset.
            return;
        }

        // A missing extra defaults to INFO_TO_SETTLEMENT, the case that returns the member id on
        // success.
        skipMode = getIntent().getIntExtra("SKIP_MODE", SettlementTarget.INFO_TO_SETTLEMENT.ordinal());

        //期初未清账，则添加提醒标志
        if (!NullableValues.getBooleanOrDefault(vip.getDidBalanceClear(), false)) {
            //显示期初未清标志
            binding.tvBeginDebt.setVisibility(View.VISIBLE);
        }

        //初始化结算presenter
        settlementPresenter = new SalePresenter(this, this);
        // Both presenters get this activity as their view; balancePresenter answers through
        // showBalance.
        balancePresenter = new VipBalanceRequest(this, this);

        tenantInfo= TenantInfoDao.getInstance().findFirst();

        //加载最新会员信息
        new VipPresenter<>(this, this).loadVips(vip.getId());
    }

    @Override
    protected void init() {
        //初始化数字键盘
        keyboardHelper = new CustomKeyboard(this, binding.viewKeyboard, NumberSize.NUMBER_LARGE);
        keyboardHelper.bindSpecialKeyListener();
        // Clearing focus first ends editing before the amounts are read. The flag makes repeated
        // OK presses submit only once; submitSettlement clears it on its own validation failures,
        // and the presenter callbacks clear it otherwise.
        keyboardHelper.setOnOkClick(() -> {
            // 点击完成按钮取消编辑框聚焦
            binding.etMoney.clearFocus();

            //已经在提交状态则不再继续执行
            if (submitting) { return; }

            //标识正在提交状态
            submitting = true;
            submitSettlement();
        });

        // Drops any date saved under insertDate and insertState and shows today, so each visit
        // starts on the current day.
        initDateView();

        //默认选择微信
        binding.rgPayType.check(R.id.rb_wxzf);
    }

    /**
     * Cancelling the loading dialog allows another submission attempt.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        submitting = false;
    }

    /**
     * 提交结算
     */
    private void submitSettlement() {
        //获取优惠金额，无优惠取0
        double discount = StringUtils.parseDouble(binding.etDiscount.getText().toString().trim(), 0);

        //从结算金额编辑框获取实际结算金额,如果结算金额为空,则显示提示并返回不再继续执行
        Double money = StringUtils.parseDoubleObject(binding.etMoney.getText().toString(), null);
        // Checks run in this order: no debt, empty amount, zero amount. Each failure clears
        // submitting itself, because no presenter callback will follow. Example: a balance of -150
        // with the field empty shows 请填写结算金额, while a balance of 20 stops at the first check
        // whatever was typed.
        if (vip.getAccountBalance() >= 0) {
            showToastMessage2("暂无应收欠款！");
            submitting = false;
            return;
        } else if (money == null) {
            showToastMessage2("请填写结算金额");
            submitting = false;
            return;
        } else if (money == 0) {
            showToastMessage2("结算金额不能为0");
            submitting = false;
            return;
        }

        //创建记录
        Sale record = new Sale();

        //传递会员ID
        record.setVipId(vip.getId());

        //传递结算类型为会员结算
        record.setDocumentType(BillType.HYJS.name());

        //传递结算备注
        record.setDescription(this.remark);

        //传递自定义开单日期
        if (!TextUtils.isEmpty(selectedDate) && !selectedDate.equals(DateUtils.formatNow(ONLY_DAY))) {
            // Only a date other than today back-dates the record; with null, empty or today's
            // date, neither the created time nor bd is set.
            record.setCreatedTime(DateUtils.parse(selectedDate, ONLY_DAY));

            //设置结算记账日期为小于当前时间
            record.setBd(1);
        }

        //设置支付信息列表
        List<PaymentRecord> payList = new ArrayList<>();
        // The discount becomes its own YH payment line, placed before the real payment, and only
        // when it is non-zero. Example: discount 10 and money 90 give the lines [YH 10, payMode
        // 90].
        if (discount != 0){
            PaymentRecord orderPayEntity = new PaymentRecord();
            orderPayEntity.setPayMode(PayMode.YH.name());
            orderPayEntity.setMoney(discount);
            payList.add(orderPayEntity);
        }
        // One line for the chosen pay mode always carries the settlement amount.
        PaymentRecord orderPayEntity = new PaymentRecord();
        orderPayEntity.setPayMode(payMode);
        orderPayEntity.setMoney(money);
        payList.add(orderPayEntity);
        record.setPayList(payList);
        //设置状态
        record.setState(OrderState.NORMAL.code());

        //设置会员名称
        record.setVipName(vip.getVipName());

        //设置结算实收和优惠
        record.setReceivedMoney(money);
        // Received money excludes the discount; the two are recorded separately, as in the payment
        // lines.
        record.setPayDiscountMoney(discount);

        //设置支付方式
        record.setPayModes(payMode);

        // The outcome arrives through onSubmitSuccess, showAlert or onBizError.
        settlementPresenter.submitSale(record);
    }

    // 初始化日期显示
    private void initDateView() {
        //清除保存的日期参数
        SpUtils.remove("insertDate");
        SpUtils.remove("insertState");

        binding.tvDate.setText(DateUtils.formatNow(ONLY_DAY));
    }

    // 根据会员余额显示状态
    private void refreshPaymentState() {
        // Both fields are re-enabled first, so a lock left by showBalance or by an earlier no-debt
        // state is undone before the current balance decides again.
        binding.etMoney.setEnabled(true);
        binding.etDiscount.setEnabled(true);
        if (vip.getAccountBalance() >= 0) {
            binding.tvArrearsNum.setText("暂无应收欠款");
            binding.etMoney.setEnabled(false);
            binding.etDiscount.setEnabled(false);
            keyboardHelper.bindSpecialKeyListener();
        } else {
            // With debt, the owed amount is shown and also prefilled as the settlement amount, and
            // the keyboard is focused on the money field. Example: a balance of -120.5 puts its
            // absolute value in both places.
            binding.tvArrearsNum.setText(DecimalUtils.formatAbs(vip.getAccountBalance(), true));

            binding.etMoney.setText(DecimalUtils.formatAbs(vip.getAccountBalance(), true));
            keyboardHelper.attachEditTextAndFocus(binding.etMoney, true);
        }

        // Runs last, so a missing SALE_ML permission keeps the discount locked even when debt
        // exists.
        if(!PermissionUtils.hasPermission(false, Permission.SALE_ML)){
            binding.etDiscount.setEnabled(false);
        }
    }

    /**
     * Caps the settlement amount at receivable minus discount. Example: with receivable 100 and
     * discount 20, a typed 90 is replaced by 80. Replacing the text calls this watcher again, but
     * the new value equals the cap, so it stops there.
     */
    @OnTextChanged(value = R.id.et_settlement, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        //限制两位小数
        DecimalInputFilter.limitTwoDecimals(s);

        // The receivable is read back from the label text, with 0 as the fallback when the label
        // holds no number.
        double receivable = StringUtils.parseDouble(binding.tvArrearsNum.getText().toString(), 0.0);
        double num = StringUtils.parseDouble(s.toString(), 0.0);
        double discount = StringUtils.parseDouble(binding.etDiscount.getText().toString(), 0.0D);

        if (num > DecimalUtils.subtract2(receivable, discount)) { //结算金额不应大于应收减优惠
            s.replace(0, s.length(), DecimalUtils.subtractFixed2String(receivable, discount));
        }

    }

    /**
     * Caps the discount at the receivable, then recomputes the settlement amount from it. Example:
     * with receivable 100, a discount of 30 sets money to 70; a discount of 120 raises a toast, is
     * replaced by 100, and money becomes 0.
     */
    @OnTextChanged(value = R.id.et_clear_currency, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDiscountChanged(Editable s) {
        //限制两位小数
        DecimalInputFilter.limitTwoDecimals(s);

        double receivable = StringUtils.parseDouble(binding.tvArrearsNum.getText().toString(), 0.0);

        double discount = StringUtils.parseDouble(s.toString(), 0.0D);
        if (discount > receivable) { //优惠金额不应大于应收
            //显示提示信息
            showToastMessage2("优惠金额不能大于欠款");

            //替换文本内容为应收
            s.replace(0, s.length(), DecimalUtils.formatNumber(receivable));
            // Keeps the local value equal to the replaced text, so the money below is computed
            // from the capped discount.
            discount = receivable;
        }

        // Overwrites any typed settlement amount on each discount edit; this also runs the money
        // watcher, which caps the amount again.
        binding.etMoney.setText(DecimalUtils.subtractFixed2String(receivable, discount));
    }

    /**
     * The keyboard follows the focused field; losing focus changes nothing.
     */
    @OnFocusChange({R.id.et_settlement, R.id.et_clear_currency})
    public void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            keyboardHelper.attachEditText((EditText) view);
        }
    }

    @OnClick({R.id.rb_xjzf, R.id.rb_wxzf, R.id.rb_zfbzf, R.id.rb_yl})
    public void onRadioViewClicked(View view) {
        //点击过快不再继续执行
        if (FastClickAspect.getInstance().isFastClick(view)){
            // A fast tap is dropped entirely, leaving the pay mode and lastCheckedId as they were.
            return;
        }

        RadioButton radioButton = (RadioButton) view;

        // The radio's hint is sent as the pay mode, so each radio's hint must hold the same kind
        // of value as the PayMode default.
        payMode = radioButton.getHint().toString();
        binding.tvPayType.setText(radioButton.getText());

        // The QR code appears only on a repeated tap of the already selected radio, and only when
        // tenant info exists. rb_xjzf (现金) never has a code.
        if (tenantInfo != null  &&  lastCheckedId == view.getId()) {
            // Empty means no code; the default branch covers rb_xjzf and any other id.
            String payQrCode = "";
            switch (view.getId()) {
                case R.id.rb_wxzf:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                        payQrCode = tenantInfo.getPersonalWechatCodeLinkUrl();
                    }
                    break;
                case R.id.rb_zfbzf:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                        payQrCode = tenantInfo.getPersonalAlipayCodeLinkUrl();
                    }
                    break;
                case R.id.rb_yl:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                        payQrCode = tenantInfo.getPersonalYlkCodeLinkUrl();
                    }
                    break;
                default:
                    payQrCode = "";
                    break;
            }
            // The amount is checked only on this QR path, where it captions the dialog. A failed
            // check returns before lastCheckedId is set, but that field already equals this id.
            Double actualPayAmount = StringUtils.parseDoubleObject(binding.etMoney.getText().toString(), null);
            if (actualPayAmount == null) {
                showToastMessage2("请填写结算金额");
                return;
            } else if (actualPayAmount == 0) {
                showToastMessage2("结算金额不能为0");
                return;
            }
            // No dialog appears when the tenant has no link for this pay mode.
            if (!TextUtils.isEmpty(payQrCode)) {
                //显示对话框
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.customView(R.layout.dialog_layout_qr_image, false);
                MaterialDialog qrDialog = builder.build();
                // The dialog is shown only when its custom view exists, since the caption and the
                // image live inside it.
                if (qrDialog.getCustomView() != null) {
                    View dialogView = qrDialog.getCustomView();
                    TextView textView = dialogView.findViewById(R.id.text);
                    textView.setText(radioButton.getText() + "收款: "+ DecimalUtils.formatNumber(actualPayAmount));

                    ImageView imageView = dialogView.findViewById(R.id.img);
                    // The image gets a minimum height of half the screen.
                    imageView.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);

                    // ImageLoader fetches the QR image from the tenant's link.
                    ImageLoader.loadImage(this, payQrCode, imageView);

                    qrDialog.show();
                }
            }
        }
        // Recorded after handling, so the next tap on this same radio counts as a repeat.
        lastCheckedId = view.getId();
    }

    @OnClick({R.id.iv_back, R.id.tv_date, R.id.txt_remark})
    public void onViewClicked(View view) {
        //点击过快不再继续执行
        if (FastClickAspect.getInstance().isFastClick(view)){
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_date:  //日期选择
                //如果无补单权限则不再往下执行
                if (!PermissionUtils.hasPermission(Permission.BD)) {
                    return;
                }

                showDatePicker();
                break;
            case R.id.txt_remark: //备注
                //弹出对话框填写备注
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("填写备注");
                builder.positiveText("确定");
                builder.negativeText("取消");
                // Cancel discards the remark entirely, including one saved earlier.
                builder.onNegative((dialog, which) -> remark = null);
                // With alwaysCallInputCallback the input callback runs on every edit, so remark
                // tracks the text as it is typed, and closing the dialog any way other than Cancel
                // keeps it.
                builder.alwaysCallInputCallback();
                // Remark length is limited to 20 characters.
                builder.inputRange(0, 20);
                builder.input("备注", remark, (dialog, input) -> remark = input.toString());

                //在填写完成对话框关闭后，改变备注入口外观
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
                    Drawable source = getResources().getDrawable(R.drawable.ic_add);
                    Drawable d;
                    if (!TextUtils.isEmpty(remark)) {
                        binding.txtRemark.setTextColor(getResources().getColor(R.color.colorPrimary));
                        d = DrawableTinter.tintDrawable(source, getResources().getColor(R.color.colorPrimary));
                    } else {
                        binding.txtRemark.setTextColor(getResources().getColor(R.color.color_text));
                        d = DrawableTinter.tintDrawable(source, getResources().getColor(R.color.color_text));
                    }
                    binding.txtRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                });
                builder.build().show();
                break;
        }
    }

    //显示日期选择
    private void showDatePicker() {
        // The fragment and its listener are created once; later calls only push the current
        // selection and bound into it.
        if (dateDialog == null) {
            dateDialog = DateOnceDialogFragment.newInstance(selectedDate, clearDate);
            // Picking today falls back to the cached member's balance; any other day asks for the
            // balance at the end of that day and waits for showBalance.
            dateDialog.setOnDateSetListener((year, monthOfYear, dayOfMonth, time) -> {
                binding.tvDate.setText(time);

                //选择日期为当前日期
                if (time.equals(DateUtils.formatNow(ONLY_DAY))) {
                    binding.tvDate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    selectedDate = null;

                    //重新设置欠款金额
                    refreshPaymentState();
                } else {
                    //选择日期不是当前日期则改变文字颜色
                    binding.tvDate.setTextColor(getResources().getColor(R.color.color_price));

                    selectedDate = time;
                    //获取选择日期会员欠款
                    balancePresenter.loadVipBalance(vip.getId(), DateUtils.endTime(time + " 23:59:59", true));
                }
            });
        } else {
            dateDialog.setTimes(selectedDate, clearDate);
        }

        //显示日期选择
        DialogUtils.showDialog(this, dateDialog);
    }

    /**
     * Clears the amounts and re-enables both fields before deciding. Because an owed balance is
     * negative, balance < current balance means more was owed that day than now. Example: with a
     * current balance of -300, a date at -200 shows 200 to settle, while -400 or any value of 0 or
     * more shows 所选日期无需结算.
     */
    @Override
    public void showBalance(double balance) {
        //清除之前数据
        binding.tvArrearsNum.setText(null);
        binding.etDiscount.getText().clear();
        binding.etMoney.getText().clear();
        binding.etMoney.setEnabled(true);
        binding.etDiscount.setEnabled(true);

        if (balance >= 0 || balance < vip.getAccountBalance()) {
            //只有当指定日期时没有欠款时弹出提示
            binding.tvArrearsNum.setText("");
            binding.etMoney.setEnabled(false);
            binding.etDiscount.setEnabled(false);
            keyboardHelper.bindSpecialKeyListener();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            builder.title("系统提示");
            builder.content("所选日期无需结算");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                selectedDate = null;
                binding.tvDate.setText(DateUtils.formatNow(ONLY_DAY));
                binding.tvDate.setTextColor(getResources().getColor(R.color.colorPrimary));

                //重新设置欠款金额
                refreshPaymentState();
            });
            // The dialog is not cancelable, so the only way out is OK, which returns the screen to
            // today and the current balance.
            builder.cancelable(false);
            builder.build().show();
        } else {
            binding.tvDate.setText(selectedDate);

            // For an earlier date the settlement amount is locked to the balance owed then, and
            // only the discount stays editable; discount edits recompute the money through
            // afterDiscountChanged.
            binding.etMoney.setEnabled(false);
            keyboardHelper.attachEditTextAndFocus(binding.etDiscount, true);

            binding.tvArrearsNum.setText(DecimalUtils.formatAbs(balance, true));
            binding.etMoney.setText(DecimalUtils.formatAbs(balance, true));
        }
    }

    @Override
    public void showVip(Vip vip) {
        this.vip = vip;

        //重新设置欠款金额
        refreshPaymentState();

        //获取最后清账时间
        int l = StringUtils.parseInt(SystemParamDao.getInstance().getValue(ParamKey.JS_REJECT_TIME.code()), 100);
        // The cutoff is today minus JS_REJECT_TIME days, or 100 days when the setting does not
        // parse. Example: with 30, a last clear 10 days ago gives that date, while a clear 60 days
        // ago, or none at all, gives the cutoff.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -l);
        if (this.vip.getLastBalanceClearTime() == null) {
            clearDate = DateUtils.formatDate(calendar.getTime());
        } else if (this.vip.getLastBalanceClearTime().getTime() < calendar.getTimeInMillis()) {
            clearDate = DateUtils.formatDate(calendar.getTime());
        } else {
            clearDate = DateUtils.formatDate(this.vip.getLastBalanceClearTime());
        }
    }

    /**
     * Queues the statement print, then returns result 112 with the member id when skipMode is
     * INFO_TO_SETTLEMENT, and result 113 otherwise.
     */
    @Override
    public void onSubmitSuccess(Sale sale, String msg) {
        //调用打印
        PrinterFactory.create().queueSaleJsStatement(sale, msg, DocMode.NORMAL);

        showToastMessage2("客户结算成功！");

        //根据来源页面跳转
        if (skipMode == SettlementTarget.INFO_TO_SETTLEMENT.ordinal()) {
            ActivityNavigator.navigateResult(this, 112, new String[]{"ID"}, new Object[]{vip.getId()});
        } else {
            ActivityNavigator.navigateResult(this, 113);
        }
    }

    /**
     * Clears submitting before the base alert, so the user can retry after a failed submission.
     */
    @Override
    public void showAlert(String msg) {
        submitting = false;
        super.showAlert(msg);
    }

    /**
     * Same reset for business errors reported in the response.
     */
    @Override
    public void onBizError(ApiResponse response) {
        submitting = false;
        super.onBizError(response);
    }
}
