/*
 * Routes taps on the query menu entries to the matching RSelectFragment method. register attaches
 * this object as click listener only for the event id 7974913 and ignores every other id. onClick
 * then chooses the target by the clicked view's resource id, so many views can share that single
 * registration.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

class RSelectViewController extends AbsBaseController implements View.OnClickListener {

    private RSelectFragment mSelectFragment;

    public RSelectViewController(RSelectFragment mFragment) {
        mSelectFragment = mFragment;
    }

    @Override
    public void register(int viewId, View view) {
        switch (viewId) {

            // 点击事件
            case 7974913:
                // The same listener instance is set on every registered view, so all of them share
                // the dispatch in onClick.
                view.setOnClickListener(this);
                break;

            default:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A registered view whose id matches none of the branches does nothing when tapped.
        int resId = v.getId();
        if (resId == R.id.tv_nstock) {
            //财产
            mSelectFragment.clickPropert();

        } else if (resId == R.id.tv_new_tock) {
            //持仓
            mSelectFragment.clickHoldStock();

        } else if (resId == R.id.t_new_stck) {
            //当日委托
            mSelectFragment.clickTodayEntrust();

        } else if (resId == R.id.tv_newstock) {
            //当日成交
            mSelectFragment.clickTodayTrade();

        } else if (resId == R.id.tv_ne_ock) {
            mSelectFragment.clickOutstanding();

        } else if (resId == R.id.tv_ne_stock) {
            mSelectFragment.clickInstanding();

        } else if (resId == R.id.tv_time_contract) {
            //实时合同
            mSelectFragment.clickTimeContract();

        } else if (resId == R.id.t_new_stock) {
            //历史委托
            mSelectFragment.clickHistoryEntrust();

        } else if (resId == R.id.tv_new_sock) {
            //历史成交
            mSelectFragment.clickHistoryTrade();

        } else if (resId == R.id.tv_nw_stock) {
            //资金流水
            mSelectFragment.clickMoneyWater();

        } else if (resId == R.id.tv_new_stck) {
            //对象股票
            mSelectFragment.clickObjectStock();

        } else if (resId == R.id.tv_nestock) {
            //担保品
            mSelectFragment.clickCollater();

        } else if (resId == R.id.tvew_stock) {
            //限售查询
            mSelectFragment.clickLimitSelect();

        } else if (resId == R.id.tv_newtock) {
            //交割单
            mSelectFragment.clickDeliveryOrder();

        } else if (resId == R.id.tv_edu_change) {
            //额度变化
            mSelectFragment.clickEDuChange();

        } else if (resId == R.id.tv_contract) {
            //合同
            mSelectFragment.clickContract();

        }
    }
}
