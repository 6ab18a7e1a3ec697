/*
 * Lists orders that can be cancelled and handles cancelling them. On attach the fragment installs
 * a RevocationNewAdapter. Each refresh asks the presenter for the list, and the presenter answers
 * with onGetRevocationList or queryError. Tapping a row's cancel button opens a RevocationDialog,
 * whose callbacks submit through the presenter and send statistics events built from one shared
 * map. Submission results come back through showInfoDialog; dismissing that dialog may refresh the
 * list and may jump to the trade page.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.module.multi.MultiKCFragment;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

import java.util.HashMap;
import java.util.List;

public class RevocationFragment extends TradeListFragment<RevocationBean> implements RevocationConstract.IView {

    private RevocationConstract.IPresenter mPresenter;
    private RevocationDialog mRevocationDialog;
    private View mView;
    /**
     * This field is static, so every instance shares it, and each newInstance call overwrites it.
     * stopRefreshIcon forwards to it only when it is a MultiKCFragment.
     */
    private static TradeBaseFragment tradeBaseFragment;
    /**
     * Set to true at the end of onActivityCreated and to false in onDestroyView. It keeps
     * onFragmentVisible from querying before the views are ready.
     */
    private boolean mAfterCreateView;

    /**
     * This sets the presenter but does not attach it. Attaching happens in beforeCreateView.
     */
    public static RevocationFragment newInstance(Bundle argument, TradeBaseFragment fragment) {
        RevocationFragment revocationFragment = new RevocationFragment();
        revocationFragment.setArguments(argument);
        tradeBaseFragment = fragment;
        RevocationPresenter presenter = new RevocationPresenter();
        revocationFragment.setPresenter(presenter);
        return revocationFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Created on attach, so the adapter already exists when setListeners runs in
        // onActivityCreated.
        RevocationNewAdapter adapter = new RevocationNewAdapter(activity);
        setListAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(activity));
        // Paired with visitPageFinish in onDestroyView.
        TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101102");
    }

    @Override
    protected void beforeCreateView() {
        // Covers an instance that was not built through newInstance, so doRefresh always has a
        // presenter.
        if (mPresenter == null) {
            setPresenter(new RevocationPresenter());
        }
        if (mPresenter != null) {
            // Attached each time the view is created and detached in onDestroyView.
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View rootView, Bundle savedInstanceState) {
        // The root view is kept so that onActivityCreated can pass it to findViews.
        mView = rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews(mView);
        // initViews calls refreshList, so the first list query is sent here.
        initViews();
        setListeners();
        mAfterCreateView = true;
        Log.d("huangzq_撤单页面初始化完成");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("huangzq_撤单页面可见");
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Before onActivityCreated has finished, becoming visible does nothing. After that, every
        // return to visibility fetches the list again.
        if (mAfterCreateView) {
            refreshList();
        }
    }

    @Override
    public void refreshPosition() {
        refreshList();
        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101105",
                "hldjnew.cfb.0.103", "i_group_name", "手动刷新");//手动刷新
    }

    /**
     * mPresenter is used without a check, so setPresenter must have run. newInstance or
     * beforeCreateView makes sure it has.
     */
    @Override
    protected void doRefresh() {
        mPresenter.queryRevocationList();
        // Parameters for the refresh statistics event sent with each query.
        HashMap<String, String> height = new HashMap<>();
        height.put("i_direct", "1");
        height.put("i_type", "0");
        TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101104",
                "hldjnew.cfb.0.102", height);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        RevocationNewAdapter adapter = (RevocationNewAdapter) getAdapter();
        if (adapter != null) {
            // Each tap opens a new dialog for the row's order and records a submit event.
            adapter.setOnRevocationClickListener((revocationBean, position) -> {
                showRevocationDialog(revocationBean);
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101106",
                        "hldjnew.cfb.0.103", "i_group_name", "撤单提交");//撤单提交
            });
        }
    }

    private void showRevocationDialog(RevocationBean data) {
        // setRevocationData has to come before show, because show binds whatever data is set at
        // that moment.
        mRevocationDialog = new RevocationDialog(_mActivity);
        mRevocationDialog.setRevocationData(data);
        // The three callbacks below share this map. Each one writes i_oper just before sending, so
        // every event carries the same order fields and only the latest operation code.
        HashMap<String, String> height = new HashMap<>();
        height.put("i_entrust_bs", "5");  //买卖标记
        height.put("i_entrust_time", data.getEntrust_time());  //委托时间
        height.put("i_stock_type", "");     //股票品种
        height.put("i_exchange_type", "0");  //交易市场

        height.put("i_stock_code", data.getStock_code());
        height.put("i_stock_name", data.getStock_name());
        height.put("i_entrust_prop", "2");
        height.put("i_entrust_price", data.getEntrust_price());
        height.put("i_entrust_amount", data.getBusiness_amount());
        height.put("i_last_pri", data.getBusiness_price());  //最新价
        mRevocationDialog.setOnConfirmClickListener(new RevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(RevocationBean data) {
                // Confirm runs a normal cancel. Continue runs submitContinueBuy, whose success
                // dialog also jumps to the trade page.
                mPresenter.submitNormalRevocation(data);
                height.put("i_oper", "2");     //操作 1卖出 2撤单 3取消
                TradeStatisticAgent.getmStatisticEvent()
                        .putAll("hldjnew.cfb.trade.101107", "hldjnew.cfb.trade.4", height);
            }

            @Override
            public void onClickContinue(RevocationBean data) {
                mPresenter.submitContinueBuy(data);
                height.put("i_oper", "4");     //操作 1卖出 2撤单 3取消 4委托
                TradeStatisticAgent.getmStatisticEvent()
                        .putAll("hldjnew.cfb.trade.101107", "hldjnew.cfb.trade.4", height);
            }

            @Override
            public void onCancel(RevocationBean data) {
                // Cancelling the dialog sends only the statistics event, with no request to the
                // presenter.
                height.put("i_oper", "3");     //操作 1卖出 2撤单 3取消
                TradeStatisticAgent.getmStatisticEvent()
                        .putAll("hldjnew.cfb.trade.101107", "hldjnew.cfb.trade.4", height);
            }
        });
        mRevocationDialog.show();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
        refreshList();
    }

    @Override
    public void setPresenter(RevocationConstract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, presenter callbacks that arrive late see no attached view and skip their
        // updates.
        mPresenter.detachView();
        // A dialog that is still open is closed so that it does not remain on screen after the
        // view is gone.
        if (mRevocationDialog != null && mRevocationDialog.isShowing()) {
            mRevocationDialog.dismiss();
        }
        mAfterCreateView = false;
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }

    @Override
    public void onGetRevocationList(List<RevocationBean> data) {
        // The list is replaced, and then both the pull-to-refresh indicator and the refresh icon
        // are stopped.
        setDataList(data);
        notifyDataSetChanged();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void refreshList() {
        doRefresh();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryError() {
        // The indicators are stopped on failure as well, so neither keeps spinning.
        error();
        stopRefreshing();
        stopRefreshIcon();
    }

    @Override
    public void stopRefreshIcon() {

        super.stopRefreshIcon();
        // The host's refresh icon is stopped too, when the host is a MultiKCFragment.
        if (tradeBaseFragment instanceof MultiKCFragment) {
            tradeBaseFragment.stopRefreshIcon();
        }
    }

    @Override
    public void showInfoDialog(String message, RevocationBean bean, boolean isSuccess, boolean needJump) {
        // On dismiss, isSuccess refreshes the list, and a bean with needJump opens the trade page.
        // For example, submitContinueBuy passes (true, true), so it refreshes and then jumps.
        // submitNormalRevocation on success passes (true, false), so it only refreshes. Errors
        // pass false for both, so nothing follows.
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(message);
        mDialog.setOnDismissListener(dialog -> {
            if (isSuccess) {
                refreshList();
            }

            if (bean != null && needJump) {
                mPresenter.positionJump(bean);
            }
        });
        mDialog.show();
    }


}
