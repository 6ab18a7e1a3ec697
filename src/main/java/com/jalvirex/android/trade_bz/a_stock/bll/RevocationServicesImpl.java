/*
 * Fetches the entrust list for the cancel screen and sends single cancel requests, reporting both
 * to the RevocationFragment given at construction. requestRevocation keeps only the entries whose
 * cancel_flag is not "0". execRevocation toasts the server's result text, then reloads the list
 * through requestRevocation and calls the fragment's reflishAdapter.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.RevocationBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.RevocationFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301502;
import com.jalvirex.android.trade_bz.request.Request301515;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RevocationServicesImpl extends BasicServiceImpl {
	private RevocationFragment mRevocationFragment = null;

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	public RevocationServicesImpl(RevocationFragment mFragment) {
		super();
		mRevocationFragment = mFragment;
	}

	public void requestRevocation() {
		HashMap<String, String> map = new HashMap<String, String>();
		Request301515 request = new Request301515(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				ArrayList<RevocationBean> dataList = bundle.getParcelableArrayList("Request301515_result");

				// A missing result is passed on as null rather than as an empty list, so
				// getStoreData must accept null.
				if (dataList == null) {
					mRevocationFragment.getStoreData(null);
				} else {
					// drop entries that cannot be cancelled
					for (int i = 0; i < dataList.size(); i++) {
						RevocationBean bean = dataList.get(i);
						// Removing index i shifts the next entry into slot i, so i is stepped back
						// to examine that slot again. For flags ["0","0","1"], the first two
						// entries are removed in turn at index 0, and the "1" entry is kept.
						if (bean.getCancel_flag().equals("0")) {
							dataList.remove(i);
							i--;
						}
					}
					mRevocationFragment.getStoreData(dataList);
				}

			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				ToastUtils.toast(context, bundle.getString("error_info"));
			}
		});
		request.request();
	}

	/**
	 * 请求撤单操作
	 * 
	 * @param entrustNum
	 *            委托编号
	 * @param exchange_type
	 *            交易类别
	 */
	public void execRevocation(String entrustNum, String exchange_type) {
		HashMap<String, String> map = new HashMap<String, String>();
		// entrust_no and exchange_type together identify the entrust to cancel.
		map.put("entrust_no", entrustNum);
		map.put("exchange_type", exchange_type);
		Request301502 request = new Request301502(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				ToastUtils.toast(context, bundle.getString("Request301502_result"));
				requestRevocation();
				// This runs right after requestRevocation returns; the reloaded list itself
				// reaches the fragment only through getStoreData in that request's success
				// callback.
				mRevocationFragment.reflishAdapter();
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				ToastUtils.toast(context, bundle.getString("error_info"));
			}
		});
		request.request();
	}

}
