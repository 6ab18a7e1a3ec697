/*
 * Lists bank-to-securities transfer records for a chosen date range. The range starts one week
 * back, ends today, and is queried once on open. The intent extra userType picks the request: "1"
 * uses the credit-account request 303040, and any other value, null included, uses 300203. Both
 * share one callback that reads the matching result key. The date fields and query button work as
 * the request inputs, and showData switches between the loading, empty and list views.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.TransferSelectAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferSelectBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request300203;
import com.jalvirex.android.trade_bz.request.Request303040;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银证转账流水：intent 的 userType "0" 普通账户（300203），"1" 信用账户（303040）；按起止日期查询
 */
public class TransferBankSelectActivity extends AbsNavBarActivity implements View.OnClickListener {

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    private TextView mTvDateBegin;
    private TextView mTvDateEnd;
    private DatePickerSelect mDateSelect;
    private TransferSelectAdapter mAdapter;
    /**
     * Read once in onCreate; only the exact string "1" selects the credit account.
     */
    private String mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_a_query_list, true);
        setTitleText(R.string.tbz_title_transfer_flow);
        mUserType = getIntent().getStringExtra("userType");
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) findViewById(R.id.lin_not_data_set);
        mTvDateBegin = (TextView) findViewById(R.id.tv_set_data_start);
        mTvDateEnd = (TextView) findViewById(R.id.tv_set_data_end);
        findViewById(R.id.lin_select_data_start).setOnClickListener(this);
        findViewById(R.id.lin_select_data_end).setOnClickListener(this);
        findViewById(R.id.tv_select_data).setOnClickListener(this);
        // Both pull gestures are off, so only the query button reloads the list.
        mRefreshListView.setPullRefreshEnabled(false);
        mRefreshListView.setPullLoadEnabled(false);
        mDateSelect = new DatePickerSelect(this);
        mAdapter = new TransferSelectAdapter(this);
        // No item listener is attached, so tapping a row has no effect.
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        mTvDateBegin.setText(TradeUtils.getLastWeek());
        // The end date defaults to today.
        mTvDateEnd.setText(TradeUtils.getCurrentDate());
        requestFlow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_select_data_start) {
            mDateSelect.showDateDialog(mTvDateBegin);
        } else if (id == R.id.lin_select_data_end) {
            mDateSelect.showDateDialog(mTvDateEnd);
        } else if (id == R.id.tv_select_data) {
            // The loading view is shown and the others hidden before sending; showData hides the
            // loading view again on either reply.
            mLinLoading.setVisibility(View.VISIBLE);
            mLinNoData.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.GONE);
            requestFlow();
        }
    }

    private void requestFlow() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Dashes are stripped from the shown dates before they are sent; text without dashes goes
        // unchanged.
        params.put("begin_date", mTvDateBegin.getText().toString().replaceAll("-", ""));
        params.put("end_date", mTvDateEnd.getText().toString().replaceAll("-", ""));
        IRequestAction action = new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result key follows the same "1" test as the request choice below, so each
                // request is read with its own key; a missing key gives null, which shows as
                // empty.
                ArrayList<BankTransferSelectBean> list = bundle.getParcelableArrayList(
                        "1".equals(mUserType) ? Request303040.BUNDLE_KEY_RESULT : Request300203.BUNDLE_KEY_RESULT);
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                showData(null);
            }
        };
        // A null or unknown userType falls to the normal-account request.
        if ("1".equals(mUserType)) {
            new Request303040(params, action).request();
        } else {
            new Request300203(params, action).request();
        }
    }

    /**
     * Shared end state for both requests and for failure: loading is hidden and either the empty
     * view or the list is visible.
     */
    private void showData(ArrayList<BankTransferSelectBean> list) {
        mLinLoading.setVisibility(View.GONE);
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter keeps this list, or an empty one for null, so old rows are dropped on every
        // call.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }
}
