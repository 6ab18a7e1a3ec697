/*
 * Loads bond quote lists and keeps one grouped list for the view, with one head bean per list
 * server type in allDataMap and that map flattened into resultList. The constructor has the module
 * fill the config map, the data map and the checked types. It also registers an observer so that
 * data the module pushes later goes through showObserveData, and it seeds resultList with default
 * rows. getCacheData shows cached rows, while getListData and pull-to-refresh build request flows
 * and pass them to the same showObserveData path. Every update rebuilds the shared maps and
 * resultList in place and hands the view the same resultList instance.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.BondListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BondListFragmentPresenter implements QuoteListFragmentContract.BondListPresenter,
        OnRefreshListener{

	/**
	 * SORT_DOWN is the sort order every getListData request is built with.
	 */
	public static final int SORT_DOWN=0;
	public static final int SORT_UP=1;
    private QuoteListFragmentContract.BondListView mView=null;

	private BondListFragmentModuleImpl module=null;

	private ArrayList<Integer> checkedListType=new ArrayList<>();

	/**
	 * Keyed by list server type; the LinkedHashMap keeps insertion order, so getListData requests
	 * types in the order the module added them.
	 */
	private LinkedHashMap<Integer,BaseQuoteListHeadBean> allDataMap=new LinkedHashMap<>();
	private LinkedHashMap<Integer,QuoteListConfigBean> allConfigMap=new LinkedHashMap<>();
	/**
	 * Rebuilt in place by the module after each update and passed to the view as a whole.
	 */
	private ArrayList<BaseQuoteListHeadBean> resultList=new ArrayList<>();

	private boolean isClosedTimeTip=false;

	/**
	 * The module must exist before initConfig fills the three shared collections, and the observer
	 * is attached before the default rows are parsed into resultList.
	 */
	public BondListFragmentPresenter(QuoteListFragmentContract.BondListView view) {
		mView=view;
		module=new BondListFragmentModuleImpl(ListMoreServiceType.class,mView.getFragmentConfig());
		module.initConfig(allConfigMap, allDataMap, checkedListType);
		module.addDataObserver((serviceType, list) ->
				showObserveData(serviceType,allConfigMap.get(serviceType),list));
		module.parsingDefListData(resultList,allDataMap,checkedListType);
	}

	public void showEmptyList() {
		mView.showEmptyData(resultList);
	}

	@Override
	public void registerListener(int frameworkType, View view) {
		// Only framework type 8 is handled, and the view is then cast to SmartRefreshLayout, so
		// any other view class passed with 8 throws ClassCastException.
		switch (frameworkType){
			case 8:
				((SmartRefreshLayout)view).setOnRefreshListener(this);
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
		// Pausing the presenter stops the module, and onResume starts it again.
		if(module!=null){
			module.onStop();
		}
	}

	@Override
	public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int requestType) {
		return module.getRGModuleConfigList(requestType);
	}

	@Override
	public void getCacheData() {
		// The success result is cast to a list of head beans. A failure leaves the view showing
		// whatever it already had.
		module.getCacheData("债券列表",allDataMap, resultList,new ICallBack(){

			@Override
			public void successCallBack(Object obj) {
				mView.showData((ArrayList<BaseQuoteListHeadBean>)obj);
			}

			@Override
			public void failCallBack(String code, String msg) {

			}
		});
	}

	@Override
	public void getListData() {
		// One request per key in allDataMap; a type that appears only in allConfigMap is not
		// requested here.
		for (Integer listType:allDataMap.keySet()){
			getListData(listType,allConfigMap.get(listType));
		}
	}

	@Override
	public void getListData(int listType,QuoteListConfigBean configBean) {
		// The list type is registered with the module before its request flow is created.
		module.addServiceType(listType);
		QuoteListParameter parameter = new QuoteListParameter();
		parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
		parameter.setListServerType(listType);
		parameter.setCurPage(String.valueOf(1));
		// Each request asks for page 1 with 8 rows, sorted by field 1 in SORT_DOWN order.
		parameter.setRowOfPage(String.valueOf(8));
		parameter.setSortOrder(String.valueOf(SORT_DOWN));
		parameter.setSortField(String.valueOf(1));
		Flowable<ArrayList<QuoteListItemBean>> listData;
		// Types 30001 to 30006 each get their own type filter string; any other type gets
		// Flowable.empty(), so showObserveData emits nothing and the view is not updated.
		switch (listType) {
			case 30001:
				parameter.setType("23:27");
				listData = module.getListData(listType, parameter);
				break;
			case 30002:
				parameter.setType("21:25");
				listData = module.getListData(listType, parameter);
				break;
			case 30003:
				parameter.setType("22:26");
				listData = module.getListData(listType, parameter);
				break;
			case 30004:
				parameter.setType("24:30");
				listData = module.getListData(listType, parameter);
				break;
			case 30005:
				parameter.setType("24");
				listData = module.getListData(listType, parameter);
				break;
			case 30006:
				parameter.setType("30");
				listData = module.getListData(listType, parameter);
				break;
			default:
				listData = Flowable.empty();
				break;
		}
		showObserveData(listType,configBean,listData);
	}

	@SuppressLint("CheckResult")
	@Override
	public void showObserveData(int listType,QuoteListConfigBean configBean,Flowable<ArrayList<QuoteListItemBean>> listData){
		// Map and list mutation and the view call run on the UI thread. Errors end the stream
		// without reaching the view.
		listData.observeOn(SchedulerProvider.getInstance().ui())
				.flatMap((Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>) list -> {
					// An empty response emits nothing, and the view keeps its previous rows; a
					// non-empty one is written to the database before the in-memory map is
					// touched.
					if(list.size()>0){
						module.cacheToDb(list,"债券列表",listType);
						if(allDataMap.containsKey(listType)&&allDataMap.get(listType)!=null){
							BaseQuoteListHeadBean item = allDataMap.get(listType);
							// Clearing the existing sub items first makes the new rows replace the
							// old ones instead of being appended to them.
							item.getSubItems().clear();
						}
						if(list.size()>0){
							for (QuoteListItemBean bean : list) {
								// Grid configs mark each row with layout type 1, and list configs
								// mark it with 0.
								bean.setItemLayoutType(configBean.isGridList()? 1: 0);
								bean.setListServerType(listType);
								// The first bean of a type with no head creates one (an RG head
								// holding the config's group position when it is not -1, otherwise
								// a Def head titled with the description name) and stores it.
								// Later beans take this branch; for 3 new beans, bean 1 creates
								// the head and beans 2 and 3 are appended to it.
								if(allDataMap.containsKey(listType)&&
										allDataMap.get(listType)!=null){
									BaseQuoteListHeadBean item = allDataMap.get(listType);
									item.addSubItem(bean);
									continue;
								}
								BaseQuoteListHeadBean headBean;
								if(configBean.getGroupPosition()!= -1){
									headBean =new QuoteListHeadBeanRG();
									((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
								}else {
									headBean =new QuoteListHeadBeanDef();
									((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
								}
								headBean.setListServerType(listType);
								headBean.addSubItem(bean);
								allDataMap.put(listType,headBean);
							}
						}else {
							QuoteListItemBean itemBean=new QuoteListItemBean(99,listType);
							if(allDataMap.containsKey(listType)&&
									allDataMap.get(listType)!=null){
								BaseQuoteListHeadBean item = allDataMap.get(listType);
								item.addSubItem(itemBean);
							}else {
								BaseQuoteListHeadBean headBean;
								if(configBean.getGroupPosition()!= -1){
									headBean =new QuoteListHeadBeanRG();
									((QuoteListHeadBeanRG)headBean).setGroupPosition(configBean.getGroupPosition());
								}else {
									headBean =new QuoteListHeadBeanDef();
									((QuoteListHeadBeanDef)headBean).setHeadTitle(configBean.getDescriptionName());
								}
								headBean.setListServerType(listType);
								headBean.addSubItem(itemBean);
								allDataMap.put(listType,headBean);
							}
						}
						// After the map changes, the module rebuilds resultList from the map and
						// the checked types before it is emitted.
						module.parsingMapDataToArray(resultList,allDataMap,checkedListType);
						return Flowable.just(resultList);
					}
					return Flowable.empty();
				})
				.observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(list -> mView.showData(list),throwable -> { });
	}

	@Override
	public void getListData(BasicServiceParameter parameter) {

	}

	@Override
	public void onRefresh() {
		// Each configured type gets the module's refresh flow and runs through the same update
		// path as a normal load.
		for (Integer listServerType:allConfigMap.keySet()){
			QuoteListConfigBean configBean = allConfigMap.get(listServerType);
			if(configBean.getGroupPosition()==-1&&checkedListType.contains(listServerType)){
				showObserveData(listServerType,allConfigMap.get(listServerType),
						module.getRefreshFlowAble(listServerType));
				continue;
			}
			showObserveData(listServerType,allConfigMap.get(listServerType),
					module.getRefreshFlowAble(listServerType));
		}
	}

	@Override
	public ArrayList<? extends Parcelable> getResultListByServerType(int listServerType) {
		// Returns the sub items of that type's head, cast to a raw list for the Parcelable return
		// type.
		return allDataMap!=null?(ArrayList)allDataMap.get(listServerType).getSubItems():null;
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		onRefresh();
		// The refresh indicator is closed as successful after a 360 ms delay, once the refresh
		// flows have been started.
		refreshlayout.finishRefresh(360,true);
	}
}
