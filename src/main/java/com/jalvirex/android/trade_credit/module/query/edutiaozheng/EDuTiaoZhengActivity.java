/*
 * Builds the quota-adjustment query screen from the shared query fragment. It reuses the fragment
 * that findFragment returns, or makes a new one, and plugs in this module's adapter and presenter.
 * It then adds a date selector and the title, calls create(), and hands the fragment over through
 * putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.edutiaozheng;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.XinYongErDuTiaoZhengShenQingBean;

/**
 * 额度调整查询Activity
 */
public class EDuTiaoZhengActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so a fragment of another type here would fail only when it is
        // used.
        TradeQueryFragment<XinYongErDuTiaoZhengShenQingBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        // Adapter and presenter are attached before create(), so the fragment is fully configured
        // when it is built.
        fragment.setAdapter(new EDuTiaoZhengAdapter(this));
        fragment.setPresenter(new EDuTiaoZhengPresenter());
        fragment.addDateSelector().
                setTitle("额度调整查询").create();
        putFragment(fragment);
    }
}
