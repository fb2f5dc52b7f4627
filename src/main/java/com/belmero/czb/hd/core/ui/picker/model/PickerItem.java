package com.belmero.czb.hd.core.ui.picker.model;

/**
 * An entry of a picker wheel: the text the wheel shows for it.
 */
public interface PickerItem {
    String getPickerViewText();
}
