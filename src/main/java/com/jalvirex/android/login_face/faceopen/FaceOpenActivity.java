/*
 * Hosts the face login enrolment screen. initData reuses the fragment returned by findFragment or
 * creates one from the intent extras, then gives it a new FaceOpenPresenter and adds it. The
 * presenter must be set before adding, because the fragment calls attachView on it when its view
 * is created.
 */
package com.jalvirex.android.login_face.faceopen;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

/**
 * @description: 人脸登录开通界面
 * @fileName FaceOpenActivity.java
 */
public class FaceOpenActivity extends SSOBaseActivity {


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
        FaceOpenFragment fragment = (FaceOpenFragment) findFragment();
        if (fragment == null) {
           fragment = FaceOpenFragment.createFragment(getIntent().getExtras());
        }
        FaceOpenPresenter presenter = new FaceOpenPresenter();
        fragment.setPresenter(presenter);
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }
}
