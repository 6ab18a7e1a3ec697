/*
 * Shows a refreshable list of T loaded by the presenter's query(), with no date selection.
 * setPresenter and setAdapter must run before the fragment attaches: onAttach installs the adapter
 * with a LinearLayoutManager, beforeCreateView attaches the presenter, and onDestroyView detaches
 * it. onCreateListView starts the first query through initData and doRefresh, and the presenter
 * replies through setQueryDataList or setQueryError, each of which calls stopRefreshing.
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

import java.util.List;

public class HKSCTradeListFragment<T> extends TradeListFragment<T> implements HKSCTradeListContract.IView<T> {

    private HKSCTradeListContract.IPresenter<T> mPresenter;
    private BaseRvAdapter<T> mAdapter;

    /**
     * clazz is never read and only fixes T; this overload adds no title or status-bar wrapper.
     */
    public static <T> HKSCTradeListFragment<T> getInstance(Class<T> clazz) {
        HKSCTradeListFragment<T> fragment = new HKSCTradeListFragment<>();
        return fragment;
    }

    public static <T> HKSCTradeListFragment<T> getInstance(Class<T> clazz, String title) {
        HKSCTradeListFragment<T> fragment = new HKSCTradeListFragment<>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, title));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    public static <T> HKSCTradeListFragment<T> getInstance(Class<T> clazz, @StringRes int titleId) {
        HKSCTradeListFragment<T> fragment = new HKSCTradeListFragment<>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, titleId));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    public void setAdapter(BaseRvAdapter<T> adapter) {
        mAdapter = adapter;
    }

    @Override
    public void setPresenter(HKSCTradeListContract.IPresenter<T> presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Only initData runs here, because initViews, findViews and setListeners are empty in this
        // class.
        initData();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setQueryDataList(List<T> dataList) {
        // Replaces the list contents, redraws them, then ends the refresh.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setQueryError(String errorInfo) {
        stopRefreshing();
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void doRefresh() {
        // A missing presenter makes the refresh a no-op.
        if (mPresenter != null) {
            mPresenter.query();
        }
    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void beforeCreateView() {
        // setPresenter must be called before the view is created, otherwise the presenter is never
        // attached to this view.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter is installed only if setAdapter ran before attach.
        if (mAdapter != null) {
            setListAdapter(mAdapter);
            setLayoutManager(new LinearLayoutManager(activity));
        }
    }
}
