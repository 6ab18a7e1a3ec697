/*
 * Presenter that keeps the market index entries shown at the top of a watch-list screen current
 * and passes each change to its view. chanageTopIndexBean must run first: it builds the shared
 * beans list and the previous-close map that every other method reads. Data arrives three ways: a
 * timer that calls sendIndexNetRequest during trading hours, one-off network queries whose results
 * replace entries in place, and push subscriptions whose callbacks patch prices and charts. The
 * data-source type from DataSource picks the request format and the push service each time. Bean
 * updates are made inside synchronized(this) blocks.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.push.OnTkPushCallback;
import com.android.jalvirex.framework.push.PushRequestService;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.requests.push.OnSzyPushCallback;
import com.jalvirex.android.aqf.requests.push.SzyPushRequestService;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.OptionMemoryCacheMgr;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalSdIndexModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalSzyIndexModule;
import com.jalvirex.android.view.quotationchartviews.util.PushUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TkOptionalFragmentPresenter extends TkMvpPresenter<ITkOptionalTaskContract.IOptionalView>
        implements ITkOptionalTaskContract.IOptionalAction{


    /**
     * Holds the subscriptions of the network query and the per-quote push merges so that onDestroy
     * can drop them together.
     */
    private LimitCompositeDisposable                          disposables = new LimitCompositeDisposable();
    /**
     * Push service used when the data source is type 1 and, for cancelling, for any type other
     * than 2.
     */
    private PushRequestService pushRequestService;
    /**
     * Push service used only when the data source is type 2.
     */
    private SzyPushRequestService szyPushRequestService;
    /**
     * Drives periodic refreshes; it runs between onResume and onPause and is released in
     * onDestroy.
     */
    private TimerRefreshTask                     mTimerRefreshTask;
    // 顶部大盘指数源数据
    private ArrayList<OptionalBean> beans;
    // 按股票代码记录推送的昨收价
    private HashMap<String, Double> yesterDayCloseMap;
    /**
     * Registers one observer that decides whether the timer may refresh and, when it does, reloads
     * the index list over the network.
     */
    public TkOptionalFragmentPresenter() {
        pushRequestService = new PushRequestService();
        szyPushRequestService = new SzyPushRequestService();
        mTimerRefreshTask = new TimerRefreshTask();
        mTimerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long timeNow) {
                // Outside the auto-refresh decision, this sends a network request during HK
                // refresh time if any HK index is listed; it reads beans, so chanageTopIndexBean
                // must have run before the timer fires.
                if (DateUtils.isRefreshTime(System.currentTimeMillis(), "HK")) {
                    String paramStr = getHKParamStr();
                    if (TextUtils.isEmpty(paramStr)) {
                        return false;
                    }
                    sendIndexNetRequest();
                }
                // Always returns false, whether or not a request was sent.
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return false;
            }

            @Override
            public boolean isAutoRefresh(long timeNow) {
                // The market rule defaults to "AB" and becomes "HK" only while a view is attached
                // and reports the HK type.
                String stock ="AB";
                if(hasViewSubscribers() && getView().getOptionalType() == OptionalType.HK) {
                    stock ="HK";
                }

                return DateUtils.isRefreshTime(timeNow, stock);
            }

            @Override
            public void onAutoRefresh(long timeNow) {
                sendIndexNetRequest();
            }
        });
    }

    @Override
    public          void onResume() {
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.start();
        }

    }

    @Override
    public          void onPause(){
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.pause();
        }
    }

    @Override
    public          void onDestroy() {
        // Subscriptions are dropped before the timer and disposables are released; the push
        // services are then nulled, so subscribe and cancel calls must not follow this method.
        unSubscribe();
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.destroy();
        }
        mTimerRefreshTask = null;
        disposables.clear();
        pushRequestService = null;
        szyPushRequestService = null;
    }





    /**
     * 获取沪深大盘指数的搜索字符串
     */
    private String getHSParamStr() {
        // Joins market and code for each shenzhen-index-type bean; for two such beans SH/000001
        // and SZ/399001 the result is "SH:000001|SZ:399001". No matching bean gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (OptionalBean bean : beans) {
            if (StockTypeUtils.isSZIndex(bean.getType())) {
                sb.append(bean.getMarket());
                sb.append(":");
                sb.append(bean.getCode());
                sb.append("|");
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing separator left by the loop.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取港股大盘指数的搜索字符串
     */
    private String getHKParamStr() {
        // Same joining as getHSParamStr but with codes only, so an empty result means no HK index
        // is listed, which stops the timer's HK request.
        StringBuilder sb = new StringBuilder();
        for (OptionalBean bean : beans) {
            if (StockTypeUtils.isHKIndex(bean.getType())) {
                sb.append(bean.getCode());
                sb.append("|");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private ArrayList<String> getSDIndexSubscribersParams() {
        // Produces the topics for the type-1 push service, one per bean in list order.
        ArrayList<String> mSDIndexSubscribesParams = new ArrayList<>();
        // Only a list of exactly three beans is turned into topics; any other size, or null beans,
        // yields an empty list.
        if(beans!=null && beans.size()==3)
        {
            for (OptionalBean bean : beans)
            {
                if (StockTypeUtils.isHKIndex(bean.getType()))
                {
                    // 港股代码补足 8 位
                    StringBuilder sb = new StringBuilder(bean.getCode());
                    while (sb.length() < 8)
                    {
                        // HK codes are padded with NUL characters up to eight characters; a
                        // five-character code gets three.
                        sb.append("\0");
                    }
                    mSDIndexSubscribesParams.add(sb.toString());
                }
                else
                {
                    // Non-HK topics are market then code, e.g. "SH000001".
                    mSDIndexSubscribesParams.add(bean.getMarket() + bean.getCode());
                }
            }

        }
        return mSDIndexSubscribesParams;
    }

    private ArrayList<String> getSzyIndexSubscribersParams() {
        // Builds the type-2 push topics; the size and HK padding rules match
        // getSDIndexSubscribersParams.
        ArrayList<String> mSzyIndexSubscribesParams = new ArrayList<>();
        if(beans!=null && beans.size()==3)
        {
            for (OptionalBean bean : beans)
            {
                if (StockTypeUtils.isHKIndex(bean.getType()))
                {
                    // 港股代码补足 8 位
                    StringBuilder sb = new StringBuilder(bean.getCode());
                    while (sb.length() < 8)
                    {
                        sb.append("\0");
                    }
                    mSzyIndexSubscribesParams.add(sb.toString());
                }
                else
                {
                    // Non-HK topics are code, a dot and the lowercased market, e.g. "000001.sh".
                    mSzyIndexSubscribesParams.add(bean.getCode()+"."+bean.getMarket().toLowerCase());

                }
            }

        }
        return mSzyIndexSubscribesParams;


    }

    /**
     * 获取三个大盘指数的搜索字符串
     */
    private String[] getIndexStr() {
        // One query string per bean in list order: HK beans become code + ".hk", others code + "."
        // + lowercased market, e.g. SZ/399001 gives "399001.sz".
        String[] indexStr = new String[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            OptionalBean bean = beans.get(i);
            if (StockTypeUtils.isHK(bean.getType())) {
                indexStr[i] = bean.getCode() + ".hk";
            } else {
                indexStr[i] = bean.getCode() + "." + bean.getMarket().toLowerCase();
            }
        }
        return indexStr;
    }

    @Override
    public void sendIndexNetRequest (){
        // Source type 1 sends two joined strings, mainland then HK; type 2 sends one string per
        // index; any other type leaves params null.
        String[] params = null;
        int dataSource = DataSource.getInstance().getSourceType();
        if (dataSource == 1) {

            String hsParamStr = getHSParamStr();
            String hkParamStr = getHKParamStr();
            params = new String[]{hsParamStr,hkParamStr};

        } else if (dataSource == 2) {
            params = getIndexStr();
        }
        // Results are applied on the UI scheduler through updateIndexData, which replaces matching
        // beans in place.
        disposables.add(getIndexListData(params)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<List<OptionalBean>>() {
                    @Override
                    public void accept(List<OptionalBean> optionalBeans) throws Exception {
                        updateIndexData(optionalBeans);
                    }
                }));
    }

    private Flowable<List<OptionalBean>> getIndexListData(String[] params) {
        Flowable<List<OptionalBean>> observable;
        // Empty params complete without emitting, so updateIndexData is not called for that
        // request.
        if (ObjectUtil.isEmpty(params)) {
            observable = Flowable.empty();
        } else {
            int dataSource = DataSource.getInstance().getSourceType();
            // Type 2 uses the Szy module; type 1 and every other type use the Sd module.
            if (dataSource == 2) {
                observable = OptionalSzyIndexModule.getInstance().getIndexListData(params);
            } else if (dataSource == 1) {
                observable = OptionalSdIndexModule.getInstance().getIndexListData(params);
            } else {
                observable = OptionalSdIndexModule.getInstance().getIndexListData(params);
            }
        }
        return observable;
    }

    @Override
    public void       cancelSubscribeRequest() {

        // Cancels on the service matching the current source type, so the type should be the same
        // as when sendIndexSubRequest subscribed.
        int dataSource = DataSource.getInstance().getSourceType();
        if(dataSource == 2)
        {
            szyPushRequestService.cancelSubscribe();
        }
        else
        {
            pushRequestService.cancelSubscribe();
        }
    }

    @Override
    public  void       sendIndexSubRequest (){

        // No subscription is made while no view is attached; a source type other than 1 or 2 also
        // subscribes to nothing.
        if(hasViewSubscribers())
        {
            int dataSource = DataSource.getInstance().getSourceType();

            if (dataSource == 2) {

                ArrayList<String> mSzyIndexSubscribesParams = getSzyIndexSubscribersParams();
                // Only per-quote pushes are used; the HTTP snapshot callback is left empty.
                szyPushRequestService.sendSubRequest(mSzyIndexSubscribesParams, new OnSzyPushCallback() {
                    @Override
                    public void pushHttp(QuoteResponse response) {

                    }

                    @Override
                    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> quoteItemsB, ArrayList<OrderQuantityItem> quoteItemsS) {

                        // The order-quantity lists are not used; only the quote item updates price
                        // and change ratio.
                        pushSZQuoteData(quoteItem);
                    }
                });

            } else if (dataSource == 1) {

                ArrayList<String> mSDIndexSubscribesParams = getSDIndexSubscribersParams();
                pushRequestService.sendSubRequest(mSDIndexSubscribesParams, new OnTkPushCallback() {
                    @Override
                    public void pushQuotationData(int quotationType, @NonNull JSONObject json) {

                        // Types 1001 and 10000 update both the index blocks and the charts; 1008,
                        // 10003 and 10025 update only the charts; other types are ignored.
                        switch (quotationType) {
                            case 1001:
                            case 10000:

                                if (hasViewSubscribers()) {
                                    refreshIndexView(json);
                                }
                                refreshChartView(quotationType, json);

                                break;
                            // 推送昨收时用于计算
                            case 10001:
                                // Records the previous close keyed by the pushed stock code;
                                // optDouble yields NaN when the field is absent.
                                String key = json.optString("mStockCode");
                                double yesterDayClose = json.optDouble("preClosePrice");
                                // 剔除NAN
                                if (!yesterDayCloseMap.containsKey(key) || Double.isNaN(yesterDayCloseMap.get(key))) {
                                    // The first real value for a key is kept; a later push can
                                    // only replace a stored NaN, never a number.
                                    yesterDayCloseMap.put(key, yesterDayClose);
                                }
                                break;
                            case 1008:
                            case 10003:
                            case 10025:
                                refreshChartView(quotationType, json);
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        }

    }

    /**
     * 刷新顶部指数的blocks
     *
     * @param jsonObject data
     */
    private void refreshIndexView(JSONObject jsonObject) {
        // Called from push callbacks; the lock stops beans from being replaced by
        // chanageTopIndexBean or updateIndexData midway through the loop.
        if (jsonObject != null) {
            synchronized (this) {
                for (int i = 0; i < beans.size(); i++) {
                    OptionalBean bean = beans.get(i);

                    // Beans for which checkPushDataLegal returns true are skipped, so only the
                    // remaining beans are updated from this message.
                    if (PushUtils.checkPushDataLegal(jsonObject, bean.getMarket(), bean.getCode(), bean.getType())) {
                        continue;
                    }

                    // Shenzhen-index types read "now" and HK-index types read "nowPrice"; any
                    // other type keeps 0, so its price and ratio are not changed.
                    double mNowPrice = 0;
                    if (StockTypeUtils.isSZIndex(bean.getType())) {
                        mNowPrice = NumberUtils.parseDouble(jsonObject.optString("now"));
                    } else if(StockTypeUtils.isHKIndex(bean.getType())) {
                        mNowPrice = NumberUtils.parseDouble(jsonObject.optString("nowPrice"));
                    }

                    // A missing previous close is filled from the pushed-close map, looked up by
                    // market plus code.
                    if (bean.getLastClosePrice() <= 0) {
                        bean.setLastClosePrice(NumberUtils.parseDouble(yesterDayCloseMap.get(bean.getMarket()+bean.getCode()) + ""));
                    }

                    // The ratio is a fraction, not a percent: now 3100 against a close of 3000
                    // gives 100 / 3000 ≈ 0.0333. Both values must be positive, which also avoids
                    // dividing by zero.
                    if (bean.getLastClosePrice() > 0 && mNowPrice > 0) {
                        bean.setNow(mNowPrice);
                        bean.setChangeRatio((mNowPrice - bean.getLastClosePrice()) / bean.getLastClosePrice());
                    }

                    // The view is told about every bean not skipped above, whether or not its
                    // values changed.
                    if(hasViewSubscribers())
                    getView().onRefreshIndexView(bean, i);
                }
            }
        }
    }

    /**
     * Forwards the whole push message to the chart of each bean that passes the same skip test as
     * refreshIndexView, with the bean's position.
     */
    private void refreshChartView(int pushType, JSONObject jsonObject) {
        if (jsonObject != null) {
            synchronized (this) {
                for (int i = 0; i < beans.size(); i++) {
                    OptionalBean bean = beans.get(i);
                    if (PushUtils.checkPushDataLegal(jsonObject, bean.getMarket(), bean.getCode(), bean.getType())) {
                        continue;
                    }

                    if(hasViewSubscribers())
                    {
                        getView().onRefreshIndexTimeSharingChart(i, pushType, jsonObject);
                    }

                }
            }
        }
    }



    /**
     * 切换头部指数的源数据
     */
    @Override
    public void chanageTopIndexBean(OptionalType type) {
        // Creates the shared list and the previous-close map on first use; later calls reuse them.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (yesterDayCloseMap == null) {
            yesterDayCloseMap = new HashMap<>();
        }

        // Each type reads its own saved list; a type with no case here keeps the empty string and
        // falls back to the defaults below.
        String load = "";
        switch (type) {
            case ALL:
                load = PreferencesUtil.getString(
                        JalvirexInitializer.getInstance().getContext(),
                        "optional_index_load_kay_ALL_20210304", "");
                break;
            case HS:
                load = PreferencesUtil.getString(
                        JalvirexInitializer.getInstance().getContext(),
                        "optional_index_load_kay_HS_20210304", "");
                break;
            case HK:
                load = PreferencesUtil.getString(
                        JalvirexInitializer.getInstance().getContext(),
                        "optional_index_load_kay_HK_20210304", "");
                break;
            case OTHER:
                load = PreferencesUtil.getString(
                        JalvirexInitializer.getInstance().getContext(),
                        "optional_index_load_kay_20210304", "");
                break;
            case CC:
                load = PreferencesUtil.getString(
                        JalvirexInitializer.getInstance().getContext(),
                        "optional_index_load_kay_CC_20210304", "");
                break;
        }

        if (TextUtils.isEmpty(load)) {
            // With nothing saved, the list is reset to three fixed mainland entries.
            beans.clear();
            if (type == OptionalType.HK) {
                beans.add(new OptionalBean("上证指数", "SH", "000001", 0x0F));
                beans.add(new OptionalBean("深证成指", "SZ", "399001", 0x07));
                beans.add(new OptionalBean("创业板指", "SZ", "399006", 0x07));
            } else {
                beans.add(new OptionalBean("上证指数", "SH", "000001", 0x0F));
                beans.add(new OptionalBean("深证成指", "SZ", "399001", 0x07));
                beans.add(new OptionalBean("创业板指", "SZ", "399006", 0x07));
            }

        } else {
            // 相同大盘指数不重新查询
            String[] split = load.split("\\|");
            // Despite its name, this flag stays true only when the counts are equal and every
            // saved market plus code matches the bean at the same position, ignoring case; then
            // the current beans and their prices are kept.
            boolean isDiff = true;
            if (beans.size() == split.length) {
                for (int i = 0; i < split.length; i++) {
                    String[] itemSplit = split[i].split(":");
                    String result1 = itemSplit[1] + itemSplit[2];
                    String result2 = beans.get(i).getMarket() + beans.get(i).getCode();
                    if (!result1.equalsIgnoreCase(result2)) {
                        isDiff = false;
                        break;
                    }
                }
            } else {
                isDiff = false;
            }

            if (!isDiff) {
                beans.clear();
                for (String s : split) {
                    String[] itemSplit = s.split(":");
                    // Entries without exactly four parts are dropped, so the rebuilt list can be
                    // shorter than the saved one.
                    if (itemSplit.length == 4) {
                        beans.add(new OptionalBean(itemSplit[0], itemSplit[1], itemSplit[2], NumberUtils.parseInt(itemSplit[3])));
                    }
                }
            }
        }

        // The view gets the full list even when nothing was rebuilt.
        if(hasViewSubscribers())
        {
            getView().onRefreshIndexView(beans);
        }

    }

    /**
     * 更新指定顺序的本地大盘指数
     */
    @SuppressWarnings("unchecked")
    private <T> void updateIndexData(T newData) {
        synchronized (this) {
            // The cast needs the emitted list to be an ArrayList at run time; another List type
            // would throw here.
            ArrayList<OptionalBean> newIndexs = (ArrayList<OptionalBean>) newData;
            for (int i = 0; i < beans.size(); i++) {
                OptionalBean index = beans.get(i);
                // Matches incoming entries by market plus code, e.g. "SZ399001", so the display
                // order of beans is kept however the response is ordered.
                String indexName = index.getMarket() + index.getCode();
                for (OptionalBean oldBean : newIndexs) {
                    String searchName = oldBean.getMarket() + oldBean.getCode();
                    if (searchName.equals(indexName)) {
                        // Replacing at index i leaves the list size unchanged, so the loop over
                        // beans stays in step.
                        beans.remove(i);
                        beans.add(i, oldBean);

                        // A new key gets a cache entry obtained from getCache, which is then
                        // filled and registered; an existing key is updated with the new bean.
                        if (!OptionMemoryCacheMgr.getInstance().containsKey(indexName)) {
                            OptionMemoryCache tkAddMemoryCache = OptionMemoryCacheMgr.getInstance().getCache(indexName);
                            tkAddMemoryCache.optionalBean = oldBean;
                            OptionMemoryCacheMgr.getInstance().addCache(indexName, tkAddMemoryCache);
                        } else {
                            OptionMemoryCacheMgr.getInstance().updateCache(indexName, oldBean);
                        }
                    }
                }
            }

            if (hasViewSubscribers()) {
                getView().onRefreshIndexView(beans);
            }

        }

    }

    /**
     * 获取三个指数的实体类
     */
    @Override
    public ArrayList<OptionalBean> getTopIndexBean() {
        // Returns the live shared list, not a copy, so later in-place changes show through; it is
        // null until chanageTopIndexBean runs.
        return beans;
    }

    /**
     * 深圳云数据合并
     */
    private void pushSZQuoteData(QuoteItem quoteItem) {
        if (!ObjectUtil.isNUll(quoteItem)) {

            synchronized (this) {
                // The lock covers only scheduling; the mapping below runs later on the computation
                // scheduler and reads beans there.
                disposables.add(Observable.just(quoteItem)
                        .observeOn(SchedulerProvider.getInstance().computation())
                        .flatMap(new Function<QuoteItem, Observable<Integer>>() {
                            @Override
                            public Observable<Integer> apply(QuoteItem quote) throws Exception {
                                Integer integer = null;
                                for (int i = 0; i < beans.size(); i++) {
                                    OptionalBean optionalBean = beans.get(i);
                                    // Quote ids are code then market, e.g. "000001.sh", rebuilt as
                                    // "SH000001" to compare with market plus code.
                                    String[] codeMarket = quote.id.split("\\.");
                                    String result2 = optionalBean.getMarket() + optionalBean.getCode();
                                    if (codeMarket.length == 2 && result2.equals(codeMarket[1].toUpperCase() + codeMarket[0])) {
                                        integer = i;
                                        optionalBean.setNow(NumberUtils.parseFloat(quote.lastPrice));
                                        // changeRate is a percent turned into a fraction and given
                                        // the sign from upDownFlag: "1.25" becomes 0.0125 times
                                        // that sign.
                                        optionalBean.setChangeRatio(NumberUtils.parseFloat(quote.changeRate) / 100.0f * NumberUtils.determineSZSign(quoteItem.upDownFlag));
                                    }
                                }
                                // If several beans match, the last index is emitted; -1 means no
                                // bean matched and the UI step does nothing.
                                if (integer == null) {
                                    integer = -1;
                                }
                                return Observable.just(integer);
                            }
                        })
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (hasViewSubscribers() && integer != -1) {
                                    getView().onRefreshIndexView(beans.get(integer), integer);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Errors in the merge are swallowed, so one bad quote produces no view
                            // update and no crash.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));

            }
        }
    }


}
