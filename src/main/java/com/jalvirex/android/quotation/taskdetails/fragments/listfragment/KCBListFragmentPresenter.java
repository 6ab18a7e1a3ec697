/*
 * Builds and updates the sectioned data behind the list fragment. Sections keyed by service type
 * are kept in allDataMap, their settings in allConfigMap and the chosen types in checkedListType,
 * and the module fills all three at construction. Each fetch, refresh or module push produces a
 * Flowable of item lists that showObserveData turns into section rows; it also caches them through
 * the module and flattens them into resultList for the view. The view is given the same resultList
 * object every time.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.KCBListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class KCBListFragmentPresenter implements QuoteListFragmentContract.KCBListPresenter, OnRefreshListener {

    /**
     * SORT_UP and SORT_BY_UP_PERCENT share the value 1, but they feed different request fields:
     * the sort order and the sort field.
     */
    public static final int SORT_DOWN = 0;
    public static final int SORT_UP = 1;
    public static final int SORT_BY_UP_PERCENT = 1;
    public static final int SORT_BY_NOW_PRICE = 2;

    private QuoteListFragmentContract.KCBListView mView = null;
    private KCBListFragmentModuleImpl module = null;

    //已经选择的类型列表
    private ArrayList<Integer> checkedListType = new ArrayList<>();
    //Key ServerType Value 对应类型结果列表
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
    //Key ServerType Value 对应设置项
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    //显示结果列表
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();

    /**
     * The order matters here. initConfig fills the maps and the checked list before the data
     * observer is added, and before parsingDefListData builds the initial resultList from them.
     * The observer looks up allConfigMap when a push arrives, not when it is registered.
     */
    public KCBListFragmentPresenter(QuoteListFragmentContract.KCBListView view) {
        mView = view;
        module = new KCBListFragmentModuleImpl(ListMoreServiceType.class,
                mView.getFragmentConfig());
        module.initConfig(allConfigMap, allDataMap, checkedListType);
        module.addDataObserver(((serviceType, flowable) -> {
            showObserveData(serviceType, allConfigMap.get(serviceType), flowable);
        }));
        module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    public void showEmptyList() {
        // Sends resultList as it stands after construction; the fragment ignores it if it is
        // empty.
        mView.showEmptyData(resultList);
    }

    @Override
    public void registerListener(int flag, View view) {
        // Only flag 8 is handled: the view is cast to SmartRefreshLayout, which throws
        // ClassCastException for any other view type, and this presenter becomes its refresh
        // listener. Any other flag does nothing.
        switch (flag) {
            case 8: {
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        if (module != null) {
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        if (module != null) {
            // Pausing the presenter calls the module's onStop.
            module.onStop();
        }
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
        return module.getRGModuleConfigList(groupPosition);
    }

    @Override
    public void getCacheData() {
        // Reads cached sections under the same fixed key string that showObserveData passes to
        // cacheToDb. On success the result goes to the view; on failure nothing happens.
        module.getCacheData("\u79d1\u521b\u7248\u5217\u8868",
                allDataMap, resultList, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        mView.showData((ArrayList<BaseQuoteListHeadBean>) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorInfo) {

                    }
                });
    }

    @Override
    public void getListData() {
        int listType;
        // Requests every service type that has a section in allDataMap, in the map's insertion
        // order, passing that type's entry from allConfigMap.
        for (Integer key : allDataMap.keySet()) {
            listType = key;
            getListData(listType, allConfigMap.get(listType));
        }
    }

    @Override
    public void getListData(int listType, QuoteListConfigBean configBean) {
        // Registers the type with the module before building the request, which asks for page 1
        // with 25 rows and this type's field map.
        module.addServiceType(listType);
        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
        parameter.setListServerType(listType);
        parameter.setCurPage("1");
        parameter.setRowOfPage("25");

        Flowable<ArrayList<QuoteListItemBean>> flowable;
        // Only type 8011 gets a request here, sorted by up percent in descending order (1 and 0
        // from the constants above) with type 11. Any other type gets Flowable.empty(), which
        // completes with no items, so showObserveData changes nothing for it.
        switch (listType) {
            case 8011: {
                parameter.setSortOrder(SORT_DOWN + "");
                parameter.setSortField(SORT_BY_UP_PERCENT + "");
                parameter.setType("11");
                flowable = module.getListData(listType, parameter);
            }
            break;
            default:{
                flowable = Flowable.empty();
            }break;
        }
        showObserveData(listType, configBean,flowable);
    }

    /**
     * Each non-empty list replaces its section's rows. The list is cached, the existing head's
     * sub-items are cleared, and each bean is tagged with layout type 1 for grid configs (0
     * otherwise) and with the service type, then added to the head. A missing head is created as
     * QuoteListHeadBeanRG when the config's group position is not -1, and otherwise as
     * QuoteListHeadBeanDef titled with the description name. An empty list emits nothing, so the
     * view keeps its previous rows, and errors go to the empty error consumer.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int serviceType, QuoteListConfigBean configBean,
                                Flowable<ArrayList<QuoteListItemBean>> flowable) {
        // allDataMap and resultList are mutated, and delivered to the view, on the UI scheduler.
        // The same resultList instance is handed to the view each time.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(list -> {
                    if (list.size() > 0) {
                        module.cacheToDb(list, "\u79d1\u521b\u7248\u5217\u8868", serviceType);
                        if(allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                            BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                            headBean.getSubItems().clear();
                        }
                        if (list.size() > 0) {
                            for (QuoteListItemBean bean : list) {
                                // configBean must not be null here; a null one throws inside
                                // flatMap, the error consumer drops the error, and no update
                                // reaches the view.
                                bean.setItemLayoutType(configBean.isGridList()?1:0);
                                bean.setListServerType(serviceType);
                                if(allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                                    BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                                    headBean.addSubItem(bean);
                                } else {
                                    BaseQuoteListHeadBean headBean;
                                    if(configBean.getGroupPosition() != -1) {
                                        headBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        headBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    headBean.setListServerType(serviceType);
                                    headBean.addSubItem(bean);
                                    allDataMap.put(serviceType, headBean);
                                }
                            }
                        } else {
                            QuoteListItemBean emptyBean = new QuoteListItemBean(99,serviceType);
                            if(allDataMap.containsKey(serviceType) && allDataMap.get(serviceType) != null) {
                                BaseQuoteListHeadBean headBean = allDataMap.get(serviceType);
                                headBean.addSubItem(emptyBean);
                            } else {
                                BaseQuoteListHeadBean headBean;
                                if(configBean.getGroupPosition() != -1) {
                                    headBean = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    headBean = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
                                }
                                headBean.setListServerType(serviceType);
                                headBean.addSubItem(emptyBean);
                                allDataMap.put(serviceType, headBean);
                            }
                        }

                        // The module rebuilds resultList from the updated map and the checked
                        // types before that same list object is emitted.
                        module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
                        return Flowable.just(resultList);
                    } else {
                        return Flowable.empty();
                    }
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> {
                    mView.showData(o);
                },e -> {

                });
    }

    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    @Override
    public void onRefresh() {
        QuoteListConfigBean configBean;
        // Every type in allConfigMap is reloaded through the module's refresh Flowable, whatever
        // its group position or checked state.
        for(Integer listServerType:allConfigMap.keySet()) {
            configBean = allConfigMap.get(listServerType);
            if(configBean.getGroupPosition() == -1 && checkedListType.contains(listServerType)) {
                showObserveData(listServerType,
                        allConfigMap.get(listServerType),
                        module.getRefreshFlowAble(listServerType));
            } else {
                showObserveData(listServerType,
                        allConfigMap.get(listServerType),
                        module.getRefreshFlowAble(listServerType));
            }
        }
    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // Returns that section's own sub-item list, which the fragment sends as the detail
        // screen's stock list. A section for serverType must exist in allDataMap.
        return allDataMap != null?(ArrayList) allDataMap.get(serverType).getSubItems() : null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        // The reloads are only started, not awaited, so the layout is told to finish refreshing
        // after 360 ms and marked as successful before any response arrives.
        refreshlayout.finishRefresh(360, true);
    }
}
