/*
 * Builds a sale document from a list of products and saves it, either as a new sale for a member
 * or as a revision of an existing sale. A static factory packs the inputs into a Bundle,
 * initArguments reads them back, and initData validates them, shows the sale code in the title and
 * creates the presenters. On submit, each Product becomes a SaleDetailInfo, the details go into a
 * Sale, and the Sale goes to SaleGdSavePresenter. On success, showSale queues a print, notifies
 * the listener and closes the dialog. onBizError either swaps in a new sale code or sends the user
 * to the document screen.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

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
import com.belmero.czb.hd.databinding.DialogSaleGdBinding;
import com.belmero.czb.hd.sale.presenter.DetailPresenter;
import com.belmero.czb.hd.sale.presenter.SaleGdSavePresenter;
import com.belmero.czb.hd.mvp.view.SaleDocCallback;
import com.belmero.czb.hd.sale.view.SaleGdView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.activity.gd.SaleGdDocActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.vip.bean.Vip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SaleGdDialogFragment extends BaseDialogFragment<DialogSaleGdBinding> implements SaleGdView, SaleDocCallback {
    /**
     * Code shown in the title and sent with a new sale. In revise mode it is taken from the
     * existing sale; after a duplicate-code error it is replaced by the code the server returns.
     */
    private String saleCode;
    /**
     * Existing sale, set only through the revise factory; when non-null, submitSale sends its id
     * and member id instead of saleCode and vip.
     */
    private Sale sale;
    private Vip vip;
    private List<Product> products;
    /**
     * True when editing an existing sale; it makes initData require sale and selects the REVISE
     * print mode.
     */
    private boolean isRevise;

    private OnSaveListener saveListener;

    private DetailPresenter loadPresenter;
    private SaleGdSavePresenter savePresenter;

    /**
     * Factory for a new sale; it puts no SALE or IS_REVISE entry, so sale stays null and isRevise
     * reads back as false. The list is cast to Serializable, so its runtime type must implement
     * it.
     */
    public static SaleGdDialogFragment newInstance(String saleCode, List<Product> data, Vip vip) {
        Bundle args = new Bundle();
        args.putString("SALE_GD_CODE", saleCode);
        args.putSerializable("DATA", (Serializable) data);
        args.putSerializable("VIP", vip);
        SaleGdDialogFragment fragment = new SaleGdDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_gd;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle saved) {
        // Not cancelable, so back press or an outside touch cannot close it; it closes only
        // through the cancel button, a successful save or error handling.
        setCancelable(false);

        if (arguments != null) {
            saleCode = arguments.getString("SALE_GD_CODE");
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
        // data error dialog and returns before the presenters are created.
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
            // Prefills the remark with the existing description, with null shown as empty.
            binding.inputEdit.setText(StringUtils.nullToEmpty(sale.getDescription()));
        }

        savePresenter = new SaleGdSavePresenter(this, activity);
        loadPresenter = new DetailPresenter(this, activity);
    }

    @Override
    public void loadSaleDetail(Sale sale) {
        // Loads detail by the sale's id through DetailPresenter; the results come back through
        // this fragment's view callbacks.
        this.loadPresenter.loadDetail(sale.getId());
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
        // Builds one SaleDetailInfo per product, in list order.
        List<SaleDetailInfo> productList = new ArrayList<>();
        for (Product product : products) {
            SaleDetailInfo detail = new SaleDetailInfo();
            // Ids with a dash keep only the part before the first dash; "123-2" is sent as "123".
            if (product.getId().contains("-")) {
                detail.setProductId(product.getId().split("-")[0]);
            } else {
                detail.setProductId(product.getId());
            }
            // Whole-package sales send weight (weight mode only), package weight, count, mode and
            // the optional basket and surcharge fields. Unpack sales send only the unpack count,
            // flag and mode.
            if (!product.isUnpackSale()) {
                //重量销售
                if (ProductKind.of(product.getSaleMode()) == ProductKind.WEIGHT) {
                    double productWeight;
                    // A null peel flag counts as disabled; each enabled peel kind copies its own
                    // fields.
                    if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false) ||
                            NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {

                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel(), false)) {
                            detail.setPeelFlag(true);
                            detail.setUnitPeelWeight(product.getUnitPeelWeight());
                            detail.setPeelCount(product.getPeelCount());
                        }
                        if (NullableValues.getBooleanOrDefault(product.getEnablePeel2(), false)) {
                            detail.setPeelFlag2(true);
                            detail.setPeelWeight2(product.getPeelWeight2());
                        }

                        // Net weight is the sale weight passed to DecimalUtils.subtractAll
                        // together with both peel weights.
                        productWeight = DecimalUtils.subtractAll(product.getTempSaleWeight(), product.getPeelWeight(), product.getPeelWeight2());
                    } else {
                        // Without peel, a null sale weight is sent as 0.
                        productWeight = NullableValues.getDoubleOrDefault(product.getTempSaleWeight(), 0d);
                    }
                    detail.setProductWeight(productWeight);
                }
                //包装重量
                detail.setPackageWeight(product.getPackageWeight());
                //销售件数
                detail.setProductCount(NullableValues.getDoubleOrDefault(product.getTempSaleCount(), 0d));
                //销售方式
                detail.setSaleMode(product.getSaleMode());
                //筐
                if (NullableValues.getBooleanOrDefault(product.getEnableBasket(), false)) {
                    // Basket fields are copied only when enabled.
                    detail.setBasketFlag(true);
                    detail.setBasketTypeId(product.getBasketTypeId());
                    detail.setBasketTypeName(product.getBasketTypeName());
                    detail.setBasketCount(product.getBasketCount());
                    detail.setUnitBasketPrice(product.getUnitBasketPrice());
                }
                //加收
                if (NullableValues.getBooleanOrDefault(product.getEnableExtra(), false)) {
                    detail.setExtraFlag(true);
                    detail.setExtraCount(product.getExtraCount());
                    detail.setExtraPrice(product.getExtraPrice());
                }
            } else { //拆包
                detail.setUnpackCount(NullableValues.getDoubleOrDefault(product.getTempUnpackCount(), 0d));
                detail.setUnpackFlag(true);
                detail.setUnpackMode(product.getUnpackMode());
            }

            // Price is copied unchanged for both whole and unpack sales.
            detail.setProductPrice(product.getTempSalePrice());
            productList.add(detail);
        }
        // Revise mode reuses the existing id and member and sends no sale code; a new sale sends
        // saleCode and the chosen member's id.
        Sale sale = new Sale();
        if (this.sale != null) {
            sale.setId(this.sale.getId());
            sale.setVipId(this.sale.getVipId());
        } else {
            sale.setSaleCode(saleCode);
            sale.setVipId(vip.getId());
        }
        sale.setProductList(productList);
        // Remark is trimmed of surrounding whitespace.
        sale.setDescription(binding.inputEdit.getText().toString().trim());
        savePresenter.saveSale(sale);
    }

    @Override
    public void showSale(Sale result) {
        //打印销售单
        PrinterFactory.create().queueSaleOrder(result, isRevise ? DocMode.REVISE : DocMode.NORMAL);

        // The listener is told after the print is queued and before the dialog closes.
        if (saveListener != null) {
            saveListener.onSaved();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode errorCode = ErrorCode.of(response.getCode());
        // Duplicate code: the server's "saleCode" entry replaces the current code, and the dialog
        // stays open so the next submit of a new sale sends it.
        if (errorCode == ErrorCode.DOCUMENT_SALE_CODE_EXIST_ERROR) {
            Map<String, Object> others = response.getOthers();
            // Without a usable replacement code the user is told to retry, and the dialog closes
            // when that message is dismissed.
            if (others == null || others.isEmpty() || others.get("saleCode") == null) {
                showDialog("操作失败 请重新操作", false, dialog -> dismissAllowingStateLoss());
                return;
            }

            saleCode = (String) others.get("saleCode");

            //显示销售单号
            binding.titleText.setText(SpanUtils.empty().appendLine(saleCode.substring(0, saleCode.length() - 4)).append2(saleCode.substring(saleCode.length() - 4)).absoluteSize(activity.getResources().getDimensionPixelSize(R.dimen.text_size_28)).build());

            //设置标题颜色
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.red));
        } else if (errorCode == ErrorCode.DOCUMENT_NOT_EXIST_ERROR) {
            // Once the alert is dismissed, the dialog closes, clear-products and handle-document
            // events are posted, and SaleGdDocActivity is started.
            showAlertOnDismiss(response.getMessage(), dialog -> {
                dismissAllowingStateLoss();
                EventBus.getDefault().post(BusEvent.EVENT_PRODUCT_CLEAR);
                EventBus.getDefault().post(BusEvent.EVENT_HANDLE_DOC);
                ActivityNavigator.start(activity, SaleGdDocActivity.class);
            });
        } else {
            // Every other code goes to the base handling.
            super.onBizError(response);
        }
    }

    /**
     * Factory for editing; the sale code is read from sale in initData rather than passed here.
     */
    public static SaleGdDialogFragment newInstance(Sale sale, List<Product> data, boolean isRevise) {
        Bundle args = new Bundle();
        args.putSerializable("SALE", sale);
        args.putSerializable("DATA", (Serializable) data);
        args.putBoolean("IS_REVISE", isRevise);
        SaleGdDialogFragment fragment = new SaleGdDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this, so it can be chained after newInstance.
     */
    public SaleGdDialogFragment setSaveListener(OnSaveListener listener) {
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
         * Called once per successful save, before the dialog is dismissed.
         */
        void onSaved();
    }
}
