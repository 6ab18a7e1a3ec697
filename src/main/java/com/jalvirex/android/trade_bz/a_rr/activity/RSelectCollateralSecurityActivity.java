package com.jalvirex.android.trade_bz.a_rr.activity;

import com.jalvirex.android.trade_credit.module.query.danbaopinzhengquan.DanBaoPinZhengQuanActivity;

/**
 * 担保品买卖页右上角打开的“担保证券”查询：直接沿用融资融券模块的担保品证券查询页。
 */
public class RSelectCollateralSecurityActivity extends DanBaoPinZhengQuanActivity {
}
