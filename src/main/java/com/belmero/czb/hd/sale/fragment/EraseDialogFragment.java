/*
 * Shows a rounding-mode picker dialog. The caller supplies a RoundType name through newInstance or
 * setMode, and initArguments copies it from the "ML_MODE" argument into mode. initData then
 * highlights the matching one of four buttons. A click reads the button's label and the RoundType
 * named by its hint, and reports both to the listener set through setListener. The dialog is
 * dismissed whether or not a listener is present.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogEraseBinding;
import com.belmero.czb.hd.enums.RoundType;

/**
 * 抹零片段
 *
 */

public class EraseDialogFragment extends BaseDialogFragment<DialogEraseBinding> {

    private EraseSelectionListener listener;
    /**
     * Holds the name of a RoundType constant, or null when no arguments bundle was supplied.
     */
    private String mode;// 抹零模式


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_erase;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    public static EraseDialogFragment newInstance(String mode) {
        Bundle args = new Bundle();
        // This is the same key that initArguments reads and setMode writes.
        args.putString("ML_MODE", mode);
        EraseDialogFragment fragment = new EraseDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            this.mode = arguments.getString("ML_MODE");
        }
    }

    /**
     * 往页面填入数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A null or empty mode skips highlighting; a non-empty string that names no RoundType
        // constant makes valueOf throw IllegalArgumentException.
        if (!TextUtils.isEmpty(mode)) {
            switch (RoundType.valueOf(mode)) {
                // Each case gives one button the highlight background and green text; a RoundType
                // outside these four cases highlights none.
                case MF:
                    binding.firstButton.setBackgroundResource(R.drawable.bg_dialog_erase_high_light);
                    binding.firstButton.setTextColor(activity.getResources().getColor(R.color.green));
                    break;
                case MJF:
                    binding.secondButton.setBackgroundResource(R.drawable.bg_dialog_erase_high_light);
                    binding.secondButton.setTextColor(activity.getResources().getColor(R.color.green));
                    break;
                case MYJF:
                    binding.thirdButton.setBackgroundResource(R.drawable.bg_dialog_erase_high_light);
                    binding.thirdButton.setTextColor(activity.getResources().getColor(R.color.green));
                    break;
                case BML:
                    binding.fourthButton.setBackgroundResource(R.drawable.bg_dialog_erase_high_light);
                    binding.fourthButton.setTextColor(activity.getResources().getColor(R.color.green));
            }
        }
    }

    /**
     * Replaces the whole arguments bundle and leaves the mode field alone, so it only takes effect
     * if initArguments reads the bundle afterwards.
     */
    public void setMode(String mode) {
        Bundle args = new Bundle();
        args.putString("ML_MODE", mode);
        setArguments(args);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {

    }


    /**
     * 开始显示的时候设置宽度
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from the y472 dimension; the other window attributes keep their
            // values.
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.y472);
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.first_button,
            R.id.second_button,
            R.id.third_button,
            R.id.fourth_button})
    public void onViewClicked(View view) {
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }
        Button button = (Button) view;
        if (null != listener) {
            // The hint must hold a RoundType constant name or valueOf throws; the visible label is
            // passed alongside it as the text.
            listener.onEraseSelected(button.getText().toString(), RoundType.valueOf(button.getHint().toString()));
        }
        dismissAllowingStateLoss();
    }

    public void setListener(EraseSelectionListener listener) {
        this.listener = listener;
    }

    public interface EraseSelectionListener {
        void onEraseSelected(String text, RoundType type);
    }
}
