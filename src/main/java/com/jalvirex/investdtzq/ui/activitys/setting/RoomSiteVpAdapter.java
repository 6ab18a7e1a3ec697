/*
 * Pager adapter over a fixed list of prebuilt views, with optional titles for tabs.
 * instantiateItem adds the view at that position and destroyItem removes it, so the same view
 * objects return on each visit instead of being recreated.
 */
package com.jalvirex.investdtzq.ui.activitys.setting;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 机房站点的分页（IPv4、IPv6 站点列表），有标题时用作选项卡文字
 */
public class RoomSiteVpAdapter extends PagerAdapter {

    private final List<View> mViews;
    private final List<String> mTitles;

    public RoomSiteVpAdapter(List<View> views, List<String> titles) {
        mViews = views;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the views; with three views and two titles, page 2
        // has a null title.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
