/*
 * A disk log adapter whose isLoggable ignores level and tag and returns a fixed check of the
 * build-type constant's name against "release", so disk logging is either on or off for the whole
 * build.
 */
package com.belmero.czb.hd.core.application;

import androidx.annotation.Nullable;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

import com.belmero.czb.hd.enums.BuildType;

class LogEnabledChecker extends DiskLogAdapter {

    final App app;

    LogEnabledChecker(App app, FormatStrategy settings) {
        super(settings);
        this.app = app;
    }

    @Override
    public boolean isLoggable(int level, @Nullable String tag) {
        return !"release".equalsIgnoreCase(BuildType.RELEASE.name());
    }

}
