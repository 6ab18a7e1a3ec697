/*
 * Shows the settled-contract list screen through the shared query fragment, wiring in this
 * module's adapter and presenter. The fragment is reused from findFragment when present and
 * created otherwise, then configured and passed to putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.yicliaojieheyue;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;

/**
 * 已了结合约
 */
public class YiLiaoJieHeYueActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter>) findFragment();
        if (fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new YiLiaoJieHeYueAdapter(this));
        fragment.setPresenter(new YiLiaoJieHeYuePresenter());
        fragment.setStatusBarEnable(true)
                .setTitleBarEnable(true)
                .setTitle("已了结合约")
                .addDateSelector()
                .create();
        putFragment(fragment);
    }
}
