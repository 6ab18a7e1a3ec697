/*
 * Sets up a dated query screen for HeYueXinXiBean records. The fragment is reused or created and
 * given YiLiaoJieHeYueAdapter and YiLiaoJieHeYuePresenter. It is configured with status bar, title
 * bar, title and date selector before create and putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.yicliaojieheyue;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;

/**
 * 已了结合约
 */
public class YiLiaoJieHeYueActivity extends TradeBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData(){
        super.initData();
        TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<HeYueXinXiBean, TradeQueryContract.IPresenter>) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new YiLiaoJieHeYueAdapter(this));
        fragment.setPresenter(new YiLiaoJieHeYuePresenter());
        // Unlike the other query screens here, this one explicitly enables the status bar and
        // title bar flags before create.
        fragment.setStatusBarEnable(true)
                .setTitleBarEnable(true)
                .setTitle("已了结合约")
                .addDateSelector()
                .create();
        putFragment(fragment);
    }


}
