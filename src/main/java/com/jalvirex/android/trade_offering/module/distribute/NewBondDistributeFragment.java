/*
 * Shows a list of bond allotment-number records filtered by date, with a date selector added as a
 * header above the list. The presenter given to newInstance is attached before the view is
 * created, queries on every refresh, and is detached when the view is destroyed. Results come back
 * through setDistributeLists, which replaces the list data and ends the refresh; failures come
 * back through setError. getBeginDate and getEndDate read the selector, so they only work once
 * onCreateListView has created it.
 */
package com.jalvirex.android.trade_offering.module.distribute;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_newbond.data.bean.NewBondDistributeBean;
import com.jalvirex.android.trade_newbond.module.distribute.NewBondDistributeAdapter;
import com.jalvirex.android.trade_newbond.module.distribute.NewBondDistributeContract;

import java.util.List;

/**
 * Description: 新债配号
 */

public class NewBondDistributeFragment extends TradeListFragment<NewBondDistributeBean> implements NewBondDistributeContract.IView, SelectDateView.OnClickQueryListener {

    private SelectDateView mSelectDateView;

    private NewBondDistributeAdapter mAdapter;

    private NewBondDistributeContract.IPresenter mPresenter;

    /**
     * Rejecting null here matters because every later presenter call is guarded by a null check. A
     * fragment without a presenter would therefore silently never load data.
     */
    public static NewBondDistributeFragment newInstance(NewBondDistributeContract.IPresenter presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("新债配号的Fragment，必须传入Presenter");
        }

        NewBondDistributeFragment fragment = new NewBondDistributeFragment();
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The adapter and layout manager are set in onAttach, which runs before onCreateListView
        // builds the header and starts the first refresh.
        mAdapter = new NewBondDistributeAdapter(activity);

        setListAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // 初始化日期选择界面
        mSelectDateView = new SelectDateView(_mActivity);

        // 设置初始日期
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(6), TradeTimeTool.getCurrentDate());

        // 添加头部view
        addTradeView(mSelectDateView);

        initViews();

        // This must stay after the selector is created and added, because doRefresh starts the
        // first query and getBeginDate and getEndDate read their dates from mSelectDateView.
        initData();

        // setListeners dereferences mSelectDateView, so it must stay after the selector is
        // created.
        setListeners();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void setListeners() {
        // 注册查询日期选择回调
        mSelectDateView.setQueryListener(this);
    }

    @Override
    protected void doRefresh() {
        // Does nothing when there is no presenter. newInstance rules that out, but a fragment
        // built any other way shows no data.
        if (mPresenter != null) {
            mPresenter.queryDistribute();
        }
    }

    @Override
    protected void beforeCreateView() {
        // Attaching here gives the presenter a view to read dates from and deliver results to.
        // This relies on beforeCreateView running before onCreateListView starts the first query.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching lets a presenter that checks its view before calling back drop results that
        // arrive after this view is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setDistributeLists(List<NewBondDistributeBean> resultLists) {
        // Replaces the list contents, redraws them, then ends the refresh indicator. The list is
        // passed to setDataList exactly as the presenter delivered it.
        setDataList(resultLists);

        notifyDataSetChanged();

        stopRefreshing();
    }

    @Override
    public void setError(String msg) {
        // Shows the base error state and a toast. Stopping the refresh keeps the indicator from
        // spinning after a failed query.
        error();
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
        stopRefreshing();
    }

    @Override
    public String getBeginDate() {
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate() {
        return mSelectDateView.getCurrentEndDate();
    }

    @Override
    public void setPresenter(NewBondDistributeContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onQuery() {
        // 日期变更后，把刷新状态修改成自动刷新
        setAutoRefresh();
    }

    @Override
    public void onError(String errorInfo) {
        // Errors from the date selector are only toasted; the list and its refresh state are left
        // unchanged.
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }
}
