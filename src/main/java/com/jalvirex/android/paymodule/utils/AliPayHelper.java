/*
 * Runs Alipay payments from a shared singleton. requestAliPay stores the caller's callback, then
 * payV2 runs PayTask on a new worker thread. The raw result map is posted to mHandler. mHandler
 * maps the status to a payFlag and returnKey Bundle and calls the stored callback on its own
 * thread. The single mIPayCallback field is the state shared between the request and the handler.
 */
package com.jalvirex.android.paymodule.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalvirex.android.paymodule.IPayCallback;
import com.jalvirex.android.paymodule.ali.PayResult;

import java.util.Map;

public class AliPayHelper {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the first get(); the double null check means the lock is taken only while the
     * instance is still missing.
     */
    private static AliPayHelper mAliPayHelper;
    /**
     * Only the most recent request's callback is kept, so a second request before the first
     * finishes gets both results.
     */
    private IPayCallback<Bundle> mIPayCallback;


    public static AliPayHelper get() {
        if (mAliPayHelper == null) {
            synchronized (AliPayHelper.class) {
                if (mAliPayHelper == null) {
                    mAliPayHelper = new AliPayHelper();
                }
            }
        }
        return mAliPayHelper;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 9000 成功，6001 取消，4000 及其他为失败
                    Bundle bundle = new Bundle();
                    // Status "9000" gives payFlag "1" and "6001" gives "0". "4000" and any other
                    // status, null included, give "2". For example, "6001" sends payFlag "0" with
                    // the SDK's result text as returnKey.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // When no callback is stored, the result is discarded.
                        if (mIPayCallback != null) {
                            bundle.putString("payFlag", "1");
                            bundle.putString("returnKey", resultInfo);
                            mIPayCallback.payCallback(bundle);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (mIPayCallback != null) {
                            bundle.putString("payFlag", "0");
                            bundle.putString("returnKey", resultInfo);
                            mIPayCallback.payCallback(bundle);
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        if (mIPayCallback != null) {
                            bundle.putString("payFlag", "2");
                            bundle.putString("returnKey", resultInfo);
                            mIPayCallback.payCallback(bundle);
                        }
                    } else {
                        if (mIPayCallback != null) {
                            bundle.putString("payFlag", "2");
                            bundle.putString("returnKey", resultInfo);
                            mIPayCallback.payCallback(bundle);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public AliPayHelper() {
    }


    /**
     * The callback is stored before the thread starts, so the handler finds it when the result
     * arrives.
     */
    public void requestAliPay(Activity activity, String appid, String orderInfo, IPayCallback<Bundle> payCallback) {
        mIPayCallback = payCallback;
        payV2(activity, appid, orderInfo);
    }


    /**
     * 支付宝支付，在子线程中调用 PayTask，结果通过 mHandler 回到主线程
     */
    private void payV2(final Activity activity, final String appid, final String orderInfoValue) {
        final String orderInfo = orderInfoValue;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // This call waits for the payment to finish. Its result map is then logged and
                // forwarded.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending through mHandler moves the result from the worker thread to the
                // handler's thread.
                mHandler.sendMessage(msg);
            }
        };

        // Each payment request starts its own thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取支付宝 SDK 版本号并以 Toast 显示
     */
    public String getSDKVersion(Activity activity) {
        // Builds a PayTask only to read its version, and shows that version in a short Toast as
        // well as returning it.
        PayTask payTask = new PayTask(activity);
        String version = payTask.getVersion();
        Toast.makeText(activity, version, Toast.LENGTH_SHORT).show();
        return version;
    }

}
