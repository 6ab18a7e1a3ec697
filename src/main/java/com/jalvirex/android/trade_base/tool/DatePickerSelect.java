/*
 * Shows a date picker on the current activity and writes the picked date into a TextView as
 * year-month-day, with the month and day zero-padded. One overload opens on today, one opens on a
 * given one-based month, and one parses a dash-separated string. The string overload falls back to
 * today when the string has fewer than three parts or a part is not an integer.
 */
package com.jalvirex.android.trade_base.tool;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;

import java.util.Calendar;

public class DatePickerSelect {

    private static DatePickerSelect sInstance;

    /**
     * Holds the view most recently passed to any showdateDialog. The listeners read this field
     * when a date is set, so the result goes to whichever view was passed last, and that view must
     * be a TextView or the cast fails.
     */
    private View mView;

    public static synchronized DatePickerSelect getInstance() {
        if (sInstance == null) {
            sInstance = new DatePickerSelect();
        }
        return sInstance;
    }

    @SuppressLint("WrongConstant")
    public void showdateDialog(View view) {
        mView = view;
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        int mouth = c.get(Calendar.MONTH);// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        // The listener adds 1 to the zero-based month it receives, so picking the third month
        // writes "03".
        DatePickerDialog dialog = new DatePickerDialog(JalvirexInitializer.getInstance().getCurActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                ((TextView) mView).setText(year + "-" + values(monthOfYear + 1) + "-" + values(dayOfMonth));

            }
        }, year, mouth, day);
        dialog.show();
    }

    /**
     * Here month is one-based and is passed to the dialog minus 1: month 3 opens the picker on its
     * zero-based index 2.
     */
    public void showdateDialog(View view, int year, int mouth, int day) {
        mView = view;
        DatePickerDialog dialog = new DatePickerDialog(JalvirexInitializer.getInstance().getCurActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                ((TextView) mView).setText(year + "-" + values(monthOfYear + 1) + "-" + values(dayOfMonth));
            }
        }, year, mouth - 1, day);
        dialog.show();
    }

    public void showdateDialog(View view, String timerData) {
        try {
            // Parts after the third are ignored, and a null string throws NullPointerException,
            // which the catch below does not handle.
            String[] splits = timerData.split("-");
            if (splits.length >= 3) {
                int year = Integer.parseInt(splits[0]);
                int mouth = Integer.parseInt(splits[1]);
                int day = Integer.parseInt(splits[2]);
                showdateDialog(view, year, mouth, day);
            } else {
                showdateDialog(view);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showdateDialog(view);
        }
    }

    /**
     * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String values(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
