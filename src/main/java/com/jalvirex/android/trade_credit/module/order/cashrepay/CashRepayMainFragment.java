/*
 * Hosts the cash repayment screen as a pager of repayment pages, with a radio group acting as
 * tabs. newFragment adds a title wrapper and a status bar wrapper. createRabbetFragmentView
 * inflates the layout and binds its views, and onActivityCreated then builds the pages and wires
 * the listeners. The first page is always present; a second, created with argument 1, is added
 * only when the configuration's designate_compact cashrepay flag is set, and otherwise the radio
 * group is hidden. The pager and the radio group update each other, and onDestroyView releases the
 * bindings.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

public class CashRepayMainFragment extends TradeBaseFragment {
    @BindView(R.id.rb_normal)
    RadioButton        mRbNormal;
    @BindView(R.id.rb_assign)
    RadioButton        mRbAssign;
    @BindView(R.id.rg)
    RadioGroup         mRg;
    @BindView(R.id.view_pager)
    ViewPager          mViewPager;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    public static CashRepayMainFragment newFragment() {
        CashRepayMainFragment fragment = new CashRepayMainFragment();
        RichTitleFragmentWrapper wrapper = new RichTitleFragmentWrapper(fragment, "现金还款");
        fragment.addWrapper(wrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));

        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_cash_repay_main,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs mRg and mViewPager, which are bound when the view is created, before
        // onActivityCreated runs.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        ArrayList<CashRepayFragment> fragmentList = new ArrayList<>();
        CashRepayFragment cashRepayFragment = CashRepayFragment.newFragment(0);
        // Each page gets its own presenter instance, so selection and query state are not shared
        // between the two pages.
        cashRepayFragment.setPresenter(new CashRepayPresenter());
        fragmentList.add(cashRepayFragment);
        if (CreditConfigurationHelper.getInstance().getCreditConfigEntry().getDesignate_compact().cashrepay) {
            CashRepayFragment designateCashRepayFragment = CashRepayFragment.newFragment(1);
            designateCashRepayFragment.setPresenter(new CashRepayPresenter());
            fragmentList.add(designateCashRepayFragment);
        } else {
            mRg.setVisibility(View.GONE);
        }
        // Pages are nested fragments, so they are managed by the child fragment manager.
        CashRepayFragmentAdapter pagerAdapter = new CashRepayFragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any position other than 0 or 1 leaves the radio group unchanged.
                switch (i) {
                    case 0:
                        mRg.check(com.jalvirex.android.R.id.rb_normal);
                        break;
                    case 1:
                        mRg.check(com.jalvirex.android.R.id.rb_assign);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than rb_normal, including the -1 reported when the group is
                // cleared, selects page 1. The two listeners trigger each other, but the chain
                // stops because checking an already checked button and selecting the current page
                // both return without notifying.
                if (i == com.jalvirex.android.R.id.rb_normal) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
