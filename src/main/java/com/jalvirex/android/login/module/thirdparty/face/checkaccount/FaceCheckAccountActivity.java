/*
 * Hosts the face-login account-check step as one fragment. onCreate runs the base-class hooks in a
 * fixed order, and initData reuses a fragment that findFragment returns or builds one from the
 * launching intent's extras, then adds it.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkaccount;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FaceCheckAccountActivity extends SSOBaseActivity {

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
        FaceCheckAccountFragment fragment = (FaceCheckAccountFragment) findFragment();
        if (null == fragment) {
            fragment = FaceCheckAccountFragment.createFragment(getIntent().getExtras());
        }
        // The fragment's onCreateView calls attachView on this presenter, so it must be set before
        // the fragment's view is created; a reused fragment also gets a fresh presenter here.
        fragment.setPresenter(new FaceCheckAccountPresenter());
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }
}
