/*
 * Binds a list of message beans to rows of the item_immessage_list_data layout. Each row shows the
 * bean's system chat type and its millisecond timestamp split into a month-day label and an
 * hour-minute label, formatted by the two static helpers.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListMessageItemAdaper extends AbsBaseAdapter<MessageBean>{


    /**
     * These fields are overwritten on every fill, so they only point at the views of the row
     * filled most recently.
     */
    private TextView mTv_im_contact;
    private TextView mTv_im_time_day;
    private TextView mTv_im_time_hour;

    public ListMessageItemAdaper(Context context) {
        super(context, R.layout.item_immessage_list_data);
    }

    // 毫秒时间戳输出月-日
    public static String getStrTimeYear(long timeStamp) {
        // A new formatter is built per call and uses the device's default time zone, so the same
        // timestamp can show a different day on devices in other zones.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        long l = Long.valueOf(timeStamp);
        String timeString = sdf.format(new Date(l));
        return timeString;
    }
    // 毫秒时间戳输出时:分
    public static String getStrTimeSec(long timeStamp) {
        // Uses a 24-hour clock: a time of 3:05 in the afternoon prints as "15:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long l = Long.valueOf(timeStamp);
        String timeString = sdf.format(new Date(l));
        return timeString;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, MessageBean messageBean) {

        // The views are looked up through the row's holder on each fill, so recycled rows always
        // get the current message's values.
        mTv_im_contact = (TextView) holder.getComponentById(R.id.tv_im_contact);
        mTv_im_time_day = (TextView) holder.getComponentById(R.id.tv_im_time_day);
        mTv_im_time_hour = (TextView) holder.getComponentById(R.id.tv_im_time_hour);


        mTv_im_contact.setText(messageBean.getSysChatType());
        mTv_im_time_day.setText(getStrTimeYear(messageBean.getTime()));
        mTv_im_time_hour.setText(getStrTimeSec(messageBean.getTime()));

    }
}
