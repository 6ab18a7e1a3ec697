/*
 * Shows a crash report passed in the launching intent in an editable text box. It also decides on
 * exit whether to end the whole process. The "IS_NEW_THREAD" extra, set by the crash handler,
 * chooses between closing only this screen and killing the process.
 */
package com.android.jalvirex.framework.util.logger;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.android.jalvirex.framework.R;

public class CrashLogActivity extends Activity {

    private boolean isNewThread = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens, even though the report sits in an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tk_fragment_crash_log_layout);
        EditText textView = (EditText) findViewById(R.id.tv_crashTextView);
        textView.clearFocus();
        isNewThread = getIntent().getBooleanExtra("IS_NEW_THREAD", false);
        String crashString = getIntent().getStringExtra("CRASH_INFO");
        textView.setText(crashString);
        findViewById(R.id.but_finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A background-thread crash leaves the process alive, so only this screen closes; a
        // main-thread crash kills the process by its own pid.
        if (isNewThread) {
            CrashLogActivity.this.finish();
        } else {
            Process.killProcess(Process.myPid());
            CrashLogActivity.this.finish();
        }
    }
}
