/*
 * Shows a list of new-share entries supplied by the caller in the extra "data_list" and returns
 * the tapped row's position. The list is shown at once with NewSubscribeAdapter; refresh and
 * load-more are disabled and the loading and empty panels are hidden. SelectNewSubscribeController
 * receives the swipe-back layout under code 4 and the ListView under code 7974916. A row tap comes
 * back to onItemClick, which returns the position with result code 1, while a swipe finishes
 * without a result.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.NewSubscribeAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

/**
 *  新股申购申购结果查询的过滤界面
 */

public class SelectNewSubscribeActivity extends AbsNavBarActivity {

    /**
     * Result code 1, not RESULT_OK (-1); the caller must check for 1.
     */
    private static final int RESULT_DATA = 0x01;

    public static final String POSITION = "position";

    private LinearLayout mLinLoadingSet;
    private PullToRefreshListView mLvRefreshList;
    private ListView mListView;
    private LinearLayout mLinNotDataSet;
    private SwipeBackLinearLayout mSllBackOut;

    private SelectNewSubscribeController mSelectNewSubscribeController;

    private ArrayList<NewStockBean> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subscribe,true);
        findViews();
        // initViews reads mDataList and setListeners passes the controller, so initData has to run
        // before both.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(R.string.subscribe_select_title);
        Intent intent = getIntent();
        mDataList = intent.getParcelableArrayListExtra("data_list");
        mSelectNewSubscribeController = new SelectNewSubscribeController(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mLvRefreshList.setPullRefreshEnabled(false);
        mLvRefreshList.setPullLoadEnabled(false);

        // The data arrives complete through the Intent, so the list is shown directly and the
        // loading and empty panels stay hidden.
        mLinLoadingSet.setVisibility(View.GONE);
        mLinNotDataSet.setVisibility(View.GONE);
        mLvRefreshList.setVisibility(View.VISIBLE);

        NewSubscribeAdapter newSubscribeAdapter = new NewSubscribeAdapter(this);
        newSubscribeAdapter.setListData(mDataList);

        mListView.setAdapter(newSubscribeAdapter);
    }

    @Override
    protected void findViews() {
        super.findViews();

        // This swipe layout exists only in activity_select_subscribe. Swiping closes the screen
        // without setResult, so the caller gets RESULT_CANCELED (0).
        mSllBackOut = (SwipeBackLinearLayout) findViewById(R.id.sll_back_out);

        mLinLoadingSet = (LinearLayout) findViewById(R.id.lin_loading_set);
        mLvRefreshList = (PullToRefreshListView) findViewById(R.id.lv_refresh_list);
        mListView = mLvRefreshList.getRefreshableView();
        mLinNotDataSet = (LinearLayout) findViewById(R.id.lin_not_data_set);

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Code 4 makes the controller attach its swipe listener, and code 7974916 makes it attach
        // its item-click listener.
        registerListener(4, mSllBackOut, mSelectNewSubscribeController);
        registerListener(7974916,mListView,mSelectNewSubscribeController);
    }

    /**
     * position indexes the supplied list; tapping the first row returns 0 under POSITION.
     */
    public void onItemClick(int position) {

        Intent intent = new Intent();
        intent.putExtra(POSITION,position);
        setResult(RESULT_DATA,intent);
        finish();

    }
}
