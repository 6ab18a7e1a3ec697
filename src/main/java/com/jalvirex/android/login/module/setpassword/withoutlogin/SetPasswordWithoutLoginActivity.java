/*
 * Runs a three-step password reset inside one activity by swapping fragments: a phone-number page
 * first, then an SMS-code page, then the new-password page. initData shows the phone page at
 * startup, and each page later calls next with a page type and a Bundle to move forward. Each step
 * hides the fragment in mCurFragment, then either finds an existing fragment by tag or builds one
 * from the Bundle. It then gives that fragment a fresh presenter and records it as current. A page
 * visit is reported to the statistics agent in onCreate and closed in onDestroy.
 */
package com.jalvirex.android.login.module.setpassword.withoutlogin;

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

public class SetPasswordWithoutLoginActivity extends SSOBaseActivity implements IPageNext {
    /**
     * The fragment now on screen; next hides it before showing the following page, so it has to be
     * updated every time a page is added.
     */
    private Fragment mCurFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with visitPageFinish in onDestroy, which closes this visit.
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1005());
        initData();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        //建立fragment管理
        PhoneInputFragment phoneInputFragment = (PhoneInputFragment) findFragment("page_type_phonesetPassword");
        // A fragment already found under the tag is reused as it is; only a newly built one gets
        // the arguments assembled below.
        if (phoneInputFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "设置密码(1/3)");
            bundle.putString("page_tip", "本次操作是重置您的登录密码，非交易密码");
            bundle.putString("page_type", "page_type_set_password");
            bundle.putBoolean("page_no_modify_phone", unModifyPhone());
            // The phone number is copied over only when the launching intent carries extras;
            // otherwise the phone page gets no "phone_num".
            Bundle configureBundle = getIntent().getExtras();
            if (configureBundle != null) {
                bundle.putString("phone_num", configureBundle.getString("phone_num"));
            }
            phoneInputFragment = PhoneInputFragment.newFragment(bundle);
        }
        // A new presenter is set on every pass, even for a reused fragment.
        PhoneInputPresenter presenter = new PhoneInputPresenter();
        phoneInputFragment.setPresenter(presenter);
        addFragment(phoneInputFragment, "page_type_phonesetPassword");
        this.mCurFragment = phoneInputFragment;
    }

    @Override
    protected void initViews() {

    }

    /**
     * 跳转到下一页
     *
     * @param pageType
     * @param bundle
     */
    @Override
    public void next(@NonNull String pageType, Bundle bundle) {
        // "page_type_phone" and any unknown type leave the screen unchanged.
        switch (pageType) {
            case "page_type_phone":
                break;
            case "page_type_sms":
                hideFragment(mCurFragment);
                SmsCheckFragment fragment = (SmsCheckFragment) findFragment("page_type_smssetPassword");
                SmsCheckPresenter smsPresent = new SmsCheckPresenter();
                if (fragment == null) {
                    // The caller's bundle is extended here and becomes the arguments of the new
                    // SMS page; for a reused SMS fragment these keys are not written.
                    bundle.putString("sms_type", "4");
                    bundle.putString("page_title", "设置密码(2/3)");
                    bundle.putString("page_tip", "已向手机 %s发送验证码，请查收");
                    fragment = SmsCheckFragment.newFragment(bundle);
                }
                fragment.setPresenter(smsPresent);
                addFragment(fragment, "page_type_smssetPassword");
                mCurFragment = fragment;
                break;
            case "page_type_finish":
                hideFragment(mCurFragment);
                SetPasswordWithoutLoginFragment setPasswordFragment = (SetPasswordWithoutLoginFragment) findFragment("page_type_set_password");
                SetPasswordWithoutLoginPresenter setPasswordPresenter = new SetPasswordWithoutLoginPresenter();
                if (setPasswordFragment == null) {
                    // The bundle from the SMS page is passed on unchanged; the new-password
                    // fragment reads "phone_num" and "sms_log_id" from it as its arguments.
                    setPasswordFragment = SetPasswordWithoutLoginFragment.newFragment(bundle);
                }
                setPasswordFragment.setPresenter(setPasswordPresenter);
                addFragment(setPasswordFragment, "page_type_set_password");
                mCurFragment = setPasswordFragment;
                break;
            default:
                break;
        }
    }

    /**
     * Stored in the phone page's "page_no_modify_phone" argument; false lets the number be edited,
     * and being protected it can be overridden.
     */
    protected boolean unModifyPhone() {
        //设置密码界面,可以修改手机号码
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
    }
}
