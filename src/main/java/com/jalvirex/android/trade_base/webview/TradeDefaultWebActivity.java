/*
 * Hosts the trade web fragment in a single container and lets it intercept back navigation. The
 * fragment takes the launching intent's extras as its arguments. Both the system back key and the
 * fragment's title-bar button end in onBackPressed, which first offers the event to the fragment.
 */
package com.jalvirex.android.trade_base.webview;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.R;

/**
 *   ClassName: TradeDefaultWebActivity
 *   Decription: 交易默认跳转的页面
 */
@Route(path = "/trade_base/web/default")
public class TradeDefaultWebActivity extends TKFragmentActivity implements IBackService{

    private TradeDefaultWebFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tb_activity_trade_default_web);

        // After recreation the fragment manager restores the fragment itself, so looking it up
        // first avoids adding a second copy.
        mFragment = (TradeDefaultWebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (mFragment == null) {
            mFragment = TradeDefaultWebFragment.newFragment(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the fragment reports that its web view had no history to
        // go back through.
        if (mFragment != null) {
            if (!mFragment.back()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected boolean enableStatusBarColor() {
        return true;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.trade_theme_color;
    }


    @Override
    public void goBack() {
        onBackPressed();
    }
}
