/*
 * Hosts the order-cancellation list: it picks a row adapter by the configured counter type, asks
 * the presenter for orders, shows them, and opens a KCRevocationDialog when a row's revocation
 * button is tapped. Setup runs in order: newInstance sets the presenter, onAttach sets the adapter
 * and layout manager, beforeCreateView attaches this view to the presenter, and onActivityCreated
 * wires the toolbar, loads the list and sets the adapter listener. Every refresh goes through
 * refreshList, doRefresh and presenter.queryKCRevocationList, and rows reach the list only through
 * onGetRevocationList. Choices made in the dialog go to the presenter and are recorded with
 * TradeStatisticAgent.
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
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.HashMap;
import java.util.List;

public class KCRevocationFragment extends TradeListFragment<RevocationBean> implements RevocationConstract.IView {
    
    /**
     * Set by newInstance, or by the host through setPresenter; it must be set before
     * beforeCreateView, which calls attachView on it.
     */
    private RevocationConstract.IPresenter mPresenter;
    private TitleFragmentWrapper mToolBarWrapper;
    
    /**
     * Holds the most recent dialog, so that onDestroyView can dismiss it if it is still showing.
     */
    private KCRevocationDialog mKcRevocationDialog;
    
    /**
     * True from the end of onActivityCreated until onDestroyView; it stops onFragmentVisible from
     * refreshing before the toolbar and listeners are set up.
     */
    private boolean mAfterCreateView;
    private View mView;
    private View mListView;
    
    public static KCRevocationFragment newInstance(Bundle argument) {
        KCRevocationFragment fragment = new KCRevocationFragment();
        fragment.setArguments(argument);
        RevocationPresenter presenter = new RevocationPresenter();
        fragment.setPresenter(presenter);
        return fragment;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Counter type 0 gets HengShengRevocationAdapter and any other value gets
        // RevocationAdapter; setListeners reads the same config and casts to match, so both checks
        // must agree.
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if(counterType == 0) {
            HengShengRevocationAdapter adapter = new HengShengRevocationAdapter(activity);
            setListAdapter(adapter);
        } else {
            RevocationAdapter adapter = new RevocationAdapter(activity);
            setListAdapter(adapter);
        }
        
        setLayoutManager(new LinearLayoutManager(activity));
    }
    
    @Override
    protected void beforeCreateView() {
        mPresenter.attachView(this);
    }
    
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // Kept so that onActivityCreated can pass it to findViews.
        mListView = view;
        
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews makes the first refresh and setListeners relies on the adapter set in
        // onAttach; the flag is set last, so refreshes on visibility start only after all of this
        // has run.
        initData();
        findViews(mListView);
        initViews();
        setListeners();
        mAfterCreateView = true;
        Log.d("dev_撤单页面初始化完成");
        TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101214");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Log.d("dev_撤单页面可见");
    }
    
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Before setup finishes, the first load comes from initViews instead.
        if(mAfterCreateView) {
            refreshList();
        }
    }
    
    @Override
    protected void doRefresh() {
        mPresenter.queryKCRevocationList();
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void setListeners() {
        int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
        if(counterType == 0) {
            // This cast holds only while the counter type still matches the one read in onAttach;
            // a null adapter skips wiring, and then taps do nothing.
            HengShengRevocationAdapter adapter = (HengShengRevocationAdapter) getAdapter();
            if(adapter != null) {
                adapter.setOnRevocationClickListener(new HengShengRevocationAdapter.OnRevocationClickListener() {
                    @Override
                    public void onClick(RevocationBean revocationBean, int position) {
                        showRevocationDialog(revocationBean);
                        //私有统计   撤单委托
                        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101217",
                                "hldjnew.cfb.0.103", "i_group_name", "撤单提交");
                    }
                });
            }
        } else {
            RevocationAdapter adapter = (RevocationAdapter) getAdapter();
            if(adapter != null) {
                adapter.setOnRevocationClickListener(new RevocationAdapter.OnRevocationClickListener() {
                    @Override
                    public void onClick(RevocationBean revocationBean, int position) {
                        showRevocationDialog(revocationBean);
                        //私有统计   撤单委托
                        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101217",
                                "hldjnew.cfb.0.103", "i_group_name", "撤单提交");
                    }
                });
            }
        }
    }

    /**
     * A new dialog is built on each tap. The statistics map is filled once from the tapped order
     * and shared by all three callbacks, and each callback sets i_oper before sending it.
     * i_entrust_amount takes the business amount and i_last_pri takes the business price.
     */
    private void showRevocationDialog(RevocationBean revocationBean) {
        mKcRevocationDialog = new KCRevocationDialog(_mActivity);
        mKcRevocationDialog.setRevocationData(revocationBean);
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("i_entrust_bs","5");
        hashMap.put("i_entrust_time",revocationBean.getEntrust_time());
        hashMap.put("i_stock_type","");
        hashMap.put("i_exchange_type", "0");
        hashMap.put("i_stock_code",revocationBean.getStock_code());
        hashMap.put("i_stock_name",revocationBean.getStock_name());
        hashMap.put("i_entrust_prop","2");
        hashMap.put("i_entrust_price",revocationBean.getEntrust_price());
        hashMap.put("i_entrust_amount",revocationBean.getBusiness_amount());
        hashMap.put("i_last_pri",revocationBean.getBusiness_price());
        // Confirm and continue hand the dialog's bean to the presenter before recording the event;
        // cancel only records it.
        mKcRevocationDialog.setOnConfirmClickListener(new KCRevocationDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(RevocationBean data) {
                mPresenter.submitRevocation(data);
                //资讯系统埋点--点了撤单之后
                hashMap.put("i_oper","2");
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101218","hldjnew.cfb.trade.4",hashMap);
            }
            @Override
            public void onClickContinue(RevocationBean data) {
                mPresenter.submitContinueBuy(data);
                //资讯系统埋点--重新补单按钮
                hashMap.put("i_oper","4");
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101218","hldjnew.cfb.trade.4",hashMap);
            }
            @Override
            public void onCancel() {
                //资讯系统埋点--取消撤单
                hashMap.put("i_oper","3");
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101218","hldjnew.cfb.trade.4",hashMap);
            }
        });
        mKcRevocationDialog.show();
    }
    
    @Override
    protected void findViews(View view) {
    
    }
    
    @Override
    protected void initViews() {
        // Only TitleFragmentWrapper instances get the refresh icon; if there are several, the last
        // one found becomes mToolBarWrapper.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarWrapper.setIvRefresh(R.drawable.tb_refresh_icon);
                mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
            }
        }
        // This is the first load of the list; later loads come from visibility changes, manual
        // refresh and dismissed info dialogs.
        refreshList();
        
    }
    
    @Override
    public void refreshPosition() {
        // Unlike refreshList, this also records a manual-refresh statistic.
        refreshList();
        //资讯系统埋点--手动刷新
        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101216",
                "hldjnew.cfb.0.103", "i_group_name", "手动刷新");
    }
    
    @Override
    public void setPresenter(RevocationConstract.IPresenter presenter) {
        mPresenter = presenter;
    }
    
    @Override
    public void onDestroyView() {
        // Detaching the presenter and dismissing an open dialog tie both to the life of this view.
        // Clearing the flag makes any later onFragmentVisible skip refreshing until
        // onActivityCreated runs again.
        super.onDestroyView();
        mPresenter.detachView();
        if(mKcRevocationDialog != null && mKcRevocationDialog.isShowing()) {
            mKcRevocationDialog.dismiss();
        }
        mAfterCreateView = false;
        //资讯系统埋点--返回
        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101215",
                "hldjnew.cfb.0.103", "i_group_name", "返回");
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }
    
    @Override
    public void onGetRevocationList(List<RevocationBean> dataList) {
        // Replaces the whole list, then ends both the pull-to-refresh state and the toolbar
        // loading icon.
        setDataList(dataList);
        notifyDataSetChanged();
        stopRefreshing();
        mToolBarWrapper.stopLoading();
    }
    
    @Override
    public void refreshList() {
        doRefresh();
    }
    
    @Override
    public void showToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void queryError() {
        // Shows the base list's error state and stops pull-to-refresh; the toolbar icon is stopped
        // separately through stopRefreshIcon.
        error();
        stopRefreshing();
    }

    @Override
    public void showInfoDialog(String info, RevocationBean revocationBean, boolean refreshState, boolean needJump) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setContentText(info);
        // When refreshState is true, the list reloads once the message dialog is dismissed;
        // otherwise dismissing it does nothing more.
        if(refreshState) {
            mDialog.setOnDismissListener(dialog -> {
                refreshList();
            });
        }
        mDialog.show();
    }
    
    @Override
    public void stopRefreshIcon() {
        // The toolbar wrapper is assigned only in initViews, so it can still be null when this is
        // called.
        if (mToolBarWrapper != null) {
            mToolBarWrapper.stopLoading();
        }
    }
}
