/*
 * Presenter for the host list screen: it attaches itself as click, tab and page listener to views
 * handed over through registerListener, then forwards each event to the view. A back icon click
 * closes the screen through the view, and a search icon click starts the search activity with the
 * stored context. Tab clicks and page selections both pass only the index on to the view.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchActivityT;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

/**
 * 关于列表数据更多展示页面的 Presenter
 */
public class ListMorePresenter implements ListMoreFragmentContract.ListMorePresenter
        ,View.OnClickListener
        ,NavigaterView.OnTabClickListener
        ,ViewPager.OnPageChangeListener {


    private ListMoreFragmentContract.ListMoreView mView = null;

    private Context mContext = null;

    /**
     * Registers itself with the view during construction, so the view holds this presenter before
     * any listener is attached.
     */
    ListMorePresenter(ListMoreFragmentContract.ListMoreView v, Context c){
        mView = v;
        mContext = c;
        mView.setPresenter(this);
    }

    @Override
    public void registerListener(int action, View view) {
        // The action code decides the listener type; a view passed with the tab or pager code must
        // be a NavigaterView or ViewPager, or the cast throws, and an unknown code attaches
        // nothing.
        switch (action) {
            // 点击事件
            case 1:
                view.setOnClickListener(this);
                break ;
            case ListMoreFragmentContract.ListMorePresenter.ON_TAB_CLICK:
                ((NavigaterView)view).setOnTabClickListener(this);
                break ;
            case ListMoreFragmentContract.ListMorePresenter.ON_PAGER_CHANGED:
                ((ViewPager)view).addOnPageChangeListener(this);
                break ;
            default:
                break ;
        }
    }

    @Override
    public void onClick(View view){
        int fragmentIds = view.getId();
        if(fragmentIds == R.id.fragment_hq_list_more_layout_back_iv){
            mView.goBack();
        }else if(fragmentIds == R.id.fragment_hq_list_more_layout_search_iv){
            Intent mIntent = new Intent(mContext, StockSearchActivityT.class);
            mContext.startActivity(mIntent);
        }
    }

    @Override
    public void onTabClick(int index, String tabText) {
        if(mView != null)
            mView.onTabClick(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(mView != null)
            mView.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
