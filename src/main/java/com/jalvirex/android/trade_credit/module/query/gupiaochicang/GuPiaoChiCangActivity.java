/*
 * Builds the stock holdings screen from the shared query fragment. It reuses the fragment that
 * findFragment returns, or makes a new one, and attaches the holdings adapter and presenter. It
 * adds an inflated column header, turns on the title bar and status bar, calls create(), and hands
 * the fragment to putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.gupiaochicang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

/**
 * 股票持仓查询
 */
public class GuPiaoChiCangActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called directly from onCreate, after super.onCreate.
        initData();
    }
    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<ZhengQuanChiCangBean, TradeQueryContract.IPresenter> fragment
                = (TradeQueryFragment) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        GuPiaoChiCangAdapter innerAdapter = new GuPiaoChiCangAdapter(this);
        // 头部
        View headView = LayoutInflater.from(this).inflate(R.layout.tc_item_header_gu_piao_chi_cang, null, false);
        // Full width, and tall only as its content needs.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        fragment.setAdapter(innerAdapter);
        fragment.setPresenter(new GuPiaoChiCangPresenter());
        // create() comes last, after the title, bars and header are set.
        fragment.setTitle("股票持仓")
                .setTitleBarEnable(true)
                .setStatusBarEnable(true)
                .addHeader(headView)
                .create();
        putFragment(fragment);
    }
}
