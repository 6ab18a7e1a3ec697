/*
 * Lists limit detail records under a fixed header row. newInstance gives the fragment its
 * presenter, and onAttach installs the adapter and layout manager. beforeCreateView attaches the
 * presenter to this view, and onCreateListView adds the header and runs the first query through
 * initData and doRefresh. Results reach onGetList, which fills the list and stops the
 * pull-to-refresh state.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.limit_detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class LimitDetailFragment extends TradeListFragment<LimitDetailBean> implements LimitDetailContract.IView {

    private LimitDetailContract.IPresenter mPresenter;
    private TitleFragmentWrapper mToolBarFragmentWrapper;

    /**
     * Leaves mPresenter null, so a fragment built this way skips attachView and every query, since
     * both are guarded by a null check.
     */
    public LimitDetailFragment() {
    }

    public static LimitDetailFragment newInstance() {
        LimitDetailFragment fragment = new LimitDetailFragment();
        fragment.setPresenter(new LimitDetailPresenter());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListAdapter(new LimitDetailAdapter(activity));
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View containerView, Bundle savedInstanceState) {
        // Inflated with no parent, then handed to the base class as the list's header view.
        View tittleView = inflater.inflate(R.layout.header_limit_detail, null);
        addTradeHeadView(tittleView);
        findViews(containerView);
        initViews();
        // The first query runs while the view is being built, after the header has been added.
        initData();
        setListeners();
    }

    @Override
    protected void beforeCreateView() {
        if(mPresenter!=null){
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void doRefresh() {
        if(mPresenter!=null){
            mPresenter.query();
        }
    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View contentView) {

    }

    @Override
    protected void initViews() {
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                // Keeps the last title wrapper found; it shows the toolbar refresh icon, and
                // stopRefreshIcon stops it later.
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarFragmentWrapper.setIvRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(LimitDetailContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onGetList(List<LimitDetailBean> dataList) {
        setDataList(dataList);
        notifyDataSetChanged();
        // Stops the list's own refresh state once the new data is in place.
        stopRefreshing();
    }

    @Override
    public void refreshPosition() {
        // Reuses the base class's auto-refresh path.
        setAutoRefresh();
    }

    @Override
    public void stopRefreshIcon() {
        if(mToolBarFragmentWrapper!=null){
            mToolBarFragmentWrapper.stopLoading();
        }
    }
}
