/*
 * Builds list requests for two groups of list types and turns cached list data into headed
 * sections. getListData picks a function number, and the parameter name that carries refreshType,
 * by group. It then adds the parameters both groups share and obtains the Flowable from the
 * inherited getListDataByField. getCacheData starts one getListCache load per eligible config
 * entry. Each load writes its section into the caller's map keyed by server type, rebuilds the
 * caller's list from the whole map and hands it to the callback, so all loads share that map and
 * list.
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
 * Title: PlateListFragmentDtModuleImpl
 * <p>
 * Description: 板块列表数据请求（funcno 30004 / 26001）与缓存读取
 */
public class PlateListFragmentDtModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public PlateListFragmentDtModuleImpl(Class fieldReflectClass, QuoteListConfigBean config) {
        super(fieldReflectClass, config);
    }

    /**
     * The switch only chooses the function number and how refreshType is sent; fields, sort,
     * order, paging and URL name follow for both groups. Type 6005 with refreshType X sends type=X
     * and funcno=26001 plus those shared values. Type 6002 sends bkType=X with funcno=30004.
     */
    @Override
    public synchronized Flowable getListData(LinkedHashMap<Integer, String> baseThresHoldFieldBeanLinkedHashMap, int type, String sortField, String order, String refreshType, String curPage, String rowOfPage) {
        Parameter param = new Parameter();
        switch (type) {
            case 6001:
            case 6002:
            case 6003: {
                param = new Parameter();
                // For 6001 to 6003 the refresh type travels as bkType rather than type.
                param.addParameter("bkType", refreshType);
                param.addParameter("funcno", "30004");
                break;
            }
            case 6004:
            case 6005:
            case 6006: {
                param = new Parameter();
                param.addParameter("type", refreshType);
                param.addParameter("funcno", "26001");
                break;
            }
            default:
                // Unknown types return before any parameter is added, and the empty Flowable
                // completes without emitting.
                return Flowable.empty();
        }

        param.addParameter("field", ObjectUtil.FieldTypeMapToString(baseThresHoldFieldBeanLinkedHashMap));
        param.addParameter("sort", sortField);
        param.addParameter("order", order);
        param.addParameter("curPage", curPage);
        param.addParameter("rowOfPage", rowOfPage);
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return getListDataByField(false, type, param, baseThresHoldFieldBeanLinkedHashMap);
    }

    /**
     * Starts one independent cache load per config entry that is not a function module and whose
     * value maps to a server type other than -1, then returns without waiting. The callback may
     * fire once per section with cached items, in completion order.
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
        // Each section is read by its own subscription, so its completion triggers a rebuild of
        // the whole list.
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
                            // Re-putting an existing key keeps its first position in the
                            // LinkedHashMap. With keys 6001 then 6004 loaded, a refreshed 6001
                            // still rebuilds as [6001, 6004].
                            subListHeadBeansMap.put(subListType, headBeanDef);
                            listData.clear();
                            for (Integer key : subListHeadBeansMap.keySet()) {
                                if (subListHeadBeansMap.get(key) != null) {
                                    listData.add(subListHeadBeansMap.get(key));
                                    // Every section is collapsed on each rebuild, not only the
                                    // newly loaded one.
                                    subListHeadBeansMap.get(key).setExpanded(false);
                                }
                            }
                            // The caller's own listData instance is emitted, not a copy, so it
                            // changes again when the next section loads.
                            return Flowable.just(listData);
                        } else {
                            // An empty cache list emits nothing, so no callback fires and the map
                            // and list keep their contents.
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
