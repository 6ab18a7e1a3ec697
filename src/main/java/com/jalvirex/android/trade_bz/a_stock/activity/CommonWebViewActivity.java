/*
 * Hosts one web-view fragment in a plain full-screen container and routes the system back key to
 * that fragment. The fragment is created with no arguments here.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.CommonWebViewFragment;

/**
 * 交易H5页面（新三板、网络投票等）：地址、WebView名、功能模块和参数由 intent 的
 * h5_url、webViewName、funcModule、params 给出，返回键交给页面处理
 */
public class CommonWebViewActivity extends AbsBasicActivity {

    private CommonWebViewFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_fragment);
        mFragment = new CommonWebViewFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs whenever the fragment reports no web view, for example
        // before the asynchronously committed add has run.
        if (mFragment != null && mFragment.getWebView() != null) {
            mFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
