/*
 * Empty subclass that adds nothing to TradeBaseActivity.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.biaodizhengquan;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class BiaoDiZhengQuanActivity extends TradeBaseActivity {
}
