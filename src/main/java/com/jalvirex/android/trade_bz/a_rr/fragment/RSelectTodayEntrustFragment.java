/*
 * Lists the credit account's entrusts placed today. The 303016 query takes no parameters, so the
 * shared layout's date row is hidden, and its result uses the same bean and adapter as the history
 * entrust screen. onActivityCreated registers the list with RSelectTodayController and then runs
 * the first query. onPullDownToRefresh and the public onDownRefresh both just call requestData,
 * whose callbacks end in showData.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.adapter.RSelectHistoryEntrustAdapter;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryEntrustBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303016;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信用账户当日委托查询（303016）
 */
public class RSelectTodayEntrustFragment extends AbsBaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    /**
     * The history entrust adapter is reused because today's rows arrive as the same bean type.
     */
    private RSelectHistoryEntrustAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        // Views and adapter are ready before onActivityCreated triggers the first query, so its
        // reply always finds an adapter.
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are registered before the first request is sent.
        setListeners();
        requestData();
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        // Today's query has no date range, so the range row is hidden.
        view.findViewById(R.id.ll_date_select).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mAdapter = new RSelectHistoryEntrustAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Pull-up loading is off; each query replaces the whole list.
        mRefreshListView.setPullLoadEnabled(false);
    }

    @Override
    protected void setListeners() {
        // The list is handed to RSelectTodayController through the base class's registerListener
        // under event code 5.
        registerListener(5, mRefreshListView, new RSelectTodayController(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Re-queries without showing the loading panel, so the list stays visible while the reply
        // is awaited.
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private void requestData() {
        // Sent with an empty parameter map; nothing on this screen narrows the query.
        HashMap<String, String> params = new HashMap<String, String>();
        new RR303016(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<RSelectHistoryEntrustBean> list = bundle.getParcelableArrayList(RR303016.BUNDLE_KEY_RESULT);
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Clears stale rows and shows the no-data panel before the error message.
                showData(null);
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 空列表显示"暂无数据"
     */
    void showData(ArrayList<RSelectHistoryEntrustBean> list) {
        // A reply that comes after the fragment has left its activity is dropped before any view
        // is touched.
        if (!isAdded()) {
            return;
        }
        refreshComplete();
        mLinLoading.setVisibility(View.GONE);
        // Null and empty lists both switch to the no-data panel.
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter gets the list even when it is null or empty, so old rows are replaced.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    private void showLoading() {
        mLinLoading.setVisibility(View.VISIBLE);
        mLinNoData.setVisibility(View.GONE);
        mRefreshListView.setVisibility(View.GONE);
    }

    private void refreshComplete() {
        // Stops the pull header and stamps it with the reply time as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 下拉刷新
     */
    public void onDownRefresh() {
        // Same path as a pull-down: requestData, then showData when the reply comes.
        requestData();
    }
}
