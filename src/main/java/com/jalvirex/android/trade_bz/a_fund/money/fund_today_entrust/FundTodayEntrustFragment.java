/*
 * Shows today's fund orders read-only in a pull-to-refresh list. FundTodayEntrustPresenterImpl
 * fetches them and calls getDataSuccess or getDataError, which switch between mutually exclusive
 * loading, error and list panels and end the refresh gesture. It mirrors FundRevocationFragment
 * without item clicks or the cancel request.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectView;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.List;

/**
 * 基金当日委托
 */

public class FundTodayEntrustFragment extends AbsBaseFragment implements IFundSelectView<List<FundTodayEntrustBean>>,
		PullToRefreshBase.OnRefreshListener<ListView> {

	private PullToRefreshListView mRefreshListView;
	private ListView mListView;
	private LinearLayout mLlLoadingError;
	private LinearLayout mLlLoading;

	private IFundSelectPresenter mPresenter;
	private FundTodayEntrustAdapter mAdapter;
	/**
	 * Assigned in onAttach, which runs before onCreateView, so initData can build the adapter with
	 * it.
	 */
	private Activity mActivity;

	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.fragment_fund_select_list, null );
		// findViews must run before initData, which dereferences the views and starts the first
		// fetch; setListeners needs only the refresh wrapper here.
		findViews( view );
		initData();
		setListeners();
		return view;
	}

	@Override
	protected void findViews( View rootView )
	{
		mRefreshListView = (PullToRefreshListView) rootView.findViewById( R.id.lv_refresh_list );
		mLlLoadingError = (LinearLayout) rootView.findViewById( R.id.ll_loading_error );
		mLlLoading = (LinearLayout) rootView.findViewById( R.id.ll_loading );
	}

	@Override
	protected void setListeners()
	{
		mRefreshListView.setOnRefreshListener( this );
	}

	@Override
	public void onAttach( Activity activity )
	{
		super.onAttach( activity );
		mActivity = activity;
	}

	@Override
	protected void initData()
	{
		// 不加载更多数据
		mRefreshListView.setPullLoadEnabled( false );
		// The adapter goes on the inner ListView returned by the wrapper, not on the wrapper
		// itself.
		mListView = mRefreshListView.getRefreshableView();
		mListView.setDivider( null );
		mAdapter = new FundTodayEntrustAdapter( mActivity );
		mListView.setAdapter( mAdapter );

		mPresenter = new FundTodayEntrustPresenterImpl( this );

		// The loading panel stays up until the first reply reaches getDataSuccess or getDataError.
		showLoading();
		mPresenter.requestSelect( "", "" );
	}

	private void showLoading( )
	{
		mLlLoading.setVisibility( View.VISIBLE );
		mLlLoadingError.setVisibility( View.GONE );
		mRefreshListView.setVisibility( View.GONE );
	}

	private void showLoadingError( )
	{
		mLlLoading.setVisibility( View.GONE );
		mLlLoadingError.setVisibility( View.VISIBLE );
		mRefreshListView.setVisibility( View.GONE );
	}

	private void showData( )
	{
		mLlLoading.setVisibility( View.GONE );
		mLlLoadingError.setVisibility( View.GONE );
		mRefreshListView.setVisibility( View.VISIBLE );
	}

	@Override
	public void getDataSuccess( List<FundTodayEntrustBean> list )
	{
		// A null or empty list shows the error panel, as a failure does; otherwise prices are
		// reformatted in place via TradeUtils.formatDouble3 and the list replaces the adapter's
		// contents.
		if (list != null && list.size() > 0)
		{
			for (FundTodayEntrustBean bean : list)
			{
				bean.setEntrust_price( TradeUtils.formatDouble3( bean.getEntrust_price() ) );
			}
			mAdapter.setLists( list )
					.notifyDataSetChanged();
			showData();
		}
		else
		{
			showLoadingError();
		}
		// Called on every reply so the pull-down header stops and its label shows the reply time
		// as HH:mm:ss.
		refreshComplete();
	}

	@Override
	public void getDataError( String errorInfo )
	{
		showLoadingError();
		refreshComplete();
		showError( errorInfo );
	}

	@Override
	public void onPullDownToRefresh( PullToRefreshBase refreshView )
	{
		// Refetches without calling showLoading, so the current rows remain visible during the
		// refresh.
		mPresenter.requestSelect( "", "" );
	}

	/**
	 * Empty: initData disables pull-up loading.
	 */
	@Override
	public void onPullUpToRefresh( PullToRefreshBase refreshView )
	{

	}

	private void refreshComplete( )
	{
		mRefreshListView.onPullDownRefreshComplete();
		mRefreshListView.onPullUpRefreshComplete();
		mRefreshListView.setLastUpdatedLabel( DateUtils.getDateString( "HH:mm:ss" ) );
	}
}
