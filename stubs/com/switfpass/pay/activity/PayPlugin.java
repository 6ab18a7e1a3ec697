// Plain stand-in for the SwiftPass payment service (com.switfpass.pay): the service is not rebuilt, so no
// payment is started and nothing is ever reported paid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    private static final String TAG = "PayPlugin";

    /** 不发起支付，只提示服务不可用 */
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Log.w(TAG, "SwiftPass is not available here; token " + msg.getTokenId() + " (" + msg.getTradeType() + ") is not paid");
        Toast.makeText(activity, "支付服务不可用", Toast.LENGTH_SHORT).show();
    }
}
