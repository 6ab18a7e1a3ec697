/*
 * List screen for subscription records over a chosen date range. newInstance injects the presenter
 * and the title and status-bar wrappers. onAttach installs the adapter and layout manager,
 * beforeCreateView attaches the presenter, and onCreateListView adds the date picker and starts
 * the first query. Each refresh asks the presenter to query. The presenter reads the dates back
 * from the picker and answers through setDistributeLists or setError, and both of those end the
 * refresh.
 */
package com.jalvirex.android.trade_offering.module.more.subscription;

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
import com.jalvirex.android.trade_offering.data.bean.OfferingSubscriptionBean;

import java.util.List;

public class OfferingSubscriptionFragment extends TradeListFragment<OfferingSubscriptionBean>
        implements IOfferingSubscriptionContract.IView,SelectDateView.OnClickQueryListener {

    private OfferingSubscriptionAdapter mAdapter;
    private SelectDateView mSelectDateView;

    private IOfferingSubscriptionContract.IPresenter mPresenter;

    public static OfferingSubscriptionFragment newInstance(IOfferingSubscriptionContract.IPresenter presenter){
        // Rejecting null here means any fragment made through newInstance has a presenter. The
        // later null checks skip the call instead of failing when the presenter is absent.
        if (presenter == null){
            throw new IllegalArgumentException("新股认购信息的Fragment，必须传入Presenter");
        }
        OfferingSubscriptionFragment fragment = new OfferingSubscriptionFragment();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "申购信息查询"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new OfferingSubscriptionAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        mSelectDateView = new SelectDateView(_mActivity);
        // The default range runs from getDateBySub(6) to the current date. The first doRefresh
        // sends this range, because getBeginDate and getEndDate read it from this view.
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(6),TradeTimeTool.getCurrentDate());
        addTradeView(mSelectDateView);

        // The date view must already exist when initData calls doRefresh, because the presenter
        // reads its dates straight away.
        initViews();
        initData();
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
        mSelectDateView.setQueryListener(this);
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null){
            mPresenter.queryDistribute();
        }
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null){
            mPresenter.attachView(this);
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
    public void setDistributeLists(List<OfferingSubscriptionBean> list) {
        setDataList(list);
        notifyDataSetChanged();
        // Calling stopRefreshing here and in setError ends the refresh whichever way the query
        // finishes.
        stopRefreshing();
    }

    @Override
    public void setError(String error) {
        // error() switches the list into its error state in the base class before the message is
        // shown as a toast.
        error();
        Toast.makeText(_mActivity,error,Toast.LENGTH_SHORT).show();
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
    public void setPresenter(IOfferingSubscriptionContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onQuery() {
        // A query tap starts the list refresh through setAutoRefresh instead of calling the
        // presenter directly.
        setAutoRefresh();
    }

    @Override
    public void onError(String errorInfo) {
        // Errors from the date picker only show a toast. The list and the refresh state stay
        // unchanged.
        Toast.makeText(_mActivity,errorInfo,Toast.LENGTH_SHORT).show();
    }
}
