/*
 * Horizontally scrolling row of text tabs held in a LinearLayout. addTab appends a tab whose click
 * highlights it through setCurrentIndex and then notifies the listener. Every color setter and
 * index change repaints all tabs through refreshTabs. setAutoFixSpace changes the layout params of
 * existing tabs only, so it has to be called after the tabs are added.
 */
package com.android.thinkive.views.pulltorefreshs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签栏：addTab 加入标签，当前标签用高亮文字色和背景色；点击标签回调 OnTabClickListener。
 * setAutoFixSpace(true) 时各标签平分宽度（标签放得下时）。
 */
public class NavigateView extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int tabIndex, String name);
    }

    private final LinearLayout mTabContainer;
    private final List<TextView> mTabs = new ArrayList<>();
    private OnTabClickListener mOnTabClickListener;
    private int mNormalTextColor = Color.DKGRAY;
    private int mLightTextColor = Color.RED;
    private int mLightBackgroundColor = Color.TRANSPARENT;
    /**
     * Starts at 0, so the first tab added is highlighted.
     */
    private int mCurrentIndex;

    public NavigateView(Context context) {
        this(context, null);
    }

    public NavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public void setTabNormalTextColor(int color) {
        mNormalTextColor = color;
        refreshTabs();
    }

    public void setTabLightTextColor(int color) {
        mLightTextColor = color;
        refreshTabs();
    }

    public void setTabLightBackGroundColor(int color) {
        mLightBackgroundColor = color;
        refreshTabs();
    }

    public void addTab(final String name) {
        TextView tab = new TextView(getContext());
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        // The index is the tab's position at creation; this class never removes tabs, so it stays
        // valid.
        final int index = mTabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentIndex(index);
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(index, name);
                }
            }
        });
        mTabs.add(tab);
        mTabContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Repaints all tabs so the new one gets the normal or highlight colors.
        refreshTabs();
    }

    public void setAutoFixSpace(boolean autoFixSpace) {
        // fillViewport stretches the container to the scroll view's width so weighted tabs can
        // share it.
        setFillViewport(autoFixSpace);
        for (TextView tab : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // Width 0 with weight 1 gives each tab an equal share; false restores content-sized
            // tabs.
            lp.width = autoFixSpace ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = autoFixSpace ? 1 : 0;
            tab.setLayoutParams(lp);
        }
        mTabContainer.getLayoutParams().width = autoFixSpace ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /** 高亮第 index 个标签并把它滚动到可见处（不回调） */
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        // Does not call the listener; only clicks do.
        mCurrentIndex = index;
        refreshTabs();
        final TextView tab = mTabs.get(index);
        // Posted so the tab's left edge and width are read after layout.
        post(new Runnable() {
            @Override
            public void run() {
                // Centers the tab: with view width 1080, tab left 900 and tab width 200, the
                // target is 900 − 440 = 460.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    private void refreshTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean light = i == mCurrentIndex;
            tab.setTextColor(light ? mLightTextColor : mNormalTextColor);
            // Unselected tabs always get a transparent background.
            tab.setBackgroundColor(light ? mLightBackgroundColor : Color.TRANSPARENT);
        }
    }
}
