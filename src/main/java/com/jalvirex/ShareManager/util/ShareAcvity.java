/*
 * A short-lived activity that opens a share dialog described by its launching Intent, then closes
 * itself. Once its window gains focus it reads the "action" extra. Action_ShareApp goes to
 * ShareAppUtil.showShareDilog with a drawable id, and Action_Sharescenne goes to
 * ShareUtilToUse.showShareDilog with an image path. In either case the activity then finishes.
 */
package com.jalvirex.ShareManager.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class ShareAcvity extends Activity {
    public static final String Action_ShareApp = "Action_ShareApp";
    public static final String Action_Sharescenne = "Action_Sharescenne";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when the window gains focus, not in onCreate; finish is reached on every focus
        // gain, whether the action is missing, unknown or handled.
        if (hasFocus) {
            Intent intent = getIntent();
            String action = intent.getStringExtra("action");
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(Action_ShareApp)) {
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    String downurl = intent.getStringExtra("downurl");
                    // A missing "icon" extra gives 0, which ShareAppUtil replaces with the
                    // launcher icon.
                    int icon = intent.getIntExtra("icon", 0);
                        ShareAppUtil.showShareDilog(this, title, content,downurl,icon);
                }else if(action.equals(Action_Sharescenne)){
                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    String downurl = intent.getStringExtra("downurl");
                    String sharepath =intent.getStringExtra("sharepath");
                    ShareUtilToUse.showShareDilog(this, sharepath, title, content, downurl);
                }
                
            }
            finish();
        }
    }

}
