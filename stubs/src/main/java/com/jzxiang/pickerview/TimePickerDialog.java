// Stand-in for the unserved jzxiang pickerview library: a DialogFragment with NumberPickers for the fields of its Type.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Builder b;
    private final NumberPicker[] pickers = new NumberPicker[5];

    private boolean shows(int i) {
        switch (b.type) {
            case YEAR_MONTH: return i <= 1;
            case YEAR_MONTH_DAY: return i <= 2;
            case MONTH_DAY_HOUR_MIN: return i >= 1;
            default: return true;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (b == null) b = new Builder(); // recreated by the system without its builder
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(b.current);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(b.min);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(b.max);
        String[] units = {b.yearText, b.monthText, b.dayText, b.hourText, b.minuteText};
        // Only the year range follows min and max. Months, days, hours and minutes always span
        // their full range, and an out-of-range pick is clamped only in getPickedMillis. The
        // library instead narrows each wheel at the edges of the min and max times.
        int[][] ranges = {{min.get(Calendar.YEAR), max.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 5; i++) {
            NumberPicker p = new NumberPicker(getActivity());
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(Math.max(ranges[i][0], ranges[i][1]));
            p.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setWrapSelectorWheel(b.cyclic);
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                }
            });
            pickers[i] = p;
            TextView unit = new TextView(getActivity());
            unit.setText(units[i]);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
            unit.setTextColor(b.selectorColor);
            if (shows(i)) {
                row.addView(p);
                row.addView(unit);
            }
        }
        fitDays();
        // The picker here is a plain AlertDialog with NumberPickers. The library's dialog uses its
        // own layout, with wheel views and a toolbar that holds the title, cancel and sure.
        return new AlertDialog.Builder(getActivity())
                .setTitle(b.title)
                .setView(row)
                .setNegativeButton(b.cancel, null)
                .setPositiveButton(b.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (b.callBack != null) b.callBack.onDateSet(TimePickerDialog.this, getPickedMillis());
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) getDialog();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = d.getButton(which);
            if (button != null) button.setTextColor(b.themeColor);
        }
    }

    /** Keeps the day within the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The picked time (hidden fields keep the start value), clamped to the builder's min and max. */
    long getPickedMillis() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(b.current);
        int day = shows(2) ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        if (shows(0)) c.set(Calendar.YEAR, pickers[0].getValue());
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (shows(1)) c.set(Calendar.MONTH, pickers[1].getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (shows(3)) c.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
        if (shows(4)) c.set(Calendar.MINUTE, pickers[4].getValue());
        return Math.max(b.min, Math.min(b.max, c.getTimeInMillis()));
    }

    public static class Builder {
        Type type = Type.ALL;
        String cancel = "Cancel", sure = "OK", title = "", yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        boolean cyclic = true;
        long min = 0, max = Long.MAX_VALUE, current = System.currentTimeMillis();
        /**
         * toolBarTextColor and normalColor are stored but never read. Unlike in the library, they
         * change neither the toolbar text nor the unselected wheel items.
         */
        int themeColor = 0xff3f51b5, toolBarTextColor = 0xffffffff, normalColor = 0xff999999, selectorColor = 0xff404040, textSize = 12;
        OnDateSetListener callBack;

        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setCancelStringId(String v) { cancel = v; return this; }
        public Builder setSureStringId(String v) { sure = v; return this; }
        public Builder setTitleStringId(String v) { title = v; return this; }
        public Builder setYearText(String v) { yearText = v; return this; }
        public Builder setMonthText(String v) { monthText = v; return this; }
        public Builder setDayText(String v) { dayText = v; return this; }
        public Builder setHourText(String v) { hourText = v; return this; }
        public Builder setMinuteText(String v) { minuteText = v; return this; }
        public Builder setCyclic(boolean v) { cyclic = v; return this; }
        public Builder setMinMillseconds(long v) { min = v; return this; }
        public Builder setMaxMillseconds(long v) { max = v; return this; }
        public Builder setCurrentMillseconds(long v) { current = v; return this; }
        public Builder setThemeColor(int v) { themeColor = v; return this; }
        public Builder setToolBarTextColor(int v) { toolBarTextColor = v; return this; }
        public Builder setWheelItemTextNormalColor(int v) { normalColor = v; return this; }
        public Builder setWheelItemTextSelectorColor(int v) { selectorColor = v; return this; }
        public Builder setWheelItemTextSize(int v) { textSize = v; return this; }
        public Builder setCallBack(OnDateSetListener v) { callBack = v; return this; }

        public TimePickerDialog build() {
            TimePickerDialog d = new TimePickerDialog();
            d.b = this;
            return d;
        }
    }
}
