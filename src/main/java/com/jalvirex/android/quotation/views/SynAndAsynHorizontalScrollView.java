/*
 * Keeps a group of horizontal scroll views moving together. The view marked as driver pushes each
 * new x offset to every registered peer: peers on the same side get the same offset, and peers on
 * the opposite side get a mirrored one. Every offset change also goes to an optional link
 * listener. A state listener hears about arrival at the left and right edges. Scrolling is classed
 * as touch, fling or idle by polling the offset every 50 ms once the finger lifts. Peers must be
 * added with addScrollChangedListener, and the driver field must point at the view itself before
 * it pushes offsets.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 自定View： 同步和异步HorizontalScrollView
 */
public class SynAndAsynHorizontalScrollView extends HorizontalScrollView {

    /**
     * Last x offset this view forwarded as driver; the same offset arriving again is not
     * propagated a second time.
     */
    private int TempX;
    /**
     * Driver view; only when it is this very instance does onScrollChanged forward offsets to the
     * peers.
     */
    private SynAndAsynHorizontalScrollView horizontalScrollView;
    private Context context;
    private LeftRightStateLinstener stateLinstener;
    private LinkScrollChangedListener linkScrollChangedListener;
    /**
     * Peers moved by this view; addScrollChangedListener keeps duplicates out of it.
     */
    private ArrayList<SynAndAsynHorizontalScrollView> mScrollViewList = new ArrayList<>();
    private ScrollViewListener scrollViewListener;
    /**
     * Offset seen on the previous poll of scrollRunnable; the far-off start value makes the first
     * poll after the first release report FLING.
     */
    private int currentX = -9999999;
    private ScrollType scrollType = ScrollType.IDLE;
    /**
     * Largest x offset seen by leftRightStateListener, while tempX holds the latest one.
     */
    int maxX = -1;
    int tempX = -1;
    /**
     * Set from the closeToRight attribute; onLayout scrolls to the far right once and then clears
     * it.
     */
    private boolean closeToRight;
    /**
     * Side this view belongs to; peers on the same side scroll in step, peers on the other side
     * scroll mirrored.
     */
    private boolean onLeft;

    public boolean isOnLeft() {
        return onLeft;
    }

    public void setOnLeft(boolean onLeft) {
        this.onLeft = onLeft;
    }

    // 滚动状态
    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    public SynAndAsynHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SynAndAsynHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Handler mHandler;

    public SynAndAsynHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        mHandler = new Handler();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SynAndAsynHorizontalScrollView, defStyle, 0);
        // Only attributes actually given in XML are visited, so unset ones keep their false
        // defaults.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SynAndAsynHorizontalScrollView_closeToRight){
                closeToRight = a.getBoolean(attr, false);
            }else if (attr == R.styleable.SynAndAsynHorizontalScrollView_onLeft){
                onLeft = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    //实时监听ScrollView滚动事件，判断是否在最左边或最右边
    public interface  LeftRightStateLinstener {
        /**
         * 滚动到最左边
         */
        void isStart();
        /**
         * 滚动中
         * @param scrollx
         * @param width
         */
        void onScroll(int scrollx, int width);
        /**
         * 滚动到最右边
         */
        void isEnd();
    }

    public interface LinkScrollChangedListener {
        void onscroll(int l, int t, int oldl, int oldt);
    }

    /**
     * @param l x轴上的坐标
     * @param t y轴上的坐标
     * @param oldl x轴上的旧坐标
     * @param oldt y轴上的旧坐标
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs on every offset change before the driver check, so it also fires on peers that the
        // driver moves with scrollTo.
        if (linkScrollChangedListener != null){
            linkScrollChangedListener.onscroll(l, t, oldl, oldt);
        }

        // Only the driver with a new offset goes on; a peer moved by the driver lands in the else
        // branch, so its own scroll change does not bounce back to the others and start a loop.
        if (horizontalScrollView == this && TempX != l) {
            TempX = l;
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
            return;
        }

        leftRightStateListener(l, t, oldl, oldt);

        for (int i = 0; i < mScrollViewList.size(); i++) {
            SynAndAsynHorizontalScrollView myHorizontalScrollView = mScrollViewList.get(i);
            // The peer's side picks the direction. Mirroring uses this view's content range minus
            // l minus the peer width: range 1000, l 100 and width 300 scroll the peer to 600, so
            // moving right here moves the peer left. HorizontalScrollView.scrollTo clamps the
            // value to the peer's own range.
            if (isOnLeft()){
                //同在左边的一侧同向移动
                if (myHorizontalScrollView.isOnLeft()){
                    myHorizontalScrollView.scrollTo(l, t);
                }else {
                    //对于在右边的一侧做逆向移动
                    myHorizontalScrollView.scrollTo((computeHorizontalScrollRange() - l - myHorizontalScrollView.getWidth()), t);
                }
            }else {
                if (myHorizontalScrollView.isOnLeft()){
                    //对于在左边的一侧做逆向移动
                    myHorizontalScrollView.scrollTo((computeHorizontalScrollRange() - l - myHorizontalScrollView.getWidth()), t);
                }else {
                    myHorizontalScrollView.scrollTo(l, t);
                }
            }
        }

    }

    private void leftRightStateListener(int l, int t, int oldl, int oldt){
        tempX = l;
        if (tempX > maxX){
            maxX = tempX;
        }
        if (stateLinstener != null){
            // The width passed is the viewport width, not the content width.
            stateLinstener.onScroll(l, getWidth());
            //getChildAt(0)获取容器第一个View
            View contentView = getChildAt(0);
            //说明滚动到最右边了
            if (contentView.getMeasuredWidth() <= getScrollX() + getWidth()){
                stateLinstener.isEnd();
            }
            // Content narrower than the viewport makes isEnd and isStart both fire in the same
            // call.
            if (getScrollX() == 0){
                //滚动到最左边了
                stateLinstener.isStart();
            }
        }
    }

    public void removeAllViewListener(){
        if (mScrollViewList != null){
            mScrollViewList.clear();
        }

    }

    //检测滑动状态
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction is not masked, so down and up events from extra fingers fall to default.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(scrollType, this);
                }
                // Dragging cancels any pending poll, so the fling check starts fresh on release.
                mHandler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_UP:
                // 当手指松开时开始轮询滚动状态
                mHandler.post(scrollRunnable);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    //检测滑动状态
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // An offset unchanged since the last poll means motion has stopped: report IDLE and
            // stop polling.
            if (getScrollX() == currentX) {
                scrollType = ScrollType.IDLE;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(scrollType, SynAndAsynHorizontalScrollView.this);
                }
                mHandler.removeCallbacks(this);
                return;
            } else {
                scrollType = ScrollType.FLING;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(scrollType, SynAndAsynHorizontalScrollView.this);
                }
            }
            // Remember this offset and check again in 50 ms; polling goes on until two polls in a
            // row see the same offset.
            currentX = getScrollX();
            mHandler.postDelayed(this, 50);
        }
    };


    public void setStateLinstener(LeftRightStateLinstener stateLinstener){
        this.stateLinstener = stateLinstener;
    }
    /**
     * 添加需要同步的HorizontalScrollView
     *
     */

    public void addScrollChangedListener(
            SynAndAsynHorizontalScrollView myHorizontalScrollView) {
        // A peer already in the list is ignored, so it is moved only once per change.
        if (!mScrollViewList.contains(myHorizontalScrollView)) {
            mScrollViewList.add(myHorizontalScrollView);
        }
    }

    /**
     * 设置处于滑动的水平状态对象
     *
     */
    public void setSynAndAsynHorizontalScrollView(
            SynAndAsynHorizontalScrollView synAndAsynHorizontalScrollView) {
        this.horizontalScrollView = synAndAsynHorizontalScrollView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollState, HorizontalScrollView view);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Done after super.onLayout so the content width is known; clearing the flag keeps later
        // layouts from jumping back to the right.
        if (closeToRight){
            //滚到最右边
            fullScroll(View.FOCUS_RIGHT);
            closeToRight = false;
        }
    }

    private float dp2px(Context context,float value){
        float scale = context.getResources().getDisplayMetrics().density;
        return (value * scale + 0.5f);
    }

    public void setLinkScrollChangedListener(LinkScrollChangedListener linkScrollChangedListener){
        this.linkScrollChangedListener =linkScrollChangedListener;
    }
}
