/*
 * Home screen for new bonds: a ViewPager of four child pages (subscribe, distribution number,
 * ballot, more) with a TabLayout, and a toolbar title that follows the selected page.
 * createRabbetFragmentView runs setup in a fixed order. It binds views, builds the pager adapter
 * and sets the first title, then attaches the presenter and connects the pager and tabs, and
 * finally adds the page listener. The presenter is detached in onDestroyView.
 */
package com.jalvirex.android.trade_newbond.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_newbond.module.ballots.NewBondBallotFragment;
import com.jalvirex.android.trade_newbond.module.ballots.NewBondBallotPresenterImpl;
import com.jalvirex.android.trade_newbond.module.distribute.NewBondDistributePresenterImpl;
import com.jalvirex.android.trade_newbond.module.more.NewBondMoreFragment;
import com.jalvirex.android.trade_newbond.module.more.NewBondMorePresenter;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderFragment;
import com.jalvirex.android.trade_newbond.module.order.NewBondOrderPresenterImpl;
import com.jalvirex.android.trade_offering.module.distribute.NewBondDistributeFragment;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

/**
 * 新债申购Fragment类
 */

public class NewBondMainFragment extends TradeBaseFragment implements NewBondMainContract.IView
{
    /**
     * Set by newInstance through setPresenter; initViews creates a NewBondMainPresenter if this is
     * still null.
     */
    private NewBondMainContract.IPresenter mPresenter;
    /**
     * Rebuilt, with new child fragments, on every call to initData.
     */
    private FragmentAdapter<TradeBaseFragment> mAdapter;

    @BindView(R2.id.tl_offering_main)
    TabLayout mTlOfferingMain;
    @BindView(R2.id.vp_offering_main)
    ViewPager mVpMultiOfferingMain;

    /**
     * The TitleFragmentWrapper found among the wrappers in initData; it stays null when none was
     * added.
     */
    private TitleFragmentWrapper mToolBarFragmentWrapper;

    /**
     * Toolbar title for each page index, in the same order the pages are added in initData. The
     * tab labels come from separate offering_* strings, so tab text and toolbar text are set
     * independently.
     */
    private int[] mTitleStringRes = {
            R.string.tnb_subscribe_title,
            R.string.tnb_distribute_num_title,
            R.string.tnb_ballot_title,
            R.string.tnb_more_title
    };

    /**
     * A presenter is required; a fragment that the system restores without one makes its own in
     * initViews. The title wrapper starts with an empty title, which initData replaces with the
     * first tab's title.
     */
    public static NewBondMainFragment newInstance(NewBondMainContract.IPresenter presenter, String accountType)
    {
        if (presenter == null) {
            throw new IllegalArgumentException("新债申购首页Fragment，必须传入Presenter：iPresenter");
        }

        NewBondMainFragment fragment = new NewBondMainFragment();
        fragment.setPresenter(presenter);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.addWrapper(new TitleFragmentWrapper(fragment, ""));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle)
    {
        View mainView = layoutInflater.inflate(R.layout.tnb_fragment_main , viewGroup, false);
        // findViews must run first because initViews and setListeners use the bound pager and
        // tabs; initData must precede initViews because the pager adapter is taken from mAdapter.
        findViews(mainView);
        initData();
        initViews();
        setListeners();
        return mainView;
    }

    @Override
    protected void initData()
    {
        // Using the child fragment manager makes the pages children of this fragment.
        mAdapter = new FragmentAdapter<>(getChildFragmentManager());
        // 直接定义各个页面
        NewBondOrderFragment orderFragment = com.jalvirex.android.trade_newbond.module.order.NewBondOrderFragment.newInstance(new NewBondOrderPresenterImpl());
        NewBondDistributeFragment distributeFragment = NewBondDistributeFragment.newInstance(new NewBondDistributePresenterImpl());
        NewBondBallotFragment ballotFragment = NewBondBallotFragment.newInstance(new NewBondBallotPresenterImpl());
        // 将四个页面依次加入
        mAdapter.addItem(getResString(R.string.offering_subscribe), orderFragment);
        mAdapter.addItem(getResString(R.string.offering_distribute_num), distributeFragment);
        mAdapter.addItem(getResString(R.string.offering_ballot), ballotFragment);
        NewBondMoreFragment moreFragment = NewBondMoreFragment.newInstance(new NewBondMorePresenter(_mActivity), getResString(R.string.offering_more));
        mAdapter.addItem(getResString(R.string.offering_more), moreFragment);

        ArrayList<IInvestFragmentWrapper> wrappers = getWrappers();
        // If several TitleFragmentWrappers are present, the last one found is kept.
        for (IInvestFragmentWrapper wrapper : wrappers)
        {
            if (wrapper instanceof TitleFragmentWrapper)
            {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
            }
        }

        if (mToolBarFragmentWrapper != null)
        {
            // Page 0 is shown first and the listener reacts only to later changes, so its title is
            // set here.
            mToolBarFragmentWrapper.setTitleText(mTitleStringRes[0]);
        }
    }

    @Override
    protected void initViews()
    {
        if (mPresenter == null) mPresenter = new NewBondMainPresenter();
        mPresenter.attachView(this);

        mVpMultiOfferingMain.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive once created; for example, from
        // page 0 pages 1 to 3 are within reach.
        mVpMultiOfferingMain.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        mTlOfferingMain.setupWithViewPager(mVpMultiOfferingMain);
    }

    @Override
    protected void setListeners()
    {
        mVpMultiOfferingMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // The bounds check limits titles to the four entries of mTitleStringRes.
                if(mToolBarFragmentWrapper != null
                        && position >=0 && position < mTitleStringRes.length)
                {
                    mToolBarFragmentWrapper.setTitleText(mTitleStringRes[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int position)
            {
            }
        });
    }

    @Override
    protected void findViews(View view)
    {
        ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(NewBondMainContract.IPresenter iPresenter)
    {
        this.mPresenter = iPresenter;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // initViews ensures a presenter exists once the view has been created.
        mPresenter.detachView();
    }

}
