/*
 * Maps a face-login success payload to an RxJava Flowable of JSON results.
 */
package com.jalvirex.android.loginlib.action;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface IFaceLoginResultAction {
    Flowable<JSONObject> faceLoginSuccess(JSONObject data);

}
