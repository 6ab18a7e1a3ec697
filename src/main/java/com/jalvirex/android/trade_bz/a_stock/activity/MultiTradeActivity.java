/*
 * Shows a five-page trading screen: buy and sell fragments fed the intent extras, then revocation,
 * holdings and a query menu. A NavigatorView tab strip and a ViewPager are kept in step. A tab
 * click moves the pager, and onPageSelected moves the tab highlight. The starting page comes from
 * the extra ViewPagerFragmentPos, and an out-of-range value falls back to the first page. The
 * nested QueryMenuFragment opens the today, history or statement query pages.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.MultiTradeFragmentPagerAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.BuyOrSellFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.MyHoldStockFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.RevocationFragment;
import com.jalvirex.android.trade_bz.views.NavigatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通账户交易：买入、卖出、撤单、持仓、查询五页。intent 的 ViewPagerFragmentPos 为初始页，
 * code/market 为买卖页预置的证券
 */
public class MultiTradeActivity extends AbsNavBarActivity implements NavigatorView.OnTabClickListener,
        ViewPager.OnPageChangeListener {

    /**
     * These indices match both the order fragments are added in onCreate and the order of
     * TAB_NAMES; reordering one without the others breaks the mapping.
     */
    public static final int PAGE_BUY = 0;
    public static final int PAGE_SELL = 1;
    public static final int PAGE_REVOCATION = 2;
    public static final int PAGE_HOLD = 3;
    public static final int PAGE_QUERY = 4;

    /**
     * A tab's index is used directly as the pager position, so this array must stay the same
     * length and order as mFragments.
     */
    private static final String[] TAB_NAMES = {"买入", "卖出", "撤单", "持仓", "查询"};

    private NavigatorView mNavigator;
    private ViewPager mViewPager;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true inflates the pager layout into the container below the title bar set up by the
        // parent class.
        setContentView(R.layout.activity_a_multi_trade, true);
        setTitleText(R.string.tbz_title_multi_trade);
        mNavigator = (NavigatorView) findViewById(R.id.nsv_multi_trade);
        mViewPager = (ViewPager) findViewById(R.id.vp_multi_trade);

        Bundle extras = getIntent().getExtras();
        mFragments = new ArrayList<Fragment>();
        // The first argument selects the mode (0 at PAGE_BUY, 1 at PAGE_SELL). Both pages get the
        // same extras, so a preset code and market reach buy and sell alike.
        mFragments.add(BuyOrSellFragment.newInstance(0, extras));
        mFragments.add(BuyOrSellFragment.newInstance(1, extras));
        mFragments.add(new RevocationFragment());
        mFragments.add(new MyHoldStockFragment());
        mFragments.add(new QueryMenuFragment());
        MultiTradeFragmentPagerAdapter adapter = new MultiTradeFragmentPagerAdapter(getSupportFragmentManager());
        // The adapter keeps this list itself, so the fragments must be added before the pager is
        // bound to it.
        adapter.setFragmentsData(mFragments);
        mViewPager.setAdapter(adapter);
        // Swiping between pages updates the tab highlight through onPageSelected.
        mViewPager.addOnPageChangeListener(this);

        mNavigator.setAutoFixSpace(true);
        for (String name : TAB_NAMES) {
            mNavigator.addTab(name);
        }
        mNavigator.setOnTabClickListener(this);

        // Missing extras or a missing key give 0. An index such as 7 or -1 is outside 0..4 and is
        // reset to 0 below.
        int pos = extras == null ? 0 : extras.getInt("ViewPagerFragmentPos", 0);
        if (pos < 0 || pos >= mFragments.size()) {
            pos = 0;
        }
        mViewPager.setCurrentItem(pos);
        // The navigator is set directly, because ViewPager does not dispatch onPageSelected when
        // the requested page is already current, as position 0 is.
        mNavigator.setCurrentIndex(pos);
    }

    /**
     * Returns the pager built in onCreate; it is null before onCreate has run.
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public void onTabClick(int index, String tabName) {
        // index is a valid page only while the tab count equals the fragment count, five each
        // here.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mNavigator.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 查询页：当日委托/成交、历史委托/成交、对账单
     */
    public static class QueryMenuFragment extends AbsBaseFragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_a_query_menu, container, false);
            findViews(view);
            return view;
        }

        @Override
        protected void findViews(View view) {
            // All five rows share one listener, which onClick splits by view id.
            view.findViewById(R.id.tv_query_today_entrust).setOnClickListener(this);
            view.findViewById(R.id.tv_query_today_trade).setOnClickListener(this);
            view.findViewById(R.id.tv_query_history_entrust).setOnClickListener(this);
            view.findViewById(R.id.tv_query_history_trade).setOnClickListener(this);
            view.findViewById(R.id.tv_query_statement).setOnClickListener(this);
        }

        /**
         * Nothing to load: the menu is static and only starts other activities.
         */
        @Override
        protected void initData() {
        }

        @Override
        protected void setListeners() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            Intent intent;
            // Today entrust and today trade open the same activity. The start tab is 0 for entrust
            // and 1 for trade.
            if (id == R.id.tv_query_today_entrust || id == R.id.tv_query_today_trade) {
                intent = new Intent(getActivity(), TodayEntrustOrTradeActivity.class);
                intent.putExtra("ViewPagerFragmentPos", id == R.id.tv_query_today_entrust ? 0 : 1);
            } else if (id == R.id.tv_query_history_entrust || id == R.id.tv_query_history_trade) {
                intent = new Intent(getActivity(), HistoryEntrustOrTradeActivity.class);
                intent.putExtra("ViewPagerFragmentPos", id == R.id.tv_query_history_entrust ? 0 : 1);
            } else {
                intent = new Intent(getActivity(), StatementAccountActivity.class);
            }
            startActivity(intent);
        }
    }
}
