/*
 * Turns a date-range query into a Fund302075 request and passes its outcome to the view. On
 * success, the parcelable list under the key "Fund302075" goes to getDataSuccess. On failure, the
 * "error_info" string goes to getDataError. Each call builds a new request object, and both
 * callbacks skip delivery while getView() returns null.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectView;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Fund302075;

import java.util.ArrayList;
import java.util.List;

/**
 * 货币基金历史委托查询presenter
 */

public class FundHistoryEntrustPresenterImpl extends
		AbsPresenter<IFundSelectView<List<FundHistoryEntrustBean>>> implements
		IFundSelectPresenter
{
	public FundHistoryEntrustPresenterImpl(IFundSelectView<List<FundHistoryEntrustBean>> view)
	{
		super(view);
	}

	@Override public void requestSelect(String startDate, String endDate)
	{
		Fund302075	mFund302075	= new Fund302075(startDate, endDate, new IRequestAction()
		{
			@Override public void onSuccess(Context context, Bundle bundle)
			{
				// A missing key yields null, which the fragment treats like an empty result.
				ArrayList<FundHistoryEntrustBean>	data	= bundle.getParcelableArrayList("Fund302075");

				if (getView() != null)
				{
					getView().getDataSuccess(data);
				}

			}

			@Override public void onFailed(Context context, Bundle bundle)
			{
				if (getView() != null)
				{
					getView().getDataError(bundle.getString("error_info"));
				}
			}
		});

		mFund302075.request();
	}
}
