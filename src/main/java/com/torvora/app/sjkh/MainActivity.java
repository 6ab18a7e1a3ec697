package com.torvora.app.sjkh;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvora.app.sjkh.sdk.CRHParam;

/**
 * The account-opening and business-hall screen (WindowMatcher's index page). It shows the page at
 * the "indexUrl" extra in a MainAppFragment; the other extras (type, appId, accessKey, mobileNo,
 * cookiename, ...) stay on the intent for the page's native calls.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(CRHParam.INDEX_URL.getName());
        if (TextUtils.isEmpty(url)) {
            // the entry address comes with the launch (for example from SchemeActivity)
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
