/*
 * Wraps the login screen in RxJava Flowables so callers can wait for a login to finish. login
 * records the requested login and account types and bumps mFlowNo. It sends that number inside the
 * request's "param" object as "sso.flowNo", starts the login through TKLogin, and returns a
 * Flowable whose emitter is stored when it is subscribed. onLoginSuccess receives the request JSON
 * back. Only when login type, account type and flow number all match does it emit that number,
 * complete, and clear the pending state. The loginWithState variants emit at once, with no screen,
 * when TKLogin already reports a login on the matching channel.
 */
package com.jalvirex.android.loginlib;

import android.app.Activity;
import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录业务帮助类，主要将tklogin的功能融合在rxjava及事件流/状态流当中。
 */

public class TKLoginBusinessHelper {

    private final static String TAG = "TKLoginBusinessHelper";
    /**
     * Emitter of the single pending login; it is set when the latest returned Flowable is
     * subscribed, replacing any earlier one.
     */
    private FlowableEmitter<Integer> emitter;
    private static final String FLOW_NO = "sso.flowNo";
    private String accountType;
    private String loginType;
    /**
     * Incremented on every login and on every already-logged-in shortcut, so each request gets a
     * new number; the first one issued is 101.
     */
    private int mFlowNo = 100;

    private TKLoginBusinessHelper() {
    }

    public Flowable<Integer> phoneLoginWithState() {
        // Per LoginParam's field notes, login type "2" is the phone-number login and "1" the
        // account login; account types A, B and C are normal, credit and options.
        return loginWithState("2", "C");
    }

    public Flowable<Integer> phoneLoginWithState(JSONObject jsonObject) {
        return loginWithState("2", "C", jsonObject);
    }

    public Flowable<Integer> normalAccountLoginWithState() {
        return loginWithState("1", "A");
    }

    public Flowable<Integer> normalAccountLoginWithState(JSONObject jsonObject) {
        return loginWithState("1", "A", jsonObject);
    }

    public Flowable<Integer> creditAccountLoginWithState() {
        return loginWithState("1", "B");
    }

    public Flowable<Integer> creditAccountLoginWithState(JSONObject jsonObject) {
        return loginWithState("1", "B", jsonObject);
    }

    public Flowable<Integer> optionsAccountLoginWithState() {
        return loginWithState("1", "C");
    }

    public Flowable<Integer> optionsAccountLoginWithState(JSONObject jsonObject) {
        return loginWithState("1", "C", jsonObject);
    }

    public Flowable<Integer> loginWithState(String loginType, String accountType) {
        return loginWithState(loginType, accountType, null);
    }

    public Flowable<Integer> loginWithState(String loginType, String accountType, JSONObject params) {
        // The default "false" applies only when params is null. optString returns "" for a missing
        // key, which also selects the "global" channel.
        String auto_allow_branch = "false";
        if (params != null) {
            auto_allow_branch = params.optString("auto_allow_branch");
        }

        String channel;
        if ("true".equals(auto_allow_branch)) {
            channel = "trade";
        } else {
            channel = "global";
        }

        if (TKLogin.getInstance().isLogin(loginType, accountType, channel)) {
            // Emits a new flow number right away on the main thread, matching what a completed
            // login would deliver.
            return Flowable.just(++mFlowNo).observeOn(AndroidSchedulers.mainThread());
        } else {
            return login(loginType, accountType, params);
        }
    }

    public Flowable<Integer> phoneLogin() {
        return login("2", "C");
    }

    public Flowable<Integer> phoneLogin(JSONObject params) {
        return login("2", "C", params);
    }

    public Flowable<Integer> normalAccountLogin() {
        return login("1", "A");
    }

    public Flowable<Integer> normalAccountLogin(JSONObject params) {
        return login("1", "A", params);
    }

    public Flowable<Integer> creditAccountLogin() {
        return login("1", "B");
    }

    public Flowable<Integer> creditAccountLogin(JSONObject params) {
        return login("1", "B", params);
    }

    public Flowable<Integer> optionsAccountLogin() {
        return login("1", "C");
    }

    public Flowable<Integer> optionsAccountLogin(JSONObject params) {
        return login("1", "C", params);
    }

    public Flowable<Integer> login(String loginType, String accountType) {
        return login(loginType, accountType, null);
    }

    public Flowable<Integer> login(String loginType, String accountType, JSONObject jsonObject) {
        this.loginType = loginType;
        this.accountType = accountType;

        // With mFlowNo at 100 this sends {"sso.flowNo":101} as param, and only a success carrying
        // 101 reaches the returned Flowable.
        JSONObject sub = new JSONObject();
        try {
            sub.put(FLOW_NO, ++mFlowNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Activity activity = JalvirexInitializer.getInstance().getCurActivity();
        Context context;
        // Prefers a live activity for starting the login UI and falls back to the initializer's
        // context when there is none or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            context = activity;
        } else {
            context = JalvirexInitializer.getInstance().getContext();
        }

        JSONObject jsonObject1 = new JSONObject();

        // A non-null jsonObject without these keys yields "" rather than the listed defaults.
        String cancelSetPassword = "false";
        if (jsonObject != null) {
            cancelSetPassword = jsonObject.optString("cancelSetPassword");
        }

        String auto_allow_branch = "false";
        if (jsonObject != null) {
            auto_allow_branch = jsonObject.optString("auto_allow_branch");
        }

        String exclude_phone_login = "true";
        if (jsonObject != null) {
            exclude_phone_login = jsonObject.optString("exclude_phone_login");
        }

        try {
            jsonObject1.put("login_type", loginType);
            jsonObject1.put("account_type", accountType);
            jsonObject1.put("param", sub);
            jsonObject1.put("auto_allow_branch", auto_allow_branch);
            jsonObject1.put("cancelSetPassword", cancelSetPassword);
            jsonObject1.put("exclude_phone_login", exclude_phone_login);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The login starts here, before anyone subscribes. The emitter exists only after
        // subscription, so the caller must subscribe before the login reports success. Otherwise
        // onNext hits a null emitter, the error is caught and the pending state is cleared with
        // nothing emitted.
        TKLogin.getInstance().startLogin(context, "TKLoginBusinessHelper", jsonObject1);

        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                emitter = e;
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The channel is passed on but never used for matching, so a switch completes a pending
     * request the same way a login does.
     */
    void onSwitchSuccess(String loginType, String accountType, JSONObject jsonObject, String channel) {
        onLoginSuccess(loginType, accountType, jsonObject, channel);
    }

    void onLoginSuccess(String loginType, String accountType, JSONObject jsonObject) {
        onLoginSuccess(loginType, accountType, jsonObject, "global");
    }

    synchronized void onLoginSuccess(String loginType, String accountType, JSONObject jsonObject, String channel) {
        // A success for a different login or account type leaves the pending request waiting.
        if (!loginType.equals(this.loginType)) {
            return;
        }

        if (!accountType.equals(this.accountType)) {
            return;
        }

        if (jsonObject == null) {
            return;
        }

        JSONObject sub = jsonObject.optJSONObject("param");
        if (sub == null) {
            return;
        }

        // Yields -1 when the number is missing, which never matches because issued numbers start
        // at 101.
        int flowNo = sub.optInt(FLOW_NO, -1);
        if (flowNo == mFlowNo) {
            try {
                emitter.onNext(mFlowNo);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.loginType = null;
            this.accountType = null;
            this.emitter = null;
        }
    }

    public static TKLoginBusinessHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates the single instance once, lazily, on the first getInstance
     * call.
     */
    private static class Holder {
        private static final TKLoginBusinessHelper INSTANCE = new TKLoginBusinessHelper();
    }
}
