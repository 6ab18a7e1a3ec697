/*
 * Fetches quotation data through the TQSocketHQApi interface and turns the positional JSON arrays
 * in each reply into bean objects. It offers a fuzzy stock search, a five-level order book for one
 * stock and a batched order book for several stocks. Every query follows the same path: send the
 * request with fixed codes, check errorNo in the reply, read the "results" array, copy fields by
 * position into a named JSONObject with prices formatted by the stock's point count, then parse
 * that object with JsonParseUtil. The only shared state is mApi, built once in the constructor;
 * requests are subscribed on the io scheduler and results are delivered on the Android main
 * thread.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ## -------通过tcp请求行情
 */

public class TradeSocketHqRepository implements TradeQuotationSource {

    // 行情tcp请求的接口对象
    private final TQSocketHQApi mApi;


    /**
     * Builds mApi once with QuotationSocketNetworkFactory and the url name read from
     * TradeConfigManager's item config, so the endpoint follows configuration; every query method
     * below shares this one instance.
     */
    public TradeSocketHqRepository() {
        String urlName = TradeConfigManager.getInstance().getItemConfig().getQuotationSocketUrlName();
        // 使用行情socket工厂和配置的地址名构建接口对象
        mApi = new NetWorkBuilder()
                .setNetFactory(new QuotationSocketNetworkFactory())
                .setUrlName(urlName)
                .create(TQSocketHQApi.class);


    }

    /**
     * 客户端进行模糊查询请求
     * @param searchKey
     * @param quotationField
     * @param market
     * @return
     */
    @Override
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String searchKey, String quotationField, String market) {
        if (market != null && !"".equals(market)){
            switch (market){
                case "HK":
                case "SK":
                default:
                    break;
            }
        }
        // 2-21-22-23-24-45-46-48-120-127
        String field = "2:21:22:23:24:45:46:48:120:127";

        // 请求数据,进行数据的转换处理, 并返回, 响应转换
        return mApi.reqStockFuzzy("26100", "50", searchKey, field, "8", "9", "0")
                .subscribeOn(Schedulers.io())
                .map((Function<JSONObject, List<StockFuzzyBean>>) data -> {
                    // 标志  0表示成功 其他表示请求失败
                    int errorNo = data.optInt("errorNo", -120);
                    // errorNo defaults to -120 and errorInfo to a generic message, so a reply that
                    // lacks errorNo counts as a failure and reaches the subscriber through onError
                    // as a NetResultErrorException.
                    String errorInfo = data.optString("errorInfo", "获取行情数据异常");
                    if (errorNo != 0) {
                        throw new NetResultErrorException(errorInfo, errorNo);
                    }
                    // 返回的元数据
                    JSONArray results = data.getJSONArray("results");
                    // getJSONArray throws JSONException when "results" is missing or is not an
                    // array, so that case also ends the stream with an error instead of returning
                    // an empty list.
                    if (results == null) {
                        throw new NetResultErrorException("数据异常", -120);
                    }

                    // Collects only the rows that pass both the length check and the "K" filter;
                    // if none pass, the text "[]" is handed to paseJsonToList.
                    JSONArray dataArray = new JSONArray();
                    for (int i = 0; i < results.length(); i++) {
                        // Each element is cast straight to JSONArray, so a non-array element
                        // throws ClassCastException and fails the whole search rather than
                        // skipping that row.
                        JSONArray result = (JSONArray) results.get(i);
                        // A row is used only if it has exactly 10 entries, one for each of the ten
                        // ids in the field string; other rows are logged and dropped. The
                        // positions read below are 0 now, 1 stktype, 2 name, 3 market, 4 code, 5
                        // and 6 the limits, 7 suspendMark, 8 chaIsKCB and 9 chaHQTradeStatus.
                        if (result != null && result.length() == 10) {
                            JSONObject stockFuzzyJson = new JSONObject();
                            String stktype = result.optString(1);
                            String chaIsKCB = result.optString(8);
                            // note : 获取股票的点位信息和股票的类型信息
                            int stockPoint = StockInfoTool.getStockPoint(stktype);
                            int stockType = StockInfoTool.getStockType(stktype);

                            // note : 按股票类型的不同进行处理, 将列表中的数据取出放到stockFuzzyJson中
                            switch (stockType) {
                                // For stock types 2, 3, 6 and 9 both limit keys are set to empty
                                // strings. Every other type gets positions 5 and 6 formatted with
                                // stockPoint, so the keys are present in either case.
                                case 2:
                                case 3:
                                case 6:
                                case 9:
                                    stockFuzzyJson.put("limitUp", "");
                                    stockFuzzyJson.put("limitDown", "");
                                    break;
                                default:
                                    stockFuzzyJson.put("limitUp", DataFormatUtil.formatDoubleByPoint(result.optString(5), stockPoint));
                                    stockFuzzyJson.put("limitDown", DataFormatUtil.formatDoubleByPoint(result.optString(6), stockPoint));
                                    break;
                            }
                            // Non-price fields are copied as the raw JSON values, with no
                            // formatting or type conversion.
                            stockFuzzyJson.put("name", result.opt(2));
                            stockFuzzyJson.put("code", result.opt(4));
                            stockFuzzyJson.put("now", result.opt(0));
                            stockFuzzyJson.put("market", result.opt(3));
                            stockFuzzyJson.put("stktype", stktype);
                            stockFuzzyJson.put("suspendMark", result.opt(7));
                            stockFuzzyJson.put("chaIsKCB", chaIsKCB);
                            stockFuzzyJson.put("chaHQTradeStatus", result.opt(9));

                            // 只保留科创板数据（chaIsKCB为K）
                            if ("K".equals(chaIsKCB)) {
                                dataArray.put(stockFuzzyJson);
                            }

                        } else {
                            // The dropped row is only logged; the loop continues, so one malformed
                            // row does not fail the search.
                            Log.d("模糊查询失败，数据返回字段个数与查询field不一致");
                        }

                    }

                    // 将json数据转化为实体集合
                    return JsonParseUtil.paseJsonToList(dataArray.toString(), StockFuzzyBean.class);


                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 股票实时最新信息
     * @param type    页面类型
     * @param market  交易市场代码
     * @param stockCode   获取股票代码
     * @return
     */
    @Override
    public Flowable<StockWudangBean> queryStockWudang(int type, String stockCode, String market) {
        // Sends one "market:code" id; for example, market "M1" and code "600000" become
        // "M1:600000". The type argument is not used. Because observeOn comes before map, the
        // conversion below runs on the main thread.
        return mApi.reqStockWudang("20003", "1", market + ":" + stockCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, StockWudangBean>() {
                    @Override
                    public StockWudangBean apply(JSONObject jsonObject) throws Exception {
                        // Same failure rule as the fuzzy search: a missing errorNo defaults to
                        // -120 and is treated as failure.
                        int errorNo = jsonObject.optInt("errorNo", -120);
                        String errorInfo = jsonObject.optString("errorInfo", "未知异常");
                        if (errorNo != 0) { // 失败
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        // 获取行情数据
                        JSONArray results = jsonObject.optJSONArray("results");
                        // An empty or missing results array also fails. Since errorNo already
                        // passed the check, the exception here carries code 0 together with the
                        // reply's errorInfo or the default text.
                        if (results == null || results.length() <= 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        JSONObject jsonObj = new JSONObject();
                        // Only the first row is read. If it is not an array, optJSONArray gives
                        // null, and the NullPointerException from tagObj.optString is not caught
                        // by the JSONException handler, so it reaches onError.
                        JSONArray tagObj = results.optJSONArray(0);
                        try {
                            // The positions are 0 code, 1 name, 2 stktype, 3 market, 6 to 10 sell
                            // prices from level 5 down to 1, 11 to 15 sell volumes 5 to 1, 16 to
                            // 20 buy prices 1 to 5, 21 to 25 buy volumes 1 to 5, 26 yesterday and
                            // 30 now. Prices are formatted with stockPoint, and volumes are copied
                            // raw.
                            int stockPoint = StockInfoTool.getStockPoint(tagObj.optString(2));
                            jsonObj.put("buyprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(16), stockPoint));
                            jsonObj.put("buyprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(17), stockPoint));
                            jsonObj.put("buyprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(18), stockPoint));
                            jsonObj.put("buyprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(19), stockPoint));
                            jsonObj.put("buyprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(20), stockPoint));
                            jsonObj.put("sellprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(6), stockPoint));
                            jsonObj.put("sellprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(7), stockPoint));
                            jsonObj.put("sellprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(8), stockPoint));
                            jsonObj.put("sellprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(9), stockPoint));
                            jsonObj.put("sellprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(10), stockPoint));
                            jsonObj.put("buyvol1", tagObj.opt(21));
                            jsonObj.put("buyvol2", tagObj.opt(22));
                            jsonObj.put("buyvol3", tagObj.opt(23));
                            jsonObj.put("buyvol4", tagObj.opt(24));
                            jsonObj.put("buyvol5", tagObj.opt(25));
                            jsonObj.put("sellvol5", tagObj.opt(11));
                            jsonObj.put("sellvol4", tagObj.opt(12));
                            jsonObj.put("sellvol3", tagObj.opt(13));
                            jsonObj.put("sellvol2", tagObj.opt(14));
                            jsonObj.put("sellvol1", tagObj.opt(15));
                            jsonObj.put("stktype", tagObj.opt(2));
                            jsonObj.put("name", tagObj.opt(1));
                            jsonObj.put("market", tagObj.opt(3));
                            jsonObj.put("code", tagObj.opt(0));
                            jsonObj.put("yesterday", DataFormatUtil.formatDoubleByPoint(tagObj.optString(26), stockPoint));
                            jsonObj.put("now", DataFormatUtil.formatDoubleByPoint(tagObj.optString(30), stockPoint));
                        } catch (JSONException e) {
                            // After a JSONException, jsonObj keeps only the keys written before
                            // the failing put, and that partial object is still parsed and
                            // emitted.
                            e.printStackTrace();
                        }
                        StockWudangBean data = JsonParseUtil.parseJsonToObject(jsonObj, StockWudangBean.class);
                        // When parseJsonToObject returns null, a blank StockWudangBean is emitted
                        // instead, so this path always gives subscribers a non-null bean.
                        if (data == null) {
                            data = new StockWudangBean();
                        }
                        return data;
                    }
                });
    }

    /**
     * 查询单只股票的五档数据
     *
     * @param type
     * @param market
     * @param stockCode
     * @return
     */
    @Override
    public Flowable<StockWudangBean> queryBatchStockWudang(String type, String stockCode, String market) {
        // Sends the same request and uses the same position mapping as queryStockWudang, with the
        // conversion also running on the main thread; type is unused here as well.
        return mApi.reqStockWudang("20003", "1", market + ":" + stockCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, StockWudangBean>() {
                    @Override
                    public StockWudangBean apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("errorNo", -120);
                        String errorInfo = jsonObject.optString("errorInfo", "未知异常");
                        if (errorNo != 0) { // 失败
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        // 获取行情数据
                        JSONArray results = jsonObject.optJSONArray("results");
                        if (results == null || results.length() <= 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        JSONObject jsonObj = new JSONObject();
                        JSONArray tagObj = results.optJSONArray(0);
                        try {
                            int stockPoint = StockInfoTool.getStockPoint(tagObj.optString(2));
                            jsonObj.put("buyprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(16), stockPoint));
                            jsonObj.put("buyprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(17), stockPoint));
                            jsonObj.put("buyprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(18), stockPoint));
                            jsonObj.put("buyprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(19), stockPoint));
                            jsonObj.put("buyprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(20), stockPoint));
                            jsonObj.put("sellprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(6), stockPoint));
                            jsonObj.put("sellprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(7), stockPoint));
                            jsonObj.put("sellprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(8), stockPoint));
                            jsonObj.put("sellprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(9), stockPoint));
                            jsonObj.put("sellprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(10), stockPoint));
                            jsonObj.put("buyvol1", tagObj.opt(21));
                            jsonObj.put("buyvol2", tagObj.opt(22));
                            jsonObj.put("buyvol3", tagObj.opt(23));
                            jsonObj.put("buyvol4", tagObj.opt(24));
                            jsonObj.put("buyvol5", tagObj.opt(25));
                            jsonObj.put("sellvol5", tagObj.opt(11));
                            jsonObj.put("sellvol4", tagObj.opt(12));
                            jsonObj.put("sellvol3", tagObj.opt(13));
                            jsonObj.put("sellvol2", tagObj.opt(14));
                            jsonObj.put("sellvol1", tagObj.opt(15));
                            jsonObj.put("stktype", tagObj.opt(2));
                            jsonObj.put("name", tagObj.opt(1));
                            jsonObj.put("market", tagObj.opt(3));
                            jsonObj.put("code", tagObj.opt(0));
                            // Unlike queryStockWudang, position 26 is stored as the raw value
                            // without formatDoubleByPoint, so "yesterday" keeps the precision the
                            // server sent.
                            jsonObj.put("yesterday", tagObj.opt(26));
                            jsonObj.put("now", DataFormatUtil.formatDoubleByPoint(tagObj.optString(30), stockPoint));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        StockWudangBean data = JsonParseUtil.parseJsonToObject(jsonObj, StockWudangBean.class);
                        if (data == null) {
                            data = new StockWudangBean();
                        }
                        return data;
                    }
                });
    }

    /**
     * 查询批量股票的五档数据
     *
     * @param type
     * @param hashMap 股票代码到市场的映射
     * @return
     */
    @Override
    public Flowable<List<StockWudangBean>> queryBatchStockWudang(String type, HashMap<String, String> hashMap) {
        // Joins "market:code" ids with "|", taking each map value as the market and each key as
        // the code. For example, {"A1":"M1","B2":"M2"} gives "M1:A1|M2:B2" or "M2:B2|M1:A1",
        // because HashMap iteration order is unspecified. A null or empty map sends an empty
        // string.
        String number = "";
        if (hashMap != null) {
            Iterator<Map.Entry<String, String>> iter = hashMap.entrySet().iterator();
            int count = 0;
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String entryKey = entry.getKey();
                String entryValue = entry.getValue();
                // count only decides whether a "|" goes before the entry, so the joined string
                // never starts or ends with a separator.
                if (count > 0) {
                    number = number + "|" + entryValue + ":" + entryKey;
                } else {
                    number = number + entryValue + ":" + entryKey;
                }
                count++;
            }
        }
        // Uses the same fixed request codes as the single-stock queries, with the joined id list
        // as the last argument; the reply's results hold one row per stock.
        return mApi.reqStockWudang("20003", "1", number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, List<StockWudangBean>>() {
                    @Override
                    public List<StockWudangBean> apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("errorNo", -120);
                        String errorInfo = jsonObject.optString("errorInfo", "未知异常");
                        if (errorNo != 0) { // 失败
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }

                        // 获取行情数据
                        JSONArray results = jsonObject.optJSONArray("results");
                        // Here too an empty reply fails the whole batch, with errorNo 0 because
                        // the earlier check passed.
                        if (results == null || results.length() <= 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        JSONArray dataArray = new JSONArray();

                        // Each row uses the same position mapping as the single-stock query, with
                        // "yesterday" kept raw. Because this catch takes any Exception, a bad row,
                        // such as a null tagObj, is printed and skipped instead of failing the
                        // batch.
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject jsonObj = new JSONObject();
                            JSONArray tagObj = results.optJSONArray(i);
                            try {
                                int stockPoint = StockInfoTool.getStockPoint(tagObj.optString(2));
                                jsonObj.put("buyprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(16), stockPoint));
                                jsonObj.put("buyprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(17), stockPoint));
                                jsonObj.put("buyprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(18), stockPoint));
                                jsonObj.put("buyprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(19), stockPoint));
                                jsonObj.put("buyprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(20), stockPoint));
                                jsonObj.put("sellprice5", DataFormatUtil.formatDoubleByPoint(tagObj.optString(6), stockPoint));
                                jsonObj.put("sellprice4", DataFormatUtil.formatDoubleByPoint(tagObj.optString(7), stockPoint));
                                jsonObj.put("sellprice3", DataFormatUtil.formatDoubleByPoint(tagObj.optString(8), stockPoint));
                                jsonObj.put("sellprice2", DataFormatUtil.formatDoubleByPoint(tagObj.optString(9), stockPoint));
                                jsonObj.put("sellprice1", DataFormatUtil.formatDoubleByPoint(tagObj.optString(10), stockPoint));
                                jsonObj.put("buyvol1", tagObj.opt(21));
                                jsonObj.put("buyvol2", tagObj.opt(22));
                                jsonObj.put("buyvol3", tagObj.opt(23));
                                jsonObj.put("buyvol4", tagObj.opt(24));
                                jsonObj.put("buyvol5", tagObj.opt(25));
                                jsonObj.put("sellvol5", tagObj.opt(11));
                                jsonObj.put("sellvol4", tagObj.opt(12));
                                jsonObj.put("sellvol3", tagObj.opt(13));
                                jsonObj.put("sellvol2", tagObj.opt(14));
                                jsonObj.put("sellvol1", tagObj.opt(15));
                                jsonObj.put("stktype", tagObj.opt(2));
                                jsonObj.put("name", tagObj.opt(1));
                                jsonObj.put("market", tagObj.opt(3));
                                jsonObj.put("code", tagObj.opt(0));
                                jsonObj.put("yesterday", tagObj.opt(26));
                                jsonObj.put("now", DataFormatUtil.formatDoubleByPoint(tagObj.optString(30), stockPoint));

                                // Adding to dataArray is the last step in the try, so a row that
                                // fails partway is never added half-built.
                                dataArray.put(jsonObj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The whole batch is parsed at once from dataArray's JSON text, so the
                        // list order follows the order of the reply's rows.
                        return JsonParseUtil.paseJsonToList(dataArray.toString(), StockWudangBean.class);
                    }
                });
    }

}
