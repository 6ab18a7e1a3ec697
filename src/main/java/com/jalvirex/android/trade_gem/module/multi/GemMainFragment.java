/*
 * Builds a four-tab pager (buy, sell, revocation, query) under a titled toolbar and routes toolbar
 * refreshes to the visible tab. onActivityCreated fixes the call order. findViews must run before
 * initData, which reads mVpMulti's id. initData must run before initViews, which installs the
 * adapter it builds. initViews must run before setListeners, because the page listener uses the
 * mToolBarWrapper that initViews assigns. The starting tab comes from the "index" field of the
 * JSON string in the "trade_business_data" argument.
 */
package com.jalvirex.android.trade_gem.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_gem.module.entrust.GemEntrustFragment;
import com.jalvirex.android.trade_gem.module.entrust.GemEntrustPositionAdapter;
import com.jalvirex.android.trade_gem.module.query.GemQueryFragment;
import com.jalvirex.android.trade_gem.module.revocation.GemRevocationFragment;
import com.jalvirex.android.trade_normal.module.multi.MultiFragmentAdapter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GemMainFragment extends TradeBaseFragment implements MultiContract.IView {
    private MultiFragmentAdapter mFragmentAdapter;
    private TabLayout mTabMulti;
    private ViewPager mVpMulti;

    private List<TradeBaseFragment> fragmentList;
    private TitleFragmentWrapper mToolBarWrapper;

    /**
     * Starting tab position. It also decides which entrust tab receives a copy of the launch
     * arguments; it stays 0 unless the business data supplies an index.
     */
    private int mIndex;


    /**
     * Cached so that a repeated view creation returns the same inflated tree, with the widgets and
     * adapter already bound to it.
     */
    private View mView;

    public static GemMainFragment newInstance(Bundle bundle) {
        GemMainFragment multiFragment = new GemMainFragment();
        multiFragment.setArguments(bundle);
        // The wrappers are registered here so that initViews can later find the
        // TitleFragmentWrapper among getWrappers() and keep it as mToolBarWrapper.
        multiFragment.addWrapper(new TitleFragmentWrapper(multiFragment, "创业板盘后固定价格"));
        multiFragment.addWrapper(new TradeStatusBarWrapper(multiFragment));
        return multiFragment;
    }


    @Override
    protected void initData() {

        mFragmentAdapter = new MultiFragmentAdapter(getChildFragmentManager());
        fragmentList = new ArrayList<>();

        Bundle bundle = getArguments();
        // Example: trade_business_data {"index":1} gives mIndex 1, so the sell tab opens first.
        // optInt yields 0 when "index" is missing, and malformed JSON is caught, leaving mIndex
        // unchanged.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("trade_business_data"))) {
            String businessData = bundle.getString("trade_business_data");
            try {
                JSONObject json = new JSONObject(businessData);
                mIndex = json == null ? 0 : json.optInt("index");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        GemEntrustFragment mBuyFragment;
        GemEntrustFragment mSellFragment;
        GemRevocationFragment mCancelFragment;
        GemQueryFragment mQueryFragment;
        Bundle buyBundle = new Bundle();
        // Only the tab named by mIndex gets the full launch arguments, so the other entrust page
        // starts without the business data.
        if (bundle != null && mIndex == 0) {
            buyBundle.putAll(bundle);
        }
        // The tag is built in the pager's "android:switcher:<viewId>:<position>" form, so a child
        // already held by the child fragment manager is found and reused.
        mBuyFragment = (GemEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 0));
        // Set after putAll, so this page_type always overrides any page_type carried in the copied
        // arguments.
        buyBundle.putInt("page_type", 0);
        if (mBuyFragment == null) {
            mBuyFragment = GemEntrustFragment.newInstance(buyBundle);
        }
        // Root, adapter, presenter and name are applied whether the fragment was just created or
        // found, so a reused fragment is rewired too.
        mBuyFragment.setRootFragment(this);
        mBuyFragment.setAdapter(new GemEntrustPositionAdapter(_mActivity));
        mBuyFragment.setPresenter(new GemEntrustPresenter());
        mBuyFragment.setName(getString(R.string.tn_multi_buy_title_text));


        Bundle sellBundle = new Bundle();
        if (bundle != null && mIndex == 1) {
            sellBundle.putAll(bundle);
        }
        mSellFragment = (GemEntrustFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 1));
        sellBundle.putInt("page_type", 1);
        if (mSellFragment == null) {
            mSellFragment = GemEntrustFragment.newInstance(sellBundle);
        }
        mSellFragment.setRootFragment(this);
        mSellFragment.setAdapter(new GemEntrustPositionAdapter(_mActivity));
        mSellFragment.setPresenter(new GemEntrustPresenter());
        mSellFragment.setName(getString(R.string.tn_multi_sell_title_text));


        mCancelFragment = (GemRevocationFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 2));
        if (mCancelFragment == null) {
            mCancelFragment = GemRevocationFragment.newInstance(null);
        }
        mCancelFragment.setName(getString(R.string.tn_multi_revocation_title_text));

        mQueryFragment = (GemQueryFragment) getChildFragmentManager().findFragmentByTag(makeFragmentName(mVpMulti.getId(), 5));
        if (mQueryFragment == null) {
            mQueryFragment = GemQueryFragment.newInstance();
        }
        mQueryFragment.setName(getString(R.string.tn_multi_query_title_fragment));

        // The insertion order is the tab order (0 buy, 1 sell, 2 revocation, 3 query); the "< 3"
        // refresh checks elsewhere depend on it.
        fragmentList.add(mBuyFragment);
        fragmentList.add(mSellFragment);
        fragmentList.add(mCancelFragment);
        fragmentList.add(mQueryFragment);

        mFragmentAdapter.setDataList(fragmentList);


    }

    @Override
    protected void setListeners() {

        mVpMulti.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // 查询页不支持刷新
                if (position < 3) {
                    mToolBarWrapper.setIvRefreshVisibility(View.VISIBLE);
                } else {
                    mToolBarWrapper.setIvRefreshVisibility(View.GONE);
                }
                // Clears any loading state on the toolbar refresh icon left over from the tab
                // being left.
                mToolBarWrapper.stopLoading();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mVpMulti.setCurrentItem(mIndex);
    }

    //切换页面并传递业务数据
    public void setCurrentItem(final int position, final Bundle bundle) {
        // Does nothing if called before findViews has bound the pager.
        if (mVpMulti != null) {
            mVpMulti.setCurrentItem(position);
            // The item is cast to GemEntrustFragment, so position must be 0 or 1; the revocation
            // and query pages are other types and the cast would throw.
            GemEntrustFragment fragment = (GemEntrustFragment) mFragmentAdapter.getItem(position);
            if (fragment != null) {
                // The arguments are replaced before handleBusinessData runs, so it reads the
                // bundle passed in here rather than the one from creation.
                fragment.setArguments(bundle);
                fragment.handleBusinessData();
            }
        }
    }

    @Override
    protected void findViews(View view) {
        mTabMulti = view.findViewById(R.id.tab_multi);
        mVpMulti = view.findViewById(R.id.vp_multi);

    }

    @Override
    protected void initViews() {
        mVpMulti.setAdapter(mFragmentAdapter);
        // A limit of 4 covers all other pages of the four-page pager, so no tab is torn down when
        // the user switches, and the fragmentList entries stay live.
        mVpMulti.setOffscreenPageLimit(4);
        mTabMulti.setupWithViewPager(mVpMulti);

        // Set before the wrapper loop, so getCurrentItem already reflects mIndex when the refresh
        // icon's visibility is chosen.
        mVpMulti.setCurrentItem(mIndex);

        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarWrapper = (TitleFragmentWrapper) wrapper;
                ((TitleFragmentWrapper) wrapper).setIvRefresh(R.drawable.tb_refresh_icon);
                if (mVpMulti.getCurrentItem() < 3) {
                    ((TitleFragmentWrapper) wrapper).setIvRefreshVisibility(View.VISIBLE);
                } else {
                    ((TitleFragmentWrapper) wrapper).setIvRefreshVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * Left empty: this view works without a presenter.
     */
    @Override
    public void setPresenter(MultiContract.IPresenter iPresenter) {

    }


    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            // Inflated with no parent, so the layout root's own layout_* attributes are not
            // applied.
            mView = inflater.inflate(R.layout.fragment_trade_stock_transfer_main, null);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs on every onActivityCreated. Because mView is cached, later passes rebind the same
        // widgets, and initData rebuilds the adapter and fragmentList from scratch.
        findViews(mView);
        initData();
        initViews();
        setListeners();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Example: viewId 7 and index 1 give "android:switcher:7:1".
     */
    private String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    @Override
    public void refreshPosition() {

        // Only tabs 0–2 are forwarded a refresh; the query tab at 3 ignores it, matching its
        // hidden refresh icon.
        int index = mVpMulti.getCurrentItem();

        if (fragmentList != null && fragmentList.get(index) != null) {
            if (index < 3)
                fragmentList.get(index).refreshPosition();

        }
    }

    @Override
    public void stopRefreshIcon() {
        // The null check covers calls that arrive before initViews has found the title wrapper.
        if (mToolBarWrapper != null)
            mToolBarWrapper.stopLoading();
    }
}
