/*
 * Shows a cached web page full-screen. initViews asks the TradeWebFragmentManager singleton for
 * the TradeWebCacheFragment stored under the "fragmentKey" extra, marks it shown and adds it to
 * the container. Back presses go to that fragment, and on Lollipop and later a view the height of
 * the status bar is added.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Build;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.TradeWebCacheFragment;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.utils.CreateStatusBarHeightViewUtils;

public class TradeH5Activity extends AbsNavBarActivity {
    public static final String BUNDLE_KEY_FRAGMENT_KEY = "fragmentKey";
    private Bundle mBundle;
    protected TradeWebCacheFragment mWebCacheFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置预览窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.activity_for_fragment,false);

        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The intent must carry extras that hold BUNDLE_KEY_FRAGMENT_KEY; the fragment the manager
        // returns for that key is used as is.
        String fragmentKey = getIntent().getExtras().getString(BUNDLE_KEY_FRAGMENT_KEY);
        TradeWebFragmentManager webFragmentManager = TradeWebFragmentManager.getInstance();
        mWebCacheFragment = webFragmentManager.getWebCacheFragment(fragmentKey);
        mWebCacheFragment.setShow();
        addFragment(R.id.fl_container, mWebCacheFragment);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onBackPressed() {
        // 交由fragment处理返回事件
        if (mWebCacheFragment != null) {
            // While the fragment exists, the activity's default back handling is skipped, so the
            // fragment decides whether the screen closes.
            mWebCacheFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 设置5.0及以上的沉浸式状态栏
     * @return false 代表在Activity实现沉浸式,true 代表在Activity中不实现沉浸式
     */
    @Override
    protected boolean  enableStatusBarColor() {
        // Below API 21 nothing is added and true is returned; from API 21 on, the
        // status-bar-height view is inserted first and then false is returned.
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CreateStatusBarHeightViewUtils.getInstance().addStatusBarHeightView(this);
            flag = false;
        }
        return flag;
    }

}
