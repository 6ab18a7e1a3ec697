// Plain stand-in for the video-chat service behind video witness (com.jalvirex.tchat): it connects to nothing.
package com.jalvirex.tchat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.jalvirex.tchat.event.NotifyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Plain stand-in for the TChat video-chat SDK (its native media engine and video servers are not
 * part of this project and are not rebuilt). It reaches no server: Connect, Login and EnterRoom
 * answer on EventBus with the failure NotifyEvents the real SDK sends (1225 wparam 0, 1226 and 1227
 * lparam -1), no user is ever in a room, there are no capture devices, and media calls do nothing.
 */
public class TChatSdk {

    public static final int MSG_CONNECT = 1225;
    public static final int MSG_LOGIN = 1226;
    public static final int MSG_ENTER_ROOM = 1227;

    private static final TChatSdk INSTANCE = new TChatSdk();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int[] volumes = new int[4];

    private TChatSdk() {
    }

    public static TChatSdk getInstance() {
        return INSTANCE;
    }

    public void InitSDK(Context context, int flags) {
    }

    public void ActiveCallLog(boolean active) {
    }

    public void SetServerAuthPass(String pass) {
    }

    public int GetSDKOptionInt(int option) {
        return 0;
    }

    public void SetSDKOptionInt(int option, int value) {
    }

    public void SetSDKOptionString(int option, String value) {
    }

    public void Connect(String server, int port) {
        post(new NotifyEvent(MSG_CONNECT, 0, 0));
    }

    public void Login(String user, String password) {
        post(new NotifyEvent(MSG_LOGIN, 0, -1));
    }

    public void EnterRoom(int roomId, String password) {
        post(new NotifyEvent(MSG_ENTER_ROOM, roomId, -1));
    }

    public void Logout() {
    }

    public int[] GetRoomOnlineUser() {
        return new int[0];
    }

    public String GetUserStateString(int userId, int infoType) {
        return "";
    }

    public void ShowUserVideo(int userId, Surface surface, boolean local) {
    }

    public void StopUserVideo(int userId) {
    }

    public void UserAudioControl(int userId, boolean open) {
    }

    public void UserVideoControl(int userId, boolean open) {
    }

    public void EnableSpeaker(boolean enable) {
    }

    public int AudioGetVolume(int device) {
        return volumes[device & 3];
    }

    public void AudioSetVolume(int device, int volume) {
        volumes[device & 3] = volume;
    }

    public int GetDeviceNum(int deviceType) {
        return 0;
    }

    public String GetDeviceName(int deviceType, int index) {
        return "";
    }

    public String GetCurDevice(int deviceType) {
        return "";
    }

    public void SelectDevice(int deviceType, String name) {
    }

    public void TransBuffer(int userId, byte[] buf, int len) {
    }

    private void post(final Object event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
