/*
 * Builds list-quotation request parameters for each numeric list type and hands them to base-class
 * helpers that return Flowables of list items. It also rebuilds a sectioned header list from
 * cached first pages, and fetches a single up/down count summary. getListData maps each list type
 * to function 26000, 30014, 26001 or 26003, or to an empty Flowable. getCacheData walks the
 * inherited module config and calls getListCache for each chosen type. Each of those calls merges
 * its cached result into a shared map, rebuilds a shared result list from it, and reports through
 * the callback. getRefreshFlowAble routes service type 1920 to the summary request and sends every
 * other type to the base class.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteHorItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.UpDownAmountBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;

/**
 * @ClassName:HSListFragmentModuleImpl
 * @Description: 沪深列表
 */

public class HSListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    /**
     * Pipe-separated entries, sent unchanged as stock_list for list type 1001. setIndexCodes
     * replaces it, and later 1001 requests use the new value; the cache path never reads this
     * field.
     */
    private String mIndexCodes = "SH:000001|SZ:399001|SZ:399006|SH:000300|SZ:399005|SH:000016";

    /**
     * Both constructors only forward to the base module; the two-argument form also passes the
     * fragment config along.
     */
    @SuppressLint("UseSparseArrays")
    public HSListFragmentModuleImpl(Class fieldReflectClass) {
        super(fieldReflectClass);
    }

    @SuppressLint("UseSparseArrays")
    public HSListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean fragmentConfig) {
        super(fieldReflectClass, fragmentConfig);
    }

    public void setIndexCodes(String indexCodes) {
        this.mIndexCodes = indexCodes;
    }

    /**
     * 获取列表数据
     *
     * @param listType
     * @return
     */
    @Override
    public Flowable<ArrayList<QuoteListItemBean>> getListData(LinkedHashMap<Integer, String> fieldHashMap,
                                                              int listType, String sortField, String sortOrder,
                                                              String type, String curPage, String rowOfPage) {
        // param stays null only for the no-request types 1013 and 1999. The final return turns
        // that into an empty Flowable instead of sending a request.
        Parameter param = null;
        switch (listType) {
            case 1001:
                //指数接口
                param = new Parameter();
                param.addParameter("stock_list", mIndexCodes);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("funcno", "26000");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Types 1002 to 1004 and 1019 build the same 30014 request keyed by bkType. Paging
            // goes out twice, as beginPos/endPos and as curPage/rowOfPage, and both pairs carry
            // the caller's curPage and rowOfPage strings.
            case 1002:
            case 1003:
            case 1004:
                param = new Parameter();
                param.addParameter("bkType", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("beginPos", curPage);
                param.addParameter("endPos", rowOfPage);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "30014");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Types 1005, 1006, 1007, 1009 to 1012, 1016, 1017 and 1018 all build an identical
            // 26001 request with type, fields, sort and paging. They differ only in the listType
            // passed on, so an edit to one case has to be copied to the others to keep them
            // aligned.
            case 1005:
            case 1017:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1006:
            case 1018:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1007:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // 1008 is the only case that sends no type key. It is also the only one that calls
            // getListDataByField with false as its first argument, and it returns at once instead
            // of reaching the shared return.
            case 1008:
                param = new Parameter();
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26003");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                return getListDataByField(false, listType, param, fieldHashMap);
            case 1009:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1010:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1011:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1012:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1013:
            case 1999:
                //这些列表不发请求
                break;
            case 1016:
                param = new Parameter();
                param.addParameter("type", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            case 1019:
                param = new Parameter();
                param.addParameter("bkType", type);
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", sortOrder);
                param.addParameter("beginPos", curPage);
                param.addParameter("endPos", rowOfPage);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "30014");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                break;
            // Any list type not named above yields an empty Flowable, so subscribers complete with
            // no items and no error.
            default:
                return Flowable.empty();
        }
        // Every case that reaches this return passes true to getListDataByField.
        return param != null ? getListDataByField(true, listType, param, fieldHashMap) : Flowable.empty();
    }

    /**
     * Loads cached data for every configured list in this group, then feeds the given map, checked
     * list and result list through getListCache. The caller must pass the same collections it
     * later reads, because each cache result updates them in place.
     */
    public void getCacheData(String groupName, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType, ArrayList<BaseQuoteListHeadBean> resultList, ICallBack iCallBack) {
        //遍历缓存数据
        for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
            // Function modules carry no list data, so they are skipped entirely.
            if (moduleBean.isFunctionModule()) {
                continue;
            }
            int listType = getServerType(moduleBean.getValue());
            // A top-level module with its own server type is loaded whatever its isDefCheck says,
            // and it is not added to checkedListType. So if it becomes an RG head, that head
            // reaches resultList only when the caller already listed its type.
            if (listType != (-1)) {
                getListCache(groupName, listType, quoteListHeadBeansMap, checkedListType, resultList, moduleBean, iCallBack);
            } else {
                // Modules whose value maps to -1 act as containers. Only their default-checked
                // children with a valid type are loaded.
                for (QuoteListConfigBean subModuleBean : moduleBean.getSubModuleList()) {
                    int subListType = getServerType(subModuleBean.getValue());
                    if (subListType != (-1) && subModuleBean.isDefCheck()) {
                        // The contains check keeps checkedListType free of duplicates when the
                        // same type appears under several modules or across repeated calls.
                        if (!checkedListType.contains(subListType)) {
                            checkedListType.add(subListType);
                        }
                        getListCache(groupName, subListType, quoteListHeadBeansMap, checkedListType, resultList, subModuleBean, iCallBack);
                    }
                }
            }
        }
    }


    /**
     * 获取缓存 查询全部数据
     *
     * @param groupName
     */
    @SuppressLint("CheckResult")
    private void getListCache(String groupName, int subListType, LinkedHashMap<Integer,
            BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<Integer> checkedListType, ArrayList<BaseQuoteListHeadBean> resultList, QuoteListConfigBean configBean, ICallBack iCallBack) {
        // Reads the cached page "1" with "8" rows for this list type.
        Flowable<ArrayList<QuoteListItemBean>> cacheFlowable = getCacheData(groupName, subListType, "1", "8");
        // The mapping and both callbacks run on the main thread. Several getListCache calls share
        // quoteListHeadBeansMap and resultList and mutate them there, one at a time. Any error
        // reaches failCallBack with code "-9" and the exception message.
        cacheFlowable.subscribeOn(SchedulerProvider.getInstance().io()).observeOn(SchedulerProvider.getInstance().ui()).flatMap(array -> {
            // An empty cache emits nothing, so neither callback runs for this type and resultList
            // keeps whatever earlier calls built.
            if (array.size() > 0) {
                // Type 1001 wraps the whole array into one horizontal item with layout type 4
                // under a single default head. This ignores the config's grid and group settings.
                if (subListType == 1001) {
                    QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
                    QuoteHorItemBean itemBean = new QuoteHorItemBean();
                    itemBean.setDataArray(array);
                    itemBean.setItemLayoutType(4);
                    headBean.setListServerType(subListType);
                    headBean.addListItemBean(itemBean);
                    quoteListHeadBeansMap.put(subListType, headBean);
                } else {
                    // Grid configs give each row layout type 1; all others give layout type 0.
                    for (QuoteListItemBean bean : array) {
                        bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                    }
                    // A group position other than -1 produces a grouped RG head. Otherwise a
                    // default head is titled with the config's description name.
                    if (configBean.getGroupPosition() != -1) {
                        QuoteListHeadBeanRG headBean = new QuoteListHeadBeanRG();
                        headBean.setGroupPosition(configBean.getGroupPosition());
                        headBean.setListServerType(subListType);
                        headBean.setListItemBeans(array);
                        quoteListHeadBeansMap.put(subListType, headBean);
                    } else {
                        QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
                        headBean.setHeadTitle(configBean.getDescriptionName());
                        headBean.setListServerType(subListType);
                        headBean.setListItemBeans(array);
                        quoteListHeadBeansMap.put(subListType, headBean);
                    }
                }
                // resultList is rebuilt from the whole map on every call, so the latest cache
                // result for a type replaces its earlier head. Because the map is a LinkedHashMap,
                // a replaced key keeps its first insertion position. Example: map {1001: Def,
                // 1005: RG} with 1005 checked gives [Def 1001, RG 1005, Def holding a custom item
                // for 1005].
                resultList.clear();
                QuoteListHeadBeanDef headBeanDef;
                for (Integer listType : quoteListHeadBeansMap.keySet()) {
                    if (quoteListHeadBeansMap.get(listType) != null) {
                        // An RG head is added only when its type is checked, and it is then
                        // followed by a default head whose sole item is a QuoteCustomItemBean
                        // tagged with the same type. Default heads are added without that check.
                        if (quoteListHeadBeansMap.get(listType) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType)) {
                            resultList.add(quoteListHeadBeansMap.get(listType));
                            headBeanDef = new QuoteListHeadBeanDef();
                            headBeanDef.setListServerType(listType);
                            headBeanDef.addListItemBean(new QuoteCustomItemBean().setListServerType(listType));
                            resultList.add(headBeanDef);
                        } else if (quoteListHeadBeansMap.get(listType) instanceof QuoteListHeadBeanDef) {
                            resultList.add(quoteListHeadBeansMap.get(listType));
                        }
                        // Every non-null head in the map is collapsed, including RG heads left out
                        // of resultList.
                        quoteListHeadBeansMap.get(listType).setExpanded(false);
                    }
                }
                // Emits the shared resultList object itself. The success callback therefore
                // receives the same list that later getListCache calls clear and refill.
                return Flowable.just(resultList);
            } else {
                return Flowable.empty();
            }
        }).subscribe(o -> iCallBack.successCallBack((ArrayList) o), e -> iCallBack.failCallBack("-9", e.getMessage()));
    }


    /**
     * Requests the up/down summary and always emits a list holding exactly one UpDownAmountBean.
     */
    public Flowable<ArrayList<UpDownAmountBean>> getHsUpDownData() {
        Parameter param = new Parameter();
        param.addParameter("funcno", "20021");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        // Sends function 20021 with the disk cache type, and reads the response payload as a JSON
        // string.
        return RequestObservableHelper.requestStr(false, CacheType.DISK, false, false, null, param).toFlowable(BackpressureStrategy.BUFFER).flatMap(o -> {
            ResponseBean bean = (ResponseBean) o;
            String js = (String) bean.getT();
            ArrayList<UpDownAmountBean> beans = new ArrayList<>();
            UpDownAmountBean upDownAmountBean;
            upDownAmountBean = new UpDownAmountBean();
            beans.add(upDownAmountBean);
            // When VerifyUtils reports the payload empty, the bean keeps its default field values
            // and is still emitted.
            if (!VerifyUtils.isEmptyStr(js)) {
                JSONArray dataJsonArray = new JSONArray(js);
                // Only the first element of the outer array is read, and its indices 0 to 7 go to
                // the eight setters in order. A first element that is not an array, or one with
                // fewer than eight integer entries, throws inside flatMap and reaches subscribers
                // as an error.
                if (dataJsonArray.length() > 0) {
                    JSONArray jsonArray = dataJsonArray.optJSONArray(0);
                    upDownAmountBean.setTotalNum(jsonArray.getInt(0));
                    upDownAmountBean.setD9Num(jsonArray.getInt(1));
                    upDownAmountBean.setD5toN9um(jsonArray.getInt(2));
                    upDownAmountBean.setD0to5Num(jsonArray.getInt(3));
                    upDownAmountBean.setpNum(jsonArray.getInt(4));
                    upDownAmountBean.setZ0to5Num(jsonArray.getInt(5));
                    upDownAmountBean.setZ5to9Num(jsonArray.getInt(6));
                    upDownAmountBean.setZ9Num(jsonArray.getInt(7));
                }
            }
            return Flowable.just(beans);
        });
    }

    /**
     * Service type 1920 is served by getHsUpDownData; every other type falls through to the base
     * class refresh.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        Flowable hsUpDownData;
        switch (serviceType) {
            case 1920:
                hsUpDownData = getHsUpDownData();
                break;
            default:
                hsUpDownData = super.getRefreshFlowAble(serviceType);
        }
        return hsUpDownData;
    }
}
