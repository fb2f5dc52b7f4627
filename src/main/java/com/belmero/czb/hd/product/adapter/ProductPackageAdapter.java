/*
 * Lists product packages by name, each row having left and right tap targets that reach the caller
 * as child clicks of the adapter. The default EmptyView is shown when there are no packages.
 */
package com.belmero.czb.hd.product.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.ProductPackage;

import java.util.List;

public class ProductPackageAdapter extends BaseQuickAdapter<ProductPackage, BaseViewHolder> {

    private BaseActivity mContext;

    public ProductPackageAdapter(BaseActivity context, List<ProductPackage> packages) {
        super(R.layout.product_package_item, packages);
        setEmptyView(new EmptyView(context).getView());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPackage item) {

        helper.setText(R.id.productPackageNameTV, item.getProductPackageName());

        // Both text views are registered, so a child-click listener can tell by view id which side
        // of the row was tapped.
        helper.addOnClickListener(
                R.id.productPackageRightTV,
                R.id.productPackageLeftTV);
    }
}
