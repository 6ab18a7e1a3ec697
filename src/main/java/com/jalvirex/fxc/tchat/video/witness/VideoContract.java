package com.jalvirex.fxc.tchat.video.witness;

import com.jalvirex.fxc.tchat.data.ChatBean;

/**
 * The witness call screen and its presenter, which hands it the SDK's events.
 */
public interface VideoContract {

    interface View {
        void setPresenter(Presenter presenter);

        void receiverTransbuff(String message);

        void updateTextlist(ChatBean bean);

        void linkClose(boolean fromUser);

        void userVideoReady(int userId, int width, int height);

        void netBitrate(int up, int down);
    }

    interface Presenter {
        void start();

        void stop();
    }
}
