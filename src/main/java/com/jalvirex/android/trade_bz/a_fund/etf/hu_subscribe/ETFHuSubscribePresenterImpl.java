/*
 * Serves the ETF subscription view with three requests: a link lookup by code, the order submit
 * and the available-balance query. Each one shows the loading dialog first and drops its result
 * when the view is no longer attached. A link answer for any code other than the latest requested
 * one is also dropped. Calls assume an attached view, since each starts with getView().
 */
package com.jalvirex.android.trade_bz.a_fund.etf.hu_subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request302105;
import com.jalvirex.android.trade_bz.request.Request302110;

import java.util.ArrayList;
import java.util.HashMap;

public class ETFHuSubscribePresenterImpl extends BasePresenter<IETFHuSubscribeContract.IView> implements IETFHuSubscribeContract.IPresenter{

	// The code of the latest link query; an answer for an earlier code is dropped.
	private String mLinkCode;

	@Override
	public void queryLink(final String stockCode) {
		// Stored before sending so that a later call replaces this one as the current code.
		mLinkCode = stockCode;
		getView().showLoadingDialog();
		new Request302110(stockCode, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				// Typing 510050 and then 510300 quickly drops the 510050 answer here, leaving the
				// loading dialog to the newer query's callback.
				if(isViewAttached() && stockCode.equals(mLinkCode)){
					getView().dismissLoadingDialog();
					ArrayList<ETFLinkBean> dataList = bundle.getParcelableArrayList(Request302110.class.getSimpleName());
					getView().setLinkResult(dataList);
				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				// Failures are not checked against mLinkCode, so a superseded query's error still
				// shows a toast and closes the dialog.
				if(isViewAttached()){
					getView().dismissLoadingDialog();
					getView().showToast(bundle.getString("error_info"));
				}
			}
		}).request();
	}

	@Override
	public void submitOrder(String entrust_batch_no, String stock_code, String entrust_amount, String stock_account, String exchange_type, String entrust_price) {
		getView().showLoadingDialog();
		new Request302105(entrust_batch_no, stock_code, entrust_amount, stock_account, exchange_type, entrust_price, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				if(isViewAttached()){
					getView().dismissLoadingDialog();
					// The message is never empty, so the view always takes its confirm-dialog
					// path; the entrust number is read under this request class's simple name.
					getView().orderSuccess("认购成功，委托编号是："+bundle.getString(Request302105.class.getSimpleName()));

				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				if(isViewAttached()){
					getView().dismissLoadingDialog();
					getView().showToast(bundle.getString("error_info"));
				}
			}
		}).request();
	}

	@Override
	public void queryCanUseMoney() {
		getView().showLoadingDialog();
		HashMap<String, String> params = new HashMap<>();
		params.put("money_type", "0");
		params.put("tag","ETFHuSubscribePresenterImpl");
		new Request301504(params,new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				if(isViewAttached()){
					MoneySelectBean bean = (MoneySelectBean) bundle.getSerializable("Request301504_result");
					// A missing bean leaves the shown balance unchanged, but the dialog is still
					// closed.
					if (bean != null) {
						getView().setCanUseMoney(bean.getEnable_balance());
					}
					getView().dismissLoadingDialog();
				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				if(isViewAttached()){
					getView().dismissLoadingDialog();
				}
			}
		}).request();
	}
}
