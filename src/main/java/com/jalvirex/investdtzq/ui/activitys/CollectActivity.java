/*
 * Collections screen with three tabs, 资讯, 理财 and 基金. Each tab is a BaseCollectFragment subclass
 * held by NavigatePagerAdapter and shown in a ViewPager with a navigation bar. Input from the back
 * icon, the edit button, the navigation bar and the pager is registered with CollectController.
 * The public methods change the current tab, the title and the edit state. The edit button's label
 * doubles as the edit-mode flag, fragments report through showEdit whether the button should
 * appear, and onResume reloads the current tab's list.
 */
package com.jalvirex.investdtzq.ui.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.NavigateView;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.adapters.NavigatePagerAdapter;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.controllers.CollectController;
import com.jalvirex.investdtzq.ui.fragments.collects.BaseCollectFragment;
import com.jalvirex.investdtzq.ui.fragments.collects.CollectFundFragment;
import com.jalvirex.investdtzq.ui.fragments.collects.CollectInfoFragment;
import com.jalvirex.investdtzq.ui.fragments.collects.CollectMattersFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BasesActivity implements BaseCollectFragment.EditListener {
    private ViewPager mViewPager;
    private NavigateView mNavigateView;
    private CollectController mController;
    private TextView tvCompile;
    private ImageView ivBack;
    private List<String> navigareNameList;
    private NavigatePagerAdapter mFragmentPagerAdapter;
    private String[] mNavigateNames    = { "资讯", "理财", "基金" };
    private TextView tvTitleName;
    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews() {
        ivBack = (ImageView) getViewById(R.id.back);
        tvTitleName = (TextView) getViewById(R.id.title);
        tvCompile = (TextView) getViewById(R.id.tv_activity_collect_compile);
        mNavigateView = (NavigateView) getViewById(R.id.nv_activity_collect_menu);
        mViewPager = (ViewPager) getViewById(R.id.vp_activity_collect_viewpager);
        //同步cookie
        CookieUtil.syncMallCookie();
    }

    @Override
    protected void initData() {
        navigareNameList = new ArrayList<>();
        for (String navigarename : mNavigateNames) {
            navigareNameList.add(navigarename);
        }
        // Fragments must be added in the same order as the names, because an index picks both the
        // title text and the fragment.
        mFragmentPagerAdapter = new NavigatePagerAdapter(this, getSupportFragmentManager(), mNavigateView, navigareNameList);
        mController = new CollectController(this);
        tvTitleName.setText("收藏-" + navigareNameList.get(0));
        mFragmentPagerAdapter.addFragment(new CollectInfoFragment().setEditListener(this));
        mFragmentPagerAdapter.addFragment(new CollectMattersFragment().setEditListener(this));
        mFragmentPagerAdapter.addFragment(new CollectFundFragment().setEditListener(this));
        mViewPager.setAdapter(mFragmentPagerAdapter);
        //缓存2个页面
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListeners() {
        // The back icon and the edit button share one event code; the navigation bar and the pager
        // each use their own.
        registerListener(7974913, ivBack, mController);
        registerListener(7974923, mNavigateView, mController);
        registerListener(7974920, mViewPager, mController);
        registerListener(7974913, tvCompile, mController);
    }

    public void setNavigateItem(int position) {
        mNavigateView.setCurrentIndex(position);
    }

    public void setViewPagerItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Changing page ends edit mode: the title shows the new page name, the button reads 编辑, and
     * the current fragment is told to leave editing.
     */
    public void changeShow(int position) {
        tvTitleName.setText("收藏-" + navigareNameList.get(position));
        tvCompile.setText("编辑");
        if(mFragmentPagerAdapter.getItem(position) instanceof BaseCollectFragment){
            ((BaseCollectFragment)mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem())).isCompile(mViewPager.getCurrentItem(),false);
        }
    }

    /**
     * The button label is the state. "编辑" puts the current fragment into edit mode and the label
     * becomes 取消; any other label leaves edit mode and restores 编辑.
     */
    public void compile() {
        if(mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof BaseCollectFragment){
            if("编辑".equals(tvCompile.getText().toString())) {
                ((BaseCollectFragment)mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem())).isCompile(mViewPager.getCurrentItem(),true);            tvCompile.setText("取消");
            }
            else{
                ((BaseCollectFragment)mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem())).isCompile(mViewPager.getCurrentItem(),false);            tvCompile.setText("编辑");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover a resume before the pager or its adapter has been set up.
        if (mViewPager != null && mFragmentPagerAdapter != null
                && mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof BaseCollectFragment) {
            ((BaseCollectFragment) mFragmentPagerAdapter.getItem(mViewPager.getCurrentItem())).loadingList();
        }
    }
    @Override
    public void showEdit(int currentPage, boolean isShow) {
        // Only the visible page may change the button. For example, a report from page 2 while
        // page 0 is shown is ignored.
        if (tvCompile != null && mViewPager != null && mViewPager.getCurrentItem() == currentPage) {
            if (isShow) {
                tvCompile.setVisibility(View.VISIBLE);
            } else {
                tvCompile.setVisibility(View.GONE);
            }
        }
    }
}
