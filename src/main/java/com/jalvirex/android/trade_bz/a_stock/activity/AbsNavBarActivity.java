/*
 * Builds a page with a title bar (back button, title, right-hand button) and a content container
 * below it, then lets subclasses fill the container and adjust the bar. onCreate inflates the
 * layout and looks up every bar view, so subclasses must call super.onCreate before using
 * setContentView(id, true), the title setters or fl_container. Clicks on the two bar buttons go to
 * onBackEvent and onLogouBtEvent, which subclasses override. The bar setters skip their work while
 * the matching view is null, so calling them early does not throw.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;

/**
 * 带标题栏（返回、标题、右侧按钮）的页面，内容放在 fl_container 中
 */
public class AbsNavBarActivity extends AbsBasicActivity implements View.OnClickListener {

    private FragmentManager mFragmentManager;
    private View mTitleBar;
    private Button mBackBtn;
    private Button mLogoutBtn;
    private TextView mTvTitle;
    private FrameLayout mMainLayout;

    /**
     * Subclasses add their content after this returns, because the container and bar views are
     * looked up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they would all
        // return null.
        setContentView(R.layout.activity_for_fragment_with_navbar_trade);
        mFragmentManager = getSupportFragmentManager();
        mTitleBar = findViewById(R.id.rl_title_bar);
        mBackBtn = (Button) findViewById(R.id.btn_back);
        mLogoutBtn = (Button) findViewById(R.id.btn_logout);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mMainLayout = (FrameLayout) findViewById(R.id.fl_container);
        // Both buttons share this activity as listener, and onClick tells them apart by view id.
        mBackBtn.setOnClickListener(this);
        mLogoutBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored, so a subclass that registers more views on this
        // listener must override onClick.
        if (v.getId() == R.id.btn_back) {
            onBackEvent();
        } else if (v.getId() == R.id.btn_logout) {
            onLogouBtEvent();
        }
    }

    /**
     * 返回按钮：默认关闭页面
     */
    protected void onBackEvent() {
        finish();
    }

    /**
     * 右侧按钮：默认无操作
     */
    protected void onLogouBtEvent() {
    }

    /**
     * @param isNavBar true 放进标题栏下的 fl_container，false 替换整个页面
     */
    protected void setContentView(int layoutResID, boolean isNavBar) {
        // The true branch needs mMainLayout from onCreate. Inflating with it as root attaches the
        // new views under the title bar. With false, the whole content view is replaced and the
        // bar views cached in onCreate are no longer on screen. Their setters then still run but
        // change nothing visible.
        if (isNavBar) {
            LayoutInflater.from(this).inflate(layoutResID, mMainLayout);
        } else {
            setContentView(layoutResID);
        }
    }

    /**
     * commit() only schedules the transaction, so the fragment's view does not exist when this
     * returns. add keeps any fragments already in the container.
     */
    public void addFragment(int containId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containId, fragment).commit();
    }

    /**
     * replace removes the fragments already in the container before adding this one.
     */
    public void replaceFragment(int containId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containId, fragment).commit();
    }

    /**
     * Resolves the string resource and delegates, so both overloads share the null check below.
     */
    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Same behaviour as setTitleText(String), under another name.
     */
    public void setTitleStr(String title) {
        setTitleText(title);
    }

    protected void setTitleBarVisible(int visibility) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visibility);
        }
    }

    protected void setBackBtnVisibility(int visibility) {
        if (mBackBtn != null) {
            mBackBtn.setVisibility(visibility);
        }
    }

    /**
     * Sets the back button's own label, by string resource.
     */
    protected void setBackBtnRightText(int resId) {
        if (mBackBtn != null) {
            mBackBtn.setText(resId);
        }
    }

    protected void setBackBtnRightText(String text) {
        if (mBackBtn != null) {
            mBackBtn.setText(text);
        }
    }

    protected void setLogoutBtnVisibility(int visibility) {
        if (mLogoutBtn != null) {
            mLogoutBtn.setVisibility(visibility);
        }
    }

    /**
     * @param resId 字符串资源
     */
    protected void setLogoutBtnText(int resId) {
        if (mLogoutBtn != null) {
            mLogoutBtn.setText(resId);
        }
    }

    /**
     * Replaces the right-hand button's background with a drawable resource.
     */
    protected void setLogoutBtnBackground(int drawableId) {
        if (mLogoutBtn != null) {
            mLogoutBtn.setBackgroundResource(drawableId);
        }
    }
}
