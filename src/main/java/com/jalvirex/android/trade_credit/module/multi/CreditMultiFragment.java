/*
 * Hosts four child pages (position, order, transfer and query fragments) in a swipeable pager with
 * a tab strip. Their order fixes what the "index" argument means: 0 is the first page and 3 the
 * last. createRabbetFragmentView inflates and binds the view. onActivityCreated then builds the
 * pages and adapter before wiring the tabs, and onDestroyView releases the bindings. The bundle
 * given to newFragment does two jobs: it picks the starting tab here, and it is also passed on to
 * the order page.
 */
package com.jalvirex.android.trade_credit.module.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.module.order.CreditOrderFragment;
import com.jalvirex.android.trade_credit.module.position.CreditPositionFragment;
import com.jalvirex.android.trade_credit.module.query.QueryMainFragment;
import com.jalvirex.android.trade_credit.module.transfer.CreditTransferFragment;

import java.util.ArrayList;

/**
 * Describe: 融资融券-首页（持仓、下单、划转、查询）
 */

public class CreditMultiFragment extends TradeBaseFragment {

    @BindView(R2.id.tl_multi)
    TabLayout mTlMulti;
    @BindView(R2.id.viewpage)
    ViewPager mViewpage;

    Unbinder unbinder;

    private View mRootView;

    /**
     * Attaches a title wrapper and a status-bar wrapper before returning, so every instance made
     * here carries both.
     */
    public static CreditMultiFragment newFragment(Bundle arg){
        CreditMultiFragment creditMultiFragment = new CreditMultiFragment();
        creditMultiFragment.setArguments(arg);
        creditMultiFragment.addWrapper(new TitleFragmentWrapper(creditMultiFragment, "融资融券"));
        creditMultiFragment.addWrapper(new TradeStatusBarWrapper(creditMultiFragment));
        return creditMultiFragment;
    }
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.tc_fragment_multi, container , false);
        // Fills the @BindView fields, which stay null until this runs; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this,mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initViews, because it sets the pager's adapter and
        // setupWithViewPager builds the tabs from whatever adapter the pager holds at that moment.
        initData();
        findViews(mRootView);
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Bundle arguments = getArguments();
        fragments.add(CreditPositionFragment.newFragment("持仓"));
        fragments.add(CreditOrderFragment.newFragment(arguments,"下单"));
        fragments.add(CreditTransferFragment.newFragment("划转"));
        fragments.add(QueryMainFragment.newFragment("查询"));

        // The child fragment manager is used because the pages are nested inside this fragment.
        CreditMultiFragmentAdapter creditMultiFragmentAdapter = new CreditMultiFragmentAdapter(getChildFragmentManager());
        creditMultiFragmentAdapter.setFragments(fragments);
        mViewpage.setAdapter(creditMultiFragmentAdapter);
        if (arguments != null) {
            // The index arrives as a string and a missing key gives "0". Text that is not a number
            // logs the stack trace and falls back to 0, so "1" opens the second page and "abc"
            // opens the first.
            String indexStr = arguments.getString("index", "0");
            int index = 0;
            try {
                index = Integer.parseInt(indexStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mViewpage.setCurrentItem(index);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initViews() {
        // With four pages, a limit of three keeps every other page alive from any position, so
        // switching tabs does not recreate them.
        mViewpage.setOffscreenPageLimit(3);
        mTlMulti.setupWithViewPager(mViewpage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the destroyed view hierarchy is not held; a second call
        // without a new bind throws from the binding's unbind.
        unbinder.unbind();
    }
}
