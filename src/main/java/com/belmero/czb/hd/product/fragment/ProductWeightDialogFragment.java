/*
 * Shows a MaterialDialog of radio buttons for choosing a measuring method and hands the choice to
 * a WeightSelectListener. Checking a button stores its hint text in selectedUnit; confirm passes
 * that value to onWeightSelected, or shows a toast if nothing is checked, and cancel dismisses and
 * then calls onCancel.
 */
package com.belmero.czb.hd.product.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;

/**
 * 商品 - 计量方式选择
 */
public class ProductWeightDialogFragment extends BaseDialogFragment {

    // 监听
    private WeightSelectListener listener;
    // 选中 - 单位类型
    private String selectedUnit;

    public static ProductWeightDialogFragment newInstance() {
        return new ProductWeightDialogFragment();
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // 设置不可取消
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content comes from createDialog through MaterialDialog's custom
        // view.
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_product_weight, false);
        builder.positiveText("确定");
        builder.onPositive((dialog, which) -> {
            // Confirm does not dismiss here; with autoDismiss off the dialog stays open until the
            // listener or caller closes it.
            if (selectedUnit != null) {
                if (listener != null) {
                    listener.onWeightSelected(selectedUnit);
                }
            } else {
                Toast.makeText(activity, "请选择计量方式！", Toast.LENGTH_SHORT).show();
            }
        });
        builder.negativeText("取消");
        builder.onNegative((dialog, which) -> {
            // Dismisses before notifying, so onCancel runs with this dialog already closing.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        builder.autoDismiss(false);
        MaterialDialog dialog = builder.build();
        View view = dialog.getCustomView();
        if (view != null) {
            RadioGroup rgb = view.findViewById(R.id.weight_rgb);
            rgb.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton checked = view.findViewById(checkedId);
                // The radio button's hint, not its label, is the value passed on as the unit type.
                selectedUnit = checked.getHint().toString();
            });
        }
        return dialog;
    }

    /**
     * 设置 - 监听器
     */
    public void setListener(WeightSelectListener listener) {
        // Must be set before the user confirms; with no listener a chosen unit goes nowhere and
        // cancel only dismisses.
        this.listener = listener;
    }

    /**
     * 商品 - 计量方式，选择监听器
     */
    public interface WeightSelectListener {
        /**
         * 选中
         *
         * @param unitType 计量方式
         */
        void onWeightSelected(String unitType);

        /**
         * 取消
         */
        void onCancel();
    }
}
