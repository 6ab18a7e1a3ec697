/*
 * A horizontally scrolling strip of text tabs held in one LinearLayout, with one highlighted tab
 * whose text colour, optional background and underline differ from the rest. addTab appends a tab
 * and highlights the first one added; a click reports onTabClick and then goes through
 * setCurrentIndex, which reports onTabLightChange only when the index really changes. The colour
 * setters and index changes all end in refreshTabs, which restyles every tab from the shared
 * colour fields, so the setters work whether they are called before or after tabs are added.
 */
package com.jalvirex.android.trade_bz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签栏：点击标签回调 OnTabClickListener，当前(高亮)标签改变时回调 OnTabLightChangeListener
 */
public class NavigatorView extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int index, String tabName);
    }

    public interface OnTabLightChangeListener {
        void onTabLightChange(int index, String tabName);
    }

    private LinearLayout mContainer;
    private List<TextView> mTabs = new ArrayList<>();
    /**
     * -1 until the first tab is added; after that it stays a valid index into mTabs, because
     * setCurrentIndex ignores out-of-range values.
     */
    private int mCurrentIndex = -1;
    private int mNormalTextColor = 0xff333333;
    private int mLightTextColor = 0xffd7282e;
    private int mLightBackGroundColor = 0xffd7282e;
    private int mNormalBgColor = 0xffffffff;
    /**
     * -1 means the highlighted tab uses mNormalBgColor as well; opaque white, 0xffffffff, is -1 as
     * an int and is treated the same way.
     */
    private int mLightBgColor = -1;
    private boolean mAutoFixSpace;
    private OnTabClickListener mOnTabClickListener;
    private OnTabLightChangeListener mOnTabLightChangeListener;

    public NavigatorView(Context context) {
        this(context, null);
    }

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the container stretch to the full width of this view when the tabs are narrower,
        // which is what gives the equal-width mode room to share.
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabNormalTextColor(int color) {
        mNormalTextColor = color;
        refreshTabs();
    }

    public void setTabLightTextColor(int color) {
        mLightTextColor = color;
        refreshTabs();
    }

    /**
     * 高亮标签下划线的颜色
     */
    public void setTabLightBackGroundColor(int color) {
        mLightBackGroundColor = color;
        refreshTabs();
    }

    /**
     * @param normalColor 标签栏背景色
     * @param lightColor  高亮标签背景色，-1 表示与标签栏相同
     */
    public void setBackgroundColor(int normalColor, int lightColor) {
        mNormalBgColor = normalColor;
        mLightBgColor = lightColor;
        // Calls View's one-argument overload for the bar itself; the two overloads differ by
        // arity, so this does not recurse.
        setBackgroundColor(normalColor);
        refreshTabs();
    }

    /**
     * true 时各标签平分宽度
     */
    public void setAutoFixSpace(boolean autoFixSpace) {
        mAutoFixSpace = autoFixSpace;
        // Existing tabs get fresh layout params so a mode switch applies to them, but their side
        // padding, chosen in addTab, stays as it was.
        for (TextView tab : mTabs) {
            tab.setLayoutParams(createTabParams());
        }
    }

    public void addTab(final String tabName) {
        TextView tab = new TextView(getContext());
        tab.setText(tabName);
        tab.setGravity(Gravity.CENTER);
        // 12dp in pixels: at density 2 that is 24, giving 12-pixel top and bottom padding and
        // either 24-pixel or, in equal-width mode, 6-pixel sides.
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        // tabs that share the width keep the room for their words
        int side = mAutoFixSpace ? padding / 4 : padding;
        tab.setPadding(side, padding / 2, side, padding / 2);
        // The index is captured when the tab is added; it stays right because tabs are only ever
        // appended to mTabs.
        final int index = mTabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(index, tabName);
                }
                // The click listener runs before the highlight moves, so getCurrentIndex inside
                // onTabClick still returns the previous tab.
                setCurrentIndex(index);
            }
        });
        mTabs.add(tab);
        mContainer.addView(tab, createTabParams());
        // The first tab added becomes current through setCurrentIndex, so a light-change listener
        // set beforehand hears about tab 0; later tabs only need restyling.
        if (mCurrentIndex < 0) {
            setCurrentIndex(0);
        } else {
            refreshTabs();
        }
    }

    private LinearLayout.LayoutParams createTabParams() {
        if (mAutoFixSpace) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        // Clicking the tab that is already current still restyles but does not fire
        // onTabLightChange.
        boolean changed = index != mCurrentIndex;
        mCurrentIndex = index;
        refreshTabs();
        if (changed && mOnTabLightChangeListener != null) {
            mOnTabLightChangeListener.onTabLightChange(index, mTabs.get(index).getText().toString());
        }
    }

    private void refreshTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean light = i == mCurrentIndex;
            tab.setTextColor(light ? mLightTextColor : mNormalTextColor);
            tab.setBackgroundColor(light && mLightBgColor != -1 ? mLightBgColor : mNormalBgColor);
            android.graphics.drawable.ColorDrawable line = null;
            if (light) {
                // The underline is twice the font's recommended line spacing wide and 2dp tall, so
                // a 20-pixel line spacing gives a 40-pixel bar.
                line = new android.graphics.drawable.ColorDrawable(mLightBackGroundColor);
                line.setBounds(0, 0, tab.getPaint().getFontMetricsInt(null) * 2,
                        (int) (getResources().getDisplayMetrics().density * 2));
            }
            // Passing null for the other tabs clears an underline left over from an earlier
            // highlight.
            tab.setCompoundDrawables(null, null, null, line);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void setOnTabLightChangeListener(OnTabLightChangeListener listener) {
        mOnTabLightChangeListener = listener;
    }
}
