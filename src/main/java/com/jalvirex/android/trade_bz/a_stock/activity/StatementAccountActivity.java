/*
 * Queries the account statement for a chosen date range and lists the rows. The range starts at
 * one week back and ends at yesterday, and a query runs once on open. The date fields double as
 * the request parameters: tapping a field opens a picker for it, and the query button re-sends
 * with the current field texts. Success and failure both end in showData, which switches between
 * the loading, empty and list views. Tapping a row opens StatementDetailActivity with that row.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.StatementAccountAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.StatementAccountBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301520;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 对账单（301520）：按起止日期查询，默认最近一周到昨天；点一行看详情
 */
public class StatementAccountActivity extends AbsNavBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Pull-to-refresh wrapper; both pull gestures are turned off below, so only the query button
     * reloads.
     */
    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    /**
     * The begin and end text fields hold the dates that requestStatement sends.
     */
    private TextView mTvDateBegin;
    private TextView mTvDateEnd;
    private DatePickerSelect mDateSelect;
    private StatementAccountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query-list layout goes into the container under the title bar, so the view lookups
        // below find its views.
        setContentView(R.layout.fragment_a_query_list, true);
        setTitleText(R.string.tbz_title_statement);
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) findViewById(R.id.tv_set_data_start);
        mTvDateEnd = (TextView) findViewById(R.id.tv_set_data_end);
        findViewById(R.id.lin_select_data_start).setOnClickListener(this);
        findViewById(R.id.lin_select_data_end).setOnClickListener(this);
        findViewById(R.id.tv_select_data).setOnClickListener(this);
        mRefreshListView.setPullRefreshEnabled(false);
        mRefreshListView.setPullLoadEnabled(false);
        mDateSelect = new DatePickerSelect(this);
        mAdapter = new StatementAccountAdapter(this);
        ListView listView = mRefreshListView.getRefreshableView();
        listView.setAdapter(mAdapter);
        // The item listener goes on the inner ListView, which is why onItemClick subtracts its
        // header count.
        listView.setOnItemClickListener(this);
        // The default dates must be set before the first requestStatement, which reads them from
        // these fields.
        mTvDateBegin.setText(TradeUtils.getLastWeek());
        mTvDateEnd.setText(TradeUtils.getYesterday());
        requestStatement();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_select_data_start) {
            // The picker is handed the field whose text later becomes the request date.
            mDateSelect.showDateDialog(mTvDateBegin);
        } else if (id == R.id.lin_select_data_end) {
            mDateSelect.showDateDialog(mTvDateEnd);
        } else if (id == R.id.tv_select_data) {
            // The loading view is shown and the others hidden before sending; showData hides the
            // loading view again when a reply arrives.
            mLinLoading.setVisibility(View.VISIBLE);
            mLinNoData.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.GONE);
            requestStatement();
        }
    }

    private void requestStatement() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Dashes are removed from the shown date, so a yyyy-MM-dd text is sent as yyyyMMdd; text
        // without dashes goes unchanged.
        params.put("begin_date", mTvDateBegin.getText().toString().replaceAll("-", ""));
        params.put("end_date", mTvDateEnd.getText().toString().replaceAll("-", ""));
        new Request301520(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // Bundle returns null when the key is absent, and showData treats null like an
                // empty result.
                ArrayList<StatementAccountBean> list = bundle.getParcelableArrayList(Request301520.BUNDLE_KEY_RESULT);
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // A failed request shows the empty view and clears the list instead of keeping old
                // rows.
                showData(null);
            }
        }).request();
    }

    /**
     * Shared end state for success and failure: loading is hidden and exactly one of the empty
     * view and the list is visible.
     */
    private void showData(ArrayList<StatementAccountBean> list) {
        mLinLoading.setVisibility(View.GONE);
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter swaps a null list for an empty one and otherwise keeps this list, so the old
        // rows are dropped on every call.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 with one header gives index 1; any position outside the data,
        // such as a header row, is ignored by the check below.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        Intent intent = new Intent(this, StatementDetailActivity.class);
        // The detail page receives the tapped row under the key "data". The cast holds because the
        // rows came from a parcelable array list.
        intent.putExtra("data", (android.os.Parcelable) mAdapter.getItem(index));
        startActivity(intent);
    }
}
