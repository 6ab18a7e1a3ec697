package com.jalvirex.android.trade_lightning.module.normal.entrust;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 普通委托卖出页
 */
@Route(path = "/trade_lightning/sell")
public class EntrustSellActivity extends TradeBaseActivity {

}
