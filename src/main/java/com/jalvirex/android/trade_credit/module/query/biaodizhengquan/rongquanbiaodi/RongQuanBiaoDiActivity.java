/*
 * Builds the securities-lending target screen by configuring a shared stock-code search fragment
 * with this module's adapter, presenter and header. onCreate runs the base setup and then
 * initData. initData takes the fragment returned by findFragment, or creates a new one when that
 * is null. It then attaches a row adapter and a query presenter, picks a header layout by counter
 * type, finishes the fragment with create and hands it to putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongquanbiaodi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchFragment;

/**
 * 融券标的券信息
 */

public class RongQuanBiaoDiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs after super.onCreate, so the base activity is set up before the fragment
        // is looked up and configured.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The unchecked cast assumes any existing fragment was built for KeRongQuanXinXiBean rows,
        // matching the adapter set below.
        StockCodeSearchFragment<KeRongQuanXinXiBean, StockCodeSearchContract.IPresenter> fragment = (StockCodeSearchFragment<KeRongQuanXinXiBean, StockCodeSearchContract.IPresenter>) findFragment();
        if (fragment == null) {
            // A fresh fragment is built only when none exists; either way it gets a new adapter
            // and presenter on every initData call.
            fragment = StockCodeSearchFragment.newFragment();
        }
        fragment.setAdapter(new RongQuanBiaoDiAdapter(this));
        fragment.setPresenter(new RongQuanBiaoDiPresenter());

        View header = null;
        // Counter type 1 selects the alternative header layout because the adapter's getTemplate
        // drops the slo_ratio column for that same value. The header and the template must change
        // together or the column titles will not line up.
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 1) {
            header = LayoutInflater.from(this).inflate(R.layout.tc_header_text_rong_quan_biao_di_dingdian, null, false);
        } else {
            header = LayoutInflater.from(this).inflate(R.layout.tc_header_text_rong_quan_biao_di, null, false);
        }

        fragment.setTitle("融券标的证券")
                .setEmptyHintText("暂无匹配数据")
                .addHeader(header)
                .create();
        // putFragment is the last step, after the adapter, presenter, title, hint and header are
        // all set.
        putFragment(fragment);
    }
}
