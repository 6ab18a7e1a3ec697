/*
 * Shows a list of share allotment-number records filtered by date, with a date selector as its
 * header. The presenter passed to newInstance is attached before the view is built. Every refresh
 * calls queryDistribute, which reads getBeginDate and getEndDate back from this fragment and later
 * answers through setDistributeLists or setError. The presenter is detached in onDestroyView so
 * that late results are dropped.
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
import com.jalvirex.android.trade_offering.data.bean.OfferingDistributeBean;

import java.util.List;

/**
 * Description: 新股配号
 */

public class OfferingDistributeFragment extends TradeListFragment<OfferingDistributeBean> implements IOfferingDistributeContract.IView, SelectDateView.OnClickQueryListener {

    private SelectDateView mSelectDateView;

    private OfferingDistributeAdapter mAdapter;

    private IOfferingDistributeContract.IPresenter mPresenter;

    /**
     * Null is rejected here because all other presenter uses are null-guarded, so a missing
     * presenter would otherwise just leave the list empty.
     */
    public static OfferingDistributeFragment newInstance(IOfferingDistributeContract.IPresenter presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("新股配号的Fragment，必须传入Presenter");
        }

        OfferingDistributeFragment fragment = new OfferingDistributeFragment();
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Set in onAttach, before onCreateListView builds the header and triggers the first load.
        mAdapter = new OfferingDistributeAdapter(activity);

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

        // The first refresh runs here, so mSelectDateView must already exist.
        // OfferingDistributePresenterImpl calls getBeginDate and getEndDate immediately, and both
        // dereference the selector.
        initData();

        // Registers this fragment for selector callbacks. It dereferences mSelectDateView, so it
        // cannot move above the selector's creation.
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
        // Skipped without a presenter, which only happens when the fragment was not created
        // through newInstance.
        if (mPresenter != null) {
            mPresenter.queryDistribute();
        }
    }

    @Override
    protected void beforeCreateView() {
        // The presenter must be attached before onCreateListView runs, because queryDistribute
        // calls getView() without checking that a view is attached.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After detaching, isViewAttached is false, so a query that completes later is neither
        // shown nor reported as an error.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setDistributeLists(List<OfferingDistributeBean> resultLists) {
        // Replaces the list data with the result, redraws it, and ends the refresh indicator.
        setDataList(resultLists);

        notifyDataSetChanged();

        stopRefreshing();
    }

    @Override
    public void setError(String msg) {
        // Puts the list into its error state and toasts the message. The refresh is stopped so the
        // loading indicator does not stay on.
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
    public void setPresenter(IOfferingDistributeContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onQuery() {
        // 日期变更后，把刷新状态修改成自动刷新
        setAutoRefresh();
    }

    @Override
    public void onError(String errorInfo) {
        // A selector error such as an invalid range is only toasted; no query runs and the list
        // keeps its data.
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }
}
