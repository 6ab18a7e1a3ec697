/*
 * Keeps the watchlist's quote data up to date for the rows on screen. One path builds the codes to
 * register for push from the visible range and returns them only when they differ from the
 * previous call. The other paths merge fresh data into each row's OptionMemoryCache entry: a whole
 * bean, a JSON push (source type 1) or a QuoteItem (source type 2). They derive change, ratio and
 * up/down-tick fields, then rebuild the row text through FieldDataUtil. setHeadBeans should be
 * called before any data method, because every render reads headBeans at the moment it runs.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util;

import android.support.annotation.NonNull;

import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.NewOptionListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds mutable per-instance state (the code lists, the history and a reused builder), so one
 * instance should be used from one thread for the list-building path.
 */
public class OptionListChangeUtil {
    /**
     * Source of the ordered cache keys for the rows, read through getDatas.
     */
    NewOptionListAdapter optionListAdapter;
    /**
     * Codes built in SD format for source type 1; cleared and refilled on each visible-range call.
     */
    private ArrayList<String> sdList = new ArrayList<>();
    /**
     * Codes built in SZ format for source type 2; cleared and refilled in the same way.
     */
    private ArrayList<String> szList = new ArrayList<>();
    /**
     * A copy of the last list built, compared element by element to detect a change in what is
     * registered.
     */
    private ArrayList<String> historyList = new ArrayList<>();    // 上一次的pushlist

    /**
     * Head columns handed to FieldDataUtil; the data methods read this field when they run, not
     * when they are created.
     */
    private List<TwoWayHeadBean> headBeans;

    /**
     * One builder reused by both code-building methods; each call empties it first, so its
     * contents are only valid until the next call.
     */
    private StringBuilder pushSDRegistered = new StringBuilder();            //   拼接推送注册代码


    public OptionListChangeUtil(NewOptionListAdapter optionListAdapter) {
        this.optionListAdapter = optionListAdapter;
    }

    public void setHeadBeans(List<TwoWayHeadBean> headBeans) {
        this.headBeans = headBeans;
    }


    /**
     * Returns the push codes for rows first..last when they differ from the last call, and null
     * when they are the same or when the data is null or an index is negative.
     */
    public ArrayList<String> makeCurrentVisibleAndChangedList(int first, int last) {
        ArrayList<String> list = null;
        ArrayList<String> listData = optionListAdapter.getDatas();


        if (listData != null && first >= 0 && last >= 0) {
            szList.clear();
            sdList.clear();
            // Clamps the end to the last valid index, e.g. last 30 with 20 rows stops at 19; if
            // first is past that end the loop is skipped and an empty list is produced.
            int size = Math.min(last, listData.size() - 1);
            StringBuilder builder = new StringBuilder();

            for (int i = first; i <= size; i++) {
                String data = listData.get(i);
                // Each adapter item is a cache key; rows whose cache entry or bean is missing add
                // no code.
                OptionMemoryCache listDataItem = OptionMemoryCacheMgr.getInstance().getCache(data);
                if (listDataItem != null) {
                    OptionalBean optionalBean = listDataItem.optionalBean;
                    if (!ObjectUtil.isNUll(optionalBean)) {
                        // Sector rows add nothing to sdList or szList.
                        if (StockTypeUtils.isBk(optionalBean.getType())) {
                            builder.append(optionalBean.getMarket()).
                                    append(optionalBean.getCode())
                                    .append("|");       // 代码在后面
                        } else {
                            // Source type 1 builds SD codes and type 2 builds SZ codes.
                            if (DataSource.getInstance().getSourceType() == 1) {
                                makeSDPushStr(optionalBean);
                            } else if (DataSource.getInstance().getSourceType() == 2) {
                                makeSZPushStr(optionalBean);
                            }
                        }
                    }
                }
            }

            if (DataSource.getInstance().getSourceType() == 1) {
                list = sdList;
            } else if (DataSource.getInstance().getSourceType() == 2) {
                list = szList;
            }

            // An empty history or a different size counts as a change, e.g. history of 3 codes
            // against 4 current codes.
            boolean hasChanged = historyList.size() == 0 ? true : historyList.size() == list.size() ? false : true;
            // With equal sizes the order matters: history [A, B] against current [B, A] is
            // reported as changed.
            if (historyList.size() == list.size()) {     // 当历史数据  与 当前界面显示数据 的条数一致时 循环判断
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).equals(historyList.get(i))) {
                        hasChanged = true;
                        break;
                    }
                }
            }

            historyList.clear();
            // A clone is kept because sdList and szList are cleared and refilled on the next call;
            // storing the same object would make the next comparison see its own contents.
            historyList = (ArrayList<String>) list.clone();

            // On a change the caller gets the live sdList or szList field itself, which the next
            // call to this method clears.
            list = hasChanged ? list : null;
        }

        return list;
    }


    /**
     * Emptying the history makes the next visible-range call report a change even if the codes are
     * the same.
     */
    public void clear() {
        historyList.clear();
    }


    /**
     * Builds one SD-format code: HK codes padded to 8 chars, GGT as market, "0" and code, NDO as
     * the bare code, and other non-sector types as market followed by code.
     */
    private void makeSDPushStr(OptionalBean bean) {
        pushSDRegistered.delete(0, pushSDRegistered.length());
        if (StockTypeUtils.isHK(bean.getType())) {                          //港股
            pushSDRegistered.append(bean.getCode());                        // 港股
            // Pads with NUL characters to 8, e.g. a 5-char code gets 3; a code of 8 or more chars
            // is left as it is.
            while (pushSDRegistered.length() < 8) {
                pushSDRegistered.append((char) 0);//   补足 8 位，不要写死代码位数
            }
        } else if (StockTypeUtils.isGGT((bean.getType()))) {
            pushSDRegistered.append(bean.getMarket()).append("0").append(bean.getCode());
        } else if (StockTypeUtils.isNDO(bean.getType())) {
            pushSDRegistered.append(bean.getCode());
        } else if (!StockTypeUtils.isBk(bean.getType())) {
            pushSDRegistered.append(bean.getMarket()).append(bean.getCode());
        }

        // The contains check keeps each code once in sdList, so two rows for the same security
        // register once.
        if (!sdList.contains(pushSDRegistered.toString())) {//避免重复
            sdList.add(pushSDRegistered.toString());
        }
    }

    /**
     * Builds one SZ-format code as code, a dot and a lowercase market, e.g. code 123456 with
     * market "SH" gives "123456.sh"; HK and GGT always use the suffix "hk".
     */
    private void makeSZPushStr(OptionalBean bean) {
        pushSDRegistered.delete(0, pushSDRegistered.length());
        if (StockTypeUtils.isHK(bean.getType()) || StockTypeUtils.isGGT((bean.getType()))) {                          //港股 港股通
            pushSDRegistered.append(bean.getCode()).append(".").append("hk"); // 港股
        } else {
            pushSDRegistered.append(bean.getCode()).append(".").append(bean.getMarket().toLowerCase());
        }

        // The same duplicate check as for sdList.
        if (!szList.contains(pushSDRegistered.toString())) {//避免重复
            szList.add(pushSDRegistered.toString());
        }
    }

    /**
     * Applies a whole new bean to the cache entry keyed by market followed by code, and returns
     * that entry as a one-item Observable that runs synchronously.
     */
    public Observable makeNewData(OptionalBean bean) {
        String marketCode = bean.getMarket() + bean.getCode();
        OptionMemoryCache optionBeanMemoryCache = OptionMemoryCacheMgr.getInstance().getCache(marketCode);
        // The row text is rebuilt from the new bean before the bean is stored in the cache entry.
        FieldDataUtil.makeListFieldData(bean, headBeans);

        optionBeanMemoryCache.optionalBean = bean;


        // The up/down-tick flag compares with the previous latest price, not the previous close,
        // e.g. 10.2 followed by 10.5 gives 1.
        if (optionBeanMemoryCache.olderPrice < bean.getNow()) {
            optionBeanMemoryCache.zdFlag = 1;
        } else if (optionBeanMemoryCache.olderPrice > bean.getNow()) {
            optionBeanMemoryCache.zdFlag = -1;
        } else {
            optionBeanMemoryCache.zdFlag = 0;
        }
        // Storing the new price makes the next flag reflect the move from this update only.
        optionBeanMemoryCache.olderPrice = bean.getNow();

        return Observable.just(optionBeanMemoryCache);
    }


    /**
     * Routes one JSON push to the row named by "mStockCode"; the update is applied only when the
     * command matches the security type, otherwise the cache entry comes back unchanged.
     */
    public Observable makeSdPushNewData(int cmd, @NonNull JSONObject jsonObject) {
        String marketCode = jsonObject.optString("mStockCode");
        OptionMemoryCache listDataItem = OptionMemoryCacheMgr.getInstance().getCache(marketCode);
        // When the entry has no bean yet, a new empty cache object is returned instead, so nothing
        // is applied.
        if (listDataItem.optionalBean == null) {
            return Observable.just(new OptionMemoryCache());
        }

        boolean isBk = StockTypeUtils.isBk(listDataItem.optionalBean.getType());
        boolean isHK = StockTypeUtils.isHK(listDataItem.optionalBean.getType());
        boolean isNDO = StockTypeUtils.isNDO(listDataItem.optionalBean.getType());
        switch (cmd) {
            // Command 10000 updates every type that is neither a sector nor HK.
            case 10000:
                // 10000股票一般刷新(除Hk和板块)
                if (!isBk && !isHK) {
                    return refreshSdPushDatas(listDataItem, jsonObject);
                }

                break;
            // Command 1001 updates only HK types.
            case 1001:
                // 1001港股 所有
                if (isHK) {
                    return refreshSdPushDatas(listDataItem, jsonObject);
                }

                break;
            // Command 20000 updates only NDO types.
            case 20000:
                if (isNDO) {
                    return refreshSdPushDatas(listDataItem, jsonObject);
                }

                break;
            default:
                break;
        }

        return Observable.just(listDataItem);
    }

    // rx 实现 jsonObject--->>>>>>>memobean
    private Observable refreshSdPushDatas(OptionMemoryCache listDataItem, JSONObject jsonObject) {
        // The bean is changed in place on the computation thread, so the cached entry shows the
        // new values to anything else holding it.
        final OptionalBean optionalBean = listDataItem.optionalBean;

        // 切换到 computation 线程 jsonobejct---->memobean
        return Observable.just(jsonObject).observeOn(SchedulerProvider.getInstance().computation())     // 此次切换线程 指定切到computation()
                .flatMap(
                        new Function<JSONObject, ObservableSource<OptionMemoryCache>>() {
                            @Override
                            public ObservableSource<OptionMemoryCache> apply(JSONObject jsonObject) throws Exception {
                                // Any error inside this block is caught and dropped, and the entry
                                // is still emitted with whatever fields were set before the error.
                                try {
                                    // The change and ratios are taken against getLastClosePrice
                                    // for every type, NDO included.
                                    double lastPrice = optionalBean.getLastClosePrice();
                                    double[] optionalData;

                                    // Each market's push uses different JSON keys, but all three
                                    // helpers fill the same six slots: latest, high, low, volume,
                                    // turnover, volume ratio; a missing key reads as NaN through
                                    // optDouble.
                                    if (StockTypeUtils.isNDO(optionalBean.getType())) {
                                        optionalData = makeOptionalNDOArrayData(jsonObject);
                                    } else if (StockTypeUtils.isHK(optionalBean.getType())) {
                                        optionalData = makeOptionalHKArrayData(jsonObject);
                                    } else {
                                        optionalData = makeOptionalHSArrayData(jsonObject);
                                    }

                                    double now = optionalData[0];
                                    double highPrice = optionalData[1];
                                    double lowPrice = optionalData[2];
                                    double volume = optionalData[3];
                                    double turnover = optionalData[4];
                                    double volRate = optionalData[5];

                                    // Example: now 10.5 against a last close of 10.0 gives a
                                    // change of 0.5, a ratio of 0.05, and with high 10.8 and low
                                    // 9.9 an amplitude of 0.09.
                                    double crMoney = now - lastPrice;

                                    double crRate = 0;
                                    float sjl = optionalBean.getSjl();
                                    float pgr = 0;

                                    float bvps = optionalBean.getBvps();
                                    double ltag = optionalBean.getLtag();

                                    double zsz = ltag * now;//总市值（元）

                                    float zf = 0;
                                    float hsl = 0;
                                    float wb = 0;
                                    float zgb = optionalBean.getZgb();
                                    double jly = optionalBean.getNetProfit();
                                    double zbnb = optionalBean.getQuarter();
                                    double prec = optionalBean.getLastClosePrice();

                                    // With a zero last close, amplitude and change ratio stay 0
                                    // instead of dividing by zero.
                                    if (lastPrice != 0) {
                                        zf = (float) ((highPrice - lowPrice) / lastPrice);
                                        crRate = (crMoney / lastPrice);
                                    }

                                    // Volume times 100 over the stored ltag value, e.g. 50000 over
                                    // 10000000 gives 0.5; a zero ltag leaves it at 0.
                                    if (ltag != 0) {
                                        //换手率
                                        hsl = (float) (volume * 100 / ltag);
                                    }

                                    // A zero bvps keeps the price-to-book ratio the bean already
                                    // had.
                                    if (bvps != 0) {
                                        sjl = (float) now / bvps;
                                    }

                                    // 市盈率
                                    if (jly == 0) {
                                        // Zero net profit gives a ratio of 0, so makeSLV never
                                        // divides by a zero profit on this path; a zero latest
                                        // price falls back to the stored close.
                                        pgr = 0;
                                    } else if (now == 0) {
                                        pgr = (float) makeSLV(zbnb, zgb, prec, jly);
                                    } else {
                                        pgr = (float) makeSLV(zbnb, zgb, now, jly);
                                    }

                                    // Index types keep their stored order ratio, since only
                                    // non-index pushes are read for book levels.
                                    wb = optionalBean.getWb();
                                    if (!StockTypeUtils.isIndex(optionalBean.getType())) {
                                        double buyvol1 = jsonObject.optDouble("buyvol1", 0);   //买一量
                                        double buyvol2 = jsonObject.optDouble("buyvol2", 0);   //买二量
                                        double buyvol3 = jsonObject.optDouble("buyvol3", 0);   //买三量
                                        double buyvol4 = jsonObject.optDouble("buyvol4", 0);   //买四量
                                        double buyvol5 = jsonObject.optDouble("buyvol5", 0);   //买五量

                                        double sellvol1 = jsonObject.optDouble("sellvol1", 0);   //卖一量
                                        double sellvol2 = jsonObject.optDouble("sellvol2", 0);   //卖二量
                                        double sellvol3 = jsonObject.optDouble("sellvol3", 0);   //卖三量
                                        double sellvol4 = jsonObject.optDouble("sellvol4", 0);   //卖四量
                                        double sellvol5 = jsonObject.optDouble("sellvol5", 0);   //卖五量

                                        // Sums five levels on each side, e.g. buy 300 and sell 100
                                        // give (300 - 100) / 400 = 0.5; missing levels count as 0,
                                        // and an empty book keeps the stored ratio.
                                        float buy = (float) (buyvol1 + buyvol2 + buyvol3 + buyvol4 + buyvol5);
                                        float sell = (float) (sellvol1 + sellvol2 + sellvol3 + sellvol4 + sellvol5);
                                        if (buy + sell != 0) {
                                            wb = (buy - sell) / (buy + sell);
                                        }
                                    }


                                    // Values are narrowed to float when written, so the tick flag
                                    // below compares the float-rounded price.
                                    optionalBean.setNow((float) now);
                                    optionalBean.setChangeRate(((float) crMoney));
                                    optionalBean.setChangeRatio((float) crRate);            // 涨跌幅
                                    optionalBean.setHeightPrice((float) highPrice);
                                    optionalBean.setLowPrice((float) lowPrice);
                                    optionalBean.setVolume(((float) volume));
                                    optionalBean.setTurnover(((float) turnover));
                                    optionalBean.setVolRate((float) volRate);


                                    optionalBean.setFlux(zf);            // 振幅
                                    optionalBean.setHsl(hsl);
                                    optionalBean.setSjl(sjl);
                                    optionalBean.setPgr(pgr);

                                    // Written back unchanged, so the reference close stays the
                                    // same across pushes.
                                    optionalBean.setLastClosePrice((float) lastPrice);

                                    optionalBean.setWb(wb);

                                    // The same tick-to-tick up/down rule as in makeNewData.
                                    if (listDataItem.olderPrice < optionalBean.getNow()) {
                                        listDataItem.zdFlag = 1;
                                    } else if (listDataItem.olderPrice > optionalBean.getNow()) {
                                        listDataItem.zdFlag = -1;
                                    } else {
                                        listDataItem.zdFlag = 0;
                                    }

                                    listDataItem.olderPrice = optionalBean.getNow();
                                    // Rendering runs last, after every field and the flag are set,
                                    // so the row text matches the merged values.
                                    FieldDataUtil.makeListFieldData(optionalBean, headBeans);

                                } catch (Throwable throwable) {
                                }

                                return Observable.just(listDataItem);
                            }
                        });
    }


    /**
     * Merges an SZ QuoteItem into the cache entry for marketCode on the computation thread and
     * re-renders the row.
     */
    public Observable refreshSzyPushDatas(String marketCode, QuoteItem quoteItem) {
        OptionMemoryCache optionBeanMemoryCache = OptionMemoryCacheMgr.getInstance().getCache(marketCode);
        // Captured before subscription, so the bean that gets changed is the one in the cache
        // entry at call time.
        final OptionalBean optionalBean = optionBeanMemoryCache.optionalBean;

        return Observable.just(quoteItem).observeOn(SchedulerProvider.getInstance().computation())     // 此次切换线程 指定切到computation()
                .flatMap(
                        new Function<QuoteItem, ObservableSource<OptionMemoryCache>>() {
                            @Override
                            public ObservableSource<OptionMemoryCache> apply(QuoteItem quoteItem) throws Exception {
                                // An id like "123456.sh" becomes code "123456" and market "SH";
                                // any other shape leaves code and market unchanged.
                                String[] market_code_array = quoteItem.id.split("\\.");
                                if (market_code_array.length == 2) {
                                    optionalBean.setCode(market_code_array[0]);
                                    optionalBean.setMarket(market_code_array[1].toUpperCase());
                                }

                                optionalBean.setName(quoteItem.name);
                                optionalBean.setLastClosePrice(NumberUtils.parseFloat(quoteItem.preClosePrice));

                                optionalBean.setNow(NumberUtils.parseFloat(quoteItem.lastPrice));

                                optionalBean.setChangeRate(NumberUtils.parseFloat(NumberUtils.determineSZChange(quoteItem.change))); //涨跌额
                                // The item's rate is a percentage with its sign carried apart in
                                // upDownFlag, so 1.5 with a down flag becomes -0.015 after
                                // applying determineSZSign.
                                optionalBean.setChangeRatio(NumberUtils.parseFloat(quoteItem.changeRate) / 100f * NumberUtils.determineSZSign(quoteItem.upDownFlag));
                                optionalBean.setOpen(NumberUtils.parseFloat(quoteItem.openPrice));
                                // Volume is added to what is stored rather than replaced, so each
                                // QuoteItem's nowVolume adds on top of the running total.
                                float openVol = NumberUtils.parseFloat(quoteItem.nowVolume);
                                float lastVol = optionalBean.getVolume();
                                optionalBean.setVolume(lastVol + openVol);   // 成交量
                                optionalBean.setTurnover(NumberUtils.parseFloat(quoteItem.amount));  // 成交额

                                optionalBean.setHeightPrice(NumberUtils.parseFloat(quoteItem.highPrice));
                                optionalBean.setLowPrice(NumberUtils.parseFloat(quoteItem.lowPrice));

                                // Amplitude and order ratio arrive as percentages and are divided
                                // by 100 into the fractions FieldDataUtil expects, while the
                                // turnover rate is stored as given.
                                optionalBean.setFlux(NumberUtils.parseFloat(quoteItem.amplitudeRate) / 100f);  //振幅
                                optionalBean.setHsl(NumberUtils.parseFloat(quoteItem.turnoverRate));    // 换手率

                                optionalBean.setVolRate(NumberUtils.parseFloat(quoteItem.volumeRatio));
                                optionalBean.setWb(NumberUtils.parseFloat(quoteItem.orderRatio) / 100f);

                                optionalBean.setPgr(NumberUtils.parseFloat(quoteItem.pe));    // 设置市盈（动）
                                // NoSuchFieldError is a linkage error raised when the loaded
                                // QuoteItem class has no pb field; then the stored price-to-book
                                // ratio is kept.
                                try {

                                    optionalBean.setSjl(NumberUtils.parseFloat(quoteItem.pb));    // 设置市净率
                                } catch (NoSuchFieldError e) {

                                }


                                // Unlike the JSON path, this path does not update zdFlag or
                                // olderPrice.
                                FieldDataUtil.makeListFieldData(optionalBean, headBeans);

                                return Observable.just(optionBeanMemoryCache);
                            }
                        });


    }

    /**
     * HK push layout, filling the same six slots as the other two helpers.
     */
    private double[] makeOptionalHKArrayData(@NonNull JSONObject jsonObject) {
        double[] oneTable = new double[6];
        oneTable[0] = jsonObject.optDouble("nowPrice");
        oneTable[1] = jsonObject.optDouble("highPrice");
        oneTable[2] = jsonObject.optDouble("lowPrice");
        oneTable[3] = jsonObject.optDouble("volume");
        oneTable[4] = jsonObject.optDouble("turnover");
        oneTable[5] = jsonObject.optDouble("volumeRatio");//量比 volRate

        return oneTable;
    }

    /**
     * Layout of the general push used for non-HK, non-NDO types.
     */
    private double[] makeOptionalHSArrayData(@NonNull JSONObject jsonObject) {
        double[] oneTable = new double[6];

        oneTable[0] = jsonObject.optDouble("now");
        oneTable[1] = jsonObject.optDouble("high");
        oneTable[2] = jsonObject.optDouble("low");
        oneTable[3] = jsonObject.optDouble("volume");
        oneTable[4] = jsonObject.optDouble("amount");
        oneTable[5] = jsonObject.optDouble("lbprice");//量比 volRate

        return oneTable;
    }

    /**
     * NDO push layout.
     */
    private double[] makeOptionalNDOArrayData(@NonNull JSONObject jsonObject) {
        double[] oneTable = new double[6];
        //最新  最高  最低   成交量   成交额   量比
        oneTable[0] = jsonObject.optDouble("tradePrice");
        oneTable[1] = jsonObject.optDouble("heightPrice");
        oneTable[2] = jsonObject.optDouble("lowPrice");
        oneTable[3] = jsonObject.optDouble("tradeVolume");
        oneTable[4] = jsonObject.optDouble("totalValueTraded");
        oneTable[5] = jsonObject.optDouble("volRate");
        return oneTable;
    }


    /**
     * Computes (quarter × equity × price) / (0.1 × profit × 12); e.g. quarter 3, equity 1000,
     * price 10 and profit 500 give 30000 / 600 = 50.
     */
    private double makeSLV(double zbnb, double zgb, double now, double jly) {

        double slv = 0;
        double non_recurring_gains_and_losses_curr = jly;
        double net_profit_curr = non_recurring_gains_and_losses_curr;
        double quarter = zbnb;    // 季度
        double equity = zgb;      // 总股本
        // quarter and equity come in as doubles, so their product is exact for typical share
        // counts.
        double variable_11 = quarter * equity;
        double variable_12 = variable_11 * now;

        // The literal is a float widened to double, so the factor is very slightly above 0.1 and
        // results differ from an exact 0.1 in the lowest digits.
        double variable_21 = 0.1f;
        double variable_22 = variable_21;


        double variable_31 = variable_22 * net_profit_curr;
        double variable_41 = variable_31 * 12;

        // A zero profit gives Infinity or NaN here; the caller in refreshSdPushDatas guards
        // against it before calling.
        slv = variable_12 / variable_41;

        return slv;
    }
}
