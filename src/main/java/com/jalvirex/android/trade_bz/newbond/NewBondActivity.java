/*
 * Shows five bond subscription pages in a ViewPager under a NavigatorView tab strip and keeps the
 * two in step. A tab click moves the pager, and a page change highlights the matching tab and
 * takes the title from its label. initData builds the fragments and tab labels as two lists in the
 * same order and reads the start page from the intent extra "ViewPagerFragmentPos". When the
 * highlighted tab changes, each fragment has onPause or onResume called on it directly, so only
 * the chosen one is resumed.
 */
package com.jalvirex.android.trade_bz.newbond;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.TkTradeWebH5LoadNewStockListFragment;
import com.jalvirex.android.trade_bz.newbond.fragment.NewBondDistributeNumFragment;
import com.jalvirex.android.trade_bz.newbond.fragment.NewBondLuckyNumberFragment;
import com.jalvirex.android.trade_bz.newbond.fragment.NewBondMoreInfoFragment;
import com.jalvirex.android.trade_bz.newbond.fragment.NewBondSubscribeFragment;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.NavigatorView;

import java.util.ArrayList;
import java.util.List;

/*
 * 可转债申购-父容器
 */
public class NewBondActivity extends AbsNavBarActivity
        implements NavigatorView.OnTabClickListener, NavigatorView.OnTabLightChangeListener,
        ViewPager.OnPageChangeListener {
    private NavigatorView mNavSlide = null;
    private ViewPager mViewPager = null;
    private MultiTradeFragmentPagerAdapter mPagerAdapter = null;
    /**
     * Parallel to mTabLists: index i in both lists names the same page, and setTitleByTab and
     * notifyFragmentIsResume depend on that.
     */
    private List<Fragment> mFragmentList = null;
    private List<String> mTabLists = new ArrayList<>();
    /**
     * The page shown first, read from the intent extra "ViewPagerFragmentPos"; it is 0 when that
     * key is absent.
     */
    private int defaultViewPagerPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_title_content, true);
        // The order matters: initViews uses the views found by findViews and the fragment list,
        // adapter and start page built by initData.
        findViews();
        initData();
        setListeners();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TradeUtils.printTradeLog("d", "NewStockScribeActivity-onResume");
    }

    @Override
    protected void initViews() {
        mNavSlide.setTabNormalTextColor(getResources().getColor(R.color.trade_color9));
        mNavSlide.setTabLightTextColor(getResources().getColor(R.color.trade_color1));
        mNavSlide.setTabLightBackGroundColor(getResources().getColor(R.color.trade_color1));
        mNavSlide.setBackgroundColor(0xffffffff, -1);
        mNavSlide.setAutoFixSpace(true);
        // Detaching and re-attaching the adapter makes the pager build its pages again from the
        // adapter's current fragment list.
        mViewPager.setAdapter(null);
        // A limit of size minus one, 4 for the five pages here, keeps every page alive once
        // created, so switching tabs does not destroy fragments.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mPagerAdapter);
        // Tabs are added in the same order as the fragments, so tab index and page index match.
        for (String tabName : mTabLists) {
            mNavSlide.addTab(tabName);
        }
        setBackBtnVisibility(View.VISIBLE);
        setLogoutBtnBackground(R.drawable.kong_blue_corner_white);
        setLogoutBtnText(R.string.trade_logout);
        setBackBtnRightText(R.string.select_actionbar_text);
        mViewPager.setCurrentItem(defaultViewPagerPos);
        // This runs after setCurrentItem, so the title is the first tab's label even when
        // defaultViewPagerPos points at another page, until the next onPageSelected.
        setTitleStr(getResources().getString(R.string.subscribe_title));
    }

    @Override
    protected void initData() {
        // The intent must carry extras: the same Bundle goes to four of the fragments and is read
        // for the start page below, where a null Bundle would throw.
        Bundle bundle = getIntent().getExtras();
        mFragmentList = new ArrayList<>();
        NewBondSubscribeFragment bondSubscribeFragment = new NewBondSubscribeFragment();
        bondSubscribeFragment.setArguments(bundle);
        // The calendar page is created through newInstance and gets no arguments from the intent.
        TkTradeWebH5LoadNewStockListFragment tkTradeWebH5LoadNewStockListFragment = TkTradeWebH5LoadNewStockListFragment.newInstance();
        NewBondDistributeNumFragment bondDistributeNumFragment = new NewBondDistributeNumFragment();
        bondDistributeNumFragment.setArguments(bundle);
        NewBondLuckyNumberFragment bondLuckyNumberFragment = new NewBondLuckyNumberFragment();
        bondLuckyNumberFragment.setArguments(bundle);
        NewBondMoreInfoFragment bondMoreInfoFragment = new NewBondMoreInfoFragment();
        bondMoreInfoFragment.setArguments(bundle);
        bondSubscribeFragment.setName(getResources().getString(R.string.subscribe_title));
        bondDistributeNumFragment.setName(getResources().getString(R.string.distributeNum_title));
        bondLuckyNumberFragment.setName(getResources().getString(R.string.number_winning_title));
        bondMoreInfoFragment.setName(getResources().getString(R.string.subscribe_more));
        // This page order must match the label order in mTabLists below, because both lists are
        // indexed by the same tab position.
        mFragmentList.add(bondSubscribeFragment);
        mFragmentList.add(tkTradeWebH5LoadNewStockListFragment);
        mFragmentList.add(bondDistributeNumFragment);
        mFragmentList.add(bondLuckyNumberFragment);
        mFragmentList.add(bondMoreInfoFragment);
        mTabLists.add(getResources().getString(R.string.subscribe_title));
        mTabLists.add(getResources().getString(R.string.new_calendar));
        mTabLists.add(getResources().getString(R.string.distributeNum_title));
        mTabLists.add(getResources().getString(R.string.number_winning_title));
        mTabLists.add(getResources().getString(R.string.subscribe_more));
        mPagerAdapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragmentsData(mFragmentList);
        defaultViewPagerPos = bundle.getInt("ViewPagerFragmentPos", 0);

    }

    @Override
    protected void findViews() {
        super.findViews();
        mViewPager = (ViewPager) findViewById(R.id.vp_for_activity);
        mNavSlide = (NavigatorView) findViewById(R.id.nsv_for_activity);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mNavSlide.setOnTabLightChangeListener(this);
        mNavSlide.setOnTabClickListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    public void onSwipe() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip and title in step when the user swipes; position indexes mTabLists.
        getNavSlide().setCurrentIndex(position);
        setTitleByTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabClick(int index, String tabName) {
        // Only the pager moves here; the highlight and title follow through onPageSelected, which
        // the pager calls only when the page actually changes.
        getViewPager().setCurrentItem(index);
    }

    @Override
    public void onTabLightChange(int index, String tabName) {
        notifyFragmentIsResume(index);
    }

    public NavigatorView getNavSlide() {
        return mNavSlide;
    }

    public void notifyFragmentIsResume(int index) {
        // Calls the fragments' lifecycle methods by hand: for index 2, pages 0, 1, 3 and 4 get
        // onPause and page 2 gets onResume, whatever state each was in before.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (index != i) {
                mFragmentList.get(i).onPause();
            } else {
                mFragmentList.get(i).onResume();
            }
        }
    }

    public void setTitleStr(String titleStr) {
        setTitleText(titleStr);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setTitleByTab(int tabIndex) {
        // tabIndex must lie from 0 to one less than the tab count, or List.get throws.
        setTitleStr(mTabLists.get(tabIndex));
    }
}
