/*
 * Builds the socket request for one kind of quote list and turns cached list data into headed
 * sections for a caller. getListData maps list type 8004 to a parameter set with function number
 * 26001 and hands it to the inherited getListDataByField. Any other type yields an empty Flowable.
 * getCacheData walks the inherited config list and starts one getListCache load per eligible
 * entry. Each load wraps its items in a QuoteListHeadBeanDef, stores it in the caller's map keyed
 * by server type, rebuilds the caller's list from that map and reports through the callback, so
 * the map and list are state shared by every running load.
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

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Title: IndexListFragmentModuleImpl
 * <p>
 * Description: 列表数据请求（funcno 26001）与缓存读取
 */
public class IndexListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")

    public IndexListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean config) {
        super(fieldReflectClass, config);
    }

    /**
     * Returns the Flowable from getListDataByField for type 8004 and Flowable.empty() for every
     * other type, which completes without emitting. The synchronized lock is held only while the
     * parameters are built and the Flowable is obtained.
     */
    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> baseThresHoldFieldBeanLinkedHashMap, int type, String sortField, String order, String refreshType, String curPage, String rowOfPage) {

        Flowable ret = Flowable.empty();
        switch (type) {
            case 8004: {
                Parameter param = new Parameter();
                param.addParameter("type", refreshType);
                // The field map is flattened by ObjectUtil.FieldTypeMapToString so the requested
                // fields travel as one string parameter.
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(baseThresHoldFieldBeanLinkedHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", order);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26001");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                ret = getListDataByField(false, type, param, baseThresHoldFieldBeanLinkedHashMap);
                break;
            }
        }
        return ret;
    }

    /**
     * Starts one independent cache load per config entry that is not a function module and whose
     * value maps to a server type other than -1, then returns without waiting. Loads finish in any
     * order, so the callback can fire several times, once per section with cached items, and never
     * for a section whose cache is empty.
     */
    public void getCacheData(String refreshType, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadBeansMap, ArrayList<BaseQuoteListHeadBean> headBeanArrayList, ICallBack callBack) {
        for (QuoteListConfigBean bean : moduleConfigBeanList) {
            if (!bean.isFunctionModule()) {
                int subListType = getServerType(bean.getValue());
                if (subListType != -1) {
                    //列表选取
                    getListCache(refreshType, subListType, quoteListHeadBeansMap, headBeanArrayList, bean, callBack);
                }
            }

        }
    }

    @SuppressLint("CheckResult")
    private void getListCache(String refreshType, int subListType, LinkedHashMap<Integer, BaseQuoteListHeadBean> subListHeadBeansMap, ArrayList<BaseQuoteListHeadBean> listData, QuoteListConfigBean bean, ICallBack callBack) {
        Flowable<ArrayList<QuoteListItemBean>> cacheListData = getCacheData(refreshType, subListType, "1", "8");
        // Results are handled on the computation scheduler, so loads for different sections can
        // reach the flatMap on different threads at once; the map update and list rebuild below
        // are therefore locked on the map.
        Flowable<ArrayList<BaseQuoteListHeadBean>> map = cacheListData.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().computation()).flatMap(new Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>() {
                    @Override
                    public Publisher<ArrayList<BaseQuoteListHeadBean>> apply(ArrayList<QuoteListItemBean> bkItemBeans) throws Exception {
                        if (bkItemBeans.size() > 0) {
                            for (QuoteListItemBean vBean : bkItemBeans) {
                                // Every cached item gets layout type 1 when the config marks the
                                // section as a grid, 0 otherwise.
                                vBean.setItemLayoutType(bean.isGridList() ? 1 : 0);
                            }
                            QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef();
                            headBeanDef.setHeadTitle(bean.getDescriptionName());
                            headBeanDef.setListServerType(subListType);
                            headBeanDef.setListItemBeans(bkItemBeans);
                            // Putting a key that is already present replaces its value in place,
                            // so the LinkedHashMap keeps the first-load position. With keys 3 then
                            // 5 loaded, a fresh result for 3 still rebuilds as [3, 5].
                            synchronized (subListHeadBeansMap) {
                                subListHeadBeansMap.put(subListType, headBeanDef);
                                // The caller's list is cleared and rebuilt from the whole map each
                                // time. Every success passes a copy of it, holding all sections
                                // loaded so far in map order.
                                listData.clear();
                                for (Integer key : subListHeadBeansMap.keySet()) {
                                    if (subListHeadBeansMap.get(key) != null) {
                                        listData.add(subListHeadBeansMap.get(key));
                                        // Every section in the map is collapsed on each rebuild,
                                        // not only the one that just arrived.
                                        subListHeadBeansMap.get(key).setExpanded(false);
                                    }
                                }
                                return Flowable.just(new ArrayList<>(listData));
                            }
                        } else {
                            // An empty cache list emits nothing: neither callback fires, and the
                            // shared map and list keep their previous contents.
                            return Flowable.empty();
                        }
                    }
                });
        // Success runs on the computation thread that ran the flatMap, since Flowable.just emits
        // synchronously and nothing later moves it to another scheduler.
        map.subscribe(result -> {
            callBack.successCallBack(result);
        }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the cache read or the mapping arrive with code "-9" and the
                        // throwable's message, which may be null.
                        callBack.failCallBack("-9", throwable.getMessage());
                    }
                });
    }
}
