/*
 * Drives the waiting screen shown while a customer queues for a video witness session, before
 * handing off to TChatVideoWitnessActivity. initData sets up the TChat SDK and builds a
 * QueuePresenter from the intent's parameter map and the shared transformer, and onCreate then
 * starts it. The presenter pushes queue status into refreshQueueView; position 0 stops the queue
 * and starts a chain of callbacks: connectServer, connectSuccess, login, loginSuccess, enterRoom,
 * enterRoomSuccess, gotoWitness. Any failure callback goes through toastErrorMsg, which ends the
 * screen, and every exit reports a statistics event built by createEventParams.
 */
package com.jalvirex.fxc.tchat.video.queue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.fxc.open.base.OpenAcBaseActivity;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.common.StatisticEvent;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.common.TKStatisticEventHelper;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.widget.CommonAlertDialog;
import com.jalvirex.fxc.open.base.widget.OpenPhotoView;
import com.jalvirex.fxc.tchat.R;
import com.jalvirex.fxc.tchat.data.UserBean;
import com.jalvirex.fxc.tchat.video.witness.TChatVideoWitnessActivity;
import com.jalvirex.tchat.TChatSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View half of the QueueContract pair: the presenter owns the network and SDK calls, and this
 * activity only renders state and moves to the next step when each callback arrives.
 */
public class TChatQueueWitnessActivity extends OpenAcBaseActivity implements QueueContract.View {
    /**
     * Format string with a single %s slot for the queue position shown in seatStateNotice.
     */
    private static String NOTICE_APPLY_POSITION = "您当前排在第%s位";
    private PowerManager.WakeLock wakeLock;
    private OpenPhotoView mSurfaceView;
    private TextView holdDown;
    private TextView seatStateNotice;
    private TextView securitiesCustomName;
    private TChatSdk mTChatSdk;
    /**
     * Lowest queue position seen so far; starting at Integer.MAX_VALUE makes the first real
     * position always replace it.
     */
    private int mLastQueueLocation = Integer.MAX_VALUE;
    /**
     * Set once a usable room has been parsed, so later queue pushes are ignored and the connect
     * chain starts only once.
     */
    boolean hasMatch;
    private UserBean customUser;
    private QueueContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_START,createEventParams(null));
        mPresenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fxc_tchat_activity_apply_witness_video;
    }

    @Override
    protected void findViews() {
        mSurfaceView = (OpenPhotoView) findViewById(R.id.fxc_kh_apply_surface);
        holdDown = (TextView) findViewById(R.id.fxc_kh_two_way_hold_down);
        seatStateNotice = (TextView) findViewById(R.id.fxc_kh_two_way_video_notice);
        securitiesCustomName = (TextView)findViewById(R.id.fxc_kh_apply_cs_name);
    }

    @Override
    protected void setListeners() {
        holdDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishVideo(true,null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        hasMatch = false;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while waiting; the lock is acquired in onStart and released in
        // onStop.
        wakeLock = pm.newWakeLock((PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK), "SingleWayVideoActivity");
        initSDK();
        applyVideoConfig();
        // The presenter receives the raw parameter map passed by the caller under
        // "intent_all_params"; it must be built after initSDK so that mTChatSdk is not null.
        HashMap<String,String> queueParams = (HashMap<String, String>) getIntent().getSerializableExtra("intent_all_params");
        mPresenter = new QueuePresenter(this, transformer,queueParams,mTChatSdk);
    }

    @Override
    protected void initViews() {
        seatStateNotice.setText("正在请求视频见证...");
        mSurfaceView.setCamera_Orientation(OpenPhotoView.FRONT_CAMERA);
        if (!TextUtils.isEmpty(transformer.getCustomTitleName())){
            securitiesCustomName.setText(transformer.getCustomTitleName());
        }
    }

    private void initSDK() {
        mTChatSdk = TChatSdk.getInstance();
        mTChatSdk.InitSDK(getApplicationContext(),0);
        mTChatSdk.ActiveCallLog(true);
        mTChatSdk.SetServerAuthPass("123456");
        int sdkVersion = mTChatSdk.GetSDKOptionInt(2);
        MyLogger.e("sdkVersion == " + sdkVersion);
    }

    private void applyVideoConfig() {
        // Writes fixed numeric and string options into the SDK singleton before any connection is
        // made.
        TChatSdk.getInstance().SetSDKOptionInt(12,240);
        TChatSdk.getInstance().SetSDKOptionInt(13,320);
        TChatSdk.getInstance().SetSDKOptionString(6,Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    @Override
    protected void onStart() {
        super.onStart();
        wakeLock.acquire();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSurfaceView.startPreView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSurfaceView.close();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onPause() {
        MyLogger.e("camera activity onPause");
        mSurfaceView.close();
        CommonAlertDialog.dismissDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MyLogger.e("camera activity onResume");
        // The camera is opened after a short delay through the view's own handler rather than
        // directly in onResume, and onPause closes it again.
        mSurfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSurfaceView.open(OpenPhotoView.BEHIND_CAMERA);
            }
        }, 88);
        super.onResume();
    }

    private void connectServer(String videoServerIP, int videoServerPort) {
        MyLogger.e("连接视频服务器 ip = " + videoServerIP + " port = " + videoServerPort);
        mPresenter.connect(videoServerIP,videoServerPort);
    }

    /**
     * Closes the preview before leaving so the next activity can use the camera; without a
     * customUser nothing is started, but the success event is still reported.
     */
    private void gotoWitness() {
        mSurfaceView.close();
        if (customUser != null){
            MyLogger.d(customUser.getUserId() + "sdsd");
            Intent intent = new Intent(this,TChatVideoWitnessActivity.class);
            intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
            intent.putExtra("customUser", customUser);
            startActivity(intent);
            finish();
        }
        TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_SUCCEED,createEventParams(null));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) and treated as a user cancel; any other key goes to the
        // default handling.
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishVideo(false,null);
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * Cancels the presenter's pending request before finishing. The back key passes false and
     * reports the hold-down event; the hang-up button and every error path pass true and report
     * the error event with msg.
     */
    private void finishVideo(boolean isHoldDown,String msg){
        mPresenter.cancelRequest();
        finish();
        if (!isHoldDown){
            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_HOLD_DOWN,createEventParams(null));
        }
        else {
            TKStatisticEventHelper.getInstance().onEvent(StatisticEvent.VIDEO_WITNESS_QUEUE_ERROR,createEventParams(msg));
        }
    }

    @NonNull
    private Map<String, String> createEventParams(String msg) {
        Map<String,String> map;
        if(transformer.getExtParams() != null){
             map = new HashMap<>(transformer.getExtParams());
        }
        else {
            map = new HashMap<>();
        }
        map.put("event_err",msg);
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.stop();

        customUser = null;
        hasMatch = false;
    }

    @Override
    public synchronized void refreshQueueView(JSONObject result) {
        MyLogger.e(result.toString());
        if (hasMatch) return;
        try {
            // Only the first element of "results" is read; "staff_exist" must be the string
            // "true", otherwise the agent-offline notice is shown.
            JSONObject targetObj = result.getJSONArray("results").getJSONObject(0);
            if (targetObj.optString("staff_exist","false").equals("true")){
                String queueLocationStr = targetObj.optString("queue_location");
                MyLogger.e("asos",queueLocationStr);
                int queue_location = -999;
                if (!TextUtils.isEmpty(queueLocationStr)){
                    queue_location = Integer.parseInt(queueLocationStr);
                    // -1 means the request is waiting for agent confirmation, and -999 means the
                    // agents are busy; both only update the notice and keep waiting.
                    if (queue_location == -1) {
                        seatStateNotice.setText("正在等待坐席确认,请稍后...");
                        return;
                    } else if (queue_location == -999) {
                        seatStateNotice.setText("坐席繁忙,请稍后...");
                        return;
                    }
                }
                // Position 0 means a room is ready, and server_roomNo is expected as
                // host:port:room.
                if (queue_location == 0) {//进入房间
                    String server_roomNo = targetObj.optString("server_roomNo", "0");
                    String[] configs;
                    // A bracketed IPv6 host would break a plain split on ':'. For "[h]:8906:1234"
                    // the bracketed part "[h]" is taken out, the rest ":8906:1234" splits to ["",
                    // "8906", "1234"], and slot 0 is then set to "[h]".
                    if (server_roomNo.contains("[") && server_roomNo.contains("]")) {
                        String ipv6 = server_roomNo.substring(server_roomNo.indexOf("["), server_roomNo.indexOf("]")+1);
                        configs = server_roomNo.substring(server_roomNo.indexOf("]")+1).split(":");
                        configs[0] = ipv6;
                    }else {
                        configs = server_roomNo.split(":");
                    }
                    // Fewer than three parts means no room id can be read, so the screen shows an
                    // error and finishes instead of connecting.
                    if (configs.length < 3) {
                        toastErrorMsg("获取房间号异常,请重试!",true);
                    } else {
                        hasMatch = true;
                        seatStateNotice.setText("正在进入视频房间，请稍候~.~");
                        String ip;
                        // An IP or port set on the transformer overrides the values parsed from
                        // server_roomNo; the room id always comes from the third part.
                        if (transformer.getVideoServerIP() != null)
                            ip = transformer.getVideoServerIP();
                        else
                             ip = configs[0];
                        int port = Integer.valueOf(transformer.getVideoServerPort() != null?
                                transformer.getVideoServerPort() : configs[1]);
                        int roomId = Integer.valueOf(configs[2]);

                        // Queue polling stops first, and the room id is stored on the transformer
                        // so loginSuccess can read it back after the asynchronous connect and
                        // login steps.
                        mPresenter.stopQueue();
                        transformer.setmRoomId(roomId);
                        connectServer(ip, port );
                        MyLogger.e("ip : " + ip + "port : " + port + "roomName : " + roomId);
                    }

                } else {//正在排队
                    // Keeps the smallest position seen, so the shown place never moves backwards:
                    // pushes of 5 and then 7 still display 5.
                    mLastQueueLocation = (mLastQueueLocation > queue_location) ? queue_location : mLastQueueLocation;
                    seatStateNotice.setText(String.format(NOTICE_APPLY_POSITION,String.valueOf(mLastQueueLocation)));
                }
            }
            else {
                seatStateNotice.setText("坐席可能不在线上，建议稍后尝试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLogoutDialog(){
        // If the plugin manager does not handle the login timeout, a confirm dialog is shown;
        // otherwise the result goes straight to H5 and the screen closes.
        boolean _notifyLoginTimeout = TKOpenPluginManager._notifyLoginTimeout(this, transformer.getUrl());
        if (!_notifyLoginTimeout) {
            showLogoutNoticeDialog(-999,"你还未登录！");
        }
        else {
            postResultToH5(-999,"你还未登录！");
            finishVideo(true,"因为客户端长时间没有操作，您需要重新登陆!");
        }
    }

    @Override
    public void showLogoutNoticeDialog(final int ret, final String msg) {
        CommonAlertDialog.setOnClickListener(new CommonAlertDialog.OnUserClickListener() {
            @Override
            public boolean onClick(DialogInterface dia, int btnID) {
                // Only button id 24 posts the result and closes the screen; any other button just
                // lets the dialog return true.
                switch(btnID) {
                    case 24:{
                        postResultToH5(ret,msg);
                        finishVideo(true,"因为客户端长时间没有操作，您需要重新登陆!");
                    }
                    break;
                    default:
                        break;
                }

                return true;
            }
        });
        String title = "因为客户端长时间没有操作，您需要重新登陆!";
        String positiveBtn = "确定";
        CommonAlertDialog.showDialog(this, title, positiveBtn, null);
    }

    @Override
    public void toastErrorMsg(String msg,boolean isFinish) {
        Common.tips(this,msg);
        // Every failure callback passes true, so the tip is followed by cancelling the request and
        // finishing with the error event.
        if (isFinish) finishVideo(true,msg);
    }

    @Override
    public void loginSuccess() {
        MyLogger.e("asos","登录成功,准备进入房间");
        // Uses the room id saved on the transformer in refreshQueueView.
        mPresenter.enterRoom(transformer.getmRoomId(),"");
    }

    @Override
    public void loginFailure() {
        MyLogger.e("asos","登录失败");
        toastErrorMsg("登录视频服务器失败,请重新发起视频见证",true);
    }

    @Override
    public void connectSuccess() {
        MyLogger.e("asos","连接视频服务成功,去登录 userId = " + transformer.getUserId());
        // Login is the second step after connecting; its result arrives in loginSuccess or
        // loginFailure.
        mPresenter.login(transformer.getUserId(),"123456");
    }

    @Override
    public void enterRoomSuccess(UserBean bean) {
        // Only the first room-entry result is used, so a repeated callback cannot start the
        // witness screen twice.
        if (customUser == null){
            customUser = bean;
            //进入视频见证界面
            gotoWitness();
        }
    }

    @Override
    public void onWaitingSeat() {
        seatStateNotice.setText("等待坐席进入视频,请稍后...");
    }

    @Override
    public void onWaitingTimeout() {
        toastErrorMsg("坐席忙碌中,请稍后再试",true);
    }

    @Override
    public void enterRoomFailure() {
        toastErrorMsg("进入房间失败,请重新发起视频见证",true);
    }

    @Override
    public void setPresenter(QueueContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
