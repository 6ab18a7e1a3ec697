/*
 * Hosts the shared query-list fragment for historical fund-flow records. It reuses a fragment
 * found by `findFragment` or creates one, then attaches the fund-flow presenter and adapter. It
 * adds a date selector, sets the title and calls `create()`, then registers the fragment with
 * `putFragment`.
 */
package com.jalvirex.android.trade_credit.module.query.lishizijinliushui;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.LiShiHeYueLiuShuiBean;

public class LiShiZiJinLiuShuiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<LiShiHeYueLiuShuiBean, TradeQueryContract.IPresenter> fragment
                = (TradeQueryFragment<LiShiHeYueLiuShuiBean, TradeQueryContract.IPresenter>) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        // Presenter and adapter are assigned before the builder chain ends in `create()`. A reused
        // fragment receives fresh instances too.
        fragment.setPresenter(new LiShiZiJinLiuShuiPresenter());
        fragment.setAdapter(new LiShiZiJinLiuShuiAdapter(this));
        fragment.addDateSelector().setTitle("历史资金流水").create();
        putFragment(fragment);
    }
}
