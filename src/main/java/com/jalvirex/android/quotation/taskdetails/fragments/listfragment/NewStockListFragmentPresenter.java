/*
 * Builds a sectioned quote list and hands it to the view, keeping every section in allDataMap
 * keyed by service type. The constructor has the module fill allConfigMap, allDataMap and
 * checkedListType. It then registers an observer that routes pushed data by service type, adds the
 * custom section and parses the default list. Incoming Flowables go to showObserveData or
 * showNewStockInfo, which update the matching section in allDataMap. Each of them then rebuilds
 * the shared resultList from that map and passes it to the view. onRefresh re-requests every
 * configured type, and the SmartRefreshLayout callback triggers it after registerListener wires it
 * up.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.constants.ListMoreServiceType;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.NewStockCalendarCountBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.NewStockListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewStockListFragmentPresenter implements QuoteListFragmentContract.NewStockListPresenter, OnRefreshListener {

    /**
     * Only SORT_DOWN and SORT_BY_ALL_UP_PERCENT are used here, and getListData sends them as the
     * strings "0" and "62".
     */
    public static final int SORT_BY_NOW_PRICE = 2;
    public static final int SORT_BY_ALL_UP_PERCENT = 62;
    public static final int SORT_UP = 1;
    public static final int SORT_DOWN = 0;

    private QuoteListFragmentContract.NewStockListView mView = null;
    private NewStockListFragmentModuleImpl module = null;
    /**
     * Holds one service type per group position; setChecked replaces a slot by index, and an RG
     * section is shown only while its type is in this list.
     */
    private ArrayList<Integer> checkedListType = new ArrayList<>();
    /**
     * A LinkedHashMap keeps sections in insertion order; put on an existing key keeps its place,
     * while a new key is appended last, and resultList follows this order.
     */
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    private SparseArray<BaseQuoteListHeadBean> resultMap = new SparseArray<>();
    /**
     * The same instance is cleared, refilled and passed to the view each time, so the view holds a
     * live reference rather than a snapshot.
     */
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();
    /**
     * Subitem count of the last non-empty list; once positive, a later empty response leaves
     * resultList as it was.
     */
    private int newStockListSize;

    public NewStockListFragmentPresenter(QuoteListFragmentContract.NewStockListView view) {
        mView = view;
        module = new NewStockListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
        // Must run before addCustomData and parsingDefListData, because both read the maps it
        // fills.
        module.initConfig(allConfigMap, allDataMap, checkedListType);
        module.addDataObserver((serviceType, o) -> {
            switch (serviceType) {
                // Pushed data for 10001 is parsed as JSON counts, and every other type is treated
                // as a quote item list.
                case 10001:
                    showNewStockInfo(serviceType, allConfigMap.get(serviceType), o);
                    break;
                default:
                    showObserveData(serviceType, allConfigMap.get(serviceType), o);
                    break;
            }
        });
        // Runs before parsingDefListData so the default list already contains the placeholder
        // section for 10001.
        addCustomData();
        module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    private void addCustomData() {
        // Does nothing when the module configured no 10001 section. Otherwise the old head's items
        // are cleared and it is replaced by a new Def head holding one empty count item, keeping
        // the key's position.
        if (allDataMap.containsKey(10001)) {
            allDataMap.get(10001).getSubItems().clear();
            NewStockCalendarCountBean bean = new NewStockCalendarCountBean();
            QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(bean);
            quoteCustomItemBean.setListServerType(10001);
            QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
            headBean.addListItemBean(quoteCustomItemBean);
            allDataMap.put(10001, headBean);
        }
    }

    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    /**
     * 注册内部控件 回调
     */
    @Override
    public void registerListener(int type, View v) {
        // Only type 8 is handled, and v is cast to SmartRefreshLayout, so any other view passed
        // with type 8 throws ClassCastException.
        switch (type) {
            case 8:
                ((SmartRefreshLayout) v).setOnRefreshListener(this);
                break;
            default:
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
        // The module is stopped on pause and resumed again in onResume.
        if (module != null) {
            module.onStop();
        }
    }

    /**
     * 特殊化设置
     */
    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPostion) {
        return module.getRGModuleConfigList(groupPostion);
    }

    /**
     * 获取缓存数据
     */
    @Override
    public void getCacheData() {
        // A successful result is shown as a raw ArrayList, and the fail callback does nothing, so
        // a cache miss leaves the view unchanged.
        module.getCacheData("新股列表", allDataMap, resultList, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                mView.showData((ArrayList) obj);
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {

            }
        });
    }

    /**
     * 获取列表数据
     */
    @Override
    public void getListData() {
        // Requests every type present in allDataMap, but getListData fetches only 10002; other
        // types are just registered with the module.
        for (Integer listType : allDataMap.keySet()) {
            getListData(listType, allConfigMap.get(listType));
        }
    }

    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    /**
     * 设置 集合 索引
     */
    public void setChecked(int groupPostion, int checkedIndex) {
        // The index must be valid for the group's config list, or get throws
        // IndexOutOfBoundsException.
        QuoteListConfigBean bean = getSubModuleConfigBeans(groupPostion).get(checkedIndex);

        int listType = module.getServerType(bean.getValue());
        // When checkedListType has no slot for this group, nothing is updated or fetched, though
        // the server type lookup has already run.
        if (checkedListType.size() > groupPostion) {
            checkedListType.set(groupPostion, listType);
            getListData(listType, bean);
        }
    }

    @Override
    public synchronized void getListData(int type, QuoteListConfigBean configBean) {
        module.addServiceType(type);
        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(type));
        parameter.setListServerType(type);
        parameter.setCurPage("1");
        parameter.setRowOfPage("20");
        parameter.setSortOrder(SORT_DOWN + "");
        parameter.setSortField(SORT_BY_ALL_UP_PERCENT + "");
        switch (type) {
            case 10002:
                Flowable<ArrayList<QuoteListItemBean>> flowable = module.getListData(type, parameter);
                showObserveData(type, configBean, flowable);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int type, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
        // Runs on the UI scheduler and mutates allDataMap and resultList there, on the same thread
        // that shows them. The view receives the result on the UI scheduler.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(list -> {
                    // Every received list is cached first, including an empty one.
                    module.cacheToDb(list, "新股列表", type);
                    BaseQuoteListHeadBean headBean = null;
                    // An existing section is emptied before the new items go in, so a response
                    // replaces its rows instead of appending.
                    if (allDataMap.containsKey(type) && allDataMap.get(type) != null) {
                        headBean = allDataMap.get(type);
                        headBean.getSubItems().clear();
                    }
                    // If an earlier load left 20 items, newStockListSize is 20, and an empty list
                    // now returns resultList without rebuilding it or adding a placeholder.
                    if (newStockListSize > 0 && list.size() == 0) {
                        return Flowable.just(resultList);
                    } else {
                        if (list.size() > 0) {
                            for (QuoteListItemBean bean : list) {
                                // Grid configs get item layout type 1, others 0.
                                bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                                bean.setListServerType(type);
                                // Only the first item can create a missing head: an RG head when
                                // the config has a group position other than -1, otherwise a Def
                                // head titled with the description name. Later items find it in
                                // the map.
                                if (allDataMap.containsKey(type) && allDataMap.get(type) != null) {
                                    headBean = allDataMap.get(type);
                                    headBean.addSubItem(bean);
                                } else {
                                    if (configBean.getGroupPosition() != -1) {
                                        headBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        headBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    headBean.setListServerType(type);
                                    headBean.addSubItem(bean);
                                    allDataMap.put(type, headBean);
                                }
                            }
                            if (headBean != null && headBean.getSubItems() != null) {
                                // Records the new section size, which the empty-list check above
                                // reads on the next call.
                                newStockListSize = headBean.getSubItems().size();
                            }
                        } else {
                            // When no earlier data exists, an empty response adds a single item
                            // built with code 99, creating the head the same way as above if
                            // needed.
                            QuoteListItemBean emptyBean = new QuoteListItemBean(99, type);
                            if (allDataMap.containsKey(type) && allDataMap.get(type) != null) {
                                BaseQuoteListHeadBean headBean1 = allDataMap.get(type);
                                headBean1.addSubItem(emptyBean);
                            } else {
                                BaseQuoteListHeadBean headBean1;
                                if (configBean.getGroupPosition() != -1) {
                                    headBean1 = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG) headBean1).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    headBean1 = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef) headBean1).setHeadTitle(configBean.getDescriptionName());
                                }
                                headBean1.setListServerType(type);
                                headBean1.addSubItem(emptyBean);
                                allDataMap.put(type, headBean1);
                            }
                        }
                        // RG sections are kept only when their type is selected in
                        // checkedListType, Def sections are always kept, and any other head
                        // subclass is skipped. Every section is collapsed.
                        resultList.clear();
                        for (Integer listType : allDataMap.keySet()) {
                            if (allDataMap.get(listType) != null) {
                                if (allDataMap.get(listType) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType)) {
                                    resultList.add(allDataMap.get(listType));
                                } else if (allDataMap.get(listType) instanceof QuoteListHeadBeanDef) {
                                    resultList.add(allDataMap.get(listType));
                                }
                                allDataMap.get(listType).setExpanded(false);
                            }
                        }
                        return Flowable.just(resultList);
                    }
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(results -> mView.showData(results));
    }


    /**
     * 新股专用的显示
     */
    @SuppressLint("CheckResult")
    @Override
    public void showNewStockInfo(int type, QuoteListConfigBean configBean, Flowable flowable) {
        // The payload is converted with String.valueOf and parsed as a JSON object, and the length
        // of each array found becomes a count on the bean. A missing array leaves that count at
        // the bean's default.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(o -> {
                    NewStockCalendarCountBean newStockCalendarCountBean = new NewStockCalendarCountBean();
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(o));
                        JSONArray subNewStockList = jsonObject.optJSONArray("refundmentList");
                        if (subNewStockList != null) {
                            newStockCalendarCountBean.setTotalRefundment(subNewStockList.length());
                        }
                        JSONArray notList = jsonObject.optJSONArray("list");
                        if (notList != null) {
                            newStockCalendarCountBean.setTotalList(notList.length());
                        }
                        JSONArray configNumberList = jsonObject.optJSONArray("notList");
                        if (configNumberList != null) {
                            newStockCalendarCountBean.setTotalNoList(configNumberList.length());
                        }
                        JSONArray issueJsonList = jsonObject.optJSONArray("issueList");
                        if (issueJsonList != null) {
                            newStockCalendarCountBean.setTotalIssueList(issueJsonList.length());
                        }
                        JSONArray subNewStock = jsonObject.optJSONArray("subNewStockList");
                        if (subNewStock != null) {
                            newStockCalendarCountBean.setTotalSubNewStockList(subNewStock.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse failure the stream ends empty, so the view is not updated and
                        // allDataMap stays as it was.
                        return Flowable.empty();
                    }

                    QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(newStockCalendarCountBean);
                    quoteCustomItemBean.setListServerType(type);
                    BaseQuoteListHeadBean headBean;
                    // An existing section's items are replaced by the single count item; otherwise
                    // a Def head is created with no title or server type set.
                    if (allDataMap.containsKey(type) && allDataMap.get(type) != null) {
                        headBean = allDataMap.get(type);
                        headBean.getSubItems().clear();
                        headBean.addListItemBean(quoteCustomItemBean);
                    } else {
                        headBean = new QuoteListHeadBeanDef();
                        headBean.addListItemBean(quoteCustomItemBean);
                    }
                    allDataMap.put(type, headBean);

                    // Rebuilds resultList with the same selection and collapse rule as
                    // showObserveData.
                    resultList.clear();
                    for (Integer listType : allDataMap.keySet()) {
                        if (allDataMap.get(listType) != null) {
                            if (allDataMap.get(listType) instanceof QuoteListHeadBeanRG && checkedListType.contains(listType)) {
                                resultList.add(allDataMap.get(listType));
                            } else if (allDataMap.get(listType) instanceof QuoteListHeadBeanDef) {
                                resultList.add(allDataMap.get(listType));
                            }
                            allDataMap.get(listType).setExpanded(false);
                        }
                    }
                    return Flowable.just(resultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> mView.showData((ArrayList) o));
    }

    @Override
    public void onRefresh() {
        // Walks allConfigMap, not allDataMap. Type 10001 goes to showNewStockInfo unless its group
        // position is -1 and it is checked, in which case it goes to showObserveData like every
        // other type.
        for (Integer listServerType : allConfigMap.keySet()) {
            QuoteListConfigBean configBean = allConfigMap.get(listServerType);
            if (configBean.getGroupPosition() == -1 && checkedListType.contains(listServerType)) {
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            } else {
                if (listServerType == 10001) {
                    showNewStockInfo(listServerType,
                            allConfigMap.get(listServerType),
                            module.getRefreshFlowAble(listServerType));
                } else {
                    showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
                }
            }
        }
    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int type) {
        // A type with no section in allDataMap makes get return null, and reading its subitems
        // throws NullPointerException.
        return allDataMap != null ? (ArrayList) allDataMap.get(type).getSubItems() : null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        // The refresh indicator closes after a 360 ms delay and is marked successful without
        // waiting for the requests above.
        refreshlayout.finishRefresh(360, true);
    }
}
