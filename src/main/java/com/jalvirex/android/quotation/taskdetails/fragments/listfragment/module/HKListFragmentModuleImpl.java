/*
 * Builds request parameters for the "HK" quote lists and loads cached list sections for display.
 * getListData maps a list type code to a Parameter that carries a function number, the requested
 * fields and, for most types, sort and paging values, then hands it to the inherited
 * getListDataByField. Unknown types, and types that build no Parameter, yield an empty Flowable.
 * getCacheData walks the inherited module configuration, resolves each non-function module to a
 * server list type and starts one cache read per module. Each read that finds items stores a head
 * bean in a shared map keyed by list type, rebuilds a shared result list from the whole map and
 * passes that list to the callback.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 港股行情列表逻辑Module
 */
public class HKListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public HKListFragmentModuleImpl(Class fieldReflectClass,
                                    QuoteListConfigBean fragmentConfig) {
        super(fieldReflectClass, fragmentConfig);
        // refreshType is an inherited field; setting it after super() means "HK" replaces whatever
        // the base constructor left there.
        this.refreshType = "HK";
    }

    /**
     * The lock on this instance is held only while the Parameter is built and getListDataByField
     * returns, not while the returned Flowable later emits.
     */
    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> fieldHashMap, int listType, String sortField, String sortOrder,
                                                                        String type, String curPage, String rowOfPage) {
        // Stays null for types 2011 and 2012, which then fall through to the empty Flowable at the
        // return.
        Parameter parameter = null;
        switch (listType) {
            case 2001:
                parameter = new Parameter();
                // Type 2001 asks for a fixed stock_list instead of a sorted, paged page, so the
                // sort and paging arguments are ignored here.
                parameter.addParameter("stock_list", "0000100|0001400|0001500");
                // The requested fields come from fieldHashMap, flattened into one string by
                // ObjectUtil.FieldTypeMapToString.
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("funcno", "9011");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Type 2002 sends the type argument under the key bkType and uses function 9021; the
            // other paged types send it as type with function 9008.
            case 2002:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("bkType", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9021");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // Types 2003 through 2010 all build the same keys and values, so the requests differ
            // only by the listType that is passed on to getListDataByField.
            case 2003:
            case 2004:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            case 2005:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            case 2006:
            case 2007:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            case 2008:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            case 2009:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            case 2010:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
                parameter.addParameter("sort", sortField);
                parameter.addParameter("order", sortOrder);
                parameter.addParameter("type", type);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowOfPage);
                parameter.addParameter("funcno", "9008");
                parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
                break;
            // 2011 and 2012 are recognised but build no request, so they return an empty Flowable
            // rather than reaching getListDataByField.
            case 2011:
            case 2012:
                break;
            // Any other type returns at once without touching the inherited request path.
            default:
                return Flowable.empty();
        }
        return parameter != null ? getListDataByField(false, listType, parameter, fieldHashMap) : Flowable.empty();
    }

    public void getCacheData(String refreshType,
                             LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap,
                             ArrayList<BaseQuoteListHeadBean> result, ICallBack callBack) {
        // moduleConfigBeanList is inherited; each entry gets its own independent cache read, so
        // the callback can fire once per module that has cached items, in whatever order the reads
        // finish.
        for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
            // Function modules hold no list data, so they get no cache read.
            if (moduleBean.isFunctionModule()) {
                continue;
            }
            int serverType = getServerType(moduleBean.getValue());
            // A server type of -1 marks a config value with no mapped list, and such modules are
            // skipped.
            if (serverType == -1) {
                continue;
            }
            getListCache(refreshType, serverType, quoteListHeadBeansMap, result, moduleBean, callBack);
        }
    }

    /**
     * 获取本地存储的列表缓存信息并初始化相应的列表数据
     *
     * @param subListType 列表类型
     */
    @SuppressLint("CheckResult")
    private void getListCache(String refreshType, final int subListType,
                              final LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap,
                              ArrayList<BaseQuoteListHeadBean> result, QuoteListConfigBean moduleConfigBean, ICallBack callBack) {
        // Reads the cached items for this list type; the paging strings are passed on unchanged.
        Flowable<ArrayList<QuoteListItemBean>> listsCache = getCacheData(refreshType, subListType, "1", "8");
        // The cache is read on the io scheduler, but flatMap and both callBack methods run on the
        // main thread, where the presenter's merges also run.
        Flowable<ArrayList> flowable = listsCache.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap((Function<ArrayList<QuoteListItemBean>, Flowable<ArrayList>>) cacheDatas -> {
                    Flowable<ArrayList> flowable12;
                    // An empty cache emits nothing, so the callback gets neither success nor
                    // failure for this module.
                    if (cacheDatas.size() > 0) {
                        for (QuoteListItemBean listItemBean : cacheDatas) {
                            // Grid modules mark their items with layout type 1, and all others
                            // with 0.
                            listItemBean.setItemLayoutType(moduleConfigBean.isGridList() ? 1 : 0);
                        }
                        QuoteListHeadBeanDef indexHeadBean = new QuoteListHeadBeanDef();
                        indexHeadBean.setHeadTitle(moduleConfigBean.getDescriptionName());
                        indexHeadBean.setListServerType(subListType);
                        indexHeadBean.setListItemBeans(cacheDatas);
                        // A repeat load for the same list type replaces the earlier head, but the
                        // LinkedHashMap keeps that key in its original slot. For example, with
                        // keys 3 then 5 already present, reloading 3 still leaves the order as 3,
                        // 5.
                        quoteListHeadBeansMap.put(subListType, indexHeadBean);
                        // result is shared by every module's read, so it is cleared and refilled
                        // from the whole map instead of just getting this module's head appended.
                        result.clear();
                        for (Integer listType : quoteListHeadBeansMap.keySet()) {
                            // Null map values are skipped, so result holds only the sections that
                            // are present.
                            if (quoteListHeadBeansMap.get(listType) != null) {
                                result.add(quoteListHeadBeansMap.get(listType));
                                // Every head is collapsed on each rebuild, including those loaded
                                // by earlier reads.
                                quoteListHeadBeansMap.get(listType).setExpanded(false);
                            }
                        }
                        // The same result instance is emitted on every rebuild, and it grows as
                        // more module caches arrive.
                        flowable12 = Flowable.just(result);
                    } else {
                        flowable12 = Flowable.empty();
                    }
                    return flowable12;
                });
        // Errors are reported with the code "-9" and the throwable's message, which can be null.
        flowable.subscribe(callBack::successCallBack,
                throwable -> callBack.failCallBack("-9", throwable.getMessage()));
    }
}
