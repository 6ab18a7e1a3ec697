/*
 * Numeric security-category codes, grouped as the inline comments show: the SZ market, then SH,
 * then three-board, futures, Hong Kong, off-exchange funds and currency rates. As interface fields
 * they are implicitly public static final ints, so they are compile-time constants copied into the
 * code that uses them. The values are neither contiguous nor unique, so code that maps a number
 * back to a category must not assume one name per number.
 */
package com.jalvirex.android.aqf.constants;

public interface StockType {
    
    //深市
    public static final int SZ_A = 0; //深市A股
    public static final int SZ_B = 1; //深市B股
    public static final int MIDDLE_SMALL_BOARD_MARKET = 2; //中小企业板
    public static final int  SZ_OPEN_END_FUNDS= 3;  //深市开放式基金
    
    public static final int SZ_CLOSE_END_FUNDS = 4; //深市封闭式基金
    public static final int SZ_SHARE_WARRANT = 5; //深市认证证券
    public static final int SZ_BOND = 6; //深市债券
    public static final int SZ_INDEX = 7; //深市指数
    
    public static final int SZ_OTHERS = 8; //深市其他
    
    //沪市
    public static final int SH_A = 9; //沪市A股
    public static final int SH_B = 10; //沪市B股
    public static final int SH_OPEN_END_FUNDS = 11; //沪市开放式基金
    
    public static final int SH_CLOSE_END_FUNDS = 12; //沪市封闭式基金
    public static final int SH_SHARE_WARRANT = 13; //沪市认证证券
    public static final int SH_BOND = 14; //沪市债券
    public static final int SH_INDEX = 15; //沪市指数
    
    public static final int SH_OTHERS = 16; //沪市其他
    
    public static final int THREE_BOARD_MARKET = 17; //老三板
    public static final int SECOND_BOARD_MARKET = 18; //新三板
    public static final int SZ_LOF_FUNDS = 19; //深圳LOF基金
    
    public static final int SH_TRANSACTIONAL_FUNDS = 20; //沪市交易型开放式基金
    public static final int SZ_NATIONAL_DEBT = 21; //深市国债现货
    /**
     * Declared out of numeric order: 24 comes before 22 and 23. No field in this interface uses 28
     * or 29, and SH_BUY_BACK jumps to 30.
     */
    public static final int SZ_BUY_BACK = 24;//深市质押式回购
    public static final int SZ_BUSINESS_DEBT = 22; //深市企业债券
    public static final int SZ_CONVERTIBLE_DEBT = 23; //深市可转换债券
   
    
    public static final int SH_NATIONAL_DEBT = 25; //沪市国债
    public static final int SH_BUSINESS_DEBT = 26; //沪市企业债券
    
    public static final int SH_BUY_BACK = 30;//沪市质押式回购
    public static final int SH_CONVERTIBLE_DEBT = 27; //沪市可转换债券
  
    /**
     * These three hold 61, 60 and 62, the same numbers as NDO_TARGET_ETF, NDO_TARGET_STOCK and
     * NDO_CONTRACT below. A switch cannot list both names of a pair as cases, and an equality test
     * cannot tell them apart, so the surrounding context must decide which family a value belongs
     * to.
     */
    public static final int SH_A_ETF = 61;
    public static final int SH_ETF = 60;
    public static final int SZ_ETF = 62;
    public static final int SZ_BK = 71;

    /**
     * The delisting codes are 65 for SH and 64 for SZ, the reverse of declaration order. SH_ALERT
     * follows at 66.
     */
    public static final int SH_DELISTING = 65;//退
    public static final int SZ_DELISTING = 64;//退
    public static final int SH_ALERT = 66;//警

    public static final int NDO_TARGET_STOCK = 60;  //N动态标的股票
    public static final int NDO_TARGET_ETF = 61; //N动态标的etf
    public static final int NDO_CONTRACT = 62;   //N动态期货合约

    /**
     * This is the only negative code; its comment marks it as a local virtual index, so it lies
     * below every other value here.
     */
    public static final int NEW_STOCK_CALENDAR = -1;  //虚拟的新股日历索引(本地代码)
    /**
     * QTZR and RXG share a comment but have distinct values, 38 and 39. Codes 40 to 42 continue
     * the three-board series without comments.
     */
    public static final int THREE_BOARD_MARKET_QTZR =38;  // 老三板增发股
    public static final int THREE_BOARD_MARKET_RXG =39;  // 老三板增发股
    public static final int THREE_BOARD_MARKET_LW_TS_A=40;
    public static final int THREE_BOARD_MARKET_LW_TS_B =41;
    public static final int THREE_BOARD_MARKET_INDEX=42;

    /**
     * Layer codes 31 to 37 fill the gap between 30 and 38, with two codes per layer, one for each
     * transfer mode named in the comments.
     */
    public static final int THREE_BOARD_MARKET_CXC_XYZR = 31;//创新层协议转让
    public static final int THREE_BOARD_MARKET_CXC_ZSZR =32;//创新层做市转让
    public static final int THREE_BOARD_MARKET_JCC_XYZR =33;//基础层协议转让
    public static final int THREE_BOARD_MARKET_JCC_ZSZR =34;//基础层做市转让
    
    public static final int THREE_BOARD_MARKET_QTC_XYZR =35;//其他层协议转让
    public static final int THREE_BOARD_MARKET_QTC_ZSZR =36;//其他层做市转让
    
    public static final int THREE_BOARD_MARKET_JJZR =37;//基础层采纳

    /**
     * FUTURES_IN is 771, while the other futures codes sit at 67 to 70, so a range check over 67
     * to 70 misses it.
     */
    public static final int FUTURES_IN=771;   //中金所
    public static final int FUTURES_SH=68;    //上期所
    public static final int FUTURES_DL=69;   //大商所
    public static final int FUTURES_ZZ=70;   //郑商所
    public static final int FUTURES_ZJS=67;   //证金所

    /**
     * The codes from here through HK_INDEX occupy 98 to 106 with no gaps.
     */
    public static final int GGT_STOCK=99;   //港股通股票
    public static final int GGT_SGT_STOCK=98;   //沪港通股票

    public static final int HK_BOND=100;   //港股债券
    public static final int HK_WRNT=101;   //窝轮
    public static final int HK_HKMB=102;   //港股主板
    public static final int HK_TRST=103;   //港股信托
    public static final int HK_GEMB=104;   //创业板
    public static final int HK_CBBC=105;   //牛熊证

    public static final int HK_INDEX=106;   //港股指数

    public static final int OUT_FUNDS=80;   //场外基金

    /**
     * Currency-rate codes occupy 116 to 119, declared in the order 117, 116, 118, 119.
     */
    public static final int GLOBAL_POPULAR_CURRENCY_RATE=117;   //主流货币
    public static final int GLOBAL_BASE_CURRENCY_RATE=116;   //全球基础货币
    public static final int GLOBAL_CROSS_TRADE_CURRENCY_RATE=118;   //交叉盘

    public static final int GLOBAL_CENTRAL_PARITY_OF_RMB=119;   //中间价
}
