/*
 * Connects the widgets of the "more" info list screen to its activity. register attaches click,
 * pull-to-refresh, item-click or swipe listeners according to the id it is given, and every
 * callback delegates back to the activity. Pull-down and the refresh button both call
 * onDownRefresh, pull-up calls onUpRefresh, and back or swipe finishes the screen. Tapping a row
 * reads that row's InfoBean from the list's InfoListAdapter and opens InfoListDetailsActivity with
 * the bean's fields as extras.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.info.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.info.InfoListDetailsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.info.InfoListMoreActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.info.adapter.InfoListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.quotation.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.List;

public class InfoListMoreController extends ListenerControllerAdapter implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, SwipeBackLinearLayout.OnSwipeListener {

    private InfoListMoreActivity mInfoListMoreActivity;
    /**
     * Register ids used by register; they must differ from each other and from the numeric case
     * labels, since switch labels must be unique.
     */
    public static final int ON_PULL_TO_REFRESH = 0x03E7;
    public static final int ON_SWIPE_BACK = 0x03E8;

    public InfoListMoreController(InfoListMoreActivity infoListMoreActivity){
        mInfoListMoreActivity = infoListMoreActivity;
    }

    @Override
    public void register(int id, View view) {
        // Ids matching no case are ignored; each casting case throws ClassCastException if the
        // view is not of the expected widget type.
        switch (id){
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_PULL_TO_REFRESH:
                ((PullToRefreshListView)view).setOnRefreshListener(this);
                break;
            case ON_SWIPE_BACK:
                ((SwipeBackLinearLayout)view).setOnSwipeListener(this);
                break;
            case 7974916:
                ((AbsListView)view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.activity_info_list_more_btn_back){
            mInfoListMoreActivity.finish();
        }else if(id == R.id.activity_info_list_more_btn_refresh){
            // The refresh button does the same work as a pull-down gesture.
            mInfoListMoreActivity.onDownRefresh();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mInfoListMoreActivity.onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mInfoListMoreActivity.onUpRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(mInfoListMoreActivity, InfoListDetailsActivity.class);
        // Assumes the clicked list is backed by InfoListAdapter, and uses position directly as an
        // index into its list.
        List<InfoBean> listInfoBeans = ((InfoListAdapter) parent.getAdapter()).getList();
        InfoBean bean = listInfoBeans.get(position);

        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("media", bean.getMedia());
        intent.putExtra("is_message", bean.getIs_message());
        intent.putExtra("filepath", bean.getFilepath());

        String updateTime;
        // The info publish date wins when present; a null or empty value falls back to the general
        // publish date, so an empty infopubldate sends publdate as updateTime.
        if (bean.getInfopubldate() == null || "".equals(bean.getInfopubldate())) {
            updateTime = bean.getPubldate();
        } else {
            updateTime = bean.getInfopubldate();
        }
        intent.putExtra("updateTime", updateTime);

        // Maps the list's service type to the detail type: 1 becomes 2, 3 becomes 4, 5 becomes 6;
        // any other value sends no serviceType extra at all.
        if(mInfoListMoreActivity.getServiceType() == 1){
            intent.putExtra("serviceType", 2);
        }else if(mInfoListMoreActivity.getServiceType() == 3){
            intent.putExtra("serviceType", 4);
        }else if(mInfoListMoreActivity.getServiceType() == 5){
            intent.putExtra("serviceType", 6);
        }
        mInfoListMoreActivity.startActivity(intent);
    }

    @Override
    public void onSwip() {
        // Swiping back closes the screen just like the back button.
        mInfoListMoreActivity.finish();
    }
}
