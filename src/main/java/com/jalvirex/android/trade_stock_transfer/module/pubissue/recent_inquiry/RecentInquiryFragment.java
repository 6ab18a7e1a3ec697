/*
 * Shows the recent-inquiry list page and runs the two-step inquiry flow. Tapping a row's button
 * opens the entry dialog, its confirm opens the confirmation dialog, and that dialog's confirm
 * calls the presenter's submit. The list is queried on first setup, whenever the page becomes
 * visible, on each login status event from RxBus, and after a result message is tapped. The
 * presenter is created in newInstance, attached in beforeCreateView, and detached in onDestroyView
 * along with the login subscription.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.main.PubIssueMainFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 股转发行首页第一页：近期询价。点击"询价"先填写价格与数量（RecentInquiryDialog），再确认（InquiryConfirmDialog）后提交。
 */
public class RecentInquiryFragment extends TradeListFragment<InquiryBean> implements
        RecentInquiryContract.IView, RecentInquiryAdapter.OnInquiryClickListener {

    /**
     * 询价弹框的类型，申购为 1
     */
    private static final int TYPE_INQUIRY = 0;

    /**
     * Created in onAttach, so it exists before onCreateListView sets its listener.
     */
    private RecentInquiryAdapter mAdapter;

    private RecentInquiryContract.IPresenter mPresenter;

    /**
     * Login status subscription; disposed in onDestroyView so events stop triggering refreshes.
     */
    private Disposable mLoginDisposable;

    public static RecentInquiryFragment newInstance() {
        RecentInquiryFragment fragment = new RecentInquiryFragment();
        fragment.setArguments(new Bundle());
        // The presenter is set at creation time; every later use checks it for null.
        fragment.setPresenter(new RecentInquiryPresenter());
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new RecentInquiryAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // initData triggers the first query, then setListeners wires the row button and the login
        // subscription.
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
        setEmptyText("暂无可询价的挂牌公司股票");
    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnInquiryClickListener(this);
        mLoginDisposable = RxBus.get().toFlowable(TradeLoginStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeLoginStatus -> doRefresh());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this runs before beforeCreateView attaches the view, the presenter drops the reply,
        // because its callbacks check isViewAttached.
        if (isVisibleToUser) {
            doRefresh();
        }
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            mPresenter.query();
        }
    }

    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the login subscription is disposed and the presenter detached, so
        // no later event or reply reaches this view.
        super.onDestroyView();
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setPresenter(RecentInquiryContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 首页刷新按钮
     */
    public void onQuery() {
        // Starts the base list's auto-refresh; the parent's refresh icon is stopped later in
        // onGetList, but not when setError runs.
        setAutoRefresh();
    }

    @Override
    public void onGetList(List<InquiryBean> dataList) {
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
        // Only a PubIssueMainFragment parent is told to stop its refresh icon.
        Fragment fragment = getParentFragment();
        if (fragment instanceof PubIssueMainFragment) {
            ((PubIssueMainFragment) fragment).stopRefreshIcon();
        }
    }

    @Override
    public void setError(String errorInfo) {
        error();
        stopRefreshing();
    }

    @Override
    public void showInfoDialog(String info, boolean doQuery) {
        // With doQuery true, tapping the message re-runs the list query, so the list reflects a
        // submitted inquiry.
        new TradeMessageDialog(_mActivity).setContentText(info).setOnClickContentListener(dialog -> {
            if (doQuery) {
                doRefresh();
            }
        }).show();
    }

    @Override
    public void onInquiryClick(InquiryBean data) {
        // Both dialogs use TYPE_INQUIRY, and the same bean object flows through: the entry dialog
        // writes price and amount into it, the confirm dialog displays it, and submit sends it.
        RecentInquiryDialog dialog = new RecentInquiryDialog(_mActivity, TYPE_INQUIRY);
        dialog.setInquiryData(data);
        dialog.setOnConfirmClickListener(filled -> {
            InquiryConfirmDialog confirmDialog = new InquiryConfirmDialog(_mActivity, TYPE_INQUIRY);
            confirmDialog.setInquiryData(filled);
            confirmDialog.setOnConfirmClickListener(confirmed -> {
                if (mPresenter != null) {
                    mPresenter.submit(confirmed);
                }
            });
            confirmDialog.show();
        });
        dialog.show();
    }
}
