/*
 * List screen for ballot records: a SelectDateView above the list supplies the date range, and
 * refreshes go through the presenter, which calls back setBallotLists or setError. The presenter
 * must be supplied through newInstance. It is attached in beforeCreateView and detached in
 * onDestroyView, and every presenter call here is guarded by a null check.
 */
package com.jalvirex.android.trade_newbond.module.ballots;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBallotBean;

import java.util.List;

public class NewBondBallotFragment extends TradeListFragment<NewBondBallotBean> implements NewBondBallotContract.IView, SelectDateView.OnClickQueryListener{

    private NewBondBallotContract.IPresenter mPresenter;

    private NewBondBallotAdapter mAdapter;

    private SelectDateView mSelectDateView;

    /**
     * Rejects a null presenter up front so the screen cannot exist without one.
     */
    public static NewBondBallotFragment newInstance(NewBondBallotContract.IPresenter presenter){
        if (presenter == null){
            throw new IllegalArgumentException("新债中签的Fragment，必须传入Presenter");
        }
        NewBondBallotFragment fragment = new NewBondBallotFragment();
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        mAdapter = new NewBondBallotAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View parentView, Bundle savedInstanceState){
        // The date view has to exist before initData, because initData's refresh makes the
        // presenter call getBeginDate and getEndDate on it. The initial range runs from
        // TradeTimeTool.getDateBySub(6) to the current date.
        mSelectDateView = new SelectDateView(_mActivity);
        addTradeView(mSelectDateView);
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(6), TradeTimeTool.getCurrentDate());
        initViews();
        initData();
        setListeners();
    }

    @Override
    protected void findViews(View parentView){}

    @Override
    protected void initViews(){}

    @Override
    protected void initData(){
        doRefresh();
    }

    @Override
    protected void setListeners(){
        mSelectDateView.setQueryListener(this);
    }

    @Override
    protected void doRefresh(){
        if (mPresenter != null){
            mPresenter.queryBallot();
        }
    }

    /**
     * Attaching the view here lets the presenter's isViewAttached checks pass when results arrive.
     */
    @Override
    protected void beforeCreateView(){
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // After detaching, results still in flight are discarded by the presenter rather than
        // reaching a destroyed view.
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    public void setBallotLists(List<NewBondBallotBean> ballots){
        // Replaces the list contents, redraws it, and ends the refresh indicator.
        setDataList(ballots);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setError(String error){
        // Puts the list into its error state, shows the message, and ends refreshing so the
        // indicator stops.
        error();
        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
        stopRefreshing();
    }

    @Override
    public String getBeginDate(){
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate(){
        return mSelectDateView.getCurrentEndDate();
    }

    @Override
    public void setPresenter(NewBondBallotContract.IPresenter iPresenter){
        mPresenter = iPresenter;
    }

    @Override
    public void onQuery(){
        // Pressing query starts the list base's auto refresh instead of calling the presenter
        // directly.
        setAutoRefresh();
    }

    @Override
    public void onError(String errorInfo){
        // Errors from the date view are only shown as a toast; no query is made.
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }
}
