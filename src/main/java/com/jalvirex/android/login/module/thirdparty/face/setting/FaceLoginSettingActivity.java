/*
 * Hosts the face-login settings screen. It reuses a found FaceLoginSettingFragment or builds one
 * from the launching intent's extras. It then attaches a new FaceLoginSettingPresenter and adds
 * the fragment.
 */
package com.jalvirex.android.login.module.thirdparty.face.setting;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FaceLoginSettingActivity extends SSOBaseActivity {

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
        FaceLoginSettingFragment faceLoginSettingFragment = (FaceLoginSettingFragment) findFragment();
        if (faceLoginSettingFragment == null) {
            faceLoginSettingFragment = FaceLoginSettingFragment.createFragment(getIntent().getExtras());
        }

        // A fresh presenter is set even on a reused fragment, so each activity instance pairs the
        // fragment with its own presenter.
        FaceLoginSettingPresenter presenter = new FaceLoginSettingPresenter();
        faceLoginSettingFragment.setPresenter(presenter);
        addFragment(faceLoginSettingFragment);
    }

    @Override
    protected void initViews() {

    }
}
