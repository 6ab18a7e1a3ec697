// Plain stand-in for the iFlytek speech recognition service (com.iflytek.cloud): the service is not
// rebuilt, so the recognizer dialog only says so and reports an error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(errorCode + ": " + description);
    }
}
