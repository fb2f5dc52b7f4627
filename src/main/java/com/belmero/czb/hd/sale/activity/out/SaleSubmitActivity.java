/*
 * Runs the checkout step of a sale. Products arrive as a sticky EventBus list, and the totals, VIP
 * and mode come from the intent. SaleCheckoutPresenter loads the extra charge (sz) items, then the
 * screen works out the payable total and its rounding (ml) and lets the cashier pick one or two
 * pay modes with amounts. It then builds a Sale and submits it. On success SaleLoadPresenter
 * reloads the saved sale, which is queued for printing before the app navigates away.
 * payableTotal, mlMoney, payAmount, selectedBoxes and the submitting flag are shared by every
 * handler, and basketList is negated in place on submit and negated back on failure.
 */
package com.belmero.czb.hd.sale.activity.out;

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
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.RoundType;
import com.belmero.czb.hd.enums.SaleType;
import com.belmero.czb.hd.databinding.ActivitySaleSubmitBinding;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgSelectDialogFragment;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.presenter.SaleCheckoutPresenter;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.sale.fragment.EraseDialogFragment;
import com.belmero.czb.hd.sale.fragment.SaleSzDialogFragment;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.IdleTimer;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;
import com.belmero.czb.hd.vip.bean.Vip;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleSubmitActivity extends BaseActivity<ActivitySaleSubmitBinding> implements SaleView, SaleDetailView {

    /**
     * Built once in the static initializer; onClicked wraps every click in a join point made from
     * it, so FastClickAspect can filter repeated taps.
     */
    private static JoinPoint.StaticPart onClickedJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Stops a second QR dialog from stacking on top of an open one; the dialog's dismiss listener
     * clears it.
     */
    protected boolean                          qrDialogShowing = false;

    private Dg dg;

    /**
     * Current rounding rule. It becomes CUSTOM as soon as the cashier types an ml amount that
     * differs from the one a rule produced.
     */
    private RoundType roundType;
    /**
     * Goods amount from the intent; it also caps how much may be erased and is the amount the
     * full-erase button writes into ml.
     */
    private double totalMoney;
    private double totalBasketMoney;
    private double totalExtraMoney;
    /**
     * szMoney comes from the presenter's load; extraSzMoney only from the sz dialog's event, so it
     * is still 0 when onSzItemsLoaded first runs.
     */
    private double szMoney;
    private double extraSzMoney;
    private boolean hasBasketProduct;
    private boolean hasUnpackProduct;
    private String validatePrimePrice;
    private boolean allowBasket;
    private boolean allowHyzc;
    /**
     * Sum of goods, basket, extra fee, sz and extra sz money, e.g. 100 + 10 + 5 + 3 + 0 = 118.
     */
    double payableTotal;
    /**
     * Amount actually charged: payableTotal minus mlMoney, recomputed by applyRoundType and by the
     * ml field listener.
     */
    private double payAmount;
    private double mlMoney;
    private String remark;
    /**
     * Guards the keyboard OK key against double submission. It is set on OK and cleared on a
     * validation failure, business error, alert, loading cancel or a declined credit prompt.
     * onDestroy also reads it to choose between printing shop info and restarting the idle timer.
     */
    private boolean submitting = false;
    /**
     * While the credit-limit prompt is open, the OK handler leaves submitting true, so taps on OK
     * are ignored until the prompt is answered.
     */
    private boolean creditPromptShowing = false;
    boolean isCombinedPay = false;
    private Vip vip;
    private List<Product> products;
    private List<SaleSzItem> szList;
    private List<BasketItem> basketList;
    /**
     * True only when payAmount is exactly 0; it is the one case where validatePayment accepts 0 in
     * the first amount field.
     */
    private boolean zeroAllowed;
    private int skipMode;
    /**
     * Print id returned by the submit call, kept until showSale queues the printout.
     */
    private String printId;
    private SaleCheckoutPresenter presenter;
    private SaleLoadPresenter docPresenter;
    /**
     * Keyed by PayMode ordinal, so a pay method's box is found with payBoxes.get(type.ordinal()).
     */
    private SparseArray<CheckBox> payBoxes = new SparseArray<>(5);
    /**
     * Ordered pay-mode slots: index 0 pays into etPayMoney1 and index 1 into etPayMoney2.
     * updatePayBoxes never lets the list grow past two.
     */
    List<CheckBox> selectedBoxes = new ArrayList<>();
    private CustomKeyboard numberKeyboard;
    /**
     * Source of the per-tenant QR image URLs; when it is null, tapping a pay box never shows a QR
     * dialog.
     */
    private TenantInfo tenantInfo;

    public SaleSubmitActivity() {
        this.zeroAllowed = false;
        // Both lists start empty so updateDiscountText and the emptiness checks work before any sz
        // event arrives.
        this.szList = new ArrayList<>();
        this.basketList = new ArrayList<>();
        this.mlMoney = 0.00;
    }

    // 点击切面织入所需的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("SaleSubmitActivity.java", SaleSubmitActivity.class);
        onClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClicked", "com.belmero.czb.hd.sale.activity.out.SaleSubmitActivity",
                        "android.view.View", "view", "", "void"), 510);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_submit;
    }

    @Override
    protected void init() {
        // Idle timing is paused for the whole checkout; onDestroy restarts it only when the screen
        // closes during a submission.
        IdleTimer.stopIdleTimer();

        SunmiPrinterManager.getInstance().applySettings();

        // Each box is stored under its PayMode ordinal; selectUnpaidMode and selectPayMode look
        // boxes up that way. Iteration with valueAt follows ordinal order.
        payBoxes.put(PayMode.XJ.ordinal(), binding.cbXj);
        payBoxes.put(PayMode.WZF.ordinal(), binding.cbWzf);
        payBoxes.put(PayMode.ZFB.ordinal(), binding.cbZfb);
        payBoxes.put(PayMode.YLK.ordinal(), binding.cbYlk);
        payBoxes.put(PayMode.SZ.ordinal(), binding.cbSz);

        numberKeyboard = new CustomKeyboard(this, binding.keyboardView, NumberSize.NUMBER_LARGE);
        numberKeyboard.attachEditText(binding.etPayMoney1);

        // A second OK tap is ignored while submitting is true. When validation fails because the
        // credit prompt opened, submitting stays set until the prompt is answered.
        numberKeyboard.setOnOkClick(() -> {
            if (submitting) {
                return;
            }
            submitting = true;
            if (validatePayment()) {
                submitSale();
            } else if (!creditPromptShowing) {
                submitting = false;
            }
        });

        // In single pay, or combined pay with one mode chosen, the first field is read-only, so
        // the keyboard is bound to its special keys instead of editing the field.
        binding.etPayMoney1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!isCombinedPay) {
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
        // The watcher fields are initialised with the instance, before init() runs, so they are
        // non-null here.
        binding.etPayMoney1.addTextChangedListener(payTextWatcher);

        binding.etPayMoney2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }
        });
        binding.etPayMoney2.addTextChangedListener(combinedTextWatcher);

        binding.etMlMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
            }
        });

        // Clearing the guide field also drops the chosen guide, so submitSale sends no DgId.
        binding.etDg.setOnClearBtnClickListener(view -> this.dg = null);

        // The five pay boxes go through onViewClicked directly rather than through the fast-click
        // filtered onClicked.
        binding.cbXj.setOnClickListener(this::onViewClicked);
        binding.cbWzf.setOnClickListener(this::onViewClicked);
        binding.cbYlk.setOnClickListener(this::onViewClicked);
        binding.cbSz.setOnClickListener(this::onViewClicked);
        binding.cbZfb.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onLoadingCancelled() {
        super.onLoadingCancelled();
        // Cancelling the loading dialog re-opens the OK key for another attempt.
        submitting = false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each config flag counts as enabled when its key is missing, because the default is "1".
        allowBasket = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "1").equals("1");
        binding.layoutBasket.setVisibility(allowBasket ? View.VISIBLE : View.GONE);
        allowHyzc = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_HYZC.name(), "1").equals("1");
        binding.layoutHyzc.setVisibility(allowHyzc ? View.VISIBLE : View.GONE);

        boolean allowDg = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_DG.name(), "1").equals("1");
        binding.tvDgLabel.setVisibility(allowDg ? View.VISIBLE : View.GONE);
        binding.etDg.setVisibility(allowDg ? View.VISIBLE : View.GONE);

        // Registering delivers the sticky product list; with MAIN mode on the main thread the
        // subscriber runs during register, so products is set before the check below.
        EventBus.getDefault().register(this);

        if (products == null || products.isEmpty()) {
            // With no products nothing else is set up, including both presenters.
            AppHelper.showDataErrorDialog(this);
        } else {
            // Each scan stops at the first matching product; only the presence of a basket or
            // unpack product matters.
            for (Product product : products) {
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    hasBasketProduct = true;
                    break;
                }
            }

            for (Product product : products) {
                if (product.isUnpackSale()) {
                    hasUnpackProduct = true;
                    break;
                }
            }

            // skipMode defaults to the SALE ordinal; the money extras default to 0 when absent.
            this.skipMode           = getIntent().getIntExtra("SKIP_MODE", SaleType.SALE.ordinal());
            this.vip                = (Vip) this.getIntent().getSerializableExtra("VIP");
            this.validatePrimePrice = getIntent().getStringExtra("IS_VALIDATE_PRIME_PRICE");
            this.totalMoney         = getIntent().getDoubleExtra("TOTAL_MONEY", 0);
            this.totalBasketMoney   = getIntent().getDoubleExtra("TOTAL_BASKET_MONEY", 0);
            this.totalExtraMoney    = getIntent().getDoubleExtra("TOTAL_EXTRA_MONEY", 0);
            tenantInfo              = TenantInfoDao.getInstance().findFirst();

            presenter = new SaleCheckoutPresenter(this, this);
            docPresenter = new SaleLoadPresenter(this, this);
            // The loaded items come back through onSzItemsLoaded, which finishes the setup.
            presenter.loadSzTypes(allowHyzc);
        }
    }

    @Override
    public void onSzItemsLoaded(List<SaleSzItem> szItems, double szMoney) {
        this.szList.clear();
        this.szList.addAll(szItems);
        this.szMoney            = szMoney;
        // Example: goods 100, basket 10, extra 5, sz 3 and extraSz 0 give a payable total of 118.
        this.payableTotal       = DecimalUtils.sum(this.totalMoney, this.totalBasketMoney, this.totalExtraMoney, szMoney, this.extraSzMoney);

        binding.tvPayableMoney.setText(DecimalUtils.formatNumber(this.payableTotal));

        // 设置抹零方式
        if (!PermissionUtils.hasPermission(false, Permission.SALE_ML)) {
            // Without the ml permission no rounding is applied and the ml field is locked.
            applyRoundType(RoundType.BML);
            binding.etMlMoney.setEnabled(false);
        } else {
            // A negative payable total also forces no rounding and disables every erase control.
            if (payableTotal < 0) {
                applyRoundType(RoundType.BML);
                binding.tvErase.setEnabled(false);
                binding.btnMlAll.setEnabled(false);
                binding.etMlMoney.setEnabled(false);
                numberKeyboard.bindSpecialKeyListener();
            } else {
                // valueOf throws IllegalArgumentException if the stored config value is not a
                // RoundType name.
                RoundType roundType = RoundType.valueOf(
                        TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ML_TYPE.name(), RoundType.BML.name())
                );
                applyRoundType(roundType);
            }
        }
        // Speaks payAmount, which applyRoundType has just set, so the spoken figure already has
        // rounding taken off.
        TtsSpeaker.getInstance().speak("金额:" + DecimalUtils.formatPlain(payAmount) + "元");

        // Any basket, extra fee, sz item or returned basket disables the full-erase button and
        // shows the goods amount separately from the payable total.
        if (hasBasketProduct || totalExtraMoney != 0 || !szList.isEmpty() || !basketList.isEmpty()) {
            binding.btnMlAll.setEnabled(false);
            binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(this.totalMoney));
            binding.tvGoodsMoney.setVisibility(View.VISIBLE);
        } else {
            binding.tvGoodsMoney.setText("");
            binding.tvGoodsMoney.setVisibility(View.GONE);
        }
        updateDiscountText();

        // Posting to the root view runs the credit check after the current UI work, once the pay
        // boxes and payableTotal are ready.
        binding.getRoot().post(this::checkCreditPay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed without submitting prints shop info; one closed mid-submission restarts
        // the idle timer instead.
        if (!submitting) {
            SunmiPrinterManager.getInstance().printShopInfo();
        } else {
            IdleTimer.startIdleTimer();
        }
        EventBus.getDefault().unregister(this);
    }

    /** 抹零金额变化监听 */
    @OnTextChanged(value = R.id.etYGMoney, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onMlMoneyEtChanged(Editable editable) {
        // Trims the input to two decimals before it is parsed.
        DecimalInputFilter.limitTwoDecimals(editable);

        double mlInputNum = StringUtils.parseDouble(editable.toString(), 0);
        // Caps ml at the smaller of goods and payable. Example: goods 50 and payable 58 cap it at
        // 50. When that minimum is negative, e.g. payable -10, the larger value (50) is used.
        double maxMl      = Math.min(this.totalMoney, this.payableTotal);
        if (maxMl < 0) {
            maxMl = Math.max(this.totalMoney, this.payableTotal);
        }

        if (mlInputNum > maxMl) {
            // Replacing the text fires this listener again. The second pass sees exactly the cap,
            // so it does not loop.
            editable.replace(0, editable.length(), DecimalUtils.formatNumber(maxMl));
            binding.etMlMoney.setSelection(editable.length());

            mlInputNum = maxMl;
        }

        // 更新金额显示
        binding.etPayMoney1.setText(DecimalUtils.subtractFixed2String(this.payableTotal, mlInputNum));
        // 若抹零金额变化 重置成自定义抹零
        if (mlMoney != mlInputNum) {
            // Only a real change moves the mode to CUSTOM and hides the panel, so text set by
            // applyRoundType with the same value leaves the rule alone.
            setPanelVisible(false);
            if (this.roundType != RoundType.CUSTOM) {
                this.roundType = RoundType.CUSTOM;
                updateRoundDesc();
            }
        }
        mlMoney = mlInputNum;
        payAmount = DecimalUtils.subtract2(payableTotal, mlMoney);
        // Example: payable 20 and ml 20 give payAmount 0, so a zero first amount is then accepted.
        zeroAllowed = (payAmount == 0);

        updatePayDisplay();
    }

    // 点击先经切面过滤快速重复点击
    @OnClick({R.id.back_btn, R.id.tv_discount, R.id.toggle_basket, R.id.tv_erase,
            R.id.btnExtraYGMoney, R.id.btnRemark, R.id.btnSubmit})
    public void onClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickedJoinPoint, this, this, view);
        onClickedAround(this, view, joinPoint, FastClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Uses the first View among the join point's arguments as the clicked view when asking
     * isFastClick.
     */
    private static final void onClickedAround(SaleSubmitActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    /**
     * Static, so every field is reached through activity; the join point argument is not used.
     */
    private static final void onClickedBody(SaleSubmitActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.finish();
                break;

            case R.id.btnRemark:
                // The permission check returns early, leaving ml as it is.
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }
                activity.clearEditFocus();

                activity.roundType = RoundType.CUSTOM;
                activity.updateRoundDesc();
                // Sets ml to the whole goods amount, e.g. goods 80 gives ml 80. mlMoney is
                // assigned before the text so the value is already in place when the field
                // changes; the panel is shown last.
                activity.mlMoney = activity.totalMoney;
                // 抹零 设置成为货款金额
                activity.binding.etMlMoney.setText(DecimalUtils.formatNumber(activity.mlMoney));
                activity.setPanelVisible(true);
                break;

            case R.id.tv_erase:
                if (!PermissionUtils.hasPermission(Permission.SALE_ML)) {
                    return;
                }

                activity.clearEditFocus();
                // Focus is cleared first so the keyboard is not editing any field while the dialog
                // is open.
                activity.showEraseDialog();
                break;

            case R.id.toggle_basket:
            case R.id.tv_discount:
                // Both ids open the same dialog; the last-but-one flag is true only when opened
                // from tv_discount. Results come back as EVENT_HANDLE_SALE_SZ in onEventMessage.
                DialogUtils.showDialog(
                        activity,
                        SaleSzDialogFragment.newInstance(
                                activity.products,
                                activity.totalMoney,
                                activity.totalBasketMoney,
                                activity.totalExtraMoney,
                                activity.szList,
                                activity.basketList,
                                activity.hasBasketProduct,
                                activity.allowBasket,
                                activity.allowHyzc,
                                view.getId() == R.id.tv_discount,
                                false)
                );
                break;

            case R.id.btnExtraYGMoney:  // 备注
                activity.showRemarkDialog();
                break;

            case R.id.btnSubmit:
                // A sale with an unpack product never opens the guide picker.
                if (activity.hasUnpackProduct) {
                    activity.showToastMessage2("该单不适用添加导购!");
                    return;
                }
                // The chosen guide comes back as EVENT_SELECT_DG.
                DialogUtils.showDialog(activity, DgSelectDialogFragment.newInstance());
                break;

            default:
                break;
        }
    }

    private void clearEditFocus() {
        binding.etMlMoney.clearFocus();
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();
    }

    /**
     * vip must be non-null here. A VIP whose code is "0000" never gets the credit prompt.
     * Otherwise the prompt needs both the VIP's credit flag and the VIP_SQ permission; in every
     * other case the default mode is chosen without asking.
     */
    private void checkCreditPay() {
        if (!"0000".equals(vip.getVipCode())) {
            if (vip.getAllowCredit() && PermissionUtils.hasPermission(false, Permission.VIP_SQ)) {
                showCreditDialog();
            } else {
                selectUnpaidMode();
            }
        } else {
            selectUnpaidMode();
        }
    }

    /**
     * Builds the summary under the payable amount, joined by two spaces. The order is: the extra
     * fee, basket money grouped by basket type, each sz item marked as an expense, then returned
     * baskets.
     */
    private void updateDiscountText() {
        String text = "";

        if (this.totalExtraMoney != 0) {
            text = AppHelper.getExtraFee() + DecimalUtils.formatNumber(totalExtraMoney);
        }

        if (hasBasketProduct) {
            // LinkedHashMap keeps basket types in first-seen order. Example: products of type A
            // with 3 and 2 basket money give one entry, A with 5.
            Map<String, BasketItem> map = new LinkedHashMap<>();
            for (Product product : this.products) {
                // Unpack products carry no basket money into the summary, matching submitSale,
                // which sets no basket fields for them.
                if (product.isUnpackSale()) {
                    continue;
                }

                if (!NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    continue;
                }
                BasketItem item = map.get(product.getBasketTypeId());
                if (item == null) {
                    item = new BasketItem();
                    item.setBasketTypeId(product.getBasketTypeId());
                    item.setBasketTypeName(product.getBasketTypeName());
                }
                item.setBasketMoney(DecimalUtils.add2(item.getBasketMoney(), product.getBasketMoney()));
                map.put(product.getBasketTypeId(), item);
            }

            Collection<BasketItem> values = map.values();
            for (BasketItem item : values) {
                if (text.length() != 0) {
                    text += "  ";
                }
                text += item.getBasketTypeName() + DecimalUtils.formatNumber(item.getBasketMoney());
            }
        }

        if (szList != null && !szList.isEmpty()) {
            for (SaleSzItem szItem : szList) {
                if (text.length() != 0) {
                    text += "  ";
                }
                text += szItem.getSzTypeName() + "(支出)" + DecimalUtils.formatNumber(szItem.getSzMoney());
            }
        }

        if (basketList != null && !basketList.isEmpty()) {
            for (BasketItem item : basketList) {
                if (text.length() != 0) {
                    text += "  ";
                }
                // Returned baskets are stored positive here and shown negated. submitSale negates
                // them in place only when sending.
                text += item.getBasketTypeName() + DecimalUtils.formatNumber(-item.getBasketMoney());
            }
        }

        // trim removes a leading separator that can arise when the first label is empty.
        binding.tvExtraDesc.setText(text.trim());
    }

    private void showEraseDialog() {
        EraseDialogFragment fragment =
                EraseDialogFragment.newInstance(roundType == null ? RoundType.BML.name() : roundType.name());
        fragment.setListener((requestKey, result) -> {
            // The chosen rule is applied at once, and the keyboard then moves to the ml field so
            // the amount can still be adjusted by hand.
            applyRoundType(result);
            numberKeyboard.attachEditTextAndFocus(binding.etMlMoney, true);
        });
        DialogUtils.showDialog(this, fragment);
    }

    private void showRemarkDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("填写备注");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> remark = null);

        // With alwaysCallInputCallback, remark follows every keystroke, not only the positive
        // button. Cancel then sets it back to null.
        builder.alwaysCallInputCallback();
        // The remark is limited to 0 to 20 characters.
        builder.inputRange(0, 20);
        builder.input("备注", remark, (dialog, input) -> {
            remark = input.toString();
        });

        // On any dismiss the label and arrow are tinted primary when a remark is set, gray when it
        // is empty or null.
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> {
            final Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right);
            Drawable rightDrawable;
            if (!TextUtils.isEmpty(remark)) {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.base_primary_color));
                rightDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.base_primary_color));
            } else {
                binding.tvRemark.setTextColor(getResources().getColor(R.color.base_gray_color));
                rightDrawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.base_gray_color));
            }

            binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        });

        builder.build().show();
    }

    private void showCreditDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("系统提示");
        builder.content("是否赊账？");
        builder.positiveText("赊账");
        builder.onPositive((dialog, which) -> selectPayMode(PayMode.SZ));
        builder.negativeText("否");
        builder.onNegative((dialog, which) -> selectPayMode(PayMode.WZF));
        // Not cancelable, so one button must be chosen: credit selects SZ, the other selects WZF.
        builder.cancelable(false);

        MaterialDialog materialDialog = builder.build();
        AppHelper.applyDialogButtonStyle(materialDialog);
        materialDialog.show();
    }

    @Override
    public void onBizError(ApiResponse apiResponse) {
        // submitSale negated the basket items before sending; this flips them back so a retry
        // sends the same signs again.
        if (submitting) {
            for (BasketItem basketItem : basketList) {
                basketItem.setBasketCount(-basketItem.getBasketCount());
                basketItem.setBasketMoney(-basketItem.getBasketMoney());
            }
        }
        submitting = false;
        ErrorCode errorCode = ErrorCode.of(apiResponse.getCode());
        // Sync errors block with a non-cancelable dialog that clears the products and returns to
        // the main screen. The message depends on whether validatePrimePrice was passed in.
        if (errorCode == ErrorCode.SYNC_OUT_ERROR
                || errorCode == ErrorCode.SYNC_OUT_STATE_ERROR
                || errorCode == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("系统提示");
            builder.content(TextUtils.isEmpty(validatePrimePrice) ? "操作失败 请重新操作" : "单据异常 请作废单据后重新操作");
            builder.positiveText("确定");
            builder.onPositive((dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                ActivityNavigator.start(this, MainActivity.class);
            });

            builder.cancelable(false);

            MaterialDialog materialDialog = builder.build();
            materialDialog.show();
        } else {
            showAlertDialog(apiResponse.getMessage());
        }
    }

    @Override
    public void onSaleSubmitted(Sale sale, String printId) {
        // The id is kept until showSale, which runs after docPresenter has reloaded the saved
        // sale.
        this.printId = printId;
        docPresenter.loadSale(sale.getId());
    }

    @Override
    public void showSale(Sale sale) {
        // Clears the product list elsewhere before leaving, so the next sale starts empty.
        EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
        // 收银补单不能返回主页面
        if (SpUtils.getBoolean("insertState", false)) {
            ActivityNavigator.start(this, SaleBdActivity.class);
        } else {
            ActivityNavigator.start(this, MainActivity.class);
        }

        if (skipMode == SaleType.SALE_AGAIN.ordinal()) {
            // A repeated sale also asks the document list to refresh.
            EventBus.getDefault().post(BusEvent.EVENT_REFRESH_SALE_DOC);
        }
        // 开启打印
        PrinterFactory.create().queueSaleItem(sale, printId, DocMode.NORMAL);
    }

    /**
     * Keeps at most two ordered slots. Example: XJ chosen, then WZF ticked gives [XJ, WZF];
     * ticking ZFB unticks WZF and gives [XJ, ZFB]. Unticking a box that is in the list ticks it
     * again, so a click cannot empty a slot.
     */
    private void updatePayBoxes(CheckBox checkBox, int vId) {
        if (checkBox.isChecked()) {
            if (selectedBoxes.size() == 0) {
                selectedBoxes.add(0, checkBox);
            } else if (selectedBoxes.size() == 1) {
                selectedBoxes.add(1, checkBox);
            } else if (selectedBoxes.size() == 2) {
                selectedBoxes.get(1).setChecked(false);
                selectedBoxes.set(1, checkBox);
            }
        } else {
            for(int i = 0; i < selectedBoxes.size(); ++i) {
                if (selectedBoxes.get(i).getId() == vId) {
                    selectedBoxes.get(i).setChecked(true);
                }
            }
        }

        // Assumes slot 0 exists, which holds after any of the branches above.
        binding.tvPayMode1.setText(selectedBoxes.get(0).getText());
        binding.tvPayMode1.setHint(selectedBoxes.get(0).getHint());
        // An empty field is shown as 0 so later parsing finds a number.
        binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
        // 组合支付
        if (selectedBoxes.size() > 1) {
            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);

            binding.tvPayMode2.setText(selectedBoxes.get(1).getText());
            binding.tvPayMode2.setHint(selectedBoxes.get(1).getHint());

            binding.etPayMoney2.setText(StringUtils.defaultIfEmpty(binding.etPayMoney2.getText().toString(), "0"));
            // 组合支付字段启用
            binding.etPayMoney1.setEnabled(true);
            binding.etPayMoney2.setEnabled(true);

            // With two modes chosen, the keyboard moves to the second amount.
            numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
        } else {
            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            binding.etPayMoney1.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
    }

    @OnCheckedChanged(R.id.cb_combine_pay)
    public void onCheckChanged(boolean isChecked) {
        binding.tvPayMode2.setText("选择支付方式"); // 重置支付方式
        binding.tvPayMode2.setHint("");
        clearEditFocus();
        if (isChecked) {
            binding.tvPayModeTitle.setText("组合支付");

            isCombinedPay = true;
            selectedBoxes.clear();
            // 组合支付选出已选中的支付方式
            for (int i = 0; i < payBoxes.size(); ++i) {
                CheckBox checkBox = payBoxes.valueAt(i);
                if (checkBox.isChecked()) {
                    selectedBoxes.add(checkBox);
                    break;
                }
            }
            binding.tvPayMode1.setText(selectedBoxes.get(0).getText());
            binding.tvPayMode1.setHint(selectedBoxes.get(0).getHint());
            binding.etPayMoney1.setText(StringUtils.defaultIfEmpty(binding.etPayMoney1.getText().toString(), "0"));
            numberKeyboard.bindSpecialKeyListener();
            // 组合支付字段未选择前不启用
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);

            binding.tvPayMode1.setVisibility(View.VISIBLE);
            binding.layoutPay2.setVisibility(View.VISIBLE);
        } else {
            isCombinedPay = false;
            binding.etPayMoney2.setText("");

            binding.tvPayMode1.setVisibility(View.GONE);
            binding.layoutPay2.setVisibility(View.GONE);
            for (int i = 0; i < payBoxes.size(); ++i) {
                CheckBox checkBox = payBoxes.valueAt(i);
                // Relies on selectedBoxes still holding slot 0 from combined mode; it is cleared
                // only after this loop.
                if (checkBox.getId() == selectedBoxes.get(0).getId()) {
                    checkBox.setChecked(true);
                    binding.tvPayModeTitle.setText(checkBox.getText());
                    binding.tvPayMode1.setText(checkBox.getText());
                    binding.tvPayMode1.setHint(checkBox.getHint());
                    binding.etPayMoney1.setText(DecimalUtils.formatNumber(this.payableTotal));
                } else {
                    checkBox.setChecked(false);
                }
            }
            selectedBoxes.clear();
            binding.etPayMoney1.setEnabled(false);
            binding.etPayMoney2.setEnabled(false);
            numberKeyboard.bindSpecialKeyListener();
        }
        updatePayDisplay();
    }

    /**
     * Turns each product into a detail row, then adds the guide, ml, pay records, sz and basket
     * lists, and hands the Sale to the presenter. The reply arrives in onSaleSubmitted, onBizError
     * or showAlert.
     */
    private void submitSale() {
        List<SaleDetailInfo> saleDetailInfos = new ArrayList<>();
        for (Product product : products) {
            SaleDetailInfo saleDetailInfo = new SaleDetailInfo();
            // Only the part before the first dash is sent, e.g. "123-2" becomes "123".
            if (product.getId().contains("-")) {
                saleDetailInfo.setProductId(product.getId().split("-")[0]);
            } else {
                saleDetailInfo.setProductId(product.getId());
            }
            // Unpack rows carry only count, flag, mode, price and money; weight, basket and extra
            // fields are left unset.
            if (product.isUnpackSale()) {
                saleDetailInfo.setUnpackCount(
                        NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0.0)
                );
                saleDetailInfo.setUnpackFlag(true);
                saleDetailInfo.setUnpackMode(product.getUnpackMode());
            } else {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    double productWeight;
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)
                            || NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)
                    ) {
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                            saleDetailInfo.setPeelFlag(true);
                            saleDetailInfo.setUnitPeelWeight(product.getUnitPeelWeight());
                            saleDetailInfo.setPeelCount(product.getPeelCount());
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                            saleDetailInfo.setPeelFlag2(true);
                            saleDetailInfo.setPeelWeight2(product.getPeelWeight2());
                        }
                        // Net weight is the sale weight minus both peel weights whenever either
                        // peel is enabled, e.g. 10 - 0.5 - 0.2 = 9.3.
                        productWeight = DecimalUtils.subtractAll(
                                product.getTempSaleWeight(),
                                product.getPeelWeight(),
                                product.getPeelWeight2()
                        );
                    } else {
                        productWeight = NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0.0);
                    }
                    saleDetailInfo.setProductWeight(productWeight);
                }

                saleDetailInfo.setPackageWeight(product.getPackageWeight());
                saleDetailInfo.setProductCount(NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0.0));
                saleDetailInfo.setSaleMode(product.getSaleMode());

                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    saleDetailInfo.setBasketFlag(true);
                    saleDetailInfo.setBasketTypeId(product.getBasketTypeId());
                    saleDetailInfo.setBasketTypeName(product.getBasketTypeName());
                    saleDetailInfo.setBasketCount(product.getBasketCount());
                    saleDetailInfo.setUnitBasketPrice(product.getUnitBasketPrice());
                }

                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    saleDetailInfo.setExtraFlag(true);
                    saleDetailInfo.setExtraCount(product.getExtraCount());
                    saleDetailInfo.setExtraPrice(product.getExtraPrice());
                }
            }
            saleDetailInfo.setProductPrice(product.getTempSalePrice());
            saleDetailInfo.setSaleMoney(product.getTempTotalPrice());
            saleDetailInfos.add(saleDetailInfo);
        }
        Sale sale = new Sale();
        sale.setDocumentType(BillType.XS.name());
        sale.setVipId(vip.getId());
        if (dg != null) {
            sale.setDgId(dg.getId());
        }

        sale.setMlMoney(mlMoney);

        List<PaymentRecord> payList = new ArrayList<>();
        PaymentRecord paymentRecord = new PaymentRecord();
        // The hint holds the pay mode's code; validatePayment compares the same hint with PayMode
        // names.
        paymentRecord.setPayMode(binding.tvPayMode1.getHint().toString());
        paymentRecord.setMoney(StringUtils.parseDouble(binding.etPayMoney1.getText().toString(), 0));
        payList.add(paymentRecord);

        if (isCombinedPay) {
            double combinedMoney = StringUtils.parseDouble(binding.etPayMoney2.getText().toString(), 0.0);
            // In combined pay a zero second amount adds no second record, so only the first mode
            // is sent.
            if (combinedMoney != 0) {
                PaymentRecord paymentRecord1 = new PaymentRecord();
                paymentRecord1.setPayMode(binding.tvPayMode2.getHint().toString());
                paymentRecord1.setMoney(combinedMoney);
                payList.add(paymentRecord1);
            }
        }

        sale.setPayList(payList);
        sale.setProductList(saleDetailInfos);
        sale.setSzList(szList);
        // 变为负数
        for (BasketItem basketItem : basketList) {
            basketItem.setBasketCount(-basketItem.getBasketCount());
            basketItem.setBasketMoney(-basketItem.getBasketMoney());
        }
        sale.setBasketItemList(basketList);

        sale.setDescription(remark);
        sale.setState(OrderState.NORMAL.code());

        // validatePrimePrice is passed straight on and may be null.
        presenter.submitSale(sale, validatePrimePrice);
    }

    /**
     * 验证支付金额有效性
     */
    private boolean validatePayment() {
        String payMode = AppHelper.getPayModeLabel(binding.tvPayMode1.getHint().toString());
        // Parsing to a nullable Double separates an empty field from a zero one.
        Double payableMoney1 = StringUtils.parseDoubleObject(binding.etPayMoney1.getText().toString(), null);
        if (payableMoney1 == null) {
            showToastMessage2(payMode + "金额不能为空");
            return false;
        } else if (payableMoney1 == 0 && !zeroAllowed) {
            showToastMessage2(payMode + "金额不能为0");
            return false;
        }
        Double payableMoney2 = StringUtils.parseDoubleObject(binding.etPayMoney2.getText().toString(), null);
        if (isCombinedPay) {
            // Combined pay needs both slots filled before any amount is checked.
            if (selectedBoxes.size() != 2) {
                showToastMessage2("请选择组合支付方式");
                return false;
            }

            String payMode1 = AppHelper.getPayModeLabel(binding.tvPayMode2.getHint().toString());
            if (payableMoney2 == null) {
                showToastMessage2(payMode1 + "金额不能为空");
                return false;
            } else if (payableMoney2 == 0) {
                showToastMessage2(payMode1 + "金额不能为0");
                return false;
            }
        }
        int paysIndex = -1;
        for(int i = 0; i < selectedBoxes.size(); ++i) {
            CheckBox box = selectedBoxes.get(i);
            String modName = box.getHint().toString();
            // Finds which slot, if any, pays on credit by matching the box hint with the SZ name.
            if (PayMode.SZ.name().equals(modName)) {
                paysIndex = i;
                break;
            }
        }

        if (paysIndex != -1) {
            Double creditMoney = 0.0;
            if (paysIndex == 0) {
                creditMoney  = payableMoney1;
            } else if (paysIndex == 1) {
                creditMoney = payableMoney2;
            }

            // A max credit of 0 or null means no limit is checked.
            if (NullableValues.getDoubleOrDefault(vip.getMaxCredit(), 0.0) != 0.0) {
                Double balance = vip.getAccountBalance();
                // Debt after this sale is the negated balance plus the credit. Example: balance
                // -300, credit 250 and a limit of 500 give 550, which is over the limit, so the
                // prompt opens.
                if (DecimalUtils.add2(-balance, creditMoney) > vip.getMaxCredit()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title("系统提示");
                    builder.content("当前客户赊账已超过设置上限 是否继续？");
                    builder.positiveText("确定");
                    // Confirming submits directly and leaves submitting true through the
                    // submission.
                    builder.onPositive((dialog, which) -> {
                        creditPromptShowing = false;
                        // 提交
                        submitSale();
                    });
                    builder.negativeText("取消");
                    builder.onNegative((dialog, which) -> {
                        creditPromptShowing = false;
                        submitting = false;
                    });
                    builder.cancelable(false);

                    MaterialDialog materialDialog = builder.build();
                    creditPromptShowing = true;
                    materialDialog.show();
                    // Returning false keeps the OK handler from submitting now; the dialog's
                    // buttons decide what happens next.
                    return false;
                }
            }
        }
        return true;
    }

    TextWatcher payTextWatcher = new SubmitAmountWatcher(this);

    TextWatcher combinedTextWatcher = new SubmitPayWatcher(this);

    /**
     * Sends the mode labels, joined by "+" in combined pay, and the rounded payAmount to the
     * printer manager's printText. It is called after every change to mode or amount.
     */
    private void updatePayDisplay() {
        StringBuilder text = new StringBuilder();

        if (this.isCombinedPay) {
            for(int i = 0; i < selectedBoxes.size(); ++i) {
                text.append(selectedBoxes.get(i).getText());
                if (i != selectedBoxes.size() - 1) {
                    text.append("+");
                }
            }
        } else {
            text.append(this.binding.tvPayMode1.getText());
        }
        SunmiPrinterManager.getInstance().printText(text.toString(), DecimalUtils.formatNumber(payAmount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        BusEvent busEvent = eventMessage.eventCode;
        // The sz dialog's result carries five entries in this order: payable total, sz money, sz
        // list, extra sz money and returned basket list. Only a null or empty array is rejected,
        // and any other shape fails on the casts or indexes.
        if (busEvent == BusEvent.EVENT_HANDLE_SALE_SZ) {
            Object[] objects = eventMessage.objects;
            if (objects == null || objects.length ==  0) {
                return;
            }
            clearEditFocus();

            payableTotal =
                    (Double)objects[0];
            binding.tvPayableMoney.setText(DecimalUtils.formatNumber(payableTotal));
            szMoney = (Double)objects[1];
            szList.clear();
            szList.addAll((List<SaleSzItem>)objects[2]);
            extraSzMoney = (Double)objects[3];

            basketList.clear();
            //noinspection unchecked
            basketList.addAll((List) objects[4]);

            // The erase controls are enabled first and then disabled again below when the new
            // payable total is negative.
            setPanelVisible(false);
            binding.tvErase.setEnabled(true);
            binding.btnMlAll.setEnabled(true);
            binding.etMlMoney.setEnabled(true);

            if (payableTotal < 0) {
                binding.tvErase.setEnabled(false);
                binding.btnMlAll.setEnabled(false);
                binding.etMlMoney.setEnabled(false);

                // 重置按钮监听
                numberKeyboard.bindSpecialKeyListener();
            }

            if (hasBasketProduct || totalExtraMoney != 0 || !szList.isEmpty() || !basketList.isEmpty()) {
                binding.btnMlAll.setEnabled(false);
                binding.tvGoodsMoney.setText("货款" + DecimalUtils.formatNumber(this.totalMoney));
                binding.tvGoodsMoney.setVisibility(View.VISIBLE);
            } else {
                binding.tvGoodsMoney.setText("");
                binding.tvGoodsMoney.setVisibility(View.GONE);
            }

            updateDiscountText();

            // If the current ml no longer fits the new totals the sale falls back to no rounding.
            // Otherwise a rule-based ml is recomputed, and a CUSTOM amount is kept as typed.
            if (mlMoney > Math.min(this.totalMoney, this.payableTotal)) {
                applyRoundType(RoundType.BML);
            } else {
                if (roundType != RoundType.CUSTOM) {
                    applyRoundType(roundType);
                }
            }
            // The first field is reset to the full payable total, and in combined pay the keyboard
            // returns to the second amount.
            binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
            if (isCombinedPay && selectedBoxes.size() > 1) {
                numberKeyboard.attachEditTextAndFocus(binding.etPayMoney2, true);
            }

            updatePayDisplay();
        } else if (busEvent == BusEvent.EVENT_SELECT_DG) {
            Dg dg = (Dg) eventMessage.object;

            // A null guide is ignored and the previous choice is kept.
            if (dg == null) {
                return;
            }
            this.dg = dg;
            binding.etDg.setText(dg.getDgCode() + dg.getDgName());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(List<Product> products) {
        this.products = products;
        // clear
        EventBus.getDefault().removeStickyEvent(this);
    }

    /**
     * The CheckBox toggles before its click listener runs, so an unchecked box here means it was
     * already selected. Tapping a selected mode again shows its QR code with the amount of its
     * slot. Whatever happens, the finally block updates the selection.
     */
    public void onViewClicked(View view) {
        binding.etPayMoney1.clearFocus();
        binding.etPayMoney2.clearFocus();

        CheckBox payRadio = (CheckBox) view;
        try {
            if (tenantInfo != null && !payRadio.isChecked()) {
                String amount = "";
                if (!isCombinedPay) {
                    amount = binding.etPayMoney1.getText().toString();
                } else {
                    // With two modes the amount comes from the field of the slot whose hint
                    // matches the tapped box.
                    if (selectedBoxes.size() > 1) {
                        CheckBox first = selectedBoxes.get(0);
                        if (payRadio.getHint().equals(first.getHint())) {
                            amount = binding.etPayMoney1.getText().toString();
                        }

                        CheckBox second = selectedBoxes.get(1);
                        if (payRadio.getHint().equals(second.getHint())) {
                            amount = binding.etPayMoney2.getText().toString();
                        }
                    } else {
                        amount = binding.etPayMoney1.getText().toString();
                    }
                }

                Double orderAmount = StringUtils.parseDoubleObject(amount, null);
                if (orderAmount == null) {
                    showToastMessage2("请填写" + payRadio.getText() + "金额");
                    // Returning here still runs the finally block but skips updatePayDisplay
                    // below.
                    return;
                }
                if (orderAmount == 0) {
                    showToastMessage2("金额不能为0");
                    return;
                }

                String qrCodeUrl = "";
                switch (view.getId()) {
                    // Only these three box ids have a tenant QR URL; any other box leaves the URL
                    // empty, so no dialog opens.
                    case R.id.check_box4:
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalWechatCodeLinkUrl())) {
                            qrCodeUrl = tenantInfo.getPersonalWechatCodeLinkUrl();
                        }
                        break;
                    case R.id.check_box1:
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalAlipayCodeLinkUrl())) {
                            qrCodeUrl = tenantInfo.getPersonalAlipayCodeLinkUrl();
                        }
                        break;
                    case R.id.check_box3:
                        if (!TextUtils.isEmpty(tenantInfo.getPersonalYlkCodeLinkUrl())) {
                            qrCodeUrl = tenantInfo.getPersonalYlkCodeLinkUrl();
                        }
                        break;
                }

                if (!TextUtils.isEmpty(qrCodeUrl) && !qrDialogShowing) {
                    qrDialogShowing = true;
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.customView(R.layout.dialog_pay_qr_code, false);
                    builder.dismissListener((DialogInterface.OnDismissListener) dialog -> qrDialogShowing = false);
                    MaterialDialog materialDialog = builder.build();
                    if (materialDialog.getCustomView() != null) {
                        View dialogView = materialDialog.getCustomView();

                        TextView textView = dialogView.findViewById(R.id.text);
                        textView.setText(payRadio.getText() + "收款: " + amount);

                        ImageView codeImg = dialogView.findViewById(R.id.iv_qr_code);
                        // The QR image gets at least half the screen height.
                        codeImg.setMinimumHeight(ScreenUtils.getScreenHeight(SaleSubmitActivity.this) / 2);

                        ImageLoader.loadImage(this, qrCodeUrl, codeImg);
                        materialDialog.show();
                    }
                }
            }
        } finally {
            if (isCombinedPay) {
                updatePayBoxes(payRadio, view.getId());
            } else {
                selectPayById(view.getId());
            }
        }
        updatePayDisplay();
    }

    /**
     * Ticks only the box with the given view id, makes it the single slot, and refills the first
     * field with the full payable total, locked.
     */
    private void selectPayById(int idx) {
        CheckBox checkBox = null;
        for (int i = 0; i < payBoxes.size(); ++i) {
            CheckBox box = payBoxes.valueAt(i);
            if (box.getId() == idx) {
                box.setChecked(true);
                checkBox = box;
            } else {
                box.setChecked(false);
            }
        }
        binding.layoutPay2.setVisibility(View.GONE);
        if (checkBox != null) {
            binding.tvPayModeTitle.setText(checkBox.getText().toString());
            binding.tvPayMode1.setText(checkBox.getText().toString());
            binding.tvPayMode1.setHint(checkBox.getHint());
            selectedBoxes.clear();
            selectedBoxes.add(checkBox);
        }

        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
    }

    private void selectUnpaidMode() {
        // Credit is switched off and WZF becomes the default mode; selectedBoxes is appended to
        // without clearing.
        payBoxes.get(PayMode.SZ.ordinal()).setEnabled(false);
        payBoxes.get(PayMode.WZF.ordinal()).setChecked(true);

        selectedBoxes.add(payBoxes.get(PayMode.WZF.ordinal()));
        binding.tvPayModeTitle.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setText(payBoxes.get(PayMode.WZF.ordinal()).getText());
        binding.tvPayMode1.setHint(payBoxes.get(PayMode.WZF.ordinal()).getHint());

        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
        updatePayDisplay();
    }

    /**
     * Like selectUnpaidMode but for the given mode; the SZ box stays enabled.
     */
    private void selectPayMode(PayMode payType) {
        payBoxes.get(payType.ordinal()).setChecked(true);
        binding.tvPayModeTitle.setText(payBoxes.get(payType.ordinal()).getText());

        binding.tvPayMode1.setText(payBoxes.get(payType.ordinal()).getText());
        binding.tvPayMode1.setHint(payBoxes.get(payType.ordinal()).getHint());
        binding.etPayMoney1.setText(DecimalUtils.formatNumber(payableTotal));
        selectedBoxes.add(payBoxes.get(payType.ordinal()));
        binding.etPayMoney1.setEnabled(false);
        numberKeyboard.bindSpecialKeyListener();
        updatePayDisplay();
    }

    private void setPanelVisible(boolean isVisible) {
        if (isVisible) {
            binding.layoutMlPanel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMlPanel.setVisibility(View.GONE);
        }
    }

    /**
     * roundType must already be set. Only the non-trivial rules show a description.
     */
    private void updateRoundDesc() {
        binding.tvMlType.setText(roundType.getDesc());

        if (roundType == RoundType.BML || roundType == RoundType.CUSTOM) {
            binding.tvMlType.setVisibility(View.GONE);
        } else {
            binding.tvMlType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example with payable 123.47: MF rounds down at one decimal to 123.4 (ml 0.07), MJF floors to
     * 123 (ml 0.47), and MYJF floors to tens, giving 120 (ml 3.47).
     */
    private void applyRoundType(RoundType type) {
        this.roundType = type;
        setPanelVisible(false);
        updateRoundDesc();

        switch (type) {
            case BML:
            case CUSTOM:
                payAmount = payableTotal;
                break;
            case MF:
                // Going through String.valueOf gives BigDecimal the printed decimal, not the
                // binary fraction. ROUND_DOWN rounds toward zero, while the floor-based rules
                // round negative totals downward.
                payAmount = new BigDecimal(String.valueOf(payableTotal))
                        .setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                break;
            case MJF:
                payAmount = Math.floor(payableTotal);
                break;
            case MYJF:
                payAmount = (Math.floor(payableTotal / 10)) * 10;
                break;
            default:
                break;
        }
        mlMoney = DecimalUtils.subtract2(payableTotal, payAmount);
        binding.etMlMoney.setText(DecimalUtils.formatNumber(mlMoney));
        // Example: payable 8.6 under MYJF gives payAmount 0, so a zero first amount is accepted.
        zeroAllowed = (payAmount == 0);

        updatePayDisplay();
    }

    @Override
    public void showAlert(String error) {
        super.showAlert(error);
        // A submission that did not reach the server turns its baskets back, as onBizError does.
        if (submitting) {
            for (BasketItem basketItem : basketList) {
                basketItem.setBasketCount(-basketItem.getBasketCount());
                basketItem.setBasketMoney(-basketItem.getBasketMoney());
            }
        }
        // Cleared whether or not a submission was running, which leaves the keyboard's OK key
        // usable again.
        submitting = false;
    }
}
