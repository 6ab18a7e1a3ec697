package com.torvora.app.sjkh.base;

import android.app.Activity;

/**
 * A screen that uploads a file with FileUploadUtil and hears how it went.
 */
public abstract class BaseFileUploadCallbackActivity extends Activity {

    /** The server took the file (error_no 0); json is its whole answer. */
    public abstract void successDo(String json);

    /** The server answered with an error. */
    public abstract void successDo(int errorNo, String errorInfo);

    /** The answer could not be read as the server's JSON. */
    public abstract void failDo(String json);

    /** The upload did not reach the server (errorNo is the HTTP status, 0 without one). */
    public abstract void failDo(int errorNo, String errorInfo);
}
