/*
 * Requests a quote list with function 10000 on HQ_WI_URL_SOCKET, passing the caller's fields,
 * sort, order, type and paging to the inherited getListDataByField with false as the first
 * argument. The constructor sets refreshType to "HK", but isRefresh ignores it and always reports
 * true. getCacheData starts one cache read per data list in moduleConfigBeanList. Each non-empty
 * result is merged into the shared quoteListHeadMap, and mAdapterList is refilled from that map
 * before callBack is invoked.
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
 * 环球市场指数listFragment Module
 */
public class GlobalIndexListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public GlobalIndexListFragmentModuleImpl(Class clsName, QuoteListConfigBean configBean) {
        super(clsName, configBean);
        // The value is assigned after super returns, so it replaces whatever the base constructor
        // stored.
        refreshType = "HK";
    }

    @Override
    public Flowable getListData(final LinkedHashMap<Integer, String> reqHashMap, int serverType, String sort, String order,
                                final String type, String curPage, String rowPage) {
        // The caller's rowPage is sent under the key rowOfPage.
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(reqHashMap));
        parameter.addParameter("sort", sort);
        parameter.addParameter("order", order);
        parameter.addParameter("type", type);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("rowOfPage", rowPage);
        parameter.addParameter("funcno", "10000");
        parameter.addParameter("urlName", "HQ_WI_URL_SOCKET");
        return getListDataByField(false, serverType, parameter, reqHashMap);
    }

    @Override
    public boolean isRefresh(long refreshTime) {
        // True for every refreshTime, so this module never skips a refresh on time grounds.
        return true;
    }

    /**
     * Returns right after starting the reads. callBack can fire zero or several times, once per
     * non-empty cached list, always with the same mAdapterList instance, in the order the reads
     * complete.
     */
    public void getCacheData(String type, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadMap, ArrayList<BaseQuoteListHeadBean> mAdapterList, ICallBack callBack) {
        for (QuoteListConfigBean configBean : moduleConfigBeanList) {
            if (!configBean.isFunctionModule()) {
                // Function modules, and entries whose value resolves to -1, get no cache read.
                int subListType = getServerType(configBean.getValue());
                if (subListType != -1) {
                    getListCache(type, subListType, quoteListHeadMap, mAdapterList, configBean, callBack);
                }
            }
        }
    }

    /**
     * Errors from the read or the mapping reach failCallBack with code "-9" and the exception
     * message.
     */
    @SuppressLint("CheckResult")
    private void getListCache(final String type, final int subListType, final LinkedHashMap<Integer,
            BaseQuoteListHeadBean> quoteListHeadMap,
                              final ArrayList<BaseQuoteListHeadBean> mAdapterList, final QuoteListConfigBean configBean, final ICallBack callBack) {
        // Reads cached page "1" with 8 rows. Loading runs on io, while the mapping and the
        // callbacks run on the main thread, where the presenter's merges also run.
        getCacheData(type, subListType, "1", "8")
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(array -> {
                    // An empty cache completes without emitting, so neither callback fires for
                    // that list.
                    if (array.size() > 0) {
                        for (QuoteListItemBean quoteListItemBean : array) {
                            // Layout type 1 marks grid lists and 0 marks all others.
                            quoteListItemBean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                        }
                        QuoteListHeadBeanDef baseQuoteListHeadBean = new QuoteListHeadBeanDef();
                        baseQuoteListHeadBean.setHeadTitle(configBean.getDescriptionName());
                        baseQuoteListHeadBean.setListServerType(subListType);
                        baseQuoteListHeadBean.setListItemBeans(array);
                        // A later read for the same server type replaces the earlier head while
                        // keeping its position in the LinkedHashMap.
                        quoteListHeadMap.put(subListType, baseQuoteListHeadBean);
                        // The list is rebuilt from the whole map, so each emission lists every
                        // head loaded so far in insertion order. For example, types loaded as 3
                        // then 1 appear as [3, 1].
                        mAdapterList.clear();
                        for (int listType : quoteListHeadMap.keySet()) {
                            if (quoteListHeadMap.get(listType) != null) {
                                mAdapterList.add(quoteListHeadMap.get(listType));
                                // Every head is collapsed again on each rebuild, including heads
                                // already shown.
                                quoteListHeadMap.get(listType).setExpanded(false);
                            }
                        }
                        return Flowable.just(mAdapterList);
                    } else {
                        return Flowable.empty();
                    }
                })
                .subscribe(callBack::successCallBack, e -> callBack.failCallBack("-9", e.getMessage()));
    }
}
