/*
 * Chooses a request by serverType. 4001 fetches quota figures with function 50001 and maps them by
 * column position into GGTQuotaBean. 4002 and 4003 both request function 26001 lists with the
 * caller's fields, sort and paging. Any other type yields an empty Flowable. Every request passes
 * true as the first argument to the inherited loaders. getCacheData rebuilds a headed list from
 * cached first pages and merges each non-empty result into the shared quoteListHeadMap and
 * mAdapterList.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import android.annotation.SuppressLint;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.GGTQuotaBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 港股通listFragment Module
 */
public class GGTListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    @SuppressLint("UseSparseArrays")
    public GGTListFragmentModuleImpl(Class clsName, QuoteListConfigBean configBean) {
        super(clsName, configBean);
        // The value is assigned after super returns, so it replaces whatever the base constructor
        // stored.
        refreshType = "HK";
    }

    @Override
    public Flowable getListData(final LinkedHashMap reqHashMap, int serverType, String sort, String order,
                                               final String type, String curPage, String rowPage) {
        LinkedHashMap<String, Integer> reqHashMap1;
        Parameter parameter;
        Flowable flowable;
        switch (serverType) {
            case 4001:
                // 额度数据，按字段位置解析
                reqHashMap1 = new LinkedHashMap<>(8);
                // Each key maps to a column index: the four HGT figures read columns 0–3 and the
                // four SGT figures read 4–7. For example, dSGTRemainAmount comes from column 5.
                reqHashMap1.put("dHGTInitAmount", 0);
                reqHashMap1.put("dHGTRemainAmount", 1);
                reqHashMap1.put("chaHGTStatus", 2);
                reqHashMap1.put("chaHGTMarketStatus", 3);
                reqHashMap1.put("dSGTInitAmount", 4);
                reqHashMap1.put("dSGTRemainAmount", 5);
                reqHashMap1.put("chaSGTStatus", 6);
                reqHashMap1.put("chaSGTMarketStatus", 7);
                parameter = new Parameter();
                // The quota request sends no field, sort, order, paging or type, so those
                // arguments are ignored for 4001.
                parameter.addParameter("funcno", "50001");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                flowable = getListDataByServer(true, serverType, parameter, reqHashMap1, GGTQuotaBean.class);
                break;
            // Cases 4002 and 4003 build identical parameters. Only the serverType passed down
            // tells their results apart.
            case 4002:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(reqHashMap));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowPage);
                parameter.addParameter("type", type);
                parameter.addParameter("funcno", "26001");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                flowable = getListDataByField(true, serverType, parameter, reqHashMap);
                break;
            case 4003:
                parameter = new Parameter();
                parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(reqHashMap));
                parameter.addParameter("sort", sort);
                parameter.addParameter("order", order);
                parameter.addParameter("curPage", curPage);
                parameter.addParameter("rowOfPage", rowPage);
                parameter.addParameter("type", type);
                parameter.addParameter("funcno", "26001");
                parameter.addParameter("urlName", "HQ_URL_SOCKET");
                flowable = getListDataByField(true, serverType, parameter, reqHashMap);
                break;
            default:
                // An unknown server type completes at once, with no items and no error.
                flowable = Flowable.empty();
        }


        return flowable;
    }

    /**
     * Returns once every read is started. callBack may fire zero or several times, at most once
     * per non-empty cached list, each time with the same mAdapterList. Function-module entries,
     * and entries whose value resolves to -1, are skipped.
     */
    public void getCacheData(String type, LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadMap, ArrayList<BaseQuoteListHeadBean> mAdapterList, ICallBack callBack) {
        for (QuoteListConfigBean configBean : moduleConfigBeanList) {
            if (!configBean.isFunctionModule()) {
                int subListType = getServerType(configBean.getValue());
                if (subListType != -1) {
                    getListCache(type, subListType, quoteListHeadMap, mAdapterList, configBean, callBack);
                }
            }
        }
    }

    /**
     * Errors from the cache read or the mapping reach failCallBack with code "-9" and the
     * exception message.
     */
    @SuppressLint("CheckResult")
    private void getListCache(final String type, final int subListType, final LinkedHashMap<Integer, BaseQuoteListHeadBean> quoteListHeadMap,
                              final ArrayList<BaseQuoteListHeadBean> mAdapterList, final QuoteListConfigBean configBean, final ICallBack callBack) {
        // Reads cached page "1" with 8 rows. The mapping and the callbacks run on the main thread,
        // one at a time.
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
                        // A repeat read for the same server type replaces the earlier head in
                        // place. LinkedHashMap keeps that key's original position.
                        quoteListHeadMap.put(subListType, baseQuoteListHeadBean);
                        // The list is refilled from the whole map in insertion order, so each
                        // emission carries every list loaded so far, not only this one.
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
