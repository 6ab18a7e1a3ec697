/*
 * Shows the kick-out dialog when another device logs in with the same account. The singleton's
 * constructor subscribes to KickOutStatus events on RxBus, so events are handled only after
 * getInstance has first been called. Each event goes to kickOut, which posts a task on the
 * framework handler. That task parses the error JSON, formats the last login time, picks the
 * message text from the kickOutReverseActive config and shows a KickOutDialog on the current
 * activity. Confirming the dialog hands a login request to the shared message handler.
 */
package com.jalvirex.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.login.constant.LoginConstant;
import com.jalvirex.android.login.module.resetpassword.ResetPasswordActivity;
import com.jalvirex.android.login.module.singlelogin.KickOutDialog;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.service.KickOutStatus;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TKLoginHelper {

    /**
     * Always holds a MessageHandlerImpl wrapper, whether it comes from the constructor or from
     * setMessageHandler.
     */
    private IMessageHandler mMessageHandler;

    private TKLoginHelper() {
        mMessageHandler = new MessageHandlerImpl(new RealMessageHandler());

        RxBus.get().toFlowable(KickOutStatus.class).subscribe(new Consumer<KickOutStatus>() {
            @Override
            public void accept(KickOutStatus kickOutStatus) throws Exception {
                kickOut(kickOutStatus.getErrorInfo(), kickOutStatus.getMobile());
            }
        });
    }

    private void kickOut(final String errorInfo, final String mobile) {
        // The dialog work runs 200 ms later on the framework handler, not inside the RxBus
        // callback. The current activity is looked up only when the task runs.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Activity droidActivity = JalvirexInitializer.getInstance().getCurActivity();
                JSONObject errorObj;
                try {
                    errorObj = new JSONObject(errorInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed error info falls back to an empty object, so every optString below
                    // returns an empty string.
                    errorObj = new JSONObject();
                }
                errorObj.optString("ip");
                errorObj.optString("ip_address");
                String time = errorObj.optString("last_login_date");
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

                // A non-empty last_login_date is parsed as epoch milliseconds and shown as
                // yyyy/MM/dd HH:mm. An empty value leaves the time in the message blank.
                String lastLoginTime = time.isEmpty() ? "" : format.format(new Date(Long.parseLong(time)));

                // With the type fixed at "2", the button gets the login label and confirm takes
                // the sso login branch. The other branch opens ResetPasswordActivity with the
                // mobile number under PHONE_NUM.
                final String singleLoginType = "2";
                String title = "修改密码";

                if ("2".equals(singleLoginType)) {
                    title = "立即登录";
                }

                final KickOutDialog kickOutDialog = new KickOutDialog(droidActivity);
                kickOutDialog.setConfirmText(title);
                kickOutDialog.setOnKickOutConfirmListener(new KickOutDialog.OnKickOutConfirmListener() {
                    @Override
                    public void confirm() {
                        if ("2".equals(singleLoginType)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("login_type", "2");
                                jsonObject.put("account_type", "C");
                                jsonObject.put("acct_type", "104");
                                jsonObject.put("account", mobile);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != mMessageHandler) {
                                mMessageHandler.triggerLogin("sso", jsonObject);
                            }
                        } else {
                            Intent kickOut = new Intent(droidActivity, ResetPasswordActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(LoginConstant.PHONE_NUM, mobile);
                            kickOut.putExtras(bundle);
                            droidActivity.startActivity(kickOut);
                        }
                    }
                });

                String normalStr = TKLoginConfigManager.getInstance().getItemConfigValue("kickOutReverseActive");
                String content ;
                // Only the exact string "false" picks the shorter text. Null or any other value
                // adds the line about deleting the local activation record.
                if ("false".equals(normalStr)) {
                    content=  "您的账号%s已在另一台设备进行登录。\n"
                            + "登录时间：%s\n请确认是否为您本人的操作。";

                } else {
                    content=  "您的账号%s已在另一台设备进行登录。\n"
                            + "为了保障您的账户安全，您在本机的激活记录将被删除\n"
                            + "登录时间：%s\n请确认是否为您本人的操作。";
                }

                // Both texts take the mobile number first and the login time second.
                String confirm = String.format(content, mobile, lastLoginTime);

                try {
                    // The dialog is skipped if the activity is finishing, and any error while
                    // showing it is swallowed.
                    if (!droidActivity.isFinishing()) {
                        kickOutDialog.show(confirm);
                    }
                } catch (Throwable e) {
                }
            }
        }, 200);

    }

    public static TKLoginHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        /**
         * Created on the first getInstance call through the holder class, which the JVM
         * initialises once.
         */
        private static final TKLoginHelper INSTANCE = new TKLoginHelper();
    }

    public IMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setMessageHandler(IMessageHandler messageHandler) {
        // The given handler is wrapped, so getMessageHandler returns the wrapper rather than the
        // object passed in.
        mMessageHandler = new MessageHandlerImpl(messageHandler);
    }
}
