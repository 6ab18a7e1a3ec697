/*
 * Acts as a middleman activity that launches another intent for a result. start packs the caller's
 * intent, request code and callback key into extras and starts this activity. onCreate reads them
 * back and launches the real target for a result. onActivityResult then closes the proxy and
 * forwards the result, with the stored key, to ActivityHelper.
 */
package com.jalvirex.fxc.open.base.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class ActivityProxy extends Activity {

    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_REQUEST_INTENT = "requestIntent";
    private static final String EXTRA_REQUEST_CALLBACKCODE = "callbackCode";

    private int thatRequestCode;
    private Intent thatIntent;
    private int callbackCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 26 and above, the orientation fix runs before super.onCreate, and only when
        // SystemUtil reports the window as translucent or floating.
        if(Build.VERSION.SDK_INT >= 26){
                if(SystemUtil.isTranslucentOrFloating(this)){
                    SystemUtil.fixOrientation(this);
                    MyLogger.d("api 26 全屏横竖屏切换 crash" );
                }
        }
        super.onCreate(savedInstanceState);
        // A missing request code falls back to 1, and a missing callback key falls back to -1.
        thatRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 1);
        callbackCode = getIntent().getIntExtra(EXTRA_REQUEST_CALLBACKCODE, -1);
        thatIntent = getIntent().getParcelableExtra(EXTRA_REQUEST_INTENT);
        // The target is launched only on first creation. After the proxy is recreated, the earlier
        // request is still pending, so launching again would open the target a second time.
        if (savedInstanceState == null) {
            startActivityForResult(thatIntent, thatRequestCode);
        }
    }

    public static void start(Context context, int callbackCode, Intent intent, int requestCode){
        Intent proxyIntent = new Intent(context, ActivityProxy.class);
        proxyIntent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        proxyIntent.putExtra(EXTRA_REQUEST_INTENT, intent);
        proxyIntent.putExtra(EXTRA_REQUEST_CALLBACKCODE, callbackCode);
        context.startActivity(proxyIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The proxy closes as soon as any result arrives. The callback then receives the request
        // code the target was started with.
        finish();
        ActivityHelper.onActivityResult(callbackCode, requestCode, resultCode, data);
    }
}
