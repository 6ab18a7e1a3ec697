/*
 * Shows a read-only list of NumberWinningBean entries passed in by the caller and returns the
 * index the user taps. The list arrives as the parcelable extra data_list and is bound to a
 * GiveUpSelectAdapter. Item taps reach onItemClick through GiveUpCodeSelectController, which sets
 * the result and closes the screen; a swipe-back closes it without a result.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.GiveUpSelectAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;

import java.util.ArrayList;

public class GiveUpCodeSelectActivity extends AbsNavBarActivity
{
    public static final String POSITION = "position";
    private static final int RESULT_DATA = 1;

    private GiveUpCodeSelectController mController;

    private SwipeBackLinearLayout mSllBackOut;
    private LinearLayout mLinLoadingSet;
    private PullToRefreshListView mLvRefreshList;
    private ListView mListView;
    private LinearLayout mLinNotDataSet;

    private ArrayList<NumberWinningBean> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_give_up, true);

        // findViews and initData must both run before initViews, which fills the views with
        // mDataList, and before setListeners, which registers mController.
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData()
    {
        super.initData();
        setTitleText(R.string.subscribe_select_title);
        mDataList = this.getIntent().getParcelableArrayListExtra("data_list");
        mController = new GiveUpCodeSelectController(this);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // Pull gestures are switched off and the loading and empty panels hidden, so the list is
        // always shown as given.
        mLvRefreshList.setPullRefreshEnabled(false);// 设置是否可以下拉刷新
        mLvRefreshList.setPullLoadEnabled(false);// 设置是否可以上拉刷新
        mLinLoadingSet.setVisibility(View.GONE);
        mLinNotDataSet.setVisibility(View.GONE);
        this.mLvRefreshList.setVisibility(View.VISIBLE);
        GiveUpSelectAdapter mSelectAdapter = new GiveUpSelectAdapter(this);
        mSelectAdapter.setListData(mDataList);
        mListView.setAdapter(mSelectAdapter);
    }

    @Override
    protected void findViews()
    {
        super.findViews();
        mSllBackOut = (SwipeBackLinearLayout)this.findViewById(R.id.sll_back_out);
        mLinLoadingSet = (LinearLayout)this.findViewById(R.id.lin_loading_set);
        mLvRefreshList = (PullToRefreshListView)this.findViewById(R.id.lv_refresh_list);
        mListView = mLvRefreshList.getRefreshableView();
        mLinNotDataSet = (LinearLayout)this.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void setListeners()
    {
        super.setListeners();
        // These codes match the two cases in GiveUpCodeSelectController.register: 4 for the swipe
        // layout, 7974916 for list item clicks.
        registerListener(4, mSllBackOut, mController);
        registerListener(7974916, mListView, mController);
    }

    public void onItemClick(int position)
    {
        Intent intent = new Intent();
        intent.putExtra(POSITION, position);
        // The result code is 1, which equals Activity.RESULT_FIRST_USER and not RESULT_OK, so the
        // caller must test for 1; the tapped index is under the POSITION key. A swipe finish sets
        // no result, so the caller then gets RESULT_CANCELED.
        this.setResult(RESULT_DATA,intent);

        finish();
    }
}
