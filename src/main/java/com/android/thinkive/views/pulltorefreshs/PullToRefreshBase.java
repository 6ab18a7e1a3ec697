package com.android.thinkive.views.pulltorefreshs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：上为刷新头，中为可刷新的 View（子类创建），下为加载尾。
 * 内容已到顶时下拉，拉过刷新头高度后松手即开始刷新（onPullDownToRefresh），刷新完由
 * onPullDownRefreshComplete 收回；setPullLoadEnabled 后，内容已到底时上拉同理（onPullUpToRefresh）。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 刷新头、加载尾的状态 */
    enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    /** 手指移动距离与拉出距离之比 */
    private static final float FRICTION = 2.5f;
    private static final long SCROLL_DURATION = 150;

    private final T mRefreshableView;
    private final LoadingView mHeader;
    private final LoadingView mFooter;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private State mHeaderState = State.RESET;
    private State mFooterState = State.RESET;
    private final int mTouchSlop;
    private float mLastY = -1;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LoadingView(context, "下拉刷新");
        mFooter = new LoadingView(context, "上拉加载更多");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 创建可刷新的 View */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已在顶部，可以下拉刷新 */
    protected abstract boolean isReadyForPullDown();

    /** 内容已在底部，可以上拉加载 */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled;
    }

    /** 滚动到底部时自动加载（由子类实现） */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    /** 刷新头上显示的最后更新时间 */
    public void setLastUpdatedLabel(CharSequence label) {
        mHeader.setLastUpdated(label);
    }

    public boolean isPullRefreshing() {
        return mHeaderState == State.REFRESHING;
    }

    public boolean isPullLoading() {
        return mFooterState == State.REFRESHING;
    }

    /** 下拉刷新结束，收回刷新头 */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            setHeaderState(State.RESET);
            smoothScrollTo(0);
        }
    }

    /** 上拉加载结束，收回加载尾 */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            setFooterState(State.RESET);
            smoothScrollTo(0);
        }
    }

    /**
     * 由代码开始下拉刷新：delayMillis 后展开刷新头并回调 onPullDownToRefresh。
     */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int target = -mHeader.getHeight();
                if (smoothScroll) {
                    smoothScrollTo(target);
                } else {
                    scrollTo(0, target);
                }
                startRefreshing();
            }
        }, delayMillis);
    }

    /** 开始上拉加载（子类在滚动到底部时调用） */
    protected void startLoading() {
        if (isPullLoading() || isPullRefreshing()) {
            return;
        }
        setFooterState(State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    private void startRefreshing() {
        if (isPullRefreshing()) {
            return;
        }
        setHeaderState(State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    void setHeaderState(State state) {
        mHeaderState = state;
        mHeader.setState(state, "下拉刷新", "松开刷新", "正在刷新...");
    }

    void setFooterState(State state) {
        mFooterState = state;
        mFooter.setState(state, "上拉加载更多", "松开加载更多", "正在加载...");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 刷新头、加载尾用负的内边距藏在可见区域之外
        int headerHeight = mHeader.getMeasuredHeight();
        int footerHeight = mFooter.getMeasuredHeight();
        if (getPaddingTop() != -headerHeight || getPaddingBottom() != -footerHeight) {
            setPadding(0, -headerHeight, 0, -footerHeight);
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (Math.abs(dy) > mTouchSlop && !isPullRefreshing() && !isPullLoading()) {
                    if (dy > 0 && mPullRefreshEnabled && isReadyForPullDown()) {
                        mDragging = true;
                    } else if (dy < 0 && mPullLoadEnabled && isReadyForPullUp()) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        mLastY = event.getY();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                float dy = (event.getY() - mLastY) / FRICTION;
                mLastY = event.getY();
                pullBy(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void pullBy(float dy) {
        int scrollY = getScrollY();
        int target = (int) (scrollY - dy);
        if (scrollY <= 0 && mPullRefreshEnabled && (scrollY < 0 || dy > 0)) {
            target = Math.min(0, target);
            scrollTo(0, target);
            setHeaderState(-target >= mHeader.getHeight() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        } else if (scrollY >= 0 && mPullLoadEnabled) {
            target = Math.max(0, target);
            scrollTo(0, target);
            setFooterState(target >= mFooter.getHeight() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        }
    }

    private void onRelease() {
        int scrollY = getScrollY();
        if (scrollY < 0) {
            if (mHeaderState == State.RELEASE_TO_REFRESH) {
                smoothScrollTo(-mHeader.getHeight());
                startRefreshing();
            } else {
                setHeaderState(State.RESET);
                smoothScrollTo(0);
            }
        } else if (scrollY > 0) {
            if (mFooterState == State.RELEASE_TO_REFRESH) {
                smoothScrollTo(mFooter.getHeight());
                startLoading();
            } else {
                setFooterState(State.RESET);
                smoothScrollTo(0);
            }
        }
    }

    private void smoothScrollTo(int y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** 刷新头、加载尾：进度圈、提示文字、最后更新时间 */
    static class LoadingView extends LinearLayout {
        private final ProgressBar mProgress;
        private final TextView mHint;
        private final TextView mTime;

        LoadingView(Context context, String hint) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            mProgress = new ProgressBar(context);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            addView(mProgress, new LayoutParams(size, size));
            mProgress.setVisibility(GONE);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            mHint = new TextView(context);
            mHint.setText(hint);
            mTime = new TextView(context);
            mTime.setVisibility(GONE);
            texts.addView(mHint);
            texts.addView(mTime);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = padding;
            addView(texts, lp);
        }

        void setLastUpdated(CharSequence label) {
            mTime.setText("最后更新：" + label);
            mTime.setVisibility(VISIBLE);
        }

        CharSequence getHint() {
            return mHint.getText();
        }

        void setState(State state, String pull, String release, String refreshing) {
            mProgress.setVisibility(state == State.REFRESHING ? VISIBLE : GONE);
            mHint.setText(state == State.RELEASE_TO_REFRESH ? release : state == State.REFRESHING ? refreshing : pull);
        }
    }
}
