/*
 * Keeps the new-stock subscription activity's tab navigator, pager and swipe-back layout in step.
 * A tab click only moves the pager. The pager's page selection then moves the navigator highlight
 * and sets the title, and a highlight change tells the activity to resume just that page's
 * fragment. The title therefore changes only through onPageSelected, whichever way the page was
 * reached.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.a_stock.activity.NewStockScribeActivity;
import com.jalvirex.android.trade_bz.views.NavigatorView;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 新股申购页面：1 点标签翻到对应页，2 高亮标签改变时只让该页 onResume，3 翻页时高亮对应标签并换标题，4 右滑返回
 */
public class NewStockScribeActivityController extends AbsBaseController implements NavigatorView.OnTabClickListener,
        NavigatorView.OnTabLightChangeListener, ViewPager.OnPageChangeListener, SwipeBackLinearLayout.OnSwipeListener {

    private final NewStockScribeActivity mActivity;

    public NewStockScribeActivityController(NewStockScribeActivity activity) {
        mActivity = activity;
    }

    @Override
    public void register(int eventType, View view) {
        // Types 1 and 2 both expect a NavigatorView, 3 a ViewPager and 4 a SwipeBackLinearLayout.
        // A view of another class makes the cast throw, and unknown types are ignored.
        switch (eventType) {
            case 1:
                ((NavigatorView) view).setOnTabClickListener(this);
                break;
            case 2:
                ((NavigatorView) view).setOnTabLightChangeListener(this);
                break;
            case 3:
                ((ViewPager) view).addOnPageChangeListener(this);
                break;
            case 4:
                ((SwipeBackLinearLayout) view).setOnSwipeListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabClick(int index, String tabName) {
        // Only moves the pager. The highlight and title are updated in onPageSelected once the
        // pager reports the new page.
        mActivity.getViewPager().setCurrentItem(index);
    }

    @Override
    public void onTabLightChange(int index, String tabName) {
        mActivity.notifyFragmentIsResume(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the navigator highlight to the selected page, then sets the title for that index.
        mActivity.getNavSlide().setCurrentIndex(position);
        mActivity.setTitleByTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSwipe() {
        mActivity.onSwipe();
    }
}
