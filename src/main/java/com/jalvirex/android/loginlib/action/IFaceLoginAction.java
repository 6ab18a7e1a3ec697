/*
 * Face-login actions: open face capture or fall back to password checking.
 */
package com.jalvirex.android.loginlib.action;

import org.json.JSONObject;

public interface IFaceLoginAction {

    void openFace(JSONObject data);

    void goPasswordCheck(JSONObject data);
}
