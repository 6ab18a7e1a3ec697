/*
 * Shows a paged news list with pull-to-refresh for the name given in the fragment arguments.
 * initData builds the adapter, shows the loading panel and requests page 1. Pulling down resets to
 * page 1 and replaces the list, while pulling up moves to the next page and appends to it. Every
 * request goes through loadInfoList, which writes the current page into the shared argument bundle
 * before sending it. Every outcome ends both pull indicators through refreshComplete, and
 * ifDownRefresh decides between replace and append.
 */
package com.jalvirex.investdtzq.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.InfoAdapter;
import com.jalvirex.investdtzq.base.BasesFragment;
import com.jalvirex.investdtzq.beans.InfoBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.investdtzq.requests.Request200002;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.ui.activitys.InfoActivity;

import java.util.List;

public class InfoFragment extends BasesFragment implements PullToRefreshBase.OnRefreshListener{

    private PullToRefreshListView pullListView;
    private ListView lvInfo;
    private LinearLayout llLoadingError, llLoading;

    private InfoAdapter mAdapter;
    private Bundle mBundle;

    /**
     * Set before each request: true replaces the adapter list on success, false appends to it.
     */
    private boolean ifDownRefresh=true;//是否下拉刷新
    /**
     * 1-based. Reset to 1 by pull-down and increased by one before each pull-up request.
     */
    private int curpage = 1;//资讯当前页数

    @Override
    protected View setRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_info, null);
        return view;
    }

    @Override
    protected void initViews() {
        llLoadingError= (LinearLayout) getViewById(R.id.ll_fragment_info_loading_error);
        llLoading= (LinearLayout) getViewById(R.id.ll_fragment_info_loading);
        pullListView= (PullToRefreshListView) getViewById(R.id.pulllv_fragment_info_list_view);
    }

    @Override
    protected void initData() {
        lvInfo=pullListView.getRefreshableView();
        mBundle=getArguments();
        // The arguments must carry "name", which titles the adapter with a news suffix. The host
        // must be an InfoActivity, or this cast throws.
        mAdapter=new InfoAdapter((InfoActivity)getActivity(),lvInfo,mBundle.getString("name")+"资讯");
        lvInfo.setAdapter(mAdapter);
        showLoading();
        loadInfoList();
        // Pull-up loading is enabled only after the first request has been sent.
        pullListView.setPullLoadEnabled(true);
    }

    @Override
    protected void setListener() {
        pullListView.setOnRefreshListener(this);
    }

    /**
     * 请求资讯列表
     */
    private void loadInfoList() {
        // The page is written into the same arguments bundle that the request receives, so it
        // travels with the other arguments; after two pull-ups the bundle holds "3".
        mBundle.putString("curpage",String.valueOf(curpage));
        new Request200002(true,mBundle, new RequestCallBack<List<InfoBean>>() {
            @Override
            public void onSuccess(List<InfoBean> infoBeanList) {
                // A null result is treated as a load error. The pull indicators are ended in
                // every case.
                if(infoBeanList != null){
                    if (ifDownRefresh) {
                        mAdapter.setLists(infoBeanList).notifyDataSetChanged();
                    }else {
                        // Appending changes the adapter's own list in place, so this path depends
                        // on a list having been set by an earlier replace.
                        mAdapter.getmLists().addAll(infoBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                    showLoadingFinish();
                    refreshComplete();
                }else {
                    showLoadingError();
                    refreshComplete();
                }
            }
            @Override
            public void onError(@SuppressLint("SupportAnnotationUsage") @StringRes String message) {
                showLoadingError();
                refreshComplete();
            }
        }).request();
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
     * 上拉加载
     */
    private void onUpRefresh() {
        ifDownRefresh = false;
        curpage += 1;
        loadInfoList();
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // Both indicators are ended whichever direction started the load, and the label is set to
        // the current time formatted as HH:mm:ss.
        pullListView.onPullDownRefreshComplete();
        pullListView.onPullUpRefreshComplete();
        pullListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 显示数据加载中
     */
    private void showLoading() {
        llLoadingError.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 显示数据获取完成
     */
    private void showLoadingFinish() {
        llLoading.setVisibility(View.GONE);
        // Hides both panels so only the list remains visible.
        llLoadingError.setVisibility(View.GONE);
    }

    /**
     * 显示加载错误
     */
    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        onUpRefresh();
    }
}
