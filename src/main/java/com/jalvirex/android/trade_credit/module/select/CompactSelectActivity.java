/*
 * Hosts the contract picker. The keys and codes below are the extras a caller puts in the
 * launching intent. On creation the activity passes those extras to a CompactSelectFragment and
 * shows it. The fragment reads the repay type and select mode from the same keys and sends the
 * chosen rows back under them.
 */
package com.jalvirex.android.trade_credit.module.select;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class CompactSelectActivity extends TradeBaseActivity {
    /** 还款类型（现金、股票、日期还是费用） */
    public static final String KEY_REPAY_TYPE = "key_repay_type";
    /** 数据列表 */
    public static final String KEY_DATA_LIST = "key_data_list";
    /** 选择的数据列表 */
    public static final String KEY_DATA_INDEX_LIST = "key_data_index_list";
    /** 选择类型(单选，多选） */
    public static final String KEY_SELECT_MODE = "key_select_mode";
    /**
     * Multi-select is 0, so both the title setup and the fragment's click handling fall back to it
     * when no select mode is passed.
     */
    public static final int SELECT_TYPE_MULTI = 0;
    public static final int SELECT_TYPE_SINGLE = 1;

    /** 现金还款 */
    public static final int TYPE_MONEY = 0;
    /** 股票还款 */
    public static final int TYPE_STOCK = 1;
    /** 日期展期 */
    public static final int TYPE_DATE = 2;
    /** 费用支付 */
    public static final int TYPE_FEE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initData() {
        super.initData();

        CompactSelectFragment compactSelectFragment = (CompactSelectFragment)findFragment();
        if (compactSelectFragment == null) {
            compactSelectFragment = CompactSelectFragment.newFragment(getIntent().getExtras());
        }
        putFragment(compactSelectFragment);
    }
}
