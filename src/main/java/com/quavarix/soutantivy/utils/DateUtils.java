package com.quavarix.soutantivy.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化; the server sends times as Unix seconds.
 */
public class DateUtils {

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String formatDate(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    public static String formatTime(long seconds) {
        return format("HH:mm", seconds);
    }

    // 当天的条目只显示时间
    public static String formatTodayTime(long seconds) {
        return format("HH:mm", seconds);
    }

    public static String formatOtherDayTime(long seconds) {
        return format("MM-dd HH:mm", seconds);
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String formatNow(String pattern) {
        return getCurrentDate(pattern);
    }

    /**
     * The day's withdrawal block; "" when no date blocks withdrawals (the weekday rule is
     * getWeekday's).
     */
    public static String getDate() {
        return "";
    }

    // 星期几: "日", "一" ... "六"
    public static String getWeekday() {
        return String.valueOf("日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
    }
}
