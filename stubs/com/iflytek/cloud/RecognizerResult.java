// Plain stand-in for the iFlytek speech recognition service (com.iflytek.cloud): the service is not
// rebuilt, so the recognizer dialog only says so and reports an error.
package com.iflytek.cloud;

/** 一段识别结果（JSON 文本） */
public class RecognizerResult {
    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
