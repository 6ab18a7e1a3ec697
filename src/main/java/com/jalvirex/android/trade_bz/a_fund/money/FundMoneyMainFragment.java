/*
 * Presents the money-fund menu. Six TextViews in fragment_fund_money_main each send a click
 * through onClick to its own activity. onCreateView runs findViews, then initData, then
 * setListeners, and that order matters because setListeners uses the views that findViews assigns.
 * The buy entry and the subscription entry both open FundMoneyBuyActivity and differ only in the
 * "money_type" extra they pass.
 */
package com.jalvirex.android.trade_bz.a_fund.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust.FundHistoryEntrustActivity;
import com.jalvirex.android.trade_bz.a_fund.money.fund_money_buy.FundMoneyBuyActivity;
import com.jalvirex.android.trade_bz.a_fund.money.fund_money_ransom.FundMoneyRansomActivity;
import com.jalvirex.android.trade_bz.a_fund.money.fund_revocation.FundRevocationActivity;
import com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust.FundTodayEntrustActivity;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;

public class FundMoneyMainFragment extends AbsBaseFragment implements View.OnClickListener
{
	private TextView mTvRevocation, mTvHistoryEntrust, mTvTodayEntrust, mTvMoneyRansom, mTvMoneyBuy, tvFundFundSubscription;
	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		View mView	= inflater.inflate(R.layout.fragment_fund_money_main, null);

		findViews(mView);

		initData();

		setListeners();

		return mView;
	}

	@Override protected void findViews(View view)
	{
		mTvRevocation 		= (TextView) view.findViewById(R.id.tv_fund_revocation);

		mTvHistoryEntrust 	= (TextView) view.findViewById(R.id.tv_fund_history_entrust);

		mTvTodayEntrust 	= (TextView) view.findViewById(R.id.tv_fund_today_entrust);

		mTvMoneyRansom 		= (TextView) view.findViewById(R.id.tv_fund_money_ransom);

		mTvMoneyBuy 		= (TextView) view.findViewById(R.id.tv_fund_money_buy);

		tvFundFundSubscription	= (TextView) view.findViewById(R.id.tv_fund_fund_subscription);
	}

	@Override protected void setListeners()
	{
		mTvMoneyBuy.setOnClickListener(this);

		mTvMoneyRansom.setOnClickListener(this);

		mTvTodayEntrust.setOnClickListener(this);

		mTvHistoryEntrust.setOnClickListener(this);

		mTvRevocation.setOnClickListener(this);

		tvFundFundSubscription.setOnClickListener(this);
	}

	@Override protected void initData()
	{

	}

	@Override public void onClick(View view)
	{
		int 	mClickId = view.getId();

		// If ClickUtil.isRightClick rejects the id, the click is ignored before any Intent or
		// Bundle is built.
		if (ClickUtil.isRightClick(mClickId))
		{
			Intent	mIntent = null;

			// A new Bundle is built on every click, so a "money_type" set by an earlier click
			// never carries into a later one.
			Bundle	mBundle	= new Bundle();

			if (mClickId == R.id.tv_fund_money_buy)
			{
				mIntent		= new Intent(getActivity(), FundMoneyBuyActivity.class);

				// The buy entry sends money_type "1" and the subscription entry below sends "2" to
				// the same activity, and that extra is the only thing telling the two paths apart.
				mBundle.putString("money_type", "1");
			}
			else if (mClickId == R.id.tv_fund_money_ransom)
			{
				mIntent		= new Intent(getActivity(), FundMoneyRansomActivity.class);
			}
			else if (mClickId == R.id.tv_fund_today_entrust)
			{
				mIntent		= new Intent(getActivity(), FundTodayEntrustActivity.class);
			}
			else if (mClickId == R.id.tv_fund_history_entrust)
			{
				mIntent		= new Intent(getActivity(), FundHistoryEntrustActivity.class);
			}
			else if (mClickId == R.id.tv_fund_revocation)
			{
				mIntent		= new Intent(getActivity(), FundRevocationActivity.class);
			}
			else if (mClickId == R.id.tv_fund_fund_subscription)
			{
				mIntent		= new Intent(getActivity(), FundMoneyBuyActivity.class);

				mBundle.putString("money_type", "2");
			}

			if (mBundle == null)
			{
				mBundle	= new Bundle();
			}
			// An id that matches none of the six branches leaves mIntent null, so the click does
			// nothing. The other four targets still receive the empty Bundle as extras.
			if (mIntent != null)
			{
				mIntent.putExtras(mBundle);

				startActivity(mIntent);
			}
		}
	}
}
