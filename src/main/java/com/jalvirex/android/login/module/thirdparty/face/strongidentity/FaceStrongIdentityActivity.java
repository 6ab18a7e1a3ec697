/*
 * Hosts the password-check fragment and connects it to a new FaceStrongIdentityPresenter; the
 * page's own view hooks are empty and all work happens in the fragment.
 */
package com.jalvirex.android.login.module.thirdparty.face.strongidentity;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FaceStrongIdentityActivity extends SSOBaseActivity {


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
        // Reuses a fragment that is already attached, for example after the activity is recreated,
        // and only builds a new one from the intent extras when none exists.
        FaceStrongIdentityFragment fragment = (FaceStrongIdentityFragment) findFragment();
        if (fragment == null) {
            fragment = FaceStrongIdentityFragment.createFragment(getIntent().getExtras());
        }
        // The presenter must be set before the fragment's view is created, because onCreateView
        // calls attachView on it.
        fragment.setPresenter(new FaceStrongIdentityPresenter());
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }
}
