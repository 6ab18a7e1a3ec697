// Plain stand-in for the Alipay payment service (com.alipay.sdk): the service is not rebuilt, so every
// payment answers unpaid (resultStatus 4000, failed).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /** 结果键 resultStatus、result、memo；本替身不连支付宝，总是 "4000"（支付失败） */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.w(TAG, "Alipay is not available here; the order is not paid");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
