/*
 * Runs the customer side of a two-way video witness session. initData reads the connection
 * settings from the intent into a VideoWitnessOption and builds the presenter, and onCreate starts
 * it. The presenter then calls back into the view methods as login, room entry, waiting,
 * video-ready, bitrate and text events arrive. Two SurfaceViews show the remote staff stream and
 * the local camera. Their surfaces go to TChatSdk when the room is entered and again whenever a
 * surface is recreated, with mStaffUserId as the shared state. Leaving on confirm, on failure or
 * on a transbuff message goes through exitRoom, which stops the presenter, finishes the activity
 * and posts a result code to the H5 module.
 */
package com.jalvirex.fxc.tchat.video.witness;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.tchat.R;
import com.jalvirex.fxc.tchat.data.ChatBean;
import com.jalvirex.fxc.tchat.data.VideoWitnessOption;
import com.jalvirex.tchat.TChatSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TChatVideoWitnessCommonAct extends OpenAcBaseActivity implements VideoWitnessCommonContract.View {
    private String moduleName;
    private Surface customSurface;
    private Surface mSurface;
    private ImageView ivHeadRect;
    private VideoWitnessOption mOption;
    private TextView tv_userUp;
    private TextView tv_userDown;
    private TextView tv_customId;
    private ScrollView scrollNotice;
    private ScrollView scrollView;
    private RelativeLayout scrollViewContent;
    private LinearLayout msgLayout;
    private TextView holdDown;
    private SurfaceView customView;
    private SurfaceView myView;
    private View videoLoading;
    private TextView connectingHint;
    private View connectingLayout;
    private VideoWitnessCommonPresenter mPresenter;
    /**
     * Stays zero until enterRoomSuccess stores the staff user id. The remote surface callbacks use
     * the zero check to skip SDK calls before then.
     */
    private int mStaffUserId = 0;
    /**
     * Created in initData, acquired in onResume and released in onPause, so it is held only while
     * the activity is in the foreground.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_START,transformer.getExtParams());
        // Relies on initData having already set mPresenter before this point.
        mPresenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_kh_v4_tchat_act_video_witness_common;
    }

    @Override
    protected void findViews() {
        holdDown = (TextView) findViewById(R.id.fxc_kh_two_way_hold_down);
        tv_customId = (TextView) findViewById(R.id.fxc_kh_two_way_tv_custom_id);
        tv_userUp = (TextView) findViewById(R.id.fxc_kh_two_way_user_up_text);
        tv_userDown = (TextView) findViewById(R.id.fxc_kh_two_way_user_down_text);
        myView = (SurfaceView) findViewById(R.id.fxc_kh_two_way_sv_local);
        customView = (SurfaceView) findViewById(R.id.fxc_kh_two_way_sv_remote);
        ivHeadRect = (ImageView) findViewById(R.id.iv_video_head_rect);
        scrollNotice = (ScrollView) findViewById(R.id.fxc_kh_two_way_scroll_notice);
        msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
        scrollView = (ScrollView) findViewById(R.id.fxc_kh_two_way_scroll_notice);
        scrollViewContent = (RelativeLayout) findViewById(R.id.scrollViewContent);
        connectingLayout = findViewById(R.id.video_connecting_hint);
        connectingHint = (TextView) findViewById(R.id.tv_witnessing_hint);
        videoLoading = findViewById(R.id.iv_video_loading);

        connectingLayout.setVisibility(View.VISIBLE);
        // The remote view is made transparent and placed above the window, so it overlays the
        // full-screen local preview.
        customView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        customView.setZOrderOnTop(true);
        final SurfaceHolder holder = customView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLogger.d("customView surfaceCreated");
                // A recreated remote surface is re-attached to the staff stream only after
                // enterRoomSuccess has stored a non-zero id.
                if (mStaffUserId != 0) {
                    MyLogger.e("cUserID == " + mStaffUserId);
                    TChatSdk.getInstance().ShowUserVideo(mStaffUserId, customSurface, false);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mStaffUserId != 0) {
                    TChatSdk.getInstance().StopUserVideo(mStaffUserId);
                }
            }

        });
        // The Surface object is captured once here, and the same object is passed to ShowUserVideo
        // later, including from enterRoomSuccess.
        customSurface = holder.getSurface();
        holder.setKeepScreenOn(true);

        this.myView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.myView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The local camera is attached only after the presenter reports a connection;
                // before that, enterRoomSuccess attaches it instead.
                if (mPresenter.isConnected()) {
                    TChatSdk.getInstance().ShowUserVideo(-1, mSurface, true);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Uses -1 as the user id, as ShowUserVideo does for the local stream with
                // mSurface.
                TChatSdk.getInstance().StopUserVideo(-1);
            }
        });

        this.myView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mSurface = myView.getHolder().getSurface();

    }

    @Override
    protected void initData() {
        super.initData();
        moduleName = getIntent().getStringExtra("moduleName");
        String videoIp = getIntent().getStringExtra("videoIp");
        // Missing port and room id default to -1.
        int videoPort = getIntent().getIntExtra("videoPort", -1);
        String loginName = getIntent().getStringExtra("loginName");
        String loginPwd = getIntent().getStringExtra("loginPwd");
        int roomId = getIntent().getIntExtra("roomId", -1);
        String roomPwd = getIntent().getStringExtra("roomPwd");
        String showStaffInfo = getIntent().getStringExtra("showStaffInfo");

        mOption = new VideoWitnessOption(videoIp, videoPort, loginName, roomId);

        // Passwords are set only when the intent carries them, so otherwise the option keeps
        // whatever the constructor left.
        if (loginPwd != null)
            mOption.setLoginPwd(loginPwd);
        if (roomPwd != null)
            mOption.setRoomPwd(roomPwd);
        mOption.setShowStaffInfo(showStaffInfo);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE keeps the screen lit a little after release, and the window flag below
        // keeps it on while this window is shown.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TwoWayVideoActivity");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The activity is passed both as the context and as the view that receives presenter
        // callbacks.
        mPresenter = new VideoWitnessCommonPresenter(this, this, mOption);
    }

    @Override
    protected void initViews() {
        // The staff info label stays hidden unless the intent supplied showStaffInfo.
        if (mOption.getShowStaffInfo() != null) {
            tv_customId.setText(mOption.getShowStaffInfo());
            tv_customId.setVisibility(View.VISIBLE);
        }

        // "0" shows only the remote view and "1" only the local one. Any other value, or null,
        // leaves the layout's own visibility.
        if (transformer.getShowVideoKinds() != null){
            if ("0".equals(transformer.getShowVideoKinds())){
                myView.setVisibility(View.INVISIBLE);
                customView.setVisibility(View.VISIBLE);
            }else if("1".equals(transformer.getShowVideoKinds())){
                myView.setVisibility(View.VISIBLE);
                customView.setVisibility(View.INVISIBLE);
            }
        }

        // Spins the loading icon about its centre once every 2 s without end, until userVideoReady
        // cancels the animation.
        RotateAnimation roundAnim = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lirInterpolator = new LinearInterpolator();
        roundAnim.setInterpolator(lirInterpolator);
        roundAnim.setDuration(2000);
        roundAnim.setRepeatCount(-1); // 无限次
        roundAnim.setFillAfter(true);
        roundAnim.setStartOffset(10);
        videoLoading.setAnimation(roundAnim);
    }

    @Override
    protected void setListeners() {
        holdDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLeaveNotice();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reads the level of audio channel 2 up front, even for the back key. Each volume key
        // moves it one step, clamped to 0..100, so 100 stays 100 on up and 0 stays 0 on down.
        int nVolume = TChatSdk.getInstance().AudioGetVolume(2);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back does not leave directly; it asks for confirmation through the same dialog
                // as the hang-up button.
                showLeaveNotice();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // 加大音量
                nVolume = nVolume + 1 <= 100 ? nVolume + 1 : 100;
                TChatSdk.getInstance().AudioSetVolume(2, nVolume);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // 减少音量
                nVolume = nVolume - 1 < 0 ? 0 : nVolume - 1;
                TChatSdk.getInstance().AudioSetVolume(2, nVolume);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Asks whether to leave the witness. On confirm it exits with code app:10001 and records the
     * hold-down statistic with no error info.
     */
    private void showLeaveNotice() {
        CommonAlertDialog.OnUserClickListener listener = new CommonAlertDialog.OnUserClickListener() {

            @Override
            public boolean onClick(DialogInterface dialog, int btnType) {

                switch (btnType) {
                    // confirm button of CommonAlertDialog
                    case 24:
                        exitRoom("app:10001");
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_HOLD_DOWN,createEventParams(null));
                        break;
                    default:
                        break;
                }
                return true;
            }
        };

        // The listener is registered on CommonAlertDialog as a class, so the one set just before
        // showDialog decides what confirm does.
        CommonAlertDialog.setOnClickListener(listener);
        CommonAlertDialog.showDialog(this, "您当前正在视频见证中,确定离开见证吗?", "确定", "取消");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(VideoWitnessCommonContract.Presenter presenter) {

    }

    @Override
    public void connectFailure() {
        CommonAlertDialog.OnUserClickListener listener = new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int btnType) {
                switch (btnType) {
                    case 24:
                        //断开连接
                        exitRoom("app:10002");
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_ERROR,createEventParams(null));
                        break;
                    default:
                        break;
                }
                return true;
            }
        };

        CommonAlertDialog.setOnClickListener(listener);
        CommonAlertDialog.showDialog(this, "网络连接异常，请退出重试!", "确定", null);
    }

    @Override
    public void loginFailure() {
        // Login failure reuses the connect-failure dialog, so it also reports app:10002.
        connectFailure();
    }

    @Override
    public void enterRoomFailure() {
        // Room-entry failure also ends with the connect-failure dialog and code app:10002.
        connectFailure();
    }

    @Override
    public void enterRoomSuccess(int staffUserId) {
        mStaffUserId = staffUserId;
        MyLogger.e("cUserID == " + staffUserId);
        TChatSdk.getInstance().ShowUserVideo(staffUserId, customSurface, false);
        TChatSdk.getInstance().ShowUserVideo(-1, mSurface, true);
        connectingHint.setText("正在连接坐席...");
    }

    @Override
    public void onWaitingSeat(int waitingCount) {
        // For example, a count of 3 shows "等待客服进入...(3)".
        connectingHint.setText("等待客服进入...(" + waitingCount + ")");
    }

    @Override
    public void onWaitingTimeout() {
        CommonAlertDialog.OnUserClickListener listener = new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int btnType) {
                switch (btnType) {
                    case 24:
                        //断开连接
                        exitRoom("app:10003");
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_ERROR,createEventParams(null));
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        CommonAlertDialog.setOnClickListener(listener);
        CommonAlertDialog.showDialog(this, "座席端网络连接异常，请退出重试!", "确定", null);
    }

    @Override
    public void updateTextlist(ChatBean chatBean) {
        // Null beans and empty content are ignored, so no blank rows are added.
        if (chatBean == null || TextUtils.isEmpty(chatBean.getContent())) return;

        String message = chatBean.getContent();

        this.msgLayout.setVisibility(View.VISIBLE);
        // Each message is inflated as a new row and appended to msgLayout, then the scroll view is
        // moved to its end.
        View msgItem = View.inflate(this, R.layout.fxc_kh_tchat_msg_item, null);
        TextView tvMsg = (TextView) msgItem.findViewById(R.id.tv_message_content);
        tvMsg.setText(message);
        msgLayout.addView(msgItem);
        scrollToBottom(scrollView, scrollViewContent);
    }

    /**
     * The measurement is posted to the framework handler so it runs after the current call
     * returns, giving a newly added row the chance to be laid out first.
     */
    public static void scrollToBottom(final ScrollView scroll, final View inner) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {

            @Override
            public void run() {
                if (scroll == null || inner == null) return;

                // For example, 800 px of content in a 500 px viewport scrolls to 300. Content of
                // 300 px gives -300, which is clamped to 0.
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
        // Pairs with the acquire in onResume. Any open dialog is dismissed as well, so it does not
        // stay attached to a paused activity.
        if (wakeLock != null){
            wakeLock.release();
        }
        CommonAlertDialog.dismissDialog();
    }

    @Override
    public void linkClose(final boolean fromUser) {
        CommonAlertDialog.OnUserClickListener listener = new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dialog, int btnType) {
                switch (btnType) {
                    case 24:
                        exitRoom(fromUser ? "app:10004" : "app:10001");
                        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_ERROR,createEventParams(null));
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
        CommonAlertDialog.setOnClickListener(listener);
        CommonAlertDialog.showDialog(this, fromUser?"座席端网络连接异常，请退出重试!":"网络连接异常，请退出重试!", "确定", null);
    }

    /**
     * Stops the presenter, finishes the activity, and then posts the code, which is sent later on
     * the handler.
     */
    private void exitRoom(String message) {
        mPresenter.stop();
        finish();
        postWitnessResultToH5(message);
    }

    @Override
    public void receiverTransbuff(String msg) {
        // The decoded transbuff text itself becomes both the result message and the statistic's
        // error info.
        exitRoom(msg);
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_ROOM_REJECT,createEventParams(msg));
    }

    @Override
    public void netBitrate(int bps_up, int bps_down) {
        // Labels update only when both rates are positive, so a zero reading leaves the last shown
        // values.
        if (bps_up > 0 && bps_down > 0) {
            tv_userUp.setText("上行：" + bps_up + "KB/S");
            tv_userDown.setText("下行：" + bps_down + "KB/S");
        }
    }

    @Override
    public void userVideoReady(int userID, int width, int height) {
        if (width != 0 && height != 0) {
            if (userID == -1) {
                adjustLocalVideo(width, height);
            } else {
                adjustRemoteVideo(width, height);
            }
        }

        // After 500 ms, the spinner is stopped and the connecting overlay hidden, even when the
        // dimensions were zero.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoLoading.getAnimation() != null)
                    videoLoading.getAnimation().cancel();
                connectingLayout.setVisibility(View.GONE);
                // The head-outline guide is shown unless the transformer sets it to "0".
                ivHeadRect.setVisibility("0".equals(transformer.getIsShowHeadRect()) ? View.GONE : View.VISIBLE);
            }
        },500);

    }

    /**
     * Fills the screen height and scales the width by the video ratio. For example, 640x480 on a
     * 1080x1920 screen gives a width of 1920*1.333 = 2560.
     */
    public void adjustLocalVideo(int nVideoWidth, int nVideoHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 使视频充满屏幕
        float ratio = nVideoWidth * 1.00f / nVideoHeight;
        float sh = dm.heightPixels;
        float sw = sh * ratio;

        ViewGroup parent = (ViewGroup) myView.getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
        lp.width = (int) sw;
        lp.height = (int) sh;

        // When the scaled width exceeds the screen, a negative left margin of half the overflow
        // centres it. Here that is (2560-1080)/2 = 740, so the margin is -740.
        if (sw > dm.widthPixels) {
            float fMargin = (sw - dm.widthPixels) / 2;
            lp.setMargins((int) (-fMargin), 0, 0, 0);
        }

        parent.setLayoutParams(lp);

        myView.setVisibility(View.VISIBLE);
        myView.invalidate();

        // 设置本地画布的长宽
        android.widget.RelativeLayout surface_ly = (RelativeLayout) findViewById(R.id.frame_local_area);
        android.view.ViewGroup.LayoutParams layoutParams = surface_ly.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = dm.heightPixels;
        surface_ly.setLayoutParams(layoutParams);
    }

    /**
     * Keeps the remote container's current width and sets its height from the video aspect. For
     * example, width 300 with 480x640 video gives 300*640/480 = 400.
     */
    public void adjustRemoteVideo(int nVideoWidth, int nVideoHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // This local variable is the RelativeLayout container and shadows the field.
        // this.customView below is the SurfaceView.
        RelativeLayout customView = (RelativeLayout) findViewById(R.id.fxc_kh_two_way_custom_surface);
        ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
        float ratio = nVideoHeight * 1.00f / nVideoWidth;
        float sw = layoutParams.width;
        float sh = sw * ratio;

        layoutParams.height = (int) sh;

        customView.setLayoutParams(layoutParams);

        this.customView.setVisibility(View.VISIBLE);
        this.customView.invalidate();

    }

    /**
     * Runs on the framework handler. When the message is null, the message key is left out and an
     * empty JSON object is sent.
     */
    private void postWitnessResultToH5(final String message) {
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObj = new JSONObject();
                // 60051: witness result message to the H5 module
                AppMessage m = new AppMessage(transformer.getModuleName(), 60051, jsonObj);
                try {
                    if(message != null){
                        jsonObj.put("message",message);
                    }

                    MessageManager.getInstance(TChatVideoWitnessCommonAct.this).sendMessage(m);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @NonNull
    private Map<String, String> createEventParams(String errorInfo) {
        Map<String,String> eventParams;
        if (transformer.getExtParams() != null){
            eventParams = new HashMap<>(transformer.getExtParams());
        }else{
            eventParams = new HashMap<>();
        }
        eventParams.put("event_err",errorInfo);
        return eventParams;
    }
}
