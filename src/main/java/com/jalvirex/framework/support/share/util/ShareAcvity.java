/*
 * Opens a share dialog from a short-lived Activity. The starting intent names the helper in its
 * "action" extra and carries the share fields as extras. The dialog starts once the window gains
 * focus, and the Activity then finishes.
 */
package com.jalvirex.framework.support.share.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ShareAcvity extends Activity {
    /**
     * Values compared with the "action" extra; ShareAppNewActivy sends the first one as a literal
     * string.
     */
    public static final String Action_ShareApp = "Action_ShareApp";
    public static final String Action_Sharescenne = "Action_Sharescenne";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Intent intent = getIntent();
            String action = intent.getStringExtra("action");
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Action_ShareApp)) {
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    String downurl = intent.getStringExtra("downurl");
                    // A missing icon extra reads as 0. The number is then turned into text and
                    // passed as the image URL argument, so 5 becomes "5".
                    int icon = intent.getIntExtra("icon", 0);

                    ShareAppUtil.showShareDilog(this, title, content, downurl, icon + "");
                } else if (action.equals(Action_Sharescenne)) {
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    String downurl = intent.getStringExtra("downurl");
                    String sharepath = intent.getStringExtra("sharepath");
                    ShareUtilToUse.showShareDilog(this, sharepath, title, content, downurl);
                }
            }
            // Runs on every focus gain, including an empty or unknown action, so the Activity
            // never stays on screen.
            finish();
        }
    }


}
