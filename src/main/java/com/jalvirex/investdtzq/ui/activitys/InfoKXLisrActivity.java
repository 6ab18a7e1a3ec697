/*
 * Lists news items page by page in a pull-to-refresh list. Pulling down reloads page 1 and
 * replaces the list; pulling up requests the next page and appends it after the items already
 * shown. Every response goes through setList, which merges pages and clears the date header of
 * each item whose day matches the item above, before the adapter is refreshed. The curpage and
 * ifDownRefresh fields carry the gesture's choice into that shared callback.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.InfoKXadapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.beans.InfoBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.requests.Request200002;
import com.jalvirex.investdtzq.requests.RequestCallBack;

import java.util.List;

public class InfoKXLisrActivity extends BasesActivity implements PullToRefreshBase.OnRefreshListener {

    private ImageView ivBack;

    private LinearLayout             llLoading;
    private LinearLayout             llLoadingError;
    /**
     * Page number sent to the server; it starts at 1, is reset by pull-down and is raised by
     * pull-up.
     */
    private int                      curpage       = 1;
    private ListView                 listView;
    private InfoKXadapter            mAdapter;
    private PullToRefreshListView    pullToRefreshListView;
    /**
     * Read in setList to decide whether a returned page replaces or extends the current rows;
     * false until the first pull-down.
     */
    private boolean                  ifDownRefresh;   //是否是下拉刷新
    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_info_cehua_list;
    }

    @Override
    protected void initViews() {
        ivBack = findViewById(R.id.back);
        llLoading = findViewById(R.id.ll_loading);
        llLoadingError = findViewById(R.id.ll_loading_error);
        pullToRefreshListView = findViewById(R.id.PullToRefreshListView);
        TextView textViewTitle =  getViewById(R.id.title);
        textViewTitle.setText("资讯列表");

    }

    @Override
    protected void initData() {
        listView = pullToRefreshListView.getRefreshableView();
        mAdapter = new InfoKXadapter(this);
        listView.setAdapter(mAdapter);
        listView.setDivider(null);
        // The full-screen loading panel is shown only for this first load; later loads show the
        // pull indicators instead.
        showLoading();
        loadInfoList();
        // Enables the pull-up gesture that drives onUpRefresh and page growth.
        pullToRefreshListView.setPullLoadEnabled(true);

    }

    @Override
    protected void setListeners() {
        pullToRefreshListView.setOnRefreshListener(this);
            //返回按钮销毁
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    private void showLoading() {
        llLoadingError.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    private void showLoadingFinish() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
    }

    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
    }


    // ------------------------------------------------------------------------------------下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        //下拉刷新
        onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        //上拉刷新
        onUpRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onDownRefresh() {
        ifDownRefresh = true;
        curpage = 1;
        loadInfoList();
    }

    /**
     * 刷新完成，停止动画
     */
    public void refreshComplete() {

        // Both indicators are stopped whichever gesture started the load, and the label shows the
        // current time, e.g. "09:29:02".
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 上拉
     */
    private void onUpRefresh() {
        ifDownRefresh = false;
        // After pages 1 and 2 have loaded, this requests page 3.
        curpage++;
        loadInfoList();
    }

    private void loadInfoList() {
        final Bundle bundle = new Bundle();
        bundle.putString("catalogid", "4"); // 资讯栏目id
        bundle.putString("rowofpage", "20"); // 每一页多少条
        bundle.putString("curpage", String.valueOf(curpage));  //第几页
        new Request200002(true, bundle, new RequestCallBack<List<InfoBean>>() {

            @Override
            public void onSuccess(List<InfoBean> list) {
                // A null list is treated as a failure; an empty list goes through setList like any
                // other page.
                if (list != null) {
                    setList(list);
                    mAdapter.notifyDataSetChanged();
                    showLoadingFinish();

                    {
                        refreshComplete();
                    }
                } else {
                    {
                        showLoadingError();
                        refreshComplete();
                    }
                }
            }

            @Override
            public void onError(String error) {
                {
                    showLoadingError();
                    refreshComplete();
                }
            }
        }).request();
    }


    private void setList(List<InfoBean> list) {
        if (list != null && list.size() > 0) {
            //上拉加载时，把已有的数据拼接到新数据前面
            if (!ifDownRefresh && mAdapter.getmLists() != null) {
                // Existing rows go in front of the new page, e.g. 20 shown plus 20 returned gives
                // 40 rows with the new ones last.
                list.addAll(0, mAdapter.getmLists());
            }

            InfoBean currentBean;

            InfoBean lastBean;

            for (int i = 0; i < list.size(); i++) {
                currentBean = list.get(i);

                // Each item is compared with the one directly above it, so only the first item of
                // each day keeps its header; this loop only ever sets the flag to false.
                if (i > 0) {

                    lastBean = list.get(i - 1);

                    // 与上一条消息日期相同时，不再显示日期标题
                    if (getDate(currentBean.getUpdatetime()).equals(getDate(lastBean.getUpdatetime()))) {
                        //不显示标题
                        currentBean.setShowTitle(false);
                    }
                }
            }
        }

        //设置过后重新赋值
        mAdapter.setLists(list);
    }

    /**
     * 将2015-06-09 09:29:02  转化为 2015-06-09  并返回
     * @param date
     * @return 将2015-06-09 09:29:02  转化为 2015-06-09  并返回
     */
    private static String getDate(String date) {
        // Returns the part before the first space, e.g. "2015-06-09 09:29:02" gives "2015-06-09";
        // empty input or input with no space comes back unchanged.
        String result = date;
        if (!TextUtils.isEmpty(date) && date.contains(" ")) {
            String[] resultArray = date.split(" ");
            if (resultArray != null && resultArray.length > 1) {
                result = resultArray[0];
            }
        }

        return result;
    }
}
