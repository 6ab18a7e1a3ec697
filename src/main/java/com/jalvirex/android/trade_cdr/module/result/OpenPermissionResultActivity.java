/*
 * Hosts the permission result screen. It reads the result list from the "results" extra, builds a
 * fragment from it unless findFragment returns one, and attaches a new presenter. Each finish
 * posts an OpenPermissionSuccess event on RxBus.
 */
package com.jalvirex.android.trade_cdr.module.result;

import android.os.Bundle;

import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_cdr.OpenPermissionSuccess;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;

import java.util.ArrayList;

public class OpenPermissionResultActivity extends TradeBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<CdrAndInnovateResult> openResult = getIntent().getParcelableArrayListExtra("results");

		OpenPermissionResultFragment fragment = (OpenPermissionResultFragment) findFragment();
		if(fragment == null) {
			fragment = OpenPermissionResultFragment.newInstance(openResult);
		}

		fragment.setPresenter(new OpenPermissionResultPresenter());
		putFragment(fragment);
	}

	@Override
	public void finish() {
		super.finish();
		// Posted after super.finish on every call, whatever triggered the finish.
		RxBus.get().post(new OpenPermissionSuccess());
	}
}
