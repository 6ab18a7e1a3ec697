/*
 * Drives a quote list screen. It keeps one header bean per server type holding that type's rows,
 * asks the module for a Flowable of rows for each type, merges each emission into those headers on
 * the UI scheduler, and pushes a rebuilt flat list of headers to the view. The constructor lets
 * the module fill the shared config map, data map and checked-type list. It then registers an
 * observer that routes emissions by type (4001 to the quota path, any other type to the item path)
 * and seeds type 4001 with a default row. The insertion order of allDataMap sets the order of
 * headers in every list sent to the view.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.GGTQuotaBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.GGTListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GGTListFragmentPresenter implements QuoteListFragmentContract.GGTListPresenter ,OnRefreshListener {
	
	/**
	 * These sort constants are public for callers; no method in this class reads them.
	 */
	public static final int SORT_UP = 1;
    public static final int SORT_DOWN = 0;
    public static final int SORT_BY_UP_PERCENT = 1;
    public static final int SORT_BY_NOW_PRICE = 2;

    private QuoteListFragmentContract.GGTListView mView = null;
    private GGTListFragmentModuleImpl module = null;

    /**
     * Holds, per group position, the server type currently chosen in that group. setChecked only
     * replaces existing entries and never adds one, so the slots come from the module calls that
     * receive this list.
     */
    private ArrayList<Integer> checkedListType = new ArrayList<>();
    /**
     * Maps server type to its header bean. The iteration order of this map is the order in which
     * headers reach the view.
     */
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();//动态列表
    /**
     * Maps server type to its config bean, filled by the module's initConfig. onRefresh walks its
     * keys.
     */
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    private SparseArray<BaseQuoteListHeadBean> resultMap = new SparseArray();
    /**
     * This is the single list handed to the view. It is cleared and refilled in place on every
     * merge, so the view receives the same instance each time.
     */
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();


    public GGTListFragmentPresenter(QuoteListFragmentContract.GGTListView view) {
        this.mView = view;
        this.module = new GGTListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());

        // This must run before the observer and addCustomData, because both read the maps this
        // call fills.
        this.module.initConfig(allConfigMap, allDataMap, checkedListType);

        // Type 4001 carries quota beans and any other type carries item beans. The unchecked casts
        // rely on the module emitting those element types.
        this.module.addDataObserver( (serverType, flowable) -> {
            switch (serverType) {
                case 4001:
                    showQuotaData(serverType, allConfigMap.get(serverType), (Flowable<ArrayList<GGTQuotaBean>>) flowable);
                    break;
                default:
                    showObserveData(serverType, allConfigMap.get(serverType), (Flowable<ArrayList<QuoteListItemBean>>) flowable);
                    break;
            }

        });
        addCustomData();
        this.module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    /**
     * Replaces the header for type 4001 with a fresh QuoteListHeadBeanDef holding one custom item
     * built from an empty GGTQuotaBean, so that header shows a placeholder row before data
     * arrives. If 4001 is not a key, nothing changes. The old header's sub items are cleared
     * first, which also empties them for any holder of that bean.
     */
    private void addCustomData() {
        if (allDataMap.containsKey(4001)) {//增加自定义行情item
            allDataMap.get(4001).getSubItems().clear();
            GGTQuotaBean bean = new GGTQuotaBean();//默认数据
            QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(bean);
            quoteCustomItemBean.setListServerType(4001);
            QuoteListHeadBeanDef headBean = new QuoteListHeadBeanDef();
            headBean.addListItemBean(quoteCustomItemBean);
            allDataMap.put(4001, headBean);
        }
    }

    /**
     * 没有配置
     */
    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    /**
     * 注册监听器
     *
     * @param view
     */
    @Override
    public void registerListener(int flag, View view) {
        // Only flag 8 is handled, and the view is cast to SmartRefreshLayout, so another view type
        // passed with that flag throws ClassCastException. All other flags are ignored.
        switch (flag) {
            case 8:
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        if(module!=null){
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        if(module!=null){
            // Pausing the screen maps to the module's onStop.
            module.onStop();
        }
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
        return module.getRGModuleConfigList(groupPosition);
    }

    @Override
    public void getCacheData() {
        // On success the result object is passed to the view as a raw ArrayList. Failure is
        // ignored, leaving the view as it was.
        module.getCacheData("港股通列表", allDataMap, resultList, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                mView.showData((ArrayList) obj);
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {

            }
        });
    }

    @Override
    public void getListData() {
        // Requests every type currently present in allDataMap together with its config. A type
        // with no config entry is passed a null config.
        for (Integer listType : allDataMap.keySet()) {
            getListData(listType, allConfigMap.get(listType));
        }
    }

    /**
     * 设置选中新列表，重新获取数据
     * @param groupPosition
     * @param checkeIndex select group index
     */
    public void setChecked(int groupPosition, int checkeIndex) {
        // Looks up the chosen config in the group's sub-list and maps its value to a server type
        // through the module.
        QuoteListConfigBean bean = getSubModuleConfigBeans(groupPosition).get(checkeIndex);
        int listType = module.getServerType(bean.getValue());

        // If the group has no slot yet, the choice is dropped and nothing is fetched. For example,
        // with two slots, a groupPosition of 2 is ignored.
        if (checkedListType.size() > groupPosition) {
            checkedListType.set(groupPosition, listType);
            getListData(listType, bean);
        }
    }

    @Override
    public synchronized void getListData(int listType, QuoteListConfigBean configBean) {
        module.addServiceType(listType);
        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
        parameter.setListServerType(listType);
        parameter.setCurPage("1");
        parameter.setRowOfPage("6");
        parameter.setSortOrder("0");
        parameter.setSortField("1");

        switch (listType) {
            case 4001:
                Flowable flowable = module.getListData(listType, parameter);
                showQuotaData(listType, configBean, (Flowable<ArrayList<GGTQuotaBean>>) flowable);
                break;
            case 4002:
                parameter.setType("99");
                Flowable<ArrayList<QuoteListItemBean>> flowable1 = module.getListData(listType, parameter);
                showObserveData(listType, configBean, flowable1);
                break;
            case 4003:
                parameter.setType("98");
                Flowable<ArrayList<QuoteListItemBean>> flowable2 = module.getListData(listType, parameter);
                showObserveData(listType, configBean, flowable2);

                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
        // The map merge and the view update run on the UI thread.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(list -> {

                    // Each emitted list is written to the module's cache under the fixed key
                    // before the in-memory merge.
                    module.cacheToDb(list, "港股通列表", listType);
                    // An existing header for this type is emptied before it is refilled, so rows
                    // replace earlier ones rather than accumulate.
                    if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                        BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                        headBean.getSubItems().clear();
                    }
                    // For example, three items for type 4002 with a grid config each get layout
                    // type 1. They go under the existing header, or under one new header created
                    // by the first item and then reused by the others.
                    if (list.size() > 0) {
                        for (QuoteListItemBean bean : list) {
                            bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                            bean.setListServerType(listType);

                            if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                headBean.addSubItem(bean);
                            } else {
                                BaseQuoteListHeadBean headBean;
                                // A group position of -1 marks a config outside any group, which
                                // gets a Def header titled with the description name. Any other
                                // position gets an RG header tied to that group.
                                if (configBean.getGroupPosition() != -1) {
                                    headBean = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    headBean = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
                                }
                                headBean.setListServerType(listType);
                                headBean.addSubItem(bean);
                                allDataMap.put(listType, headBean);
                            }
                        }
                    } else {
                        // An empty emission still leaves one row, built from 99 and the type, so
                        // the header is not left without sub items.
                        QuoteListItemBean emptyBean = new QuoteListItemBean(99, listType);

                        if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                            BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                            headBean.addSubItem(emptyBean);
                        } else {
                            BaseQuoteListHeadBean headBean;
                            if (configBean.getGroupPosition() != -1) {
                                headBean = new QuoteListHeadBeanRG();
                                ((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
                            } else {
                                headBean = new QuoteListHeadBeanDef();
                                ((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
                            }
                            headBean.setListServerType(listType);
                            headBean.addSubItem(emptyBean);
                            allDataMap.put(listType, headBean);
                        }
                    }

                    // RG headers are listed only when their type is currently checked, Def headers
                    // always, and other header subclasses never. Every header is collapsed along
                    // the way, including ones left out of the list.
                    resultList.clear();
                    for (Integer key : allDataMap.keySet()) {
                        if (allDataMap.get(key) != null) {
                            if (allDataMap.get(key) instanceof QuoteListHeadBeanRG && checkedListType.contains(key)) {
                                resultList.add(allDataMap.get(key));
                            } else if(allDataMap.get(key) instanceof  QuoteListHeadBeanDef){
                                resultList.add(allDataMap.get(key));
                            }
                            allDataMap.get(key).setExpanded(false);
                        }
                    }
                    // Flowable.just wraps the shared resultList, so every emission delivers the
                    // same list object.
                    return Flowable.just(resultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> mView.showData(o));
    }

    @SuppressLint("CheckResult")
    @Override
    public void showQuotaData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<GGTQuotaBean>> flowable) {
        // Only the first quota bean of each emission is used, wrapped as the header's single
        // custom item. An empty emission changes nothing and re-sends resultList as it stands.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(list -> {
                    if (list.size() > 0) {
                        GGTQuotaBean bean = list.get(0);
                        QuoteCustomItemBean quoteCustomItemBean = new QuoteCustomItemBean(bean);
                        quoteCustomItemBean.setListServerType(listType);
                        BaseQuoteListHeadBean headBean;
                        if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                            headBean = allDataMap.get(listType);
                            headBean.getSubItems().clear();
                            headBean.addListItemBean(quoteCustomItemBean);
                        } else {
                            // A header created here gets no server type or title, unlike the
                            // headers built in the item path.
                            headBean = new QuoteListHeadBeanDef();
                            headBean.addListItemBean(quoteCustomItemBean);
                        }
                        allDataMap.put(listType, headBean);
                        resultList.clear();
                        for (Integer key : allDataMap.keySet()) {
                            if (allDataMap.get(key) != null) {
                                if (allDataMap.get(key) instanceof QuoteListHeadBeanRG && checkedListType.contains(key)) {
                                    resultList.add(allDataMap.get(key));
                                } else if (allDataMap.get(key) instanceof QuoteListHeadBeanDef) {
                                    resultList.add(allDataMap.get(key));
                                }
                                allDataMap.get(key).setExpanded(false);
                            }
                        }
                    }
                    return Flowable.just(resultList);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> mView.showData(o));
    }


    /**
     * Accepts a parameter but does nothing.
     */
    @Override
    public void getListData(BasicServiceParameter parameter) {
    }

    @Override
    public void onRefresh() {
        // Asks the module for a refresh Flowable for every configured type. Ungrouped types that
        // are checked, and every other type except 4001, go through the item path. Type 4001 goes
        // through the quota path unless it is ungrouped and checked.
        for (Integer listServerType : allConfigMap.keySet()) {
            QuoteListConfigBean configBean = allConfigMap.get(listServerType);
            if (configBean.getGroupPosition() == - 1 && checkedListType.contains(listServerType)) {
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            } else {
                if ( 4001 == listServerType) {
                    showQuotaData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
                    continue;
                }
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
            }
        }

    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // The cast assumes getSubItems returns an ArrayList. The null test covers the map, not the
        // header for the type.
        return allDataMap != null? (ArrayList) allDataMap.get(serverType).getSubItems() : null;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts all refresh requests, then ends the pull animation after a 360 ms delay no matter
        // when the data arrives.
        onRefresh();
        refreshlayout.finishRefresh(360, true);
    }
}
