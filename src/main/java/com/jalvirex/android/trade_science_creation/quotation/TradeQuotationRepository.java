/*
 * Fetches stock fuzzy-search results and five-level quotes over HTTP through a TQTradeApi proxy
 * built by NetWorkBuilder, whose requests carry the public parameters from
 * TradeQuotationNetworkFactory. Each method makes one request on the io scheduler and then formats
 * the returned price strings in a map step. The precision for each bean comes from its stktype
 * through StockInfoTool. Beans are changed in place, and the same objects are emitted. Fuzzy and
 * single-quote results are delivered on the Android main thread, while the map-based batch query
 * has no observeOn step.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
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

public class TradeQuotationRepository implements TradeQuotationSource {

    /**
     * Created once in the constructor and shared by all four queries.
     */
    private TQTradeApi mApi;

    public TradeQuotationRepository(){
        mApi =  new NetWorkBuilder().setNetFactory(new TradeQuotationNetworkFactory()).create(TQTradeApi.class);
    }

    @Override
    public Flowable<List<StockFuzzyBean>> queryStockFuzzy(String keyword,String field, String localCode) {
        // Subscribing on io keeps both the request and the formatting map off the calling thread,
        // and observeOn hands the finished list to the main thread.
        return mApi.reqStockFuzzy(keyword, field, 50, true, localCode, "1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<StockFuzzyBean>, List<StockFuzzyBean>>() {
                    @Override
                    public List<StockFuzzyBean> apply(BaseResultBean<StockFuzzyBean> stockFuzzyBeanBaseResultBean) throws Exception {
                        List<StockFuzzyBean> results = stockFuzzyBeanBaseResultBean.getResults();
                        // A null results list skips formatting and makes the mapper return null,
                        // which RxJava 2 reports to the subscriber as a NullPointerException
                        // error.
                        if (results != null){
                            for(StockFuzzyBean bean : results){
                                // point is the precision passed to formatDoubleByPoint, and
                                // stockType decides whether the server's limit prices are kept.
                                int point = StockInfoTool.getStockPoint(bean.getStktype());
                                int stockType = StockInfoTool.getStockType(bean.getStktype());
                                // For stock types 2, 3, 6 and 9 the limit prices are cleared
                                // first, so the format calls below receive empty strings instead
                                // of the server's values; every other type keeps its limits and
                                // formats them.
                                switch (stockType){
                                    case 2 :
                                    case 3 :
                                    case 6 :
                                    case 9 :
                                        bean.setLimitDown("");
                                        bean.setLimitUp("");
                                        break;
                                }
                                // The format runs for every type, after any clearing, with the
                                // precision computed above.
                                bean.setLimitDown(DataFormatUtil.formatDoubleByPoint(bean.getLimitDown(), point));
                                bean.setLimitUp(DataFormatUtil.formatDoubleByPoint(bean.getLimitUp(), point));
                            }
                        }
                        // The same list object that arrived is returned, now holding formatted
                        // limit prices.
                        return results;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<StockWudangBean> queryStockWudang(int type, String code, String localCode){
        // The request key joins localCode and code with a colon; for example, localCode "1" and
        // code "600000" give "1:600000".
        return mApi.reqStockWudang(localCode + ":" + code, "0")
            .subscribeOn(Schedulers.io())
            .map(new Function<BaseResultBean<StockWudangBean>, StockWudangBean>() {
                @Override
                public StockWudangBean apply(BaseResultBean<StockWudangBean> stockWudangBeanBaseResultBean) throws Exception {
                    // Only the first result is used. An empty or null results list makes this line
                    // throw, and a null first element skips formatting and is returned as null; in
                    // each case RxJava 2 ends the stream with an error.
                    StockWudangBean stockWudangBean = stockWudangBeanBaseResultBean.getResults().get(0);
                    if (stockWudangBean != null) {
                        // All five buy prices, all five sell prices and the current price are
                        // formatted with the same precision, taken from the bean's stktype.
                        int point = StockInfoTool.getStockPoint(stockWudangBean.getStktype());
                        stockWudangBean.setBuyprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice1(), point));
                        stockWudangBean.setBuyprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice2(), point));
                        stockWudangBean.setBuyprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice3(), point));
                        stockWudangBean.setBuyprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice4(), point));
                        stockWudangBean.setBuyprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice5(), point));
                        stockWudangBean.setSellprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice1(), point));
                        stockWudangBean.setSellprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice2(), point));
                        stockWudangBean.setSellprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice3(), point));
                        stockWudangBean.setSellprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice4(), point));
                        stockWudangBean.setSellprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice5(), point));
                        stockWudangBean.setNow(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getNow(), point));
                    }
                    return stockWudangBean;
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<StockWudangBean> queryBatchStockWudang(String type, String code, String localCode) {
        // Sends the same single-key request and applies the same first-element formatting as
        // queryStockWudang, so both give the same bean for the same code and localCode.
        return mApi.reqStockWudang(localCode + ":" + code, "0")
            .subscribeOn(Schedulers.io())
            .map(new Function<BaseResultBean<StockWudangBean>, StockWudangBean>() {
                @Override
                public StockWudangBean apply(BaseResultBean<StockWudangBean> stockWudangBeanBaseResultBean) throws Exception {
                    StockWudangBean stockWudangBean = stockWudangBeanBaseResultBean.getResults().get(0);
                    if (stockWudangBean != null) {
                        int point = StockInfoTool.getStockPoint(stockWudangBean.getStktype());
                        stockWudangBean.setBuyprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice1(), point));
                        stockWudangBean.setBuyprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice2(), point));
                        stockWudangBean.setBuyprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice3(), point));
                        stockWudangBean.setBuyprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice4(), point));
                        stockWudangBean.setBuyprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice5(), point));
                        stockWudangBean.setSellprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice1(), point));
                        stockWudangBean.setSellprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice2(), point));
                        stockWudangBean.setSellprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice3(), point));
                        stockWudangBean.setSellprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice4(), point));
                        stockWudangBean.setSellprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice5(), point));
                        stockWudangBean.setNow(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getNow(), point));
                    }
                    return stockWudangBean;
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<StockWudangBean>> queryBatchStockWudang(String type, HashMap<String, String> mapStockCode){
        // Builds one request key from every map entry, written as value:key and joined with "|"; a
        // null map leaves the key empty.
        String stockNumbler = "";

        if (mapStockCode != null) {
            int i = 0;
            Iterator<Map.Entry<String, String>> iter = mapStockCode.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                // i counts the entries already written, so "|" goes only between pairs; for
                // example, {"600000"="1", "000001"="2"} may give "1:600000|2:000001", in HashMap
                // iteration order rather than insertion order.
                if(i > 0){
                    stockNumbler += ("|" + val + ":" + key);
                }else{
                    stockNumbler += (val + ":" + key);
                }
                i ++;
            }
        }

        // Unlike the other queries, this chain has no observeOn, so the list is formatted and
        // emitted on an io thread, and subscribers that update the UI must switch threads
        // themselves.
        return mApi.reqStockWudang(stockNumbler, "0")
            .subscribeOn(Schedulers.io())
            .map(new Function<BaseResultBean<StockWudangBean>, List<StockWudangBean>>() {
                @Override
                public List<StockWudangBean> apply(BaseResultBean<StockWudangBean> stockWudangBeanBaseResultBean) throws Exception {
                    // Every non-null bean is formatted in place, and null elements stay in the
                    // list untouched; a null results list makes list.size() throw, which ends the
                    // stream with an error.
                    List<StockWudangBean> list = stockWudangBeanBaseResultBean.getResults();
                    for (int i = 0; i < list.size(); i++) {
                        StockWudangBean stockWudangBean = list.get(i);
                        if (stockWudangBean != null){
                            int point = StockInfoTool.getStockPoint(stockWudangBean.getStktype());
                            stockWudangBean.setBuyprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice1(), point));
                            stockWudangBean.setBuyprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice2(), point));
                            stockWudangBean.setBuyprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice3(), point));
                            stockWudangBean.setBuyprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice4(), point));
                            stockWudangBean.setBuyprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getBuyprice5(), point));
                            stockWudangBean.setSellprice1(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice1(), point));
                            stockWudangBean.setSellprice2(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice2(), point));
                            stockWudangBean.setSellprice3(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice3(), point));
                            stockWudangBean.setSellprice4(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice4(), point));
                            stockWudangBean.setSellprice5(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getSellprice5(), point));
                            stockWudangBean.setNow(DataFormatUtil.formatDoubleByPoint(stockWudangBean.getNow(), point));
                        }
                    }
                    return list;
                }
            });
    }

}
