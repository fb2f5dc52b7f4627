/*
 * Shows the product catalogue for sale entry, one card per Product with name, model/package,
 * origin, image, remaining stock, list price and a split button. Each bind writes derived values
 * back onto the Product: remaining stock (inventory minus quantities already in the temporary
 * sale) and a seeded temporary sale price. Click listeners on the image, the split button and the
 * buy button pass those taps to the hosting screen's child-click handling. A tenant setting, read
 * when the adapter is created and overridable through setAllowUnpack, decides whether the split
 * tag shows.
 */
package com.belmero.czb.hd.sale.adapter.out;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductKind;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

/**
 * 销售产品列表
 */
public class SaleAdapter extends ByBaseQuickAdapter<Product, BaseViewHolder> {
    /**
     * Read once as each instance is built. A config value of "1", or a missing key through the "1"
     * default, enables split sales, and any other value disables them.
     */
    boolean allowUnpack = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.ALLOW_UNPACK.name(), "1").equals("1");


    public SaleAdapter(BaseActivity mContext, List<Product> data) {
        super(mContext, R.layout.item_sale, data);
        setEmptyView(new EmptyView(mContext, EmptyView.EmptyViewType.PRODUCT).getView());
    }

    /**
     * Shows the list price for the sale mode and seeds tempSalePrice. Package mode uses the
     * package price with the label 按件价, weight mode uses the weight price with the label 称重价, and
     * a null or zero price shows the 填写价格 prompt instead. A temporary price that is already set is
     * kept; otherwise the list price becomes it. With no sale mode the price stays null, so the
     * temporary price is cleared.
     */
    private void updateSalePrice(BaseViewHolder helper, Product product){
        TextView tvPrice = helper.getView(R.id.item_bottom_left_one_one);
        TextView tvPriceUnit = helper.getView(R.id.item_bottom_left_one_two);
        ProductKind productKind = ProductKind.of(product.getSaleMode());
        Double price = null;
        if (productKind == ProductKind.NONE){
            tvPrice.setText("填写价格");
        }else {
            if (productKind == ProductKind.PACKAGE) {
                price = product.getPackagePrice();
                tvPriceUnit.setText("按件价");
            } else if (productKind == ProductKind.WEIGHT) {
                price = product.getWeightPrice();
                tvPriceUnit.setText("称重价");
            }
            // Html.fromHtml turns the yen entity into the ¥ sign, so a package price of 25 shows
            // as ¥ followed by the formatted 25.
            tvPrice.setText(NullableValues.getDoubleOrDefault(price, 0.0) != 0 ? Html.fromHtml("&yen;") + DecimalUtils.formatNumber(price) : "填写价格");
            if (product.getTempSalePrice() != null){
                price = product.getTempSalePrice();
            }
        }
        product.setTempSalePrice(price);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        UnitType inventoryType = UnitType.of(item.getSupplyMode());
        if (inventoryType == UnitType.WEIGHT) {
            // 重量计算
            item.setTempInventoryWeight(DecimalUtils.subtract2(item.getInventoryWeight(), item.getTempTotalSaleWeight()));
            helper.setText(R.id.tv_inventory, DecimalUtils.formatPlain(item.getTempInventoryWeight()) + AppHelper.getWeightUnit());
        } else {
            // 件数
            item.setTempInventoryCount(DecimalUtils.subtractAll(item.getInventoryCount(), item.getTempTotalSaleCount(), item.getTempTotalUnpackWholeCount()));
            helper.setText(R.id.tv_inventory, DecimalUtils.formatPlain(item.getTempInventoryCount()) + "件");
        }

        ProductPackage productPackage = item.productPackageToOne.getTarget();

        // Model and package name are joined by a slash, e.g. "A1" and "箱" give "A1/箱", and either
        // one alone is shown by itself.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(item.getProductModel())) {
            address.append(item.getProductModel());
            if (productPackage != null) {
                address.append("/").append(productPackage.getProductPackageName());
            }
        } else {
            if (productPackage != null) {
                address.append(productPackage.getProductPackageName());
            }
        }
        helper.setText(R.id.item_center_one, item.getProductName())
                .setText(R.id.item_center_one_one, address.toString())
                .setText(R.id.item_center_two_two, item.getProduceAddress());

        // 有销售方式才显示价格单位
        helper.setGone(R.id.item_bottom_left_one_two, ProductKind.of(item.getSaleMode()) != ProductKind.NONE);

        // setGone with true makes the view visible, so each line shows only when it has something
        // to display.
        helper.setGone(R.id.item_center_two_two, !TextUtils.isEmpty(item.getProduceAddress()))
                .setGone(R.id.item_center_one_one, !TextUtils.isEmpty(item.getProductModel()) || productPackage != null);

        ImageLoader.loadImage(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.product_icon));
        updateSalePrice(helper, item);
        // 设置拆零按钮，拆零信息
        helper.setGone(R.id.tv_unpack_tag, (allowUnpack && NullableValues.getBooleanOrDefault(item.getEnableUnpack(), false)));
        ProductUnitType unpackType = ProductUnitType.of(item.getUnpackMode());
        // The button label follows the unpack mode: pieces or weight get their own label, and any
        // other mode falls back to 拆分退货.
        if (unpackType == ProductUnitType.PACKAGE){
            helper.setText(R.id.btn_unpackSale, "拆分小件");
        }else if (unpackType == ProductUnitType.WEIGHT){
            helper.setText(R.id.btn_unpackSale, "拆分重量");
        }else {
            helper.setText(R.id.btn_unpackSale, "拆分退货");
        }

        // 添加点击事件
        helper.addOnClickListener(R.id.product_icon, R.id.btn_unpackSale, R.id.btn_buy);
    }

    /**
     * Overrides the tenant-config value. Only rows bound after the call reflect it.
     */
    public void setAllowUnpack(boolean allowUnpack) {
        this.allowUnpack = allowUnpack;
    }
}
