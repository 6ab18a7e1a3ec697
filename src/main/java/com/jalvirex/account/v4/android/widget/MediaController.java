package com.jalvirex.account.v4.android.widget;

import android.content.Context;

/**
 * The platform video controller that also tells a listener when it shows and hides, so the
 * player's title bar can follow it.
 */
public class MediaController extends android.widget.MediaController {

    public interface MediaControllerListener {
        void onShow();

        void onHide();
    }

    private MediaControllerListener listener;

    public MediaController(Context context) {
        super(context);
    }

    public void setMediaControllerListener(MediaControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(int timeout) {
        super.show(timeout);
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (listener != null) {
            listener.onHide();
        }
    }
}
