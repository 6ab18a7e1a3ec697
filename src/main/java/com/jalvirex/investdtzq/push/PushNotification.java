/*
 * Turns an incoming push message into a system notification: sendNotification picks a launch
 * intent, parses the message's JSON payload by message type into intent extras and display texts,
 * builds the notification through the Android 8.0-or-later or the older builder, and posts it.
 * After posting, viberateAndPlayTone adds a short vibration and ringtone, throttled by a shared
 * timestamp. The single instance needs init with a Context before sendNotification, because the
 * later methods read the context and system services stored there.
 */
package com.jalvirex.investdtzq.push;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jalvirex.im.push.TKNotificationMessage;
import com.jalvirex.investdtzq.ui.MainActivity;
import com.android.jalvirex.framework.util.Log;

import java.util.List;

import org.json.JSONObject;

public class PushNotification {
    /**
     * Created eagerly; the private constructor leaves every field unset until init runs.
     */
    private static final PushNotification sInstance = new PushNotification();
    private NotificationManager mNotificationManager;
    private Context mContext;
    private AudioManager mAudioManager;
    private final int NOTIFI_ID = 341;
    private Vibrator mVibrator;
    /**
     * Holds the ringtone after the first lookup, and is also read by the delayed stop thread.
     */
    private Ringtone mRingtone = null;
    /**
     * Wall-clock time of the last vibration attempt that passed the throttle. It is zero at first,
     * so the very first call always passes the 2-second check.
     */
    private long mLastNotifiyTime;

    private PushNotification() {
    }

    public static PushNotification getInstance() {
        return sInstance;
    }

    /**
     * Stores the context and looks up the notification, audio and vibrator services; calling it
     * again replaces them.
     */
    public void init(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        this.mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Synchronized on the instance, so concurrent messages are handled one at a time, and the
     * throttle timestamp in viberateAndPlayTone is updated in order on this path.
     */
    @SuppressWarnings("deprecation")
    public synchronized void sendNotification(TKNotificationMessage message) {
        // No branch below assigns title, so the empty check further down always replaces it with
        // the application label.
        String title = "";
        String packageName = mContext.getApplicationInfo().packageName;
        Intent intent;
        // When a task of this package is running, MainActivity is opened directly; otherwise the
        // package's launcher intent starts the app.
        if (appIsRunning(mContext)) {
            intent = new Intent(mContext, MainActivity.class);
        } else {
            intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        String ticker = "";
        String text = "";
        // Each branch fills text and ticker and adds the extras that tell the opened screen where
        // to navigate. A JSON parse failure drops into the catch, which sets a system jump and
        // keeps any extras already added.
        try {
            String stateValueAction = message.getStateActionValue();//应该跳那个页面
            String stateExtAction = message.getStateActionExt();//扩展字段
            String messageType = message.getMessageType();//消息类
            Log.i("推送actionExt：" + stateExtAction);
            Log.i("推送actionValue：" + stateValueAction);
            // mallMsg takes its JSON from the action value. For example,
            // {"content":"A","ticker":""} gives text "A" and ticker "A", because an empty or
            // missing ticker falls back to the content.
            if (TextUtils.equals("mallMsg", messageType)) {
                JSONObject extJson = new JSONObject(stateValueAction);
                text = extJson.optString("content");
                ticker = extJson.optString("ticker");
                if (TextUtils.isEmpty(ticker)) {
                    ticker = text;
                }
                intent.putExtra("type", extJson.optString("product_sub_type"));
                intent.putExtra("market", extJson.optString("market"));
                intent.putExtra("code", extJson.optString("product_id"));
                intent.putExtra("jump_type", extJson.optString("jump_type"));
                intent.putExtra("fina_belongs", extJson.optString("fina_belongs"));//理财型号
            } else if (TextUtils.equals("marketMsg", messageType)) {
                // marketMsg takes its JSON from the extension field instead, and its stock keys
                // are renamed to the market and code extras placed on the intent.
                JSONObject extJson = new JSONObject(stateExtAction);
                text = extJson.optString("content");
                ticker = extJson.optString("ticker");
                if (TextUtils.isEmpty(ticker)) {
                    ticker = text;
                }
                intent.putExtra("market", extJson.optString("stockMarket"));
                intent.putExtra("code", extJson.optString("stockCode"));
                intent.putExtra("stockName", extJson.optString("stockName"));
                intent.putExtra("stockType", extJson.optString("stockType"));
                intent.putExtra("code", extJson.optString("stockCode"));
                intent.putExtra("jump_type", "hq");

                //跳转到保持开盘推送
                Intent intent1 = new Intent("action.synchronous.stock.quotation.earlyed");
                // Besides the notification, the same stock fields go out at once in a broadcast,
                // so receivers of this action get them before the user taps anything.
                intent1.putExtra("market", extJson.optString("stockMarket"));
                intent1.putExtra("code", extJson.optString("stockCode"));
                intent1.putExtra("stockName", extJson.optString("stockName"));
                intent1.putExtra("stockType", extJson.optString("stockType"));
                mContext.sendBroadcast(intent1);//保持开盘同步股票行情页面
            } else if (TextUtils.equals("noticeMsg", messageType)) {
                // Notices are not parsed here: the raw action value and the notice title pass
                // through as extras, and the text falls back to the message body below.
                intent.putExtra("jump_type", "notice");
                intent.putExtra("actionValue", stateValueAction);
                intent.putExtra("title", message.getNoticeTitle());
            } else {
                // Any other type, including a null one (TextUtils.equals returns false), gets a
                // plain system jump.
                intent.putExtra("jump_type", "system");
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("jump_type", "system");
        }
        if (TextUtils.isEmpty(title)) {
            title = getAppName(mContext);
        }

        // When the payload gave no ticker or text, the plain message body is used for both.
        if (TextUtils.isEmpty(ticker) && message != null) {
            ticker = message.getMessage();
        }

        if (TextUtils.isEmpty(text) && message != null) {
            text = message.getMessage();
        }
        Log.i("推送" + intent);
        //保证每次消息不相同
        int notifyId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notifyId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        // Android 8.0 (API 26) and later need a notification channel, so that path registers one
        // before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = createNotificationAboveO(mNotificationManager, ticker, text, title, pendingIntent);
        } else {
            notification = createNotificationUnderO(ticker, text, title, pendingIntent);
        }

        mNotificationManager.notify(notifyId, notification);
        // Runs after notify, so the extra feedback follows the posted notification; its own
        // throttle may skip it.
        viberateAndPlayTone();
    }

    //版本号小于8.0
    public Notification createNotificationUnderO(String ticker, String text, String title, PendingIntent pendingIntent) {
        // Builder without a channel for versions before 8.0; on these versions the priority and
        // default sound and vibration flags decide how the notification alerts.
        Notification notification = new NotificationCompat.Builder(mContext)
                .setContentText(text)
                .setContentTitle(title)
                .setTicker(ticker)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent).build();
        return notification;
    }

    /**
     * createNotificationChannel with an id that already exists does not create a second channel,
     * so calling this for every notification keeps a single channel. On 8.0 and later, the
     * channel's high importance decides alerting rather than setPriority.
     */
    @TargetApi(Build.VERSION_CODES.O)
    //版本号大于等于8.0
    public Notification createNotificationAboveO(NotificationManager mNotificationManager, String ticker, String text, String title, PendingIntent pendingIntent) {
        String channelId = "jalvirex";
        String channelName = "datong";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        mNotificationManager.createNotificationChannel(channel);
        Notification notification = new NotificationCompat.Builder(mContext, channelId)
                .setContentText(text)
                .setContentTitle(title)
                .setTicker(ticker)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setOngoing(false)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent).build();
        return notification;
    }

    /**
     * Vibrates and plays the default notification sound at most once every 2 seconds, and does
     * neither in silent ringer mode.
     */
    public void viberateAndPlayTone() {
        //两次提示的时间间隔最小为2s
        if (System.currentTimeMillis() - mLastNotifiyTime < 2000) {
            return;
        }
        try {
            // Stamped before the silent-mode check, so a call made in silent mode still starts a
            // new 2-second window.
            mLastNotifiyTime = System.currentTimeMillis();
            if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }

            // Vibrator pattern: wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms. Repeat
            // index -1 plays it once. Vibrate ringer mode still reaches this point; only silent
            // mode is skipped.
            long[] pattern = {0, 180, 80, 120};
            mVibrator.vibrate(pattern, -1);

            // Once a ringtone has been fetched it stays in mRingtone, so each later call returns
            // here after vibrating and plays no sound.
            if (mRingtone != null) {
                return;
            }
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mRingtone = RingtoneManager.getRingtone(mContext, notification);
            if (mRingtone == null || mRingtone.isPlaying()) {
                return;
            }
            String brand = Build.MANUFACTURER;
            mRingtone.play();

            // 三星机型在3秒后停止铃声
            if (null != brand && brand.toLowerCase().contains("samsung")) {
                Thread ctlThread = new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            if (mRingtone.isPlaying()) {
                                mRingtone.stop();
                            }
                        } catch (Exception e) {
                        }
                    }
                };
                ctlThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves this package's label resource to a string; returns null when the package lookup
     * throws NameNotFoundException.
     */
    private static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Scans up to 100 running tasks and returns true as soon as one has this package as its top or
     * base activity.
     */
    private static boolean appIsRunning(Context context) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> lists = activityManager.getRunningTasks(100);
        String packageName = context.getApplicationInfo().packageName;
        for (ActivityManager.RunningTaskInfo info : lists) {
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
