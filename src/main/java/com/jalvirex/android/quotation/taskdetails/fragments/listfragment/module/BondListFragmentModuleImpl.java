/*
 * Loads the bond quote list and fills its sections from a cache. getListData builds a request from
 * the field map, sort, paging and type, and sends it through the base class's field-mapped request
 * without the alternate data-source path. getCacheData starts one cache read for each plain module
 * whose type resolves. Each read that returns rows becomes a section head, is stored in the shared
 * head map, and a rebuilt snapshot of all heads goes to the callback.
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

public class BondListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public BondListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean config) {
        // Uses the config form of the base constructor, which fills moduleConfigBeanList for the
        // cache loop.
        super(fieldReflectClass, config);
    }

    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> fieldHashMap, int listServerType, String sortField, String sortOrder, String type, String curPage, String rowOfPage) {
        // ObjectUtil.FieldTypeMapToString turns the field map into the "field" entry. The same map
        // is then passed on to read the response columns.
        Parameter param = new Parameter();
        param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
        param.addParameter("sort", sortField);
        param.addParameter("order", sortOrder);
        param.addParameter("curPage", curPage);
        param.addParameter("rowOfPage", rowOfPage);
        param.addParameter("type", type);
        param.addParameter("funcno", "26001");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return getListDataByField(false, listServerType, param, fieldHashMap);
    }

    public void getCacheData(String groupName, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<BaseQuoteListHeadBean> resultList, ICallBack iCallBack) {
        // Function modules and modules resolving to -1 are skipped. Each remaining module gets its
        // own load, so the callback may fire several times, once per module with cached rows.
        for (QuoteListConfigBean moduleBean : moduleConfigBeanList) {
            if (!moduleBean.isFunctionModule()) {
                int listType = getServerType(moduleBean.getValue());
                if (listType != -1) {
                    getListCache(groupName, listType, quoteListHeadBeansMap, resultList, moduleBean, iCallBack);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getListCache(String groupName, int subListType, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<BaseQuoteListHeadBean> resultList, QuoteListConfigBean configBean, ICallBack iCallBack) {
        // Always reads page "1" with 8 rows. With the inherited getCacheData this Flowable errors,
        // so failCallBack runs with code "-9" and the error's message.
        Flowable<ArrayList<QuoteListItemBean>> f = getCacheData(groupName, subListType, "1", "8");

       Flowable<ArrayList>flowable =  f.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().computation()).flatMap((Function<ArrayList<QuoteListItemBean>, Flowable<ArrayList>>) array -> {
                    // Empty results map to an empty Flowable, so neither callback runs for that
                    // module.
                    if (array.size() > 0) {
                        for (QuoteListItemBean bean : array) {
                            // Layout type 1 for grid modules, 0 otherwise.
                            bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                        }

                        QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
                        headBean.setHeadTitle(configBean.getDescriptionName());
                        headBean.setListServerType(subListType);

                        headBean.setListItemBeans(array);
                        // The map update and rebuild happen under the map's monitor, so loads for
                        // different modules update it one at a time. The emitted list is a copy,
                        // so later rebuilds leave a delivered list untouched. Every non-null head
                        // is shown here, placeholders and groups included.
                        synchronized (quoteListHeadBeansMap) {
                            // map - list
                            quoteListHeadBeansMap.put(subListType, headBean);
                            // map - list
                            resultList.clear();
                            for (Integer listType : quoteListHeadBeansMap.keySet()) {
                                if (quoteListHeadBeansMap.get(listType) != null) {
                                    resultList.add(quoteListHeadBeansMap.get(listType));
                                    quoteListHeadBeansMap.get(listType).setExpanded(false);
                                }
                            }
                            return Flowable.just(new ArrayList<>(resultList));
                        }
                    } else {
                        return Flowable.empty();
                    }
                });
        // The subscription is not kept, so the load cannot be cancelled from here; the callbacks
        // run on the computation scheduler.
        flowable.subscribe(o -> iCallBack.successCallBack((ArrayList<BaseQuoteListHeadBean>) o),e->iCallBack.failCallBack("-9",e.getMessage()));
    }

}
