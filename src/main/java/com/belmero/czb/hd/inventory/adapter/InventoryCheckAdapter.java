/*
 * Renders one product row on the inventory check screen: image, name, a spec line, origin, a
 * selection tag, the current stock and the counted amount. The spec line joins the product model
 * and the package name. The stock and count texts follow the supply mode.
 */
package com.belmero.czb.hd.inventory.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;

import java.util.List;

public class InventoryCheckAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    public InventoryCheckAdapter(BaseActivity mContext, List<Product> data) {
        super(mContext, R.layout.item_inventory_check, data);
        setEmptyView(new EmptyView(mContext, EmptyView.EmptyViewType.PRODUCT).getView());
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        //商品图片
        ImageLoader.loadImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iconImg));
        // The related package may be absent; every use below checks it for null.
        ProductPackage unit = item.productPackageToOne.getTarget();
        StringBuilder builder = new StringBuilder();
        // Model A with package B gives A/B, model only gives A, package only gives B, and neither
        // leaves the line empty and hidden.
        if(!TextUtils.isEmpty(item.getProductModel())) {
            builder.append(item.getProductModel());
            if(unit != null) {
                builder.append("/").append(unit.getProductPackageName());
            }
        }else
        if(unit != null) {
            builder.append(unit.getProductPackageName());
        }

        // setGone takes a visible flag: origin shows only when present, the tag only for selected
        // products, and the spec line only when a model or package exists.
        helper.setText(R.id.name, item.getProductName())                           //名称
                .setText(R.id.barcode, builder.toString())                         //规格
                .setText(R.id.address, item.getProduceAddress())                   //产地
                .setGone(R.id.address, !TextUtils.isEmpty(item.getProduceAddress()))
                .setGone(R.id.tag, item.isSel())
                .setGone(R.id.barcode, !TextUtils.isEmpty(item.getProductModel()) || unit != null);

        // The colour marks whether the product has been counted: white while
        // getAfterInventoryCount is null, red once a value is set.
        if(item.getAfterInventoryCount() == null) {
            helper.setTextColor(R.id.text11, mContext.getResources().getColor(R.color.colorWhite));
        }else {
            helper.setTextColor(R.id.text11, mContext.getResources().getColor(R.color.colorTextRed));
        }

        // Only WEIGHT and PACKAGE fill the stock and count texts. Other modes clear both.
        switch (UnitType.of(item.getSupplyMode())) {
            case WEIGHT:
                helper.setText(R.id.tv_inventory, "库存:" + DecimalUtils.formatPlain(item.getInventoryWeight()) + AppHelper.getWeightUnit());
                if(item.getAfterInventoryCount() == null) {
                    helper.setText(R.id.text11, "盘点:");
                }else {
                    // The counted amount takes the same unit as the stock line above it: the app
                    // weight unit here and 件 in the package case.
                    helper.setText(R.id.text11, "盘点:" + DecimalUtils.formatPlain(item.getAfterInventoryCount()) + AppHelper.getWeightUnit());
                }
            break;
            case PACKAGE:
                helper.setText(R.id.tv_inventory, "库存:" + DecimalUtils.formatPlain(item.getInventoryCount()) + "件");
                if(item.getAfterInventoryCount() == null) {
                    helper.setText(R.id.text11, "盘点:");
                }else {
                    helper.setText(R.id.text11, "盘点:" + DecimalUtils.formatPlain(item.getAfterInventoryCount()) + "件");
                }
            break;
            default:
                helper.setText(R.id.tv_inventory, "").setText(R.id.text11, "");
            break;
        }

    }
}
