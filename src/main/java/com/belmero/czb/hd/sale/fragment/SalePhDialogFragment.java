/*
 * Builds a sale document from a list of products and saves it, as a new member sale or as a
 * revision, then prints it in the separate sale layout. Arguments, validation, the title and the
 * header follow the same path as the other sale dialog. Each detail here carries its sale-line id,
 * and piece sales may derive a weight from the package weight. Save results arrive through
 * showDocument. A missing document is handled here only in revise mode.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSalePhBinding;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.sale.presenter.KdProductPresenter;
import com.belmero.czb.hd.sale.presenter.SaveSalePresenter;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.sale.view.SalePhView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.vip.bean.Vip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SalePhDialogFragment extends BaseDialogFragment<DialogSalePhBinding> implements SalePhView, DocDetailView {
    private String saleCode;
    private Sale sale;
    private Vip vip;
    private List<Product> products;
    private boolean isRevise;

    private OnSaveListener saveListener;

    /**
     * Answers loadSaleDetail by querying products for a sale id.
     */
    private KdProductPresenter loadPresenter;
    private SaveSalePresenter savePresenter;

    /**
     * Factory for a new sale; sale stays null and isRevise reads back as false.
     */
    public static SalePhDialogFragment newInstance(String saleCode, List<Product> data, Vip vip) {
        Bundle args = new Bundle();
        args.putString("SALE_PH_CODE", saleCode);
        args.putSerializable("DATA", (Serializable) data);
        args.putSerializable("VIP", vip);
        SalePhDialogFragment fragment = new SalePhDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_ph;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle saved) {
        // Not cancelable; only the cancel button, a successful save or error handling closes it.
        setCancelable(false);

        if (arguments != null) {
            saleCode = arguments.getString("SALE_PH_CODE");
            products = (List<Product>) arguments.getSerializable("DATA");
            vip = (Vip) arguments.getSerializable("VIP");
            sale = (Sale) arguments.getSerializable("SALE");
            isRevise = arguments.getBoolean("IS_REVISE", false);
        }
    }

    @Override
    public void initViews() {
        //设置标题颜色
        binding.titleText.setTextColor(activity.getResources().getColor(R.color.dark_sky_blue));
    }

    @Override
    public void initData(Bundle saved) {
        // A null product list, a null sale in revise mode or a null member otherwise shows the
        // data error dialog and returns before the presenters exist.
        if (products == null) {
            AppHelper.showDataErrorDialog(activity);
            return;
        }
        if (isRevise) {
            if (sale == null) {
                AppHelper.showDataErrorDialog(activity);
                return;
            }
            saleCode = sale.getSaleCode();
        } else {
            if (vip == null) {
                AppHelper.showDataErrorDialog(activity);
                return;
            }
        }

        //显示销售单号
        binding.titleText.setText(SpanUtils.empty().appendLine(saleCode.substring(0, saleCode.length() - 4)).append2(saleCode.substring(saleCode.length() - 4)).absoluteSize(activity.getResources().getDimensionPixelSize(R.dimen.text_size_28)).build());
        if (isRevise && sale != null) {
            binding.inputEdit.setText(StringUtils.nullToEmpty(sale.getDescription()));
        }

        savePresenter = new SaveSalePresenter(this, activity);
        loadPresenter = new KdProductPresenter(this, activity);
    }

    @Override
    public void loadSaleDetail(Sale sale) {
        // Looks up the sale's products through KdProductPresenter by sale id.
        loadPresenter.queryKdProducts(sale.getId());
    }

    @OnClick({R.id.submit_btn, R.id.cancel_btn})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                submitSale();
                break;
            case R.id.cancel_btn:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 提交销售单
     */
    private void submitSale() {
        List<SaleDetailInfo> productList = new ArrayList<>();
        for (Product product : products) {
            SaleDetailInfo detail = new SaleDetailInfo();
            //销售单商品详情明细ID
            detail.setId(product.getSaleProductId());
            // Only the part before the first dash is sent as the product id; "55-1" becomes "55".
            if (product.getId().contains("-")) {
                detail.setProductId(product.getId().split("-")[0]);
            } else {
                detail.setProductId(product.getId());
            }
            if (!product.isUnpackSale()) {
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    //销售重量
                    detail.setProductWeight(NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0d));
                } else {
                    //计件时 包装重量不为0则按件数与包装重量计算重量
                    if (NullableValues.doubleValueOrZero(product.getPackageWeight()) != 0d) {
                        // For piece sales with a non-zero package weight, weight comes from
                        // DecimalUtils.multiplyRounded2 of count and package weight, e.g. 3 pieces
                        // of 2.5. A zero or null package weight leaves the weight unset.
                        detail.setProductWeight(DecimalUtils.multiplyRounded2(product.getTempSaleCount(), product.getPackageWeight()));
                    }
                }

                //包装重量
                detail.setPackageWeight(product.getPackageWeight());
                //销售件数
                detail.setProductCount(NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0d));
                //销售方式
                detail.setSaleMode(product.getSaleMode());
            } else { //拆包
                // Unpack sales send only the unpack count (null becomes 0), flag and mode, and no
                // weight, count or sale mode.
                detail.setUnpackCount(NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0d));
                detail.setUnpackFlag(true);
                detail.setUnpackMode(product.getUnpackMode());
            }

            detail.setProductPrice(product.getTempSalePrice());
            productList.add(detail);
        }
        // Revise mode sends the existing id and member without a code; a new sale sends saleCode
        // and the member's id.
        Sale sale      = new Sale();
        if (this.sale != null) {
            sale.setId(this.sale.getId());
            sale.setVipId(this.sale.getVipId());
        } else {
            sale.setSaleCode(saleCode);
            sale.setVipId(vip.getId());
        }
        sale.setProductList(productList);
        sale.setDescription(binding.inputEdit.getText().toString().trim());
        savePresenter.saveSale(sale);
    }

    @Override
    public void showDocument(Sale result) {
        //打印销售单
        PrinterFactory.create().queueSalePh(result, isRevise ? DocMode.REVISE : DocMode.NORMAL);

        // Notified after the print is queued and before dismissal.
        if (saveListener != null) {
            saveListener.onSaved();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        // Duplicate code: the server's code replaces saleCode, the title turns red, and the dialog
        // stays open for another submit.
        if (errorCode == ErrorCode.DOCUMENT_SALE_CODE_EXIST_ERROR) {
            Map<String, Object> others = response.getOthers();
            // Without a replacement code, the dialog closes once the retry message is dismissed.
            if (others == null || others.isEmpty() || others.get("saleCode") == null) {
                showDialog("操作失败 请重新操作", false, dialog -> dismissAllowingStateLoss());
                return;
            }

            saleCode = (String) others.get("saleCode");

            //显示销售单号
            binding.titleText.setText(SpanUtils.empty().appendLine(saleCode.substring(0, saleCode.length() - 4)).append2(saleCode.substring(saleCode.length() - 4)).absoluteSize(activity.getResources().getDimensionPixelSize(R.dimen.text_size_28)).build());

            //设置标题颜色
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (errorCode == ErrorCode.DOCUMENT_NOT_EXIST_ERROR && isRevise) {
            // In revise mode only, a non-cancelable alert posts the handle-document event and
            // opens MainActivity when confirmed; this fragment itself is not dismissed here.
            new MaterialDialog.Builder(activity).title("系统提示").content(response.getMessage()).positiveText("确定").onPositive((dialog, which) -> {
                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                ActivityNavigator.start(activity, MainActivity.class);
            }).cancelable(false).build().show();
        } else {
            // Other codes, and a missing document for a new sale, go to the base handling.
            super.onBizError(response);
        }
    }

    /**
     * Factory for editing an existing sale.
     */
    public static SalePhDialogFragment newInstance(Sale sale, List<Product> data, boolean isRevise) {
        Bundle args = new Bundle();
        args.putSerializable("SALE", sale);
        args.putSerializable("DATA", (Serializable) data);
        args.putBoolean("IS_REVISE", isRevise);
        SalePhDialogFragment fragment = new SalePhDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this, for chaining after newInstance.
     */
    public SalePhDialogFragment setSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
        return this;
    }

    @Override
    public Dialog createDialog(Bundle saved) {
        return null;
    }

    /**
     * 销售保存回调
     */
    public interface OnSaveListener {
        /**
         * Called once per successful save, before dismissal.
         */
        void onSaved();
    }
}
