/*
 * Declares both sides of the queue screen. The presenter drives queueing, connecting, logging in
 * and entering a room, and each outcome comes back to the view through a matching callback, such
 * as loginSuccess or loginFailure after a login.
 */
package com.jalvirex.fxc.tchat.video.queue;

import com.jalvirex.fxc.tchat.data.UserBean;

import org.json.JSONObject;

/**
 * The queue screen and its presenter: queue for a seat, then connect, log in and enter the room.
 */
public interface QueueContract {

    interface View {
        void setPresenter(Presenter presenter);

        void refreshQueueView(JSONObject result);

        void connectSuccess();

        void loginSuccess();

        void loginFailure();

        /**
         * Receives the room user that is paired with this screen once the room has been entered.
         */
        void enterRoomSuccess(UserBean bean);

        void enterRoomFailure();

        void onWaitingSeat();

        void onWaitingTimeout();

        void showLogoutDialog();

        void showLogoutNoticeDialog(int errorCode, String msg);

        void toastErrorMsg(String msg, boolean isFinish);
    }

    interface Presenter {
        void start();

        void stop();

        void startQueue();

        void stopQueue();

        void cancelRequest();

        void connect(String server, int port);

        void login(String userId, String pwd);

        void enterRoom(int oid, String ridPwd);
    }
}
