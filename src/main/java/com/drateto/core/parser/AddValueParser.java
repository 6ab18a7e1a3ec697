/*
 * Converts delimited quote-server text into the response objects used by the quote screens: quote
 * rows, add-value (fund-flow) rows, trade quotes, order queues, broker lists and option details.
 * Strings are cut on the SeparatorConstants separators, and each piece is routed by position or
 * key into a setter on the target bean. Many numeric fields are decoded with
 * Base93.getDecodeNumber and then formatted as prices or volumes using the item's market and
 * subtype. Because of that, the market and subtype must be set on an item before the fields that
 * depend on them. parseQuoteItems is the shared core: it fills each QuoteItem and keeps the row's
 * add-value part in addValueStr. buildAddValueModels can later expand that string. The sections of
 * a full quote reply after the first attach their data to the first parsed item.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.AddValueModel;
import com.drateto.core.BrokerInfoItem;
import com.drateto.core.MarketInfo;
import com.drateto.core.MarketInfoItem;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.TradeQuoteItem;
import com.drateto.core.bean.BaseQuoteItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.response.AddValueResponse;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.TradeQuoteResponse;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.MarketCodeUtil;
import com.drateto.util.Base93;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsing helpers; the only shared data are the two constant lookup
 * tables below, which callers must not modify.
 */
public class AddValueParser {
    /**
     * Maps a column position in a quote record to the key that setQuoteField switches on: position
     * i of the record is handled as fieldKeys[i], or as fieldKeys[cols[i]] when specific columns
     * were requested. For example, position 44 is "wbn" (cancelled-buy count) and position 57 is
     * "cdr_cs". The table has 81 entries (0 to 80), so any requested column index must stay below
     * 81.
     */
    public static final String[] fieldKeys = new String[]{
        /*0*/"0",/*1*/"1",/*2*/"2",/*3*/"3",/*4*/"4",/*5*/"5",/*6*/"6",/*7*/"7",/*8*/"8",/*9*/"9",/*10*/"10",
        /*11*/"11",/*12*/"12",/*13*/"13",/*14*/"14",/*15*/"15",/*16*/"16",/*17*/"17",/*18*/"18",/*19*/"19",
        /*20*/"20",/*21*/"21",/*22*/"22",/*23*/"23",/*24*/"24",/*25*/"25",/*26*/"26",/*27*/"27",/*28*/"28",
        /*29*/"29",/*30*/"30",/*31*/"31",/*32*/"32",/*33*/"33",/*34*/"34",/*35*/"35",/*36*/"36",/*37*/"37",
        /*38*/"38",
        /*39*/"100",/*40*/"101",/*41*/"102",/*42*/"103",/*43*/"104",/*44*/"wbn",/*45*/"wba",/*46*/"wbm",
        /*47*/"wsn",/*48*/"wsa",/*49*/"wsm",/*50*/"111",
        /*51*/"ic",/*52*/"ir",/*53*/"wb",/*54*/"wc",/*55*/"eps",/*56*/"rpt",
        //DR
        /*57*/"cdr_cs",/*58*/"cdr_pcs",/*59*/"cdr_cb",/*60*/"cdr_dscb",/*61*/"cdr_dic",
        /*62*/"cdr_din",/*63*/"cdr_scrp",/*64*/"cdr_dfsd",/*65*/"cdr_dfed",/*66*/"cdr_dld",
        /*67*/"cdr_ddrp",

        /*68*/"presetPrice",/*69*/"exerciseWay",
        /*70*/"ddq",/*71*/"duq",

        // 盘后信息
        /*72*/"avo",
        /*73*/"ava",
        /*74*/"ant",
        /*75*/"awbn",
        /*76*/"awba",
        /*77*/"awsn",
        /*78*/"awsa",
        /*79*/"atbq",
        /*80*/"atoq",
    };

    /**
     * Holds 64 entries, each equal to its own position (0 to 63), so add-value column idx goes to
     * setAddValueField case idx. Its length caps how many add-value columns are read per record
     * when no explicit flags are given.
     */
    public static final int[] fieldIndexes = new int[]{
        0,1,2,3,4,5,6,7,8,9,10,
        11,12,13,14,15,16,17,18,19,
        20,21,22,23,24,25,26,27,28,
        29,30,31,32,33,34,35,36,37,
        38,39,40,41,42,43,44,45,
        46,47,48,49,
        50,51,52,53,54,
        55,
        56,57,58,59,
        60,61,62,63,
    };

    /**
     * 按市场别与产品别的小数位数取 10 的幂
     */
    public static int getDriftMultiple(String market, String subtype) {
        // Looks up the market-wide entry first and uses its driftLen as the fallback exponent; a
        // missing market entry gives exponent 0, so the result is 1.
        MarketInfoItem marketItem = MarketInfo.get(market);
        int driftLen = marketItem != null ? marketItem.driftLen : 0;
        MarketInfoItem subtypeItem = MarketInfo.get(market + subtype);
        // A subtype-specific driftLen wins only when that entry exists and is non-zero. Example:
        // market driftLen 2 and no subtype entry gives 10^2 = 100. A subtype entry with driftLen 3
        // gives 1000. A subtype entry with driftLen 0 falls back to 100.
        return (int) Math.pow(10.0, subtypeItem != null && subtypeItem.driftLen != 0 ? subtypeItem.driftLen : driftLen);
    }

    /**
     * Parses a stand-alone add-value reply into one AddValueModel per record. marketType and stype
     * are used only to format the volume columns.
     */
    public static AddValueResponse parseAddValueResponse(String re,String marketType,String stype){
        AddValueResponse response = new AddValueResponse();

        // A null or empty reply returns a response whose list is still null, not an empty list;
        // callers must check for null.
        if (re==null || re.length()<=0){
            return response;
        }

        String[] records = re.split(SeparatorConstants.RECORD_SEPARATOR);
        int dataCount = records.length;
        response.list = new ArrayList<AddValueModel>();
        for(int i=0; i<dataCount; i++){
            // The -1 limit keeps trailing empty fields, so columns stay aligned with their indexes
            // even when the last values are blank.
            String[] fields = records[i].split(SeparatorConstants.FIELD_SEPARATOR,-1);
            AddValueModel addValueModel = new AddValueModel();
            // Reads min(64, fields in record) columns. Extra columns are ignored, and short
            // records leave the remaining model fields unset.
            int limit = fieldIndexes.length>fields.length? fields.length:fieldIndexes.length;

            for (int idx = 0; idx < limit; idx++) {
                setAddValueField(fieldIndexes[idx], addValueModel, fields[idx], marketType, stype);
            }

            response.list.add(addValueModel);
        }
        return response;
    }

    /**
     * Parses a category-sorting reply: quote rows first, then the add-value models built from each
     * row's stored add-value string.
     */
    public static CateSortingResponse parseCateSortingResponse(String re, int[] cateType, int[] addValueFlag){
        CateSortingResponse response = new CateSortingResponse();
        if (re != null && re.length() > 0) {
            // 此处合并一下
            cateType = IntArrayUtils.mergeMarketTypes(cateType, addValueFlag);
            response.list = new ArrayList<QuoteItem>();
            // Fills response.list in record order and stores each row's add-value part in
            // QuoteItem.addValueStr for the step below.
            parseQuoteItems(cateType, response.list, re);

            // QuoteItem 加值
            if (response != null && response.list != null && response.list.size() > 0) {
                // May be null when no model was produced. Models are not index-aligned with list
                // when a row holds several add-value records.
                response.addValueModel = buildAddValueModels(addValueFlag, response.list);
            }
        }

        return response;
    }

    /**
     * Builds a full single-quote response. All six lists are created here, before parsing, so
     * every list is non-null whenever re is non-empty, even if its section is absent.
     */
    public static QuoteResponse parseQuoteResponse(int[] BasicSpecifyColumnType, String re){
        QuoteResponse quote = new QuoteResponse();

        if (re != null && re.length() > 0) {
            quote.quoteItems = new ArrayList<QuoteItem>();
            quote.OrderQuantityList = new ArrayList<OrderQuantityItem>();
            quote.OrderQuantityBuyList = new ArrayList<OrderQuantityItem>();
            quote.OrderQuantitySellList = new ArrayList<OrderQuantityItem>();
            quote.BrokerInfoListBuy = new ArrayList<BrokerInfoItem>();
            quote.BrokerInfoListSell = new ArrayList<BrokerInfoItem>();

            // Argument order must match parseFullQuoteDetail's signature: the sell broker list
            // comes before the buy broker list, and the buy order list comes before the sell order
            // list.
            parseFullQuoteDetail(BasicSpecifyColumnType, quote.quoteItems, quote.OrderQuantityList,quote.BrokerInfoListSell,quote.BrokerInfoListBuy,
                    quote.OrderQuantityBuyList,quote.OrderQuantitySellList, re);
        }

        return quote;
    }

    /**
     * Parses trade-quote records, one TradeQuoteItem per record, using TradeQuoteFieldKeys for the
     * position-to-key mapping.
     */
    public static TradeQuoteResponse parseTradeQuoteResponse(String re){
        TradeQuoteResponse response = new TradeQuoteResponse();
        if(TextUtils.isEmpty(re)){
            return response;
        }

        response.tradeQuoteItems = new ArrayList<>();
        String[] itemsStr = re.split(SeparatorConstants.RECORD_SEPARATOR);

        for (int i = 0; i < itemsStr.length; i++) {
            TradeQuoteItem item = new TradeQuoteItem();
            // This split has no -1 limit, so trailing empty fields are dropped; Math.min below
            // then keeps the key index in range.
            String[] attrs = itemsStr[i].split(SeparatorConstants.FIELD_SEPARATOR);
            int length = Math.min(attrs.length, TradeQuoteFieldKeys.fieldKeys.length);

            for (int j = 0; j < length; j++) {
                // Empty fields are skipped, so the bean keeps its default value instead of
                // receiving an empty string.
                if(TextUtils.isEmpty(attrs[j])) continue;
                switch (TradeQuoteFieldKeys.fieldKeys[j]) {
                    case "400":
                        // The price position is formatted with whatever market and subtype this
                        // record has set so far. It depends on keys "5" and "6" coming earlier in
                        // TradeQuoteFieldKeys order.
                        item.pricePosition = FormatUtility.formatPrice(attrs[j], item.market, item.subtype);
                        break;
                    case "401":
                        item.setQuantityUnit(attrs[j]);
                        break;
                    case "402":
                        item.hkPriceDifferenceCategory = attrs[j];
                        break;
                    default:
                        // Keys other than "400", "401" and "402" go only through the base setter,
                        // so quote-only keys such as "29" are ignored for trade quotes.
                        setBaseQuoteField(TradeQuoteFieldKeys.fieldKeys[j], item, attrs[j]);
                        break;
                }
            }
            // Runs once per record after every field is set, so anything derived there sees the
            // complete record.
            item.initQuoteItem();
            response.tradeQuoteItems.add(item);
        }

        return response;
    }

    /**
     * Expands each QuoteItem.addValueStr into AddValueModel objects. An item without an add-value
     * string still adds an empty model. Each record inside a string adds one model, so an item
     * with two records contributes two entries.
     */
    public static ArrayList<AddValueModel> buildAddValueModels(int[] addValueFlag, ArrayList<QuoteItem> items) {
        ArrayList<AddValueModel> addValueModel;
        addValueModel = new ArrayList<>();

        // Null or empty items return null rather than an empty list.
        if (items == null || items.isEmpty()) {
            return null;
        }

        int[] addFlag = null;
        // 加值所有市场
        if (!IntArrayUtils.isAllMarkets(addValueFlag)) {
            addFlag = IntArrayUtils.distinct(addValueFlag);
        }

        for (int i = 0; i < items.size(); i++) {
            QuoteItem qItem = items.get(i);
            String item = qItem.addValueStr;

            // The placeholder model keeps one entry per item when the item has no add-value data.
            if (item == null || item.length() < 1) {
                addValueModel.add(new AddValueModel());
                continue;
            }

            String[] records = item.split(SeparatorConstants.RECORD_SEPARATOR);

            for (int j = 0; j < records.length; j++) {
                // The -1 limit keeps empty trailing columns so later flags still pair with the
                // right column.
                String[] fields = records[j].split(SeparatorConstants.FIELD_SEPARATOR, -1);

                // Example: if distinct yields {19, 20}, only two columns are read. Column 0
                // becomes the ultra-large net inflow and column 1 the large net inflow.
                int max = (addFlag == null) ? fieldIndexes.length : addFlag.length;
                AddValueModel addValue = new AddValueModel();

                for (int k = 0; k < max; k++) {
                    String fieldStr = "";
                    // A record shorter than max throws on the array access. The catch stops
                    // reading that record and keeps the fields already set.
                    try {
                        fieldStr = fields[k];
                    } catch (Exception e) {
                        break;
                    }

                    // With no flags, column k is field k. With flags, column k is field
                    // addFlag[k].
                    int addValueField = (addFlag==null) ? k: addFlag[k];
                    setAddValueField(addValueField, addValue, fieldStr, qItem.market,
                            qItem.subtype);
                }
                addValueModel.add(addValue);
            }
        }

        // Returns null when nothing was added at all, so callers must treat null and an empty
        // result the same way.
        return addValueModel.size()==0?null:addValueModel;
    }

    /**
     * 按字段序号设置加值数据
     */
    private static void setAddValueField(int key, AddValueModel item, String value,String market,String subType) {
        // Dispatches on the numeric field id (0 to 63). Volume fields 3, 4, 7, 8, 11, 12, 15 and
        // 16 are formatted for the market. Fields 23, 24, 45, 46 and 49 are JSON arrays. Fields 48
        // and 61 to 63 are formatted rates. Every other field is stored as received.
        switch (key) {
            case 0:
                item.setCode(value);
                break;
            case 1:
                item.setDate(value);
                break;
            case 2:
                item.setTime(value);
                break;
            case 3://超大单买入量
                // Volumes are formatted only when both market and subType are non-empty. Otherwise
                // the raw text is stored, so the same field can hold formatted or raw text
                // depending on the caller.
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setUltraLargeBuyVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setUltraLargeBuyVolume(value);
                }
                break;
            case 4://超大单卖出量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setUltraLargeSellVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setUltraLargeSellVolume(value);
                }
                break;
            case 5://超大单买入金额
                item.setUltraLargeBuyAmount(value);
                break;
            case 6://超大单卖出金额
                item.setUltraLargeSellAmount(value);
                break;
            case 7://大单买入量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setLargeBuyVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setLargeBuyVolume(value);
                }
                break;
            case 8://大单卖出量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setLargeSellVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setLargeSellVolume(value);
                }
                break;
            case 9://大单买入金额
                item.setLargeBuyAmount(value);
                break;
            case 10://大单卖出金额
                item.setLargeSellAmount(value);
                break;
            case 11://中单买入量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setMediumBuyVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setMediumBuyVolume(value);
                }
                break;
            case 12://中单卖出量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setMediumSellVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setMediumSellVolume(value);
                }
                break;
            case 13://中单买入金额
                item.setMediumBuyAmount(value);
                break;
            case 14://中单卖出金额
                item.setMediumSellAmount(value);
                break;
            case 15://小单买入量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setSmallBuyVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setSmallBuyVolume(value);
                }
                break;
            case 16://小单卖出量
                if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(subType)) {
                    item.setSmallSellVolume(FormatUtility.formatVolumeRowData(value, market, subType));
                } else {
                    item.setSmallSellVolume(value);
                }
                break;
            case 17://小单买入金额
                item.setSmallBuyAmount(value);
                break;
            case 18://小单卖出金额
                item.setSmallSellAmount(value);
                break;
            case 19://超大单净流入
                item.setUltraLargeNetInflow(value);
                break;
            case 20://大单净流入
                item.setLargeNetInflow(value);
                break;
            case 21://中单净流入
                item.setMediumNetInflow(value);
                break;
            case 22://小单净流入
                item.setSmallNetInflow(value);
                break;
            case 23://资金流入
                // parseJsonArray returns null for text that is not a JSON array, so these setters
                // can receive null.
                item.setFundsInflows(parseJsonArray(value));
                break;
            case 24://资金流出
                item.setFundsOutflows(parseJsonArray(value));
                break;
            case 25://超大单差
                item.setUltraLargeDiffer(value);
                break;
            case 26://大单差
                item.setLargeDiffer(value);
                break;
            case 27://中单差
                item.setMediumDiffer(value);
                break;
            case 28://小单差
                item.setSmallDiffer(value);
                break;
            case 29://大单买入成交数
                item.setLargeBuyDealCount(value);
                break;
            case 30://大单卖出成交数
                item.setLargeSellDealCount(value);
                break;
            case 31://成交数平均值
                item.setDealCountMovingAverage(value);
                break;
            case 32://买入委托笔数
                item.setBuyCount(value);
                break;
            case 33://卖出委托笔数
                item.setSellCount(value);
                break;
            case 34://BBD
                item.setBBD(value);
                break;
            case 35://BBD5
                item.setBBD5(value);
                break;
            case 36://BBD10
                item.setBBD10(value);
                break;
            case 37://DDX
                item.setDDX(value);
                break;
            case 38://DDX5
                item.setDDX5(value);
                break;
            case 39://DDX10
                item.setDDX10(value);
                break;
            case 40://DDY
                item.setDDY(value);
                break;
            case 41://DDY5
                item.setDDY5(value);
                break;
            case 42://DDY10
                item.setDDY10(value);
                break;
            case 43://DDZ
                item.setDDZ(value);
                break;
            case 44://ratioBS
                item.setRatioBS(value);
                break;
            case 45:// 其它资金流入
                item.setOthersFundsInflows(parseJsonArray(value));
                break;
            case 46:// 其它资金流出
                item.setOthersFundsOutflows(parseJsonArray(value));
                break;
            case 47:// 净流入资金
                item.setNetCapitalInflow(value);
                break;
            case 48:// 资金流 5 分钟涨跌幅
                // Rates go through FormatUtility.formatAddValueRate instead of being stored raw
                // like the other ratio fields.
                item.setFiveMinutesChangeRate(FormatUtility.formatAddValueRate(value));
                break;
            case 49:// 资金流日期
                item.setDates(parseJsonArray(value));
                break;
            case 50:// 超大单买入
                item.setLargeOrderNumB(value);
                break;
            case 51:// 超大单卖出
                item.setLargeOrderNumS(value);
                break;
            case 52:// 大单买入
                item.setBigOrderNumB(value);
                break;
            case 53:// 大单卖出
                item.setBigOrderNumS(value);
                break;
            case 54:// 中单买入
                item.setMidOrderNumB(value);
                break;
            case 55:// 中单卖出
                item.setMidOrderNumS(value);
                break;
            case 56:// 小单买入
                item.setSmallOrderNumB(value);
                break;
            case 57:// 小单卖出
                item.setSmallOrderNumS(value);
                break;
            case 58:// 主力资金5日净流入
                item.setMainforceMoneyNetInflow5(value);
                break;
            case 59:// 主力资金10日净流入
                item.setMainforceMoneyNetInflow10(value);
                break;
            case 60:// 主力资金20日净流入
                item.setMainforceMoneyNetInflow20(value);
                break;
            case 61:// 主力资金5日净流入占比
                item.setRatioMainforceMoneyNetInflow5(FormatUtility.formatAddValueRate(value));
                break;
            case 62:// 主力资金10日净流入占比
                item.setRatioMainforceMoneyNetInflow10(FormatUtility.formatAddValueRate(value));
                break;
            case 63:// 主力资金20日净流入占比
                item.setRatioMainforceMoneyNetInflow20(FormatUtility.formatAddValueRate(value));
                break;
            // Ids outside 0 to 63 are ignored silently, so a longer flag list cannot fail here.
            default:
                break;
        }
    }

    /**
     * 设置上涨、持平、下跌家数
     */
    private static void setQuoteCountField(int key, QuoteItem item, String value) {
        // Position 0 is the up count, 1 the unchanged count and 2 the down count. Extra fields in
        // that section are ignored.
        switch (key) {
            case 0:
                item.upCount = value;
                break;
            case 1:
                item.sameCount = value;
                break;
            case 2:
                item.downCount = value;
                break;
            default:
                break;
        }
    }

    /**
     * Null-safe wrapper; parseQuoteItems calls it before formatItemColumns so that formatting sees
     * the calculated values.
     */
    public static void calculateItemColumns(QuoteItem item){
        if (item != null) {
            item.calculateColumnValue();
        }
    }


    /**
     * 解析数据  设置到对象中
     */
    public static void setQuoteField(String key, QuoteItem item, String value) {
        // Dispatches on the string key taken from fieldKeys (or named keys passed by callers).
        // Most numeric values are decoded with Base93.getDecodeNumber before being stored or
        // passed to a RawData setter. Keys not handled here fall through to setBaseQuoteField.
        switch(key) {
            // 状态
            case "0":
                item.status = value;
                break;
            case "3":
                // datetime stores the decoded number as text; no date parsing happens here.
                item.datetime = Base93.getDecodeNumber(value);
                break;
            case "4":
                item.pinyin = value;
                break;
            case "8":
                item.setHighPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "9":
                item.setLowPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "10":
                item.setOpenPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "11":
                // The decoded pre-close value is stored twice: once through the setter and once
                // untouched in srcPreClosePrice. This case also stops key "11" from reaching the
                // base setter's decoding.
                value = Base93.getDecodeNumber(value);
                item.setPreClosePriceRawData(value);
                item.srcPreClosePrice = value;
                break;
            case "12":
                item.hk_paramStatus = Base93.getDecodeNumber(value);
                break;
            case "13":
                item.setVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "14":
                item.setNowVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "15":
                item.turnoverRate = value;
                break;
            case "18" :
                item.setAverageValueRawData(Base93.getDecodeNumber(value));
                break;
            case "20":
                item.amount = Base93.getDecodeNumber(value);
                break;
            case "21":
                item.volumeRatio = value;
                break;
            case "22":
                item.setBuyPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "23":
                item.setSellPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "24":
                item.setBuyVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "25":
                item.setSellVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "26":
                item.totalValue = Base93.getDecodeNumber(value);
                break;
            case "27":
                item.flowValue = Base93.getDecodeNumber(value);
                break;
            case "28":
                item.setNetAssetRawData(value);
                break;
            case "29":
                try{
                    // Value "29" is a JSON object of flags and descriptors. optString returns an
                    // empty string for missing keys. If the text is not valid JSON, the
                    // constructor throws before any field is set, so the whole group keeps its
                    // previous values.
                    JSONObject obj = new JSONObject(value);
                    item.zh = obj.optString("zh");
                    item.hh = obj.optString("hh");
                    item.st = obj.optString("st");
                    item.bu = obj.optString("bu");
                    item.su = obj.optString("su");
                    item.hs = obj.optString("hs");
                    item.ac = obj.optString("ac");
                    item.qf = obj.optString("qf");
                    item.qc = obj.optString("qc");
                    item.rp = obj.optString("rp");
                    item.cd = obj.optString("cd");
                    item.hg = obj.optString("hg");
                    item.sg = obj.optString("sg");
                    item.fx = obj.optString("fx");
                    item.ts = obj.optString("ts");
                    item.DR = obj.optString("cdr");
                    item.GDR = obj.optString("gdr");
                    item.DRStockCode = obj.optString("hltc");
                    item.DRStockName = obj.optString("hltn");

                    // 价格单位
                    String JGDW = obj.optString("JGDW");
                    // The price unit text from JGDW goes through setPricePosition rather than
                    // being stored directly.
                    item.setPricePosition(JGDW);
                    // 买价数量单位｜卖价数量单位
                    String BLDW = obj.optString("BLDW");
                    String SLDW = obj.optString("SLDW");
                    // Buy and sell quantity units are joined with "|". If both are missing, the
                    // stored text is just "|".
                    item.setQuantityUnit(BLDW + "|" + SLDW);

                    item.ah = obj.optString("ah");

                    // VCM 标志：“1”为“Y”，“0”为“N”
                    String sVCMFlag = obj.optString("vcm");
                    // Only "1" and "0" are translated to "Y" and "N". Any other value, including
                    // an empty string, is stored unchanged.
                    if("1".equals(sVCMFlag)){
                        sVCMFlag = "Y";
                    }else if("0".equals(sVCMFlag)){
                        sVCMFlag = "N";
                    }
                    item.VCMFlag = sVCMFlag;

                    // CAS 标志：“1”为“Y”，“0”为“N”
                    String sCASFlag = obj.optString("cas");
                    if("1".equals(sCASFlag)){
                        sCASFlag = "Y";
                    }else if("0".equals(sCASFlag)){
                        sCASFlag = "N";
                    }
                    item.CASFlag = sCASFlag;

                    // 是否盈利
                    item.profit = obj.optString("isp");

                    //是否表决权差异
                    item.suffrageDiff = obj.optString("isd");

                    String CQCX = obj.optString("CQCX");
                    item.exRighitDividend = CQCX;
                    // 转让类型 ZRLX
                    String ZRLX = obj.optString("ZRLX");
                    item.typeOfTransfer = ZRLX;
                    // 转让状态 ZRZT
                    String ZRZT = obj.optString("ZRZT");
                    item.stateOfTransfer = ZRZT;
                    // 证券级别 ZQJB
                    String ZQJB = obj.optString("ZQJB");
                    item.securityLevel = ZQJB;

                    // 涨停描述
                    String sRPD = obj.optString("rpd");
                    item.rpd = sRPD;
                    // 跌停描述
                    String sCDD = obj.optString("cdd");
                    item.cdd = sCDD;
                    String JSFZD = obj.optString("JSFZD");
                    item.change2 = JSFZD;

                    item.hkTExchangeFlag = obj.optString("kjy");

                    item.zgConvertCodes = obj.optString("zg");

                    // These four use a null default, so a missing key leaves null instead of the
                    // empty string the other fields get.
                    item.vote = obj.optString("vote", null);
                    item.upf = obj.optString("upf", null);
                    item.issuedCapital = obj.optString("fxzb", null);

                    // 涨跌停类型
                    item.upDownLimitType = obj.optString("udflag", null);
                }catch(Exception e){
                    // Catching here keeps one bad JSON value from aborting the rest of the
                    // record's fields.
                    L.printStackTrace(e);
                }

                break;
            case "30":
                item.roe = Base93.getDecodeNumber(value);
                break;
            case "31": // 市值
                value = Base93.getDecodeNumber(value);
                try {
                    // parseLong is used only as a check: a decoded value that is not a whole
                    // number in long range sets capitalization to null. For example, "123.5" or an
                    // empty string gives null.
                    Long.parseLong(value);
                    item.capitalization = value;
                } catch (Exception e) {
                    item.capitalization = null; // 非整数则为 null
                }
                break;
            case "32": // 流通股
                value = Base93.getDecodeNumber(value);
                try {
                    Long.parseLong(value);
                    item.circulatingShares = value;
                } catch (Exception e) {
                    item.circulatingShares = null; // 非整数则为 null
                }
                break;
            case "34":
                // The list is reused across updates. Clearing it stops old depth levels from being
                // merged with the new ones.
                if (item.buySingleVolumes == null) {
                    item.buySingleVolumes = new ArrayList<String>();
                } else {
                    item.buySingleVolumes.clear();
                }
                
                String[] buyArr;
                // An empty value produces zero levels; the raw-data setter still receives an empty
                // array.
                if (TextUtils.isEmpty(value)) 
                    buyArr = new String[] {};
                else
                    buyArr = value.split(",");
   
       
                 //监买
                String[] buyVolumesRawData = new String[buyArr.length];
                // Both arrays have one slot per comma-separated level, so index j lines up with
                // the same level in the buy prices from key "33".
                String[] buySingleVolumes = new String[buyArr.length];
                
                int j = 0;
                while (j < buyArr.length) {
                    try {
                        buyArr[j] = buyArr[j].trim();
                        // Limit 2 splits only at the first "|", giving the level volume and the
                        // per-order volume.
                        String[] splitStr = buyArr[j].split("[|]", 2);
     
                        splitStr[0] = Base93.getDecodeNumber(splitStr[0]);
                        buyVolumesRawData[j] = splitStr[0];
                        
                        // When a level has no "|", splitStr[1] throws after the volume is stored.
                        // That level keeps its volume, its single volume stays null, and the loop
                        // goes on to the next level. Example: "a|b, c" fills both slots for level
                        // 0 but only the volume for level 1.
                        splitStr[1] = Base93.getDecodeNumber(splitStr[1]);
                        buySingleVolumes[j] = splitStr[1];
                        
                    } catch (Exception e) {
                        L.printStackTrace(e);
                        
                    }
                    j++;
                }
                item.setBuyVolumesRawData(buyVolumesRawData);
                // Null slots left by failed levels are also added, so the list length always
                // equals the number of levels.
                Collections.addAll(item.buySingleVolumes, buySingleVolumes);
                break;
            // Mirror of key "34" for the sell side; it pairs with the sell prices from key "35".
            case "36": 
                if (item.sellSingleVolumes == null) {
                    item.sellSingleVolumes = new ArrayList<String>();
                } else {
                    item.sellSingleVolumes.clear();
                }
                
                String[] sellArr;
                if (TextUtils.isEmpty(value)) 
                    sellArr = new String[] {};
                else
                    sellArr = value.split(",");
   
       
                 //监卖
                String[] sellVolumesRawData = new String[sellArr.length];
                String[] sellSingleVolumes = new String[sellArr.length];
                
                int k = 0;
                while (k < sellArr.length) {
                    try {
                        sellArr[k] = sellArr[k].trim();
                        String[] splitStr = sellArr[k].split("[|]", 2);
     
                        splitStr[0] = Base93.getDecodeNumber(splitStr[0]);
                        sellVolumesRawData[k] = splitStr[0];
                        
                        splitStr[1] = Base93.getDecodeNumber(splitStr[1]);
                        sellSingleVolumes[k] = splitStr[1];
                        
                    } catch (Exception e) {
                        L.printStackTrace(e);
                        
                    }
                    k++;
                }
                item.setSellVolumesRawData(sellVolumesRawData);
                Collections.addAll(item.sellSingleVolumes, sellSingleVolumes);
                break;
            case "37":// 振幅率
                item.amplitudeRate = value;
                break;              
            case "38":
                item.receipts = value;
                break;
            case "100"://平均价
                item.setAdd_option_avg_priceRawData(Base93.getDecodeNumber(value));
                break;
            case "101"://平均市净率
                item.setAdd_option_avg_pbRawData(value);
                break;
            case "102"://平均收盘价
                item.setAdd_option_avg_closeRawData(Base93.getDecodeNumber(value));
                break;
            case "103"://市盈率单位
                item.pe2_unit=value;
                break;
            case "104"://每手股数
                item.hk_volum_for_every_hand=Base93.getDecodeNumber(value);
                break;
            case "wbn"://撤买笔数
                item.buy_cancel_count=Base93.getDecodeNumber(value);

                break;
            case "wba"://撤买量
                item.setBuy_cancel_numRawData(Base93.getDecodeNumber(value));

                break;
            case "wbm"://撤买额
                item.buy_cancel_amount=Base93.getDecodeNumber(value);

                break;
            case "wsn"://撤卖笔数
                item.sell_cancel_count=Base93.getDecodeNumber(value);

                break;
            case "wsa"://撤卖量
                item.setSell_cancel_numRawData(Base93.getDecodeNumber(value));

                break;
            case "wsm"://撤卖额
                item.sell_cancel_amount=Base93.getDecodeNumber(value);

                break;
            // The named keys from here to "openInterest" are not in fieldKeys. They are reached
            // only when a caller passes the key directly, and they mirror setOptionField positions
            // 0 to 22.
            case "contractID":
                item.contractID=value;
                item.optionType = getOptionType(value);
                L.e("optionType", "optionType: " + item.optionType);
                break;
            case "objectID":
                item.objectID=value;
                break;
            case "stockSymble":
                item.stockSymble=value;
                break;
            case "stockType":
                item.stockType=value;
                break;
            case "stockUnit":
                item.stockUnit=Base93.getDecodeNumber(value);
                break;
            case "exePrice":
                value = Base93.getDecodeNumber(value);
                // Decoding must come before formatting because formatPrice works on the decoded
                // number. The item's market and subtype must already be set.
                value = FormatUtility.formatPrice(value, item.market, item.subtype);
                item.exePrice=value;
                break;
            case "startDate":
                value = Base93.getDecodeNumber(value);
                item.startDate=value;
                break;
            case "endDate":
                value = Base93.getDecodeNumber(value);
                item.endDate=value;
                break;
            case "exeDate":
                value = Base93.getDecodeNumber(value);
                item.exeDate=value;
                break;
            case "delDate":
                value = Base93.getDecodeNumber(value);
                item.delDate=value;
                break;
            case "expDate":
                value = Base93.getDecodeNumber(value);
                item.expDate=value;
                break;
            case "version":
                value = Base93.getDecodeNumber(value);
                item.version=value;
                break;
            case  "presetPrice":
                item.setPresetPriceRawData(Base93.getDecodeNumber(value));
                break;
            case "setPrice":
                // Unlike the neighbouring price keys, this one formats the value without Base93
                // decoding.
                item.setPrice=FormatUtility.formatPrice(value, item.market, item.subtype);
                break;
            case "stockClose":
                value = Base93.getDecodeNumber(value);
                value = FormatUtility.formatPrice(value, item.market, item.subtype);
                item.stockClose=value;
                break;
            case "stockLast":
                value = Base93.getDecodeNumber(value);
                value = FormatUtility.formatPrice(value, item.market, item.subtype);
                item.stockLast=value;
                break;
            case "isLimit":
                item.isLimit=value;
                break;
            case "marginUnit":
                item.marginUnit=value;
                break;
            case "roundLot":
                item.roundLot=value;
                break;
            case "inVal":
                item.inVal=value;
                break;
            case "timeVal":
                item.timeVal=value;
                break;
            case "preInterest":
                item.preInterest=value;
                break;
            case "openInterest":
                item.openInterest=value;
                break;
            case "111":// 不处理
                break;
            case "ic":// IOPV数值
                item.IOPV=Base93.getDecodeNumber(value);
                break;
            case "ir":// 前一个IOPV数值
                item.preIOPV=Base93.getDecodeNumber(value);
                break;
            case "wb":// 委比
                item.orderRatio=value;
                break;
            case "wc":// 委差
                item.setEntrustDiffRawData(value);
                break;
            case "eps":// 每股收益
                item.earningsPerShare=value;
                break;
            case "rpt":// 收益期
                item.earningsPerShareReportingPeriod=Base93.getDecodeNumber(value);
                break;
            case "cdr_cs":// 发行份数
                item.DRCurrentShare=Base93.getDecodeNumber(value);
                break;
            case "cdr_pcs":// 前一日发行份数
                item.DRPreviousClosingShare=Base93.getDecodeNumber(value);
                break;
            case "cdr_cb":// 转换基数
                item.DRConversionBase=Base93.getDecodeNumber(value);
                break;
            case "cdr_dscb":// 证券转换基数
                item.DRSecuritiesConversionBase=Base93.getDecodeNumber(value);
                break;
            case "cdr_dic":// 存放机构代码
                item.DRDepositoryInstitutionCode=value;
                break;
            case "cdr_din":// 存放机构名称
                item.DRDepositoryInstitutionName=value;
                break;
            case "cdr_scrp":// 标的证券收盘参考价
                item.DRSubjectClosingReferencePrice=value;
                break;
            case "cdr_dfsd":// 流通起始日期
                item.DRFlowStartDate=Base93.getDecodeNumber(value);
                break;
            case "cdr_dfed":// 流通结束日期
                item.DRFlowEndDate=Base93.getDecodeNumber(value);
                break;
            case "cdr_dld":// 上市日期
                item.DRListingDate=Base93.getDecodeNumber(value);
                break;
            case "ddq": //申购上限
                item.subscribeUpperLimit =Base93.getDecodeNumber(value);
                break;
            case "duq": //申购下限
                item.subscribeLowerLimit =Base93.getDecodeNumber(value);
                break;
            case "cdr_ddrp": // 不处理
                break;
            case "avo": //成交量
                item.setAfterHoursVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "ava": //成交金额
                item.afterHoursAmount=Base93.getDecodeNumber(value);
                break;
            case "ant": //成交笔数
                item.afterHoursTransactionNumber=Base93.getDecodeNumber(value);
                break;
            case "awbn": //撤买笔数
                item.afterHoursWithdrawBuyCount=Base93.getDecodeNumber(value);
                break;
            case "awba": //撤买量
                item.setAfterHoursWithdrawBuyVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "awsn": //撤卖笔数
                item.afterHoursWithdrawSellCount=Base93.getDecodeNumber(value);
                break;
            case "awsa": //撤卖量
                item.setAfterHoursWithdrawSellVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "atbq": //买量
                item.setAfterHoursBuyVolumeRawData(Base93.getDecodeNumber(value));
                break;
            case "atoq": //卖量
                item.setAfterHoursSellVolumeRawData(Base93.getDecodeNumber(value));
                break;
            // Keys such as "1", "2", "5", "6", "7", "16", "17", "19", "33" and "35" are handled
            // there. "exerciseWay" has no case in either switch and ends up ignored.
            default:
                // 其余字段按基础行情字段解析
                setBaseQuoteField(key, item, value);
                break;
        }
    }

    /**
     * Shared setter for fields every BaseQuoteItem has. It is used directly for trade quotes and
     * as the fallback for full quotes. Keys it does not know are ignored.
     */
    public static void setBaseQuoteField(String key, BaseQuoteItem item, String value) {
        switch (key) {
            case "1": // 代码
                item.id = value;
                break;
            case "2": // 名称
                item.name = value;
                break;
            case "5": // 市场别
                item.market = value;
                break;
            case "6": // 产品别
                item.subtype = value;
                break;
            case "7": // 最近成交
                value=Base93.getDecodeNumber(value);
                item.setLastPriceRawData(value);
                break;
            case "11": // 昨收
                value=Base93.getDecodeNumber(value);
                item.setPreClosePriceRawData(value);
                break;
            case "16": // 涨停价
                // An empty limit price stays empty instead of being decoded, so "no limit" can be
                // told apart from a zero limit.
                value="".equals(value) ? value : Base93.getDecodeNumber(value);
                item.setLimitUPRawData(value);
                break;
            case "17": // 跌停价
                value="".equals(value) ? value : Base93.getDecodeNumber(value);
                item.setLimitDownRawData(value);
                break;
            case "19": // 涨跌
                item.setChangeRawData(value);
                break;

            case "33": // 监买（委买价格）
                // Empty input clears the price depth to an empty array rather than leaving the old
                // prices.
                if (TextUtils.isEmpty(value)) {
                    item.setBuyPricesRawData(new String[] {});
                    break;
                }
                // Each comma-separated level is trimmed and then decoded. The array is changed in
                // place and handed to the setter.
                String[] buyPricesArr = value.split(",");
                int m = 0;
                while (m < buyPricesArr.length) {
                    buyPricesArr[m] = buyPricesArr[m].trim();
                    buyPricesArr[m] = Base93.getDecodeNumber(buyPricesArr[m]);
                    m++;
                }
                item.setBuyPricesRawData(buyPricesArr);
                break;
            case "35": // 监卖（委卖价格）
                if(TextUtils.isEmpty(value)){
                    item.setSellPricesRawData(new String[] {});
                    break;
                }
                String[] sellPricesArr = value.split(",");
                int n = 0;
                while (n < sellPricesArr.length) {
                    sellPricesArr[n] = sellPricesArr[n].trim();
                    sellPricesArr[n] = Base93.getDecodeNumber(sellPricesArr[n]);
                    n++;
                }
                item.setSellPricesRawData(sellPricesArr);
                break;
            case "34":

                // Base version of the volume depth: only the part before the first "|" is kept. A
                // level without "|" still decodes because splitStr[0] always exists.
                String[] buyArr;
                if (TextUtils.isEmpty(value))
                    buyArr = new String[] {};
                else
                    buyArr = value.split(",");

                //监买
                String[] buyVolumesRawData = new String[buyArr.length];

                int j = 0;
                while (j < buyArr.length) {
                    try {
                        buyArr[j] = buyArr[j].trim();
                        String[] splitStr = buyArr[j].split("[|]", 2);

                        splitStr[0] = Base93.getDecodeNumber(splitStr[0]);
                        buyVolumesRawData[j] = splitStr[0];

                    } catch (Exception e) {
                        L.printStackTrace(e);

                    }
                    j++;
                }
                item.setBuyVolumesRawData(buyVolumesRawData);


                break;
            case "36":
                String[] sellArr;
                if (TextUtils.isEmpty(value))
                    sellArr = new String[] {};
                else
                    sellArr = value.split(",");


                //监卖
                String[] sellVolumesRawData = new String[sellArr.length];

                int k = 0;
                while (k < sellArr.length) {
                    try {
                        sellArr[k] = sellArr[k].trim();
                        String[] splitStr = sellArr[k].split("[|]", 2);

                        splitStr[0] = Base93.getDecodeNumber(splitStr[0]);
                        sellVolumesRawData[k] = splitStr[0];

                    } catch (Exception e) {
                        L.printStackTrace(e);

                    }
                    k++;
                }
                item.setSellVolumesRawData(sellVolumesRawData);
                break;

            default:
                break;
        }
    }

    /**
     * @param brokerInfoItemList
     * @param subItem 经纪数据
     */
    private static void parseBrokerInfoList(ArrayList<BrokerInfoItem> brokerInfoItemList, String subItem){

        // Each group cut on SUB_SEPARATOR gets its index as state. Each record in a group becomes
        // one BrokerInfoItem.
        String[] buyBorkers = subItem.split(SeparatorConstants.SUB_SEPARATOR);

        for(int i=0; i<buyBorkers.length; i++) {

            String[] tmpBorkers = buyBorkers[i].split(SeparatorConstants.RECORD_SEPARATOR);

            for (String tmpStr : tmpBorkers) {
                String[] borker = tmpStr.split(SeparatorConstants.FIELD_SEPARATOR);
                BrokerInfoItem brokerItem = new BrokerInfoItem();

                // A three-field record fills id, corp and corporation. Any other non-empty split
                // fills only id.
                if (borker.length == 3) {

                    brokerItem.id = borker[0];
                    brokerItem.corp = borker[1];
                    brokerItem.corporation = borker[2];
                    brokerItem.state = i;

                } else if (borker.length > 0) {
                    brokerItem.id = borker[0];
                    brokerItem.state = i;
                }

                // An item is added for every record, even one whose fields were not recognised, so
                // the list length equals the record count.
                brokerInfoItemList.add(brokerItem);
            }
        }
    }

    /**
     * @param orderQuantityList
     * @param subItem 委买委卖排序数据
     */
    private static void parseOrderQuantityLists(ArrayList<OrderQuantityItem> orderQuantityList,
        ArrayList<OrderQuantityItem> OrderQuantityBuyList, ArrayList<OrderQuantityItem> OrderQuantitySellList, String subItem,String market,String subtype){

        // sub-item 分批收
        String[] orderQuantity = subItem.split(SeparatorConstants.RECORD_SEPARATOR);

        // 只有Record有数据才去处理
        if (orderQuantity.length > 0) {
            // 每批数据 field 数据
            String[] fieldStr = null;
            // One OrderQuantityItem per record. Each field of a record is an "id=quantity" pair,
            // and the quantity is formatted as a volume for the market and subtype.
            for (int i = 0; i < orderQuantity.length; i++) {
                fieldStr = orderQuantity[i]
                        .split(SeparatorConstants.FIELD_SEPARATOR);

                OrderQuantityItem item = new OrderQuantityItem();

                // ID_ and QUANTITY_ are filled together, so equal indexes always describe the same
                // order.
                item.ID_ = new ArrayList<String>(fieldStr.length);
                item.QUANTITY_ = new ArrayList<String>(fieldStr.length);

                for (int j = 0; j < fieldStr.length; j++) {
                    if(fieldStr[j].equals("")){
                        continue;
                    }

                    // If the quantity part itself contains "=", only the text up to that next "="
                    // is kept as the quantity.
                    String[] sub = fieldStr[j].split("=");

                    if (sub.length > 1 && sub[1] != null) {
                        // The value is appended in field order. Empty
                        // fields and fields without "=" are skipped.
                        item.ID_.add(sub[0]);
                        item.QUANTITY_.add(FormatUtility.formatVolumeRowData(sub[1], market, subtype));
                    }
                }
                // Records with no valid pairs still add an item with empty lists, which keeps the
                // 10-item sell/buy split aligned with record positions.
                orderQuantityList.add(item);
            }

            // 前 10 条归入卖方列表，其余归入买方列表
            if (orderQuantityList.size() > 0) {
                // orderQuantityList is read in full, so it must be empty before the call or its
                // old items would be split again. Example: 15 records give sell items 0 to 9 and
                // buy items 10 to 14.
                for (int i = 0; i < orderQuantityList.size(); i++) {
                    if (i < 10) {
                        OrderQuantitySellList.add(orderQuantityList.get(i));
                    } else {
                        OrderQuantityBuyList.add(orderQuantityList.get(i));
                    }
                }
            }
        }
    }

    /**
     * Simplified quote reply. Section 0 is the quote rows, 1 the recent trade ticks, 2 the
     * up/unchanged/down counts, 3 the option fields and 4 the fund type. Sections 1 to 4 all write
     * to the first quote item, so section 0 must produce at least one item.
     */
    private static void parseQuoteDetail(int[] Sell_Buy_BasicSpecifyColumnType, ArrayList<QuoteItem> quoteItems, String re){

        // Sections are positional, so an empty section still has to be present to keep the later
        // ones at their index.
        String[] subItem = re.split(SeparatorConstants.SUB_SEPARATOR);
        for (int i = 0; i < subItem.length; i++) {
            if(i==0) {// 分批收获列表数据

                parseQuoteItems(Sell_Buy_BasicSpecifyColumnType, quoteItems, subItem[0]);

            } else if(i==1){ // 最近一笔成交列表
                String[] subTradeTickArray = subItem[i].split(SeparatorConstants.RECORD_SEPARATOR);
                String[] subTradeTickValue;
                int length = subTradeTickArray.length;

                if (length > 0) {
                    // Throws if section 0 parsed no item; there is no guard here.
                    QuoteItem quoteItem = quoteItems.get(0);
                    // Creates a String[length][5] with one row per tick. A tick with fewer than
                    // five fields leaves its remaining cells null.
                    quoteItem.tradeTick = (String[][]) Array.newInstance(String.class, new int[] {length, 5});
                    for (int j = 0; j < length; j++) {
                        subTradeTickValue = subTradeTickArray[j].split(SeparatorConstants.FIELD_SEPARATOR);
                        int fieldLength = 0;

                        // Fields beyond the fifth are ignored.
                        if (subTradeTickValue.length > 5)
                            fieldLength = 5;
                        else
                            fieldLength = subTradeTickValue.length;

                        for (int k = 0; k < fieldLength; k++) {
                            /*
                             * 1 补足 8 位
                             * 2 成交量
                             * 3 成交价
                             */

                            if (k == 3) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = FormatUtility.formatPrice(subTradeTickValue[k], quoteItem.market, quoteItem.subtype);
                            } else if (k == 1) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                // Column 1 is zero-padded to eight digits. Example: a decoded
                                // value of 93015 becomes "00093015".
                                subTradeTickValue[k] = String.format("%08d", FormatUtility.formatStringToLong(subTradeTickValue[k]));
                                quoteItem.tradeTick[j][k] = subTradeTickValue[k];
                            } else if (k == 4) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                // Column 4 is decoded and then turned into a letter by
                                // MarketCodeUtil.codeToLetter. Column 0 is stored with no decoding
                                // at all.
                                quoteItem.tradeTick[j][k] = MarketCodeUtil.codeToLetter(subTradeTickValue[k]);
                            } else if (k == 0) {
                                quoteItem.tradeTick[j][k] = subTradeTickValue[k];
                            } else if (k == 2) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                // Column 2 is the tick volume and column 3 the tick price; both
                                // are formatted with the first item's market and subtype.
                                quoteItem.tradeTick[j][k] = FormatUtility.formatVolumeRowData(subTradeTickValue[k], quoteItem.market, quoteItem.subtype);
                            } else {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = subTradeTickValue[k];
                            }
                        }

                    }
                }
            } else if(i==2){ // 上涨、持平、下跌家数 sub-item
                String[] fieldStr_2 = null;
                // A blank or whitespace-only section is skipped, so earlier counts are not
                // overwritten with empty text.
                if (subItem[i].trim().length() > 0) {
                    fieldStr_2 = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem quoteItem = quoteItems.get(0);
                    for (int j = 0; j < fieldStr_2.length; j++) {
                        setQuoteCountField(j, quoteItem, fieldStr_2[j]);
                    }
                }
            } else if(i==3){ // 期权数据
                String[] fieldStr_3 = null;
                if (subItem[i].trim().length() > 0) {
                    fieldStr_3 = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem quoteItem = quoteItems.get(0);
                    for (int j = 0; j < fieldStr_3.length; j++) {

                        setOptionField(j, quoteItem, fieldStr_3[j]);
                    }
                    // Must run after the option fields because it reads endDate. A valid endDate
                    // replaces any remainDate set by option position 24.
                    computeRemainDate(quoteItem);
                }

            } else if(i==4){ // 基金类型
                QuoteItem quoteItem = quoteItems.get(0);
                // The fund-type section is stored exactly as received.
                quoteItem.fundType = subItem[4];
            }
        }
    }

    /**
     * Full quote reply. Sections 0 to 3 match parseQuoteDetail. For market "hk" (any letter case),
     * section 4 is sell brokers and order queue, 5 is buy brokers and order queue, 6 holds the
     * totals and 7 the fund type. For other markets, 4 is the order-quantity list, 5 the totals
     * and 6 the fund type.
     */
    private static void parseFullQuoteDetail(int[] Sell_Buy_BasicSpecifyColumnType, ArrayList<QuoteItem> quoteItems, ArrayList<OrderQuantityItem> OrderQuantityList, ArrayList<BrokerInfoItem> BrokerInfoListSell, ArrayList<BrokerInfoItem> BrokerInfoListBuy, ArrayList<OrderQuantityItem> OrderQuantityBuyList, ArrayList<OrderQuantityItem> OrderQuantitySellList, String re){

        String[] subItem = re.split(SeparatorConstants.SUB_SEPARATOR);
        for (int i = 0; i < subItem.length; i++) {

            if(i==0) {// 分批收获列表数据

                // Market and subtype come from this section, and the later sections format with
                // them.
                parseQuoteItems(Sell_Buy_BasicSpecifyColumnType, quoteItems, subItem[0]);

            } else if(i==1){ // 最近一笔成交列表

                String[] subTradeTickArray = subItem[i].split(SeparatorConstants.RECORD_SEPARATOR);
                String[] subTradeTickValue;
                int length = subTradeTickArray.length;

                if (length > 0) {
                    QuoteItem quoteItem = quoteItems.get(0);
                    // Same five-column tick layout as in parseQuoteDetail.
                    quoteItem.tradeTick = (String[][]) Array.newInstance(String.class, new int[] {length, 5});
                    for (int j = 0; j < length; j++) {
                        subTradeTickValue = subTradeTickArray[j].split(SeparatorConstants.FIELD_SEPARATOR);
                        int fieldLength = 0;

                        if (subTradeTickValue.length > 5)
                            fieldLength = 5;
                        else
                            fieldLength = subTradeTickValue.length;

                        for (int k = 0; k < fieldLength; k++) {
                            /*
                             * 1 补足 8 位
                             * 2 成交量
                             * 3 成交价
                             */

                            if (k == 3) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = FormatUtility.formatPrice(subTradeTickValue[k], quoteItem.market, quoteItem.subtype);
                            } else if (k == 1) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                subTradeTickValue[k] = String.format("%08d", FormatUtility.formatStringToLong(subTradeTickValue[k]));
                                quoteItem.tradeTick[j][k] = subTradeTickValue[k];
                            } else if (k == 4) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = MarketCodeUtil.codeToLetter(subTradeTickValue[k]);
                            } else if (k == 0) {
                                quoteItem.tradeTick[j][k] = subTradeTickValue[k];
                            } else if (k == 2) {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = FormatUtility.formatVolumeRowData(subTradeTickValue[k], quoteItem.market, quoteItem.subtype);
                            } else {
                                subTradeTickValue[k] = Base93.getDecodeNumber(subTradeTickValue[k]); // 解码
                                quoteItem.tradeTick[j][k] = FormatUtility.formatVolumeRowData(subTradeTickValue[k], quoteItem.market, quoteItem.subtype);
                            }
                        }

                    }
                }

            } else if(i==2){ // 上涨、持平、下跌家数 sub-item

                String[] fieldStr_2 = null;

                if (subItem[i].trim().length() > 0) {
                    fieldStr_2 = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem quoteItem = quoteItems.get(0);
                    for (int j = 0; j < fieldStr_2.length; j++) {
                        setQuoteCountField(j, quoteItem, fieldStr_2[j]);
                    }
                }
            } else if(i==3){ // 期权数据

                String[] fieldStr_3 = null;

                if (subItem[i].trim().length() > 0) {
                    fieldStr_3 = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem quoteItem = quoteItems.get(0);

                    for (int j = 0; j < fieldStr_3.length; j++) {
                        setOptionField(j, quoteItem, fieldStr_3[j]);
                    }

                    computeRemainDate(quoteItem);
                }
            } else if(i==4){ // 委托序列

                if(subItem[i] == null && subItem[i].length() <=0)
                    break;

                // Sections 4 to 7 also assume section 0 produced at least one item.
                QuoteItem quoteItem = quoteItems.get(0);

                String market = quoteItem.market;
                String subtype = quoteItem.subtype;

                // An empty market skips the section entirely, because the layout cannot be chosen
                // without it.
                if (!TextUtils.isEmpty(market)) {
                    // 港股
                    if (market.equalsIgnoreCase("hk")) {
                        // For "hk", the same section text is parsed twice: once as broker entries
                        // into the sell broker list and once as an order queue into orderItems.
                        parseBrokerInfoList(BrokerInfoListSell,subItem[i]);
                        quoteItems.get(0).orderItems = new ArrayList<OrderQuantityItem>();
                        parseOrderQuantities(quoteItems.get(0).orderItems, subItem[i]);
                    } else {
                        // Both lists returned to the caller are assigned to the item by reference:
                        // the first ten records as orderItems and the rest as bidItems.
                        parseOrderQuantityLists(OrderQuantityList, OrderQuantityBuyList, OrderQuantitySellList, subItem[i], market, subtype);
                        quoteItems.get(0).orderItems = OrderQuantitySellList;
                        quoteItems.get(0).bidItems = OrderQuantityBuyList;
                    }
                }
            } else if(i==5){ // 经纪买入等
                if(subItem[i] == null && subItem[i].length() <=0)
                    break;

                QuoteItem quoteItem = quoteItems.get(0);

                String market = quoteItem.market;
                if (!TextUtils.isEmpty(market)) {
                    if (market.equalsIgnoreCase("hk")) {
                        parseBrokerInfoList(BrokerInfoListBuy,subItem[i]);
                        quoteItems.get(0).bidItems =new ArrayList<OrderQuantityItem>();
                        parseOrderQuantities(quoteItems.get(0).bidItems,subItem[i]);
                    } else {
                        // Non-"hk" totals by position: 0 is the total sell volume, 1 the total buy
                        // volume, 2 the average buy price and 3 the average sell price. Volumes
                        // and prices use different formatters.
                        String[] valueArr = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        for (int j = 0; j < valueArr.length; j++) {
                            if (j == 0) {
                                quoteItem.sumSell = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.sumSell = FormatUtility.formatVolumeRowData(quoteItem.sumSell, quoteItem.market, quoteItem.subtype);
                            } else if (j == 1) {
                                quoteItem.sumBuy = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.sumBuy = FormatUtility.formatVolumeRowData(quoteItem.sumBuy, quoteItem.market, quoteItem.subtype);
                            } else if (j == 2) {
                                quoteItem.averageBuy = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.averageBuy = FormatUtility.formatPrice(quoteItem.averageBuy, quoteItem.market, quoteItem.subtype);
                            } else if (j == 3) {
                                quoteItem.averageSell = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.averageSell = FormatUtility.formatPrice(quoteItem.averageSell, quoteItem.market, quoteItem.subtype);
                            }
                        }
                    }
                }
            } else if(i==6){
                QuoteItem quoteItem = quoteItems.get(0);

                String market = quoteItem.market;
                if (!TextUtils.isEmpty(market)) {
                    // 港股
                    if (market.equalsIgnoreCase("hk")) {
                        // Same four-position totals layout, but for "hk" it comes one section
                        // later because section 5 holds the buy brokers.
                        String[] valueArr = subItem[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        for (int j = 0; j < valueArr.length; j++) {
                            if (j == 0) {
                                quoteItem.sumSell = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.sumSell = FormatUtility.formatVolumeRowData(quoteItem.sumSell, quoteItem.market, quoteItem.subtype);
                            } else if (j == 1) {
                                quoteItem.sumBuy = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.sumBuy = FormatUtility.formatVolumeRowData(quoteItem.sumBuy, quoteItem.market, quoteItem.subtype);
                            } else if (j == 2) {
                                quoteItem.averageBuy = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.averageBuy = FormatUtility.formatPrice(quoteItem.averageBuy, quoteItem.market, quoteItem.subtype);
                            } else if (j == 3) {
                                quoteItem.averageSell = Base93.getDecodeNumber(valueArr[j]);
                                quoteItem.averageSell = FormatUtility.formatPrice(quoteItem.averageSell, quoteItem.market, quoteItem.subtype);
                            }
                        }
                    } else {
                        // For other markets, section 6 is the fund type. For "hk" the fund type is
                        // in section 7, handled below.
                        quoteItem.fundType = subItem[6];
                    }
                }
            } else if(i==7){ //基金类型
                QuoteItem quoteItem = quoteItems.get(0);
                quoteItem.fundType = subItem[7];
            }
        }
    }


    /**
     * 精简行情
     */
    public static QuoteResponse parseQuoteResponseBasic(int[] Sell_Buy_BasicSpecifyColumnType, String re){
        // Uses the simplified layout of parseQuoteDetail, so no order or broker lists are
        // allocated. An empty re leaves quoteItems null.
        QuoteResponse quote = new QuoteResponse();

        if (re != null && re.length() > 0) {
            quote.quoteItems = new ArrayList<QuoteItem>();
            parseQuoteDetail(Sell_Buy_BasicSpecifyColumnType, quote.quoteItems, re);
        }
        return quote;
    }

    /**
     * Positional option fields 0 to 26. Position 12 is skipped. Dates are only decoded, while
     * prices are decoded and formatted with the item's market and subtype, which must already be
     * set.
     */
    private static void setOptionField(int key,QuoteItem item, String value){

        if(key==0){
            item.contractID=value;
            // The option type comes from the contract ID text; see getOptionType.
            item.optionType = getOptionType(value);
            L.e("optionType", "optionType: " + item.optionType);
        }else if(key==1){
            item.objectID=value;
        }else if(key==2){
            item.stockSymble=value;
        }else if(key==3){
            item.stockType=value;
        }else if(key==4){
            // The contract unit is decoded but not formatted as a volume.
            item.stockUnit= Base93.getDecodeNumber(value);
        }else if(key==5){
            value = Base93.getDecodeNumber(value);
            value=FormatUtility.formatPrice(value, item.market, item.subtype);
            item.exePrice=value;
        }else if(key==6){
            value= Base93.getDecodeNumber(value);
            item.startDate=value;
        }else if(key==7){
            value= Base93.getDecodeNumber(value);
            item.endDate=value;
        }else if(key==8){
            value= Base93.getDecodeNumber(value);
            item.exeDate=value;
        }else if(key==9){
            value= Base93.getDecodeNumber(value);
            item.delDate=value;
        }else if(key==10){
            value= Base93.getDecodeNumber(value);
            item.expDate=value;
        }else if(key==11){
            value= Base93.getDecodeNumber(value);
            item.version=value;
        }else if(key==12){
            // 不处理
        }else if(key==13){
            value= Base93.getDecodeNumber(value);
            value=FormatUtility.formatPrice(value, item.market, item.subtype);
            // Unlike the named "setPrice" key in setQuoteField, this position is decoded before
            // formatting.
            item.setPrice=value;
        }else if(key==14){
            item.stockClose=FormatUtility.formatPrice(Base93.getDecodeNumber(value), item.market, item.subtype);
        }else if(key==15){
            item.stockLast=FormatUtility.formatPrice(Base93.getDecodeNumber(value), item.market, item.subtype);
        }else if(key==16){
            item.isLimit=value;
        }else if(key==17){
            // 单位保证金
            item.marginUnit=value;
        }else if(key==18){
            item.roundLot=value;
        }else if(key==19){
            // 内涵价值
            item.inVal=value;
        }else if(key==20){
            // 时间价值
            item.timeVal=value;
        }else if(key==21){
            item.preInterest=value;
        }else if(key == 22){
            item.openInterest=value;
        } else if (key == 23) {
            item.tradePhase = value;
        } else if(key == 24) {
            // Can be overwritten by computeRemainDate right after the section is parsed, when
            // endDate is a valid date.
            item.remainDate = value;
        } else if (key == 25) {
            item.leverage = value;
        } else if(key == 26) {
            item.premium = value;
        }
    }

    /**
     * Null-safe wrapper; parseQuoteItems calls it after calculateItemColumns.
     */
    public static void formatItemColumns(QuoteItem item)
    {
        if (item != null)
        {
            item.formatColumnValue();
        }
    }

    /**
     * @param mOrderQuantityList
     * @param subItem 经纪数据
     * 委买委卖排序 港股特有的
     */
    private static void parseOrderQuantities(ArrayList<OrderQuantityItem> mOrderQuantityList,String subItem){
        // One OrderQuantityItem per group cut on SUB_SEPARATOR. Each record in a group contributes
        // one id and its quantity.
        String[] orderInfos = subItem.split(SeparatorConstants.SUB_SEPARATOR);

        for (int i = 0; i < orderInfos.length; i++) {
            String[] orderInfo = orderInfos[i]
                    .split(SeparatorConstants.RECORD_SEPARATOR);

            OrderQuantityItem item = new OrderQuantityItem();
            item.QUANTITY_ = new ArrayList<String>();
            item.ID_ = new ArrayList<String>();

            for (int j = 0; j < orderInfo.length; j++) {
                String[] tmp = orderInfo[j].split(SeparatorConstants.FIELD_SEPARATOR);
                // A three-field record uses the third field as the quantity, stored without volume
                // formatting.
                if (tmp.length == 3) {
                    item.ID_.add(tmp[0]);
                    item.QUANTITY_.add(tmp[2]);
                } else if (tmp.length > 0 && !TextUtils.isEmpty(tmp[0])) {
                    item.ID_.add(tmp[0]);
                    item.QUANTITY_.add("");
                }
            }

            // An item is added per group even if no record qualified.
            mOrderQuantityList.add(item);
        }

    }

    /**
     * 解析行情列表数据
     * @param BasicSpecifyColumnType 指定栏位
     */
    private static void parseQuoteItems(int[] BasicSpecifyColumnType, ArrayList<QuoteItem> quoteItems, String re) {

        // An empty or null re adds nothing, leaving quoteItems as the caller passed it.
        if(TextUtils.isEmpty(re)){
            return ;
        }

        int[] formatColumnField = BasicSpecifyColumnType;

        // When the flags cover all markets, both variables are cleared, so every record is read
        // positionally against fieldKeys.
        if (IntArrayUtils.isAllMarkets(formatColumnField)) {
            formatColumnField = null;
            BasicSpecifyColumnType = null;
        }

        // 指定栏位
        if (BasicSpecifyColumnType != null) {
            // The requested columns are normalised, joined into comma text and parsed back into
            // ints. formatColumnField therefore holds fieldKeys indexes in normalised order.
            BasicSpecifyColumnType = IntArrayUtils.normalizeMarketTypes(BasicSpecifyColumnType);
            String fts = IntArrayUtils.join(BasicSpecifyColumnType);
            String[] ftsArr = fts.split(",");
            formatColumnField = new int[ftsArr.length];

            for (int i = 0; i < formatColumnField.length; i++) {
                // Each value must be a valid fieldKeys index (0 to 80), or the lookup below
                // throws.
                formatColumnField[i] = FormatUtility.formatStringToInt(ftsArr[i]);
            }
        }

        // 分批解析取得之资料 Record 区块
        String[] cardinalInfo = re.split(SeparatorConstants.RECORD_SEPARATOR);
        String[] field = null;
        if (cardinalInfo.length > 0) {

            for (String i1 : cardinalInfo) {
                field = null;
                // Part 0 of a record holds the quote fields and part 1, if present, the raw
                // add-value text.
                field = i1.split(SeparatorConstants.ADDVALUE_SEPARATOR);
                QuoteItem item = new QuoteItem();
                if (field.length > 0) {
                    String[] fieldStr = field[0]
                            .split(SeparatorConstants.FIELD_SEPARATOR);

                    int maxColum = 0;

                    if (formatColumnField == null) {
                        maxColum = 0;
                    } else {
                        maxColum = formatColumnField.length;
                    }

                    // Positional mode reads min(81, fields in record) columns. Requested mode
                    // reads min(requested columns, fields in record), so short records simply stop
                    // early.
                    if (formatColumnField == null) {
                        if (fieldKeys.length > fieldStr.length) {
                            maxColum = fieldStr.length;
                        } else {
                            maxColum = fieldKeys.length;
                        }
                    } else {
                        if (fieldStr.length <= maxColum) {
                            maxColum = fieldStr.length;
                        }
                    }


                    for (int i = 0; i < maxColum; i++) {
                        // Example: with requested columns {1, 2, 7}, fields 0, 1 and 2 of the
                        // record are set as keys "1", "2" and "7" (code, name and last price).
                        setQuoteField(formatColumnField == null ? fieldKeys[i] : fieldKeys[formatColumnField[i]], item, fieldStr[i]);
                    }

                    // Post-processing order is prepare, then calculate, then format, then the HK
                    // volume fix, so the blank volume is set after the columns were calculated and
                    // formatted.
                    CatequoteParser.prepareQuoteItem(item);
                    // 计算栏位值
                    calculateItemColumns(item);
                    // 格式化栏位值
                    formatItemColumns(item);

                    fixHkVolume(item);
                }
                // 解析AddValue ，该值下一批处理，此时暂存于 item.addValueStr里
                if (field.length > 1) {
                    // The add-value text is not parsed here; buildAddValueModels reads it later.
                    item.addValueStr = field[1];
                }

                quoteItems.add(item);

            }
        }
    }

    /**
     * True when FormatUtility.formatStringToFloat gives exactly 0 for the text.
     */
    public static boolean isZeroValue(String value) {
        return FormatUtility.formatStringToFloat(value)==0?true:false;
    }

    /**
     * 获得期权类型：认购，认沽
     * @param contractID
     * @return C：认购，P：认沽
     */
    private static String getOptionType(String contractID) {
        String optionType = null;

        if(TextUtils.isEmpty(contractID)){
            return optionType;
        }

        // "P" is tested first, so a contract ID containing both letters is typed "P". An ID with
        // neither letter, or an empty one, gives null.
        if (contractID.contains("P")) {
            optionType = "P";
        } else if (contractID.contains("C")) {
            optionType = "C";
        }

        return optionType;
    }

    /**港股产品别 1400 的成交量置空*/
    public static void fixHkVolume(QuoteItem item) {
        if (item == null)
            return;

        // Both tests are case-sensitive: the id must contain lowercase "hk" and the subtype must
        // equal "1400" exactly.
        if (item.id != null && item.id.contains("hk")) {
            if (item.subtype != null) {
                if (item.subtype.equals("1400")) {
                    item.volume = "";
                }
            }
        }
    }

    /**
     * 計算剩餘日
     *
     * @param item
     */
    public static void computeRemainDate(QuoteItem item) {
        // Counts days from now to the start of endDate (yyyyMMdd, default time zone), rounded up
        // by ceil over 86,400,000 ms per day. Example: at 18:00, tomorrow's date gives 6 h / 24 h
        // = 0.25, stored as 1. Today's date gives -0.75, which ceil turns into 0. Past dates give
        // negative counts.
        long currentTime = System.currentTimeMillis();
        Long longToEndTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // A null or unparsable endDate throws here.
            longToEndTime = sdf.parse(item.endDate).getTime();
        } catch (Exception ex) {
            // On failure the method returns early and leaves remainDate unchanged.
            return;
        }

        //獲取相差天數
        int hasDay = (int) Math.ceil((longToEndTime - currentTime) / 8.64E7F);
        //保存到數據源
        item.remainDate = String.valueOf(hasDay);
    }

    /**
     * Converts a JSON array text into a String[] holding each element's toString value, in order.
     */
    private static String[] parseJsonArray(String jsonText) {
        String[] arrays = null;
        try {
            JSONArray jsonArray = new JSONArray(jsonText);
            arrays = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // Nested arrays or objects become their JSON text, and numbers become their string
                // form.
                arrays[i] = jsonArray.get(i).toString();
            }
        } catch (JSONException e) {
            // Text that is not a JSON array gives null rather than an empty array, so the setters
            // above can receive null.
            arrays = null;
        }
        return arrays;
    }

}
