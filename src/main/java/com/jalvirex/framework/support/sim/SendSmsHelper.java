/*
 * Sends SMS messages either directly through SmsManager or by handing the user to the system
 * messaging app. The singleton keeps the sent and delivered receivers registered by the last
 * direct send that reports results. Each such send unregisters the previous pair before
 * registering its own, so at most one pair is registered at a time. autoSendSMSForGetPermission
 * checks SEND_SMS on the current activity; if it is missing, it notifies the listener, requests
 * the permission and sends only after it is granted. systemSendSMSForResult starts
 * SmsTempActivity, which calls systemSendSMS to open the messaging app.
 */
package com.jalvirex.framework.support.sim;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.framework.support.TKFrameworkSupport;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import java.util.List;

/**
 * 发送短信的帮助类。
 */

public class SendSmsHelper {

    /**
     * Lazy holder idiom: INSTANCE is built when HOLDER is first initialised, which happens on the
     * first call here, and class initialisation runs only once.
     */
    public static SendSmsHelper getInstance() {
        return SendSmsHelper.HOLDER.INSTANCE;
    }

    static class HOLDER {
        static SendSmsHelper INSTANCE = new SendSmsHelper();
    }

    /**
     * Receivers of the most recent send that has a listener; they stay null until such a send runs
     * and after they are unregistered.
     */
    private BroadcastReceiver sentReceiver;
    private BroadcastReceiver deliverReceiver;

    /**
     * Uses the same initializer context that registered the receivers. Nulling each field stops a
     * second call from unregistering again, which Android rejects with IllegalArgumentException.
     */
    private void unregisterPreviousReceivers() {
        Context context = JalvirexInitializer.getInstance().getContext();
        if (sentReceiver != null) {
            context.unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
        if (deliverReceiver != null) {
            context.unregisterReceiver(deliverReceiver);
            deliverReceiver = null;
        }
    }

    /**
     * 申请发送短信权限并自动发送
     *
     * @param phoneNumber 目标手机号
     * @param smsMsg      短信内容
     */
    public void autoSendSMSForGetPermission(final String phoneNumber,
                                            final String smsMsg, final OnSendStateListener listener) {

        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();

        // 先判断用户是否授权，再发送短信
        if (TKPermission.isGranted(Manifest.permission.SEND_SMS, curActivity)) {
            autoSendSMS(phoneNumber, smsMsg, listener);
            return;
        }

        // 未授权时先通知监听者，再申请权限
        if (listener != null) {
            // The listener hears about the missing permission before the request is shown. Because
            // onDenied and needShowRationale are empty, a denial produces no further callback.
            listener.onNorPermiss();
        }
        TKPermission.with(curActivity).permissions(new String[]{Manifest.permission.SEND_SMS}).request(new IPermissionCallback() {
            @Override
            public void onGrant() {
                autoSendSMS(phoneNumber, smsMsg, listener);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public void needShowRationale(List<String> needShowRationalePermission) {
            }
        });

    }

    /**
     * 发送短信
     *
     * @param phoneNumber 目标手机号
     * @param message     短信内容
     */
    public void autoSendSMS(String phoneNumber, String message) {
        //得到SmsManager对象
        SmsManager smsManager = SmsManager.getDefault();
        //若短信内容过长则拆分成若干条短信发送
        List<String> divideContents = smsManager.divideMessage(message);
        // divideMessage splits long text into parts that each fit one SMS. The parts are sent
        // without pending intents, so this overload reports no result.
        for (String text : divideContents) {
            //发送短信
            smsManager.sendTextMessage(phoneNumber, null, text, null, null);
        }
    }


    /**
     * 发送短信
     *
     * @param phoneNumber 目标手机号
     * @param message     短信内容
     */
    public void autoSendSMS(String phoneNumber, String message, final OnSendStateListener listener) {

        //得到SmsManager对象
        SmsManager smsManager = SmsManager.getDefault();

        //若短信内容过长则拆分成若干条短信发送
        List<String> divideContents = smsManager.divideMessage(message);

        //创建发送意图
        final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
        Intent sentIntent = new Intent(SENT_SMS_ACTION);
        // The single sent PendingIntent is passed with every part. A message split into three
        // parts therefore fires three sent broadcasts, and the listener can get onSucceed or
        // onFailed up to three times.
        PendingIntent sentPI = PendingIntent.getBroadcast(JalvirexInitializer.getInstance().getContext(), 0, sentIntent, 0);

        // Drops the receivers of any earlier send so that an earlier listener does not receive
        // this send's broadcasts.
        unregisterPreviousReceivers();

        //注册发送广播
        JalvirexInitializer.getInstance().getContext().registerReceiver(sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The result code is set by the telephony stack on the sent broadcast. Codes other
                // than the four listed, such as RESULT_ERROR_NO_SERVICE, match no case and reach
                // no listener.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        if (listener != null) {
                            listener.onSucceed();
                        }
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        if (listener != null) {
                            listener.onFailed();
                        }
                        break;
                }
            }
        }, new IntentFilter(SENT_SMS_ACTION));

        //创建接收收信意图
        final String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";
        Intent deliverIntent = new Intent(DELIVERED_SMS_ACTION);
        PendingIntent deliverPI = PendingIntent.getBroadcast(JalvirexInitializer.getInstance().getContext(), 0, deliverIntent, 0);

        //注册收信广播
        JalvirexInitializer.getInstance().getContext().registerReceiver(deliverReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }, new IntentFilter(DELIVERED_SMS_ACTION));
        for (String text : divideContents) {
            //发送短信
            smsManager.sendTextMessage(phoneNumber, null, text, sentPI, deliverPI);
        }
    }

    /**
     * 打开系统的短信编辑界面，并监听发送结果
     *
     * @param activity
     * @param phoneNumber
     * @param message
     */
    public void systemSendSMSForResult(Activity activity, String phoneNumber, String message, String paramExt) {
        if (activity != null) {
            Intent intent = new Intent(activity, SmsTempActivity.class);
            intent.putExtra("telNo", phoneNumber);
            intent.putExtra("content", message);
            intent.putExtra("paramExt", paramExt);
            // Nothing starts when activity is null. SmsTempActivity answers this request code 199
            // with result code -199 and the paramExt and content extras.
            activity.startActivityForResult(intent, 199);
        }
    }

    /**
     * 使用系统应用发起发送短信
     *
     * @param phoneNumber
     * @param message
     */
    public void systemSendSMS(String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                                      //从Application启动页面需要NEW_TASK
        intent.putExtra("sms_body", message);
        // resolveActivity checks that some app handles the smsto URI. If none does, a toast is
        // shown instead of calling startActivity, which would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(TKFrameworkSupport.getInstance().getApplication().getPackageManager()) != null) {
            TKFrameworkSupport.getInstance().getApplication().startActivity(intent);
        } else {
            Toast.makeText(TKFrameworkSupport.getInstance().getApplication(), "一键注册需要发送短信，您使用的设备不支持短信发送功能！", Toast.LENGTH_SHORT).show();
        }
    }
}
