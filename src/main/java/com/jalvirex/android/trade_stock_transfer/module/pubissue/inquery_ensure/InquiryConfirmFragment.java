/*
 * Shows the inquiry-confirmation list as one page of the public-issue screen. The presenter
 * created in newInstance is attached in beforeCreateView and detached in onDestroyView. In
 * between, doRefresh asks it to query, and its callbacks fill the list or mark an error and call
 * stopRefreshing. On success inside PubIssueMainFragment, the callback also stops the title-bar
 * loading and toggles the red dot on tab 3. A login-status event triggers a refresh when its
 * account type matches the one from the arguments.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.inquery_ensure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.history.PubIssueHistoryActivity;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.main.PubIssueMainFragment;
import com.jalvirex.invest_base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InquiryConfirmFragment extends TradeListFragment<InquiryBean> implements
        InquiryContract.IView, SelectDateView.OnClickQueryListener,View.OnClickListener, InquiryConfirmAdapter.OnItemClickListener{

    private InquiryConfirmAdapter mAdapter;
    private InquiryContract.IPresenter mPresenter;
    private Disposable mLoginDisposable;
    private String mAccountType;

    /**
     * Sets an argument Bundle, which onAttach reads without a null check, and sets the presenter
     * before attachment so beforeCreateView can bind it.
     */
    public static InquiryConfirmFragment newInstance() {
        InquiryConfirmFragment fragment = new InquiryConfirmFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setPresenter(new InquiryPresenter());
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new InquiryConfirmAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
        // A missing accountType key yields null, which turns the login-driven refresh in
        // setListeners into a no-op.
        mAccountType = getArguments().getString("accountType");
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // findViews and initViews do nothing here. initData starts the first query before
        // setListeners wires item clicks and the login subscription.
        findViews(view);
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
        mAdapter.setOnItemClickListener(this);
        // Kept in mLoginDisposable so onDestroyView can dispose it. Events are observed on the
        // main thread because the handler may refresh the list.
        mLoginDisposable = RxBus.get().toFlowable(TradeLoginStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeLoginStatus -> {
                    // 账户类型参数可能未传入
                    if (mAccountType != null && mAccountType.equals(tradeLoginStatus.getAccountType())) {
                        doRefresh();
                    }


                });
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            mPresenter.query();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops login events from refreshing a fragment whose view is gone.
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onGetList(List<InquiryBean> dataList) {
        // A null or empty result skips setDataList and sets the empty text instead. Both paths
        // then redraw and call stopRefreshing.
        if (dataList != null && dataList.size() > 0) {
            setDataList(dataList);
        } else {
            setEmptyText("暂无数据");
        }
        notifyDataSetChanged();
        stopRefreshing();
        // The parent is only touched when it is a PubIssueMainFragment. Index 3 is the fourth tab,
        // which that fragment fills with this page, and the dot shows only when rows arrived.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null
                && parentFragment instanceof PubIssueMainFragment) {

            ((PubIssueMainFragment) parentFragment).stopRefreshIcon();
            ((PubIssueMainFragment) parentFragment).showRedPoint(3, dataList != null && dataList.size() > 0);
        }
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showInfoDialog(String info, boolean isRefresh) {

    }

    @Override
    public void setError(String errorInfo) {
        // Marks the list as failed, stops refreshing and toasts the server message. onError below
        // does the same.
        error();
        stopRefreshing();
        ToastUtils.toast(_mActivity, errorInfo);

    }

    @Override
    protected void beforeCreateView() {
        if(mPresenter != null){
            mPresenter.attachView(this);
        }
    }

    @Override
    public void setPresenter(InquiryContract.IPresenter iPresenter) {
        this.mPresenter =iPresenter;
    }

    @Override
    public void onQuery() {
        // Called from PubIssueMainFragment.refreshPosition while this page is current.
        setAutoRefresh();
    }
    @Override
    public void onError(String errorInfo) {
        error();
        stopRefreshing();
        ToastUtils.toast(_mActivity, errorInfo);
    }

    @Override
    public void onClick(View v) {

        // Opens the history screen with pageType 1, the same value PubIssueMainFragment sends for
        // its HISTORY_CONFIRM entry.
        if (v.getId() == R.id.tv_to_history) {
            Intent intent = new Intent(_mActivity, PubIssueHistoryActivity.class);
            intent.putExtra("pageType", 1);
            _mActivity.startActivity(intent);
        }

    }

    @Override
    public void onItemClick(InquiryBean bean) {

    }
}
