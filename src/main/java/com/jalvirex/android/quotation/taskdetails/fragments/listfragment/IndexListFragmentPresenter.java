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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.IndexListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds one head bean per service type in an insertion-ordered map. resultList is flattened from
 * that map by the module and handed to the view.
 */
public class IndexListFragmentPresenter implements OnRefreshListener,QuoteListFragmentContract.IndexListPresenter {
    /**
     * 行情列表显示的一些静态参数：
     */
    // after sort, whether list is sort up.
    public static final int SORT_UP = 1;
    // after sort, whether list is sort down.
    public static final int SORT_DOWN = 0;
    // if user click now price, whether sort by now price.
    public static final int SORT_BY_NOW_PRICE = 2;
    // if user click incoming amount, whether sort by incoming amount.
    public static final int SORT_BY_FLOW_IN_PRICE = 1;
    // if user click out flowing amount, whether sort by out flowing amount.
    public static final int SORT_BY_FLOW_OUT_PRICE = 0;
    // if user click up or down px, whether sort by up or down px.
    public static final int SORT_BY_UP_PERCENT = 1;

    public static final int SORT_BY_TURNOVER_PRICE = 14;
    public static final int SORT_BY_TURNOVER_TATE = 8;

    private QuoteListFragmentContract.IndexListView mView = null ;

    private IndexListFragmentModuleImpl module = null ;

    private ArrayList<Integer> checkedListType = new ArrayList<>();
    /**
     * LinkedHashMap keeps config order, so groups show in the same order on every refresh.
     */
    private LinkedHashMap<Integer,BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>() ;
    private LinkedHashMap<Integer,QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();

    private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();

    private boolean isClosedTimeTip = false;

    public IndexListFragmentPresenter(QuoteListFragmentContract.IndexListView view){
        this.mView = view ;
        // The constructor calls back into the view's getFragmentConfig, so the view must be able
        // to answer at construction time.
        this.module = new IndexListFragmentModuleImpl(ListMoreServiceType.class,mView.getFragmentConfig()) ;

        module.initConfig(allConfigMap,allDataMap,checkedListType);

        module.addDataObserver((serviceType, listFlowable) ->
                showObserveData(serviceType,allConfigMap.get(serviceType),listFlowable));

        // resultList is built from config before any data arrives, so showEmptyList has headers to
        // show.
        module.parsingDefListData(resultList,allDataMap,checkedListType);
    }


    public void showEmptyList(){
        mView.showEmptyData(resultList);
    }


    @Override
    public void registerListener(int flag, View view) {
        switch (flag){
            // 8: refresh layout listener
            case 8:
                ((SmartRefreshLayout)view).setOnRefreshListener(this);
                break;
        }
    }

    @Override
    public void onResume() {
        if (module!=null){
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        if (module!=null){
            module.onStop();
        }
    }

    @Override
    public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
        return module.getRGModuleConfigList(groupPosition) ;
    }


    @Override
    public void getCacheData() {
        module.getCacheData("指数列表",allDataMap,resultList,new ICallBack() {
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
        for (Integer listType:allDataMap.keySet()){
            getListData(listType,allConfigMap.get(listType)) ;
        }
    }


    @Override
    public void getListData(int listType, QuoteListConfigBean configBean) {
        module.addServiceType(listType);
        QuoteListParameter parameter;
        Flowable<ArrayList<QuoteListItemBean>> flowable;
        parameter = new QuoteListParameter();
        parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
        parameter.setListServerType(listType);

            // Requests the first page of 20 rows. Only 8004 is requested, sorted descending by
            // change percent. Other types get an empty flowable, so nothing is emitted for them.
            parameter.setCurPage("1");
            parameter.setRowOfPage("20");
            switch (listType) {
                // index list
                case 8004:
                    parameter.setSortOrder(SORT_DOWN + "");
                    parameter.setSortField(SORT_BY_UP_PERCENT + "");
                    parameter.setType("7:15");
                    flowable = module.getListData(listType, parameter);
                    break;
                default:

                    flowable= Flowable.empty();
            }
        showObserveData(listType,configBean,flowable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showObserveData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
        // The flatMap mutates allDataMap and resultList on the UI thread, where the adapter reads
        // them. An empty response emits nothing, which leaves the
        // previous rows and the cache untouched.
        flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .flatMap(QuoteListItemBeans -> {
                            Flowable flowable1 ;

                            if(QuoteListItemBeans.size()>0){

                                module.cacheToDb(QuoteListItemBeans,"指数列表",listType);

                                if(allDataMap.containsKey(listType)&& allDataMap.get(listType)!=null){

                                    /*
                                    若原先存在缓存数据，
                                    则清空原数据，将网络请求结果刷新UI
                                     */
                                    BaseQuoteListHeadBean headBean = allDataMap.get(listType);

                                    // Old rows are cleared so the response replaces the group
                                    // instead of appending to it.
                                    headBean.getSubItems().clear();
                                }

                                if(QuoteListItemBeans.size()>0){
                                    for (QuoteListItemBean quoteListItemBean:QuoteListItemBeans) {
                                        // 1: grid item, 0: list item
                                        quoteListItemBean.setItemLayoutType(configBean.isGridList()? 1 : 0);
                                        quoteListItemBean.setListServerType(listType);
                                        if(allDataMap.containsKey(listType)&& allDataMap.get(listType)!=null){
                                            BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                            headBean.addSubItem(quoteListItemBean);
                                        }else{
                                            BaseQuoteListHeadBean headBean ;
                                            // A groupPosition of -1 means a plain titled group.
                                            // Any other value makes an RG group tied to that
                                            // position.
                                            if(configBean.getGroupPosition()!=-1){
                                                headBean = new QuoteListHeadBeanRG();
                                                ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                            }else{
                                                headBean = new QuoteListHeadBeanDef() ;
                                                ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                            }
                                            headBean.setListServerType(listType);
                                            headBean.addSubItem(quoteListItemBean);
                                            allDataMap.put(listType,headBean);
                                        }
                                    }

                                }else{
                                    /**
                                     * 如果没有结果，构建一个emptyBean 让UI展示空白数据
                                     */
                                    QuoteListItemBean emptyBean = new QuoteListItemBean(99,listType) ;


                                    if(allDataMap.containsKey(listType)&& allDataMap.get(listType)!=null){

                                        BaseQuoteListHeadBean headBean = allDataMap.get(listType);
                                        headBean.addSubItem(emptyBean);

                                    }else{

                                        BaseQuoteListHeadBean headBean ;
                                        if(configBean.getGroupPosition()!=-1){
                                            headBean = new QuoteListHeadBeanRG();
                                            ((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
                                        }else{
                                            headBean = new QuoteListHeadBeanDef() ;
                                            ((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
                                        }

                                        headBean.setListServerType(listType);

                                        headBean.addSubItem(emptyBean);

                                        allDataMap.put(listType,headBean);
                                    }

                                }

                               module.parsingMapDataToArray(resultList,allDataMap,checkedListType);
                                // The same resultList instance is emitted every time.
                                flowable1 =   Flowable.just(resultList);

                            }else{

                                flowable1 =  Flowable.empty();

                            }

                            return flowable1;
                        })
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(o -> mView.showData((ArrayList<BaseQuoteListHeadBean>) o),
                                throwable -> {});

    }

    @Override
    public void getListData(BasicServiceParameter parameter) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
        // The refresh indicator closes after 360 ms, marked successful, whether or not the
        // requests have finished.
        refreshlayout.finishRefresh(360, true);
    }

    @Override
    public void onRefresh() {
        // A refresh asks the module for a fresh flowable for every configured type.
        for (int listServerType:allConfigMap.keySet()){
            QuoteListConfigBean configBean = allConfigMap.get(listServerType) ;
            if(configBean.getGroupPosition()==-1&&checkedListType.contains(listServerType)){
                showObserveData(listServerType,allConfigMap.get(listServerType),module.getRefreshFlowAble(listServerType));
            }else{
                showObserveData(listServerType,allConfigMap.get(listServerType),module.getRefreshFlowAble(listServerType));
            }
        }
    }


    @Override
    public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
        // Returns the group's own sub-item list, so indexOf on a bound item matches the positions
        // the detail screen receives.
        return allDataMap!=null?(ArrayList) allDataMap.get(serverType).getSubItems():null ;
    }
}
