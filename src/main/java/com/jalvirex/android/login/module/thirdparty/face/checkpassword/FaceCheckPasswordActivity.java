/*
 * Hosts the face-login password check. A single fragment does the work, and this activity only
 * creates or recovers it, sets its presenter and adds it.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkpassword;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FaceCheckPasswordActivity extends SSOBaseActivity{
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
        FaceCheckPasswordFragment faceCheckPasswordFragment = (FaceCheckPasswordFragment) findFragment();
        if(faceCheckPasswordFragment == null){
            faceCheckPasswordFragment = FaceCheckPasswordFragment.createFragment(getIntent().getExtras());
        }
        // A new presenter is set even on a recovered fragment, and this has to happen before the
        // fragment's onCreateView attaches itself to it.
        faceCheckPasswordFragment.setPresenter(new FaceCheckPasswordPresenter());
        addFragment(faceCheckPasswordFragment);
    }

    @Override
    protected void initViews() {

    }
}
