/*
 * Starts ShareAcvity with the title, content, link and icon id as extras and the action set to the
 * app-share value. The dialog then opens from that Activity once it has focus.
 */
package com.jalvirex.framework.support.share.util;

import android.app.Activity;
import android.content.Intent;

public class ShareAppNewActivy {
    public static void showShareDilog(Activity activity, String title, String content, String downurl, int icon) {
        Intent intent = new Intent(activity, ShareAcvity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("downurl", downurl);
        intent.putExtra("icon", icon);
        intent.putExtra("action", "Action_ShareApp");
        activity.startActivity(intent);
    }
}
