package com.belmero.czb.hd.common.log;

import com.belmero.czb.hd.core.application.App;
import com.orhanobut.logger.FormatStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends each log line, with time, level and tag, to a daily file (logs/yyyy-MM-dd.log) in the
 * app's files folder.
 */
public class DiskFormatStrategy implements FormatStrategy {
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};

    private final String tag;

    private DiskFormatStrategy(Builder builder) {
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public synchronized void log(int priority, String onceOnlyTag, String message) {
        App app = App.getInstance();
        if (app == null) return;
        File dir = new File(app.getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) return;
        Date now = new Date();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log");
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : String.valueOf(priority);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + level + "/"
                    + (onceOnlyTag != null ? onceOnlyTag : tag) + ": " + message + "\n");
        } catch (IOException ignored) {
        }
    }

    public static class Builder {
        private String tag = "LCYG";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public DiskFormatStrategy build() {
            return new DiskFormatStrategy(this);
        }
    }
}
