/*
 * Hosts five Level-2 pages in a ViewPager, with a NavigaterView tab for each and the page given by
 * the "position" argument selected at start. findViews has to run before initObject, because
 * initObject adds the tabs to mNavigaterView while building the pages and adapter. initViews then
 * needs both to bind the pager and select the starting page. Quote pushes and the previous close
 * given to this fragment are forwarded to every page.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.BaseStockDetailFragment;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class LevelListsFragment extends BaseStockLevelTwoFragment implements NetworkManager.IPush {
    /**
     * Pages in tab order: index i is both tab i and pager item i.
     */
    private ArrayList<StockLevelFragmentTaskContract.LevelFragment<StockLevelFragmentTaskContract.LevelPresenter>> mFragments;
    private PagerAdapter mPagerAdapter;
    private NavigaterView mNavigaterView;
    private ViewPager mViewPager;
    private int position = 0 ;
    /**
     * Arguments bundle, read once and passed unchanged to every page.
     */
    private Bundle bundle = null ;

    public static LevelListsFragment newInstance() {
        return new LevelListsFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_level_parent_layout;
    }

    @Override
    public String getFragmentName() {
        return "level2的相关子界面";
    }

    @Override
    protected void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initObject() {
        if (bundle == null) {
            bundle = getArguments();
        }

        // Without arguments the first page is shown; Bundle.getInt also gives 0 when "position" is
        // missing.
        if (bundle == null) {
            position = 0;
        } else {
            position = bundle.getInt("position");
        }

        mFragments = new ArrayList<>();

        // Each tab is added right after its page, so tab index and page index stay equal; position
        // 2, for example, selects the third page, the tick-by-tick details list. Every page gets
        // the same bundle and the argument 1.
        TenStallsListFragment tenStallsListFragment = TenStallsListFragment.newInstance(bundle, 1);
        mNavigaterView.addTab("十档");
        mFragments.add(tenStallsListFragment);

        DelegateQueueListFragment delegateQueueListFragment = DelegateQueueListFragment.newInstance(bundle, 1);
        mNavigaterView.addTab("委托队列");
        mFragments.add(delegateQueueListFragment);

        DetailedDetailsListFragment detailsListFragment = DetailedDetailsListFragment.newInstance(bundle, 1);
        mNavigaterView.addTab("逐笔明细");
        mFragments.add(detailsListFragment);

        TimeSharingGameFragment timeSharingGameFragment = TimeSharingGameFragment.newInstance(bundle, 1);
        mNavigaterView.addTab("分时博弈");
        mFragments.add(timeSharingGameFragment);

        SharePriceListFragment priceListFragment = SharePriceListFragment.newInstance(bundle, 1);
        mNavigaterView.addTab("分价统计");
        mFragments.add(priceListFragment);

        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        this.mPagerAdapter.setDates(mFragments);
    }

    @Override
    protected void findViews() {
        mNavigaterView = (NavigaterView) findViewById(R.id.fragment_hq_level_parent_tabNv);
        mViewPager = (ViewPager) findViewById(R.id.fragment_hq_level_parent_vp);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        this.mNavigaterView.setAutoFixSpace(true);
        this.mViewPager.setAdapter(this.mPagerAdapter);
        this.mNavigaterView.setupWithViewPager(this.mViewPager);
        // An offscreen limit equal to the page count keeps every page's view alive while switching
        // tabs.
        this.mViewPager.setOffscreenPageLimit(this.mFragments.size());
        this.mPagerAdapter.notifyDataSetChanged();
        this.mNavigaterView.setCurrentIndex(position);
        this.mViewPager.setCurrentItem(position );
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * Each page must extend BaseStockDetailFragment, or the cast fails; the close string is parsed
     * again for each page.
     */
    public void setYesterdayClose(String yesterdayClose) {
        if (mFragments != null) {
            for (int i = 0; i < mFragments.size(); i++) {
                BaseStockDetailFragment f = (BaseStockDetailFragment) mFragments.get(i);
                f.setYesterdayPrice(NumberUtils.parseFloat(yesterdayClose));
            }
        }
    }

    /**
     * getItem returns null and getCount returns 0 until setDates is called; page titles come from
     * each page's toString.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private ArrayList<StockLevelFragmentTaskContract.LevelFragment<StockLevelFragmentTaskContract.LevelPresenter>> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setDates(ArrayList<StockLevelFragmentTaskContract.LevelFragment<StockLevelFragmentTaskContract.LevelPresenter>> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments == null ? "" : fragments.get(position).toString();
        }
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> orderQuantityItem, ArrayList<OrderQuantityItem> orderQuantityItem2) {
        // Locks on this fragment so push and pushHttp deliveries do not interleave; every non-null
        // page must implement NetworkManager.IPush for the cast.
        synchronized (this){
            if (mFragments != null){
                for (StockLevelFragmentTaskContract.LevelFragment<StockLevelFragmentTaskContract.LevelPresenter> levelFragment:mFragments){
                    if (levelFragment != null){
                        ((NetworkManager.IPush) levelFragment).push(quoteItem,orderQuantityItem,orderQuantityItem2);
                    }
                }
            }
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {
        synchronized (this){
            if (mFragments != null){
                for (StockLevelFragmentTaskContract.LevelFragment<StockLevelFragmentTaskContract.LevelPresenter> levelFragment:mFragments){
                    if (levelFragment != null){
                        ((NetworkManager.IPush) levelFragment).pushHttp(quoteResponse);
                    }
                }
            }
        }
    }
}
