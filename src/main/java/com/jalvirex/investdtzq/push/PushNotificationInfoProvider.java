/*
 * Supplies launch intents for push messages through PushNotifier's provider interface, while the
 * text, title and icon getters return null or 0.
 */
package com.jalvirex.investdtzq.push;

import android.content.Context;
import android.content.Intent;

import com.jalvirex.im.push.TKNotificationMessage;

public class PushNotificationInfoProvider implements PushNotifier.MessageNotificationInfoProvider {
    private Context appContext;

    public PushNotificationInfoProvider(Context context) {
        appContext = context;
    }

    public String getDisplayedText(TKNotificationMessage message) {
        return null;
    }

    public String getLatestText(TKNotificationMessage message) {
        return null;
    }

    public String getTitle(TKNotificationMessage message) {
        return null;
    }

    public int getSmallIcon(TKNotificationMessage message) {
        return 0;
    }

    /**
     * Chooses the intent by the message's action type, compared ignoring case. "app" gives the
     * package launcher intent, "activity" targets the class named in the action value, and "url",
     * "custom" or any other type return null.
     */
    public Intent getLaunchIntent(TKNotificationMessage message) {
        Intent intent = null;
        String stateActionType = message.getStateActionType();
        if ("app".equalsIgnoreCase(stateActionType)) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getApplicationInfo().packageName);
        } else if ("url".equalsIgnoreCase(stateActionType)) {

        } else if ("activity".equalsIgnoreCase(stateActionType)) {
            intent = new Intent();
            String activityName = message.getStateActionValue();
            intent.setClassName(appContext, activityName);
        } else if ("custom".equalsIgnoreCase(stateActionType)) {

        }
        return intent;
    }

}
