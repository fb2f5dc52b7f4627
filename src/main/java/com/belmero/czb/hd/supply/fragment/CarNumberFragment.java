/*
 * A dialog showing plate city prefixes from a string-array resource in a four-column grid, with
 * one cell highlighted. Arguments give the array id, a preference key and an optional position.
 * The highlighted index is that position, or else the int stored under the key, with 0 as the
 * default. Tapping a non-empty cell sends the prefix and its index to the pick listener, if one is
 * set, and then dismisses the dialog.
 */
package com.belmero.czb.hd.supply.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogCarNumberCityBinding;
import com.belmero.czb.hd.util.SpUtils;

import java.util.Arrays;
import java.util.List;

public class CarNumberFragment extends BaseDialogFragment<DialogCarNumberCityBinding> {

    private int arrayResId;
    private CityPickListener pickListener;
    /**
     * -1 means no explicit position was given, so the adapter falls back to the value stored under
     * selectedKey.
     */
    private int selectedPosition = -1;
    private String selectedKey;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_car_number_city;
    }

    @Override
    public Dialog createDialog(Bundle arguments) {
        return null;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            arrayResId = arguments.getInt("arrayRes");
            selectedKey = arguments.getString("key");
            // When "position" is absent it becomes -1, which triggers the preference fallback.
            selectedPosition = arguments.getInt("position", -1);
        }
    }

    @Override
    public void initData(Bundle arguments) {
    }

    @Override
    public void initViews() {
        binding.cityList.setLayoutManager(new GridLayoutManager(activity, 4));
        // Needs arguments that carry arrayRes; without them arrayResId stays 0 and getStringArray
        // throws.
        String[] plates = getResources().getStringArray(arrayResId);
        PlateCityAdapter adapter = new PlateCityAdapter(Arrays.asList(plates), selectedKey, selectedPosition);
        adapter.bindToRecyclerView(binding.cityList);
        adapter.setOnItemClickListener((adapter1, view, p) -> {
            // Empty strings in the array are blank cells: tapping one does nothing and the dialog
            // stays open.
            if (TextUtils.isEmpty(plates[p])) {
                return;
            }
            if (pickListener != null) {
                pickListener.onCityPicked(plates[p], p);
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Each row's item view is a single TextView; only its color differs, marking the selected
     * cell.
     */
    class PlateCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private String selectedCity;
        private int selectedIndex;

        public PlateCityAdapter(@Nullable List<String> data, String key, int index) {
            super(R.layout.item_car_city, data);
            this.selectedCity = key;
            this.selectedIndex = index;
        }

        @Override
        protected void convert(BaseViewHolder helper, String s) {
            TextView textView = (TextView) helper.itemView;
            textView.setText(s);

            // Worked out for each row. With selectedIndex 3 the fourth cell is green; with -1 and
            // 5 stored under the key, the sixth is green; with -1 and nothing stored, the first is
            // green.
            int position = selectedIndex == -1 ? SpUtils.getInt(selectedCity, 0) : selectedIndex;
            if (helper.getLayoutPosition() == position) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_green));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_auxiliary));
            }
        }
    }

    /**
     * Receives the chosen prefix and its index in the string array.
     */
    public interface CityPickListener {
        void onCityPicked(String city, int position);
    }
}
