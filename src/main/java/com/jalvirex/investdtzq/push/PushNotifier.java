/*
 * Groups the contract an implementer fills in so that one push message can be shown as a
 * notification.
 */
package com.jalvirex.investdtzq.push;

import android.content.Intent;

import com.jalvirex.im.push.TKNotificationMessage;

/**
 * 推送通知栏提醒的内容来源
 */
public class PushNotifier {

    /**
     * 给出一条推送在通知栏显示的文字、标题、图标和点击后打开的界面
     */
    public interface MessageNotificationInfoProvider {

        /**
         * Each method receives the same message, so an implementer can base every part of the
         * notification on it.
         */
        String getDisplayedText(TKNotificationMessage message);

        String getLatestText(TKNotificationMessage message);

        String getTitle(TKNotificationMessage message);

        /**
         * Expects a drawable resource id for the icon.
         */
        int getSmallIcon(TKNotificationMessage message);

        /**
         * The returned Intent defines what opens when the notification is tapped.
         */
        Intent getLaunchIntent(TKNotificationMessage message);
    }
}
