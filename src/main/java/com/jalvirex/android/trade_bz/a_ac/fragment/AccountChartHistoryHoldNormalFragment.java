/*
 * Lists history holdings for a chosen look-back period and opens a detail screen for a tapped
 * holding. The period is kept as a day-count string in mStartDate. Changing the radio selection
 * updates it, shows the loading panel and asks the service for data, and the service reports back
 * through onGetNormalHistoryHoldData together with the period it was asked for. The controller
 * built in initData receives the list, radio group and item events registered in setListeners, so
 * initData must run before setListeners. Replies for a period other than the current one are
 * dropped.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.activity.ACHistoryHoldDetailActivity;
import com.jalvirex.android.trade_bz.a_ac.adapter.HistoryHoldNormalNewAdapter;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldChildBean;
import com.jalvirex.android.trade_bz.a_ac.bll.ACHistoryHoldNormalServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

import java.util.ArrayList;

/**
 * 历史持仓列表
 */

public class AccountChartHistoryHoldNormalFragment extends AbsBaseFragment
{
    private PullToRefreshListView mLvRefreshList;
    private ListView mListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNotData;
    private RadioGroup mRgAcDate;
    private HistoryHoldNormalNewAdapter mAdapter;
    private ACHistoryHoldNormalController mController;
    private FragmentActivity mActivity;
    private ACHistoryHoldNormalServiceImpl mService;

    /**
     * Day count of the look-back period, sent as a string; "30" is the same value the one-month
     * option sets, so the first load from initViews covers one month.
     */
    private String mStartDate = "30";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_account_chart_history_hold_normal, null);
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        mRgAcDate = (RadioGroup) view.findViewById(R.id.rg_ac_date);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLvRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mListView = mLvRefreshList.getRefreshableView();
        mLinNotData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void setListeners()
    {
        // The numeric codes are passed through to registerListener together with mController,
        // which is only non-null here because initData ran earlier in onCreateView.
        registerListener(5, mLvRefreshList, mController);
        registerListener(4975, mRgAcDate, mController);
        registerListener(7974916, mListView, mController);
    }

    @Override
    protected void initData()
    {
        mActivity = getActivity();
        mController = new ACHistoryHoldNormalController(this);
        mService = new ACHistoryHoldNormalServiceImpl(this);
        mAdapter = new HistoryHoldNormalNewAdapter(mActivity);
    }

    @Override
    protected void initViews()
    {
        // Both pull gestures are turned off, so data loads only from initViews and from a period
        // change, never from pulling the list.
        mLvRefreshList.setPullLoadEnabled(false);
        mLvRefreshList.setPullRefreshEnabled(false);
        onPullDownRefresh();
    }

    @Override
    protected void setTheme()
    {

    }

    /**
     * 下拉刷新
     */
    public void onPullDownRefresh()
    {
        mService.requestHistoryHold(mStartDate);
    }

    public void onGetNormalHistoryHoldData(ArrayList<ACHistoryHoldBean> dataList, String begin)
    {
        // Drops stale replies: if the user switches from 30 to 60 days while the 30-day request is
        // still pending, the late reply carries "30", fails this check and does not overwrite the
        // list.
        if (begin.equals(mStartDate))
        {
            // A null list and an empty list are treated alike and show the no-data panel.
            if (dataList != null && dataList.size() > 0)
            {
                mLinNotData.setVisibility(View.GONE);
                mLvRefreshList.setVisibility(View.VISIBLE);
                mLinLoading.setVisibility(View.GONE);
                mAdapter.setListData(dataList);
                mListView.setAdapter(mAdapter);
            }
            else
            {
                mLinNotData.setVisibility(View.VISIBLE);
                mLvRefreshList.setVisibility(View.GONE);
                mLinLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 选择日期
     *
     * @param checkedId 当前日期选择
     */
    public void onCheckedDate(int checkedId)
    {
        // An id that matches none of the five options leaves mStartDate unchanged, so the request
        // below repeats the last period.
        if (checkedId == R.id.rb_ac_one_month)
        {
            mStartDate = "30";
        }
        else if (checkedId == R.id.rb_ac_two_month)
        {
            mStartDate = "60";
        }
        else if (checkedId == R.id.rb_ac_tree_month)
        {
            mStartDate = "90";
        }
        else if (checkedId == R.id.rb_ac_six_month)
        {
            mStartDate = "180";
        }
        else if (checkedId == R.id.rb_ac_one_year)
        {
            mStartDate = "360";
        }
        // Both result panels are hidden before the request, so only the loading panel shows until
        // the reply arrives.
        mLinNotData.setVisibility(View.GONE);
        mLvRefreshList.setVisibility(View.GONE);
        mLinLoading.setVisibility(View.VISIBLE);
        mService.requestHistoryHold(mStartDate);
    }

    public void onClickItem(int position)
    {
        // The position is used directly as the adapter index, and the tapped holding's child list
        // is sent to the detail screen under the "data" extra.
        ACHistoryHoldBean bean = mAdapter.getItem(position);
        ArrayList<ACHistoryHoldChildBean> historyChild = bean.getHistoryChild();
        Intent intent = new Intent(mActivity, ACHistoryHoldDetailActivity.class);
        intent.putExtra("data", historyChild);
        mActivity.startActivity(intent);
    }
}
