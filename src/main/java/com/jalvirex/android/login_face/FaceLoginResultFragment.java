/*
 * A framework Fragment with no view that, on first activity creation, launches GarraDorActivity
 * for a liveness check and routes the returned result. Business type 0 is enrollment: a pass opens
 * FaceOpenActivity with the captured picture, a failure opens FaceFailedActivity, and both finish
 * the host activity. Business type 1 is login: the fragment detaches itself and hands the account
 * JSON to FaceLoginHelper's success or failure path. All account fields come from the arguments
 * read in onActivityCreated.
 */
package com.jalvirex.android.login_face;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garrador.GarraDorActivity;
import com.jalvirex.android.login_face.facefailed.FaceFailedActivity;
import com.jalvirex.android.login_face.faceopen.FaceOpenActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceLoginResultFragment extends Fragment {

    public static final String TAG = "FaceLoginResultFragment";

    private String mIdNo;
    private String mClientName;
    private int mBusinessType;
    private String mAccountType;
    private String mAcctType;
    private String mAcctValue;
    private int mFaceLoginType;
    private String mPassword;
    /**
     * Guards against launching the capture screen twice from the same retained instance.
     */
    private boolean mStarted;

    /**
     * Matched in onActivityResult; results for any other request code are ignored.
     */
    private final static int REQUEST_CODE = 11;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the fields and mStarted survive while the
        // capture activity is in front.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, nothing is launched.
        if(arguments!=null){
            mBusinessType = arguments.getInt("business_type");
            mIdNo = arguments.getString("id_no");
            mClientName = arguments.getString("client_name");
            mAccountType = arguments.getString("account_type");
            mAcctType = arguments.getString("acct_type");
            mAcctValue = arguments.getString("acct_value");
            mFaceLoginType = arguments.getInt("face_login_type");
            mPassword = arguments.getString("password");
        }else{
            return;
        }

        // Skips the launch when already started or when restored from saved state, so a rotation
        // or restore does not start a second capture.
        if (mStarted || savedInstanceState != null) {
            return;
        }
        mStarted = true;

        String actions = null;
        String selectActionsNum = null;
        String title = null;
        // Type 0 asks for 3 actions from the list "01279" with the enrollment title. Type 1 asks
        // for the single action "0" with the login title. Any other type sends null actions, count
        // and title.
        if (mBusinessType == 0) {
            actions = "01279";
            selectActionsNum = "3";
            title = "录入人脸";
        } else if (mBusinessType == 1) {
            actions = "0";
            selectActionsNum = "1";
            title = "交易登录";
        }

        Intent intent = new Intent(getActivity(), GarraDorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRandomable", true);
        bundle.putString("actions", actions);
        bundle.putString("selectActionsNum", selectActionsNum);
        bundle.putString("singleActionDectTime", "8");
        bundle.putBoolean("isWaterable", false);
        bundle.putBoolean("openSound", true);

        Bundle tkBundle = new Bundle();
        tkBundle.putString("title",title);
        tkBundle.putInt("business_type", mBusinessType);
        tkBundle.putString("account_type",mAccountType);
        tkBundle.putString("acct_type",mAcctType);
        tkBundle.putString("acct_value",mAcctValue);
        // Account fields go in the jalvirex_argument bundle, and capture settings go in
        // comprehensive_set.
        intent.putExtra("jalvirex_argument", tkBundle);
        intent.putExtra("comprehensive_set", bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Only RESULT_OK with a result bundle is handled; any other outcome leaves
                        // the fragment attached and does nothing.
                        if(data!=null) {
                            Bundle bundleData = data.getBundleExtra("result");
                            if (bundleData != null) {
                                String mMove = bundleData.getString("mMove");
                                String mRezion = bundleData.getString("mRezion");
                                boolean isLivePassed = bundleData.getBoolean("check_pass");
                                byte[] picbyte = bundleData.getByteArray("pic_result");
                                // A passed check sends the picture to enrollment or to login,
                                // depending on the business type.
                                if (isLivePassed) {
                                    if(mBusinessType == 0) {
                                        goOpenPage(picbyte);
                                    }else {
                                        loginSuccess(picbyte);
                                    }
                                } else {
                                    // A failed check with neither move nor reason set is dropped,
                                    // with no page or dialog shown.
                                    if(TextUtils.isEmpty(mMove) && TextUtils.isEmpty(mRezion)){
                                        return;
                                    }
                                    if(mBusinessType == 0){
                                        goFaceFailedPage(mMove, mRezion);
                                    }else {
                                        loginFailed();
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * business_type is fixed at 1 because only the login branch reaches this method. A
     * JSONException from put is only logged, and the partly filled object is still passed on. The
     * fragment detaches itself before the helper's dialog is posted.
     */
    private void loginFailed(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type", mAccountType);
            jsonObject.put("acct_type", mAcctType);
            jsonObject.put("acct_value", mAcctValue);
            jsonObject.put("id_no",mIdNo);
            jsonObject.put("client_name",mClientName);
            jsonObject.put("business_type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FaceLoginHelper.getInstance().detachFragment(getFragmentManager(),this);
        FaceLoginHelper.getInstance().faceLoginFailed(jsonObject);

    }

    /**
     * Builds the same account JSON as loginFailed and adds the captured picture, which
     * FaceLoginHelper compares with the stored photo after its 100 ms delay.
     */
    private void loginSuccess(byte[] picbyte){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_type", mAccountType);
            jsonObject.put("acct_type", mAcctType);
            jsonObject.put("acct_value", mAcctValue);
            jsonObject.put("id_no",mIdNo);
            jsonObject.put("client_name",mClientName);
            jsonObject.put("business_type",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FaceLoginHelper.getInstance().detachFragment(getFragmentManager(),this);

        FaceLoginHelper.getInstance().faceLoginSuccess(jsonObject, picbyte);
    }

    /**
     * Passes the captured picture and all account fields, including password and face_login_type,
     * to the enrollment screen, then finishes the host activity.
     */
    private void goOpenPage(byte[] picbyte){
        Intent intent = new Intent(getActivity(), FaceOpenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putByteArray("pic_data",picbyte);
        bundle.putInt("business_type", mBusinessType);
        bundle.putString("id_no",mIdNo);
        bundle.putString("client_name",mClientName);
        bundle.putString("account_type",mAccountType);
        bundle.putString("acct_type",mAcctType);
        bundle.putString("acct_value",mAcctValue);
        bundle.putInt("face_login_type",mFaceLoginType);
        bundle.putString("password",mPassword);
        intent.putExtras(bundle);
        startActivity(intent);

        getActivity().finish();
    }

    /**
     * Account fields are packed into one JSON string under faceData, with move and reason as
     * separate extras. The host activity is finished after the page is started.
     */
    private void goFaceFailedPage(String move, String resion){
        Intent intent = new Intent(getActivity(), FaceFailedActivity.class);
        Bundle bundle = new Bundle();
        JSONObject faceJson = new JSONObject();
        try {
            faceJson.put("id_no",mIdNo);
            faceJson.put("client_name",mClientName);
            faceJson.put("business_type", mBusinessType);
            faceJson.put("account_type",mAccountType);
            faceJson.put("acct_type",mAcctType);
            faceJson.put("acct_value",mAcctValue);
            faceJson.put("face_login_type",mFaceLoginType);
            faceJson.put("password",mPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("move",move);
        bundle.putString("reason",resion);
        bundle.putString("faceData", faceJson.toString());
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().finish();
    }

}
