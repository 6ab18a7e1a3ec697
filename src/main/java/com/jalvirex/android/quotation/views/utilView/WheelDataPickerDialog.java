/*
 * Static factories that build, show and return bottom-placed picker dialogs, one for a full date
 * and one for a year only. Each one inflates its layout, makes the window full-width and
 * wrap-height, and lets the window take focus with the soft keyboard hidden. It then shows the
 * dialog, configures the wheel and hands the caller's cancel and confirm listeners to the two text
 * buttons. Nothing here dismisses the dialog, so callers close it through the returned Dialog.
 */
package com.jalvirex.android.quotation.views.utilView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.quotation.views.wheelView.WheelPicker;
import com.jalvirex.android.quotation.views.wheelView.widgets.WheelDatePicker;
import com.jalvirex.android.quotation.views.wheelView.widgets.WheelYearPicker;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * dialog形式的日期，年份选择器
 */
public class WheelDataPickerDialog {

    /**
     * 不限制日期范围的日期选择器
     */
    public static Dialog showDatePicker(Context context, WheelDatePicker.OnDateSelectedListener listener ,final View.OnClickListener cancel,final View.OnClickListener sure, int mYear, int mMonth, int mDay){
        // Passing Integer.MAX_VALUE for both bounds means neither setMinDate nor setMaxDate is
        // called.
        return showDatePicker(context, listener, cancel, sure, Integer.MAX_VALUE, Integer.MAX_VALUE, mYear, mMonth, mDay);
    }

    /**
     * 日期选择器，可按距离今天的天数限制可选范围
     *
     * @param context
     * @param listener    日期事件监听
     * @param cancel      取消的监听
     * @param sure        确认的监听
     * @param befogTodayDays  最小日期距离今天的天数，为Integer.MAX_VALUE表示没有限制
     * @param afterTodayDays  最大日期距离今天的天数（取绝对值），为Integer.MAX_VALUE表示没有限制
     * @param mYear       展示的年
     * @param mMonth      展示的月
     * @param mDay        展示的日
     */
    public static Dialog showDatePicker(Context context, WheelDatePicker.OnDateSelectedListener listener ,final View.OnClickListener cancel,final View.OnClickListener sure, int befogTodayDays,int afterTodayDays, int mYear, int mMonth, int mDay){


        Dialog mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hq_data_picker_layout, null);
        // Full-width, wrap-height content lets the picker span the screen width.
        mDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));//设置布局

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = null;
        // When the dialog has no window, animation, focus and position setup are all skipped and
        // the dialog is shown with its defaults.
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            wl = window.getAttributes();
            // Clearing these flags lets the dialog window take focus and interact with the input
            // method, while the soft input mode keeps the keyboard hidden at first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        if (wl != null) {
            wl.x = 0;
            // A y offset equal to the screen height pushes the window down as far as the screen
            // allows, so it sits at the bottom edge.
            wl.y = (int) ScreenUtil.getScreenHeight(context);
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Applies the edited attributes to the window; without it the position and size
            // changes made above are not pushed.
            mDialog.onWindowAttributesChanged(wl);
        }
        mDialog.setCanceledOnTouchOutside(false);//点击外部不可dismiss
        mDialog.show();

        WheelDatePicker wheelDatePicker = (WheelDatePicker)view.findViewById(R.id.dialog_hq_data_picker_layout_wheel_picker);
        wheelDatePicker.setSelectedYear(mYear);
        wheelDatePicker.setSelectedMonth(mMonth);
        wheelDatePicker.setSelectedDay(mDay);
        wheelDatePicker.setSelectedDate(mYear,mMonth,mDay);
        // The day offset is passed as a decimal string, e.g. -30 becomes "-30". Unlike the
        // maximum, the sign is kept as given.
        if(befogTodayDays!=Integer.MAX_VALUE){
            wheelDatePicker.setMinDate(DateFormantUtil.getNextDayL(DateFormantUtil.getStringDate(),befogTodayDays+""));
        }
        if(afterTodayDays!=Integer.MAX_VALUE){
            // Math.abs makes -7 and 7 both become "7", so the sign of afterTodayDays has no effect
            // on the maximum date.
            wheelDatePicker.setMaxDate(DateFormantUtil.getNextDayL(DateFormantUtil.getStringDate(),Math.abs(afterTodayDays)+""));
        }
        // The date listener sees wheel changes; the cancel and sure listeners only fire on taps of
        // the two text buttons.
        wheelDatePicker.setOnDateSelectedListener(listener);

        TextView mCancel = (TextView)view.findViewById(R.id.dialog_hq_data_picker_layout_cancel);
        TextView mSure = (TextView)view.findViewById(R.id.dialog_hq_data_picker_layout_sure);
        mCancel.setOnClickListener(cancel);
        mSure.setOnClickListener(sure);
        return mDialog;
    }

    /**
     * 年份选择器
     * @param context
     * @param itemSelectedListener 事件监听
     * @param mYear  需要显示的时间
     */
    public static Dialog showYearPicker(Context context, WheelPicker.OnItemSelectedListener itemSelectedListener, final View.OnClickListener cancel, final View.OnClickListener sure, int mYear){
        // Same window setup as the date picker, but the layout holds a year wheel and no date
        // bounds are applied.
        Dialog mDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hq_year_picker_layout, null);
        mDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));//设置布局

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = null;
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            wl = window.getAttributes();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        if (wl != null) {
            wl.x = 0;
            wl.y = (int) ScreenUtil.getScreenHeight(context);
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.onWindowAttributesChanged(wl);
        }
        mDialog.setCanceledOnTouchOutside(false);//点击外部不可dismiss
        mDialog.show();

        WheelYearPicker wheelYearPicker = (WheelYearPicker) view.findViewById(R.id.dialog_hq_year_picker_layout_wheel_picker);
        // Only the initially selected year is set here.
        wheelYearPicker.setSelectedYear(mYear);
        wheelYearPicker.setOnItemSelectedListener(itemSelectedListener);
        TextView mCancel = (TextView)view.findViewById(R.id.dialog_hq_year_picker_layout_cancel);
        TextView mSure = (TextView)view.findViewById(R.id.dialog_hq_year_picker_layout_sure);
        mCancel.setOnClickListener(cancel);
        mSure.setOnClickListener(sure);
        return mDialog;
    }

}
