/*
 * Binds the home wealth-mall banner rows. Each row's image URL is the formatted feedback upload
 * host followed by the bean's home_page_url, and the image is loaded through GlideImageLoader.
 * setDataList replaces the data and then redraws every row.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.GlideImageLoader;
import com.jalvirex.investdtzq.beans.HomeHostFollowBean;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import java.util.List;

/**
 * 首页理财边际栏目adapter
 */
public class HomeMallRVAdapter extends BaseRvAdapter<HomeHostFollowBean> {

    public HomeMallRVAdapter(Context context) {
        super(context, R.layout.item_home_mall);
    }

    @Override
    public void setDataList(List<HomeHostFollowBean> datas) {
        super.setDataList(datas);
        // Redraws all rows after the base class has taken the new list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(com.jalvirex.android.recyclerviewlib.base.ViewHolder holder, HomeHostFollowBean homeHostFollowBean, int i) {
        // Uses the same host prefix as the custom menu icons, with the relative home_page_url
        // added after it.
        String imgUrl = SplitUrlUtil.formatUrlToIp(AppUrlUtils.getFeedbackUploadUrl())+homeHostFollowBean.getHome_page_url();
        // Loads through the current activity from JalvirexInitializer, not the adapter's context.
        // banner_error is passed for both drawable arguments.
        GlideImageLoader.getInstance().setImageView(JalvirexInitializer.getInstance().getCurActivity(),
                (ImageView)holder.getView(R.id.iv_mall_banner),imgUrl,R.drawable.banner_error,R.drawable.banner_error);
    }
}
