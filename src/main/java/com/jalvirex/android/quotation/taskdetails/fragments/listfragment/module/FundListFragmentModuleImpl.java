/*
 * Builds list requests for one quote feed and rebuilds a grouped, headed list from cached first
 * pages. getListData puts the column map, sort, order, paging and type into a Parameter tagged
 * with function 26001 on HQ_URL_SOCKET, and hands it to the inherited getListDataByField with
 * false as the first argument. getCacheData walks moduleConfigBeanList and starts one asynchronous
 * cache read per data list. Each non-empty read merges its head into the shared quoteListHeadMap
 * and refills the shared mAdapterList from that map before calling back.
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

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 基金listFragment Module 使用26001接口
 *
 */
public class FundListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public FundListFragmentModuleImpl(Class clsName, QuoteListConfigBean configBean) {
        super(clsName, configBean);
    }

    /**
     * The caller's rowPage is sent under the key rowOfPage. The field value is whatever
     * ObjectUtil.FieldTypeMapToString makes of reqHashMap.
     */
    @Override
    public synchronized Flowable getListData(final LinkedHashMap<Integer, String> reqHashMap, int serverType, String sort,String order,
                                                    final String type,String curPage,String rowPage) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(reqHashMap));
        parameter.addParameter("sort", sort);
        parameter.addParameter("order", order);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("rowOfPage", rowPage);
        parameter.addParameter("type", type);
        parameter.addParameter("funcno", "26001");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return getListDataByField(false, serverType, parameter, reqHashMap);
    }

    /**
     * Returns as soon as every read is started. callBack may fire zero or several times, at most
     * once per list whose cache is non-empty, and always with the same mAdapterList instance.
     * Because the reads complete independently, the order of the callbacks follows their
     * completion and not the config order.
     */
    public void getCacheData(String type, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadMap, ArrayList<BaseQuoteListHeadBean> mAdapterList, ICallBack callBack) {
        for (QuoteListConfigBean configBean : moduleConfigBeanList) {
            if (!configBean.isFunctionModule()) {
                // Entries flagged as function modules are skipped, and so are entries whose value
                // maps to server type -1, so neither triggers a cache read.
                int subListType = getServerType(configBean.getValue());
                if(subListType != -1){
                    getListCache(type, subListType, quoteListHeadMap, mAdapterList, configBean, callBack);
                }
            }
        }
    }

    /**
     * Any error from the cache read or from the mapping reaches failCallBack with code "-9" and
     * the exception message.
     */
    @SuppressLint("CheckResult")
    private void getListCache(final String type, final int subListType, final LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadMap,
                               final ArrayList<BaseQuoteListHeadBean> mAdapterList, final QuoteListConfigBean configBean, final ICallBack callBack) {
        // Reads page "1" with 8 rows from the cache. Loading runs on io; the mapping and both
        // callbacks run on the main thread, where the presenter's merges also run.
        getCacheData(type, subListType, "1", "8")
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(array -> {
                    // An empty cache completes without emitting, so neither callback fires for
                    // that list.
                    if (array.size() > 0) {
                        for (QuoteListItemBean quoteListItemBean : array) {
                            // Layout type 1 marks grid lists and 0 marks all other lists.
                            quoteListItemBean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                        }
                        QuoteListHeadBeanDef baseQuoteListHeadBean = new QuoteListHeadBeanDef();
                        baseQuoteListHeadBean.setHeadTitle(configBean.getDescriptionName());
                        baseQuoteListHeadBean.setListServerType(subListType);
                        baseQuoteListHeadBean.setListItemBeans(array);
                        // A second read for the same server type replaces the earlier head.
                        // LinkedHashMap keeps that key's original position when it is replaced.
                        quoteListHeadMap.put(subListType, baseQuoteListHeadBean);
                        // The adapter list is refilled from the whole map, so each emission holds
                        // every list loaded so far in map insertion order. For example, if type 2
                        // arrives before type 1, the order is [2, 1].
                        mAdapterList.clear();
                        for(int listType : quoteListHeadMap.keySet()){
                            if(quoteListHeadMap.get(listType) != null){
                                mAdapterList.add(quoteListHeadMap.get(listType));
                                // Every head, including ones already shown, is collapsed again on
                                // each rebuild.
                                quoteListHeadMap.get(listType).setExpanded(false);
                            }
                        }
                        return Flowable.just(mAdapterList);
                    }else {
                        return Flowable.empty();
                    }
                })
                .subscribe(callBack::successCallBack, e -> callBack.failCallBack("-9", e.getMessage()));
    }
}
