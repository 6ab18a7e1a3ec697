/*
 * Implements the quotation data source with two network APIs built once in the constructor: mHqApi
 * for the quotation service and mTradeApi for the trade service. Each query sends one request on
 * the io scheduler, maps the response into StockFuzzyBean lists or a StockWudangBean, and delivers
 * the result on the Android main thread. The queryHq methods receive raw JSONObjects, check
 * errorNo and rebuild beans from positional result arrays. The queryTrade methods receive typed
 * results and only derive exchange_type from stktype through StockInfoTool. Exceptions thrown
 * inside a map step reach the subscriber as onError.
 */
package com.jalvirex.android.trade_quotation.data.source;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_entrust.base.processor.exception.QueryWudangException;
import com.jalvirex.android.trade_quotation.data.api.TQSocketHQApi;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.data.net.QuotationSocketNetworkFactory;
import com.jalvirex.android.trade_quotation.data.net.TradeQuotationNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket行情数据交互层实现类，从远程服务器获取网络数据
 */

public class TradeSocketHqRepository implements TradeQuotationSource{

    /**
     * Quotation-side API, built with QuotationSocketNetworkFactory and the URL name read from the
     * trade config; only the queryHq methods use it.
     */
    private final TQSocketHQApi mHqApi;
    /**
     * Trade-side API, built with TradeQuotationNetworkFactory and no URL name; only the queryTrade
     * methods use it.
     */
    private final TQSocketHQApi mTradeApi ;

    public TradeSocketHqRepository() {
        // The URL name is read once here and kept in a final field, so a later config change does
        // not affect an existing instance.
        String tCode = TradeConfigManager.getInstance().getItemConfig().getQuotationSocketUrlName();
        mHqApi = new NetWorkBuilder().setNetFactory(new QuotationSocketNetworkFactory())
                .setUrlName(tCode)
                .create(TQSocketHQApi.class);
        mTradeApi = new NetWorkBuilder().setNetFactory(new TradeQuotationNetworkFactory())
                .create(TQSocketHQApi.class);

    }

    /**
     * 股票代码模糊搜索
     *
     * @param keyString 查询股票条件
     * @param quotationFieldType 模糊搜索条件
     * @param market 模糊搜索的市场参数
     */
    @Override
    public Flowable<List<StockFuzzyBean>> queryHqStockFuzzy(String keyString, String quotationFieldType,String market) {
        Log.d("tracer----trade开始行情模糊搜索"+keyString);
        // The colon-separated field list names 19 fields, and their order fixes the positions read
        // from each result row below. Changing the list means changing those indexes and the
        // length check of 19 together. keyString, quotationFieldType and market are passed through
        // unchanged.
        return mHqApi.reqStockFuzzy("26100",
                "50",
                keyString,
                "2:21:22:23:24:45:46:48:120:127:133:134:60:68:34:35:36:12:146",
                "10",
                quotationFieldType,
                market,
                "0")
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    Log.d("tracer----trade完成行情模糊搜索"+String.valueOf(data));
                    // A missing errorNo defaults to -120, so a response without it counts as a
                    // failure; the thrown NetResultErrorException ends the stream with onError.
                    int errorCode = data.optInt("errorNo", -120);
                    String errorMsg = data.optString("errorInfo", "获取行情数据异常");
                    if (errorCode != 0) {
                        throw new NetResultErrorException(errorMsg, errorCode);
                    }
                    // getJSONArray throws JSONException when "results" is missing or is not an
                    // array, which also ends the stream with onError; an empty array raises the
                    // -120 error below.
                    JSONArray results = data.getJSONArray("results");
                    if (results == null || results.length() <= 0) {

                        throw new NetResultErrorException("数据异常", -120);
                    } else {
                        JSONArray result = new JSONArray();

                        for (int i = 0; i < results.length(); i++) {
                            // Rows whose length is not 19 are logged and skipped, so the returned
                            // list can be shorter than results, or even empty, without an error
                            // being raised.
                            JSONArray tag_obj = (JSONArray) results.get(i);
                            // 返回字段个数须与查询的19个field一致
                            if (tag_obj != null && tag_obj.length() == 19) {
                                JSONObject fuzzyBeanObj = new JSONObject();
                                // stktype is kept as a string because it also feeds exchange_type
                                // below. Positions map by index, for example position 2 becomes
                                // name, 4 code and 0 now.
                                String stktype = tag_obj.optString(1);
                                String chaIsKCB = tag_obj.optString(8);
                                fuzzyBeanObj.put("name", tag_obj.opt(2));
                                fuzzyBeanObj.put("code", tag_obj.opt(4));
                                fuzzyBeanObj.put("now", tag_obj.opt(0));
                                fuzzyBeanObj.put("market", tag_obj.opt(3));
                                fuzzyBeanObj.put("stktype", stktype);
                                fuzzyBeanObj.put("limitUp", tag_obj.optString(5));
                                fuzzyBeanObj.put("limitDown", tag_obj.optString(6));
                                fuzzyBeanObj.put("suspendMark", tag_obj.opt(7));
                                fuzzyBeanObj.put("chaIsKCB", chaIsKCB);
                                fuzzyBeanObj.put("chaHQTradeStatus", tag_obj.opt(9));
                                fuzzyBeanObj.put("price_step", tag_obj.opt(10));
                                fuzzyBeanObj.put("buy_unit", tag_obj.opt(11));
                                fuzzyBeanObj.put("exchange_type", StockInfoTool.transferExchangeType(stktype));
                                fuzzyBeanObj.put("transfer_type", tag_obj.opt(12));
                                fuzzyBeanObj.put("level_type", tag_obj.opt(13));
                                fuzzyBeanObj.put("refer_price", tag_obj.opt(14));
                                fuzzyBeanObj.put("match_amount", tag_obj.opt(15));
                                fuzzyBeanObj.put("no_match_amount", tag_obj.opt(16));
                                fuzzyBeanObj.put("yesterday", tag_obj.opt(17));
                                fuzzyBeanObj.put("chaVentureFlag", tag_obj.opt(18));

                                result.put(fuzzyBeanObj);
                            } else {
                                Log.d("模糊查询失败，数据返回字段个数与查询field不一致");
                            }
                        }
                        // The collected objects are serialized and parsed by JsonParseUtil, so the
                        // keys put above must match StockFuzzyBean's property names.
                        return JsonParseUtil.paseJsonToList(result.toString(), StockFuzzyBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 股票行情五挡接口
     *
     * @param secuCode 股票代码
     * @param secuMarket 交易市场代码
     */
    @Override
    public Flowable<StockWudangBean> queryHqStockWudang(String secuCode, String secuMarket) {
        Log.d("tracer----trade开启行情模五档"+secuCode);
        // The stock key is market and code joined by a colon, e.g. secuMarket "M" and secuCode
        // "000001" give "M:000001".
        return mHqApi.reqStockWudang("20003", "1", secuMarket + ":" + secuCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(jsonObject -> {
                    // observeOn comes before map in this chain, so this mapping runs on the main
                    // thread, unlike the other three queries.
                    Log.d("tracer----trade完成行情模五档"+String.valueOf(jsonObject));
                    int result_code = jsonObject.optInt("errorNo", -120);
                    String result_info = jsonObject.optString("errorInfo", "未知异常");
                    if (result_code != 0) {

                        throw new QueryWudangException(result_info, result_code);
                    }
                    JSONArray results = jsonObject.optJSONArray("results");
                    if (results == null || results.length() <= 0) {
                        // When results is empty, the exception carries code 0 and the server's
                        // errorInfo, or "未知异常" if errorInfo is absent.
                        throw new QueryWudangException(result_info, result_code);
                    }
                    JSONObject jsonObj = new JSONObject();

                    // Only the first row is used; any further rows are ignored.
                    JSONArray tagObj = results.optJSONArray(0);

                    // Positions: sell prices 5 to 1 at 6–10, sell volumes at 11–15, buy prices 1
                    // to 5 at 16–20, buy volumes at 21–25. Prices are read as strings and volumes
                    // keep their JSON types. If put throws, the stack trace is printed and the
                    // partly filled object is still parsed.
                    try {
                        jsonObj.put("buyprice1", tagObj.optString(16));
                        jsonObj.put("buyprice2", tagObj.optString(17));
                        jsonObj.put("buyprice3", tagObj.optString(18));
                        jsonObj.put("buyprice4", tagObj.optString(19));
                        jsonObj.put("buyprice5", tagObj.optString(20));
                        jsonObj.put("sellprice5", tagObj.optString(6));
                        jsonObj.put("sellprice4", tagObj.optString(7));
                        jsonObj.put("sellprice3", tagObj.optString(8));
                        jsonObj.put("sellprice2", tagObj.optString(9));
                        jsonObj.put("sellprice1", tagObj.optString(10));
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
                        jsonObj.put("now", tagObj.optString(30));
                        jsonObj.put("exchange_type", StockInfoTool.transferExchangeType(tagObj.optString(2)));
                        jsonObj.put("up", tagObj.optString(35));
                        jsonObj.put("uppercent", tagObj.optString(36));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StockWudangBean wudangBean = JsonParseUtil.parseJsonToObject(jsonObj, StockWudangBean.class);
                    // A null parse result becomes an empty bean, so subscribers receive a bean
                    // with unset fields rather than null.
                    wudangBean = wudangBean == null ? new StockWudangBean() : wudangBean;
                    return wudangBean;
                });
    }


    /**
     * 股票模糊搜索
     * @param keyString 查询股票条件
     */
    @Override
    public Flowable<List<StockFuzzyBean>> queryTradeStockFuzzy(String keyString, String quotationFieldType) {
        Log.d("tracer----trade开始交易模糊搜索"+keyString);
        return mTradeApi.reqTradeStockFuzzy(keyString,quotationFieldType,10,true,"0")
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    Log.d("tracer----trade完成交易模糊搜索"+keyString);
                    // These beans arrive already typed, so each one only gets exchange_type
                    // derived from its stktype. A null results value is passed on as is.
                    List<StockFuzzyBean> resultArray  = data.getResults();
                    if (resultArray != null) {
                        for (StockFuzzyBean stockFuzzyBean : resultArray) {
                            stockFuzzyBean.setExchange_type(StockInfoTool.transferExchangeType(stockFuzzyBean.getStktype()));
                        }
                    }
                    return resultArray;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 交易接口----股票行情五挡接口
     *
     * @param secuCode 股票代码
     * @param secuMarket 交易市场代码
     */
    @Override
    public Flowable<StockWudangBean> queryTradeStockWudang(String secuCode, String secuMarket) {
        Log.d("tracer----trade开始交易五档"+secuCode);
        // Uses the same market:code key as queryHqStockWudang and takes the first result bean.
        return mTradeApi.reqTradeStockWudang(secuMarket + ":" + secuCode,"0")
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    StockWudangBean wudangBean = data.getResults().get(0);
                    if (wudangBean != null) {
                        wudangBean.setBuyprice1(wudangBean.getBuyprice1());
                        wudangBean.setBuyprice2(wudangBean.getBuyprice2());
                        wudangBean.setBuyprice3(wudangBean.getBuyprice3());
                        wudangBean.setBuyprice4(wudangBean.getBuyprice4());
                        wudangBean.setBuyprice5(wudangBean.getBuyprice5());
                        wudangBean.setSellprice1(wudangBean.getSellprice1());
                        wudangBean.setSellprice2(wudangBean.getSellprice2());
                        wudangBean.setSellprice3(wudangBean.getSellprice3());
                        wudangBean.setSellprice4(wudangBean.getSellprice4());
                        wudangBean.setSellprice5(wudangBean.getSellprice5());
                        // exchange_type is derived from stktype here; the price and now setters
                        // store back the values their getters return.
                        wudangBean.setExchange_type(StockInfoTool.transferExchangeType(wudangBean.getStktype()));
                        wudangBean.setNow(wudangBean.getNow());
                    }
                    return wudangBean;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
