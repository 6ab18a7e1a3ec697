package com.jalvirex.android.trade_lightning.module.normal.revocation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 快速交易撤单 页面
 */
@Route(path = "/trade_lightning/revocation")
public class RevocationActivity extends TradeBaseActivity {
}
