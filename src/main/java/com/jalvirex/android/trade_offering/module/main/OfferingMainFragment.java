/*
 * Hosts the subscription home screen as four pages (subscribe, allotment number, ballot and more)
 * in a ViewPager linked to a TabLayout. Each page is created with its own new presenter. The title
 * wrapper added in newInstance is looked up again in initData, and its text follows the selected
 * page through mTitleStringRes. createRabbetFragmentView fixes the setup order: bind the views,
 * build the pages and adapter, attach the presenter and wire the pager, then register the page
 * listener.
 */
package com.jalvirex.android.trade_offering.module.main;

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
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_offering.module.ballots.OfferingBallotFragment;
import com.jalvirex.android.trade_offering.module.ballots.OfferingBallotPresenterImpl;
import com.jalvirex.android.trade_offering.module.distribute.OfferingDistributeFragment;
import com.jalvirex.android.trade_offering.module.distribute.OfferingDistributePresenterImpl;
import com.jalvirex.android.trade_offering.module.more.OfferingMoreFragment;
import com.jalvirex.android.trade_offering.module.more.OfferingMorePresenter;
import com.jalvirex.android.trade_offering.module.order.OfferingOrderFragment;
import com.jalvirex.android.trade_offering.module.order.OfferingOrderPresenterImpl;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

import java.util.ArrayList;

/**
 * Description: 新股申购首页
 */

public class OfferingMainFragment extends TradeBaseFragment implements IOfferingMainContract.IView {
    /**
     * Set only through setPresenter. initViews and onDestroyView use it without a null check,
     * which is safe only because newInstance rejects null.
     */
    private IOfferingMainContract.IPresenter mPresenter;

    @BindView(R.id.tl_offering_main)
    TabLayout mTlOfferingMain;
    @BindView(R.id.vp_offering_main)
    ViewPager mVpMultiOfferingMain;
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    /**
     * Found among the wrappers in initData. If no TitleFragmentWrapper was added it stays null,
     * and then no title is ever set.
     */
    private TitleFragmentWrapper mToolBarFragmentWrapper;

    /**
     * The wrappers are added here, before the view exists, so that getWrappers in initData can
     * find the TitleFragmentWrapper. It starts with an empty title, which initData replaces.
     */
    public static OfferingMainFragment newInstance(IOfferingMainContract.IPresenter iPresenter, String acctType) {
        if (iPresenter == null) {
            throw new IllegalArgumentException("新股申购首页Fragment，必须传入Presenter：iPresenter");
        }

        OfferingMainFragment fragment = new OfferingMainFragment();
        fragment.setPresenter(iPresenter);

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        fragment.addWrapper(new TitleFragmentWrapper(fragment, ""));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    /**
     * 0:申购
     * 1:配号
     * 2:中签
     * 3:更多
     */
    private int[] mTitleStringRes = new int[]{R.string.offering_subscribe_title, R.string.offering_distribute_num_title, R.string.offering_ballot_title, R.string.offering_more_title};

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offering_main, container, false);
        // findViews must come first because it fills the TabLayout and ViewPager fields that
        // initViews uses. initData must come before initViews because the pager is given the
        // adapter that initData builds.
        findViews(view);
        initData();
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void initData() {
        // Uses the child fragment manager, so the page fragments are owned by this fragment rather
        // than by the activity.
        mAdapter = new FragmentAdapter<>(getChildFragmentManager());

        OfferingOrderFragment orderFragment = OfferingOrderFragment.newInstance(new OfferingOrderPresenterImpl());
        OfferingDistributeFragment distributeFragment = OfferingDistributeFragment.newInstance(new OfferingDistributePresenterImpl());
        OfferingBallotFragment ballotFragment = OfferingBallotFragment.newInstance(new OfferingBallotPresenterImpl());

        // 添加页面
        mAdapter.addItem(getResString(R.string.offering_subscribe), orderFragment);
        mAdapter.addItem(getResString(R.string.offering_distribute_num), distributeFragment);
        mAdapter.addItem(getResString(R.string.offering_ballot), ballotFragment);

        OfferingMoreFragment moreFragment = OfferingMoreFragment.newInstance(new OfferingMorePresenter(_mActivity), getResString(R.string.offering_more));

        // Adding "more" last gives the page order subscribe, allotment, ballot, more, which
        // matches the indexes of mTitleStringRes. Adding or reordering pages means changing both
        // together.
        mAdapter.addItem(getResString(R.string.offering_more), moreFragment);

        // 为标题栏赋值
        ArrayList<IInvestFragmentWrapper> iInvestFragmentWrappers = getWrappers();
        // If several TitleFragmentWrapper instances were added, the last one in the list is the
        // one kept.
        for (IInvestFragmentWrapper wrapper : iInvestFragmentWrappers) {
            if (wrapper instanceof TitleFragmentWrapper) {
                mToolBarFragmentWrapper = (TitleFragmentWrapper) wrapper;
            }
        }

        if (mToolBarFragmentWrapper != null) {
            // Sets the title for page 0 up front, because the listener registered in setListeners
            // only reacts to page changes.
            mToolBarFragmentWrapper.setTitleText(mTitleStringRes[0]);
        }
    }

    @Override
    protected void initViews() {
        // Attached once the view exists, and paired with detachView in onDestroyView.
        mPresenter.attachView(this);

        mVpMultiOfferingMain.setAdapter(mAdapter);

        // 预加载三个界面
        mVpMultiOfferingMain.setOffscreenPageLimit(3);

        // 关联viewpager和tab，支持适配器变动
        mTlOfferingMain.setupWithViewPager(mVpMultiOfferingMain);
    }

    @Override
    protected void setListeners() {
        mVpMultiOfferingMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 设置标题
                if (mToolBarFragmentWrapper != null) {
                    // 防止越界
                    if (position >= 0 && position < mTitleStringRes.length) {
                        // For example, position 3 shows offering_more_title. A fifth page at
                        // position 4 would fail the bounds check and keep the previous title.
                        mToolBarFragmentWrapper.setTitleText(mTitleStringRes[position]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void findViews(View view) {
        // Fills the @BindView fields through the generated OfferingMainFragment_ViewBinding.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setPresenter(IOfferingMainContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Called after super, without a null check; newInstance guarantees mPresenter is set.
        mPresenter.detachView();
    }
}
