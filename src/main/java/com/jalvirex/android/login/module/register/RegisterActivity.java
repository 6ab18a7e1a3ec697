/*
 * Runs the registration flow as a series of fragments, starting with a phone-input page and moving
 * on when a fragment calls next(type, data) through IPageNext. Each step hides the fragment in
 * mCurFragment, then looks up or builds the next one from the data bundle. It gives that fragment
 * a new presenter, adds it under a fixed tag and records it as current. Of the four setup calls in
 * onCreate, only initData does work, installing the first page.
 */
package com.jalvirex.android.login.module.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jalvirex.android.login.interfaces.IPageNext;
import com.jalvirex.android.login.module.phoneinput.PhoneInputFragment;
import com.jalvirex.android.login.module.phoneinput.PhoneInputPresenter;
import com.jalvirex.android.login.module.smscheck.SmsCheckFragment;
import com.jalvirex.android.login.module.smscheck.SmsCheckPresenter;
import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class RegisterActivity extends SSOBaseActivity implements IPageNext {
    /**
     * The page now shown; next hides it before adding the following page, so it is reassigned
     * after every addFragment.
     */
    private Fragment mCurFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // A fragment found under this tag is reused with its old arguments; only when none exists
        // is a new one built from the title, tip, type and phone number below.
        PhoneInputFragment phoneInputFragment = (PhoneInputFragment) findFragment("page_type_phoneregister");
        if (phoneInputFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "注册番茄账户");
            bundle.putString("page_tip", "使用手机号快速注册");
            bundle.putString("page_type", "page_type_register");
            // A phone number in the launching intent prefills the input; with no extras the key is
            // simply left out of the bundle.
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                bundle.putString("phone_num", extras.getString("phone_num"));
            }
            phoneInputFragment = PhoneInputFragment.newFragment(bundle);
        }
        //绑定对应的UI与Presenter
        PhoneInputPresenter presenter = new PhoneInputPresenter();
        // This runs whether the fragment was found or new, so a reused fragment also gets a fresh
        // PhoneInputPresenter.
        phoneInputFragment.setPresenter(presenter);
        //加载PhoneInputFragment
        addFragment(phoneInputFragment, "page_type_phoneregister");
        mCurFragment = phoneInputFragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void next(@NonNull String type, Bundle data) {
        switch (type){
            case "page_type_phone":

                break;
            // The SMS keys are written into the caller's own bundle, so data must be non-null
            // here, and they are added only when no SMS fragment exists yet.
            case "page_type_sms":
                hideFragment(mCurFragment);
                SmsCheckFragment smsCheckFragment = (SmsCheckFragment) findFragment("page_type_smsregister");
                SmsCheckPresenter smsCheckPresenter = new SmsCheckPresenter();
                if (smsCheckFragment == null) {
                    data.putString("sms_type", "0");
                    data.putString("page_title", "填写验证码");
                    // The %s placeholder is stored as is; this method does not format it.
                    data.putString("page_tip", "验证码已发送至您的手机号码 %s");
                    smsCheckFragment = SmsCheckFragment.newFragment(data);
                }
                smsCheckFragment.setPresenter(smsCheckPresenter);
                addFragment(smsCheckFragment, "page_type_smsregister");
                mCurFragment = smsCheckFragment;
                break;
            case "page_type_finish":
                hideFragment(mCurFragment);
                // The data bundle becomes RegisterFragment's arguments unchanged, and that
                // fragment reads phone_num and sms_log_id from it.
                RegisterFragment registerFragment = (RegisterFragment) findFragment("page_type_register");
                RegisterPresenter registerPresenter = new RegisterPresenter();
                if (registerFragment == null) {
                    registerFragment = RegisterFragment.newFragment(data);
                }
                registerFragment.setPresenter(registerPresenter);
                addFragment(registerFragment, "page_type_register");
                mCurFragment = registerFragment;
                break;
        }
    }
}
