/*
 * Detects a rightward swipe across this layout and reports it through OnSwipeListener, and keeps
 * its skinned background in step through a SkinCompatBackgroundHelper. dispatchTouchEvent records
 * the raw press point on ACTION_DOWN and compares it with the release point on ACTION_UP. The
 * listener is called only when one is set and the static isSwip flag is true.
 */
package com.jalvirex.android.quotation.views.swipeback;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;

public class SwipeBackLinearLayout extends LinearLayout implements SkinningInterface {
    private int downX;
    private int downY;
    private int swipeXCriticalValue;
    private int swipeYCriticalValue; 
    private OnSwipeListener mOnSwipeListener;
    /**
     * Static, so every instance shares it; each constructor run sets it back to true, and swipes
     * are reported only while it stays true.
     */
    public static boolean isSwip;
    
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SwipeBackLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isSwip = true;
        // Thresholds are in pixels: at density 2, 20dp needs 40px of rightward travel and 40dp
        // allows under 80px of vertical drift.
        swipeXCriticalValue =(int) ScreenUtil.dpToPx(context, 20f);
        swipeYCriticalValue =(int) ScreenUtil.dpToPx(context, 40f);

        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int newX = (int) ev.getRawX();
                int newY = (int) ev.getRawY();

                // Example at density 2: down at (100,500) and up at (150,540) give dx 50 > 40 and
                // |dy| 40 < 80, so it counts as a swipe; dx is signed, so a leftward move never
                // counts.
                if ((newX - downX > swipeXCriticalValue) && (Math.abs(newY - downY) < swipeYCriticalValue)) {
                    if (mOnSwipeListener != null && isSwip) {
                        mOnSwipeListener.onSwip();

                        // Returning here skips super, so child views never receive this ACTION_UP.
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        // True is reported whatever the children returned.
        return true;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Checked because the helper is assigned only after the LinearLayout constructor finishes.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }

    @Override
    public void updateSkin() {
        if (mBackgroundTintHelper !=null)
            mBackgroundTintHelper.applySkin();
    }

    @Override
    public View getView() {
        return null;
    }

    public void setOnSwipeListener(OnSwipeListener swipeBackListener) {
        this.mOnSwipeListener = swipeBackListener;
    }

    public interface OnSwipeListener {
        void onSwip();
    }
}
