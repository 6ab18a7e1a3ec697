/*
 * Presenter for the international futures quote list: for each configured module it asks the
 * module object for the first page of the 10200 list, then merges the returned rows into
 * per-module header beans and pushes one flat list to the view. allDataMap, allConfigMap,
 * checkedListType and resultList are shared with the module, which fills them in the constructor,
 * and they are changed on the computation scheduler before the view is updated on the UI thread.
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
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.FuturesInListFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanRG;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * @Description: 国际期货列表Presenter（10200 接口，按配置的各模块取第一页）
 */
public class FuturesInListPresenter implements QuoteListFragmentContract.FuturesInListPresenter, OnRefreshListener {

	/**
	 * 升序
	 */
	public static final int SORT_UP = 1;
	/**
	 * 降序
	 */
	public static final int SORT_DOWN = 0;
	private QuoteListFragmentContract.FuturesInListView mView = null;
	private FuturesInListFragmentModuleImpl module = null;

	// 需要显示的列表模块
	private ArrayList<Integer> checkedListType = new ArrayList<>();
	/**
	 * Insertion-ordered, so getListData requests the modules in the order their keys were put
	 * here.
	 */
	private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
	private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
	/**
	 * The single list handed to the view; every emission rebuilds and re-sends this same instance.
	 */
	private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();
	private boolean isClosedTimeTip = false;

	public FuturesInListPresenter(QuoteListFragmentContract.FuturesInListView view) {
		this.mView = view;
		this.module = new FuturesInListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
		// The module must fill the config and data maps before the observer and the default parse
		// use them.
		module.initConfig(allConfigMap, allDataMap, checkedListType);
		// Flowables the module pushes on its own are routed through the same merge, using the
		// config stored for that service type.
		module.addDataObserver((serviceType, flowable) -> showObserveData(serviceType, allConfigMap.get(serviceType), flowable));
		module.parsingDefListData(resultList, allDataMap, checkedListType);
	}

	public void showEmptyList() {
		mView.showEmptyData(resultList);
	}

	@Override
	public void registerListener(int flag, View view) {
		switch (flag) {
			// Only flag 8 is handled: the view is taken as a SmartRefreshLayout so that a pull
			// calls onRefresh(RefreshLayout).
			case 8:
				((SmartRefreshLayout) view).setOnRefreshListener(this);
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
		if (module != null) {
			// Pausing the page maps to stopping the module.
			module.onStop();
		}
	}

	@Override
	public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
		return module.getRGModuleConfigList(groupPosition);
	}

	@Override
	public void getCacheData() {
		// 期货列表不做缓存（模块的 getCacheData 只回错误），只显示请求的数据
	}

	@Override
	public void getListData() {
		// Only service types that already have a key in allDataMap are requested.
		Set<Integer> keys = allDataMap.keySet();
		for (Iterator<Integer> it = keys.iterator(); it.hasNext(); ) {
			int listType = it.next();
			getListData(listType, allConfigMap.get(listType));
		}
	}

	@Override
	public void getListData(int listType, QuoteListConfigBean configBean) {
		// The type is registered with the module before its request is built.
		module.addServiceType(listType);
		Flowable<ArrayList<QuoteListItemBean>> flowable;
		QuoteListParameter parameter = new QuoteListParameter();
		parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
		parameter.setListServerType(listType);
		// Always the first page of 8 rows; no paging is done here.
		parameter.setCurPage("1");
		parameter.setRowOfPage("8");
		parameter.setSortOrder(SORT_DOWN + "");
		parameter.setSortField(SORT_UP + "");
		// 10200 接口的期货类别为服务类型减去 20000，如 20001 为 "1"
		parameter.setType(String.valueOf(listType - 20000));
		flowable = module.getListData(listType, parameter);
		showObserveData(listType, configBean, flowable);
	}

	@Override
	@SuppressLint("CheckResult")
	public void showObserveData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
		flowable.observeOn(SchedulerProvider.getInstance().computation())
				.flatMap((Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>) data -> {
					if (data.size() > 0) {
						module.cacheToDb(data, GROUP_NAME, listType);
						BaseQuoteListHeadBean headBean;
						// An existing header keeps its place but drops its old rows, so a refresh
						// replaces the rows instead of appending to them.
						if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
							headBean = allDataMap.get(listType);
							headBean.getSubItems().clear();
						}
						if (data.size() > 0) {
							for (QuoteListItemBean bean : data) {
								// Grid modules get item layout 1, the rest get 0.
								bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
								bean.setListServerType(listType);
								if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
									headBean = allDataMap.get(listType);
									headBean.addSubItem(bean);
								} else {
									// A group position of -1 selects a plain header titled with
									// the config's description; otherwise an RG header carries the
									// group position.
									if (configBean.getGroupPosition() != -1) {
										headBean = new QuoteListHeadBeanRG();
										((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
									} else {
										headBean = new QuoteListHeadBeanDef();
										((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
									}
									headBean.setListServerType(listType);
									headBean.addSubItem(bean);
									// The new header is stored so that the remaining rows of the
									// same batch are added to it.
									allDataMap.put(listType, headBean);
								}
							}
						} else {
							QuoteListItemBean emptyBean = new QuoteListItemBean(99, listType);
							if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
								headBean = allDataMap.get(listType);
								headBean.addSubItem(emptyBean);
							} else {
								if (configBean.getGroupPosition() != -1) {
									headBean = new QuoteListHeadBeanRG();
									((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
								} else {
									headBean = new QuoteListHeadBeanDef();
									((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
								}
								headBean.setListServerType(listType);
								headBean.addSubItem(emptyBean);
								allDataMap.put(listType, headBean);
							}
						}
						// The module rebuilds resultList from allDataMap and checkedListType
						// before it is emitted.
						module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
						return Flowable.just(resultList);
					} else {
						// An empty reply emits nothing, so the view keeps the rows it last showed.
						return Flowable.empty();
					}
				}).observeOn(SchedulerProvider.getInstance().ui())
				.subscribe(o -> mView.showData(o), throwable -> {
				});
	}

	@Override
	public void getListData(BasicServiceParameter parameter) {
	}

	@Override
	public void onRefresh() {
		// Every configured type is re-requested through the module's refresh flowable, whatever
		// its group position.
		for (int listServerType : allConfigMap.keySet()) {
			QuoteListConfigBean configBean = allConfigMap.get(listServerType);
			if (configBean.getGroupPosition() == -1 && checkedListType.contains(listServerType)) {
				showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
			} else {
				showObserveData(listServerType, allConfigMap.get(listServerType), module.getRefreshFlowAble(listServerType));
			}
		}
	}

	@Override
	public ArrayList<? extends Parcelable> getResultListByServerType(int serverType) {
		// Returns the raw sub-item list of the header stored for that service type.
		return allDataMap != null ? (ArrayList) allDataMap.get(serverType).getSubItems() : null;
	}

	//region 刷新
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		onRefresh();
		// Ends the pull-to-refresh animation as a success after 360 ms, without waiting for the
		// requests started above.
		refreshlayout.finishRefresh(360, true);
	}
	//endregion

}
