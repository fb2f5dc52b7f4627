/*
 * Manages product categories in a draggable list. initData reads the tenant's category limit,
 * creates the presenters and reloads, and showProductTypes fills the list from the presenter's
 * result. The add button passes a fast-click filter and the limit check before opening the add
 * dialog. A row's child view opens the edit dialog, and a long press asks before deleting. Both
 * dialogs keep the typed text in typeName, validate it on confirm and stay open until
 * showProductType dismisses the open dialog and reloads.
 */
package com.belmero.czb.hd.product.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter;
import com.belmero.czb.hd.core.base.ByItemDragAndSwipeCallback;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.databinding.ActivityProductTypeBinding;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.product.presenter.ProductTypeMovePresenter;
import com.belmero.czb.hd.product.presenter.ProductTypePresenter;
import com.belmero.czb.hd.product.view.ProductTypeMoveView;
import com.belmero.czb.hd.product.view.ProductTypeView;
import com.belmero.czb.hd.product.adapter.ProductTypeAdapter;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.InputValidator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class ProductTypeActivity extends SimpleListDataBaseActivity<ProductType, ProductTypeAdapter, ActivityProductTypeBinding> implements ProductTypeView, ProductTypeMoveView {
    /**
     * Built once in the static initializer; its signature declares onViewClicked(View), so each
     * join point carries the clicked view as its argument.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * Upper limit on categories, read from tenant config in initData and compared against the
     * current list size before adding.
     */
    private int maxTypeCount;

    // name typed into the dialog input
    private String typeName;
    private ProductTypePresenter typePresenter;
    ProductTypeMovePresenter reportPresenter;
    /**
     * The dialog currently shown, or null; the dismiss listeners reset it so showProductType only
     * dismisses a dialog that is still open.
     */
    private MaterialDialog dialog;

    static {
        initJoinPoints();
    }

    // 点击事件的切面连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductTypeActivity.java", ProductTypeActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.product.activity.ProductTypeActivity",
                        "android.view.View", "view", "", "void"), 131);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_type;
    }

    @Override
    protected void initLoadingDialog() {
        // NOOP
    }

    @Override
    protected void setupViews() {
        // 添加adapter
        bindAdapter(new ProductTypeAdapter(this, dataList));

        //设置监听事件
        adapter.setOnLoadMoreListener(null, binding.typeRecyclerView);
        // Any child click on a row opens the edit dialog for that row's category.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            //编辑
            ProductType productType = dataList.get(position);
            showEditTypeDialog(productType);
        });

        //长按删除
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            ProductType productType = dataList.get(position);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("\u7cfb\u7edf\u63d0\u793a");
            builder.content("\u786e\u5b9a\u5220\u9664\u8be5\u5546\u54c1\u5206\u7c7b\uff1f");
            builder.positiveText("\u786e\u5b9a");
            // Deletion is sent to the presenter only from the positive button; the negative button
            // just closes the dialog.
            builder.onPositive((dialog, which) -> typePresenter.deleteProductType(productType));
            builder.negativeText("\u53d6\u6d88");
            builder.show();
            // Returning true marks the long press as consumed.
            return true;
        });
        // Rows are dragged through an ItemTouchHelper on the category list, with R.id.ll_item as
        // the drag handle and ProductTypeDragListener receiving drag events.
        ByItemDragAndSwipeCallback itemDragAndSwipeCallback = new ByItemDragAndSwipeCallback((ByBaseItemDraggableAdapter) adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.typeRecyclerView);
        // 设置拖动item
        adapter.enableDragItem(itemTouchHelper, R.id.ll_item, false);

        // 条目拖动监听事件
        adapter.setOnItemDragListener(new ProductTypeDragListener(this));
    }

    @Override
    protected void requestData() {
        typePresenter.loadProductTypes(pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        //NOOP
    }

    @Override
    protected void onItemClicked(int position) {
    }

    @OnClick(R.id.rl_category)
    public void onViewClicked(View view) {
        // The clicked view is packed into the join point as its only argument, then the advice
        // runs with the FastClickAspect instance.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击后再执行点击逻辑
    private static final void onViewClickedAdvice(ProductTypeActivity activity, View view, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // Takes the first View argument, here the clicked add button, and hands it to the aspect.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // The click is dropped when the aspect reports a fast repeat.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(ProductTypeActivity activity, View view, JoinPoint joinPoint) {
        // With the default limit of 30, a list holding 30 categories shows the toast and stops,
        // while at 29 the add dialog opens.
        if (activity.dataList.size() >= activity.maxTypeCount) {
            activity.showToastMessage("最多只能添加" + activity.maxTypeCount + "个商品分类");
            return;
        }
        activity.showAddTypeDialog();
    }

    @Override
    public void onMoveSuccess() {

    }

    /**
     * Edits in place: on confirm, the new name is written into the same ProductType object before
     * the update request.
     */
    public void showEditTypeDialog(ProductType productType) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("\u540d\u79f0\u7f16\u8f91");
        builder.positiveText("\u786e\u5b9a");
        builder.onPositive((dialog, which) -> {
            // A validation failure shows a toast and keeps the dialog open, since autoDismiss is
            // off.
            if (!validateTypeName(typeName)) {
                return;
            }
            productType.setProductTypeName(typeName);
            typePresenter.updateProductType(productType);
        });
        // With autoDismiss off, the dialog closes only through the negative button or when
        // showProductType dismisses it.
        builder.autoDismiss(false);
        builder.negativeText("\u53d6\u6d88");
        builder.onNegative((dialog, which) -> dialog.dismiss());
        // Input is limited to 8 characters; empty input is allowed by the dialog and rejected by
        // validateTypeName.
        builder.inputRange(0, 8);
        // Makes the input callback update typeName on every text change, not only on submit.
        builder.alwaysCallInputCallback();
        builder.input("", productType.getProductTypeName(), (dialog, input) -> typeName = input.toString());
        //销毁执行事件
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> this.dialog = null);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Same dialog setup as editing, plus a duplicate-name check before a new ProductType is
     * created.
     */
    private void showAddTypeDialog() {
        //显示添加框
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("\u65b0\u589e\u5546\u54c1\u5206\u7c7b");
        builder.positiveText("\u786e\u5b9a");
        builder.onPositive((dialog, which) -> {
            if (!validateTypeName(typeName)) {
                return;
            }
            // Any existing category with the same name blocks creation and keeps the dialog open.
            long count = ProductTypeDao.create().countByName(typeName);
            if (count > 0) {
                showToastMessage("\u5206\u7c7b\u540d\u79f0\u5df2\u5b58\u5728\uff01");
                return;
            }
            ProductType productType = new ProductType();
            productType.setProductTypeName(typeName);
            typePresenter.createProductType(productType);
        });
        builder.autoDismiss(false);
        builder.negativeText("\u53d6\u6d88");
        builder.onNegative((dialog, which) -> dialog.dismiss());
        builder.inputRange(0, 8);
        builder.alwaysCallInputCallback();
        builder.input("\u6c49\u5b57\u8f93\u5165", "", (dialog, input) -> typeName = input.toString());
        builder.dismissListener((DialogInterface.OnDismissListener) dialog -> this.dialog = null);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Checks in order, first empty or null and then the InputValidator name rule; each failure
     * shows its own toast and returns false.
     */
    private boolean validateTypeName(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            showToastMessage("\u5206\u7c7b\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        //特殊字符检查拦截
        if (!InputValidator.isValidName(typeName)) {
            showToastMessage("\u5206\u7c7b\u540d\u79f0\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
            return false;
        }
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tenant value overrides the default of 30; Integer.parseInt throws
        // NumberFormatException if the stored value is not a number.
        maxTypeCount = Integer.parseInt(TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.MAX_PRODUCT_TYPE_COUNT.name(), "30"));
        typePresenter = new ProductTypePresenter(this, this);
        reportPresenter = new ProductTypeMovePresenter(this, this);

        reload();
    }

    @Override
    public void showProductType(ProductType productType) {
        // Closes whichever dialog is still open before the list is reloaded.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        reload();
    }

    @Override
    public void showProductTypes(List<ProductType> productTypes) {
        binding.footerText.setText("分类: " + productTypes.size());
        // Replaces the list contents in place, then stops the refresh spinner once the result is
        // shown.
        dataList.clear();
        dataList.addAll(productTypes);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setRefreshing(false);
    }
}
