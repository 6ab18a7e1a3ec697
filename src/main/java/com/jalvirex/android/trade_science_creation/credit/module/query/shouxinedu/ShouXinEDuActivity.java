/*
 * Sets up a query screen with no date selector. The fragment is reused or created and given
 * ShouXinEDuAdapter and ShouXinEDuPresenter. It is then titled and created before putFragment
 * hands it to the activity.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.shouxinedu;

import android.os.Bundle;

import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

/**
 * 授信额度查询
 */
public class ShouXinEDuActivity extends TradeBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData(){
        super.initData();
        // As in the other screens here, a fragment found by findFragment is kept and only a null
        // result leads to newInstance.
        TradeQueryFragment<KeyValueBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment<KeyValueBean, TradeQueryContract.IPresenter>) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new ShouXinEDuAdapter(this));
        fragment.setPresenter(new ShouXinEDuPresenter());
        // No date selector is added, which fits ShouXinEDuPresenter, whose query never reads dates
        // from the view.
        fragment.setTitle("授信额度查询")
                .create();
        putFragment(fragment);
    }
}
