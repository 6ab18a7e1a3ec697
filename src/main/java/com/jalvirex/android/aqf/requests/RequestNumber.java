/*
 * Defines the request codes that the program's requests are identified by, as compile-time
 * constants grouped under banded section headings. Nearly all codes are decimal digit strings, but
 * four are ints, so those match only where an int is expected. Several names share one value, such
 * as the plain and _SMART forms of 1112201 to 1112203 and the plain, _NDO and _QQQH forms in the
 * 600xx band, so a lookup by value cannot tell which name was used. The type holds no state and no
 * methods, and every member is a public static final field that callers read directly.
 */
package com.jalvirex.android.aqf.requests;

/**
 * Fields declared in an interface are implicitly public, static and final, and each initializer
 * here is a constant expression. The compiler therefore copies the value into every class that
 * reads it, so a changed code takes effect in a caller only after that caller is recompiled. A
 * class implementing this interface can also use the names unqualified.
 */
public interface RequestNumber {


    // ------------------------------------------10000-------------------------------------
    /** 用户信息 */
    String REQUEST10000 = "10000";

    // -----------------------------------10200-------------------------------------------
    /** 账户资产 */
    String REQUEST10200 = "10200";

    //-----------------------------------11121-------------------------------------------
    /** 登录-增加股东账号 */
    String REQUEST1112102 = "1112102";
    /** 登录-修改密码 */
    String REQUEST1112103 = "1112103";
    /** 获取用户信息 */
    String REQUEST1112104 = "1112104";
    /** 核心禁止登录方式设置 */
    String REQUEST1112105 = "1112105";
    /** 交易登录 */
    String REQUEST1112106 = "1112106";
    /** 重置交易密码 */
    String REQUEST1112107 = "1112107";
    /** 获取交易密码设置方式 */
    String REQUEST1112108 = "1112108";
    /** 拉取股东号列表 */
    String REQUEST1112111 = "1112111";

    /**
     * REQUEST1112201 and REQUEST1112201_SMART both hold "1112201", so String.equals sees one code.
     * Putting both names as case labels in one switch on a String fails to compile as a duplicate
     * label. A handler keyed on the value serves both names.
     */
    String REQUEST1112201 = "1112201";
    /** 查询资金数据 */
    String REQUEST1112201_SMART = "1112201";
    /**
     * Same pairing as above: the unsuffixed and _SMART names both resolve to "1112202", so
     * choosing either name sends the identical code.
     */
    String REQUEST1112202 = "1112202";
    /** 查询市值数据 */
    String REQUEST1112202_SMART = "1112202";
    /**
     * This is the third and last paired code in the band: "1112203" is shared with
     * REQUEST1112203_SMART, while 1112204 and 1112205 exist only in the _SMART form.
     */
    String REQUEST1112203 = "1112203";
    /** 查询现金数据 */
    String REQUEST1112203_SMART = "1112203";
    /** 查询委托记录  */
    String REQUEST1112204_SMART = "1112204";
    /** 查询成交记录 */
    String REQUEST1112205_SMART = "1112205";
    /** 获取账户持仓信息 */
    String REQUEST1112212 = "1112212";
    /** 新股申购 */
    String REQUEST1112401 = "1112401";
    /** 申购额度查询 */
    String REQUEST1112402 = "1112402";
    /** 申购成交查询 */
    String REQUEST1112403 = "1112403";
    /** 申购新股代码查询 */
    String REQUEST1112404 = "1112404";
    /** 新股申购委托查询 */
    String REQUEST1112405 = "1112405";
    /** 新股申购撤单 */
    String REQUEST1112406 = "1112406";
    /** 新股认购比例查询 */
    String REQUEST1112407 = "1112407";


    //----------------------------- 密码信任（交易接入） -----------------------------
    @Deprecated
    String REQUEST20000 = "20000";
    /** 交易接入/交易登录/重新登录 */
    String REQUEST200000_INFO = "200000";
    /** 交易接入-用户配置 */
    String REQUEST200001_INFO = "200001";
    /** 交易接入-商品配置 */
    String REQUEST2000020 = "2000020";
    /** 交易接入-停牌前转债状态查询 */
    String REQUEST2000021 = "2000021";
    /** 交易接入-获取期权权限信息 */
    String REQUEST2000022 = "2000022";
    /** 交易接入-沪深港通投资者权限查询 */
    String REQUEST2000023 = "2000023";
    /** 交易接入-可交易日期编号查询 */
    String REQUEST200003_INFO = "200003";
    /** 交易接入-股东账号列表 */
    String REQUEST200004_INFO = "200004";
    /** 交易接入-资产账户列表 */
    String REQUEST200005_INFO = "200005";
    /** 交易接入-登录信息查询 */
    String REQUEST200006_INFO = "200006";
    /** 交易接入-席位查询 */
    String REQUEST200007_INFO = "200007";
    /** 交易接入-股东账户查询 */
    String REQUEST200010_INFO = "200010";
    /** 交易接入-无交易登录查询 */
    String REQUEST200011_INFO = "200011";
    /** 交易接入-延期交割合约持仓查询 */
    String REQUEST200012_INFO = "200012";
    /** 交易接入-合约持仓查询 */
    String REQUEST200013_INFO = "200013";
    /** 交易接入-可行权期权合约查询 */
    String REQUEST200014_INFO = "200014";
    /** 交易接入-对账单确认登录查询 */
    String REQUEST200015_INFO = "200015";
    /** 交易接入-股权激励交易权限查询 */
    String REQUEST200016_INFO = "200016";
    /** 交易接入-登录用户基础信息查询 */
    String REQUEST200017_INFO = "200017";
    /** 交易接入-登录预交割设置查询 */
    String REQUEST200020_INFO = "200020";
    /** 交易接入-上证B股汇率信息 */
    String REQUEST20003 = "20003";
    /** 交易接入-配股信息查询 */
    String REQUEST20005 = "20005";
    /** 交易接入-基金折算信息查询 */
    String REQUEST200050_INFO = "200050";
    /** 交易接入-获取分级基金折算信息 */
    String REQUEST200051_INFO = "200051";
    /** 交易接入-股份折算信息查询 */
    String REQUEST200052_INFO = "200052";
    /** 交易接入-股东权益查询 */
    String REQUEST20006 = "20006";
    /**
     * This constant is deprecated with no description. References still compile and resolve to
     * "20007", but the compiler emits a deprecation warning where it is used from another class.
     */
    @Deprecated
    String REQUEST20007 = "20007";
    /** 交易接入-今日配送查询 */
    String REQUEST200073_INFO = "200073";
    /** 交易接入-开放式基金分红查询 */
    String REQUEST200076_INFO = "200076";
    /** 交易接入-可用资金查询 */
    int REQUEST200101 = 200101;
    /** 交易接入-活期资金查询 */
    int REQUEST200102 = 200102;
    /** 交易接入-合约可用保证金详细资产查询 */
    @Deprecated
    String REQUEST20012 = "20012";
    /** 交易接入-资金内转查询 */
    String REQUEST20015 = "20015";
    /** 交易接入-信用账户资金查询 */
    @Deprecated
    String REQUEST20019 = "20019";
    /** 交易接入-可取资金数量查询 */
    String REQUEST20020 = "20020";
    /** 交易接入-可用持仓查询 */
    String REQUEST200201_INFO = "200201";
    /** 交易接入-持仓查询 */
    String REQUEST200202_INFO = "200202";
    /** 交易接入-申赎配额查询 */
    String REQUEST200203_INFO = "200203";
    /** 交易接入-可折算证券查询 */
    String REQUEST200204_INFO = "200204";
    /** 交易接入-折算比例查询 */
    String REQUEST200205_INFO = "200205";
    /** 交易接入-查询港股通可买入标的 */
    String REQUEST20021 = "20021";
    /** 交易接入-期权资产明细查询 */
    String REQUEST20026 = "20026";
    /** 交易接入-定制费率查询 */
    @Deprecated
    String REQUEST20029 = "20029";
    /** 交易接入-查询股票期权可卖持仓 */
    @Deprecated
    String REQUEST20031 = "20031";
    /** 交易接入-风控信息查询 */
    String REQUEST20038 = "20038";
    /** 交易接入-验证--查询期货保证金参数 */
    String REQUEST20040 = "20040";
    /** 交易接入-股票开放式基金场内股转托 */
    @Deprecated
    String REQUEST20044 = "20044";
    /** 交易接入-融资融券查询标的证券 */
    @Deprecated
    String REQUEST20045 = "20045";
    /** 交易接入-查询期货品种保证金设定 */
    String REQUEST20140 = "20140";
    /** 交易接入-查询客户期货费率 */
    String REQUEST20147 = "20147";
    /** 交易接入-获取理财产品 */
    @Deprecated
    String REQUEST20777 = "20777";

    //------------------------------36（债券逆回购）--------------------------------
    /** 6-36-2-1 债券、逆回购查询 */
    String REQUEST21000 = "21000";
    /** 6-31-x-2 债券、逆回购查询 */
    String REQUEST21004 = "21004";
    /** 6-36-2-4 债券、逆回购查询 */
    @Deprecated
    String REQUEST21007 = "21007";

    //------------------------------47（沪港通）--------------------------------
    String REQUEST21102 = "21102";
    /**
     * The 47 heading does not bound the values beneath it: "22000" sits there next to 21102,
     * although it begins the 22xxx range.
     */
    String REQUEST22000 = "22000";

    //------------------------------23（港股业务）--------------------------------
    String REQUEST23000 = "23000";
    /**
     * Each name in this band embeds its own value, so renumbering a code needs a renamed constant
     * to keep name and value in step.
     */
    String REQUEST23007 = "23007";
    /**
     * Like its neighbours this is a String, so compare it with equals; == matches only when the
     * other operand is the same interned instance, for example another use of this literal, and
     * not a string built at run time.
     */
    String REQUEST23017 = "23017";

    //---------------------------------同花顺基础业务功能35-----------------------
    String REQUEST26000 = "26000";
    /**
     * The 260xx codes in this section carry no descriptions. Their values run 26000, 26001, 26003
     * and onward with gaps, so a missing number such as 26002 has no constant here.
     */
    String REQUEST26001 = "26001";
    String REQUEST26003 = "26003";
    String REQUEST26004 = "26004";
    String REQUEST26007 = "26007";
    String REQUEST26009 = "26009";
    String REQUEST26012 = "26012";
    /**
     * This is the last code of the 260xx section; the next section starts at 29999.
     */
    String REQUEST26016 = "26016";

    //------------------------------29999（长期雇员股票）--------------------------------
    /** 交易接入-长期雇员股票查询档案信息 , 股权摊薄查询, */
    String REQUEST29999 = "29999";

    //------------------------------39（同花顺交易拓展）--------------------------------
    /** 交易接入-委托拒绝原因查询 */
    String REQUEST30000 = "30000";
    /** 交易接入-查询挂买卖委托 */
    String REQUEST300001 = "300001";
    /** 交易接入-查询面签标识 */
    String REQUEST30003 = "30003";
    /** 交易接入-存证申请 */
    String REQUEST30004 = "30004";
    /** 交易接入-申请资产清算 */
    @Deprecated
    String REQUEST30005 = "30005";
    /** 交易接入-资产恢复 */
    @Deprecated
    String REQUEST30006 = "30006";
    /** 交易接入-资产备份查询 */
    @Deprecated
    String REQUEST30009 = "30009";
    /** 交易接入-短期雇员股票查询档案信息, 交易接入--远期交易日期编号查询*/
    String REQUEST30014 = "30014";
    /** 交易接入-股转仓权限查询 */
    String REQUEST30029 = "30029";
    /** 交易接入-新三板投资者权益信息 */
    String REQUEST30049 = "30049";
    /** 交易接入-私募基金等级变更记录查询 */
    String REQUEST30069 = "30069";
    /** 交易接入-查询客户线下权限 */
    String REQUEST30109 = "30109";
    /** 交易接入-查询个股期权合约資料 */
    String REQUEST30189 = "30189";

    //------------------------------32（基金业务xxx）--------------------------------
    /** 交易接入-多产品配置查询 */
    String REQUEST32000 = "32000";
    /** 6-32-006-01 基金业务查询转让基金列表——核新 */
    String REQUEST32001 = "32001";
    /** 6-32-004-01 基金业务可用份额信息查询 */
    String REQUEST32004 = "32004";
    /** 交易接入 6-32-005-01 开放式基金账号查询 */
    String REQUEST32005 = "32005";

    //------------------------------30105厂商接口--------------------------------
    /** 厂商接口 */
    String REQUEST300101 = "300101";
    /** 厂商接口 */
    String REQUEST300102 = "300102";

    //------------------------------5xxxx--------------------------------
    String REQUEST50000 = "50000";
    /**
     * 50001 and 51000 follow 50000 under the 5xxxx heading, and none of the three carries a
     * description.
     */
    String REQUEST50001 = "50001";
    String REQUEST51000 = "51000";

    //------------------------------38（exe下载--------------------------------
    /** 获取客户端下载链接 */
    String REQUEST802300 = "802300";
    /** 获取人脸识别客户端下载链接 */
    String REQUEST802301 = "802301";
    /** 获取下载地址 */
    String REQUEST803602_SMART = "803602";

    //------------------------------hs208(同花顺)--------------------------------
    /** 查询资金 */
    String REQUEST70001 = "70001";
    /** 查询持仓 */
    String REQUEST70002 = "70002";
    /** 查询最大委托量 */
    String REQUEST70006 = "70006";
    /** 查询参数 */
    String REQUEST70007 = "70007";

    //------------------------------核新 28/29--------------------------------
    /** 6-28-001-01 存管银期转账查询 */
    String REQUEST60001_NDO = "60001";
    /**
     * REQUEST60001_QQQH equals REQUEST60001_NDO ("60001"). The suffixes tell the names apart only
     * in source, since both send the same code.
     */
    String REQUEST60001_QQQH = "60001";
    /** 6-28-002-01 银期转账/沪股通基金份额转登记申报 */
    String REQUEST60002 = "60002";
    /**
     * This pairs with the unsuffixed REQUEST60002, again giving one value two names.
     */
    String REQUEST60002_QQQH = "60002";
    /**
     * This deprecated name holds "60003", the same value as the non-deprecated REQUEST60003_NDO
     * and REQUEST60003_QQQH below. Moving a caller to either of those leaves the sent code
     * unchanged and only removes the deprecation warning.
     */
    @Deprecated
    String REQUEST60003 = "60003";
    /** 6-29-001-01 查询最新的银行余额 */
    String REQUEST60003_NDO = "60003";
    /**
     * This is the third name for "60003", so a reverse lookup from value to name finds three
     * candidates here.
     */
    String REQUEST60003_QQQH = "60003";
    /** 6-29-002-01 发送银期转账划拨 */
    String REQUEST60004 = "60004";
    /**
     * As with the other pairs in this band, REQUEST60004 and REQUEST60004_QQQH both hold "60004".
     */
    String REQUEST60004_QQQH = "60004";
    /** 6-28-004-01 验密码 */
    String REQUEST60005 = "60005";
    String REQUEST60005_QQQH = "60005";
    /** 6-28-005-01 申请交易密码修改 */
    String REQUEST60006 = "60006";
    String REQUEST60006_QQQH = "60006";
    /** 6-28-007-01 设置银期客户信息 */
    String REQUEST60008 = "60008";
    String REQUEST60008_QQQH = "60008";
    /** 6-28-008-01 查询客户银期信息 */
    String REQUEST60009 = "60009";
    String REQUEST60009_QQQH = "60009";
    /** 6-28-009-01 查询银市签约账号 */
    String REQUEST60010 = "60010";
    /**
     * This is the last unsuffixed/_QQQH pair; from 60012 onward only _QQQH names exist. 60007 has
     * no constant in either form.
     */
    String REQUEST60010_QQQH = "60010";
    /**
     * 60012 to 60014 appear only as _QQQH names without descriptions, and 60011 is skipped.
     */
    String REQUEST60012_QQQH = "60012";
    String REQUEST60013_QQQH = "60013";
    String REQUEST60014_QQQH = "60014";

    //------------------------------6006xx--------------------------------
    String REQUEST600600 = "600600";
    /**
     * 600600 to 600603 are consecutive six-digit codes with no descriptions. Compared as strings
     * or as numbers, they stay distinct from the five-digit 600xx codes above despite the shared
     * prefix.
     */
    String REQUEST600601 = "600601";
    String REQUEST600602 = "600602";
    String REQUEST600603 = "600603";

    //------------------------------核新  6-62--------------------------------
    /** 6-62 银期转账银行列表 */
    String REQUEST6201_NDO = "6201";

    //------------------------------核新 62 银期转账--------------------------------
    /** 核新 6-62-002 银期转账取银行余额 */
    String REQUEST6202_NDO = "6202";
    /** 核新 6-62-003 银期转账签名密钥校验 */
    String REQUEST6203_NDO = "6203";
    /** 核新 6-62-004 银期转账签名密钥校验 */
    String REQUEST6204_NDO = "6204";
    /** 核新 6-62-005 银期转账查询转账流水 */
    String REQUEST6205_NDO = "6205";
    /** 核新 6-62-006 银期转账银期申请转账 */
    String REQUEST6206_NDO = "6206";
    /** 核新 6-62-007 银期转账银期申请签约 */
    String REQUEST6207_NDO = "6207";
    /** 核新 6-62-008 银期转账银期申请解约 */
    String REQUEST6208_NDO = "6208";
    /** 核新 6-62-009 银期转账取银行逐笔流水 */
    String REQUEST6209_NDO = "6209";
    /** 核新 6-62-010 IOS银期转账银行列表查询 */
    String REQUEST6210_NDO = "6210";
    /** 核新 6-62-011 IOS银期转账签名密钥校验 */
    String REQUEST6211_NDO = "6211";
    /** 核新 6-62-012 IOS银期转账签名密钥校验 */
    String REQUEST6212_NDO = "6212";
    /** 核新 6-62-013 IOS银期转账查询转账流水 */
    String REQUEST6213_NDO = "6213";
    /** 核新 6-62-014 IOS银期转账请求银行转帐 */
    String REQUEST6214_NDO = "6214";
    /** 核新 6-62-015 IOS银期转账银期申请签约 */
    String REQUEST6215_NDO = "6215";
    /** 核新 6-62-016 IOS银期转账银行解约 */
    String REQUEST6216_NDO = "6216";
    /** 核新 6-62-017 IOS银期转账取银行逐笔流水 */
    String REQUEST6217_NDO = "6217";
    /** 核新 6-62-018  */
    String REQUEST6218_NDO = "6218";
    /** 核新 6-62-019  */
    String REQUEST6219_NDO = "6219";
    /** 核新 6-62-022  */
    String REQUEST6222_NDO = "6222";
    /** 核新 6-62-023  */
    String REQUEST6223_NDO = "6223";

    //------------------------------Level2--------------------------------
    String REQUEST660010_LEVEL2 = "660010";
    /**
     * 660010 to 660012 carry the _LEVEL2 suffix. Unlike the shared values above, each of these is
     * held by only one name in this interface.
     */
    String REQUEST660011_LEVEL2 = "660011";
    String REQUEST660012_LEVEL2 = "660012";


    //------------------------------同花顺 9000 系列--------------------------------
    /** 查询可融负债额度信息 */
    String REQUEST9000 = "9000";
    /** 查询可融券头寸数量 */
    String REQUEST9001 = "9001";
    /** 查询客户负债总计 */
    String REQUEST9002 = "9002";
    /** 查询平仓费用 */
    String REQUEST9003 = "9003";
    /** 查询融资融券客户资产 */
    String REQUEST9005 = "9005";
    /** 查询融资买入额度 */
    String REQUEST9006 = "9006";
    /** 查询融券卖出额度 */
    String REQUEST9007 = "9007";
    /** 查询客户融资负债信息 */
    String REQUEST9008 = "9008";
    /** 查询客户融券负债信息 */
    String REQUEST9009 = "9009";
    /** 查询融资融券客户未了结合约 */
    String REQUEST9011 = "9011";
    /** 查询融资融券客户融资可取数据 */
    String REQUEST9013 = "9013";
    /** 查询标的证券是否可以融资融券交易 */
    String REQUEST9014 = "9014";
    /** 查询客户融券可取数据 */
    String REQUEST9015 = "9015";
    /** 获取二级队列和交易品种 */
    String REQUEST9016 = "9016";
    /** 转券还券查询 */
    String REQUEST9017 = "9017";
    /** 查询融资融券多券源的证券及数量 */
    String REQUEST9018 = "9018";
    /** 查询标的统计信息 */
    String REQUEST9019 = "9019";
    /** 查询券商公司融资余额 */
    String REQUEST9020 = "9020";
    /** 查询融券余额 */
    String REQUEST9021 = "9021";
    /** 查询券商合约 */
    String REQUEST9022 = "9022";
    /** 查询客户未成交头寸 */
    String REQUEST9023 = "9023";
    /** 查询标的证券席位费率 */
    String REQUEST9024 = "9024";
    /** 查询客户账户未了结合约的担保品 */
    String REQUEST9026 = "9026";
    /** 查询融资买入标的证券 */
    String REQUEST9027 = "9027";
    /** 查询融券卖出标的证券 */
    String REQUEST9028 = "9028";
    /** 查询担保品可划转金额 */
    String REQUEST9029 = "9029";
    /** 查询沪市代码可融券数量*/
    String REQUEST9030 = "9030";
    /** 查询客户信用合约*/
    String REQUEST9031 = "9031";
    /** 查询日均及合并利率*/
    String REQUEST9032 = "9032";
    /** 查询指定日期的日均及合并利率*/
    String REQUEST9033 = "9033";
    /** 查询融券合约数量*/
    String REQUEST9034 = "9034";
    /** 查询客户约定申报合约 */
    String REQUEST9058 = "9058";

    //------------------------------：股东账号申请(上海合规)--------------------------------
    /** 交易e上海账户申请 */
    int REQUEST100201 = 100201;
    /** 申请结果查询 */
    int REQUEST100202 = 100202;

    // 易港通开户 交易接入-填写和修改纸质档案记录查询
    @Deprecated
    String REQUEST20009 = "20009";

}
