/*
 * Buffers log messages and posts them in batches to a configured URL through OkHttp, as a
 * URL-encoded JSON array in the form field "data". Messages go to logList while no upload is in
 * flight and to tempList while one is. A batch is sent once logList reaches the threshold count,
 * and a Timer moves tempList into logList every few seconds and tries again. canUpload is cleared
 * when a request is queued and set again by its callback. Entries leave logList only after a
 * response arrives, so a failed batch is resent on a later attempt.
 */
package com.android.jalvirex.framework.util.logger;

import android.text.TextUtils;
import android.util.Log;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器日志log策略--由于读写可能有有线程的问题所以加了个同步锁
 */
public class ServerLogStrategy implements LogStrategy {
    /**
     * Created only when "isOpenOKHttpProcess" is not "false" at construction.
     */
    private static OkHttpClient mOkHttpClient;//okhttp 对象
    private static String packageName;
    private static String deviceId;

    /**
     * Both lists are static and shared by every instance; the code touches them inside methods or
     * blocks synchronized on the instance.
     */
    private static volatile List<ServerLogBean> logList = new ArrayList<>();
    private static List<ServerLogBean> tempList = new ArrayList<>();

    private String serverLogSaveUrl;//服务器接收地址
    private int uploadPeriod;//上传周期时间 秒
    private int uploadCount;

    /**
     * False while a request is in flight; it is set true again by either callback, or when
     * building the request throws.
     */
    private volatile boolean canUpload = true;

    private Timer logTimer;
    private TimerTask logTimerTask;

    public ServerLogStrategy() {
        String isOpenOKHttpProcessStr = ConfigManager.getInstance().getSystemConfigValue("isOpenOKHttpProcess", "true");
        if (!"false".equals(isOpenOKHttpProcessStr)) { //配置不为false 开启
            mOkHttpClient = new OkHttpClient();
        }
        packageName = AppUtil.getPackageInfo(JalvirexInitializer.getInstance().getContext()).packageName;
        deviceId = DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext());

        serverLogSaveUrl = ConfigManager.getInstance().getItemConfigValue("serverLogSaveUrl");
        String serverLogSaveIntervalStr = ConfigManager.getInstance().getItemConfigValue("serverLogSaveInterval");
        // Empty or non-digit values fall back to 5 seconds and 20 entries; a digit string too
        // large for an int makes Integer.valueOf throw.
        if (TextUtils.isEmpty(serverLogSaveIntervalStr) || !TextUtils.isDigitsOnly(serverLogSaveIntervalStr)) {
            serverLogSaveIntervalStr = "5";
        }
        uploadPeriod = Integer.valueOf(serverLogSaveIntervalStr);
        String serverLogSaveThresholdStr = ConfigManager.getInstance().getItemConfigValue("serverLogSaveThreshold");
        if (TextUtils.isEmpty(serverLogSaveThresholdStr) || !TextUtils.isDigitsOnly(serverLogSaveThresholdStr)) {
            serverLogSaveThresholdStr = "20";
        }
        uploadCount = Integer.valueOf(serverLogSaveThresholdStr);

        // The Timer gets its period in milliseconds: 5 gives a 5000 ms first delay and a 5000 ms
        // interval. A configured 0 makes schedule throw IllegalArgumentException, because the
        // period must be positive.
        logTimer = new Timer();
        logTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Takes the same lock as log() during the merge, so no entry joins tempList
                // partway through.
                synchronized (ServerLogStrategy.this) {
                    logList.addAll(tempList);
                    tempList.clear();
                    upLoadLog();
                }
            }
        };
        //延迟uploadPeriod秒 每间隔uploadPeriod秒执行一次任务
        logTimer.schedule(logTimerTask, uploadPeriod * 1000, uploadPeriod * 1000);
    }

    @Override
    public synchronized void log(int level, String tag, String message) {
        ServerLogBean bean = new ServerLogBean();

        bean.content = message;
        bean.loglevel = change2ServerLevel(level);
        // With a threshold of 20, the 20th entry logged while idle triggers an upload. Entries
        // logged during that request wait in tempList until the next log() call or timer tick.
        if(!canUpload){
            tempList.add(bean);
        }else{
            logList.add(bean);
            // Buffered entries are appended after the new one, so logList is not strictly in time
            // order.
            logList.addAll(tempList);
            tempList.clear();
            if(logList.size() >= uploadCount){
                upLoadLog();
            }
        }
    }

    /**
     * Android priorities VERBOSE 2 to ERROR 6 map to "0" to "4"; any other value, such as ASSERT
     * 7, is sent as its own number, "7".
     */
    private String change2ServerLevel(int clientLevel){
        String serverLevel;
        if(clientLevel == Log.VERBOSE){
            serverLevel = "0";
        }else if(clientLevel == Log.DEBUG){
            serverLevel = "1";
        }else if(clientLevel == Log.INFO){
            serverLevel = "2";
        }else if(clientLevel == Log.WARN){
            serverLevel = "3";
        }else if(clientLevel == Log.ERROR){
            serverLevel = "4";
        }else{
            serverLevel = clientLevel + "";
        }
        return serverLevel;
    }

    private boolean checkCanUpload() {
        // An upload needs a non-empty URL, at least one entry and no request in flight.
        return !(TextUtils.isEmpty(serverLogSaveUrl) || logList.size() == 0 || canUpload == false);
    }

    synchronized/*同步*/ private void upLoadLog() {
        // Reads the switch again on each attempt; when it is "false" nothing is sent and entries
        // stay queued.
        String isOpenOKHttpProcessStr = ConfigManager.getInstance().getSystemConfigValue("isOpenOKHttpProcess", "true");
        if (!"false".equals(isOpenOKHttpProcessStr)) { //配置不为false 开启
            if (checkCanUpload()) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray();
                    for (ServerLogBean log : logList) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("bundle", log.bundle);
                        jsonObj.put("chancel", log.chancel);
                        jsonObj.put("deviceid", log.deviceid);
                        jsonObj.put("logtime", log.logtime);
                        jsonObj.put("loglevel", log.loglevel);
                        jsonObj.put("content", log.content);
                        jsonObj.put("logtype", log.logtype);
                        jsonArray.put(jsonObj);
                    }
                    String logData = jsonArray.toString();
                    try {
                        // The JSON text is URL-encoded with UTF-8 before it becomes the form
                        // value.
                        logData = URLEncoder.encode(logData, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    RequestBody formBody = new FormBody.Builder()
                            .add("data", logData)
                            .build();
                    Request request = new Request.Builder()
                            .url(serverLogSaveUrl)
                            .post(formBody)
                            .build();
                    // A snapshot of exactly what is sent. ServerLogBean keeps identity equality,
                    // so removeAll later drops only these objects and keeps entries added in the
                    // meantime.
                    final List<ServerLogBean> sentList = new ArrayList<>(logList);
                    Call call = mOkHttpClient.newCall(request);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Nothing is removed on failure, so the same batch goes out again on
                            // the next attempt.
                            canUpload = true;
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Any HTTP response, whatever its status, counts as delivered and
                            // removes the sent entries from the queue. On failure the queue is
                            // kept for the next attempt.
                            try {
                                synchronized (ServerLogStrategy.this) {
                                    logList.removeAll(sentList);
                                }
                            } finally {
                                response.body().close();
                            }
                            canUpload = true;
                        }
                    });
                    // Cleared after the request is queued; until a callback runs, log() buffers
                    // into tempList.
                    canUpload = false;
                } catch (Exception e) {
                    // Any exception while building or queuing the request reopens uploads and
                    // leaves logList unchanged.
                    canUpload = true;
                }
            }
        }
    }

    private String getSimpleDate() {
        // A new formatter on each call, so no SimpleDateFormat instance is shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");//可以方便地修改日期格式
        return format.format(new Date());
    }


    /**
     * Inner class whose fields are filled at creation, so logtime is the time log() was called.
     * bundle and deviceid come from the static values set by the constructor.
     */
    class ServerLogBean {
        String bundle = packageName; //getPackageName
        String chancel = "1";//渠道
        String deviceid = deviceId;
        String logtime = getSimpleDate();//当前时间
        String loglevel;
        String content;
        String logtype = "1";//日志类型
    }
}
