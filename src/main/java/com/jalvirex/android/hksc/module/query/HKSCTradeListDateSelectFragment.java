/*
 * Shows a refreshable list of T under a date-range picker and queries by date through its
 * presenter. setPresenter and setAdapter must run before the fragment attaches: onAttach installs
 * the adapter with a LinearLayoutManager, beforeCreateView attaches the presenter and
 * onDestroyView detaches it. Each refresh calls queryByDate, and the presenter answers through
 * setQueryDataList or setQueryError, both of which end with stopRefreshing.
 */
package com.jalvirex.android.hksc.module.query;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.view.SelectDateView;

import java.util.List;

public class HKSCTradeListDateSelectFragment<T> extends TradeListFragment<T> implements HKSCTradeListDateSelectContract.IView<T>, SelectDateView.OnClickQueryListener {

    private HKSCTradeListDateSelectContract.IPresenter<T> mPresenter;
    private BaseRvAdapter<T> mAdapter;
    private SelectDateView mSelectDateView;

    /**
     * clazz is never read and only fixes T for the caller, so getInstance(Foo.class) yields a
     * fragment of Foo; this overload adds no title or status-bar wrapper.
     */
    public static <T> HKSCTradeListDateSelectFragment<T> getInstance(Class<T> clazz) {
        HKSCTradeListDateSelectFragment<T> fragment = new HKSCTradeListDateSelectFragment<>();
        return fragment;
    }

    public static <T> HKSCTradeListDateSelectFragment<T> getInstance(Class<T> clazz, String title) {
        HKSCTradeListDateSelectFragment<T> fragment = new HKSCTradeListDateSelectFragment<>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, title));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    /**
     * Same as the String-title overload, but the title comes from a string resource id.
     */
    public static <T> HKSCTradeListDateSelectFragment<T> getInstance(Class<T> clazz, @StringRes int titleId) {
        HKSCTradeListDateSelectFragment<T> fragment = new HKSCTradeListDateSelectFragment<>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, titleId));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    public void setPresenter(HKSCTradeListDateSelectContract.IPresenter<T> iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void setAdapter(BaseRvAdapter<T> adapter) {
        mAdapter = adapter;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // The date view is created and added before initData, because the first refresh may read
        // getStartDate and getEndDate, which dereference mSelectDateView.
        mSelectDateView = new SelectDateView(_mActivity);
        addTradeView(mSelectDateView);
        initViews();
        initData();
        setListeners();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void findViews(View view) {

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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mAdapter != null) {
            setListAdapter(mAdapter);
            setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    @Override
    public void setQueryDataList(List<T> dataList) {
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setQueryError(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
        stopRefreshing();
    }

    @Override
    protected void doRefresh() {
        // With no presenter injected, a refresh does nothing and no stopRefreshing call is made
        // from here.
        if (mPresenter != null) {
            mPresenter.queryByDate();
        }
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
    public String getStartDate() {
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate() {
        return mSelectDateView.getCurrentEndDate();
    }

    @Override
    public void onError(String errorInfo) {
        // Only shows the message; unlike setQueryError it does not call stopRefreshing.
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQuery() {
        setAutoRefresh();
    }
}
