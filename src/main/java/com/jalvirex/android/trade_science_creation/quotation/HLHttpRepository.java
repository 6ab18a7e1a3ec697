/*
 * Fetches quotation data over HTTP and turns the server's positional rows into StockFuzzyBean and
 * StockWudangBean objects. The constructor builds one TQHLHttpApi proxy from a configured URL
 * name, and every query goes through it. Each query sends a function number, a version and a field
 * list, runs the request on the io scheduler, then checks errorNo in a map step. It then walks the
 * "results" rows, copying each row's columns by position into named JSON keys that JsonParseUtil
 * maps onto beans. Server errors and empty replies reach subscribers as a NetResultErrorException
 * through onError.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.config.TradeConfigManager;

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
 * 说明：通过行情 http 接口获取股票数据
 */

public class HLHttpRepository implements TradeQuotationSource{

    /**
     * Created once in the constructor and shared by every query; the repository keeps no other
     * state.
     */
    private final TQHLHttpApi mApi;

    /**
     * The URL name is read from TradeConfigManager's item config once, here, when the repository
     * is constructed.
     */
    public HLHttpRepository() {
        String urlName = TradeConfigManager.getInstance().getItemConfig().getQuotationHttpUrlName();
        mApi = new NetWorkBuilder().setNetFactory(new _TradeQuotationNetworkFactory())
                .setUrlName(urlName).create(TQHLHttpApi.class);
    }

    @Override
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String searchKey, String quotationField, String market) {
        // Market codes map to the request's marketType: "HK" gives "2", "SK" gives "7", and null,
        // empty or any other market, such as "SH", keeps "3".
        String marketType = "3";
        if(market != null && !"".equals(market)) {
            switch (market) {
                case "HK":
                    marketType = "2";
                    break;
                case "SK":
                    marketType = "7";
                    break;
                default:
                    break;
            }
        }
        // Sends count "10" and a nine-entry field list, and quotationField goes out under the type
        // key. The mapping below reads each row by position, so the field list and the puts must
        // keep the same order and count.
        return mApi.reqStockFuzzy("21007","10",searchKey,
                "22:24:2:12:23:21:45:46:48","1",quotationField,marketType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, List<StockFuzzyBean>>() {
                    @Override
                    public List<StockFuzzyBean> apply(JSONObject data
                            ) throws Exception {
                        // A reply without errorNo counts as -120 and fails like a server error;
                        // errorInfo falls back to a generic message.
                        int errorNo = data.optInt("errorNo",-120);
                        String errorInfo = data.optString("errorInfo","未知异常");
                        if(errorNo != 0) {
                            // Throwing inside map ends the Flowable with onError carrying the
                            // server's code and text, so no list is emitted.
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        JSONArray results = data.getJSONArray("results");
                        if(results == null) {
                            throw new NetResultErrorException("数据异常",-120);
                        }

                        // Rows are rebuilt as keyed objects because JsonParseUtil maps JSON onto
                        // StockFuzzyBean by key, not by position.
                        JSONArray dataArray = new JSONArray();

                        for(int i=0;i<results.length();i++) {
                            JSONArray result = (JSONArray) results.get(i);
                            // Only rows with exactly nine columns, one per requested field, are
                            // kept; any other row is logged and dropped. For example, three rows
                            // where one has eight columns give a list of two beans.
                            if(result != null && result.length() == 9) {
                                JSONObject stockFuzzyJson = new JSONObject();
                                stockFuzzyJson.put("name",result.opt(0));
                                stockFuzzyJson.put("code",result.opt(1));
                                stockFuzzyJson.put("now",result.opt(2));
                                stockFuzzyJson.put("yesterday",result.opt(3));
                                stockFuzzyJson.put("market",result.opt(4));
                                stockFuzzyJson.put("stktype",result.opt(5));
                                stockFuzzyJson.put("limitUp",result.opt(6));
                                stockFuzzyJson.put("limitDown",result.opt(7));
                                stockFuzzyJson.put("suspendMark",result.opt(8));
                                dataArray.put(stockFuzzyJson);
                            } else {
                                Log.d("模糊查询失败，数据返回字段个数与查询field不一致");
                            }
                        }
                        // Beans come out in the same order as the rows in results.
                        return JsonParseUtil.paseJsonToList(dataArray.toString(),StockFuzzyBean.class);
                    }
                });

    }

    /**
     * Quote for one stock. stock_list is sent as market:code, for example SH:600000.
     */
    @Override
    public Flowable<StockWudangBean> queryStockWudang(int type, String stockCode, String market) {
        // Sends one market:code pair, for example SH:600000, with an eight-entry field list that
        // the mapping below reads by positions 0 to 7.
        return mApi.reqStockWudang("50000", "1", market + ":" + stockCode,
                "4:5:42:43:21:22:23:24")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, StockWudangBean>() {
                    @Override
                    public StockWudangBean apply(JSONObject jsonObject) throws Exception {
                        // Same error handling as the fuzzy search: a reply without errorNo becomes
                        // -120 and fails.
                        int errorNo = jsonObject.optInt("errorNo",-120);
                        String errorInfo = jsonObject.optString("errorInfo","未知异常");
                        if(errorNo != 0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        JSONArray results = jsonObject.optJSONArray("results");
                        // A missing or empty results array is also an error. At this point errorNo
                        // is 0, so the exception carries code 0 with the server's errorInfo or the
                        // default text.
                        if(results == null || results.length() <=0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        } else {//添加对返回的数据进行处理
                            JSONObject jsonObj = new JSONObject();
                            // Only the first row is read, since the request names a single stock.
                            JSONArray tagObj = results.optJSONArray(0);
                            // opt returns null past the end of a short row, and JSONObject.put
                            // with a null value stores nothing, so missing columns leave the
                            // matching bean fields null.
                            try {
                                //buyprice1  4    买一价
                                jsonObj.put("buyprice1",tagObj.opt(0));
                                //sellprice1  5    卖一价
                                jsonObj.put("sellprice1",tagObj.opt(1));
                                //buyvol1  42    买一量
                                jsonObj.put("buyvol1",tagObj.opt(2));
                                //sellvol1  43    卖一量
                                jsonObj.put("sellvol1",tagObj.opt(3));
                                //stktype  21   证券类型
                                jsonObj.put("stktype",tagObj.opt(4));
                                //名称
                                jsonObj.put("name",tagObj.opt(5));
                                //market 证券市场
                                jsonObj.put("market",tagObj.opt(6));
                                //code 证券代码
                                jsonObj.put("code",tagObj.opt(7));
                            } catch (JSONException e) {
                                // A JSONException is only printed; keys put before it stay, and
                                // the bean is still built from them.
                                e.printStackTrace();
                            }
                            StockWudangBean data = JsonParseUtil.parseJsonToObject(jsonObj,StockWudangBean.class);
                            // The map never emits null: if JsonParseUtil gives no bean, an empty
                            // StockWudangBean with every field null is emitted instead.
                            if(data == null) {
                                data = new StockWudangBean();
                            }
                            return data;
                        }
                    }
                });
    }

    @Override
    public Flowable<StockWudangBean> queryBatchStockWudang(String type, String stockCode, String market) {
        // Sends the same request and applies the same mapping as queryStockWudang, including the
        // fallback to an empty bean.
        return mApi.reqStockWudang("50000", "1", market + ":" + stockCode,
                "4:5:42:43:21:22:23:24")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, StockWudangBean>() {
                    @Override
                    public StockWudangBean apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("errorNo",-120);
                        String errorInfo = jsonObject.optString("errorInfo","未知异常");
                        if(errorNo != 0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        JSONArray results = jsonObject.optJSONArray("results");
                        if(results == null || results.length() <=0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        } else {//添加对返回的数据进行处理
                            JSONObject jsonObj = new JSONObject();
                            JSONArray tagObj = results.optJSONArray(0);
                            try {
                                //buyprice1  4    买一价
                                jsonObj.put("buyprice1",tagObj.opt(0));
                                //sellprice1  5    卖一价
                                jsonObj.put("sellprice1",tagObj.opt(1));
                                //buyvol1  42    买一量
                                jsonObj.put("buyvol1",tagObj.opt(2));
                                //sellvol1  43    卖一量
                                jsonObj.put("sellvol1",tagObj.opt(3));
                                //stktype  21   证券类型
                                jsonObj.put("stktype",tagObj.opt(4));
                                //名称
                                jsonObj.put("name",tagObj.opt(5));
                                //market 证券市场
                                jsonObj.put("market",tagObj.opt(6));
                                //code 证券代码
                                jsonObj.put("code",tagObj.opt(7));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            StockWudangBean data = JsonParseUtil.parseJsonToObject(jsonObj,StockWudangBean.class);
                            if(data == null) {
                                data = new StockWudangBean();
                            }
                            return data;
                        }
                    }
                });
    }

    @Override
    public Flowable<List<StockWudangBean>> queryBatchStockWudang(String type, HashMap<String, String> hashMap) {
        // Builds stock_list as value:key pairs joined by "|", the order queryStockWudang uses for
        // market:code. For example, {"600000":"SH","000001":"SZ"} gives "SH:600000|SZ:000001".
        // HashMap iteration order is not defined, so the pairs may come out in either order.
        String stockNumbler = "";
        // A null or empty map leaves stock_list as an empty string, and the request is still sent
        // with it.
        if(hashMap != null) {
            Iterator<Map.Entry<String, String>> iter = hashMap.entrySet().iterator();
            int count = 0;
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String entryKey = entry.getKey();
                String entryValue = entry.getValue();
                // The count check puts "|" only before the second and later pairs, so the string
                // never starts with a separator.
                if (count > 0) {
                    stockNumbler = stockNumbler + "|" + entryValue + ":"
                            + entryKey;
                } else {
                    stockNumbler = stockNumbler + entryValue + ":"
                            + entryKey;
                }
                count++;
            }
        }

        // Uses the same eight-field list as the single query, so each row maps by the same
        // positions.
        return mApi.reqStockWudang("50000", "1", stockNumbler, "4:5:42:43:21:22:23:24")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<JSONObject, List<StockWudangBean>>() {
                    @Override
                    public List<StockWudangBean> apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("errorNo",-120);
                        String errorInfo = jsonObject.optString("errorInfo","未知异常");
                        if(errorNo != 0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        JSONArray results = jsonObject.optJSONArray("results");
                        // As in queryStockWudang, an empty results array throws with errorNo 0.
                        if(results == null || results.length() <=0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        } else {//添加对返回的数据进行处理
                            JSONArray dataArray = new JSONArray();
                            // Each row becomes one bean, in the order of results.
                            for(int i=0;i<results.length();i++) {
                                JSONArray tagObj = results.optJSONArray(i);
                                JSONObject jsonObj = new JSONObject();
                                // The try wraps the whole row. If a row is not an array, tagObj is
                                // null and the resulting NullPointerException is caught. Because
                                // dataArray.put is inside the try, that row is left out while the
                                // rest are kept.
                                try {
                                    //buyprice1  4    买一价
                                    jsonObj.put("buyprice1",tagObj.opt(0));
                                    //sellprice1  5    卖一价
                                    jsonObj.put("sellprice1",tagObj.opt(1));
                                    //buyvol1  42    买一量
                                    jsonObj.put("buyvol1",tagObj.opt(2));
                                    //sellvol1  43    卖一量
                                    jsonObj.put("sellvol1",tagObj.opt(3));
                                    //stktype  21   证券类型
                                    jsonObj.put("stktype",tagObj.opt(4));
                                    //名称
                                    jsonObj.put("name",tagObj.opt(5));
                                    //market 证券市场
                                    jsonObj.put("market",tagObj.opt(6));
                                    //code 证券代码
                                    jsonObj.put("code",tagObj.opt(7));
                                    dataArray.put(jsonObj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returns JsonParseUtil's list directly, without the empty-bean
                            // fallback used by the single query.
                            return JsonParseUtil.paseJsonToList(dataArray.toString(),StockWudangBean.class);
                        }
                    }
                });
    }
}
