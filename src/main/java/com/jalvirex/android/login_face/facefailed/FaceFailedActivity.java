/*
 * Hosts a single fragment that carries the whole page. The other three setup steps are empty, so
 * initData is the only real work in onCreate.
 */
package com.jalvirex.android.login_face.facefailed;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

/**
 * @description: 人脸识别验证失败界面
 * @fileName FaceFailedActivity.java
 */
public class FaceFailedActivity extends SSOBaseActivity {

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
        // 重建时复用已有的Fragment，新建时以intent的extras(move、reason、faceData)为参数
        FaceFailedFragment fragment = (FaceFailedFragment) findFragment();
        if (fragment == null) {
            fragment = FaceFailedFragment.createFragment(getIntent().getExtras());
        }
        // addFragment shows the fragment again if it is already added; otherwise it adds the
        // fragment with its class name as the tag.
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }
}
