/*
 * Shows one sale document fetched from the server and lets the user print it, void it, void and
 * re-enter it, or open it for revision. initData reads the intent extras and starts loading.
 * showSale, the SaleDetailView callback, stores the document in saleDoc and fills the text views
 * and the line list; the button handlers and later callbacks all act on that stored saleDoc.
 * Voiding goes through SaleRejectPresenter and ends in onAntiSuccess, which either finishes or
 * requests a data sync; a BusEvent.EVENT_DOC_AGAIN_SYNC event then runs the re-entry checks before
 * a new entry screen opens.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.sale.presenter.SaleLoadPresenter;
import com.belmero.czb.hd.sale.presenter.SaleRejectPresenter;
import com.belmero.czb.hd.mvp.view.SaleDetailView;
import com.belmero.czb.hd.sale.view.SaleRejectView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySaleDocDetailBinding;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.sale.activity.in.SaleReturnAgainActivity;
import com.belmero.czb.hd.sale.activity.out.SaleAgainActivity;
import com.belmero.czb.hd.sale.activity.revise.SaleReturnReviseActivity;
import com.belmero.czb.hd.sale.activity.revise.SaleReviseActivity;
import com.belmero.czb.hd.sale.adapter.doc.SaleDocNetDetailAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.presenter.DocCheckPresenter;
import com.belmero.czb.hd.presenter.SyncDataPresenter;
import com.belmero.czb.hd.view.LoadingView;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TextEllipsisUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售小票在线详情
 */
public class SaleDocNetDetailActivity extends BaseActivity<ActivitySaleDocDetailBinding>
        implements SaleDetailView, LoadingView, SaleRejectView {

    // 详情数据加载
    private SaleLoadPresenter detailLoader;
    // 单据状态检查
    private DocCheckPresenter docPresenter;
    // 作废
    private SaleRejectPresenter discardPresenter;

    /**
     * Created on the first showSale and reused on every reload; stays null until then.
     */
    private SaleDocNetDetailAdapter adapter;
    /**
     * Backing list handed to the adapter; showSale clears and refills this same object instead of
     * assigning a new list.
     */
    private List<MultiTypeItem> items = new ArrayList<>();

    /**
     * Null until showSale runs. Print, reject, revise, openReviseScreen and onBizError all read
     * it, and the EVENT_DOC_AGAIN_SYNC handler skips its work while it is still null.
     */
    private Sale saleDoc;

    // 当前单据状态
    private int openState;

    /**
     * Void remark typed in the discard dialog. It is kept between dialog openings, so the next
     * dialog is prefilled with it, and it is sent with every reject call.
     */
    private String remark;
    // 跳转模式
    private int skipMode;
    // 是否作废并重录
    private boolean discardAndRerecord = false;
    // 是否显示反结算
    private boolean showAnti = false;

    // 操作之后重新加载单据标识
    private boolean reloadAfterHandle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_doc_detail;
    }

    /**
     * Shows the loading view until showSale hides it, and gives the list a vertical linear layout.
     */
    @Override
    protected void init() {
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Handles the back, print, revise and reject buttons bound through ButterKnife. Reject and
     * revise first check the SALE permission with ZF or XG and do nothing more here when it is
     * missing. Revise opens no screen directly: it asks DocCheckPresenter to check the document
     * against OrderState.MODIFIED, and openReviseScreen is the callback that then navigates.
     */
    @OnClick({R.id.back_iv, R.id.print_btn, R.id.revise_btn, R.id.reject_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.print_btn:
                // Queues the currently loaded document for printing in DocMode.CUSTOM with no
                // print rule.
                PrinterFactory.create().queueSaleItem(saleDoc, null, DocMode.CUSTOM);
                break;
            case R.id.reject_btn:
                // 判断作废权限
                if (!PermissionUtils.hasPermission(Permission.SALE, Permission.ZF)) {
                    return;
                }

                showDiscardDialog();
                break;
            case R.id.revise_btn:
                // 判断修改权限
                if (!PermissionUtils.hasPermission(Permission.SALE, Permission.XG)) {
                    return;
                }
                docPresenter.checkDocs(saleDoc.getDocumentType(), saleDoc.getId(), OrderState.MODIFIED);
                break;
        }
    }

    // 显示详情视图
    private void showDocViews() {
        // Resets the screen to the state every load starts from: all sections visible and the void
        // info hidden. showSale then hides the parts that have no data, so calling this first
        // keeps a reload from inheriting sections hidden for an earlier copy of the document.
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);

        binding.rejectBtn.setVisibility(View.VISIBLE);
        binding.printBtn.setVisibility(View.VISIBLE);

        binding.reviseBtn.setVisibility(View.VISIBLE);
        binding.extraTv.setVisibility(View.VISIBLE);
        binding.peelTv.setVisibility(View.VISIBLE);
        binding.basketTv.setVisibility(View.VISIBLE);

        binding.szTv.setVisibility(View.VISIBLE);
        binding.totalTv.setVisibility(View.VISIBLE);

        binding.rejectInfoTv.setVisibility(View.GONE);
    }

    // 显示作废对话框
    private void showDiscardDialog() {
        // Both action buttons call reject with the current remark and differ only in the
        // discardAndRerecord flag, which onAntiSuccess later reads to choose between finishing and
        // syncing for re-entry. The question text uses the short description of the document's
        // BillType.
        final BillType docType = BillType.of(saleDoc.getDocumentType());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("系统提示")
                .content("确认作废" + docType.getShoreDesc() + "单据吗？")
                .positiveText("确定")
                .onPositive(((dialog, which) -> {
                    discardAndRerecord = false;
                    discardPresenter.reject(saleDoc, remark);
                }))
                .negativeText("取消")
                .neutralText("作废并重录")
                .onNeutral(((dialog, which) -> {
                    discardAndRerecord = true;
                    discardPresenter.reject(saleDoc, remark);
                }))
                .alwaysCallInputCallback()
                .inputRange(0, 20)
                .input("备注", this.remark, ((dialog1, input) -> {
                    // alwaysCallInputCallback makes this run on every keystroke, so remark is
                    // already current when either the confirm or the neutral button fires.
                    this.remark = input.toString();
                }));

        MaterialDialog dialog = builder.build();
        // inputRange(0, 20) only validates the length, while the LengthFilter also stops typing
        // past 20 characters. The null check covers a dialog built without an input field.
        if (dialog.getInputEditText() != null) {
            dialog.getInputEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        }
        dialog.show();
    }

    /**
     * Unregisters from EventBus, pairing the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENT_HANDLE_DOC marks that the next showSale must broadcast the reloaded document, then
     * reloads. EVENT_DOC_AGAIN_SYNC starts the re-entry checks, but only once a document has been
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        if (event == BusEvent.EVENT_HANDLE_DOC) {
            this.reloadAfterHandle = true;
            // 重新加载
            loadDocument();
        } else if (event == BusEvent.EVENT_DOC_AGAIN_SYNC) {
            if (saleDoc == null) {
                return;
            }

            this.checkDiscardAndRerecord(saleDoc);
        }
    }

    /**
     * Reads the ID extra on each call. When showAnti is on and the opening state is 1, the id gets
     * a "/u" suffix before it goes to loadSale; otherwise the bare id is used. Called by initData,
     * the reload event, the retry view and the MODIFIED error path.
     */
    private void loadDocument() {
        String id = getIntent().getStringExtra("ID");
        detailLoader.loadSale(showAnti && openState == 1 ? (id + "/u") : id);
    }

    /**
     * Decides whether a voided document can be re-entered and, if so, opens the matching entry
     * screen with it. On the first failing line it shows one alert and returns; dismissing that
     * alert finishes this screen. BillType.XS documents get feature checks plus a stock check,
     * while all other types get a shorter feature check and no stock check.
     */
    private void checkDiscardAndRerecord(Sale sale) {

        // Per product id, true when the document has more than one plain line or more than one
        // unpack line for that product.
        Map<String, Boolean> unpackMap = computeMultiUnitFlags(sale);

        // Each tenant switch counts as on only when its stored value is exactly "1"; a missing key
        // falls back to "0", which reads as off.
        boolean allowNegativeInventory = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0").equals("1");
        boolean isOpenStore = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_BASKET.name(), "0").equals("1");
        boolean isOpenPeel = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_PEEL.name(), "0").equals("1");
        boolean isOpenExtra = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_EXTRA.name(), "0").equals("1");
        boolean isOpenUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "0").equals("1");

        final BillType docType = BillType.of(sale.getDocumentType());

        if (docType ==BillType.XS) {
            // First pass: every line must refer to a product that still exists locally, is enabled
            // and still supports the features the line used; any mismatch aborts with the same
            // alert.
            for (SaleDetailInfo d : sale.getProductList()) {
                Product product = ProductDao.create().findById(d.getProductId());
                if (product == null) { // 商品被删除了
                    showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                        finish();
                    }));
                    return;
                }

                if (!product.getEnableFlag()) { // 商品被禁用
                    showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                        finish();
                    }));
                    return;
                }

                // A product without the multi flag may not have more than one plain line or more
                // than one unpack line in this document.
                if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    // 与当前商品没有多规格的单据流水u的
                    if (NullableValues.getBooleanOrDefault(unpackMap.get(d.getProductId()), false)) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                }

                // Plain lines must keep the product's current sale mode, and any basket, peel
                // (either kind) or extra flag they carry needs the matching tenant switch to be
                // on. Unpack lines instead need the unpack switch on and a matching unpack setting
                // on the product.
                if (!NullableValues.getBooleanOrDefault(d.getUnpackFlag(), false)) {
                    // 不是多规格
                    // 商品已经修改为了称重或个包
                    if (!Objects.equals(d.getSaleMode(), product.getSaleMode())) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    if (!isOpenStore && NullableValues.getBooleanOrDefault(d.getBasketFlag(), false)) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    if (!isOpenPeel && (NullableValues.getBooleanOrDefault(d.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(d.getPeelFlag2(), false))) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    if (!isOpenExtra && NullableValues.getBooleanOrDefault(d.getExtraFlag(), false)) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                } else {
                    // 关闭了多规格
                    if (!isOpenUnpack) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    // Compared with Objects.equals, so the values are compared by value and a null
                    // on one side only matches a null on the other.
                    if (!Objects.equals(product.getEnableUnpack(), d.getUnpackFlag())) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                }

            }

            // Second pass, the stock check. This local list shadows the items field and is the
            // sale's own line list.
            List<SaleDetailInfo> items = sale.getProductList();
            String productId = null;
            Double unpackCount = null;
            Double productCount = null;
            Double weight = null;
            Map<String, Double> unpackTotals = new HashMap<>();
            Map<String, Double> productTotals = new HashMap<>();
            Map<String, Double> weightTotals = new HashMap<>();

            // Totals run per product and are kept across lines of other products, and stock is checked
            // after every line. For example, with 5 in stock and two adjacent lines of 3, the
            // first leaves 2 and the second leaves -1. The second line is refused unless negative
            // inventory is allowed.
            for (int index = 0; index < items.size(); index ++) {
                SaleDetailInfo d = items.get(index);

                // The first line seeds the current product id, so the first change of id has a
                // product to store the running totals under.
                if (index == 0) {
                    productId = d.getProductId();
                }

                // On a change of product the running totals are stored under the old id and the
                // new product's earlier totals are restored. For lines A, B, A the third line
                // resumes A's totals from the first line; a product seen for the first time
                // restores null.
                if (!Objects.equals(productId, d.getProductId())) {
                    unpackTotals.put(productId, unpackCount);
                    productTotals.put(productId, productCount);
                    weightTotals.put(productId, weight);
                    productId = d.getProductId();
                    unpackCount = unpackTotals.get(productId);
                    productCount = productTotals.get(productId);
                    weight = weightTotals.get(productId);
                }
                // Plain lines add to weight or to count depending on the line's supply mode;
                // unpack lines add to the unpack count.
                if (!NullableValues.getBooleanOrDefault(d.getUnpackFlag(), false)) {
                    if (UnitType.of(d.getSupplyMode()) == UnitType.WEIGHT) {
                        weight = DecimalUtils.add2(weight, d.getProductWeight());
                    } else {
                        productCount = DecimalUtils.add2(productCount, d.getProductCount());
                    }

                } else {
                    unpackCount = DecimalUtils.add2(unpackCount, d.getUnpackCount());
                }

                // The product exists here, because the first pass returned on any missing product.
                Product product = ProductDao.create().findById(d.getProductId());

                // Without unpack, the stock left is inventory weight minus weight for
                // weight-supplied products, otherwise inventory count minus count.
                if (!product.getEnableUnpack()) {
                    double restCount = UnitType.of(product.getSupplyMode()) == UnitType.WEIGHT
                            ? DecimalUtils.subtract2(product.getInventoryWeight(), weight)
                            : DecimalUtils.subtract2(product.getInventoryCount(), productCount);

                    if (!allowNegativeInventory && restCount < 0) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                } else {
                    // With unpack, whole units left after this document's plain count are
                    // converted by unpackSpec and added to the unpack inventory, then the unpack
                    // count is subtracted. Inventory count 2, plain count 1, spec 10, unpack
                    // inventory 3 and unpack count 15 give (2 − 1) × 10 + 3 − 15 = −2, which is
                    // refused unless negative inventory is allowed.
                    double unpackRestCount = DecimalUtils.subtract2(
                            DecimalUtils.add2(
                                    DecimalUtils.multiplyRounded2(
                                            DecimalUtils.subtract2(
                                                    product.getInventoryCount(),
                                                    productCount
                                            ),
                                    product.getUnpackSpec()),
                                    product.getUnpackInventory()
                            ),
                            unpackCount
                    );

                    if (!allowNegativeInventory && unpackRestCount < 0) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                }

            }
            // 正常销往单
            String[] keys = {"SALE"};
            Object[] values = {saleDoc};

            // Passes the field saleDoc rather than the parameter; the only caller hands in
            // saleDoc, so both are the same object.
            ActivityNavigator.start(this, SaleAgainActivity.class, keys, values, true);

        } else {
            // Other document types repeat the existence, enabled, multi-line, sale mode, basket,
            // peel and unpack-switch checks. There is no extra-fee check, no unpack setting
            // comparison and no stock check.
            for (SaleDetailInfo d : sale.getProductList()) {
                Product product = ProductDao.create().findById(d.getProductId());
                if (product == null) { // 商品被删除了
                    showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                        finish();
                    }));
                    return;
                }

                if (!product.getEnableFlag()) { // 商品被禁用
                    showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                        finish();
                    }));
                    return;
                }

                if (!NullableValues.getBooleanOrDefault(product.getMultiFlag(), false)) {
                    // 与当前商品没有多规格的单据流水u的
                    if (NullableValues.getBooleanOrDefault(unpackMap.get(d.getProductId()), false)) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                }

                if (!NullableValues.getBooleanOrDefault(d.getUnpackFlag(), false)) {
                    // 不是多规格
                    // 商品已经修改为了称重或个包
                    if (!Objects.equals(d.getSaleMode(), product.getSaleMode())) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    if (!isOpenStore && NullableValues.getBooleanOrDefault(d.getBasketFlag(), false)) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                    if (!isOpenPeel && (NullableValues.getBooleanOrDefault(d.getPeelFlag(), false) || NullableValues.getBooleanOrDefault(d.getPeelFlag2(), false))) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }

                } else {
                    // 关闭了多规格
                    if (!isOpenUnpack) {
                        showAlertOnDismiss("该单不适用作废并重录", (dialog -> {
                            finish();
                        }));
                        return;
                    }
                }

            }

            // Opens the return re-entry screen with the same SALE key and true flag as the XS
            // path.
            String[] keys = {"SALE"};
            Object[] values = {saleDoc};
            ActivityNavigator.start(this, SaleReturnAgainActivity.class, keys, values, true);
        }

    }

    /**
     * Builds the rows in a fixed order: product lines, then baskets, then sz entries, each wrapped
     * in a MultiTypeItem with type 3, 10 or 9. A null or empty list adds no rows.
     */
    private List<MultiTypeItem> buildItems(Sale sale) {
        List<MultiTypeItem> items = new ArrayList<>();

        List<SaleDetailInfo> products = sale.getProductList();
        if (products != null && !products.isEmpty()) {
            for (SaleDetailInfo p : products) {
                // Writes the document type into each line object, so the lines held by the Sale
                // carry it too.
                p.setDocumentType(sale.getDocumentType());
                items.add(new MultiTypeItem(3, p));
            }
        }

        List<BasketItem> baskets = sale.getBasketItemList();
        if (baskets != null && !baskets.isEmpty()) {
            Iterator<BasketItem> itor = baskets.iterator();
            while (itor.hasNext()) {
                BasketItem basket = itor.next();

                // Baskets with a product id are removed through the iterator from the list the
                // sale returned, so only baskets without a product id become rows.
                if (basket.getProductId() != null) {
                    itor.remove();
                    continue;
                }

                items.add(new MultiTypeItem(10, basket));
            }
        }

        List<SaleSzItem> sz = sale.getSzList();
        if (sz != null && !sz.isEmpty()) {
            for (SaleSzItem s : sz) {
                items.add(new MultiTypeItem(9, s));
            }
        }

        return items;
    }

    /**
     * 按商品统计明细中普通或多规格记录是否出现多条
     */
    private Map<String, Boolean> computeMultiUnitFlags(Sale sale) {
        Map<String, Boolean> result = new HashMap<>();

        int unpackCount = 0;
        int normalCount = 0;
        Map<String, Integer> unpackCounts = new HashMap<>();
        Map<String, Integer> normalCounts = new HashMap<>();

        // Counts are kept per product id, so a product's flag can only turn from false to true as
        // its lines are read. Two plain lines for one product give true; one plain plus one unpack
        // line give false.
        for (SaleDetailInfo detail : sale.getProductList()) {
            boolean unpackFlag = NullableValues.getBooleanOrDefault(detail.getUnpackFlag(), false);

            normalCount = NullableValues.getIntOrDefault(normalCounts.get(detail.getProductId()), 0);
            unpackCount = NullableValues.getIntOrDefault(unpackCounts.get(detail.getProductId()), 0);

            if (unpackFlag) {
                unpackCount++;
            } else {
                normalCount++;
            }

            normalCounts.put(detail.getProductId(), normalCount);
            unpackCounts.put(detail.getProductId(), unpackCount);

            boolean multiFlag = normalCount > 1 || unpackCount > 1;

            result.put(detail.getProductId(), multiFlag);

        }

        return result;
    }

    /**
     * 单据加载
     */
    @Override
    public void showSale(Sale sale) {
        // showDocViews also shows the loading view, which the next line hides again.
        this.showDocViews();
        // 隐藏加载视图
        binding.loadingLayout.loadingRoot.setVisibility(View.GONE);

        this.saleDoc = sale;
        // When showAnti is on and the loaded state differs from the STATE extra, the new state is
        // broadcast, and a voided document gets a dialog that cannot be cancelled and finishes the
        // screen.
        if (openState != NullableValues.getIntOrDefault(sale.getState(), 0) && showAnti) {
            // 已作废或修改
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));

            // 作废
            if (NullableValues.getIntOrDefault(sale.getState(), 0) == OrderState.REJECTED.code()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("该单据已作废")
                        .positiveText("确定")
                        .onPositive(((dialog, which) -> finish()))
                        .cancelable(false);

                builder.build().show();
            }
        }

        // Set by the EVENT_HANDLE_DOC handler and by the MODIFIED error path; the reloaded
        // document is broadcast once and the flag cleared so later loads do not repeat it.
        if (reloadAfterHandle) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));

            this.reloadAfterHandle = false;
        }

        // Only XS and XT set a title here; other types keep the title they already had. A voided
        // document overrides it just below.
        final BillType docType = BillType.of(sale.getDocumentType());
        switch (docType) {
            case XS:
                binding.titleTv.setText("销售单详情");
                break;
            case XT:
                binding.titleTv.setText("退货单详情");
                break;
        }

        final boolean isSale = (docType == BillType.XS) ? true : false;

        if (NullableValues.getIntOrDefault(sale.getState(), 0) == OrderState.REJECTED.code()) {
            binding.titleTv.setText("作废单详情");
            binding.rejectInfoTv.setVisibility(View.VISIBLE);
        }

        // Reject and revise stay visible only when showAnti is on and the state is
        // OrderState.NORMAL.
        if (!showAnti || NullableValues.getIntOrDefault(sale.getState(), 0) != OrderState.NORMAL.code()) {
            binding.rejectBtn.setVisibility(View.GONE);
            binding.reviseBtn.setVisibility(View.GONE);
        }

        // 销售时间和单据编号
        binding.codeTimeTv.setText(AppHelper.buildDateRangeWithNote(this, sale.getCreatedTime(), sale.getRecordedTime(), sale.getSaleCode()));
        // 客户及职员信息
        binding.vipEmployeeTv.setText("客户: " + sale.getVipName() + "  " + "职员: " + sale.getEmployeeName());

        // 导购和配货
        if (!TextUtils.isEmpty(sale.getDgOrderId())) {
            // A dg order id takes priority over a plain dg id; with neither, both rows are left
            // untouched.
            binding.dgOrderTv.setVisibility(View.VISIBLE);
            binding.dgOrderTv.setText("导购:" + sale.getDgOrderCode() + "  " + DateUtils.format(sale.getDgOrderCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH));
        } else if (!TextUtils.isEmpty(sale.getDgId())) {
            binding.dgTv.setVisibility(View.VISIBLE);
            binding.dgTv.setText("导购:" + sale.getDgCode());
        }

        if (!TextUtils.isEmpty(sale.getPhCode())) {
            binding.phTv.setVisibility(View.VISIBLE);
            binding.phTv.setText("配货:" + sale.getPhEmployeeCode() + "  " + sale.getPhCode());
        }

        // 金额
        binding.moneyTv.setText("金额: " + DecimalUtils.formatAbs(sale.getRealMoney(), true));
        // The ml amount is appended only when it is nonzero.
        if (NullableValues.getDoubleOrDefault(sale.getMlMoney(), 0d) != 0d) {
            binding.moneyTv.setText(binding.moneyTv.getText() + "  抹零: " + DecimalUtils.formatAbs(sale.getMlMoney(), true));
        }
        // 某某件，重量
        StringBuilder sb = new StringBuilder();
        // Count text appears when either count is nonzero, with the unpack count in parentheses.
        // Weight adds total and unpack weight into one figure, and trim removes the leading space
        // when only weight is shown.
        if (NullableValues.getDoubleOrDefault(sale.getTotalCount(), 0d) != 0d
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0d) {
            sb.append("件数: ")
                    .append(DecimalUtils.formatText(sale.getTotalCount(), true));

            if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(), 0d) != 0d) {
                sb.append("(")
                        .append(DecimalUtils.formatText(sale.getUnpackTotalCount(), true))
                        .append(")");
            }

        }

        if (NullableValues.getDoubleOrDefault(sale.getTotalWeight(), 0d) != 0d
                || NullableValues.getDoubleOrDefault(sale.getUnpackTotalWeight(), 0d) != 0d) {
            sb.append(" ").append("重量: ").append(DecimalUtils.formatText(
                    DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight()), true));
        }
        binding.countWeightTv.setText(sb.toString().trim());

        // 额外费用金额
        if (NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) == 0d) {
            // The text is still set while the view is hidden; it stays hidden until showDocViews
            // runs on the next load.
            binding.extraTv.setVisibility(View.GONE);
        }
        binding.extraTv.setText(AppHelper.getExtraFee() + ": " + DecimalUtils.formatAbs(sale.getExtraTotalMoney(), !isSale));

        // Hidden only when both basket counts are zero; each part of the text is added only when
        // its own count is nonzero.
        if (NullableValues.doubleValueOrZero(sale.getProductBasketCount()) == 0d
                && NullableValues.doubleValueOrZero(sale.getBackBasketCount()) == 0d) {
            binding.basketTv.setVisibility(View.GONE);
        }
        sb = new StringBuilder();
        if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0d) != 0d) {
            // The label for the product-basket part depends on whether the document is XS.
            sb.append(isSale ? "押筐: " : "退筐: " )
                    .append(DecimalUtils.formatText(sale.getProductBasketCount(), true))
                    .append(" 金额: ")
                    .append(DecimalUtils.formatAbs(sale.getProductBasketMoney(), !isSale))
                    .append("  ");
        }

        if (NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0d) != 0d) {
            sb.append("退筐: ")
                    .append(DecimalUtils.formatText(sale.getBackBasketCount(), true))
                    .append(" 金额: ")
                    .append(DecimalUtils.formatNumber(sale.getBackBasketMoney()));
        }
        binding.basketTv.setText(sb.toString().trim());

        // 客户收支总金额
        if (NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), 0d) == 0d) {
            binding.szTv.setVisibility(View.GONE);
        }
        binding.szTv.setText("客户支出: " + DecimalUtils.formatAbs(sale.getSzTotalMoney(), true));

        // 皮重
        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) == 0d
                && NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) == 0d) {
            binding.peelTv.setVisibility(View.GONE);
        }

        // Gross weight sums product weight and both peel weights over lines with either peel flag.
        // A line of weight 10 with peel 1 and second peel 0.5 adds 11.5; lines without a peel flag
        // add nothing.
        double productTotalWeight = 0d;
        for (SaleDetailInfo d : sale.getProductList()) {
            if (NullableValues.getBooleanOrDefault(d.getPeelFlag(), false)
                    || NullableValues.getBooleanOrDefault(d.getPeelFlag2(), false)) {
                productTotalWeight = DecimalUtils.sum(d.getProductWeight(), d.getPeelWeight(), d.getPeelWeight2(), productTotalWeight);
            }
        }
        String peelText = "毛重: " + DecimalUtils.formatText(productTotalWeight, true);
        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) != 0d) {
            peelText += "  皮重: " + DecimalUtils.formatText(sale.getPeelTotalWeight(), true);
        }

        if (NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) != 0d) {
            peelText += "  二皮: " + DecimalUtils.formatText(sale.getPeelTotalWeight2(), true);
        }
        binding.peelTv.setText(peelText);

        // When basket, sz, extra and peel values are all zero, only the pay-mode row is shown;
        // otherwise the total row, which repeats the pay modes, takes its place.
        if (NullableValues.getDoubleOrDefault(sale.getProductBasketCount(), 0d) == 0d
                && NullableValues.getDoubleOrDefault(sale.getSzTotalMoney(), 0d) == 0d
                && NullableValues.getDoubleOrDefault(sale.getExtraTotalMoney(), 0d) == 0d
                && NullableValues.getDoubleOrDefault(sale.getBackBasketCount(), 0d) == 0d
                && NullableValues.doubleValueOrZero(sale.getPeelTotalWeight()) == 0d
                && NullableValues.doubleValueOrZero(sale.getPeelTotalWeight2()) == 0d) {
            binding.totalTv.setVisibility(View.GONE);
            binding.payModeTv.setVisibility(View.VISIBLE);
        } else {
            binding.totalTv.setVisibility(View.VISIBLE);
            binding.payModeTv.setVisibility(View.GONE);
        }
        // More than one payment entry is formatted from the pay list; otherwise the text comes
        // from getPayModes.
        if (sale.getPayList() != null && sale.getPayList().size() > 1) {
            binding.totalTv.setText("总额: " + DecimalUtils.formatAbs(sale.getTotalRealMoney(), !isSale) + "  支付方式: " + AppHelper.formatPayItemsFull(sale.getPayList(), true));
            binding.payModeTv.setText("支付方式: " + AppHelper.formatPayItemsFull(sale.getPayList(), true));
        } else {
            binding.totalTv.setText("总额: " + DecimalUtils.formatAbs(sale.getTotalRealMoney(), !isSale) + "  支付方式: " + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
            binding.payModeTv.setText("支付方式: " + AppHelper.formatPayModesSkipZero(sale.getPayModes()));
        }

        sb = new StringBuilder();
        // The remark starts with the recorded time only when it differs from the created time to
        // the millisecond, then the modified time if there is one, then the description; an empty
        // result hides the row.
        if (sale.getCreatedTime() != null && sale.getRecordedTime() != null
                && sale.getCreatedTime().getTime() != sale.getRecordedTime().getTime()) {
            sb.append("(补:")
                    .append(DateUtils.format(sale.getRecordedTime(), DateUtils.DateFormatType.ALL_TIME))
                    .append(")");
        }

        if (sale.getModifiedTime() != null) {
            sb.append("(改:")
                    .append(DateUtils.format(sale.getModifiedTime(), DateUtils.DateFormatType.ALL_TIME))
                    .append(")");
        }

        sb.append(StringUtils.nullToEmpty(sale.getDescription()));

        if (TextUtils.isEmpty(sb.toString())) {
            binding.remarkTv.setVisibility(View.GONE);
        } else {
            binding.remarkTv.setVisibility(View.VISIBLE);
        }
        binding.remarkTv.setText("备注: " + sb.toString());

        // Built for every document but visible only for voided ones: showDocViews hides it and the
        // REJECTED branch above shows it.
        binding.rejectInfoTv.setText("作废: " + (sale.getRejectedTime() != null ? "(" + sale.getRejectedEmployeeName() + DateUtils.formatDateTime(sale.getRejectedTime()) + ")" : "")
                + StringUtils.nullToEmpty(sale.getRejectedDescription()));
        // 省略号点击监听
        View.OnClickListener ol = v -> TipPopup.show(this, ((TextView)v).getText().toString());
        // Tapping an ellipsized remark or void text shows the full text in a TipPopup.
        TextEllipsisUtils.setEllipsisClickListener(ol, binding.remarkTv, binding.rejectInfoTv);

        // 加载商品
        items.clear();
        // Refills the same list object that was passed to the adapter when it was created; later
        // loads only notify it.
        items.addAll(this.buildItems(sale));
        if (adapter == null) {
            adapter = new SaleDocNetDetailAdapter(items);
            adapter.bindToRecyclerView(binding.recyclerView);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 反结算成功回调
     *
     * @param sale      反结算返回数据
     */
    @Override
    public void onAntiSuccess(Sale sale, String printRule) {
        // 打印作废单据
        PrinterFactory.create().queueSaleItem(sale, printRule, DocMode.ANTI);
        // Broadcasts the voided document before deciding how to leave. Without re-entry the screen
        // closes; with it a data sync is requested, and the re-entry checks run when an
        // EVENT_DOC_AGAIN_SYNC event arrives.
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, sale));

        // 重新录入
        if (!discardAndRerecord) {
            finish();
        } else {
            SyncDataPresenter syncPresenter = new SyncDataPresenter(this, this);
            syncPresenter.requestSyncData(false, true);
        }
    }

    /**
     * Three sync-out error codes carry the document's current state in the response's others map;
     * any other error is shown as a plain alert.
     */
    @Override
    public void onBizError(ApiResponse response) {
        ErrorCode code = ErrorCode.of(response.getCode());

        // 反结算异常
        if (code == ErrorCode.SYNC_OUT_ERROR || code == ErrorCode.SYNC_OUT_STATE_ERROR || code == ErrorCode.SYNC_OUT_RETRY_ERROR) {
            Map<String, Object> others = response.getOthers();

            // Without a state value the dialog only offers closing the screen.
            if (others == null || others.isEmpty() || others.get("state") == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                        .title("系统提示")
                        .content("操作失败 请重新操作")
                        .positiveText("确定")
                        .onPositive(((dialog, which) -> finish()))
                        .cancelable(false);

                builder.build().show();
                return;
            }

            // The returned state is written into saleDoc and broadcast before the message is
            // shown. On confirm, REJECTED closes the screen and MODIFIED reloads with
            // reloadAfterHandle set, so showSale broadcasts the fresh copy; any other state just
            // closes the dialog.
            int state = (Integer) others.get("state");
            // 重新获取状态
            saleDoc.setState(state);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC, saleDoc));

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content(response.getMessage())
                    .positiveText("确定")
                    .onPositive(((dialog, which) -> {
                        if (state == OrderState.REJECTED.code()) {
                            finish();
                        } else if (state == OrderState.MODIFIED.code()) {
                            reloadAfterHandle = true;
                            loadDocument();
                        }
                    }))
                    .cancelable(false);

            builder.build().show();
            return;
        }

        showAlertDialog(response.getMessage());
    }

    /**
     * Opens the revise screen for XS documents and the return revise screen for all others,
     * passing the loaded document and skipMode; the false flag differs from the true used for the
     * re-entry screens.
     */
    @Override
    public void openReviseScreen() {
        final BillType docType = BillType.of(saleDoc.getDocumentType());
        if (docType == BillType.XS) {
            String[] keys = {"SALE", "SKIP_MODE"};
            Object[] values = {saleDoc, skipMode};
            ActivityNavigator.start(this, SaleReviseActivity.class, keys, values, false);
        } else {
            String[] keys = {"SALE", "SKIP_MODE"};
            Object[] values = {saleDoc, skipMode};
            ActivityNavigator.start(this, SaleReturnReviseActivity.class, keys, values, false);
        }
    }

    /**
     * Turns the loading view into a retry view; tapping anywhere on it calls loadDocument again.
     */
    @Override
    public void showAlert(String msg) {
        binding.loadingLayout.loadingRoot.setVisibility(View.VISIBLE);
        // 显示重新加载视图
        binding.loadingLayout.loadingIv.setImageResource(R.drawable.network_fail);
        binding.loadingLayout.loadingTv.setText("加载失败 点击重新加载");
        binding.loadingLayout.loadingRoot.setOnClickListener(v -> {
            loadDocument();
        });
    }

    /**
     * Shows the message in a dialog with one confirm button, not as a toast.
     */
    @Override
    public void showToastMessage(String msg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("系统提示")
                .content(msg)
                .positiveText("确定");
        builder.build().show();
    }

    /**
     * Registers with EventBus, matching the unregister in onDestroy, and reads the extras with
     * their defaults: DOC_TO_DETAIL ordinal, state 1 and anti shown. The presenters are created
     * with this screen as their view before loadDocument, which needs detailLoader.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        skipMode = getIntent().getIntExtra("SKIP_MODE", DetailTarget.DOC_TO_DETAIL.ordinal());
        openState = getIntent().getIntExtra("STATE", 1);
        showAnti = getIntent().getBooleanExtra("IS_SHOW_ANTI", true);

        docPresenter = new DocCheckPresenter(this, this);
        detailLoader = new SaleLoadPresenter(this, this);
        discardPresenter = new SaleRejectPresenter(this, this);

        loadDocument();
    }

}
