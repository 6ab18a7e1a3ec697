/*
 * Container screen that shows one or two RepayCouponsFragment pages in a ViewPager, with a radio
 * group acting as tabs. The factory adds the title and status bar wrappers. initData always builds
 * the mode 0 page and adds the mode 1 page only when the credit configuration enables it, giving
 * each page its own presenter; with a single page the radio group is hidden. Page swipes check the
 * matching radio button and radio changes move the pager, which keeps the two in step.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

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

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;

import java.util.ArrayList;

public class RepayCouponsMainFragment extends TradeBaseFragment {
    @BindView(R2.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R2.id.rb_assign)
    RadioButton mRbAssign;
    @BindView(R2.id.rg)
    RadioGroup mRg;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    Unbinder unbinder;

    public static RepayCouponsMainFragment newFragment() {
        RepayCouponsMainFragment fragment = new RepayCouponsMainFragment();

        RichTitleFragmentWrapper titleWrapper = new RichTitleFragmentWrapper(fragment, "现券还券");
        fragment.addWrapper(titleWrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));

        return fragment;
    }

    @Nullable
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tc_fragment_repay_coupons_main, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        ArrayList<RepayCouponsFragment> list = new ArrayList<>();

        // 普通现券
        RepayCouponsFragment fragment = RepayCouponsFragment.newFragment(0);
        // Each page gets its presenter before the adapter shows it, since the page's
        // createRabbetFragmentView attaches the view to that presenter.
        fragment.setPresenter(new RepayCouponsPresenter());
        list.add(fragment);
        // 指定现券
        boolean designate_compact = CreditConfigurationHelper.getInstance().getCreditConfigEntry().getDesignate_compact().repaycoupons;
        if (designate_compact) {
            fragment = RepayCouponsFragment.newFragment(1);
            fragment.setPresenter(new RepayCouponsPresenter());
            list.add(fragment);
        } else {
            // Only the mode 0 page exists, so the tabs are hidden and page 1 is never reachable.
            mRg.setVisibility(View.GONE);
        }

        RepayCouponsFragmentAdapter adapter = new RepayCouponsFragmentAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 map to buttons; any other position leaves the check state
                // alone.
                switch (position) {
                    case 0:
                        mRg.check(R.id.rb_normal);
                        break;

                    case 1:
                        mRg.check(R.id.rb_assign);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_normal goes to page 1. When onPageSelected checks a button,
                // this listener fires too and asks for the page that is already shown.
                if (checkedId == R.id.rb_normal) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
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
        // Clears the four bound views after the base class has torn down the view.
        unbinder.unbind();
    }
}
