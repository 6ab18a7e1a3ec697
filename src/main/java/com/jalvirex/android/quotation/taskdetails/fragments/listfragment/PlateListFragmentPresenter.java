/*
 * Drives a sectioned quote list keyed by integer list server type, requesting types 6001 to 6003
 * with 8 rows each. The constructor hands checkedListType, allDataMap, allConfigMap and resultList
 * to the module and subscribes to data the module pushes. The initial load, that pushed data and
 * pull-to-refresh all merge through showObserveData. There, each item passes through
 * HSListFragmentPresenter.stockPriceValueFormant and then replaces its section's rows in
 * allDataMap. The module then rebuilds resultList, and that same instance is shown by the view.
 * Merging happens on the UI scheduler, so the shared maps change only there.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.PlateListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PlateListFragmentPresenter implements QuoteListFragmentContract.PlateListPresenter, OnRefreshListener {

    /**
     * Assigned once in the constructor and used for every request, cache access and rebuild of
     * resultList.
     */
    private PlateListFragmentModuleImpl module;

    /**
     * Set in the constructor and immediately asked for getFragmentConfig, so the view must be
     * ready to answer when the presenter is built.
     */
    private QuoteListFragmentContract.PlateListView mView;

    // 按涨跌幅
    public static final int SORT_BY_UP_PERCENT = 1;
    // 按流入价格
    public static final int SORT_BY_FLOW_IN_PRICE = 1;
    // 按流出价格
    public static final int SORT_BY_FLOW_OUT_PRICE = 0;
    // 按当前价格
    public static final int SORT_BY_NOW_PRICE = 2;
    // 按换手率
    public static final int SORT_BY_TURNOVER_TATE = 8;
    // 按成交额
    public static final int SORT_BY_TURNOVER_PRICE = 14;

    /**
     * Sort direction values. The request in getListData uses "0", the SORT_DOWN value.
     */
    public static final int SORT_UP = 1;

    public static final int SORT_DOWN = 0;

    // 一组中所有的模块类型
    private ArrayList<Integer> checkedListType = new ArrayList<>();

    // 一组中所有的数据
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();

    // 一组中所有的配置
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();

    // 结果
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();

    private boolean isClosedTimeTip = false;

    /**
     * initConfig and parsingDefListData receive the very collections this presenter reads later,
     * so anything the module stores there is visible here. The observer resolves a type's config
     * from allConfigMap each time data is delivered.
     */
    public PlateListFragmentPresenter(QuoteListFragmentContract.PlateListView view) {
        mView = view;
        this.module = new PlateListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
        this.module.initConfig(this.allConfigMap, this.allDataMap, this.checkedListType);
        this.module.addDataObserver((listServerType, stringFlowable) -> showObserveData(listServerType, allConfigMap.get(listServerType), stringFlowable));
        this.module.parsingDefListData(this.resultList, this.allDataMap, this.checkedListType);
    }

    /**
     * Shows the current resultList as the empty state. Before the first merge, this is the default
     * list built in the constructor.
     */
    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    @Override
    public void registerListener( int dataContent, View contentView) {
        // Only content type 8 attaches the refresh listener, and its view must be a
        // SmartRefreshLayout or the cast fails. Any other type does nothing.
        switch (dataContent) {
            case 8:
                ((SmartRefreshLayout)contentView).setOnRefreshListener(this);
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
            // Pause is forwarded as the module's onStop, the counterpart of module.onResume.
            module.onStop();
        }
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
        // Pure delegation. The module picks the configs belonging to groupPosition.
        return module.getRGModuleConfigList(groupPosition);
    }

    @Override
    public void getCacheData() {
        // Uses the "板块列表" key that cacheToDb writes under. The success result is cast to a list of
        // section heads, and failure is ignored, leaving the view as it was.
        module.getCacheData("板块列表", allDataMap, resultList, new ICallBack() {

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
        // Requests sections in allDataMap insertion order, pairing each type with its config from
        // allConfigMap.
        for (Integer integer : this.allDataMap.keySet()) {
            Integer listType = integer;
            this.getListData(listType, allConfigMap.get(listType));
        }
    }


    /**
     * @param listType   模块类型，和业务ID是一致的
     * @param configBean 配置文档对象
     */
    @Override
    public void getListData(int listType, QuoteListConfigBean configBean) {
        // The module learns the type before the request is built, including types the switch
        // ignores.
        module.addServiceType(listType);

        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));// 请求字段
        parameter.setListServerType(listType);
        parameter.setCurPage("1"); // 默认第一页
        parameter.setRowOfPage("8"); // 默认排行 8 个
        parameter.setSortOrder("0"); // 1升序 0 降序
        parameter.setSortField("1");//涨跌幅排序
        Flowable<ArrayList<QuoteListItemBean>> listFlowable;
        // Known types map directly to a type code: 6001 sends "1", 6002 sends "2" and 6003 sends
        // "3".
        switch (listType) {
            default:
                // Any other type gets an empty Flowable that completes without data, so nothing is
                // merged or shown.
                listFlowable = Flowable.empty();
                break;
            case 6001:
                parameter.setType("1");
                listFlowable = module.getListData(listType, parameter);
                break;
            case 6002:
                parameter.setType("2");
                listFlowable = module.getListData(listType, parameter);
                break;
            case 6003:
                parameter.setType("3");
                listFlowable = module.getListData(listType, parameter);
                break;
        }
        showObserveData(listType, configBean, listFlowable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(final int listType, final QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> listFlowable) {
        // Merging and showData run on the UI scheduler. An
        // empty emission returns Flowable.empty(), so nothing is cached and the view keeps its
        // previous rows; an empty response never clears a section.
        listFlowable.observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(new Function<ArrayList<QuoteListItemBean>, Publisher<Object>>() {
                    @Override
                    public Publisher<Object> apply(ArrayList<QuoteListItemBean> quoteListItemBeans) throws Exception {
                        // Worked case: 8 items for 6002 where a head exists. They are cached, the
                        // head is emptied, and each item is stamped, formatted and re-added. Then
                        // resultList is rebuilt and emitted once.
                        if (quoteListItemBeans.size() > 0) {
                            // 缓存插入数据库
                            module.cacheToDb(quoteListItemBeans,"板块列表",listType);

                            // 清空原先数据
                            if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                headBean.getSubItems().clear();
                            }

                            if (quoteListItemBeans.size() > 0) {
                                for (QuoteListItemBean itemBean : quoteListItemBeans) {
                                    itemBean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                                    itemBean.setListServerType(listType);
                                    // Runs on every item after the layout and type stamps and
                                    // before attaching, so heads only ever hold items that went
                                    // through this step.
                                    HSListFragmentPresenter.stockPriceValueFormant(listType, itemBean);
                                    if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                        BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                        headBean.addSubItem(itemBean);
                                    } else {
                                        BaseQuoteListHeadBean headBean;
                                        // A group position other than -1 creates a group head with
                                        // that position. -1 creates a standalone head titled with
                                        // the config's description name.
                                        if (configBean.getGroupPosition() != -1) {
                                            headBean = new QuoteListHeadBeanRG();
                                            ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                        } else {
                                            headBean = new QuoteListHeadBeanDef();
                                            ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                        }
                                        headBean.setListServerType(listType);
                                        headBean.addSubItem(itemBean);
                                        // Storing the head right away routes the rest of this
                                        // response's items through the existing-head branch, so
                                        // one head collects them all.
                                        allDataMap.put(listType, headBean);
                                    }
                                }
                            } else {
                                QuoteListItemBean itemBean = new QuoteListItemBean(99, listType);
                                if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
                                    BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                    headBean.addSubItem(itemBean);
                                } else {
                                    BaseQuoteListHeadBean headBean;
                                    if (configBean.getGroupPosition() != -1) {
                                        headBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        headBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    headBean.setListServerType(listType);
                                    headBean.addSubItem(itemBean);
                                    allDataMap.put(listType, headBean);
                                }
                            }
                            // The module rebuilds resultList from allDataMap and checkedListType.
                            // The emitted value is this presenter's resultList itself, not a
                            // snapshot.
                            module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
                            return Flowable.just(resultList);
                        }
                        return Flowable.empty();
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Passes the shared resultList to the view. Later merges mutate this same
                        // list.
                        mView.showData((ArrayList<BaseQuoteListHeadBean>) o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    @Override
    public void onRefresh() {
        // Walks every configured type, including ones with no data yet. Both branches feed the
        // module's refresh Flowable and the type's config into showObserveData.
        for (Integer listServerType : allConfigMap.keySet()) {
            QuoteListConfigBean configBean = allConfigMap.get(listServerType);
            if (configBean.getGroupPosition() == -1 && checkedListType.contains(listServerType)) {
                showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
                continue;
            }
            showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
        }
    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // Hands back one section's live item list. The type must already have a head in
        // allDataMap, since get is dereferenced without a check.
        return allDataMap != null ? (ArrayList) allDataMap.get(serverType).getSubItems() : null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        // Ends the refresh animation after 360 ms as a success, independent of whether the refresh
        // requests have returned.
        refreshlayout.finishRefresh(360, true);
    }
}
