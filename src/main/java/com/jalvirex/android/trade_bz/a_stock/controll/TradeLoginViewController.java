/*
 * Routes clicks on the trade login page to whichever login fragment the activity holds at the
 * moment of each click.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeLoginActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeLoginFragment;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 交易登录页的点击：登录、刷新验证码、展开/收起登录方式菜单、选择登录方式。
 * "记住账号"开关(7974914)的状态在登录时由页面直接读取，这里不挂监听。
 */
public class TradeLoginViewController extends AbsBaseController implements View.OnClickListener {

    private final TradeLoginActivity mActivity;

    public TradeLoginViewController(TradeLoginActivity activity, String loginType) {
        mActivity = activity;
    }

    @Override
    public void register(int eventType, View view) {
        // Only event type 7974913 is wired; views registered under other types get no listener.
        if (eventType == 7974913) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Looked up on every click instead of stored, so a fragment swapped in later is the one
        // called. With no fragment the click is dropped.
        TradeLoginFragment fragment = mActivity.getLoginFragment();
        if (fragment == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_login) {
            fragment.onClickLogin();
        } else if (id == R.id.iv_show_security_code) {
            fragment.onClickShowVerifyCode();
        } else if (id == R.id.tv_selectedLoginWay) {
            fragment.onClickSelectLoginWay();
        } else if (id == R.id.ll_whole_login_fragment) {
            fragment.onClickSomePlaceExpectLoginWayText();
        } else if (id == R.id.tv_login_way_fund_account || id == R.id.tv_login_way_client
                || id == R.id.tv_login_way_huA_share_holder || id == R.id.tv_login_way_shenA_share_holder) {
            // Choosing any of the four login-way entries first applies that choice by id. It then
            // makes the same call as a tap elsewhere on the page, so after a choice the fragment
            // also gets that call.
            fragment.onClickLoginWayMenu(id);
            fragment.onClickSomePlaceExpectLoginWayText();
        }
    }
}
