/*
 * Runs a three-step password reset inside one activity by swapping fragments: it opens on a
 * phone-input page, and next(pageType, bundle), its IPageNext callback, brings up the SMS-check
 * page and then the new-password page. mCurFragment holds the page on screen, so each step can
 * hide it before adding the next one. Every page is first looked up by its tag so that an existing
 * instance is reused, and a new presenter is set on it each time. Page statistics are opened in
 * onCreate and closed in onDestroy.
 */
package com.jalvirex.android.login.module.resetpassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jalvirex.android.login.interfaces.IPageNext;
import com.jalvirex.android.login.module.phoneinput.PhoneInputFragment;
import com.jalvirex.android.login.module.phoneinput.PhoneInputPresenter;
import com.jalvirex.android.login.module.smscheck.SmsCheckFragment;
import com.jalvirex.android.login.module.smscheck.SmsCheckPresenter;
import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

public class ResetPasswordActivity extends SSOBaseActivity implements IPageNext {

    /**
     * The page currently on screen. next() hides it before adding the following page, so it is
     * reassigned every time a page is added.
     */
    private Fragment mCurFragment;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports the visit before any page is added; onDestroy closes it with visitPageFinish.
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1008());

        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews () {

    }

    @Override
    protected void setListeners () {

    }

    @Override
    protected void initData () {
        // 首页使用phone_num
        PhoneInputFragment fragment = (PhoneInputFragment) findFragment("page_type_phoneresetPassword");
        // A new fragment is built with its title, tip and page_type only when none is registered
        // under this tag. A found instance keeps its earlier arguments and just gets a fresh
        // presenter.
        if (fragment == null ) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "\u627e\u56de\u5bc6\u7801(1/3)");
            bundle.putString("page_tip",
                    "\u672c\u6b21\u64cd\u4f5c\u662f\u91cd\u7f6e\u60a8\u7684\u767b\u5f55\u5bc6\u7801\uff0c\u975e\u4ea4\u6613\u5bc6\u7801");
            bundle.putString("page_type", "page_type_reset");
            Bundle extras = getIntent().getExtras();
            // phone_num is copied only when the launching intent has extras; otherwise the key is
            // left out of the arguments.
            if (extras != null) {
                bundle.putString("phone_num", extras.getString("phone_num"));
            }
            fragment = PhoneInputFragment.newFragment(bundle);
        }

        PhoneInputPresenter mPhoneInputPresenter = new PhoneInputPresenter();
        fragment.setPresenter(mPhoneInputPresenter);
        addFragment(fragment, "page_type_phoneresetPassword");
        mCurFragment = fragment;
    }

    @Override
    protected void initViews () {
    }

    @Override
    public void next (@NonNull String pageType, Bundle bundle) {
        switch (pageType) {
            case "page_type_phone":

                break;
            case "page_type_sms":
                hideFragment(mCurFragment);
                SmsCheckFragment smsFragment = (SmsCheckFragment) findFragment("page_type_smsresetPassword");
                SmsCheckPresenter smsCheckPresenter = new SmsCheckPresenter();
                if (smsFragment == null) {
                    // The caller's bundle becomes the new page's arguments, so whatever the
                    // previous page put in it travels along with these added keys. On this path
                    // the bundle must be non-null.
                    bundle.putString("sms_type", "2");
                    bundle.putString("page_title", "\u627e\u56de\u5bc6\u7801(2/3)");
                    bundle.putString("page_tip",
                            "\u5df2\u5411\u624b\u673a %s\u53d1\u9001\u9a8c\u8bc1\u7801\uff0c\u8bf7\u67e5\u6536");
                    bundle.putString("page_type", "page_type_reset");
                    smsFragment = SmsCheckFragment.newFragment(bundle);
                }
                smsFragment.setPresenter(smsCheckPresenter);


                addFragment(smsFragment, "page_type_smsresetPassword");
                mCurFragment = smsFragment;
                break;

            case "page_type_finish":
                hideFragment(mCurFragment);
                // The incoming bundle is passed through unchanged. ResetPasswordFragment reads
                // phone_num and sms_log_id from it, and a missing key leaves that value null.
                ResetPasswordFragment frg = (ResetPasswordFragment) findFragment("page_type_reset");
                ResetPasswordPresenter resetPasswordPresenter = new ResetPasswordPresenter();
                if (frg == null) {
                    frg = ResetPasswordFragment.newFragment(bundle);
                }
                frg.setPresenter(resetPasswordPresenter);
                addFragment(frg, "page_type_reset");
                mCurFragment = frg;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();

        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
    }
}
