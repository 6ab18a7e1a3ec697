/*
 * List screen showing the appropriateness categories of the logged-in account. newInstance gives
 * it an AppropriatenessPresenter, and beforeCreateView attaches this view to it. onCreateListView
 * adds a fund-account header, then initData calls doRefresh, which runs the presenter's query.
 * Results come back in onGetList or onError, and each of them ends refreshing.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.appropriateness;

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
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AppropriatenessFragment extends TradeListFragment<Appropriateness> implements AppropriatenessContract.IView {

    private AppropriatenessContract.IPresenter mPresenter;

    /**
     * Found among the wrappers in initViews; stays null if none is a TitleFragmentWrapper.
     */
    private TitleFragmentWrapper mToolBarFragmentWrapper;

    public static AppropriatenessFragment newInstance() {
        AppropriatenessFragment fragment = new AppropriatenessFragment();
        fragment.setPresenter(new AppropriatenessPresenter());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity passed in is the adapter's Context for colour lookups.
        setListAdapter(new AppropriatenessAdapter(activity));
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {


        TextView textView = new TextView(_mActivity);
        textView.setTextColor(getResources().getColor(R.color.trade_text_999));
        textView.setTextSize(14);
        // Read once when the view is built, so a later change to fund_account shows only after the
        // view is built again.
        textView.setText("资金账号：" + TradeLogin.getPublicParams("A").get("fund_account"));
        textView.setPadding(30, 30, 30, 30);
        addTradeHeadView(textView);


        findViews(view);
        initViews();

        // initData calls doRefresh, so the query starts as soon as the view is set up.
        initData();
        setListeners();
    }


    @Override
    protected void beforeCreateView() {
        // Null only when the fragment was created without newInstance; refresh then does nothing
        // either.
        if (this.mPresenter != null) {
            this.mPresenter.attachView(this);
        }
    }

    @Override
    protected void doRefresh() {
        if (this.mPresenter != null) {
            this.mPresenter.query();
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
            // If several title wrappers exist, the last one in the list is kept.
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarFragmentWrapper.setIvRefreshVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPresenter(AppropriatenessContract.IPresenter iPresenter) {
        this.mPresenter = iPresenter;
    }

    @Override
    public void onGetList(List<Appropriateness> dataList) {
        // Replaces the data, redraws the list, then ends the refresh indicator.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void onError(String errorMsg) {
        // Marks the list as failed before showing the message as a toast.
        error();
        stopRefreshing();
        ToastUtils.toast(_mActivity, errorMsg);
    }

    @Override
    public void refreshPosition() {
        setAutoRefresh();
    }

    @Override
    public void stopRefreshIcon() {
        // Null-checked because initViews may have found no title wrapper.
        if (mToolBarFragmentWrapper != null) {
            mToolBarFragmentWrapper.stopLoading();
        }
    }
}
