/*
 * Builds a tabbed pager of six child pages: two entrust pages (page_type 0 and 1), then
 * revocation, position, more and query pages. Setup runs from onActivityCreated in a fixed order,
 * and each step needs fields set by the one before. findViews gets the tab bar and pager, initData
 * builds or reuses the pages and fills the adapter, initViews binds the pager and finds the title
 * wrapper, and setListeners tracks page changes. The refresh icon shows only on the first four
 * pages, and refreshPosition forwards a refresh only to those pages.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.module.multi.MultiFragmentAdapter;
import com.jalvirex.android.trade_science_creation.module.multi.MultiContract;
import com.jalvirex.android.trade_stock_transfer.module.entrust.EntrustPositionAdapter;
import com.jalvirex.android.trade_stock_transfer.module.entrust.STEntrustFragment;
import com.jalvirex.android.trade_stock_transfer.module.more.STMoreFragment;
import com.jalvirex.android.trade_stock_transfer.module.position.STPositionFragment;
import com.jalvirex.android.trade_stock_transfer.module.query.STQueryFragment;
import com.jalvirex.android.trade_stock_transfer.module.revocation.STRevocationFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class StockTransferMainFragment extends TradeBaseFragment implements MultiContract.IView, IModule {

    private TabLayout mTabMulti;
    private ViewPager mVpMulti;
    private MultiFragmentAdapter mFragmentAdapter;
    private List<TradeBaseFragment> fragmentList;
    private TitleFragmentWrapper mToolBarWrapper;
    /**
     * Tab to open first, parsed from the string argument "index". It stays 0 when there are no
     * arguments.
     */
    private int mIndex;
    private View mView;

    public static StockTransferMainFragment newInstance(Bundle extras) {
        StockTransferMainFragment multiFragment = new StockTransferMainFragment();
        multiFragment.setArguments(extras);
        multiFragment.addWrapper(new TitleFragmentWrapper(multiFragment, "股转系统"));
        multiFragment.addWrapper(new TradeStatusBarWrapper(multiFragment));
        return multiFragment;
    }

    @Override
    protected void initData() {
        // Registers with ModuleManager under the name trade.normal.multi. The onMessageReceive and
        // onModuleMessage handlers below do nothing with what arrives.
        ModuleManager.getInstance().registerModule(this, "trade.normal.multi");
        mFragmentAdapter = new MultiFragmentAdapter(getChildFragmentManager());
        fragmentList = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String index = arguments.getString("index", "0");
            // Integer.parseInt throws NumberFormatException for a value that is not a plain
            // integer, such as an empty string.
            mIndex = Integer.parseInt(index);
        }

        Bundle buyArgument = new Bundle();
        // Launch arguments go only to the page that opens first. With index "1", the sell page
        // gets a copy and the buy page gets only its page_type.
        if (arguments != null && mIndex == 0) {
            buyArgument.putAll(arguments);
        }
        // Pages are looked up by pager tag first, so existing child instances are reused after
        // recreation. The lookup needs mVpMulti, which is why findViews must run before initData.
        STEntrustFragment mBuyFragment = (STEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 0));
        // page_type is put after the copy, so it overrides any page_type in the launch arguments.
        buyArgument.putInt("page_type", 0);
        if (mBuyFragment == null) {
            mBuyFragment = STEntrustFragment.newInstance(buyArgument);
        }
        // These setters also run for reused pages, so a restored page gets a new adapter and
        // presenter on every setup.
        mBuyFragment.setRootFragment(this);
        mBuyFragment.setAdapter(new EntrustPositionAdapter(_mActivity));
        mBuyFragment.setPresenter(new STEntrustPresenter());
        mBuyFragment.setName(getString(R.string.tn_multi_buy_title_text));


        Bundle sellArgument = new Bundle();
        if (arguments != null && mIndex == 1) {
            sellArgument.putAll(arguments);
        }
        STEntrustFragment mSellFragment = (STEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 1));
        sellArgument.putInt("page_type", 1);
        if (mSellFragment == null) {
            mSellFragment = STEntrustFragment.newInstance(sellArgument);
        }
        mSellFragment.setRootFragment(this);
        mSellFragment.setAdapter(new EntrustPositionAdapter(_mActivity));
        mSellFragment.setPresenter(new STEntrustPresenter());
        mSellFragment.setName(getString(R.string.tn_multi_sell_title_text));


        STRevocationFragment revocationFragment = (STRevocationFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 2));
        if (revocationFragment == null) {
            revocationFragment = STRevocationFragment.newInstance(null);
        }
        revocationFragment.setName(getString(R.string.tn_multi_revocation_title_text));


        STPositionFragment positionFragment = (STPositionFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 3));
        if (positionFragment == null) {
            positionFragment = STPositionFragment.newInstance("持仓");
        }
        positionFragment.setRootFragment(this);
        positionFragment.setName(getString(R.string.tn_multi_position_title_text));

        STMoreFragment moreFragment = (STMoreFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 4));
        if (moreFragment == null) {
            moreFragment = STMoreFragment.newInstance();
        }
        moreFragment.setName(getString(R.string.tn_multi_more_title_text));

        STQueryFragment queryFragment = (STQueryFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 5));
        if(queryFragment == null) {
            queryFragment = STQueryFragment.newInstance();
        }
        queryFragment.setName(getString(R.string.tn_multi_query_title_fragment));

        // The order must match the tag indices 0 to 5 used above and the position checks against 4
        // below.
        fragmentList.add(mBuyFragment);
        fragmentList.add(mSellFragment);
        fragmentList.add(revocationFragment);
        fragmentList.add(positionFragment);
        fragmentList.add(moreFragment);
        fragmentList.add(queryFragment);

        mFragmentAdapter.setDataList(fragmentList);
    }

    @Override
    protected void setListeners() {
        mVpMulti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 show the refresh icon and 4 and 5 hide it. Any loading state is
                // stopped on every page switch.
                if(position < 4){
                    mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                }else{
                    mToolBarWrapper.setIvRefreshVisibility(View.GONE);
                }
                mToolBarWrapper.stopLoading();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpMulti.setCurrentItem(mIndex);
    }

    @Override
    protected void findViews(View view) {
        mTabMulti = (TabLayout) view.findViewById(R.id.tab_multi);
        mVpMulti = (ViewPager) view.findViewById(R.id.vp_multi);
    }

    @Override
    protected void initViews() {
        mVpMulti.setAdapter(mFragmentAdapter);
        // A limit of 6 exceeds the largest gap between any two of the six pages (5), so no page is
        // destroyed for being offscreen.
        mVpMulti.setOffscreenPageLimit(6);
        mTabMulti.setupWithViewPager(mVpMulti);
        mVpMulti.setCurrentItem(mIndex);

        // The last TitleFragmentWrapper found becomes mToolBarWrapper. setListeners and
        // stopRefreshIcon use it, so initViews must run first.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                mToolBarWrapper.setIvRefresh(R.drawable.tb_refresh_icon);
                if(mVpMulti.getCurrentItem() < 4){
                    mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                }else{
                    mToolBarWrapper.setIvRefreshVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setPresenter(MultiContract.IPresenter presenter) {

    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated without a parent and kept, so later calls return the same view.
            mView = inflater.inflate(R.layout.fragment_trade_stock_transfer_main, null);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here on the cached mView rather than in createRabbetFragmentView, so it
        // happens after the activity is created.
        findViews(mView);
        initData();
        initViews();
        setListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {

    }

    /**
     * Builds the pager page tag "android:switcher:" + pager id + ":" + position. For example,
     * pager id 7 and position 2 give "android:switcher:7:2".
     */
    private String makeFragmentName(int viewId, long Index) {
        return "android:switcher:" + viewId + ":" + Index;
    }

    @Override
    public void refreshPosition() {
        int position = mVpMulti.getCurrentItem();
        // Only the current page is refreshed, and only when it is one of the first four. These are
        // the pages where the refresh icon is shown.
        if (fragmentList != null && fragmentList.get(position) != null && position < 4) {
            fragmentList.get(position).refreshPosition();
        }
    }

    @Override
    public void stopRefreshIcon() {
        if (mToolBarWrapper != null) {
            mToolBarWrapper.stopLoading();
        }
    }
}
