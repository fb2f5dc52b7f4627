/*
 * Binds one product row in the sale revise list: remaining stock, name, model/package, origin,
 * image, the price for the product's sale mode and the unpack option. Binding also writes back
 * into the Product. The remaining inventory fields are recomputed on every bind, and the temporary
 * sale price is filled from the list price when it is empty. Clicks on the icon, the unpack label
 * and the activity button go to the adapter's child click listener.
 */
package com.belmero.czb.hd.sale.adapter.revise;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;

public class SaleReviseAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {

    protected SaleReviseAdapter() {
        super(null);
    }

    /**
     * 按销售模式显示价格（无价格时显示“填写价格”），并设置临时销售价
     */
    private void refreshSalePrice(BaseViewHolder holder, Product product) {
        TextView tvPrice = holder.getView(R.id.tv_product_text_price);
        TextView tvPriceMode = holder.getView(R.id.tv_product_text_price_mode);

        // Price stays null in NONE mode, so tempSalePrice is cleared to null there. For any mode
        // other than PACKAGE and WEIGHT, price also stays null, so only an already stored temp
        // price survives.
        Double price = null;
        ProductKind saleMode = ProductKind.of(product.getSaleMode());
        if (saleMode == ProductKind.NONE) {
            tvPrice.setText("\u586b\u5199\u4ef7\u683c");
        } else {
            if (saleMode == ProductKind.PACKAGE) {
                price = product.getPackagePrice();
                tvPriceMode.setText("\u6309\u4ef6\u4ef7");
            } else if (saleMode == ProductKind.WEIGHT) {
                price = product.getWeightPrice();
                tvPriceMode.setText("\u79f0\u91cd\u4ef7");
            }
            // A null or zero list price shows the same prompt text as NONE mode. Any other price
            // shows a yen sign followed by DecimalUtils.formatNumber(price).
            tvPrice.setText(NullableValues.getDoubleOrDefault(price, 0) == 0
                    ? "\u586b\u5199\u4ef7\u683c"
                    : Html.fromHtml("&yen;") + DecimalUtils.formatNumber(price));

            // An existing temporary price wins over the list price, so a price entered earlier
            // survives rebinding. For example, temp 9.0 with packagePrice 12.5 keeps 9.0, while a
            // null temp takes 12.5.
            price = (product.getTempSalePrice() == null) ? price : product.getTempSalePrice();
        }
        product.setTempSalePrice(price);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // 可用数量
        UnitType supplyMode = UnitType.of(item.getSupplyMode());
        // Remaining quantity is recomputed from the stored totals on each bind. Weight-supplied
        // products subtract the temporary sold weight. Others subtract both the sold count and the
        // whole units taken for unpacking, so 20 - 3 - 2 leaves 15.
        if (supplyMode == UnitType.WEIGHT) {
            item.setTempInventoryWeight(DecimalUtils.subtract2(item.getInventoryWeight(), item.getTempTotalSaleWeight()));
            helper.setText(R.id.tv_product_text_last_count, DecimalUtils.formatPlain(item.getTempInventoryWeight()) + AppHelper.getWeightUnit());
        } else {
            item.setTempInventoryCount(DecimalUtils.subtractAll(item.getInventoryCount(), item.getTempTotalSaleCount(), item.getTempTotalUnpackWholeCount()));
            helper.setText(R.id.tv_product_text_last_count, DecimalUtils.formatPlain(item.getTempInventoryCount()) + "\u4ef6");
        }

        // The related package may be null. The text becomes model/package when both exist, either
        // one alone when only one exists, or empty when neither does.
        final ProductPackage productPackage = item.productPackageToOne.getTarget();
        StringBuilder modelAndPackage = new StringBuilder();
        if (!TextUtils.isEmpty(item.getProductModel())) {
            modelAndPackage.append(item.getProductModel());
            if (productPackage != null) {
                modelAndPackage.append("/");
                modelAndPackage.append(productPackage.getProductPackageName());
            }
        } else if (productPackage != null){
            modelAndPackage.append(productPackage.getProductPackageName());
        }

        helper.setText(R.id.tv_product_text_name, item.getProductName())
                .setText(R.id.tv_product_text_modes_and_package, modelAndPackage.toString())
                .setText(R.id.tv_product_text_produced_area, item.getProduceAddress());

        // The setGone flag means visible here. The price-mode label shows only when a sale mode is
        // set. The model/package line shows under the same condition that made its text non-empty.
        helper.setGone(R.id.tv_product_text_price_mode, ProductKind.of(item.getSaleMode()) != ProductKind.NONE)
                .setGone(R.id.tv_product_text_produced_area, !TextUtils.isEmpty(item.getProduceAddress()))
                .setGone(R.id.tv_product_text_modes_and_package, !TextUtils.isEmpty(item.getProductModel()) || productPackage != null);


        //加载图片
        ImageLoader.loadImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_product_icon));

        // Besides setting the price text, this updates the item's tempSalePrice, so binding a row
        // changes the product.
        refreshSalePrice(helper, item);

        // The unpack section shows only when enableUnpack is true; a null value counts as false.
        helper.setGone(R.id.layout_product_unpack, NullableValues.getBooleanOrDefault(item.getEnableUnpack(), false));
        ProductUnitType productUnitType = ProductUnitType.of(item.getUnpackMode());
        if (productUnitType == ProductUnitType.PACKAGE) {
            helper.setText(R.id.tv_product_text_unpacked, "\u62c6\u5206\u5c0f\u4ef6");
        } else if (productUnitType == ProductUnitType.WEIGHT) {
            helper.setText(R.id.tv_product_text_unpacked, "\u62c6\u5206\u91cd\u91cf");
        } else {
            // Any unpack mode other than PACKAGE or WEIGHT, including unrecognised values, gets
            // this third label.
            helper.setText(R.id.tv_product_text_unpacked, "\u62c6\u5206\u9000\u8d27");
        }

        helper.addOnClickListener(R.id.iv_product_icon, R.id.tv_product_text_unpacked, R.id.tv_product_activity_btn);
    }
}
