/*
 * Lists fund orders for cancellation in a pull-to-refresh list and cancels the one the user taps
 * and confirms. FundRevocationPresenterImpl fetches the list and calls getDataSuccess or
 * getDataError, which switch between mutually exclusive loading, error and list panels. Confirming
 * the FundBuyDialog sends Fund302069 with the order's entrust number, and a successful reply
 * triggers a fresh fetch so the list reflects the change.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_revocation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundSelectView;
import com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust.FundTodayEntrustBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Fund302069;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * 基金撤单
 */

public class FundRevocationFragment extends AbsBaseFragment implements IFundSelectView<List<FundTodayEntrustBean>>,
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

	private PullToRefreshListView	mRefreshListView;
	private ListView				mListView;
	private LinearLayout			mLlLoadingError;
	private LinearLayout			mLlLoading;

	private IFundSelectPresenter	mPresenter;
	private FundRevocationAdapter	mAdapter;
	/**
	 * Set in onAttach, which runs before onCreateView, so initData and onItemClick can use it as
	 * the context for the adapter and the dialogs.
	 */
	private Activity				mActivity;
	/**
	 * Blocking progress used only around the cancel request; list fetches use the panels instead.
	 */
	private LoadingDialog			mLoadingDialog;

	@Nullable
	@Override
	public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
	{
		View view = inflater.inflate( R.layout.fragment_fund_select_list, null );
		// Order matters: initData assigns mListView, which setListeners dereferences, so calling
		// setListeners first would throw a NullPointerException.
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
		mListView.setOnItemClickListener( this );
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
		// The adapter and the item click listener attach to this inner ListView, not to the
		// refresh wrapper.
		mListView = mRefreshListView.getRefreshableView();
		mListView.setDivider( null );
		mAdapter = new FundRevocationAdapter( mActivity );
		mListView.setAdapter( mAdapter );

		mLoadingDialog = new LoadingDialog( mActivity );
		mPresenter = new FundRevocationPresenterImpl( this );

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

	private void showLoadingDialog( )
	{
		// Skips the call when the dialog is already visible, so repeated calls show only one
		// dialog.
		if (mLoadingDialog != null && !mLoadingDialog.isShowing())
		{
			mLoadingDialog.show();
		}
	}

	private void dismissLoadingDialog( )
	{
		if (mLoadingDialog != null && mLoadingDialog.isShowing())
		{
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void getDataSuccess( List<FundTodayEntrustBean> list )
	{
		// A null or empty list shows the error panel, as a failure does; there is no separate
		// empty state.
		if (list != null && list.size() > 0)
		{
			for (FundTodayEntrustBean bean : list)
			{
				// Prices are rewritten in place through TradeUtils.formatDouble3 before the
				// adapter gets the list, so the rows and the confirm dialog both show the
				// formatted value.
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
		// Runs on both branches so the pull-down header stops and its label shows this reply's
		// time as HH:mm:ss.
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
		// Unlike initData this skips showLoading, so the current rows stay visible during the
		// refresh.
		mPresenter.requestSelect( "", "" );
	}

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

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id )
	{
		// The bean is final so the confirm listener can read its entrust number later; nothing is
		// sent until onEnsure.
		final FundTodayEntrustBean bean = mAdapter.getItem( position );
		new FundBuyDialog( mActivity )
				.addList( "基金代码", bean.getStock_code() )
				.addList( "委托类型", bean.getEntrust_type_name() )
				.addList( "委托数量", bean.getEntrust_amount() )
				.addList( "委托价格", bean.getEntrust_price() )
				.setTitle( "确认撤单" )
				.setListener( new FundBuyDialog.OnEnsureListener() {
					@Override
					public void onEnsure( )
					{
						showLoadingDialog();
						requestRevocation( bean.getEntrust_no() );
					}
				} )
				.show();
	}

	private void requestRevocation( String entrustNo )
	{
		// On success the text under key Fund302069 is shown and the list is fetched again; on
		// failure only error_info is shown and the list is left as it was. The loading dialog is
		// dismissed either way.
		new Fund302069( entrustNo, new IRequestAction() {
			@Override
			public void onSuccess( Context context, Bundle bundle )
			{
				dismissLoadingDialog();
				showError( bundle.getString( "Fund302069" ) );
				mPresenter.requestSelect( "", "" );
			}

			@Override
			public void onFailed( Context context, Bundle bundle )
			{
				dismissLoadingDialog();
				showError( bundle.getString( "error_info" ) );
			}
		} ).request();
	}
}
