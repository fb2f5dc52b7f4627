/*
 * Lets the user pick, add, rename and delete packaging materials in a list dialog and reports the
 * choice over EventBus. ProductPackagePresenter loads the list, and showPackages rebuilds the
 * adapter from the results, while showPackage closes the open input dialog and reloads. The add
 * and rename dialogs share pendingName, kept current by their input callbacks, and the dialog
 * field, so showPackage can close whichever one is open. Tapping a row, or the back button when a
 * package was preselected, posts EVENT_SELECT_PRODUCT_PACKAGE_TYPE and dismisses.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogProductPackageBinding;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.presenter.ProductPackagePresenter;
import com.belmero.czb.hd.product.view.ProductPackageView;
import com.belmero.czb.hd.product.adapter.ProductPackageAdapter;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.InputValidator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品包装材料选择 - Dialog
 */
public class ProductPackageDialogFragment extends BaseDialogFragment<DialogProductPackageBinding> implements ProductPackageView {

    /**
     * Static descriptor of the showAddDialog execution join point, built once in the static block
     * and passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart showAddDialogJoinPoint = null;

    /**
     * Backing list shared with the adapter; showPackages clears and refills it in place, and the
     * click handlers index into it by adapter position.
     */
    private List<ProductPackage> packages = new ArrayList<>();

    // 当前选中
    private ProductPackage selectedPackage;

    /**
     * Text last reported by the input callback of the add or rename dialog; starts null and is
     * read by both positive-button handlers.
     */
    private String pendingName;
    /**
     * Input dialog currently shown; its dismiss listener sets this back to null, so dismissDialog
     * only acts on a dialog still referenced.
     */
    private MaterialDialog dialog;
    /**
     * Created in initData; every handler that calls it assumes initData has already run.
     */
    private ProductPackagePresenter presenter;

    static {
        initJoinPoints();
    }

    /**
     * Describes showAddDialog as a private (modifier "2"), no-argument void method, which is why
     * the advice later finds no View argument.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ProductPackageDialogFragment.java", ProductPackageDialogFragment.class);
        showAddDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showAddDialog", "com.belmero.czb.hd.product.fragment.ProductPackageDialogFragment", "", "", "",
                        "void"), 90);
    }

    /**
     * The preselected package travels in the arguments Bundle under PRODUCT_PACKAGE, so it is kept
     * with the fragment's arguments; initArguments reads it back.
     */
    public static ProductPackageDialogFragment newInstance(ProductPackage selected) {
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT_PACKAGE", selected);
        ProductPackageDialogFragment fragment = new ProductPackageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        if (arguments != null) {
            // Stays null when no package was passed, in which case the back button posts nothing.
            this.selectedPackage = (ProductPackage) arguments.getSerializable("PRODUCT_PACKAGE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_package;
    }

    @Override
    public void initViews() {
        // 初始化 - RecyclerView
        binding.packageList.setLayoutManager(new LinearLayoutManager(activity));
        // Layout manager and divider are set once here; showPackages later binds a fresh adapter
        // to this same list.
        binding.packageList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // 点击 - 添加
        binding.addButton.setOnClickListener(view -> showAddDialog());
        // 点击 - 返回
        binding.backButton.setOnClickListener(view -> selectPackageAndDismiss());
    }

    /**
     * 外部设置- 重选中的包装材料
     */
    public void setPackage(ProductPackage selected) {
        // Replaces the whole arguments Bundle, so selectedPackage changes only when initArguments
        // next reads the arguments.
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT_PACKAGE", selected);
        setArguments(args);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化数据
        presenter = new ProductPackagePresenter(this, activity);
        // Starts the load; showPackages is the callback that fills the list from the loaded
        // results.
        presenter.loadPackages();
    }

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Assumes getDialog() is non-null here; width comes from the product dialog dimension and
        // height from the settings dialog width dimension.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_product_width);
            lp.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_width);
            window.setAttributes(lp);
        }
    }

    @Override
    public void showLoading() {
        activity.showDefaultLoading();
    }

    @Override
    public void hideLoading() {
        activity.dismissLoading();
    }

    @Override
    public void showToastMessage(String message) {
        activity.showToastMessage2(message);
    }

    @Override
    public void showPackage(ProductPackage target) {
        // Closes the add or rename dialog first, then reloads the whole list rather than patching
        // the single target item.
        dismissDialog();
        presenter.loadPackages();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示 - 包装材料列表
     */
    @Override
    public void showPackages(List<ProductPackage> results) {
        // The list is refilled in place and a new adapter is bound on every call, so both click
        // listeners below are attached again each time.
        packages.clear();
        packages.addAll(results);
        ProductPackageAdapter adapter = new ProductPackageAdapter(activity, packages);
        adapter.bindToRecyclerView(binding.packageList);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.name_text:
                    // Tapping the name text opens rename and the delete button asks for
                    // confirmation; any other child view falls through the switch and does
                    // nothing.
                    showRenameDialog(packages.get(position));
                    break;
                case R.id.delete_button:
                    showDeleteConfirm(packages.get(position));
                    break;
            }
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Tapping a row picks that package: the event carries the row's object, then the
            // dialog closes.
            EventMessage em = new EventMessage();
            em.eventCode = BusEvent.EVENT_SELECT_PRODUCT_PACKAGE_TYPE;
            em.object = packages.get(position);
            EventBus.getDefault().post(em);
            dismissAllowingStateLoss();
        });
    }

    /**
     * 删除 - 确认
     */
    private void showDeleteConfirm(ProductPackage target) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("系统提示");
        builder.content("确认删除该包装材料？");
        builder.positiveText("确定");
        // Deletion happens only on the positive button; this confirm dialog keeps the default
        // auto-dismiss, so either button closes it.
        builder.onPositive((d, which) -> presenter.deletePackage(target));
        builder.negativeText("取消");
        builder.build().show();
    }

    /**
     * 修改 - 弹窗
     */
    private void showRenameDialog(ProductPackage target) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("名称编辑");
        builder.positiveText("确定");
        builder.onPositive((d, which) -> {
            // On a validation failure it returns without dismissing, since autoDismiss is off,
            // leaving the dialog open for another try.
            if (!validateName(pendingName)) {
                return;
            }
            // The row's own object from packages is modified in place before being handed to
            // updatePackage.
            target.setProductPackageName(pendingName);
            // 更新
            presenter.updatePackage(target);
        });
        // With auto-dismiss off, neither button closes the dialog by itself: cancel dismisses
        // explicitly, and success relies on showPackage calling dismissDialog.
        builder.autoDismiss(false);
        builder.negativeText("取消");
        builder.onNegative((d, which) -> d.dismiss());
        // Limits input to at most 4 characters; MaterialDialogs disables the positive button while
        // the text length is outside this range.
        builder.inputRange(0, 4);
        // Makes the input callback fire on every text change, which keeps pendingName in step with
        // the field instead of updating only on confirm.
        builder.alwaysCallInputCallback();
        builder.input("", target.getProductPackageName(), (d, name) -> pendingName = name.toString());
        // Clears the field when this dialog closes by any route, so dismissDialog never dismisses
        // a stale reference.
        builder.dismissListener((DialogInterface.OnDismissListener) d -> dialog = null);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * 弹窗 - 添加
     */
    private void showAddDialog() {
        // Instead of building the dialog directly, wraps the call in a join point and routes it
        // through the fast-click advice.
        JoinPoint joinPoint = Factory.makeJP(showAddDialogJoinPoint, this, this);
        showAddDialogAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 防重复点击 - 未判定为快速点击时才显示弹窗
     */
    private static final void showAddDialogAdvice(ProductPackageDialogFragment fragment, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Scans the intercepted call's arguments for the first View; showAddDialog takes none, so
        // args is empty and view stays null.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        View view;
        // 查找参数中的 View
        while (true) {
            if (i >= length) {
                view = null;
                break;
            }
            Object arg = args[i];
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
            i++;
        }
        // The dialog is built only when FastClickAspect does not judge this a fast click;
        // otherwise the tap is dropped.
        if (!aspect.isFastClick(view)) {
            showAddDialogBody(fragment, joinPoint);
        }
    }

    /**
     * Static body that takes the fragment explicitly, so every field is reached through fragment;
     * it follows showRenameDialog but adds a duplicate-name check.
     */
    private static final void showAddDialogBody(ProductPackageDialogFragment fragment, JoinPoint joinPoint) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.activity);
        builder.title("新增包装材料");
        builder.positiveText("确定");
        builder.onPositive((d, which) -> {
            if (!fragment.validateName(fragment.pendingName)) {
                return;
            }
            // 添加前 - 校验
            long count = ProductPackageDao.create().countByName(fragment.pendingName);
            if (count > 0) {
                fragment.showToastMessage("包装材料名称已存在！");
                return;
            }
            // 添加
            ProductPackage target = new ProductPackage();
            target.setProductPackageName(fragment.pendingName);
            fragment.presenter.addPackage(target);
        });
        builder.autoDismiss(false);
        builder.negativeText("取消");
        builder.onNegative((d, which) -> d.dismiss());
        builder.inputRange(0, 4);
        builder.alwaysCallInputCallback();
        // "汉字输入" is only the hint and the field starts empty, unlike rename, which prefills the
        // current name.
        builder.input("汉字输入", "", (d, name) -> fragment.pendingName = name.toString());
        builder.dismissListener((DialogInterface.OnDismissListener) d -> fragment.dialog = null);
        fragment.dialog = builder.build();
        fragment.dialog.show();
    }

    private void selectPackageAndDismiss() {
        // With no preselected package nothing is posted and the dialog just closes.
        if (selectedPackage != null) {
            EventMessage message = new EventMessage();
            message.eventCode = BusEvent.EVENT_SELECT_PRODUCT_PACKAGE_TYPE;
            // Re-reads the package by id so subscribers get the stored record, which reflects any
            // rename made in this dialog.
            message.object = ProductPackageDao.create().findById(selectedPackage.getId());
            // 发送事件
            EventBus.getDefault().post(message);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Checks emptiness first, so null or "" gives the empty-name toast before
     * InputValidator.isValidName is called; either failure shows a toast and returns false.
     */
    private boolean validateName(String name) {
        if (TextUtils.isEmpty(name)) {
            showToastMessage("包装材料名称不能为空");
            return false;
        }
        if (!InputValidator.isValidName(name)) {
            showToastMessage("包装材料名称不能包含特殊字符");
            return false;
        }
        return true;
    }
}
