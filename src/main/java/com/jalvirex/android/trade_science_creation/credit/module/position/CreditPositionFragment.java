/*
 * Builds a holdings list screen whose header stacks a two-page ViewPager of asset summary pages, a
 * row of page dots and a column header row. newFragment sets up the list adapter and presenter.
 * onCreateListView adds the header views and then calls initViewPage, which creates the pages, the
 * pager adapter and the dots. Page changes recolor the dots. When the presenter delivers an
 * asset/debt bean through onGetAssets, the bean is passed on to each page implementing
 * OnAssetsInfoRefresh.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_science_creation.credit.module.position.assets.CreditAssetsFragment;
import com.jalvirex.android.trade_science_creation.credit.module.position.assets.OnAssetsInfoRefresh;
import com.jalvirex.android.trade_science_creation.credit.module.query.gupiaochicang.GuPiaoChiCangAdapter;
import com.jalvirex.android.trade_credit.module.position.CreditPositionFragmentAdapter;

import java.util.ArrayList;

public class CreditPositionFragment extends TradeQueryFragment<ZhengQuanChiCangBean, CreditPositionContract.IPresenter> implements CreditPositionContract.IView {
    private ViewPager mViewPager;
    /**
     * One dot view per pager page, indexed by page position; it is sized from the same adapter
     * count that setPositionCurrentItem loops over.
     */
    private View[] mIndicators;
    private CreditPositionFragmentAdapter mViewPagerAdapter;
    /**
     * Filled in initViewPage; onGetAssets walks this list to pass data to the pages.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * 指示器容器
     */
    private LinearLayout mIndicatorContainer;

    /**
     * A null bundle is replaced by an empty one, so getArguments() is never null. The list adapter
     * gets the application context from JalvirexInitializer, not an activity.
     */
    public static CreditPositionFragment newFragment(Bundle bundle, String title) {
        CreditPositionFragment fragment = new CreditPositionFragment();
        fragment.setArguments(bundle != null ? bundle : new Bundle());
        fragment.setBuilder();
        fragment.setAdapter(new GuPiaoChiCangAdapter(JalvirexInitializer.getInstance().getContext()));
        fragment.setPresenter(new CreditPositionPresenter());
        fragment.setName(title);
        return fragment;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // The base list view is created first, then the header views are added in the order pager,
        // dots, column header.
        super.onCreateListView(inflater, view, savedInstanceState);
        //创建ViewPage
        mViewPager = new ViewPager(_mActivity);
        // The pager is 180dp high with a 10dp top margin, converted to pixels by ScreenUtil.dpToPx
        // and truncated to int.
        LinearLayout.LayoutParams vpLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 180));
        vpLp.setMargins(0, (int) ScreenUtil.dpToPx(_mActivity, 10), 0, 0);
        // With only two pages, a limit of 2 keeps both pages alive while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setLayoutParams(vpLp);
        // A ViewPager backed by fragment pages needs a view id, because the fragment manager
        // attaches pages to a container by id; the SuppressLint above silences lint's check on
        // this literal id.
        mViewPager.setId(1111);
        addTradeHeadView(mViewPager);

        //创建指示器容器
        mIndicatorContainer = new LinearLayout(_mActivity);
        LinearLayout.LayoutParams indicatorContainerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 16));
        mIndicatorContainer.setLayoutParams(indicatorContainerLp);
        mIndicatorContainer.setBackgroundResource(R.color.trade_white);
        mIndicatorContainer.setGravity(Gravity.CENTER);

        addTradeHeadView(mIndicatorContainer);

        // The layout is inflated with no parent, so it gets no layout params from a parent; full
        // width and wrap-content height are set explicitly below.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.kc_item_header_gu_piao_chi_cang, null, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        addTradeHeadView(headView);

        //初始化ViewPage内容
        initViewPage();
    }

    private void initViewPage() {
        //给ViewPage添加内容
        mFragments = new ArrayList<>();
        mFragments.add(CreditAssetsFragment.newFragment(0));
        mFragments.add(CreditAssetsFragment.newFragment(1));

        //创建VIewPageAdapter
        mViewPagerAdapter = new CreditPositionFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Runs after setAdapter, since it sizes the dot array from the adapter's page count.
        setIndicator();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //position即为ViewPage的索引
                setPositionCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each dot is 20x20 raw pixels (not dp) with 10px side margins. Only index 0 starts dark,
     * matching the pager's initial page; with two pages the row is dark, light.
     */
    private void setIndicator() {
        //初始化指示器数组的长度
        mIndicators = new View[mViewPagerAdapter.getCount()];
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10, 0, 10, 0);
            TextView textView = new TextView(_mActivity);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            mIndicators[i] = textView;
            if (i == 0) {
                mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_dark);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_light);
            }

            //添加指示器控件
            mIndicatorContainer.addView(mIndicators[i]);
        }
    }

    /**
     * Repaints every dot: the selected index turns dark and all others turn light. Example:
     * position 1 gives index 0 light and index 1 dark.
     */
    private void setPositionCurrentItem(int position) {
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            if (position == i) {
                mIndicators[position].setBackgroundResource(R.drawable.tc_shape_radio_dark);
            }

            if (position != i) {
                mIndicators[i].setBackgroundResource(R.drawable.tc_shape_radio_light);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // The presenter calls this to show a query's error text.
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetAssets(ZiCangFuZhaiBean zi) {
        // Pages that do not implement OnAssetsInfoRefresh are skipped; each matching page receives
        // the same bean instance.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof OnAssetsInfoRefresh) {
                OnAssetsInfoRefresh assets = (OnAssetsInfoRefresh) fragment;
                assets.onRefresh(zi);
            }
        }
    }
}
