package com.belmero.czb.hd.tenant.view;

import com.belmero.czb.hd.core.base.UiCallback;

/**
 * View that shows, hides, resets or restores defaults for the settings.
 */
public interface SettingView extends UiCallback {
    void showSettings();

    void hideSettings();

    void showReset();

    void showDefaults();
}
