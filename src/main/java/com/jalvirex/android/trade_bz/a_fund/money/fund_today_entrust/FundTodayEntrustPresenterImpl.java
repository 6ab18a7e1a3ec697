/*
 * Fetches today's fund orders through a Fund302076 request and passes the outcome to the attached
 * IFundSelectView.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectView;
import com.jalvirex.android.trade_bz.gz.AbsPresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Fund302076;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金当日委托的presenter
 */
public class FundTodayEntrustPresenterImpl extends AbsPresenter<IFundSelectView<List<FundTodayEntrustBean>>>
		implements IFundSelectPresenter {

	public FundTodayEntrustPresenterImpl( IFundSelectView<List<FundTodayEntrustBean>> view )
	{
		super( view );
	}

	@Override
	public void requestSelect( String begin, String end )
	{
		// Same flow as the revocation presenter except for the first argument, "0" here. A
		// successful reply's list is read from the Fund302076 bundle key and may be null, which
		// the view shows as the error panel. Both callbacks check getView(), so nothing is
		// delivered once the view is gone.
		new Fund302076( "0", new IRequestAction() {
			@Override
			public void onSuccess( Context context, Bundle bundle )
			{
				ArrayList<FundTodayEntrustBean> list = bundle.getParcelableArrayList( "Fund302076" );
				if (getView() != null)
				{
					getView().getDataSuccess( list );
				}
			}

			@Override
			public void onFailed( Context context, Bundle bundle )
			{
				if (getView() != null)
				{
					getView().getDataError( bundle.getString( "error_info" ) );
				}
			}

		} ).request();
	}

}
