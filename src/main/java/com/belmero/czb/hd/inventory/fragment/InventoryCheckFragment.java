/*
 * Shows a dialog where the user enters a counted stock figure for one product. The product arrives
 * in the fragment arguments and is read back in initArguments; initViews then shows its name, its
 * current stock and any earlier count. On confirm, the input is checked against the product's unit
 * type. Then the product is marked selected, given the new count, posted on the default EventBus
 * as EVENT_HANDLE_PRODUCT and the dialog is closed.
 */
package com.belmero.czb.hd.inventory.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogInventoryCheckBinding;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.UnitType;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 库存盘点界面
 */
public class InventoryCheckFragment extends BaseDialogFragment<DialogInventoryCheckBinding> {

    /**
     * Set only from the arguments bundle. It stays null if no bundle is given, and the later uses
     * of it do not check for that.
     */
    private Product product;

    /**
     * The product is stored as a Serializable under the INVENTORY_CHECK key, the same key
     * initArguments reads.
     */
    public static InventoryCheckFragment newInstance(Product product){
        InventoryCheckFragment fragment = new InventoryCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INVENTORY_CHECK", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.dialog_inventory_check;
    }

    @Override
    public void initViews(){
        binding.titleTextView.setText("库存盘点-" + product.getProductName());
        // Products in package mode show stock as a piece count with the 件 unit. Every other mode
        // shows weight with the app's weight unit.
        if(UnitType.of(product.getSupplyMode()) == UnitType.PACKAGE) {
            binding.originalInventoryTextView.setText("原库存:" + DecimalUtils.formatPlain(product.getInventoryCount()) + "件");
            binding.unitTextView.setText("件");
        }else{
            binding.originalInventoryTextView.setText("原库存:" + DecimalUtils.formatPlain(product.getInventoryWeight()) + AppHelper.getWeightUnit());
            binding.unitTextView.setText(AppHelper.getWeightUnit());
        }
        // If an earlier count exists it is prefilled, so reopening the dialog for the same product
        // shows the last value entered.
        if(product.getAfterInventoryCount() == null)
            binding.inputEditText.setText("");
        else
            binding.inputEditText.setText(DecimalUtils.formatPlain(product.getAfterInventoryCount()));
        // The watcher is added after the prefill, so setting the initial text does not trigger it.
        binding.inputEditText.addTextChangedListener(new InventoryCountTextWatcher(this));
    }

    @Override
    public void initData(Bundle savedInstanceState){

    }

    @Override
    protected void initArguments(Bundle mBundle, Bundle savedInstanceState){

        if(mBundle != null){
            product = (Product)mBundle.getSerializable("INVENTORY_CHECK");
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog window exists by then. The width comes
        // from a dimension resource, and the height wraps the content.
        Window window = getDialog().getWindow();
        if(window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width2);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    @SingleClick
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.confirm_btn:
                // Text that cannot be parsed gives the null default, which the checks below treat
                // as empty input.
                Double inputCount = StringUtils.parseDoubleObject(binding.inputEditText.getText().toString(), null);
                switch(UnitType.of(product.getSupplyMode())){
                    case PACKAGE:
                        if(inputCount == null){
                            showToastMessage2("盘点件数不能为空");
                            return;
                        }
                        // The Double input is unboxed and compared by value, and a null stock
                        // counts as 0. So with stock 12, an input of 12 or 12.0 is refused, and
                        // with no stock recorded an input of 0 is refused.
                        if(NullableValues.getDoubleOrDefault(product.getInventoryCount(), 0D) == inputCount){
                            showToastMessage2("盘点件数与库存件数不能相同");
                            return;
                        }
                        break;
                    case WEIGHT:
                        if(inputCount == null){
                            showToastMessage2("盘点重量不能为空");
                            return;
                        }
                        if(NullableValues.getDoubleOrDefault(product.getInventoryWeight(), 0D) == inputCount){
                            showToastMessage2("盘点重量与库存重量不能相同");
                            return;
                        }
                        break;
                    // Unit types other than these two skip all checks, so a null count can be
                    // stored and posted.
                    default:
                        break;
                }
                // The same Product object passed in is changed in place and posted, so subscribers
                // get this instance with its new values.
                product.setSel(true);
                product.setAfterInventoryCount(inputCount);
                EventMessage eventMessage = new EventMessage();
                eventMessage.eventCode = BusEvent.EVENT_HANDLE_PRODUCT;
                eventMessage.object = product;
                EventBus.getDefault().post(eventMessage);
                // dismissAllowingStateLoss closes the dialog without throwing, even if the host
                // state has already been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.cancel_btn:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
