/*
 * Implements the face-login action hooks by handing request parameters to screens in the current
 * activity. Both methods post their work 100 ms later on the initializer's handler. They look up
 * the current activity only when that task runs, then copy selected JSON fields into a Bundle.
 * openFace attaches a tag-named FaceLoginResultFragment carrying them, and goPasswordCheck starts
 * FaceStrongIdentityActivity with the account fields.
 */
package com.jalvirex.android.login_face;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.module.thirdparty.face.strongidentity.FaceStrongIdentityActivity;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;

import org.json.JSONObject;

public class FaceLoginHandler implements IFaceLoginAction {

    @Override
    public void openFace(JSONObject param) {

        // optInt yields 0 for a missing key, so absent types are logged and passed on as 0.
        Log.d("devuser:>>> business_type=" + param.optInt("business_type")
                + ", face_login_type=" + param.optInt("face_login_type"));
        JalvirexInitializer.getInstance()
                           .getHandler()
                           .postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   Bundle bundle = new Bundle();
                                   // Missing string keys become empty strings through optString,
                                   // never null.
                                   bundle.putInt("business_type", param.optInt("business_type"));
                                   bundle.putString("id_no", param.optString("id_no"));
                                   bundle.putString("client_name", param.optString("client_name"));
                                   bundle.putString("account_type", param.optString("account_type"));
                                   bundle.putString("acct_type", param.optString("acct_type"));
                                   bundle.putString("acct_value", param.optString("acct_value"));
                                   bundle.putInt("face_login_type", param.optInt("face_login_type"));
                                   bundle.putString("password", param.optString("password"));
                                   // The activity is read when the task runs, not when openFace
                                   // was called, so it is whichever activity is current after the
                                   // delay.
                                   Activity activity = JalvirexInitializer.getInstance()
                                                                          .getCurActivity();
                                   FragmentManager fragmentMngr = activity.getFragmentManager();
                                   FaceLoginResultFragment resultFragment = new FaceLoginResultFragment();
                                   resultFragment.setArguments(bundle);
                                   // The fragment is added without a container view, under the tag
                                   // FaceLoginResultFragment, so it is found by tag rather than
                                   // shown in a layout slot.
                                   fragmentMngr.beginTransaction()
                                               .add(resultFragment,
                                                       "FaceLoginResultFragment")
                                               .commit();
                                   // Runs the commit at once so the fragment is attached before
                                   // this task returns, rather than on a later pass.
                                   fragmentMngr.executePendingTransactions();
                               }
                           },
                           100L);
    }

    @Override
    public void goPasswordCheck(JSONObject param) {
        JalvirexInitializer.getInstance()
                           .getHandler()
                           .postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   // As in openFace, the activity is the one current when the
                                   // delayed task runs.
                                   Activity activity = JalvirexInitializer.getInstance()
                                                                          .getCurActivity();
                                   // Only the four account and identity fields are passed here;
                                   // business type, face login type and password are not.
                                   Intent intent = new Intent(activity, FaceStrongIdentityActivity.class);
                                   Bundle bundle = new Bundle();
                                   bundle.putString("account_type", param.optString("account_type"));
                                   bundle.putString("acct_type", param.optString("acct_type"));
                                   bundle.putString("acct_value", param.optString("acct_value"));
                                   bundle.putString("id_no", param.optString("id_no"));
                                   intent.putExtras(bundle);
                                   activity.startActivity(intent);
                               }
                           },
                           100L);
    }
}
