/*
 * Drives a customer-side video witness session on the TChat SDK and reports each stage to a view.
 * The constructor binds the view and initialises the SDK. start() subscribes to EventBus and
 * connects, and the notify handler then chains a successful connect into login and a successful
 * login into entering the room. Once another user is seen in the room, that user is stored as the
 * staff peer, local and remote audio and video are opened, and the one-second wait-for-staff
 * countdown stops. stop() unregisters, tells the peer it is leaving, closes media and logs out.
 */
package com.jalvirex.fxc.tchat.video.witness;

import android.content.Context;
import android.util.Log;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.tchat.data.ChatBean;
import com.jalvirex.fxc.tchat.data.VideoWitnessOption;
import com.jalvirex.fxc.tchat.video.base.VideoConstants;
import com.jalvirex.fxc.tchat.video.utils.TKVideoUtils;
import com.jalvirex.tchat.TChatSdk;
import com.jalvirex.tchat.event.NotifyEvent;
import com.jalvirex.tchat.event.TextEvent;
import com.jalvirex.tchat.event.TransBufferEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoWitnessCommonPresenter implements VideoWitnessCommonContract.Presenter {

    private VideoWitnessCommonContract.View videoView;
    private TChatSdk mTChatSdk;
    private final Context mContext;
    private VideoWitnessOption mOption;

    /**
     * User id of the staff peer; it stays 0 until a peer is found in the room, and both the remote
     * media calls and the leave message in stop() target it.
     */
    private int mStaffUserId = 0;

    private static final int MSG_WAIT_SEAT_TIMEOUT = 1002;
    public static final int WAIT_SEAT_TIMEOUT = 20 * 1000;
    /**
     * Seconds already waited for staff; each posted tick adds one, and it is compared against
     * WAIT_SEAT_TIMEOUT converted to seconds.
     */
    private int countDown = 0;

    /**
     * connected becomes true in onEnterRoomSuccess and start becomes true in start(); stop()
     * clears both, which ends any pending countdown at its next tick.
     */
    private boolean connected = false;
    private boolean start = false;

    public VideoWitnessCommonPresenter(VideoWitnessCommonContract.View view, Context context, VideoWitnessOption option) {
        this.videoView = view;
        this.mContext = context;
        this.mOption = option;
        // The view gets this presenter before the SDK is initialised, so the view can call start()
        // once construction returns.
        this.videoView.setPresenter(this);

        initSDK();
    }

    /**
     * 透传消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransBufferEvent(TransBufferEvent event) {
        MyLogger.e("asos", "onTransBufferEvent " + event.toString());
        // The buffer is turned into text with the platform default charset, then URL-decoded as
        // UTF-8; if decoding throws, the undecoded text is still passed to the view.
        String msg = new String(event.getBuf());
        try {
            msg = URLDecoder.decode(msg, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        MyLogger.e("asos", "msg == " + msg);
        videoView.receiverTransbuff(msg);
    }

    /**
     * Being sticky, this also receives the last TextEvent posted before registration, as soon as
     * start() registers the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTextEvent(TextEvent e) {
        ChatBean textChatMember = new ChatBean(e.getFrom_userid(), e.getTo_userid(), e.isSecret(), e.getMessage());
        videoView.updateTextlist(textChatMember);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event) {
        MyLogger.e("Video " + event.toString());
        // The codes, as the branches and their logs show, are: 1225 connect result, 1226 login
        // result, 1227 room entry result, 1229 another user leaving or entering, 1231 network
        // change, 1237 bitrate, 1241 remote video ready, and 1228 own entry into the room.
        switch (event.getNotifyMsg()) {
            case 1225:
                // 1 表示连接成功, 随后登录
                if (event.getWparam() == 1) {
                    login();
                } else {
                    videoView.loginFailure();
                }
                break;
            case 1226:
                // 0 表示登录成功, 随后进入房间
                if (event.getLparam() == 0) {
                    enterRoom();
                } else {
                    videoView.loginFailure();
                }
                break;
            case 1227:
                // Only 0 counts as entry success; 106 is logged as a network switch and neither
                // advances nor fails the session, and any other value reports enterRoomFailure.
                if (event.getLparam() == 0) {
                    MyLogger.d("进入房间成功");
                } else if (event.getLparam() == 106) {
                    MyLogger.d("网络切换");
                } else {
                    videoView.enterRoomFailure();
                }
                break;
            case 1229:
                // lparam 0 means the user in wparam left, which closes the link with true; any
                // other value treats wparam as the newly arrived staff user.
                if (event.getLparam() == 0) {
                    MyLogger.d("用户离开房间 >> userId:" + event.getWparam());
                    videoView.linkClose(true);
                } else {
                    MyLogger.d("用户进入房间 >> userId:" + event.getWparam());
                    onEnterRoomSuccess(event.getWparam());
                }
                break;
            case 1231:
                // Only 105 closes the link, with false; 106 is only logged and every other wparam
                // is ignored.
                if (event.getWparam() == 106) {
                    MyLogger.d("网络切换");
                } else if (event.getWparam() == 105) {
                    MyLogger.d("客户端网络断开");
                    videoView.linkClose(false);
                }
                break;
            case 1237:
                Log.d("tchat", "net bitrate[" + event.getWparam() + "][" + event.getLparam() + "]");
                videoView.netBitrate(event.getWparam(), event.getLparam());
                break;
            case 1241:
                // 高16位为宽, 低16位为高
                int width = event.getLparam() & 0xFFFF0000;
                width = width >> 16;
                int height = event.getLparam() & 0x0000FFFF;
                Log.d("tchat", "user video ready userId: " + event.getWparam() + ", width:" + width + ", height:" + height);
                videoView.userVideoReady(event.getWparam(), width, height);
                break;
            case 1228:
                MyLogger.d("客户进入房间");
                int[] userId = TChatSdk.getInstance().GetRoomOnlineUser();
                // Fewer than two online users means only this client is in the room, so the
                // wait-for-staff countdown starts; otherwise each online id that differs from the
                // own id is taken as staff.
                if (userId.length < 2) {
                    MyLogger.d("客户比坐席先进入房间");
                    countDown();
                } else {
                    MyLogger.d("客户进入房间时坐席已在房间内");
                    for (int i = 0; i < userId.length; i++) {
                        MyLogger.d("userId:" + userId[i]);
                        // 找出坐席
                        if (userId[i] != TKVideoUtils.getUserId()) {
                            MyLogger.d("坐席id为" + userId[i]);
                            // This runs once for every other user present, so with several users
                            // the last one handled ends up in mStaffUserId.
                            onEnterRoomSuccess(userId[i]);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs one tick per second on the framework handler, and only while not connected and started.
     * With WAIT_SEAT_TIMEOUT 20000, the view sees 20, 19 … 0 seconds left for countDown 0 to 20,
     * and onWaitingTimeout fires when countDown reaches 21. A connect or stop() between ticks
     * makes the next tick do nothing.
     */
    private void countDown() {
        if (!connected && start) {
            if (countDown > WAIT_SEAT_TIMEOUT / 1000) {
                videoView.onWaitingTimeout();
            } else {
                videoView.onWaitingSeat((WAIT_SEAT_TIMEOUT / 1000 - countDown));

                JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countDown++;
                        countDown();
                    }
                }, 1000);
            }
        }
    }

    /**
     * True from the moment a staff peer is found until stop().
     */
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void start() {
        // Registration comes before Connect so that the 1225 connect notification, and the chain
        // it starts, is received.
        EventBus.getDefault().register(this);
        startConnect();
        start = true;
    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        mTChatSdk = TChatSdk.getInstance();
        mTChatSdk.InitSDK(mContext.getApplicationContext(), 0);
        mTChatSdk.ActiveCallLog(true);
        mTChatSdk.SetServerAuthPass("YOUR_SERVER_AUTH_PASS");

        int sdkVersion = mTChatSdk.GetSDKOptionInt(2);
        MyLogger.e("sdkersion == " + sdkVersion);
    }

    /**
     * 开始连接视频服务器
     */
    private void startConnect() {
        MyLogger.d("connect video >> ip:" + mOption.getVideoIp() + ", port:" + mOption.getVideoPort());
        mTChatSdk.Connect(mOption.getVideoIp(), mOption.getVideoPort());
    }

    private void login() {
        MyLogger.d("login video >> name:" + mOption.getLoginName());
        mTChatSdk.Login(mOption.getLoginName(), mOption.getLoginPwd());
    }

    private void enterRoom() {
        MyLogger.d("login video >> roomId:" + mOption.getRoomId());
        mTChatSdk.EnterRoom(mOption.getRoomId(), mOption.getRoomPwd());
    }

    /**
     * 进入视频房间成功
     */
    private void onEnterRoomSuccess(int staffUserId) {
        // The staff id must be stored before initRemoteVideoMedia, which reads it; setting
        // connected also stops any running countdown at its next tick.
        mStaffUserId = staffUserId;
        connected = true;

        switchCam();
        initLocalVideoMedia();
        initRemoteVideoMedia();

        videoView.enterRoomSuccess(staffUserId);
    }


    /**
     * 开启本地音视频
     */
    public void initLocalVideoMedia() {
        // -1 is used for the own streams here and in releaseVideoMedia, while the staff peer is
        // addressed by mStaffUserId.
        TChatSdk.getInstance().UserVideoControl(-1, true);
        TChatSdk.getInstance().UserAudioControl(-1, true);
        TChatSdk.getInstance().EnableSpeaker(true);
    }

    /**
     * 开启远程音视频
     */
    private void initRemoteVideoMedia() {
        TChatSdk.getInstance().UserVideoControl(mStaffUserId, true);
        TChatSdk.getInstance().UserAudioControl(mStaffUserId, true);
    }

    public void switchCam() {
        // Walks the devices of class 0. When the current device name does not contain "Front", it
        // selects the first listed device whose name differs from the current one and stops; if
        // the current device is a Front one, nothing changes.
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


    /**
     * 结束视频
     */
    @Override
    public void stop() {
        // Only the first call after start() acts; onDestroy calls it again after exitRoom.
        if (!start) {
            return;
        }
        // Unregistering first keeps further SDK events from reaching the view during teardown.
        EventBus.getDefault().unregister(this);
        // 通知对方本人离开房间
        TChatSdk.getInstance().TransBuffer(mStaffUserId, VideoConstants.USER_LEAVE_ROOM.getBytes(), VideoConstants.USER_LEAVE_ROOM.length());
        releaseVideoMedia();
        connected = false;
        start = false;
    }

    /**
     * 关闭视频和音频
     */
    private void releaseVideoMedia() {
        // Closes the staff peer's streams, then the own streams marked by -1, turns off the
        // speaker, and logs out last.
        TChatSdk.getInstance().UserVideoControl(mStaffUserId, false);
        TChatSdk.getInstance().UserAudioControl(mStaffUserId, false);
        TChatSdk.getInstance().UserAudioControl(-1, false);
        TChatSdk.getInstance().UserVideoControl(-1, false);
        TChatSdk.getInstance().EnableSpeaker(false);
        TChatSdk.getInstance().Logout();
    }

}
