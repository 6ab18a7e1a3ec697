/*
 * Shows a system date-picker dialog over the given activity, starts it at a date parsed from a
 * string or at today, and writes the picked date back into a TextView as zero-padded
 * year-month-day. The one-argument showDateDialog starts from the TextView's own text, so a field
 * that already holds a date reopens on that date.
 */
package com.jalvirex.android.trade_bz.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日期选择：选定后把 yyyy-MM-dd 写回传入的TextView
 */
public class DatePickerSelect {

    private final Activity mActivity;

    public DatePickerSelect(Activity activity) {
        mActivity = activity;
    }

    public void showDateDialog(TextView textView) {
        showDateDialog(textView, textView.getText().toString());
    }

    /**
     * @param date 初始日期 yyyy-MM-dd 或 yyyyMMdd，无法解析时用今天
     */
    public void showDateDialog(final TextView textView, String date) {
        Calendar calendar = Calendar.getInstance();
        // Dashes are stripped so that both yyyy-MM-dd and yyyyMMdd become eight digits; null,
        // shorter or longer input skips parsing and keeps today.
        String digits = date == null ? "" : date.replaceAll("-", "");
        if (digits.length() == 8) {
            try {
                // Calendar months are zero-based, hence the minus one; the default lenient
                // Calendar rolls an out-of-range day such as 32 into the next month rather than
                // failing.
                calendar.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
                        Integer.parseInt(digits.substring(6, 8)));
            } catch (NumberFormatException e) {
                // Any non-digit in the eight characters makes parseInt throw, and the dialog then
                // opens on today.
                calendar = Calendar.getInstance();
            }
        }
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The plus one undoes the picker's zero-based month; a fixed locale keeps the
                // formatted digits independent of the device locale.
                textView.setText(String.format(java.util.Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
