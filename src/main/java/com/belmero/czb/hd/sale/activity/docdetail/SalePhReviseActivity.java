/*
 * Lets the user revise the quantities, prices and remark of a sale document passed in the intent
 * extra "DATA", then submit the edited rows. initData reads the document and builds both
 * presenters. showSale then fills the header from the document's stored totals and copies its
 * product rows into products, which the adapter displays and productMap indexes by id. When
 * EVENT_CHANGE_PRODUCT_COUNT arrives on EventBus, onEventMessage recomputes the footer from
 * products through updateSummary. On submit, validateItems must pass before submitRevise sends a
 * reduced copy of each row through docPresenter; showDocument then prints and navigates to the
 * class of skipMode.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.enums.ErrorCode;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.SalePhTarget;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivitySalePhReviseBinding;
import com.belmero.czb.hd.sale.presenter.ProductQueryPresenter;
import com.belmero.czb.hd.sale.presenter.SaleDeletePresenter;
import com.belmero.czb.hd.mvp.view.DocDetailView;
import com.belmero.czb.hd.sale.view.ReviseResultView;
import com.belmero.czb.hd.sale.adapter.ph.SalePhReviseAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.NullableValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售卖单修改
 */
public class SalePhReviseActivity extends BaseActivity<ActivitySalePhReviseBinding> implements DocDetailView, ReviseResultView {

    /**
     * The sale read from "DATA"; its id, lock version and product list are reused on submit and
     * when a row is deleted.
     */
    private Sale document;
    /**
     * Used only to send the revised sale from submitRevise.
     */
    private SaleDeletePresenter docPresenter;
    /**
     * Queries the document's product rows in loadDetail.
     */
    private ProductQueryPresenter detailPresenter;
    private SalePhReviseAdapter adapter;

    /**
     * Remark text edited in the remark dialog; null after cancelling, and sent as description2 on
     * submit.
     */
    private String description;

    /**
     * Screen opened after a successful submit or a confirmed document-state error; DOC_TO_DETAIL
     * when the intent has no SKIP_MODE.
     */
    private SalePhTarget skipMode;

    /**
     * Rows shown by the adapter and the only source read by updateSummary, validateItems and
     * submitRevise.
     */
    private List<SaleDetailInfo> products = new ArrayList<>();

    /**
     * Rows keyed by id; its size, not the list's, decides whether a deletion would remove the last
     * row, and duplicate ids collapse into one entry.
     */
    private Map<String, SaleDetailInfo> productMap = new HashMap<>();

    /**
     * 更新统计信息
     */
    private void updateSummary() {

        // Unpacked rows add to totalPackage or totalWeight by their unpack mode, other rows add to
        // totalCount and possibly totalWeight, and money is summed for every row. Example: a
        // counted row of 3 pieces at package weight 2.5 plus an unpacked package row of 4 give
        // count 3, weight 7.5 and package 4.
        double totalCount = 0;
        double totalWeight = 0;
        double totalMoney = 0;
        double totalPackage = 0;

        for (SaleDetailInfo item : products) {
            if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
                if (ProductKind.of(item.getSaleMode()) == ProductKind.WEIGHT) {
                    // Weighed rows contribute their entered weight directly.
                    totalWeight = DecimalUtils.sum(item.getProductWeight2(), totalWeight);
                } else if (NullableValues.doubleValueOrZero(item.getPackageWeight()) != 0) {
                    // Counted rows add weight only when they carry a non-zero per-package weight,
                    // as count times that weight rounded by multiplyRounded2.
                    totalWeight = DecimalUtils.sum(DecimalUtils.multiplyRounded2(item.getProductCount2(), item.getPackageWeight()), totalWeight);
                }
                // 统计件数
                totalCount = DecimalUtils.sum(item.getProductCount2(), totalCount);
            } else {
                // Unpacked rows never touch totalCount; their quantity is a package count or a
                // weight depending on the unpack mode.
                if (ProductUnitType.of(item.getUnpackMode()) == ProductUnitType.PACKAGE) {
                    totalPackage = DecimalUtils.sum(item.getUnpackCount2(), totalPackage);
                } else {
                    totalWeight = DecimalUtils.sum(item.getUnpackCount2(), totalWeight);
                }
            }

            // 统计金额
            totalMoney = DecimalUtils.sum(item.getSaleMoney2(), totalMoney);
        }

        StringBuilder strBuilder = new StringBuilder();

        // 统计件数(有正常单位与拆零件数)
        if (totalCount != 0 || totalPackage != 0) {
            // The count label is also written when only unpacked packages exist, then with the
            // formatted zero count followed by the package total in parentheses.
            strBuilder.append("件数: ").append(DecimalUtils.formatAbs(totalCount, true));
            if (totalPackage != 0) {
                strBuilder.append("(").append(DecimalUtils.formatAbs(totalPackage, true)).append(")");
            }
        }

        // The leading space separates weight from the count part; trim removes it when no count
        // part was written.
        if (totalWeight != 0) {
            strBuilder.append(" ").append("重量: ").append(DecimalUtils.formatAbs(totalWeight, true));
        }
        binding.countWeightTv.setText(strBuilder.toString().trim());

        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(totalMoney));
    }

    /**
     * 初始化列表及删除商品事件
     */
    private void setupAdapter() {
        // Only child clicks on the delete icon are handled; other child views of a row are ignored
        // here.
        adapter = new SalePhReviseAdapter(this, products);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SaleDetailInfo product = products.get(position);

            if (view.getId() == R.id.delete_iv) {

                // Nothing to delete when no row is indexed.
                if (productMap.size() == 0) {
                    return;
                }

                if (products.isEmpty()) return;
                // The last remaining row cannot be removed here; the dialog tells the user to void
                // the whole document through the waiting-for-distribution void operation instead.
                if (productMap.size() == 1) {
                    MaterialDialog.Builder b = new MaterialDialog.Builder(this);
                    b.title("系统提示");
                    b.content("要删除该单 请走等待配货作废操作");
                    b.positiveText("确定");
                    b.build().show();
                } else {
                    // 删除商品
                    productMap.remove(product.getId());
                    // Removing from the document's list at the same position relies on showSale
                    // having copied products from that list in the same order; the footer is then
                    // recomputed.
                    adapter.remove(position);
                    document.getProductList().remove(position);
                    updateSummary();
                }
            }
        });
    }

    /**
     * 组装修改后的商品并提交
     */
    private void submitRevise() {

        // 构建参数
        List<SaleDetailInfo> items = new ArrayList<>();
        // Each row becomes a new item holding only its id, product id, the quantity fields of its
        // branch with null sent as 0, and its price; no other field of the row is sent.
        for (SaleDetailInfo item : products) {
            SaleDetailInfo newItem = new SaleDetailInfo();
            newItem.setId(item.getId());
            newItem.setProductId(item.getProductId());
            if (!NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
                if (ProductKind.of(item.getSaleMode()) == ProductKind.WEIGHT) {
                    newItem.setProductWeight2(NullableValues.getDoubleOrDefault(item.getProductWeight2(), 0d));
                } else if (NullableValues.doubleValueOrZero(item.getPackageWeight()) != 0) {
                    // Counted rows with a zero package weight get no weight set.
                    newItem.setProductWeight2(DecimalUtils.multiplyRounded2(item.getProductCount2(), item.getPackageWeight()));
                }
                newItem.setPackageWeight(item.getPackageWeight());
                newItem.setProductCount2(NullableValues.getDoubleOrDefault(item.getProductCount2(), 0d));
                newItem.setSaleMode(item.getSaleMode());
            } else {
                // Unpacked rows send only the unpack count, the flag and the unpack mode.
                newItem.setUnpackCount2(NullableValues.getDoubleOrDefault(item.getUnpackCount2(), 0d));
                newItem.setUnpackFlag(true);
                newItem.setUnpackMode(item.getUnpackMode());
            }

            newItem.setProductPrice2(item.getProductPrice2());
            items.add(newItem);
        }

        // The outgoing sale carries only the id, the lock version read with the document, the new
        // rows and the current remark.
        Sale s = new Sale();
        s.setId(document.getId());
        s.setLockVersion(document.getLockVersion());
        s.setProductList(items);
        s.setDescription2(description);

        // 提交修改
        docPresenter.deleteSale(s);
    }

    /**
     * 校验输入, 有误时提示并定位到对应输入框, 返回 true
     */
    private boolean validateItems() {

        // Checks rows in list order and stops at the first problem, so one error is shown at a
        // time. Unpacked rows check unpackCount2 by unpack mode; other rows check the count when
        // the supply mode is PACKAGE and the weight when the sale mode is WEIGHT; every row then
        // needs a non-zero price. Null and zero get separate messages.
        for (int i = 0; i < products.size(); i++) {
            SaleDetailInfo item = products.get(i);
            if (NullableValues.getBooleanOrDefault(item.getUnpackFlag(), false)) {
                if (ProductUnitType.of(item.getUnpackMode()) == ProductUnitType.PACKAGE) {
                    if (item.getUnpackCount2() == null) {
                        showToastMessage("请填写件数");
                        // The row is scrolled into view, and the focus request is posted to run
                        // after the current message; the lookup returns null when the row has no
                        // bound view, and focus is then skipped.
                        binding.recyclerView.scrollToPosition(i);
                        // The loop index is copied to a final local so the lambda can capture it.
                        final int finalI = i;
                        handler.post(() -> {
                            EditText etQty = (EditText) adapter.getViewByPosition(finalI, R.id.product_count_et_et);
                            if (etQty != null) {
                                etQty.requestFocus();
                            }
                        });
                        return true;
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getUnpackCount2(), 0d) == 0d) {
                            showToastMessage("件数不能为0");
                            binding.recyclerView.scrollToPosition(i);
                            final int finalI1 = i;
                            handler.post(() -> {
                                EditText etQty = (EditText) adapter.getViewByPosition(finalI1, R.id.product_count_et_et);
                                if (etQty != null) {
                                    etQty.requestFocus();
                                }
                            });
                            return true;
                        }
                    }
                } else {
                    if (item.getUnpackCount2() == null) {
                        showToastMessage("请填写重量");
                        binding.recyclerView.scrollToPosition(i);
                        final int finalI1 = i;
                        handler.post(() -> {
                            EditText etWeight = (EditText) adapter.getViewByPosition(finalI1, R.id.product_weight_et_et);
                            if (etWeight != null) {
                                etWeight.requestFocus();
                            }
                        });
                        return true;
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getUnpackCount2(), 0d) == 0d) {
                            showToastMessage("重量不能为0");
                            binding.recyclerView.scrollToPosition(i);
                            final int finalI1 = i;
                            handler.post(() -> {
                                EditText etWeight = (EditText) adapter.getViewByPosition(finalI1, R.id.product_weight_et_et);
                                if (etWeight != null) {
                                    etWeight.requestFocus();
                                }
                            });
                            return true;
                        }
                    }
                }
            } else {

                // Package-supplied rows need both the count and the unpack count to be non-null,
                // but only the count is checked for zero.
                if (UnitType.of(item.getSupplyMode()) == UnitType.PACKAGE) {
                    if (item.getProductCount2() == null
                            || item.getUnpackCount2() == null) {
                        showToastMessage("请填写件数");
                        binding.recyclerView.scrollToPosition(i);
                        final int finalI2 = i;
                        handler.post(() -> {
                            EditText etQty = (EditText) adapter.getViewByPosition(finalI2, R.id.product_count_et_et);
                            if (etQty != null) {
                                etQty.requestFocus();
                            }
                        });
                        return true;
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getProductCount2(), 0d) == 0d) {
                            showToastMessage("件数不能为0");
                            binding.recyclerView.scrollToPosition(i);
                            final int finalI2 = i;
                            handler.post(() -> {
                                EditText etQty = (EditText) adapter.getViewByPosition(finalI2, R.id.product_count_et_et);
                                if (etQty != null) {
                                    etQty.requestFocus();
                                }
                            });
                            return true;
                        }
                    }
                }

                // A normal row can meet both the package and the weight check; the package check
                // runs first.
                if (ProductKind.of(item.getSaleMode()) == ProductKind.WEIGHT) {
                    if (item.getProductWeight2() == null) {
                        showToastMessage("请填写重量");
                        binding.recyclerView.scrollToPosition(i);
                        final int finalI2 = i;
                        handler.post(() -> {
                            EditText etWeight = (EditText) adapter.getViewByPosition(finalI2, R.id.product_weight_et_et);
                            if (etWeight != null) {
                                etWeight.requestFocus();
                            }
                        });
                        return true;
                    } else {
                        if (NullableValues.getDoubleOrDefault(item.getProductWeight2(), 0d) == 0d) {
                            showToastMessage("重量不能为0");
                            binding.recyclerView.scrollToPosition(i);
                            final int finalI2 = i;
                            handler.post(() -> {
                                EditText etWeight = (EditText) adapter.getViewByPosition(finalI2, R.id.product_weight_et_et);
                                if (etWeight != null) {
                                    etWeight.requestFocus();
                                }
                            });
                            return true;
                        }
                    }
                }
            }

            // The price check applies to unpacked and normal rows alike; the comparison with 0
            // unboxes the price, which the null check above allows.
            if (item.getProductPrice2() == null) {
                showToastMessage("请填写单价");
                binding.recyclerView.scrollToPosition(i);
                final int finalI = i;
                handler.post(() -> {
                    EditText etPrice = (EditText) adapter.getViewByPosition(finalI, R.id.product_price_et_et);
                    if (etPrice != null) {
                        etPrice.requestFocus();
                    }
                });
                return true;
            } else {
                if (item.getProductPrice2() == 0) {
                    showToastMessage("单价不能为0");
                    binding.recyclerView.scrollToPosition(i);
                    final int finalI = i;
                    handler.post(() -> {
                        EditText etPrice = (EditText) adapter.getViewByPosition(finalI, R.id.product_price_et_et);
                        if (etPrice != null) {
                            etPrice.requestFocus();
                        }
                    });
                    return true;
                }
            }
        }
        // No problem found, so submitting may proceed.
        return false;
    }

    @OnClick({R.id.back_btn, R.id.submit_btn, R.id.remark_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_btn:
                // submitRevise runs only when validateItems reports no problem.
                if (validateItems()) return;
                submitRevise();
                break;
            case R.id.remark_btn:

                MaterialDialog.Builder b = new MaterialDialog.Builder(this);
                b.title("填写备注");
                b.positiveText("确定");
                b.negativeText("取消");
                b.onNegative((dialog, action) -> {
                    // 清空已填写的数据
                    description = null;
                });

                // With alwaysCallInputCallback the input callback runs as the text changes, so
                // description follows the typed text before the dialog closes; cancelling then
                // resets it to null.
                b.alwaysCallInputCallback();
                // The remark is limited to 0 to 20 characters.
                b.inputRange(0, 20);
                b.input("备注", description, (dialog, input) -> {
                    description = input.toString();
                });

                // On any dismissal, cancel included, the label and its edit icon turn red when a
                // remark is present and return to the accent color otherwise.
                b.dismissListener((DialogInterface.OnDismissListener) dialog -> {

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_mode_edit_24);
                    if (!TextUtils.isEmpty(description)) {
                        binding.remarkTv.setTextColor(getResources().getColor(R.color.red));
                        drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.red));
                    } else {
                        binding.remarkTv.setTextColor(getResources().getColor(R.color.colorAccentDark));
                        drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.colorAccentDark));
                    }
                    binding.remarkTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                });

                // 显示
                b.build().show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_ph_revise;
    }

    @Override
    protected void init() {
        // Creates the list layout and the adapter over products, which showSale fills later.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made at the start of initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent event) {
        // Only this event triggers a recompute of the footer.
        if (event == BusEvent.EVENT_CHANGE_PRODUCT_COUNT) {
            updateSummary();
        }
    }

    /**
     * The first header and footer come from the document's stored totals rather than from
     * updateSummary, and the weight shown is the sum of the normal and unpacked weight totals.
     */
    public void showSale(Sale document) {

        description = document.getDescription2();
        // A red label marks an existing remark; otherwise the layout's default look is kept.
        if (!TextUtils.isEmpty(description)) {
            binding.remarkTv.setTextColor(getResources().getColor(R.color.red));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_mode_edit_24);
            drawable = DrawableTinter.tintDrawable(drawable, getResources().getColor(R.color.red));
            binding.remarkTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        binding.timeCodeTv.setText(DateUtils.format(document.getCreatedTime(), DateUtils.DateFormatType.ALL_TIME_SPLASH) + "  " + document.getSaleCode());
        binding.vipEmployeeTv.setText("客户: " + document.getVipName() + "  开单职员: " + document.getEmployeeName());

        StringBuilder strBuilder = new StringBuilder();
        // 统计件数(有正常单位与拆零件数)
        if (NullableValues.getDoubleOrDefault(document.getTotalCount2(), 0d) != 0
                || NullableValues.getDoubleOrDefault(document.getUnpackTotalCount2(), 0d) != 0) {
            strBuilder.append("件数: ").append(DecimalUtils.formatAbs(document.getTotalCount2(), true));
            if (NullableValues.getDoubleOrDefault(document.getUnpackTotalCount2(), 0d) != 0) {
                strBuilder.append("(").append(DecimalUtils.formatAbs(document.getUnpackTotalCount2(), true)).append(")");
            }
        }

        if (NullableValues.getDoubleOrDefault(document.getTotalWeight2(), 0d) != 0
                || NullableValues.getDoubleOrDefault(document.getUnpackTotalWeight2(), 0d) != 0) {
            strBuilder.append(" ").append("重量: ").append(DecimalUtils.formatAbs(DecimalUtils.sum(document.getTotalWeight2(), document.getUnpackTotalWeight2()), true));
        }
        binding.countWeightTv.setText(strBuilder.toString().trim());

        // 金额
        binding.moneyTv.setText("金额: " + DecimalUtils.formatNumber(document.getSaleMoney2()));

        // The remark line is left empty when the document has no remark.
        binding.remarkContentTv.setText(TextUtils.isEmpty(document.getDescription2()) ? "" : "备注: " + document.getDescription2());

        // 刷新商品
        products.clear();
        // Rows are copied from the document field, and the map is rebuilt from them, keyed by id.
        products.addAll(this.document.getProductList());
        adapter.notifyDataSetChanged();
        productMap.clear();
        for (SaleDetailInfo item : products) {
            productMap.put(item.getId(), item);
        }
    }

    @Override
    public void loadDetail(Sale document) {
        // 请求商品列表
        detailPresenter.queryProducts(document.getId() + "/u");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration happens before the null check, so onDestroy undoes it in either case.
        EventBus.getDefault().register(this);
        document = (Sale) getIntent().getSerializableExtra("DATA");

        // Without a document, only the data error dialog is shown; skipMode and both presenters
        // stay unset.
        if (document == null) {
            AppHelper.showDataErrorDialog(this);
        } else {

            skipMode = (SalePhTarget) getIntent().getSerializableExtra("SKIP_MODE");
            // A missing SKIP_MODE extra falls back to the detail target.
            if (skipMode == null) {
                skipMode = SalePhTarget.DOC_TO_DETAIL;
            }

            docPresenter = new SaleDeletePresenter(this, this);
            detailPresenter = new ProductQueryPresenter(this, this);
            showSale(document);
        }
    }

    @Override
    public void showDocument(Sale document) {
        // 打印小票
        PrinterFactory.create().queueSalePh(document, DocMode.REVISE);
        // 先发送异步刷新单据操作
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));
        ActivityNavigator.start(this, skipMode.getClazz());
    }

    @Override
    public void onBizError(ApiResponse response) {
        // Document-not-exist and sync-out-state errors show the server message in a dialog, and
        // confirming it refreshes and navigates as on success; all other errors go to the base
        // handling.
        ErrorCode error = ErrorCode.of(response.getCode());
        if (error == ErrorCode.DOCUMENT_NOT_EXIST_ERROR
                || error == ErrorCode.SYNC_OUT_STATE_ERROR) {
            MaterialDialog.Builder b = new MaterialDialog.Builder(this);
            b.title("系统提示");
            b.content(response.getMessage());
            b.positiveText("确定");
            b.onPositive((dialog, action) -> {
                // 先发送异步刷新单据操作
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_HANDLE_DOC));
                ActivityNavigator.start(this, skipMode.getClazz());
            });
            // Without cancel, the user can only leave through the confirm action.
            b.cancelable(false);
            b.build().show();
        } else {
            super.onBizError(response);
        }
    }
}
