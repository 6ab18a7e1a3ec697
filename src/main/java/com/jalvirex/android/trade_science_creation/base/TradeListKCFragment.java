/*
 * Base fragment for a pull-to-refresh RecyclerView list that shows loading, error and empty states
 * by stacking adapters: the data adapter is wrapped by EmptyWrapper, then ErrorWrapper, then
 * LoadingWrapper, and the outermost is what the RecyclerView gets. The view is built either at
 * once in createRabbetFragmentView or later in lazyLoad, and both paths run initListFragment and
 * then onCreateListView. initListFragment only wires the list and refresh layout when
 * setListAdapter and setLayoutManager were called beforehand, so subclasses set them up in
 * beforeCreateView. Refresh and load-more gestures call doRefresh and doLoadMore; subclasses then
 * push data with setDataList and switch state with notifyDataSetChanged or error.
 */
package com.jalvirex.android.trade_science_creation.base;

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
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.util.Log4Trade;

import java.util.List;

/**
 * 两个接口
 * 设置数据Adapter setListAdapter();
 * 设置刷新是否可用getEnabled
 * 一个方法
 * notifyDataSetChanged() 更新数据
 *
 *
 * 三种状态
 * LOADING 加载中
 * EMPTY 为空
 * ERROR 出错
 */

public abstract class TradeListKCFragment<T> extends TradeBaseFragment {
    /**
     * Root list view; initListFragment looks up the slot containers through this field, so it must
     * be assigned before that call.
     */
    private View mView;
    /**
     * Stays null unless initListFragment found both the empty wrapper and a layout manager, so
     * callers of getRefresh may get null.
     */
    private RefreshLayout mRefresh;
    private TextView mTvEmpty;
    private TextView mTvError;
    /**
     * Frame animation of the loading view; started once wiring succeeds and stopped in
     * onDestroyView.
     */
    private AnimationDrawable mLoadingDrawable;
    private EmptyWrapper<T> mEmptyWrapper;
    private ErrorWrapper<T> mErrorWrapper;
    private LoadingWrapper<T> mLoadingWrapper;
    /**
     * Adapter that setDataList feeds and getAdapter returns: the innerAdapter argument if one was
     * given, else the wrapped data adapter.
     */
    private MultiItemTypeAdapter<T> mInnerAdapter;

    private boolean isTimeSharing = false; //分时页时不结束下拉刷新
    /**
     * Set in onAttach; setListAdapter and lazyLoad inflate through it, so both need the fragment
     * attached.
     */
    private Activity mActivity;
    private RecyclerView mRvList;
    /**
     * Layout manager and decoration are only applied inside initListFragment; setting them after
     * the view is built does not reach the list.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;
    private LinearLayout mLlAddView;
    private LinearLayout mLlAddViewHead;
    private LinearLayout mLlAddViewListHead;
    private AppBarLayout mAlRootView;
    private FrameLayout mFlFootView;

    /**
     * Null until initListFragment has run.
     */
    public AppBarLayout getmAlRootView() {
        return mAlRootView;
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }

    /**
     * 不使用懒加载则直接加载视图
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public final View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs in both the eager and lazy paths, before either inflates, so it is the hook for
        // calling setListAdapter and setLayoutManager.
        beforeCreateView();
        //根据懒加载与否分别初始化视图
        if(!lazyLoadEnable()) {
            // Eager path: inflate, assign mView first because initListFragment reads the field,
            // then let the subclass build its content.
            mView = inflater.inflate(R.layout.fragment_trade_base_kc_list, container, false);
            initListFragment(mView);
            onCreateListView(inflater, mView, savedInstanceState);
            //返回视图
            return mView;
        }else {
            // With lazy loading on, the list is set up in lazyLoad instead.
            return super.createRabbetFragmentView(inflater, container, savedInstanceState);
        }
    }

    @Override
    protected int getFragmentViewRes() {
        // Same layout the eager branch inflates directly.
        return R.layout.fragment_trade_base_kc_list;
    }

    protected void beforeCreateView(){

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The view comes from the base class here, and onCreateListView gets no saved state.
        mView = getFragmentView();
        initListFragment(mView);
        onCreateListView(mActivity.getLayoutInflater(), mView, null);
    }

    /**
     * Looks up the containers, then wires the RecyclerView and refresh layout; if setListAdapter
     * or setLayoutManager has not been called it only logs, leaving the list without an adapter
     * and mRefresh null.
     */
    @SuppressLint("ResourceType")
    protected final void initListFragment(View view){
        mLlAddView = (LinearLayout) mView.findViewById(R.id.ll_addView);
        mLlAddViewHead = (LinearLayout) mView.findViewById(R.id.ll_addView_head);
        mLlAddViewListHead = (LinearLayout) mView.findViewById(R.id.ll_addView_list_head);
        mAlRootView = (AppBarLayout) mView.findViewById(R.id.al_root_view);
        mFlFootView = (FrameLayout) mView.findViewById(R.id.fl_foot_view);
        mRvList = view.findViewById(R.id.rv_data_list);
        // The idle-scroll listener is attached only when the subclass enables nested scrolling.
        if(getNestedScrollingEnabled()){
            mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //newState是当前recyclerView的滚动状态，有DragginG,SETTLING,IDLE三种状态。
                    //滚动状态为空闲时才判断是否需要展开头部  防止多次判断
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Casts to LinearLayoutManager, so nested-scrolling subclasses need a
                        // linear layout manager.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if(linearLayoutManager != null){
                            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                            int childCount = linearLayoutManager.getChildCount();
                            int itemCount = linearLayoutManager.getItemCount();
                            List<T> dataList = getAdapter().getDataList();
                            float y = mAlRootView.getY();
                            int headeHeigt = mLlAddViewHead.getHeight();
                            // Expands the app bar when position 0 is the last visible row, as in a
                            // list showing a single row, and the app bar's |y| differs from the
                            // head container height; for example y = -120 with a 200 px head gives
                            // 200 != 120, so it expands.
                            if(lastVisibleItemPosition == 0){
                                if(Math.abs(headeHeigt) != Math.abs(y)){
                                    mAlRootView.setExpanded(true);
                                }
                            }
                        }
                    }
                }
            });
        }

        if (mEmptyWrapper == null) {
            Log4Trade.d("未设置无数据adapter！！");
        } else if (mLayoutManager == null) {
            Log4Trade.d("未设置LayoutManager！！");
        } else {
            mRvList.setLayoutManager(mLayoutManager);
            // The outermost LoadingWrapper goes on the list, so all three state wrappers sit
            // between it and the data adapter.
            mRvList.setAdapter(mLoadingWrapper);
            if (mItemDecoration != null) {
                mRvList.addItemDecoration(mItemDecoration);
            }
            mRvList.setNestedScrollingEnabled(getNestedScrollingEnabled());
            //获取RefreshLayout
            mRefresh = view.findViewById(R.id.refresh);
            //是否允许加载更多
            mRefresh.setEnableLoadMore(getLoadMoreEnable());
            listenerRefresh(mRefresh);
            //判断是否能刷新，可以则设置属性，不能则禁用
            mRefresh.setEnableRefresh(getEnabled());
            mRefresh.setEnableOverScrollDrag(getOverScrollDragEnable());


            // Only reached when setListAdapter ran, which is where the drawable is taken from the
            // loading view.
            if (mLoadingDrawable != null) {
                mLoadingDrawable.start();
            }
        }
    }

    /**
     * Read in initListFragment, setListAdapter and initLoading, which can run at different times,
     * so an override should return the same value throughout.
     */
    protected boolean getNestedScrollingEnabled(){
        return false;
    }

    protected RefreshLayout getRefresh(){
        return mRefresh;
    }

    /**
     * 展开头部
     */
    public void setPagePostion(){
        // No-op before initListFragment has found the app bar.
        if(mAlRootView != null){
            mAlRootView.setExpanded(true);
        }
    }

    protected boolean getOverScrollDragEnable(){
        return false;
    }

    /**
     * 加载更多
     * 需重写 getLoadMoreEnable() 返回 true 才会触发
     */
    protected void doLoadMore() {


    }

    /**
     * 判断是否能加载更多
     */
    protected boolean getLoadMoreEnable() {
        return false;
    }


    /**
     * 子类需要添加某一些视图在recycerview 之前
     * @param view
     * @param params
     */
    protected void addTradeView(View view, LinearLayout.LayoutParams params) {
        // Unlike addTradeHeadView there is no null check, so call only after initListFragment, for
        // example from onCreateListView.
        mLlAddView.addView(view, params);

    }

    /**
     * 子类需要添加某一些视图在recycerview 之前
     * @param view
     */
    protected void addTradeView(View view) {
        // Same precondition as the overload above.
        mLlAddView.addView(view);

    }


    protected void addTradeHeadView(View view){
        // Silently ignores a null view or a call made before the containers are looked up.
        if(mLlAddViewHead == null || view == null){
            return;
        }
        mLlAddViewHead.addView(view);
    }

    /**
     * 添加在list上的头部可滑动控件
     * @param view
     */
    protected void addTradeHeadListView(View view){
        if(mLlAddViewListHead == null || view == null){
            return;
        }
        mLlAddViewListHead.addView(view);
    }

    /**
     * 添加底部视图
     * @param view
     * @param params
     */
    protected void addFootView(View view, LinearLayout.LayoutParams params) {
        // mFlFootView is null before initListFragment, so like addTradeView this must follow view
        // setup.
        mFlFootView.addView(view, params);

    }

    /**
     * 添加底部视图
     * @param view
     */
    protected void addFootView(View view) {
        mFlFootView.addView(view);

    }




    /**
     * 设置recycerview 参数
     * @param adapter
     */
    public void  setListAdapter(MultiItemTypeAdapter<T> adapter){
        // No inner adapter, so setDataList and getAdapter use this adapter itself.
        setListAdapter(adapter, null);
    }

    /**
     * 设置recycerview 参数
     * @param adapter
     */
    public void  setListAdapter(MultiItemTypeAdapter<T> adapter, MultiItemTypeAdapter<T> innerAdapter){
        // Builds the wrapper chain from the inside out and needs the fragment attached, since
        // inflation uses mActivity; a null adapter throws RuntimeException. Calling it again
        // replaces the wrappers, but a list that is already wired keeps the old ones.
        if(adapter==null){
            Log4Trade.d("未设置数据adapter！！");
            throw new RuntimeException("未设置数据adapter");
        }
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mEmptyWrapper = new EmptyWrapper<>(mActivity, adapter);
        View emptyView = inflater.inflate(R.layout.item_empty_view,null);
        LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With nested scrolling, the state views wrap their height and sit 100 px lower instead of
        // filling the list; the error and loading views get the same treatment.
        if (getNestedScrollingEnabled()) {
            emptyViewParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            emptyViewParams.topMargin = 100;
        }
        emptyView.setLayoutParams(emptyViewParams);
        mTvEmpty = emptyView.findViewById(R.id.tv_empty);
        mEmptyWrapper.setEmptyView(emptyView);

        mErrorWrapper = new ErrorWrapper<T>(mActivity, mEmptyWrapper);
        View errorView = inflater.inflate(R.layout.item_error_view,null);
        LinearLayout.LayoutParams errorViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (getNestedScrollingEnabled()) {
            errorViewParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            errorViewParams.topMargin = 100;
        }
        errorView.setLayoutParams(errorViewParams);
        mTvError = errorView.findViewById(R.id.tv_error);
        mErrorWrapper.setErrorView(errorView);

        mLoadingWrapper = new LoadingWrapper<>(mActivity, mErrorWrapper);
        View loadingView = inflater.inflate(R.layout.item_tb_loading_view,null);
        initLoading(loadingView);
        mLoadingWrapper.setLoadingView(loadingView);

        // innerAdapter lets data go to an adapter other than the one wrapped, for example one
        // nested inside it.
        if(innerAdapter != null){
            mInnerAdapter = innerAdapter;
        }else{
            mInnerAdapter = adapter;
        }
    }

    /**
     * Requires iv_loading to hold an AnimationDrawable; any other drawable makes the cast throw
     * ClassCastException.
     */
    private void initLoading(View view) {
        LinearLayout.LayoutParams emptyViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (getNestedScrollingEnabled()) {
            emptyViewParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            emptyViewParams.topMargin = 100;
        }
        view.setLayoutParams(emptyViewParams);
        View flView = view.findViewById(R.id.iv_loading);
        ImageView iv = flView.findViewById(R.id.iv_loading);
        mLoadingDrawable = (AnimationDrawable) iv.getDrawable();
    }

    /**
     * 设置RecyclerView layoutManager
     * @param layoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * 添加自定义Decoration
     *
     * @param decoration
     */
    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        mItemDecoration = decoration;
    }

    /**
     * 模拟一种状态:加载完毕
     */
    public void notifyDataSetChanged() {
        // Order matters: clear the loading and error states first, then notify the outermost
        // wrapper so the redraw sees neither state. Needs setListAdapter first, since the wrappers
        // are null before it.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
    }

    /**
     *
     * 模拟一种状态:加载失败
     */
    public void error() {
        // Same order as notifyDataSetChanged, but sets the error state before the redraw.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();
    }

    /**
     * 设置数据源
     * @param data
     */
    public void setDataList(List<T> data){
        // Only replaces the inner adapter's data; call notifyDataSetChanged afterwards to redraw
        // and leave the loading state.
        mInnerAdapter.setDataList(data);
    }


    /**
     * 设置完成加载状态
     */
    public void stopRefreshing() {
        // Does nothing unless the refresh layout is wired and currently in the Refreshing state.
        if(mRefresh != null && (mRefresh.getState() == RefreshState.Refreshing)){
            if(!isTimeSharing){
                mRefresh.finishRefresh();
            }
        }
    }

    /**
     *
     *设置完成加载更多状态
     */
    public void stopLoadMore() {
        if(mRefresh != null){
            // No state check here, unlike stopRefreshing.
            mRefresh.finishLoadMore();
        }
    }


    /**
     * 设置错误状态下文字
     */
    public void setErrorText(CharSequence text) {
        // The state-text setters work only after setListAdapter has inflated the views; earlier
        // calls are dropped.
        if (mTvError != null) {
            mTvError.setText(text);
        }
    }

    /**
     * 设置错误状态下图标
     */
    public void setErrorImage(@DrawableRes int image) {
        if (mTvError != null) {
            // The image goes in the top compound drawable slot, above the text.
            mTvError.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        }
    }

    /**
     * 设置空状态下文字
     */
    public void setEmptyText(CharSequence empty) {
        if (mTvEmpty != null) {
            mTvEmpty.setText(empty);
        }
    }

    public void setTimeSharing(boolean timeSharing) {
        isTimeSharing = timeSharing;
    }

    /**
     * 设置空状态下图标
     */
    public void setEmptyImage(@DrawableRes int image) {
        if (mTvEmpty != null) {
            mTvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        }
    }

    /**
     * 没有更多数据
     */
    public void noMoreData() {
        if (mRefresh != null) {
        }
    }


    /**
     * 获取adapter
     */
    public MultiItemTypeAdapter<T> getAdapter(){return mInnerAdapter;}


    protected abstract void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState);

    /**
     * 设置下拉刷新是否能使用
     * @return
     */
    protected boolean getEnabled(){return true;}


    /**
     * 获取得到recycerview对象
     * @return
     */
    public RecyclerView getRvList(){ return mRvList;}


    protected   void  setAutoRefresh(){
        if(mRefresh != null){
          // Starts a refresh programmatically, which reaches doRefresh through the listener; no-op
          // if the refresh layout was never wired.
          mRefresh.autoRefresh();
        }

    }

    protected abstract void doRefresh();


    @Override
    public void onDestroyView()  {
        super.onDestroyView();
        if(mLoadingDrawable != null){
            // Stops the loading animation when the view goes away; it was started in
            // initListFragment.
            mLoadingDrawable.stop();
        }
    }

    protected boolean isRefreshing(){
        return mRefresh != null &&(mRefresh.getState() == RefreshState.Refreshing);
    }

    private void listenerRefresh( RefreshLayout refresh){
        // Only onLoadMore and onRefresh do anything; the rest of the multi-purpose callbacks are
        // left empty.
        refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }


}
