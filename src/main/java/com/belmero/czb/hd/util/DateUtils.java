package com.belmero.czb.hd.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the app shows it and as the server takes it ("yyyy-MM-dd HH:mm:ss").
 */
public class DateUtils {

    public enum DateFormatType {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ALL_TIME_LINE_FEED("yyyy-MM-dd\nHH:mm:ss"),
        ALL_TIME_SPLASH("yyyy/MM/dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_DAY_SLASH("yyyy/MM/dd"),
        ONLY_DAY_CHN("yyyy年MM月dd日"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm"),
        ONLY_MONTH("yyyy-MM"),
        ONLY_MONTH_DAY("MM-dd"),
        ONLY_MONTH_MIN("MM-dd HH:mm"),
        ONLY_MONTH_SEC("MM-dd HH:mm:ss"),
        ONLY_TIME("HH:mm:ss");

        private final String pattern;

        DateFormatType(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    // ---- Date -> text

    public static String format(Date date, DateFormatType type) {
        if (date == null) return "";
        return new SimpleDateFormat(type.getPattern(), Locale.CHINA).format(date);
    }

    public static String format(String date, DateFormatType type) {
        return format(parse(date), type);
    }

    /** The day part of day text ("yyyy-MM-dd", or a longer date-time), as the date views show it. */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) return "";
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** The day part, "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return format(date, DateFormatType.ONLY_DAY);
    }

    /** Date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(Date date) {
        return format(date, DateFormatType.ALL_TIME);
    }

    public static String formatDateTime(String date) {
        return format(date, DateFormatType.ALL_TIME);
    }

    /** The day's last second, "yyyy-MM-dd 23:59:59": a range's end covers its whole last day. */
    public static String formatDayEnd(Date date) {
        if (date == null) return "";
        return formatDate(date) + " 23:59:59";
    }

    public static String toMonthString(Date date) {
        return format(date, DateFormatType.ONLY_MONTH);
    }

    // ---- now -> text

    public static String formatNow(DateFormatType type) {
        return format(new Date(), type);
    }

    public static String nowText() {
        return formatNow(DateFormatType.ALL_TIME);
    }

    // ---- day text -> request bounds: the day's first second, or (end=true) its last second

    public static String startTime(String date) {
        if (TextUtils.isEmpty(date)) return null;
        return formatDate(date) + " 00:00:00";
    }

    public static String endTime(String date, boolean end) {
        if (TextUtils.isEmpty(date)) return null;
        return formatDate(date) + (end ? " 23:59:59" : " 00:00:00");
    }

    /** First (start=true) or last day of a month (1-12), "yyyy-MM-dd". */
    public static String getMonthBoundary(int year, int month, boolean start) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        if (!start) calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(calendar.getTime());
    }

    // ---- text -> Date

    /** Reads "yyyy-MM-dd HH:mm:ss" and its shorter or slash forms; null when unreadable. */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) return null;
        for (String pattern : PARSE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parse(String text, DateFormatType type) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return new SimpleDateFormat(type.getPattern(), Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return parse(text);
        }
    }

    /** Reads text in one format and writes it in another. */
    public static String formatDate(String text, DateFormatType from, DateFormatType to) {
        return format(parse(text, from), to);
    }

    public static Date toDate(Date date) {
        return date;
    }

    /** Milliseconds of the parsed time; 0 when unreadable. */
    public static long toMillis(String text) {
        Date date = parse(text);
        return date == null ? 0L : date.getTime();
    }

    public static String toId(String time) {
        return String.valueOf(toMillis(time));
    }

    /** Whole calendar days from start to end. */
    public static int daysBetween(Date start, Date end) {
        if (start == null || end == null) return 0;
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        for (Calendar c : new Calendar[]{from, to}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
    }

    /** A range is valid when its start is not after its end; otherwise the user is told. */
    public static boolean isValidRange(Context context, String start, String end) {
        if (toMillis(startTime(start)) > toMillis(startTime(end))) {
            ToastUtils.showCentered("开始日期不能大于结束日期");
            return false;
        }
        return true;
    }
}
