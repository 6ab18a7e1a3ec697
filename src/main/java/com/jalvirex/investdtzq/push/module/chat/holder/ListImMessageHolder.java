package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.im.push.message.ListTextMessageBean;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.im.push.message.TextMessageBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.utils.SmileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Row in the IM message list showing the title and date/time of text, rich-text or list-text
 * messages. Its colour comes from comparing NoIndex with a counter shared by all instances.
 */
public class ListImMessageHolder extends BaseMessageViewHolder<MessageBean> {



    private TextView mTv_im_contact;
    private TextView mTv_im_time_day;
    private TextView mTv_im_time_hour;
    private LinearLayout mLl_home; //项
    private  String NoIndex;
    /**
     * Static, so it is shared by every instance. It is incremented on each refresh and reset only
     * through setIndex.
     */
    private static int index=0;

    public ListImMessageHolder(Context context,String noindex) {
        super(context);
        NoIndex=noindex;
    }
    public void setNoIndex(String noIndex){
        NoIndex=noIndex;
    }

    public void setIndex(int index){
        ListImMessageHolder.index=index;
    }



    @Override
    protected void onAssignMsgBodyViews(View contentView) {
        mTv_im_contact = (TextView) contentView.findViewById(R.id.tv_im_contact);
        mTv_im_time_day = (TextView) contentView.findViewById(R.id.tv_im_time_day);
        mTv_im_time_hour = (TextView) contentView.findViewById(R.id.tv_im_time_hour);
        mLl_home = (LinearLayout) contentView.findViewById(R.id.ll_home);

    }
    @Override
    protected View onCreateContentView() {
        View view = View.inflate(mContext, R.layout.item_immessage_list_data, null);
        return view;
    }

    @Override
    protected void onRefreshMsgBodyView(MessageBean data, int position) {

        // Incremented before colouring, so the first refresh after setIndex(0) compares against 1.
        index=index+1;


        // For txt messages only the text is set here; no time, colour or click listener is
        // assigned.
        if(data.getType()== MessageBean.Type.txt) {
            TextMessageBean Data =(TextMessageBean) data;
            Spannable span = SmileUtils.getSmiledText(mContext,Data.getMsg(), 0);
            mTv_im_contact.setText(span,TextView.BufferType.SPANNABLE);
        }
        //图文消息
        if(data.getType()== MessageBean.Type.richtxt) {
            RichtxtMessageBean Data = (RichtxtMessageBean) data;
            ArrayList<RichtxtMessageBean.RichtxtItem> list =Data.getList();


            // Each item writes to the same views and listener, so with several items the last one
            // is what shows.
            for (int i = 0; i < list.size(); i++) {

                RichtxtMessageBean.RichtxtItem richtxtItem = list.get(i);

                setItemOnclick(richtxtItem.getLinkUrl());
                mTv_im_contact.setText(richtxtItem.getTitle());
                // getDate must match "yyyy-MM-dd HH:mm:ss". If it does not, getTime returns null
                // and Long.valueOf throws NumberFormatException.
                mTv_im_time_day.setText(getStrTimeYear(getTime(richtxtItem.getDate())));
                mTv_im_time_hour.setText(getStrTimeSec(getTime(richtxtItem.getDate())));
                setInfoItemListener(richtxtItem.getLinkUrl(), data.getMsgTargetNickName(), mLl_home);
            }
        }

        //单条图文消息
        if(data.getType()== MessageBean.Type.singlerichtxt) {

            RichtxtMessageBean Data = (RichtxtMessageBean) data;

            ArrayList<RichtxtMessageBean.RichtxtItem> list =Data.getList();

            for (int i = 0; i < list.size(); i++) {

                RichtxtMessageBean.RichtxtItem richtxtItem = list.get(i);

                setItemOnclick(richtxtItem.getLinkUrl());
                mTv_im_contact.setText(richtxtItem.getTitle());
                mTv_im_time_day.setText(getStrTimeYear(getTime(richtxtItem.getDate())));
                mTv_im_time_hour.setText(getStrTimeSec(getTime(richtxtItem.getDate())));
                setInfoItemListener(richtxtItem.getLinkUrl(), data.getMsgTargetNickName(), mLl_home);
            }
        }

        //接收列表消息
        if(data.getType()== MessageBean.Type.listtxt) {

            ListTextMessageBean listTextMessageBean = (ListTextMessageBean) data;

            setItemOnclick(listTextMessageBean.getUrl());
            mTv_im_contact.setText(listTextMessageBean.getTitle());
            mTv_im_time_day.setText(getStrTimeYear(listTextMessageBean.getTime() + ""));
            mTv_im_time_hour.setText(getStrTimeSec(listTextMessageBean.getTime() + ""));
            setInfoItemListener(listTextMessageBean.getUrl(), data.getMsgTargetNickName(), mLl_home);

        }




    }

    // 根据未读序号与已读标记设置文字颜色
    private void setItemOnclick(String linkUrl) {
        PreferencesUtil.getString(mContext, linkUrl);

        // A null or empty NoIndex counts as "0". A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(TextUtils.isEmpty(NoIndex)){
            NoIndex="0";
        }
       MemoryStorage memoryStorage = new MemoryStorage();
       String ismesage=memoryStorage.loadData("ismessage");

        int noindexo= Integer.parseInt(NoIndex);
        // Example: with NoIndex "3", refreshes 1 to 3 get item_im and refresh 4 onwards gets
        // item_im_up. An "ismessage" of "0" gives item_im_up to every row.
        if ( noindexo>=index&&!"0".equals(ismesage)) {
            mTv_im_contact.setTextColor(mContext.getResources().getColor(R.color.item_im));
            mTv_im_time_day.setTextColor(mContext.getResources().getColor(R.color.item_im));
            mTv_im_time_hour.setTextColor(mContext.getResources().getColor(R.color.item_im));
        } else{
            mTv_im_contact.setTextColor(mContext.getResources().getColor(R.color.item_im_up));
            mTv_im_time_day.setTextColor(mContext.getResources().getColor(R.color.item_im_up));
            mTv_im_time_hour.setTextColor(mContext.getResources().getColor(R.color.item_im_up));
        }
    }

    // 毫秒时间戳输出月-日
    public static String getStrTimeYear(String timeStamp) {
        // Formats with the device's default locale and time zone. A non-numeric or null string
        // throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        long l = Long.valueOf(timeStamp);
        String timeString = sdf.format(new Date(l));
        return timeString;
    }
    // 毫秒时间戳输出时:分
    public static String getStrTimeSec(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long l = Long.valueOf(timeStamp);
        String timeString = sdf.format(new Date(l));
        return timeString;
    }

    //时间转时间戳
    public static String getTime(String user_time) {
        String re_time = null;
        // Returns milliseconds since the epoch as a string, read in the default time zone, or null
        // when the text does not parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }
}
