/*
 * Main trade home page: a ViewPager holding one TradeHomeItemFragment per configured account type,
 * with a segmented RadioGroup to switch between them. Setup runs lazily on first load: views are
 * bound, pages and buttons are built from the login config, and listeners then keep the pager page
 * and the checked button in step. With a single account type, the switcher is hidden and a plain
 * title shows that account's name instead.
 */
package com.jalvirex.android.trade_home.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.config.TradeCommonConfigBean;

import java.util.ArrayList;
import java.util.List;

public class TradeHomeFragment extends TradeBaseFragment {

    /**
     * 10 dp in pixels, computed once when the class loads and used as the left and right padding
     * of each switch button.
     */
    private static final int PADDING_10 = (int) ScreenUtil.dpToPx(JalvirexInitializer.getInstance().getContext(), 10);

    @BindView(com.jalvirex.android.R.id.rg_account_type)
    RadioGroup mRgAccountType;
    @BindView(com.jalvirex.android.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.jalvirex.android.R.id.vp_trade_home)
    ViewPager mVpTradeHome;
    /**
     * Set in lazyLoad and released in onDestroyView. It stays null if the page was never loaded.
     */
    Unbinder unbinder;
    private View mRootView;

    /**
     * Filled in initData. Its index matches both the pager page and the radio button id.
     */
    private ArrayList<TradeCommonConfigBean> mAccountTypeList;


    @BindView(com.jalvirex.android.R.id.iv_refresh)
    ImageView mIvRefresh;

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean lazyLoadEnable() {
        // Enables lazyLoad, where binding and all setup in this class take place.
        return true;
    }

    @Override
    protected int getFragmentViewRes() {
        return com.jalvirex.android.R.layout.fragment_trade_home;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Binding must come first, because initData uses the bound pager, group and title.
        unbinder = ButterKnife.bind(this, getFragmentView());
        initData();
        initViews();
        // Listeners are attached after the buttons are built and the first one is checked, so that
        // initial check does not move the pager.
        setListeners();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initData() {
        mAccountTypeList = LoginConfigManager.getInstance().getAccountTypeList();
        List<Fragment> fragments = new ArrayList<>();
        for (TradeCommonConfigBean configBean : mAccountTypeList) {
            String accountType = configBean.getValue();
            // A null or empty value stops setup with an exception instead of creating a page.
            if (TextUtils.isEmpty(accountType)) {
                throw new IllegalArgumentException("请正确配置accountType，不能为空");
            }
            fragments.add(TradeHomeItemFragment.newFragment(accountType));
        }
        TradeHomeFragmentAdapter adapter = new TradeHomeFragmentAdapter(getChildFragmentManager(), fragments);
        // Keeps all pages alive so switching does not recreate item fragments; for example, 3
        // account types give a limit of 2. An empty list gives -1, which ViewPager raises to its
        // minimum of 1 before the empty case throws below.
        mVpTradeHome.setOffscreenPageLimit(mAccountTypeList.size() - 1);
        mVpTradeHome.setAdapter(adapter);

        // This check comes after the adapter is set, so an empty config fails here with a pager
        // that has no pages.
        switch (mAccountTypeList.size()) {
            case 0:
                throw new IllegalArgumentException("未配置登录类型");
            case 1:
                mRgAccountType.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mAccountTypeList.get(0).getName());
                break;
            default:
                // 每个账号类型一个切换按钮，按钮id即ViewPager页码
                for (int i = 0; i < mAccountTypeList.size(); i++) {
                    TradeCommonConfigBean config = mAccountTypeList.get(i);
                    RadioButton rb = new RadioButton(_mActivity);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rb.setLayoutParams(lp);
                    rb.setPadding(PADDING_10, 0, PADDING_10, 0);
                    rb.setText(config.getName());
                    rb.setTextColor(getResources().getColorStateList(com.jalvirex.android.R.color.th_selector_radio_button_text_color));
                    // A drawable with no bitmap hides the radio circle, so only the text and
                    // background show.
                    rb.setButtonDrawable(new BitmapDrawable((Bitmap) null));
                    rb.setGravity(Gravity.CENTER);
                    rb.setId(i);

                    // The first button uses the left-rounded background and starts checked,
                    // matching the pager's initial page 0. The last uses the right background, and
                    // any between use the middle one; with two types there is no middle button.
                    if (i == 0) {
                        rb.setChecked(true);
                        rb.setBackgroundResource(com.jalvirex.android.R.drawable.th_selector_radio_button_left);
                    } else if (i == mAccountTypeList.size() - 1) {
                        rb.setChecked(false);
                        rb.setBackgroundResource(com.jalvirex.android.R.drawable.th_selector_radio_button_right);
                    } else {
                        rb.setChecked(false);
                        rb.setBackgroundResource(com.jalvirex.android.R.drawable.th_selector_radio_button_mid);
                    }
                    mRgAccountType.addView(rb, i);
                }
                break;
        }
    }

    @Override
    protected void setListeners() {
        mVpTradeHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching button. That fires the group listener, which sets
                // the same current item again with no further effect.
                mRgAccountType.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mRgAccountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping a button moves the pager to the page whose index equals the button id.
                mVpTradeHome.setCurrentItem(checkedId);
            }
        });
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers a view destroyed before lazyLoad ever bound it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(com.jalvirex.android.R.id.iv_refresh)
    public void onViewClicked() {
       // Uses the shared index to look up the account config for the page currently shown.
       int currentItem= mVpTradeHome.getCurrentItem();
       TradeCommonConfigBean bean=mAccountTypeList.get(currentItem);

    }
}
