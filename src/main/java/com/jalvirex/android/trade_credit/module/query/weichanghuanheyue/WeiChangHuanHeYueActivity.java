/*
 * Shows the unrepaid-contract list screen by hosting the shared query fragment and plugging in
 * this module's presenter for data and adapter for rows. initData reuses the fragment returned by
 * findFragment or builds a new one, sets its title and bars, calls create, then hands it to
 * putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.weichanghuanheyue;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

/**
 * 未偿还合约
 */
public class WeiChangHuanHeYueActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The unchecked cast assumes findFragment yields the same query fragment type that
        // putFragment registered.
        TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter>) findFragment();
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setPresenter(new WeiChangHuanHeYuePresenter());
        fragment.setAdapter(new WeiChangHuanHeYueAdapter(this));
        fragment.setStatusBarEnable(true)
                .setTitle("未偿还合约")
                .setTitleBarEnable(true)
                .create();
        putFragment(fragment);
    }
}
