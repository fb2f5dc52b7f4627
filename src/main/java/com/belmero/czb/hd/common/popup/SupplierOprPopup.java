/*
 * Shows an attached supplier-operations menu whose actions are views named tv0 to tv8, plus a
 * toggle that shows or hides an extra options row. An action tap dismisses the popup and forwards
 * the view to the listener given at construction. The X offset is the fixed dialog_margin and Y is
 * zero. There is no animator override, so the base animation is used.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.core.AttachPopupView;

public class SupplierOprPopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_supplier_opr;
    }

    public void onClick(View view) {
        dismissWith( () -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        defaultOffsetX = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetY = 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Any of tv0 to tv8 may be absent from the layout. A missing name gives id 0, findViewById
        // returns null, and the null check skips it.
        for (int i = 0; i <= 8; i++){
            TextView view = findViewById(getContext().getResources().getIdentifier("tv" +i , "id", getContext().getPackageName()));
            if (view != null) view.setOnClickListener(this::onClick);
        }

        // The row's id is taken from the material library's R class, so the layout has to define a
        // view with that id.
        LinearLayout optionLinearLayout = findViewById(com.google.android.material.R.id.layout);
        TextView operationTv = findViewById(R.id.operation_tv);
        // Each tap reads the row's current visibility, so the layout's initial visibility decides
        // which label the first tap shows.
        operationTv.setOnClickListener( v -> {
            if (optionLinearLayout.getVisibility() == View.VISIBLE){
                optionLinearLayout.setVisibility(View.GONE);
                operationTv.setText("更多 》");
            }else {
                optionLinearLayout.setVisibility(View.VISIBLE);
                operationTv.setText("更多《");
            }
        });

    }

    /**
     * The listener can only be set here, because there is no setter, so it stays fixed for the
     * popup's lifetime.
     */
    public SupplierOprPopup(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }
}
