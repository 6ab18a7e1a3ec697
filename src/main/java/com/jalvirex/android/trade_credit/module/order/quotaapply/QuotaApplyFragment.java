/*
 * A titled screen holding a hidden radio group and a ViewPager whose pages are
 * QuotaApplyChildFragment instances. Views are bound in createRabbetFragmentView, then
 * onActivityCreated builds the page list and adapter and only afterwards installs listeners. The
 * listeners keep the radio selection and the current page in step in both directions.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.jalvirex.android.trade_credit.module.order.quotaapply.apply.QuotaApplyChildFragment;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

/**
 * 授信额度调整
 */

public class QuotaApplyFragment extends TradeBaseFragment {
    @BindView(R.layout.fragment_profit_loss_chart_layout)
    RadioButton mRbApply;
    @BindView(R.layout.fragment_r_buy_or_sell)
    RadioButton mRbCancel;
    @BindView(R.layout.fragment_tk_hq_fenshi_detail_view_stub_layout)
    RadioGroup mRgQuota;
    @BindView(R.layout.tc_header_text_rong_quan_biao_di)
    ViewPager mVpQuota;
    Unbinder unbinder;

    /**
     * Factory that attaches a title wrapper carrying the screen heading; callers should use it
     * rather than the constructor to get the title.
     */
    public static QuotaApplyFragment newFragment() {
        QuotaApplyFragment fragment = new QuotaApplyFragment();
        fragment.addWrapper(new RichTitleFragmentWrapper(fragment, "授信额度调整"));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.R.layout.tc_fragment_quota_apply, container, false);
        // The fields bound here are used by initData and setListeners in onActivityCreated, so
        // binding has to happen first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set in initData before setListeners adds the page listener.
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        // The list holds a single page, at index 0.
        list.add(QuotaApplyChildFragment.newFragment());
        // With one page the tab switcher is hidden.
        mRgQuota.setVisibility(View.GONE);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        QuotaApplyFragmentAdapter adapter = new QuotaApplyFragmentAdapter(getChildFragmentManager(), list);
        mVpQuota.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        mRgQuota.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the apply button to page 0 and the cancel button to page 1.
                if (checkedId == com.jalvirex.android.R.id.rb_apply) {
                    mVpQuota.setCurrentItem(0);
                } else if (checkedId == com.jalvirex.android.R.id.rb_cancel) {
                    mVpQuota.setCurrentItem(1);
                }
            }
        });

        mVpQuota.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reverse mapping; checking an already-checked button does nothing, so the two
                // listeners do not call each other endlessly.
                if (position == 0) {
                    mRgQuota.check(com.jalvirex.android.R.id.rb_apply);
                } else if (position == 1) {
                    mRgQuota.check(com.jalvirex.android.R.id.rb_cancel);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used after the view is destroyed.
        unbinder.unbind();
    }
}
