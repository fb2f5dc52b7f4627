/*
 * Reacts to spinner selections by taking the DictItem at the same position in the fragment's
 * dictList. An item whose dictValue parses to 0 reveals the fragment's free-text industry field,
 * prefilled with originalIndustryName and focused. Any other item hides that field and empties it.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belmero.czb.hd.common.bean.DictItem;
import com.belmero.czb.hd.util.StringUtils;

class IndustrySpinnerListener implements AdapterView.OnItemSelectedListener {

    final SettingIndustryDialogFragment fragment;

    IndustrySpinnerListener(SettingIndustryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections made while dictList is null or empty change nothing; otherwise the spinner
        // position is used directly as an index into dictList.
        if (fragment.dictList != null && !fragment.dictList.isEmpty()) {
            // Integer.valueOf below throws NumberFormatException when dictValue is not a whole
            // number, for example "a".
            DictItem dictItem = fragment.dictList.get(position);
            // 字典值为0时显示输入框，否则隐藏并清空
            if (Integer.valueOf(dictItem.getDictValue()).intValue() == 0) {
                fragment.industryEditText.setVisibility(View.VISIBLE);
                fragment.industryEditText.setText(fragment.originalIndustryName);
                fragment.industryEditText.requestFocus();
                // Puts the cursor after the prefilled text, e.g. at index 4 for a four-character
                // name.
                fragment.industryEditText.setSelection(StringUtils.nullToEmpty(fragment.originalIndustryName).length());
            } else {
                fragment.industryEditText.setVisibility(View.GONE);
                // Drops text typed earlier; choosing the 0 item again restores
                // originalIndustryName through the setText branch above.
                fragment.industryEditText.getText().clear();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
