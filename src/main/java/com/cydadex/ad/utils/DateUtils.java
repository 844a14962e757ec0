/*
 * Static helpers that parse, format and compare date and time strings with SimpleDateFormat
 * patterns supplied by callers or taken from the three format constants. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls or threads. Several methods
 * absorb parse failures and fall back to a value such as the current time, an empty string, false
 * or zero, while dateDiff lets the exception reach the caller. The window checks read the device
 * clock and work in minutes since midnight, and isExceedOneNaturalMonth builds on addPlusMonth and
 * getDate.
 */
package com.cydadex.ad.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *　描述:时间工具类
 */

public class DateUtils {

    /**
     * 格式一
     */
    public static final String DATE_FORMAT_1 = "yyyy-MM-dd";
    /**
     * 格式二
     */
    public static final String DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * 格式三
     */
    public static final String DATE_FORMAT_3 = "HH:mm";

    /**
     * 判断当前时间是否在 "HH:mm-HH:mm" 区间内，结束早于开始时视为跨天
     */
    public static boolean checkTime(String timeString) {

        // Expects "HH:mm-HH:mm". A missing dash or colon throws ArrayIndexOutOfBoundsException and
        // non-numeric parts throw NumberFormatException, and neither is caught here.
        String[] times = timeString.split("-");
        String[] starts = times[0].split(":");
        String[] ends = times[1].split(":");

        int start_hour = Integer.parseInt(starts[0]);
        int start_minute = Integer.parseInt(starts[1]);
        int end_hour = Integer.parseInt(ends[0]);
        int end_minute = Integer.parseInt(ends[1]);

        // Only the hour and minute of the device's local time are used, so seconds are ignored and
        // 09:00:59 counts as 540.
        Calendar cdr = Calendar.getInstance();
        cdr.setTimeInMillis(System.currentTimeMillis());
        int current_hour = cdr.get(Calendar.HOUR_OF_DAY);
        int current_minute = cdr.get(Calendar.MINUTE);

        // Each time becomes minutes since midnight, e.g. "09:30" gives 9 * 60 + 30 = 570.
        int start_date = start_hour * 60 + start_minute;
        int end_date = end_hour * 60 + end_minute;
        int current_date = current_hour * 60 + current_minute;

        // Equal start and end is treated as an empty window rather than a full day, so
        // "08:00-08:00" never matches.
        if (start_date == end_date) {
            return false;
        }
        // An end before the start means the window crosses midnight. Adding 1440 turns 360 into
        // 1800, giving the range 1350..1800. A current time after midnight is shifted the same way
        // (for example 02:00 = 120 becomes 1560), so both parts of the window match.
        if (end_date < start_date) {
            end_date += 24 * 60;
            if (current_date < start_date) {
                current_date += 24 * 60;
            }
        }
        // Both ends are inclusive. For "09:00-18:00" the range is 540..1080, so 18:00 returns true
        // and 18:01 returns false.
        return current_date >= start_date && current_date <= end_date;
    }


    /**
     * 时间比较
     */
    public static boolean compareDate(String startDate, String currentdate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Formatting now and parsing it back cuts the current time to the pattern's precision.
            // With DATE_FORMAT_1, dt2 becomes the start of today, so only earlier days count as
            // before.
            Date dt2 = sdf.parse(sdf.format(new Date()));
            if (!TextUtils.isEmpty(startDate)) {
                // A non-empty startDate replaces today as the reference. It must be in
                // DATE_FORMAT_2, because stringToDate falls back to the current time when it
                // cannot parse it.
                dt2 = sdf.parse(sdf.format(stringToDate(startDate, DATE_FORMAT_2)));
            }
            // currentdate must already match format. A parse failure lands in the catch and the
            // method returns false.
            Date dt1 = sdf.parse(currentdate);
            if (dt1.before(dt2)) {//如果时间1小于时间2
                System.out.print("早于今天");
                return true;
            } else {
                System.out.print("晚于今天");
            }
        } catch (Exception exception) {
        }
        // Reached when dt1 is equal to or after the reference, or when anything above threw.
        return false;
    }

    /**
     * 时间比较
     */
    public static boolean checkRangeTime(String dateString) {
        // Uses the same parsing, clock reading and window rule as checkTime, so the same input
        // gives the same result.
        String[] times = dateString.split("-");
        String[] starts = times[0].split(":");
        String[] ends = times[1].split(":");
        int start_hour = Integer.parseInt(starts[0]);
        int start_minute = Integer.parseInt(starts[1]);
        int end_hour = Integer.parseInt(ends[0]);
        int end_minute = Integer.parseInt(ends[1]);

        Calendar cdr = Calendar.getInstance();
        cdr.setTimeInMillis(System.currentTimeMillis());
        int current_hour = cdr.get(Calendar.HOUR_OF_DAY);
        int current_minute = cdr.get(Calendar.MINUTE);

        int start_date = start_hour * 60 + start_minute;
        int end_date = end_hour * 60 + end_minute;
        int current_date = current_hour * 60 + current_minute;

        if (start_date == end_date) {
            return false;
        }
        // Midnight-crossing windows are extended the same way as in checkTime.
        if (end_date < start_date) {
            end_date += 24 * 60;
            if (current_date < start_date) {
                current_date += 24 * 60;
            }
        }
        return current_date >= start_date && current_date <= end_date;
    }


    /**
     * 时间比较
     */
    public static boolean compareDate(String startDate, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The reference is the current time cut to the format's precision, as in the
            // three-argument overload but without a startDate override.
            Date dt2 = sdf.parse(sdf.format(new Date()));
            // True only when startDate is strictly earlier. With DATE_FORMAT_1, a string for today
            // gives false because both sides parse to the same midnight.
            Date dt1 = sdf.parse(startDate);
            if (dt1.before(dt2)) {//如果时间1小于时间2
                System.out.print("早于今天");
                return true;
            } else {
                System.out.print("晚于今天");
            }
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * 格式化日期
     */
    public static String stringToString(String dateStr, String format, String toFormat) {
        try {
            String dataString = "";
            // Empty or null input yields the current time in toFormat instead of an error.
            if (TextUtils.isEmpty(dateStr)) {
                return getDate(toFormat);
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The parsed instant passes through its millisecond value to getLongToString. For
            // example, "08:09:10" read with "HH:mm:ss" and written with DATE_FORMAT_3 gives
            // "08:09".
            String millis = sdf.parse(dateStr).getTime() + "";
            dataString = getLongToString(Long.parseLong(millis), toFormat);
            return dataString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or formatting threw. The stack trace is printed and an empty
        // string returned.
        return "";
    }

    public static String getLongToString(long millis, String toFormat) {
        // Formats in the JVM's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(toFormat);
        Date d = new Date(millis);
        return format.format(d);
    }

    /**
     * 字符串转日期
     */
    public static Date stringToDate(String datetimeStr, String format) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as minute 75
            // roll over instead of failing.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.parse(datetimeStr);
        } catch (ParseException pe) {
            System.out.print("");
        }
        // Unparseable text silently yields the current time, which callers cannot tell apart from
        // a real match.
        return new Date();
    }

    /**
     * Current time rendered with the caller's pattern. stringToString and isExceedOneNaturalMonth
     * rely on it.
     */
    public static String getDate(String format) {
        Date date = new Date();// 获取当前时间
        // 设置时间输出格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 格式化时间
        return sdf.format(date);
    }


    /**
     * 计算两个时间差，返回的是天数
     */
    public static long dateDiffDay(String startTime, String endTime,
                                   String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Unit sizes in milliseconds. The int product 86,400,000 fits in an int before it is
        // widened to long.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Division truncates toward zero, so a 47-hour gap gives 1 day and a gap of -47 hours
            // gives -1.
            day = diff / nd;// 计算差多少天
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            sec = diff % nd % nh % nm / ns;// 计算差多少秒
        } catch (ParseException e) {
            // A parse failure gives 0, the same value as a gap under one day.
            return 0L;
        }
        return day;
    }

    /**
     * 计算两个时间差，返回的是分钟和秒部分折算的秒数
     */
    public static long dateDiffSec(String startTime, String endTime,
                                   String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;// 计算差多少天
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            sec = diff % nd % nh % nm / ns;// 计算差多少秒
        } catch (ParseException e) {
            // A parse failure returns the fixed value 40 instead of signalling an error.
            return 40L;
        }
        // Days and hours are dropped. A gap of 1 h 2 min 5 s is 3,725,000 ms, which leaves min 2
        // and sec 5, so 125 is returned.
        return min * 60 + sec;
    }

    /**
     * Returns only the minute component, 0 to 59 for a non-negative gap, and prints the full
     * breakdown to standard output. Parse errors propagate to the caller. For a 90-minute gap,
     * hour is 1 and 30 is returned.
     */
    public static long dateDiff(String startTime, String endTime,
                                String format) throws Exception {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        // 获得两个时间的毫秒时间差异
        diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
        day = diff / nd;// 计算差多少天
        hour = diff % nd / nh;// 计算差多少小时
        min = diff % nd % nh / nm;// 计算差多少分钟
        sec = diff % nd % nh % nm / ns;// 计算差多少秒
        // 输出结果
        System.out.println(startTime + " ~ " + endTime + "时间间隔：\n" + day + "天" + hour + "小时"
                + min + "分钟" + sec + "秒");

        return min;
    }

    /**
     * 获得指定日期所属的周
     *
     * @return 周几
     */
    public static String getWeekday(String date) {
        //创建一个日期格式化对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //创建一个支持输出星期的日期格式化对象
        SimpleDateFormat sdw = new SimpleDateFormat("E");
        //格式化指定日期
        Date d = null;
        // Input must be yyyy-MM-dd. The result is the abbreviated weekday name from pattern "E" in
        // the default locale.
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //输出自动转换为星期之后的结果
        return sdw.format(d);
    }

    /**
     * 转变为时间戳
     */
    public static long stringToLong(String timeString, String format) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Date datetime = dateFormat.parse(timeString);
            return datetime.getTime();
        } catch (Exception pe) {
            // Any failure returns the current time in epoch milliseconds, so a bad string reads as
            // now.
            return System.currentTimeMillis();
        }
    }

    /**
     * 判断今天是否已超过 date(yyyy-MM-dd) 加 months 个自然月，例如 2024-01-31 加 1 个月到 2024-02-29，
     * 2024-03-01 起为 true
     */
    public static boolean isExceedOneNaturalMonth(String date, int months) {
        String end = addPlusMonth(date, months);
        // An unreadable date counts as exceeded; yyyy-MM-dd text compares in date order.
        return end.isEmpty() || getDate(DATE_FORMAT_1).compareTo(end) > 0;
    }

    /**
     * date(yyyy-MM-dd) 加 months 个自然月，返回 yyyy-MM-dd；无法解析时返回 ""
     */
    public static String addPlusMonth(String date, int months) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_1);
            Calendar calendar = Calendar.getInstance();
            // Parsing is lenient, so out-of-range fields roll over. Any exception returns "",
            // which isExceedOneNaturalMonth treats as exceeded.
            calendar.setTime(sdf.parse(date));
            // A negative months value moves backwards, with the same clamping to the last day of a
            // shorter month.
            calendar.add(Calendar.MONTH, months);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }
}
