/*
 * Binds home follow rows, with the group name as title and the subtitle below it. setDataList
 * stores the new list and then redraws every row.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;

import java.util.List;

public class HomeFollowAdapter extends BaseRvAdapter<HomeHostFollowBean> {

    public HomeFollowAdapter(Context ctx) {
        super(ctx, R.layout.item_home_follow);
    }

    @Override
    protected void convert(com.jalvirex.android.recyclerviewlib.base.ViewHolder holder, HomeHostFollowBean menuBean, int position) {
        holder.setText(R.id.tv_title, menuBean.getGroup_name());
        holder.setText(R.id.tv_subtitle, menuBean.getSubtitle());
    }

    @Override
    public void setDataList(List<HomeHostFollowBean> datas) {
        super.setDataList(datas);
        // Redraws all rows after the base class has taken the new list.
        notifyDataSetChanged();
    }
}
