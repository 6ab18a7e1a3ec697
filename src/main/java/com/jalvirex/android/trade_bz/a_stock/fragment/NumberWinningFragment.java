/*
 * Lists winning-number records for a date range, with pull-down refresh and a swipe gesture that
 * closes the host activity. initViews sets the range to last week through yesterday, sends the
 * first request through WinngNumServicesImpl and shows those dates. getWiningNumData is the public
 * entry that takes a result list and switches between the list, no-data and loading panels. mFrom
 * is read once in initViews to show or hide the date bar, so setFrom has to be called before the
 * view is created. onClickSelectDate queries with whatever the two date text views display, and
 * the date picker writes into those same views.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.WiningNumAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.a_stock.bll.WinngNumServicesImpl;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

/**
 * 中签记录界面
 */

public class NumberWinningFragment extends AbsBaseFragment {
    /**
     * Allowed values for mFrom: from the new-subscription flow the date bar is hidden, from
     * history it is shown.
     */
    public static final int FROM_NEWSUBSCRIBE = 1;
    public static final int FROM_HISTTORY = 2;

    private NumberWinnerController mController;
    private FragmentActivity mActivity;
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private WiningNumAdapter mWiningNumAdapter;
    private SwipeBackLinearLayout mSwipeBackLinearLayout;
    private LinearLayout mLinNoDataSet;
    private LinearLayout mLinLoading;
    /**
     * Defaults to 0, which matches neither constant. In that case initViews leaves the date bar as
     * the layout defines it, while requests still pass 0.
     */
    private int mFrom;
    private String mUserType;
    private WinngNumServicesImpl mWinnngNumiServices;
    private TextView mTvDateSelect;
    private TextView mTvDateBegin;
    private LinearLayout mLinDateBegin;
    private TextView mTvDateEnd;
    private LinearLayout mLinDateEnd;
    private DatePickerSelect mDateSelect;
    /**
     * Bounds of the current query. They start as the last-week and yesterday strings and are
     * replaced from the date text views only in onClickSelectDate.
     */
    private String mBegin;
    private String mEnd;
    private LinearLayout mLlDateSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_refresh_list_date, null);
        findViews(view);
        initData();
        setListeners();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mLlDateSelect = (LinearLayout) view.findViewById(R.id.ll_date_select);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mListView = mRefreshListView.getRefreshableView();
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinDateBegin = (LinearLayout) view.findViewById(R.id.lin_select_data_start);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) view.findViewById(R.id.tv_set_data_start);
        mSwipeBackLinearLayout = (SwipeBackLinearLayout) view.findViewById(R.id.sll_back_out);

        mTvDateSelect = (TextView) view.findViewById(R.id.tv_select_data);
        mLinDateEnd = (LinearLayout) view.findViewById(R.id.lin_select_data_end);
        mTvDateEnd = (TextView) view.findViewById(R.id.tv_set_data_end);
    }

    @Override
    protected void setListeners() {
        // The three date controls share one event code, while the list and the swipe layout each
        // get their own. All use the one controller, which initData must create first.
        registerListener(7974913, mLinDateBegin, mController);
        registerListener(5, mRefreshListView, mController);
        registerListener(4, mSwipeBackLinearLayout, mController);
        registerListener(7974913, mTvDateSelect, mController);
        registerListener(7974913, mLinDateEnd, mController);
    }

    @Override
    protected void initData() {
        mUserType = getArguments().getString("userType");
        mActivity = getActivity();
        // The service receives this fragment and the user type; the adapter is given the same
        // service instance.
        mWinnngNumiServices = new WinngNumServicesImpl(this,mUserType);
        mController = new NumberWinnerController(this);
        mWiningNumAdapter = new WiningNumAdapter(mActivity,mWinnngNumiServices);
        mDateSelect = new DatePickerSelect(mActivity);
    }

    @Override
    protected void initViews() {
        mBegin = TradeUtils.getLastWeek();
        mEnd = TradeUtils.getYesterday();
        // The first load uses mBegin and mEnd directly, so it does not depend on the text views
        // being filled first.
        mWinnngNumiServices.requestWinnigNum(mBegin, mEnd, mFrom);
        // Only pull-down refresh is offered; pull-up loading stays disabled.
        mRefreshListView.setPullLoadEnabled(false);
        mTvDateBegin.setText(mBegin);
        mTvDateEnd.setText(mEnd);
        if(FROM_NEWSUBSCRIBE == mFrom){
            mLlDateSelect.setVisibility(View.GONE);
        }else if(FROM_HISTTORY == mFrom){
            mLlDateSelect.setVisibility(View.VISIBLE);
        }
        setTheme();
    }

    @Override
    protected void setTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * A null or empty list shows the no-data panel and hides the list. Otherwise the data is set
     * on the adapter and the adapter is attached again. Both paths hide the loading panel and end
     * the refresh, so no spinner stays after a result arrives.
     */
    public void getWiningNumData(ArrayList<NumberWinningBean> list){

        if (list == null || list.size() == 0){
            mLinNoDataSet.setVisibility(View.VISIBLE);
            mRefreshListView.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.GONE);
        }else{
            mLinLoading.setVisibility(View.GONE);
            mLinNoDataSet.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
            mWiningNumAdapter.setListData(list);
            mListView.setAdapter(mWiningNumAdapter);
        }
        refreshComplete();
    }

    /**
     * Ends both pull directions, including the disabled pull-up, and stamps the label with the
     * current time as HH:mm:ss.
     */
    public void refreshComplete(){
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.onPullUpRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * Queries again with the stored mBegin and mEnd rather than the text views, so dates picked
     * but not confirmed through onClickSelectDate are ignored.
     */
    public void onDownRefresh(){
        mWinnngNumiServices.requestWinnigNum(mBegin, mEnd, mFrom);
    }

    public void onSwipe(){
        mActivity.finish();
    }

    public void onClickBeginDate(){
        mDateSelect.showDateDialog(mTvDateBegin);
    }

    public void onClickEndDate(){
        mDateSelect.showDateDialog(mTvDateEnd);
    }

    /**
     * Hides both the list and the no-data panel and shows loading until getWiningNumData receives
     * a result. It then takes the trimmed text of both date views as the new bounds and requests
     * that range.
     */
    public void onClickSelectDate(){
        mRefreshListView.setVisibility(View.GONE);
        mLinNoDataSet.setVisibility(View.GONE);
        mLinLoading.setVisibility(View.VISIBLE);
        mBegin = mTvDateBegin.getText().toString().trim();
        mEnd = mTvDateEnd.getText().toString().trim();
        mWinnngNumiServices.requestWinnigNum(mBegin, mEnd, mFrom);
    }
    /**
     * Read back by code outside this fragment; nothing here calls it.
     */
    public int getFrom() {
        return mFrom;
    }

    public void setFrom(int mFrom) {
        this.mFrom = mFrom;
    }


}
