/*
 * Moves the whole container by its own scroll offset instead of moving the child. A negative
 * scrollY uncovers the header above the content, a positive one uncovers the footer below it, and
 * 0 shows only the content. onInterceptTouchEvent decides when a vertical move becomes a pull, and
 * onTouchEvent feeds the damped finger movement to pullBy. onRelease either snaps to the header or
 * footer size and fires the listener, or animates back to 0. The header and footer states double
 * as the busy flags, and both touch methods share mLastY and mDragging, which are reset at the end
 * of each gesture.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.quotation.views.info.ILoadingLayout;

/**
 * 下拉刷新、上拉加载的容器：上为刷新头，中为可刷新的 View（子类创建），下为加载尾。
 * 内容已到顶时下拉，拉过刷新头高度后松手即开始刷新（onPullDownToRefresh），刷新完由
 * onPullDownRefreshComplete 收回；setPullLoadEnabled 后，内容已到底时上拉同理（onPullUpToRefresh）。
 * 嵌套的子 View 也可以把触摸事件转给 onTouchEvent（先调用 setIsHandledTouchEvent）。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Each callback fires once, when the header or footer enters REFRESHING. Until the matching
     * complete method runs, the panel stays open and canStartDrag refuses new pulls in either
     * direction.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * 内容被点击（按下后几乎没有移动就抬起）
     */
    public interface PullToRefreshOnClick {
        void onTouchClick(View v);
    }

    /** 手指移动距离与拉出距离之比 */
    private static final float FRICTION = 2.5f;
    /**
     * Duration in milliseconds of every smoothScrollTo animation.
     */
    private static final long SCROLL_DURATION = 150;

    private final T mRefreshableView;
    /**
     * The header and footer states are the only record of a running refresh or load;
     * isPullRefreshing and isPullLoading read them.
     */
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private OnRefreshListener<T> mRefreshListener;
    private PullToRefreshOnClick mPullToRefreshOnClick;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    /**
     * Makes the next UP or CANCEL report the event as handled even without a drag; it is cleared
     * at every UP or CANCEL.
     */
    private boolean mIsHandledTouchEvent = false;
    private final int mTouchSlop;
    /**
     * Y of the last handled touch. -1 means there is no reference point yet, and the
     * forwarded-move path in onTouchEvent then takes its start point from the next move.
     */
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
        // The hooks and the abstract factory run here, inside the base constructor and before any
        // subclass field initializers, so overrides must not rely on subclass fields.
        mHeaderLayout = createHeaderLoadingLayout(context);
        mFooterLayout = createFooterLoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the content all the height left after the header and
        // footer. Children are added top to bottom, so the header sits above the content.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeaderLayout.setState(ILoadingLayout.State.RESET);
        mFooterLayout.setState(ILoadingLayout.State.RESET);
    }

    /** 创建可刷新的 View */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已在顶部，可以下拉刷新 */
    protected abstract boolean isReadyForPullDown();

    /** 内容已在底部，可以上拉加载 */
    protected abstract boolean isReadyForPullUp();

    protected LoadingLayout createHeaderLoadingLayout(Context context) {
        return new HeaderLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context) {
        return new FooterLoadingLayout(context);
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return mHeaderLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooterLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullToRefreshOnClick(PullToRefreshOnClick pullToRefreshOnClick) {
        mPullToRefreshOnClick = pullToRefreshOnClick;
    }

    public PullToRefreshOnClick getPullToRefreshOnClick() {
        return mPullToRefreshOnClick;
    }

    /**
     * 下一个转来的触摸事件由本容器处理（嵌套的子 View 调用）
     */
    public void setIsHandledTouchEvent(boolean isHandledTouchEvent) {
        mIsHandledTouchEvent = isHandledTouchEvent;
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
        mHeaderLayout.setLastUpdatedLabel(label);
    }

    public boolean isPullRefreshing() {
        return mHeaderLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    public boolean isPullLoading() {
        return mFooterLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    /** 下拉刷新结束，收回刷新头 */
    public void onPullDownRefreshComplete() {
        // Does nothing unless a refresh is running, so a second call, or a call without a pull,
        // changes nothing.
        if (isPullRefreshing()) {
            mHeaderLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0);
        }
    }

    /** 上拉加载结束，收回加载尾 */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            mFooterLayout.setState(ILoadingLayout.State.RESET);
            smoothScrollTo(0);
        }
    }

    /**
     * 由代码开始下拉刷新：delayMillis 后展开刷新头并回调 onPullDownToRefresh。
     */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        postDelayed(() -> {
            // A negative scroll equal to the header content size shows the whole header; for
            // example, 60 px gives scrollY -60. The scroll happens even during a refresh, but
            // startRefreshing then skips the listener.
            int target = -mHeaderLayout.getContentSize();
            if (smoothScroll) {
                smoothScrollTo(target);
            } else {
                scrollTo(0, target);
            }
            startRefreshing();
        }, delayMillis);
    }

    /** 开始上拉加载（子类在滚动到底部时也会调用） */
    protected void startLoading() {
        // Refuses while either direction is busy or the footer shows NO_MORE_DATA, so subclasses
        // may call this on every scroll stop.
        if (isPullLoading() || isPullRefreshing() || mFooterLayout.getState() == ILoadingLayout.State.NO_MORE_DATA) {
            return;
        }
        mFooterLayout.setState(ILoadingLayout.State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    private void startRefreshing() {
        if (isPullRefreshing()) {
            return;
        }
        // The state is set before the callback so that a listener which finishes at once and calls
        // onPullDownRefreshComplete finds REFRESHING and collapses the header.
        mHeaderLayout.setState(ILoadingLayout.State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 刷新头、加载尾用负的内边距藏在可见区域之外
        int headerHeight = mHeaderLayout.getMeasuredHeight();
        int footerHeight = mFooterLayout.getMeasuredHeight();
        if (getPaddingTop() != -headerHeight || getPaddingBottom() != -footerHeight) {
            setPadding(0, -headerHeight, 0, -footerHeight);
            post(this::requestLayout);
        }
    }

    private boolean canStartDrag(float dy) {
        if (isPullRefreshing() || isPullLoading()) {
            return false;
        }
        // A positive dy means the finger moved down. For example, dy +12 asks for a header pull
        // and needs pull refresh on and the content at its top, while dy -12 needs pull load on
        // and the content at its bottom.
        return (dy > 0 && mPullRefreshEnabled && isReadyForPullDown())
                || (dy < 0 && mPullLoadEnabled && isReadyForPullUp());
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
                // Movement is measured from the DOWN point, and moves within the touch slop never
                // start a drag. Once a drag starts, mLastY moves to this point so the first pull
                // does not jump by the slop distance.
                if (Math.abs(dy) > mTouchSlop && canStartDrag(dy)) {
                    mDragging = true;
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture is taken from the children and delivered to
        // onTouchEvent.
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
                    // 子 View 转来的移动事件：到顶或到底时开始拖动
                    if (mLastY < 0) {
                        mLastY = event.getY();
                        return false;
                    }
                    float dy = event.getY() - mLastY;
                    // Unlike interception, forwarded moves need no slop distance; any move that
                    // canStartDrag accepts starts the drag at once.
                    if (!canStartDrag(dy)) {
                        return false;
                    }
                    mDragging = true;
                }
                // Example: a 50 px downward finger move gives dy 20, so pullBy moves scrollY from
                // 0 to -20.
                float dy = (event.getY() - mLastY) / FRICTION;
                mLastY = event.getY();
                pullBy(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mDragging || mIsHandledTouchEvent;
                mIsHandledTouchEvent = false;
                mLastY = -1;
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return handled;
            default:
                return false;
        }
    }

    private void pullBy(float dy) {
        int scrollY = getScrollY();
        int target = (int) (scrollY - dy);
        // This branch covers a header that is already showing, or scrollY 0 with a downward move.
        // Clamping at 0 stops an upward move from passing into the footer. With a 60 px header
        // content, a target of -60 gives RELEASE_TO_REFRESH and -59 gives PULL_TO_REFRESH.
        if (scrollY <= 0 && mPullRefreshEnabled && (scrollY < 0 || dy > 0)) {
            target = Math.min(0, target);
            scrollTo(0, target);
            mHeaderLayout.setState(-target >= mHeaderLayout.getContentSize()
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        } else if (scrollY >= 0 && mPullLoadEnabled) {
            target = Math.max(0, target);
            scrollTo(0, target);
            if (mFooterLayout.getState() != ILoadingLayout.State.NO_MORE_DATA) {
                mFooterLayout.setState(target >= mFooterLayout.getContentSize()
                        ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
            }
        }
    }

    private void onRelease() {
        int scrollY = getScrollY();
        if (scrollY < 0) {
            if (mHeaderLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                // Stops at exactly the header content size, so the header stays open while
                // refreshing.
                smoothScrollTo(-mHeaderLayout.getContentSize());
                startRefreshing();
            } else {
                mHeaderLayout.setState(ILoadingLayout.State.RESET);
                smoothScrollTo(0);
            }
        } else if (scrollY > 0) {
            if (mFooterLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                smoothScrollTo(mFooterLayout.getContentSize());
                startLoading();
            } else {
                if (mFooterLayout.getState() != ILoadingLayout.State.NO_MORE_DATA) {
                    mFooterLayout.setState(ILoadingLayout.State.RESET);
                }
                smoothScrollTo(0);
            }
        }
    }

    /**
     * Animates from the current scrollY, so a new target takes over mid-animation without a jump.
     */
    private void smoothScrollTo(int y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), y);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(animation -> scrollTo(0, (Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
