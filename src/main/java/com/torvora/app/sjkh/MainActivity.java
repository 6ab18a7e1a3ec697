package com.torvora.app.sjkh;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.jalvirex.framework.config.ConfigManager;
import com.torvora.app.sjkh.sdk.CRHParam;

/**
 * The account-opening and business-hall screen (WindowMatcher's index page). It shows the page at
 * the "indexUrl" extra in a MainAppFragment, or without one (SDKutil's opening and business hall)
 * the entry address of the type asked in the app's address settings: type 1 the business hall
 * (YWBL_URL), else the opening (OPEN_URL). The other extras (type, appId, accessKey, mobileNo,
 * cookiename, ...) stay on the intent for the page's native calls.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(CRHParam.INDEX_URL.getName());
        if (TextUtils.isEmpty(url)) {
            url = ConfigManager.getInstance().getAddressConfigValue(
                    getIntent().getIntExtra(CRHParam.TYPE.getName(), 0) == 1 ? "YWBL_URL" : "OPEN_URL");
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "缺少开户入口地址", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MainAppFragment.newInstance(url))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        for (android.support.v4.app.Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof MainAppFragment && ((MainAppFragment) f).goBack()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
