/*
 * Shows delivery records for a selectable date range. onAttach creates the presenter and adapter,
 * beforeCreateView attaches the presenter, and onCreateListView adds the date picker, sets its
 * default range and fires the first query through initData and doRefresh. Every query reads the
 * picker's current start and end dates. Results fill the list through onGetDeliveryLists and
 * failures go to setError; both stop the pull-to-refresh state and the toolbar spinner.
 * onDestroyView detaches the presenter, so later results are dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFragment extends TradeListFragment<DeliveryBean> implements DeliveryContract.IView, SelectDateView.OnClickQueryListener {
    private SelectDateView mSelectDateView;
    private DeliveryContract.IPresenter mPresenter;
    /**
     * Set by initViews from the wrapper list; while no title wrapper has been found,
     * stopRefreshIcon does nothing.
     */
    private TitleFragmentWrapper mToolBarFragmentWrapper;
    private DeliveryAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created at attach time, ahead of view creation, so beforeCreateView finds a non-null
        // presenter to attach; setPresenter can replace it.
        mPresenter = new DeliveryPresenter();
        mAdapter = new DeliveryAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View container, Bundle savedInstanceState) {
        mSelectDateView = new SelectDateView(_mActivity);
        // The picker must exist and hold its initial range before initData runs, since doRefresh
        // reads the dates from it, so the first query uses this default range.
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(7), TradeTimeTool.getYesterday());
        addTradeView(mSelectDateView);
        setHeadShow();
        initViews();
        initData();
        // setListeners also dereferences mSelectDateView, so it has to stay after the picker is
        // created.
        setListeners();
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            mPresenter.queryDelivery(mSelectDateView.getCurrentStartDate(), mSelectDateView.getCurrentEndDate());
        }
    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void setListeners() {
        mSelectDateView.setQueryListener(this);
    }

    @Override
    protected void findViews(View contentView) {

    }

    @Override
    protected void initViews() {
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        // If more than one title wrapper is present, the last one found is kept.
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarFragmentWrapper.setRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        ToastUtils.toast(_mActivity, errorInfo);
    }

    @Override
    public void onQuery() {
        // A query button press goes through the base class's auto-refresh path, the same one
        // refreshPosition uses.
        setAutoRefresh();
    }

    @Override
    public void onGetDeliveryLists(List<DeliveryBean> dataList) {
        // Both the list's refresh state and the toolbar spinner are stopped once the data is in
        // place, so neither keeps spinning.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void setError(String error) {
        // Puts the list into its error state through the base class and stops the same two
        // indicators as on success.
        error();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public String getBeginDate() {
        // Reads the picker's current start date, the same value doRefresh sends.
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate() {
        return mSelectDateView.getCurrentEndDate();
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void refreshPosition() {
        setAutoRefresh();
    }

    @Override
    public void stopRefreshIcon() {
        if (mToolBarFragmentWrapper != null) {
            mToolBarFragmentWrapper.stopLoading();
        }
    }

    @Override
    public void setPresenter(DeliveryContract.IPresenter pPresenter) {
        mPresenter = pPresenter;
    }
}
