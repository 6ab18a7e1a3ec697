/*
 * Keeps a watchlist of quote rows, limited to the stock types that pass isMainFundOptionType, and
 * refreshes their prices. Two quote paths exist: the socket path (getOptionalNetData then
 * makeRequest), which hands results to the presenter, and the alternate source path
 * (getOptionalSZData through getSzNetData), whose merged result is left in mOptionalBeanSortAll.
 * Both paths read code lists from the StringBuilder fields, so generateSDStockCodes or
 * generateSZStockCodes must run before a fetch. initializationCodeMap must seed
 * mOptionalBeanDBCache before either sort method can produce rows. Fetched beans are merged by
 * market plus code, then ordered by one comparator whose sort type and direction are static, so
 * every instance shares them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.module;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter.SelfChooseChildFragmentPresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalListModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class SelfChooseListModuleImpl extends BaseModuleImpl implements OptionalListModule<OptionalBean> {
    //排序模式
    private static int sortType = -1;
    //排序方向
    private static int sortOrder = 0;
    /**
     * Compares two rows on the field picked by sortType, giving an ascending result that sortOrder
     * 1 reverses. For example, with sortType 0 and change ratios 0.05 and 0.02, the difference is
     * positive, so the result is 1 and the first row sorts after the second. With sortOrder 1 the
     * result becomes -1, which gives a descending list.
     */
    private static final Comparator<OptionalBean> OPTIONAL_SORT = (o1, o2) -> {
        // Stays 0 when the two values are equal or sortType has no case. Collections.sort is
        // stable, so such rows keep their merge order.
        int sortInt = 0;
        switch (sortType) {
            case 0:
                // Each case tests for inequality first and then takes only the sign of the
                // difference. Returning the sign rather than a cast difference keeps small
                // fractions such as 0.003 from truncating to 0.
                if (o1.getChangeRatio() != o2.getChangeRatio()) {
                    if (o1.getChangeRatio() - o2.getChangeRatio() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 3:
                if (o1.getNow() != o2.getNow()) {
                    if (o1.getNow() - o2.getNow() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 5:
                if (o1.getFlux() != o2.getFlux()) {
                    if (o1.getFlux() - o2.getFlux() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 6:
                if (o1.getHsl() != o2.getHsl()) {
                    if (o1.getHsl() - o2.getHsl() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 7:
                if (o1.getVolRate() != o2.getVolRate()) {
                    if (o1.getVolRate() - o2.getVolRate() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 8:
                if (o1.getWb() != o2.getWb()) {
                    if (o1.getWb() - o2.getWb() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 9:
                if (o1.getChangeRate() != o2.getChangeRate()) {
                    if (o1.getChangeRate() - o2.getChangeRate() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 10:
                if (o1.getLastClosePrice() != o2.getLastClosePrice()) {
                    if (o1.getLastClosePrice() - o2.getLastClosePrice() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 11:
                if (o1.getVolume() != o2.getVolume()) {
                    if (o1.getVolume() - o2.getVolume() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 12:
                if (o1.getTurnover() != o2.getTurnover()) {
                    if (o1.getTurnover() - o2.getTurnover() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 13:
                if (o1.getHeightPrice() != o2.getHeightPrice()) {
                    if (o1.getHeightPrice() - o2.getHeightPrice() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 14:
                if (o1.getLowPrice() != o2.getLowPrice()) {
                    if (o1.getLowPrice() - o2.getLowPrice() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 15:
                if (o1.getPgr() != o2.getPgr()) {
                    if (o1.getPgr() - o2.getPgr() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 16:
                if (o1.getSjl() != o2.getSjl()) {
                    if (o1.getSjl() - o2.getSjl() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 17:
                if (o1.getMainFundsFlow() != o2.getMainFundsFlow()) {
                    if (o1.getMainFundsFlow() - o2.getMainFundsFlow() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 18:
                if (o1.getMainFundsFlowIn() != o2.getMainFundsFlowIn()) {
                    if (o1.getMainFundsFlowIn() - o2.getMainFundsFlowIn() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 19:
                if (o1.getMainFundsFlowOut() != o2.getMainFundsFlowOut()) {
                    if (o1.getMainFundsFlowOut() - o2.getMainFundsFlowOut() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 20:
                if (o1.getFiveChange() != o2.getFiveChange()) {
                    if (o1.getFiveChange() - o2.getFiveChange() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 21:
                if (o1.getFiveDayPer() != o2.getFiveDayPer()) {
                    if (o1.getFiveDayPer() - o2.getFiveDayPer() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            case 22:
                if (o1.getTenDayPer() != o2.getTenDayPer()) {
                    if (o1.getTenDayPer() - o2.getTenDayPer() > 0) {
                        sortInt = 1;
                    } else {
                        sortInt = -1;
                    }
                }
                break;
            // Covers -1 and any number without a case, so the comparator treats all rows as equal.
            case -1:
            default:
                sortInt = 0;
                break;
        }
        // Only 1 reverses the order. Direction 0, or any other value, keeps the ascending result.
        switch (sortOrder) {
            case 1:
                sortInt = -sortInt;
                break;
            case 0:
            default:
                break;
        }
        return sortInt;
    };
    /**
     * Makes the first refreshable call fetch at once, whatever the time. Later calls go through
     * the time and source checks.
     */
    private boolean isFirst = true;
    /**
     * Holds the plain (non-CC) request code lists, one per index of generateStockCodesForSync. The
     * SZ_HQ pair holds the alternate-source batches.
     */
    private final StringBuilder SH_BUILDER = new StringBuilder();
    private final StringBuilder HK_BUILDER = new StringBuilder();
    private final StringBuilder HK_INDEX_BUILDER = new StringBuilder();
    private final StringBuilder QQH_BUILDER = new StringBuilder();
    private final StringBuilder BK_BUILDER = new StringBuilder();
    private final StringBuilder NDO_CONTRACT_BUILDER = new StringBuilder();
    private final StringBuilder SZ_HQ_BUILDER = new StringBuilder();
    private final StringBuilder SZ_HQ_OTHER_BUILDER = new StringBuilder();
    /**
     * These are the CC counterparts of the builders above. They are filled and read only when the
     * selected type is OptionalType.CC.
     */
    private final StringBuilder SH_BUILDER_CC = new StringBuilder();
    private final StringBuilder HK_BUILDER_CC = new StringBuilder();
    private final StringBuilder HK_INDEX_BUILDER_CC = new StringBuilder();
    private final StringBuilder QQH_BUILDER_CC = new StringBuilder();
    private final StringBuilder NDO_CONTRACT_BUILDER_CC = new StringBuilder();
    private final StringBuilder SZ_HQ_BUILDER_CC = new StringBuilder();
    private final StringBuilder SZ_HQ_OTHER_BUILDER_CC = new StringBuilder();
    /**
     * Chooses the group name that makeRequest stamps on fetched beans. Any type other than OTHER
     * gets the fixed default name.
     */
    private OptionalType mShowingType = OptionalType.ALL;
    /**
     * Used as the group name for beans only while mShowingType is OTHER in makeRequest, and always
     * in makeRefreshRequest.
     */
    private String customizeName = "我的自选";//自选分组的名称

    /**
     * Holds the stored watchlist in display order, and it drives the order of every merge.
     * sortFromNetOptionalList overwrites slots in it with freshly fetched beans.
     */
    private ArrayList<OptionalBean> mOptionalBeanDBCache = new ArrayList<>();//数据库更新
    /**
     * Holds the output of the last merge or sort. It is cleared and refilled on each call, and
     * sortFromMemoryCacheOptionalList may replace it with a new list object.
     */
    private List<OptionalBean> mOptionalBeanSortAll = new ArrayList<>();//排序
    /**
     * Maps a key of market plus code to the newest bean seen for it. No method here removes
     * entries, so a key not in the latest response keeps its earlier bean.
     */
    private LinkedHashMap<String, OptionalBean> mOptionalBeanMapAll = new LinkedHashMap<String, OptionalBean>();
    //行情请求字段
    private final int[] HS_FIELDS = new int[]{21, 22, 23, 24, 3, 12, 120, 138, 2, 1, 136, 137, 14, 7, 98, 99};
    /**
     * A lazily built string form of HS_FIELDS. It is made once on the first socket request and
     * reused afterwards.
     */
    private String hsTypesStr = null;
    /**
     * Collects every subscription made by the request methods, so they can be disposed as a group.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    /**
     * Receives the merged list after each successful socket request in makeRequest.
     */
    private SelfChooseChildFragmentPresenter mPresenter;
    public SelfChooseListModuleImpl(SelfChooseChildFragmentPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 根据自选所有类型判断是否在股票池中
     * */
    private boolean isMainFundOptionType(int stockType) {
        // Returns true unless the type is third-board, sector, Hong Kong, index or NDO. Only types
        // that return true enter the merged list and the SD code string.
        return !(StockTypeUtils.isThird(stockType) //三板
                || StockTypeUtils.isBk(stockType)  //板块
                || StockTypeUtils.isHK(stockType)   //港股
                || StockTypeUtils.isIndex(stockType) //指数
                || StockTypeUtils.isNDO(stockType)); //期权
    }

    /**
     * A null list leaves the previous cache as it is. A non-null list replaces its contents, with
     * the beans themselves shared rather than copied.
     */
    @Override
    public void initializationCodeMap(List<OptionalBean> optionalBeanList) {
        if (optionalBeanList != null) {
            mOptionalBeanDBCache.clear();
            mOptionalBeanDBCache.addAll(optionalBeanList);
        }
    }

    @Override
    public void notifyCacheMapUpData() {
    }

    /**
     * Reads list index 0, which is the string generateSDStockCodes fills, in the form
     * "SH:600000|SZ:000001|". A single trailing separator is removed, giving
     * "SH:600000|SZ:000001".
     */
    @Override
    public void getOptionalNetData(OptionalType selected) {
        //初始化数据
        String stockHSList = generateStockCodesForSync(selected, 0);
        //非空判断
        if (stockHSList != null) {
            if (stockHSList.endsWith("|")) {
                stockHSList = stockHSList.substring(0, stockHSList.length() - 1);
            }
        }
        //传入参数
        if (!TextUtils.isEmpty(stockHSList)) {
            // Builds the field string once and keeps it. The same HS_FIELDS array also goes to
            // makeRequest, so the type adapter decodes the columns that were asked for.
            if (TextUtils.isEmpty(hsTypesStr)) {
                hsTypesStr = (ObjectUtil.FieldTypeArrayToString(HS_FIELDS));
            }
            // Sends the request as function 26000 over the socket URL. An empty code list sends
            // nothing, so the presenter gets no update.
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hsTypesStr);
            parameter.addParameter("stock_list", stockHSList);
            parameter.addParameter("funcno", "26000");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            makeRequest(parameter, HS_FIELDS, SocketType.A, 0);

        }
    }

    @Override
    public void getOptionalRefreshData() {
    }

    @Override
    public void getSDHkNetData(OptionalType selected) {
    }

    /**
     * Passes the current data source type so the factory can pick the fetch route for this type.
     */
    @Override
    public void getOptionalData(@NonNull OptionalType type) {
        OptionalListFactory.getInstance(this).getOptionalData(DataSource.getInstance().getSourceType() , type);
    }

    /**
     * The CC type reads the CC pair of builders. Every other type reads the plain pair that
     * generateSZStockCodes filled.
     */
    @Override
    public void getOptionalSZData(@NonNull OptionalType type) {
        String content1;
        String content2;
        if (type == OptionalType.CC) {
            content1 = SZ_HQ_BUILDER_CC.toString();
            content2 = SZ_HQ_OTHER_BUILDER_CC.toString();
        } else {
            content1 = SZ_HQ_BUILDER.toString();
            content2 = SZ_HQ_OTHER_BUILDER.toString();
        }
        // Removes one trailing separator, so "600000.sh|000001.sz|" splits into two entries and
        // not an empty third.
        if (content1.endsWith("|")) {
            content1 = content1.substring(0, content1.length() - 1);
        }
        if (content2.length() > 0) {
            if (content2.endsWith("|")) {
                content2 = content2.substring(0, content2.length() - 1);
            }
        }
        String[] stockCodeMarkets1 = null;
        String[] stockCodeMarkets2 = null;
        // An empty string leaves its array null, which is how an empty batch is marked for the
        // check below.
        if (!StringUtils.isEmpty(content1)) {
            stockCodeMarkets1 = content1.split("\\|");
        }
        if (!StringUtils.isEmpty(content2)) {
            stockCodeMarkets2 = content2.split("\\|");
        }
        // Uses two parallel requests only when both batches have entries. Otherwise only the first
        // batch is requested.
        if (!ObjectUtil.isEmpty(stockCodeMarkets1) && !ObjectUtil.isEmpty(stockCodeMarkets2)) {
            getSzNetData(stockCodeMarkets1, stockCodeMarkets2);
        } else {
            getSzNetData(stockCodeMarkets1);
        }

    }

    /**
     * Runs a single alternate-source request. The conversion and merge happen on the computation
     * scheduler, and the result ends up in mOptionalBeanSortAll, which getMemoryDatas exposes.
     */
    @SuppressLint("CheckResult")
    private void getSzNetData(String[] stockCodeMarkets1) {
        disposable.add(getSZListOptional(stockCodeMarkets1)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map((Function<QuoteResponse, List<OptionalBean>>) response -> {
                    // Copies the quote items before converting them, so the merge works on its own
                    // list.
                    ArrayList<QuoteItem> response1 = new ArrayList<>(response.quoteItems);
                    sortFromNetOptionalList(transactionSZData(response1));
                    return mOptionalBeanSortAll;
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<List<OptionalBean>>() {
                    @Override
                    public void accept(List<OptionalBean> optionalBeans) throws Exception {
                    }
                })
        );
    }

    /**
     * Requests both batches at once. Flowable.zip waits for one response from each and pairs them,
     * so the merge runs once with both sets of quotes.
     */
    @SuppressLint("CheckResult")
    private void getSzNetData(String[] stockCodeMarkets1, String[] stockCodeMarkets2) {
        disposable.add(Flowable.zip(
                getSZListOptional(stockCodeMarkets1),
                getSZListOptional(stockCodeMarkets2),
                (BiFunction<QuoteResponse, QuoteResponse, ArrayList<OptionalBean>>) (response1, response2) -> {
                    // Puts both batches into one list in order: first batch, then second. A null
                    // item list in the second response is skipped.
                    ArrayList<QuoteItem> willAllData = new ArrayList<>(response1.quoteItems);
                    if (response2.quoteItems != null) {
                        willAllData.addAll(response2.quoteItems);
                    }
                    return transactionSZData(willAllData);
                }).observeOn(SchedulerProvider.getInstance().computation())
                .map((Function<ArrayList<OptionalBean>, List<OptionalBean>>) willAllData -> {
                    // The merge runs on the computation scheduler after the zip, the same as the
                    // single-batch path.
                    sortFromNetOptionalList(willAllData);
                    return mOptionalBeanSortAll;
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<List<OptionalBean>>() {
                    @Override
                    public void accept(List<OptionalBean> optionalBeans) throws Exception {
                    }
                })
        );

    }

    /**
     * 将行情数据转换为自选数据
     */
    private ArrayList<OptionalBean> transactionSZData(ArrayList<QuoteItem> response) {
        // Builds one bean per quote item, in response order. Only the fields set below are filled,
        // and every other field keeps the default of a new OptionalBean.
        ArrayList<OptionalBean> beans = new ArrayList<OptionalBean>();
        for (QuoteItem quoteItem : response) {
            OptionalBean optionalBean = new OptionalBean();
            // The code is the part of the id before the first dot, so "600000.sh" becomes
            // "600000". An empty id leaves the code unset.
            String stockID = quoteItem.id;
            if (!StringUtils.isEmpty(stockID)) {
                optionalBean.setCode(stockID.split("\\.")[0]); //code
            }
            optionalBean.setName(quoteItem.name);//股票名称
            String market = quoteItem.market;
            optionalBean.setMarket(SzyTransUtil.transSZMarket(market));
            // The raw lowercase market picks the type mapping: "bj" and "hk" have their own
            // converters, and every other market uses the general one. "hk" also forces the market
            // to "HK" after the general translation.
            if ("bj".equals(market)) {//北证
                SzyTransUtil.transBjType(optionalBean, quoteItem.st, quoteItem.subtype);
            } else if ("hk".equals(market)) {//港股
                optionalBean.setMarket("HK");
                optionalBean.setType(SzyTransUtil.transHkStockType(quoteItem.subtype));
            } else {
                optionalBean.setType(SzyTransUtil.transSZStockType(market, quoteItem.subtype));
            }
            // Marks financing as "1" when either flag is "1". Otherwise the state is left unset.
            if ("1".equals(quoteItem.bu) || "1".equals(quoteItem.su)) {//融资融券状态
                optionalBean.setFinancingState("1");
            }
            optionalBean.setIsSuspend(String.valueOf(SzyTransUtil.transSuspend(quoteItem.status)));
            String lastPrice = quoteItem.lastPrice;
            optionalBean.setNow(NumberUtils.parseFloat(lastPrice));
            String change = quoteItem.change;
            // An empty change or pre-close string becomes 0. Any other string goes to
            // Float.parseFloat, which throws NumberFormatException on non-numeric text.
            optionalBean.setChangeValue(SzyTransUtil.isEmptyAsString(change) ? 0D : Float.parseFloat(change)); //涨跌值
            String upDownFlag = quoteItem.upDownFlag;
            String changeRate = quoteItem.changeRate;
            // Converts a percent to a fraction and applies the sign from upDownFlag. For example,
            // changeRate "2.5" with a sign of -1 gives -0.025.
            optionalBean.setChangeRatio((NumberUtils.parseFloat(changeRate) / 100) * NumberUtils.determineSZSign(upDownFlag));//涨跌幅
            String totalValue = quoteItem.totalValue;
            optionalBean.setTotalValue(NumberUtils.parseFloat(totalValue));//总市值
            String preClosePrice = quoteItem.preClosePrice;
            optionalBean.setLastClosePrice(SzyTransUtil.isEmptyAsString(preClosePrice) ? 0D : Float.parseFloat(preClosePrice));//昨日收盘
            String openPrice = quoteItem.openPrice;
            optionalBean.setOpen(NumberUtils.parseFloat(openPrice));//开盘
            beans.add(optionalBean);
        }
        return beans;
    }

    /**
     * Copies the code strings into an Object array, which becomes the arguments of request 2008.
     * Only the first response is emitted before the Flowable completes.
     */
    private Flowable getSZListOptional(@NonNull String[] stockCodeMarket) {
        Object[] parameter = new Object[stockCodeMarket.length];
        System.arraycopy(stockCodeMarket, 0, parameter, 0, stockCodeMarket.length);
        return new SzyCallBackEnqueueHandler(2008, parameter)
                .firstElement().toFlowable();
    }

    /**
     * Uses the same request and decoding as makeRequest, but the interceptor always stamps
     * customizeName, whatever mShowingType is.
     */
    @SuppressLint("CheckResult")
    private void makeRefreshRequest(Parameter parameter, int[] types, SocketType socketType, int typeReflect) {
        disposable.add(RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false,
                parameter, new HighEfficiencyCustomizeTypeAdapter<OptionalBean>
                        (OptionalBean.class, types, socketType, typeReflect)
                        //拦截
                        .addInterceptor((type, bean) -> {
                            //soc回来的bk type=2
                            if (type == 2) {
                                // A type 2 bean with a six-character code is split, for example
                                // "AB1234" into market "AB" and code "1234", and given type 71.
                                // Codes of any other length are left whole.
                                String code = bean.getCode();
                                if (code.length() == 6) {
                                    String market = code.substring(0, 2);
                                    code = code.substring(2, 6);
                                    bean.setMarket(market);
                                    bean.setCode(code);
                                    bean.setType(71);
                                }
                                //指数type=5
                            } else if (type == 5) {
                                bean.setType(62);
                            }
                            bean.setCustomizeName(customizeName);
                            return bean;
                        }), new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {
                }.getType())
                .firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .subscribe(responseBean -> {
                    HighEfficiencyAnalysisObjectBean<OptionalBean> t = ((ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>>) responseBean).getT();
                    if (t != null && t.getResults() != null) {
                        t.getResults();
                    }
                }, throwable -> {
                }));

    }

    @Override
    @SuppressLint("CheckResult")
    public void makeRequest(Parameter parameter, int[] types, SocketType socketType, int typeReflect) {
        // Decodes the socket response with a type adapter built for exactly the requested field
        // ids, then runs every decoded bean through the interceptor below.
        disposable.add(RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false,
                parameter,
                new HighEfficiencyCustomizeTypeAdapter<OptionalBean>(OptionalBean.class, types, socketType,typeReflect)
                        //拦截自选类型
                        .addInterceptor((type, bean) -> {
                            //soc回来的bk type=2
                            if (type == 2) {
                                // Same split as the refresh request: the first two characters
                                // become the market and the last four the code, with type set to
                                // 71. This key must match the market plus code key of the stored
                                // row, or the merge will not find it.
                                String code = bean.getCode();
                                if (code.length() == 6) {
                                    String market = code.substring(0, 2);
                                    code = code.substring(2, 6);
                                    bean.setMarket(market);
                                    bean.setCode(code);
                                    bean.setType(71);
                                }
                                //指数type=5
                            } else if (type == 5) {
                                bean.setType(62);
                            }
                            // Every type except OTHER gets the fixed default group name, and OTHER
                            // gets the current customizeName.
                            if (mShowingType != OptionalType.OTHER) {
                                bean.setCustomizeName("我的自选");
                            } else {
                                bean.setCustomizeName(customizeName);
                            }
                            return bean;
                        }),
                new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {}.getType()
                )
                .firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .concatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>>, Flowable<List<OptionalBean>>>) responseBean -> {
                    // A response with no result list becomes an empty list, so the merge still
                    // runs and rebuilds the rows from the cache and the map.
                    HighEfficiencyAnalysisObjectBean<OptionalBean> t = responseBean.getT();
                    if (t != null && t.getResults() != null) {
                        return Flowable.just(t.getResults());
                    }
                    return Flowable.just(new ArrayList<>());
                })
                .subscribe(obj -> {
                    // Merges and sorts on the computation thread, then hands the presenter a
                    // one-item Flowable that wraps the live sorted list. The error consumer does
                    // nothing, so a failed request leaves every list and the presenter as they
                    // were.
                    sortFromNetOptionalList((List<OptionalBean>) obj);
                    mPresenter.reFreshDataList(Flowable.just(mOptionalBeanSortAll));
                }, throwable -> {
                } )
        );
    }

    /**
     * Synchronized so the two sort methods do not clear and refill mOptionalBeanSortAll at the
     * same time. The output follows the cache order, with types that fail the filter skipped.
     */
    @Override
    public synchronized void sortFromNetOptionalList( List<OptionalBean>optionalBeanList) {
    //自选
        mOptionalBeanSortAll.clear();
        // Example: with a cache of [SH600000, HK00700, SZ000001] and a fetch of [SZ000001 new],
        // the output is [SH600000 map value, SZ000001 new]. HK00700 is dropped because its type
        // fails the filter.
        for (int i = 0; i < mOptionalBeanDBCache.size(); i++) {
            int type = mOptionalBeanDBCache.get(i).getType();
            if (isMainFundOptionType(type)) {
                String key = mOptionalBeanDBCache.get(i).getMarket() + mOptionalBeanDBCache.get(i).getCode();
                //初始化mOptionalBeanMapAll
                if (!mOptionalBeanMapAll.containsKey(key)) {
                    // Seeds the map with the stored bean only the first time a key appears, so a
                    // bean fetched earlier is never replaced by a stored one.
                    mOptionalBeanMapAll.put(key, mOptionalBeanDBCache.get(i));
                }
                //把请求到的数据放入Map中
                if (null != optionalBeanList && optionalBeanList.size() > 0) {
                    // This is a linear scan per cached row that stops at the first fetched bean
                    // with the same key. The scan costs cache size times response size.
                    for (OptionalBean b : optionalBeanList) {
                        if ((b.getMarket() + b.getCode()).equals(key)) {
                            // Writes the fresh bean into both the cache slot and the map, so later
                            // memory-only sorts also show these quotes.
                            mOptionalBeanDBCache.set(i, b);
                            mOptionalBeanMapAll.put(key, b);
                            break;
                        }
                    }
                }
                // Adds the map value, not the cache entry. A key missing from this response
                // therefore shows the last bean seen for it.
                mOptionalBeanSortAll.add(mOptionalBeanMapAll.get(key));
            }
        }
        // Sorts in place only when a sort type is set. With -1 the output stays in cache order.
        if (sortType != -1) {
            Collections.sort(mOptionalBeanSortAll, OPTIONAL_SORT);
        }
    }

    /**
     * Rebuilds rows from the cache and the map without any network data. This is the same walk as
     * sortFromNetOptionalList minus the merge step.
     */
    @Override
    public synchronized List<OptionalBean> sortFromMemoryCacheOptionalList() {
        List<OptionalBean> list;
        //自选
        mOptionalBeanSortAll.clear();
        for (int i = 0; i < mOptionalBeanDBCache.size(); i++) {
            int type = mOptionalBeanDBCache.get(i).getType();
            if (isMainFundOptionType(type)) {
                String key = mOptionalBeanDBCache.get(i).getMarket() + mOptionalBeanDBCache.get(i).getCode();
                //初始化mOptionalBeanMapAll
                if (!mOptionalBeanMapAll.containsKey(key)) {
                    mOptionalBeanMapAll.put(key, mOptionalBeanDBCache.get(i));
                }
                mOptionalBeanSortAll.add(mOptionalBeanMapAll.get(key));
            }
        }
        // Sorts a copy and swaps the field to it only when sorting. Either way the method returns
        // the field itself, so a later sort call clears and refills the list the caller holds.
        list = new ArrayList<>(mOptionalBeanSortAll);
        if (sortType != -1) {
            Collections.sort(list, OPTIONAL_SORT);
            mOptionalBeanSortAll = list;
        }

        return mOptionalBeanSortAll;
    }

    /**
     * 内存缓存
     */

    public List<OptionalBean> getMemoryDatas() {
        // Returns the live list, not a copy, so its contents change with every merge or memory
        // sort.
        return mOptionalBeanSortAll;
    }

    @Override
    public void writeIntoDataBaseUpdate( OptionalType selected ,List<OptionalBean> optionalList) {
        // Passes the write to the shared OptionalModuleImpl singleton, together with the selected
        // group.
        OptionalModuleImpl.getInstance().optionalDbUpdate(selected,optionalList);
    }

    @Override
    public void refreshable(long refreshTime, long timeNow) {
        int sourceType = DataSource.getInstance().getSourceType();
        // The first call always fetches the ALL group over the socket, then clears the flag.
        if (isFirst) {
            getOptionalNetData(OptionalType.ALL);
            isFirst = false;
        } else {
            // Later fetches happen only when DateUtils reports a refresh time for "HK", no push
            // channel is alive, and the source type is 1.
            if (DateUtils.isRefreshTime(System.currentTimeMillis(), "HK") && !QuotationConfigUtils.IsPushHadLife
                    && sourceType == 1) {
                if (!QuotationConfigUtils.IsPushHadLife) {
                    getOptionalNetData(OptionalType.ALL);
                } else {
                    getOptionalRefreshData();
                }
            }
        }
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long timeNow) {
        return false;
    }
    /**
     * Index 0 gives the list built by generateSDStockCodes, and indexes 1 to 5 give the other
     * plain or CC builders. Index 4 for CC, and any index outside 0 to 5, gives null.
     */
    @Override
    public String generateStockCodesForSync(OptionalType selected, int index) {
        if (selected == OptionalType.CC) {
            switch (index) {
                case 0:
                    return SH_BUILDER_CC.toString();
                case 1:
                    return HK_BUILDER_CC.toString();
                case 2:
                    return HK_INDEX_BUILDER_CC.toString();
                case 3:
                    return QQH_BUILDER_CC.toString();
                case 4:
                    return null;
                case 5:
                    return NDO_CONTRACT_BUILDER_CC.toString();
                default:
                    return null;
            }
        } else {
            switch (index) {
                case 0:
                    return SH_BUILDER.toString();
                case 1:
                    return HK_BUILDER.toString();
                case 2:
                    return HK_INDEX_BUILDER.toString();
                case 3:
                    return QQH_BUILDER.toString();
                case 4:
                    return BK_BUILDER.toString();
                case 5:
                    return NDO_CONTRACT_BUILDER.toString();
                default:
                    return null;
            }
        }
    }

    /**
     * A null list changes nothing. Otherwise the factory builds the code lists for the current
     * source type.
     */
    @Override
    public void generateStockCodes(OptionalType selected, List<OptionalBean> optionalList) {
        if (optionalList != null) {
            OptionalListFactory.getInstance(this).generateStockCodes(DataSource.getInstance().getSourceType(),selected,optionalList);
        }
    }

    /**
     * Builds one "MARKET:CODE|" string from the filtered beans and puts all of it into the index 0
     * builder. The other builders in the same group are cleared and left empty.
     */
    @Override
    public void generateSDStockCodes(OptionalType mShowingType, List<OptionalBean> optionalList) {
        if (optionalList != null) {
            StringBuilder builderSdhk = new StringBuilder();
            for (OptionalBean optionalBean : optionalList) {
                // Sets type 102 on the caller's own beans whose market is "MAIN". This happens
                // before the filter, so the new type decides whether the bean is included.
                if ("MAIN".equals(optionalBean.getMarket())) {
                    optionalBean.setType(102);
                }

                if (isMainFundOptionType(optionalBean.getType())) {
                    builderSdhk.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("|");
                }
            }

            // Only the builders of the chosen group are rewritten, so the CC and plain lists never
            // overwrite each other.
            if (mShowingType == OptionalType.CC) {
                if (HK_BUILDER_CC.length() > 0) {
                    HK_BUILDER_CC.delete(0, HK_BUILDER_CC.length());
                }
                if (HK_INDEX_BUILDER_CC.length() > 0) {
                    HK_INDEX_BUILDER_CC.delete(0, HK_INDEX_BUILDER_CC.length());
                }
                if (QQH_BUILDER_CC.length() > 0) {
                    QQH_BUILDER_CC.delete(0, QQH_BUILDER_CC.length());
                }
                if (SH_BUILDER_CC.length() > 0) {
                    SH_BUILDER_CC.delete(0, SH_BUILDER_CC.length());
                }
                if (NDO_CONTRACT_BUILDER_CC.length() > 0) {
                    NDO_CONTRACT_BUILDER_CC.delete(0, NDO_CONTRACT_BUILDER_CC.length());
                }
                SH_BUILDER_CC.append(builderSdhk.toString());
            } else {
                if (HK_BUILDER.length() > 0) {
                    HK_BUILDER.delete(0, HK_BUILDER.length());
                }
                if (HK_INDEX_BUILDER.length() > 0) {
                    HK_INDEX_BUILDER.delete(0, HK_INDEX_BUILDER.length());
                }
                if (QQH_BUILDER.length() > 0) {
                    QQH_BUILDER.delete(0, QQH_BUILDER.length());
                }
                if (SH_BUILDER.length() > 0) {
                    SH_BUILDER.delete(0, SH_BUILDER.length());
                }
                if (BK_BUILDER.length() > 0) {
                    BK_BUILDER.delete(0, BK_BUILDER.length());
                }
                if (NDO_CONTRACT_BUILDER.length() > 0) {
                    NDO_CONTRACT_BUILDER.delete(0, NDO_CONTRACT_BUILDER.length());
                }
                SH_BUILDER.append(builderSdhk.toString());
            }
        }
    }

    /**
     * Splits codes into two batches, keeping a separate count per market: the first 200 of each
     * market go to the main batch and the rest to the second. For example, 250 SH and 10 SZ beans
     * give a main batch of 200 SH and 10 SZ, and a second batch of 50 SH.
     */
    @Override
    public void generateSZStockCodes(OptionalType mShowingType, List<OptionalBean> optionalList) {
        // An empty or null list returns early and leaves the earlier batches in place.
        if (!ObjectUtil.isEmpty(optionalList)) {
            int mSzDataSize = 0;
            int mShDataSize = 0;
            int mHkDataSize = 0;
            int mbjDataSize = 0;
            StringBuilder builderSzy = new StringBuilder();
            StringBuilder builderSzy2 = new StringBuilder();
            for (OptionalBean optionalBean : optionalList) {
                int stockType = optionalBean.getType();
                // The checks run in order: third-board as "bj", GGT or HK as "hk", then market SH
                // and SZ. A bean that matches none of them is left out of both batches.
                if (StockTypeUtils.isThird(stockType)) {//北证
                    if (mbjDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("bj").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("bj").append("|");
                    }
                    mbjDataSize += 1;
                } else if (StockTypeUtils.isGGT(stockType) || StockTypeUtils.isHK(stockType)) {//港股
                    if (mHkDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("hk").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("hk").append("|");
                    }
                    mHkDataSize += 1;
                } else if (optionalBean.getMarket().equalsIgnoreCase("SH")) {
                    if (mShDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("sh").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("sh").append("|");
                    }
                    mShDataSize += 1;
                } else if (optionalBean.getMarket().equalsIgnoreCase("SZ")) {
                    if (mSzDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("sz").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("sz").append("|");
                    }
                    mSzDataSize += 1;
                }
            }
            // Replaces both batches of the chosen group, so a run with no overflow still clears
            // the old second batch.
            if (mShowingType == OptionalType.CC) {
                if (SZ_HQ_BUILDER_CC.length() > 0) {
                    SZ_HQ_BUILDER_CC.delete(0, SZ_HQ_BUILDER_CC.length());
                }
                SZ_HQ_BUILDER_CC.append(builderSzy.toString());

                if (SZ_HQ_OTHER_BUILDER_CC.length() > 0) {
                    SZ_HQ_OTHER_BUILDER_CC.delete(0, SZ_HQ_OTHER_BUILDER_CC.length());
                }
                SZ_HQ_OTHER_BUILDER_CC.append(builderSzy2.toString());
            } else {
                if (SZ_HQ_BUILDER.length() > 0) {
                    SZ_HQ_BUILDER.delete(0, SZ_HQ_BUILDER.length());
                }
                SZ_HQ_BUILDER.append(builderSzy.toString());

                if (SZ_HQ_OTHER_BUILDER.length() > 0) {
                    SZ_HQ_OTHER_BUILDER.delete(0, SZ_HQ_OTHER_BUILDER.length());
                }
                SZ_HQ_OTHER_BUILDER.append(builderSzy2.toString());
            }
        }
    }

    @Override
    public Integer[] reMoveFromCatch(String willRemoveCodeAll) {
        return null;
    }

    @Override
    public void shutDownRXContact() {
    }

    /**
     * Reads the shared static value, so every instance sees the same direction.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * This static setter changes the order for every instance at once, and it takes effect at the
     * next sort call.
     */
    public static void setSortType(int sortType) {
        SelfChooseListModuleImpl.sortType = sortType;
    }

    public static void setSortOrder(int sortOrder) {
        SelfChooseListModuleImpl.sortOrder = sortOrder;
    }

    public OptionalType getShowingType() {
        return mShowingType;
    }

    /**
     * Changes only the group name that makeRequest stamps on fetched beans. The code-list methods
     * take their group as a parameter instead.
     */
    public void setShowingType(OptionalType mShowingType) {
        this.mShowingType = mShowingType;
    }

    /**
     * Takes effect on beans decoded after this call. Beans already in the map keep the name they
     * were given.
     */
    public void setCustomizeName(String customizeName) {
        this.customizeName = customizeName;
    }
}
