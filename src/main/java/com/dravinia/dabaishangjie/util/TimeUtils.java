/*
 * Formats and compares times against the device clock in the default time zone. getWeeOfToday
 * finds local midnight, which both isToday and the friendly span use as the start of today.
 */
package com.dravinia.dabaishangjie.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * description:时间相关工具类
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(Date date) {
        long millis = date.getTime();
        long wee = getWeeOfToday();
        // Today covers midnight up to, but not including, 24 hours later, in epoch milliseconds.
        return millis >= wee && millis < wee + 24 * 60 * 60 * 1000L;
    }

    /**
     * 友好型时间："yyyy-MM-dd HH:mm:ss"格式的时间距现在
     * 1秒内：刚刚；1分钟内：N秒前；1小时内：N分钟前；今天：今天HH:mm；昨天：昨天HH:mm；其余：yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis;
        try {
            millis = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            // Text that does not match the pattern is returned unchanged.
            return time;
        }
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) {
            // A time in the future shows only its date, which %tF prints as yyyy-MM-dd.
            return String.format(Locale.getDefault(), "%tF", millis);
        }
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 60 * 60 * 1000) {
            // The span checks come before the day checks, so 90000 ms ago gives 90000 / 60000 = 1,
            // shown as "1分钟前" even when that time was yesterday.
            return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
        }
        long wee = getWeeOfToday();
        if (millis >= wee) {
            return String.format("今天%tR", millis);
        } else if (millis >= wee - 24 * 60 * 60 * 1000L) {
            return String.format("昨天%tR", millis);
        } else {
            return String.format("%tF", millis);
        }
    }

    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
