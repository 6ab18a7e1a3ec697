/*
 * Custom-drawn vertical wheel whose drawing is driven by one offset, mScrollY. Touch drags change
 * the offset directly, while a Scroller animates flings and snaps and feeds the offset through
 * computeScroll. When an animation ends, settle snaps again if the offset is not a whole row.
 * Otherwise it maps the offset to a list position and calls onItemSelected only if the position
 * changed. A programmatic selection jumps straight to a row and never calls back. In cyclic mode
 * the offset is unbounded and positions wrap modulo the list size.
 */
package com.jalvirex.android.quotation.views.wheelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：数据为一个列表，居中的一项为选中项；拖动、快速滑动后停在最近的一项上，
 * 选中项改变时回调 OnItemSelectedListener。setCyclic(true) 时首尾相接循环滚动。
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * 返回某一项显示的文字（不设置时显示 data.toString()）
     */
    public interface OnWheelBindDataListener {
        String onBindData(Object data);
    }

    private static final int VISIBLE_COUNT = 5;

    private List mData = new ArrayList();
    private boolean mCyclic;
    private int mSelectedPosition;
    /** 滚过的距离（像素），第 i 项居中时为 i * mItemHeight */
    private int mScrollY;
    /**
     * Row height, fixed at construction as 2.4 times the 17sp text size; a 40 px text size gives
     * 96 px rows.
     */
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private int mTextColor = Color.parseColor("#999999");
    private int mSelectedTextColor = Color.parseColor("#333333");
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnWheelBindDataListener mWheelBindDataListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mItemHeight = (int) (textSize * 2.4f);
        mScroller = new Scroller(context);
    }

    public void setData(List data) {
        // The list is kept by reference. The current selection survives if it is still in range;
        // otherwise it resets to the first row.
        mData = data == null ? new ArrayList() : data;
        setSelectedItemPosition(mSelectedPosition < mData.size() ? mSelectedPosition : 0);
        requestLayout();
    }

    public List getData() {
        return mData;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    /** 不动画地把 position 一项滚到中间（不回调监听） */
    public void setSelectedItemPosition(int position) {
        // Stops any fling or snap first, otherwise computeScroll would keep overwriting the new
        // offset.
        mScroller.forceFinished(true);
        // Clamped into the list; an empty list gives position 0.
        mSelectedPosition = mData.isEmpty() ? 0 : Math.max(0, Math.min(position, mData.size() - 1));
        mScrollY = mSelectedPosition * mItemHeight;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public Object getSelectedItemData() {
        return mData.isEmpty() ? null : mData.get(mSelectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setWheelBindDataListener(OnWheelBindDataListener listener) {
        mWheelBindDataListener = listener;
        invalidate();
    }

    public void setItemTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    /** 某一项显示的文字 */
    protected String getItemText(int position, Object data) {
        if (mWheelBindDataListener != null) {
            return mWheelBindDataListener.onBindData(data);
        }
        return data == null ? "" : String.valueOf(data);
    }

    /** 选中项改变（停稳后）时调用 */
    protected void onItemSelected(int position, Object data) {
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, data, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mData.size();
        if (size == 0) {
            return;
        }
        int centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        float centerX = getWidth() / 2f;
        // Row nearest the centre line; with 96 px rows, an offset of 250 rounds to row 3.
        int centerIndex = Math.round(mScrollY / (float) mItemHeight);
        // Rows drawn on each side of the centre: a five-row height gives 5 / 2 + 1 = 3, one more
        // than fully fits, so partly scrolled rows at the edges are drawn too.
        int half = getHeight() / mItemHeight / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Offset that centres the text vertically on the row's centre instead of sitting the text
        // on it.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = centerIndex - half; i <= centerIndex + half; i++) {
            // Cyclic mode wraps the row index into the list, so -1 in a list of 10 becomes 9;
            // otherwise rows past either end are skipped.
            int position = mCyclic ? ((i % size) + size) % size : i;
            if (position < 0 || position >= size) {
                continue;
            }
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            mTextPaint.setColor(i == centerIndex ? mSelectedTextColor : mTextColor);
            // Opacity drops by 30% per row of distance with a floor of 20%: the centre row is
            // opaque, one row away is 70%, and three or more rows away stay at 20%.
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance * 0.3f)));
            canvas.drawText(getItemText(position, mData.get(position)), centerX, itemCenter + baseline, mTextPaint);
        }
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            // With no data the touch is not consumed, so it reaches the parent.
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking the gesture; a new touch also halts any
                // running fling.
                getParent().requestDisallowInterceptTouchEvent(true);
                mScroller.forceFinished(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive delta and scrolls toward later rows.
                scrollWheelTo(mScrollY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. A fling needs more than two row heights per
                // second; slower releases just snap to the nearest row.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mItemHeight * 2) {
                    // Cyclic flings are bounded only by half the int range; linear ones stop at
                    // the first and last rows.
                    int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = mCyclic ? Integer.MAX_VALUE / 2 : (mData.size() - 1) * mItemHeight;
                    // Velocity is negated because dragging up reports a negative velocity but must
                    // increase the offset.
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, min, max);
                    // 停在整项上
                    int finalY = Math.round(mScroller.getFinalY() / (float) mItemHeight) * mItemHeight;
                    mScroller.setFinalY(mCyclic ? finalY : Math.max(0, Math.min(finalY, max)));
                } else {
                    smoothSnap();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void scrollWheelTo(int y) {
        if (!mCyclic) {
            // A linear wheel keeps the offset between the first and last rows.
            y = Math.max(0, Math.min(y, (mData.size() - 1) * mItemHeight));
        }
        mScrollY = y;
        invalidate();
    }

    private void smoothSnap() {
        // Example: with 96 px rows, an offset of 250 targets 288 and scrolls 38 px over 200 ms.
        int target = Math.round(mScrollY / (float) mItemHeight) * mItemHeight;
        mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 200);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollWheelTo(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // The position is read only once the animation has finished, so the callback fires
                // after the wheel stops.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void settle() {
        // An offset that is not a whole row is snapped first; settle runs again when that snap
        // finishes.
        if (mScrollY % mItemHeight != 0) {
            smoothSnap();
            invalidate();
            return;
        }
        int index = mScrollY / mItemHeight;
        // Example for a cyclic wheel of 10 rows: an offset of -300 with 100 px rows is index -3,
        // which wraps to position 7.
        int position = mCyclic ? ((index % mData.size()) + mData.size()) % mData.size() : index;
        // The callback fires only when the resting position differs from the previous selection.
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            onItemSelected(position, mData.get(position));
        }
    }
}
