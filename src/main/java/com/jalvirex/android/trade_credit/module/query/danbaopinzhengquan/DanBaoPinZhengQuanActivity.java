/*
 * Builds the collateral securities screen by configuring the shared stock-code search fragment.
 * onCreate runs the base setup and then initData. initData takes the fragment from findFragment,
 * or creates one when that is null. It then attaches DanBaoPinZhengQuanAdapter and
 * DanBaoPinZhengQuanPresenter, adds the collateral header layout, calls create and passes the
 * fragment to putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.danbaopinzhengquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchFragment;

/**
 * 担保品证券
 */

public class DanBaoPinZhengQuanActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment setup happens only after super.onCreate has finished the base activity setup.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes any existing fragment carries DanBaoPinXinXiBean rows, matching
        // DanBaoPinZhengQuanAdapter.
        StockCodeSearchFragment<DanBaoPinXinXiBean, StockCodeSearchContract.IPresenter> fragment = (StockCodeSearchFragment<DanBaoPinXinXiBean, StockCodeSearchContract.IPresenter>) findFragment();
        if (fragment == null) {
            fragment = StockCodeSearchFragment.newFragment();
        }
        fragment.setAdapter(new DanBaoPinZhengQuanAdapter(this));
        fragment.setPresenter(new DanBaoPinZhengQuanPresenter());

        // This header's columns must line up with the four template fields in
        // DanBaoPinZhengQuanAdapter.
        View header = LayoutInflater.from(this).inflate(R.layout.tc_header_text_dan_bao_pin, null, false);
        fragment.setTitle("担保品证券")
                .setEmptyHintText("暂无匹配数据")
                .addHeader(header)
                .create();
        // The fragment is registered only after it is fully configured and create has run.
        putFragment(fragment);
    }

}
