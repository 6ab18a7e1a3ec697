/*
 * Shows a bank list that the caller supplies and returns the position of the tapped row. The
 * parcelable list arrives in the Intent extra "bank_data" and is handed straight to
 * SelectBankAdapter; pull-to-refresh and load-more are switched off, and the loading and empty
 * panels are hidden. The ListView is registered with SelectBankController, and onItemClick puts
 * the position under POSITION, sets result code 1 and finishes.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.SelectBankAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;

import java.util.ArrayList;

/**
 * 转账界面--银行选择界面
 */

public class SelectBankActivity extends AbsNavBarActivity {

    /**
     * Result code 1 differs from RESULT_OK (-1), so the caller has to compare resultCode against
     * 1.
     */
    private static final int RESULT_DATA = 0x01;
    /**
     * Extra key under which the chosen row index is returned.
     */
    public static final String POSITION = "position";

    private LinearLayout mLinLoadingSet;
    private PullToRefreshListView mLvRefreshList;
    private ListView mListView;
    private LinearLayout mLinNotDataSet;

    private SelectBankController mSelectBankController;

    private ArrayList<BankTransferBean> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_refresh_list,true);
        findViews();
        // initData must come before initViews, which reads mDataList, and before setListeners,
        // which needs the controller.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(R.string.bank_select_title_bank);
        Intent intent = getIntent();
        mDataList = intent.getParcelableArrayListExtra("bank_data");
        mSelectBankController = new SelectBankController(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mLvRefreshList.setPullRefreshEnabled(false);
        mLvRefreshList.setPullLoadEnabled(false);

        // The data is already in hand from the Intent, so no loading or empty state is ever shown.
        mLinLoadingSet.setVisibility(View.GONE);
        mLinNotDataSet.setVisibility(View.GONE);
        mLvRefreshList.setVisibility(View.VISIBLE);

        SelectBankAdapter newSubscribeAdapter = new SelectBankAdapter(this);
        newSubscribeAdapter.setListData(mDataList);

        mListView.setAdapter(newSubscribeAdapter);

    }

    @Override
    protected void findViews() {
        super.findViews();

        mLinLoadingSet = (LinearLayout) findViewById(R.id.lin_loading_set);
        mLvRefreshList = (PullToRefreshListView) findViewById(R.id.lv_refresh_list);
        // The adapter and the click registration go on this inner ListView, not on the
        // pull-to-refresh wrapper.
        mListView = mLvRefreshList.getRefreshableView();
        mLinNotDataSet = (LinearLayout) findViewById(R.id.lin_not_data_set);

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        registerListener(7974916,mListView,mSelectBankController);
    }

    /**
     * position is the row index in the adapter's data; for example, tapping the third bank returns
     * 2 under POSITION.
     */
    public void onItemClick(int position) {

        Intent intent = new Intent();
        intent.putExtra(POSITION,position);
        setResult(RESULT_DATA,intent);
        finish();

    }
}
