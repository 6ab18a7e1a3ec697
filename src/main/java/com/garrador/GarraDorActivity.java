package com.garrador;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * STAND-IN: the liveness detection screen of the device-side face SDK (camera preview plus the
 * native detection engine) is not part of this project. This stand-in runs no detection: it
 * answers at once the way the SDK answers a failed check, so the caller's failure path runs.
 * Result (RESULT_OK, extra "result"): check_pass=false, pic_result=null, mMove (the action that
 * failed, none here) and mRezion (the reason).
 */
public class GarraDorActivity extends Activity {

    public static final String REASON_NO_ENGINE = "本设备不支持活体检测";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = new Bundle();
        result.putBoolean("check_pass", false);
        result.putString("mMove", "");
        result.putString("mRezion", REASON_NO_ENGINE);
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
