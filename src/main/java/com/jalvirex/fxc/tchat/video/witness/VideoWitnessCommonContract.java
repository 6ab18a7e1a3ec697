/*
 * Declares the callbacks through which a presenter reports connect, login and room-entry results
 * to the common witness view. The view also gets in-call events such as chat text, remote video
 * readiness and bitrate, and it can ask the presenter for the link state through isConnected.
 */
package com.jalvirex.fxc.tchat.video.witness;

import com.jalvirex.fxc.tchat.data.ChatBean;

/**
 * The common witness screen (given video server and room, no queue) and its presenter.
 */
public interface VideoWitnessCommonContract {

    interface View {
        void setPresenter(Presenter presenter);

        void connectFailure();

        void loginFailure();

        void enterRoomSuccess(int staffUserId);

        void enterRoomFailure();

        void onWaitingSeat(int waitingCount);

        void onWaitingTimeout();

        void receiverTransbuff(String message);

        void updateTextlist(ChatBean bean);

        void linkClose(boolean fromUser);

        void userVideoReady(int userId, int width, int height);

        void netBitrate(int up, int down);
    }

    interface Presenter {
        void start();

        void stop();

        boolean isConnected();
    }
}
