/*
 * Shows every product type from ProductTypeDao in a list dialog; tapping a row posts
 * EVENT_SELECT_PRODUCT_TYPE over EventBus with that type and closes the dialog. The adapter is
 * bound in initViews over the types list, and initData later refills that same list and notifies
 * the adapter, so initViews must run before initData or typeAdapter is still null.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogProductTypeSelectedBinding;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.product.adapter.ProductTypeSelectedAdapter;
import com.belmero.czb.hd.product.bean.ProductType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类别选择 - Dialog
 */
public class ProductTypeSelectedDialogFragment extends BaseDialogFragment<DialogProductTypeSelectedBinding> {

    /**
     * Shared with typeAdapter; it is cleared and refilled in place, never replaced, so the adapter
     * keeps seeing the current contents.
     */
    private List<ProductType> types = new ArrayList<>();

    private ProductTypeSelectedAdapter typeAdapter;

    public static ProductTypeSelectedDialogFragment newInstance() {
        Bundle args = new Bundle();
        ProductTypeSelectedDialogFragment fragment = new ProductTypeSelectedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_product_type_selected;
    }

    @Override
    public void initViews() {
        // 点击返回
        binding.backButton.setOnClickListener(view -> dismissAllowingStateLoss());
        // 初始化 - RecyclerView
        binding.typeList.setLayoutManager(new LinearLayoutManager(activity));
        binding.typeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // Bound while types is still empty; rows only appear once initData refills the list.
        typeAdapter = new ProductTypeSelectedAdapter(activity, types);
        typeAdapter.bindToRecyclerView(binding.typeList);
        // 点击
        typeAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            EventMessage em = new EventMessage();
            em.eventCode = BusEvent.EVENT_SELECT_PRODUCT_TYPE;
            // The position indexes types directly, which matches the rows because the adapter uses
            // this same list.
            em.object = types.get(position);
            EventBus.getDefault().post(em);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化数据
        List<ProductType> valid = ProductTypeDao.create().findAll();
        types.clear();
        types.addAll(valid);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the window from dimension resources on every start; getDialog() must be non-null
        // by this point.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_product_width);
            lp.height = activity.getResources().getDimensionPixelSize(R.dimen.dialog_setting_width);
            window.setAttributes(lp);
        }
    }
}
