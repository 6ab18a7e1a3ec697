/*
 * Builds the margin-financing target screen on the shared stock-code search fragment. onCreate
 * runs the base setup and then initData. initData reuses the fragment returned by findFragment, or
 * creates one when that is null. It then attaches RongZiBiaoDiAdapter and RongZiBiaoDiPresenter,
 * adds a fixed header layout, calls create and registers the fragment with putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.biaodizhengquan.rongzibiaodi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchContract;
import com.jalvirex.android.trade_credit.module.query.StockCodeSearchFragment;

/**
 * 融资标的券信息
 */
public class RongZiBiaoDiActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData comes after super.onCreate so the base activity is ready before the fragment is
        // configured.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes any existing fragment holds BiaoDiZhengQuanBean rows, which is the type
        // RongZiBiaoDiAdapter renders.
        StockCodeSearchFragment<BiaoDiZhengQuanBean, StockCodeSearchContract.IPresenter> fragment = (StockCodeSearchFragment<BiaoDiZhengQuanBean, StockCodeSearchContract.IPresenter>) findFragment();
        if (fragment == null) {
            fragment = StockCodeSearchFragment.newFragment();
        }
        fragment.setAdapter(new RongZiBiaoDiAdapter(this));
        fragment.setPresenter(new RongZiBiaoDiPresenter());

        // The single header layout must match the four columns of RongZiBiaoDiAdapter's template,
        // because unlike the securities-lending screen there is no counter-type branch here.
        View header = LayoutInflater.from(this).inflate(R.layout.tc_header_text_rong_zi_biao_di, null, false);
        fragment.setTitle("融资标的证券")
                .setEmptyHintText("暂无匹配数据")
                .addHeader(header)
                .create();
        // Registering comes last, once title, hint, header and create have all been applied.
        putFragment(fragment);
    }

}
