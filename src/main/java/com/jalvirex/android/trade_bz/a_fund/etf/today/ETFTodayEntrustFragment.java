/*
 * Shows today's ETF entrust list as the view half of IETFTodayEntrustContract. create() injects
 * the presenter, then onCreateView attaches this view, binds widgets, installs the adapter, fires
 * the first query and registers pull-to-refresh. The presenter answers through setQueryList, which
 * either fills the adapter and shows the list or shows the error panel, then resets the refresh
 * header. mActivity is captured in onAttach and feeds the adapter, toasts and dialogs;
 * onDestroyView detaches the presenter and closes any loading dialog.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.today;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

public class ETFTodayEntrustFragment extends AbsBaseFragment implements IETFTodayEntrustContract.IView, PullToRefreshBase.OnRefreshListener<ListView> {

    private LinearLayout llLoading;
    private LinearLayout llLoadingError;
    private PullToRefreshListView lvRefreshList;

    private LoadingDialog mLoadingDialog;
    private IETFTodayEntrustContract.IPresenter mPresenter;
    private ETFTodayEntrustAdapter mAdapter;
    private Activity mActivity;

    /**
     * Rejects a null presenter with IllegalArgumentException, so every fragment built here has one
     * before onCreateView uses it.
     */
    public static ETFTodayEntrustFragment create(IETFTodayEntrustContract.IPresenter presenter) {
        ETFTodayEntrustFragment fragment = new ETFTodayEntrustFragment();
        if (presenter == null) {
            throw new IllegalArgumentException("ETF当日委托Fragment的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_fund_select_list, null);
        // Attaching must come before initData, because queryList only shows the loading dialog and
        // delivers results while a view is attached.
        mPresenter.attachView(this);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        llLoadingError = (LinearLayout) view.findViewById(R.id.ll_loading_error);
        lvRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
    }

    @Override
    protected void initData() {
        // mActivity is already set here, because onAttach runs before onCreateView.
        mAdapter = new ETFTodayEntrustAdapter(mActivity);
        final ListView listView = lvRefreshList.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setDivider(null);

        if (mPresenter != null) {
            mPresenter.queryList();
        }
    }

    @Override
    protected void setListeners() {
        lvRefreshList.setOnRefreshListener(this);
    }

    @Override
    public void setPresenter(IETFTodayEntrustContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server text may use "<br/>" as a line break; it is turned into newlines, and null or
            // empty info shows nothing.
            final String showInfo = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            final String showInfo = info.replaceAll("<br/>", "\n");
            // Same text handling as showToast, but shown in a ChooseDialog instead of a toast.
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is created lazily and reused, and the isShowing check keeps repeated calls
        // from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter's isViewAttached checks drop any response that arrives
        // once this view is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setQueryList(List<ETFEntrustQueryBean> list) {
        // A null list, as sent after a failed request, and an empty list both lead to the error
        // panel; only a non-empty list replaces the adapter contents.
        if (list != null && list.size() > 0) {
            mAdapter.setLists(list).notifyDataSetChanged();
            showLoadingSuccess();
        } else {
            showLoadingError();
        }
        // Runs in both branches, so the pull header always stops spinning.
        refreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (mPresenter != null) {
            mPresenter.queryList();
        }
    }

    /**
     * Only pull-down refreshes; pulling up does nothing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    private void refreshComplete() {
        // Both headers are reset because this is called regardless of which gesture started the
        // refresh, and the label shows the finish time as HH:mm:ss.
        lvRefreshList.onPullDownRefreshComplete();
        lvRefreshList.onPullUpRefreshComplete();
        lvRefreshList.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    private void showLoadingError() {
        // The list is hidden while the error layout is visible.
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        lvRefreshList.setVisibility(View.GONE);
    }

    private void showLoadingSuccess() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        lvRefreshList.setVisibility(View.VISIBLE);
    }
}
