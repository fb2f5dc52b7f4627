/*
 * Fills a popup list with Dg entries, one TextView row per entry showing its name.
 */
package com.belmero.czb.hd.common.adapter;

import com.belmero.czb.hd.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ByBaseQuickAdapter;
import com.belmero.czb.hd.dg.bean.Dg;

import java.util.List;

public class PopupDgAdapter extends ByBaseQuickAdapter<Dg, BaseViewHolder> {
    public PopupDgAdapter(BaseActivity baseActivity, @Nullable List<Dg> data) {
        super(baseActivity, R.layout.popup_item_text, data);
    }

    /**
     * The row layout's root view must be a TextView, because the whole item view is cast to one.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Dg dg) {
        ((TextView) helper.itemView).setText(dg.getDgName());
    }
}
