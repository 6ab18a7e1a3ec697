/*
 * Turns a numeric list-server type into a quote-list request, sends it, and emits the decoded rows
 * as one ArrayList of BaseFieldBean per response. getListData picks funcno, urlName and the extra
 * keys (type, bkType, bk_code, stockIndex, count) for each code. It records a bean type and a
 * level-2 flag in fields, then hands the Parameter to one of the per-market fetch methods, which
 * differ mainly in the SocketType and extra int given to the type adapter. The HS and plate paths
 * switch to SzyListMoreUtil when the flag is set and the data source type is 2. The
 * QuoteListParameter overload keeps its argument so getRefreshFlowAble can replay the same
 * request, and setPlateCode and setIndexMarketCode must run before the codes that send bk_code or
 * stockIndex.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.response.Response;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.SzyListMoreUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * One instance holds request state across calls, so getListData, getRefreshFlowAble and isRefresh
 * all read fields written by earlier calls on the same object.
 */
public class ListMoreFragmentModuleImpl extends BaseModuleImpl implements IBaseListMoreFragmentModule {

    /**
     * Last non-null QuoteListParameter passed to the two-argument getListData; getRefreshFlowAble
     * replays it, and while it is still null a refresh yields an empty Flowable.
     */
    private QuoteListParameter mParameter;
    /**
     * Set by setIndexMarketCode and sent as stockIndex only for codes 9001 to 9006; if it was
     * never set, those requests carry null for that key.
     */
    private String mMarketCode;
    /**
     * Set by setPlateCode and sent as bk_code for codes 1013, 2011 and 9007 to 9009, so it must be
     * set before those lists are requested.
     */
    private String mPlateCode;
    /**
     * Written by each case of getListData that builds a Parameter and read right after by the
     * dispatch switch, so whenever a Parameter exists it reflects the current call; for 1999 it
     * keeps the previous value but is not read because the Parameter stays null.
     */
    private int requestBeanType = 0;
    /**
     * The six values below choose the fetch method: HS and plate requests may take the level-2
     * path, while the other four always go through requestGson with a fixed SocketType.
     */
    private static final int REQUEST_HS_BEAN = 0;
    private static final int REQUEST_HK_BEAN = 1;
    private static final int REQUEST_PLATE_BEAN = 2;
    private static final int REQUEST_HK_PLATE_BEAN = 3;
    private static final int REQUEST_GLOBAL_BEAN = 4;
    private static final int REQUEST_FUTURES_BEAN = 5;
    /**
     * Reset to false at the start of every getListData call, then set by the cases that allow the
     * SzyListMoreUtil path; only the HS and plate fetch methods receive it, and they combine it
     * with the data source type.
     */
    private boolean isNeedLevel2 = false;
    /**
     * Set to true when a code in 3001 to 3009 or 8007 is requested; isRefresh then returns true
     * without checking the refresh time.
     */
    private boolean isGlobal = false;

    public ListMoreFragmentModuleImpl() {
        // refreshType is inherited from BaseModuleImpl; this module fixes it to HK, the same
        // string isRefresh passes to DateUtils.
        refreshType = "HK";
    }

    /**
     * Example: sortFiledType 1014 sets REQUEST_HS_BEAN, leaves isNeedLevel2 false and sends funcno
     * 26004 to HQ_URL_SOCKET, so getHsListDataByField skips SzyListMoreUtil and uses requestGson.
     * curPage and rowOfPage are passed on as the strings given.
     */
    @Override
    public Flowable<ArrayList<BaseFieldBean>> getListData(int[] fields, int sortFiledType, String sort, String order, String type, String curPage, String rowOfPage) {
        // Stays null for 1999, which makes the guard after the switch return an empty Flowable.
        Parameter parameter = null;
        isNeedLevel2 = false;

        // Each case sets funcno and urlName, which choose the server and function, plus the keys
        // that function expects; field, sort, order, curPage and rowOfPage appear in most cases
        // but not in 8008.
        switch (sortFiledType) {

            // 板块
            case 1002:
            case 1003:
            case 1004:
            case 1019:
                // Plate lists send the type as bkType rather than type and add beginPos and
                // endPos, which reuse curPage and rowOfPage unchanged; these four codes are also
                // the ones whose codes get split in getPlateListDataByField.
                requestBeanType = REQUEST_PLATE_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("bkType", type);
                // The same fields array is later handed to the type adapter, so the requested
                // columns and the decoded columns come from one list.
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("beginPos", curPage);
                parameter.addParameter("endPos", rowOfPage);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "30014");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1005:
            case 1006:
            case 1007:
            case 1009:
            case 1010:
            case 1011:
            case 1012:
            case 1017:
            case 1018:
            case 1020:
            case 4002:
            case 4003:
            case 8001:
            case 8002:
            case 8003:
            case 8004:
            case 30001:
            case 30002:
            case 30003:
            case 30004:
                // This group sends funcno 26001 with type and may take the level-2 path; case 1016
                // below builds the same Parameter.
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26001");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Only 1008 turns on the level-2 flag here; 1015 and 10002 share the Parameter but
            // keep the false set at the top of the method.
            case 1008:
                isNeedLevel2 = true;
                // 继续走下面的请求参数
            case 1015:
            case 10002:
                // No type key is sent for this group, so the type argument has no effect for 1008,
                // 1015 and 10002.
                requestBeanType = REQUEST_HS_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26003");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Sends both type and bk_code, so the value from setPlateCode narrows the list; the
            // level-2 path is allowed.
            case 1013:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("bk_code", mPlateCode);
                parameter.addParameter("funcno", "26007");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Same keys as the 26001 group but funcno 26004 and no level-2 flag, so this list
            // never takes the SzyListMoreUtil path.
            case 1014:
                requestBeanType = REQUEST_HS_BEAN;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26004");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1016:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26001");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Matches explicitly but builds nothing, so the call ends in the empty Flowable after
            // the switch rather than in the default branch; the caller sees the same result.
            case 1999:
                break;
            // The only code routed to getHkPlateListDataByField; like codes 1002 to 1019 it sends
            // bkType, but with funcno 9021 on HQ_HK_URL_SOCKET.
            case 2002:
                requestBeanType = REQUEST_HK_PLATE_BEAN;
                parameter = new Parameter();
                parameter.addParameter("bkType", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9021");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // HK lists never set isNeedLevel2, and getHkListDataByField takes no flag anyway.
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
            case 2008:
            case 2009:
            case 2010:
            case 8005:
                requestBeanType = REQUEST_HK_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Sends bk_code from mPlateCode but no type key, on the HK socket with funcno 9022.
            case 2011:
                requestBeanType = REQUEST_HK_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("bk_code", mPlateCode);
                parameter.addParameter("funcno", "9022");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Global lists go to HQ_WI_URL_SOCKET and also mark the module as global, which
            // changes what isRefresh returns on later calls.
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            case 3009:
            case 8007:
                requestBeanType = REQUEST_GLOBAL_BEAN;
                isGlobal = true;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "10000");
                parameter.addParameter("urlName", "HQ_WI_URL_SOCKET");
                break;
            // Uses funcno 21004 with the usual type and paging keys and allows the level-2 path.
            case 7001:
            case 7002:
            case 7003:
            case 7004:
            case 7005:
            case 7006:
            case 7007:
            case 7008:
            case 7009:
            case 7010:
            case 7011:
            case 7012:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "21004");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Same keys as the 2003 to 2010 and 8005 group, but funcno 9017.
            case 8006:
                requestBeanType = REQUEST_HK_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9017");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Sends no sort or paging keys and passes count -1 as given; getHsListDataByField
            // switches the adapter to SocketType.BF with 4 for this code only.
            case 8008:
                requestBeanType = REQUEST_HS_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("count", "-1");
                parameter.addParameter("type", type);
                parameter.addParameter("funcno", "6218");
                parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
                break;
            // Funcno 26009 with type, paging and the level-2 flag; case 8010 below builds the same
            // Parameter.
            case 8009:
            case 8011:
            case 8012:
            case 8013:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26009");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 8010:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26009");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Funcno 26016 without the level-2 flag.
            case 8015:
                requestBeanType = REQUEST_HS_BEAN;
                parameter = new Parameter();
                parameter.addParameter("type", type);
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26016");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Sends stockIndex from mMarketCode, so setIndexMarketCode must run first; no type key
            // is sent.
            case 9001:
            case 9002:
            case 9003:
                requestBeanType = REQUEST_HS_BEAN;
                isNeedLevel2 = true;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("stockIndex", mMarketCode);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26012");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Same stockIndex key as 9001 to 9003, but funcno 9023 on the HK socket and no level-2
            // flag.
            case 9004:
            case 9005:
            case 9006:
                requestBeanType = REQUEST_HK_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("stockIndex", mMarketCode);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9023");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Sends bk_code like 1013 but without type and without the level-2 flag.
            case 9007:
            case 9008:
            case 9009:
                requestBeanType = REQUEST_HS_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("bk_code", mPlateCode);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "26007");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // The only futures code; it goes to HQ_WI_URL_SOCKET like the global group but does
            // not set isGlobal.
            case 20000:
                requestBeanType = REQUEST_FUTURES_BEAN;
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("type", type);
                parameter.addParameter("funcno", "10200");
                parameter.addParameter("urlName", "HQ_WI_URL_SOCKET");
                break;

            // Unknown codes return at once, before the dispatch below, and leave requestBeanType
            // untouched.
            default:
                return Flowable.empty();
        }
        // Parameter is null here only after 1999; every other case that breaks has built one.
        if (parameter != null) {
            // Only the HS and plate paths receive isNeedLevel2 and sortFiledType; the others
            // decode with a fixed SocketType whatever the code was.
            switch (requestBeanType) {
                case REQUEST_HS_BEAN:
                    return getHsListDataByField(isNeedLevel2, sortFiledType, parameter, fields);
                case REQUEST_PLATE_BEAN:
                    return getPlateListDataByField(isNeedLevel2, sortFiledType, parameter, fields);
                case REQUEST_HK_BEAN:
                    return getHkListDataByField(parameter, fields);
                case REQUEST_HK_PLATE_BEAN:
                    return getHkPlateListDataByField(parameter, fields);
                case REQUEST_GLOBAL_BEAN:
                    return getGlobalListDataByField(parameter, fields);
                case REQUEST_FUTURES_BEAN:
                    return getFuturesListDataByField(parameter, fields);
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    /**
     * Routing depends only on the parameter's getListServerType, not on listViewType, and the
     * object is kept in mParameter for refreshes.
     */
    @Override
    public Flowable getListData(int listViewType, QuoteListParameter parameter) {
        // A null parameter returns empty and leaves mParameter as it was, so a later refresh still
        // replays the last non-null request.
        if (parameter != null) {
            mParameter = parameter;
            return getListData(
                    parameter.getFields(), parameter.getListServerType(), parameter.getSortField(),
                    parameter.getSortOrder(), parameter.getType(),
                    parameter.getCurPage(), parameter.getRowOfPage()
            );
        }
        return Flowable.empty();
    }

    // 获取沪深 list 数据
    private Flowable<ArrayList<BaseFieldBean>> getHsListDataByField(boolean isNeedLevel2, int sortFiledType, Parameter parameter, int[] fields) {
        // Both guards return an empty Flowable, which completes without emitting, rather than an
        // empty list.
        if (parameter != null && fields != null) {
            // 数据源类型为 2 时改走 SzyListMoreUtil 的请求
            if (isNeedLevel2 && DataSource.getInstance().getSourceType() == 2) {
                // sort and order are read now, before subscription, so the lambda below captures
                // this request's values for transResult.
                String sort = parameter.getString("sort");
                String order = parameter.getString("order");
                // The request is subscribed on the io scheduler and transResult runs on
                // computation; each Response becomes one emitted list.
                return SzyListMoreUtil.transRequest(sortFiledType, parameter)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().computation())
                        .flatMap((Function<Response, Flowable<ArrayList<BaseFieldBean>>>) o -> Flowable.just(SzyListMoreUtil.transResult(sortFiledType, fields, o, sort, order)));
            }

            // For 8008 the adapter gets SocketType.BF with 4, for every other code SocketType.A
            // with 0; the TypeToken carries the generic result type
            // HighEfficiencyAnalysisObjectBean of StockFieldBean to Gson.
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields,
                            sortFiledType == 8008 ? SocketType.BF : SocketType.A,
                            sortFiledType == 8008 ? 4 : 0),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        // Each ResponseBean becomes one emitted list; a missing body gives an
                        // empty list instead of an error, so subscribers see no data and no rows
                        // the same way.
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            // The copy puts the StockFieldBean results into a new ArrayList typed
                            // as BaseFieldBean; getResults must not be null here because the
                            // ArrayList copy constructor throws on null.
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    /**
     * 处理沪深列表返回数据，不判断数据源
     */
    private Flowable<ArrayList<BaseFieldBean>> getHsListDataByField(int sortFiledType, Parameter parameter, int[] fields) {
        // Same as the requestGson branch of the four-argument overload, but without the level-2
        // check, so it never consults DataSource.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields,
                            sortFiledType == 8008 ? SocketType.BF : SocketType.A,
                            sortFiledType == 8008 ? 4 : 0),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    // 获取环球 list 数据
    private Flowable<ArrayList<BaseFieldBean>> getGlobalListDataByField(Parameter parameter, int[] fields) {
        // Global rows decode with SocketType.INDEX through the three-argument adapter constructor,
        // with no extra int.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.INDEX),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    // 获取期货 list 数据
    private Flowable<ArrayList<BaseFieldBean>> getFuturesListDataByField(Parameter parameter, int[] fields) {
        // Same pipeline as the global method; only the Parameter built for 20000 differs.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.INDEX),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    // 获取板块 list 数据
    private Flowable<ArrayList<BaseFieldBean>> getPlateListDataByField(boolean isNeedLevel2, int sortFiledType, Parameter parameter, int[] fields) {
        if (parameter != null && fields != null) {
            // Same level-2 switch as the HS path, but it calls transPlateRequest and applies no
            // subscribeOn or observeOn of its own.
            if (isNeedLevel2 && DataSource.getInstance().getSourceType() == 2) {
                String sort = parameter.getString("sort");
                String order = parameter.getString("order");
                // transResult is shared with the HS path and gets this request's sort and order,
                // captured just above.
                return SzyListMoreUtil.transPlateRequest(sortFiledType, parameter).flatMap((Function<Response, Flowable<ArrayList<BaseFieldBean>>>)
                        response -> Flowable.just(SzyListMoreUtil.transResult(sortFiledType, fields, response, sort, order)));
            }
            // Plate rows decode with SocketType.A and 2, and the interceptor runs on each decoded
            // StockFieldBean before it is collected.
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter<>(StockFieldBean.class, fields, SocketType.A, 2)
                            .addInterceptor((type, stockFieldBean) -> {
                                // Only the plate codes 1002, 1003, 1004 and 1019 rewrite the bean;
                                // any other code returns it unchanged.
                                switch (sortFiledType) {
                                    case 1002:
                                    case 1003:
                                    case 1004:
                                    case 1019:
                                        // 6 位代码拆成 2 位市场和 4 位板块代码
                                        String bkCodeMarket = stockFieldBean.getStockCode();
                                        // Example: stock code AB1234 becomes market AB and stock
                                        // code 1234 with type 71, while codes of any other length
                                        // are left as they are; getStockCode must be non-null
                                        // since length() is called directly.
                                        if (bkCodeMarket.length() == 6) {
                                            String bkMarket = bkCodeMarket.substring(0, 2);
                                            String bkCode = bkCodeMarket.substring(2, 6);
                                            stockFieldBean.setMarket(bkMarket);
                                            stockFieldBean.setStockCode(bkCode);
                                            stockFieldBean.setType(71);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                // The interceptor returns the same instance it was given, changed
                                // in place.
                                return stockFieldBean;
                            }),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        // Same empty-list fallback for a missing body as the other fetch methods.
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    /**
     * 板块数据逻辑处理，不判断数据源
     */
    private Flowable<ArrayList<BaseFieldBean>> getPlateListDataByField(int sortFiledType, Parameter parameter, int[] fields) {
        // Variant without the level-2 check; its interceptor splits codes only for 1002, 1003 and
        // 1004, so a 1019 row keeps its six-character code.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter<>(StockFieldBean.class, fields, SocketType.A, 2)
                            .addInterceptor((type, stockFieldBean) -> {
                                switch (sortFiledType) {
                                    case 1002:
                                    case 1003:
                                    case 1004:
                                        // 6 位代码拆成 2 位市场和 4 位板块代码
                                        String bkCodeMarket = stockFieldBean.getStockCode();
                                        if (bkCodeMarket.length() == 6) {
                                            String bkMarket = bkCodeMarket.substring(0, 2);
                                            String bkCode = bkCodeMarket.substring(2, 6);
                                            stockFieldBean.setMarket(bkMarket);
                                            stockFieldBean.setStockCode(bkCode);
                                            stockFieldBean.setType(71);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                return stockFieldBean;
                            }),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    // 获取港股板块
    private Flowable<ArrayList<BaseFieldBean>> getHkPlateListDataByField(Parameter parameter, int[] fields) {
        // HK plate rows decode with SocketType.HK and 2 and have no interceptor, so their codes
        // keep the form the server sent.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.HK, 2),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    // 获取港股
    private Flowable<ArrayList<BaseFieldBean>> getHkListDataByField(Parameter parameter, int[] fields) {
        // HK rows decode with SocketType.HK through the three-argument constructor, with no extra
        // int.
        if (parameter != null && fields != null) {
            return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false,
                    false, parameter,
                    new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.HK),
                    new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                    }.getType())
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>,
                            Flowable<ArrayList<BaseFieldBean>>>) responseBean -> {
                        HighEfficiencyAnalysisObjectBean<StockFieldBean> bean = responseBean.getT();
                        if (bean == null) {
                            return Flowable.just(new ArrayList<>());
                        } else {
                            return Flowable.just(new ArrayList<>(bean.getResults()));
                        }
                    });
        }
        return Flowable.empty();
    }

    /**
     * The value persists for every later request that sends bk_code until it is set again.
     */
    public void setPlateCode(String mPlateCode) {
        this.mPlateCode = mPlateCode;
    }

    /**
     * Stores the value sent as stockIndex for codes 9001 to 9006; it persists across calls until
     * set again.
     */
    public void setIndexMarketCode(String mMarkerCode) {
        this.mMarketCode = mMarkerCode;
    }

    /**
     * Replays mParameter through the two-argument getListData, so a refresh repeats the last
     * request with the same page and sort; the type argument only reaches listViewType.
     */
    @Override
    public Flowable getRefreshFlowAble(int type) {
        return getListData(type, mParameter);
    }

    /**
     * Always true, whatever the module's state.
     */
    @Override
    public boolean isForceRefresh() {
        return true;
    }

    /**
     * Once a global list has been requested, a refresh is always due; otherwise DateUtils decides
     * from the last refresh time, the HK string and false.
     */
    @Override
    public boolean isRefresh(long lastRefreshTimeMillis) {
        // 环球行情不判断刷新时间
        return isGlobal || DateUtils.isRefreshTime(lastRefreshTimeMillis, "HK", false);
    }
}
