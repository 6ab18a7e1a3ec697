/*
 * Runs one-key registration. querySmsTicket resets state and fetches a ticket, random key and
 * receive number. sendSmsTo sends the SMS directly when SEND_SMS is granted, or opens
 * SmsTempActivity for a result. oneKeyRegister then retries the server call until it succeeds or
 * the configured interval is used up, and oneKeyRegisterAfter logs in and posts ActiveEvent. Spent
 * time adds up across attempts. A failure that arrives while the view is paused stores the key and
 * ticket, so resumeView can restart polling.
 */
package com.jalvirex.android.login.module.onekeyregister;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.module.active.ActiveEvent;
import com.jalvirex.android.login.mvp.BasePresenter;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.sim.SendSmsHelper;

import org.json.JSONObject;

public class OneKeyRegisterPresenter extends BasePresenter<OneKeyRegisterContract.IView> implements OneKeyRegisterContract.IPresenter {

    //一键注册的界面是否退到后台
    private boolean isOneKeyRegPaused;
    //一键注册暂存 randomKey
    private String keepRandomKey;
    //一键注册暂存 ticket
    private String keepTicket;
    //开始一键注册的时刻
    private long startTimeMillis;
    //一键注册已经消耗时长
    private long oneKeyRegisterSpentTime = 0;

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void resumeView() {
        super.resumeView();
        // Every resume checks whether polling was paused by a background failure and, if so, picks
        // it up again.
        resumeContinueOneKeyRegister();
    }

    /**
     * 查询短信口令，成功后发送短信
     */
    @Override
    public void querySmsTicket() {
        // Resetting first means each new attempt starts with zero spent time, no paused state and
        // no stored key or ticket.
        clear();
        if (isViewAttached()) {
            getView().showLoading("验证中，请稍后...\n该过程大约需要十秒请您耐心等待", false);
        }
        Log.d("一键注册：一键注册开始，先查询短信口令！");
        SSORepository.getInstance().querySmsTicket(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext())).subscribe(new SSODisposableSubscriber<JSONObject>() {
            @Override
            public void onFailed(NetResultErrorException errorException) {
                Log.d("一键注册：查询短信口令失败！弹出注册失败对话框！");
                //查询口令失败，关闭加载框
                if (isViewAttached()) {
                    getView().closeLoading();
                }
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                // Missing fields become empty strings, which are passed on to sendSmsTo unchanged.
                String ticket = jsonObject.optString("ticket", "");
                String randomKey = jsonObject.optString("random_key", "");
                String receive_number = jsonObject.optString("receive_number", "");
                Log.d("一键注册：查询短信口令成功！发送短信：ticket:" + ticket + ", receive_number: " + receive_number + ",randomKey: " + randomKey);
                sendSmsTo(receive_number, ticket, randomKey);
            }
        });
    }

    @Override
    public void sendSmsTo(String receiveNumber, final String ticket, final String randomKey) {
        if (TKPermission.isGranted(Manifest.permission.SEND_SMS, JalvirexInitializer.getInstance().getCurActivity())) {
            Log.d("一键注册：有短信发送权限-开始自动发送短信，并开始验证一键注册结果！");
            SendSmsHelper.getInstance().autoSendSMS(receiveNumber, ticket, null);
            //延迟1000毫秒后开始验证注册结果
            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    oneKeyRegister(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()), randomKey, ticket);
                }
            },1000);
        } else {
            Log.d("一键注册：没有短信发送权限-开始调起系统短信发送页面！");
            // Without the permission, the user sends the SMS through this activity. Its result
            // reaches the fragment's onActivityResult, which calls oneKeyRegister with the
            // returned key and ticket.
            Intent intent = new Intent(JalvirexInitializer.getInstance().getCurActivity(), SmsTempActivity.class);
            intent.putExtra("receiveNumber", receiveNumber);
            intent.putExtra("ticket", ticket);
            intent.putExtra("randomKey", randomKey);
            // Nothing is launched when the view is not a Fragment, including when no view is
            // attached.
            if (getView() instanceof Fragment) {
                ((Fragment) getView()).startActivityForResult(intent, 199);
            }
        }
    }

    private void clear() {
        isOneKeyRegPaused = false;
        keepRandomKey = "";
        keepTicket = "";
        oneKeyRegisterSpentTime = 0;
    }

    private void resumeContinueOneKeyRegister() {
        long oneKeyRegisterIntervalTime = TKLogin.getInstance().getOptions().getOneKeyRegisterIntervalTime();
        // Resumes only after a background pause and while budget remains. For example, with an
        // interval of 10000 ms and 6000 ms spent, it retries with the stored key and ticket.
        if (isOneKeyRegPaused && oneKeyRegisterSpentTime < oneKeyRegisterIntervalTime) {
            Log.d("一键注册：一键注册界面后台回到前台，继续注册！ ");
            isOneKeyRegPaused = false;
            oneKeyRegister(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()), keepRandomKey, keepTicket);
        }
    }

    @Override
    public void oneKeyRegister(String deviceId, final String randomKey, final String ticket) {
        // Reset on every attempt, so spent time counts only request durations plus the retry
        // allowance, not time spent paused in the background.
        startTimeMillis = System.currentTimeMillis();
        SSORepository.getInstance().oneKeyRegister(deviceId, randomKey, ticket)
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException errorException) {
                        // Each failure also counts the 200 ms wait before the next retry. For
                        // example, an 800 ms failed request adds 1000, so with a 10000 ms interval
                        // about ten such failures end polling.
                        oneKeyRegisterSpentTime += (System.currentTimeMillis() - startTimeMillis + 200);
                        Log.d("一键注册：失败！轮询计时 ：onFailed 耗时：" + oneKeyRegisterSpentTime + "毫秒,isViewResume():" + isViewResume());
                        // Once the budget is used up, polling stops and the failure dialog is
                        // shown.
                        if (oneKeyRegisterSpentTime >= TKLogin.getInstance().getOptions().getOneKeyRegisterIntervalTime()) {
                            getView().closeLoading();
                            getView().showOneKeyRegFailedDialog();
                        } else {
                            //一键注册如果界面还在前台时,200毫秒后继续注册
                            if (isViewResume()) {
                                JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        oneKeyRegister(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()), randomKey, ticket);
                                    }
                                }, 200);
                            } else {
                                //如果一键注册的界面退到后台,则暂存 randomKey 和 ticket,恢复界面后继续
                                Log.d("一键注册：一键注册界面退到后台，暂停轮询注册，恢复界面后继续！");
                                if (oneKeyRegisterSpentTime < TKLogin.getInstance().getOptions().getOneKeyRegisterIntervalTime()) {
                                    isOneKeyRegPaused = true;
                                    keepRandomKey = randomKey;
                                    keepTicket = ticket;
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // On success the spent time is only logged; it is not compared with the
                        // interval.
                        oneKeyRegisterSpentTime += (System.currentTimeMillis() - startTimeMillis);
                        Log.d("一键注册：注册成功！：onNext 耗时：" + oneKeyRegisterSpentTime + ",isViewResume:" + isViewResume());
                        getView().closeLoading();
                        getView().showOneKeyRegSucceedDialog();
                    }
                });

    }

    @Override
    public void oneKeyRegisterAfter() {
        if (isViewAttached()) {
            // Shown with a progress bar, unlike the registration loading, which hides it.
            getView().showLoading("登录中...", true);
        }
        SSORepository.getInstance().oneKeyRegisterAfterLogin()
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException errorException) {
                        Log.d("一键注册：自动激活登录失败！ ");
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().showToast("激活失败！");
                            getView().finish();
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            getView().closeLoading();
                            getView().finish();
                        }
                        //发送激活成功通知
                        RxBus.get().post(new ActiveEvent());
                        String mobile = jsonObject.optString("mobile", "");
                        Log.d("一键注册：自动激活登录成功！ 激活手机号: " + mobile);
                    }
                });
    }
}
