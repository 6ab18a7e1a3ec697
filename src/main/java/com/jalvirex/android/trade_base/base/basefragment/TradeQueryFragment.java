/*
 * Builds a configurable query screen. Chained setters fill a private Builder. create() turns the
 * title-bar and status-bar options into wrappers. initViews() later reads the remaining options to
 * add the date selector, header, footer, empty/error hints and images, then triggers the first
 * refresh. A presenter given to setPresenter is attached before the view is built, asked to query
 * on each refresh, and answers through onGetDataList, addDataList or the error callbacks, which
 * clear the refresh flag and stop the loading icon. Because lazyLoadEnable() returns true, setup
 * runs from lazyLoad(), and a "tag" argument selects which statistics events are recorded.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

import java.util.List;

/**
 * 通用的查询型fragment:
 * 顶部可以包含标题栏和日期选择器（可定制）
 * 列表部分可以包含emptyview、errorview、headerview 和 footerview
 * 列表部分可以配置上拉加载、下拉刷新以及over拖拽效果
 * 可通过Builder模式自定义fragment的展现形式
 */
public class TradeQueryFragment<T,P extends TradeQueryContract.IPresenter> extends TradeListFragment<T>
		implements TradeQueryContract.IView<T,P>, SelectDateView.OnClickQueryListener {

	/**
	 * Holds every display option. The setters write here and create()/initViews() read it, so an
	 * option only takes effect if it is set before the call that reads it.
	 */
	private Builder mBuilder;
	private SelectDateView mDateView;
	/**
	 * Adapters handed in by setAdapter are only installed on the list in onAttach, so setAdapter
	 * has to be called before the fragment attaches.
	 */
	private MultiItemTypeAdapter<T> mAdapter;
	private MultiItemTypeAdapter<T> mInnerAdapter;
	/**
	 * Non-null only when create() ran with the title bar enabled; startLoading and stopLoading
	 * check it before touching the right icon.
	 */
	private RichTitleFragmentWrapper mTitleWrapper;
	protected P mPresenter;
	/**
	 * Loaded on the first startLoading call and reused by later refreshes.
	 */
	private Animation mLoadingAnim;
	/**
	 * True from doRefresh until a data or error callback arrives; while it is set, taps on the
	 * title refresh icon are ignored.
	 */
	private boolean mIsRefresh;

	/**
	 * Optional outer fragment whose own refresh icon is stopped whenever this query succeeds or
	 * fails.
	 */
	private TradeBaseFragment mRootFragment;
	public void setRootFragment(TradeBaseFragment rootFragment){
		mRootFragment = rootFragment;
	}

	public static <T, P extends TradeQueryContract.IPresenter> TradeQueryFragment<T,P> newInstance() {
		TradeQueryFragment<T,P> fragment = new TradeQueryFragment<>();
		return fragment;
	}

	public TradeQueryFragment() {
		super();
		// Installs a default Builder so the chained setters never write into a null mBuilder.
		setBuilder();
	}

	/**
	 * 开启fragment的懒加载
	 * @return 是否懒加载
	 */
	@Override
	protected boolean lazyLoadEnable(){
		return true;
	}

	/**
	 * Replaces all options at once, discarding anything set earlier through the chained setters.
	 */
	protected void setBuilder(Builder builder) {
		mBuilder = builder;
	}

	protected void setBuilder() {
		mBuilder = new Builder();
	}


	/**
	 * 设置是否开启titleBar,默认开启
	 * @param titleBarEnable
	 * @return
	 */
	public TradeQueryFragment setTitleBarEnable(boolean titleBarEnable){
		mBuilder.titleBarEnable = titleBarEnable;
		return this;
	}

	/**
	 * 设置是否开启状态栏管理，默认开启
	 * @param statusBarEnable
	 * @return
	 */
	public TradeQueryFragment setStatusBarEnable(boolean statusBarEnable){
		mBuilder.statusBarEnable = statusBarEnable;
		return this;
	}

	/**
	 * 设置页面的标题
	 * @param title
	 * @return
	 */
	public TradeQueryFragment setTitle(String title){
		mBuilder.title = title;
		return this;
	}

	/**
	 * 开启日期选择器
	 * @return
	 */
	public TradeQueryFragment addDateSelector(){
		mBuilder.needDateSelector = true;
		return this;
	}

	/**
	 * 可以定制日期选择器的起始时间
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public TradeQueryFragment addDateSelector(String beginDate,String endDate){
		// initViews passes these dates to the date view only when both are non-empty; otherwise
		// setInitDate is not called.
		mBuilder.needDateSelector = true;
		mBuilder.beginDate = beginDate;
		mBuilder.endDate = endDate;
		return this;
	}

	/**
	 * 添加列表的headerview
	 * @param view
	 * @return
	 */
	public TradeQueryFragment addRecyclerHeader(View view){
		mBuilder.recyclerHeader = view;
		return this;
	}

	/**
	 * 添加头顶的View
	 * @param view
	 * @return
	 */
	public TradeQueryFragment addHeader(View view){
		mBuilder.header = view;
		return this;
	}

	/**
	 * 添加列表的footerView
	 * @param view
	 * @return
	 */
	public TradeQueryFragment addRecyclerFooter(View view){
		mBuilder.recyclerFooter = view;
		return this;
	}

	/************ refresh                       ********************/
	/**
	 * 设置是否开启over滑动效果，默认关闭
	 * @param overScrollDragEnable
	 * @return
	 */
	public TradeQueryFragment setoverScrollDragEnable(boolean overScrollDragEnable){
		mBuilder.overScrollDragEnable = overScrollDragEnable;
		return this;
	}

	/**
	 * 设置是否开启下拉刷新
	 * @param refreshEnable
	 * @return
	 */
	public TradeQueryFragment setRefreshEnable(boolean refreshEnable){
		mBuilder.refreshEnable = refreshEnable;
		return this;
	}

	/**
	 * 设置是否开启上拉加载更多
	 * @param loadMoreEnable
	 * @return
	 */
	public TradeQueryFragment setLoadMoreEnable(boolean loadMoreEnable){
		mBuilder.loadMoreEnable = loadMoreEnable;
		return this;
	}

	/************ error empty                 ********************/
	/**
	 * 设置错误的提示语
	 * @param text
	 * @return
	 */
	public TradeQueryFragment setErrorHintText(CharSequence text){
		mBuilder.errorHintText = text;
		return this;
	}

	/**
	 * 设置空数据的提示语
	 * @param text
	 * @return
	 */
	public TradeQueryFragment setEmptyHintText(CharSequence text){
		mBuilder.emptyHintText = text;
		return this;
	}

	/**
	 * 设置空数据显示图片
	 * @param drawable
	 * @return
	 */
	public TradeQueryFragment setEmptyImageRes(@DrawableRes int drawable){
		mBuilder.emptyImageRes = drawable;
		return this;
	}

	/**
	 * 设置错误时显示的图片
	 * @param drawable
	 * @return
	 */
	public TradeQueryFragment setErrorImageRes(@DrawableRes int drawable){
		mBuilder.errorImageRes = drawable;
		return this;
	}

	/**
	 * 设置是否显示标题栏的刷新按钮，默认开启
	 * @param enable
	 * @return
	 */
	public TradeQueryFragment setRefreshIconEnable(boolean enable){
		mBuilder.refreshIconEnable = enable;
		return this;
	}

	/**
	 * title, titleBarEnable, refreshIconEnable and statusBarEnable are read only here, so changing
	 * them after create() leaves the wrappers as they were built.
	 */
	public TradeQueryFragment create(){
		if (mBuilder.titleBarEnable){
			mTitleWrapper = new RichTitleFragmentWrapper(this, mBuilder.title);
			addWrapper(mTitleWrapper);
			if (mBuilder.refreshIconEnable){
				mTitleWrapper.setRightImage(R.drawable.tb_refresh_icon);
				mTitleWrapper.setOnClickRightIcon(view -> {
					// Skips the tap while a refresh started by doRefresh is still pending or the
					// list's own pull refresh is running.
					if (!mIsRefresh && !isRefreshing()) {
						doRefresh();
						Bundle bundle = getArguments();
						// Only the four listed tags record a manual-refresh event; any other or
						// missing tag just refreshes.
						if (bundle != null && !TextUtils.isEmpty(bundle.getString("tag"))){
							String tag = bundle.getString("tag");
							if ("kc_today_deal".equals(tag)) {
								TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101251", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");
							} else if ("kc_today_entrust".equals(tag)) {
								TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101248", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");
							} else if ("kc_history_deal".equals(tag)) {
								TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101273", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");
							} else if ("kc_history_entrust".equals(tag)) {
								TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101263", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");
							}
						}
					}});
			}

		}
		if (mBuilder.statusBarEnable){
			addWrapper(new TradeStatusBarWrapper(this));
		}
		return this;
	}


	/**
	 * Swaps the title's right icon for the loading drawable and spins it; does nothing when the
	 * title bar or the refresh icon is disabled.
	 */
	private void startLoading() {
		if (mTitleWrapper != null && mBuilder.refreshIconEnable) {
			ImageView imageView = mTitleWrapper.getRightImageView();
			if (imageView != null) {
				imageView.setImageResource(R.drawable.trade_lightning_loading);
				if (mLoadingAnim == null) {
					mLoadingAnim = AnimationUtils.loadAnimation(_mActivity, R.anim.tb_anim_refresh_loading);
					mLoadingAnim.setInterpolator(new LinearInterpolator());
				}
				mLoadingAnim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				imageView.startAnimation(mLoadingAnim);
			}
		}
	}

	/**
	 * Restores the refresh drawable and stops the spin. It uses the same guards as startLoading,
	 * so calling it when loading never started changes nothing.
	 */
	private void stopLoading() {
		if (mTitleWrapper != null && mBuilder.refreshIconEnable) {
			ImageView imageView = mTitleWrapper.getRightImageView();
			if (imageView != null) {
				imageView.clearAnimation();
				imageView.setImageResource(R.drawable.tb_refresh_icon);
			}
			if (mLoadingAnim != null) {
				mLoadingAnim.cancel();
			}
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Installs the adapters stored by setAdapter with a vertical linear layout; if setAdapter
		// was not called first, no adapter is set here.
		if (mAdapter != null) {
			setListAdapter(mAdapter, mInnerAdapter);
			setLayoutManager(new LinearLayoutManager(_mActivity));
		}
		Bundle bundle = getArguments();
		// A page-visit event is recorded only for the four listed tags.
		if (bundle != null && !TextUtils.isEmpty(bundle.getString("tag"))){
			String tag = bundle.getString("tag");
			if ("kc_today_deal".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101250");
			} else if ("kc_today_entrust".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101247");
			} else if ("kc_history_deal".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101270");
			} else if ("kc_history_entrust".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101260");
			}
		}
	}

	@Override
	protected void beforeCreateView() {
		super.beforeCreateView();
		// Attached before the view is built, so the presenter already holds this view when
		// doRefresh later calls query(); onDestroyView detaches it.
		if (mPresenter != null){
			mPresenter.attachView(this);
		}
	}

	@Override
	protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only a subclass whose lazyLoadEnable returns false sets up here, at activity creation,
		// instead of in lazyLoad.
		if (!lazyLoadEnable()) {
			initData();
			initViews();
			setListeners();
		}
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Order matters: initViews creates mDateView and ends with doRefresh, and setListeners
		// needs mDateView to exist.
		if (lazyLoadEnable()) {
			initData();
			initViews();
			setListeners();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPresenter != null){
			mPresenter.detachView();
		}
	}

	/**
	 * 显示加载动画并通过presenter重新查询
	 */
	@Override
	public void doRefresh() {
		// Set before the query, so even a result delivered during query() is cleared by
		// onGetDataList or setQueryError.
		mIsRefresh = true;
		startLoading();
		if (mPresenter != null){
			mPresenter.query();
		}
	}

	@Override
	protected void doLoadMore() {
		super.doLoadMore();
		// Only presenters implementing ILoadMorePresenter are asked for more data; for others this
		// just runs the base load-more step.
		if (mPresenter instanceof TradeQueryContract.ILoadMorePresenter){
			TradeQueryContract.ILoadMorePresenter loadMorePresenter = (TradeQueryContract.ILoadMorePresenter) mPresenter;
			loadMorePresenter.queryMore();
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListeners() {
		// mDateView is null unless initViews built a date selector, in which case its query button
		// calls onQuery.
		if (mDateView != null){
			mDateView.setQueryListener(this);
		}
	}

	@Override
	protected void findViews(View view) {

	}

	@Override
	protected void initViews() {
		// Views are added in this order: the date selector first, then the header above the list,
		// then the list header and the list footer.
		if (mBuilder.needDateSelector){
			mDateView = new SelectDateView(_mActivity);
			if (!TextUtils.isEmpty(mBuilder.beginDate) && !TextUtils.isEmpty(mBuilder.endDate)){
				mDateView.setInitDate(mBuilder.beginDate,mBuilder.endDate);
			}
			addTradeView(mDateView);
		}
		if (mBuilder.header != null){
			addTradeView(mBuilder.header);
		}
		if (mBuilder.recyclerHeader != null){
			addTradeHeadView(mBuilder.recyclerHeader);
		}
		if (mBuilder.recyclerFooter != null){
			addFootView(mBuilder.recyclerFooter);
		}

		if(mBuilder.emptyHintText != null){
			setEmptyText(mBuilder.emptyHintText);
		}
		if (mBuilder.errorHintText != null){
			setErrorText(mBuilder.errorHintText);
		}
		// -1 is the Builder's "unset" marker, and in that case no image is passed to the base
		// class.
		if (mBuilder.emptyImageRes != -1){
			setEmptyImage(mBuilder.emptyImageRes);
		}
		if (mBuilder.errorImageRes != -1){
			setErrorImage(mBuilder.errorImageRes);
		}
		// Every view setup ends with a first query, so data loads as soon as setup runs.
		doRefresh();
	}

	@Override
	protected boolean getEnabled() {
		// Each of these getters hands one Builder flag to the base list: pull refresh here, then
		// over-scroll drag, then load more.
		return mBuilder.refreshEnable;
	}

	@Override
	protected boolean getOverScrollDragEnable() {
		return mBuilder.overScrollDragEnable;
	}

	@Override
	protected boolean getLoadMoreEnable() {
		return mBuilder.loadMoreEnable;
	}

	@Override
	public void setAdapter(MultiItemTypeAdapter<T> adapter) {
		// Single-adapter form; the inner adapter is stored as null.
		setAdapter(adapter,null);
	}

	@Override
	public void setAdapter(MultiItemTypeAdapter<T> adapter,MultiItemTypeAdapter<T> innerAdapter) {
		mAdapter = adapter;
		mInnerAdapter = innerAdapter;
	}

	@Override
	public void onGetDataList(List<T> dataList) {
		mIsRefresh = false;
		stopLoading();
		// Order: clear the refresh flag and icon, replace the data, end the pull refresh, then
		// redraw the list.
		setDataList(dataList);
		stopRefreshing();
		notifyDataSetChanged();
		if (mRootFragment != null){
			mRootFragment.stopRefreshIcon();
		}
	}

	@Override
	public void addDataList(List<T> dataList) {
		// The load-more state stops even for an empty page; a null or empty list adds nothing and
		// skips the redraw.
		stopLoadMore();
		if (dataList != null && dataList.size() != 0) {
			getAdapter().getDataList().addAll(dataList);
			notifyDataSetChanged();
		}
	}

	@Override
	public void setQueryError(String errorInfo) {
		mIsRefresh = false;
		stopLoading();
		// Unlike the no-argument variant, this one also shows the base error view and a short
		// toast with errorInfo.
		error();
		stopRefreshing();
		Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
		if (mRootFragment != null){
			mRootFragment.stopRefreshIcon();
		}
	}

	@Override
	public void setQueryError() {
		// Ends the refresh state and loading icon without an error view or toast.
		mIsRefresh = false;
		stopLoading();
		stopRefreshing();
		if (mRootFragment != null){
			mRootFragment.stopRefreshIcon();
		}
	}

	@Override
	public void setLoadMoreError(String errorInfo) {
		stopLoadMore();
		Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public String getBeginDate() {
		// Returns "" when no date selector is configured or initViews has not created it yet.
		if (mBuilder.needDateSelector && mDateView != null){
			return mDateView.getCurrentStartDate();
		}
		return "";
	}


	@Override
	public String getEndDate() {
		if (mBuilder.needDateSelector && mDateView != null){
			return mDateView.getCurrentEndDate();
		}
		return "";
	}

	@Override
	public void setPresenter(P presenter) {
		mPresenter = presenter;
	}

	@Override
	public void onError(String errorInfo) {
		Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onQuery() {
		// The date view's query button triggers the list's auto refresh; only the two history tags
		// record a history-query event.
		setAutoRefresh();

		Bundle bundle = getArguments();
		if (bundle != null && !TextUtils.isEmpty(bundle.getString("tag"))){
			String tag = bundle.getString("tag");
			if ("kc_history_deal".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101272", "i_group_name", "i_group_name", "历史查询");
			} else if ("kc_history_entrust".equals(tag)) {
				TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101262", "i_group_name", "i_group_name", "历史查询");
			}
		}
	}

	/**
	 * A null hint text or an image resource of -1 means "not set", and initViews then skips the
	 * matching base-class setter.
	 */
	private static class Builder{
		private boolean titleBarEnable = true;
		private String title = "";
		//是否开启日期选择器控件
		private boolean needDateSelector;
		private String beginDate;
		private String endDate;
		//列表的headerView
		private View recyclerHeader;
		//列表上方的View
		private View header;
		//结尾的footer只会跟着list走
		private View recyclerFooter;
		/**
		 * Defaults: pull refresh, title bar, status bar and refresh icon on; load more and
		 * over-scroll drag off.
		 */
		private boolean refreshEnable = true;
		private boolean loadMoreEnable = false;
		private boolean statusBarEnable = true;
		@DrawableRes private int errorImageRes = -1;
		@DrawableRes private int emptyImageRes = -1;
		private boolean refreshIconEnable = true;
		private boolean overScrollDragEnable = false;

		private CharSequence errorHintText;
		private CharSequence emptyHintText;
	}
}
