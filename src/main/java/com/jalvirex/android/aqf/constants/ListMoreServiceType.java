package com.jalvirex.android.aqf.constants;

/**
 * 定义行情更多服务类型
 * 
 */
public interface ListMoreServiceType {
    /**
     * 沪港指数
     */
    public static final int HSSZ_MORE_STOCK=1999;
    /**
     * 涨速列表
     */
    public static final int ZS_LIST_TYPE=1001;
    /**
     * 行业板块列表
     */
    public static final int INDUSTRY_PLATE_LIST_TYPE=1002;
    /**
     * 概念板块（地域板块）列表
     */
    public static final int CONCEPT_PLATE_LIST_TYPE=1003;
    /**
     * 地域板块列表
     */
    public static final int REGIONAL_PLATE_LIST_TYPE=1004;
    /**
     * 涨跌幅排行（业绩排行）列表
     */
    public static final int PERFORMER_LIST_TYPE=1005;
    /**
     * 自订步-幅列表
     */
    public static final int PACE_LIST_TYPE=1006;
    /**
     * 成交量排名列表
     */
    public static final int TURNOVER_LIST_TYPE=1007;
    /**
     * 最新次新股列表
     */
    public static final int SUB_NEW_LIST_TYPE=1008;
    /**
     * 流入资金列表
     */
    public static final int INFLOW_LIST_TYPE=1009;
    /**
     * 流出资金列表
     */
    public static final int OUTFLOW_LIST_TYPE=1010;
    /**
     * 换手率列表
     */
    public static final int TURNOVER_RATE_LIST_TYPE=1011;
    /**
     * 增仓比列表
     */
    public static final int AMOUNT_RATIO_LIST_TYPE=1012;
    /**
     * 股指板块成份股
     */
    public static final int PLATE_MEMBERS_STOCK=1013;
    /**
     * 国债逆回购
     */
    public static final int GZNHG_LIST_TYPE=1014;
    /**
     * 新股申购(特殊列表)
     */
    public static final int SPECIAL_SUB_NEW_LIST_TYPE=1015;
    /**
     * 净流入(5分钟排行)
     */
    public static final int NET_INTFLOW_LIST_TYPE=1016;
    /**
     * 下跌个股(仅显示)
     */
    public static final int FALL_LIST_TYPE=1017;
    /**
     * 跌速(5分钟排行)
     */
    public static final int FALL_SPEED_LIST_TYPE=1018;
    /**
     * 涨速(5分钟排行)
     */
    public static final int BK_SPEED_LIST_TYPE=1019;
    /**
     * 换手率(5分钟排行)
     */
    public static final int FLUX_LIST_TYPE=1020;
    /**
     * 沪深涨跌平
     */
    public static final int HS_ZDP_TYPE=1920;
    ////////////////////////////////////////////////////////
    //////////////////沪深板块/////////////////
    /**
     * 沪深-行业板块
     */
    public static final int HS_HY_PLATE_LIST_TYPE=6001;
    /**
     * 沪深-概念板块
     */
    public static final int HS_GN_PLATE_LIST_TYPE=6002;
    /**
     * 沪深-地域板块
     */
    public static final int HS_DY_PLATE_LIST_TYPE=6003;
    /**
     * 中小板列表
     */
    public static final int MIDDLE_SMALL_LIST_TYPE=6004;
    /**
     * 创业板列表
     */
    public static final int GEM_LIST_TYPE=6005;
    /**
     * B股列表
     */
    public static final int B_SHARE_LIST_TYPE=6006;
    ////////////////////////////////////////////////////////
    //////////////////指数排行/////////////////
    /**
     * 沪深指数-涨幅榜
     */
    public static final int HS_INDEX_ZFB_LIST_TYPE=9001;
    /**
     * 沪深指数-跌幅榜
     */
    public static final int HS_INDEX_DFB_LIST_TYPE=9002;
    /**
     * 沪深指数-换手率
     */
    public static final int HS_INDEX_HSL_LIST_TYPE=9003;
    /**
     * 港股指数-涨幅榜
     */
    public static final int HK_INDEX_ZFB_LIST_TYPE=9004;
    /**
     * 港股指数-跌幅榜
     */
    public static final int HK_INDEX_DFB_LIST_TYPE=9005;
    /**
     * 港股指数-成交额
     */
    public static final int HK_INDEX_CJE_LIST_TYPE=9006;
    /**
     * 板块指数-涨幅榜
     */
    public static final int PLATE_INDEX_ZFB_LIST_TYPE=9007;
    /**
     * 板块指数-跌幅榜
     */
    public static final int PLATE_INDEX_DFB_LIST_TYPE=9008;
    /**
     * 板块指数-换手率
     */
    public static final int PLATE_INDEX_HSL_LIST_TYPE=9009;
    ////////////////////////////////////////////////////////
    //////////////////港股/////////////////
    /**
     * 涨速列表
     */
    public static final int HK_ZS_LIST_TYPE=2001;
    /**
     * 港股-领涨板块
     */
    public static final int HK_LEADER_UP_PLATE_LIST_TYPE=2002;
    /**
     * 港股-上涨个股（领涨股）
     */
    public static final int HK_MAINBOARD_UP_STOCK_LIST_TYPE=2003;
    /**
     * 港股-下跌个股（仅显示、领跌股）列表
     */
    public static final int HK_MAINBOARD_DOWN_STOCK_LIST_TYPE=2004;
    /**
     * 港股-主板成交排行
     */
    public static final int HK_MAIN_BOARD_TURNOVER_LIST_TYPE=2005;
    /**
     * 港股-绩优股
     */
    public static final int HK_GEM_PERFORMER_LIST_TYPE=2006;
    /**
     * 港股-次选股
     */
    public static final int HK_GEM_DECLINE_LIST_TYPE=2007;
    /**
     * 港股-重点股票成交排行
     */
    public static final int HK_GEM_TURNOVER_LIST_TYPE=2008;
    /**
     * 港股-窝轮成交排行
     */
    public static final int HK_WARRANT_TURNOVER_LIST_TYPE=2009;
    /**
     * 港股-牛熊证成交排行
     */
    public static final int HK_CBBC_TURNOVER_LIST_TYPE=2010;
    /**
     * 港股-成分股
     */
    public static final int HK_PLATE_MEMBERS_LIST_TYPE=2011;
    /**
     * 港板系列
     */
    public static final int HK_OTHERS_LIST_TYPE=2012;
    /**
     * 港股-时间特殊排名
     */
    public static final int HK_TIME_TIP_LIST_TYPE = 2099;
    /////////////////////////其他/////////////////////
    /**
     * 定制排列
     */
    public static final int CUSTOM_MORE_LIST = 1914;
    /**
     * 功能菜单(全球指数)
     */
    public static final int FUNCTION_GROUP1 = 1910;
    /**
     * 功能菜单(最新次新)
     */
    public static final int FUNCTION_NEW_STOCK = 1911;
    /**
     * 功能菜单(数据中心)
     */
    public static final int FUNCTION_DATA_CENTER = 1912;
    /**
     * 功能菜单(差异化显示)
     */
    public static final int FUNCTION_DIFF_TESTING = 1913;
    /**
     * 功能菜单(主力资金)
     */
    public static final int FUNCTION_MAIN_FUNDS = 1915;
    /**
     * 功能菜单(日历)
     */
    public static final int FUNCTION_CALENDAR = 1916;
    ////////////////////////////////////////////////////////
    //////////////////基金/////////////////
    /**
     * 上证开封基金排行榜
     */
    public static final int SH_OPEN_FUND_LIST_TYPE = 40004;
    /**
     * 上证封闭基金排行榜
     */
    public static final int SH_CLOSE_FUND_LIST_TYPE = 40005;
    /**
     * 深证开放基金排行榜
     */
    public static final int SZ_OPEN_FUND_LIST_TYPE = 40001;
    /**
     * 深证封闭基金排行榜
     */
    public static final int SZ_CLOSE_FUND_LIST_TYPE = 40002;
    /**
     * LOF基金排行榜
     */
    public static final int SZ_LOF_FUND_LIST_TYPE = 40003;
    /**
     * 上证交易型基金排行榜
     */
    public static final int SH_TRADE_FUND_LIST_TYPE = 40006;


//    激活资产
    /**
     * 债转股个股排行
     */
    public static final int  BUSINESS_DEBT_STOCK_LIST_TYPE = 30003;
    /**
     * 可转债个股排行
     */
    public static final int  CONVERTIBLE_BOND_STOCK_LIST_TYPE = 30001;
    /**
     * 国债逆回购个股排行
     */
    public static final int  BUY_BACK_STOCK_LIST_TYPE = 30004;
    /**
     * 国债个股排行
     */
    public static final int  NATIONAL_BOND_STOCK_LIST_TYPE = 30002;
    /**
     * 深证国债逆回购个股排行
     */
    public static final int  SZ_BUY_BACK_STOCK_LIST_TYPE = 30005;
    /**
     * 上证国债逆回购个股排行
     */
    public static final int  SH_BUY_BACK_STOCK_LIST_TYPE = 30006;

    /**
     * 基金其他列表
     */
    public static final int  FUND_OTHER_LIST_TYPE = 8002;
    /**
     * 债券其他列表
     */
    public static final int  BOND_OTHER_LIST_TYPE = 8003;
    /**
     * 指数其他列表
     */
    public static final int  INDEX_OTHER_LIST_TYPE = 8004;
    /**
     * 港股其他列表
     */
    public static final int  HK_OTHER_LIST_TYPE = 8005;
    /**
     * 港股指数其他列表
     */
    public static final int  HK_INDEXT_OTHER_LIST_TYPE = 8006;
    /**
     * 港股外币其他列表
     */
    public static final int  HK_FOREIGN_CURRENCY_OTHER_LIST_TYPE = 8007;
    /**
     * 深证其他列表
     */
    public static final int  AB_OTHER_LIST_TYPE = 8001;
    /**
     * 期货其他列表
     */
    public static final int  NDO_OTHER_LIST_TYPE = 8008;
    /**
     * CDR列表
     */
    public static final int  CDR_LIST_TYPE = 8009;
    /**
     * 新三板
     */
    public static final int  HLT_LIST_TYPE = 8010;
    /**
     * 科创板
     */
    public static final int  KCB_LIST_TYPE = 8011;
    /**
     * 创新企业
     */
    public static final int  CXQY_LIST_TYPE = 8012;
    /**
     * 创业板CDR
     */
    public static final int  CYB_CDR_LIST_TYPE = 8013;
    /**
     * 风险警示板
     */
    public static final int  RISK_WARNING_LIST_TYPE = 8015;

    ////////////////////////////////股指期货///////////////////////////////////
    /**
     * 1,港股激活外汇
     */
    public static final int  CNOT_FUTURES_TYPE = 20003;
    /**
     * 2,港股激活股指期货
     */
    public static final int  HKEX_GOLD_TYPE = 20307;

    ////////////////////////////////欧美指数信息///////////////////////////////////
    /**
     * 1,世界重点指数
     */
    public static final int  IMPORTANT_INDEX_LIST_TYPE = 3001;
    /**
     * 2,欧洲指数
     */
    public static final int  EUROPEAN_INDEX_LIST_TYPE = 3002;
    /**
     * 3,亚洲指数
     */
    public static final int  ASIAN_INDEX_LIST_TYPE = 3003;
    /**
     * 4,美洲指数
     */
    public static final int  AMERICA_INDEX_LIST_TYPE = 3004;
    /**
     * 5,其他指数
     */
    public static final int  OTHER_INDEX_LIST_TYPE = 3005;
    /**
     * 6,澳洲指数
     */
    public static final int  AUSTRALIA_INDEX_LIST_TYPE = 3006;
    /**
     * 7,非洲指数
     */
    public static final int  AFRICA_INDEX_LIST_TYPE = 3007;
    /**
     * 8,主要货币汇率
     */
    public static final int  POPULAR_CURRENCY_RATE_INDEX_LIST_TYPE = 3008;
    /**
     * 9,人民币中间价汇率
     */
    public static final int  CENTRAL_PARITY_OF_RMB_INDEX_LIST_TYPE = 3009;
    /**
     * 10,全球时间提示
     */
    public static final int  GLOBAL_TIME_TIP_LIST_TYPE = 3099;

    ////////////////////////////////国际期货///////////////////////////////////
    /**
     * 1,国际期货
     */
    public static final int  TK_FUTURES_LIST_TYPE = 20000;
    /**
     * 2,LME期货
     */
    public static final int  LME_FUTURES_TYPE = 20001;
    /**
     * 3,IPE期货
     */
    public static final int  IPE_FUTURES_TYPE = 20002;
    /**
     * 4,纽约期货
     */
    public static final int  NYBOT_FUTURES_TYPE = 20004;
    /**
     * 5,纽约商品期货
     */
    public static final int  NYMEX_FUTURES_TYPE = 20005;
    /**
     * 6,TOCOM期货
     */
    public static final int  TOCOM_FUTURES_TYPE = 20006;
    /**
     * 7,沪金
     */
    public static final int  SHFE_H_GOLD_TYPE = 20265;


    ////////////////////////////////国内期货///////////////////////////////////
    /**
     * 1,沪深期货
     */
    public static final int  CFFEX_FUTURES_TYPE = 20010;
    /**
     * 2,上海期货
     */
    public static final int  SHFE_FUTURES_TYPE = 20007;
    /**
     * 3,大连期货
     */
    public static final int  DCE_FUTURES_TYPE = 20008;
    /**
     * 4,郑州期货
     */
    public static final int  ZCE_FUTURES_TYPE = 20009;
//****************LME期货***********************
    /**
     * LME_邮币卡铜
     */
    public static final int  LME_ON_SITE_COPPER_TYPE = 20201;
    /**
     * LME_邮币卡铅
     */
    public static final int  LME_ON_SITE_LEAD_TYPE = 20202;
    /**
     * LME_邮币卡铝
     */
    public static final int  LME_ON_SITE_ALUMINUM_TYPE = 20203;
    /**
     * LME_邮币卡镍
     */
    public static final int  LME_ON_SITE_NICKEL_TYPE = 20204;
    /**
     * LME_邮币卡锡
     */
    public static final int  LME_ON_SITE_TIN_TYPE = 20205;
    /**
     * LME_邮币卡锌
     */
    public static final int  LME_ON_SITE_ZINC_TYPE = 20206;

    /**
     * LME_伦铝（LME_Aluminum）
     */
    public static final int  LME_LUN_ALUMINUM_TYPE = 20207;
    /**
     * LME_伦锡（LME_Tin_spot）
     */
    public static final int  LME_LUN_TIN_SPOT_TYPE = 20208;
    /**
     * LME_伦铅（LME_Lead_spot）
     */
    public static final int  LME_LUN_LEAD_SPOT_TYPE = 20209;
    /**
     * LME_伦铜（LME_Copper_spot）
     */
    public static final int  LME_LUN_COPPER_SPOT_TYPE = 20210;
    /**
     * LME_伦镍（LME_Nickel_spot）
     */
    public static final int  LME_LUN_NICKEL_SPOT_TYPE = 20211;
    /**
     * LME_伦锌（LME_Zinc_spot）
     */
    public static final int  LME_LUN_ZINC_SPOT_TYPE = 20212;

    /**
     * LME_合金（LME_Alloy）
     */
    public static final int  LME_LME_ALLOY_TYPE = 20200;

    //****************IPE期货***********************
    /**
     * IPE_布伦特原油
     */
    public static final int  IPE_BRENT_CRUDE_OIL_TYPE = 20215;

    /**
     * IPE_天然气
     */
    public static final int  IPE_NATURAL_GAS_TYPE = 20214;

    /**
     * IPE_重柴油
     */
    public static final int  IPE_HEAVY_DIESEL_TYPE = 20213;

    /**
     * DME_乙醇
     */
    public static final int  CBOT_ETHANOL_TYPE = 20216;

    //****************纽约商品期货***********************
	
	 /**
     * CBOT_美五年国债
     */
    public static final int  CBOT_FIVE_NATIONAL_DEBT_TYPE = 20217;

    /**
     * CBOT_美两年国债
     */
    public static final int  CBOT_TWO_NATIONAL_DEBT_TYPE = 20218;

    /**
     * CBOT_美十年国债
     */
    public static final int  CBOT_TEN_NATIONAL_DEBT_TYPE = 20219;

    /**
     * CBOT_美三十年国债
     */
    public static final int  CBOT_THIRTY_NATIONAL_DEBT_TYPE = 20220;

    /**
     * CBOT_美超级国库券
     */
    public static final int  CBOT_SUPPER_NATIONAL_DEBT_TYPE = 20221;

    /**
     * CBOT_玉米小
     */
    public static final int  CBOT_MINI_CORN_TYPE = 20222;

    /**
     * CBOT_大豆小
     */
    public static final int  CBOT_MINI_SOYBEAN_TYPE = 20223;

    /**
     * CBOT_小麦小
     */
    public static final int  CBOT_MINI_WHEAT_TYPE = 20224;

    /**
     * CBOT_美小道指
     */
    public static final int  CBOT_SMOLL_DOW_TYPE = 20225;

    /**
     * CBOT_玉米
     */
    public static final int  CBOT_CORN_TYPE = 20226;

    /**
     * CBOT_豆油
     */
    public static final int  CBOT_SOYBEAN_OIL_TYPE = 20227;

    /**
     * CBOT_小豆蔻
     */
    public static final int  CBOT_CARDAMOM_TYPE = 20228;

    /**
     * CBOT_燕麦
     */
    public static final int  CBOT_OAT_TYPE = 20229;

    /**
     * CBOT_糙米
     */
    public static final int  CBOT_PADDY_TYPE = 20230;

    /**
     * CBOT_大豆
     */
    public static final int  CBOT_SOY_TYPE = 20231;

    /**
     * CBOT_小麦
     */
    public static final int  CBOT_WHEAT_TYPE = 20232;


    /**
     * NYBOT_棉花
     */
    public static final int  NYBOT_COTTON_TYPE = 20233;

    /**
     * NYBOT_纽约11号糖
     */
    public static final int  NYBOT_SUGER_ELEVEN__TYPE = 20234;

    /**
     * NYBOT_S&P500指数
     */
    public static final int  NYBOT_SUGER_SIXTEEN__TYPE = 20235;


    /**
     * NYMEX_纽约原油
     */
    public static final int  NYBOT_NYMEX_CRUDE_OIL_TYPE = 20236;

    /**
     * NYMEX_无铅汽油
     */
    public static final int  NYBOT_NYMEX_FUEL_TYPE = 20237;


    /**
     * NYMEX_取向性硅钢
     */
    public static final int  NYBOT_HOT_ROLLED_STEEL_COIL_TYPE = 20238;

    /**
     * NYMEX_天然气
     */
    public static final int  NYBOT_NATURAL_GAS_TYPE = 20239;


    /**
     * NYMEX_巴黎钯
     */
    public static final int  NYBOT_NYMEX_PALLADIUM_TYPE = 20240;

    /**
     * NYMEX_迷你原油
     */
    public static final int  NYBOT_MINI_CRUDE_OIL_TYPE = 20241;

    /**
     * NYMEX_汽油
     */
    public static final int  NYBOT_NYMEX_GASOLINE_TYPE = 20242;

    /**
     * NYMEX_铂金
     */
    public static final int  NYBOT_NYMEX_PLATINUM_TYPE = 20243;

    //****************TOCOM期货***********************
    /**
     * TOCOM_J-白银
     */
    public static final int  TOCOM_J_SILVER_TYPE = 20244;

    /**
     * TOCOM_J-黄金
     */
    public static final int  TOCOM_J_GOLD_TYPE = 20245;

    /**
     * TOCOM_J-原油
     */
    public static final int  TOCOM_J_CRUDE_OIL_TYPE = 20246;

    /**
     * TOCOM_J-汽油
     */
    public static final int  TOCOM_J_GASOLINE_TYPE = 20247;

    /**
     * TOCOM_J-煤油
     */
    public static final int  TOCOM_J_KEROSENE_TYPE = 20248;

    /**
     * TOCOM_J-热油
     */
    public static final int  TOCOM_J_PALLADIUM_TYPE = 20248;

    /**
     * TOCOM_J-铂金
     */
    public static final int  TOCOM_J_PLATINUM_TYPE = 20249;


    /**
     * TOCOM_J-橡胶303
     */
    public static final int  TOCOM_J_RUBBER_TYPE = 20250;

    //****************上期INE期货***********************
    /**
     * INE_原油
     */
    public static final int  INE_CRUDE_TYPE = 20251;

    //****************上期外盘期货***********************
    /**
     * SHFE_H_银
     */
    public static final int  SHFE_H_SILVER_TYPE = 20253;

    /**
     * SHFE_H_铝
     */
    public static final int  SHFE_H_ALUMINUM_TYPE = 20254;

    /**
     * SHFE_H_锌
     */
    public static final int  SHFE_H_ZINC_TYPE = 20255;

    /**
     * SHFE_H_沥青
     */
    public static final int  SHFE_H_ASPHALT_TYPE = 20256;

    /**
     * SHFE_H_燃料油
     */
    public static final int  SHFE_H_FUEL_TYPE = 20257;

    /**
     * SHFE_H_铜
     */
    public static final int  SHFE_H_COPPER_TYPE = 20258;

    /**
     * SHFE_H_镍
     */
    public static final int  SHFE_H_NICKEL_TYPE = 20259;

    /**
     * SHFE_H_热轧卷
     */
    public static final int  SHFE_H_HOT_ROLLED_COIL_TYPE = 20260;

    /**
     * SHFE_H_锡
     */
    public static final int  SHFE_H_TIN_TYPE = 20261;

    /**
     * SHFE_H_铅
     */
    public static final int  SHFE_H_LEAD_TYPE = 20262;

    /**
     * SHFE_H_螺纹钢
     */
    public static final int  SHFE_H_REBAR_TYPE = 20263;

    /**
     * SHFE_H_天然橡胶
     */
    public static final int  SHFE_H_RUBBER_TYPE = 20264;

    //****************上期现货合约***********************
	
    /**
     * DCE_豆一
     */
    public static final int  DCE_BEAN_ONE_TYPE = 20280;
    /**
     * DCE_豆二
     */
    public static final int  DCE_BEAN_TWO_TYPE = 20268;
    /**
     * DCE_聚丙烯
     */
    public static final int  DCE_POLYPROPYLENE_TYPE = 20266;
    /**
     * 棕榈油
     */
    public static final int  DCE_PALM_OIL_TYPE = 20267;
    /**
     * 胶合板
     */
    public static final int  DCE_PLYWOOD_TYPE = 20269;
    /**
     * DC_鸡蛋
     */
    public static final int  DCE_EGG_TYPE = 20270;
    /**
     * DC_小豆
     */
    public static final int  DCE_CARDAMOM_TYPE = 20271;
    /**
     * DC_焦炭
     */
    public static final int  DCE_COKE_TYPE = 20272;
    /**
     * DC_玉米
     */
    public static final int  DCE_CORN_TYPE = 20273;
    /**
     * DC_聚乙烯
     */
    public static final int  DCE_POLYETHYLENE_TYPE = 20274;
    /**
     * DC_纤维板
     */
    public static final int  DCE_FIBERBOARD_TYPE = 20275;
    /**
     * DC_铁矿石
     */
    public static final int  DCE_IRON_ORE_TYPE = 20276;
    /**
     * DC_焦煤
     */
    public static final int  DCE_COKING_COAL_TYPE = 20277;
    /**
     * DC_豆油
     */
    public static final int  DCE_SOYBEAN_OIL_TYPE = 20278;
    /**
     * DC_玉米淀粉
     */
    public static final int  DCE_CORN_STARCH_TYPE = 20279;
    /**
     * DC_聚氯乙烯
     */
    public static final int  DCE_POLYVINYL_CHLORIDE_TYPE = 20281;

    //*****************郑州现货合约******************************
    /**
     * ZC_植物油
     */
    public static final int  ZCE_VEGETABLE_OIL_TYPE = 20282;
    /**
     * ZC_铁合金
     */
    public static final int  ZCE_FERROSILICON_TYPE = 20283;
    /**
     * ZC_白糖
     */
    public static final int  ZCE_WHITE_SUGAR_TYPE = 20284;
    /**
     * ZC_锰硅
     */
    public static final int  ZCE_MANGANESE_SILICON_TYPE = 20285;
    /**
     * ZC_甲醇
     */
    public static final int  ZCE_METHANOL_TYPE = 20286;
    /**
     * ZC_早籼
     */
    public static final int  ZCE_EARLY_INDICA_TYPE = 20288;
    /**
     * ZC_玻璃
     */
    public static final int  ZCE_GLASS_TYPE = 20289;
    /**
     * ZC_棉纱
     */
    public static final int  ZCE_COTTON_YARN_TYPE = 20290;
    /**
     * ZC_苹果
     */
    public static final int  ZCE_APPLE_TYPE = 20291;
    /**
     * ZC_菜籽
     */
    public static final int  ZCE_DISH_TYPE = 20292;
    /**
     * ZC_PTA
     */
    public static final int  ZCE_PTA_TYPE = 20293;
    /**
     * ZC_强麦
     */
    public static final int  ZCE_STRONG_WHEAT_TYPE = 20294;
    /**
     * ZC_动力煤
     */
    public static final int  ZCE_THERMAL_COAL_TYPE = 20295;
    /**
     * ZC_1号棉花
     */
    public static final int  ZCE_NO_1_COTTON_TYPE = 20296;
    /**
     * ZC_普麦
     */
    public static final int  ZCE_NORMAL_WHEAT_TYPE = 20297;
    /**
     * ZC_粳稻
     */
    public static final int  ZCE_JAPONICA_TYPE = 20298;
    /**
     * ZC_油菜籽
     */
    public static final int  ZCE_RAPESEED_TYPE = 20299;


    //*****************中金所******************************
    /**
     * 五年国债连续
     */
    public static final int  CFFEX_NB5_TYPE = 20300;

    /**
     * 十年国债连续
     */
    public static final int  CFFEX_NB10_TYPE = 20301;

    /**
     * 两年国债连续
     */
    public static final int  CFFEX_NB2_TYPE = 20302;

    /**
     * 中证500期货
     */
    public static final int  CFFEX_ZZ500_TYPE = 20303;

    /**
     * 沪深300期货
     */
    public static final int  CFFEX_SH300_TYPE = 20304;


    /**
     * 上证50期货
     */
    public static final int  CFFEX_SZ50_TYPE = 20305;

    /**
     * 香港
     */
    public static final int  HKEX_FUTURES_TYPE = 20306;

    //*****************新股列表类型******************************
    /**
     * 新股信息
     */
    public static final int NEW_STOCK_INFO_TYPE = 10001;
    /**
     * 新股列表
     */
    public static final int NEW_STOCK_LIST_TYPE = 10002;
/***************新三板***************************/
    /**
     * 三板指数列表
     */
    public static final int THREE_BOARD_INDEX_LIST = 7001;
    /**
     * 创新层
     */
    public static final int INNOVATION_LAYER_LIST = 7002;
    /**
     * 基础层
     */
    public static final int BASE_LAYER_LIST = 7003;
    /**
     * 优先股
     */
    public static final int PREFERRED_SHARES_LIST = 7004;
    /**
     * 竞博
     */
    public static final int COLLECTION_BIDDING_TRANSFER_LIST = 7005;
    /**
     * 做市
     */
    public static final int MAKE_MARKET_TRANSFER_LIST = 7006;
    /**
     * 首次挂牌
     */
    public static final int FIRST_TIME_LISTED = 7007;
    /**
     * 附加
     */
    public static final int ADDITIONAL_LIST = 7008;

    /**
     * 创新层2.0
     */
    public static final int TWO_NEWWORKS_AND_DELISTING = 7009;
    /**
     * 已上市
     */
    public static final int LISTED_STOCKS = 7010;
    /**
     * 精选层
     */
    public static final int SELECTION_LAYER_LIST = 7011;
    /**
     * 连续竞价
     */
    public static final int CONTINUOUS_BIDDING_TRANSFER_LIST = 7012;

/////////////////////沪港通////////////////////////////
/**
 * 沪港通额度
 */
public static final int GGT_STOCK_LIST_QUOTA_TYPE=4001;
    /**
     * 沪港通额度
     */
    public static final int GGT_STOCK_LIST_TYPE=4002;
    /**
     * 沪港通额度左上角带SGT标识
     */
    public static final int GGT_STOCK_LIST_SGT_TYPE=4003;
}
