/*
 * UiCallback interface adding an empty state and a method that shows one setting name with its
 * module type.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SettingView extends UiCallback {
    void showEmpty();
    void showSettingItem(String settingName, ModuleType moduleType);
}
