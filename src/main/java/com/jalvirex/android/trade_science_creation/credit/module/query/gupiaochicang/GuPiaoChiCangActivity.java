/*
 * Builds the stock holdings query screen. It sets up a generic query fragment with the holdings
 * adapter and presenter, a title bar, a status bar and a column header inflated from a layout,
 * then hands the fragment to the activity. Setup runs from onCreate through initData, after the
 * superclass call.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.gupiaochicang;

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
 * 股票持仓-查询
 */
public class GuPiaoChiCangActivity extends TradeBaseActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @SuppressWarnings({"unchecked", "InstantiatingInappropriateValueClass"})
    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<ZhengQuanChiCangBean, TradeQueryContract.IPresenter> fragment =
                (TradeQueryFragment<ZhengQuanChiCangBean, TradeQueryContract.IPresenter>) findFragment();

        // A fragment returned by findFragment is reused and set up again; a new one is created
        // only when none is returned.
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        GuPiaoChiCangAdapter innerAdapter = new GuPiaoChiCangAdapter(this);

        // Inflating with a null parent gives the view no layout params, so width MATCH_PARENT and
        // height WRAP_CONTENT are set explicitly below.
        View headView = LayoutInflater.from(this).inflate(R.layout.kc_item_header_gu_piao_chi_cang, null, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);

        fragment.setAdapter(innerAdapter);
        fragment.setPresenter(new GuPiaoChiCangPresenter());
        fragment.setTitle("股票持仓")
                .setTitleBarEnable(true)
                .setStatusBarEnable(true)
                .addHeader(headView)
                .create();

        putFragment(fragment);
    }
}
