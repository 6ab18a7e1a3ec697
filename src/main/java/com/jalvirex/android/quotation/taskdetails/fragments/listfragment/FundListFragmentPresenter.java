/*
 * Presenter for a sectioned quote list keyed by integer list types. The constructor passes the
 * config map, section map and checked-type list to the module, so the module and this presenter
 * share the same instances, then builds the first flat list. Data the module pushes, each request
 * and each refresh all go through showObserveData. On the UI scheduler, that method replaces a
 * section's items with the new batch, creates the section on its first data, caches the batch, and
 * rebuilds resultList for the view. Failures and empty batches leave the view's current rows in
 * place.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.FundListFragmentModuleImpl;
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
 * @Description: 基金列表Presenter
 */
public class FundListFragmentPresenter implements QuoteListFragmentContract.BondListPresenter, OnRefreshListener {

	/**
	 * 升序
	 */
	public static final int SORT_UP = 1;
	/**
	 * 降序
	 */
	public static final int SORT_DOWN = 0;
	private QuoteListFragmentContract.FundListView mView = null;
	private FundListFragmentModuleImpl module = null;

	// 需要显示的列表模块
	private ArrayList<Integer> checkedListType = new ArrayList<>();
	/**
	 * Maps each list type to its section head; insertion order fixes the order in which
	 * getListData sends requests.
	 */
	private LinkedHashMap<Integer, BaseQuoteListHeadBean> allDataMap = new LinkedHashMap<>();
	private LinkedHashMap<Integer, QuoteListConfigBean> allConfigMap = new LinkedHashMap<>();
	/**
	 * Flat list handed to the view; the module rebuilds it in place after every merge, so each
	 * merge hands the view this same instance.
	 */
	private ArrayList<BaseQuoteListHeadBean> resultList = new ArrayList<>();
	private boolean isClosedTimeTip = false;

	public FundListFragmentPresenter(QuoteListFragmentContract.FundListView view) {
		this.mView = view;
		this.module = new FundListFragmentModuleImpl(ListMoreServiceType.class, mView.getFragmentConfig());
		module.initConfig(allConfigMap, allDataMap, checkedListType);
		// Data the module pushes on its own is merged like a requested batch, using the config
		// stored for that service type.
		module.addDataObserver((serviceType, flowable) -> showObserveData(serviceType, allConfigMap.get(serviceType), flowable));
		module.parsingDefListData(resultList, allDataMap, checkedListType);
	}

	/**
	 * Shows resultList as it stands, which before any data arrives is the list parsed in the
	 * constructor.
	 */
	public void showEmptyList() {
		mView.showEmptyData(resultList);
	}

	@Override
	public void registerListener(int flag, View view) {
		// Only flag 8 is handled: the view is taken as a SmartRefreshLayout whose pull gesture
		// calls onRefresh(RefreshLayout). Other flags are ignored.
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
		if (module != null) {
			module.onResume();
		}
	}

	@Override
	public void onPause() {
		// Pausing the presenter stops the module; onResume starts it again.
		if (module != null) {
			module.onStop();
		}
	}

	@Override
	public ArrayList<QuoteListConfigBean> getSubModuleConfigBeans(int groupPosition) {
		return module.getRGModuleConfigList(groupPosition);
	}

	@Override
	public void getCacheData() {
		// Reads cached rows under the same name that showObserveData passes to cacheToDb. A failed
		// read leaves the view unchanged.
		module.getCacheData("债券列表", allDataMap, resultList, new ICallBack() {
			@Override
			public void successCallBack(Object obj) {
				mView.showData((ArrayList<BaseQuoteListHeadBean>) obj);
			}

			@Override
			public void failCallBack(String code, String message) {
			}
		});
	}

	@Override
	public void getListData() {
		// Requests every list type that already has a section, in map order, each with its own
		// stored config.
		Set<Integer> keys = allDataMap.keySet();
		for (Iterator<Integer> it = keys.iterator(); it.hasNext(); ) {
			int listType = it.next();
			getListData(listType, allConfigMap.get(listType));
		}
	}

	@Override
	public void getListData(int listType, QuoteListConfigBean configBean) {
		module.addServiceType(listType);
		Flowable<ArrayList<QuoteListItemBean>> flowable;
		QuoteListParameter parameter = new QuoteListParameter();
		parameter.setFieldHashMap(ListFieldUtil.createHsFieldHashMap(listType));
		parameter.setListServerType(listType);
		// Always asks for the first page of 8 rows. The sort constants are sent as strings, so
		// sort order is "0" and sort field is "1".
		parameter.setCurPage("1");
		parameter.setRowOfPage("8");
		parameter.setSortOrder(SORT_DOWN + "");
		parameter.setSortField(SORT_UP + "");
		// Each of the six known list types gets its own request type code. Any other type gets an
		// empty Flowable, so showObserveData emits nothing and the view keeps its rows.
		switch (listType) {
			case 40001:
				parameter.setType("3");
				flowable = module.getListData(listType, parameter);
				break;
			case 40002:
				parameter.setType("4");
				flowable = module.getListData(listType, parameter);
				break;
			case 40003:
				parameter.setType("19");
				flowable = module.getListData(listType, parameter);
				break;
			case 40004:
				parameter.setType("11");
				flowable = module.getListData(listType, parameter);
				break;
			case 40005:
				parameter.setType("12");
				flowable = module.getListData(listType, parameter);
				break;
			case 40006:
				parameter.setType("20");
				flowable = module.getListData(listType, parameter);
				break;
			default:
				flowable = Flowable.empty();
				break;
		}
		showObserveData(listType, configBean, flowable);
	}

	@Override
	@SuppressLint("CheckResult")
	public void showObserveData(int listType, QuoteListConfigBean configBean, Flowable<ArrayList<QuoteListItemBean>> flowable) {
		// The merge and the view update run on the UI scheduler, so merges never overlap. Errors
		// are dropped, so the view keeps its last data.
		flowable.observeOn(SchedulerProvider.getInstance().ui())
				.flatMap((Function<ArrayList<QuoteListItemBean>, Publisher<ArrayList<BaseQuoteListHeadBean>>>) data -> {
					// An empty batch emits nothing, so a section is never cleared by an empty
					// response.
					if (data.size() > 0) {
						// The raw batch is cached under this list type before it is merged.
						module.cacheToDb(data, "债券列表", listType);
						BaseQuoteListHeadBean headBean;
						// Clearing first makes the batch replace the section's items rather than
						// add to them.
						if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
							headBean = allDataMap.get(listType);
							headBean.getSubItems().clear();
						}
						if (data.size() > 0) {
							for (QuoteListItemBean bean : data) {
								// Layout type is 1 for a grid config and 0 otherwise; each item
								// also carries its list type.
								bean.setItemLayoutType(configBean.isGridList() ? 1 : 0);
								bean.setListServerType(listType);
								if (allDataMap.containsKey(listType) && allDataMap.get(listType) != null) {
									headBean = allDataMap.get(listType);
									headBean.addSubItem(bean);
								} else {
									// Group position -1 gives a plain section titled with the
									// config's description. Any other value gives a grouped head
									// that keeps that group position.
									if (configBean.getGroupPosition() != -1) {
										headBean = new QuoteListHeadBeanRG();
										((QuoteListHeadBeanRG) headBean).setGroupPosition(configBean.getGroupPosition());
									} else {
										headBean = new QuoteListHeadBeanDef();
										((QuoteListHeadBeanDef) headBean).setHeadTitle(configBean.getDescriptionName());
									}
									headBean.setListServerType(listType);
									headBean.addSubItem(bean);
									// Storing the new head sends the rest of this batch through
									// the append branch above. Example: a first batch of 3 items
									// creates the head on item 1, and items 2 and 3 are added to
									// it.
									allDataMap.put(listType, headBean);
								}
							}
						} else {
							// Placeholder item of view type 99, the empty-row layout, attached to
							// an existing or new section in the same way as real items.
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
						// Rebuilds resultList from the section map and the checked types, then
						// emits that same list.
						module.parsingMapDataToArray(resultList, allDataMap, checkedListType);
						return Flowable.just(resultList);
					} else {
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
		// Every configured type, whatever its group position or checked state, is fed its refresh
		// Flowable.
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
		// Returns the child items of the section for that type, handed back as a raw list.
		return allDataMap != null ? (ArrayList) allDataMap.get(serverType).getSubItems() : null;
	}

	//region 刷新
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		onRefresh();
		// The header closes 360 ms later and is marked successful at once, without waiting for the
		// refresh Flowables, which deliver later.
		refreshlayout.finishRefresh(360, true);
	}
	//endregion

}
