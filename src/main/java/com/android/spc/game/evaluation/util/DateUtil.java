/*
 * Formats and parses dates with SimpleDateFormat patterns, building a new formatter for each call.
 * It also checks whether a time falls in the first minutes after midnight.
 */
package com.android.spc.game.evaluation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date time formatter.
 */
public class DateUtil {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String format2(Date date, String formatStr) {
        return new SimpleDateFormat(formatStr).format(date);
    }

    public static String formatMillis(long millis, String formatStr) throws ParseException {
        // The millis are first cut down through reformat to the fields the pattern shows, then
        // formatted with the same pattern.
        return format2(reformat(millis, formatStr), formatStr);
    }

    public static Date parse2(String str, String formatStr) throws ParseException {
        return new SimpleDateFormat(formatStr).parse(str);
    }

    public static Date reformat(long millis, String formatStr) throws ParseException {
        // Formatting and then parsing drops every field the pattern lacks, so "yyyy-MM-dd" yields
        // midnight of that day in the default time zone.
        return parse2(format2(new Date(millis), formatStr), formatStr);
    }

    public static long parseToMillis(String date, String formatStr) throws ParseException {
        Date parsed = parse2(date, formatStr);
        if (parsed == null) {
            return 0;
        }
        return toMillis(parsed);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static boolean isWithinMidnightWindow(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = formatter.format(date);
        System.out.println("DateUtil strDate = " + strDate);
        // Offsets 11–13 and 14–16 hold the zero-padded hour and minutes, so string order matches
        // numeric order: 00:05:59 returns true and 00:06:00 returns false.
        String hour = strDate.substring(11, 13);
        String minutes = strDate.substring(14, 16);
        return "00".equals(hour) && "05".compareTo(minutes) >= 0;
    }
}
