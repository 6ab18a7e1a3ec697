/*
 * Shows one of four entrust or deal lists, chosen by pageType. onAttach reads pageType and picks
 * the matching adapter. onCreateListView builds the date selector, which is shown as a header only
 * on the history pages 2 and 3, then runs setup, whose initData fires the first query. doRefresh
 * picks the function number by the repository's account type and sends the selector's date range.
 * The presenter answers through onGetList, which replaces the data and stops refreshing.
 */
package com.jalvirex.android.trade_gem.module.query;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.android.trade_gem.module.query.adapter.HistoryEntrustAdapter;
import com.jalvirex.android.trade_gem.module.query.adapter.HistoryTransAdapter;
import com.jalvirex.android.trade_gem.module.query.adapter.TodayEntrustAdapter;
import com.jalvirex.android.trade_gem.module.query.adapter.TodayTransAdapter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryListFragment extends TradeListFragment<EntrustBean> implements QueryListContract.IView, SelectDateView.OnClickQueryListener {

    // 账户类型为 "A" 时使用的功能号，按 pageType 取值
    final String[] funcNo = {"310582", "310583", "310584", "310585"};
    // 其他账户类型使用的功能号，按 pageType 取值
    final String[] funcNo2 = {"313582", "313583", "313584", "313585"};
    /**
     * Set in newInstance and attached to this view in beforeCreateView.
     */
    private QueryListContract.IPresenter mPresenter;

    // pageType 0  当日委托  1 当日成交 2 历史委托 3 历史成交
    private int pageType;

    private TitleFragmentWrapper mToolBarFragmentWrapper;

    /**
     * doRefresh reads its dates on every page type. On pages 0 and 1 it is never shown, but its
     * current dates are still sent.
     */
    private SelectDateView dateView;

    public static QueryListFragment newInstance(int pageType) {
        QueryListFragment fragment = new QueryListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        fragment.setPresenter(new QueryListPresenter());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Missing arguments fall back to page 0.
        pageType = getArguments() != null ? getArguments().getInt("pageType") : 0;
        setAdapter(pageType);

        setLayoutManager(new LinearLayoutManager(activity));

    }

    private void setAdapter(int pageType) {

        // pageType must be 0–3. Any other value sets no adapter here and would fall outside the
        // funcNo arrays in doRefresh.
        switch (pageType) {
            case 0:
                setListAdapter(new TodayEntrustAdapter(getActivity()));
                break;
            case 1:
                setListAdapter(new TodayTransAdapter(getActivity()));
                break;
            case 2:
                setListAdapter(new HistoryEntrustAdapter(getActivity()));
                break;
            case 3:
                setListAdapter(new HistoryTransAdapter(getActivity()));
                break;
        }

    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Created before initData runs below, because the first doRefresh reads this view's dates.
        dateView = new SelectDateView(_mActivity);
        dateView.setQueryListener(this);

        if (2 == pageType || 3 == pageType) {
            addTradeHeadView(dateView);
        }
        findViews(view);
        initViews();
        initData();
        setListeners();
    }

    /**
     * Attaching here, before the view exists, lets presenter callbacks reach this fragment as soon
     * as the first query returns.
     */
    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            String type = GemQueryRepository.getInstance().getAccountType();
            // Example: account "A" on page 2 sends "310584"; any other account sends "313584".
            // Calling equals on the literal means a null account type does not throw and takes the
            // funcNo2 branch.
            if ("A".equals(type)) {
                mPresenter.query(funcNo[pageType], dateView.getCurrentStartDate(), dateView.getCurrentEndDate());
            } else {
                mPresenter.query(funcNo2[pageType], dateView.getCurrentStartDate(), dateView.getCurrentEndDate());
            }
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
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        for (IInvestFragmentWrapper wrapper : wrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
                ((TitleFragmentWrapper) wrapper).setIvRefresh(R.drawable.tb_refresh_icon);
                ((TitleFragmentWrapper) wrapper).setRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(QueryListContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onGetList(List<EntrustBean> dataList) {
        // On failure the presenter sends an empty list, so the list is cleared and the spinner
        // still stops.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void refreshPosition() {
        // Toolbar refreshes go through the list base class's auto-refresh rather than calling
        // doRefresh directly.
        setAutoRefresh();
    }

    @Override
    public void stopRefreshIcon() {
        if (mToolBarFragmentWrapper != null)
            mToolBarFragmentWrapper.stopLoading();
    }

    @Override
    public void onError(String errorInfo) {
        // Errors only raise a toast; the current list stays as it is.
        ToastUtils.toast(_mActivity, errorInfo);
    }

    @Override
    public void onQuery() {
        // Called by the date selector when a new range is chosen, so the query re-runs with those
        // dates.
        setAutoRefresh();
    }
}
