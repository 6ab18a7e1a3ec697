/*
 * Lets the user switch between two AccountFragment pages, one for normal accounts and one for
 * credit accounts, each told its type through an "accountType" argument. Swiping is disabled, so
 * the radio group is the only way to change pages. onCheckedChanged moves the pager and swaps the
 * text colours of the two buttons. An intent extra "position" equal to "1" (any case) opens the
 * credit page first; any other value, or none, opens the normal page.
 */
package com.jalvirex.investdtzq.ui.activitys.logins;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.add.FragmentAdapter;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BasesActivity;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.ui.fragments.AccountFragment;
import com.jalvirex.investdtzq.widget.BaseViewPager;

/**
 * 名称：账户选择
 */
public class AccountChooseActivity extends BasesActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private BaseViewPager mViewPager;
    private RadioButton mRbCommon;
    private RadioButton mRbCredit;
    private RadioGroup mRadioGroup;
    private AccountFragment mCommonFragment;
    private AccountFragment mCreditFragment;
    private ImageView mIvBack;//返回

    @Override
    protected int setContentViewLayoutRes() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViews() {
        mViewPager = getViewById(R.id.view_pager);
        mRbCommon = getViewById(R.id.rb_common);
        mRbCredit = getViewById(R.id.rb_credit);
        mRadioGroup = getViewById(R.id.radio_group_account);
        mIvBack = getViewById(R.id.back);
        TextView textView = getViewById(R.id.title);
        textView.setText("账户管理");
    }

    @Override
    protected void initData() {
        // Pages are numbered in the order they are added: 0 is normal and 1 is credit, matching
        // the setCurrentItem indices in onCheckedChanged.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        mCommonFragment = new AccountFragment();
        Bundle commonBundle = new Bundle();
        commonBundle.putString("accountType", SsoAcctType.NORMAL.getValue());
        mCommonFragment.setArguments(commonBundle);
        mCreditFragment = new AccountFragment();
        Bundle creditBundle = new Bundle();
        creditBundle.putString("accountType", SsoAcctType.CREDIT.getValue());
        mCreditFragment.setArguments(creditBundle);
        adapter.addFragment(mCommonFragment);
        adapter.addFragment(mCreditFragment);
        mViewPager.setAdapter(adapter);
        // With swiping off, the pager can only move through setCurrentItem, which keeps the page
        // and the checked button in step.
        mViewPager.setCanScroll(false);
    }

    @Override
    protected void setListeners() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mIvBack.setOnClickListener(this);
        // The checked-change listener is registered just before this, so the initial check can
        // drive the page and colours through onCheckedChanged.
        if ("1".equalsIgnoreCase(getIntent().getStringExtra("position"))) {
            mRadioGroup.check(R.id.rb_credit);
        } else {
            mRadioGroup.check(R.id.rb_common);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_common) {
            mViewPager.setCurrentItem(0);
            // The selected button takes the title background colour and the other turns white; the
            // credit branch mirrors this.
            mRbCommon.setTextColor(getResources().getColor(R.color.title_background_color));
            mRbCredit.setTextColor(getResources().getColor(R.color.white));
        } else if (checkedId == R.id.rb_credit) {
            mViewPager.setCurrentItem(1);
            mRbCommon.setTextColor(getResources().getColor(R.color.white));
            mRbCredit.setTextColor(getResources().getColor(R.color.title_background_color));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }
}
