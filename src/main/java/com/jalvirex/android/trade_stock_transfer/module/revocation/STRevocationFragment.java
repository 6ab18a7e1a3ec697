/*
 * Lists orders that can be cancelled and lets the user cancel one. newInstance pairs the fragment
 * with an STRevocationPresenter, beforeCreateView attaches it, and setup runs in
 * onActivityCreated, which queries once and wires each row's button to a confirmation dialog.
 * Confirming calls submitRevocation, whose result dialog reloads the list on success. The list is
 * re-queried whenever the fragment becomes visible after setup, and refresh indicators are stopped
 * on the list and on a StockTransferMainFragment parent when there is one.
 */
package com.jalvirex.android.trade_stock_transfer.module.revocation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;
import com.jalvirex.android.trade_stock_transfer.dialog.STRevocationDialog;
import com.jalvirex.android.trade_stock_transfer.module.multi.StockTransferMainFragment;

import java.util.List;

public class STRevocationFragment extends TradeListFragment<STRevocationBean> implements
        STRevocationContract.IView {

    private STRevocationContract.IPresenter mPresenter;
    private View mView1;
    /**
     * True only between onActivityCreated and onDestroyView; keeps onFragmentVisible from querying
     * before the views and listeners exist.
     */
    private boolean mAfterCreateView;

    /**
     * Use this factory: it supplies the presenter that beforeCreateView, doRefresh and
     * onDestroyView use without null checks.
     */
    public static STRevocationFragment newInstance(Bundle argument) {
        STRevocationFragment mFragment = new STRevocationFragment();
        mFragment.setArguments(argument);
        STRevocationPresenter mPresenter = new STRevocationPresenter();
        mFragment.setPresenter(mPresenter);
        return mFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        STRevocationAdapter adapter = new STRevocationAdapter(activity);
        setListAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void beforeCreateView() {
        mPresenter.attachView(this);
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Only stored here; setup waits for onActivityCreated, which passes this view to
        // findViews.
        mView1 = view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData is empty, initViews starts the first query, setListeners hooks the cancel
        // button, and only then does the flag allow refreshes on visibility.
        initData();
        findViews(mView1);
        initViews();
        setListeners();
        mAfterCreateView = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the fragment becomes visible after setup, the list is queried again.
        if (mAfterCreateView) {
            refreshList();
        }
    }

    @Override
    public void refreshPosition() {
        refreshList();
    }

    @Override
    protected void doRefresh() {
        mPresenter.queryRevocationList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // The adapter set in onAttach; the null check covers a fragment that was never attached.
        STRevocationAdapter revocationAdapter = (STRevocationAdapter) getAdapter();
        if (revocationAdapter != null) {
            revocationAdapter.setOnRevocationClickListener((revocationBean, position) -> {
                showRevocationDialog(revocationBean);
            });
        }
    }

    private void showRevocationDialog(STRevocationBean revocationBean) {
        final STRevocationDialog revocationDialog = new STRevocationDialog(_mActivity);
        revocationDialog.setData(revocationBean);
        // The lambda ignores the dialog's data argument and submits the bean captured from the
        // tap.
        revocationDialog.setOnConfirmClickListener(data -> mPresenter.submitRevocation(revocationBean));
        revocationDialog.show();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        refreshList();
    }

    @Override
    public void setPresenter(STRevocationContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching makes the presenter drop late replies; clearing the flag stops visibility
        // refreshes until the view is rebuilt.
        mPresenter.detachView();
        mAfterCreateView = false;
    }

    @Override
    public void onGetRevocationList(List<STRevocationBean> dataList) {
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void refreshList() {
        doRefresh();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryError() {
        error();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void stopRefreshIcon() {
        Fragment parentFragment = getParentFragment();
        // Only a StockTransferMainFragment parent has its refresh icon stopped; with any other
        // parent or none this does nothing.
        if (parentFragment != null && parentFragment instanceof StockTransferMainFragment) {
            ((StockTransferMainFragment) parentFragment).stopRefreshIcon();
        }
    }

    @Override
    public void showInfoDialog(String info, boolean refreshState) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(info);
        // Only a successful submit passes true, so the list reloads when the result dialog closes;
        // on failure the list stays as it is.
        if (refreshState) {
            mDialog.setOnDismissListener(dialog -> refreshList());
        }
        mDialog.show();
    }
}
