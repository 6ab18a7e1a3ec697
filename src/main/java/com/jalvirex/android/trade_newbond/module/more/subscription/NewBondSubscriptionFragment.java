/*
 * Lists subscription records for a user-chosen date range. A SelectDateView added above the list
 * holds the range, which the presenter reads back through getBeginDate and getEndDate each time
 * queryDistribute runs. The presenter is required by newInstance, attached in beforeCreateView and
 * detached in onDestroyView; results return through setDistributeLists or setError, and each of
 * them ends the refresh. A query starts once when the list view is built and again whenever the
 * date view reports a query.
 */
package com.jalvirex.android.trade_newbond.module.more.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_newbond.data.bean.NewBondSubscriptionBean;

import java.util.List;

public class NewBondSubscriptionFragment extends TradeListFragment<NewBondSubscriptionBean>
        implements NewBondSubscriptionContract.IView, SelectDateView.OnClickQueryListener {
    private NewBondSubscriptionAdapter mAdapter;
    private NewBondSubscriptionContract.IPresenter mPresenter;
    private SelectDateView mSelectDateView;

    public NewBondSubscriptionFragment() {
    }

    /**
     * Rejects a null presenter up front, then adds the title and status bar wrappers before
     * handing the fragment back.
     */
    public static NewBondSubscriptionFragment newInstance(NewBondSubscriptionContract.IPresenter presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("新债认购信息的Fragment，必须传入Presenter");
        }
        NewBondSubscriptionFragment fragment = new NewBondSubscriptionFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "申购信息查询"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Adapter and layout manager are set when the fragment attaches, which happens before
        // Android creates its view, so the list has them from the start.
        mAdapter = new NewBondSubscriptionAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View parent, Bundle savedInstanceState) {
        mSelectDateView = new SelectDateView(_mActivity);
        // The initial range runs from TradeTimeTool.getDateBySub(6) to the current date; these are
        // the dates the first query sends.
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(6), TradeTimeTool.getCurrentDate());
        addTradeView(mSelectDateView);

        // initData triggers the first query, and the presenter reads its dates from
        // mSelectDateView, so the date view must already exist; setListeners comes last, and only
        // after it do date-view queries reach onQuery.
        initViews();
        initData();
        setListeners();
    }

    @Override
    protected void findViews(View parent) {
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
    protected void doRefresh() {
        // With no presenter, a refresh does nothing.
        if (mPresenter != null) {
            mPresenter.queryDistribute();
        }
    }

    @Override
    protected void beforeCreateView() {
        // queryDistribute calls getView() on the presenter, so the view must be attached before
        // initData issues the first query.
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
    public void setDistributeLists(List<NewBondSubscriptionBean> list) {
        setDataList(list);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setError(String msg) {
        // Puts the list into its error state and shows the message; stopRefreshing is still needed
        // so the refresh does not stay active.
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
    public void setPresenter(NewBondSubscriptionContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onQuery() {
        setAutoRefresh();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
