package com.jalvirex.android.trade_base.base;

/**
 * 交易页面的基类：沿用 InvestNewBaseActivity 的单 Fragment 容器（putFragment / findFragment），
 * 各交易模块的 Activity 只负责创建、配置并放入自己的 Fragment。
 */
public abstract class TradeBaseActivity extends InvestNewBaseActivity {

}
