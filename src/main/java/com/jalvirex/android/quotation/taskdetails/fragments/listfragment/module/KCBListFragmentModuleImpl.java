/*
 * Builds the socket request for list type 8011 with function number 26009, and turns cached list
 * data into headed sections for a caller. getListData obtains the request Flowable through the
 * inherited getListDataByField. getCacheData starts one getListCache load per eligible config
 * entry. Each load stores its section in the caller's map keyed by server type, rebuilds the
 * caller's list from the whole map in insertion order and passes that list to the callback, so the
 * map and list are shared by all loads.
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
 * Title: KCBListFragmentModuleImpl
 * <p>
 * Description: 列表数据请求（funcno 26009）与缓存读取
 */
public class KCBListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public KCBListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean config) {
        super(fieldReflectClass, config);
    }

    /**
     * Only type 8011 produces a request; any other type returns Flowable.empty(), which completes
     * with no items. The lock covers building the parameters and obtaining the Flowable.
     */
    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> baseThresHoldFieldBeanLinkedHashMap, int type, String sortField, String order, String refreshType, String curPage, String rowOfPage) {
        Flowable ret = Flowable.empty();
        switch (type) {
            case 8011: {
                Parameter param = new Parameter();
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(baseThresHoldFieldBeanLinkedHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", order);
                param.addParameter("type", refreshType);
                // String concatenation turns a null curPage or rowOfPage into the text "null"
                // rather than throwing.
                param.addParameter("curPage", "" + curPage);
                param.addParameter("rowOfPage", "" + rowOfPage);
                param.addParameter("funcno", "26009");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                ret = getListDataByField(false, type, param, baseThresHoldFieldBeanLinkedHashMap);
                break;
            }
        }
        return ret;
    }

    /**
     * Returns at once after starting the loads. Entries that are function modules, or whose value
     * maps to server type -1, get no load. The callback may fire once per section with cached
     * items, in completion order.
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
        // Subscribed on io and observed on the main thread, where the presenter's merges also run.
        Flowable<ArrayList<BaseQuoteListHeadBean>> map = cacheListData.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui()).flatMap(new Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>() {
                    @Override
                    public Publisher<ArrayList<BaseQuoteListHeadBean>> apply(ArrayList<QuoteListItemBean> bkItemBeans) throws Exception {
                        if (bkItemBeans.size() > 0) {
                            for (QuoteListItemBean vBean : bkItemBeans) {
                                // Grid sections get item layout type 1; all others get 0.
                                vBean.setItemLayoutType(bean.isGridList() ? 1 : 0);
                            }
                            QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef();
                            headBeanDef.setHeadTitle(bean.getDescriptionName());
                            headBeanDef.setListServerType(subListType);
                            headBeanDef.setListItemBeans(bkItemBeans);
                            // An existing key keeps its original position in the LinkedHashMap, so
                            // a refreshed section does not move. With keys 2 then 7 loaded, a new
                            // result for 2 still gives [2, 7].
                            subListHeadBeansMap.put(subListType, headBeanDef);
                            listData.clear();
                            for (Integer key : subListHeadBeansMap.keySet()) {
                                if (subListHeadBeansMap.get(key) != null) {
                                    listData.add(subListHeadBeansMap.get(key));
                                    // Each rebuild collapses every section, including ones loaded
                                    // by earlier emissions.
                                    subListHeadBeansMap.get(key).setExpanded(false);
                                }
                            }
                            // The callback receives the caller's own listData instance, not a
                            // copy. The list it was given is cleared and refilled when the next
                            // section loads.
                            return Flowable.just(listData);
                        } else {
                            // An empty cache list emits nothing, so no callback fires and the map
                            // and list stay as they were.
                            return Flowable.empty();
                        }
                    }
                });
        map.subscribe(result -> {
                    callBack.successCallBack(result);
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the cache read or the mapping are reported with code "-9"
                        // and the throwable's message, which may be null.
                        callBack.failCallBack("-9", throwable.getMessage());
                    }
                });
    }
}
