/*
 * Runs a two-party video witness screen: the local camera preview and the remote agent's video are
 * drawn into two SurfaceViews through TChatSdk, with a hang-up control, a chat list, an
 * agent-driven notice panel and network rate labels. Media is switched on in onCreate and off,
 * followed by an SDK Logout, in onDestroy; the wake lock is acquired in onResume and released in
 * onPause. VideoPresenter, built in initData, feeds events back through the VideoContract.View
 * callbacks. Transparent buffers from the agent decide the outcome, which is posted to H5 as
 * AppMessage 60051 before the page finishes.
 */
package com.jalvirex.fxc.tchat.video.witness;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.jalvirex.fxc.open.base.tools.PictureUtils;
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
 * 双路视频页
 */
public class TChatVideoWitnessActivityNew extends OpenAcBaseActivity implements VideoContract.View {

    /**
     * Remote agent video; its holder callback starts and stops SDK rendering for customUser.
     */
    private SurfaceView customView; // 坐席视频
    /**
     * Agent taken from the intent extra "customUser"; the SDK calls below use its user id, while
     * -1 stands for the local user.
     */
    private UserBean customUser = null; // 用户对象
    /**
     * Surface of myView's holder; it is passed to ShowUserVideo(-1, ...) once that surface is
     * created.
     */
    private Surface mSurface; // 本地视频
    private ImageView ivHeadRect; // 头部虚线框
    private PowerManager.WakeLock wakeLock; // 唤醒锁
    private LinearLayout msgLayout; // 消息框
    private ScrollView scrollView;// 滚动条布局
    private RelativeLayout scrollViewContent;
    private TextView tv_customId; // 坐席信息
    private SurfaceView myView;

    /**
     * Surface of customView's holder, handed to the SDK when that surface is created.
     */
    private Surface customSurface;
    private TextView tv_userUp;
    private TextView tv_userDown;

    private TextView holdDown;

    private VideoContract.Presenter mPresenter;

    private View mNoticeDialog;
    private TextView mNoticeDialogTitle;
    private TextView mNoticeDialogContent;
    private ImageView mNoticeDialogClose;
    /**
     * Intent text that, when non-empty, replaces the agent label built in initViews.
     */
    private String mStaffTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initMainColor();
        // Logs room entry with the extension parameters; mPresenter.start() needs mPresenter to be
        // already assigned by initData.
        TKStatisticEventHelper.getInstance()
                .onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_START, transformer.getExtParams());
        mPresenter.start();
        initSdkMedia();
    }

    /**
     * Tints the head frame, the notice panel background, the close icon and the notice title with
     * the configured main color; an empty value keeps the layout's default colors.
     */
    private void initMainColor() {
        String mainColor = transformer.getMainColor();
        if (!TextUtils.isEmpty(mainColor)) {
            // 头部虚线框
            Drawable drawable = PictureUtils.setDrawableColor(ivHeadRect.getDrawable(), mainColor);
            ivHeadRect.setImageDrawable(drawable);

            drawable = PictureUtils.setDrawableColor(getResources().getDrawable(R.drawable.fxc_kh_base_video_dialog_notice_bg), mainColor);
            findViewById(R.id.dialog_notice_frame).setBackgroundDrawable(drawable);
            drawable = PictureUtils.setDrawableColor(mNoticeDialogClose.getDrawable(), mainColor);
            mNoticeDialogClose.setImageDrawable(drawable);
            mNoticeDialogTitle.setTextColor(Color.parseColor(mainColor));

        }
    }

    /**
     * Turns on local audio, local video and the speaker, then the agent's streams when an agent is
     * known; onDestroy turns each of these off in the same way.
     */
    private void initSdkMedia() {
        TChatSdk.getInstance().UserAudioControl(-1, true);
        TChatSdk.getInstance().UserVideoControl(-1, true);
        TChatSdk.getInstance().EnableSpeaker(true);
        if (customUser != null) {
            TChatSdk.getInstance().UserAudioControl(customUser.getUserId(), true);
            TChatSdk.getInstance().UserVideoControl(customUser.getUserId(), true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_v4_tchat_activity_video_witness;
    }

    @Override
    protected void findViews() {
        customUser = getIntent().getParcelableExtra("customUser");
        mStaffTips = getIntent().getStringExtra("staffTips");
        // Writes the agent name to the log; customUser is read from the intent just above.
        MyLogger.d(customUser.getName());

        holdDown = (TextView) findViewById(R.id.fxc_kh_two_way_hold_down);
        tv_customId = (TextView) findViewById(R.id.fxc_kh_two_way_tv_custom_id);
        tv_userUp = (TextView) findViewById(R.id.fxc_kh_two_way_user_up_text);
        tv_userDown = (TextView) findViewById(R.id.fxc_kh_two_way_user_down_text);
        myView = (SurfaceView) findViewById(R.id.fxc_kh_two_way_sv_local);
        customView = (SurfaceView) findViewById(R.id.fxc_kh_two_way_sv_remote);
        ivHeadRect = (ImageView) findViewById(R.id.iv_video_head_rect);
        msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
        scrollView = (ScrollView) findViewById(R.id.fxc_kh_two_way_scroll_notice);
        scrollViewContent = (RelativeLayout) findViewById(R.id.scrollViewContent);

        mNoticeDialog = findViewById(R.id.dialog_notice_layout);
        mNoticeDialogTitle = (TextView) findViewById(R.id.dialog_notice_title);
        mNoticeDialogContent = (TextView) findViewById(R.id.dialog_notice_content);
        mNoticeDialogClose = (ImageView) findViewById(R.id.dialog_notice_close);


        // A transparent format with z-order on top lets the remote view draw over the full-screen
        // local preview.
        customView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        customView.setZOrderOnTop(true);
        SurfaceHolder holder = customView.getHolder();
        // Rendering for a surface is started only in surfaceCreated and stopped in
        // surfaceDestroyed, so the SDK never holds a surface the view has already released.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLogger.d("customView surfaceCreated");
                if (customUser != null) {
                    MyLogger.e("cUserID == " + customUser.getUserId());
                    TChatSdk.getInstance().ShowUserVideo(customUser.getUserId(), customSurface, false);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (customUser != null) {
                    TChatSdk.getInstance().StopUserVideo(customUser.getUserId());
                }

            }
        });
        // The Surface object is taken now, but it is used only once surfaceCreated fires.
        customSurface = holder.getSurface();
        holder.setKeepScreenOn(true);


        myView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        myView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                TChatSdk.getInstance().StopUserVideo(-1);// 自己视频
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                TChatSdk.getInstance().ShowUserVideo(-1, mSurface, true);// 自己视频
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
            }
        });
        mSurface = myView.getHolder().getSurface();

    }

    @Override
    protected void initData() {
        super.initData();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);//获取PowerManager对象
        // SCREEN_BRIGHT keeps the screen fully lit while held, and ON_AFTER_RELEASE keeps it lit a
        // little longer after release; the lock is taken in onResume.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TwoWayVideoActivity");//设置当前的模式为SCREEN_BRIGHT_WAKE_LOCK
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter is created here; setPresenter is left empty.
        mPresenter = new VideoPresenter(this, transformer);
    }

    @Override
    protected void initViews() {
        // Camera selection happens before the labels are filled in, so it runs on every launch.
        switchCam();
        /*显示坐席信息*/
        if (customUser != null) {
            if (transformer.getServiceTipString() != null) {
                tv_customId.setText(transformer.getServiceTipString() + "：" + customUser.getName());
            } else {
                tv_customId.setText("客服：" + customUser.getName());
            }
        }
        // Staff tips take priority: when non-empty they overwrite either agent label set just
        // above.
        if (!TextUtils.isEmpty(mStaffTips)) {
            tv_customId.setText(mStaffTips);
        }
        tv_customId.setVisibility(View.VISIBLE);
        /*是否显示自己的视频*/
        if (transformer.getShowVideoKinds() != null) {
            String show_video_kinds = transformer.getShowVideoKinds();
            if ("0".equals(show_video_kinds)) {
                myView.setVisibility(View.INVISIBLE);
                customView.setVisibility(View.VISIBLE);
            } else if ("1".equals(show_video_kinds)) {
                myView.setVisibility(View.VISIBLE);
                customView.setVisibility(View.INVISIBLE);
            }
        }

        // The head frame appears only for "1", while the hang-up button is hidden only for "0", so
        // a null setting hides the frame but shows the button.
        ivHeadRect.setVisibility("1".equals(transformer.getIsShowHeadRect()) ? View.VISIBLE : View.GONE);
        holdDown.setVisibility(!"0".equals(transformer.getIsShowHangUp()) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setListeners() {
        holdDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaveNotice();
            }
        });

        mNoticeDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeDialog.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 前后置摄像头切换
     */
    private void switchCam() {
        // Walks the devices of type 0 and selects the first one whose name differs from the
        // current device, but only when the current name lacks "Front". For example, with devices
        // "Back" and "Front" and "Back" current, index 0 matches and is skipped and index 1 is
        // selected; if "Front" is already current, nothing changes.
        int count = TChatSdk.getInstance().GetDeviceNum(0);
        for (int i = 0; i < count; i++) {
            String strVideo = TChatSdk.getInstance().GetDeviceName(0, i);
            String temp = TChatSdk.getInstance().GetCurDevice(0);
            if (!temp.contains("Front") && !temp.equals(strVideo)) {
                TChatSdk.getInstance().SelectDevice(0, strVideo);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause, so the lock is held only while the page is in front.
        wakeLock.acquire();//拿到锁
    }

    /**
     * 离开队列
     */
    public void exitRoomRequest(String abnormal_exit) {
        // Builds the cancel-queue request; abnormal_exit is "1" when called from linkClose.
        HashMap<String, String> parameter = transformer.createParameterMap();
        parameter.put("user_id", transformer.getUserId());
        parameter.put("branch_id", transformer.getOrgId());
        parameter.put("biz_type", "1");
        parameter.put("abnormal_exit", abnormal_exit);
        startTask(new CancelQueueRequest(parameter, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // A missing error_no reads as -1, so a malformed reply falls into the generic
                // error branch.
                int errorCode = jsonObject.optInt("error_no", -1);
                String errorMessage = jsonObject.optString("error_info", "funcNo_501302:服务器异常了！");
                // Success needs no action here; the page is closed by the caller.
                if (errorCode == 0) {

                } else if (errorCode == -999 || errorCode == -10001) {
                    // Both session codes count as a login timeout; the plugin manager gets the
                    // first chance to handle it, and only when it declines is the logout dialog
                    // shown, always with code -999.
                    boolean handle = TKOpenPluginManager._notifyLoginTimeout(TChatVideoWitnessActivityNew.this, transformer.getUrl());
                    if (!handle) {
                        showLogoutNoticeDialog(-999, errorMessage);
                    }
                } else {
                    Common.tips(TChatVideoWitnessActivityNew.this, errorMessage);
                    finish();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                // Network failures are only logged; the user sees nothing and the page is not
                // closed.
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys step the SDK volume of channel 2 by one and clamp it to 0–100: at 100 an up
        // press stays 100, at 0 a down press stays 0. The back key asks for confirmation instead
        // of leaving.
        int currentVolume = TChatSdk.getInstance().AudioGetVolume(2);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                TChatSdk.getInstance().AudioSetVolume(2,
                        ((currentVolume - 1) < 0 ? 0 : (currentVolume - 1)));
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                TChatSdk.getInstance().AudioSetVolume(2,
                        ((currentVolume + 1) <= 100 ? (currentVolume + 1) : 100));
                break;
            case KeyEvent.KEYCODE_BACK:
                showLeaveNotice();
                break;
        }
        // Returns false for every key without calling super.
        return false;
    }

    /**
     * 将见证结果发送给H5
     *
     * @param videoFlag    见证标记
     * @param rejectReason 见证出错原因
     */
    private void postWitnessResultToH5(@Nullable final String videoFlag, final String rejectReason) {
        // Sends no message field, only the flag and the reason.
        postWitnessResultToH5(null, videoFlag, rejectReason);
    }

    private void postWitnessResultToH5(@Nullable final String message, @Nullable final String videoFlag, final String rejectReason) {
        // The JSON is built and sent inside a Runnable posted to the framework handler, so callers
        // return before the message goes out.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                // Message 60051 carries the result to the H5 module named by the transformer; null
                // arguments are left out of the JSON rather than sent as null.
                AppMessage h5Msg = new AppMessage(transformer.getModuleName(), 60051, jsonObject);
                try {
                    if (message != null)
                        jsonObject.put("message", message);
                    if (videoFlag != null)
                        jsonObject.put("videoFlag", videoFlag);
                    if (rejectReason != null)
                        jsonObject.put("rejectReason", rejectReason);
                    MessageManager.getInstance(TChatVideoWitnessActivityNew.this).sendMessage(h5Msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showLeaveNotice() {
        // With hang-up disabled ("0") only a tip is shown and the user stays in the room.
        if ("0".equals(transformer.getIsShowHangUp())) {
            Common.tips(this, "视频见证过程中，请不要离开");
        } else {
            CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
                @Override
                public boolean onClick(DialogInterface dialog, int type) {
                    switch (type) {
                        // On confirm the agent is told through a USER_LEAVE_ROOM buffer before the
                        // page closes; any other button only closes the dialog, since the listener
                        // returns true.
                        case 24: // 确定
                            TChatSdk.getInstance().TransBuffer(customUser.getUserId(), VideoConstants.USER_LEAVE_ROOM.getBytes(), VideoConstants.USER_LEAVE_ROOM.length());
                            finish();
                            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_HOLD_DOWN, createEventParams(null));
                            break;
                    }
                    return true;
                }
            });
            CommonAlertDialog.showDialog(this, "您当前正在视频见证中,确定离开见证吗?", "确定", "取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes initSdkMedia in reverse order, agent first, then local streams and speaker, and
        // then logs out of the SDK.
        if (customUser != null) {
            TChatSdk.getInstance().UserVideoControl(customUser.getUserId(), false);
            TChatSdk.getInstance().UserAudioControl(customUser.getUserId(), false);
        }

        TChatSdk.getInstance().UserAudioControl(-1, false);
        TChatSdk.getInstance().UserVideoControl(-1, false);
        TChatSdk.getInstance().EnableSpeaker(false);
        TChatSdk.getInstance().Logout();

        mPresenter.stop();
    }

    @Override
    public void updateTextlist(ChatBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            String content = bean.getContent();
            // Content starting with "USR:1001:" is a notice command rather than chat. For example,
            // "USR:1001:{\"title\":\"T\",\"content\":\"C\"}" leaves the JSON, which fills the
            // notice panel. Any other non-empty content becomes a new row in the message list.
            if (content != null && content.startsWith("USR:1001:")) {
                String strCmd = content.replace("USR:1001:", "");
                showNoticeDialogMsg(strCmd);
            } else {
                msgLayout.setVisibility(View.VISIBLE);
                View msg_item = View.inflate(this, R.layout.fxc_kh_tchat_msg_item, null);
                TextView tv_message_content = (TextView) msg_item.findViewById(R.id.tv_message_content);
                tv_message_content.setText(content);
                msgLayout.addView(msg_item);
                // Scrolls after each added row so the newest message stays in view.
                scrollToBottom(scrollView, scrollViewContent);
            }
        }
    }

    private void showNoticeDialogMsg(String strCmd) {
        try {
            JSONObject jsonObject = new JSONObject(strCmd);
            // A missing action counts as "1", which refreshes the title, the content and the close
            // button. Any other action only makes the panel visible again with its earlier text.
            String action = jsonObject.optString("action", "1");
            if ("1".equals(action)) {
                mNoticeDialog.setVisibility(View.VISIBLE);

                String title = jsonObject.optString("title");
                String content = jsonObject.optString("content");
                // Closable is on by default; "0" or any other value hides the close icon, so the
                // user cannot dismiss the panel.
                String isClosable = jsonObject.optString("isClosable", "1");
                mNoticeDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                mNoticeDialogTitle.setText(title);
                mNoticeDialogContent.setText(content);
                mNoticeDialogClose.setVisibility("1".equals(isClosable) ? View.VISIBLE : View.GONE);
            }else{
                mNoticeDialog.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the framework handler, so the offset is computed later than the addView call. The
     * offset is the inner height minus the visible height: 1200 − 800 gives 400, while 500 − 800
     * is clamped to 0.
     */
    public static void scrollToBottom(final ScrollView scroll, final View inner) {
        // 异步处理
        Handler handler = JalvirexInitializer.getInstance().getHandler();
        handler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                // 内层高度超过外层
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.smoothScrollTo(0, offset);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock taken in onResume and closes any open confirmation dialog, so its
        // listener cannot fire while the page is paused.
        if (wakeLock != null) {
            wakeLock.release();
        }
        CommonAlertDialog.dismissDialog();
    }

    @Override
    public void linkClose(boolean fromUser) {
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int type) {
                switch (type) {
                    case 24: // 确定
                        exitRoomRequest("1");
                        finish();
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_ERROR, createEventParams(null));
                        break;
                }
                return true;
            }
        });
        CommonAlertDialog.showDialog(this, fromUser ? "座席端网络连接异常,请退出重试!" : "网络连接异常,请退出重试!", "确定", null);
    }

    @Override
    public void setPresenter(VideoContract.Presenter presenter) {
    }

    @NonNull
    private Map<String, String> createEventParams(String errorInfo) {
        Map<String, String> eventParams;
        if (transformer.getExtParams() != null) {
            eventParams = new HashMap<>(transformer.getExtParams());
        } else {
            eventParams = new HashMap<>();
        }
        eventParams.put("event_err", errorInfo);
        return eventParams;
    }

    @Override
    public void receiverTransbuff(String transBuffString) {
        // With isRejectToH5 "1", every buffer is forwarded unparsed as both message and videoFlag,
        // with the fixed reason text, and the page closes.
        if (transformer.getIsRejectToH5().equals("1")) {
            postWitnessResultToH5(transBuffString, transBuffString, "rejectReason");
            finish();
        } else {
            // Otherwise an exact success code sends flag "0". A buffer containing the refresh
            // marker only shows a tip and keeps the page open. Anything else is treated as a
            // rejection and closes the page, even when it cannot be parsed.
            if (transBuffString.equals(VideoConstants.WITNESS_SUCCESS)) {
                postWitnessResultToH5("0", "视频见证成功");
                finish();
                TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_SUCCESS, createEventParams(null));
            } else if (transBuffString.contains(VideoConstants.SEAT_REFRESH_IE)) {
                Common.tips(this, "坐席正在刷新界面，请稍后...");
            } else {
                /*驳回*/
                onResultReject(transBuffString);
                finish();
            }
        }
    }

    @Override
    public void netBitrate(int uplink, int downlink) {
        // Labels change only when both rates are positive; a zero reading keeps the previous
        // values.
        if (uplink > 0 && downlink > 0) {
            tv_userUp.setText("上行：" + uplink + "KB/S");
            tv_userDown.setText("下行：" + downlink + "KB/S");
        }
    }

    @Override
    public void userVideoReady(int userID, int width, int height) {
        // A zero size is ignored, which also keeps the adjust methods from dividing by zero; -1
        // marks the local user.
        if (width != 0 && height != 0) {
            if (userID == -1) {
                adjustLocalVideo(width, height);
            } else {
                adjustRemoteVideo(width, height);
            }
        }
    }

    /**
     * Fits the local preview to the full screen height and scales the width by the video's aspect
     * ratio. With a 640×480 video on a 1080×1920 screen, the width is 640×1920/480 = 2560, wider
     * than 1080, so the left margin becomes −(2560−1080)/2 = −740 and the image is centered with
     * the sides cropped.
     */
    public void adjustLocalVideo(int videoWidth, int videoHeight) {
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        float right_height = dMetrics.heightPixels;//获取手机屏幕高度
        float right_width = (videoWidth * right_height) / videoHeight;
        ViewGroup p = (ViewGroup) myView.getParent();
        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) p.getLayoutParams();
        rl.width = (int) right_width;
        rl.height = (int) right_height;
        if (right_width > dMetrics.widthPixels) {
            float marginLengthLeft = (right_width - dMetrics.widthPixels) / 2;
            rl.setMargins(-(int) marginLengthLeft, 0, 0, 0);//调整视频显示位置
        }
        p.setLayoutParams(rl);
        // Hiding and showing the view again makes the surface lay out with the new parent size.
        myView.setVisibility(View.GONE);
        myView.invalidate();
        myView.setVisibility(View.VISIBLE);
        myView.invalidate();

        RelativeLayout frame_Local_Area = (RelativeLayout) findViewById(R.id.frame_local_area);
        ViewGroup.LayoutParams lly = frame_Local_Area.getLayoutParams();
        // The surrounding local area is reset to exactly the screen size, whatever size the
        // preview was given.
        lly.width = dMetrics.widthPixels;
        lly.height = dMetrics.heightPixels;
        frame_Local_Area.setLayoutParams(lly);
    }

    public void adjustRemoteVideo(int videoWidth, int videoHeight) {
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
        RelativeLayout custom_surface = (RelativeLayout) findViewById(R.id.fxc_kh_two_way_custom_surface);
        ViewGroup.LayoutParams lly = custom_surface.getLayoutParams();
        // The container keeps its width, taken as a pixel count, and its height follows the
        // video's aspect ratio: a width of 300 with a 640×480 video gives 480×300/640 = 225.
        float with = lly.width;
        float height = (videoHeight * with) / videoWidth;
        lly.height = (int) height;
        custom_surface.setLayoutParams(lly);

        // Both the surface and its container are hidden and shown again so the new height takes
        // effect on screen.
        customView.setVisibility(View.GONE);
        customView.invalidate();
        customView.setVisibility(View.VISIBLE);
        customView.invalidate();

        custom_surface.setVisibility(View.GONE);
        custom_surface.invalidate();
        custom_surface.setVisibility(View.VISIBLE);
        custom_surface.invalidate();
    }

    /**
     * 处理见证结果
     */
    private void onResultReject(String transBuffString) {
        MyLogger.e("座席驳回透明消息 == " + transBuffString);
        // Expects fields split by ':', with the status in the second field and an optional reason
        // in the third. For example, "X:12:photo unclear" gives flag '2' and reason "photo
        // unclear"; "X:305" gives flag '7', because a status starting with 3 always maps to 7, and
        // the default reason.
        String[] arr = transBuffString.split(":");
        // With fewer than two fields or an empty status, nothing is sent to H5, though the caller
        // still closes the page.
        if (arr.length < 2 || arr[1].isEmpty()) {
            return;
        }
        String sysMsg = transBuffString.split(":")[1];
        char videoFlag = sysMsg.charAt(sysMsg.length() - 1);

        /* 3开头按7处理 */
        if (sysMsg.startsWith("3")) {
            videoFlag = '7';
        }
        String rejectReason = "驳回";
        // The reason is read only when there are exactly three fields, so a reason containing ':'
        // falls back to the default.
        if (arr.length == 3 && !TextUtils.isEmpty(arr[2])) {
            rejectReason = arr[2];
        }
        MyLogger.e("videoFlag == " + String.valueOf(videoFlag) + "rejectReason == " + rejectReason);
        postWitnessResultToH5(String.valueOf(videoFlag), rejectReason);
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_REJECT, createEventParams(rejectReason));
    }
}
