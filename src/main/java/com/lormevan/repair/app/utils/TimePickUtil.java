/*
 * Prepares a time picker builder with Chinese labels and app colours. Its range runs from a lower
 * bound in 1970 to the last day of the current year, and its initial value is parsed from an
 * optional string. The parse pattern follows the picker type, and a missing or unparseable value
 * falls back to the current time. The builder is returned unbuilt, so callers finish and show it.
 */
package com.lormevan.repair.app.utils;

import android.content.Context;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.lormevan.repair.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickUtil {

    public static TimePickerDialog.Builder getBuilder(Context context, String timeStr, String title, Type mType) {
        Calendar tempCalendar = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // Only year, month and day are set, so both bounds keep the current time of day.
        tempCalendar.set(1970, 0, 1);
        // 当年12月31日（月份从0开始）
        maxDate.set(maxDate.get(Calendar.YEAR), 11, 31);
        // This is the default selection when timeStr is empty or fails to parse.
        long time = System.currentTimeMillis();
        if (!MethodUtil.isEmpty(timeStr)) {
            // Chained checks: YEAR_MONTH reads year and month, ALL reads full date and time,
            // MONTH_DAY_HOUR_MIN reads month, day, hour and minute, and any other type reads a
            // full date.
            String defFormatStr = mType == Type.YEAR_MONTH ? "yyyy-MM" : "yyyy-MM-dd";
            defFormatStr = mType == Type.ALL ? "yyyy-MM-dd HH:mm:ss" : defFormatStr;
            defFormatStr = mType == Type.MONTH_DAY_HOUR_MIN ? "MM-dd HH:mm" : defFormatStr;
            Date date = MethodUtil.formatDate(timeStr, defFormatStr);
            if (date != null) time = date.getTime();
            // "MM-dd HH:mm" carries no year, so the parsed date is moved into this year.
            if (date != null && mType == Type.MONTH_DAY_HOUR_MIN) {
                Calendar parsed = Calendar.getInstance();
                parsed.setTime(date);
                parsed.set(Calendar.YEAR, maxDate.get(Calendar.YEAR));
                time = parsed.getTimeInMillis();
            }
        }
        // The cancel, confirm and title arguments are passed as text, and the wheels do not wrap
        // past their ends.
        return new TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(tempCalendar.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(time)
                .setThemeColor(context.getResources().getColor(R.color.colorPrimary))
                .setToolBarTextColor(context.getResources().getColor(R.color.white))
                .setType(mType)
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(14);

    }
}
