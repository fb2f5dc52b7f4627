/*
 * Shows a sale receipt the way it will print, as a list: header rows with the sale details, one
 * row per product, and a footer with totals, payments, remark, contact lines and QR images.
 * newInstance puts the sale into the arguments, and onCreate reads it back. initViews inflates the
 * header and footer bindings, and initData fills them and attaches them to an adapter, so initData
 * depends on initViews having run first. Boolean print settings in SpUtils default to true. They
 * either mask a value as *** or hide a view. The saved print direction picks the vertical or the
 * horizontal adapter, and onStart sizes the dialog window.
 */
package com.belmero.czb.hd.setting.fragment;

import com.belmero.czb.hd.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.PayType;
import com.belmero.czb.hd.enums.PrintType;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogPrintVerPreviewBinding;
import com.belmero.czb.hd.databinding.ItemPrintPreviewFooterBinding;
import com.belmero.czb.hd.databinding.ItemPrintPreviewHeaderBinding;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.setting.adapter.PrintHorPreviewAdapter;
import com.belmero.czb.hd.setting.adapter.PrintVerPreviewAdapter;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DateUtils.DateFormatType;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SpanUtils;

public class PrintPreviewDialogFragment extends BaseDialogFragment<DialogPrintVerPreviewBinding> {

    /**
     * Inflated in initViews, filled in initData, then added to the adapter as header and footer
     * items, so they scroll together with the product rows.
     */
    private ItemPrintPreviewHeaderBinding headerBinding;
    private ItemPrintPreviewFooterBinding footerBinding;

    /**
     * Read from the arguments in onCreate. initData uses it without a check, so the fragment must
     * be built through newInstance with a non-null sale.
     */
    private Sale sale;

    /**
     * Stores the sale under "SALE", the same key onCreate reads; because it lives in the arguments
     * Bundle, it is available again when the fragment is recreated.
     */
    public static PrintPreviewDialogFragment newInstance(Sale sale) {
        PrintPreviewDialogFragment fragment = new PrintPreviewDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("SALE", sale);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sale = (Sale) getArguments().getSerializable("SALE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_print_ver_preview;
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Inflated against the RecyclerView with attachToParent false: the layout params are
        // resolved for that parent, but the adapter, not the inflater, places the views in the
        // list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_print_preview_header, binding.recyclerView, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_print_preview_footer, binding.recyclerView, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        headerBinding.shopNameTv.setText("中果粮菜");
        headerBinding.dateTv.setText("日期:" + DateUtils.format(sale.getCreatedTime(), DateFormatType.ALL_TIME));
        headerBinding.saleCodeTv.setText("单号:" + sale.getSaleCode());
        headerBinding.employeeTv.setText("职员:" + sale.getEmployeeName());
        headerBinding.vipTv.setText("客户:" + sale.getVipName());

        // 打印显示开关
        boolean isPrintSaleWeight = SpUtils.getBoolean(PrintType.SALE_WEIGHT.getSpKey(), true);
        // Both switches default to true when nothing is saved. When a switch is off, the label
        // stays and its value is replaced by ***. The weight switch governs counts as well as
        // weight.
        boolean isPrintSaleMoney = SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true);

        // Builds a single line holding a count part and a weight part. Null values count as 0
        // through getDoubleOrDefault, and each part appears only if one of its two values is
        // non-zero.
        SpanUtils.Builder quantitySb = SpanUtils.empty();
        // 件数
        if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
            quantitySb.append2("件数:");
            if (isPrintSaleWeight) {
                quantitySb.append2(DecimalUtils.formatText(sale.getTotalCount(), true));
                // The unpacked count is added in parentheses only when it is non-zero. For
                // example, counts 3 and 2 give the formatted 3 followed by the formatted 2 in
                // brackets.
                if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0) {
                    quantitySb.append2("(" + DecimalUtils.formatText(sale.getUnpackTotalCount(), true) + ")");
                }
            } else {
                quantitySb.append2("***");
            }
            // Two spaces separate the count part from the weight part. If no weight part follows,
            // they remain as trailing spaces.
            quantitySb.append2("  ");
        }

        // 重量
        if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0) {
            quantitySb.append2("重量:");
            if (isPrintSaleWeight) {
                // The weight shown is the sum of packed and unpacked weight from add2. For
                // example, 10 and 2.5 give a formatted 12.5.
                quantitySb.append2(DecimalUtils.formatText(DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
            } else {
                quantitySb.append2("***");
            }
        }
        // When all four count and weight values are zero or null, nothing is appended and the text
        // is empty.
        footerBinding.quantityTv.setText(quantitySb.build());

        // 实收金额
        SpanUtils.Builder realMoneySb = SpanUtils.empty();
        realMoneySb.append2("金额:");
        if (isPrintSaleMoney) {
            realMoneySb.append2(DecimalUtils.formatNumber(sale.getRealMoney()));
            realMoneySb.absoluteSize(getResources().getDimensionPixelSize(R.dimen.text_size_money));
        } else {
            realMoneySb.append2("***");
        }
        footerBinding.realMoneyTv.setText(realMoneySb.build());

        // 应收欠款
        SpanUtils.Builder arrearsMoneySb = SpanUtils.empty();
        arrearsMoneySb.append2("应收欠款:");
        if (isPrintSaleMoney) {
            arrearsMoneySb.append2("5555.55");
            arrearsMoneySb.absoluteSize(getResources().getDimensionPixelSize(R.dimen.text_size_money));
        } else {
            arrearsMoneySb.append2("***");
        }
        footerBinding.arrearsMoneyTv.setText(arrearsMoneySb.build());

        // 支付方式
        StringBuilder sb = new StringBuilder();
        // Each payment adds its mode label, then its absolute amount, with "+" between entries.
        // Two payments give label1amount1+label2amount2. With the money switch off, only the
        // labels appear. An empty list leaves just the prefix.
        for (int i = 0; i < sale.getPayList().size(); i++) {
            PaymentRecord payRecord = sale.getPayList().get(i);
            sb.append(AppHelper.getPayModeLabel(payRecord.getPayMode()))
                    .append(SpUtils.getBoolean(PrintType.SALE_MONEY.getSpKey(), true) ? DecimalUtils.formatAbs(payRecord.getMoney(), true) : "");
            // Only payments before the last get a trailing "+".
            if (i != sale.getPayList().size() - 1) sb.append("+");
        }
        footerBinding.payModeTv.setText(SpanUtils.of("支付方式:").append2(sb.toString()).build());
        // 备注
        footerBinding.remarkTv.setText("备注:" + sale.getDescription());

        // 联系方式
        footerBinding.phoneTv.setText("手机:13888888888");
        footerBinding.telTv.setText("电话:0531-66668888");
        footerBinding.addressTv.setText("地址:山东省济南市经十路168号");

        // Each contact line is shown or hidden by its own switch.
        boolean isPrintPhone = SpUtils.getBoolean(PrintType.TENANT_PHONE.getSpKey(), true);
        boolean isPrintTel = SpUtils.getBoolean(PrintType.TENANT_TEL.getSpKey(), true);
        boolean isPrintAddress = SpUtils.getBoolean(PrintType.TENANT_ADDRESS.getSpKey(), true);
        footerBinding.phoneTv.setVisibility(isPrintPhone ? View.VISIBLE : View.GONE);
        footerBinding.telTv.setVisibility(isPrintTel ? View.VISIBLE : View.GONE);
        footerBinding.addressTv.setVisibility(isPrintAddress ? View.VISIBLE : View.GONE);
        // The surrounding contact block is hidden only when all three switches are off, so no
        // empty block is left on the preview.
        footerBinding.contactLayout.setVisibility((isPrintPhone || isPrintTel || isPrintAddress) ? View.VISIBLE : View.GONE);

        // 二维码
        TenantInfo tenantInfo = TenantInfoDao.getInstance().findFirst();

        // 小程序码
        ImageLoader.loadImage(activity, tenantInfo.getWxacodeUrl(), footerBinding.wxacodeIv);

        // 收款码
        if (NullableValues.getIntOrDefault(tenantInfo.getWmLinkCode(), 0) == PayType.YLK.getCode()) {
            // 银联码
            ImageLoader.loadImage(activity, tenantInfo.getPersonalYlkCodeLinkUrl(), footerBinding.payCodeIv);
        } else if (NullableValues.getIntOrDefault(tenantInfo.getWmLinkCode(), 0) == PayType.WX.getCode()) {
            // 微信码
            ImageLoader.loadImage(activity, tenantInfo.getPersonalWechatCodeLinkUrl(), footerBinding.payCodeIv);
        } else {
            // Any wmLinkCode that is neither the YLK nor the WX code ends up here and shows the
            // Alipay link. This includes null, which is read as 0, unless 0 matches one of those
            // codes.
            ImageLoader.loadImage(activity, tenantInfo.getPersonalAlipayCodeLinkUrl(), footerBinding.payCodeIv);
        }

        // 小程序二维码
        footerBinding.miniProgramLayout.setVisibility(SpUtils.getBoolean(PrintType.TENANT_MINI_PROGRAM_QR_CODE.getSpKey(), true) ? View.VISIBLE : View.GONE);

        // 小票显示模式: 选择列表
        if (SpUtils.getInt("printDirection", PrinterFactory.DIRECTION_ROTATED) == PrinterFactory.DIRECTION_ROTATED) {
            // DIRECTION_ROTATED, which is also the default when no direction is saved, selects the
            // vertical adapter and hides the header's horizontal column titles. Any other
            // direction shows the titles and uses the horizontal adapter.
            headerBinding.horTitleLayout.setVisibility(View.GONE);
            PrintVerPreviewAdapter mAdapter = new PrintVerPreviewAdapter(activity, sale.getProductList());
            // The adapter is first attached to the RecyclerView. The header and footer are then
            // added as extra items before and after the product rows.
            mAdapter.bindToRecyclerView(binding.recyclerView);
            mAdapter.addHeaderView(headerBinding.getRoot());
            mAdapter.addFooterView(footerBinding.getRoot());
        } else {
            headerBinding.horTitleLayout.setVisibility(View.VISIBLE);
            PrintHorPreviewAdapter mAdapter = new PrintHorPreviewAdapter(sale.getProductList());
            mAdapter.bindToRecyclerView(binding.recyclerView);
            mAdapter.addHeaderView(headerBinding.getRoot());
            mAdapter.addFooterView(footerBinding.getRoot());
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart because the dialog and its window exist by then.
        // getDialog() is used directly, and only the window is checked for null.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 40% of the screen width, truncated to an int: 1920 px gives 768 px. The
            // height takes the full screen height.
            params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.4);
            params.height = ScreenUtils.getScreenHeight(activity);
            window.setAttributes(params);
        }
    }
}
