/*
 * Passes TChat SDK events delivered over EventBus to a VideoContract.View, turning each into a
 * view callback on the main thread. start registers the presenter and stop unregisters it, so
 * callbacks reach the view only between those calls. The constructor also hands the presenter to
 * the view through setPresenter.
 */
package com.jalvirex.fxc.tchat.video.witness;

import android.util.Log;

import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.tchat.data.ChatBean;
import com.jalvirex.tchat.event.NotifyEvent;
import com.jalvirex.tchat.event.TextEvent;
import com.jalvirex.tchat.event.TransBufferEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPresenter implements VideoContract.Presenter {

    private VideoContract.View videoView;
    private IntentTransformer transformer;

    public VideoPresenter(VideoContract.View videoView, IntentTransformer transformer) {
        this.videoView = videoView;
        this.transformer = transformer;
        this.videoView.setPresenter(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransBufferEvent(TransBufferEvent e) {
        MyLogger.e("asos", "onTransBufferEvent " + e.toString());

        // The bytes are decoded with the platform default charset and then URL-decoded. If
        // decoding fails, the raw string is passed on.
        String msg = new String(e.getBuf());
        try {
            msg = URLDecoder.decode(msg, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e1) {
            e1.printStackTrace();
        }

        MyLogger.e("asos","msg == " + msg);
        videoView.receiverTransbuff(msg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTextEvent(TextEvent e) {
        videoView.updateTextlist(new ChatBean(e.getFrom_userid(), e.getTo_userid(), e.isSecret(), e.getMessage()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent e) {
        MyLogger.e("Video " + e.toString());

        switch (e.getNotifyMsg()) {
            // user left room
            case 1229:
                // The view is told the link closed only when lparam is 0.
                if (e.getLparam() == 0) {
                    MyLogger.e("用户id为" + e.getWparam() + " 离开房间");
                    videoView.linkClose(true);
                }
                break;
            // network switch / link closed
            case 1231:
                if (e.getWparam() == 106) {
                    MyLogger.e("网络切换");
                } else if (e.getWparam() == 105) {
                    MyLogger.e("BASE_LINKCLOSE");
                    videoView.linkClose(false);
                }

                break;
            // user video ready; lparam packs width (high 16 bits) and height (low 16 bits)
            case 1241:
                // For example, 640x480 arrives as lparam 0x028001E0, which splits into width
                // 0x0280 = 640 and height 0x01E0 = 480.
                int width = (e.getLparam() & 0xffff0000) >> 16;
                int height = e.getLparam() & 0x0000ffff;
                Log.d("tchat", "user video ready userId: " + e.getWparam() + ", width:" + width + ", height:" + height);
                videoView.userVideoReady(e.getWparam(), width, height);
                break;
            // network bitrate
            case 1237:
                Log.d("tchat", "net bitrate[" + e.getWparam() + "][" + e.getLparam() + "]");
                // wparam is passed as the up rate and lparam as the down rate.
                videoView.netBitrate(e.getWparam(), e.getLparam());
                break;
            default:
                break;
        }
    }

    @Override
    public void start() {

        EventBus.getDefault().register(this);


    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
