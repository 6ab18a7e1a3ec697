/*
 * Binds flash-news rows. Each row shows or hides a date header based on the bean's flag, splits
 * the update time into date and time, and shows the summary as plain text with the HTML markup
 * removed.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.InfoBean;

/**
 * 首页的 快讯
 */

public class InfoKXadapter extends CommonBaseAdapter<InfoBean> {

    public InfoKXadapter(Context context) {
        super(context, R.layout.item_info_kuai_xun);
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, InfoBean bean) {

        LinearLayout llTitle = (LinearLayout) viewHolder.getViewByViewId(R.id.ll_date_parent);
        //判断数据源是否有日期数据
        if (bean.isShowTitle()) {
            llTitle.setVisibility(View.VISIBLE);
        } else {
            llTitle.setVisibility(View.GONE);
        }
        //对时间 日期解析
        String timeDate = bean.getUpdatetime();

        // For a value "d t", date becomes d and time becomes t, and any part after a second space
        // is dropped. A value with no space is shown whole as the time, and the date stays blank.
        String time = timeDate;
        String date = "";
        if (!TextUtils.isEmpty(timeDate) && timeDate.contains(" ")) {
            //把年月分割出来
            String[] date1 = timeDate.split(" ");
            if (null != date1 && date1.length > 1) {
                time = date1[1]; //时间
                date = date1[0]; //日期
            }
        }

        // Html.fromHtml(...).toString() keeps only the text, so tags never reach the content view.
        viewHolder.setText(R.id.tv_time, time).setText(R.id.tv_date, date)
                .setText(R.id.tv_content, Html.fromHtml(bean.getSummary()).toString());

    }
}
