/*
 * A logcat adapter with the same fixed build-type check as the disk adapter, so both outputs are
 * switched on or off together, regardless of level or tag.
 */
package com.belmero.czb.hd.core.application;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

import com.belmero.czb.hd.enums.BuildType;

class LogEnabledFilter extends AndroidLogAdapter {

    final App app;

    LogEnabledFilter(App app, FormatStrategy settings) {
        super(settings);
        this.app = app;
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return !"release".equalsIgnoreCase(BuildType.RELEASE.name());
    }

}
