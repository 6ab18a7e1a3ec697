/*
 * Hosts the screen for changing the face-login password. It reuses an existing fragment or builds
 * one from the launching intent's extras, gives it a new presenter and adds it.
 */
package com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class ModifyFacePwdActivity extends SSOBaseActivity {

    /**
     * Key under which the launching extras carry the account JSON that the fragment parses.
     */
    public static final String SSO_MODIFY_FACE_PWD = "sso_modify_face_pwd";

    @Override
    protected void onCreate(Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews()
    {

    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    protected void initData()
    {
        ModifyFacePwdFragment fragment = (ModifyFacePwdFragment) findFragment();
        if (fragment == null)
        {
            fragment = ModifyFacePwdFragment.createFragment(getIntent().getExtras());
        }
        // This runs before the fragment is added, because the fragment's onCreateView attaches
        // itself to this presenter. A reused fragment also gets a fresh presenter.
        fragment.setPresenter(new ModifyFacePwdPresenter());
        addFragment(fragment);
    }

    @Override
    protected void initViews()
    {

    }
}
