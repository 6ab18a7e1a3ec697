/*
 * Runs the video witness screen. It shows the local camera and the remote agent's stream through
 * TChatSdk, displays notices from the presenter, and turns the agent's transparent messages into a
 * result posted to the H5 layer plus a statistics event. Setup relies on findViews filling
 * customUser and the surface fields, and on initData creating the presenter, before onCreate
 * starts the presenter and opens audio and video. The success, rejection, leave and link-drop
 * paths finish the activity. onDestroy then closes media, logs out of the SDK and stops the
 * presenter.
 */
package com.jalvirex.fxc.tchat.video.witness;

import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.tchat.R;
import com.jalvirex.fxc.tchat.data.ChatBean;
import com.jalvirex.fxc.tchat.data.UserBean;
import com.jalvirex.fxc.tchat.video.base.VideoConstants;
import com.jalvirex.fxc.tchat.video.queue.requests.CancelQueueRequest;
import com.jalvirex.tchat.TChatSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频见证
 */

public class TChatVideoWitnessActivity extends OpenAcBaseActivity implements VideoContract.View {

    private SurfaceView myView;// 本地视频
    private TextView holdDown, textMsg, tv_customId, tv_userUp, tv_userDown;
    /**
     * Both are taken from their holders in findViews right after each callback is added. They are
     * handed to the SDK only inside surfaceCreated: -1 draws into mSurface, and the remote user's
     * id draws into customSurface.
     */
    private Surface mSurface, customSurface;// 本地视频和对方视频surface
    /**
     * Assigned in initData, not through setPresenter, whose body is empty.
     */
    private VideoContract.Presenter mPresenter;
    private SurfaceView customView;
    /**
     * Read from the "customUser" intent extra in findViews. The null checks elsewhere skip the
     * remote audio, video, label and stop calls when it is absent.
     */
    private UserBean customUser = null; // 对方用户
    /**
     * Created in initData, acquired in onResume and released in onPause, so it is held only while
     * the screen is in the foreground.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_START, transformer.getExtParams());
        // mPresenter is assigned in initData, so this call relies on super.onCreate having run
        // initData before it returns.
        mPresenter.start();
        // Media is opened after the views exist, because initSdkMedia writes to tv_customId and to
        // both SurfaceViews.
        initSdkMedia();
    }

    /**
     * 打开本地和对方的音视频
     */
    private void initSdkMedia() {
        // TChatSdk命令。打开麦克风。
        TChatSdk.getInstance().UserAudioControl(-1, true);
        // TChatSdk命令。打开摄像头。
        TChatSdk.getInstance().UserVideoControl(-1, true);
        // The -1 passed in the two calls above addresses the local user, the same id the local
        // surface callbacks use.
        TChatSdk.getInstance().EnableSpeaker(true);

        if (customUser != null) {
            tv_customId.setText(customUser.getName());
            // The label becomes "<tip>：<name>" when the transformer supplies a service tip, else
            // the fixed prefix with the name. Either branch replaces the plain-name text set just
            // before.
            if (transformer.getServiceTipString() != null) {
                tv_customId.setText(transformer.getServiceTipString() + "：" + customUser.getName());
            } else {
                tv_customId.setText("客服：" + customUser.getName());
            }

            // Remote audio and video are switched on by the agent's SDK user id. The picture is
            // drawn only once customView's surface exists.
            TChatSdk.getInstance().UserAudioControl(customUser.getUserId(), true);
            // 如果存在对方用户，则播放对方的视频信息。
            TChatSdk.getInstance().UserVideoControl(customUser.getUserId(), true);
        }
        /*
        * 设置显示本地视频还是对方视频
        * 0显示对方视频，1显示本人视频
        * */
        if (transformer.getShowVideoKinds() != null) {
            // Any value other than "0" or "1" leaves both views as the layout defines them.
            if ("0".equals(transformer.getShowVideoKinds())) {
                myView.setVisibility(View.INVISIBLE);
                customView.setVisibility(View.VISIBLE);
            } else if ("1".equals(transformer.getShowVideoKinds())) {
                myView.setVisibility(View.VISIBLE);
                customView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_tchat_witness_video;
    }

    @Override
    protected void findViews() {
        // This must run before the surface callbacks fire, since they read customUser to choose
        // which stream to show or stop.
        customUser = getIntent().getParcelableExtra("customUser");
        MyLogger.d(customUser.getName());

        textMsg = findViewById(R.id.fxc_kh_two_way_tv_notice);
        holdDown = findViewById(R.id.fxc_kh_two_way_hold_down);
        tv_customId = findViewById(R.id.fxc_kh_two_way_tv_custom_id);
        tv_userUp = findViewById(R.id.fxc_kh_two_way_user_up_text);
        tv_userDown = findViewById(R.id.fxc_kh_two_way_user_down_text);
        myView = findViewById(R.id.fxc_kh_two_way_sv_local);
        customView = findViewById(R.id.fxc_kh_two_way_sv_remote);
        customView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // A transparent pixel format together with setZOrderOnTop places the remote surface above
        // the window, so it can overlay the local SurfaceView.
        customView.setZOrderOnTop(true);
        SurfaceHolder holder = customView.getHolder();
        // 对方视频SurfaceView回调函数。
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLogger.d("customView surfaceCreated");
                if (customUser != null) {
                    MyLogger.e("cUserID == " + customUser.getUserId());
                    // customSurface is stored right after this callback is registered, so it is
                    // already set when the surface is created.
                    TChatSdk.getInstance().ShowUserVideo(customUser.getUserId(), customSurface, false);

                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (customUser != null) {
                    // Only the drawing stops here. Remote audio and video stay enabled until
                    // onDestroy turns them off.
                    TChatSdk.getInstance().StopUserVideo(customUser.getUserId());
                }

            }
        });
        customSurface = holder.getSurface();
        holder.setKeepScreenOn(true);

        myView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 本地视频SurfaceView回调函数。
        myView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // TChatSdk命令。显示本地视频。
                TChatSdk.getInstance().ShowUserVideo(-1, mSurface, true);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // TChatSdk命令。停止显示本地视频。
                TChatSdk.getInstance().StopUserVideo(-1);
            }
        });
        mSurface = myView.getHolder().getSurface();
    }

    @Override
    protected void initData() {
        super.initData();
        // ON_AFTER_RELEASE keeps the screen lit briefly after release. The string is only a tag
        // for the lock.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TwoWayVideoActivity");
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter gets this view and the transformer, and the later start() and stop() calls
        // all go through this instance.
        mPresenter = new VideoPresenter(this, transformer);
    }

    @Override
    protected void initViews() {
        switchCam();
        tv_userUp.setVisibility(View.GONE);
        tv_userDown.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        // Hanging up goes through the same confirm dialog as the back key.
        holdDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveNotice();
            }
        });
    }

    /**
     * Scans the devices of category 0. If the current device's name contains "Front", every pass
     * continues and nothing changes. Otherwise it selects the first device whose name differs from
     * the current one. For example, with current "Back" and devices ["Back", "Front"], index 0 is
     * skipped as equal and "Front" is selected. With zero devices the loop does nothing.
     */
    private void switchCam() {
        int count = TChatSdk.getInstance().GetDeviceNum(0);

        for (int i = 0; i < count; ++i) {
            String strVideo = TChatSdk.getInstance().GetDeviceName(0, i);
            String temp = TChatSdk.getInstance().GetCurDevice(0);
            if (temp.contains("Front")) {
                continue;
            }

            if (temp.equals(strVideo)) {
                continue;
            }

            TChatSdk.getInstance().SelectDevice(0, strVideo);
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the release in onPause. Wake locks are reference-counted by default, so each
        // acquire needs a matching release.
        wakeLock.acquire();
    }

    @Override
    public void updateTextlist(ChatBean bean) {
        // A null bean or empty content leaves the previous notice on screen.
        if (bean == null || TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        textMsg.setText(bean.getContent());
    }

    @Override
    public void userVideoReady(int userId, int width, int height) {

    }

    @Override
    public void receiverTransbuff(String message) {
        // When isRejectToH5 is "1", every message is forwarded raw as both message and videoFlag,
        // with the literal "rejectReason" as reason, and the checks below are skipped.
        if (transformer.getIsRejectToH5().equals("1")) {
            postWitnessResultToH5(message, message, "rejectReason");
            finish();
            return;
        }
        if (message.equals(VideoConstants.WITNESS_SUCCESS)) {
            postWitnessResultToH5("0", "视频见证成功");
            finish();
            // finish() only schedules the close, so this statistic is still logged.
            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_SUCCESS, createEventParams(null));
        } else if (message.contains(VideoConstants.SEAT_REFRESH_IE)) {// 坐席正在刷新界面，提示一次
            // This branch neither posts a result nor finishes, so the session continues.
            Common.tips(this, "坐席正在刷新界面，请稍后...");
        } else {
            // Any other message is treated as a rejection and parsed into a flag and a reason.
            onResultReject(message);
            finish();
        }

    }

    @Override
    public void netBitrate(int bps_up, int bps_down) {

    }

    @Override
    public void linkClose(boolean fromUser) {
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int which) {

                // Only a click reported as 24 acts. It sends the abnormal-exit request, finishes
                // and logs the error event. Every click returns true.
                switch (which) {
                    case 24:
                        exitRoomRequest("1");
                        finish();
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_ERROR, createEventParams(null));
                        break;
                }
                return true;
            }
        });
        // fromUser selects between the agent-side and the local network wording. Only a confirm
        // button is offered.
        CommonAlertDialog.showDialog(this, fromUser ? "座席端网络连接异常,请退出重试!" : "网络连接异常,请退出重试!", "确定", null);
    }

    /**
     * <b>方法描述：</b><br/>
     * 退出房间Request
     * <p/><b>使用说明</b><br/>
     * 错误信息码
     * -999、-10001: 重新登录
     */
    public void exitRoomRequest(String abnormal_exit) {
        // The base map comes from the transformer and must hold the "url" that CancelQueueRequest
        // removes and uses as its endpoint.
        HashMap<String, String> parameter = transformer.createParameterMap();
        parameter.put("user_id", transformer.getUserId());
        parameter.put("branch_id", transformer.getOrgId());
        parameter.put("biz_type", "1");
        // "1" marks an abnormal exit, and linkClose is the caller here that passes it.
        parameter.put("abnormal_exit", abnormal_exit);
        startTask(new CancelQueueRequest(parameter, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply without error_no reads as -1 and falls to the default branch. That
                // branch shows error_info, or the fallback text, and finishes.
                final int errNo = response.optInt("error_no", -1);
                String message = response.optString("error_info", "funcNo_501302:服务器异常了！");
                switch (errNo) {
                    case 0:
                        break;
                    case -999:
                    case -10001:// 重新登录
                        // The plugin manager gets the first chance to handle an expired login.
                        // Only when it declines is the logout dialog shown, always with code -999,
                        // even for -10001.
                        boolean isHandleException = TKOpenPluginManager._notifyLoginTimeout(TChatVideoWitnessActivity.this, transformer.getUrl());
                        if (!isHandleException) {
                            showLogoutNoticeDialog(-999, message);
                        }
                        break;
                    default:
                        Common.tips(TChatVideoWitnessActivity.this, message);
                        finish();
                        break;
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // Network failures are only printed. Nothing is shown and the activity is not
                // closed here.
                if (exception != null) {
                    exception.printStackTrace();
                }
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume uses media type 2 with a range of 0 to 100 and a step of 1. For example, 100 plus
        // one clamps to 100, and 0 minus one clamps to 0.
        int iMediaType = 2;
        int volume = TChatSdk.getInstance().AudioGetVolume(iMediaType);
        int max_volume = 100;
        int interval = 1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back opens the leave confirmation instead of closing the screen directly.
                showLeaveNotice();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP://音量加
                volume = volume + interval;
                volume = volume <= max_volume ? volume : max_volume;
                TChatSdk.getInstance().AudioSetVolume(iMediaType, volume);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN://音量减
                volume = volume - interval;
                volume = volume < 0 ? 0 : volume;
                TChatSdk.getInstance().AudioSetVolume(iMediaType, volume);
                break;
        }
        // super.onKeyDown is never called, and false is returned for every key.
        return false;
    }

    /**
     * <b>方法描述：</b><br/>
     * 见证结果发送给H5
     */
    private void postWitnessResultToH5(String videoFlag, String rejectReason) {
        // The two-argument form passes a null message, so the JSON carries only videoFlag and
        // rejectReason.
        postWitnessResultToH5(null, videoFlag, rejectReason);
    }

    /**
     * <b>方法描述：</b><br/>
     * 见证结果发送给H5
     */
    private void postWitnessResultToH5(final String message, final String videoFlag, final String rejectReason) {
        // The JSON is built and sent inside a Runnable posted to the initializer's handler, so it
        // runs later on that handler's thread, not within this call.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                AppMessage h5Msg = new AppMessage(transformer.getModuleName(), 60051, jsonObject);
                try {
                    // Null arguments are left out of the JSON rather than written as null values.
                    if (message != null) {
                        jsonObject.put("message", message);
                    }
                    if (videoFlag != null) {
                        jsonObject.put("videoFlag", videoFlag);
                    }
                    if (rejectReason != null) {
                        jsonObject.put("rejectReason", rejectReason);
                    }
                    MessageManager.getInstance(TChatVideoWitnessActivity.this).sendMessage(h5Msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showLeaveNotice() {
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 24:
                        // 离开见证，通知见证人。
                        TChatSdk.getInstance().TransBuffer(customUser.getUserId(),
                                VideoConstants.USER_LEAVE_ROOM.getBytes(), VideoConstants.USER_LEAVE_ROOM.length());
                        finish();
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_HOLD_DOWN, createEventParams(null));
                        break;
                }

                return true;
            }
        });
        CommonAlertDialog.showDialog(TChatVideoWitnessActivity.this, "您当前正在视频见证中,确定离开见证吗?", "确定", "取消");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customUser != null) {
            // Remote streams are closed first, then the local microphone, camera and speaker,
            // before the SDK logout and the presenter stop.
            TChatSdk.getInstance().UserVideoControl(customUser.getUserId(), false);
            TChatSdk.getInstance().UserAudioControl(customUser.getUserId(), false);
        }

        TChatSdk.getInstance().UserAudioControl(-1, false);
        TChatSdk.getInstance().UserVideoControl(-1, false);
        TChatSdk.getInstance().EnableSpeaker(false);
        TChatSdk.getInstance().Logout();
        mPresenter.stop();
    }

    /**
     * <b>方法描述：</b>
     * 处理坐席驳回的见证结果
     */
    private void onResultReject(String msg) {
        MyLogger.e("坐席驳回透明消息 == " + msg);
        // Expects "a:b" or "a:b:reason". Without a ':' the whole message is used as b; an empty b throws. The flag is
        // the last char of b, or '7' when b starts with "3". For example, "x:12" gives '2' with
        // reason "驳回", and "x:34:blurry" gives '7' with "blurry". split drops trailing empties, so
        // "x:12:" keeps the default reason.
        String[] arr = msg.split(":");
        String sysMsg = arr.length > 1 ? arr[1] : msg;
        char videoFlag = sysMsg.charAt(sysMsg.length() - 1);
        if (sysMsg.startsWith("3")) {
            videoFlag = '7';
        }
        String rejectReason = "驳回";
        if (arr.length == 3 && !TextUtils.isEmpty(arr[2])) {
            rejectReason = arr[2];
        }
        MyLogger.e("videoFlag == " + videoFlag + "rejectReason == " + rejectReason);
        // The flag char is sent as a one-character string, so '7' becomes "7".
        postWitnessResultToH5(String.valueOf(videoFlag), rejectReason);
        // The reject reason is recorded as the event's event_err value.
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_REJECT, createEventParams(rejectReason));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }
        // Any dialog from this screen is dismissed when it pauses.
        CommonAlertDialog.dismissDialog();
    }

    @Override
    public void setPresenter(VideoContract.Presenter presenter) {

    }

    @NonNull
    private Map<String, String> createEventParams(String errorInfo) {
        // The transformer's ext params are copied into a new HashMap, so adding event_err leaves
        // the shared map unchanged. A null errorInfo is stored as a null value, which HashMap
        // accepts.
        Map<String, String> eventParams = transformer.getExtParams() != null ? new HashMap<>(transformer.getExtParams()) : new HashMap<String, String>();
        eventParams.put("event_err", errorInfo);
        return eventParams;
    }
}
