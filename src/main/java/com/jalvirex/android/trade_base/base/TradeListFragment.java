/*
 * Hosts a pull-to-refresh RecyclerView list with extra slots for header, list-header and footer
 * views, and shows loading, error and empty states around a subclass's adapter. A subclass must
 * call setLayoutManager and setListAdapter before the view is set up, for example in
 * beforeCreateView. If either is missing, initListFragment only logs and leaves the list without
 * an adapter or refresh wiring. setListAdapter nests the adapter in EmptyWrapper, ErrorWrapper and
 * LoadingWrapper, and the RecyclerView shows the outermost LoadingWrapper. After a load, callers
 * use setDataList, then notifyDataSetChanged or error, then stopRefreshing or stopLoadMore; the
 * refresh gestures call back into doRefresh and doLoadMore.
 */
package com.jalvirex.android.trade_base.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.List;

/**
 * 用于需要配合RefreshLayout和RecyclerView的Fragment 在Fragment布局中添加控件,加载多种类型的View
 */
public abstract class TradeListFragment<T> extends TradeBaseFragment {

    /**
     * Root inflated from fragment_trade_base_list; it is set in createRabbetFragmentView or
     * lazyLoad before initListFragment reads it.
     */
    private View mView;
    private FrameLayout mFlFootView;
    /**
     * Container for common views; setHeadShow and setHeadGone toggle it, and addTradeView makes it
     * visible again.
     */
    private LinearLayout mLlAddView;
    private LinearLayout mLlAddViewListHead;
    /**
     * Header inside the app bar; with nested scrolling, its height is compared against the app bar
     * offset when scrolling stops.
     */
    private LinearLayout mLlAddViewHead;
    private AppBarLayout mAlRootView;

    private RefreshLayout mRefresh;
    private RecyclerView mRvList;

    /**
     * Built as a chain in setListAdapter and null until then, so notifyDataSetChanged and error
     * need setListAdapter to have run.
     */
    private EmptyWrapper<T> mEmptyWrapper;
    private ErrorWrapper<T> mErrorWrapper;
    private LoadingWrapper<T> mLoadingWrapper;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Receives setDataList; this is the innerAdapter argument when one is given, otherwise the
     * adapter that the wrappers wrap.
     */
    private MultiItemTypeAdapter<T> mInnerAdapter;
    private TextView mTvEmpty;
    private TextView mTvError;
    /**
     * Taken from the loading view in initLoading, started when the list is set up and stopped in
     * onDestroyView.
     */
    private AnimationDrawable mLoadingDrawable;

    public AppBarLayout getAlRootView () {
        return mAlRootView;
    }

    /**
     * Stored in onAttach and used as the context for the wrappers and the inflater, so
     * setListAdapter needs the fragment to be attached.
     */
    private Activity mActivity;

    /**
     * Changed only through setTimeSharing and read only by stopRefreshing.
     */
    private boolean isTimeSharing = false; // 是否是分时，用来判断下拉刷新的时候要不要结束动画

    @Override
    public void onAttach (Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public final View createRabbetFragmentView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // Runs before either setup path so that subclasses can supply the layout manager and
        // adapter before initListFragment checks for them.
        beforeCreateView();
        // With lazy loading off, the list is inflated and set up at once; otherwise the superclass
        // builds the view and lazyLoad does the same setup later.
        if (!lazyLoadEnable()) {
            mView = inflater.inflate(R.layout.fragment_trade_base_list, container, false);
            initListFragment(mView);
            onCreateListView(inflater, mView, savedInstanceState);
            return mView;
        }
        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getFragmentViewRes () {
        return R.layout.fragment_trade_base_list;
    }

    protected void beforeCreateView () {

    }

    @Override
    protected void lazyLoad () {
        super.lazyLoad();
        // Same setup as the eager path, but it uses the activity's inflater and passes no saved
        // state to onCreateListView.
        mView = getFragmentView();
        initListFragment(mView);
        onCreateListView(mActivity.getLayoutInflater(), mView, null);
    }

    /**
     * 做一些ListFragment View相关的初始化工作
     *
     * @param view
     */
    @SuppressLint("ResourceType")
    protected final void initListFragment ( View view ) {
        // These five lookups read mView and not the parameter, so callers must set mView to the
        // passed view first, as both callers do.
        mLlAddView = mView.findViewById(R.id.ll_addView);
        mLlAddViewHead = mView.findViewById(R.id.ll_addView_head);
        mLlAddViewListHead = mView.findViewById(R.id.ll_addView_list_head);
        mAlRootView = mView.findViewById(R.id.al_root_view);
        mFlFootView = mView.findViewById(R.id.fl_foot_view);

        mRvList =  view.findViewById(R.id.rv_data_list);
        // With nested scrolling on, the header scrolls away with the list and comes back collapsed
        // when scrolling down.
        if (getNestedScrollingEnabled()) {
            AppBarLayout.LayoutParams headerLayoutParams = (AppBarLayout.LayoutParams) mLlAddViewHead.getLayoutParams();
            headerLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged ( RecyclerView recyclerView, int newState ) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When scrolling stops with only item 0 in view and the app bar not pushed up
                    // by exactly the header height, the bar is expanded. Example: header height
                    // 120 and app bar y -60 gives 120 != 60, so the bar expands; at y -120 it
                    // stays collapsed.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast needs a LinearLayoutManager or a subclass whenever nested
                        // scrolling is enabled.
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (manager != null) {
                            //最后一个可见的ITEM
                            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                            float appBarY = mAlRootView.getY();
                            int abs = mLlAddViewHead.getHeight();
                            if (lastVisibleItemPosition == 0 && Math.abs(abs) != Math.abs(appBarY)) {
                                mAlRootView.setExpanded(true);
                            }
                        }
                    }
                }
            });
        }
        // If either precondition is missing, nothing is attached and mRefresh stays null.
        // getRefresh then returns null, and stopRefreshing, stopLoadMore and setAutoRefresh do
        // nothing.
        if (mEmptyWrapper == null) {
            Log4Trade.d("未设置无数据adapter！！");
        } else if (mLayoutManager == null) {
            Log4Trade.d("未设置LayoutManager！！");
        } else {
            mRvList.setLayoutManager(mLayoutManager);
            // The outermost wrapper goes to the RecyclerView, so loading, error and empty views
            // all come through it.
            mRvList.setAdapter(mLoadingWrapper);
            mRvList.setNestedScrollingEnabled(getNestedScrollingEnabled());
            if (mItemDecoration != null) {
                mRvList.addItemDecoration(mItemDecoration);
            }

            mRefresh =  view.findViewById(R.id.refresh);
            mRefresh.setEnableLoadMore(getLoadMoreEnable());
            // The listener is registered before the enable flags are applied; the getters are
            // hooks that subclasses override.
            listenerRefresh(mRefresh);
            mRefresh.setEnableRefresh(getEnabled());
            mRefresh.setEnableOverScrollDrag(getOverScrollDragEnable());

            // Null when setListAdapter was never called, so the animation is only started when a
            // loading view exists.
            if ( mLoadingDrawable != null ) {
                mLoadingDrawable.start();
            }
        }
    }

    protected void setHeadShow () {
        mLlAddView.setVisibility(View.VISIBLE);
    }

    protected void setHeadGone () {
        mLlAddView.setVisibility(View.GONE);
    }

    /**
     * Only expands the app bar, without animation; the RecyclerView position is left as it is.
     */
    public void scrollToTop () {
        if ( mAlRootView != null ) {
            mAlRootView.setExpanded(true, false);
        }
    }

    /**
     * The defaults here and in the getters below keep nested scrolling, over-scroll drag and
     * load-more off, and refresh on, until a subclass overrides them.
     */
    protected boolean getNestedScrollingEnabled () {
        return false;
    }

    protected RefreshLayout getRefresh () {
        return mRefresh;
    }

    protected boolean getOverScrollDragEnable () {
        return false;
    }

    protected void doLoadMore () {

    }

    protected boolean getLoadMoreEnable () {
        return false;
    }

    /**
     * 设置公共View
     *
     * @param view
     * @param layoutParams
     */
    protected void addTradeView (View view, LinearLayout.LayoutParams layoutParams) {
        // The container is made visible because setHeadGone may have hidden it. Unlike
        // addTradeHeadView, this has no null check, so initListFragment must have run first.
        mLlAddView.setVisibility(View.VISIBLE);
        mLlAddView.addView(view, layoutParams);
    }

    /**
     * 设置公共View
     *
     * @param view
     */
    protected void addTradeView (View view) {
        mLlAddView.setVisibility(View.VISIBLE);
        mLlAddView.addView(view);
    }

    protected void addTradeHeadView (View view) {
        // Ignores a null view or a call made before the view is set up.
        if ( mLlAddViewHead != null && view != null ) {
            mLlAddViewHead.addView(view);
        }
    }

    protected void addTradeHeadListView (View view) {
        if ( mLlAddViewListHead != null && view != null ) {
            mLlAddViewListHead.addView(view);
        }
    }

    /**
     * 添加底部View
     *
     * @param view
     */
    protected void addFootView (View view, LinearLayout.LayoutParams layoutParams) {
        // Needs initListFragment to have run first, since the footer container is dereferenced
        // without a check.
        mFlFootView.addView(view, layoutParams);
    }

    /**
     * 添加底部View
     *
     * @param view
     */
    protected void addFootView (View view) {
        mFlFootView.addView(view);
    }

    public void setListAdapter ( MultiItemTypeAdapter<T> adapter ) {
        // Passing null makes setDataList feed the same adapter that the wrappers wrap.
        setListAdapter(adapter, null);
    }

    public void setListAdapter ( MultiItemTypeAdapter<T> adapter, MultiItemTypeAdapter<T> innerAdapter ) {
        // A null adapter is logged and then rejected with a RuntimeException.
        if (adapter == null) {
            Log4Trade.d("未设置数据adapter！！");
            throw new RuntimeException("未设置数据adapter");
        }
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // 设置无数据样式
        mEmptyWrapper = new EmptyWrapper<T>(mActivity, adapter);
        // Inflated without a parent, so the layout params set below decide its size.
        View emptyView = layoutInflater.inflate(R.layout.item_empty_view, null);
        LinearLayout.LayoutParams mEmptyLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With nested scrolling, the empty view wraps its content and sits 100 px below the top
        // instead of filling the list; the error and loading views below follow the same rule.
        if (getNestedScrollingEnabled()) {
            mEmptyLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mEmptyLayoutParams.topMargin = 100;
        }
        emptyView.setLayoutParams(mEmptyLayoutParams);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mEmptyWrapper.setEmptyView(emptyView);

        // 设置加载失败样式
        mErrorWrapper = new ErrorWrapper<T>(mActivity, mEmptyWrapper);
        View errorView = layoutInflater.inflate(R.layout.item_error_view, null);
        LinearLayout.LayoutParams mErrorLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (getNestedScrollingEnabled()) {
            mErrorLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mErrorLayoutParams.topMargin = 100;
        }
        errorView.setLayoutParams(mErrorLayoutParams);
        mTvError = errorView.findViewById(R.id.tv_error);
        mErrorWrapper.setErrorView(errorView);

        //设置加载样式
        mLoadingWrapper = new LoadingWrapper<T>(mActivity, mErrorWrapper);
        View loadingView = layoutInflater.inflate(R.layout.item_tb_loading_view, null);
        initLoading(loadingView);
        mLoadingWrapper.setLoadingView(loadingView);

        if (innerAdapter != null) {
            mInnerAdapter = innerAdapter;
        } else {
            mInnerAdapter = adapter;
        }
    }

    private void initLoading ( View loadingView ) {
        LinearLayout.LayoutParams loadingLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if ( getNestedScrollingEnabled() ) {
            loadingLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            loadingLayoutParams.topMargin = 100;
        }
        loadingView.setLayoutParams(loadingLayoutParams);
        // The image's drawable is cast, so iv_loading must carry an AnimationDrawable.
        View viewById = loadingView.findViewById(R.id.iv_loading);
        ImageView ivLoading = viewById.findViewById(R.id.iv_loading);
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
    }

    /**
     * 配置RecyclerView的布局管理器
     *
     * @param layoutManager
     */
    public void setLayoutManager ( RecyclerView.LayoutManager layoutManager ) {
        mLayoutManager = layoutManager;
    }

    /**
     * 添加RecyclerView的ItemDecoration
     *
     * @param itemDecoration
     */
    public void setItemDecoration ( RecyclerView.ItemDecoration itemDecoration ) {
        mItemDecoration = itemDecoration;
    }

    /**
     * 更新数据列表成功
     */
    public void notifyDataSetChanged () {
        // Loading and error state are cleared on the wrappers before the outermost wrapper is
        // notified, so the whole chain redraws from the new data.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
    }

    /**
     * 数据加载失败显示错误图标
     */
    public void error () {
        // Ends loading and switches the error wrapper to its error state before notifying, so the
        // redraw picks that state up.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();
    }

    /**
     * 更新数据列表
     *
     * @param dataList
     */
    public void setDataList ( List<T> dataList ) {
        // Only hands the list to the inner adapter; nothing redraws until notifyDataSetChanged or
        // error is called.
        mInnerAdapter.setDataList(dataList);
    }

    /**
     * 数据加载完成，并更新成功，关闭刷新或加载的Loading图标
     */
    public void stopRefreshing () {
        // The refresh header is finished only while it is refreshing and time-sharing is off;
        // stopRefreshIcon runs in every case.
        if ( mRefresh != null && mRefresh.getState() == RefreshState.Refreshing && !isTimeSharing ) {
            mRefresh.finishRefresh();
        }
        stopRefreshIcon();
    }

    public void stopLoadMore () {
        if ( mRefresh != null ) {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * 设置加载失败文案内容
     *
     * @param text
     */
    public void setErrorText ( CharSequence text ) {
        if ( mTvError != null ) {
            mTvError.setText(text);
        }
    }

    /**
     * 设置加载失败图标
     *
     * @param drawable
     */
    public void setErrorImage ( @DrawableRes int drawable ) {
        // Puts the drawable above the text; a 0 on the other sides means no drawable there.
        if ( mTvError != null ) {
            mTvError.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        }

    }

    /**
     * No null check here, so setListAdapter must run first or mTvError is still null; the same
     * holds for setEmptyClickListener.
     */
    public void setErrorClickListener ( View.OnClickListener listener ) {
        mTvError.setOnClickListener(listener);
    }

    public void setEmptyClickListener ( View.OnClickListener listener ) {
        mTvEmpty.setOnClickListener(listener);
    }

    /**
     * 设置空内容提示语
     *
     * @param text
     */
    public void setEmptyText ( CharSequence text ) {
        if ( mTvEmpty != null ) {
            mTvEmpty.setText(text);
        }
    }

    /**
     * 设置是否是分时
     * @param isTimeSharing
     */
    public void setTimeSharing ( boolean isTimeSharing ) {
        this.isTimeSharing = isTimeSharing;
    }

    /**
     * 设置空图标
     *
     * @param drawable
     */
    public void setEmptyImage ( @DrawableRes int drawable ) {
        if ( mTvEmpty != null ) {
            mTvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        }
    }

    public MultiItemTypeAdapter<T> getAdapter () {
        return mInnerAdapter;
    }

    protected boolean getEnabled () {
        return true;
    }

    public RecyclerView getRvList () {
        return mRvList;
    }

    /**
     * Starts a refresh, which reaches doRefresh through the listener's onRefresh.
     */
    protected void setAutoRefresh () {
        if ( mRefresh != null ) {
            mRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Stops the animation that initListFragment started.
        if ( mLoadingDrawable != null ) {
            mLoadingDrawable.stop();
        }
    }

    protected boolean isRefreshing () {
        // Returns false before setup, because mRefresh is then null.
        return mRefresh != null && mRefresh.getState() == RefreshState.Refreshing;
    }


    // 下拉刷新与上拉加载的监听
    private void listenerRefresh ( RefreshLayout refresh ) {
        // Only onLoadMore and onRefresh act, forwarding to doLoadMore and doRefresh; every other
        // callback is empty.
        refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {

            @Override
            public void onHeaderMoving ( RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight ) {

            }

            @Override
            public void onHeaderReleased ( RefreshHeader header, int headerHeight, int extendHeight ) {

            }

            @Override
            public void onHeaderStartAnimator ( RefreshHeader header, int headerHeight, int extendHeight ) {

            }

            @Override
            public void onHeaderFinish ( RefreshHeader header, boolean success ) {

            }

            @Override
            public void onFooterMoving ( RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight ) {

            }

            @Override
            public void onFooterReleased ( RefreshFooter footer, int footerHeight, int extendHeight ) {

            }

            @Override
            public void onFooterStartAnimator ( RefreshFooter footer, int footerHeight, int extendHeight ) {

            }

            @Override
            public void onFooterFinish ( RefreshFooter footer, boolean success ) {

            }

            @Override
            public void onLoadMore ( RefreshLayout refreshLayout ) {
                doLoadMore();
            }

            @Override
            public void onRefresh ( RefreshLayout refreshlayout ) {
                doRefresh();
            }

            @Override
            public void onStateChanged ( RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState ) {

            }
        });
    }

    /**
     * Called on a pull-down refresh. Implementations load data and then use setDataList,
     * notifyDataSetChanged or error, and stopRefreshing.
     */
    protected abstract void doRefresh ();

    /**
     * Called after initListFragment, so the slots and the list already exist; savedInstanceState
     * is null on the lazy path.
     */
    protected abstract void onCreateListView ( LayoutInflater inflater, View view, Bundle savedInstanceState );
}
