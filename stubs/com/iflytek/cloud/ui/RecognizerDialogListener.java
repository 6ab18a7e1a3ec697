// Plain stand-in for the iFlytek speech recognition service (com.iflytek.cloud): the service is not
// rebuilt, so the recognizer dialog only says so and reports an error.
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);
}
