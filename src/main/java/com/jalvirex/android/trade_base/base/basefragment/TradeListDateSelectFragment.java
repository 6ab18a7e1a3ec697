/*
 * Fragment that lists T items for a date range: a SelectDateView above the list supplies the start
 * and end dates, which a TradeListDateSelectContract presenter can read through getStartDate and
 * getEndDate when queryByDate runs. Chained setters fill a private Builder; create() turns its
 * title, refresh-icon and status-bar settings into wrappers, and onCreateListView reads the
 * initial dates and header or footer views. doRefresh raises mIsRefresh, animates the title bar's
 * refresh icon and asks the presenter to query, and setQueryDataList or setQueryError ends that
 * cycle. The date bar's query button leads to setAutoRefresh, and the presenter is attached in
 * beforeCreateView and detached in onDestroyView.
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
import com.jalvirex.android.trade_base.view.SelectDateView;

import java.util.List;

public class TradeListDateSelectFragment<T> extends TradeListFragment<T> implements TradeListDateSelectContract.IView<T>, SelectDateView.OnClickQueryListener {
    private RichTitleFragmentWrapper mTitleWrapper;
    private TradeListDateSelectContract.IPresenter<T> mPresenter;
    /**
     * Created in onCreateListView; getStartDate, getEndDate and setListeners read it, so they are
     * only usable after the list view has been created.
     */
    private SelectDateView mSelectDateView;
    private BaseRvAdapter<T> mAdapter;
    private Animation mLoadingAnim;
    /**
     * True from doRefresh until a result or error arrives; while true, taps on the refresh icon
     * are ignored.
     */
    private boolean mIsRefresh;
    /**
     * Built by the field initializer, so it exists before any chained setter runs.
     */
    private Builder mBuilder = new Builder();

    /**
     * The Class argument only fixes T; no wrappers are added here.
     */
    public static <T> TradeListDateSelectFragment<T> getInstance(Class<T> type) {
        return new TradeListDateSelectFragment<T>();
    }

    /**
     * Adds a plain title wrapper and a status-bar wrapper directly, outside the Builder; create()
     * would add its own on top of these.
     */
    public static <T> TradeListDateSelectFragment<T> getInstance(Class<T> type, String title) {
        TradeListDateSelectFragment<T> fragment = new TradeListDateSelectFragment<T>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, title));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    public static <T> TradeListDateSelectFragment<T> getInstance(Class<T> type, @StringRes int strId) {
        TradeListDateSelectFragment<T> fragment = new TradeListDateSelectFragment<T>();
        fragment.addWrapper(new TitleFragmentWrapper(fragment, strId));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    /**
     * Title, status-bar and refresh-icon settings are read only by create(), so they must be set
     * before calling it.
     */
    public TradeListDateSelectFragment setTitleBarEnable(boolean enable) {
        mBuilder.titleBarEnable = enable;
        return this;
    }

    public TradeListDateSelectFragment setStatusBarEnable(boolean enable) {
        mBuilder.statusBarEnable = enable;
        return this;
    }

    public TradeListDateSelectFragment setTitle(String title) {
        mBuilder.title = title;
        return this;
    }

    public TradeListDateSelectFragment addDateSelector() {
        mBuilder.needDateSelector = true;
        return this;
    }

    /**
     * The initial dates are passed to the date bar in onCreateListView, so they must be set before
     * the view is created; without this overload both stay null.
     */
    public TradeListDateSelectFragment addDateSelector(String startDate, String endDate) {
        mBuilder.needDateSelector = true;
        mBuilder.beginDate = startDate;
        mBuilder.endDate = endDate;
        return this;
    }

    public TradeListDateSelectFragment addRecyclerHeader(View view) {
        mBuilder.recyclerHeader = view;
        return this;
    }

    public TradeListDateSelectFragment addHeader(View view) {
        mBuilder.header = view;
        return this;
    }

    public TradeListDateSelectFragment addRecyclerFooter(View view) {
        mBuilder.recyclerFooter = view;
        return this;
    }

    public TradeListDateSelectFragment setRefreshEnable(boolean enable) {
        mBuilder.refreshEnable = enable;
        return this;
    }

    public TradeListDateSelectFragment setLoadMoreEnable(boolean enable) {
        mBuilder.loadMoreEnable = enable;
        return this;
    }

    public TradeListDateSelectFragment setErrorHintText(CharSequence text) {
        mBuilder.errorHintText = text;
        return this;
    }

    public TradeListDateSelectFragment setEmptyHintText(CharSequence text) {
        mBuilder.emptyHintText = text;
        return this;
    }

    public TradeListDateSelectFragment setEmptyImageRes(@DrawableRes int res) {
        mBuilder.emptyImageRes = res;
        return this;
    }

    public TradeListDateSelectFragment setErrorImageRes(@DrawableRes int res) {
        mBuilder.errorImageRes = res;
        return this;
    }

    public TradeListDateSelectFragment setRefreshIconEnable(boolean enable) {
        mBuilder.refreshIconEnable = enable;
        return this;
    }

    /**
     * With the defaults, adds a RichTitleFragmentWrapper showing the refresh icon with a click
     * handler, then a TradeStatusBarWrapper.
     */
    public TradeListDateSelectFragment create() {
        if (mBuilder.titleBarEnable) {
            mTitleWrapper = new RichTitleFragmentWrapper(this, mBuilder.title);
            addWrapper(mTitleWrapper);
            if (mBuilder.refreshIconEnable) {
                mTitleWrapper.setRightImage(R.drawable.tb_refresh_icon);
                mTitleWrapper.setOnClickRightIcon(new RichTitleFragmentWrapper.OnClickRightIcon() {
                    @Override
                    public void onClick(View view) {
                        // Ignores taps while a query from doRefresh or a base-class refresh is in
                        // progress, so repeated taps do not start overlapping queries.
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
     * Stored only; onAttach installs it, so it must be set before the fragment attaches.
     */
    public void setAdapter(BaseRvAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * The date bar is created and given the Builder's dates first because the first query, fired
     * by initData below, may read its dates through getStartDate and getEndDate.
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View contentView, Bundle savedInstanceState) {
        mSelectDateView = new SelectDateView(_mActivity);
        mSelectDateView.setInitDate(mBuilder.beginDate, mBuilder.endDate);
        // Added first, so it sits above any header view added next.
        addTradeView(mSelectDateView);
        if (mBuilder.header != null) {
            addTradeView(mBuilder.header);
        }
        if (mBuilder.recyclerHeader != null) {
            addTradeHeadView(mBuilder.recyclerHeader);
        }
        if (mBuilder.recyclerFooter != null) {
            addFootView(mBuilder.recyclerFooter);
        }
        // setListeners runs after initData, so the date bar's query listener is registered only
        // after the first query has been requested.
        initViews();
        initData();
        setListeners();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        doRefresh();
    }

    @Override
    protected void setListeners() {
        mSelectDateView.setQueryListener(this);
    }

    /**
     * Swaps the refresh icon for the loading drawable and starts the shared animation, loaded on
     * first use; has no effect without a title wrapper, with the icon disabled, or when the
     * wrapper has no right ImageView.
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
                // Replaced on every call with a listener whose callbacks are all empty.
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
     * Reverses startLoading under the same guards: clears the view's animation, restores the
     * refresh icon and cancels mLoadingAnim.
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
     * The adapter and a vertical LinearLayoutManager are set only if setAdapter ran before this
     * callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mAdapter != null) {
            setListAdapter(mAdapter);
            setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    /**
     * The date bar's query button hands off to the base class's setAutoRefresh rather than calling
     * doRefresh directly.
     */
    @Override
    public void onQuery() {
        setAutoRefresh();
    }

    /**
     * Errors reported by the date bar itself are only shown as a short Toast; list state,
     * mIsRefresh and the icon stay unchanged.
     */
    @Override
    public void onError(String errorInfo) {
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the date currently chosen in the bar, not the Builder's initial value, so the
     * presenter sees the latest selection.
     */
    @Override
    public String getStartDate() {
        return mSelectDateView.getCurrentStartDate();
    }

    @Override
    public String getEndDate() {
        return mSelectDateView.getCurrentEndDate();
    }

    /**
     * Clears the flag and restores the icon before swapping in the new data, redrawing and ending
     * the base class's refreshing state.
     */
    @Override
    public void setQueryDataList(List<T> queryList) {
        mIsRefresh = false;
        stopLoading();
        setDataList(queryList);
        notifyDataSetChanged();
        stopRefreshing();
    }

    /**
     * Same cleanup as setQueryDataList, but shows the base class's error state and a Toast with
     * errorInfo; _mActivity must still be set.
     */
    @Override
    public void setQueryError(String errorInfo) {
        mIsRefresh = false;
        stopLoading();
        error();
        Toast.makeText(_mActivity, errorInfo, Toast.LENGTH_SHORT).show();
        stopRefreshing();
    }

    /**
     * mIsRefresh is raised before queryByDate, so a presenter that answers synchronously still
     * ends with it cleared.
     */
    @Override
    protected void doRefresh() {
        mIsRefresh = true;
        startLoading();
        if (mPresenter != null) {
            mPresenter.queryByDate();
        }
    }

    /**
     * Attaching before the view is built lets the presenter hold this view when initData fires the
     * first query.
     */
    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Detaches after the base teardown, pairing each attach in beforeCreateView with one detach.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void setPresenter(TradeListDateSelectContract.IPresenter<T> tiPresenter) {
        mPresenter = tiPresenter;
    }

    /**
     * Configuration filled by the chained setters; defaults turn on the title bar, status bar and
     * refresh icon, with an empty title, null dates and -1 for both image resources.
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
