/*
 * Binds hot news rows: title, image from picture_url, update time and summary. The summary is
 * parsed with Html.fromHtml and then turned into a plain String with String.valueOf, so any HTML
 * styling is lost.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.text.Html;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.HotInformationBean;

/**
 * 头条资讯界面热点信息的adapter
 */
public class HotInforAdapter extends CommonBaseAdapter<HotInformationBean> {

    public HotInforAdapter(Context context) {
        super(context, R.layout.item_hot_information);
    }

    @Override
    protected void setViewContent(ViewHolder holder, HotInformationBean mBean) {
        //为每个item加载组件
        holder.setText(R.id.tv_item_hot_information_title,mBean.getTitle())
                .setImageUrl(R.id.iv_item_hot_information_bitmap,mBean.getPicture_url())
                .setText(R.id.tv_item_hot_information_date,mBean.getUpdatetime())
                .setText(R.id.tv_item_hot_information_brief, String.valueOf(Html.fromHtml(mBean.getSummary())));
    }
}
