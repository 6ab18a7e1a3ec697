package com.jalvirex.android.trade_bz.a_rr.activity;

/**
 * 现金还款页的“选择合约”：与 {@link RChooseContractTypeActivity} 相同（先选合约类型，再选合约），
 * 保存后以结果码 99 把选中的合约返回给 ROrderContractFragment。
 */
public class RChooseContractActivity extends RChooseContractTypeActivity {
}
