/*
 * Converts quote records (QuoteItem, DRQuoteItem, SubNewStockRankingModel, Bankuaisorting) into
 * the app's StockFieldBean, filling the bean passed in and returning it. Every QuoteItem path
 * first runs szyTypeTransForm. It splits the id into code and market, picks a numeric type through
 * transType and sets the suspension flag. The field-selective overloads then read that type to
 * choose the HK, BK or HS copier. Those copiers walk an int[] of field ids and copy only the
 * matching values, so the caller's array decides which fields are refreshed and in what order.
 * String values go through parseDouble or parseInt, which turn empty text or the suspension
 * placeholder into zero, and most rates are divided by 100 so they are stored as fractions.
 */
package com.jalvirex.android.aqf.utils.field;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.SubNewStockRankingModel;
import com.drateto.core.bean.DRQuoteItem;
import com.drateto.core.response.Bankuaisorting;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 字段转换 实用类
 */
public class FieldTransFormUtils {
    /**
     * Plate-type names shared by transSzyPlateType and transPlateTypeToSzy; they must stay
     * compile-time constants because transSzyPlateType uses them as switch case labels.
     */
    public static final String SZY_HY_PLATE = "Trade";
    public static final String SZY_GN_PLATE = "Notion";
    public static final String SZY_DY_PLATE = "Area";

    /**
     * 将通达信的行情数据转化成股票数据(适用于全部股票)
     *
     * @param szyItem
     * @param stockFieldBean
     * @return
     */
    public static StockFieldBean szyTransForm(@NonNull QuoteItem szyItem, @NonNull StockFieldBean stockFieldBean) {

        // Must run first: it fills code, market, type and the suspension flag from id, subtype, st
        // and status before any price field is copied.
        szyTypeTransForm(szyItem, stockFieldBean);
        stockFieldBean.setPy(szyItem.pinyin);
        // Each value goes through parseDouble, so an empty or placeholder string stores 0.0 rather
        // than leaving the bean's previous value.
        stockFieldBean.setCurPri(parseDouble(szyItem.lastPrice));
        stockFieldBean.setHighPri(parseDouble(szyItem.highPrice));
        stockFieldBean.setLowPri(parseDouble(szyItem.lowPrice));
        stockFieldBean.setOpenPri(parseDouble(szyItem.openPrice));
        stockFieldBean.setPrec(parseDouble(szyItem.preClosePrice));
        // 通达信，换成Double类型
        String upDownFlag = szyItem.upDownFlag;
        // changeRate is read as a magnitude and upDownFlag supplies the sign: "+" or "*" keep it,
        // "-" or "/" negate it, and any other flag, including null, stores 0. Example: changeRate
        // "2.5" with flag "-" stores -0.025, a fraction rather than a percent.
        if ("+".equals(upDownFlag) || "*".equals(upDownFlag)) {
            stockFieldBean.setChangePer(parseDouble(szyItem.changeRate) / 100);
        } else if ("-".equals(upDownFlag) || "/".equals(upDownFlag)) {
            stockFieldBean.setChangePer(-parseDouble(szyItem.changeRate) / 100);
        } else {
            stockFieldBean.setChangePer(0.00);
        }
        stockFieldBean.setVolume(parseDouble(szyItem.volume));
        stockFieldBean.setNewVol(parseDouble(szyItem.nowVolume));
        // Turnover, amplitude and order ratio are divided by 100 the same way, so 3.2 is stored as
        // 0.032.
        stockFieldBean.setHsl(parseDouble(szyItem.turnoverRate) / 100);
        stockFieldBean.setLimitUpPri(parseDouble(szyItem.limitUP));
        stockFieldBean.setLimitDownPri(parseDouble(szyItem.limitDown));
        stockFieldBean.setAveragePri(parseDouble(szyItem.averageValue));
        stockFieldBean.setChange(parseDouble(szyItem.change));
        stockFieldBean.setAmount(parseDouble(szyItem.amount));
        stockFieldBean.setVolRate(parseDouble(szyItem.volumeRatio));

        stockFieldBean.setBuyPri(parseDouble(szyItem.buyPrice));
        stockFieldBean.setSellPri(parseDouble(szyItem.sellPrice));
        // Inside volume is taken from sellVolume and outside volume from buyVolume.
        stockFieldBean.setInside(parseDouble(szyItem.sellVolume));
        stockFieldBean.setOutside(parseDouble(szyItem.buyVolume));

        // Market values, net asset and share counts are stored as parsed, with no scaling.
        stockFieldBean.setMarketValue(parseDouble(szyItem.totalValue));
        stockFieldBean.setLtsz(parseDouble(szyItem.flowValue));
        stockFieldBean.setBvps(parseDouble(szyItem.netAsset));
        stockFieldBean.setPe(parseDouble(szyItem.pe));
        stockFieldBean.setJtPE(parseDouble(szyItem.pe2));
        stockFieldBean.setZgb(parseDouble(szyItem.capitalization));
        stockFieldBean.setLtag(parseDouble(szyItem.circulatingShares));
        stockFieldBean.setFlux(parseDouble(szyItem.amplitudeRate)/100);
        // Up, flat and down counts go through parseInt, so empty or placeholder values become 0.
        stockFieldBean.setUpAmount(parseInt(szyItem.upCount));
        stockFieldBean.setFlatAmount(parseInt(szyItem.sameCount));
        stockFieldBean.setDownAmount(parseInt(szyItem.downCount));
        stockFieldBean.setWc(parseDouble(szyItem.entrustDiff));
        stockFieldBean.setWb(parseDouble(szyItem.orderRatio) / 100);

        //置空默认改成 0
        stockFieldBean.setKcbPhDealAmount(isEmptyAsString(szyItem.afterHoursTransactionNumber) ? "0" : szyItem.afterHoursTransactionNumber);
        // The after-hours deal count set just above stays a string and defaults to "0" for empty
        // or placeholder input, while the cancelled buy and sell amounts are parsed to doubles.
        stockFieldBean.setKcbPhCancelBuyAmount(parseDouble(szyItem.afterHoursWithdrawBuyVolume));
        stockFieldBean.setKcbPhCancelSellAmount(parseDouble(szyItem.afterHoursWithdrawSellVolume));
        // Returns the same bean it was given, so callers can use either the argument or the return
        // value.
        return stockFieldBean;
    }

    /**
     * 将通达信股票的股票类型，市场类型转化
     *
     * @param szyItem
     * @param stockFieldBean
     */
    public static void szyTypeTransForm(QuoteItem szyItem, StockFieldBean stockFieldBean) {
        // A null item or bean returns at once, leaving code, market, type and suspension flag
        // untouched.
        if (ObjectUtil.isNUll(szyItem) || ObjectUtil.isNUll(stockFieldBean)) {
            return;
        }
        // id is expected in code.market form: "600000.sh" gives code "600000" and market "sh". An
        // id without a dot leaves the array with one element, and reading index 1 throws.
        String[] szyItemIds = szyItem.id.split("\\.");
        String market = szyItemIds[1];
        String stockCode = szyItemIds[0];
        stockFieldBean.setStockCode(stockCode);
        // Maps the lowercase suffix to the bean's market: sh, sz and hk are uppercased, bj is
        // stored as SZ, hh as HK and hz as SK. Any other suffix leaves the market the bean already
        // had.
        switch (market) {
            case "sh":
            case "sz":
            case "hk":
                stockFieldBean.setMarket(market.toUpperCase());
                break;
            case "bj":
                stockFieldBean.setMarket("SZ");
                break;
            case "hh":
                stockFieldBean.setMarket("HK");
                break;
            case "hz":
                stockFieldBean.setMarket("SK");
                break;
        }
        stockFieldBean.setStockName(szyItem.name);
        // transType picks a type from subtype and the raw lowercase market. The switch below then
        // overrides it for bj, hh and hz, so these two steps must keep this order.
        String subtype = szyItem.subtype;
        // 转换 type
        transType(subtype, market, stockFieldBean);
        switch (market) {
            case "bj":
                // For bj the type is always replaced. Subtype 1400 gives 42; otherwise the type is
                // 35 unless a code in st changes it.
                if ("1400".equals(subtype)) {
                    //北交所ETF 类型为42
                    stockFieldBean.setType(42);
                } else {
                    stockFieldBean.setType(35);
                    // An empty or placeholder st ends the bj case with type 35.
                    if (isEmptyAsString(szyItem.st)) {
                        break;
                    }
                    // st is a comma-separated list, and each known code is applied in turn, so
                    // when both 1002 and 1001 appear the later one decides the type ("1002,1001"
                    // gives 40). Codes 1005 to 1008 set gzfc or the transfer type without touching
                    // the type, and unknown codes are ignored.
                    String[] types = szyItem.st.split(",");
                    for (String type : types) {
                        switch (type) {
                            case "1002":
                                //北证风险警示板
                                stockFieldBean.setType(39);
                                break;
                            case "1001":
                                //北证创新层
                                stockFieldBean.setType(40);
                                break;
                            case "1006":
                                //恢复上市当天
                                stockFieldBean.setGzfc("1");
                                break;
                            case "1005":
                                //恢复上市5日
                                stockFieldBean.setGzfc("2");
                                break;
                            case "1007":
                                //CDR_ADR_C
                                stockFieldBean.setTransferType("C");
                                break;
                            case "1008":
                                //CDR_ADR_M
                                stockFieldBean.setTransferType("M");
                                break;
                        }
                    }
                }
                break;
            case "sh":
            case "sz":
            case "hk":
            // sh, sz, hk and any unlisted market keep the type transType chose.
            default:
                break;
            case "hh":
                // hh and hz get fixed types 99 and 98; the market is set again here to the same
                // value the first switch gave.
                stockFieldBean.setType(99);
                stockFieldBean.setMarket("HK");
                break;
            case "hz":
                stockFieldBean.setType(98);
                stockFieldBean.setMarket("SK");
                break;
        }
        // 判断是否停牌

        stockFieldBean.setIssuspend(transSuspend(szyItem.status));
    }

    /**
     * 转换type 与 子类别  （仅支持一级代码）
     *
     * @param subtype
     * @param market
     * @param stockFieldBean
     */
    private static void transType(@NonNull String subtype, @NonNull String market, StockFieldBean stockFieldBean) {

        // An empty subtype or market returns without setting a type, so the bean keeps whatever
        // type it had.
        if (StringUtils.isEmpty(subtype) || StringUtils.isEmpty(market)) {
            return;
        }
        // The type is chosen by the pair of subtype and market, and a pair not listed, such as
        // 1003 on sh, leaves the type unchanged. Example: subtype 1100 gives 19 on sz, 11 on sh
        // and 103 on hk.
        switch (subtype) {
            case "1100"://A股
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(19);
                        break;
                    case "sh":
                        stockFieldBean.setType(11);
                        break;
                    case "hk":
                        stockFieldBean.setType(103);
                        break;
                }
                break;
            case "1110"://B股
                // On sh, subtype 1110 shares type 11 with 1100; only sz gets the separate type 3.
                if ("sh".equals(market)) {
                    stockFieldBean.setType(11);
                } else if ("sz".equals(market)) {
                    stockFieldBean.setType(3);
                }
                break;
            case "1120"://创业板
                if ("sh".equals(market)) {
                    stockFieldBean.setType(20);
                } else if ("sz".equals(market)) {
                    stockFieldBean.setType(19);
                }
                break;
            case "1140"://科创板
                if ("sh".equals(market)) {
                    stockFieldBean.setType(12);
                } else if ("sz".equals(market)) {
                    stockFieldBean.setType(4);
                }
                break;
            case "1131": //风险权证
            case "1132": //标准权证
            case "1133": //级差权证
                // All three warrant subtypes map to 80 on both sh and sz; other markets keep their
                // type.
                if ("sh".equals(market)) {
                    stockFieldBean.setType(80);
                } else if ("sz".equals(market)) {
                    stockFieldBean.setType(80);
                }
                break;
            case "1004": //三板
                if ("sz".equals(market)) {
                    stockFieldBean.setType(18);
                } else if ("hk".equals(market)) {
                    stockFieldBean.setType(104);
                }
                break;
            case "1000"://A股指数
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(0);
                        break;
                    case "sh":
                        stockFieldBean.setType(9);
                        break;
                    case "hk":
                        stockFieldBean.setType(102);
                        break;
                }
                break;
            case "1001"://B股指数 港股指数
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(0);
                        break;
                    case "sh":
                        stockFieldBean.setType(9);
                        break;
                    case "hk":
                        stockFieldBean.setType(101);
                        break;
                }
                break;
            case "1002": //深圳指数 - 综合指数
                if ("sz".equals(market)) {
                    stockFieldBean.setType(1);
                } else if ("sh".equals(market)) {
                    stockFieldBean.setType(10);
                }
                break;
            case "1003":    //深圳指数 - 成份指数
                if ("sz".equals(market)) {
                    stockFieldBean.setType(2);
                }
                break;
            // Subtypes 1010, 3002 and 1500 set their type whatever the market is.
            case "1010":    //港股指数
                stockFieldBean.setType(102);
                break;
            // 1311 gives 24 on sz and 30 on sh; field 129 in szyTransFormHS checks exactly these
            // two values to compute the per-lot repo profit.
            case "1311":
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(24);
                        break;
                    case "sh":
                        stockFieldBean.setType(30);
                        break;
                }
                break;
            case "3002"://美股
                stockFieldBean.setType(60);
                break;
            case "1300"://基金 封闭基金
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(6);
                        break;
                    case "sh":
                        stockFieldBean.setType(14);
                        break;
                    case "hk":
                        stockFieldBean.setType(100);
                        break;
                }
                break;
            case "1400"://分级基金 ETF
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(7);
                        break;
                    case "sh":
                        stockFieldBean.setType(15);
                        break;
                    case "hk":
                        stockFieldBean.setType(106);
                        break;
                    case "GB":
                        stockFieldBean.setType(71);
                        break;
                }
                break;
            case "1500"://行业板块
                stockFieldBean.setType(105);
                break;
            case "9001"://回购
            case "1011"://沪市分级A类
            case "1012"://沪市分级B类
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(8);
                        break;
                    case "sh":
                        stockFieldBean.setType(16);
                        break;
                }
                break;
            // if and tf match here only so they skip the default branch below, which leaves the
            // type as it was.
            case "if":
            case "tf":
                break;
            // Any other subtype is handled like subtype 1000 for sz and sh: sz gets 0 and sh gets
            // 9. Other markets keep their type.
            default:
                // 有可能是通达信错误数据或者其他数据，可能会出现未获取到数据的情况
                switch (market) {
                    case "sz":
                        stockFieldBean.setType(0);
                        break;
                    case "sh":
                        stockFieldBean.setType(9);
                        break;
                }
                break;
        }
    }

    /**
     * 通达信 停复牌转化
     * 0:交易；
     * 1：停牌；
     * 2：数据错误或新股未上市；
     * 3：已摘牌
     *
     * @param status 通达信实时状态
     * @return 转换后的状态
     */
    public static String transSuspend(String status) {
        // szy  :0 交易；1：停牌；2：数据错误或新股未上市；3：已摘牌
        // sd   :0：退市；1：停牌；2：正常交易；
        int szyStatus;
        // Only the first character is read, and the result uses the second numbering in the
        // comment above. Source 0 (trading) becomes 2, 3 (delisted) becomes 0, and 1 or 2 become
        // 1. Empty input or any other first character becomes 2. Example: "1" returns "1" and "3"
        // returns "0".
        if (TextUtils.isEmpty(status)) {
            szyStatus = 2;
        } else {
            switch (status.substring(0, 1)) {
                case "0":
                    szyStatus = 2;
                    break;
                case "3":
                    szyStatus = 0;
                    break;
                case "1":
                case "2":
                    szyStatus = 1;
                    break;
                default:
                    szyStatus = 2;
                    break;
            }
        }
        return "" + szyStatus;
    }

    /**
     * 获取按照 1，2，3 表示的 plateType
     *
     * @param szyPlateType
     * @return
     */
    public static int transSzyPlateType(String szyPlateType) {
        // Defaults to 1, the same as Trade, for empty, null or unrecognised names.
        int rType = 1;
        if (!TextUtils.isEmpty(szyPlateType)) {
            switch (szyPlateType) {
                case SZY_DY_PLATE:
                    rType = 3;
                    break;
                case SZY_GN_PLATE:
                    rType = 2;
                    break;
                case SZY_HY_PLATE:
                    rType = 1;
                    break;
            }
        }
        return rType;
    }

    /**
     * 由板块类型转换成通达信的板块类型字符串
     *
     * @param plateType
     * @return
     */
    public static String transPlateTypeToSzy(int plateType) {
        // Inverse of transSzyPlateType: 1, 2 and 3 give Trade, Notion and Area, and any other
        // number falls back to Trade. As a result, transSzyPlateType(transPlateTypeToSzy(n))
        // returns 1 for any n outside 1 to 3.
        String szyPlate = "Trade";
        switch (plateType) {
            case 1:
                szyPlate = SZY_HY_PLATE;
                break;
            case 2:
                szyPlate = SZY_GN_PLATE;
                break;
            case 3:
                szyPlate = SZY_DY_PLATE;
                break;
        }
        return szyPlate;
    }

    /**
     * Reformats a compact yyyyMMddHHmmss timestamp as yyyy-MM-dd HH:mm:ss. Empty input, or text
     * that fails to parse, returns an empty string instead of throwing.
     */
    public static String transSzyDateToSd(String datetime) {
        String rDateTime = "";
        if (!TextUtils.isEmpty(datetime)) {
            // Both formatters are created on every call. SimpleDateFormat keeps mutable parse
            // state and is not synchronized, so these instances are never shared between threads.
            SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat szyDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            try {
                rDateTime = sdDateFormat.format(szyDateFormat.parse(datetime));
            } catch (ParseException ignore) {
            }
        }
        return rDateTime;
    }

    /**
     * 将通达信的行情数据转化成股票数据(适用于全部股票)
     *
     * @param szyItem
     * @param stockFieldBean
     * @return
     */
    public static StockFieldBean szyTransForm(@NonNull QuoteItem szyItem, @NonNull StockFieldBean stockFieldBean, int[] fields) {
        // Type and market are resolved first because the HK, BK or HS choice below reads
        // getType().
        szyTypeTransForm(szyItem, stockFieldBean);
        // sbf stays null if a copier throws. In that case this overload returns null, while the
        // bean passed in may already be partly updated.
        StockFieldBean sbf = null;
        try {
            if (StockTypeUtils.isHK(stockFieldBean.getType())) {
                sbf = szyTransFormHK(szyItem, stockFieldBean, fields);
            } else if (StockTypeUtils.isBk(stockFieldBean.getType())) {
                sbf = szyTransFormBK(szyItem, stockFieldBean, fields);
            } else {
                // No AddValueModel is available in this overload, so fields 7 and 110 are skipped
                // in szyTransFormHS.
                sbf = szyTransFormHS(szyItem, null, stockFieldBean, fields);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbf;
    }

    /**
     * 排行数据 - 行情字段区别转换条件与其他不同，单独处理
     *
     * @param szyItem
     * @param stockFieldBean
     * @param fields
     * @return
     */
    public static StockFieldBean szyTransForm(int listServerType, @NonNull QuoteItem szyItem, @NonNull AddValueModel addValueModel,
                                              @NonNull StockFieldBean stockFieldBean, int[] fields) {
        // Ranking variant: the same dispatch as the overload above, plus the listServerType
        // override and the AddValueModel passed on to szyTransFormHS.
        szyTypeTransForm(szyItem, stockFieldBean);

        //处理深港通类型解析
        if (listServerType == 4002) {
            // listServerType 4002 forces type 99 with market HK, and 4003 forces 98 with SK. This
            // overrides what the id suffix produced, so the isHK check below sees these types.
            stockFieldBean.setType(99);
            stockFieldBean.setMarket("HK");
        } else if (listServerType == 4003) {
            stockFieldBean.setType(98);
            stockFieldBean.setMarket("SK");
        }
        StockFieldBean sbf = null;
        try {
            if (StockTypeUtils.isHK(stockFieldBean.getType())) {
                sbf = szyTransFormHK(szyItem, stockFieldBean, fields);
            } else if (StockTypeUtils.isBk(stockFieldBean.getType())) {
                sbf = szyTransFormBK(szyItem, stockFieldBean, fields);
            } else {
                // The AddValueModel is passed on here, which enables fields 7 (five-minute change)
                // and 110 (net inflow).
                sbf = szyTransFormHS(szyItem, addValueModel, stockFieldBean, fields);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sbf;
    }

    /**
     * 将通达信股票数据转化到其他专用行情数据。（如排行行情，关注合集行情）
     *
     * @param szyItem
     * @param addValueModel  排行补充故增加此参数
     * @param stockFieldBean
     * @param fields
     * @return
     */
    private static StockFieldBean szyTransFormHS(@NonNull QuoteItem szyItem, @NonNull AddValueModel addValueModel,
                                                 @NonNull StockFieldBean stockFieldBean , int[] fields) {
        // Each id in fields copies one value. Ids with no case are ignored, and a repeated id just
        // copies the value again. The array order matters for 129, which reads the bean's price
        // and day count as they stand when it is reached.
        for (int fId : fields) {
            switch (fId) {
                case 1: {
                    // 通达信，换成Double类型
                    String upDownFlag = szyItem.upDownFlag;
                    if ("+".equals(upDownFlag) || "*".equals(upDownFlag)) {
                        stockFieldBean.setChangePer(parseDouble(szyItem.changeRate) / 100);
                    } else if ("-".equals(upDownFlag) || "/".equals(upDownFlag)) {
                        stockFieldBean.setChangePer(-parseDouble(szyItem.changeRate) / 100);
                    } else {
                        stockFieldBean.setChangePer(0.00);
                    }
                }
                break;
                case 2:
                    stockFieldBean.setCurPri(parseDouble(szyItem.lastPrice));
                    break;
                case 3:
                    stockFieldBean.setChange(parseDouble(szyItem.change));
                    break;
                case 4:
                    stockFieldBean.setBuyPri(parseDouble(szyItem.buyPrice));
                    break;
                case 5:
                    stockFieldBean.setSellPri(parseDouble(szyItem.sellPrice));
                    break;
                case 6:
                    stockFieldBean.setVolume(parseDouble(szyItem.volume));
                    break;
                case 7:
                    // The five-minute change rate is divided by 100, so 1.2 becomes 0.012. With a
                    // null model the previous value is kept.
                    if (addValueModel != null)
                        stockFieldBean.setFiveChange(parseDouble(addValueModel.getFiveMinutesChangeRate()) / 100);
                    break;
                case 8:
                    stockFieldBean.setHsl(parseDouble(szyItem.turnoverRate) / 100);
                    break;
                case 9:
                    stockFieldBean.setOpenPri(parseDouble(szyItem.openPrice));
                    break;
                case 10:
                    stockFieldBean.setHighPri(parseDouble(szyItem.highPrice));
                    break;
                case 11:
                    stockFieldBean.setLowPri(parseDouble(szyItem.lowPrice));
                    break;
                case 12:
                    stockFieldBean.setPrec(parseDouble(szyItem.preClosePrice));
                    break;
                case 13:
                    stockFieldBean.setPe(parseDouble(szyItem.pe));
                    break;
                case 14:
                    stockFieldBean.setAmount(parseDouble(szyItem.amount));
                    break;
                case 15:
                    stockFieldBean.setVolRate(parseDouble(szyItem.volumeRatio));
                    break;
                case 16:
                    stockFieldBean.setFlux(parseDouble(szyItem.amplitudeRate)/100);

                    break;
                case 17:
                    stockFieldBean.setAveragePri(parseDouble(szyItem.averageValue));
                    break;
                case 18:
                    stockFieldBean.setInside(parseDouble(szyItem.sellVolume));
                    break;
                case 19:
                    stockFieldBean.setOutside(parseDouble(szyItem.buyVolume));
                    break;

                case 25:
                    stockFieldBean.setNewVol(parseDouble(szyItem.nowVolume));
                    break;
                //可能存在 NoSuchFieldError 错误
                case 26:
                    // NoSuchFieldError is a linkage error thrown when the QuoteItem class loaded
                    // at runtime has no pb field. Catching it leaves pb unchanged and lets the
                    // loop carry on.
                    try {
                        stockFieldBean.setPb(parseDouble(szyItem.pb));
                    } catch (NoSuchFieldError ignore) {
                    }
                    break;
                case 27:
                    stockFieldBean.setLtsz(parseDouble(szyItem.flowValue));
                    break;
                case 28:
                    stockFieldBean.setPy(szyItem.pinyin);
                    break;
                case 29:
                    stockFieldBean.setWc(parseDouble(szyItem.entrustDiff));
                    break;
                case 30:
                    stockFieldBean.setWb(parseDouble(szyItem.orderRatio) / 100);
                    break;
                case 31:
                    stockFieldBean.setMarketValue(parseDouble(szyItem.totalValue));
                    break;
                case 32:
                    stockFieldBean.setBvps(parseDouble(szyItem.netAsset));
                    break;

                case 37:
                    stockFieldBean.setAfterTradeFlag(szyItem.securityLevel);
                    break;
                case 38:
                    stockFieldBean.setIsProfit(szyItem.profit);
                    break;
                case 39:
                    stockFieldBean.setIsRightDiff(szyItem.suffrageDiff);
                    break;
                case 45:
                    stockFieldBean.setLimitUpPri(parseDouble(szyItem.limitUP));
                    break;
                case 46:
                    stockFieldBean.setLimitDownPri(parseDouble(szyItem.limitDown));
                    break;
                case 47:
                    stockFieldBean.setLtag(parseDouble(szyItem.circulatingShares));
                    break;

                case 49:
                    stockFieldBean.setZgb(parseDouble(szyItem.capitalization));
                    break;
                case 50:
                    stockFieldBean.setUpAmount(parseInt(szyItem.upCount));
                    break;
                case 51:
                    stockFieldBean.setFlatAmount(parseInt(szyItem.sameCount));
                    break;
                case 52:
                    stockFieldBean.setDownAmount(parseInt(szyItem.downCount));
                    break;
                case 55:
                    // Ids 55 and 56 both fill dbfTime from the same datetime value, through
                    // transSzyDateToSd.
                    stockFieldBean.setDbfTime(transSzyDateToSd(szyItem.datetime));
                    break;
                case 56:
                    stockFieldBean.setDbfTime(transSzyDateToSd(szyItem.datetime));
                    break;
                case 60:
                    stockFieldBean.setTransferType(szyItem.typeOfTransfer);
                    break;

                case 78:
                    stockFieldBean.setZkDays(parseInt(szyItem.cd));
                    break;
                case 80:
                    stockFieldBean.setMxUpDown(parseDouble(szyItem.change2));
                    break;
                case 91:
                    stockFieldBean.setJtPE(parseDouble(szyItem.pe2));
                    break;

                case 110:
                    // Net inflow is divided by 10000, so 25000 becomes 2.5. With a null model the
                    // previous value is kept.
                    if (addValueModel != null)
                        stockFieldBean.setMoneyFlow(parseDouble(addValueModel.getNetCapitalInflow()) / 10000);
                    break;
                case 129:
                    // rpd and cdd are reformatted to yyyy-MM-dd, or "--" when too short, and the
                    // day count is read again with NumberUtils.parseInt instead of this class's
                    // parseInt.
                    stockFieldBean.setGzCashGetDate(parseMoneyCanUseDay(szyItem.rpd));
                    stockFieldBean.setGzCashUseDate(parseMoneyCanUseDay(szyItem.cdd));
                    stockFieldBean.setZkDays(NumberUtils.parseInt(szyItem.cd));
                    // Profit uses getCurPri() as set by field 2 earlier in the same array or by an
                    // earlier call; if field 2 comes later in the array, the old price is used.
                    // Types 30 and 24 are the sh and sz 1311 types from transType, and any other
                    // type leaves the profit untouched.
                    if (stockFieldBean.getType() == 30) {
                        //上海逆回购每手10w
                        stockFieldBean.setGzWanProfit(getPrice10w(stockFieldBean.getCurPri(), stockFieldBean.getZkDays()) * 0.1f);
                    } else if (stockFieldBean.getType() == 24) { // 深圳逆回购每手 1w
                        // Both branches come to 100 * price * days / 365: getPrice10w gives
                        // 1000*p*d/365, scaled by 0.1, and getPrice1q gives 10*p*d/365, scaled by
                        // 10. Example: price 2.0 for 7 days gives 1400/365 ≈ 3.836 either way.
                        stockFieldBean.setGzWanProfit(getPrice1q(stockFieldBean.getCurPri(), stockFieldBean.getZkDays()) * 10);
                    }
                    break;
            }
        }
        return stockFieldBean;
    }

    /**
     * @param szyItem
     * @param stockFieldBean
     * @param fields
     * @return
     */
    private static StockFieldBean szyTransFormHK(@NonNull QuoteItem szyItem, @NonNull StockFieldBean stockFieldBean,
                                                 int[] fields) {
        // Copies the same values as szyTransFormHS for the ids they share. It has no case for 7,
        // 37 to 39, 45 to 47, 55, 60, 78, 80, 91, 110 or 129, so those ids are ignored here.
        for (int fId : fields) {
            switch (fId) {
                case 1: {
                    // 通达信，换成Double类型
                    String upDownFlag = szyItem.upDownFlag;
                    if ("+".equals(upDownFlag) || "*".equals(upDownFlag)) {
                        stockFieldBean.setChangePer(parseDouble(szyItem.changeRate) / 100);
                    } else if ("-".equals(upDownFlag) || "/".equals(upDownFlag)) {
                        stockFieldBean.setChangePer(-parseDouble(szyItem.changeRate) / 100);
                    } else {
                        stockFieldBean.setChangePer(0.00);
                    }
                }
                break;
                case 2:
                    stockFieldBean.setCurPri(parseDouble(szyItem.lastPrice));
                    break;
                case 3:
                    stockFieldBean.setChange(parseDouble(szyItem.change));
                    break;
                case 4:
                    stockFieldBean.setBuyPri(parseDouble(szyItem.buyPrice));
                    break;
                case 5:
                    stockFieldBean.setSellPri(parseDouble(szyItem.sellPrice));
                    break;
                case 6:
                    stockFieldBean.setVolume(parseDouble(szyItem.volume));
                    break;
                case 8:
                    stockFieldBean.setHsl(parseDouble(szyItem.turnoverRate) / 100);
                    break;
                case 9:
                    stockFieldBean.setOpenPri(parseDouble(szyItem.openPrice));
                    break;
                case 10:
                    stockFieldBean.setHighPri(parseDouble(szyItem.highPrice));
                    break;
                case 11:
                    stockFieldBean.setLowPri(parseDouble(szyItem.lowPrice));
                    break;
                case 12:
                    stockFieldBean.setPrec(parseDouble(szyItem.preClosePrice));
                    break;
                case 13:
                    stockFieldBean.setPe(parseDouble(szyItem.pe));
                    break;
                case 14:
                    stockFieldBean.setAmount(parseDouble(szyItem.amount));
                    break;
                case 15:
                    stockFieldBean.setVolRate(parseDouble(szyItem.volumeRatio));
                    break;
                case 16:
                    stockFieldBean.setFlux(parseDouble(szyItem.amplitudeRate)/100);

                    break;
                case 17:
                    stockFieldBean.setAveragePri(parseDouble(szyItem.averageValue));
                    break;
                case 18:
                    stockFieldBean.setInside(parseDouble(szyItem.sellVolume));
                    break;
                case 19:
                    stockFieldBean.setOutside(parseDouble(szyItem.buyVolume));
                    break;
                // Id 20 fills the same volume ratio as id 15.
                case 20:
                    stockFieldBean.setVolRate(parseDouble(szyItem.volumeRatio));
                    break;
                case 25:
                    stockFieldBean.setNewVol(parseDouble(szyItem.nowVolume));
                    break;
                //可能存在 NoSuchFieldError 错误
                case 26:
                    try {
                        stockFieldBean.setPb(parseDouble(szyItem.pb));
                    } catch (NoSuchFieldError ignore) {
                    }
                    break;
                case 27:
                    stockFieldBean.setLtsz(parseDouble(szyItem.flowValue));
                    break;
                case 28:
                    stockFieldBean.setPy(szyItem.pinyin);
                    break;
                case 29:
                    stockFieldBean.setWc(parseDouble(szyItem.entrustDiff));
                    break;
                case 30:
                    stockFieldBean.setWb(parseDouble(szyItem.orderRatio) / 100);
                    break;
                case 31:
                    stockFieldBean.setMarketValue(parseDouble(szyItem.totalValue));
                    break;
                case 32:
                    stockFieldBean.setBvps(parseDouble(szyItem.netAsset));
                    break;

                case 49:
                    stockFieldBean.setZgb(parseDouble(szyItem.capitalization));
                    break;
                case 50:
                    stockFieldBean.setUpAmount(parseInt(szyItem.upCount));
                    break;
                case 51:
                    stockFieldBean.setFlatAmount(parseInt(szyItem.sameCount));
                    break;
                case 52:
                    stockFieldBean.setDownAmount(parseInt(szyItem.downCount));
                    break;
                case 56:
                    stockFieldBean.setDbfTime(transSzyDateToSd(szyItem.datetime));
                    break;
            }
        }
        return stockFieldBean;
    }

    /**
     * Returns the bean as given and never reads fields, so items routed here keep only what
     * szyTypeTransForm set.
     */
    private static StockFieldBean szyTransFormBK(@NonNull QuoteItem szyItem, @NonNull StockFieldBean stockFieldBean,
                                                 int[] fields) {
        return stockFieldBean;
    }

    /**
     * DR 行情数据转换
     *
     * @param drTypeData
     * @param stockFieldBean
     * @param fields
     * @return
     */
    public static StockFieldBean szyHltTransForm(@NonNull DRQuoteItem drTypeData, @NonNull StockFieldBean stockFieldBean, int[] fields) {
        // Market SH and type 9 are set whatever the item contains. Only ids 1 and 2 are copied,
        // and other ids are ignored.
        stockFieldBean.setMarket("SH");
        stockFieldBean.setStockName(drTypeData.baseName);
        stockFieldBean.setStockCode(drTypeData.baseCode);
        stockFieldBean.setType(9);
        for (int fId : fields) {
            switch (fId) {
                case 1:
                    // 通达信，换成Double类型
                    stockFieldBean.setChangePer(parseDouble(drTypeData.baseChangeRate) / 100);
                    break;
                case 2:
                    // 当前价格
                    stockFieldBean.setCurPri(parseDouble(drTypeData.baseLastPrice));
                    break;
            }
        }
        return stockFieldBean;
    }

    /**
     * 通达信的新股数据转换
     *
     * @param szySubNewStock
     * @param stockFieldBean
     * @param fields
     * @return
     */
    public static StockFieldBean szySubNewStockTransForm(@NonNull SubNewStockRankingModel szySubNewStock, @NonNull StockFieldBean stockFieldBean, int[] fields) {
        stockFieldBean.setStockName(szySubNewStock.getName());
        // code is expected in code.market form. When it is empty or has no dot, the stock code and
        // market keep their previous values.
        if (!TextUtils.isEmpty(szySubNewStock.getCode())) {
            String[] strArrays = szySubNewStock.getCode().split("\\.");
            if (strArrays.length >= 2) {
                stockFieldBean.setStockCode(strArrays[0]);
                stockFieldBean.setMarket(strArrays[1].toUpperCase());
            }
        }
        // The market is lowercased to match transType's lowercase cases. It is read back from the
        // bean, so if getMarket() returns null here, toLowerCase throws.
        transType(szySubNewStock.getSubType(), stockFieldBean.getMarket().toLowerCase(), stockFieldBean);
        for (int fId : fields) {
            switch (fId) {
                case 1:
                    // 涨跌幅度，需要除以100
                    stockFieldBean.setChangePer(parseDouble(szySubNewStock.getRate()) / 100);
                    break;
                case 2:
                    // 当前价格
                    stockFieldBean.setCurPri(parseDouble(szySubNewStock.getLastestPrice()));
                    break;
                case 3:
                    // 涨跌额 = 最新价 - 昨收
                    stockFieldBean.setChange(parseDouble(szySubNewStock.getLastestPrice()) - parseDouble(szySubNewStock.getPreClosePrice()));
                    break;
                case 12:
                    stockFieldBean.setPrec(parseDouble(szySubNewStock.getPreClosePrice()));
                    break;
                case 62:
                    // The total change is stored as read, without the division by 100 applied to
                    // id 1.
                    stockFieldBean.setTotalChange(parseDouble(szySubNewStock.getAllRate()));
                    break;
                case 65:
                    stockFieldBean.setContinueLimitDays(parseInt(szySubNewStock.getContinuousLimitedDays()));
                    break;
            }
        }

        return stockFieldBean;
    }

    /**
     * 通达信板块数据转换
     *
     * @param item
     * @param stockFieldBean
     * @param fields
     * @return
     */
    public static StockFieldBean szyPlateTransForm(Bankuaisorting item, StockFieldBean stockFieldBean, int[] fields) {
        // The type comes from SzyTransUtil.transSzyPlateType applied to ssbk, not from the method
        // of the same name in this class.
        stockFieldBean.setStockName(item.n);
        stockFieldBean.setStockCode(item.s);
        String plateType = item.ssbk;
        stockFieldBean.setType(SzyTransUtil.transSzyPlateType(plateType));
        // Only ids 1, 8, 14, 38 and 50 are copied for plates; other ids are ignored.
        for (int fId : fields) {
            switch (fId) {
                case 1:
                    // 通达信，比例为10000，调用时除以100才是百分之XX
                    stockFieldBean.setChangePer(parseDouble(item.jzf) / 100);
                    break;
                case 8:
                    // 通达信，比例为10000，调用时除以100才是百分之XX
                    stockFieldBean.setHsl(parseDouble(item.hsl) / 100);
                    break;
                case 14:
                    stockFieldBean.setAmount(parseDouble(item.zcje));
                    break;
                case 38:
                    stockFieldBean.setTopStockName(item.lzgn);
                    break;
                case 50:
                    // zdjs is stored as the raw string, without parsing.
                    stockFieldBean.setSzyUpDownAmount(item.zdjs);
                    break;
            }
        }
        return stockFieldBean;
    }

    /**
     * 通达信返回的数据是字符串,且以"一"表示停牌时，将其所对应的字段值设置为0
     *
     * @param strValue
     * @return
     */
    public static boolean isEmptyAsString(String strValue) {
        // Treats null, empty text and the "一" placeholder alike; parseDouble and parseInt rely on
        // this to return 0 for all three.
        return TextUtils.isEmpty(strValue) || "一".equals(strValue);
    }

    /**
     * Returns 0.0 for empty or placeholder text; any other text is handed to
     * NumberUtils.parseDouble.
     */
    public static double parseDouble(String strValue) {
        if (isEmptyAsString(strValue)) {
            return 0.00;
        }
        return NumberUtils.parseDouble(strValue);
    }

    /**
     * Returns 0 for empty or placeholder text; any other text is handed to NumberUtils.parseInt.
     */
    public static int parseInt(String strValue) {
        if (isEmptyAsString(strValue)) {
            return 0;
        }
        return NumberUtils.parseInt(strValue);
    }

    /**
     * Inserts dashes after the fourth and sixth characters and keeps the rest, so an eight-digit
     * yyyyMMdd value becomes yyyy-MM-dd. Null input, or text shorter than six characters, throws
     * inside substring, and the "--" default is returned.
     */
    private static String parseMoneyCanUseDay(String nextData) {

        String canUseDay = "--";

        try {
            canUseDay = nextData.substring(0, 4) + "-" + nextData.substring(4, 6) + "-" + nextData.substring(6, nextData.length());
        } catch (Throwable ignore) {
        }

        return canUseDay;

    }

    /**
     * 计算利息
     *
     * @param price
     * @param day
     * @return
     */
    private static double getPrice10w(double price, int day) {

        // Computes 1000 * price * day / 365. Example: price 2.0 for 1 day gives 2000/365 ≈ 5.479,
        // which field 129 then scales by 0.1.
        double price10w = (1000 * price * day) / (365);
        return price10w;
    }

    /**
     * 计算利息
     *
     * @param price
     * @param day
     * @return
     */
    private static double getPrice1q(double price, int day) {

        // Computes 10 * price * day / 365. Example: price 2.0 for 1 day gives 20/365 ≈ 0.0548,
        // which field 129 then scales by 10.
        double price1w = (10 * price * day) / (365 );

        return price1w;
    }
}
