/*
 * Builds the credit quota adjustment query screen by setting up a generic query fragment and
 * handing it to the activity. The fragment gets this package's adapter and presenter, a date
 * selector and a title.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.edutiaozheng;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_science_creation.credit.data.bean.XinYongErDuTiaoZhengShenQingBean;

/**
 * 额度调整-查询
 */
public class EDuTiaoZhengActivity extends TradeBaseActivity {

    @SuppressWarnings({"unchecked", "InstantiatingInappropriateValueClass"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TradeQueryFragment<XinYongErDuTiaoZhengShenQingBean, TradeQueryContract.IPresenter> fragment =
                (TradeQueryFragment<XinYongErDuTiaoZhengShenQingBean, TradeQueryContract.IPresenter>) findFragment();

        // A fragment returned by findFragment is reused and set up again; a new instance is
        // created only when none is returned.
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }

        // The adapter and presenter are set before create() is called at the end of the builder
        // chain.
        fragment.setAdapter(new EDuTiaoZhengAdapter(this));
        fragment.setPresenter(new EDuTiaoZhengPresenter());
        fragment.addDateSelector()
                .setTitle("额度调整查询")
                .create();
        putFragment(fragment);
    }
}
