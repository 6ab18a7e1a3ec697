/*
 * Extends the support TabLayout so that up to five tabs share the screen width, applies skin
 * colours to the tab text, and reports scroll changes to an optional listener. setTabs replaces
 * all tabs and caps the count through setTabviewNumber. It then writes the per-tab minimum width
 * into TabLayout's private requestedTabMinWidth field by reflection, and only after that adds the
 * new tabs.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HqTabLayout extends TabLayout implements SkinningInterface {
    public static final int MAX_VIEW_NUMBER = 5;
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";
    private int screenWidth;
    /**
     * Divisor for the tab minimum width; setTabviewNumber caps it at MAX_VIEW_NUMBER.
     */
    private int tabviewNumber = MAX_VIEW_NUMBER;
    private ScrollViewListener scrollViewListener;

    public HqTabLayout(Context context) {
        this(context,null);
    }

    public HqTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HqTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateSkin();
        init(context);
    }
    /**
     * screenWidth is set only here, so a later change in width, such as after a rotation, is not
     * picked up.
     */
    private void init(Context context) {
        if(context != null){
            screenWidth = (int) ScreenUtils.getPortraitScreenWidth(context);
        } else {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
        }
    }

    private void initTabMinWidth() {
        // Example: a 1080-pixel width with three tabs gives 360 per tab, and eight tabs are capped
        // at five, giving 216. If the field is not found, the exception is printed and TabLayout
        // keeps its own minimum width.
        int tabMinWidth = screenWidth / tabviewNumber ;
        try {
            Field field = TabLayout.class.getDeclaredField("requestedTabMinWidth");
            field.setAccessible(true);
            field.set(this, tabMinWidth);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public int getTabviewNumber() {
        return tabviewNumber;
    }

    /**
     * 设置TabLayout中Tab的最大个数 默认为5个
     * @param tabviewNumber
     */
    public void setTabviewNumber(int tabviewNumber) {
        if (tabviewNumber >= MAX_VIEW_NUMBER) {
            this.tabviewNumber = MAX_VIEW_NUMBER;
        } else {
            this.tabviewNumber = tabviewNumber;
        }
        // Each call also makes the indicator span only the tab content rather than the whole tab.
        setTabIndicatorFullWidth(false);
    }

    public void setTabs(ArrayList<String> mTabsStrList) {
        // A null or empty list is ignored and the current tabs stay. Otherwise the count is set
        // before initTabMinWidth, which divides by it, and the width is written before addTab
        // creates the tabs.
        if (mTabsStrList != null && mTabsStrList.size() > 0 ) {
           removeAllTabs();
            setTabviewNumber(mTabsStrList.size());
            initTabMinWidth();
            for (String tabStr : mTabsStrList) {
                Tab tab = newTab().setText(tabStr);
                addTab(tab);
            }
       }
    }

    @Override
    public void updateSkin() {
        int defTextColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_line_rb_unselected_tv_color);
        int selectTextColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_optional_rb_index_selected);
        setTabTextColors(defTextColor, selectTextColor);
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }
    /**
     * 设置滚动接口(方便外部调用)
     * @param scrollViewListener
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is optional; with none set, only TabLayout's own scroll handling runs.
        if (scrollViewListener != null){
            scrollViewListener.onScrollChanged(x,y,oldx,oldy);
        }
    }

    /**
     * 接口回调(方便获取滑动距离X,Y)
     */
    public interface ScrollViewListener{
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
