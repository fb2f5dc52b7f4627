/*
 * Lets the user enter a split quantity (loose small units or a weight) and a unit price for one
 * product, while showing whole-unit and loose stock. initArguments reads the product and bill mode
 * first. initData then rebuilds whole and loose stock from the product's counts, undoes any
 * earlier split stored on the product, and derives the largest entry allowed. Text handlers on the
 * count and price fields refresh the stock and total labels. The custom keyboard's OK key runs
 * submit, which validates the input, may ask to confirm low stock, writes the split back onto the
 * product, posts it on EventBus, dismisses the dialog and speaks the entry.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BillScreen;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.NumberSize;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.databinding.DialogSaleProductSplitConfirmBinding;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.CustomKeyboard;
import com.belmero.czb.hd.util.DecimalInputFilter;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.util.TtsSpeaker;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class SaleProductSplitConfirmDialogFragment extends BaseDialogFragment<DialogSaleProductSplitConfirmBinding>{

    /**
     * Read from the arguments bundle; submit writes its temp split fields and warning flags onto
     * it before posting it.
     */
    private Product product;

    private CustomKeyboard numberKeyboard;

    /**
     * Defaults to SALE and is replaced in initArguments, which also derives isSale from it; submit
     * posts its ordinal.
     */
    private BillScreen saleMode = BillScreen.SALE;

    private ProductUnitType unpackMode;

    /**
     * True only for the five sale modes listed in initArguments; false is handled as a return,
     * which adds stock instead of taking it.
     */
    private boolean isSale;

    /**
     * Whole units available after initData adjusts the product's count for this bill.
     */
    private double inventory;

    /**
     * Small units or weight per whole unit; 0 when the product has no value.
     */
    private double unpackSpec;

    private boolean isFromShopList;

    /**
     * Loose stock in small units or weight, as set by initData.
     */
    private double unpackStock;

    /**
     * Largest count accepted while negative stock is off: whole units times unpackSpec plus loose
     * stock, or loose stock alone when whole units are zero or fewer.
     */
    private double maxCount;
    private boolean allowNegativeInventory;
    private boolean negativePrompt;
    /**
     * Stops afterTextChanged from opening a second shortage dialog while one is showing; the
     * dialog's close handler resets it.
     */
    private boolean warningShown = false;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_product_split_confirm;
    }

    @Override
    public void initViews() {
        numberKeyboard = new CustomKeyboard(activity, binding.keyboardView, NumberSize.NUMBER_LARGE);
        // This OK key is the only path to submit in this class; the bt_confirm button only
        // dismisses.
        numberKeyboard.setOnOkClick(() -> {
            submit();
        });
    }

    @SuppressWarnings("deprecation")
    @OnTextChanged(value = R.id.et_count, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(final Editable editable) {

        DecimalInputFilter.limitDecimals(editable, 1);

        DecimalInputFilter.limitEditTextDecimals(binding.etCount, 5);

        // The cap applies only to sales with negative inventory off; returns add stock and are
        // never capped.
        if (!allowNegativeInventory && isSale) {

            Double value = StringUtils.parseDoubleObject(editable.toString(), null);

            // Example: 5 whole units, spec 10 and 3 loose give maxCount 53, so typing 60 opens the
            // dialog. Its close handler rewrites the field to 53, or to 0 when maxCount is not
            // positive. That replace runs this handler again but no longer trips the check.
            if (value != null && value > 0d && value > maxCount) {
                if (!warningShown) {

                    warningShown = true;

                    showDialog("账面库存不足", false, dialog1 -> {
                        warningShown = false;
                        if(maxCount > 0){
                            editable.replace(0, editable.length(), DecimalUtils.formatPlain(this.maxCount));
                        }else{
                            editable.replace(0, editable.length(), DecimalUtils.formatPlain(0d));
                        }
                    });
                }
            }
        }

        // Runs on every edit, including the rewrite done by the dialog.
        updateRatioText();

        updateStockLabel();
    }

    @SuppressWarnings("deprecation")
    @OnTextChanged(value = R.id.et_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterPriceChanged(final Editable editable) {

        DecimalInputFilter.limitTwoDecimals(editable);

        DecimalInputFilter.limitEditTextDecimals(binding.etPrice, 4);

        // Only the total depends on price; the stock label depends on count alone.
        updateRatioText();
    }



    /**
     * 更新库存label
     */
    private void updateStockLabel() {

        // Previews stock after the entered count using the same split that submit stores: in a
        // sale, any count beyond loose stock opens whole units.
        double count = 0d;
        double unpack = 0d;

        double inputCount = StringUtils.parseDouble(binding.etCount.getText().toString(), 0d);

        if (isSale) {
            if (inputCount > unpackStock) {
                // Example: loose 3, spec 10, entry 25. The excess of 22 opens ceil(2.2) = 3 whole
                // units (30 pieces), and 22 % 10 = 2, so 10 - 2 = 8 pieces stay loose. With 5
                // whole units the label reads 2 whole + 8.
                unpack = Math.ceil(DecimalUtils.subtract2(inputCount,unpackStock) / unpackSpec);
                count = DecimalUtils.subtract2(inputCount , unpackStock) % unpackSpec;

                if(count == 0){
                    count = 0;
                }else{
                    count = DecimalUtils.subtract2(unpackSpec,count);
                }
            } else {
                // Enough loose stock: no whole unit is opened and the loose remainder is shown.
                count = DecimalUtils.subtract2(unpackStock, inputCount);
            }
        } else {
            // A return adds the count to loose stock without regrouping it into whole units.
            count = DecimalUtils.add2(inputCount, unpackStock);
        }

        UnitType mode = UnitType.of(product.getSupplyMode());

        // Stock is shown only for PACKAGE supply mode; other modes show dashes.
        if(mode == UnitType.PACKAGE){

            String stockText = "";

            String u = "";

            ProductUnitType java = ProductUnitType.of(product.getUnpackMode());

            if(java == ProductUnitType.PACKAGE){
                u = "小件";
            }else if(java == ProductUnitType.WEIGHT) {
                u = AppHelper.getWeightUnit();
            }


            // Whole units left after removing the opened ones; a negative result is shown as it
            // is.
            double wholeUnits = DecimalUtils.subtract2(inventory,unpack);

            // Zero parts are left out of the text; when both are zero a plain 0 is shown.
            if (wholeUnits != 0 && count != 0) {
                stockText = "库存:" + DecimalUtils.formatPlain(wholeUnits) + "大件+" + DecimalUtils.formatPlain(count) + u;
            } else if(wholeUnits != 0){
                stockText = "库存:" + DecimalUtils.formatPlain(wholeUnits) + "大件";
            } else if(count != 0){
                stockText = "库存:" + DecimalUtils.formatPlain(count) + u;
            } else{
                stockText="库存:0";
            }

            binding.tvStock.setText(stockText);
        }else{
            binding.tvStock.setText("库存:---");
        }

    }

    /**
     * Total is count times price, formatted by DecimalUtils.productFixed2String; a blank or
     * unparsable field blanks the total.
     */
    private void updateRatioText() {

        Double price = StringUtils.parseDoubleObject(binding.etPrice.getText().toString(), null);

        Double count = StringUtils.parseDoubleObject(binding.etCount.getText().toString(), null);

        if (price != null && count != null) {
            binding.tvTotalPrice.setText(DecimalUtils.productFixed2String(count,price));
        } else {
            binding.tvTotalPrice.setText(null);
        }
    }
    
    @Override
    protected int getDialogWidth() {
        // The dialog spans the screen minus the small margin in width and the large margin in
        // height.
        return ScreenUtils.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_small);
    }
    
    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(activity) - getResources().getDimensionPixelSize(R.dimen.dialog_margin_large);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {

        // Negative inventory is off unless the tenant value is exactly "1"; the prompt setting
        // defaults to on.
        this.allowNegativeInventory = TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.ALLOW_NEGATIVE_INVENTORY.name(), "0")
                .equals("1");

        this.negativePrompt = TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.NEGATIVE_PROMPT.name(), "1")
                .equals("1");

        // Without a product nothing can be computed; the error dialog's button dismisses this
        // fragment.
        if(product == null){
            AppHelper.showDataErrorDialogWithCallback(activity, (dialog1, which) -> dismissAllowingStateLoss());
            return;
        }

        // A loose count stored by an earlier submit replaces the product's own loose inventory.
        if ((product.getTempUnpackInventoryCount()) == null) {
            //拆零库存
            unpackStock = NullableValues.doubleValueOrZero(product.getUnpackInventory());
        } else {
            unpackStock = NullableValues.doubleValueOrZero(product.getTempUnpackInventoryCount());
        }

        //拆分比
        unpackSpec = NullableValues.getDoubleOrDefault(product.getUnpackSpec(), 0);

        // Sale: whole units are inventory minus this bill's sold whole units and the whole units
        // already opened by splits.
        if (isSale) {//销售

            //大件库存数
            inventory = DecimalUtils.subtractAll(product.getInventoryCount()
                    , product.getTempTotalSaleCount()
                    , product.getTempTotalUnpackWholeCount());

            // An earlier split of this product is undone, so the new entry replaces it instead of
            // adding to it. Example: an entry of 25 left 8 loose at spec 10; 25 + 8 = 33 restores
            // floor(3.3) = 3 whole units and 33 % 10 = 3 loose.
            if(product.getTempUnpackCount() != null){

                double u_count = DecimalUtils.add2(product.getTempUnpackCount(),unpackStock);

                double unpack = Math.floor(u_count / unpackSpec);

                //大件
                inventory = DecimalUtils.add2(inventory,unpack);

                //拆零
                unpackStock = u_count % unpackSpec;
            }
        } else {
            // Return: sold whole units are added back, and loose stock gains the bill's total
            // split count less this product's own earlier entry.
            inventory = DecimalUtils.add2(product.getInventoryCount(), product.getTempTotalSaleCount());
            unpackStock = DecimalUtils.add2(unpackStock,product.getTempTotalUnpackCount());
            unpackStock = DecimalUtils.subtract2(unpackStock,product.getTempUnpackCount());
        }


        //最大输入的拆零数
        if(inventory <= 0){
            // With no whole units the cap is loose stock alone, which may itself be zero or
            // negative.
            maxCount = unpackStock;
        }else{
            maxCount = DecimalUtils.add2(DecimalUtils.multiplyRounded2(inventory, unpackSpec),unpackStock);
        }

        binding.tvTitle.setText(product.getProductName());

        String saleText= isSale ? "销售" : "退货";

        unpackMode = ProductUnitType.of(product.getUnpackMode());

        // Only PACKAGE and WEIGHT set the title suffix, labels and hint.
        if (unpackMode == ProductUnitType.PACKAGE) {

            binding.tvTitle.setText(binding.tvTitle.getText() + "——拆分件数"+saleText);
            binding.tvUnitName.setText("小件:");
            binding.tvSpec.setText("1件= " + DecimalUtils.formatPlain(unpackSpec) + "件");
            binding.etCount.setCustomHint("填写小件件数");
        } else if (unpackMode == ProductUnitType.WEIGHT) {
            binding.tvTitle.setText(binding.tvTitle.getText() + "——拆分重量"+saleText);
            binding.tvUnitName.setText("重量:");
            binding.tvSpec.setText("1件=" + DecimalUtils.formatPlain(unpackSpec) + AppHelper.getWeightUnit());
            binding.etCount.setCustomHint("填写重量");
        }

        // Refills the fields with any earlier entry and price stored on the product, then puts the
        // keyboard on the count field.
        binding.etCount.setText(NullableValues.stringIfPresentOrNull(product.getTempUnpackCount(), DecimalUtils.formatPlain(product.getTempUnpackCount())));
        binding.etPrice.setText(NullableValues.doubleToStringOrNull(product.getTempSalePrice()));
        numberKeyboard.attachEditTextAndFocus(binding.etCount, true);
    }
    
    @SuppressWarnings("deprecation")
    @OnFocusChange(value = {R.id.et_count, R.id.et_price})
    public void onFocusedChanged(View v, boolean hasFocus) {
        // The keyboard follows whichever of the two fields gains focus.
        if (hasFocus) {
            numberKeyboard.attachEditTextAndFocus((EditText) v, true);
        }
    }

    @SingleClick
    @SuppressWarnings("deprecation")
    @OnClick({R.id.bt_confirm})
    public void onViewClicked(View v) {
        // Closes without calling submit, so no event is posted.
        dismissAllowingStateLoss();
    }

    @SingleClick
    private void submit(){

        // A blank or unparsable field gives null.
        Double count = StringUtils.parseDoubleObject(binding.etCount.getText().toString(), null);

        Double price = StringUtils.parseDoubleObject(binding.etPrice.getText().toString(), null);

        // Count checks run only for PACKAGE and WEIGHT; price must be filled and non-zero in every
        // mode. Each failure refocuses the field in question and keeps the dialog open.
        if(unpackMode == ProductUnitType.PACKAGE) {
            if (count == null) {
                activity.showToastMessage2("请填写小件");
                numberKeyboard.attachEditTextAndFocus(binding.etCount, true);
                return;
            }

            if (count == 0){
                activity.showToastMessage2("小件不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etCount, true);
                return;
            }

        } else if(unpackMode == ProductUnitType.WEIGHT){
            if (count == null) {
                activity.showToastMessage2("请填写重量");
                numberKeyboard.attachEditTextAndFocus(binding.etCount, true);
                return;
            }

            if (count == 0){
                activity.showToastMessage2("重量不能为0");
                numberKeyboard.attachEditTextAndFocus(binding.etCount, true);
                return;
            }
        }

        if(price == null){
            activity.showToastMessage2("请填写单价");
            numberKeyboard.attachEditTextAndFocus(binding.etPrice, true);
            return;
        }

        if (price == 0) {
            activity.showToastMessage2("单价不能为0");
            numberKeyboard.attachEditTextAndFocus(binding.etPrice, true);
            return;
        }

        if(isSale){
            // Prompts apply only to sales that allow negative stock with the prompt on. When
            // negative stock is off, afterTextChanged already caps the entry.
            if(allowNegativeInventory && negativePrompt) {

                // Total stock in small units, then what would remain after this entry. Example: 5
                // whole units, spec 10, 3 loose and an entry of 60 give 53 - 60 = -7.
                double broke = DecimalUtils.add2(DecimalUtils.multiplyRounded2(this.inventory,unpackSpec),unpackStock);

                double all_count = DecimalUtils.subtract2(broke,count);

                // The floor is minInventoryCount whole units times unpackSpec. Accepting clears
                // this flag on the product and reruns submit, so this check is skipped on the
                // rerun. Cancel closes only the prompt.
                if(product.getShowInventoryFloatWarning()) {

                    if(product.getMinInventoryCount() != null && product.getMinInventoryCount() > 0 && all_count < DecimalUtils.multiplyRounded2((double) product.getMinInventoryCount(),unpackSpec)){
                        MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
                        b.title("系统提示");
                        b.content("商品库存低于库存下限\n是否继续？");
                        b.positiveText("确定");
                        b.onPositive((dialog, which) -> {
                            product.setShowInventoryFloatWarning(false);
                            submit();
                        });
                        b.negativeText("取消");
                        b.build().show();
                        return;
                    }
                }

                if(product.getShowInventoryWarning()){
                    // With whole units in stock, a shortage means the remainder goes negative;
                    // with none, it means the entry exceeds loose stock.
                    if(inventory > 0 && all_count < 0){
                        MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
                        b.title("系统提示");
                        b.content("账面库存不足 是否继续");
                        b.positiveText("确定");
                        b.onPositive((dialog, which) -> {
                            product.setShowInventoryWarning(false);
                            submit();
                        });
                        b.negativeText("取消");
                        b.build().show();
                        return;
                    }else if(inventory <= 0 && count > unpackStock){
                        MaterialDialog.Builder b = new MaterialDialog.Builder(activity);
                        b.title("系统提示");
                        b.content("账面库存不足 是否继续");
                        b.positiveText("确定");
                        b.onPositive((dialog, which) -> {
                            product.setShowInventoryWarning(false);
                            submit();
                        });
                        b.negativeText("取消");
                        b.build().show();
                        return;
                    }
                }
            }
        }

        // Same split as in updateStockLabel. initData reads the stored loose count and the entry
        // back to undo this split if the dialog reopens for the product.
        if(isSale){

            double min = 0;
            double unpack = 0d;

            double inputCount = count;

            if (inputCount > unpackStock) {

                //库存小件不足 从大件分 点小件   (填写小件-本身小件库存)/拆分比 向上取整  本身小件 0
                unpack = Math.ceil(DecimalUtils.subtract2(inputCount,unpackStock) / unpackSpec);
                min = DecimalUtils.subtract2(inputCount , unpackStock) % unpackSpec;

                if(min == 0){
                    min = 0;
                }else{
                    min = DecimalUtils.subtract2(unpackSpec,min);
                }

            } else {

                min = DecimalUtils.subtract2(unpackStock, inputCount);
            }

            //拆零库存
            product.setTempUnpackInventoryCount(min);

            //需要整件的数量
            product.setTempUnpackWholeCount(unpack);
        }

        // Returns skip the split above and record only the entry, price and total.
        product.setUnpackSale(true);

        product.setTempUnpackCount(count);
        product.setTempSalePrice(price);

        //总价 数量 * 价格
        product.setTempTotalPrice(DecimalUtils.multiplyRounded2(count, price));

        // position carries the BillScreen ordinal, so reordering that enum changes what receivers
        // get.
        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
        message.object = product;
        message.position = saleMode.ordinal();
        message.isFromShopList = isFromShopList;
        // Receivers get the updated product and the shop-list flag passed in through newInstance.
        EventBus.getDefault().post(message);

        // Dismiss comes after the post; the spoken text is the product name plus the entry and its
        // unit.
        dismissAllowingStateLoss();

        StringBuilder builder = new StringBuilder();

        builder.append(product.getProductName()).append(" ");

        // For other split modes only the name is spoken.
        if(unpackMode == ProductUnitType.PACKAGE){
            builder.append(DecimalUtils.formatPlain(count)).append("小件");
        }else if(unpackMode == ProductUnitType.WEIGHT){
            builder.append(DecimalUtils.formatPlain(count)).append(AppHelper.getWeightUnit());
        }

        TtsSpeaker.getInstance().speak(builder.toString());
    }

    /**
     * Stores the product, mode and shop-list flag under the keys that initArguments reads; the
     * product goes in as a Serializable.
     */
    public static SaleProductSplitConfirmDialogFragment newInstance(Product product, BillScreen saleMode, boolean isFromShopList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", product);
        bundle.putSerializable("SKIP_MODE", saleMode);
        bundle.putBoolean("IS_FROM_SHOP_LIST", isFromShopList);
        SaleProductSplitConfirmDialogFragment fragment = new SaleProductSplitConfirmDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {

        // Back presses and outside taps cannot close the dialog; it closes through the confirm
        // button, submit or the data-error dialog.
        setCancelable(false);

        if (args != null) {

            saleMode = (BillScreen) args.getSerializable("SKIP_MODE");

            product = (Product) args.getSerializable("PRODUCT");

            isFromShopList = args.getBoolean("IS_FROM_SHOP_LIST");

            // Any other BillScreen value is handled as a return.
            isSale = saleMode == BillScreen.SALE || saleMode == BillScreen.SALE_REVISE || saleMode == BillScreen.SALE_AGAIN || saleMode == BillScreen.SALE_GD_REVISE
                    || saleMode == BillScreen.SALE_PH_KD_REVISE;
        }
    }
}
