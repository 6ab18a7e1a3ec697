/*
 * Shows current holdings in a list inside a pull-to-refresh view. initViews disables pull-up
 * loading and triggers the first request. The service answers through onGetNormalNowHoldData or
 * onGetDataFiled, which switch between the list, loading and no-data panels. Pull-down stays
 * enabled, and the refresh view's events go to the controller registered in setListeners, which
 * needs the controller built in initData.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.NormalNowHoldAdapter;
import com.jalvirex.android.trade_bz.a_ac.bll.ACNormalNowHoldServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalNowHoldBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.aqf.utils.DateUtils;

import java.util.ArrayList;

/**
 * 当前持仓列表
 */

public class AccountChartNormalNowHoldFragment extends AbsBaseFragment
{
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoDataSet;
    private ACNormalNowHoldServiceImpl mService;
    private NormalNowHoldAdapter mAdapter;
    private ACNormalNowHoldController mController;
    private FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_common_refresh_list, null);
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mListView = mRefreshListView.getRefreshableView();
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void setListeners()
    {
        registerListener(5, mRefreshListView, mController);
    }

    @Override
    protected void initData()
    {
        mActivity = getActivity();
        mAdapter = new NormalNowHoldAdapter(mActivity);
        mService = new ACNormalNowHoldServiceImpl(this);
        mController = new ACNormalNowHoldController(this);
    }

    @Override
    protected void initViews()
    {
        // Removes the dividers between holding rows.
        mListView.setDivider(null);
        mRefreshListView.setPullLoadEnabled(false);
        // The first load starts here; the panel visibilities are not changed beforehand, so the
        // screen shows whatever the layout starts with until the reply arrives.
        onDownRefresh();
    }

    @Override
    protected void setTheme()
    {
    }

    /**
     * 获取数据成功
     *
     * @param dataList 数据对象
     */
    public void onGetNormalNowHoldData(ArrayList<NormalNowHoldBean> dataList)
    {
        // A null list and an empty list are treated alike and show the no-data panel.
        if (dataList == null || dataList.size() == 0)
        {
            mLinNoDataSet.setVisibility(View.VISIBLE);
            mLinLoading.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.GONE);
        }
        else
        {
            mLinNoDataSet.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
            mAdapter.setListData(dataList);
            // The adapter is reattached after each new data set is stored.
            mListView.setAdapter(mAdapter);
        }
        // Called on both branches, so a pull-down that returns no data still stops its refresh
        // indicator.
        refreshComplete();
    }

    /**
     * Ends both pull directions and stamps the label with the current time in HH:mm:ss form, for
     * example 14:05:09.
     */
    public void refreshComplete()
    {
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.onPullUpRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 获取数据失败
     */
    public void onGetDataFiled()
    {
        // A failure reuses the no-data panel, so the user sees the same screen state as for an
        // empty result.
        mLinNoDataSet.setVisibility(View.VISIBLE);
        mLinLoading.setVisibility(View.GONE);
        mRefreshListView.setVisibility(View.GONE);
    }

    /**
     * 下拉刷新，刷新当前持仓
     */
    public void onDownRefresh()
    {
        mService.requestNowHold();
    }
}
