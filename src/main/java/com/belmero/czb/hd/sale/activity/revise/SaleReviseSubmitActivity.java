/*
 * Pays for and resubmits a revised sale document. It totals the payable amount, lets the cashier
 * take an amount off, lets them pick one or two payment boxes, and sends the rebuilt Sale through
 * SaleSubmitPresenter. The product list and the document arrive as sticky EventBus events during
 * register in initData, so products, saleDoc, vip and the SZ and basket totals are set before
 * payableTotal is computed. Later EVENT_HANDLE_SALE_SZ events replace payableTotal and both lists
 * and redraw the amount fields. The submitting flag is a lock: the keyboard's OK key takes it, and
 * each failure path releases it.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySaleSubmitBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.sale.presenter.SaleSubmitPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleReturnCallback;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleSzDialogFragment;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback for both presenters, so submit results come back through onSaleSubmitted,
 * showAlert and onBizError, and reloaded sales through showSale.
 */
public class SaleReviseSubmitActivity extends BaseActivity<ActivitySaleSubmitBinding> implements SaleReturnCallback, SaleDetailView {

    //商品列表
    private List<Product> products;

    //订单
    private Sale saleDoc;

    //会员
    private Vip vip;

    //允许筐
    private boolean allowBasket;

    //含有筐商品
    private boolean hasBasketProduct;

    /**
     * Read from the ALLOW_HYZC tenant config, where the default is "1". It shows or hides
     * layoutHyzc and is passed on to the SZ dialog.
     */
    private boolean allowHyzc;

    //含有拆箱销售商品
    private boolean hasUnpackSale;

    TextWatcher mlMoneyWatcher = new PrimaryAmountWatcher(this);
    TextWatcher payWatcher = new SecondaryAmountWatcher(this);

    /**
     * Sends the rebuilt Sale; success comes back in onSaleSubmitted.
     */
    private SaleSubmitPresenter submitPresenter;
    /**
     * Reloads the saved sale by id after a submit; the result arrives in showSale.
     */
    private SaleLoadPresenter reviseLoader;

    /**
     * Loaded at the end of initData; while it is null, onViewClicked skips the payment-code dialog
     * and only updates the selection.
     */
    private TenantInfo tenantInfo;

    //跳转目标页面
    private DetailTarget skipMode;

    //导购
    private Dg selectedDg;
    /**
     * Lock against double submission. The OK key and the over-limit prompt set it. A failed
     * validation, showAlert, onBizError and onLoadingCancelled clear it.
     */
    private boolean submitting = false;

    //备注
    private String description = "";

    //收款码弹框是否正在显示
    protected boolean dialogShowing = false;

    //应收总金额
    double payableTotal;

    //收支合计
    private double totalSzMoney;
    //货款
    private double totalMoney;
    //总筐金额
    private double totalBasketMoney;
    //退筐金额
    private double totalBasketAdjust;
    //总费用金额
    private double totalExtraMoney;
    //抹零金额
    private double mlMoney = 0;
    //抹零后金额
    private double discountAmount;
    //抹零方式
    private RoundType mlType;

    //收支列表
    private List<SaleSzItem> szList = new ArrayList<>();
    //筐列表
    private List<BasketItem> basketList = new ArrayList<>();

    //是否组合支付
    boolean combinedPay = false;

    /**
     * True when the amount left to pay after the amount off is exactly zero; only then does
     * validatePayInput accept a main payment of 0.
     */
    private boolean zeroRounding = false;
    //组合支付方式(最多2种支付方式)
    List<CheckBox> selectedBoxes = new ArrayList<>();

    //数字键盘
    private CustomKeyboard numberKeyboard;

    //支付方式SparseArray
    private SparseArray<CheckBox> payBoxes = new SparseArray<>(5);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_submit;
    }

    /**
     * Cancelling the loading dialog abandons the request, so the lock is released and OK can be
     * pressed again.
     */
    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        //请求已取消
        submitting = false;
    }

    /**
     * Wires views only. initData and every payment handler call numberKeyboard, which is created
     * here.
     */
    @Override
    protected void init() {

        // Clearing the dg field drops both the new pick and the document's dgId, so submitSaleDoc
        // then sends no dg id.
        binding.etDg.setOnClearBtnClickListener(v -> {
            selectedDg = null;
            saleDoc.setDgId(null);
        });

        // Boxes are keyed by PayMode ordinal, so selectPayBox and disableCreditPay can look them
        // up by type.
        payBoxes.put(PayMode.XJ.ordinal(), binding.cbXj);
        payBoxes.put(PayMode.WZF.ordinal(), binding.cbWzf);
        payBoxes.put(PayMode.ZFB.ordinal(), binding.cbZfb);
        payBoxes.put(PayMode.YLK.ordinal(), binding.cbYlk);
        payBoxes.put(PayMode.SZ.ordinal(), binding.cbSz);

        // The keyboard starts on the first amount field; the focus handlers below move it between
        // the three amount fields.
        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.etPayMoney1);

        // The lock is taken before validation, so a second tap while a request runs is ignored. It
        // is released at once when validation fails.
        numberKeyboard.setOnOkClick(() -> {
            //加锁
            if (submitting) {
                return;
            }
            submitting = true;

            //校验支付信息
            if (validatePayInput()) {
                submitSaleDoc();
            } else {
                submitting = false;
            }

        });

        // In single mode, or in combined mode with only one box chosen, focus only binds the
        // keyboard's special keys and does not attach the field for typing. With two combined
        // boxes the cashier splits the amount, so the field is attached and focused.
        binding.etPayMoney1.setOnFocusChangeListener((e, states) -> {
            if (states) {
                if (!combinedPay) {
                    numberKeyboard.bindSpecialKeyListener();
                } else {
                    if (selectedBoxes.size() == 1) {
                        numberKeyboard.bindSpecialKeyListener();
                    } else {
                        numberKeyboard.attachEditTextAndFocus(binding.etPayMoney1, true);
                    }
                }
            }
        });
        binding.etPayMoney1.addTextChangedListener(mlMoneyWatcher);

        // The second amount field is visible only in combined mode, so focusing it always attaches
        // it for typing.
        binding.etPayMoney2.setOnFocusChangeListener((e, states) -> {
            if (states) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
        });
        binding.etPayMoney2.addTextChangedListener(payWatcher);

        // Focusing the amount-off field routes keyboard input into it.
        binding.etMlMoney.setOnFocusChangeListener((e, states) -> {
            if (states) {
                numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
            }
        });

        // Click listeners rather than checked-change listeners, so onViewClicked runs only for
        // taps and sees each box after it has already toggled.
        binding.cbXj.setOnClickListener(this::onViewClicked);
        binding.cbWzf.setOnClickListener(this::onViewClicked);
        binding.cbYlk.setOnClickListener(this::onViewClicked);
        binding.cbSz.setOnClickListener(this::onViewClicked);
        binding.cbZfb.setOnClickListener(this::onViewClicked);
    }

    /**
     * Called before changing the pay mode or amounts, so none of the three fields keeps keyboard
     * focus through the change.
     */
    private void clearInputFocus() {
        binding.etMlMoney.clearFocus();
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
    }

    /**
     * 组合支付勾选状态
     */
    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean checked) {

        //第二支付方式清空
        binding.tvPayMode2.setText("选择支付方式");
        binding.tvPayMode2.setHint("");
        clearInputFocus();

        // Turning combined mode on keeps one already-checked box as the first method. The second
        // slot stays empty until another box is tapped. Both amount fields stay disabled until
        // updateSelectedBoxes holds two boxes.
        if (checked) {
            //开启组合支付
            binding.tvPayModeTitle.setText("组合支付");
            combinedPay = true;
            selectedBoxes.clear();
            // SparseArray iterates in ascending key order, so the checked box with the lowest
            // PayMode ordinal becomes the main method.
            for (int i = 0; i < payBoxes.size(); i++) {
                CheckBox cb = payBoxes.valueAt(i);
                if (cb.isChecked()) {
                    selectedBoxes.add(cb);
                    break;
                }
            }
            //选取当前已选中的一种
            binding.tvPayMode1.setText(selectedBoxes.get(0).getText());
            binding.tvPayMode1.setHint(selectedBoxes.get(0).getHint());
            // An empty first amount is shown as 0 rather than blank.
            binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
            numberKeyboard.bindSpecialKeyListener();
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
        } else {
            //关闭组合支付
            combinedPay = false;
            // Turning combined mode off restores single mode. The first chosen box stays checked,
            // every other box is unchecked, and the first amount goes back to the full
            // payableTotal.
            binding.etPayMoney2.setText("");
            //隐藏第一个支付模式
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            //选取当前已选中的一种
            for (int i = 0; i < payBoxes.size(); i++) {
                CheckBox cb = payBoxes.valueAt(i);
                // selectedBoxes is read here before it is cleared below, so it must still hold the
                // first method from combined mode.
                if (cb.getId() == selectedBoxes.get(0).getId()) {
                    cb.setChecked(true);
                    binding.tvPayModeTitle.setText(cb.getText());
                    binding.tvPayMode1.setText(cb.getText());
                    binding.tvPayMode1.setHint(cb.getHint());
                    binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
                } else {
                    cb.setChecked(false);
                }
            }
            //清空已选支付方式
            selectedBoxes.clear();
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }

    }

    // 快速重复点击由切面拦截
    @OnClick({R.id.back_btn, R.id.tv_discount, R.id.toggle_basket, R.id.tv_erase, R.id.btnExtraYGMoney, R.id.btnRemark, R.id.btnSubmit})
    public void onClicked(View view) {

        switch (view.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.toggle_basket: // tv_sz: the binding wires the clicks by number
            // Both ids open the SZ dialog with the current totals and lists; only the argument
            // that compares the id with tv_discount differs. The dialog's result returns as an
            // EVENT_HANDLE_SALE_SZ event.
            case R.id.tv_discount:
                //展示收支选择dialog
                DialogUtils.showDialog(this, SaleSzDialogFragment.newInstance(products, totalMoney, totalBasketMoney, totalExtraMoney,
                        szList, basketList, hasBasketProduct, allowBasket, allowHyzc,
                        view.getId() == R.id.tv_discount, true));
                break;
            case R.id.btnExtraYGMoney: // tv_remark
                showRemarkDialog();
                break;
            case R.id.btnSubmit: // dg
                // Documents holding unpack-sale products, or already tied to a dg order id, cannot
                // get a dg; a picked dg returns as an EVENT_SELECT_DG event.
                if (hasUnpackSale) {
                    showToastMessage("该单不适用添加导购!");
                    return;
                }
                //若已存在导购单id,则不可更改
                if (!TextUtils.isEmpty(saleDoc.getDgOrderId())) {
                    return;
                }
                DialogUtils.showDialog(this, DgSelectDialogFragment.newInstance());
                break;
            case R.id.btnRemark: // tv_ml
                // Needs SALE_ML. It starts a CUSTOM amount off equal to the whole goods money and
                // then shows the input panel. Example: with totalMoney 100 and a payable of 120,
                // 20 remains to pay.
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }
                clearInputFocus();
                mlType = RoundType.CUSTOM;
                refreshMlTypeText();
                mlMoney = totalMoney;
                binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));
                setDiscountVisible(true);
                break;
            case R.id.tv_erase:
                // Also gated by SALE_ML; the chosen rule is applied in the listener set in
                // showEraseDialog.
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }
                clearInputFocus();
                showEraseDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A config value of "1", which is also the default, enables baskets; any other value hides
        // the basket layout.
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1")
                .equals("1");
        binding.layoutBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);

        allowHyzc = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_HYZC.name(), "1")
                .equals("1");
        binding.layoutHyzc.setVisibility(allowHyzc ? View.VISIBLE : View.GONE);

        //消息总线事件订阅
        EventBus.getDefault().register(this);

        // The register call above delivers the sticky product list and document events at once, so
        // products, saleDoc, vip and the SZ and basket totals are already set here. Without
        // products the data-error dialog is shown and setup stops.
        if (products != null && !products.isEmpty()) {

            // Each of the two scans stops at its first match: one basket-enabled product sets
            // hasBasketProduct, and one unpack-sale product sets hasUnpackSale.
            for (Product product : products) {
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    hasBasketProduct = true;
                    break;
                }
            }
            for (Product product : products) {
                if (product.isUnpackSale()) {
                    hasUnpackSale = true;
                    break;
                }
            }

        } else {
            AppHelper.showDataErrorDialog(this);
            return;
        }

        submitPresenter = new SaleSubmitPresenter(this, this);
        reviseLoader = new SaleLoadPresenter(this, this);

        // The caller passes the target screen as a DetailTarget ordinal; DOC_TO_DETAIL is used
        // when it is missing.
        skipMode = DetailTarget.of(getIntent().getIntExtra("SKIP_MODE", DetailTarget.DOC_TO_DETAIL.ordinal()));

        //金额信息
        totalMoney = getIntent().getDoubleExtra("TOTAL_MONEY", 0);
        totalBasketMoney = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0);
        totalExtraMoney = getIntent().getDoubleExtra("TOTAL_EXTRA_MONEY", 0);
        // Payable is goods plus basket, extra, SZ and basket-adjust amounts; the last two come
        // from the document event. Example: 100 + 20 + 5 + 0 + (-35) = 90.
        payableTotal = DecimalUtils.sum(
                totalMoney,
                totalBasketMoney,
                totalExtraMoney,
                totalSzMoney,
                totalBasketAdjust
        );//合并的应收金额

        binding.tvPayableMoney.setText(DecimalUtils.formatNumber(payableTotal));

        //加载备注
        description = saleDoc.getDescription();
        // A document that already has a remark shows the remark label and icon in the accent
        // colour, matching what the remark dialog's dismiss handler does.
        if (!TextUtils.isEmpty(description)) {
            binding.tvRemark.setTextColor(getResources().getColor(R.color.colorAccent));

            Drawable endDrawable = DrawableTinter.tintDrawable(
                    getResources().getDrawable(R.drawable.vector_drawable_remark),
                    getResources().getColor(R.color.colorAccent)
            );
            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
        }

        //没有抹零权限时不开启输入
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            // Without SALE_ML nothing is taken off and the field is locked. A negative payable
            // also applies BML and disables every amount-off entry. Otherwise the tenant's ML_TYPE
            // config picks the rule, with BML as the default.
            applyMlType(RoundType.BML);
            binding.etMlMoney.setEnabled(false);
        } else if (payableTotal < 0) {
            //退单禁止抹零
            applyMlType(RoundType.BML);
            binding.btnMlAll.setEnabled(false);
            binding.tvErase.setEnabled(false);
            binding.etMlMoney.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        } else {
            //使用默认的舍入规则
            applyMlType(RoundType.valueOf(TenantConfigDao.getInstance()
                    .getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name())));
        }
        //语音播报金额
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(discountAmount) + "元");

        // 合计金额
        if (!hasBasketProduct && totalExtraMoney == 0 && szList.isEmpty() && basketList.isEmpty()) {
            // The goods-money line appears only when something besides goods feeds the payable,
            // and in that case tv_erase is disabled too.
            binding.tvGoodsMoney.setText("");
            binding.tvGoodsMoney.setVisibility(View.GONE);
        } else {
            //不能抹零
            binding.tvErase.setEnabled(false);
            binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalMoney));
            binding.tvGoodsMoney.setVisibility(View.VISIBLE);
        }

        //加入筐、费用和收支信息
        setDiscountTv();

        //加载支付方式
        handler.post(this::selectPayMode);

        // Needed by onViewClicked for the payment-code links.
        tenantInfo = TenantInfoDao.getInstance().findFirst();
    }

    @Override
    public void showAlert(String message) {
        // A network error ends the request, so the lock is released for a retry.
        showAlertDialog(message);
        //网络请求出错
        submitting = false;
    }

    @Override
    public void onSaleSubmitted(Sale sale, String reason) {
        // The reason is kept for the print job. Reloading the sale by id leads to showSale with
        // the saved document.
        reviseReason = reason;
        reviseLoader.loadSale(sale.getId());
    }

    private String reviseReason;

    @Override
    public void showSale(Sale sale) {
        //发布处理过的订单
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));
        // EVENT_HANDLE_DOC is broadcast before navigating, and the reloaded sale is then queued
        // for printing in REVISE mode with the reason kept by onSaleSubmitted.
        ActivityNavigator.start(this, skipMode.getClazz());

        PrinterFactory.create().queueSaleItem(sale, reviseReason, DocMode.REVISE);
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {

        // Every business error releases the lock first.
        submitting = false;

        //错误回调需要刷新状态
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // For the three sync errors the response may carry the document's new state in getOthers.
        // Without a state, the only way on is back to the net detail screen.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {

            Map<String, Object> others = apiResponse.getOthers();

            if (others == null
                    || others.isEmpty()
                    || others.get("state") == null) {
                showDialog("操作失败 请重新操作", false, dialog -> {
                    //发布处理过的订单
                    EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                    ActivityNavigator.start(this, SaleDocNetDetailActivity.class);
                });
                return;
            }

            // The state is written into saleDoc and broadcast before the message appears. On
            // dismiss, REJECTED goes to the skip target and MODIFIED to the net detail screen; any
            // other state leaves the user here.
            int state = (int) others.get("state");
            saleDoc.setState(state);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, saleDoc));
            showDialog(apiResponse.getMessage(), false, dialog -> {
                if (state == OrderState.REJECTED.code()) {

                    ActivityNavigator.start(this, skipMode.getClazz());
                } else if (state == OrderState.MODIFIED.code()) {

                    EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                    ActivityNavigator.start(this, SaleDocNetDetailActivity.class);
                }
            });
            return;
        }

        // Any other error code only shows its message.
        showAlertDialog(apiResponse.getMessage());
    }

    /**
     * 消息总线订阅
     *
     * @param products 商品列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(List<Product> products) {
        // Delivered as a sticky event during register in initData; it must arrive before initData
        // reads products.
        this.products = products;
        //用完就消费掉,防止多次调用
        EventBus.getDefault().removeStickyEvent(this);
    }

    /**
     * 抹零金额输入
     *
     * @param editable 可编辑文本框对象
     */
    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable editable) {

        //限制小数位数
        DecimalInputFilter.limitTwoDecimals(editable);
        // Non-numeric text counts as 0.
        double mainMoney = StringUtils.parseDouble(editable.toString(), 0);
        //指定最大值（退单时取反）
        double maxAmount = Math.min(this.totalMoney, this.payableTotal);
        if (maxAmount < 0) {
            maxAmount = Math.max(this.totalMoney, this.payableTotal);
        }
        if (mainMoney > maxAmount) {
            //防止超过整单金额
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(maxAmount));
            binding.etMlMoney.setSelection(editable.length());
            mainMoney = maxAmount;
        }
        //实收 = 应收 - 抹零
        binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(this.payableTotal, mainMoney));

        // A value different from mlMoney means the cashier typed it, so the panel closes and the
        // rule becomes CUSTOM. applyMlType stores mlMoney before writing the field, so its own
        // write matches here and the chosen rule is kept.
        if (this.mlMoney != mainMoney) {
            setDiscountVisible(false);
            if (this.mlType != RoundType.CUSTOM) {
                this.mlType = RoundType.CUSTOM;
                refreshMlTypeText();
            }
        }

        //重新计算抹零后金额
        this.mlMoney = mainMoney;
        // discountAmount is what remains to pay; when it is zero, validatePayInput accepts a main
        // payment of 0.
        this.discountAmount = DecimalUtils.subtract2(this.payableTotal, mainMoney);
        zeroRounding = this.discountAmount == 0;
    }

    /**
     * 支付方式点击
     */
    public void onViewClicked(View v) {
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();

        CheckBox btn = (CheckBox) v;
        try {
            // A CheckBox toggles before its click listener runs. So isChecked() here means the tap
            // just checked a new box, and no code dialog appears. Tapping the box that was already
            // checked unchecks it and goes on to the payment-code dialog. The finally block still
            // applies the selection on every return.
            if (tenantInfo == null || btn.isChecked()) {
                return;
            }
            // The amount shown belongs to the tapped box. That is the first field in single mode
            // or with one combined box, otherwise the field whose box hint matches. A box outside
            // the two chosen ones leaves it empty.
            String payMoneyStr = "";
            if (!combinedPay) {
                payMoneyStr = binding.etPayMoney1.getText().toString();
            } else {
                if (selectedBoxes.size() > 1) {
                    CheckBox cb = selectedBoxes.get(0);
                    //比较第一条
                    if (btn.getHint().equals(cb.getHint())) {
                        payMoneyStr = binding.etPayMoney1.getText().toString();
                    }
                    cb = selectedBoxes.get(1);
                    //比较第二条
                    if (btn.getHint().equals(cb.getHint())) {
                        payMoneyStr = binding.etPayMoney2.getText().toString();
                    }
                } else {
                    payMoneyStr = binding.etPayMoney1.getText().toString();
                }
            }
            // Empty or zero amounts stop here with a toast, before any link is looked up.
            Double payMoney = StringUtils.parseDoubleObject(payMoneyStr, null);
            if (payMoney == null) {
                showToastMessage("请填写" + btn.getText() + "金额");
                return;
            } else if (payMoney == 0) {
                showToastMessage("金额不能为0");
                return;
            }
            String payLinkUrl = "";
            // Three box ids map to the tenant's personal code links; any other box, or an empty
            // link, means no dialog.
            switch (v.getId()) {
                case R.id.check_box1:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                        payLinkUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                    }
                    break;
                case R.id.check_box4:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                        payLinkUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                    }
                    break;
                case R.id.check_box3:
                    if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                        payLinkUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                    }
                    break;
                default:
                    break;
            }

            // dialogShowing stops a second dialog from opening while one is showing, and the
            // dismiss listener clears it.
            if (!TextUtils.isEmpty(payLinkUrl) && !dialogShowing) {
                dialogShowing = true;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.customView(R.layout.dialog_pay_code_link, false);
                builder.dismissListener((DialogInterface.OnDismissListener) dialog -> dialogShowing = false);

                MaterialDialog payDialog = builder.build();
                if (payDialog.getCustomView() != null) {

                    View rootView = payDialog.getCustomView();
                    TextView dialogPayTxt = rootView.findViewById(R.id.text);
                    // 设置信息
                    dialogPayTxt.setText(btn.getText() + "收款: " + payMoneyStr);
                    // 获取ImageView 改变其宽高 防止高度过低
                    ImageView dialogPayIv = rootView.findViewById(R.id.img);
                    dialogPayIv.setMinimumHeight(ScreenUtils.getScreenHeight(this) / 2);
                    // 加载二维码图片
                    ImageLoader.loadImage(this, payLinkUrl, dialogPayIv);

                    payDialog.show();
                }
            }
        } finally {
            // Runs on every path out of the try, including the early returns, so the tapped box is
            // always applied. In combined mode the two-slot rules are used; otherwise it becomes
            // the only checked box.
            if (combinedPay) {
                updateSelectedBoxes(btn, v.getId());
            } else {
                selectPayById(v.getId());
            }
        }

    }


    /**
     * 设置自定义抹零输入显隐
     */
    private void setDiscountVisible(boolean visible) {
        if (visible) {
            binding.layoutMlPanel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMlPanel.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(EventMessage eventMessage) {
        BusEvent busEvent = eventMessage.eventCode;
        // The document event fills saleDoc, vip, the SZ total and list, and the basket adjust and
        // list. initData reads all of these, so this must be delivered during register.
        if (busEvent == BusEvent.EVENT_SALE_DOC_REVISE) {
            //取出订单信息
            saleDoc = (Sale) eventMessage.object;
            //导购
            if (TextUtils.isEmpty(saleDoc.getPhCode())) {
                boolean dgStatus = TenantConfigDao.getInstance()
                        .getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
                //需要动态调整导购布局是否隐藏
                binding.tvDgLabel.setVisibility(dgStatus? View.VISIBLE: TextUtils.isEmpty(saleDoc.getDgId())? View.GONE: View.VISIBLE);
                //导购编号姓名
                binding.etDg.setVisibility(dgStatus? View.VISIBLE: TextUtils.isEmpty(saleDoc.getDgId())? View.GONE: View.VISIBLE);
                binding.etDg.setText(StringUtils.nullToEmpty(saleDoc.getDgCode()) + " " + StringUtils.nullToEmpty(saleDoc.getDgName()));
                if (TextUtils.isEmpty(saleDoc.getDgOrderId())) {
                    if (TextUtils.isEmpty(saleDoc.getDgId())) {
                        //隐藏清空按钮
                        binding.etDg.setShowClear(false);
                    } else {
                        //展示清空按钮
                        binding.etDg.setShowClear(true);
                    }
                } else {
                    //已有导购单,不可更改,隐藏清空按钮
                    binding.tvDgLabel.setVisibility(View.GONE);
                    binding.etDg.setShowClear(false);
                }
            } else {
                //隐藏导购布局
                binding.tvDgLabel.setVisibility(View.GONE);
                binding.etDg.setVisibility(View.GONE);
            }

            // The vip is found by the document's vipId. For any vip code other than "0000", SZ and
            // YE payments on the original document are added back to the balance, so the limit
            // check in validatePayInput sees the balance without them. Example: a balance of -300
            // with an SZ payment of 100 becomes -200.
            vip = VipDao.create().findById(saleDoc.getVipId());
            if (!"0000".equals(vip.getVipCode())
                    && saleDoc.getPayList() != null) {
                //加回原单赊账和余额支付的金额
                for (PaymentRecord pr : saleDoc.getPayList()) {
                    PayMode payType = PayMode.valueOf(pr.getPayMode());
                    //赊账和余额
                    if (payType == PayMode.SZ || payType == PayMode.YE) {
                        vip.setAccountBalance(DecimalUtils.add2(vip.getAccountBalance(), pr.getMoney()));
                    }
                }
            }

            //收支合计
            totalSzMoney = 0;
            // totalSzMoney is reset before summing, but szList is appended to, not cleared.
            if (saleDoc.getSzList() != null && !saleDoc.getSzList().isEmpty()) {
                for (SaleSzItem szItem : saleDoc.getSzList()) {
                    totalSzMoney = DecimalUtils.add2(szItem.getSzMoney(), totalSzMoney);
                }
                //加入收支列表信息
                szList.addAll(saleDoc.getSzList());
            }

            //退筐合计
            totalBasketAdjust = 0;
            // Entries with a productId are removed from the document's own list. Each remaining
            // entry is made positive, and its money is subtracted from totalBasketAdjust. Example:
            // entries of 20 and 15 give -35. submitSaleDoc makes them negative again.
            if (saleDoc.getBasketItemList() != null && !saleDoc.getBasketItemList().isEmpty()) {
                for (Iterator<BasketItem> itemIterator = saleDoc.getBasketItemList().iterator(); itemIterator.hasNext(); ) {
                    BasketItem item = itemIterator.next();
                    if (item.getProductId() != null) {
                        itemIterator.remove();
                    } else {
                        //筐
                        item.setBasketCount(DecimalUtils.abs(item.getBasketCount()));
                        item.setBasketMoney(DecimalUtils.abs(item.getBasketMoney()));
                        totalBasketAdjust = DecimalUtils.subtract2(totalBasketAdjust, item.getBasketMoney());
                    }
                }
                //加入筐列表信息
                basketList.addAll(saleDoc.getBasketItemList());
            }

        } else if (busEvent == BusEvent.EVENT_HANDLE_SALE_SZ) {
            // objects holds, by index: 0 payable, 1 SZ total, 2 SZ list, 3 basket adjust, 4 basket
            // list; the casts below depend on this order.
            if (eventMessage.objects == null || eventMessage.objects.length == 0) {
                return;
            }
            clearInputFocus();
            payableTotal = (double) eventMessage.objects[0];
            binding.tvPayableMoney.setText(DecimalUtils.formatNumber(payableTotal));

            totalSzMoney = (double) eventMessage.objects[1];
            szList.clear();
            //收支列表
            szList.addAll((List<SaleSzItem>) eventMessage.objects[2]);
            //退筐合计
            totalBasketAdjust = (double) eventMessage.objects[3];
            basketList.clear();
            basketList.addAll((List<BasketItem>) eventMessage.objects[4]);
            //隐藏自定义抹零输入
            setDiscountVisible(false);

            // Every amount-off entry is re-enabled first, then disabled again when the new payable
            // is negative.
            binding.btnMlAll.setEnabled(true);
            binding.tvErase.setEnabled(true);
            binding.etMlMoney.setEnabled(true);
            if (payableTotal < 0) {
                //禁止抹零
                binding.btnMlAll.setEnabled(false);
                binding.tvErase.setEnabled(false);
                binding.etMlMoney.setEnabled(false);
                numberKeyboard.bindSpecialKeyListener();
            }

            // 合计金额
            if (!hasBasketProduct && totalExtraMoney == 0 && szList.isEmpty() && basketList.isEmpty()) {
                binding.tvGoodsMoney.setText("");
                binding.tvGoodsMoney.setVisibility(View.GONE);
            } else {
                //不能抹零
                binding.tvErase.setEnabled(false);
                binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(totalMoney));
                binding.tvGoodsMoney.setVisibility(View.VISIBLE);
            }

            //重新加入筐款信息和费用信息
            setDiscountTv();

            //抹零金额超出上限时重置
            if (mlMoney > Math.min(totalMoney, payableTotal)) {
                // An amount off above the smaller of goods money and the new payable resets to
                // BML. A non-CUSTOM rule is reapplied against the new payable, while a CUSTOM
                // mlMoney is kept as it is.
                applyMlType(RoundType.BML);
            } else if (mlType != RoundType.CUSTOM) {
                applyMlType(mlType);
            }

            //刷新金额
            binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));

            // With two combined boxes the keyboard returns to the second amount so the split can
            // be corrected against the new payable.
            if (combinedPay && selectedBoxes.size() > 1) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
        } else if (busEvent == BusEvent.EVENT_SELECT_DG) {
            //导购信息
            Dg dg = (Dg) eventMessage.object;
            // A null dg leaves the current choice. Otherwise submitSaleDoc uses it in place of the
            // document's dgId.
            if (dg == null) {
                return;
            }
            selectedDg = dg;
            binding.etDg.setText(dg.getDgCode() + " " + dg.getDgName());
            binding.etDg.setShowClear(true);
        }

    }

    /**
     * 根据id选择支付方式
     */
    private void selectPayById(int id) {
        // Checks only the box with this id and unchecks the rest; selectedBoxes is not changed
        // here. Single mode always pays the full payableTotal, so the amount field stays disabled.
        CheckBox cbPay = null;
        for (int i = 0; i < payBoxes.size(); i++) {
            CheckBox cb = payBoxes.valueAt(i);
            if (cb.getId() == id) {
                cb.setChecked(true);
                cbPay = cb;
            } else {
                //其余设为未选择状态
                cb.setChecked(false);
            }
        }
        //隐藏支付方式
        binding.layoutPay2.setVisibility(View.GONE);
        //应收金额
        if (cbPay != null) {
            binding.tvPayModeTitle.setText(cbPay.getText().toString());
            binding.tvPayMode1.setText(cbPay.getText().toString());
            binding.tvPayMode1.setHint(cbPay.getHint());
        }
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * 选择支付方式
     */
    private void selectPayBox(PayMode type) {
        //单选按钮的选择
        payBoxes.get(type.ordinal()).setChecked(true);
        // Used by the prompt in showCreditDialog. Unlike selectPayById, it also appends the box to
        // selectedBoxes.
        binding.tvPayModeTitle.setText(payBoxes.get(type.ordinal()).getText());
        binding.tvPayMode1.setText(payBoxes.get(type.ordinal()).getText());
        binding.tvPayMode1.setHint(payBoxes.get(type.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        selectedBoxes.add(payBoxes.get(type.ordinal()));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * 校验支付信息
     */
    private boolean validatePayInput() {
        // The first box's hint names its pay mode; getPayModeLabel turns that into the label used
        // in the toasts.
        String mainPayMode = AppHelper.getPayModeLabel(binding.tvPayMode1.getHint().toString());

        Double mainMoney = StringUtils.parseDoubleObject(binding.etPayMoney1.getText().toString(), null);
        if (mainMoney == null) {
            showToastMessage(mainPayMode + "金额不能为空");
            return false;
        }

        // A zero main amount passes only when zeroRounding says nothing remains to pay.
        if (mainMoney == 0 && !zeroRounding) {
            showToastMessage(mainPayMode + "金额不能为0");
            return false;
        }

        Double subMoney = StringUtils.parseDoubleObject(binding.etPayMoney2.getText().toString(), null);
        // Combined mode needs exactly two boxes and a non-empty, non-zero second amount.
        if (combinedPay) {
            if (selectedBoxes.size() != 2) {
                showToastMessage("请选择组合支付方式");
                return false;
            }
            String subPayMode = AppHelper.getPayModeLabel(binding.tvPayMode2.getHint().toString());
            if (subMoney == null) {
                showToastMessage(subPayMode + "金额不能为空");
                return false;
            }
            if (subMoney == 0) {
                showToastMessage(subPayMode + "金额不能为0");
                return false;
            }
        }

        //判断是否赊账
        int temp = -1;
        // temp records where the SZ box sits: 0 for the main method, 1 for the second, and -1 when
        // SZ is not chosen.
        if (!combinedPay) {
            if (PayMode.SZ.name().equals(binding.tvPayMode1.getHint().toString())) {
                temp = 0;
            }
        } else {
            for (int i = 0; i < selectedBoxes.size(); i++) {
                CheckBox cb = selectedBoxes.get(i);
                //赊账
                if (PayMode.SZ.name().equals(cb.getHint().toString())) {
                    temp = i;
                    break;
                }
            }
        }
        if (temp != -1) {
            //取赊账的值
            if (temp == 0) {
                // The amount checked is the one paid by SZ: the main amount at index 0, or the
                // second amount at index 1.
                subMoney = mainMoney;
            } else if (temp != 1) {
                subMoney = 0.0;
            }
            //赊账上限的判断
            if (NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0D) != 0) {
                if (DecimalUtils.add2(-vip.getAccountBalance(), subMoney) > vip.getMaxCredit()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("当前客户赊账已超过设置上限 是否继续？");
                    builder.positiveText("确定");
                    builder.onPositive((dialog, which) -> {
                        submitting = true;
                        submitSaleDoc();
                    });
                    builder.negativeText("取消");
                    builder.onNegative((dialog, which) -> submitting = false);
                    //不能返回取消
                    builder.cancelable(false);
                    builder.build().show();
                    // Returning false lets the OK handler release the submit lock. The prompt's
                    // confirm button takes the lock again and calls submitSaleDoc.
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 订单提交
     */
    private void submitSaleDoc() {

        // Builds one SaleDetailInfo per product, in list order.
        List<SaleDetailInfo> sdis = new ArrayList<>();

        for (Product product : products) {

            SaleDetailInfo sdi = new SaleDetailInfo();
            // An id containing "-" is cut at the first dash, so "P12-3" is sent as "P12".
            if (product.getId().contains("-")) {
                sdi.setProductId(product.getId().split("-")[0]);
            } else {
                sdi.setProductId(product.getId());
            }
            // Ordinary products carry weight, count, sale mode, basket and extra data. Unpack-sale
            // products carry only the unpack count, flag and mode. Both get price and total below.
            if (!product.isUnpackSale()) {
                //普通商品
                //区分商品计价方式
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    //重量商品
                    double sumWeight = 0;
                    //去皮
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)
                            || NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                        // When either peel flag is on, each enabled peel is copied, and the weight
                        // sent is subtractAll over the sale weight and both peel weights. With no
                        // peel, the sale weight is sent, or 0 when it is null.
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                            sdi.setPeelFlag(true);
                            sdi.setUnitPeelWeight(product.getUnitPeelWeight());
                            sdi.setPeelCount(product.getPeelCount());
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                            sdi.setPeelFlag2(true);
                            sdi.setPeelWeight2(product.getPeelWeight2());
                        }
                        sumWeight = DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2());

                    } else {
                        sumWeight = NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0D);
                    }
                    sdi.setProductWeight(sumWeight);
                }
                //包装重量
                sdi.setPackageWeight(product.getPackageWeight());
                //数量
                sdi.setProductCount(NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0D));
                //计价方式
                sdi.setSaleMode(product.getSaleMode());
                // 筐数、筐金额
                sdi.setBasketFlag(NullableValues.getBooleanOrDefault(product.getEnableBasket(), false));
                // Basket and extra details are copied only when the product's own flag is true.
                if (sdi.getBasketFlag()) {
                    sdi.setBasketTypeId(product.getBasketTypeId());
                    sdi.setBasketTypeName(product.getBasketTypeName());
                    sdi.setBasketCount(product.getBasketCount());
                    sdi.setUnitBasketPrice(product.getUnitBasketPrice());
                }
                //费用
                sdi.setExtraFlag(NullableValues.getBooleanOrDefault(product.getEnableExtra(), false));
                if (sdi.getExtraFlag()) {
                    sdi.setExtraCount(product.getExtraCount());
                    sdi.setExtraPrice(product.getExtraPrice());
                }
            } else {
                //拆箱销售
                sdi.setUnpackCount(NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0D));
                sdi.setUnpackFlag(true);
                sdi.setUnpackMode(product.getUnpackMode());
            }
            //单价
            sdi.setProductPrice(product.getTempSalePrice());
            //合计金额
            sdi.setSaleMoney(product.getTempTotalPrice());

            sdis.add(sdi);
        }

        Sale sale = new Sale();
        // Only the id is taken from saleDoc. The dg id sent is the newly picked one, else the
        // document's existing dgId, else none.
        sale.setId(saleDoc.getId());
        //抹零金额
        sale.setMlMoney(mlMoney);
        //导购id
        if (selectedDg != null) {
            sale.setDgId(selectedDg.getId());
        } else if (!TextUtils.isEmpty(saleDoc.getDgId())) {
            sale.setDgId(saleDoc.getDgId());
        }

        // The main payment is always included, even at 0. The second is added only in combined
        // mode with a non-zero amount.
        List<PaymentRecord> payments = new ArrayList<>();
        //主支付信息
        PaymentRecord payment = new PaymentRecord();
        payment.setPayMode(binding.tvPayMode1.getHint().toString());
        payment.setMoney(StringUtils.parseDouble(binding.etPayMoney1.getText().toString(), 0));
        payments.add(payment);

        if (combinedPay) {
            //组合支付
            double subMoney = StringUtils.parseDouble(binding.etPayMoney2.getText().toString(), 0);
            if (subMoney != 0) {
                PaymentRecord subPayment = new PaymentRecord();
                subPayment.setPayMode(binding.tvPayMode2.getHint().toString());
                subPayment.setMoney(subMoney);
                payments.add(subPayment);
            }
        }

        sale.setPayList(payments);
        //商品明细列表信息
        sale.setProductList(sdis);
        sale.setSzList(szList);

        // Basket entries were made positive for display; here both count and money become
        // negative. This changes the items in the shared basketList itself.
        for (BasketItem basketItem : basketList) {
            //筐负数
            basketItem.setBasketCount(-DecimalUtils.abs(basketItem.getBasketCount()));
            basketItem.setBasketMoney(-DecimalUtils.abs(basketItem.getBasketMoney()));
        }
        sale.setBasketItemList(basketList);

        //备注信息
        sale.setDescription(description);

        // The result comes back through onSaleSubmitted, showAlert or onBizError.
        submitPresenter.submitSale(sale);
    }

    /**
     * 加载支付方式:允许赊账时询问是否赊账
     */
    private void selectPayMode() {
        // The vip with code "0000" never gets the SZ choice. Other vips are asked only when
        // allowCredit is true and VIP_SQ is held; otherwise SZ is disabled and WZF is selected.
        if (!"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                showCreditDialog();
            } else {
                disableCreditPay();
            }
        } else {
            disableCreditPay();
        }
    }

    /**
     * 禁用赊账并选中WZF支付方式
     */
    private void disableCreditPay() {
        // SZ stays disabled for the rest of the screen's life, and WZF becomes the single method
        // with the full payable.
        payBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payBoxes.get(PayMode.WZF.ordinal()).setChecked(true);
        selectedBoxes.add(payBoxes.get(PayMode.WZF.ordinal()));
        binding.tvPayModeTitle.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setHint(payBoxes.get(PayMode.WZF.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    /**
     * 刷新抹零方式文本
     */
    private void refreshMlTypeText() {
        // The rule's label shows only for the rounding rules; BML and CUSTOM hide it.
        binding.tvMlType.setText(this.mlType.getDesc());
        RoundType type = this.mlType;
        if (type != RoundType.BML && type != RoundType.CUSTOM) {
            binding.tvMlType.setVisibility(View.VISIBLE);
        } else {
            binding.tvMlType.setVisibility(View.GONE);
        }
    }

    /**
     * 抹零方式选择dialog
     */
    private void showEraseDialog() {
        RoundType type = this.mlType;
        // A null rule opens the dialog on BML. The chosen rule is applied and the keyboard moves
        // to the amount-off field.
        EraseDialogFragment fragment = EraseDialogFragment.newInstance((type == null ? RoundType.BML : type).name());
        fragment.setListener((value, selectedType) -> {
            applyMlType(selectedType);
            numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
        });
        DialogUtils.showDialog(this, fragment);
    }

    /**
     * 备注dialog
     */
    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        // Cancel sets the remark to null. alwaysCallInputCallback updates description on each
        // edit, up to 20 characters, so dismissing without Cancel keeps the typed text.
        builder.onNegative((dialog, which) -> description = null);
        builder.alwaysCallInputCallback();
        builder.inputRange(0, 20);
        builder.input("备注", description, (dialog, input) -> description = input.toString());
        // On every dismiss, the label and icon turn the accent colour when a remark exists and
        // gray otherwise.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            Drawable drawable = getResources().getDrawable(R.drawable.vector_drawable_remark);
            Drawable endDrawable;
            //有备注时高亮
            if (!TextUtils.isEmpty(description)) {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.colorAccent));
                endDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorAccent));
            } else {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.text_gray));
                endDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.text_gray));
            }
            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null);
        });
        builder.build().show();
    }

    /**
     * 费用、筐和收支明细文本
     */
    private void setDiscountTv() {
        // Builds one line with parts separated by two spaces: the extra fee, the basket money per
        // basket type, each SZ item marked (支出), then each returned basket with its money negated.
        String text = "";
        if (totalExtraMoney != 0) {
            text = AppHelper.getExtraFee() + DecimalUtils.formatNumber(totalExtraMoney);
        }
        if (hasBasketProduct) {
            //按筐类型合计筐金额
            Map<Object, BasketItem> basketMap = new LinkedHashMap<>();
            for (Product product : products) {
                if (!product.isUnpackSale() && NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    BasketItem item = basketMap.get(product.getBasketTypeId());
                    if (item == null) {
                        item = new BasketItem();
                        item.setBasketTypeId(product.getBasketTypeId());
                        item.setBasketTypeName(product.getBasketTypeName());
                    }
                    item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), product.getBasketMoney()));
                    basketMap.put(product.getBasketTypeId(), item);
                }
            }
            for (BasketItem item : basketMap.values()) {
                if (text.length() != 0) {
                    text = text + "  ";
                }
                text = text + item.getBasketTypeName() + DecimalUtils.formatNumber(item.getBasketMoney());
            }
        }
        if (szList != null && !szList.isEmpty()) {
            for (SaleSzItem szItem : szList) {
                if (text.length() != 0) {
                    text = text + "  ";
                }
                text = text + szItem.getSzTypeName() + "(支出)" + DecimalUtils.formatNumber(szItem.getSzMoney());
            }
        }
        if (basketList != null && !basketList.isEmpty()) {
            for (BasketItem item : basketList) {
                if (text.length() != 0) {
                    text = text + "  ";
                }
                // basketList money is positive after the document event, so it is negated for
                // display: 35 shows as -35.
                text = text + item.getBasketTypeName()
                        + DecimalUtils.formatNumber(-item.getBasketMoney().doubleValue());
            }
        }
        binding.tvExtraDesc.setText(text.trim());
    }

    /**
     * 是否赊账dialog
     */
    private void showCreditDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        // The dialog cannot be cancelled, so one of the two buttons must pick SZ or WZF as the
        // method.
        builder.onPositive((materialDialog, which) -> selectPayBox(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((materialDialog, which) -> selectPayBox(PayMode.WZF));
        builder.cancelable(false);
        MaterialDialog creditDialog = builder.build();
        AppHelper.applyDialogButtonStyle(creditDialog);
        creditDialog.show();
    }

    /**
     * 按抹零方式计算抹零金额
     */
    private void applyMlType(RoundType type) {
        this.mlType = type;
        refreshMlTypeText();
        setDiscountVisible(false);
        // Each rule sets what remains to pay, and mlMoney is the difference. Example with a
        // payable of 123.45: MF keeps one decimal, 123.4, taking 0.05. MJF floors to 123, taking
        // 0.45. MYJF floors to tens, 120, taking 3.45. BML and CUSTOM take nothing.
        switch (type) {
            case MF:
                // Building from the string keeps the decimal digits exact. new BigDecimal(0.3)
                // would hold 0.2999… and truncate to 0.2, while "0.3" stays 0.3.
                discountAmount = new BigDecimal(String.valueOf(payableTotal)).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:
                discountAmount = Math.floor(payableTotal);
                break;
            case MYJF:
                discountAmount = Math.floor(payableTotal / 10.0) * 10.0;
                break;
            case BML:
            case CUSTOM:
                discountAmount = payableTotal;
                break;
            default:
                break;
        }
        mlMoney = DecimalUtils.subtract2(payableTotal, discountAmount);
        binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));
        // zeroRounding lets a fully taken-off amount pass validation with a payment of 0.
        zeroRounding = discountAmount == 0;
    }

    /**
     * 组合支付时更新已选支付方式(最多2种)
     */
    private void updateSelectedBoxes(CheckBox box, int id) {
        // A newly checked box fills slot 0, then slot 1. A third box replaces slot 1 and unchecks
        // the box it replaced, so at most two stay checked.
        if (box.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, box);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, box);
            } else if (selectedBoxes.size() == 2) {
                //替换第二种支付方式
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, box);
            }
        } else {
            //已选的不可取消
            for (int i = 0; i < selectedBoxes.size(); i++) {
                // Unchecking a box that is already in the list is undone, so a chosen method can
                // only be dropped by replacing it.
                if (selectedBoxes.get(i).getId() == id) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }
        binding.tvPayMode1.setText(selectedBoxes.get(0).getText());
        binding.tvPayMode1.setHint(selectedBoxes.get(0).getHint());
        binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
        // With two methods both amounts become editable and the keyboard starts on the second;
        // with one, the single field is locked again.
        if (selectedBoxes.size() > 1) {
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
            binding.tvPayMode2.setText(selectedBoxes.get(1).getText());
            binding.tvPayMode2.setHint(selectedBoxes.get(1).getHint());
            binding.etPayMoney2.setText(StringUtils.defaultIfEmpty(binding.etPayMoney2.getText().toString(), "0"));
            binding.etPayMoney1.setEnabled(true);
            binding.etPayMoney2.setEnabled(true);
            numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
        } else {
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            binding.etPayMoney1.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }
}
