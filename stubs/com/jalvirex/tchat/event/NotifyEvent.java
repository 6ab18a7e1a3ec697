// Plain stand-in for the video-chat service behind video witness (com.jalvirex.tchat): it connects to nothing.
package com.jalvirex.tchat.event;

/**
 * Part of the TChat SDK stand-in (see TChatSdk): a notification from the SDK, such as 1225
 * connect, 1226 login, 1227 enter room, 1228 room users, 1229 user in or out, 1231 link, 1237
 * bitrate, 1241 user video ready.
 */
public class NotifyEvent {
    private final int notifyMsg;
    private final int wparam;
    private final int lparam;

    public NotifyEvent(int notifyMsg, int wparam, int lparam) {
        this.notifyMsg = notifyMsg;
        this.wparam = wparam;
        this.lparam = lparam;
    }

    public int getNotifyMsg() {
        return notifyMsg;
    }

    public int getWparam() {
        return wparam;
    }

    public int getLparam() {
        return lparam;
    }

    @Override
    public String toString() {
        return "NotifyEvent{" + notifyMsg + ", wparam=" + wparam + ", lparam=" + lparam + "}";
    }
}
