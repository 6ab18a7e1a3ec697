/*
 * Presenter that links a T-type offer view to two data modules: a callback-based offer list module
 * and an Rx-based target contract time list module. The constructor registers itself with the view
 * and creates both modules. loadData picks a request by type code and stores that code in mType,
 * so refreshable can repeat the last load. The refresh manager calls refreshable only while this
 * presenter is registered, between onResume and onPause. Results go back through the view's
 * showLoadData, showLoadDataError and showTimeData.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.view.View;

import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDONTypeOfferListModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDOTargetContractTimeListModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NDOTTypeOfferPresenter implements
		NDONTypeOfferTaskContract.NTypeOfferViewPresenter,
		View.OnClickListener,RxRefreshMangerHelper.RxRefreshCall {

	/** 类别 **/
	private int mType = -1;
	private NDONTypeOfferTaskContract.TTypeOfferView tTypeOfferView;
	private NDONTypeOfferListModuleImpl ndonTypeOfferList;
	private NDOTargetContractTimeListModuleImpl ndoTargetContractTimeListService;

	public NDOTTypeOfferPresenter(NDONTypeOfferTaskContract.TTypeOfferView tTypeOfferView) {
		this.tTypeOfferView = tTypeOfferView;
		tTypeOfferView.setPresenter(this);
		init();
	}

	private void init() {
		this.ndonTypeOfferList = new NDONTypeOfferListModuleImpl();
		this.ndoTargetContractTimeListService = new NDOTargetContractTimeListModuleImpl();
	}

	@Override
	public void registerListener(int viewId, View view) {
		// Only view id 1 gets this presenter as its click listener, and any other id is ignored.
		// onClick then reacts only to the month title layout, by showing the time popup.
		switch (viewId) {
			case 1:
				view.setOnClickListener(this);
				break;
			default:
				break;
		}
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadData(final int type) {
		// Stored before the request so refreshable can replay the same type. The initial -1 means
		// no load has happened yet, which blocks refreshing.
		mType = type;
		// onDestroy sets the time list service to null, so a load after it rebuilds both modules
		// here instead of dereferencing null.
		if (ndonTypeOfferList == null || ndoTargetContractTimeListService == null) {
			init();
		}
		if (tTypeOfferView != null) {
			switch (type) {
				case 0:
					ndonTypeOfferList.getDataList(tTypeOfferView.getBasicServiceParameter(),
							new ICallBack() {
					@Override
					public void successCallBack(Object o) {
						HighEfficiencyAnalysisListObjectBean<NDOTTypeBean> objeBean =
								(HighEfficiencyAnalysisListObjectBean<NDOTTypeBean>) o;
						// Only a result with exactly two lists is shown: index 0 is passed as the
						// left data and again as the third argument, and index 1 as the right
						// data. A null bean, null results or any other count, such as a single
						// list, clears the view with three nulls.
						if (null != objeBean && null != objeBean.getResults()
								&& objeBean.getResults().size() == 2) {
							ArrayList<NDOTTypeBean> leftBean = objeBean.getResults().get(0);
							ArrayList<NDOTTypeBean> right = objeBean.getResults().get(1);
							tTypeOfferView.showLoadData(leftBean, right, leftBean);
						} else {
							tTypeOfferView.showLoadData(null, null, null);
						}
					}

					@Override
					public void failCallBack(String code, String meg) {
						tTypeOfferView.showLoadDataError(code, meg);
					}
				});
					break;
				case 2:
					ndoTargetContractTimeListService.setNDOTargetContractTimeListParam(
							tTypeOfferView.getTimeListParameter());
					// The time list is observed on the UI scheduler so showTimeData runs on the
					// main thread.
					ndoTargetContractTimeListService.getDataList(1)
							.observeOn(SchedulerProvider.getInstance().ui())
							.subscribe(new DisposableSubscriber<ResponseBean<List<NDOTargetContractTimeBean>>>() {
								@Override
								public void onNext(ResponseBean<List<NDOTargetContractTimeBean>> listResponseBean) {
									if (listResponseBean != null) {
										tTypeOfferView.showTimeData(listResponseBean.getT());
									} else {
										tTypeOfferView.showTimeData(null);
									}
									// Only the first emission is used, because the subscriber
									// disposes itself after handing the list to the view. Later
									// items from the same stream are not delivered.
									if (!isDisposed()) {
										dispose();
									}
								}

								@Override
								public void onError(Throwable t) {

								}

								@Override
								public void onComplete() {
									if (!isDisposed()) {
										dispose();
									}
								}
							});
					break;
				default:
					break;
			}
		}
	}


	@Override
	public void onDestroy() {
		// The module is released and the field set to null, so the next loadData creates fresh
		// modules through init.
		if (ndoTargetContractTimeListService != null) {
			ndoTargetContractTimeListService.onRelease();
		}
		ndoTargetContractTimeListService = null;
	}

	@Override
	public void onResume() {
		// Registration lasts only while the screen is resumed, so no automatic reload runs while
		// it is paused.
		RxRefreshMangerHelper.getInstance().register(this);
	}

	@Override
	public void onPause() {
		RxRefreshMangerHelper.getInstance().unRegister(this);
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.fragment_ndo_t_type_offer_list_layout_title_month_rl) {
			tTypeOfferView.showTimePOP();
		}
	}

	/**
	 * Reloads the last requested type only after some load has run and when DateUtils reports
	 * timeNow as a refresh time for "SH". refreshTime itself is not used.
	 */
	@Override
	public void refreshable(long refreshTime, long timeNow) {
		/** 如果是在交易日，则可以刷新 **/
		if (mType != -1 && DateUtils.isRefreshTime(timeNow, "SH", false)) {
			loadData(mType);
		}
	}
}
