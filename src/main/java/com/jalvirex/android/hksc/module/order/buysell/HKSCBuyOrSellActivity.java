/*
 * Activity for the buy, sell and odd-lot sell screen, where the "index" extra chooses both the
 * page type and the title. It reuses a fragment it finds or creates a new one from the extras. In
 * either case it sets a new adapter and presenter and turns refresh off before putting the
 * fragment. When the intent has no extras, no fragment is set up.
 */
package com.jalvirex.android.hksc.module.order.buysell;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.hksc.module.position.HKSCPositionAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_hksc/order/buysell")
public class HKSCBuyOrSellActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The index is read as a string with a default of "0". parseInt throws
            // NumberFormatException on text that is not a number.
            String indexStr = bundle.getString("index", "0");
            int index = Integer.parseInt(indexStr);

            HKSCBuyOrSellFragment fragment = (HKSCBuyOrSellFragment) findFragment();
            if (null == fragment) {
                fragment = HKSCBuyOrSellFragment.newFragment(index, bundle);
            }
            fragment.setAdapter(new HKSCPositionAdapter(this, false));
            fragment.setPresenter(new HKSCBuyOrSellPresenter());

            String title = "";
            // Index 0 gives the buy title, 1 the sell title and 2 the odd-lot sell title. Any
            // other index leaves the title empty but still builds the page.
            switch (index) {
                case 0:
                    title = "买入";
                    break;
                case 1:
                    title = "卖出";
                    break;
                case 2:
                    title = "零股卖出";
                    break;
            }

            // create() is called last, after the title and both refresh flags are set, and only
            // then is the fragment put.
            fragment.setTitle(title)
                    .setRefreshIconEnable(false)
                    .setRefreshEnable(false)
                    .create();
            putFragment(fragment);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
