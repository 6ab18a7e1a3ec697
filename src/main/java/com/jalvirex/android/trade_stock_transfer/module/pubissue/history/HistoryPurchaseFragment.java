/*
 * Lists purchase history records for a date range picked in a date selector, under a column header
 * row. onAttach creates the presenter and a MyPurchaseAdapter, beforeCreateView attaches the
 * presenter, and onCreateListView adds the header and selector, finds the title wrapper and runs
 * the first query through doRefresh. Every refresh requests purchase history between the
 * selector's current start and end dates. Records come back through onGetPurchaseLists and
 * failures through setError, and each stops the list spinner and the title's refresh icon.
 * onDestroyView detaches the presenter.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.history;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.tool.TradeTimeTool;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase.MyPurchaseAdapter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryPurchaseFragment extends TradeListFragment<InquiryBean> implements
        QueryHistoryContract.IView,SelectDateView.OnClickQueryListener {

    private QueryHistoryContract.IPresenter mPresenter;
    private MyPurchaseAdapter mAdapter;
    private TitleFragmentWrapper mToolBarFragmentWrapper;
    private SelectDateView mSelectDateView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Made in onAttach so the presenter exists before the view hooks attach and query it.
        mPresenter = new QueryHistoryPresenter();

        // Reuses the adapter from the my_purchase screen, so rows here look like that screen's
        // rows.
        mAdapter = new MyPurchaseAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied;
        // the result becomes the list's header.
        View tittleView=inflater.inflate(R.layout.title_my_purchase_view,null);

        addTradeHeadView(tittleView);

        mSelectDateView = new SelectDateView(_mActivity);
        // The default range is from TradeTimeTool.getDateBySub(7) up to yesterday.
        mSelectDateView.setInitDate(TradeTimeTool.getDateBySub(7), TradeTimeTool.getYesterday());
        addTradeView(mSelectDateView);
        setHeadShow();

        // initViews precedes initData so stopRefreshIcon can find the title wrapper when the first
        // answer comes back; setListeners needs mSelectDateView, created above.
        initViews();
        initData();
        setListeners();

    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null){
            // Uses the selector's dates as they are at this moment, so the range the user last
            // chose is queried.
            mPresenter.queryPurchaseHistory(mSelectDateView.getCurrentStartDate(),mSelectDateView.getCurrentEndDate());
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
    protected void findViews(View parentView) {

    }

    @Override
    protected void initViews() {

        //设置右上角刷新动画
        ArrayList<IInvestFragmentWrapper> investFragmentWrappers = getWrappers();
        // The last TitleFragmentWrapper found wins; if there is none, the refresh icon is never
        // shown or stopped.
        for (IInvestFragmentWrapper wrapper : investFragmentWrappers) {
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
        // Pressing query starts the list's automatic refresh rather than calling the presenter
        // itself.
        setAutoRefresh();
    }

    @Override
    public void onGetPurchaseLists(List<InquiryBean> list) {
        // Swaps in the new list, redraws it and stops both loading indicators.
        setDataList(list);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void onGetInquiryLists(List<InquiryBean> list) {

    }

    @Override
    public void setError(String s) {

        // The text s is dropped; the list shows its error state and both loading indicators stop.
        error();
        stopRefreshing();
        stopRefreshIcon();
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
    protected void beforeCreateView() {
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching undoes the attach in beforeCreateView, so later answers are not routed to this
        // destroyed view.
        super.onDestroyView();
        if (mPresenter != null){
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
    public void setPresenter(QueryHistoryContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }
}
