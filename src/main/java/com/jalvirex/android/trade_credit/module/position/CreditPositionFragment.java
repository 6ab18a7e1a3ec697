/*
 * Builds the credit position screen: a holdings list from the shared query base, topped by a
 * swipeable pager of two asset summary pages, a dot indicator and a column header row. newFragment
 * wires the list adapter and CreditPositionPresenter before the fragment is shown.
 * onCreateListView then builds the headers and calls initViewPage, which fills mFragments and the
 * indicator dots. Holding rows reach the list through the base class, while each asset record
 * arrives in onGetAssets and is passed to both pages. Page changes drive setPositionCurrentItem,
 * which keeps the selected page's dot dark and the rest light.
 */
package com.jalvirex.android.trade_credit.module.position;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.module.position.assets.CreditAssetsFragment;
import com.jalvirex.android.trade_credit.module.position.assets.OnAssetsInfoRefresh;
import com.jalvirex.android.trade_credit.module.query.gupiaochicang.GuPiaoChiCangAdapter;

import java.util.ArrayList;

public class CreditPositionFragment extends TradeQueryFragment<ZhengQuanChiCangBean, CreditPositionContract.IPresenter> implements CreditPositionContract.IView{
    private LinearLayout mIndicatorContainer;
    /**
     * One dot view per pager page, indexed like the pages; setIndicator sizes it from the adapter
     * count.
     */
    private View[] mIndicators;
    private ViewPager mViewPager;
    private CreditPositionFragmentAdapter mViewPagerAdapter;
    /**
     * Pages of the pager, in order: assets at index 0, liabilities at index 1. Null until
     * initViewPage runs.
     */
    private ArrayList<Fragment> mFragments;

    public CreditPositionFragment() {
    }

    /**
     * Callers must use this factory, because the no-argument constructor sets no adapter or
     * presenter. The title travels in the arguments under the key "title".
     */
    public static CreditPositionFragment newFragment(String title){
        CreditPositionFragment fragment=new CreditPositionFragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        fragment.setBuilder();
        fragment.setAdapter(new GuPiaoChiCangAdapter(JalvirexInitializer.getInstance().getContext()));
        fragment.setPresenter(new CreditPositionPresenter());
        return fragment;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);

        // add header view
        mViewPager = new ViewPager(_mActivity);
        // The pager is 180dp tall with a 10dp top gap. The three headers are added in order:
        // pager, dots, column titles.
        LinearLayout.LayoutParams vpLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 180));
        vpLp.setMargins(0, (int) ScreenUtil.dpToPx(_mActivity, 10), 0, 0);
        // There are two pages in total, so this limit keeps both pages alive while swiping between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setLayoutParams(vpLp);
        // A view built in code has no id, and fragment pages are placed into their container by
        // id, so the pager gets a fixed one. The ResourceType suppression above covers this
        // literal.
        mViewPager.setId(1111);
        addTradeHeadView(mViewPager);

        // 页面指示器
        mIndicatorContainer = new LinearLayout(_mActivity);
        LinearLayout.LayoutParams indicatorContainerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 16));
        mIndicatorContainer.setLayoutParams(indicatorContainerLp);
        mIndicatorContainer.setBackgroundResource(R.color.trade_white);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        addTradeHeadView(mIndicatorContainer);

        // 持仓列表表头
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.tc_item_header_gu_piao_chi_cang, null, false);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        addTradeHeadView(headView);
        // Runs last because setIndicator adds dots to mIndicatorContainer, which must already
        // exist.
        initViewPage();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(_mActivity,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the record to every page. Valid only after initViewPage has filled mFragments in
     * onCreateListView.
     */
    @Override
    public void onGetAssets(ZiCangFuZhaiBean bean) {
        // Only pages that implement OnAssetsInfoRefresh receive the record; both
        // CreditAssetsFragment pages do.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof OnAssetsInfoRefresh) {
                OnAssetsInfoRefresh assets = (OnAssetsInfoRefresh) fragment;
                assets.onRefresh(bean);
            }
        }
    }

    private void initViewPage() {
        mFragments = new ArrayList<>();
        mFragments.add(CreditAssetsFragment.newFragment(CreditAssetsFragment.TYPE_ASSETS));
        mFragments.add(CreditAssetsFragment.newFragment(CreditAssetsFragment.TYPE_LIABILITIES));
        // The child fragment manager is used because the pages live inside this fragment.
        mViewPagerAdapter = new CreditPositionFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mViewPagerAdapter);

        // Dots are built from the adapter count, so this call must follow setAdapter.
        setIndicator();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPositionCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setIndicator() {
        // Dot sizes and margins are raw pixels, not dp. Page 0 starts dark to match the pager's
        // initial page, so with two pages the row reads dark, light.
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
            mIndicatorContainer.addView(mIndicators[i]);
        }
    }

    /**
     * Example: selecting page 1 of 2 sets dot 1 dark and dot 0 light. Every other dot is reset, so
     * only the chosen one stays dark.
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
}
