/*
 * Presents a grouped quote list, with one head per server type and that type's rows under it.
 * allDataMap holds the heads in insertion order, allConfigMap holds each type's config, and
 * checkedListType holds the type chosen in each group. The constructor has the module fill these
 * maps and sets up a data observer. Each fetch, refresh or module push goes through
 * showObserveData, which replaces one head's rows on the UI scheduler. It then rebuilds the shared
 * resultList and hands that same list to the view.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.GlobalIndexListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class GlobalIndexListFragmentPresenter implements QuoteListFragmentContract.GlobalIndexListPresenter, OnRefreshListener {

    /**
     * SORT_DOWN is written into each request's sort order as its text, so "0".
     */
    public static final int SORT_DOWN = 0;
    public static final int SORT_UP = 1;
    public static final int SORT_BY_UP_PERCENT = 1;
    public static final int SORT_BY_NOW_PRICE = 2;

    private QuoteListFragmentContract.GlobalIndexListView mView = null;
    private GlobalIndexListFragmentModuleImpl module = null;

    //选中的子菜单要查询的selectType集合
    private ArrayList<Integer> checkedListType = new ArrayList<>();
    //保存当前要显示的类型的所有数据(每一个类型是一个head，包含其所有数据)
    private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
    //保存当前所有类型的配置
    private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
    //用于展示的结果数据 将allDataMap解析成此形式展示
    private SparseArray<BaseQuoteListHeadBean> resultMap = new SparseArray<>();
    //结果数组数据 包含一级head 和 自定义的item,用于给adapter展示
    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();

    //记录时间提示框是否已关闭
    private boolean isClosedTimeTip = false;

    public GlobalIndexListFragmentPresenter(QuoteListFragmentContract.GlobalIndexListView view) {
        mView = view;
        module = new GlobalIndexListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
        //添加关闭时间提示的对象
        addCustomBean();
        //初始化 最多可以配置多少个list 根据配置文件 先配置ui以及和allDataMap 根据服务器的type对应的数值 区分开 这个是在本地填写死的
        module.initConfig(allConfigMap, allDataMap, checkedListType);
        //将返回来的结果 解析到合适的数据位置
        module.addDataObserver((serverType, backFlowable) -> showObserveData(serverType, allConfigMap.get(serverType), backFlowable));
        //将所有数据按顺序转化到 result数组
        module.parsingDefListData(resultList, allDataMap, checkedListType);
    }

    /**
     * Puts a default head under key 3099 whose only row is the time-tip item. closeTimeTipView
     * later reads that row back from index 0 under the same key.
     */
    private void addCustomBean() {
        if (!isClosedTimeTip) {
            QuoteListHeadBeanDef quoteListHeadBean = new QuoteListHeadBeanDef();
            // The row carries the closed flag so the adapter can tell whether to draw the tip.
            QuoteCustomItemBean timeTipBean = new QuoteCustomItemBean().setListServerType(3099);
            timeTipBean.setResultBean(isClosedTimeTip);
            quoteListHeadBean.addListItemBean(timeTipBean);
            allDataMap.put(3099, quoteListHeadBean);
        }
    }

    /**
     * 显示空数据
     */
    public void showEmptyList() {
        mView.showEmptyData(resultList);
    }

    /**
     * 注册监听
     *
     * @param listenerType
     * @param object
     */
    @Override
    public void registerListener(int listenerType, View object) {
        // Only type 8 is handled. In that case the view must be a SmartRefreshLayout or the cast
        // throws, and pulling it then reaches onRefresh(RefreshLayout).
        switch (listenerType) {
            case 8://服务器数据刷新的监听
                ((SmartRefreshLayout) object).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        if (null != module) {
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        if (null != module) {
            // Pausing the fragment stops the module.
            module.onStop();
        }
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int position) {
        return module.getRGModuleConfigList(position);
    }

    @Override
    public void getCacheData() {
        // Reads cached rows under the same category name that showObserveData passes to cacheToDb.
        // The view gets whatever list the module returns.
        module.getCacheData("全球指数", allDataMap, resultList, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                mView.showData((ArrayList<BaseQuoteListHeadBean>) data);
            }

            @Override
            public void failCallBack(String failCode, String failMsg) {

            }
        });
    }

    /**
     * 根据配置的数据 正式获取服务器的数据
     */
    @Override
    public void getListData() {
        // Walks every head key, including 3099. That key usually has no config, so getListData
        // stores null for it and gets an empty Flowable from the default branch; showObserveData
        // then receives nothing and never touches the null config.
        for (Integer serverType : allDataMap.keySet()) {
            getListData(serverType, allConfigMap.get(serverType));
        }
    }

    /**
     * 设置选中
     *
     * @param groupPosition
     * @param checkedPosition
     */
    public void setChecked(int groupPosition, int checkedPosition) {
        //获取选中的配置信息
        QuoteListConfigBean listConfigBean = getSubModuleConfigBeans(groupPosition).get(checkedPosition);
        //将group中名字的对应下标存到集合中
        int serverType = module.getServerType(listConfigBean.getValue());
        // When the group index is outside checkedListType, the selection is dropped and no fetch
        // runs.
        if (checkedListType.size() > groupPosition) {   //避免只是显示数据了需求没有配置正确导致宕机
            // Recording the type before fetching matters because the rebuild keeps a group head
            // only if its type is in checkedListType. For example, after group 0 changes from 3006
            // to 3007, 3006's head drops out of resultList.
            checkedListType.set(groupPosition, serverType);
            getListData(serverType, listConfigBean);
        }
    }

    /**
     * 获取特定数据 根据服务端type
     *
     * @param serverType
     */
    @Override
    public synchronized void getListData(int serverType, QuoteListConfigBean configBean) {
        // Stores the config so the getListData() loop and onRefresh can find it by type later.
        allConfigMap.put(serverType, configBean);
        //将需要获取的服务类型存放起来
        module.addServiceType(serverType);
        // Every request asks for page 1 with 6 rows, sorted descending on field "1". Only the type
        // code differs from case to case.
        QuoteListParameter param = new QuoteListParameter();
        LinkedHashMap map = ListFieldUtil.createHsFieldHashMap(serverType);
        param.setFieldHashMap(map);
        param.setListServerType(serverType);
        param.setCurPage("1");
        param.setRowOfPage("6");
        param.setSortOrder(SORT_DOWN + "");
        param.setSortField("1");

        // Types outside 3001–3009 keep this empty Flowable, so showObserveData emits nothing and
        // the view is left as it was.
        Flowable<ArrayList<QuoteListItemBean>> serverFlowAble = Flowable.empty();
        switch (serverType) {
            case 3001:
                param.setType("110");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3002:
                param.setType("111");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3003:
                param.setType("112");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3004:
                param.setType("113");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3005:
                param.setType("114:115");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3006:
                param.setType("114");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3007:
                param.setType("115");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3008:
                param.setType("117");
                serverFlowAble = module.getListData(serverType, param);
                break;
            case 3009:
                param.setType("119");
                serverFlowAble = module.getListData(serverType, param);
                break;
            default:
                break;
        }
        showObserveData(serverType, configBean, serverFlowAble);
    }

    /**
     * 解析服务器数据填充到页面展示
     */
    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int serverType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> serverFlowable) {
        // allDataMap and resultList are changed, and the result is delivered, on the UI
        // scheduler. An empty response emits nothing, so the view keeps its
        // old rows. The subscription is not kept and errors are dropped.
        serverFlowable
                .observeOn(SchedulerProvider.getInstance().ui())
                .flatMap(backDatas -> {//添加数据到对应的head下
                    // Only a non-empty response is cached, merged and shown. An empty one returns
                    // Flowable.empty() further down.
                    if (backDatas.size() > 0) {
                        //添加数据到本地表
                        module.cacheToDb(backDatas, "全球指数", serverType);
                        //根据类型将存在的数据进行清理后重新添加
                        if (allDataMap.containsKey(serverType) && null != allDataMap.get(serverType)) {
                            BaseQuoteListHeadBean headBean = allDataMap.get(serverType);
                            // Clearing the existing head's rows first makes a refresh replace that
                            // type's rows instead of adding to them.
                            headBean.getSubItems().clear();
                        }
                        //这种情况是本地缓存有数据，服务器也有数据，服务器的数据进来时需要清除本地缓存数据
                        if (backDatas.size() > 0) {
                            for (QuoteListItemBean item : backDatas) {
                                //设置实际的展示
                                item.setItemLayoutType(configBean.isGridList() ? 1 : 0);
                                item.setListServerType(serverType);
                                //已存在该类型的head则直接添加
                                if (allDataMap.containsKey(serverType) && null != allDataMap.get(serverType)) {
                                    BaseQuoteListHeadBean headBean = allDataMap.get(serverType);
                                    headBean.addListItemBean(item);
                                } else {
                                    BaseQuoteListHeadBean listHeadBean;
                                    // A groupPosition other than -1 makes a group head that
                                    // remembers its position. -1 makes a default head titled with
                                    // the config's description.
                                    if (configBean.getGroupPosition() != -1) {
                                        listHeadBean = new QuoteListHeadBeanRG();
                                        ((QuoteListHeadBeanRG) listHeadBean).setGroupPosition(configBean.getGroupPosition());
                                    } else {
                                        listHeadBean = new QuoteListHeadBeanDef();
                                        ((QuoteListHeadBeanDef) listHeadBean).setHeadTitle(configBean.getDescriptionName());
                                    }
                                    listHeadBean.addListItemBean(item);
                                    //添加到最大集合中
                                    listHeadBean.setListServerType(serverType);
                                    allDataMap.put(serverType, listHeadBean);
                                }
                            }
                        } else {//当服务器没有返回数据时 且本地又没有缓存 则显示暂无数据
                            QuoteListItemBean item = new QuoteListItemBean(99, serverType);
                            if (allDataMap.containsKey(serverType) && null != allDataMap.get(serverType)) {
                                BaseQuoteListHeadBean headBean = allDataMap.get(serverType);
                                headBean.addListItemBean(item);
                            } else {
                                BaseQuoteListHeadBean listHeadBean;
                                if (configBean.getGroupPosition() != -1) {
                                    listHeadBean = new QuoteListHeadBeanRG();
                                    ((QuoteListHeadBeanRG) listHeadBean).setGroupPosition(configBean.getGroupPosition());
                                } else {
                                    listHeadBean = new QuoteListHeadBeanDef();
                                    ((QuoteListHeadBeanDef) listHeadBean).setHeadTitle(configBean.getDescriptionName());
                                }
                                listHeadBean.addListItemBean(item);
                                //添加到最大集合中
                                listHeadBean.setListServerType(serverType);
                                allDataMap.put(serverType, listHeadBean);
                            }
                        }
                        //将map数据解析到数组 展示列表
                        resultList.clear();
                        // Rebuilds resultList in allDataMap's insertion order. Default heads are
                        // always added, while group heads are added only when their type is
                        // currently checked.
                        for (Integer key : allDataMap.keySet()) {
                            if (null != allDataMap.get(key)) {
                                if (allDataMap.get(key) instanceof QuoteListHeadBeanRG) {//当头部是 单选组配置类型时 则 选中的才加入结果集合
                                    if (checkedListType.contains(key)) {
                                        resultList.add(allDataMap.get(key));
                                    }

                                } else if (allDataMap.get(key) instanceof QuoteListHeadBeanDef) {//当不是以单选组配置类型 则将默认类型的直接添加
                                    resultList.add(allDataMap.get(key));
                                }
                                // Every head is reset to collapsed on each rebuild, whether or not
                                // it was added.
                                allDataMap.get(key).setExpanded(false);
                            }
                        }
                        // The view receives the resultList instance itself, so later rebuilds
                        // change the list it already holds.
                        return Flowable.just(resultList);
                    }
                    return Flowable.empty();
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(backResultDatas -> {
                            mView.showData(backResultDatas);
                        }
                        , e -> {
                        });
    }

    @Override
    public void getListData(BasicServiceParameter param) {
    }


    /**
     * 关闭时间提示
     */
    @Override
    public void closeTimeTipView() {
        if (allDataMap.containsKey(3099)) {
            isClosedTimeTip = true;
            // Assumes the head under 3099 is a QuoteListHeadBeanDef whose first row is the
            // time-tip item, as addCustomBean creates it.
            QuoteCustomItemBean quoteCustomItemBean = (QuoteCustomItemBean) ((QuoteListHeadBeanDef) allDataMap.get(3099)).getSubItem(0);
            quoteCustomItemBean.setResultBean(isClosedTimeTip);
            //最后将结果集合刷新
            module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
            mView.showData(resultList);
        }
    }


    @Override
    public void onRefresh() {//刷新所有指标
        // Re-requests every configured type through the module's refresh stream. Types whose
        // config is null are skipped.
        for (Integer serverType : allConfigMap.keySet()) {
            QuoteListConfigBean configBean = allConfigMap.get(serverType);
            if (null != configBean) {
                if (configBean.getGroupPosition() == -1 && checkedListType.contains(serverType)) {
                    showObserveData(serverType, allConfigMap.get(serverType), module.getRefreshFlowAble(serverType));
                    continue;
                }
                showObserveData(serverType, allConfigMap.get(serverType), module.getRefreshFlowAble(serverType));
            }
        }
    }

    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // Returns the rows under that type's head as shown by the list.
        return null != allDataMap ? (ArrayList) allDataMap.get(serverType).getSubItems() : null;
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        // With SmartRefreshLayout, the pull animation ends after 360 ms and reports success
        // without waiting for the requests just started.
        refreshlayout.finishRefresh(360, true);
    }
}
