/*
 * Opens the collateral buy or sell order screen: reads the page type from the launch extras,
 * reuses or builds a CollateralBuyOrSellFragment, wires it to a holdings adapter and a polling
 * presenter, sets its title and hands it to the base activity.
 */
package com.jalvirex.android.trade_credit.module.order.collateral;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_credit.module.query.gupiaochicang.GuPiaoChiCangAdapter;

/**
 * 担保品买入、担保品卖出
 */
@Route(path = "/trade_credit/order/normalbuysell")
public class CollateralBuyOrSellActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        int pageType = -1;
        if (bundle != null) {
            // A missing key falls back to "2", the buy page; a non-numeric value makes parseInt
            // throw NumberFormatException.
            String entrust_page_type = bundle.getString("entrust_page_type", "2");
            pageType = Integer.parseInt(entrust_page_type);
        }

        // Reached only when the launch intent has no extras at all, which also means newFragment
        // below always receives a non-null bundle.
        if(pageType == -1) throw new RuntimeException("未设置页面类型异常，无法进行初始化");

        CollateralBuyOrSellFragment collateralBuyOrSellFragment = (CollateralBuyOrSellFragment) findFragment();
        if(collateralBuyOrSellFragment == null){
            collateralBuyOrSellFragment = CollateralBuyOrSellFragment.newFragment(pageType, getIntent().getExtras());
        }
        collateralBuyOrSellFragment.setAdapter(new GuPiaoChiCangAdapter(JalvirexInitializer.getInstance().getContext()));
        collateralBuyOrSellFragment.setPresenter(new CollateralBuyOrSellPresenter());

        String title = "";
        // Page type 2 gives the buy title and 3 the sell title; any other value leaves the title
        // empty.
        switch (pageType) {
            case 2:
                title = "担保品买入";
                break;
            case 3:
                title = "担保品卖出";
                break;
        }
        collateralBuyOrSellFragment.setRefreshIconEnable(false).setRefreshEnable(false)
                .setTitle(title).create();
        putFragment(collateralBuyOrSellFragment);
    }
}
