/*
 * Attached popup whose numbered text views dismiss it and then pass the tapped view to
 * clickListener, and whose more label shows or hides an extra section. Its horizontal offset comes
 * from the popup_width dimension and its vertical offset is zero.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.core.AttachPopupView;

public class VipOprPopup extends AttachPopupView {

    private View.OnClickListener clickListener;

    public VipOprPopup(@NonNull Context context) {
        super(context);
    }

    public void onClick(View view) {
        // The listener runs in the dismiss callback, so only after the popup has closed, and it is
        // skipped when null.
        dismissWith(() -> {
            if (clickListener != null) clickListener.onClick(view);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_opr;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        defaultOffsetX = getContext().getResources().getDimensionPixelSize(R.dimen.popup_width);
        defaultOffsetY = 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Ids tv0 to tv10 are looked up by name; those missing from the layout give null and are
        // skipped.
        for (int i = 0; i <= 10; i++) {
            TextView inputTv = findViewById(
                    getContext().getResources().getIdentifier("tv" + i, "id", getContext().getPackageName()));
            if (inputTv != null) inputTv.setOnClickListener(this::onClick);
        }

        LinearLayout layout = findViewById(R.id.layout);
        TextView moreTv = findViewById(R.id.tv_detail_more);
        // Each tap switches the section between visible and gone and sets the label text to match.
        moreTv.setOnClickListener(view -> {
            if (layout.getVisibility() == View.VISIBLE) {
                layout.setVisibility(View.GONE);
                moreTv.setText("更多 》");
            } else {
                layout.setVisibility(View.VISIBLE);
                moreTv.setText("更多《");
            }
        });
    }
}
