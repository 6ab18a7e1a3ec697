/*
 * Keeps an in-memory watchlist and refreshes its quotes. initializationCodeMap stores the bean
 * list read from the database. generateSDStockCodes or generateSZStockCodes then sort those beans
 * into pipe-separated code strings, held in StringBuffer fields, with a separate set for the CC
 * type. The fetch methods turn those strings into socket requests through makeRequest, or into
 * handler requests through getSzNetData. sortFromNetOptionalList merges each response into the
 * database cache and a market+code map, writes it back through OptionalModuleImpl, rebuilds
 * mOptionalBeanSortAll, and sorts it by the static sortType/sortOrder. The result then goes to the
 * presenter. Code strings must be generated before any fetch, because every fetch reads only the
 * buffers.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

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
import com.jalvirex.android.aqf.utils.DisposableUtils;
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
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragmentPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class OptionalListModuleImpl extends BaseModuleImpl implements OptionalListModule<OptionalBean> {

    private static final String TAG = OptionalListModuleImpl.class.getSimpleName();


    /**
     * Receives every refreshed list and owns the count-down latch used by makeRequest and
     * awaitRefreshAllDataList. makeRequest and notifyCacheMapUpData call it without a null check,
     * so it must be non-null.
     */
    private TkOptionalListFragmentPresenter mPresenter;

    public OptionalListModuleImpl(TkOptionalListFragmentPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Chooses between the CC and ALL write targets in sortFromNetOptionalList, and decides which
     * customize name makeRequest stamps on beans; setShowingType changes it.
     */
    private OptionalType mShowingType = OptionalType.ALL;

    /**
     * Stamped on every bean by makeRefreshRequest, but by makeRequest only when mShowingType is
     * OTHER; otherwise makeRequest uses the same literal as this default.
     */
    private String customizeName = "我的自选";

    /**
     * 自选
     */
    private ArrayList<OptionalBean> mOptionalBeanDBCache = new ArrayList<>();//从数据库里面获取到的自选数据,用户在线读取到的数据
   /**
    * Rebuilt from scratch by each sort method, in database-cache order, then optionally sorted;
    * getMemoryDatas and the presenter receive this same object.
    */
   private List<OptionalBean> mOptionalBeanSortAll = new ArrayList<>();//内存数据从网络中取出来和排序后的数据
   /**
    * Keyed by market concatenated with code, e.g. "SH" + "600000" gives "SH600000". Entries are
    * added or replaced but never removed, so a code dropped from the database cache stays here but
    * no longer reaches the sorted list, which only walks the cache.
    */
   private LinkedHashMap<String, OptionalBean> mOptionalBeanMapAll = new LinkedHashMap<>();//内存数据所有数据存在的Map集合,这个集合不会删减数据

    /**
     * 初始化自选缓存,记录从数据库里面取出来的数据.
     *
     * @param optionalBeanList
     */
    @Override
    public void initializationCodeMap(List<OptionalBean> optionalBeanList) {
        // A null list keeps the previous cache unchanged, while an empty list clears it, which
        // empties the next sorted list.
        if (optionalBeanList == null) {
            return;
        } else {
            mOptionalBeanDBCache.clear();
            mOptionalBeanDBCache.addAll(optionalBeanList);
        }
    }

    private void initSDCodeMap(List<OptionalBean> optionalBeanList) {
    }

    private void initSZCodeMap(List<OptionalBean> optionalBeanList) {
    }

    /**
     * Makes the first refreshable call fetch unconditionally; it is cleared right after that
     * fetch.
     */
    private boolean isFirst = true;
    /**
     * Each buffer holds one category of codes, each entry ending in "|", written by
     * generateSDStockCodes and read through generateStockCodesForSync. The _CC buffers mirror them
     * for OptionalType.CC. There is no board buffer for CC.
     */
    private final StringBuffer SH_BUILDER = new StringBuffer();
    private final StringBuffer HK_BUILDER = new StringBuffer();
    private final StringBuffer HK_INDEX_BUILDER = new StringBuffer();
    private final StringBuffer QQH_BUILDER = new StringBuffer();
    private final StringBuffer BK_BUILDER = new StringBuffer();
    private final StringBuffer NDO_CONTRACT_BUILDER = new StringBuffer();
    /**
     * Written by generateSZStockCodes in "code.market|" form: the first 200 codes per market go in
     * the main buffer and any overflow goes in the OTHER buffer, for both ALL and CC.
     */
    private final StringBuffer SZ_HQ_BUILDER = new StringBuffer();
    private final StringBuffer SZ_HQ_OTHER_BUILDER = new StringBuffer();
    private final StringBuffer SH_BUILDER_CC = new StringBuffer();
    private final StringBuffer HK_BUILDER_CC = new StringBuffer();
    private final StringBuffer HK_INDEX_BUILDER_CC = new StringBuffer();
    private final StringBuffer QQH_BUILDER_CC = new StringBuffer();
    private final StringBuffer NDO_CONTRACT_BUILDER_CC = new StringBuffer();
    private final StringBuffer SZ_HQ_BUILDER_CC = new StringBuffer();
    private final StringBuffer SZ_HQ_OTHER_BUILDER_CC = new StringBuffer();

    /**
     * Static, so every instance shares one sort setting. -1 means no sorting, and any other value
     * picks a field in OPTIONAL_SORT.
     */
    private static int sortType = -1;
    private static int sortOrder = 0;

    // sortType 选择排序字段, sortOrder 为 1 时倒序
    private final static Comparator<OptionalBean> OPTIONAL_SORT = (o1, o2) -> {
        // Compares only the field chosen by sortType and reduces the difference to 1, -1 or 0
        // instead of returning it. For example, change ratios 0.05 and 0.03 give 0.02 > 0, so the
        // result is 1. Equal values, or a sortType with no case such as 1, 2 or 4, give 0, and
        // Collections.sort then keeps the input order because it is stable.
        int sortInt = 0;
            switch (sortType) {
                case 0:
                    if (o1.getChangeRatio() != o2.getChangeRatio()) {
                        sortInt = o1.getChangeRatio() - o2.getChangeRatio() > 0 ? 1 : -1;
                    }
                    break;
                case 3:
                    if (o1.getNow() != o2.getNow()) {
                        sortInt = o1.getNow() - o2.getNow() > 0 ? 1 : -1;
                    }
                    break;
                case 5:
                    if (o1.getFlux() != o2.getFlux()) {
                        sortInt = o1.getFlux() - o2.getFlux() > 0 ? 1 : -1;
                    }
                    break;
                case 6:
                    if (o1.getHsl() != o2.getHsl()) {
                        sortInt = o1.getHsl() - o2.getHsl() > 0 ? 1 : -1;
                    }
                    break;
                case 7:
                    if (o1.getVolRate() != o2.getVolRate()) {
                        sortInt = o1.getVolRate() - o2.getVolRate() > 0 ? 1 : -1;
                    }
                    break;
                case 8:
                    if (o1.getWb() != o2.getWb()) {
                        sortInt = o1.getWb() - o2.getWb() > 0 ? 1 : -1;
                    }
                    break;
                case 9:
                    if (o1.getChangeRate() != o2.getChangeRate()) {
                        sortInt = o1.getChangeRate() - o2.getChangeRate() > 0 ? 1 : -1;
                    }
                    break;
                case 10:
                    if (o1.getLastClosePrice() != o2.getLastClosePrice()) {
                        sortInt = o1.getLastClosePrice() - o2.getLastClosePrice() > 0 ? 1 : -1;
                    }
                    break;
                case 11:
                    if (o1.getVolume() != o2.getVolume()) {
                        sortInt = o1.getVolume() - o2.getVolume() > 0 ? 1 : -1;
                    }
                    break;
                case 12:
                    if (o1.getTurnover() != o2.getTurnover()) {
                        sortInt = o1.getTurnover() - o2.getTurnover() > 0 ? 1 : -1;
                    }
                    break;
                case 13:
                    if (o1.getHeightPrice() != o2.getHeightPrice()) {
                        sortInt = o1.getHeightPrice() - o2.getHeightPrice() > 0 ? 1 : -1;
                    }
                    break;
                case 14:
                    if (o1.getLowPrice() != o2.getLowPrice()) {
                        sortInt = o1.getLowPrice() - o2.getLowPrice() > 0 ? 1 : -1;
                    }
                    break;
                case 15:
                    if (o1.getPgr() != o2.getPgr()) {
                        sortInt = o1.getPgr() - o2.getPgr() > 0 ? 1 : -1;
                    }
                    break;
                case 16:
                    if (o1.getSjl() != o2.getSjl()) {
                        sortInt = o1.getSjl() - o2.getSjl() > 0 ? 1 : -1;
                    }
                    break;
            default:
                sortInt = 0;
                break;
        }

        // Only sortOrder 1 flips the sign, turning ascending into descending: the 1 from the
        // example above becomes -1, so the 0.05 bean sorts first. Any other value keeps ascending
        // order.
        switch (sortOrder) {
            case 1:
                sortInt = -sortInt;
                break;
        }
        return sortInt;
    };

    @Override
    public void shutDownRXContact() {
    }

    /**
     * Calls the presenter's onCountDownLatch with the number of requests just issued on a new
     * thread, then switches to the UI thread. If the presenter still holds a latch, it pushes the
     * whole sorted list once. makeRequest counts that latch down once per request, on success or
     * on error, so count must equal the number of makeRequest calls.
     */
    private void awaitRefreshAllDataList(int count){
        disposable.add(Flowable.just(0).observeOn(SchedulerProvider.getInstance().newThread()).map(integer -> {
            mPresenter.onCountDownLatch(count);
            return 0;
        }).observeOn(SchedulerProvider.getInstance().ui()).subscribe(integer -> {
            if (mPresenter.getCountDownLatch()!=null){
                mPresenter.reFreshAllDataList(Flowable.just(mOptionalBeanSortAll));
            }
        }));
    }

    /**
     * 港股
     *
     * @param optionalType
     */
    @Override
    public void getSDHkNetData(OptionalType optionalType) {


        // Issues only the HK index (index 2) and HK (index 1) requests and counts nothing, unlike
        // getOptionalNetData. The trailing "|" is trimmed, so "00700|00005|" becomes
        // "00700|00005".
        String stockHKINDEXList = generateStockCodesForSync(optionalType,2);
        if (stockHKINDEXList != null && stockHKINDEXList.endsWith("|")) {
            stockHKINDEXList = stockHKINDEXList.substring(0, stockHKINDEXList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockHKINDEXList)) {
            // The field string is built from the array on first use and cached for later requests.
            if (TextUtils.isEmpty(hkIndexTypesStr)) {
                hkIndexTypesStr = ObjectUtil.FieldTypeArrayToString(HK_INDEX_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hkIndexTypesStr);
            parameter.addParameter("stock_list", stockHKINDEXList);
            parameter.addParameter("funcno", "9011");
            parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
            makeRequest(parameter, HK_INDEX_FIELDS, SocketType.HK,0);
        }

        String stockHKList = generateStockCodesForSync(optionalType,1);
        if (stockHKList != null && stockHKList.endsWith("|")) {
            stockHKList = stockHKList.substring(0, stockHKList.length() - 1);
        }


        if (!TextUtils.isEmpty(stockHKList)) {
            if (TextUtils.isEmpty(hkTypesStr)) {
                hkTypesStr = ObjectUtil.FieldTypeArrayToString(HK_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hkTypesStr);
            parameter.addParameter("stock_list", stockHKList);
            parameter.addParameter("funcno", "9000");
            parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
            makeRequest(parameter, HK_FIELDS, SocketType.HK,0);
        }

    }

    /**
     * 获取自选股的行情数据
     *
     * @param optionalType
     */
    @Override
    public void getOptionalNetData(OptionalType optionalType) {

        // Incremented once per request actually sent, then handed to awaitRefreshAllDataList;
        // categories whose code string is empty add nothing.
        int count = 0;

        // Index 0 is the default bucket, which takes every type not matched elsewhere in
        // generateSDStockCodes, written as "MARKET:CODE|".
        String stockHSList = generateStockCodesForSync(optionalType,0);
        if (stockHSList != null && stockHSList.endsWith("|")) {
            stockHSList = stockHSList.substring(0, stockHSList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockHSList)) {
            if (TextUtils.isEmpty(hsTypesStr)) {
                // The field string and the array passed to makeRequest are picked by the same
                // flag, since the adapter maps the response by that array.
                if (QuotationConfigUtils.isSupportFundLongName) {
                    hsTypesStr = ObjectUtil.FieldTypeArrayToString(HS_LONGNAME_FIELDS);
                } else {
                    hsTypesStr = ObjectUtil.FieldTypeArrayToString(HS_FIELDS);
                }
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hsTypesStr);
            parameter.addParameter("stock_list", stockHSList);
            parameter.addParameter("funcno", "26000");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            if (QuotationConfigUtils.isSupportFundLongName) {
                makeRequest(parameter, HS_LONGNAME_FIELDS, SocketType.A,0);
            } else {
                makeRequest(parameter, HS_FIELDS, SocketType.A,0);
            }
            count++;
        }

        String stockHKINDEXList = generateStockCodesForSync(optionalType,2);
        if (stockHKINDEXList != null && stockHKINDEXList.endsWith("|")) {
            stockHKINDEXList = stockHKINDEXList.substring(0, stockHKINDEXList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockHKINDEXList)) {
            if (TextUtils.isEmpty(hkIndexTypesStr)) {
                hkIndexTypesStr = ObjectUtil.FieldTypeArrayToString(HK_INDEX_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hkIndexTypesStr);
            parameter.addParameter("stock_list", stockHKINDEXList);
            parameter.addParameter("funcno", "9011");
            parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
            makeRequest(parameter, HK_INDEX_FIELDS, SocketType.HK,0);
            count++;
        }

        String stockHKList = generateStockCodesForSync(optionalType,1);
        if (stockHKList != null && stockHKList.endsWith("|")) {
            stockHKList = stockHKList.substring(0, stockHKList.length() - 1);
        }
        if (!TextUtils.isEmpty(stockHKList)) {
            if (TextUtils.isEmpty(hkTypesStr)) {
                hkTypesStr = ObjectUtil.FieldTypeArrayToString(HK_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", hkTypesStr);
            parameter.addParameter("stock_list", stockHKList);
            parameter.addParameter("funcno", "9000");
            parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
            makeRequest(parameter, HK_FIELDS, SocketType.HK,0);
            count++;
        }


        // Index 4 has no CC case in generateStockCodesForSync, so the string is null for CC and no
        // board request is made. Boards use the "bk_list" key and reflectType 2, which makes the
        // interceptor split each returned code.
        String stockBkList = generateStockCodesForSync(optionalType,4);
        if (stockBkList != null && stockBkList.endsWith("|")) {
            stockBkList = stockBkList.substring(0, stockBkList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockBkList)) {
            if (TextUtils.isEmpty(bkTypeStr)) {
                bkTypeStr = ObjectUtil.FieldTypeArrayToString(BK_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", bkTypeStr);
            parameter.addParameter("bk_list", stockBkList);
            parameter.addParameter("funcno", "32000");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            makeRequest(parameter, BK_FIELDS, SocketType.A,2);
            count++;

        }

        // reflectType 5 makes the interceptor set type 62 on every bean from this response.
        String stockNdoContractList = generateStockCodesForSync(optionalType,5);
        if (stockNdoContractList != null && stockNdoContractList.endsWith("|")) {
            stockNdoContractList = stockNdoContractList.substring(0, stockNdoContractList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockNdoContractList)) {
            if (TextUtils.isEmpty(ndoContractTypeStr)) {
                ndoContractTypeStr = ObjectUtil.FieldTypeArrayToString(NDO_CONTRACT_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", ndoContractTypeStr);
            parameter.addParameter("stock_list", stockNdoContractList);
            parameter.addParameter("funcno", "6219");
            parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
            makeRequest(parameter, NDO_CONTRACT_FIELDS, SocketType.A,5);
            count++;

        }

        // Called even when count is 0, so the presenter's latch call and the final full-list push
        // still happen.
        awaitRefreshAllDataList(count);

    }


    @Override//刷新板块数据
    public void getOptionalRefreshData() {

        // Reads BK_BUILDER directly whatever the showing type, so it sees whatever
        // generateSDStockCodes or setRefreshData last wrote.
        String stockBkList = BK_BUILDER.toString();
        if (stockBkList.endsWith("|")) {
            stockBkList = stockBkList.substring(0, stockBkList.length() - 1);
        }

        if (!TextUtils.isEmpty(stockBkList)) {
            if (TextUtils.isEmpty(bkTypeStr)) {
                bkTypeStr = ObjectUtil.FieldTypeArrayToString(BK_FIELDS);
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("field", bkTypeStr);
            parameter.addParameter("bk_list", stockBkList);
            parameter.addParameter("funcno", "32000");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            // Goes through makeRefreshRequest, which hands the raw results to the presenter and
            // never touches the cache, the map or the sorted list.
            makeRefreshRequest(parameter, BK_FIELDS, SocketType.A,2);
        }



    }


    /**
     * Field-list strings, each built from its array the first time it is needed and reused
     * afterwards.
     */
    private String hsTypesStr = null;
    private String hkIndexTypesStr = null;
    private String hkTypesStr = null;
    private String bkTypeStr = null;
    private String ndoContractTypeStr = null;


    /**
     * Each array is turned into the "field" parameter and also given to the type adapter, so a
     * request and its parsing must use the same array. HS_LONGNAME_FIELDS is HS_FIELDS with 139
     * inserted after the first entry.
     */
    private final int[] HS_FIELDS = new int[]{
            22, 23, 24, 2, 1, 21, 9, 3, 6, 14, 48, 58, 68, 60, 12, 10, 11, 47, 16, 8, 30, 15,
            13, 26, 111, 120, 32, 73, 49, 74
    };

    private final int[] HS_LONGNAME_FIELDS = new int[]{
            22, 139, 23, 24, 2, 1, 21, 9, 3, 6, 14, 48, 58, 68, 60, 12, 10, 11, 47,
            16, 8, 30, 15, 13, 26, 111, 120, 32, 73, 49, 74
    };

    private final int[] HK_INDEX_FIELDS = new int[]{
            22, 23, 24, 2, 1, 21, 9, 3, 6, 47, 14, 12, 10, 11, 16, 8, 30, 15, 13, 26
    };

    private final int[] HK_FIELDS = new int[]{
            22, 23, 24, 2, 1, 6, 14, 21, 9, 47, 3, 48, 12, 10, 11, 16, 8, 30, 15, 13, 26, 32,
            49
    };

    private final int[] BK_FIELDS = new int[]{
            1, 22, 24, 8, 3, 6, 14, 2, 13, 11, 10, 12, 16
    };

    private final int[] NDO_CONTRACT_FIELDS = new int[]{
            39, 34, 23, 1, 3, 6, 14, 2, 11, 10, 21, 15, 13, 12
    };

    /**
     * Every request subscription made by this class is added here.
     */
    private LimitCompositeDisposable disposable=new LimitCompositeDisposable();


    @Override
    public List<OptionalBean> sortFromMemoryCacheOptionalList() {
        // Splits the "long|short" names that makeRequest joins: "Alpha Holdings Ltd|Alpha" becomes
        // name "Alpha" and long name "Alpha Holdings Ltd", while names without "|" are left alone.
        // The beans are changed in place in the database cache. A map entry is added only if
        // absent, so a bean already stored from the network takes precedence over the cache bean.
        mOptionalBeanSortAll.clear();
        String marketCode;
        for (int i = 0; i < mOptionalBeanDBCache.size(); i++) {
            String name = mOptionalBeanDBCache.get(i).getName();
            // 名称格式为 "长名称|名称" 时拆分回两个字段
            if (!TextUtils.isEmpty(name) && name != null) {
                String[] names = name.split("\\|");
                if (names.length>=2){
                    mOptionalBeanDBCache.get(i).setName(names[1]);
                    mOptionalBeanDBCache.get(i).setStockLongName(names[0]);
                }

            }
            marketCode = mOptionalBeanDBCache.get(i).getMarket() + mOptionalBeanDBCache.get(i).getCode();
            if (!mOptionalBeanMapAll.containsKey(marketCode)){
                mOptionalBeanMapAll.put(marketCode, mOptionalBeanDBCache.get(i));
            }
            //将获取来的值匹配对应的数据,排序不会改变原始数据,原始数据不会减少
            mOptionalBeanSortAll.add(mOptionalBeanMapAll.get(marketCode));
        }
        // Sorting works on a copy that then replaces the field. With sortType -1 the field keeps
        // cache order. Either way the live field is returned.
        List<OptionalBean> list = new ArrayList<>(mOptionalBeanSortAll);
        if (sortType != -1) {
            Collections.sort(list, OPTIONAL_SORT);
            mOptionalBeanSortAll = list;
        }
        return mOptionalBeanSortAll;
    }

    /**
     * Returns the live list that each sort clears and refills, not a snapshot.
     */
    public List<OptionalBean> getMemoryDatas(){
            return mOptionalBeanSortAll;
    }


    @Override
    public void writeIntoDataBaseUpdate(OptionalType optionalType, List<OptionalBean> dataList) {
        // Delegates straight to the OptionalModuleImpl singleton; sortFromNetOptionalList calls it
        // only with non-empty lists.
        OptionalModuleImpl.getInstance().optionalDbUpdate(optionalType, dataList);
    }

    @SuppressLint("CheckResult")
    private void getSzNetData(String[] strArray) {
        // Takes the first response from the handler, converts its quote items on the computation
        // scheduler, merges them through sortFromNetOptionalList, and pushes the resulting sorted
        // list on the UI thread.
        disposable.add(getSZListOptional(strArray).observeOn(SchedulerProvider.getInstance().computation()).map(response -> {
            ArrayList<QuoteItem> quoteItemList = new ArrayList<QuoteItem>(response.quoteItems);
            ArrayList<OptionalBean> optionalBeanList = transactionSZData(quoteItemList);
            sortFromNetOptionalList(optionalBeanList);
            return mOptionalBeanSortAll;
        }).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<List<OptionalBean>>() {
            @Override
            public void accept(List<OptionalBean> optionalBeans) throws Exception {
                mPresenter.reFreshDataList(Flowable.just(optionalBeans));
            }
        }));

    }

    @SuppressLint("CheckResult")
    private void getSzNetData(String[] strArray, String[] strArrayOther) {
        // zip waits until both batches have emitted a response, then concatenates their quote
        // items before conversion. A response from only one batch never produces an update.
        disposable.add(Flowable.zip(getSZListOptional(strArray), getSZListOptional(strArrayOther), (response, response2) -> {
            ArrayList<QuoteItem> quoteItemList = new ArrayList<QuoteItem>(response.quoteItems);
            quoteItemList.addAll(response2.quoteItems);
            ArrayList<OptionalBean> optionalBeanList = transactionSZData(quoteItemList);
            return optionalBeanList;
        }).observeOn(SchedulerProvider.getInstance().computation()).map(arrayList -> {
            sortFromNetOptionalList(arrayList);
            return mOptionalBeanSortAll;
        }).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<List<OptionalBean>>() {
            @Override
            public void accept(List<OptionalBean> optionalBeans) throws Exception {
                mPresenter.reFreshDataList(Flowable.just(optionalBeans));
            }
        }));
    }


    /**
     * Converts each quote item into a new OptionalBean. For example, id "600000.sh" gives code
     * "600000". Every item is added, even when its id is empty and no code is set.
     */
    private ArrayList<OptionalBean> transactionSZData(ArrayList<QuoteItem> quoteItemList) {
        ArrayList<OptionalBean> arrayList = new ArrayList<>();
        for (QuoteItem quoteItem : quoteItemList) {
            OptionalBean optionalBean = new OptionalBean();

            String stockID = quoteItem.id;
            if (!StringUtils.isEmpty(stockID)) {
                optionalBean.setCode(stockID.split("\\.")[0]);
            }

            optionalBean.setName(quoteItem.name);

            String market = quoteItem.market;
            optionalBean.setMarket(SzyTransUtil.transSZMarket(market));

            // Market "hk" overrides the translated market with "HK" and uses the HK type mapping;
            // "bj" sets type through transBjType; every other market uses transSZStockType.
            if ("bj".equals(market)) {
                SzyTransUtil.transBjType(optionalBean, quoteItem.st, quoteItem.subtype);
            } else if ("hk".equals(market)) {
                optionalBean.setMarket("HK");
                optionalBean.setType(SzyTransUtil.transHkStockType(quoteItem.subtype));
            } else {
                optionalBean.setType(SzyTransUtil.transSZStockType(market, quoteItem.subtype));
            }

            if ("1".equals(quoteItem.bu) || "1".equals(quoteItem.su)) {
                optionalBean.setFinancingState("1");
            }

            // The translated suspension value is stored as a string.
            optionalBean.setIsSuspend(String.valueOf(SzyTransUtil.transSuspend(quoteItem.status)));

            String lastPriceStr = quoteItem.lastPrice;
            optionalBean.setNow(NumberUtils.parseFloat(lastPriceStr));

            String priceChangeStr = quoteItem.change;
            // When isEmptyAsString is false, the text goes to Float.parseFloat, which throws
            // NumberFormatException for non-numeric text and fails the whole stream; the same
            // holds for the previous close price below.
            optionalBean.setChangeValue(SzyTransUtil.isEmptyAsString(priceChangeStr) ? 0 : Float.parseFloat(priceChangeStr));

            String upDownFlag = quoteItem.upDownFlag;
            String pxChangeRate = quoteItem.changeRate;
            // The percent is divided by 100 and multiplied by the factor determineSZSign returns
            // for upDownFlag: "2.5" with a factor of -1 gives -0.025.
            float changeProportion = NumberUtils.parseFloat(pxChangeRate) / 100 * NumberUtils.determineSZSign(upDownFlag);
            optionalBean.setChangeRatio(changeProportion);

            String fTotalValueStr = quoteItem.totalValue;
            optionalBean.setTotalValue(NumberUtils.parseFloat(fTotalValueStr));

            String lastClosePriceStr = quoteItem.preClosePrice;
            optionalBean.setLastClosePrice(SzyTransUtil.isEmptyAsString(lastClosePriceStr) ? 0 : Float.parseFloat(lastClosePriceStr));

            String openPriceStr = quoteItem.openPrice;
            optionalBean.setOpen(NumberUtils.parseFloat(openPriceStr));

            arrayList.add(optionalBean);
        }

        return arrayList;
    }

    private Flowable<QuoteResponse> getSZListOptional(@NonNull String[] stockList) {
        // firstElement keeps only the first response the handler emits, so each call yields at
        // most one QuoteResponse.
        return new SzyCallBackEnqueueHandler(2008, (Object[]) stockList).firstElement().toFlowable();
    }

    @SuppressLint("CheckResult")
    private void makeRefreshRequest(Parameter parameter, int[] fields, SocketType socketType,int reflectType) {
        // The interceptor handles each parsed bean. For type 2, a six-character code such as
        // "XY1234" is split into market "XY" and code "1234" and given type 71, and codes of other
        // lengths keep their market, code and type. Type 5 gets type 62. All beans get
        // customizeName.
        disposable.add(RequestObservableHelper.requestGson(false, CacheType.DISK_W,false,false, parameter, new HighEfficiencyCustomizeTypeAdapter<>(OptionalBean.class,fields, socketType,reflectType).addInterceptor((type, t) -> {
            if (type==2){
                String bkCodeMarket = t.getCode();
                if (bkCodeMarket.length()==6){
                    String bkMarket = bkCodeMarket.substring(0,2);
                    String bkCode = bkCodeMarket.substring(2,6);
                    t.setMarket(bkMarket);
                    t.setCode(bkCode);
                    t.setType(71);
                }

            }else if (type==5){
                t.setType(62);
            }
            t.setCustomizeName(customizeName);
            return t;
        }), new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {
        }.getType()).firstElement().toFlowable().observeOn(SchedulerProvider.getInstance().computation()).subscribe(responseBean -> {
            HighEfficiencyAnalysisObjectBean<OptionalBean> t = ((ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>>) responseBean).getT();
            if (t != null && t.getResults() != null) {
                List<OptionalBean> optionalBeanList = t.getResults();
                if (mPresenter!=null){
                    mPresenter.setOnRefreshData(optionalBeanList);
                }
            }
        },throwable -> {}));



    }


    /**
     * 网络请求数据
     *
     * @param parameter  请求数据
     * @param fields     请求字段
     * @param socketType
     */
    @SuppressLint("CheckResult")
    @Override
    public void makeRequest(Parameter parameter, int[] fields, SocketType socketType,int reflectType) {
        // Same interceptor as makeRefreshRequest, except for the customize name rule. It also
        // joins a non-empty long name in front of the name as "long|short", which
        // sortFromMemoryCacheOptionalList later splits back.
        disposable.add(RequestObservableHelper.requestGson(false, CacheType.DISK_W,false,false, parameter, new HighEfficiencyCustomizeTypeAdapter<>(OptionalBean.class, fields, socketType,reflectType).addInterceptor((type, t) -> {
            if (type==2){
                String bkCodeMarket = t.getCode();
                if (bkCodeMarket.length()==6){
                    String bkMarket = bkCodeMarket.substring(0,2);
                    String bkCode = bkCodeMarket.substring(2,6);
                    t.setMarket(bkMarket);
                    t.setCode(bkCode);
                    t.setType(71);
                }

            }else if (type==5){
                t.setType(62);
            }
            t.setCustomizeName(mShowingType!=OptionalType.OTHER?"我的自选":customizeName);

            // 有长名称时把长名称拼在名称前面,格式为 "长名称|名称"
            if (!TextUtils.isEmpty(t.getStockLongName())){
                    t.setName(t.getStockLongName()+"|"+t.getName());
            }

            return t;
        }), new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {
        }.getType()).firstElement().toFlowable().concatMap(responseBean -> {
            HighEfficiencyAnalysisObjectBean<OptionalBean> t = ((ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>>) responseBean).getT();
            if (t != null && t.getResults() != null) {
                return Flowable.just(t.getResults());
            } else {
                return Flowable.just(new ArrayList<OptionalBean>());
            }
        }).subscribe(obj -> {
            sortFromNetOptionalList((List<OptionalBean>) obj);
            if (mPresenter.isEnableAutoRefresh()){
                mPresenter.reFreshDataList(Flowable.just(mOptionalBeanSortAll));
            }
            if (mPresenter.getCountDownLatch()!=null){
                mPresenter.getCountDownLatch().countDown();
            }
        },throwable -> {
            if (mPresenter.getCountDownLatch()!=null){
                mPresenter.getCountDownLatch().countDown();
            }
        }));

    }

    /**
     * 排序网络和数据库的数据
     *
     * @param optionalBeanList 网络数据
     */
    @Override
    public synchronized void sortFromNetOptionalList(List<OptionalBean> optionalBeanList) {

        // Only non-empty network lists are written, to CC when showing CC and to ALL for every
        // other type, OTHER included.
        if (optionalBeanList != null&&optionalBeanList.size()>0) {
            writeIntoDataBaseUpdate(mShowingType == OptionalType.CC ? OptionalType.CC : OptionalType.ALL,optionalBeanList);
        }

//        将数据清空,重新排序
        mOptionalBeanSortAll.clear();


        String marketCode;

        //将获取到的最新数据放在以Map的方式放在这个集合中
        for (int i = 0; i < mOptionalBeanDBCache.size(); i++) {
            // For each cache position, the first network bean with the same market+code replaces
            // both the cache slot and the map entry; the break makes a duplicate later in the
            // network list lose. Network beans matching no cached code are dropped. For example,
            // cache [SH600000, SZ000001] and network [SZ000001'] give the sorted list [SH600000
            // old, SZ000001'].
            marketCode = mOptionalBeanDBCache.get(i).getMarket() + mOptionalBeanDBCache.get(i).getCode();
            if (!mOptionalBeanMapAll.containsKey(marketCode)){
                mOptionalBeanMapAll.put(marketCode, mOptionalBeanDBCache.get(i));
            }

            //当从网络中获取到同样的数据,对把老的数据替换. 这里是对新数据匹配
            if (optionalBeanList != null && optionalBeanList.size()>0) {
                for (OptionalBean optionalBean : optionalBeanList) {
                    if ((optionalBean.getMarket() + optionalBean.getCode()).equals(marketCode)){
                        mOptionalBeanDBCache.set(i,optionalBean);
                        mOptionalBeanMapAll.put(marketCode,optionalBean);
                        break;
                    }
                }
            }
            //将获取来的值匹配对应的数据,排序不会改变原始数据,原始数据不会减少
            mOptionalBeanSortAll.add(mOptionalBeanMapAll.get(marketCode));

        }



        // Sorts the shared field in place, unlike sortFromMemoryCacheOptionalList, which sorts a
        // copy.
        if (sortType != -1) {
            Collections.sort(mOptionalBeanSortAll, OPTIONAL_SORT);
        }

    }

    @Override
    public void getOptionalData(@NonNull OptionalType optionalType) {
        // Hands the current data source type and the requested type to the factory, which decides
        // the actual fetch.
        OptionalListFactory.getInstance(this).getOptionalData(DataSource.getInstance().getSourceType(), optionalType);
    }

    @Override
    public void getOptionalSZData(@NonNull OptionalType optionalType) {

        String arrays;
        String arraysOther;
        // CC reads the _CC pair of buffers; every other type reads the shared pair.
        if (optionalType == OptionalType.CC) {
            arrays = SZ_HQ_BUILDER_CC.toString();
            arraysOther = SZ_HQ_OTHER_BUILDER_CC.toString();
        } else {
            arrays = SZ_HQ_BUILDER.toString();
            arraysOther = SZ_HQ_OTHER_BUILDER.toString();
        }

        if (arrays.endsWith("|")) {
            arrays = arrays.substring(0, arrays.length() - 1);
        }
        // Trims the trailing "|" and splits: "600000.sh|00700.hk|" becomes ["600000.sh",
        // "00700.hk"].
        if (arraysOther.length() > 0 && arraysOther.endsWith("|")) {
            arraysOther = arraysOther.substring(0, arraysOther.length() - 1);
        }

        String[] strArray = null;
        String[] strArrayOther = null;
        if (!StringUtils.isEmpty(arrays)) {
            strArray = arrays.split("\\|");
        }
        if (!StringUtils.isEmpty(arraysOther)) {
            strArrayOther = arraysOther.split("\\|");
        }

        // The OTHER buffer only gets entries after some market passes 200 codes, which also fills
        // the main buffer. So a non-empty second array always comes with a non-empty first array,
        // and both batches are fetched together.
        if (!ObjectUtil.isEmpty(strArray) && !ObjectUtil.isEmpty(strArrayOther)) {
            getSzNetData(strArray, strArrayOther);
        } else {
            getSzNetData(strArray);
        }

    }


    @Override
    public void refreshable(long t, long delay) {
        // The first call always fetches ALL. Later calls fetch only when DateUtils.isRefreshTime
        // accepts the current time for "HK", push is not live, and the data source type is 1.
        int dataSource = DataSource.getInstance().getSourceType();
        if (isFirst) {
            getOptionalNetData(OptionalType.ALL);
            isFirst = false;
        } else if (DateUtils.isRefreshTime(System.currentTimeMillis(), "HK") && !QuotationConfigUtils.IsPushHadLife && dataSource == 1) {
            if (!QuotationConfigUtils.IsPushHadLife) {
                getOptionalNetData(OptionalType.ALL);
            } else {
                getOptionalRefreshData();
            }
        }
    }

    @Override
    public boolean isForceRefresh() {
        // Fixed answer with no state behind it.
        return false;
    }

    @Override
    public boolean isRefresh(long time) {
        // Fixed answer; the time argument is not read.
        return false;
    }

    @Override
    public void generateStockCodes(OptionalType type, List<OptionalBean> optionalBeans) {
        // A null list is ignored and the buffers keep their previous codes; the factory picks SD
        // or SZ generation from the data source type.
        if (optionalBeans != null) {
            OptionalListModule.OptionalListFactory.getInstance(this).generateStockCodes(DataSource
                    .getInstance().getSourceType(), type, optionalBeans);
        }
    }


    @Override
    public void generateSDStockCodes(OptionalType type, List<OptionalBean> optionalBeans) {
        if (optionalBeans != null) {
            // Builds into local builders first, so the shared buffers are replaced in one pass at
            // the end. Beans whose market is "MAIN" are retyped to 102 before the switch; this
            // changes the caller's bean and routes it into the HK list.
            StringBuilder shBuilderT = new StringBuilder();
            StringBuilder hkBuilderT = new StringBuilder();
            StringBuilder hkIndexBuilderT = new StringBuilder();
            StringBuilder qqhBuilderT = new StringBuilder();
            StringBuilder bkBuilderT = new StringBuilder();
            StringBuilder ndoContractBuilderT = new StringBuilder();
            for (OptionalBean optionalBean : optionalBeans) {

                if ("MAIN".equals(optionalBean.getMarket())) {
                    optionalBean.setType(102);
                }
                switch (optionalBean.getType()) {
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                    case 771:
                        // These types are written as "MARKET:CODE|", the same as the contract and
                        // default buckets.
                        qqhBuilderT.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("|");
                        break;
                    case 106:
                        // HK and HK index entries carry only the code, with no market prefix.
                        hkIndexBuilderT.append(optionalBean.getCode()).append("|");
                        break;
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                        hkBuilderT.append(optionalBean.getCode()).append("|");
                        break;
                    case 71:
                        // Boards join market and code with no separator, e.g. market "XY" and code
                        // "1234" give "XY1234|"; the interceptor splits them back when the joined
                        // code is six characters.
                        bkBuilderT.append(optionalBean.getMarket()).append(optionalBean.getCode()).append("|");
                        break;
                    case 60:
                    case 61:
                    case 62:
                        ndoContractBuilderT.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("|");
                        break;
                    default:
                        shBuilderT.append(optionalBean.getMarket()).append(":").append(optionalBean.getCode()).append("|");
                        break;

                }

            }


            // CC replaces five buffers but leaves BK_BUILDER untouched, so generating CC codes
            // keeps the previous board list.
            if (type == OptionalType.CC) {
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
                HK_BUILDER_CC.append(hkBuilderT.toString());
                HK_INDEX_BUILDER_CC.append(hkIndexBuilderT.toString());
                QQH_BUILDER_CC.append(qqhBuilderT.toString());//期权
                SH_BUILDER_CC.append(shBuilderT.toString());
                NDO_CONTRACT_BUILDER_CC.append(ndoContractBuilderT.toString());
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
                HK_BUILDER.append(hkBuilderT.toString());
                HK_INDEX_BUILDER.append(hkIndexBuilderT.toString());
                QQH_BUILDER.append(qqhBuilderT.toString());//期权
                SH_BUILDER.append(shBuilderT.toString());
                BK_BUILDER.append(bkBuilderT.toString());
                NDO_CONTRACT_BUILDER.append(ndoContractBuilderT.toString());
            }
        }
    }
    @Override
    public void generateSZStockCodes(OptionalType type, List<OptionalBean> optionalBeans) {
        // Counts codes per market. The first 200 of each market go to builderSzy and the rest to
        // builderSzy2, each as "code.market|". For example, 250 SH codes and 10 HK codes put 200
        // SH and 10 HK in the first string and 50 SH in the second. Type checks come before market
        // checks, and beans matching none are skipped.
        if (!ObjectUtil.isEmpty(optionalBeans)) {
            int mSzDataSize = 0, mShDataSize = 0, mHkDataSize = 0, mbjDataSize = 0;
            StringBuilder builderSzy = new StringBuilder();
            StringBuilder builderSzy2 = new StringBuilder();
            for (OptionalBean optionalBean : optionalBeans) {
                int stockType = optionalBean.getType();
                if (StockTypeUtils.isThird(stockType)) {
                    if (mbjDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("bj").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("bj").append("|");
                    }
                    mbjDataSize++;
                } else if (StockTypeUtils.isGGT(stockType) || StockTypeUtils.isHK(stockType)) {
                    if (mHkDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("hk").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("hk").append("|");
                    }
                    mHkDataSize++;
                } else if (optionalBean.getMarket().equalsIgnoreCase("SH")) {
                    if (mShDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("sh").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("sh").append("|");
                    }
                    mShDataSize++;
                } else if (optionalBean.getMarket().equalsIgnoreCase("SZ")) {
                    if (mSzDataSize < 200) {
                        builderSzy.append(optionalBean.getCode()).append(".").append("sz").append("|");
                    } else {
                        builderSzy2.append(optionalBean.getCode()).append(".").append("sz").append("|");
                    }
                    mSzDataSize++;
                }
            }

            if (type == OptionalType.CC) {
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
    public Integer[] reMoveFromCatch(String market) {
        return null;
    }

    @Override
    public String generateStockCodesForSync(OptionalType type, int index) {
        // Maps an index to a buffer snapshot: 0 default, 1 HK, 2 HK index, 3 options, 4 boards
        // (ALL only), 5 contracts. Any other index, including 4 for CC, returns null; callers
        // check for null before trimming.
        if (type == OptionalType.CC) {
            switch (index) {
                case 0:
                    return SH_BUILDER_CC.toString();
                case 1:
                    return HK_BUILDER_CC.toString();
                case 2:
                    return HK_INDEX_BUILDER_CC.toString();
                case 3:
                    return QQH_BUILDER_CC.toString();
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
     * Instance getters over static fields, so every instance reports the same values.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public int getSortType() {
        return sortType;
    }


    /**
     * Changes the shared setting without re-sorting; it applies from the next sort call on any
     * instance.
     */
    public static void setSortType(int sortType) {
        OptionalListModuleImpl.sortType = sortType;
    }

    public static void setSortOrder(int sortOrder) {
        OptionalListModuleImpl.sortOrder = sortOrder;
    }

    @Override
    public void notifyCacheMapUpData() {
        // Subscribes to the presenter's database list on the computation scheduler and disposes
        // itself on the first onNext or on onComplete, so at most one list is received; errors are
        // dropped.
        mPresenter.getOptionalDbList(mShowingType, customizeName)
                .observeOn(SchedulerProvider.getInstance().computation()).subscribe(new DisposableSubscriber<List<OptionalBean>>() {
                    @Override
                    public void onNext(List<OptionalBean> optionalBeans) {
                        DisposableUtils.disposableClear(this);
                    }



                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposableClear(this);
                    }
                });
    }

    public OptionalType getShowingType() {
        return mShowingType;
    }

    /**
     * Affects later requests and merges only: the customize name in makeRequest and the write
     * target in sortFromNetOptionalList.
     */
    public void setShowingType(OptionalType mShowingType) {
        this.mShowingType = mShowingType;
    }

    /**
     * Used by makeRefreshRequest for every bean, and by makeRequest only while the showing type is
     * OTHER.
     */
    public void setCustomizeName(String customizeName) {
        this.customizeName = customizeName;
    }


    /**
     * Replaces the board buffer with the given string, which getOptionalRefreshData and index 4 of
     * generateStockCodesForSync read next. It should be pipe-separated; one trailing "|" is
     * trimmed by the readers.
     */
    public void setRefreshData(String refreshData) {
        if (BK_BUILDER.length() > 0) {
            BK_BUILDER.delete(0, BK_BUILDER.length());
        }
        BK_BUILDER.append(refreshData);
    }

}
