/*
 * Converts quote-service response bodies, either separator-delimited text or one JSON object per
 * record, into typed response objects for quotes, ticks, trade details, stock info, Hong Kong
 * market and stock data, and trade dates. Each public parse method creates an empty response and,
 * only when the body is non-empty, hands it to a private helper. The helpers split the body by
 * SUB_SEPARATOR, RECORD_SEPARATOR and FIELD_SEPARATOR, run numeric fields through
 * Base93.getDecodeNumber, and format prices and volumes with FormatUtility for the given market
 * and subtype. Quote records pass through parseQuoteItems, which maps tokens by position through
 * quoteFieldNames and then runs prepare, convert, format and filter in that order. The two quote
 * entry points switch to AddValueParser for version "v3", and both end with filterHkDepth.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.BrokerInfoItem;
import com.drateto.core.HKOtherItem;
import com.drateto.core.HKOthersInfo;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.StockInfoItemBlock;
import com.drateto.core.StockInfoItemHKI;
import com.drateto.core.StockInfoListItem;
import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.model.TradeDateModel;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.Data;
import com.drateto.core.request.DataItem;
import com.drateto.core.response.CateRankingResponse;
import com.drateto.core.response.CatequoteResponse;
import com.drateto.core.response.HKMarInfoResponse;
import com.drateto.core.response.HKStockInfoResponse;
import com.drateto.core.response.L2TickDetailResponseV2;
import com.drateto.core.response.L2TickResponse;
import com.drateto.core.response.L2TickResponseV2;
import com.drateto.core.response.MorePriceResponse;
import com.drateto.core.response.OptionExpireResponse;
import com.drateto.core.response.OptionListResponse;
import com.drateto.core.response.OptionQuoteResponse;
import com.drateto.core.response.OptionTQuoteResponse;
import com.drateto.core.response.QuoteDetailResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.StockInfoResponse;
import com.drateto.core.response.TickDetailResponse;
import com.drateto.core.response.TickResponse;
import com.drateto.core.response.TradeDateResponse;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.MarketCodeUtil;
import com.drateto.util.Base93;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CatequoteParser - 報價資料解析器
 *
 * 負責解析後端回傳的報價資料字串，將原始的 delimiter 分隔字串
 * 轉換為結構化的 QuoteItem，並進行欄位映射、格式化與計算。
 */
public class CatequoteParser {
    // 報價欄位名稱陣列，index 對應後端回傳資料的欄位位置
    public final static String[] quoteFieldNames = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9",
            "10", "11", "12", "13", "14",
            "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24",
            "25", "26", "27", "28", "PE",
            "30", "31", "32", "33", "34",
            "35", "36", "37", "38", "contractID",
            "objectID", "stockSymble", "stockType", "stockUnit", "exePrice",
            "startDate", "endDate", "exeDate", "delDate", "expDate",
            "version", "presetPrice", "setPrice", "stockClose", "stockLast",
            "isLimit", "marginUnit", "roundLot", "inVal", "timeVal",
            "preInterest", "openInterest"};
    /** 港股額度欄位名稱陣列 */
    public final static String[] hkQuotaFieldNames = {"shInitialQuota", "shRemainQuota", "shStatus",
            "szInitialQuota", "szRemainQuota", "szStatus"};

    // ========== 報價物件初始化與處理 ==========

    /** 初始化 QuoteItem */
    public static QuoteItem prepareQuoteItem(QuoteItem quoteItem){
        // A null argument is returned unchanged, so callers can pass the result on without a
        // separate check.
        if(quoteItem != null){
            quoteItem.initQuoteItem();
        }
        return quoteItem;
    }

    /** 解析選擇權到期日資料 */
    public static OptionExpireResponse parseOptionExpire(String body){
        // The response is always non-null; when the body is null or empty its list keeps whatever
        // default the response class gives it.
        OptionExpireResponse resp = new OptionExpireResponse();
        if((body != null) && (body.length() > 0)){
            // String.split with the default limit drops trailing empty strings, so empty entries
            // at the end of the body do not appear in the list.
            resp.list = body.split(SeparatorConstants.FIELD_SEPARATOR);
        }
        return resp;
    }

    /** 解析逐筆明細資料（已棄用） */
    @Deprecated
    public static QuoteDetailResponse parseQuoteDetail(String body, String market, String subType){
        QuoteDetailResponse resp = new QuoteDetailResponse();
        if((body != null) && (body.length() > 0)){
            // The helper splits the body without its own null check, so this guard is what
            // protects it from a null body.
            fillQuoteDetail(resp, body, market, subType);
        }
        return resp;
    }

    /** 過濾港股深度資料（非 10 檔權限時清空委託明細） */
    public static QuoteResponse filterHkDepth(QuoteResponse resp){
        // Both the outer and inner try blocks catch every exception, so this method never throws;
        // on any failure the response is returned as it stood.
        try{
            // Only the first quote item decides whether the depth lists are kept, because it
            // supplies the market and the id used for the permission lookup.
            if((resp != null) && (resp.quoteItems != null) && (!resp.quoteItems.isEmpty())){
                QuoteItem quoteItem = resp.quoteItems.get(0);
                // Both market and id must be non-empty: the id is the permission lookup key and
                // the market picks the HK-only path.
                if((quoteItem != null) && (!TextUtils.isEmpty(quoteItem.market)) && (!TextUtils.isEmpty(quoteItem.id))){
                    // The market comparison ignores case, so "HK" and "hk" both enter the
                    // permission check.
                    if (quoteItem.market.equalsIgnoreCase("hk")){
                        try {
                            // The permission is looked up per stock id. A null result throws at
                            // endsWith and is caught below, which leaves every list untouched.
                            String permission = MarketPermission.getInstance().getPermission(quoteItem.id);
                            // Any permission not ending in "10" clears the depth data. For
                            // example, a value ending in "5" empties all five lists, while one
                            // ending in "10" keeps them.
                            if(!permission.endsWith("10")){
                                // removeAll with the list itself empties it in place, so the
                                // fields keep the same list objects rather than becoming null.
                                // Each list is null-checked on its own.
                                if(resp.OrderQuantitySellList != null)
                                    resp.OrderQuantitySellList.removeAll(resp.OrderQuantitySellList);
                                if(resp.OrderQuantityList != null)
                                    resp.OrderQuantityList.removeAll(resp.OrderQuantityList);
                                if(resp.OrderQuantityBuyList != null)
                                    resp.OrderQuantityBuyList.removeAll(resp.OrderQuantityBuyList);
                                if(resp.BrokerInfoListSell != null)
                                    resp.BrokerInfoListSell.removeAll(resp.BrokerInfoListSell);
                                if(resp.BrokerInfoListBuy != null)
                                    resp.BrokerInfoListBuy.removeAll(resp.BrokerInfoListBuy);
                            }
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }
            }
        }catch(Exception e){
            L.printStackTrace(e);
        }
        // The same object that was passed in is returned. The method changes the response in
        // place, so the return value is only for convenience.
        return resp;
    }

    /**
     * 解析報價，不含委託明細 — 精簡版報價解析入口
     *
     * 合併 marketType 後，若版本為 v3，交給 AddValueParser 解析；
     * 否則在此進行舊版格式解析。
     *
     * @param marketType 市場類型陣列
     * @param addValues 附加資訊欄位類型
     * @param body 後端回傳的原始資料字串
     * @param version API 版本號
     * @return 解析後的 QuoteResponse
     */
    public static QuoteResponse parseQuoteResponse(int[] marketType,
                                                   int[] addValues,
                                                   String body,
                                                   String version){
        // This default is replaced wholesale on the v3 path, so fields set here matter only for
        // the legacy path and for an empty body.
        QuoteResponse quoteResponse = new QuoteResponse();
        if((body != null) && (body.length() > 0)){
            // The market types and add-value types are merged into one array before the branch,
            // but only the v3 path uses the merged array.
            int[] allMarket = IntArrayUtils.mergeMarketTypes(marketType, addValues);
            // The version is compared only when the body is non-empty. Callers must then pass a
            // non-null version, because equals is called on it.
            if (version.equals("v3")){
                // AddValueParser may return a null response; the checks below and filterHkDepth
                // both tolerate that.
                quoteResponse = AddValueParser.parseQuoteResponseBasic(allMarket, body);
                if (quoteResponse != null && quoteResponse.quoteItems != null && quoteResponse.quoteItems.size() > 0){
                    // Add-value models are built only when at least one quote item was parsed, so
                    // an empty result leaves addValueModel unset.
                    quoteResponse.addValueModel = AddValueParser.buildAddValueModels(addValues, quoteResponse.quoteItems);
                }
            }else{
                // The legacy path needs a fresh list, because parseQuoteItemsV2 only appends to
                // the list it is given.
                quoteResponse.quoteItems = new ArrayList<>();
                parseQuoteItemsV2(quoteResponse.quoteItems, body);
            }
        }
        // The depth filter runs on every path, including an empty body. It does nothing unless the
        // first item is a Hong Kong quote.
        filterHkDepth(quoteResponse);
        return quoteResponse;
    }

    /**
     * 解析股票資訊
     *
     * 將記錄分隔的資料按 field 分隔後，依 fieldType 字串
     * 解析每個欄位（bk、hki、su、bu、ac、hs）。
     *
     * @param body 後端回傳的原始資料字串
     * @param fieldType 欄位類型描述字串
     * @return 解析後的 StockInfoResponse
     */
    public static StockInfoResponse parseStockInfo(String body, String fieldType){
        // The list is assigned only when the body is non-empty; otherwise it keeps the response's
        // default value.
        StockInfoResponse resp = new StockInfoResponse();
        if((body != null) && (body.length() > 0)){
            String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
            int len = records.length;
            if (len > 0){
                ArrayList<StockInfoListItem> infoList = new ArrayList<>();
                for (int n = 0; n < len; n++){
                    // A limit of -1 keeps trailing empty fields, so field positions stay aligned
                    // with the names in fieldType even when the last values are blank.
                    String[] fields = records[n].split(SeparatorConstants.FIELD_SEPARATOR, -1);
                    StockInfoListItem infoItem = new StockInfoListItem();
                    if ((fieldType != null) && (fieldType.length() > 0)){
                        // fieldType is a comma-separated list of names that gives the meaning of
                        // each field position, for example "bk,hki,su". It is split again for
                        // every record.
                        String[] fieldNames = fieldType.split(",");
                        int n_t;
                        // The loop bound is the smaller of the field count and the name count.
                        // With 4 fields and 6 names, only the first 4 names are read, and no index
                        // runs past either array.
                        if(fields.length >= fieldNames.length) {
                            n_t = fieldNames.length;
                        }else{
                            n_t = fields.length;
                        }
                        for(int m = 0 ; m < n_t ; m++) {
                            if (fieldNames[m].equals("bk")){
                                // 解析板塊資訊
                                if((fields[m] != null) && (fields[m].length() > 0)){
                                    ArrayList<StockInfoItemBlock> blockList = new ArrayList<>();
                                    // A block field holds comma-separated entries of the form
                                    // id|name. Empty entries are skipped and produce no block.
                                    String[] blocks = fields[m].split(",");
                                    for(int k = 0; k < blocks.length ; k++){
                                        StockInfoItemBlock block = new StockInfoItemBlock();
                                        if((blocks[k] != null) && (blocks[k].length() > 0)){
                                            // The id is the text before the first "|" and the name
                                            // is everything after it. For example, "0012|Banks"
                                            // gives id "0012" and name "Banks". Every non-empty
                                            // entry must contain a "|".
                                            block.id = blocks[k].substring(0, blocks[k].indexOf("|"));
                                            block.name = blocks[k].substring(blocks[k].indexOf("|") + 1);
                                            blockList.add(block);
                                        }
                                    }
                                    // qBlockInfo is set only when the bk field is non-empty, so an
                                    // empty field leaves it at its default rather than an empty
                                    // list.
                                    infoItem.qBlockInfo = blockList;
                                }
                            }else if (fieldNames[m].equals("hki")){
                                // 解析滬深港通資訊
                                if((fields[m] != null) && (fields[m].length() > 0)){
                                    StockInfoItemHKI hki = new StockInfoItemHKI();
                                    // The field must contain at least one comma, because both
                                    // halves are read. A limit of -1 keeps an empty second half,
                                    // so "1," gives HKI_SGT as an empty string.
                                    String[] hkis = fields[m].split(",", -1);
                                    hki.HKI_HGT = hkis[0];
                                    hki.HKI_SGT = hkis[1];
                                    infoItem.qHKTFlag = hki;
                                }
                            }else if (fieldNames[m].equals("su")){
                                // 融資
                                infoItem.qFinancing = fields[m];
                            }else if (fieldNames[m].equals("bu")){
                                // 融券
                                infoItem.qMargin = fields[m];
                            }else if (fieldNames[m].equals("ac")){
                                // The su, bu, ac and hs fields are copied as raw strings without
                                // decoding or formatting.
                                infoItem.ac = fields[m];
                            }else if (fieldNames[m].equals("hs")){
                                infoItem.hs = fields[m];
                            }
                        }
                    }
                    // An item is added for every record, even when fieldType is empty and nothing
                    // was filled, so the list length always equals the record count.
                    infoList.add(infoItem);
                }
                resp.list = infoList;
            }
        }
        return resp;
    }

    /** 根據索引設定上漲/平盤/下跌家數 */
    private static void setQuoteCount(int index, QuoteItem quoteItem, String field){
        // Indexes above 2 are ignored, so extra count fields in the section have no effect.
        if(index == 0){
            // 上漲的家數
            quoteItem.upCount = field;
        }else if(index == 1){
            // 平盤的家數
            quoteItem.sameCount = field;
        }else if(index == 2){
            // 下跌的家數
            quoteItem.downCount = field;
        }
    }

    /**
     * 解析逐筆成交明細 - v2 版本，每筆記錄為 JSON 物件
     *
     * 將後端回傳的資料解析為 TickDetailItem 列表，
     * 包含交易狀態、時間、數量、價格等欄位。
     */
    private static void fillL2TickDetailV2(L2TickDetailResponseV2 resp, String body, String marketType, String subType){
        // Each record is expected to be the text of one JSON object; price, time, quantity and
        // index are read from the keys p, t, q and i.
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records != null){
            int len = records.length;
            if (len > 0){
                // The list is replaced, not appended to, so calling this twice on one response
                // keeps only the second body's items.
                resp.tickDetailItems = new ArrayList<>();
                for (int i = 0; i < len; i++){
                    TickDetailItem item = new TickDetailItem();
                    try {
                        JSONObject object = new JSONObject(records[i]);
                        // The loop bound is the smaller of 5 and the object's key count. The index
                        // j picks which key is read, not the key's position in the object. A
                        // record with 3 keys fills status, time and volume but leaves price and
                        // index unset.
                        int num = 5;
                        if(object.length() <= 5){
                            num = object.length();
                        }
                        for (int j = 0; j < num; j++){
                            if (j == 3){
                                String price = Base93.getDecodeNumber(object.optString("p"));
                                item.setTransactionPrice(FormatUtility.formatPrice(price, marketType, subType));
                            }else if (j == 1){
                                String time = Base93.getDecodeNumber(object.optString("t"));
                                long value = Long.parseLong(time);
                                // The decoded time is zero-padded to eight digits, so 93015
                                // becomes "00093015".
                                time = String.format("%08d", value);
                                item.setTransactionTime(time);
                            }else if (j == 0){
                                item.setTransactionStatus(object.optString("f"));
                            }else if (j == 2){
                                item.setSingleVolume(FormatUtility.formatVolumeRowData(Base93.getDecodeNumber(object.optString("q")),marketType, subType));
                            }else if(j == 4){
                                item.setIndex(Base93.getDecodeNumber(object.optString("i")));
                            }
                        }
                    }catch (JSONException e){
                        L.printStackTrace(e);
                    }
                    // An item is added for every record, so list positions match record positions
                    // in the body.
                    resp.tickDetailItems.add(item);
                }
            }
        }
    }

    /** 解析 L2 逐筆委託 - v1 版本，JSON 陣列格式 */
    private static void fillL2Tick(L2TickResponse resp, String body, String marketType, String subType){
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records != null){
            int len = records.length;
            if (len > 0){
                // Rows are pre-sized to 6 cells. A record whose JSON fails to parse leaves its row
                // full of nulls rather than being removed.
                resp.tickItems = new String[len][6];
                for (int i = 0; i < len; i++){
                    try {
                        JSONObject object = new JSONObject(records[i]);
                        String[] values = new String[6];
                        // The loop bound is the smaller of 6 and the key count, and j selects the
                        // column. A 4-key record fills columns 0 to 3 and leaves min and max null.
                        int num = 6;
                        if(object.length() <= 6){
                            num = object.length();
                        }
                        for (int j = 0; j < num; j++){
                            // The "i" key holds a range of the form min|max and is re-parsed on
                            // every pass of the loop; each pass gives the same result. For
                            // example, "120|135" gives min "120" and max "135".
                            String indexRange = object.optString("i");
                            String minValue = "0";
                            String maxValue = "0";
                            if(!(TextUtils.isEmpty(indexRange)) && indexRange.contains("|")){
                                // The pipe is escaped because split takes a regular expression, in
                                // which a bare "|" means alternation.
                                String[] array = indexRange.split("\\|");
                                // Each bound is parsed in its own try, so a bad max still keeps a
                                // good min, and a bad bound stays "0".
                                try{
                                    minValue = "" + (Long.parseLong(array[0]));
                                }catch (Exception e){
                                    L.printStackTrace(e);
                                }
                                try{
                                    maxValue = "" + (Long.parseLong(array[1]));
                                }catch (Exception e){
                                    L.printStackTrace(e);
                                }
                            }
                            if (j == 3){
                                values[j] = Base93.getDecodeNumber(object.optString("p"));
                                // The decoded price is kept in values for the formatting call;
                                // only the formatted string goes into the row.
                                resp.tickItems[i][j] = FormatUtility.formatPrice(values[j], marketType, subType);
                            }else if (j == 1){
                                values[j] = Base93.getDecodeNumber(object.optString("t"));
                                long value = Long.parseLong(values[j]);
                                // Long.parseLong requires the decoded time to be purely numeric
                                // before it is zero-padded to eight digits.
                                values[j] = String.format("%08d", value);
                                resp.tickItems[i][j] = values[j];
                            }else if (j == 0){
                                resp.tickItems[i][j] = object.optString("f");
                            }else if(j == 5){
                                // Column 5 takes the upper bound of the "i" range and column 4 the
                                // lower bound. Both are "0" when "i" is missing or has no pipe.
                                resp.tickItems[i][j] =  maxValue;
                            }else if(j == 2){
                                values[j] = Base93.getDecodeNumber(object.optString("q"));
                                resp.tickItems[i][j] = FormatUtility.formatVolumeRowData(values[j],marketType, subType);
                            }else if(j == 4){
                                resp.tickItems[i][j] =  minValue;
                            }
                        }
                    }catch (JSONException e){
                        L.printStackTrace(e);
                    }
                }
            }
        }
    }

    /** 解析 L2 逐筆委託 - v2 版本，JSON 陣列格式 */
    private static void fillL2TickV2(L2TickResponseV2 resp, String body, String marketType, String subType){
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records != null){
            int len = records.length;
            if (len > 0){
                // A TickItem is created for every record, and records are kept in body order.
                resp.tickItems = new ArrayList<>();
                for (int i = 0; i < len; i++){
                    TickItem tickItem = new TickItem();
                    try {
                        JSONObject object = new JSONObject(records[i]);
                        int num = 6;
                        if(object.length() <= 6){
                            num = object.length();
                        }
                        for (int j = 0; j < num; j++){
                            String indexRange = object.optString("i");
                            String minValue = "0";
                            String maxValue = "0";
                            if(!(TextUtils.isEmpty(indexRange)) && indexRange.contains("|")){
                                String[] array = indexRange.split("\\|");
                                try{
                                    // Unlike fillL2Tick, the bounds go through
                                    // FormatUtility.formatStringToLong instead of Long.parseLong.
                                    // The per-bound try blocks still keep "0" for any bound that
                                    // fails.
                                    minValue = "" + (FormatUtility.formatStringToLong(array[0]));
                                }catch (Exception e){
                                    L.printStackTrace(e);
                                }
                                try{
                                    maxValue = "" + (FormatUtility.formatStringToLong(array[1]));
                                }catch (Exception e){
                                    L.printStackTrace(e);
                                }
                            }
                            if (j == 3){
                                String values = Base93.getDecodeNumber(object.optString("p"));
                                tickItem.setTransactionPrice(FormatUtility.formatPrice(values, marketType, subType));
                            }else if (j == 1){
                                String values = Base93.getDecodeNumber(object.optString("t"));
                                // The decoded time is converted with formatStringToLong and then
                                // zero-padded to eight digits, for example 93015 becomes
                                // "00093015".
                                long value = FormatUtility.formatStringToLong(values);
                                values = String.format("%08d", value);
                                tickItem.setTransactionTime(values);
                            }else if (j == 0){
                                tickItem.setTransactionStatus(object.optString("f"));
                            }else if(j == 5){
                                // The range bounds are stored on the TickItem only when the record
                                // has enough keys for j to reach 4 and 5.
                                tickItem.setMaxValueOfIndexRange(maxValue);
                            }else if(j == 2){
                                String values = Base93.getDecodeNumber(object.optString("q"));
                                tickItem.setSingleVolume( FormatUtility.formatVolumeRowData(values,marketType, subType));
                            }else if(j == 4){
                                tickItem.setMinValueOfIndexRange(minValue);
                            }
                        }
                    }catch (JSONException e){
                        L.printStackTrace(e);
                    }
                    // The item is added even when the JSON failed to parse, so the list size
                    // always equals the record count.
                    resp.tickItems.add(tickItem);
                }
            }
        }
    }

    /**
     * 解析逐筆明細資料 - 已棄用
     *
     * 每筆記錄最多 7 個欄位，解碼並格式化後填入 tickItems。
     */
    @Deprecated
    private static void fillQuoteDetail(QuoteDetailResponse quoteDetailResponse, String body, String marketType, String subType){
        String[] recordSet = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (recordSet != null) {
            int len = recordSet.length;
            if (len > 0) {
                // Each row has 7 cells. Rows for records with fewer fields keep nulls in their
                // trailing cells.
                quoteDetailResponse.tickItems = new String[len][7];
                for (int i = 0; i < len; i++) {
                    String track = recordSet[i];
                    // Splitting without a limit drops trailing empty fields, so num can be below 7
                    // even when the server sent all seven separators.
                    String[] fields = track.split(SeparatorConstants.FIELD_SEPARATOR);
                    if(fields != null){
                        int num = 7;
                        if(fields.length <= 7){
                            num = fields.length;
                        }
                        for(int j = 0 ; j < num ; j ++){
                            // The try wraps each field, so a decoding or formatting failure leaves
                            // only that one cell null and the rest of the row is still filled.
                            try{
                                // Columns 2, 3 and 5 are all price-like and are formatted with the
                                // market's price rules.
                                if(j == 5 || j == 2 || j == 3){
                                    // 逐筆成交三個segment的填入
                                    fields[j] = Base93.getDecodeNumber(fields[j]);
                                    quoteDetailResponse.tickItems[i][j] = FormatUtility.formatPrice(fields[j], marketType, subType);
                                }else if(j == 1){
                                    fields[j] = Base93.getDecodeNumber(fields[j]);
                                    long value = FormatUtility.formatStringToLong(fields[j]);
                                    fields[j] = String.format("%08d", value);
                                    quoteDetailResponse.tickItems[i][j] = fields[j];
                                }else if(j == 0){
                                    // 不須要解decode
                                    quoteDetailResponse.tickItems[i][j] = fields[j];
                                }else if(j == 6){
                                    fields[j] = Base93.getDecodeNumber(fields[j]);
                                    // Column 6 is decoded and then mapped with
                                    // MarketCodeUtil.codeToLetter, not formatted as a number.
                                    quoteDetailResponse.tickItems[i][j] = MarketCodeUtil.codeToLetter(fields[j]);
                                }else{
                                    // Only column 4 reaches this branch, since every other index
                                    // below 7 is handled above; it is formatted as a volume.
                                    fields[j] = Base93.getDecodeNumber(fields[j]);
                                    quoteDetailResponse.tickItems[i][j] = FormatUtility.formatVolumeRowData(fields[j], marketType, subType);
                                }
                            }catch(Exception e){
                                L.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析逐筆成交與揭示成交明細
     *
     * 將成交明細（datas）和揭示成交（tickData）資料解析為
     * TickDetailResponse，其中每個成交明細包含完整的交易資訊。
     */
    private static void fillTickDetail(TickDetailResponse resp, String body, String marketType, String subType){
        // The first sub-section holds trade records and the optional second holds disclosed tick
        // records. Each is split into records and fields separately.
        String[] subPackets = body.split(SeparatorConstants.SUB_SEPARATOR);
        if (subPackets != null) {
            // 二個單位會是成交明細及揭示成交
            int len = subPackets.length;
            if (len > 0) {
                String[] datas = null;
                String[] tickData = null;
                if (subPackets[0] != null) {
                    datas = subPackets[0].split(SeparatorConstants.RECORD_SEPARATOR);
                }
                // The tick sub-section is read only when a second sub-section exists. Otherwise
                // tickItems stays unset and the merged entries get no children.
                if (len > 1 && subPackets[1] != null) {
                    tickData = subPackets[1].split(SeparatorConstants.RECORD_SEPARATOR);
                }
                if (datas != null) {
                    if (datas.length > 0) {
                        // Trade rows have 6 cells. Column 3 is a price, column 1 a zero-padded
                        // time, column 2 a volume, and the rest are copied as they arrive.
                        resp.trdItems = new String[datas.length][6];
                        for (int i = 0; i < datas.length; i++) {
                            String[] element = datas[i].split(SeparatorConstants.FIELD_SEPARATOR);
                            if (element != null || element.length > 0) {
                                int num = 6;
                                if (element.length <= 6) {
                                    num = element.length;
                                }
                                for (int j = 0; j < num; j++) {
                                    if (j == 3){
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        resp.trdItems[i][j] = FormatUtility.formatPrice(element[j], marketType, subType);
                                    } else if (j == 1) {
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        // formatStringToLong converts the decoded time so it can
                                        // be zero-padded, for example 93015 becomes "00093015".
                                        long tmpLong = FormatUtility.formatStringToLong(element[j]);
                                        String tmpStr = String.format("%08d", tmpLong);
                                        resp.trdItems[i][j] = tmpStr;
                                    } else if (j == 2) {
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        resp.trdItems[i][j] = FormatUtility.formatVolumeRowData(element[j], marketType, subType);
                                    } else {
                                        resp.trdItems[i][j] = element[j];
                                    }
                                }
                            }
                        }
                    }
                }
                if (tickData != null) {
                    if (tickData.length > 0) {
                        // Tick rows use the same column layout, except that columns 4 and 5 are
                        // decoded but not formatted.
                        resp.tickItems = new String[tickData.length][6];
                        for (int i = 0; i < tickData.length; i++) {
                            String[] element = tickData[i].split(SeparatorConstants.FIELD_SEPARATOR);
                            if (element != null || element.length > 0) {
                                int num = 6;
                                if (element.length <= 6) {
                                    num = element.length;
                                }
                                for (int j = 0; j < num; j++) {
                                    if(j == 3){
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        resp.tickItems[i][j] = FormatUtility.formatPrice(element[j], marketType, subType);
                                    } else if (j == 1) {
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        long tmpLong = FormatUtility.formatStringToLong(element[j]);
                                        String tmpStr = String.format("%08d", tmpLong);
                                        resp.tickItems[i][j] = tmpStr;
                                    } else if (j == 0) {
                                        resp.tickItems[i][j] = element[j];
                                    } else if (j == 2) {
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        resp.tickItems[i][j] = FormatUtility.formatVolumeRowData(element[j], marketType, subType);
                                    } else {
                                        element[j] = Base93.getDecodeNumber(element[j]);
                                        resp.tickItems[i][j] = element[j];
                                    }
                                }
                            }
                        }
                    }
                }
                // The merged list is built only when at least one trade row exists. It reads only
                // the cells filled above, so short records pass nulls to the setters.
                if ((resp.trdItems != null) && (resp.trdItems.length >= 1)) {
                    resp.datas = new ArrayList<>();
                    for(int i = 0; i < resp.trdItems.length ; i++){
                        Data eachData = new Data();
                        List<DataItem> dataItems = new ArrayList<>();
                        eachData.setStatus(resp.trdItems[i][0]);
                        eachData.setTime(resp.trdItems[i][1]);
                        eachData.setNumber(resp.trdItems[i][2]);
                        eachData.setPrice(resp.trdItems[i][3]);
                        // The tag comes from column 5, the last column, and the raw column 4 is
                        // not carried into Data.
                        eachData.setTag(resp.trdItems[i][5]);
                        // 揭示成交的部分將分別加到trdItems的DataItem中
                        if ((resp.tickItems != null) && (resp.tickItems.length >= 1)){
                            for (int j = 0; j < resp.tickItems.length ; j ++){
                                DataItem item = new DataItem();
                                item.setStatus(resp.tickItems[j][0]);
                                item.setTime(resp.tickItems[j][1]);
                                item.setNumber(resp.tickItems[j][2]);
                                item.setPrice(resp.tickItems[j][3]);
                                item.setTag(resp.tickItems[j][5]);
                                dataItems.add(item);
                            }
                        }
                        eachData.setDataItem(dataItems);
                        resp.datas.add(eachData);
                    }
                }
            }
        }
    }

    /** 解析逐筆交易資料 - v1 版本 */
    private static void fillTick(TickResponse resp, String body, String marketType, String subType){
        // Each record is one tick, and its fields are split by FIELD_SEPARATOR with trailing empty
        // fields dropped.
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records != null){
            int len = records.length;
            if (len > 0){
                resp.tickItems = new ArrayList<>();
                for (int i = 0; i < len; i++){
                    TickItem tickItem = new TickItem();
                    String[] fields = records[i].split(SeparatorConstants.FIELD_SEPARATOR);
                    if (fields != null){
                        // The loop reads at most 7 fields, and fewer when the record is shorter.
                        int num = 7;
                        if(fields.length <= 7){
                            num = fields.length;
                        }
                        for(int j = 0 ; j < num ; j ++){
                            try{
                                // Columns 2, 3 and 5 all write the transaction price, and j rises,
                                // so the highest of these columns present in the record is the
                                // value that remains.
                                if(j == 5 || j == 2 || j == 3){
                                    // 逐筆成交三個segment的填入
                                    tickItem.setTransactionPrice(FormatUtility.formatPrice(Base93.getDecodeNumber(fields[j]), marketType, subType));
                                }else if(j == 1){
                                    // The decoded time must be numeric for Long.parseLong.
                                    // Failures are caught below, leaving only the time unset.
                                    long value = Long.parseLong(Base93.getDecodeNumber(fields[j]));
                                    String time = String.format("%08d", value);
                                    tickItem.setTransactionTime(time);
                                }else if(j == 0){
                                    // 不須要解decode
                                    tickItem.setTransactionStatus(fields[j]);
                                }else if(j == 6){
                                    // Column 6 is decoded and mapped through
                                    // MarketCodeUtil.codeToLetter into the AMS status.
                                    tickItem.setAMSStatus(MarketCodeUtil.codeToLetter(Base93.getDecodeNumber(fields[j])));
                                }else{
                                     // Only column 4 reaches this branch; it becomes the
                                     // single-trade volume.
                                     tickItem.setSingleVolume(FormatUtility.formatVolumeRowData(Base93.getDecodeNumber(fields[j]), marketType, subType));
                                }
                            }catch(Exception e){
                                L.printStackTrace(e);
                            }
                        }
                        // The item is added even when some of its fields failed, so positions in
                        // tickItems match record positions.
                        resp.tickItems.add(tickItem);
                    }
                }
            }
        }
    }

    /** 將後端欄位對應到 QuoteItem 屬性，委託至 AddValueParser */
    private static void setQuoteField(String name, QuoteItem quoteItem, String field) {
        // All field-name handling lives in AddValueParser, so the legacy and v3 paths map the same
        // names onto QuoteItem the same way.
        AddValueParser.setQuoteField(name, quoteItem, field);
    }

    /**
     * 解析報價列表
     *
     * 每筆記錄依欄位名稱陣列填入 QuoteItem，再進行初始化、計算、格式化與過濾。
     */
    private static void parseQuoteItems(ArrayList<QuoteItem> quoteItems, String body){
        // Each record becomes one QuoteItem, appended in body order to the caller's list, which
        // must be non-null.
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records.length > 0){
            for (String record: records) {
                QuoteItem quoteItem = new QuoteItem();
                // Trailing empty tokens are dropped by split, so fields after the last non-empty
                // one keep their defaults instead of being set to empty strings.
                String[] tokens = record.split(SeparatorConstants.FIELD_SEPARATOR);
                for (int i = 0; i < tokens.length; i++){
                    // Tokens beyond the 62 names in quoteFieldNames are ignored; for example,
                    // token 29 is mapped under "PE" and token 39 under "contractID".
                    if (i < CatequoteParser.quoteFieldNames.length){
                        setQuoteField(CatequoteParser.quoteFieldNames[i], quoteItem, tokens[i]);
                    }
                }
                // The remaining-day value is computed only when an end date was present in the
                // record.
                if(!TextUtils.isEmpty(quoteItem.endDate)){
                    // 設定剩餘天數
                    AddValueParser.computeRemainDate(quoteItem);
                }
                // The four steps run in this fixed order, initialise, derive, format and filter,
                // and each step works on the item as the one before left it.
                prepareQuoteItem(quoteItem);
                convertQuoteItem(quoteItem);
                formatQuoteItem(quoteItem);
                filterQuoteColumns(quoteItem);
                quoteItems.add(quoteItem);
            }
        }
    }

    /** 解析委託明細：全部填入 allList，前 10 筆填入 down，其餘填入 up */
    private static void parseOrderQuantities(ArrayList<OrderQuantityItem> allList,
                                             ArrayList<OrderQuantityItem> up,
                                             ArrayList<OrderQuantityItem> down,
                                             String body){
        // Each record is one order-quantity entry whose fields are id=quantity pairs.
        String[] items = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if (items.length > 0){
            for(String item: items) {
                String[] eles = item.split(SeparatorConstants.FIELD_SEPARATOR);
                OrderQuantityItem orderQuantityItem = new OrderQuantityItem();
                // Both lists are sized to the field count, an upper bound, because empty or
                // malformed tokens are skipped.
                orderQuantityItem.ID_ = new ArrayList<>(eles.length);
                orderQuantityItem.QUANTITY_ = new ArrayList<>(eles.length);
                for (int i = 0; i < eles.length; i++) {
                    if(!(eles[i].equals(""))){
                        // A token like "A=300" gives id "A" and quantity "300". A token without
                        // "=" splits into one part and is skipped.
                        String ele[] = eles[i].split("=");
                        if(ele.length > 1 && ele[1] != null) {
                            // Both lists are appended together, so ID_ and QUANTITY_ stay paired
                            // even when earlier tokens of the record were skipped.
                            orderQuantityItem.ID_.add(ele[0]);
                            orderQuantityItem.QUANTITY_.add(ele[1]);
                        }
                    }
                }
                // An entry is added even when none of its tokens were valid, so allList keeps one
                // entry per record.
                allList.add(orderQuantityItem);
            }
            // Entries are split by position. With 14 records, the first 10 go to down and the last
            // 4 go to up; parseQuoteFull passes the sell list as down and the buy list as up.
            if(allList.size() > 0){
                for(int i = 0; i < allList.size() ; i ++){
                    if(i < 10){
                        down.add(allList.get(i));
                    }else{
                        up.add(allList.get(i));
                    }
                }
            }
        }
    }

    /**
     * 解析完整報價（含委託明細） — 已棄用
     *
     * 依 SUB_SEPARATOR 分段，依序解析 QuoteItem、成交明細、漲跌家數、
     * 合約資料、委託明細或券商資訊、內外盤合計及基金類型。
     */
    @Deprecated
    private static void parseQuoteFull(ArrayList<QuoteItem> q1,
                                       ArrayList<OrderQuantityItem> lstOrderQuantity,
                                       ArrayList<BrokerInfoItem> lstBrokerInfoSell,
                                       ArrayList<BrokerInfoItem> lstBrokerInfoBuy,
                                       ArrayList<OrderQuantityItem> lstOrderQuantityBuy,
                                       ArrayList<OrderQuantityItem> lstOrderQuantitySell,
                                       String body){
        // Sections are read by position: 0 quotes, 1 trade ticks, 2 up/same/down counts, 3
        // contract data, 4 orders or HK sell brokers, 5 totals or HK buy brokers, 6 HK totals or
        // fund type, 7 fund type.
        String[] packages = body.split(SeparatorConstants.SUB_SEPARATOR);
        for(int index = 0 ; index < packages.length ; index ++){
            if (index == 0){
                // Every later section writes into q1.get(0), so section 0 must yield at least one
                // quote item or the later sections throw.
                parseQuoteItems(q1, packages[0]);
            }else if (index == 1){
                // 成交明細
                String[] recordSet = packages[1].split(SeparatorConstants.RECORD_SEPARATOR);
                int len = recordSet.length;
                if (len > 0){
                    QuoteItem item = q1.get(0);
                    // Trade ticks have 5 columns: raw status, zero-padded time, volume, price, and
                    // a code mapped to a letter.
                    item.tradeTick = new String[len][5];
                    for (int i = 0; i < len ; i++){
                        String[] element = recordSet[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        int num = 5;
                        if(element.length <= 5){
                            num = element.length;
                        }
                        for(int j = 0 ; j < num ; j ++){
                            if(j == 3){
                                element[j] = Base93.getDecodeNumber(element[j]);
                                // Prices and volumes are formatted with the first quote item's own
                                // market and subtype, since no market is passed into this method.
                                item.tradeTick[i][j] = FormatUtility.formatPrice(element[j], item.market, item.subtype);
                            }else if(j == 1){
                                element[j] = Base93.getDecodeNumber(element[j]);
                                long tmpLong = FormatUtility.formatStringToLong(element[j]);
                                String tmpStr = String.format("%08d", tmpLong);
                                item.tradeTick[i][j] = tmpStr;
                            }else if(j == 4){
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = MarketCodeUtil.codeToLetter(element[j]);
                            }else if(j == 0){
                                // 不須要解decode
                                item.tradeTick[i][j] = element[j];
                            }else if(j == 2){
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = FormatUtility.formatVolumeRowData(element[j], item.market, item.subtype);
                            }else{
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = element[j];
                            }
                        }
                    }
                }
            }else if (index == 2){
                // 上漲下跌家數
                if (packages[2].trim().length() > 0){
                    // The counts are set on the first quote item in the order up, same and down.
                    String[] strings = packages[2].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem item = q1.get(0);
                    for (int i = 0; i < strings.length; ++i) {
                        setQuoteCount(i,item, strings[i]);
                    }
                }
            }else if (index == 3){
                // 合約資料
                if (packages[3].trim().length() > 0){
                    // Contract fields are assigned by position through setQuoteDetailField onto
                    // the first quote item.
                    String[] strings = packages[3].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem item = q1.get(0);
                    for (int i = 0; i < strings.length; ++i) {
                        setQuoteDetailField(i, item, strings[i]);
                    }
                }
            }else if (index == 4){
                // 委託明細，港股為賣方券商
                if((packages[4] == null) && (packages[4].length() <= 0)){
                    return;
                }
                String marketType = q1.get(0).market;
                if((!TextUtils.isEmpty(marketType))){
                    // For HK quotes section 4 holds sell-side brokers; for other markets it holds
                    // order quantities. Nothing is parsed when the market is empty.
                    if(marketType.equalsIgnoreCase("hk")){
                        parseBrokerInfos(lstBrokerInfoSell, packages[4]);
                    }else{
                        // The buy list is passed as up and the sell list as down, so the first 10
                        // order entries land in the sell list.
                        parseOrderQuantities(lstOrderQuantity, lstOrderQuantityBuy, lstOrderQuantitySell, packages[4]);
                    }
                }
            }else if (index == 5){
                // 港股為買方券商，其他為內外盤合計
                if((packages[5] == null) && (packages[5].length() <= 0)){
                    return;
                }
                QuoteItem item = q1.get(0);
                String marketType = item.market;
                if(!TextUtils.isEmpty(marketType)){
                    if(marketType.equalsIgnoreCase("hk")){
                        parseBrokerInfos(lstBrokerInfoBuy, packages[5]);
                    }else{
                        // The four totals are decoded first and then formatted: sell and buy
                        // totals as volumes, average buy and sell as prices.
                        String[] strings = packages[5].split(SeparatorConstants.FIELD_SEPARATOR);
                        for(int i = 0 ; i < strings.length ; i ++){
                            if(i == 0){
                                // sumsell
                                item.sumSell = Base93.getDecodeNumber(strings[i]);
                                item.sumSell = FormatUtility.formatVolumeRowData(item.sumSell, item.market, item.subtype);
                            }else if(i == 1){
                                // sumbuy
                                item.sumBuy = Base93.getDecodeNumber(strings[i]);
                                item.sumBuy = FormatUtility.formatVolumeRowData(item.sumBuy, item.market, item.subtype);
                            }else if(i == 2){
                                // averagebuy
                                item.averageBuy = Base93.getDecodeNumber(strings[i]);
                                item.averageBuy = FormatUtility.formatPrice(item.averageBuy, item.market, item.subtype);
                            }else if(i == 3){
                                // averagesell
                                item.averageSell = Base93.getDecodeNumber(strings[i]);
                                item.averageSell = FormatUtility.formatPrice(item.averageSell, item.market, item.subtype);
                            }
                        }
                    }
                }
            }else if(index == 6){
                // 港股為內外盤合計，其他為基金類型
                QuoteItem item = q1.get(0);
                String marketType = item.market;
                if(!TextUtils.isEmpty(marketType)){
                    if(marketType.equalsIgnoreCase("hk")){
                        // For HK the totals sit one section later than for other markets, because
                        // section 5 is taken by buy-side brokers.
                        String[] strings = packages[6].split(SeparatorConstants.FIELD_SEPARATOR);
                        for(int i = 0 ; i < strings.length ; i ++){
                            if(i == 0){
                                // sumsell
                                item.sumSell = Base93.getDecodeNumber(strings[i]);
                                item.sumSell = FormatUtility.formatVolumeRowData(item.sumSell, item.market, item.subtype);
                            }else if(i == 1){
                                // sumbuy
                                item.sumBuy = Base93.getDecodeNumber(strings[i]);
                                item.sumBuy = FormatUtility.formatVolumeRowData(item.sumBuy, item.market, item.subtype);
                            }else if(i == 2){
                                // averagebuy
                                item.averageBuy = Base93.getDecodeNumber(strings[i]);
                                item.averageBuy = FormatUtility.formatPrice(item.averageBuy, item.market, item.subtype);
                            }else if(i == 3){
                                // averagesell
                                item.averageSell = Base93.getDecodeNumber(strings[i]);
                                item.averageSell = FormatUtility.formatPrice(item.averageSell, item.market, item.subtype);
                            }
                        }
                    }else{
                        // For other markets section 6 is the fund type, stored as the raw section
                        // text.
                        item.fundType = packages[6];
                    }
                }
            }else if(index == 7){
                // 基金
                q1.get(0).fundType = packages[7];
            }
        }
    }

    /** 解析選擇權/期貨/權證列表資料 */
    public static OptionListResponse parseOptionList(String body){
        // Option, futures and warrant lists share the plain quote parser, so each item goes
        // through the full field mapping and the four-step pipeline.
        OptionListResponse resp = new OptionListResponse();
        if((body != null) && (body.length() > 0)){
            resp.list = new ArrayList<>();
            parseQuoteItems(resp.list, body);
        }
        return resp;
    }

    /**
     * 解析完整報價回應（含委託明細）
     *
     * 根據 API 版本決定解析路徑：v3 使用 AddValueParser，
     * 其他版本依 SUB_SEPARATOR 分段解析各類資訊。
     */
    public static QuoteResponse parseQuoteResponseFull(int[] marketType,
                                                       int[] addValues,
                                                       String body,
                                                       String version){
        // This default is replaced on the v3 path, so the lists created below exist only on the
        // legacy path.
        QuoteResponse quoteResponse = new QuoteResponse();
        if((body != null) && (body.length() > 0)){
            int[] allMarket = IntArrayUtils.mergeMarketTypes(marketType, addValues);
            if (version.equals("v3")){
                quoteResponse = AddValueParser.parseQuoteResponse(allMarket, body);
                if (quoteResponse != null && quoteResponse.quoteItems != null && quoteResponse.quoteItems.size() > 0){
                    quoteResponse.addValueModel = AddValueParser.buildAddValueModels(addValues, quoteResponse.quoteItems);
                }
            }else{
                // All six lists are created up front, because parseQuoteFull only appends to them
                // and filterHkDepth empties them in place.
                quoteResponse.quoteItems = new ArrayList<>();
                quoteResponse.OrderQuantityList = new ArrayList<>();
                quoteResponse.OrderQuantityBuyList = new ArrayList<>();
                quoteResponse.OrderQuantitySellList = new ArrayList<>();
                quoteResponse.BrokerInfoListBuy = new ArrayList<>();
                quoteResponse.BrokerInfoListSell = new ArrayList<>();
                // The argument order matters: sell brokers come before buy brokers, and the
                // order-quantity buy and sell lists come last.
                parseQuoteFull(quoteResponse.quoteItems, quoteResponse.OrderQuantityList,
                        quoteResponse.BrokerInfoListSell, quoteResponse.BrokerInfoListBuy,
                        quoteResponse.OrderQuantityBuyList, quoteResponse.OrderQuantitySellList, body);
            }
        }
        // This runs after either path, so HK depth lists are emptied whenever the permission does
        // not end in "10".
        filterHkDepth(quoteResponse);
        return quoteResponse;
    }

    /** 解析逐筆交易資料 */
    public static TickResponse parseTick(String body, String marketType, String subType) {
        // Only a non-empty body is parsed; otherwise tickItems keeps its default.
        TickResponse resp = new TickResponse();
        if((body != null) && (body.length() > 0)){
            fillTick(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 根據索引設定報價明細欄位（合約、行使價、到期日等） */
    private static void setQuoteDetailField(int index, QuoteItem quoteItem, String field){
        // Positions 0 to 3 and 16 to 26 are stored as raw strings, positions 4 to 15 are decoded
        // first, and positions above 26 are ignored.
        if(index == 0){
            quoteItem.contractID = field;
        }else if(index == 1){
            quoteItem.objectID = field;
        }else if(index == 2){
            quoteItem.stockSymble = field;
        }else if(index == 3){
            quoteItem.stockType = field;
        }else if(index == 4){
            quoteItem.stockUnit = Base93.getDecodeNumber(field);
        }else if(index == 5){
            quoteItem.exePrice = Base93.getDecodeNumber(field);
        }else if(index == 6){
            quoteItem.startDate = Base93.getDecodeNumber(field);
        }else if(index == 7){
            quoteItem.endDate = Base93.getDecodeNumber(field);
        }else if(index == 8){
            quoteItem.exeDate = Base93.getDecodeNumber(field);
        }else if(index == 9){
            quoteItem.delDate = Base93.getDecodeNumber(field);
        }else if(index == 10){
            quoteItem.expDate = Base93.getDecodeNumber(field);
        }else if(index == 11){
            quoteItem.version = Base93.getDecodeNumber(field);
        }else if(index == 12){
            // The preset price is the only field set through a setter, and it receives the decoded
            // value.
            quoteItem.setPresetPriceRawData(Base93.getDecodeNumber(field));
        }else if(index == 13){
            quoteItem.setPrice = Base93.getDecodeNumber(field);
        }else if(index == 14){
            quoteItem.stockClose = Base93.getDecodeNumber(field);
        }else if(index == 15){
            quoteItem.stockLast = Base93.getDecodeNumber(field);
        }else if(index == 16){
            quoteItem.isLimit = field;
        }else if(index == 17){
            quoteItem.marginUnit = field;
        }else if(index == 18){
            quoteItem.roundLot = field;
        }else if(index == 19){
            quoteItem.inVal = field;
        }else if(index == 20){
            quoteItem.timeVal = field;
        }else if(index == 21){
            quoteItem.preInterest = field;
        }else if(index == 22){
            quoteItem.openInterest = field;
        }else if(index == 23){
            quoteItem.tradePhase = field;
        }else if(index == 24){
            quoteItem.remainDate = field;
        }else if(index == 25){
            quoteItem.leverage = field;
        }else if(index == 26){
            quoteItem.premium = field;
        }
    }

    /** 計算報價衍生欄位，委託至 AddValueParser */
    public static void convertQuoteItem(QuoteItem quoteItem){
        // Derived columns are computed by AddValueParser.calculateItemColumns, the same code used
        // on the v3 path.
        AddValueParser.calculateItemColumns(quoteItem);
    }

    /** 解析 L2 逐筆資料 - 每筆記錄為 JSON 物件
     *
     * 每筆 tick item 固定 5 個欄位：f(狀態)、t(時間)、q(數量)、p(價格)、i。
     */
    private static void fillL2TickSimple(L2TickResponse resp, String body, String marketType, String subType){
        String[] records = body.split(SeparatorConstants.RECORD_SEPARATOR);
        if(records != null){
            int length = records.length;
            if(length > 0){
                // Rows have 5 cells. A record whose JSON fails to parse leaves its row
                // null-filled.
                resp.tickItems = new String[length][5];
                for(int i = 0; i< length; i++){
                    try{
                        JSONObject oJo = new JSONObject(records[i]);
                        String[] dataSet = new String[5];
                        // The loop bound is the smaller of 5 and the key count, and j selects the
                        // key, so an object with fewer keys fills only the leading columns.
                        int n = 5;
                        if(oJo.length() <= 5){
                            n = oJo.length();
                        }
                        for(int j=0; j< n; j++){
                            if (j == 3)
                            {
                                dataSet[j] = Base93.getDecodeNumber(oJo.optString("p"));
                                resp.tickItems[i][j] = FormatUtility.formatPrice(dataSet[j], marketType, subType);
                            } else if (j == 1)
                            {
                                dataSet[j] = Base93.getDecodeNumber(oJo.optString("t"));
                                long tmpLong = FormatUtility.formatStringToLong(dataSet[j]);
                                String tmpStr = String.format("%08d", tmpLong);
                                resp.tickItems[i][j] = tmpStr;

                            } else if (j == 0)
                            {
                                resp.tickItems[i][j] = oJo.optString("f");
                            } else if (j == 2)
                            {
                                dataSet[j] = Base93.getDecodeNumber(oJo.optString("q"));
                                resp.tickItems[i][j] = FormatUtility.formatVolumeRowData(dataSet[j], marketType, subType);
                            } else if(j ==4 ){
                                // Unlike fillL2Tick, "i" is decoded as a single value and not
                                // split into a min|max range.
                                dataSet[j] = Base93.getDecodeNumber(oJo.optString("i"));
                                resp.tickItems[i][j] = dataSet[j];
                            }
                        }
                    }catch (JSONException ex){
                        L.printStackTrace(ex);
                    }
                }
            }
        }
    }

    /** 解析逐筆成交與揭示成交明細 - v2 版本，JSON 陣列格式 */
    private static void fillTickDetailV2(TickDetailResponse resp, String body, String marketType, String subType){
        // The layout matches fillTickDetail, but each record is a JSON object read by key.
        String[] subPackets = body.split(SeparatorConstants.SUB_SEPARATOR);
        if(subPackets != null){
            // 二個單位會是成交明細及揭示成交
            int cnt = subPackets.length;
            if(cnt > 0){
                String[] datas = null;
                String[] tickData = null;
                if(subPackets[0] != null){
                    datas = subPackets[0].split(SeparatorConstants.RECORD_SEPARATOR);
                }
                if(cnt > 1 && subPackets[1] != null){
                    tickData = subPackets[1].split(SeparatorConstants.RECORD_SEPARATOR);
                }
                if(datas != null){
                    if(datas.length > 0){
                        resp.trdItems = new String[datas.length][6];
                        for(int i = 0; i< datas.length; i++){
                            try{

                                JSONObject oJo = new JSONObject(datas[i]);
                                String[] dataSet = new String[6];
                                // All 6 columns are always attempted, whatever the key count,
                                // because optString returns an empty string for a missing key.
                                for(int j=0; j< dataSet.length; j++){
                                    if(j == 3)
                                    {
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("p"));
                                        resp.trdItems[i][j] = FormatUtility.formatPrice(dataSet[j], marketType, subType);
                                    } else if (j == 1)
                                    {
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("t"));
                                        long tmpLong = FormatUtility.formatStringToLong(dataSet[j]);
                                        String tmpStr = String.format("%08d", tmpLong);
                                        resp.trdItems[i][j] = tmpStr;

                                    } else if (j == 0)
                                    {
                                        resp.trdItems[i][j] = oJo.optString("f");
                                    }else if(j == 5){
                                        // In trade rows "i" is stored raw, while tick rows decode
                                        // it; "q" is decoded but not volume-formatted in both.
                                        resp.trdItems[i][j] = oJo.optString("i");
                                    } else if(j == 2){
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("q"));
                                        resp.trdItems[i][j] = dataSet[j];
                                    }else if(j == 4){
                                        // Column 4 is filled from the "tt" key, copied without
                                        // decoding.
                                        dataSet[j] = oJo.optString("tt");
                                        resp.trdItems[i][j] = dataSet[j];
                                    }
                                }
                            }catch (JSONException ex){
                                L.printStackTrace(ex);
                            }
                        }
                    }
                }
                if(tickData != null){
                    if(tickData.length > 0){
                        resp.tickItems = new String[tickData.length][6];
                        for(int i = 0; i< tickData.length; i++){
                            try{
                                JSONObject oJo = new JSONObject(tickData[i]);
                                String[] dataSet = new String[6];
                                for(int j=0; j< dataSet.length; j++){
                                    if(j == 3)
                                    {
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("p"));
                                        resp.tickItems[i][j] = FormatUtility.formatPrice(dataSet[j], marketType, subType);
                                    } else if (j == 1)
                                    {
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("t"));
                                        long tmpLong = FormatUtility.formatStringToLong(dataSet[j]);
                                        String tmpStr = String.format("%08d", tmpLong);
                                        resp.tickItems[i][j] = tmpStr;
                                    } else if (j == 0)
                                    {
                                        resp.tickItems[i][j] = oJo.optString("f");
                                    }else if(j == 5){
                                        // In tick rows column 5 is decoded, which is where they
                                        // differ from trade rows.
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("i"));
                                        resp.tickItems[i][j] = dataSet[j];
                                    } else if(j == 2){
                                        dataSet[j] = Base93.getDecodeNumber(oJo.optString("q"));
                                        resp.tickItems[i][j] = dataSet[j];
                                    }else if(j == 4){
                                        dataSet[j] = oJo.optString("tt");
                                        resp.tickItems[i][j] = dataSet[j];
                                    }
                                }
                            }catch (JSONException ex){
                                L.printStackTrace(ex);
                            }
                        }
                    }
                }
                // The merge works as in fillTickDetail: each trade entry gets DataItems built from
                // every tick row.
                if((resp.trdItems != null) && (resp.trdItems.length >= 1)){
                    resp.datas = new ArrayList<>();
                    for(int i = 0; i < resp.trdItems.length ; i++){
                        Data eachData = new Data();
                        List<DataItem> dataItems = new ArrayList<>();
                        eachData.setStatus(resp.trdItems[i][0]);
                        eachData.setTime(resp.trdItems[i][1]);
                        eachData.setNumber(resp.trdItems[i][2]);
                        eachData.setPrice(resp.trdItems[i][3]);
                        eachData.setTag(resp.trdItems[i][5]);
                        // 揭示成交的部分將分別加到trdItems的DataItem中
                        if ((resp.tickItems != null) && (resp.tickItems.length >= 1)){
                            for(int j = 0; j < resp.tickItems.length ; j ++){
                                DataItem item = new DataItem();
                                item.setStatus(resp.tickItems[j][0]);
                                item.setTime(resp.tickItems[j][1]);
                                item.setNumber(resp.tickItems[j][2]);
                                item.setPrice(resp.tickItems[j][3]);
                                item.setTag(resp.tickItems[j][5]);
                                dataItems.add(item);
                            }
                        }
                        eachData.setDataItem(dataItems);
                        resp.datas.add(eachData);
                    }
                }
            }
        }
    }

    /**
     * 解析報價列表（含成交明細、漲跌家數、合約資料及基金類型）
     *
     * 依 SUB_SEPARATOR 分段後依序解析。
     */
    private static void parseQuoteItemsV2(ArrayList<QuoteItem> quoteItems, String body)
    {
        // Sections are read by position: 0 quotes, 1 trade ticks, 2 counts, 3 contract data and 4
        // fund type. Further sections are ignored.
        String[] packages = body.split(SeparatorConstants.SUB_SEPARATOR);
        for (int index = 0; index < packages.length; index++)
        {
            // 0 QuoteItem, 1 成交明細, 2 漲跌家數, 3 合約資料, 4 基金
            if (index == 0)
            {
                // Sections 1 to 4 all write into quoteItems.get(0), so section 0 must produce at
                // least one item.
                parseQuoteItems(quoteItems, packages[0]);
            }
            else if (index == 1)
            {
                // 成交明細
                String[] recordSet = packages[1].split(SeparatorConstants.RECORD_SEPARATOR);
                int len = recordSet.length;
                if (len > 0)
                {
                    QuoteItem item = quoteItems.get(0);
                    // Trade ticks have 5 columns, laid out as in parseQuoteFull: status, padded
                    // time, volume, price and a code mapped to a letter.
                    item.tradeTick = new String[len][5];
                    for (int i = 0; i < len; i++)
                    {
                        String[] element = recordSet[i].split(SeparatorConstants.FIELD_SEPARATOR);
                        int num = 5;
                        if (element.length <= 5)
                        {
                            num = element.length;
                        }
                        for (int j = 0; j < num; j++)
                        {
                            if (j == 3)
                            {
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = FormatUtility.formatPrice(element[j], item.market, item.subtype);
                            } else if (j == 1)
                            {
                                element[j] = Base93.getDecodeNumber(element[j]);
                                long tmpLong = FormatUtility.formatStringToLong(element[j]);
                                String tmpStr = String.format("%08d", tmpLong);
                                item.tradeTick[i][j] = tmpStr;
                            } else if (j == 4)
                            {
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = MarketCodeUtil.codeToLetter(element[j]);
                            } else if (j == 0)
                            {
                                // 不須要解decode
                                item.tradeTick[i][j] = element[j];
                            } else if (j == 2)
                            {
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = FormatUtility.formatVolumeRowData(element[j], item.market, item.subtype);
                            } else
                            {
                                element[j] = Base93.getDecodeNumber(element[j]);
                                item.tradeTick[i][j] = element[j];
                            }
                        }
                    }
                }
            }
            else if (index == 2)
            {
                // 上漲下跌家數
                if (packages[2].trim().length() > 0)
                {
                    // Counts are assigned by position through setQuoteCount; a blank section is
                    // skipped so existing values stay.
                    String[] strings = packages[2].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem item = quoteItems.get(0);
                    for (int i = 0; i < strings.length; ++i)
                    {
                        setQuoteCount(i, item, strings[i]);
                    }
                }
            }
            else if (index == 3)
            {
                // 合約資料
                if (packages[3].trim().length() > 0)
                {
                    String[] strings = packages[3].split(SeparatorConstants.FIELD_SEPARATOR);
                    QuoteItem item = quoteItems.get(0);
                    for (int i = 0; i < strings.length; ++i)
                    {
                        setQuoteDetailField(i, item, strings[i]);
                    }
                }
            }
            else if (index == 4)
            {
                // 基金
                quoteItems.get(0).fundType = packages[4];
            }
        }
    }

    /** 解析分類報價資料 */
    public static CatequoteResponse parseCatequote(String body){
        CatequoteResponse resp = new CatequoteResponse();
        if((body != null) && (body.length() > 0)){
            resp.list = new ArrayList<>();
            // Category quotes use the same per-record parsing as option lists and rankings.
            parseQuoteItems(resp.list, body);
        }
        return resp;
    }

    /** 解析日內逐筆成交明細 */
    public static TickDetailResponse parseTickDetail(String body, String marketType, String subType){
        TickDetailResponse resp = new TickDetailResponse();
        if((body != null) && (body.length() > 0)){
            // The delimited layout is handled by fillTickDetail; parseTickDetailV2 handles the
            // JSON layout.
            fillTickDetail(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 格式化報價欄位值，委託至 AddValueParser */
    public static void formatQuoteItem(QuoteItem quoteItem){
        // Formatting is done by AddValueParser.formatItemColumns; parseQuoteItems calls it after
        // the derived columns are computed.
        AddValueParser.formatItemColumns(quoteItem);
    }

    /** 解析港股券商資訊，state 為所在分段的索引 */
    private static void parseBrokerInfos(ArrayList<BrokerInfoItem> brokerInfoItems, String body){
        // The body is split again by SUB_SEPARATOR, and each broker's state is the index of the
        // sub-section it came from: a broker in the third sub-section gets state 2.
        String[] packages = body.split(SeparatorConstants.SUB_SEPARATOR);
        for(int package_index = 0; package_index < packages.length; package_index++){
            String[] records = packages[package_index].split(SeparatorConstants.RECORD_SEPARATOR);
            for(String record: records) {
                String[] tokens = record.split(SeparatorConstants.FIELD_SEPARATOR);
                BrokerInfoItem brokerInfo = new BrokerInfoItem();
                // Only records with exactly three fields get id, corp and corporation; any other
                // record keeps just its first field as the id.
                if (tokens.length == 3) {
                    brokerInfo.id = tokens[0];
                    brokerInfo.corp = tokens[1];
                    brokerInfo.corporation = tokens[2];
                    brokerInfo.state = package_index;
                } else if (tokens.length > 0)
                {
                    brokerInfo.id = tokens[0];
                    brokerInfo.state = package_index;
                }
                // A broker is added for every record, including records that filled only the id.
                brokerInfoItems.add(brokerInfo);
            }
        }
    }

    /** 解析類股排行資料 */
    public static CateRankingResponse parseCateRanking(String body){
        CateRankingResponse resp = new CateRankingResponse();
        if((body != null) && (body.length() > 0)){
            resp.list = new ArrayList<>();
            // Ranking bodies use the plain quote record layout.
            parseQuoteItems(resp.list, body);
        }
        return resp;
    }

    /** 解析日內逐筆成交明細 - v2 版本 */
    public static TickDetailResponse parseTickDetailV2(String body, String marketType, String subType){
        TickDetailResponse resp = new TickDetailResponse();
        if((body != null) && (body.length() > 0)){
            // The JSON layout is handled by fillTickDetailV2.
            fillTickDetailV2(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 過濾報價欄位值 */
    public static void filterQuoteColumns(QuoteItem quoteItem){
        if(quoteItem != null){
            // The column filtering itself is done by QuoteItem.filterColumnValue; a null item is
            // skipped.
            quoteItem.filterColumnValue();
        }
    }

    /**
     * 解析 HK 大盤資訊 - HKMarket
     *
     * 解析滬港通(sh)與深港通(sz)的總額度、剩餘額度及狀態。
     */
    public static HKMarInfoResponse parseHkMarketInfo(String body){
        HKMarInfoResponse hkMarInfoResponse = new HKMarInfoResponse();
        if((body != null) && (body.length() > 0)){
            // Tokens are mapped by position through hkQuotaFieldNames. Quotas are decoded, status
            // flags are kept raw, and tokens beyond six are ignored.
            String[] tokens = body.split(SeparatorConstants.FIELD_SEPARATOR);
            for(int i = 0 ; i < tokens.length ; i ++){
                if(i < CatequoteParser.hkQuotaFieldNames.length){
                    // Comparing names matches comparing positions here, so reordering
                    // hkQuotaFieldNames changes which token fills which field.
                    if(CatequoteParser.hkQuotaFieldNames[i].equals("shInitialQuota")){
                        // 滬股通總額度
                        hkMarInfoResponse.shInitialQuota = Base93.getDecodeNumber(tokens[i]);
                    }else if(CatequoteParser.hkQuotaFieldNames[i].equals("shRemainQuota")){
                        // 滬股通餘額度
                        hkMarInfoResponse.shRemainQuota = Base93.getDecodeNumber(tokens[i]);
                    }else if(CatequoteParser.hkQuotaFieldNames[i].equals("shStatus")){
                        // 滬股通狀態
                        hkMarInfoResponse.shStatus = tokens[i];
                    }else if(CatequoteParser.hkQuotaFieldNames[i].equals("szInitialQuota")){
                        // 深股通總額度
                        hkMarInfoResponse.szInitialQuota = Base93.getDecodeNumber(tokens[i]);
                    }else if(CatequoteParser.hkQuotaFieldNames[i].equals("szRemainQuota")){
                        // 深股通餘額度
                        hkMarInfoResponse.szRemainQuota = Base93.getDecodeNumber(tokens[i]);
                    }else if(CatequoteParser.hkQuotaFieldNames[i].equals("szStatus")){
                        // 深股通狀態
                        hkMarInfoResponse.szStatus = tokens[i];
                    }
                }
            }
        }
        return hkMarInfoResponse;
    }

    /**
     * 解析 HK 股票資訊 - HKStockInfo
     *
     * 系統切割後的資料：
     * 1) 逐筆委託列表
     * 2) VCM 資訊
     * 3) CAS 資訊
     */
    public static HKStockInfoResponse parseHkStockInfo(String body, String marketType, String subType)
            throws JSONException {
        // Malformed JSON in any section throws JSONException to the caller instead of returning a
        // partial response.
        HKStockInfoResponse hkStockInfoResponse = new HKStockInfoResponse();
        if((body != null) && (body.length() > 0)){
            HKOthersInfo hkOthersInfo = new HKOthersInfo();
            // Up to three fields are used: 0 is a JSON array of orders, 1 a VCM JSON object and 2
            // a CAS JSON object.
            String[] fields = body.split(SeparatorConstants.FIELD_SEPARATOR);
            int fieldNumbers = fields.length;
            if(fieldNumbers > 0){
                // 逐筆委託列表
                if(!(fields[0].equals("")) && (fields[0].startsWith("["))){
                    JSONArray jArray = new JSONArray(fields[0]);
                    hkOthersInfo.list = new ArrayList<>();
                    for (int i = 0; i < jArray.length(); i++) {
                        HKOtherItem item = new HKOtherItem();
                        JSONObject jObject = jArray.getJSONObject(i);
                        item.DataTimestamp = Base93.getDecodeNumber(jObject.optString("t",""));
                        // Timestamps shorter than six characters are left-padded, so "93015"
                        // becomes "093015". A missing key decodes from an empty string.
                        if(item.DataTimestamp.length() < 6){
                            item.DataTimestamp = padWithZeros(item.DataTimestamp);
                        }
                        item.OrderId = Base93.getDecodeNumber(jObject.optString("i",""));
                        item.Price = Base93.getDecodeNumber(jObject.optString("p",""));
                        item.Price = FormatUtility.formatPrice(item.Price, marketType, subType);
                        item.OrderQty = Base93.getDecodeNumber(jObject.optString("q",""));
                        item.OrderQty = FormatUtility.formatVolumeRowData(item.OrderQty, marketType, subType);
                        item.BrokerID = Base93.getDecodeNumber(jObject.optString("b",""));
                        item.Side = Base93.getDecodeNumber(jObject.optString("s",""));
                        hkOthersInfo.list.add(item);
                    }
                }
                // VCM 資訊
                if((fieldNumbers > 1) && (!(fields[1].equals("")))){
                    JSONObject jObject = new JSONObject(fields[1]);
                    hkOthersInfo.vcmDataTimestamp = Base93.getDecodeNumber(jObject.optString("t",""));
                    if(hkOthersInfo.vcmDataTimestamp.length() < 6){
                        hkOthersInfo.vcmDataTimestamp = padWithZeros(hkOthersInfo.vcmDataTimestamp);
                    }
                    hkOthersInfo.vcmStartTime = Base93.getDecodeNumber(jObject.optString("st",""));
                    if(hkOthersInfo.vcmStartTime.length() < 6) {
                        hkOthersInfo.vcmStartTime = padWithZeros(hkOthersInfo.vcmStartTime);
                    }
                    hkOthersInfo.vcmEndTime = Base93.getDecodeNumber(jObject.optString("et",""));
                    if(hkOthersInfo.vcmEndTime.length() < 6){
                        hkOthersInfo.vcmEndTime = padWithZeros(hkOthersInfo.vcmEndTime);
                    }
                    hkOthersInfo.vcmReffPrice = Base93.getDecodeNumber(jObject.optString("r",""));
                    hkOthersInfo.vcmReffPrice = FormatUtility.formatPrice(hkOthersInfo.vcmReffPrice, marketType, subType);
                    hkOthersInfo.vcmLowerPrice = Base93.getDecodeNumber(jObject.optString("l",""));
                    hkOthersInfo.vcmLowerPrice = FormatUtility.formatPrice(hkOthersInfo.vcmLowerPrice, marketType, subType);
                    hkOthersInfo.vcmUpperPrice = Base93.getDecodeNumber(jObject.optString("h",""));
                    hkOthersInfo.vcmUpperPrice = FormatUtility.formatPrice(hkOthersInfo.vcmUpperPrice, marketType, subType);
                }
                // CAS 資訊
                if((fieldNumbers > 2) && (!(fields[2].equals("")))){
                    JSONObject jObject = new JSONObject(fields[2]);
                    hkOthersInfo.casDataTimestamp = Base93.getDecodeNumber(jObject.optString("t",""));
                    if(hkOthersInfo.casDataTimestamp.length() < 6){
                        hkOthersInfo.casDataTimestamp = padWithZeros(hkOthersInfo.casDataTimestamp);
                    }
                    hkOthersInfo.casOrdImbDirection = Base93.getDecodeNumber(jObject.optString("d",""));
                    hkOthersInfo.casOrdImbQty = Base93.getDecodeNumber(jObject.optString("q",""));
                    hkOthersInfo.casOrdImbQty = FormatUtility.formatVolumeRowData(hkOthersInfo.casOrdImbQty, marketType, subType);
                    hkOthersInfo.casReffPrice = Base93.getDecodeNumber(jObject.optString("p",""));
                    hkOthersInfo.casReffPrice = FormatUtility.formatPrice(hkOthersInfo.casReffPrice, marketType, subType);
                    hkOthersInfo.casLowerPrice = Base93.getDecodeNumber(jObject.optString("l",""));
                    hkOthersInfo.casLowerPrice = FormatUtility.formatPrice(hkOthersInfo.casLowerPrice, marketType, subType);
                    hkOthersInfo.casUpperPrice = Base93.getDecodeNumber(jObject.optString("h",""));
                    hkOthersInfo.casUpperPrice = FormatUtility.formatPrice(hkOthersInfo.casUpperPrice, marketType, subType);
                }
            }
            // info is set whenever the body is non-empty, even when all three sections were empty
            // or skipped.
            hkStockInfoResponse.info = hkOthersInfo;
        }
        return hkStockInfoResponse;
    }

    /** 解析多筆報價欄位（多檔買賣） */
    public static MorePriceResponse parseMorePrice(String body, String marketType, String subType) {
        MorePriceResponse morePriceResponse = new MorePriceResponse();
        if((body != null) && (body.length() > 0)){
            String[] recordSet = body.split(SeparatorConstants.RECORD_SEPARATOR);
            int len = recordSet.length;
            if (len > 0){
                // Rows have 9 cells, and cells past a record's last non-empty field stay null.
                String[][] values = new String[len][9];
                for(int i = 0 ; i < len ; i ++){
                    String track = recordSet[i];
                    String[] fields = track.split(SeparatorConstants.FIELD_SEPARATOR);
                    int num = 9;
                    if(fields.length <= 9){
                        num = fields.length;
                    }
                    for(int j = 0 ; j < num ; j ++){
                        if( j == 0){
                            // Column 0 is formatted as a price, columns 1 to 4 as volumes, and
                            // columns 5 to 8 are copied raw; none of them are passed through
                            // Base93 here.
                            values[i][j] = FormatUtility.formatPrice(fields[j],marketType, subType);

                        }else if(j == 1 || j == 2 || j == 3 || j == 4){
                            values[i][j] = FormatUtility.formatVolumeRowData(fields[j] ,marketType, subType);
                        }else{
                            values[i][j] = fields[j];
                        }
                    }
                }
                morePriceResponse.strs = values;
            }
        }
        return morePriceResponse;
    }

    /** 解析選擇權 T 型報價，委託至 parseQuoteItemsV2 */
    public static OptionTQuoteResponse parseOptionTQuote(String body) {
        OptionTQuoteResponse optionTQuoteResponse = new OptionTQuoteResponse();
        if((body != null) && (body.length() > 0)){
            optionTQuoteResponse.list = new ArrayList<>();
            // T-quote bodies use the sectioned V2 layout, so trade ticks, counts, contract data
            // and fund type attach to the first item.
            parseQuoteItemsV2(optionTQuoteResponse.list, body);
        }
        return optionTQuoteResponse;
    }

    /** 解析 L2 逐筆資料 - v2 版本入口 */
    public static L2TickResponseV2 parseL2TickV2(String body, String marketType, String subType){
        L2TickResponseV2 resp = new L2TickResponseV2();
        if((body != null) && (body.length() > 0)){
            // Only a non-empty body is parsed; otherwise tickItems keeps its default.
            fillL2TickV2(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 解析選擇權報價，委託至 parseQuoteItemsV2 */
    public static OptionQuoteResponse parseOptionQuote(String body) {
        OptionQuoteResponse optionQuoteResponse = new OptionQuoteResponse();
        if((body != null) && (body.length() > 0)){
            optionQuoteResponse.list = new ArrayList<>();
            // Option quotes share the sectioned V2 layout with T-quotes.
            parseQuoteItemsV2(optionQuoteResponse.list, body);
        }
        return optionQuoteResponse;
    }

    /** 解析 L2 逐筆資料 - v1 入口，每筆 6 個欄位 */
    public static L2TickResponse parseL2Tick(String body, String marketType, String subType) {
        L2TickResponse resp = new L2TickResponse();
        if((body != null) && (body.length() > 0)){
            // This entry parses "i" as a min|max range into columns 4 and 5; parseL2TickAlt
            // instead keeps a single decoded "i" in column 4.
            fillL2Tick(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 解析交易日期資訊，回傳 TradeDateResponse */
    public static TradeDateResponse parseTradeDates(String body){
        TradeDateResponse resp = new TradeDateResponse();
        if((body != null) && (body.length() > 0)){
            try {
                // The whole body is one JSON array, and each element describes one market.
                JSONArray jArray = new JSONArray(body);
                ArrayList<TradeDateModel> tradeDateModels = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++){
                    JSONObject json_data = jArray.getJSONObject(i);
                    JSONObject dateJson = null;
                    TradeDateModel model = new TradeDateModel();
                    // Keys are checked in the order sh, sz, hk, so an element holding both sh and
                    // hk is read as sh only.
                    if (json_data.has("sh"))
                    {
                        dateJson = json_data.optJSONObject("sh");
                        model.market = "sh";
                    }
                    else if (json_data.has("sz"))
                    {
                        dateJson = json_data.optJSONObject("sz");
                        model.market = "sz";
                    }
                    else if (json_data.has("hk"))
                    {
                        dateJson = json_data.optJSONObject("hk");
                        model.market = "hk";
                    }

                    // An element with none of the three keys is still added, with market and all
                    // three lists left unset.
                    if (dateJson != null)
                    {
                        JSONArray wlsJson = dateJson.optJSONArray("wls");
                        ArrayList<String> wlList = new ArrayList<>();
                        // A missing or empty array gives an empty list, so a known market always
                        // gets non-null wls, bls and pre6 lists.
                        if (wlsJson != null && wlsJson.length() > 0)
                            for (int j = 0; j < wlsJson.length(); j++)
                                wlList.add(wlsJson.optString(j));


                        JSONArray blsJson = dateJson.optJSONArray("bls");
                        ArrayList<String> blList = new ArrayList<>();
                        if (blsJson != null && blsJson.length() > 0)
                            for (int j = 0; j < blsJson.length(); j++)
                                blList.add(blsJson.optString(j));

                        JSONArray pre6Json = dateJson.optJSONArray("pre6");
                        ArrayList<String> pre6List = new ArrayList<>();
                        if (pre6Json != null && pre6Json.length() > 0)
                            for (int j = 0; j < pre6Json.length(); j++)
                                pre6List.add(pre6Json.optString(j));

                        model.bls = blList;
                        model.wls = wlList;
                        model.pre6 = pre6List;
                    }
                    tradeDateModels.add(model);
                }
                // The list is assigned only after every element parsed. A JSONException anywhere
                // leaves tradeDates unset rather than partly filled.
                resp.tradeDates = tradeDateModels;
            }catch (JSONException ex){
                L.printStackTrace(ex);
            }
        }
        return resp;
    }

    /** 解析逐筆成交明細 - v2 版本入口 */
    public static L2TickDetailResponseV2 parseL2TickDetail(String body, String marketType, String subType){
        L2TickDetailResponseV2 resp = new L2TickDetailResponseV2();
        if((body != null) && (body.length() > 0)){
            // Only a non-empty body is parsed; otherwise tickDetailItems keeps its default.
            fillL2TickDetailV2(resp, body, marketType, subType);
        }
        return resp;
    }

    /** 時間字串左側補零至 6 位，用於 DataTimestamp / vcmStartTime / vcmEndTime / casDataTimestamp */
    private static String padWithZeros(String input) {
        String result = input;
        // Zeros are prepended until the length reaches 6, so "930" becomes "000930". Strings of
        // six or more characters come back unchanged.
        while (result.length() < 6) {
            result = "0" + result;
        }
        return result;
    }

    /** 解析 L2 逐筆資料 - 每筆 5 個欄位的入口
     *
     * 每筆 tick item 固定 5 個欄位：f(狀態)、t(時間)、q(數量)、p(價格)、i。
     */
    public static L2TickResponse parseL2TickAlt(String body, String marketType, String subType){
        L2TickResponse resp = new L2TickResponse();
        if((body != null) && (body.length() > 0)){
            // Rows are filled by fillL2TickSimple with five columns, and "i" is kept as one
            // decoded value.
            fillL2TickSimple(resp, body, marketType, subType);
        }
        return resp;
    }
}
