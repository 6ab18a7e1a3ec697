/*
 * Shows the user's purchase and inquiry records as a refreshable list with a header and a footer
 * link to the history screen. newInstance sets the presenter, onAttach installs the adapter and
 * layout manager, and beforeCreateView attaches this view to the presenter. onCreateListView adds
 * the header and footer and starts the first load. Loads are also started by login changes and by
 * the page becoming visible. Results arrive through onGetList or setError. onDestroyView ends the
 * login subscription and detaches from the presenter.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.my_purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.history.PubIssueHistoryActivity;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.main.PubIssueMainFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyPurchaseFragment
		extends TradeListFragment<InquiryBean>
		implements MyPurchaseContract.IView, SelectDateView.OnClickQueryListener, View.OnClickListener {
	private MyPurchaseAdapter mAdapter;
	private MyPurchaseContract.IPresenter mPresenter;
	private TextView mRecord;
	private Disposable mLoginDisposable;

	public static MyPurchaseFragment newInstance() {
		MyPurchaseFragment myPurchaseFragment = new MyPurchaseFragment();
		Bundle bundle = new Bundle();
		myPurchaseFragment.setArguments(bundle);
		// The presenter is set at creation so that doRefresh has one to call; doRefresh does
		// nothing while none is set.
		myPurchaseFragment.setPresenter(new MyPurchasePresenter());
		return myPurchaseFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new MyPurchaseAdapter(activity);
		setListAdapter(mAdapter);
		setLayoutManager(new LinearLayoutManager(activity));
	}

	@Override
	protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
		View title = inflater.inflate(R.layout.title_my_purchase_view, null);
		addTradeHeadView(title);
		LinearLayout.LayoutParams paramsFoot = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View footView = inflater.inflate(R.layout.foot_purchase_view, null);
		addFootView(footView, paramsFoot);
		// findViews must run before setListeners, which calls a method on mRecord.
		findViews(view);
		initViews();
		initData();
		setListeners();
	}

	@Override
	protected void findViews(View view) {
		mRecord = view.findViewById(R.id.tv_to_history);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		// The first load is started here, once the header, footer and listener views exist.
		doRefresh();
	}

	@Override
	protected void setListeners() {
		mRecord.setOnClickListener(this);
		// reload the list whenever the trade login state changes
		mLoginDisposable = RxBus.get()
				.toFlowable(TradeLoginStatus.class)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tradeLoginStatus -> doRefresh());
	}

	@Override
	protected void doRefresh() {
		if (mPresenter != null) {
			mPresenter.query();
		}
	}

	@Override
	protected void beforeCreateView() {
		// The presenter passes results on only while a view is attached, so this must happen
		// before any query's results arrive.
		if (mPresenter != null) {
			mPresenter.attachView(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// setListeners subscribes again each time the view is created, so the old subscription is
		// ended here to stop login events from triggering queries for a view that is gone.
		if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
			mLoginDisposable.dispose();
		}
		if (mPresenter != null) {
			mPresenter.detachView();
		}
	}

	@Override
	public void setError(String errorInfo) {
		// The error text is not shown; the list switches to its error state and the refresh
		// indicator stops.
		error();
		stopRefreshing();
	}

	@Override
	public void setPresenter(MyPurchaseContract.IPresenter iPresenter) {
		mPresenter = iPresenter;
	}

	@Override
	public void onQuery() {
		setAutoRefresh();
	}

	@Override
	public void onError(String errorInfo) {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_to_history) {
			Intent intent = new Intent(_mActivity, PubIssueHistoryActivity.class);
			intent.putExtra("pageType", 0);
			_mActivity.startActivity(intent);
		}
	}

	@Override
	public void onGetList(List<InquiryBean> list) {
		// The new list replaces the old one. Then the list's own refresh indicator stops, and so
		// does the parent's refresh icon when the parent is a PubIssueMainFragment.
		setDataList(list);
		notifyDataSetChanged();
		stopRefreshing();
		Fragment parentFragment = getParentFragment();
		if (parentFragment != null && parentFragment instanceof PubIssueMainFragment){
			((PubIssueMainFragment)parentFragment).stopRefreshIcon();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A page that becomes visible, for example when its tab is selected, reloads its data each
		// time.
		if (isVisibleToUser){
			doRefresh();
		}
	}
}
