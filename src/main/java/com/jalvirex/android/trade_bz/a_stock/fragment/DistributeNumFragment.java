/*
 * Looks up new-share allotment numbers for a date range through DistributeServicesImpl, which is
 * built with this fragment and the userType argument. onCreateView binds the views and the click,
 * refresh and swipe listeners, builds the service and adapter, then seeds the range from
 * TradeUtils.getLastWeek and getYesterday and sends the first request. Results come back through
 * getDistributeData. Failures come through showError, which calls getDistributeData with null to
 * show the empty state. The date bar is shown only when setFrom(FROM_HISTTORY) was called before
 * the view is created; otherwise the default range is the only one queried.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.DistributeAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.a_stock.bll.DistributeServicesImpl;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

/**
 * 新股配号查询：参数 userType "0" 普通、"1" 信用。从新股申购页进入时（FROM_NEWSUBSCRIBE）只查最近一周，
 * 从配号历史进入时（FROM_HISTTORY）可选起止日期。
 */
public class DistributeNumFragment extends AbsBaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, SwipeBackLinearLayout.OnSwipeListener {

    /**
     * Entry-point codes passed to setFrom; only FROM_HISTTORY changes behaviour, by showing the
     * date bar.
     */
    public static final int FROM_NEWSUBSCRIBE = 1;
    public static final int FROM_HISTTORY = 2;

    /**
     * Read once, in initViews. The default 0 matches neither constant and hides the date bar, just
     * as FROM_NEWSUBSCRIBE does.
     */
    private int mFrom;
    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoDataSet;
    private LinearLayout mLlDateSelect;
    private TextView mTvDateBegin;
    private TextView mTvDateEnd;
    private DatePickerSelect mDateSelect;
    private DistributeAdapter mAdapter;
    private DistributeServicesImpl mServices;
    /**
     * Range of the last submitted query. Pull-to-refresh reuses these values, so dates picked in
     * the dialogs take effect only after the query button copies them here.
     */
    private String mBegin;
    private String mEnd;

    public void setFrom(int from) {
        mFrom = from;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_refresh_list_date, container, false);
        findViews(view);
        // initData must run before initViews, because initViews calls the service that initData
        // creates.
        initData();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mLlDateSelect = (LinearLayout) view.findViewById(R.id.ll_date_select);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) view.findViewById(R.id.tv_set_data_start);
        mTvDateEnd = (TextView) view.findViewById(R.id.tv_set_data_end);
        view.findViewById(R.id.lin_select_data_start).setOnClickListener(this);
        view.findViewById(R.id.lin_select_data_end).setOnClickListener(this);
        view.findViewById(R.id.tv_select_data).setOnClickListener(this);
        ((SwipeBackLinearLayout) view.findViewById(R.id.sll_back_out)).setOnSwipeListener(this);
        mRefreshListView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Missing arguments or a missing userType key both fall back to "0".
        String userType = args == null ? "0" : args.getString("userType", "0");
        mServices = new DistributeServicesImpl(this, userType);
        mAdapter = new DistributeAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        mDateSelect = new DatePickerSelect(getActivity());
    }

    @Override
    protected void initViews() {
        mBegin = TradeUtils.getLastWeek();
        mEnd = TradeUtils.getYesterday();
        mTvDateBegin.setText(mBegin);
        mTvDateEnd.setText(mEnd);
        // Only pull-down refresh is used; pull-up is disabled and its callback is empty.
        mRefreshListView.setPullLoadEnabled(false);
        mLlDateSelect.setVisibility(FROM_HISTTORY == mFrom ? View.VISIBLE : View.GONE);
        mServices.requestDisbute(mBegin, mEnd);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_select_data_start) {
            mDateSelect.showDateDialog(mTvDateBegin);
        } else if (id == R.id.lin_select_data_end) {
            mDateSelect.showDateDialog(mTvDateEnd);
        } else if (id == R.id.tv_select_data) {
            // Hide the list and the empty panel and show the loading panel until getDistributeData
            // swaps them back.
            mRefreshListView.setVisibility(View.GONE);
            mLinNoDataSet.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.VISIBLE);
            // The dates are read from the text views, which is where the date picker writes its
            // choice.
            mBegin = mTvDateBegin.getText().toString().trim();
            mEnd = mTvDateEnd.getText().toString().trim();
            mServices.requestDisbute(mBegin, mEnd);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mServices.requestDisbute(mBegin, mEnd);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onSwipe() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 配号结果，null 或空时显示"暂无数据"
     */
    public void getDistributeData(ArrayList<DistributeNumBean> list) {
        // A reply can arrive after the fragment is detached; its views are then left untouched.
        if (!isAdded()) {
            return;
        }
        mLinLoading.setVisibility(View.GONE);
        boolean empty = list == null || list.isEmpty();
        mLinNoDataSet.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // When nothing was found, a null list is handed to the adapter as is.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
        // Ends any pull-down animation and stamps the update time as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    @Override
    public void showError(String message) {
        // Resets the screen to the empty state before the base class shows the message.
        getDistributeData(null);
        super.showError(message);
    }
}
