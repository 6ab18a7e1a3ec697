package com.jalvirex.android.trade_credit.module.query.biaodizhengquan;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 标的证券信息
 */
public class BiaoDiZhengQuanActivity extends TradeBaseActivity {

}
