/*
 * Sets up a stock-code search screen for DanBaoPinXinXiBean records. It reuses the fragment that
 * findFragment returns, or builds a new one. It then wires in DanBaoPinZhengQuanAdapter for rows
 * and DanBaoPinZhengQuanPresenter for fetching, and adds an inflated header, a fixed title and
 * empty-state text. Finally it hands the fragment back through putFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.danbaopinzhengquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_science_creation.credit.module.query.StockCodeSearchFragment;

public class DanBaoPinZhengQuanActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-null result from findFragment is reused and set up again, and only a null result
        // leads to a new fragment; the generic cast is unchecked.
        StockCodeSearchFragment<DanBaoPinXinXiBean, StockCodeSearchContract.IPresenter> fragment = (StockCodeSearchFragment<DanBaoPinXinXiBean, StockCodeSearchContract.IPresenter>) findFragment();

        if (fragment == null) {
            fragment = StockCodeSearchFragment.newFragment();
        }

        fragment.setAdapter(new DanBaoPinZhengQuanAdapter(this));
        fragment.setPresenter(new DanBaoPinZhengQuanPresenter());
        View headerView = LayoutInflater.from(this).inflate(R.layout.kc_header_text_dan_bao_pin, null, false);
        // The setters are chained before create(), so the title, empty hint and header are already
        // set when create() runs.
        fragment.setTitle("担保品证券").setEmptyHintText("暂无匹配数据").addHeader(headerView).create();

        putFragment(fragment);
    }
}
