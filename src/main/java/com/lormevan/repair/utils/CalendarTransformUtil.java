/*
 * Converts between calendar dates, date strings and epoch milliseconds, and compares dates and
 * counts days between them. Year-month-day arguments take 1-based months and are written into a
 * fresh Calendar.getInstance(), which keeps the current time of day, so those results carry the
 * clock time of the call. Each method builds its own SimpleDateFormat or Calendar, so calls share
 * no state. Parsing methods print the stack trace on a ParseException and then return 0, the input
 * string, or an empty string.
 */
package com.lormevan.repair.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarTransformUtil {

    // 取年月日时分秒
    public static int getDate(String dateFormat, Date now) {
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        // The formatted text is parsed as an int, so the pattern must yield digits only, such as
        // "yyyyMMdd" or "HH"; a separator makes parseInt throw NumberFormatException.
        return Integer.parseInt(df.format(now));
    }

    public static String getHourMin(long millis) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        // Uses the 24-hour clock in the default time zone.
        return df.format(millis);
    }

    public static long getDateFromString(String format) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        long timeMillis = 0L;
        try {
            date1 = dateFormat1.parse(format);
            timeMillis = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public static long getDateFromString2(String format) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        long timeMillis = 0L;
        try {
            date1 = dateFormat1.parse(format);
            timeMillis = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    // 获取星期几（注意（这里定义的是周日是1，周一是2，。。。。）和calendar中一一对应）
    public static int getWeekFormCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this returns 0 for Sunday through 6
        // for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取两个时间间隔天数 , 参数为calendar's date
     */
    @SuppressWarnings("deprecation")
    public static int getDaysBetweenCalendar(int year1, int month1, int day1, int year2, int month2, int day2) {
        final long ONE_DAY_MILLIS = (long) (1000 * 60 * 60 * 24);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(year1, month1 - 1, day1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year2, month2 - 1, day2);
        // Both calendars keep the time of day at which each was created, which is nearly equal, so
        // the difference is close to whole days. Integer division truncates toward zero, counting
        // only complete 24-hour spans, and the sign shows the order.
        return (int) ((calendar2.getTimeInMillis() - calendar1.getTimeInMillis()) / (ONE_DAY_MILLIS));
    }

    /**
     * 获取两个时间间隔天数 , 参数为millis
     */
    public static int getDaysBetweenCalendar(long t1, long t2) {
        final long ONE_DAY_MILLIS = (long) (1000 * 60 * 60 * 24);
        // Counts inclusively by stepping one further from zero, so the result is never 0: a
        // 36-hour gap gives 1 and then 2, a 2-hour forward gap gives 1, and a 2-hour backward gap
        // gives -1.
        int days = (int) ((t2 - t1) / ONE_DAY_MILLIS);
        if (days == 0 && t2 >= t1) {
            days = days + 1;
        } else if (days == 0 && t2 < t1) {
            days = days - 1;
        } else if (days > 0) {
            days = days + 1;
        } else if (days < 0) {
            days = days - 1;
        }
        return days;
    }

    /**
     * 判断离店日期小于当前日期,传入的年月日均为month为非0-11的,日期天xia都是正常天数
     */
    public static boolean isIllegalDate(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(year1, month1 - 1, day1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year2, month2 - 1, day2);
        // True only when the second date is strictly earlier. calendar2 is created after
        // calendar1, so for the same date its time of day is not earlier, and the result is false.
        if (calendar2.before(calendar1)) {
            return true;
        }
        return false;
    }

    /**
     * 判断离店日期小于当前日期,传入两个millis值
     */
    public static boolean isIllegalDate(long t1, long t2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(t1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(t2);
        // A plain millisecond comparison: true only when t2 < t1.
        if (calendar2.before(calendar1)) {
            return true;
        }
        return false;
    }

    /**
     * 判断传入日期是早于当前日期, 传入的年月日均为month为非0-11的,日期天都是正常天数
     */
    public static boolean isBeforeToday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Cloning before set gives both calendars the same time of day, so the comparison turns on
        // the date alone, and today's date yields false.
        Calendar today = (Calendar) calendar.clone();
        calendar.set(year, month - 1, day);
        if (calendar.before(today)) {
            return true;
        }

        return false;
    }

    /**
     * 判断传入日期是早于当前日期
     *
     * @return
     */
    public static boolean isBeforeToday(long timeLong) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeLong);

        // Compares against the current instant to the millisecond, so an earlier time today counts
        // as before.
        if (calendar.before(Calendar.getInstance())) {
            return true;
        }

        return false;
    }

    /**
     * 通过时间（年，月，日）获得时间的毫秒数
     */
    public static long getTimeMillis(int year, int month, int day) {

        Calendar c = Calendar.getInstance();
        // Only the year, month and day change; hour, minute, second and millisecond stay at the
        // current time.
        c.set(year, month - 1, day);

        return c.getTimeInMillis();
    }

    /**
     * 通过时间（年，月，日）获得时间的毫秒数
     */
    public static long getTimeMillis(String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date;
        long timeMillis = 0L;
        try {
            date = dateFormat.parse(format);
            // The input must match the pattern's year, month and day markers; otherwise 0 is
            // returned.
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    /**
     * 时间戳转yyyy-MM-dd HH:mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    public static String getOrderDateFromMillis(long timeLong) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timeLong);
    }

    /**
     * 时间戳转yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateFromMillis(long timeLong) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timeLong);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDate1FromMillis(long timeLong) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(timeLong);
    }

    /**
     * 前一天
     */
    public static String getTrainPreviousDay(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = dateFormat.parse(format);
            // Steps back exactly 86,400,000 ms; if parsing fails, the input string is returned
            // unchanged.
            return dateFormat.format(date.getTime() - 1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 第二天
     */
    public static String getTrainNextDay(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = dateFormat.parse(format);
            return dateFormat.format(date.getTime() + 1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 根据传入日期，返回"月-日 周几"
     */
    @SuppressWarnings("deprecation")
    public static String getTrainCurrentDateStr(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String dateStr = "";
        try {
            date = dateFormat.parse(format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Month and day are not zero-padded, and the weekday label is appended after a space;
            // an unparsable input gives an empty string.
            dateStr = (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            switch (weekDay) {
                case Calendar.SUNDAY:
                    dateStr += " 周日";
                    break;
                case Calendar.MONDAY:
                    dateStr += " 周一";
                    break;
                case Calendar.TUESDAY:
                    dateStr += " 周二";
                    break;
                case Calendar.WEDNESDAY:
                    dateStr += " 周三";
                    break;
                case Calendar.THURSDAY:
                    dateStr += " 周四";
                    break;
                case Calendar.FRIDAY:
                    dateStr += " 周五";
                    break;
                case Calendar.SATURDAY:
                    dateStr += " 周六";
                    break;
            }
            return dateStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }


    /**
     * 计算两个时间差，返回的是 天前、小时前、分钟前、秒钟前
     */
    public static String dateDiffString(long startTime, long endTime) {
        String diffString = "";
        // Shows only the largest non-zero unit: 90,061 s is 1 day 1 h 1 min 1 s and gives "1天前",
        // while 3,700 s gives "1小时前". If endTime precedes startTime, no unit is positive, so the
        // seconds branch runs with a negative count.
        long diff = (endTime - startTime) / 1000;
        long sec = diff % 60;
        long min = (diff / 60) % 60;
        long hour = (diff / 60) / 60 % 24;
        long day = (diff / 60) / 60 / 24;
        if (day > 0) {
            diffString = day + "天前";
        } else if (hour > 0) {
            diffString = hour + "小时前";
        } else if (min > 0) {
            diffString = min + "分钟前";
        } else {
            diffString = sec + "秒钟前";
        }
        return diffString;
    }

}
