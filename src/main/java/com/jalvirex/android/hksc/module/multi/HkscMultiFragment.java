/*
 * Shows three child pages (current positions, order entry and order query) in a ViewPager linked
 * to a TabLayout, and opens on the page index given in the arguments. The first call to
 * createRabbetFragmentView inflates the layout and runs findViews, initData, initViews and
 * setListeners in that order, and later calls return the same cached view. initData looks up each
 * child page in the child fragment manager by its pager tag before creating a new one, so pages
 * the manager still holds are reused rather than added twice. newInstance attaches a title wrapper
 * and a status bar wrapper before the fragment is shown.
 */
package com.jalvirex.android.hksc.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.base.FragmentAdapter;
import com.jalvirex.android.hksc.module.order.OrderMainFragment;
import com.jalvirex.android.hksc.module.position.HKSCPositionFragment;
import com.jalvirex.android.hksc.module.position.HKSCPositionPresenter;
import com.jalvirex.android.hksc.module.query.QueryMainFragment;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class HkscMultiFragment extends TradeBaseFragment {
    private View mView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentAdapter<TradeBaseFragment> mFragmentAdapter;
    /**
     * Page shown first; it stays 0, the first tab, when the fragment has no arguments.
     */
    private int mFragmentIndex = 0;

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Setup runs only once per instance. findViews must come before initData, because
        // makeFragmentName reads mViewPager.getId() and fails while mViewPager is still null.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_hksc_multi, null);
            findViews(mView);
            initData();
            initViews();
            setListeners();
        }

        return mView;
    }

    @Override
    protected void findViews(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout_multi);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager_multi);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so a bundle without "fragmentPageIndex"
            // still opens the first tab.
            mFragmentIndex = arguments.getInt("fragmentPageIndex");
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        mFragmentAdapter = new FragmentAdapter<>(fragmentManager);

        // The ids 0, 1 and 2 must match the order of the addItem calls below, or a page found by
        // tag could be cast to the wrong fragment type.
        HKSCPositionFragment HKSCPositionFragment = (HKSCPositionFragment) fragmentManager.findFragmentByTag(makeFragmentName(0));
        if (null == HKSCPositionFragment) {
            HKSCPositionFragment = HKSCPositionFragment.newFragment();
        }
        // The presenter is set whether the fragment was found or newly created.
        HKSCPositionFragment.setPresenter(new HKSCPositionPresenter());

        OrderMainFragment orderMainFragment = (OrderMainFragment) fragmentManager.findFragmentByTag(makeFragmentName(1));
        if (null == orderMainFragment) {
            orderMainFragment = OrderMainFragment.newInstance();
        }

        QueryMainFragment queryMainFragment = (QueryMainFragment) fragmentManager.findFragmentByTag(makeFragmentName(2));
        if (null == queryMainFragment) {
            queryMainFragment = QueryMainFragment.newInstance();
        }

        mFragmentAdapter.addItem("当前持仓", HKSCPositionFragment);
        mFragmentAdapter.addItem("委托下单", orderMainFragment);
        mFragmentAdapter.addItem("委托查询", queryMainFragment);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(getColor(R.color.trade_theme_color));
        mTabLayout.setTabTextColors(getColor(R.color.trade_text_333), getColor(R.color.trade_theme_color));
        // A limit of 2 with three pages keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild a page.
        mViewPager.setOffscreenPageLimit(2);
        // ViewPager clamps the index to the page range, so for example an index of 5 selects the
        // last tab.
        mViewPager.setCurrentItem(mFragmentIndex);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * The bundle becomes the arguments and may carry "fragmentPageIndex".
     */
    public static HkscMultiFragment newInstance(Bundle bundle) {
        HkscMultiFragment multiFragment = new HkscMultiFragment();
        multiFragment.setArguments(bundle);
        multiFragment.addWrapper(new TitleFragmentWrapper(multiFragment, "港股通"));
        multiFragment.addWrapper(new TradeStatusBarWrapper(multiFragment));
        return multiFragment;
    }

    // Tag that FragmentPagerAdapter gives its pages, so existing pages can be reused
    private String makeFragmentName(long id) {
        // For example, a pager with id 12345 and page 1 gives "android:switcher:12345:1".
        return "android:switcher:" + mViewPager.getId() + ":" + id;
    }
}
