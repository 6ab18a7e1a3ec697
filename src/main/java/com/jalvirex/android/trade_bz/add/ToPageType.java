/*
 * Lists the pages the trade module can be asked to open, each tied to a string code used in
 * messages, such as the toPage field that TradeMsgUtils sends. getValue gives a constant's code,
 * and getType maps a code back to its constant, ignoring case.
 */
package com.jalvirex.android.trade_bz.add;

public enum ToPageType {
    /**
     * 普通账户买入卖出
     */
    BUY("buy"),
    SELL("sell"),
    /**
     * 融资融券
     */
    RZ_BUY("rzBuy"),
    RQ_SELL("rqSell"),
    /**
     * 信用账户买入卖出（融资融券）
     */
    XY_BUY("xyBuy"),
    XY_SELL("xySell"),
    TICKET_RETURN("ticketReturn"),
    MONEY_RETURN("moneyReturn"),
    REVOCATION("revocation"),
    COLLATERAL("collateral"),
    MY_HOLD("myHold"),
    QUERY("query"),
    TODAY_ENTRUST("todayEntrust"),
    TODAY_DONE("todayDone"),
    /**
     * 新股申购
     */
    NEW_STOCK_BUY("newStockBuy"),
    /**
     * 港股通
     */
    GGT("ggt"),
    /**
     * 场外基金
     */
    OUT_FUND("outFund"),
    /**
     * 分级基金
     */
    LEVEL_FUND("levelFund"),
    /**
     * 场外基金入口
     */
    OTC("otc"),
    /**
     * 新三板
     */
    NEW_THIRD_BOARD("newThirdBoard"),
    /**
     * 网络投票
     */
    NETWORK_VOTING("networkVoting"),
    /**
     * 资金理财
     */
    FUND_MONEY("fundMoney"),
    /**
     * 账户转账
     */
    TRANSFER("transfer"),
    /**
     * 国债逆回购
     */
    GZ_REVERSE("reverse"),
    /**
     * 港股通
     */
    HKSC("hksc"),
    /**
     * 比例云港股通买入
     */
    HKSC_BUY("hkscBuy"),
    /**
     * 比例云港股通卖出
     */
    HKSC_SELL("hkscSell"),
    /**
     * 比例云港股通撤单
     */
    HKSC_REVOCATION("hkscRevocation"),
    /**
     * 指数etf基金
     */
    ETF("etf"),
    /**
     * 分级基金拆分
     */
    SLOF("slof"),
    /**
     * 分级基金合并
     */
    HLOF("hlof"),
    /**
     * 一键归集
     */
    ONE_KEY_COLLECTION("oneKeyCollection"),
    /**
     * 修改密码
     */
    CHANGE_PASSWORD("changePassword"),
    /**
     * 对账单
     */
    STATEMENT_ACCOUNT("statementAccount"),
    /**
     * 登录界面
     */
    LOGIN("login"),
    /**
     * 保本线分析
     */
    BREAK_VEN_ANALYSIS("breakVenAnalysis"),
    /**
     * 总资产界面
     */
    SEE_TOTAL_BALANCE("seeTotalBalance"),
    /**
     * 总资产界面
     */
    SEE_TOTAL_ASSETS("seeTotalAssets"),
    /**
     * 总负债界面
     */
    SEE_TOTAL_LIABILITY("seeTotalLiability"),
    /**
     * 融资融券修改密码页
     */
    CHANGE_PASSWORD_CREDIT("changeCreditPassword"),
    /**
     * 普通修改密码页
     */
    LOGIN_SETTING("login_setting"),
    /**
     * Settings page for the credit account, the counterpart of LOGIN_SETTING.
     */
    LOGIN_CREDIT_SETTING("login_credit_setting"),
    /**
     * 新债申购
     */
    NEW_BOND_BUY("newBondBuy"),
    /**
     *  创业板普通账户买入卖出
     */
    GEM_NORMAL_BUY("gem_normal_buy"),
    GEM_NORMAL_SELL("gem_normal_sell"),
    /**
     * 创业板信用账户买入卖出（融资融券）
     */
    GEM_CREDIT_BUY("gem_credit_buy"),
    GEM_CREDIT_SELL("gem_credit_sell");

    /**
     * Code string for this page, fixed at construction; it does not always match the constant
     * name, e.g. GZ_REVERSE carries reverse.
     */
    String mValue;

    ToPageType(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Scans every constant and compares codes without regard to case, so getType("RZBUY") gives
     * RZ_BUY. The loop does not stop at a match, so if two codes matched, the last one would win.
     * An unknown or null value yields null.
     */
    public static ToPageType getType(String value) {
        ToPageType type = null;
        for (ToPageType pageType : ToPageType.values()) {
            if (pageType.getValue().equalsIgnoreCase(value)) {
                type = pageType;
            }
        }
        return type;
    }
}
