/*
 * Builds the whole dialog in code: a title, a row of three equal-width NumberPicker wheels and a
 * confirm button. setData fills the wheels. When the second list's first element is itself a List,
 * the dialog is in linked mode, and turning a wheel refills the wheels below it from the nested
 * lists picked above. A wheel with no list is hidden and reports 0. Selection has to come after
 * setData, because select ignores positions outside a wheel's current range.
 */
package com.belmero.czb.hd.core.ui.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belmero.czb.hd.core.ui.picker.model.PickerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog of up to three wheels and a confirm button, for a month (year, month) or an address
 * (province, city, county). setData/setPicker take the wheels' entries: either three independent
 * lists, or linked ones where the second holds one list per first entry and the third one list per
 * second entry. Confirming reports the three chosen positions to the builder's listener.
 */
public class AddressPickerDialog extends Dialog {

    /** Receives the chosen positions (0 for a wheel not shown) and the confirm button. */
    public interface OnSelectListener {
        void onSelect(int first, int second, int third, View view);
    }

    private final Builder builder;
    /**
     * Indices 0 to 2 are the first, second and third level, and each wheel calls onWheelChanged
     * with its own level.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> first = Collections.emptyList();
    /**
     * In flat mode these are plain entry lists. In linked mode second is indexed by the first
     * wheel, and third is nested two deep, by the first and then the second wheel.
     */
    private List<?> second;
    private List<?> third;
    private boolean linked;

    private AddressPickerDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 24, 32, 24);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(builder.textSize);
        root.addView(title);
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
            // entries can only be scrolled.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Without wrapping, the last entry does not loop back to the first.
            wheel.setWrapSelectorWheel(false);
            final int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(level));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setTextColor(builder.buttonColor);
        // The dialog is dismissed first, and the positions are then read from the wheels, which
        // still hold their values.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onSelect(position(0), position(1), position(2), v);
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    public void setData(List<?> first, List<?> second, List<?> third) {
        this.first = first == null ? Collections.emptyList() : first;
        this.second = second;
        this.third = third;
        // Only the second list's first element is checked. [["a","b"],["c"]] makes the dialog
        // linked, while ["a","b"] or an empty list does not.
        this.linked = second != null && !second.isEmpty() && second.get(0) instanceof List;
        fill(0, this.first);
        // Levels 1 and 2 are refilled from the first wheel's current position, which is where
        // linked mode looks up their lists.
        refreshFrom(1);
    }

    public void setPicker(List<?> first, List<?> second, List<?> third) {
        setData(first, second, third);
    }

    /**
     * Each level is set before the next is refilled, so in linked mode the lower wheels already
     * hold the new choice's lists when their positions are applied. For example, (2, 1, 0) selects
     * entry 2, loads its sub-list, then selects 1 there and loads that entry's list.
     */
    public void setSelected(int first, int second, int third) {
        select(0, first);
        refreshFrom(1);
        select(1, second);
        refreshFrom(2);
        select(2, third);
    }

    public void setSelection(int first, int second, int third) {
        setSelected(first, second, third);
    }

    public void setSelectOptions(int first, int second, int third) {
        setSelected(first, second, third);
    }

    private int position(int level) {
        // A hidden or blank wheel reports 0, so 0 stands both for the first entry and for a wheel
        // that is not shown.
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    private void select(int level, int position) {
        NumberPicker wheel = wheels[level];
        // Positions outside the range, and positions for hidden wheels, are ignored, and the wheel
        // keeps its current value.
        if (wheel.getVisibility() == View.VISIBLE && position >= wheel.getMinValue() && position <= wheel.getMaxValue()) {
            wheel.setValue(position);
        }
    }

    private void onWheelChanged(int level) {
        // Only levels 0 and 1 have wheels below them. In flat mode the wheels are independent.
        if (linked && level < 2) refreshFrom(level + 1);
    }

    /** Refills the wheels from the given level on, from the current choice above them. */
    private void refreshFrom(int level) {
        for (int i = level; i < 3; i++) fill(i, entries(i));
    }

    private List<?> entries(int level) {
        List<?> list = level == 1 ? second : third;
        // In flat mode the list is used as given, whatever the wheels above show.
        if (list == null || !linked) return list;
        Object picked = pick(list, position(0));
        // For level 2, the first wheel picks a list of lists and the second wheel indexes into it.
        // A missing or non-list step yields null, which hides the wheel.
        if (level == 2) picked = pick((List<?>) picked, position(1));
        return picked instanceof List ? (List<?>) picked : null;
    }

    private static Object pick(List<?> list, int index) {
        // A null list or an out-of-range index gives null instead of throwing.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(int level, List<?> entries) {
        NumberPicker wheel = wheels[level];
        if (entries == null || entries.isEmpty()) {
            // No list: the wheel is not used; an empty list (a city without counties): kept blank.
            wheel.setVisibility(entries == null ? View.GONE : View.INVISIBLE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (Object entry : entries) {
            texts.add(entry instanceof PickerItem ? ((PickerItem) entry).getPickerViewText() : String.valueOf(entry));
        }
        // The old labels are cleared first, so the new range is never applied while the old,
        // possibly shorter, label array is still set.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Wheel values are positions 0 to size-1, the same as the list indices reported to the
        // listener.
        wheel.setMaxValue(texts.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setVisibility(View.VISIBLE);
    }

    /** Sets up the dialog; every setter returns the builder. */
    public static class Builder {
        final Context context;
        String title = "";
        int titleColor = Color.BLACK;
        int textColor = Color.BLACK;
        int buttonColor = Color.BLACK;
        /**
         * Passed to TextView.setTextSize(float), so the title size is in sp.
         */
        int textSize = 18;
        float lineSpacing = 1f;
        /**
         * This may stay null, and confirming then only dismisses the dialog.
         */
        OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleText(String title) {
            return setTitle(title);
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setLineSpacing(float spacing) {
            this.lineSpacing = spacing;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnPickedListener(OnSelectListener listener) {
            return setOnSelectListener(listener);
        }

        public Builder setOnSelectedListener(OnSelectListener listener) {
            return setOnSelectListener(listener);
        }

        public Builder setOnOptionsSelectListener(OnSelectListener listener) {
            return setOnSelectListener(listener);
        }

        /**
         * Each call makes a new dialog from the builder's current values, and the dialog is not
         * shown here.
         */
        public AddressPickerDialog build() {
            return new AddressPickerDialog(this);
        }
    }

    /** The same builder, under the name the month pickers use. */
    public static class MonthPickerBuilder extends Builder {
        public MonthPickerBuilder(Context context) {
            super(context);
        }
    }
}
