/*
 * Hosts the repay-fee screen as a ViewPager of RepayFeeFragment pages, with a radio group acting
 * as tabs. The normal-mode page is always present. The assigned-contract page is added only when
 * the credit configuration enables it; otherwise the radio group is hidden. Each page gets its own
 * new RepayFeePresenter before the adapter is built. Two listeners keep swipes and radio checks in
 * step, relying on the mode constants 0 and 1 matching the page positions.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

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
import com.jalvirex.android.trade_credit.module.order.cashrepay.CashRepayFragmentAdapter;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

public class RepayFeeMainFragment extends TradeBaseFragment {
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_assign)
    RadioButton mRbAssign;
    Unbinder unbinder;

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_repay_fee_main, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        ArrayList<RepayFeeFragment> mFragments = new ArrayList<>();
        RepayFeeFragment mNormalFragment = RepayFeeFragment.newFragment(RepayFeeContract.TYPE_COMPACT_ENTRUST_NORMAL);
        // The presenter must be set here, before the child's view is created, because
        // RepayFeeFragment attaches to it in createRabbetFragmentView.
        mNormalFragment.setPresenter(new RepayFeePresenter());
        mFragments.add(mNormalFragment);
        if (CreditConfigurationHelper.getInstance().getCreditConfigEntry().getDesignate_compact().repayfee) {
            RepayFeeFragment mAssignFragment = RepayFeeFragment.newFragment(RepayFeeContract.TYPE_COMPACT_ENTRUST_ASSIGN);
            mAssignFragment.setPresenter(new RepayFeePresenter());
            mFragments.add(mAssignFragment);
        } else {
            // With only the normal page there is nothing to switch, so the tabs are hidden.
            mRg.setVisibility(View.GONE);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        CashRepayFragmentAdapter mAdapter = new CashRepayFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio selection in step after a swipe. The adapter holds at most two
                // pages, so only positions 0 and 1 occur.
                switch (position) {
                    case 0:
                        mRg.check(com.jalvirex.android.R.id.rb_normal);
                        break;
                    case 1:
                        mRg.check(com.jalvirex.android.R.id.rb_assign);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Checking a radio from onPageSelected re-enters here and sets the page already shown. Any
        // checked id other than rb_normal selects page 1.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.jalvirex.android.R.id.rb_normal) {
                    mViewPager.setCurrentItem(RepayFeeContract.TYPE_COMPACT_ENTRUST_NORMAL);
                } else {
                    mViewPager.setCurrentItem(RepayFeeContract.TYPE_COMPACT_ENTRUST_ASSIGN);
                }
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    /**
     * Adds a title wrapper with the screen's fixed title and a status-bar wrapper before the
     * fragment is returned.
     */
    public static RepayFeeMainFragment newFragment() {
        RepayFeeMainFragment fragment = new RepayFeeMainFragment();
        RichTitleFragmentWrapper titleWrapper = new RichTitleFragmentWrapper(fragment, "还息费");
        fragment.addWrapper(titleWrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }
}
