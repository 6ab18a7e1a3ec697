/*
 * Singleton with no instance state that coordinates face login. It starts face capture once
 * camera, storage and phone-state permissions are granted. It reads each relation account's
 * feature_info JSON to decide the login mode, and after a successful face login it picks between
 * identity verification and a password check. Enrolled photos live as files in the app's files
 * directory, named from the cached mobile number, acct type and acct value. Face login counts as
 * open only when an account has a non-empty feature_info array and its photo file exists.
 */
package com.jalvirex.android.loginlib;

import android.Manifest;
import android.content.Context;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.util.FileUtil;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;
import com.jalvirex.android.loginlib.action.IFaceLoginResultAction;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import io.reactivex.Flowable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceHelper implements  IFaceLoginResultAction {

    /**
     * Source-only marker for int values meant to be one of the FACE_LOGIN_TYPE_ constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FaceLoginType { }

    /**
     * These values are compared with the integer parsed from feature_pwd_mode in getFaceLoginType.
     */
    public static final int FACE_LOGIN_TYPE_NORMAL = 0;   //默认登录
    public static final int FACE_LOGIN_TYPE_NON = 1;   //非强人脸用户，一直是人脸登录。
    public static final int FACE_LOGIN_TYPE_STRONG = 2;  // 强人脸用户，需先校验密码，然后再用人脸登录

    /**
     * The JVM creates the instance once, when getInstance first touches Holder.
     */
    private static final class Holder {
        private static final FaceHelper INSTANCE = new FaceHelper();
    }

    public static FaceHelper getInstance() {
        return Holder.INSTANCE;
    }

    private FaceHelper() {
    }

    /**
     * Picks the next step from the account's login mode. Mode 0 returns the identityVerify
     * request, with fixed "0", "0" and "4" arguments. Mode 2 hands the JSON to the registered
     * action's password check and returns a single empty object. Mode 1, or any other parsed
     * value, also returns just an empty object.
     */
    @Override
    public Flowable<JSONObject> faceLoginSuccess(JSONObject jsonObject) {
        Flowable<JSONObject> result;
        String acctType = jsonObject.optString("acct_type", "");
        String acctValue = jsonObject.optString("acct_value", "");
        int faceLoginType = getFaceLoginType(acctType, acctValue);
        if (faceLoginType == FACE_LOGIN_TYPE_NORMAL) {
            String accountType = jsonObject.optString("account_type", "");
            String idNo = jsonObject.optString("id_no", "");
            result = SSORepository.getInstance().identityVerify(accountType, acctType, acctValue, "0", "0", "4");
        } else if (faceLoginType == FACE_LOGIN_TYPE_STRONG) {
            IFaceLoginAction faceLoginAction = TKLogin.getInstance().getFaceLoginAction();
            if (faceLoginAction != null) {
                faceLoginAction.goPasswordCheck(jsonObject);
            }
            result = Flowable.just(new JSONObject());
        } else {
            result = Flowable.just(new JSONObject());
        }
        return result;
    }

    /**
     * Checks the local photo first, then needs a relation account of the same type and value whose
     * feature_info parses to a non-empty array. A feature_info that is not valid JSON is skipped
     * rather than ending the scan.
     */
    public boolean hasOpenFaceLogin(String acctType, String acctValue) {
        boolean result = false;
        File faceFile = getFacePicture(acctType, acctValue);
        if (faceFile != null) {
            List<AccountStatusBean> relationAccount = TKLoginManager.getInstance().getRelationAccount("1", acctType);
            if (relationAccount != null) {
                for (AccountStatusBean accountStatusBean : relationAccount) {
                    String feature_info = accountStatusBean.getFeature_info();
                    if (feature_info != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(feature_info);
                            if (jsonArray.length() > 0) {
                                if (accountStatusBean.getAcct_type().equals(acctType) && accountStatusBean.getAcct_value().equals(acctValue)) {
                                    result = true;
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns true at the first relation account that has a non-empty feature_info array and a
     * photo on disk. A null list or no such account gives false.
     */
    public boolean hasOpenFaceLogin() {
        boolean result = false;
        List<AccountStatusBean> relationAccount = TKLoginManager.getInstance().getRelationAccount("1");
        if (relationAccount != null) {
            for (AccountStatusBean accountStatusBean : relationAccount) {
                String feature_info = accountStatusBean.getFeature_info();
                if (feature_info != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(feature_info);
                        if (jsonArray.length() > 0) {
                            File faceFile = getFacePicture(accountStatusBean.getAcct_type(), accountStatusBean.getAcct_value());
                            if (faceFile != null) {
                                result = true;
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same scan as hasOpenFaceLogin() but returns the matching account, or null when none
     * qualifies.
     */
    public AccountStatusBean getFaceAccountInfo() {
        AccountStatusBean accountStatusBean = null;
        List<AccountStatusBean> relationAccount = TKLoginManager.getInstance().getRelationAccount("1");
        if (relationAccount != null) {
            for (AccountStatusBean item : relationAccount) {
                String feature_info = item.getFeature_info();
                if(feature_info != null){
                    try {
                        JSONArray jsonArray = new JSONArray(feature_info);
                        if(jsonArray.length() > 0){
                            File faceFile = getFacePicture(item.getAcct_type(), item.getAcct_value());
                            if(faceFile != null){
                                accountStatusBean = item;
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return accountStatusBean;
    }

    /**
     * With all three permissions already granted, it builds the JSON and calls openFace directly.
     * Otherwise it requests them and builds the same JSON on grant. A null password is sent as "".
     * If no face login action is registered, nothing is started.
     */
    public void startFaceLogin(int businessType, String accountType, String acctType, String acctValue, String idCode, String clientName, @FaceLoginType int faceLoginType, String password) {
        Context context = JalvirexInitializer.getInstance().getContext();
        if(TKPermission.isGranted(Manifest.permission.CAMERA, context) && TKPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, context) && TKPermission.isGranted(Manifest.permission.READ_PHONE_STATE,context)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("account_type", accountType);
                jsonObject.put("acct_type", acctType);
                jsonObject.put("acct_value", acctValue);
                jsonObject.put("client_name", clientName);
                jsonObject.put("id_no", idCode);
                jsonObject.put("business_type", businessType);
                jsonObject.put("face_login_type", faceLoginType);
                jsonObject.put("password",password == null ? "" : password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(TKLogin.getInstance().getFaceLoginAction() != null){
                TKLogin.getInstance().getFaceLoginAction().openFace(jsonObject);
            }
        }else{
            TKPermission
                    .with(JalvirexInitializer.getInstance().getCurActivity())
                    .callback(new IPermissionCallback() {
                        @Override
                        public void onGrant() {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("account_type", accountType);
                                jsonObject.put("acct_type", acctType);
                                jsonObject.put("acct_value", acctValue);
                                jsonObject.put("client_name", clientName);
                                jsonObject.put("id_no", idCode);
                                jsonObject.put("business_type", businessType);
                                jsonObject.put("face_login_type", faceLoginType);
                                jsonObject.put("password",password == null ? "" : password);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(TKLogin.getInstance().getFaceLoginAction() != null){
                                TKLogin.getInstance().getFaceLoginAction().openFace(jsonObject);
                            }
                        }

                        @Override
                        public void onDenied(List<String> denyList) {
                            // Denial only shows a toast, and face capture is not started.
                            Toast.makeText(JalvirexInitializer.getInstance().getContext(),"请求获取相机时被拒绝，人脸识别功能将无法正常使用！",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void needShowRationale(List<String> denyList) {
                            Toast.makeText(JalvirexInitializer.getInstance().getContext(),"请求获取相机时被拒绝，人脸识别功能将无法正常使用！",Toast.LENGTH_SHORT).show();
                        }
                    })
                    .permissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA})
                    .request();
        }
    }


    /**
     * 获取人脸登录类型
     */
    @FaceLoginType
    public int getFaceLoginType(String acctType, String acctValue) {
        // Defaults to mode 1 (non-strong). It scans accounts of the given type for the matching
        // acct value and reads feature_pwd_mode from the first feature_info element. For example,
        // "2" gives mode 2. A parse failure keeps scanning, a null acctValue leaves the default,
        // and any other integer such as "5" is returned unchanged.
        int type = FACE_LOGIN_TYPE_NON;
        List<AccountStatusBean> relationAccount = TKLoginManager.getInstance().getRelationAccount("1",acctType);
        if(relationAccount != null){
            for (AccountStatusBean accountStatusBean: relationAccount) {
                String feature_info = accountStatusBean.getFeature_info();
                if (acctValue != null && acctValue.equals(accountStatusBean.getAcct_value())) {
                    if(feature_info != null){
                        try {
                            JSONArray jsonArray = new JSONArray(feature_info);
                            if(jsonArray.length() > 0){
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String featurePwdMode = jsonObject.optString("feature_pwd_mode");
                                try{
                                    type = Integer.parseInt(featurePwdMode);
                                    break;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return type;
    }

    public void onOpenFaceSuccess(byte[] picData, String acctType, String acctValue) {
        // The mobile number is read on the calling thread, and only the file write goes to the
        // background thread.
        String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // The name must match the formula in getFacePicture. For example, mobile "M", type
                // "1A" and value "123" give "sso_face_picture_data_M1A123.jpg".
                File file = new File(JalvirexInitializer.getInstance().getContext().getFilesDir(), "sso_face_picture_data_" + mobile + acctType + acctValue + ".jpg");
                ByteArrayInputStream bais = new ByteArrayInputStream(picData);
                FileUtil.writeFile(file, bais, false);
            }
        });
        // The event is posted right after the write is submitted, without waiting for it to
        // finish.
        RxBus.get().post(new FaceLogin());
    }


    /**
     * Returns the photo file for the current mobile number and account, or null when no such file
     * exists.
     */
    public File getFacePicture(String acctType, String acctValue) {
        String mobile = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
        File data = new File(JalvirexInitializer.getInstance().getContext().getFilesDir(), "sso_face_picture_data_" + mobile + acctType + acctValue + ".jpg");
        if (!FileUtil.isFileExists(data.getAbsolutePath())) {
            data = null;
        }
        return data;
    }


    /**
     * Empty event type posted on RxBus after enrolment; subscribers react to its type alone.
     */
    public static class FaceLogin{

    }
}
