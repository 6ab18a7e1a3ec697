/*
 * Hosts today's entrust and deal lists as two pages of a ViewPager, kept in step with a two-option
 * radio group that a wrapper supplies. A radio selection moves the pager through onCheckedChanged.
 * A page change is passed back to every IRadioGroupWrapper through onPageSelected. The view is
 * inflated once and cached in mView, so findViews, initData, setListeners and initViews run only
 * on the first creation, in that order. The adapter and start index must exist before initViews
 * binds the pager.
 */
package com.jalvirex.android.trade_normal.module.query.today;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.adapter.FragmentAdapter;
import com.jalvirex.android.trade_base.base.IRadioGroupWrapper;
import com.jalvirex.android.trade_base.base.RadioGroupFragmentWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.module.query.today.business.TodoyDealAdapter;
import com.jalvirex.android.trade_normal.module.query.today.business.TodoyDealPresenter;
import com.jalvirex.android.trade_normal.module.query.today.entrust.TodoyEntrustAdapter;
import com.jalvirex.android.trade_normal.module.query.today.entrust.TodoyEntrustPresenter;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;

/**
 * describe:当日委托成交Fragment
 */

public class QueryToDayFragment extends TradeBaseFragment implements ViewPager.OnPageChangeListener,
        IRadioGroupWrapper.IRadioGroupCheckListener {
    private ViewPager mViewPager;
    private FragmentAdapter<TradeBaseFragment> mAdapter;
    private View mView;
    private int mFragmentIndex=0;

    /**
     * Sets the arguments and adds the radio-group and status-bar wrappers. setListeners registers
     * the radio listener only on wrappers that implement IRadioGroupWrapper, so it relies on the
     * one added here.
     */
    public static QueryToDayFragment newInstance(Bundle bundle) {
        QueryToDayFragment queryToDayFragment = new QueryToDayFragment();
        queryToDayFragment.setArguments(bundle);
        queryToDayFragment.addWrapper(new RadioGroupFragmentWrapper(queryToDayFragment, "当日委托", "当日成交"));
        queryToDayFragment.addWrapper(new TradeStatusBarWrapper(queryToDayFragment));
        return queryToDayFragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view, so the pages and pager are not rebuilt. No root is
        // passed to inflate, so the inflated root gets no layout params from the container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trade_slide_base, null);
            findViews(mView);
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tells each radio wrapper the new page, so the checked button follows a swipe.
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapperListener = (IRadioGroupWrapper) wrapper;
                radioGroupWrapperListener.onViewPagerChanger(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onCheckedChanged(int index) {
        // The radio index maps directly to the page index: 0 is entrusts and 1 is deals, matching
        // the order the pages are added in initData.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        // The child fragment manager is used because the two list fragments are nested inside this
        // fragment.
        FragmentManager fragmentManager=getChildFragmentManager();
        mAdapter =new FragmentAdapter<>(fragmentManager);
        TitleTradeListFragment<EntrustBean> queryEntrustFragment = TitleTradeListFragment.getInstance(EntrustBean.class);
        queryEntrustFragment.setPresenter(new TodoyEntrustPresenter());
        queryEntrustFragment.setAdapter(new TodoyEntrustAdapter(_mActivity));

        TitleTradeListFragment<EntrustBean> todoyDealFragment = TitleTradeListFragment.getInstance(EntrustBean.class);
        todoyDealFragment.setPresenter(new TodoyDealPresenter());
        todoyDealFragment.setAdapter(new TodoyDealAdapter(_mActivity));
        mAdapter.addFragment(queryEntrustFragment).addFragment(todoyDealFragment);
        Bundle bundle=getArguments();
        if (bundle != null) {
            // The index is read as a string here, unlike the activity's int extra. For example,
            // "1" opens the deal page, while a non-numeric string makes parseInt throw
            // NumberFormatException.
            String indexStr = bundle.getString("index", "0");
            mFragmentIndex= Integer.parseInt(indexStr);
        }

    }

    @Override
    protected void setListeners() {
        mViewPager.addOnPageChangeListener(this);
        for (IInvestFragmentWrapper wrapper : getWrappers()) {
            if (wrapper instanceof IRadioGroupWrapper) {
                IRadioGroupWrapper radioGroupWrapper = (IRadioGroupWrapper) wrapper;
                radioGroupWrapper.setRadioGroupChangerListener(this);
            }
        }
    }

    @Override
    protected void findViews(View mView) {
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(mAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both lists stay in
        // memory.
        mViewPager.setOffscreenPageLimit(1);
        // The start page comes from the arguments; ViewPager clamps an index outside 0..1 to the
        // nearest page.
        mViewPager.setCurrentItem(mFragmentIndex);

    }
}
