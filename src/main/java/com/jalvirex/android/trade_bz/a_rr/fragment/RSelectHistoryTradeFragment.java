/*
 * Queries the credit account's historical trades for a date range and lists them. The range starts
 * at the value of TradeUtils.getLastWeek() and ends at the value of getYesterday(), and both can
 * be changed through a shared DatePickerSelect. onActivityCreated wires the listeners and runs the
 * first query. Later queries come from the query button, which first shows the loading panel, or
 * from a pull-down. requestData sends both dates without dashes to 303036, and both callbacks end
 * in showData, which fills RSelectHistoryTradeAdapter and switches between the list and the
 * no-data panel.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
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
import com.jalvirex.android.trade_bz.a_rr.adapter.RSelectHistoryTradeAdapter;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryTradeBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303036;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信用账户历史成交查询（303036），默认查最近一周到昨天
 */
public class RSelectHistoryTradeFragment extends AbsBaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    /**
     * The date text views double as the query's state; requestData reads the range back from them.
     */
    private TextView mTvDateBegin;
    private TextView mTvDateEnd;
    /**
     * Shared by both date rows; each call names the field it writes into.
     */
    private DatePickerSelect mDateSelect;
    private RSelectHistoryTradeAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        // Listeners are not set here because setListeners uses getView(), which only returns this
        // view after onCreateView has returned.
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view now belongs to the fragment, so the getView() lookups succeed; the first query
        // uses the default range.
        setListeners();
        requestData();
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) view.findViewById(R.id.tv_set_data_start);
        mTvDateEnd = (TextView) view.findViewById(R.id.tv_set_data_end);
    }

    @Override
    protected void initData() {
        mAdapter = new RSelectHistoryTradeAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Only pull-down is enabled, and each reply replaces the list as a whole.
        mRefreshListView.setPullLoadEnabled(false);
        mDateSelect = new DatePickerSelect(getActivity());
        // Both defaults are filled in before any query, so the first request always has a range.
        mTvDateBegin.setText(TradeUtils.getLastWeek());
        mTvDateEnd.setText(TradeUtils.getYesterday());
    }

    @Override
    protected void setListeners() {
        mRefreshListView.setOnRefreshListener(this);
        getView().findViewById(R.id.lin_select_data_start).setOnClickListener(this);
        getView().findViewById(R.id.lin_select_data_end).setOnClickListener(this);
        getView().findViewById(R.id.tv_select_data).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_select_data_start) {
            // The chosen date lands in the begin field and is used from the next query on.
            mDateSelect.showDateDialog(mTvDateBegin);
        } else if (id == R.id.lin_select_data_end) {
            mDateSelect.showDateDialog(mTvDateEnd);
        } else if (id == R.id.tv_select_data) {
            // Hides the list and the no-data panel while the new range is fetched.
            showLoading();
            requestData();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Refreshes with the current field values; the list stays visible during the request.
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Dashes are stripped from the displayed date: yyyy-MM-dd becomes yyyyMMdd.
        params.put("begin_date", mTvDateBegin.getText().toString().replaceAll("-", ""));
        params.put("end_date", mTvDateEnd.getText().toString().replaceAll("-", ""));
        new RR303036(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<RSelectHistoryTradeBean> list = bundle.getParcelableArrayList(RR303036.BUNDLE_KEY_RESULT);
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Empties the list before showing the error, so rows from an earlier range do not
                // stay on screen.
                showData(null);
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 空列表显示"暂无数据"
     */
    void showData(ArrayList<RSelectHistoryTradeBean> list) {
        // Ignores replies that come back after the fragment has left its activity.
        if (!isAdded()) {
            return;
        }
        // Stops the pull header even when the query came from the button.
        refreshComplete();
        mLinLoading.setVisibility(View.GONE);
        // A null list from a failure and an empty reply look the same to the user.
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Passing null or an empty list still replaces the previous rows.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only the loading panel stays visible until showData runs.
     */
    private void showLoading() {
        mLinLoading.setVisibility(View.VISIBLE);
        mLinNoData.setVisibility(View.GONE);
        mRefreshListView.setVisibility(View.GONE);
    }

    private void refreshComplete() {
        // Stamps the header with the reply time as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }
}
