/*
 * Hosts the shared query-list fragment for historical entrust records. On creation it reuses an
 * existing fragment if `findFragment` returns one, otherwise it builds a new one. It then attaches
 * this module's presenter and adapter, sets the title, adds a date selector and calls `create()`
 * before handing the fragment back with `putFragment`.
 */
package com.jalvirex.android.trade_credit.module.query.lishiweituo;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;

public class LiShiWeiTuoActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<LiShiWeiTuoBean,TradeQueryContract.IPresenter> fragment
                = (TradeQueryFragment<LiShiWeiTuoBean, TradeQueryContract.IPresenter>) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        // Presenter and adapter are set on every run, so a reused fragment also gets new
        // instances; both are set before the chained `create()` call.
        fragment.setPresenter(new LiShiWeiTuoPresenter());
        fragment.setAdapter(new LiShiWeiTuoAdapter(this));
        fragment.setTitle("历史委托").addDateSelector().create();
        putFragment(fragment);
    }
}
