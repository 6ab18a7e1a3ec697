/*
 * Hosts AppropriatenessFragment, opened from STQueryFragment's tv_appro_type row. The title and
 * status bar wrappers are added before putFragment, since the fragment's initViews looks up the
 * title wrapper to show its refresh icon.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.appropriateness;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class AppropriatenessTypeActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppropriatenessFragment fragment = AppropriatenessFragment.newInstance();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, "适当性类别"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }


}
