/*
 * Forwards clicks from views registered under mode 7974913 to ROrderContractFragment: the
 * choose-contract text opens contract selection and the commit button submits.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

class ROrderContractController extends AbsBaseController implements View.OnClickListener {
	private ROrderContractFragment mFragment;
	
	public ROrderContractController(ROrderContractFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void register(int mode, View view) {
		// Only mode 7974913 attaches this listener; views registered under any other mode are left
		// without it.
		switch (mode) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int resId = v.getId();
		if (resId == R.id.tv_r_order_choose_contract) {
			mFragment.onClickTvChoose();
		} else if (resId == R.id.btn_r_order_commit) {
			mFragment.onClickBtnCommit();
		}
	}

}
