/*
 * Lists money-fund historical entrusts for a date range and lets the user change the range or pull
 * down to reload. initData plugs a FundHistoryEntrustAdapter into the pull-to-refresh list,
 * creates the presenter with this fragment as its view, fills the two date labels and sends the
 * first request. The presenter answers through getDataSuccess or getDataError. The loading, error
 * and list panels are toggled so that one of them shows at a time. mBegin and mEnd hold the range
 * last sent, which pull-down refresh reuses.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectView;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;

import java.util.List;

/**
 * 货币基金历史委托查询
 */

public class FundHistoryEntrustFragment extends AbsBaseFragment
		implements IFundSelectView<List<FundHistoryEntrustBean>>, PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener
{
	/**
	 * Set in onAttach, which the fragment lifecycle runs before onCreateView, so initData can pass
	 * it to the adapter and the date picker.
	 */
	private Activity						mActivity;
	private PullToRefreshListView 			mRefreshListView;
	private FundHistoryEntrustAdapter 		mAdapter;
	private LinearLayout 		 			mLlLoadingError, mLlLoading,mLlSelectDate;
	private IFundSelectPresenter			mPresenter;
	private TextView						mTvSelect;
	private LinearLayout					mLlStartDate, mLlEndDate;
	private TextView						mTvEndDate, mTvStartDate;
	private DatePickerSelect 				mDateSelect;
	/**
	 * Range of the most recent request. It changes only when the query button is pressed, not when
	 * a date label changes.
	 */
	private String							mBegin, mEnd;
	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		View view =  inflater.inflate(R.layout.fragment_fund_select_list, null);

		findViews(view);

		initData();

		setListeners();

		return view;
	}

	@Override protected void findViews(View view)
	{
		mRefreshListView	= (PullToRefreshListView)view.findViewById(R.id.lv_refresh_list);

		mLlLoadingError		= (LinearLayout)view.findViewById(R.id.ll_loading_error);

		mLlLoading			= (LinearLayout)view.findViewById(R.id.ll_loading);

		mLlSelectDate		= (LinearLayout)view.findViewById(R.id.ll_select_data);

		mTvSelect			= (TextView) view.findViewById(R.id.tv_query);

		mLlEndDate			= (LinearLayout)view.findViewById(R.id.lin_select_data_end);

		mTvEndDate			= (TextView) view.findViewById(R.id.tv_set_data_end);

		mLlStartDate		= (LinearLayout)view.findViewById(R.id.lin_select_data_start);

		mTvStartDate		= (TextView) view.findViewById(R.id.tv_set_data_start);

		mLlSelectDate.setVisibility(View.VISIBLE);
	}

	@Override protected void setListeners()
	{
		mRefreshListView.setOnRefreshListener(this);

		mTvSelect.setOnClickListener(this);

		mLlStartDate.setOnClickListener(this);

		mLlEndDate.setOnClickListener(this);
	}

	@Override public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		this.mActivity = activity;
	}

	@Override protected void initData()
	{
		mAdapter = new FundHistoryEntrustAdapter(mActivity);
		mDateSelect	= new DatePickerSelect(mActivity);

		mPresenter	= new FundHistoryEntrustPresenterImpl(this);

		ListView	mListView	= mRefreshListView.getRefreshableView();

		mListView.setAdapter(mAdapter);

		mListView.setDivider(null);


		mBegin	= TradeUtils.getLastWeek();

		mEnd	= TradeUtils.getYesterday();

		// Pull-up loading is turned off because the presenter fetches the whole range in one
		// request with no paging, and onPullUpToRefresh is left empty.
		mRefreshListView.setPullLoadEnabled(false);

		mTvStartDate.setText(mBegin);

		mTvEndDate.setText(mEnd);

		// The first request hides the list behind the loading panel. Pull-down refresh skips this
		// step, so the current rows stay visible while they reload.
		showLoading();

		mPresenter.requestSelect(mBegin, mEnd);
	}

	@Override public void getDataSuccess(List<FundHistoryEntrustBean> data)
	{
		// A null or empty list brings up the error panel instead of the list.
		if (data != null && data.size() > 0)
		{
			mAdapter.setLists(data).notifyDataSetChanged();
			showData();
		}
		else
		{
			showLoadingError();
		}
		// Runs after both success and failure, ending any pull animation and stamping the current
		// time on the refresh header.
		refreshComplete();
	}

	@Override public void getDataError(String msg)
	{
		showLoadingError();
		refreshComplete();
		// showError comes from AbsBaseFragment and receives the presenter's "error_info" text,
		// which can be null if the bundle lacks that key.
		showError(msg);
	}

	private void showLoading()
	{
		mLlLoading.setVisibility(View.VISIBLE);
		mLlLoadingError.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.GONE);
	}

	private void showLoadingError()
	{
		mLlLoading.setVisibility(View.GONE);
		mLlLoadingError.setVisibility(View.VISIBLE);
		mRefreshListView.setVisibility(View.GONE);
	}

	private void showData()
	{
		mLlLoading.setVisibility(View.GONE);
		mLlLoadingError.setVisibility(View.GONE);
		mRefreshListView.setVisibility(View.VISIBLE);
	}

	@Override public void onClick(View view)
	{
		int		mClickId	= view.getId();

		if (ClickUtil.isRightClick(mClickId))
		{
			if (mClickId == R.id.lin_select_data_start)
			{
				mDateSelect.showDateDialog(mTvStartDate);
			}
			else if (mClickId == R.id.lin_select_data_end)
			{
				mDateSelect.showDateDialog(mTvEndDate);
			}
			else if (mClickId == R.id.tv_query)
			{
				// The range is whatever text the two labels hold when query is pressed, trimmed,
				// and it is stored so that later pull-down refreshes repeat it.
				mBegin	= mTvStartDate.getText().toString().trim();

				mEnd	= mTvEndDate.getText().toString().trim();

				showLoading();

				mPresenter.requestSelect(mBegin, mEnd);
			}
		}
	}

	@Override public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		// Reuses the stored range without reading the labels, so label changes that were never
		// queried are ignored here.
		mPresenter.requestSelect(mBegin, mEnd);
	}

	@Override public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{

	}

	/**
	 * Both complete calls run whichever gesture started the load. The HH:mm:ss pattern gives a
	 * label such as 14:05:09.
	 */
	private void refreshComplete()
	{
		mRefreshListView.onPullDownRefreshComplete();

		mRefreshListView.onPullUpRefreshComplete();

		mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
	}
}
