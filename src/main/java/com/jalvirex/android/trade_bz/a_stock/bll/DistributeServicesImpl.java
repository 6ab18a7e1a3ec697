/*
 * Loads distribution-number records for a date range and hands the list to the fragment. The user
 * type given to the constructor decides which request is sent, which date keys it uses, and how
 * errors are shown. Type "0" uses begin_date/end_date and an error dialog; type "1" uses
 * begin_time/end_time and a toast.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.DistributeNumFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301517;
import com.jalvirex.android.trade_bz.request.Request303029;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 派发股数BLL
 */
public class DistributeServicesImpl extends BasicServiceImpl {

	private DistributeNumFragment mFragment = null;
	private String mUserType;
	private UserInfo mUserInfo;

	public DistributeServicesImpl(DistributeNumFragment fragment, String userType) {
		mFragment = fragment;
		mUserType = userType;
		// Only "0" and "1" load user info; any other type leaves mUserInfo null.
		if ("0".equals(userType)) {
			mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
		} else if ("1".equals(userType)) {
			mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType("1");
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStop() {
	}

	/**
	 * 数据请求
	 */
	public void requestDisbute(String startTime, String endTime) {
		// 请求数据组包
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Hyphens are stripped from both dates, so yyyy-MM-dd input is sent as yyyyMMdd. A null
		// type or any type other than "0" or "1" sends nothing.
		if (mUserType != null && mUserType.equals("0")) {
			paramMap.put("begin_date", startTime.replaceAll("-",""));
			paramMap.put("end_date", endTime.replaceAll("-",""));

			Request301517 request301517 = new Request301517(paramMap, new IRequestAction() {

				@Override
				public void onSuccess(Context context, Bundle resultData) {
					// 成功回调
					ArrayList<DistributeNumBean> datas = resultData.getParcelableArrayList("Request301517_result");
					mFragment.getDistributeData(datas);
				}

				@Override
				public void onFailed(Context context, Bundle resultData) {
					// 失败回调
					mFragment.showError(resultData.getString("error_info"));
				}
			});
			request301517.request();

		} else if (mUserType != null && mUserType.equals("1")){
			// Same date stripping, but sent under the time keys of the second request, whose
			// result list is read from the "Request303029" key.
			paramMap.put("begin_time", startTime.replaceAll("-",""));
			paramMap.put("end_time", endTime.replaceAll("-",""));

			Request303029 request303029 = new Request303029(paramMap, new IRequestAction() {

				@Override
				public void onSuccess(Context context, Bundle resultData) {
					// 成功回调
					ArrayList<DistributeNumBean> datas = resultData.getParcelableArrayList("Request303029");
					mFragment.getDistributeData(datas);
				}

				@Override
				public void onFailed(Context context, Bundle resultData) {
					// 失败回调
					ToastUtils.toast(context, resultData.getString("error_info"));
				}
			});
			request303029.request();
		}
	}
}
