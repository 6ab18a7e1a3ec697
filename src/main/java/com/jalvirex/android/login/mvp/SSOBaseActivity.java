/*
 * Adds a page on first use and only shows it again if it is already added. findFragment without a
 * tag returns whatever fragment currently sits in the content area.
 */
package com.jalvirex.android.login.mvp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.thinkive.framework.compatible.TKFragmentActivity;

/**
 * Desc: 登录模块Activity基类，页面内容由Fragment承载，放在内容区(android.R.id.content)里
 */
public abstract class SSOBaseActivity extends TKFragmentActivity {

    private static final int CONTAINER_ID = android.R.id.content;

    /**
     * 查找内容区当前的Fragment
     */
    protected Fragment findFragment() {
        return getSupportFragmentManager().findFragmentById(CONTAINER_ID);
    }

    /**
     * 根据tag查找Fragment
     */
    protected Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void addFragment(Fragment fragment) {
        // The class name serves as the tag, so findFragment(fragment.getClass().getName()) can
        // locate the fragment later.
        addFragment(fragment, fragment.getClass().getName());
    }

    /**
     * 已添加的Fragment重新显示，否则添加到内容区
     */
    protected void addFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(CONTAINER_ID, fragment, tag);
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, but the change can then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    protected void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
