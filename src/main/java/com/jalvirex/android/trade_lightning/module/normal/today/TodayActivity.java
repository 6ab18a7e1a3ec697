package com.jalvirex.android.trade_lightning.module.normal.today;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 当日委托主页面
 *
 */
@Route(path = "/trade_lightning/query/todayentrust")
public class TodayActivity  extends TradeBaseActivity {
}
