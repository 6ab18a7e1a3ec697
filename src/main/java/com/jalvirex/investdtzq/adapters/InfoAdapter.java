/*
 * Fills each news row with an InfoBean's title, update time and media, and opens
 * InfoDetailsActivity when a row is tapped. The constructor makes the adapter the ListView's item
 * click listener, so both the row binding and the click handling read the same adapter list by
 * position. The tapped bean's fields go to the detail screen in a Bundle.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.InfoBean;
import com.jalvirex.investdtzq.ui.activitys.InfoDetailsActivity;

/**
 * 公告 行情适配器
 * 资讯
 */

public class InfoAdapter extends CommonBaseAdapter<InfoBean> implements AdapterView.OnItemClickListener {

    private BasesActivity mInfoActivity;
    private String mName;

    public InfoAdapter(BasesActivity activity, ListView listView, String name) {
        super(activity, R.layout.item_info);

        // The adapter listens for clicks itself. If the ListView wraps it (for example with header
        // views), getAdapter returns the wrapper, and the check below then ignores every click.
        listView.setOnItemClickListener(this);
        mName = name;
        mInfoActivity = activity;
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, InfoBean bean) {

        viewHolder.setText(R.id.tv_item_info_title, bean.getTitle())
                .setText(R.id.tv_item_info_date, bean.getUpdatetime())
                .setText(R.id.tv_item_info_media, bean.getMedia())
        ;

    }

    /**
     * 点击列表项跳转到资讯详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter() instanceof InfoAdapter) {
            // The click position indexes this adapter's list directly, which holds only while no
            // header rows shift positions.
            InfoBean infoBean = getmLists().get(position);
            //通过对象赋值跳转的值
            Intent intent = new Intent(mInfoActivity, InfoDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", infoBean.getId());
            bundle.putString("media", infoBean.getMedia());
            bundle.putString("updateTime", infoBean.getUpdatetime());
            bundle.putString("title", infoBean.getTitle());
            // This adapter always sends type "1", and the name given to the constructor goes as
            // titleName.
            bundle.putString("type", "1");
            bundle.putString("titleName", mName);
            intent.putExtras(bundle);
            mInfoActivity.startActivity(intent);
        }
    }
}
