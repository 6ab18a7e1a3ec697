/*
 * Requests the money-account summary for one money type and hands it to the HoldPagerFragment
 * given at construction. The int moneyType is sent as its decimal string under "money_type", so 1
 * becomes "1". On success, the Serializable stored under "Request301504_result" is cast to
 * MoneySelectBean. On failure, the error text goes to the fragment's showError instead of a toast.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.HoldPagerFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request301504;

import java.util.HashMap;

public class MyholdPagerServicesImpl extends BasicServiceImpl {
	private HoldPagerFragment mHoldPagerFragment = null;

	@Override
	public void onResume() {

	}

	@Override
	public void onStop() {

	}

	public MyholdPagerServicesImpl(HoldPagerFragment mFragment) {
		super();
		mHoldPagerFragment = mFragment;
	}

	public void requestMyHoldPager(int moneyType) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("money_type", String.valueOf(moneyType));
		Request301504 request = new Request301504(map, new IRequestAction() {
			@Override
			public void onSuccess(Context context, Bundle bundle) {
				MoneySelectBean data = (MoneySelectBean) bundle.getSerializable("Request301504_result");
				// A null result is dropped without any message, so the fragment keeps the data it
				// last showed.
				if (data != null) {
					mHoldPagerFragment.getMoneyAccountData(data);
				}
			}

			@Override
			public void onFailed(Context context, Bundle bundle) {
				mHoldPagerFragment.showError(bundle.getString("error_info"));
			}
		});
		request.request();
	}
}
