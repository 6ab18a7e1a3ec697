/*
 * Builds a scrolling page of grid modules from a futures list configuration parsed from XML. On
 * the first resume while visible, initData parses the configuration off the main thread. Back on
 * the UI thread, it adds one titled grid module per entry to a vertical container inside the
 * ScrollView and registers each module with the controller. isInitedData stops repeated loads,
 * while isDataLoaded decides whether a pause that cancelled the load lets the next resume try
 * again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.QuotationListOthersBean;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.xml.OtherXmlResourceParser;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.controller.OthersListFragmentController;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.quotation.utils.modules.ModuleFactory;
import com.jalvirex.android.quotation.utils.modules.adapter.GridList3Adapter;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 描述：期货XML配置列表数据
 * </p>
 */

public class FuturesCNListFragment extends BaseQuoteListFragment implements BackPressInterface {
	private OthersListFragmentController mController = null;
	private ScrollView mScrollView = null;
	private LinearLayout mScrollRoot = null;
	private boolean isInitedData = false;
	private boolean isDataLoaded = false;
	/**
	 * Modules keyed by their section title.
	 */
	private Map<String, IModule> mModulesMap = new HashMap<>();
	private CompositeDisposable disposable = new CompositeDisposable();

	@Override
	public int obtainLayoutId() {
		return R.layout.fragment_others_list_layout;
	}

	@Override
	QuoteListFragmentContract.QuoteListPresenter getPresenter() {
		return null;
	}

	@Override
	public void initObject() {
		if (mController == null) {
			mController = new OthersListFragmentController();
		}
	}

	@Override
	public void findViews() {
		mScrollView = (ScrollView) findViewById(R.id.fragment_others_list_layout_scrollview);
	}

	@Override
	protected void initViews() {
		// A ScrollView holds a single direct child, so every module is added to this vertical
		// container instead.
		mScrollRoot = new LinearLayout(getContext());
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mScrollRoot.setLayoutParams(param);
		mScrollRoot.setOrientation(LinearLayout.VERTICAL);
		mScrollView.addView(mScrollRoot);
	}

	/**
	 * 初始化动态数据
	 */
	private void initLeaderUpPlateModule(String titleName, ArrayList<QuotationListOthersBean> datelist) {
		IModule iModule = ModuleFactory.createModule(getContext(), 1004, true);
		mScrollRoot.addView(iModule.getModuleView());
		GridList3Adapter adapter = (GridList3Adapter) iModule.getModuleAdapter();
		// Binds each cell. The first column is hidden but keeps its space when the description is
		// empty, and the second column's visibility follows isCanCloseIcon. Binding errors are
		// printed and the cell is left as it is.
		adapter.setOnGetViewListener((item, position, holder) -> {
			try {
				QuotationListOthersBean bean = (QuotationListOthersBean) item;
				if (TextUtils.isEmpty(bean.getDescription())) {
					holder.col1.setVisibility(View.INVISIBLE);
				} else {
					holder.col1.setVisibility(View.VISIBLE);
					holder.col1.setText(bean.getDescription());
				}
				if (isCanCloseIcon(bean)) {
					holder.col2.setVisibility(View.GONE);
				} else {
					holder.col2.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		iModule.setModuleName(titleName);
		iModule.setMoreViewShow(true);
		iModule.setModuleTitleShow(true);
		iModule.setModuleDataList(datelist);
		mModulesMap.put(titleName, iModule);
		if (mController != null)
			mController.register(1001, iModule);
	}

	private boolean isCanCloseIcon(QuotationListOthersBean bean) {
		boolean value = true;
		// Only items marked "1" can show the icon. It shows (false) when no click time is stored
		// or the last click is under five days old. 5*24*60*60*1000 is 432,000,000 ms, which is
		// within int range. A click two days ago gives about 172,800,000 ms, so the icon stays
		// visible.
		if ("1".equals(bean.getMarkNewDisPlay())) {
			long oldTime = PreferencesUtil.getLong(getContext(), "TK_HQ_LIST_YD_ICON_CLICK_TIME", 0L);
			long nowTime = System.currentTimeMillis();
			if (oldTime <= 0 || nowTime - oldTime < 5 * 24 * 60 * 60 * 1000) {
				value = false;
			}
		}
		return value;
	}

	@Override
	protected void setListeners() {

	}

	@SuppressLint("CheckResult")
	@Override
	protected void initData() {
		// Loads only while visible. The flag is set before the async work starts, so later resumes
		// don't start a second load.
		if (isVisibleToUser()) {
			isInitedData = true;
			OtherXmlResourceParser xmlResourceParser = OtherXmlResourceParser.getInstance();
			// Parsing runs on the computation scheduler and modules are built on the UI scheduler.
			// A null map adds nothing, and errors are dropped.
			disposable.add(Observable.just(xmlResourceParser)
					.observeOn(SchedulerProvider.getInstance().computation())
					.flatMap(xmlResourceParser1 ->
							Observable.just(xmlResourceParser1.getCatchMapByName(getContext(), "quotation_futures_list_cfg")))
					.observeOn(SchedulerProvider.getInstance().ui())
					.subscribe(map -> {
						isDataLoaded = true;
						if (map != null) {
							for (Map.Entry<String, ArrayList<QuotationListOthersBean>> set : map.entrySet()) {
								initLeaderUpPlateModule(set.getKey(), set.getValue());
							}
						}
					}, throwable -> {
					}));
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void fragmentOnResume() {
		super.fragmentOnResume();
		if (!isInitedData) {
			initData();
			setListeners();
		}
	}

	@Override
	public void fragmentOnPause() {
		super.fragmentOnPause();
		// Clearing cancels a parse still in flight. If it had not delivered, the init flag is
		// reset so the next resume loads again. A finished load stays marked, so its modules are
		// not added a second time.
		disposable.clear();
		if (!isDataLoaded) {
			isInitedData = false;
		}
	}

	@Override
	public boolean onBackPressed(Activity activity) {
		return true;
	}
}
