/*
 * Opens the delivery statement query screen. It reuses or creates the shared query fragment, gives
 * it this module's adapter and presenter, sets the title and a date selector, then places it.
 */
package com.jalvirex.android.trade_credit.module.query.jiaogedan;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.JiaoGeDanBean;

public class JiaoGeDanActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }


    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<JiaoGeDanBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }

        // Adapter and presenter are attached first; create and putFragment run only after both are
        // set.
        fragment.setAdapter(new JiaoGeDanAdapter(this));
        fragment.setPresenter(new JiaoGeDanPresenter());


        fragment.setTitle("交割单")
                .addDateSelector()
                .create();
        putFragment(fragment);
    }


}
