/*
 * Lists historical holdings between two dates chosen on screen. Setup runs findViews, initData,
 * setListeners and initViews in that order; initViews fills in default dates and starts the first
 * query. Clicks on the date fields and the query button, and the pull-down refresh, are routed to
 * the controller from createController, which subclasses can replace. The public
 * onGetNormalHistoryHoldData and onGetDataFiled update the screen with a result. Tapping a row
 * opens ACHistoryHoldDetailActivity with that row's child records.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.activity.ACHistoryHoldDetailActivity;
import com.jalvirex.android.trade_bz.a_ac.adapter.HistoryHoldNormalNewAdapter;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_ac.bll.ACNormalHistoryHoldServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;
import com.jalvirex.invest_base.compatible.AbsBaseController;

import java.util.ArrayList;

/**
 * 账户分析-历史持仓：按起止日期查询（默认最近一周到昨天），点一行看该股的交易明细
 */
public class AccountChartNormalHistoryHoldFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    protected PullToRefreshListView mLvRefreshList;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNotData;
    private TextView mTvDateBegin;
    private TextView mTvDateEnd;
    private View mLinDateBegin;
    private View mLinDateEnd;
    private View mTvSelect;
    /**
     * One picker serves both date fields; each click passes the TextView to fill to
     * showDateDialog.
     */
    private DatePickerSelect mDateSelect;
    private HistoryHoldNormalNewAdapter mAdapter;
    private ACNormalHistoryHoldServiceImpl mService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        // initViews must run last: it calls onClickSelectDate, which needs mService from initData
        // and the views from findViews.
        initData();
        setListeners();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mLvRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNotData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) view.findViewById(R.id.tv_set_data_start);
        mTvDateEnd = (TextView) view.findViewById(R.id.tv_set_data_end);
        mLinDateBegin = view.findViewById(R.id.lin_select_data_start);
        mLinDateEnd = view.findViewById(R.id.lin_select_data_end);
        mTvSelect = view.findViewById(R.id.tv_select_data);
    }

    @Override
    protected void initData() {
        mService = new ACNormalHistoryHoldServiceImpl(this);
        mAdapter = new HistoryHoldNormalNewAdapter(getActivity());
        mDateSelect = new DatePickerSelect(getActivity());
    }

    @Override
    protected void setListeners() {
        // createController is called once, so all four views share one controller. The three
        // clickable views share one event code, and the pull-to-refresh list uses a different one.
        AbsBaseController controller = createController();
        registerListener(7974913, mLinDateBegin, controller);
        registerListener(7974913, mLinDateEnd, controller);
        registerListener(7974913, mTvSelect, controller);
        registerListener(5, mLvRefreshList, controller);
        mLvRefreshList.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * 日期和查询的点击交给控制器
     */
    AbsBaseController createController() {
        // Package-private so AccountChartHistoryHoldFragment can supply its own controller; this
        // default is used otherwise.
        return new AccountChartNromalHistoryHoldController(this);
    }

    @Override
    protected void initViews() {
        // Only pull-down refresh stays active; loading more from the bottom is switched off.
        mLvRefreshList.setPullLoadEnabled(false);
        mLvRefreshList.getRefreshableView().setAdapter(mAdapter);
        // The defaults come from TradeUtils, last week as the start and yesterday as the end.
        // onDownRefresh reads this text back, so the format written here is what the service
        // receives.
        mTvDateBegin.setText(TradeUtils.getLastWeek());
        mTvDateEnd.setText(TradeUtils.getYesterday());
        onClickSelectDate();
    }

    public void onClickBeginDate() {
        mDateSelect.showDateDialog(mTvDateBegin);
    }

    public void onClickEndDate() {
        mDateSelect.showDateDialog(mTvDateEnd);
    }

    /**
     * 按界面上的起止日期查询
     */
    public void onClickSelectDate() {
        // Loading is shown and both result views hidden before the request, so an old list is not
        // visible while a new query runs.
        mLinLoading.setVisibility(View.VISIBLE);
        mLinNotData.setVisibility(View.GONE);
        mLvRefreshList.setVisibility(View.GONE);
        onDownRefresh();
    }

    public void onDownRefresh() {
        // The query uses the TextViews' current text, so whatever the picker last wrote is what is
        // sent.
        mService.requestHistoryHold(mTvDateBegin.getText().toString(), mTvDateEnd.getText().toString());
    }

    public void onGetNormalHistoryHoldData(ArrayList<ACHistoryHoldBean> dataList) {
        // Results may come after the fragment has been detached; then nothing is touched.
        if (!isAdded()) {
            return;
        }
        mLvRefreshList.onPullDownRefreshComplete();
        mLinLoading.setVisibility(View.GONE);
        // A null or empty list takes the same path as a failed query, onGetDataFiled.
        if (dataList != null && dataList.size() > 0) {
            mLinNotData.setVisibility(View.GONE);
            mLvRefreshList.setVisibility(View.VISIBLE);
            mAdapter.setListData(dataList);
            mAdapter.notifyDataSetChanged();
        } else {
            onGetDataFiled();
        }
    }

    /**
     * 查询失败或没有数据
     */
    public void onGetDataFiled() {
        if (!isAdded()) {
            return;
        }
        // This also ends any pull-down spinner, so a failed refresh does not leave it running.
        mLvRefreshList.onPullDownRefreshComplete();
        mLinLoading.setVisibility(View.GONE);
        mLvRefreshList.setVisibility(View.GONE);
        mLinNotData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so their count is subtracted: with one header,
        // position 3 maps to adapter item 2. Taps on a header or past the last item are ignored.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        Intent intent = new Intent(getActivity(), ACHistoryHoldDetailActivity.class);
        // The row's child trade records go under "data", which the detail activity passes on to
        // its fragment as arguments.
        intent.putExtra("data", mAdapter.getItem(index).getHistoryChild());
        startActivity(intent);
    }
}
