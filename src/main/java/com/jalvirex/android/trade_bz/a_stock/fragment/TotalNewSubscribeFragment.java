/*
 * Lists the day's new stocks for subscription and offers a footer button to subscribe to all of
 * them at once. The list request and the one-key subscription go through
 * TotalNewSubscribeServiceImpl, which is built with the user type from the arguments.
 * onGetStockLinkAgeData takes a result list and switches between the list and the no-data view. A
 * TotalNewStockController is registered on the pull-to-refresh list and the button. onDownRefresh
 * and onClickBtnSub are the entry points that re-request the list and submit the subscription.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.a_stock.adapter.TotalNewSubscribeAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.TotalNewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bll.TotalNewSubscribeServiceImpl;
import com.jalvirex.android.aqf.utils.DateUtils;

import java.util.ArrayList;

public class TotalNewSubscribeFragment extends AbsBaseFragment {
	private NewStockScribeActivity mActivity;
	private TotalNewStockController mController;
	private TotalNewSubscribeServiceImpl mServices;
	private PullToRefreshListView mRefreshListView;
	private LinearLayout mLinLoading;
	private LinearLayout mLinNoDataSet;
	private TotalNewSubscribeAdapter mAdapter;
	private ListView mListView;
	/**
	 * Inflated in onCreateView before findViews, which looks up the subscribe-all button inside
	 * it.
	 */
	private View mFootView;
	private Button mBtnTotalSub;
	private ArrayList<TotalNewStockBean> mDataList;
	private String mUserType;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_common_refresh_list,null);
		mFootView = inflater.inflate(R.layout.foot_listview_new_stock,null);
		// initData runs first because setListeners needs the controller and initViews needs the
		// service and the adapter. findViews must come before setListeners and initViews, which
		// both use the bound views.
		initData();
		findViews(root);
		setListeners();
		initViews();
		
		return root;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void 	findViews(View view) {
		mRefreshListView = (PullToRefreshListView)view.findViewById(R.id.lv_refresh_list);
		mListView = mRefreshListView.getRefreshableView();
		mListView.setDivider(null);
		mLinLoading = (LinearLayout)view.findViewById(R.id.lin_loading_set);
		mLinNoDataSet = (LinearLayout)view.findViewById(R.id.lin_not_data_set);
		mBtnTotalSub = (Button)mFootView.findViewById(R.id.btn_total_new_stock);
	}
	
	@Override
	protected void  setListeners() {
		// Both registrations hand over mController, which initData has already created.
		registerListener(5,mRefreshListView,mController);
		registerListener(7974913,mBtnTotalSub,mController);
	}
	
	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		mUserType = bundle.getString("userType");
		// The host activity must be a NewStockScribeActivity, or this cast throws.
		mActivity = (NewStockScribeActivity)getActivity();
		mController = new TotalNewStockController(this);
		// The arguments must carry a bundle; the userType string from it is passed to the service
		// as it is.
		mServices = new TotalNewSubscribeServiceImpl(this,mUserType);
		mAdapter = new TotalNewSubscribeAdapter(mActivity);
	}
	
	@Override
	protected void initViews() {
		// Only pull-down refresh stays enabled; pulling up to load more is turned off.
		mRefreshListView.setPullLoadEnabled(false);
		// The footer is added before onGetStockLinkAgeData sets the adapter, and the request below
		// starts the first load of today's list.
		mListView.addFooterView(mFootView);
		mServices.requestTodayNew();
		setTheme();
	}
	
	@Override
	protected void setTheme() {
		
	}
	
	public void onGetStockLinkAgeData(ArrayList<TotalNewStockBean> dataList) {
		// A null or empty list shows the no-data view and hides the list. mDataList then keeps
		// whatever earlier list it held.
		if (dataList != null && dataList.size() != 0) {
			mLinLoading.setVisibility(View.GONE);
			mLinNoDataSet.setVisibility(View.GONE);
			mRefreshListView.setVisibility(View.VISIBLE);
			mAdapter.setListData(dataList);
			mListView.setAdapter(mAdapter);
			mDataList = dataList;
		} else {
			mLinNoDataSet.setVisibility(View.VISIBLE);
			mRefreshListView.setVisibility(View.GONE);
			mLinLoading.setVisibility(View.GONE);
		}
		
		// Runs on both branches, so a pull-down refresh always stops its indicator and the
		// last-updated label shows the current time as HH:mm:ss.
		refreshComplete();
	}
	
	public void onClickBtnSub(){
		// Passes the last non-empty list received, or null if none has arrived yet.
		mServices.requestOneKeySub(mDataList);
	}
	
	public void refreshComplete(){
		mRefreshListView.onPullDownRefreshComplete();
		mRefreshListView.onPullUpRefreshComplete();
		mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
	}
	
	public void onDownRefresh(){
		mServices.requestTodayNew();
	}
}
