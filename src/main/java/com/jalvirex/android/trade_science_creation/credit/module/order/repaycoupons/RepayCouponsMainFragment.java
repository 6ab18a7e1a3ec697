/*
 * Hosts the repay screen as a ViewPager of RepayCouponsFragment pages: one for normal repayment,
 * and one for the assign type when the credit configuration enables it. Each page gets its own
 * RepayCouponsPresenter. The RadioGroup and the pager mirror each other: selecting a page checks
 * the matching button, and checking a button moves the pager. Page types double as pager
 * positions, which holds because the normal page is always added first.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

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
import com.jalvirex.android.trade_science_creation.credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_credit.module.order.repaycoupons.RepayCouponsFragmentAdapter;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

/**
 * @Description: 现券还券主页面
 */


public class RepayCouponsMainFragment extends TradeBaseFragment {
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_assign)
    RadioButton mRbAssign;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    Unbinder unbinder;

    public RepayCouponsMainFragment() {
    }

    /**
     * Wraps the fragment with a rich title wrapper and a status bar wrapper; use this factory so
     * the page gets its title bar.
     */
    public static RepayCouponsMainFragment newFragment() {
        RepayCouponsMainFragment fragment = new RepayCouponsMainFragment();
        RichTitleFragmentWrapper wrapper = new RichTitleFragmentWrapper(fragment, "现券还券");
        fragment.addWrapper(wrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected void initData() {
        ArrayList<RepayCouponsFragment> lists = new ArrayList<>();


        //添加普通还券页面
        RepayCouponsFragment normal = RepayCouponsFragment.newFragment(RepayCouponsContract
                .TYPE_COMPACT_ENTRUST_NORMAL);
        // Each page's createRabbetFragmentView calls attachView on its presenter, so the presenter
        // is set here, before the adapter builds any page view.
        normal.setPresenter(new RepayCouponsPresenter());
        lists.add(normal);

        //添加指定合约还券页面
        if (CreditConfigurationHelper.getInstance().getCreditConfigEntry()
                .getDesignate_compact().repaycoupons) {
            RepayCouponsFragment assign = RepayCouponsFragment.newFragment(RepayCouponsContract
                    .TYPE_COMPACT_ENTRUST_ASSIGN);
            assign.setPresenter(new RepayCouponsPresenter());
            lists.add(assign);
        } else {
            mRg.setVisibility(View.GONE);
        }

        //页面适配器
        RepayCouponsFragmentAdapter adapter = new RepayCouponsFragmentAdapter(getChildFragmentManager(), lists);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        //viewpage滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position maps straight to type: position 0 checks the normal button and position
                // 1 the assign button.
                switch (position) {
                    case RepayCouponsContract.TYPE_COMPACT_ENTRUST_NORMAL:
                        mRg.check(com.jalvirex.android.R.id.rb_normal);
                        break;
                    case RepayCouponsContract.TYPE_COMPACT_ENTRUST_ASSIGN:
                        mRg.check(com.jalvirex.android.R.id.rb_assign);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //RadioGroup监听
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_normal moves the pager to the assign position, 1.
                if (checkedId == com.jalvirex.android.R.id.rb_normal) {
                    mViewPager.setCurrentItem(RepayCouponsContract.TYPE_COMPACT_ENTRUST_NORMAL);
                } else {
                    mViewPager.setCurrentItem(RepayCouponsContract.TYPE_COMPACT_ENTRUST_ASSIGN);
                }

            }
        });
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.R.layout.kc_fragment_repay_coupons_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createRabbetFragmentView, so initData can use the bound mRg and mViewPager.
        initData();
        initViews();
        setListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases only this fragment's bound views; each page releases its own bindings in its
        // own onDestroyView.
        unbinder.unbind();
    }


}
