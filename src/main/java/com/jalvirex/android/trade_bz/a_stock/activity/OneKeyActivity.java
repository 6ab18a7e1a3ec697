package com.jalvirex.android.trade_bz.a_stock.activity;

import com.jalvirex.android.trade_cash_sweep.module.CashSweepActivity;

/**
 * 一键归集：资金归集页（trade_cash_sweep）的第一页就是一键归集
 */
public class OneKeyActivity extends CashSweepActivity {
}
