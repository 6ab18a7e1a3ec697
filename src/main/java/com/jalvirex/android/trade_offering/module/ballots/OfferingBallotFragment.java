/*
 * Hosts the ballot list screen: a date-range picker sits above a refreshable list, and a presenter
 * passed in at creation fetches records for the picked range. The presenter is attached in
 * beforeCreateView, queried on first creation and on refresh, and detached in onDestroyView.
 * Results come back through setBallotLists or setError, and both of them end the refresh state.
 */
package com.jalvirex.android.trade_offering.module.ballots;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;

import java.util.List;

public class OfferingBallotFragment extends TradeListFragment<OfferingBallotBean> implements IOfferingBallotContract.IView, SelectDateView.OnClickQueryListener {
    private IOfferingBallotContract.IPresenter mPresenter;
    private OfferingBallotAdapter mAdapter;
    private SelectDateView mSelectDateView;

    /**
     * A presenter must be given here, since a null one throws IllegalArgumentException; each
     * instance built this way has its presenter before its view exists.
     */
    public static OfferingBallotFragment newInstance(IOfferingBallotContract.IPresenter presenter) {
        if (presenter == null){
            throw new IllegalArgumentException("新股中签的Fragment，必须传入Presenter");
        }
        OfferingBallotFragment instance = new OfferingBallotFragment();
        instance.setPresenter(presenter);
        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Adapter and layout manager are set up on attach, which runs before the view-creation
        // callbacks that load the first data.
        mAdapter = new OfferingBallotAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void findViews(View rootView) {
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
        mSelectDateView.setQueryListener(this);
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        // The date view has to exist before initData and setListeners below: the first query reads
        // its dates through getBeginDate and getEndDate, and setListeners registers on it.
        mSelectDateView = new SelectDateView(_mActivity);
        addTradeView(mSelectDateView);

        // The first range runs from TradeTimeTool.getDateBySub(6) to
        // TradeTimeTool.getCurrentDate().
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(6),TradeTimeTool.getCurrentDate());
        initViews();
        // Starts the first query through doRefresh, after the picker dates are set.
        initData();
        setListeners();
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null){
            mPresenter.queryBallot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    public void setPresenter(IOfferingBallotContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setBallotLists(List<OfferingBallotBean> lists) {
        // Replaces the list contents with the presenter's result, redraws the list, then ends
        // refreshing.
        setDataList(lists);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setError(String error) {
        // Puts the list into its error state, shows the message briefly, and ends refreshing.
        error();
        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
        stopRefreshing();
    }

    @Override
    public String getBeginDate() {
        // The presenter reads this when a query starts, so each request uses whatever range the
        // picker holds at that moment.
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate() {
        return mSelectDateView.getCurrentEndDate();
    }

    @Override
    public void onQuery() {
        // The picker's query callback starts an automatic refresh rather than calling the
        // presenter directly.
        setAutoRefresh();
    }

    @Override
    public void onError(String errorInfo) {
        // Picker errors only show a toast; the list and refresh state are left as they were.
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }
}
