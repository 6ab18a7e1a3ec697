/*
 * Builds quote-list requests for the three plate list types and assembles cached plate lists into
 * expandable sections. getListData turns a list type and paging or sorting options into a
 * Parameter and passes it to getListDataByField. Any type other than 6001, 6002 or 6003 yields an
 * empty stream. getCacheData walks the module configs and starts one cache read per module that
 * has a server type. Each read writes its section into the caller's map and rebuilds the caller's
 * result list, so both collections are shared across every read started by one call.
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
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PlateListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public PlateListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean fragmentConfig) {
        super(fieldReflectClass, fragmentConfig);
    }

    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> fieldHashMap, int type, String sortField, String sortOrder, String subType, String curPage, String rowOfPage) {
        Parameter parameter;
        switch (type) {
            case 6001:
                parameter = new Parameter();
                parameter.addParameter("bkType", subType);
                break;
            case 6002:
                parameter = new Parameter();
                parameter.addParameter("bkType", subType);
                break;
            case 6003:
                parameter = new Parameter();
                parameter.addParameter("bkType", subType);
                break;
            default:
                // The empty Flowable completes without emitting anything, so subscribers receive
                // no list and no error for an unsupported type.
                return Flowable.empty();
        }
        //通讯-field
        parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
        //通讯-sort
        parameter.addParameter("sort", sortField);
        //通讯-order
        parameter.addParameter("order", sortOrder);
        //当前页
        parameter.addParameter("curPage", curPage);
        //每页个数
        parameter.addParameter("rowOfPage", rowOfPage);
        //接口类型
        parameter.addParameter("funcno", "30004");
        //地址名称
        parameter.addParameter("urlName", "HQ_URL_SOCKET");

        return getListDataByField(false, type, parameter, fieldHashMap);
    }

    /**
     * Each eligible module gets its own subscription, so iCallBack may be called several times,
     * once per non-empty cache. Each call receives the whole accumulated list.
     */
    public void getCacheData(String subType, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap,
                             ArrayList<BaseQuoteListHeadBean> resultList, ICallBack iCallBack) {
        for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
            // Function modules carry no quote list and are skipped.
            if (moduleBean.isFunctionModule()) {
                continue;
            }
            int listType = getServerType(moduleBean.getValue());
            // A server type of -1 means the config value did not map to a list type, so that
            // module is not read.
            if (listType != -1) {
                getListCache(subType, listType, quoteListHeadBeansMap, resultList, moduleBean, iCallBack);
            }
        }
    }

    /****
     * 获取缓存行情数据
     *
     * @param iCallBack
     */
    @SuppressLint("CheckResult")
    private void getListCache(String subType, int subListType,
                              LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap,
                              ArrayList<BaseQuoteListHeadBean> resultList,
                              QuoteListConfigBean configBean, ICallBack iCallBack) {
        // Always reads the first page, sized at eight rows, regardless of any paging the caller
        // uses.
        Flowable<ArrayList<QuoteListItemBean>> f= getCacheData(subType, subListType, "1", "8");
        // The cache is read on the io scheduler and merged on the main thread, so both callbacks
        // run there, as the presenter's merges do.
        Flowable flowable = f.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(array -> {
                    // An empty cache emits nothing, so neither callback fires for that module.
                    if (array.size() > 0) {
                        for (QuoteListItemBean bean : array) {
                            // Grid-configured sections get item layout 1 and all others get 0,
                            // which selects the row layout.
                            bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                        }
                        QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
                        headBean.setHeadTitle(configBean.getDescriptionName());
                        headBean.setListServerType(subListType);
                        headBean.setListItemBeans(array);
                        // Putting an existing list type replaces its section but keeps its
                        // original position, because LinkedHashMap order follows first insertion.
                        quoteListHeadBeansMap.put(subListType, headBean);

                        // The same resultList object is cleared and refilled from the map each
                        // time, so it always mirrors all sections read so far, in map order.
                        resultList.clear();
                        for (Integer listType : quoteListHeadBeansMap.keySet()) {
                            if (null != quoteListHeadBeansMap.get(listType)) {
                                resultList.add(quoteListHeadBeansMap.get(listType));
                                // Every section is collapsed on each rebuild, including sections
                                // that were read earlier.
                                quoteListHeadBeansMap.get(listType).setExpanded(false);
                            }
                        }

                        return Flowable.just(resultList);
                    } else {
                        return Flowable.empty();
                    }
                });
        // Errors reach the callback as code "-9" with the exception message.
        flowable.subscribe(obj -> iCallBack.successCallBack((ArrayList) obj), (Consumer<Throwable>) e -> iCallBack.failCallBack("-9", e.getMessage()));
    }
}
