/*
 * Fragment that shows a list of T fetched by a TradeListContract presenter, with an optional title
 * bar whose right icon starts and animates a refresh. Callers configure it through chained setters
 * that fill a private Builder, then call create(), which turns the title, refresh-icon and
 * status-bar choices into wrappers; header and footer views are read later in onCreateListView.
 * doRefresh raises mIsRefresh, starts the icon animation and asks the presenter to query; the
 * presenter answers through setQueryDataList or setQueryError, which clear the flag, restore the
 * icon and end the base class's refresh state. The presenter is attached in beforeCreateView and
 * detached in onDestroyView, and the adapter is installed in onAttach, so setPresenter and
 * setAdapter must be called before those callbacks.
 */
package com.jalvirex.android.trade_base.base.basefragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

import java.util.List;

@SuppressWarnings("ResourceType")
public class TitleTradeListFragment<T> extends TradeListFragment<T> implements TradeListContract.IView<T> {
    /**
     * Holds every chained setter's value until create() or onCreateListView reads it; built in the
     * constructor so setters can be called right after construction.
     */
    private Builder mBuilder;
    /**
     * Set only by create() when the title bar is enabled; startLoading and stopLoading do nothing
     * while it is null.
     */
    private RichTitleFragmentWrapper mTitleWrapper;
    private BaseRvAdapter<T> mAdapter;
    /**
     * Set through setPresenter; every use is null-checked, so with none set doRefresh only raises
     * mIsRefresh and starts the icon animation.
     */
    private TradeListContract.IPresenter<T> mPresenter;
    /**
     * Loaded on the first startLoading and reused for later refreshes.
     */
    private Animation mLoadingAnim;
    /**
     * True from doRefresh until setQueryDataList or setQueryError runs; while true, taps on the
     * refresh icon are ignored.
     */
    private boolean mIsRefresh;

    /**
     * The Class argument only fixes T for the caller; no wrappers are added, so title and status
     * bar come only from a later create().
     */
    public static <T> TitleTradeListFragment<T> getInstance(Class<T> type) {
        return new TitleTradeListFragment<T>();
    }

    /**
     * Adds a plain title wrapper and a status-bar wrapper directly, outside the Builder; calling
     * create() afterwards adds its own wrappers on top of these.
     */
    public static <T> TitleTradeListFragment<T> getInstance(Class<T> type, String title) {
        TitleTradeListFragment<T> fragment = new TitleTradeListFragment<T>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, title));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    /**
     * Same as the String overload, but the title is given as a string resource id.
     */
    public static <T> TitleTradeListFragment<T> getInstance(Class<T> type, @StringRes int strId) {
        TitleTradeListFragment<T> fragment = new TitleTradeListFragment<T>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, strId));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }


    public TitleTradeListFragment() {
        setBuilder();
    }


    private void setBuilder() {
        mBuilder = new Builder();
    }

    /**
     * Builder setters like this one only record a value; title-bar, title, refresh-icon and
     * status-bar settings take effect only if set before create().
     */
    public TitleTradeListFragment setTitleBarEnable(boolean enable) {
        mBuilder.titleBarEnable = enable;
        return this;
    }

    public TitleTradeListFragment setStatusBarEnable(boolean enable) {
        mBuilder.statusBarEnable = enable;
        return this;
    }

    public TitleTradeListFragment setTitle(String title) {
        mBuilder.title = title;
        return this;
    }

    public TitleTradeListFragment addDateSelector() {
        mBuilder.needDateSelector = true;
        return this;
    }

    public TitleTradeListFragment addDateSelector(String startDate, String endDate) {
        mBuilder.needDateSelector = true;
        mBuilder.beginDate = startDate;
        mBuilder.endDate = endDate;
        return this;
    }

    /**
     * Header and footer views are read in onCreateListView, so they must be set before the
     * fragment's view is created; each slot holds one view and a second call replaces the first.
     */
    public TitleTradeListFragment addRecyclerHeader(View view) {
        mBuilder.recyclerHeader = view;
        return this;
    }

    public TitleTradeListFragment addHeader(View view) {
        mBuilder.header = view;
        return this;
    }

    public TitleTradeListFragment addRecyclerFooter(View view) {
        mBuilder.recyclerFooter = view;
        return this;
    }

    public TitleTradeListFragment setRefreshEnable(boolean enable) {
        mBuilder.refreshEnable = enable;
        return this;
    }

    public TitleTradeListFragment setLoadMoreEnable(boolean enable) {
        mBuilder.loadMoreEnable = enable;
        return this;
    }

    public TitleTradeListFragment setErrorHintText(CharSequence text) {
        mBuilder.errorHintText = text;
        return this;
    }

    public TitleTradeListFragment setEmptyHintText(CharSequence text) {
        mBuilder.emptyHintText = text;
        return this;
    }

    public TitleTradeListFragment setEmptyImageRes(@DrawableRes int res) {
        mBuilder.emptyImageRes = res;
        return this;
    }

    public TitleTradeListFragment setErrorImageRes(@DrawableRes int res) {
        mBuilder.errorImageRes = res;
        return this;
    }

    public TitleTradeListFragment setRefreshIconEnable(boolean enable) {
        mBuilder.refreshIconEnable = enable;
        return this;
    }

    /**
     * Reads the Builder once: with the defaults (title bar, refresh icon and status bar all on) it
     * adds a RichTitleFragmentWrapper showing the refresh icon with a click handler, then a
     * TradeStatusBarWrapper.
     */
    public TitleTradeListFragment create() {
        if (mBuilder.titleBarEnable) {
            mTitleWrapper = new RichTitleFragmentWrapper(this, mBuilder.title);
            addWrapper(mTitleWrapper);
            if (mBuilder.refreshIconEnable) {
                mTitleWrapper.setRightImage(R.drawable.tb_refresh_icon);
                mTitleWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon() {
                    @Override
                    public void onClick(View view) {
                        // Skips the tap while a query started by doRefresh is outstanding or the
                        // base class's own refresh is running, so repeated taps cannot stack
                        // queries.
                        if (!mIsRefresh && !isRefreshing()) {
                            doRefresh();
                        }
                    }
                });
            }
        }
        if (mBuilder.statusBarEnable) {
            addWrapper(new TradeStatusBarWrapper(this));
        }
        return this;
    }

    /**
     * Stored only; onAttach installs it, so a call after attach does not reach the list.
     */
    public void setAdapter(BaseRvAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * The views given to addHeader, addRecyclerHeader and addRecyclerFooter are added, then the
     * first query starts as soon as the list view is created.
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View contentView, Bundle savedInstanceState) {
        if (mBuilder.header != null) {
            addTradeView(mBuilder.header);
        }
        if (mBuilder.recyclerHeader != null) {
            addTradeHeadView(mBuilder.recyclerHeader);
        }
        if (mBuilder.recyclerFooter != null) {
            addFootView(mBuilder.recyclerFooter);
        }
        initData();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Result path: clears the in-flight flag and restores the icon first, then replaces the list
     * data, redraws and ends the base class's refreshing state.
     */
    @Override
    public void setQueryDataList(List<T> list) {
        mIsRefresh = false;
        stopLoading();
        setDataList(list);
        notifyDataSetChanged();
        stopRefreshing();
    }

    /**
     * Error path mirrors setQueryDataList but switches the list to the base class's error state
     * and shows errorInfo in a short Toast built from _mActivity, which must still be set.
     */
    @Override
    public void setQueryError(String errorInfo) {
        mIsRefresh = false;
        stopLoading();
        error();
        stopRefreshing();
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    /**
     * The flag is raised before the presenter is asked, so a presenter that answers synchronously
     * still leaves mIsRefresh false afterwards.
     */
    @Override
    protected void doRefresh() {
        mIsRefresh = true;
        startLoading();
        if (mPresenter != null) {
            mPresenter.query();
        }
    }

    /**
     * The first load goes through the same path as an icon tap, so it shows the loading animation
     * too.
     */
    @Override
    protected void initData() {
        doRefresh();
    }

    /**
     * Attaching here, before the view is built, lets the presenter hold this view by the time
     * initData fires the first query.
     */
    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Pairs with beforeCreateView: each view creation attaches the presenter and each view
     * teardown detaches it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Swaps the refresh icon for the loading drawable and spins it; does nothing when no title
     * wrapper exists, the refresh icon is disabled, or the wrapper has no right ImageView.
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
                // A fresh listener with empty callbacks is set on every call, so no animation
                // event triggers any work.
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
     * Undoes startLoading under the same guards: clears the view's animation, puts the refresh
     * icon back and cancels the shared Animation.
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

    /**
     * The adapter and a vertical LinearLayoutManager are installed only when setAdapter ran before
     * attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mAdapter != null) {
            setListAdapter(mAdapter);
            setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    @Override
    public void setPresenter(TradeListContract.IPresenter<T> tiPresenter) {
        mPresenter = tiPresenter;
    }

    /**
     * Configuration record filled by the chained setters; defaults turn on the title bar, status
     * bar and refresh icon, with an empty title and -1 for both image resources.
     */
    private static class Builder {
        private boolean titleBarEnable = true;
        private String title = "";
        private boolean refreshEnable = true;
        private boolean loadMoreEnable = false;
        private String beginDate;
        private String endDate;
        private boolean needDateSelector;
        private View recyclerHeader;
        private View recyclerFooter;
        private View header;
        private CharSequence errorHintText;
        private CharSequence emptyHintText;
        private boolean statusBarEnable = true;
        private @DrawableRes
        int errorImageRes = -1;
        private @DrawableRes
        int emptyImageRes = -1;

        private boolean refreshIconEnable = true;

    }
}
