/*
 * Lists products to choose from for a sale return. Each row shows the displayed inventory, name,
 * model or package, origin, image, sale price and a split-sale entry. convert also writes derived
 * values back into each Product: tempInventoryWeight or tempInventoryCount, and through
 * bindSalePrice, tempSalePrice. The bound objects therefore carry state beyond what is displayed.
 * allowUnpack comes from tenant configuration at construction and can later be changed with
 * setAllowUnpack; convert reads it each time a row is bound.
 */
package com.belmero.czb.hd.sale.adapter.in;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;

import java.util.List;

/**
 * 销售退货-商品列表
 */
public class SaleReturnAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * Shown together with the product's own enableUnpack flag, this decides whether the split-sale
     * row appears.
     */
    boolean allowUnpack;

    public SaleReturnAdapter(BaseActivity context, List<Product> data) {
        super(context, R.layout.item_product_sale_return, data);
        // A missing config key gives "1", so splitting is allowed unless the stored value is
        // something else.
        allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1")
                .equals("1");
        // This placeholder view appears while the product list is empty.
        setEmptyView(new EmptyView(context, EmptyView.EmptyViewType.PRODUCT).getView());
    }

    /**
     * Shows the list price for the sale mode and seeds tempSalePrice. The display always uses the
     * list price, while an existing temp price is kept: package price 12 with temp null shows ¥12
     * and sets temp to 12, but with temp 10 it still shows ¥12 and keeps 10. For NONE, price stays
     * null, so tempSalePrice is cleared.
     */
    private void bindSalePrice(BaseViewHolder helper, Product item) {
        TextView tvSalePrice = helper.getView(R.id.tv_sale_price);
        TextView tvSalePriceUnit = helper.getView(R.id.tv_sale_price_unit);
        Double price = null;
        String text = "填写价格";

        ProductKind saleMode = ProductKind.of(item.getSaleMode());
        // The unit label is not set for NONE; convert hides it.
        if (saleMode == ProductKind.NONE) {
            tvSalePrice.setText(text);
        } else {
            if (saleMode == ProductKind.PACKAGE) {
                price = item.getPackagePrice();
                tvSalePriceUnit.setText("按件价");
            } else if (saleMode == ProductKind.WEIGHT) {
                price = item.getWeightPrice();
                tvSalePriceUnit.setText("称重价");
            }

            // A null or zero price leaves the "填写价格" prompt. Otherwise the yen sign from
            // Html.fromHtml is prefixed to the formatted price.
            text = NullableValues.getDoubleOrDefault(price, 0D) != 0 ? Html.fromHtml("&yen;") + DecimalUtils.formatNumber(price) : text;
            tvSalePrice.setText(text);
            price = item.getTempSalePrice() != null ? item.getTempSalePrice() : price;
        }

        item.setTempSalePrice(price);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // The supply mode decides whether inventory is shown by weight or by count. For example,
        // inventory weight 50 plus a pending sale weight of 8 shows 58 followed by the weight
        // unit.
        if (UnitType.of(item.getSupplyMode()) == UnitType.WEIGHT) {
            // 显示库存 = 库存 + 临时销售合计
            item.setTempInventoryWeight(DecimalUtils.add2(item.getInventoryWeight(), item.getTempTotalSaleWeight()));
            helper.setText(R.id.tv_product_count, DecimalUtils.formatPlain(item.getTempInventoryWeight()) + AppHelper.getWeightUnit());
        } else {
            // 显示件数 = 库存件数 + 临时销售件数
            item.setTempInventoryCount(DecimalUtils.add2(item.getInventoryCount(), item.getTempTotalSaleCount()));
            helper.setText(R.id.tv_product_count, DecimalUtils.formatPlain(item.getTempInventoryCount()) + "件");
        }

        ProductPackage productPackage = item.productPackageToOne.getTarget();
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getProductModel())) {
            stringBuilder.append(item.getProductModel());
            if (productPackage != null) {
                stringBuilder.append("/").append(productPackage.getProductPackageName());
            }
        } else {
            if (productPackage != null) {
                stringBuilder.append(productPackage.getProductPackageName());
            }
        }

        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_model, stringBuilder.toString())
                .setText(R.id.tv_product_origin_place, item.getProduceAddress());
        // setGone(true) makes a view visible, so the unit label shows unless the sale mode is
        // NONE, the origin shows when present, and the model shows when a model or package exists.
        helper.setGone(R.id.tv_sale_price_unit, ProductKind.of(item.getSaleMode()) != ProductKind.NONE)
                .setGone(R.id.tv_product_origin_place, !TextUtils.isEmpty(item.getProduceAddress()))
                .setGone(R.id.tv_product_model, !TextUtils.isEmpty(item.getProductModel()) || productPackage != null);

        ImageLoader.loadImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_product_image));

        bindSalePrice(helper, item);

        // 拆分销售
        helper.setGone(R.id.ll_split_sale, allowUnpack && NullableValues.getBooleanOrDefault(item.getEnableUnpack(), false));
        // The label names the split kind, and any unpack mode other than PACKAGE or WEIGHT falls
        // back to the generic "拆分销售".
        ProductUnitType unpackMode = ProductUnitType.of(item.getUnpackMode());
        if (unpackMode == ProductUnitType.PACKAGE) {
            helper.setText(R.id.tv_split_sale, "拆分小件");
        } else if (unpackMode == ProductUnitType.WEIGHT) {
            helper.setText(R.id.tv_split_sale, "拆分重量");
        } else {
            helper.setText(R.id.tv_split_sale, "拆分销售");
        }

        // Taps on the select button, the image and the split label go to the host's child-click
        // listener.
        helper.addOnClickListener(R.id.btn_select, R.id.iv_product_image, R.id.tv_split_sale);
    }

    /**
     * Rows already on screen keep their old split-row visibility until they are bound again.
     */
    public void setAllowUnpack(boolean allowUnpack) {
        this.allowUnpack = allowUnpack;
    }
}
