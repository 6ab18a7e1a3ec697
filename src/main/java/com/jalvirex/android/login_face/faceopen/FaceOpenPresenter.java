/*
 * Enrols a user for face login. initData stores the identity, account and photo; verify then
 * either registers the identity at once or first sends the photo to a configured face-verification
 * service. Network callbacks hop back through the framework handler before touching the view, and
 * each outcome ends in a view status: 2 on success, 3 on failure, 4 on a low match score. A
 * successful registration hands the photo to FaceHelper, which stores it on disk for later
 * face-login checks. getEntryData and getFaceLoginData give the stored fields back as JSON for the
 * open (0) and login (1) flows, so initData must run before any of them.
 */
package com.jalvirex.android.login_face.faceopen;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.login_face.R;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;

public class FaceOpenPresenter extends BasePresenter<FaceOpenContract.IView> implements FaceOpenContract.IPresenter{

    private int mBusinessType;
    private String mIdNo;
    private String mClientName;
    /**
     * Raw photo bytes, used twice: as the uploaded form part and, after a successful registration,
     * as the picture FaceHelper writes to disk.
     */
    private byte[] mPicData;
    private String mAccountType;
    private String mAcctType;
    private String mAcctValue;
    private String mPassword;
    /**
     * True only when the "isDebug" config item is exactly "true"; it only decides whether raw
     * error text is shown as a toast.
     */
    private boolean mIsDebug;
    /**
     * Passed to addIdentity as a decimal string, for example 2 becomes "2".
     */
    private int mFaceLoginType;

    /**
     * Copies every argument into the fields the other methods read. mIsDebug is worked out once
     * here, so a later change to the config is not seen until initData runs again.
     */
    @Override
    public void initData(int businessType, String idNo, String clientName, byte[] picData, String accountType, String acctType, String acctValue, int faceLoginType, String password) {
        mBusinessType = businessType;
        mIdNo = idNo;
        mClientName = clientName;
        mPicData = picData;
        mAccountType = accountType;
        mAcctType = acctType;
        mAcctValue = acctValue;
        mFaceLoginType = faceLoginType;
        mPassword = password;
        Log.d("devlog_登录类型是："+mFaceLoginType);
        mIsDebug = "true".equals(ConfigManager.getInstance().getItemConfigValue("isDebug"));
    }

    @Override
    public void verify() {
        // The loading indicator is shown before the branch, and each outcome below closes it. In
        // the addIdentity path it is closed only while the view is still attached.
        getView().showLoading("正在上传中...");
        // When this boolean resource is true, the remote face comparison is skipped and the
        // identity is registered straight away.
        boolean isOpenCheck = JalvirexInitializer.getInstance().getContext().getResources().getBoolean(R.bool.tk_login_debug);
        if(isOpenCheck){
            addIdentity();
        }else {
            //从配置文件中读取出address，AppId,AppKey
            String mAddressKey = TKLoginConfigManager.getInstance().getItemConfigValue("openFaceUrlName");
            String address = ConfigManager.getInstance().getAddressConfigValue(mAddressKey);
            String url = address + "/verify";

            // Each config value must contain the literal prefix, and the text after it is used.
            // For example, "appId:abc" gives "abc". Without the prefix, index 1 does not exist and
            // the split throws.
            String appId = TKLoginConfigManager.getInstance().getItemConfigValue("openFaceAppId").split("appId:")[1];
            String appKey = TKLoginConfigManager.getInstance().getItemConfigValue("openFaceAppKey").split("appKey:")[1];
            //开启异步线程上传照片到人脸识别服务器
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder photoBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The photo goes in as the form part "collectPhoto" with the file name
            // "tk_face_image", next to the plain text fields for credentials, name and ID number.
            RequestBody photo = RequestBody.create(MultipartBody.FORM, mPicData);
            photoBody.addFormDataPart("collectPhoto","tk_face_image",photo);
            photoBody.addFormDataPart("appId",appId);
            photoBody.addFormDataPart("appKey",appKey);
            photoBody.addFormDataPart("personalName",mClientName);
            photoBody.addFormDataPart("identityCardNo",mIdNo);
            Request request = new Request.Builder().url(url).post(photoBody.build()).build();
            // enqueue runs the call asynchronously, and OkHttp calls these methods on a background
            // thread. That is why every view update is posted to the framework handler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure (no response at all) ends in status 3. The exception
                    // message is shown only in debug mode.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getView().closeLoading();
                            getView().updateStatus(3);
                            if (mIsDebug){
                                getView().showToast(e.getMessage());
                            }
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read on the background thread before the hop to the
                    // handler, and it is decoded with the platform default charset.
                    final byte[] bytes = response.body().bytes();
                    final  String resultString =  new String(bytes);
                    Log.d("devlog_faceResult>>>:" + resultString);
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject result = new JSONObject(resultString);
                                JSONObject entity = result.optJSONObject("entity");
                                String code = result.optString("code");
                                // Only code "1001" counts as a completed comparison. The score
                                // then decides: 40 or lower gives status 4, while 41 or higher
                                // goes on to addIdentity, which closes the loading indicator
                                // itself.
                                if ("1001".equals(code)) {
                                    int score = entity.optInt("score");
                                    if (score <= 40) {
                                        getView().closeLoading();
                                        getView().updateStatus(4);
                                    } else {
                                        addIdentity();
                                    }

                                } else {
                                    getView().closeLoading();
                                    // Any other code is turned into a message by getErrorInfo. A
                                    // code not listed there gives null, which is passed on as
                                    // updateStatus(3, null).
                                    String errorInfo = getErrorInfo(code);
                                    getView().updateStatus(3, errorInfo);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().closeLoading();
                                getView().updateStatus(3);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Maps a service result code to a user message with the code appended in parentheses. For
     * example, "4003" gives the server-busy text ending in "(4003)". A null code or an unlisted
     * one returns null, and "2004" and "2005" share one message.
     */
    private String getErrorInfo(String code) {
        String errorInfo = null;
        if (code != null) {
            switch (code) {
                case "9997":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "9998":
                    errorInfo = String.format("当前图片质量不合格，请重试(%s)", code);
                    break;
                case "4002":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "4003":
                    errorInfo = String.format("服务器繁忙，请稍候再试(%s)", code);
                    break;
                case "4004":
                    errorInfo = String.format("系统异常，无法使用请与我司联系(%s)", code);
                    break;
                case "2001":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2002":
                    errorInfo = String.format("服务器繁忙，请稍候再试(%s)", code);
                    break;
                case "2010":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2011":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2012":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2014":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2015":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2016":
                    errorInfo = String.format("数据获取超时，请重试(%s)", code);
                    break;
                case "2017":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2018":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2019":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2030":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2031":
                    errorInfo = String.format("身份验证未通过，请重试(%s)", code);
                    break;
                case "2004":
                case "2005":
                    errorInfo = String.format("当前所提交的参数错误，请重试(%s)", code);
                    break;
                case "3010":
                    errorInfo = String.format("当前数据超过大小显示（最大限制为{0}100k）,请重试(%s)", code);
                    break;
                    default:
                        break;
            }
        }
        return errorInfo;
    }

    /**
     * Builds the open-flow payload. business_type is always 0 here, whatever was stored in
     * mBusinessType, and the stored password is included.
     */
    @Override
    public JSONObject getEntryData() {
        JSONObject resultData = new JSONObject();
        try {
            resultData.put("business_type", 0); //0-开户，1-登录
            resultData.put("id_no", mIdNo);
            resultData.put("client_name", mClientName);
            resultData.put("account_type", mAccountType);
            resultData.put("acct_type", mAcctType);
            resultData.put("acct_value", mAcctValue);
            resultData.put("password",mPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * Same fields as getEntryData but with business_type 1 and no password.
     */
    @Override
    public JSONObject getFaceLoginData() {
        JSONObject resultData = new JSONObject();
        try {
            resultData.put("business_type", 1); //0-开户，1-登录
            resultData.put("id_no", mIdNo);
            resultData.put("client_name", mClientName);
            resultData.put("account_type", mAccountType);
            resultData.put("acct_type", mAcctType);
            resultData.put("acct_value", mAcctValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultData;
    }


    /**
     * Registers the identity through SSORepository, passing two fixed "0" arguments and the face
     * login type as a string. Both callbacks do nothing while the view is detached, so in that
     * case the photo is not saved either.
     */
    private void addIdentity () {
        //调用接口，来添加用户到柜台
        SSORepository.getInstance().addIdentity(mAcctType, mAcctValue, "0", "0",
                mIdNo, String.valueOf(mFaceLoginType), mPassword).subscribe((Subscriber) new SSODisposableSubscriber<JSONObject>(){
            @Override
            public void onFailed(NetResultErrorException netResultErrorException) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    if (mIsDebug){
                        getView().showToast(netResultErrorException.getError_info());
                    }
                    getView().updateStatus(3);
                }
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    // The photo is stored before status 2 is shown. The file is keyed by acct type
                    // and value, and a FaceLogin event is also posted.
                    FaceHelper.getInstance().onOpenFaceSuccess(mPicData, mAcctType, mAcctValue);
                    getView().updateStatus(2);
                }
            }
        });
    }
}
