/*
 * Supplies list data for a screen whose only request-backed list is type 10002, sent with function
 * number 26003, and turns cached list data into headed sections. The constructor sets the
 * inherited refreshType field to "HK". getListData builds the parameters and obtains the Flowable
 * from the inherited getListDataByField, while type 10001 and unknown types give an empty
 * Flowable. getCacheData starts one getListCache load per eligible config entry. Each load writes
 * its section into the caller's map keyed by server type, rebuilds the caller's list from the map
 * and reports it through the callback, so the map and list are shared by every load.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import org.reactivestreams.Publisher;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Title: NewStockListFragmentModuleImpl
 * <p>
 * Description: 港股-新股
 */
public class NewStockListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public NewStockListFragmentModuleImpl(Class fieldReflectClass, QuoteListConfigBean config) {
        super(fieldReflectClass, config);
        // The field is assigned after super() returns, so anything the base constructor did with
        // refreshType ran before this value was set.
        refreshType = "HK";//接口请求type给HK
    }

    /**
     * Type 10001 and any unlisted type return Flowable.empty(), which completes at once with no
     * items. A subscriber therefore sees neither data nor an error for them.
     */
    @Override
    public Flowable getListData(LinkedHashMap baseThresHoldFieldBeanLinkedHashMap, int type, String sortField, String order, String refreshType, String curPage, String rowOfPage) {
        Parameter param = new Parameter();
        Flowable ret = Flowable.empty();
        switch (type) {
            case 10001: {
                ret = Flowable.empty();
                break;
            }
            // The 10002 request carries field, sort, order and paging values plus the fixed
            // function number and socket URL name; no type parameter is added in this branch.
            case 10002: {
                param = new Parameter();
                // The raw field map is flattened into one string by
                // ObjectUtil.FieldTypeMapToString before sending.
                param.addParameter("field", ObjectUtil.FieldTypeMapToString(baseThresHoldFieldBeanLinkedHashMap));
                param.addParameter("sort", sortField);
                param.addParameter("order", order);
                param.addParameter("curPage", curPage);
                param.addParameter("rowOfPage", rowOfPage);
                param.addParameter("funcno", "26003");
                param.addParameter("urlName", "HQ_URL_SOCKET");
                ret = getListDataByField(false, type, param, baseThresHoldFieldBeanLinkedHashMap);
                break;
            }
            default:{
                ret = Flowable.empty();
                break;
            }
        }
        return ret;
    }

    private Flowable getNewStockAllInfo(Parameter param, LinkedHashMap fieldHashMap) {
        return (param != null) && (fieldHashMap != null) ?
                RequestObservableHelper.requestStr(false, CacheType.DISK_W, false, false, param)
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .flatMap(responseBean -> {
                            if (responseBean == null) {
                                return Flowable.just("");
                            } else {
                                return Flowable.just(responseBean.toString());
                            }
                        }) : Flowable.empty();
    }

    /**
     * Returns after starting one load per config entry that is not a function module and whose
     * value maps to a server type other than -1. The callback can fire once for each section that
     * has cached items, in whatever order the loads finish.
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
        // Each section is read by its own subscription, so sections can complete in any order and
        // each completion triggers a full rebuild.
        Flowable<ArrayList<QuoteListItemBean>> cacheListData = getCacheData(refreshType, subListType, "1", "8");
        // Work starts on io and the result is handled on the main thread, where the presenter's
        // merges also run.
        Flowable<ArrayList<BaseQuoteListHeadBean>> map = cacheListData.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui()).flatMap(new Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>() {
                    @Override
                    public Publisher<ArrayList<BaseQuoteListHeadBean>> apply(ArrayList<QuoteListItemBean> bkItemBeans) throws Exception {
                        if (bkItemBeans.size() > 0) {
                            for (QuoteListItemBean vBean : bkItemBeans) {
                                // Item layout type 1 marks grid sections; 0 marks everything else.
                                vBean.setItemLayoutType(bean.isGridList() ? 1 : 0);
                            }
                            QuoteListHeadBeanDef headBeanDef = new QuoteListHeadBeanDef();
                            headBeanDef.setHeadTitle(bean.getDescriptionName());
                            headBeanDef.setListServerType(subListType);
                            headBeanDef.setListItemBeans(bkItemBeans);
                            // A LinkedHashMap keeps a key's first insertion position when it is
                            // put again, so list order follows the order in which sections first
                            // loaded. With keys 4 then 9, a second result for 4 still gives [4,
                            // 9].
                            subListHeadBeansMap.put(subListType, headBeanDef);
                            listData.clear();
                            for (Integer key : subListHeadBeansMap.keySet()) {
                                if (subListHeadBeansMap.get(key) != null) {
                                    listData.add(subListHeadBeansMap.get(key));
                                    // Every section is collapsed on each rebuild, including those
                                    // added by earlier emissions.
                                    subListHeadBeansMap.get(key).setExpanded(false);
                                }
                            }
                            // The caller's own listData instance is emitted, so the list the
                            // callback received is cleared and refilled on the next load.
                            return Flowable.just(listData);
                        } else {
                            // An empty cache list emits nothing; no callback fires and the shared
                            // map and list are untouched.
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
