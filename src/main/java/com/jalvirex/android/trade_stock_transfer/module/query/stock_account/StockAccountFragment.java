/*
 * Shows the customer's stock accounts as a refreshable list. onAttach creates the presenter,
 * adapter and layout manager, and beforeCreateView attaches this view to the presenter.
 * onCreateListView adds a header with the customer number, finds the title wrapper and starts the
 * first query. Replies arrive in onGetStockAccountList or setError, which both end the list's
 * refresh state and the title-bar loading indicator. onDestroyView detaches the presenter so late
 * replies are dropped.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.stock_account;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class StockAccountFragment extends TradeListFragment<StockAccountInfo> implements StockAccountContract.IView {
    private StockAccountAdapter mAdapter;
    private StockAccountContract.IPresenter mPresenter;
    /**
     * Set by initViews; stays null if no TitleFragmentWrapper was added.
     */
    private TitleFragmentWrapper mToolBarFragmentWrapper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created in onAttach so it exists before beforeCreateView attaches this view;
        // setPresenter can still replace it.
        mPresenter = new StockAccountPresenter();
        mAdapter = new StockAccountAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }


    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        View tittleView = inflater.inflate(R.layout.header_stock_account, null);
        TextView tv_account = (TextView) tittleView.findViewById(R.id.tv_account);
        // Reads fund_account from the public params under key "A", the same key the presenter
        // gives TradeAccountRepository; a missing entry prints as null through String.format.
        tv_account.setText(String.format("客户号：%s", TradeLogin.getPublicParams("A").get("fund_account")));
        addTradeHeadView(tittleView);

        // initViews runs before initData, so the title wrapper is already found when the query's
        // reply calls stopRefreshIcon.
        setHeadShow();
        initViews();

        initData();

        setListeners();
    }

    @Override
    protected void doRefresh() {
        // The null guard keeps a refresh before onAttach, or after setPresenter(null), from
        // crashing.
        if (mPresenter!=null)mPresenter.queryStockAccount();
    }

    @Override
    protected void initData() {
        // The first load sends the same query as a pull-to-refresh.
        doRefresh();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            // If several TitleFragmentWrappers were added, the last one found is kept.
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = ((TitleFragmentWrapper) wrapper);
                mToolBarFragmentWrapper.setRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetStockAccountList(List<StockAccountInfo> dataList) {
        // Replaces the whole list on each reply; the presenter passes a new, possibly empty list,
        // never null.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void setError(String error) {
        // The error text is not displayed here; the base class's error() handles the list's error
        // state.
        error();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    protected void beforeCreateView() {
        // Attaching before the view is built lets the first query's reply find the view attached.
        if (mPresenter!=null)mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, isViewAttached() is false and the presenter ignores any late reply.
        if (mPresenter!=null)mPresenter.detachView();
    }

    @Override
    public void refreshPosition() {
        setAutoRefresh();
    }

    @Override
    public void stopRefreshIcon() {
        // Without a title wrapper only the list's own refresh state is stopped.
        if (mToolBarFragmentWrapper != null)mToolBarFragmentWrapper.stopLoading();
    }

    @Override
    public void setPresenter(StockAccountContract.IPresenter iPresenter) {
        mPresenter=iPresenter;
    }
}
