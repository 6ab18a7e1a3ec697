/*
 * Credit query menu that turns taps on its items into navigation. setListeners registers one
 * RSelectViewController for every view id in ITEM_IDS. The public click methods either start an
 * activity of this module, passing a tab position where needed, or hand off to the credit module's
 * query page through TKTrade. Every handler that uses openCreditQuery opens the same page with
 * index=3, so that page receives nothing telling which item was tapped.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.activity.RQueryDetailActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RRealTimeContractActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSelectHistoryActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSelectPropertyActivity;
import com.jalvirex.android.trade_bz.a_rr.activity.RSelectTodayActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_gate.TKTrade;

/**
 * 信用查询菜单。资产、持仓、当日/历史委托与成交、实时合约在本模块显示；
 * 合约、标的证券、担保证券、额度、交割单、资金流水等在融资融券模块的查询页显示
 */
public class RSelectFragment extends AbsBaseFragment {

    /**
     * Ids of the tappable menu items; an id left out of this array gets no listener in
     * setListeners.
     */
    private static final int[] ITEM_IDS = {R.id.tv_nstock, R.id.tv_new_tock, R.id.t_new_stck, R.id.tv_newstock,
            R.id.tv_ne_ock, R.id.tv_ne_stock, R.id.tv_time_contract, R.id.t_new_stock, R.id.tv_new_sock,
            R.id.tv_nw_stock, R.id.tv_new_stck, R.id.tv_nestock, R.id.tvew_stock, R.id.tv_newtock,
            R.id.tv_edu_change, R.id.tv_contract};

    /**
     * Kept so setListeners can look up the item views; it is set in onCreateView before
     * setListeners runs.
     */
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_r_select, container, false);
        // findViews does nothing here; the only setup is the listener loop.
        findViews(mRootView);
        setListeners();
        return mRootView;
    }

    @Override
    protected void findViews(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
        RSelectViewController controller = new RSelectViewController(this);
        for (int id : ITEM_IDS) {
            // Every item shares the one controller instance and the same event code.
            registerListener(7974913, mRootView.findViewById(id), controller);
        }
    }

    /**
     * Starts the given activity with the position under "ViewPagerFragmentPos"; the callers here
     * pass 0 for entrusts and 1 for trades.
     */
    private void open(Class<?> activity, int pos) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtra("ViewPagerFragmentPos", pos);
        startActivity(intent);
    }

    /**
     * 在融资融券模块的查询页打开
     */
    private void openCreditQuery() {
        // Path plus index=3 as the Uri, with no extra bundle; this is the same for every caller.
        TKTrade.startPage("B", Uri.parse("/trade_credit/main?index=3"), null);
    }

    public void clickPropert() {
        Intent intent = new Intent(getActivity(), RSelectPropertyActivity.class);
        // The property activity always opens with checkId 0 from this menu.
        intent.putExtra("checkId", 0);
        startActivity(intent);
    }

    public void clickHoldStock() {
        // No extras are passed, so the activity starts in its default state.
        startActivity(RQueryDetailActivity.class);
    }

    /**
     * Today's entrusts and trades open the same activity; only the position extra differs, and the
     * same holds for history below.
     */
    public void clickTodayEntrust() {
        open(RSelectTodayActivity.class, 0);
    }

    public void clickTodayTrade() {
        open(RSelectTodayActivity.class, 1);
    }

    public void clickHistoryEntrust() {
        open(RSelectHistoryActivity.class, 0);
    }

    public void clickHistoryTrade() {
        open(RSelectHistoryActivity.class, 1);
    }

    public void clickTimeContract() {
        startActivity(RRealTimeContractActivity.class);
    }

    /**
     * This handler and those below all delegate to openCreditQuery, so these items land on the
     * same page.
     */
    public void clickOutstanding() {
        openCreditQuery();
    }

    public void clickInstanding() {
        openCreditQuery();
    }

    public void clickMoneyWater() {
        openCreditQuery();
    }

    public void clickObjectStock() {
        openCreditQuery();
    }

    public void clickCollater() {
        openCreditQuery();
    }

    public void clickLimitSelect() {
        openCreditQuery();
    }

    public void clickDeliveryOrder() {
        openCreditQuery();
    }

    public void clickEDuChange() {
        openCreditQuery();
    }

    public void clickContract() {
        openCreditQuery();
    }
}
