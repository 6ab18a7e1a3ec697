/*
 * Drives what happens after a face capture. On success it compares the captured photo with the
 * account's stored photo over HTTP, then hands the account JSON to FaceHelper to finish login. On
 * failure it counts attempts and offers either a retry or password login. The single instance is
 * created lazily through a holder class, and its constructor registers a FaceLoginHandler with
 * TKLogin, so that registration happens on the first getInstance call. Dialogs are shown only when
 * the current activity is a FragmentActivity. The failure counter is the only state kept between
 * calls.
 */
package com.jalvirex.android.login_face;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd.ModifyFacePwdActivity;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FaceLoginHelper {

    /**
     * Counts consecutive face failures since the last reset; once it exceeds 2 (the third
     * failure), the dialog switches to password login. It is reset to 0 by cancel or by choosing
     * password login; faceLoginSuccess does not touch it.
     */
    private int mFaceLoginFailedCount;

    private FaceLoginHelper(){

        // Runs once, when Holder initializes the single instance.
        TKLogin.getInstance().registerFaceLoginAction(new FaceLoginHandler());
    }

    /**
     * The JVM initializes INSTANCE on first access to Holder, which gives lazy, thread-safe
     * creation without explicit locking.
     */
    private static final class Holder{
        private static final FaceLoginHelper INSTANCE = new FaceLoginHelper();
    }

    public static FaceLoginHelper getInstance(){
        return Holder.INSTANCE;
    }

    /**
     *
     * 人脸验证成功
     */
    public void faceLoginSuccess(final JSONObject jsonObject, final byte[] picbyte){

        // The work is posted with a 100 ms delay, and the current activity is looked up only when
        // it runs, so the dialog attaches to whatever is on screen at that moment.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //登录
                final Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();

                final LoginProgressDialog loginProgressDialog = new LoginProgressDialog();
                loginProgressDialog.setMessage("正在登录中...");
                // The progress dialog is shown only for support-library activities.
                if(curActivity instanceof FragmentActivity) {
                    FragmentManager fragmentManager = ((FragmentActivity)curActivity).getSupportFragmentManager();
                    loginProgressDialog.show(fragmentManager, "faceLoging");
                }

                // The photo comparison must emit before FaceHelper.faceLoginSuccess is called with
                // the same account JSON. The Boolean is ignored because compareFacePic only ever
                // emits true, and any error from the comparison skips the flatMap entirely.
                Flowable<JSONObject> flowable = compareFacePic(picbyte, jsonObject.optString("acct_type"), jsonObject.optString("acct_value"))
                        .flatMap(new Function<Boolean, Flowable<JSONObject>>() {
                            @Override
                            public Flowable<JSONObject> apply(Boolean aBoolean) throws Exception {
                                return FaceHelper.getInstance().faceLoginSuccess(jsonObject);
                            }
                        });

                // Network work runs on the io scheduler and callbacks on the main thread, which
                // the dialog dismiss and Toast calls need.
                flowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SSODisposableSubscriber<JSONObject>() {

                            @Override
                            public void onFailed(NetResultErrorException e) {
                                loginProgressDialog.dismiss();
                                // Two server codes lead to the password prompt: -110629 shows the
                                // type 0 text and -131017 the type 1 text. Any other error shows
                                // its error_info as a Toast.
                                if(e.getError_no() == -110629) {
                                    //需要密码验证
                                    showTimeout(0, jsonObject);
                                } else if(e.getError_no() == -131017) {
                                    //每3个月需要密码验证
                                    showTimeout(1, jsonObject);
                                } else {
                                    //其他原因直接报错吧
                                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), e.getError_info(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(JSONObject jsonObject) {

                                // An empty result object dismisses the dialog without the success
                                // Toast.
                                if(jsonObject.length()!=0){
                                    Toast.makeText(curActivity,"登录成功",Toast.LENGTH_SHORT).show();
                                }
                                loginProgressDialog.dismiss();

                            }
                        });
            }
        }, 100);

    }

    /**
     * Emits true once if the server scores the stored and captured faces at 40 or more, and errors
     * otherwise. OkHttp's enqueue runs the request asynchronously, so the outcome reaches the
     * emitter from OkHttp's callback thread.
     */
    private Flowable<Boolean> compareFacePic(final byte[] picbyte, final String acctType, final String acctValue){
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {

                // The base address is found in two steps: the login config gives a key name, and
                // the address config maps that name to a host. The compare path is then appended.
                String checkFaceUrlName = TKLoginConfigManager.getInstance().getItemConfigValue("checkFaceUrlName");
                String addressConfigValue = ConfigManager.getInstance().getAddressConfigValue(checkFaceUrlName);
                String url = addressConfigValue + "/face/v1/compare";

                OkHttpClient okHttpClient = new OkHttpClient();

                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // face1 is the photo stored for this account type and value, and face2 is the
                // freshly captured picture; both are sent as JPEG form parts.
                multipartBodyBuilder.addFormDataPart("face1_binary","tk_face_image1.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), FaceHelper.getInstance().getFacePicture(acctType, acctValue)));
                multipartBodyBuilder.addFormDataPart("face2_binary","tk_face_image2.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), picbyte));

                RequestBody requestBody = multipartBodyBuilder.build();

                Request request = new Request.Builder().url(url).post(requestBody).build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("devuser_compareFacePic:" + e.getMessage());
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        byte[] bytes = response.body().bytes();
                        String resultString = new String(bytes);
                        Log.d("devuser_compareFacePic:" + resultString);

                        try {
                            JSONObject retJsonObject = new JSONObject(resultString);
                            // A missing error_code reads as 0 through optInt, so a body without it
                            // is treated as success and goes on to the result check.
                            int error_code = retJsonObject.optInt("error_code");
                            if(error_code == 0){
                                JSONObject resultObject = retJsonObject.optJSONObject("result");
                                if(resultObject!=null){
                                    int score = resultObject.optInt("score");
                                    // The pass threshold of 40 is inclusive: a score of 40 emits
                                    // true, while 39 errors with code -1024999. A missing score
                                    // reads as 0 and fails.
                                    if(score>=40){
                                        //人脸比对成功
                                        emitter.onNext(true);
                                    }else{
                                        emitter.onError(new NetResultErrorException("人脸匹配失败，请重试", -1024999));
                                    }
                                }else{
                                    // An error_code of 0 with no result object ends with code
                                    // -102499.
                                    emitter.onError(new NetResultErrorException("结果集为空", -102499));
                                }
                            }else{
                                String description = retJsonObject.optString("description");
                                // Non-zero server codes are passed through, with the server's
                                // description as the message.
                                emitter.onError(new NetResultErrorException(description, error_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                    }
                });
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     *
     * 密码变更，需要验证密码后启用人脸，或者每3个月验证密码
     * 0、密码变更
     * 1、3个月验证
     * @param type 提示类型
     */
    private void showTimeout(int type, final JSONObject jsonObject){

        // Any type other than 0 or 1 leaves the content empty, but the dialog is still shown.
        String contentText = "";
        //需要密码验证
        if(type==0){
            //密码已变更，需要验证后，方可使用人脸登录
            contentText = "您的交易密码已变更，需验证密码后方可再次使用人脸登录";
        }else if(type==1){
            //每3个月需要密码验证
            contentText = "每隔3个月，需进行密码验证后才可启用人脸登录";
        }

        final MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setContentText(contentText);
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setConfirmText("密码验证");
        // Confirm opens the password check screen with the same account JSON; no cancel listener
        // is set here.
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                passwordCheck(jsonObject);
            }
        });

        Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
        if(curActivity instanceof  FragmentActivity){
            FragmentManager supportFragmentManager = ((FragmentActivity) curActivity).getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            dialogFragment.show(beginTransaction,"facetimeout");
        }
    }

    /**
     * Called once per failed face attempt. The count is increased before the dialog is built, so
     * the first and second failures offer another try and the third offers password login. For
     * example, three failures give counts 1, 2 and 3, and choosing password login then resets the
     * count to 0.
     */
    public void faceLoginFailed(final JSONObject jsonObject){

        mFaceLoginFailedCount++;

        final MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        messageDialogFragment.setCancelVisiable(true);
        messageDialogFragment.setCancelText("取消");
        messageDialogFragment.setTitleVisiable(true);

        if(mFaceLoginFailedCount>2){
            messageDialogFragment.setConfirmText("密码登录");
            messageDialogFragment.setTitle("人脸识别失败超过三次");
            messageDialogFragment.setContentText("无法使用人脸登录");
        }else{
            messageDialogFragment.setConfirmText("再次尝试");
            messageDialogFragment.setTitle("未能识别人脸，再试一次");
        }
        messageDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // The count is read again at click time. Resetting it before passwordLogin makes a
                // later face attempt start counting from zero.
                if(mFaceLoginFailedCount>2){
                    mFaceLoginFailedCount =0;
                    passwordLogin(jsonObject);
                }else{
                    // A retry needs a registered face action; if none is registered, the click
                    // does nothing further.
                    IFaceLoginAction faceLoginAction = TKLogin.getInstance().getFaceLoginAction();
                    if(faceLoginAction!=null){
                        faceLoginAction.openFace(jsonObject);
                    }
                }
            }
        });
        messageDialogFragment.setOnCancelClickListener(new BaseDialogFragment.OnCancelClickListener() {
            @Override
            public void onClickCancel() {
                mFaceLoginFailedCount = 0;
            }
        });

        // The dialog is shown after 200 ms, and only on a FragmentActivity, but the count has
        // already been increased either way.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();
                if(curActivity instanceof  FragmentActivity){
                    FragmentManager sfm = ((FragmentActivity) curActivity).getSupportFragmentManager();
                    FragmentTransaction transaction = sfm.beginTransaction();
                    messageDialogFragment.show(transaction, "error_dialog");
                }
            }
        }, 200);

    }

    /**
     * Reuses the LoginParam that TKLogin already holds, overwriting only the page type and account
     * fields. Otherwise it builds a new one that also sets account_type and login type "1". Both
     * branches start login with the context from JalvirexInitializer.
     */
    private void passwordLogin(JSONObject jsonParam){

        LoginParam loginParam = TKLogin.getInstance().getLoginParam();
        if(loginParam!=null){
            loginParam.setPage_type("1");
            loginParam.setAcct_type(jsonParam.optString("acct_type"));
            loginParam.setAccount(jsonParam.optString("acct_value"));

            TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(), loginParam);
        }else{
            loginParam = new LoginParam();
            loginParam.setAccount_type(jsonParam.optString("account_type"));
            loginParam.setAcct_type(jsonParam.optString("acct_type"));
            loginParam.setAccount(jsonParam.optString("acct_value"));
            loginParam.setLogin_type("1");
            loginParam.setPage_type("1");
            TKLogin.getInstance().startLogin(JalvirexInitializer.getInstance().getContext(), loginParam);
        }
    }

    /**
     *
     * 密码验证
     */
    private void passwordCheck(JSONObject jsonParam){
        // The activity is started from the context held by JalvirexInitializer rather than from an
        // activity. FLAG_ACTIVITY_NEW_TASK is added because Android requires it when starting from
        // a non-activity context.
        Context context = JalvirexInitializer.getInstance().getContext();
        Intent intent = new Intent(context, ModifyFacePwdActivity.class);
        Bundle bundle = new Bundle();
        // The whole account JSON travels as a single string extra.
        bundle.putString("sso_modify_face_pwd", jsonParam.toString());
        intent.putExtras(bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Takes the platform FragmentManager to match FaceLoginResultFragment's framework Fragment.
     * commit is asynchronous, so the detach completes later.
     */
    public void detachFragment(android.app.FragmentManager fm, Fragment fragment){
        fm.beginTransaction().detach(fragment).commit();
    }
}
