/*
 * Shows a paged news screen with one InfoFragment per Bundle from
 * NativeConfigParseUtil.getInfoList, a NavigateView of tab names above a ViewPager, and a title of
 * "资讯-" plus the current tab name. Back, page and tab events all go to one InformationController
 * through registerListener. setViewPagerItem and setNavigateItem let callers move the pager or the
 * tab strip; only setNavigateItem also updates the title.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.NavigateView;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.NavigatePagerAdapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.controllers.InformationController;
import com.jalvirex.investdtzq.ui.fragments.InfoFragment;
import com.jalvirex.investdtzq.utils.NativeConfigParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 *
 */
public class InfoActivity extends BasesActivity {
    private ImageView ivBack;
    private TextView tvTitleName;
    private NavigateView mNavigateView;
    private ViewPager mViewPager;
    private NavigatePagerAdapter mFragmentPagerAdapter;
    private InformationController mController;
    private ArrayList<String> nativeNameLists;
    /**
     * Passed to setOffscreenPageLimit, so up to five pages on each side of the current one stay
     * loaded.
     */
    private final int PAGER_LIMIT = 5;

    @Override
    protected int setContentViewLayoutRes() {
        // The window background is set here because this runs when the layout is chosen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return R.layout.activity_information;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) getViewById(R.id.back);
        tvTitleName = (TextView) getViewById(R.id.title);
        mNavigateView = (NavigateView) getViewById(R.id.nv_activity_information_menu);
        mViewPager = (ViewPager) getViewById(R.id.vp_activity_information_viewpager);
    }

    @Override
    protected void initData() {
        List<Bundle> infoLists = NativeConfigParseUtil.getInfoList();
        nativeNameLists = new ArrayList<String>();
        List<InfoFragment> fragmentLists = new ArrayList<InfoFragment>();

        for (Bundle bundle : infoLists) {
            InfoFragment fragment = new InfoFragment();
            fragment.setArguments(bundle);
            // Names are added in the same order as fragments, so a tab index is also a fragment
            // index and a title index.
            nativeNameLists.add(bundle.getString("name"));
            fragmentLists.add(fragment);
        }

        mFragmentPagerAdapter = new NavigatePagerAdapter(this, getSupportFragmentManager(), mNavigateView, nativeNameLists);
        for (InfoFragment fragment : fragmentLists) {
            mFragmentPagerAdapter.addFragment(fragment);
        }
        // get(0) needs at least one Bundle; an empty config list throws IndexOutOfBoundsException.
        tvTitleName.setText("资讯-" + nativeNameLists.get(0));
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(PAGER_LIMIT);//设置预加载页数
        // The controller is only created here, so setListeners must run after initData.
        mController = new InformationController(this);
    }

    @Override
    protected void setListeners() {
        // Each of the three views is registered with the same controller under its own event code.
        registerListener(7974913, ivBack, mController);
        registerListener(7974920, mViewPager, mController);
        registerListener(7974923, mNavigateView, mController);
    }

    /**
     * 设置页面
     */
    public void setViewPagerItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setNavigateItem(int position) {
        mNavigateView.setCurrentIndex(position);
        // position must be a valid index into nativeNameLists, as for the tab strip.
        tvTitleName.setText("资讯-" + nativeNameLists.get(position));
    }
}
