/*
 * Acts as the process-wide entry point of the login library: it routes a login request to the
 * right page and turns login, switch and logout results into JSON payloads for the host app. A
 * start call becomes a LoginParam, stored in mLoginParam. It then goes through an optional
 * fingerprint check and, depending on the supportOneKeyRegister setting, a one-key registration
 * list, the activation page, or the account or phone login page, all shown through the registered
 * IExhibitionPage. The success and logout methods build payloads from mLoginParam and post them to
 * the initializer's handler, where the ITKLoginAction set by setLoginAction receives them. init
 * must run before any start call, because it loads the two feature switches; with them still null,
 * every request takes the fingerprint-free path through standardOneKeyReg. Navigation and
 * notifications are silently dropped while no page or action is registered.
 */
package com.jalvirex.android.loginlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.JsonParseUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.loginlib.action.IExhibitionPage;
import com.jalvirex.android.loginlib.action.IFaceLoginAction;
import com.jalvirex.android.loginlib.action.ITKLoginAction;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.CurrentAccountInfoTable;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.loginlib.data.source.SSOSource;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.loginlib.listener.Click;
import com.jalvirex.android.loginlib.listener.OnInterceptCallback;
import com.jalvirex.android.loginlib.option.OptionHelper;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.loginlib.option.SSOOptions;
import com.jalvirex.android.loginlib.rxevent.LoginSuccessEvent;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.loginlib.util.PackageCheckTool;
import com.jalvirex.android.loginlib.util.TKAppFrontBackHelper;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.framework.support.fingerprint.server.FingerprintResultListener;
import com.jalvirex.framework.support.fingerprint.server.IFingerEventIntercept;
import com.jalvirex.framework.support.fingerprint.server.TkFingerprintAuthServer;
import com.jalvirex.framework.support.sim.SimCardUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single instance obtained through getInstance(); all routing state lives in its fields, so
 * concurrent login requests share and overwrite the same mLoginParam.
 */
public class TKLogin {

    /**
     * The request currently being served. Only startLogin(Context, LoginParam) and startOneKeyReg
     * set it, the JSON entry points reset it to null on a parse error, and the routing and
     * callback methods read it later, so it must be set before any of them runs.
     */
    private LoginParam mLoginParam;
    private IFaceLoginAction mFaceLoginAction;
    private SSOOptions mOptions;
    private PageOptions mPageOptions;
    private ITKLoginAction mLoginAction;
    /**
     * Config value read in init with default "false". "false" skips one-key registration, "3"
     * selects datongOneKeyReg, and any other value, including null before init, selects the
     * standard one-key flow.
     */
    private String supportOneKeyRegister;
    /**
     * Config value read in init with default "0"; only the exact string "1" lets startLogin try
     * fingerprint login first.
     */
    private String supportFingerprintLogin;
    private IExhibitionPage mExhibitionPage;
    private RueryOneKeyRegListResultListener oneKeyRegListResultListener;
    private boolean mIsIntercept;
    /**
     * One-shot flag consumed by phoneLogin. While true, the next phone login opens the phone login
     * page directly instead of querying the registration list again, and phoneLogin clears it at
     * that point.
     */
    private boolean exePhoneLogin;

    /**
     * The holder idiom defers construction to the first call, and JVM class initialization
     * guarantees that the constructor runs exactly once, even across threads.
     */
    public static TKLogin getInstance() {
        return TKSSOHolder.INSTANCE;
    }

    /**
     * Runs once, on the first getInstance() call, so JalvirexInitializer must already hold a
     * context by then. At this point mOptions is still null, so getOptions() creates a default
     * SSOOptions and the XML values are written into it. A later init() replaces that object with
     * the caller's options.
     */
    private TKLogin() {
        TKLoginConfigManager.getInstance().parseXml(JalvirexInitializer.getInstance().getContext());
        OptionHelper optionHelper = new OptionHelper();
        optionHelper.setXmlOptions(getOptions());
        optionHelper.setXmlTradeOptions(getOptions().getTradeOption());
        optionHelper.setXmlPageOptions(getPageOptions());
    }

    private static class TKSSOHolder {
        private static final TKLogin INSTANCE = new TKLogin();
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void init(Application application, SSOOptions options) {
        PackageCheckTool.checkFrameworkSupport();
        // Runs before mOptions is replaced and before anything calls isActive(), so every later
        // activation check sees the repaired or cleared stored phone number.
        compatibleErrorActivePhone();
        this.mOptions = options;
        String isDebug = ConfigManager.getInstance().getItemConfigValue("isDebug");
        application.registerActivityLifecycleCallbacks(new TKLoginActivityLifecycleCallback(new TimeoutHelper()));
        // Only the literal "true" from the framework config installs MyExceptionHandler, which
        // replaces the default uncaught-exception handler for the whole process.
        if ("true".equals(isDebug)) {
            Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        }
        TKLoginSettingManager.getInstance();
        TKLoginManager.getInstance().initCornerstone();
        TKLoginManager.getInstance().initLoginStatus();
        TkLoginStatisticEvent.init();
        // RxJava 2 passes errors that cannot be delivered to a subscriber to this global hook.
        // Without a handler set, they are rethrown and can crash the app; here they are only
        // logged at debug level. The hook applies to every Rx chain in the process, not just this
        // library.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("TKLogin(RxJavaErrorHandler):", throwable);
            }
        });
        // A missing key falls back to "false" and "0", which disables one-key registration and
        // fingerprint login.
        supportOneKeyRegister = TKLoginConfigManager.getInstance().getItemConfigValue("supportOneKeyRegister", "false");
        supportFingerprintLogin = TKLoginConfigManager.getInstance().getItemConfigValue("supportFingerprintLogin", "0");
        TKAppFrontBackHelper tkAppFrontBackHelper = new TKAppFrontBackHelper();
        // Keeps a static foreground/background flag current for other classes; the listener only
        // toggles that flag and does nothing else.
        tkAppFrontBackHelper.register(application, new TKAppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                TKAppFrontBackHelper.setAppToBackFlag(false);
            }

            @Override
            public void onBack() {
                TKAppFrontBackHelper.setAppToBackFlag(true);
            }
        });
    }

    /**
     * Repairs a stored activation number that is not exactly 11 digits. If the decrypted read of
     * the same key equals the raw value, the entry is blanked. If the decrypted read is itself 11
     * digits, it replaces both activePhone and activeHistoryPhone. Otherwise nothing changes. An
     * empty stored value is never touched.
     */
    private void compatibleErrorActivePhone() {
        DatabaseStorage storage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        String phoneNum = getActivePhone();
        // 存储的激活手机号不是11位数字时，清除或用解密后的手机号修复
        if (!TextUtils.isEmpty(phoneNum) && (!isDigit(phoneNum) || phoneNum.length() != 11)) {
            String decPhoneNum = storage.getDecryptData("activePhone");
            if (phoneNum.equals(decPhoneNum)) {
                storage.saveData("activePhone", "");
            } else if (!TextUtils.isEmpty(decPhoneNum) && (decPhoneNum.length() == 11 && isDigit(decPhoneNum))) {
                storage.saveData("activePhone", decPhoneNum);
                storage.saveData("activeHistoryPhone", decPhoneNum);
            }
        }
    }

    /**
     * True only for one or more ASCII digits: "0123" passes, while "" and "12a" fail. Combined
     * with the length check, this accepts exactly 11 digits.
     */
    private boolean isDigit(String strNum) {
        return strNum.matches("[0-9]{1,}");
    }

    /**
     * Every page jump and dialog in the routing methods goes through this object, and each call
     * site skips its step when it is null.
     */
    public void registerExhibitionPage(IExhibitionPage exhibitionPage) {
        this.mExhibitionPage = exhibitionPage;
    }

    public void registerFaceLoginAction(IFaceLoginAction loginAction) {
        this.mFaceLoginAction = loginAction;
    }

    public IFaceLoginAction getFaceLoginAction() {
        return this.mFaceLoginAction;
    }

    /**
     * Lazily creates defaults so callers never receive null. The constructor relies on this to
     * have an object to write XML values into.
     */
    public SSOOptions getOptions() {
        if (mOptions == null) {
            mOptions = new SSOOptions();
        }
        return mOptions;
    }

    public PageOptions getPageOptions() {
        if (mPageOptions == null) {
            this.mPageOptions = new PageOptions();
        }
        return mPageOptions;
    }

    public void setPageOptions(PageOptions pageOptions) {
        mPageOptions = pageOptions;
    }

    /**
     * Queries, by device id, the numbers registered for one-key login and shows them in a list
     * dialog. The listener gets false when the query fails or returns no results; in that case no
     * dialog is shown and the caller must continue the login itself. It gets true once the dialog
     * path is taken, and the user's choice in the dialog then drives the next step.
     */
    private void showOneKeyRegListDialog(Context context, LoginParam loginParam, RueryOneKeyRegListResultListener listener) {
        if (mExhibitionPage != null) {
            mExhibitionPage.showLoading("", true);
        }
        SSORepository.getInstance()
                .queryOneKeyRegList(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()))
                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (mExhibitionPage != null) {
                            mExhibitionPage.closeLoading();
                        }
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (mExhibitionPage != null) {
                            mExhibitionPage.closeLoading();
                        }
                        List<String> phoneList = new ArrayList<>();
                        try {
                            JSONArray results = jsonObject.optJSONArray("results");
                            // A missing or empty "results" array counts as having no list, so the
                            // caller's fallback runs and no dialog appears.
                            if (results == null || results.length() == 0) {
                                if (listener != null) {
                                    listener.onResult(false);
                                }
                                return;
                            }
                            int count = results.length();
                            // Entries that are not objects, lack "mobile" or carry an empty value
                            // are skipped. Any exception in the loop is swallowed and the numbers
                            // collected so far are kept, so the dialog can show only the "nor"
                            // entry and still report true.
                            for (int i = 0; i < count; i++) {
                                JSONObject itemData = results.optJSONObject(i);
                                if (itemData != null && itemData.has("mobile")) {
                                    String phoneNum = itemData.optString("mobile", "");
                                    if (!TextUtils.isEmpty(phoneNum)) {
                                        phoneList.add(phoneNum);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        phoneList.add("nor");//标识用其他方式登录
                        if (mExhibitionPage != null) {
                            mExhibitionPage.showOneKeyRegListDialog(phoneList, new Click.OnOneKeyRegDialogListener() {
                                @Override
                                public void onClick(View v, String phoneNum) {
                                    // Choosing the other-method entry sets exePhoneLogin before
                                    // restarting the login. Without it, phoneLogin would query
                                    // this list again and reopen the same dialog instead of
                                    // showing the phone login page.
                                    if (phoneNum.equals("nor")) {
                                        exePhoneLogin = true;
                                        startLogin(context, loginParam);
                                    } else {
                                        // Picking a listed number sends it to the server. Both
                                        // outcomes only close the loading indicator, and the
                                        // response body is not read here.
                                        SSORepository.getInstance().selectPhoneNumLogin(phoneNum)
                                                .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                                    @Override
                                                    public void onFailed(NetResultErrorException e) {
                                                        mExhibitionPage.closeLoading();
                                                    }

                                                    @Override
                                                    public void onNext(JSONObject jsonObject) {
                                                        mExhibitionPage.closeLoading();
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                        // Reported as true even after the user picks from the dialog, so the
                        // callers' "no list" fallback never runs on top of the dialog's own
                        // continuation.
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                });
    }

    /**
     * Mutates the caller's JSONObject before parsing. It adds moduleName and the current isActive
     * state and turns a nested "param" object into a string, because LoginParam holds param as
     * text and the success callbacks parse it back. For example,
     * {"login_type":"1","param":{"k":1}} becomes
     * {"login_type":"1","param":"{\"k\":1}","moduleName":..., "isActive":...}.
     */
    public void startLogin(Context context, String sourceModule, JSONObject params) {
        //设置isActive标记
        if (params == null) {
            // A null request is only logged: mLoginParam keeps its previous value and no page
            // opens.
            Log.e("登录参数为空", new RuntimeException("登录参数为空"));
        } else {
            try {
                params.put("moduleName", sourceModule);
                if (isActive()) {
                    params.put("isActive", true);
                } else {
                    params.put("isActive", false);
                }
                Object param = params.opt("param");
                if (param instanceof JSONObject) {
                    params.put("param", ((JSONObject) param).toString());
                }

                LoginParam loginParam = JsonParseUtil.parseJsonToObject(params, LoginParam.class);
                // Fingerprint login is tried only when the feature switch is "1" and this account
                // has fingerprint login enabled both locally and on the server side; every other
                // request goes through normalLogin.
                if ("1".equals(supportFingerprintLogin) && getInstance().isOpenFingerprintLogin(loginParam.getAccount())) {
                    startFingerLogin(context, loginParam);
                } else {
                    normalLogin(context, loginParam);
                }
            } catch (JSONException e) {
                // A failed put leaves the request unrouted and clears mLoginParam, so a later
                // startLogin(Context) does nothing.
                e.printStackTrace();
                mLoginParam = null;
            }
        }
    }

    /**
     * Chooses the pre-login flow from supportOneKeyRegister. "false" goes straight to login-type
     * routing, "3" goes to datongOneKeyReg, and everything else, including null, goes to the
     * standard flow with its SIM and activation checks.
     */
    private void normalLogin(Context context, LoginParam loginParam) {
        if ("false".equals(supportOneKeyRegister)) {//用于设置当前是否需要一键注册流程
            //跳过一键注册
            startLogin(context, loginParam);
        } else if ("3".equals(supportOneKeyRegister)) {
            datongOneKeyReg(context, loginParam);
        } else {
            //标准的一键注册流程
            standardOneKeyReg(context, loginParam);
        }
    }

    /**
     * Works only when the current activity is a FragmentActivity, because the auth server and the
     * dialogs need its fragment manager. For any other activity, or none, the method returns
     * without starting any login, including normalLogin.
     */
    public void startFingerLogin(Context context, LoginParam loginParam) {
        Activity activity = JalvirexInitializer.getInstance().getCurActivity();
        if (activity instanceof FragmentActivity) {
            final FragmentActivity fActivity = (FragmentActivity) activity;
            final TkFingerprintAuthServer fingerprintServer = new TkFingerprintAuthServer(fActivity);

            fingerprintServer.authFingerprint(new FingerprintResultListener() {
                                                  @Override
                                                  public void onAuthenticateSuccess() {
                                                      super.onAuthenticateSuccess();
                                                      // On a successful scan, the account identity is
                                                      // verified against the server. Success and failure
                                                      // are shown only as toasts; no success callback is
                                                      // fired and mLoginParam is not updated here.
                                                      SSORepository.getInstance()
                                                              .identityVerifyForFingerprint(loginParam.getAccount_type(), loginParam.getAcct_type(), loginParam.getAccount(), "1", DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()), "4")
                                                              .subscribe(new SSODisposableSubscriber<JSONObject>() {
                                                                  @Override
                                                                  public void onFailed(NetResultErrorException e) {
                                                                      Toast.makeText(JalvirexInitializer.getInstance().getContext(), e.getError_info(), Toast.LENGTH_SHORT).show();
                                                                  }

                                                                  @Override
                                                                  public void onNext(JSONObject jsonObject) {
                                                                      Toast.makeText(JalvirexInitializer.getInstance().getContext(), jsonObject.toString(), Toast.LENGTH_SHORT).show();
                                                                  }
                                                              });
                                                  }
                                              }, new IFingerEventIntercept() {
                                                  @Override
                                                  public boolean onInterceptAddFingerEvent() {
                                                      // Shown when the device has no enrolled fingerprint.
                                                      // Cancel only dismisses the dialog. Settings opens
                                                      // the system settings screen in a new task, and any
                                                      // failure to start it is ignored.
                                                      TkNormalDialog.with()
                                                              .setTitleTextVisibility(View.GONE)
                                                              .setContentText("您的手机已支持指纹登录交易账号，系统检测到您尚未设置指纹，您可以设置后开启指纹登录哦")
                                                              .setLeftBtnTextOrColor("取消", Color.BLACK)
                                                              .setRightBtnTextOrColor("设置", 0xffE14F3C)
                                                              .setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                  }
                                                              })
                                                              .setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                      //打开系统设置页面
                                                                      Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                                                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                      try {
                                                                          JalvirexInitializer.getInstance().getCurActivity().startActivity(intent);
                                                                      } catch (Exception e) {
                                                                      }
                                                                  }
                                                              })
                                                              .show(((FragmentActivity) JalvirexInitializer.getInstance().getCurActivity()).getSupportFragmentManager(), "FingerAddDialog");
                                                      // 拦截事件时返回true
                                                      return true;
                                                  }

                                                  @Override
                                                  public boolean onInterceptFingerIdChangedEvent() {
                                                      // Shown when the system fingerprint set has changed.
                                                      // Choosing password login clears the locally stored
                                                      // fingerprint ids, asks the server to switch the
                                                      // feature off, and then routes the same request
                                                      // through normalLogin. A user who cancels is left
                                                      // with no login flow.
                                                      TkNormalDialog.with()
                                                              .setTitleTextVisibility(View.GONE)
                                                              .setContentText("您的系统指纹已变更，指纹登录已关闭，请使用密码验证成功后重新开启")
                                                              .setLeftBtnTextOrColor("取消", Color.BLACK)
                                                              .setRightBtnTextOrColor("密码登录", 0xffE14F3C)
                                                              .setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                  }
                                                              })
                                                              .setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
                                                                  @Override
                                                                  public void onClick(View view) {
                                                                      //清除本地指纹并关闭指纹登录，改走密码登录
                                                                      fingerprintServer.clearLocalAuthFingerprintIds();
                                                                      closeFingerprintLogin(loginParam.getAcct_type(), loginParam.getAccount());
                                                                      normalLogin(context, loginParam);
                                                                  }
                                                              })
                                                              .show(((FragmentActivity) JalvirexInitializer.getInstance().getCurActivity()).getSupportFragmentManager(), "FingerChangedDialog");
                                                      // 拦截事件时返回true
                                                      return true;
                                                  }

                                                  // Returns false, so this event is not intercepted
                                                  // here.
                                                  @Override
                                                  public boolean onInterceptReadyFingerAuthEvent() {
                                                      // 拦截事件时返回true
                                                      return false;
                                                  }
                                              }
            );
        }
    }

    /**
     * Parses the JSON as given; unlike the three-argument startLogin, it does not add moduleName
     * or isActive or convert a nested param object.
     */
    public void startFingerLogin(Context context, JSONObject params) {
        LoginParam loginParam = JsonParseUtil.parseJsonToObject(params, LoginParam.class);
        startFingerLogin(context, loginParam);
    }

    /**
     * Returns true only when both the SIM id saved at activation and the current SIM id are
     * non-empty and differ. For example, saved "X" and current "Y" give true. An empty current id
     * gives false, and so does an empty saved id, whether or not the device is active.
     */
    private boolean isLogoutPhoneResLogin() {
        // 激活时记录的手机卡信息与当前手机卡信息不一致时，需要退出手机号登录并重新登录
        String activePhoneCardInfo = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "activePhoneCardInfo", "");
        String curPhoneCardInfo = SimCardUtil.getCurrentSimCardId();
        boolean isLogoutPhoneResLogin;

        if (TextUtils.isEmpty(activePhoneCardInfo) && isActive()) {
            isLogoutPhoneResLogin = false;
        } else if (!TextUtils.isEmpty(curPhoneCardInfo)) {
            //激活的本地手机卡号信息
            if (!TextUtils.isEmpty(activePhoneCardInfo)) {
                //激活的手机卡号信息，与当前获取的手机卡号信息相等
                if (activePhoneCardInfo.equals(curPhoneCardInfo)) {
                    isLogoutPhoneResLogin = false;
                } else {
                    isLogoutPhoneResLogin = true;
                }
            } else {
                isLogoutPhoneResLogin = false;
            }
        } else {
            isLogoutPhoneResLogin = false;
        }
        return isLogoutPhoneResLogin;
    }

    /**
     * After a SIM change, the phone login is ended with reverse activation and the same request
     * continues through login-type routing. An active device goes straight to routing. An inactive
     * one first sees the registration list and falls back to routing only when that list is empty
     * or the query fails.
     */
    private void standardOneKeyReg(Context context, LoginParam loginParam) {
        if (isLogoutPhoneResLogin()) {
            // 手机卡已变更，退出手机号登录并反激活后重新登录
            logoutPhone(true);
            startLogin(context, loginParam);
        } else {
            if (isActive()) {
                //已激活
                startLogin(context, loginParam);
            } else {
                showOneKeyRegListDialog(context, loginParam, new RueryOneKeyRegListResultListener() {
                    @Override
                    public void onResult(boolean isHasRegList) {
                        if (!isHasRegList) {
                            startLogin(context, loginParam);
                        }
                    }
                });
            }
        }
    }

    private void datongOneKeyReg(Context context, LoginParam loginParam) {
        // new_user_reg equal to "1" forces the registration page even on an activated device. Any
        // other value, including null, counts as not registering.
        boolean isNewUserRegFlag = "1".equals(loginParam.getNew_user_reg());
        if (isActive() && !isNewUserRegFlag) {
            //已激活，且不是注册
            if ("3".equals(supportOneKeyRegister)) {
                // Marks the phone login as already decided, so that when routing reaches
                // phoneLogin it opens the phone login page without querying the registration list.
                exePhoneLogin = true;
            }
            startLogin(context, loginParam);
        } else {
            if ("3".equals(supportOneKeyRegister)) {
                startOneKeyReg(context, loginParam, isNewUserRegFlag);
            } else {
                showOneKeyRegListDialog(context, loginParam, new RueryOneKeyRegListResultListener() {
                    @Override
                    public void onResult(boolean isHasRegList) {
                        if (!isHasRegList) {
                            startOneKeyReg(context, loginParam);
                        }
                    }
                });
            }
        }
    }


    /**
     * A null loginParam keeps the previously stored request. The registration page opens only when
     * the device is not active or registration is forced; otherwise the call only updates
     * mLoginParam.
     */
    public void startOneKeyReg(Context context, LoginParam loginParam, boolean isNewUserReg){
        if (loginParam != null) {
            this.mLoginParam = loginParam;
        }
        if (!isActive() || isNewUserReg) {
            goOneKeyReg(context);
        }
    }

    public void startOneKeyReg(Context context, LoginParam loginParam) {
        startOneKeyReg(context, loginParam, false);
    }

    /**
     * Replays the stored request, for example after activation or registration; it does nothing
     * when mLoginParam is null.
     */
    public void startLogin(Context context) {
        startLogin(context, mLoginParam);
    }

    /**
     * Stores the request first and then dispatches on login_type: "1" to accountLogin and "2" to
     * phoneLogin. "0", null and any other value only store the request, and a null request is
     * ignored entirely.
     */
    public void startLogin(Context context, LoginParam loginParam) {
        if (loginParam != null) {
            this.mLoginParam = loginParam;
            String loginType = mLoginParam.getLogin_type();
            if (loginType == null) {
                loginType = "";
            }
            switch (loginType) {
                case "0":
                    break;
                case "1":
                    //account
                    //账号登录
                    accountLogin(context);
                    break;
                case "2":
                    //phone
                    //手机号登录
                    phoneLogin(context);
                    break;
                default:
                    break;
            }
        }
    }

    public void startLogin(Context context, String sourceModule, String paramStr) {
        // Null or empty text is only logged. Malformed JSON clears mLoginParam, and valid JSON is
        // delegated with the same moduleName enrichment.
        if (paramStr == null || paramStr.equals("")) {
            Log.e("登录参数为空", new RuntimeException("登录参数为空"));
        } else {
            try {
                JSONObject params = new JSONObject(paramStr);
                startLogin(context, sourceModule, params);
            } catch (JSONException e) {
                e.printStackTrace();
                mLoginParam = null;
            }
        }
    }

    /**
     * An inactive device is always sent to activation first. When exclude_phone_login is exactly
     * "false", an active device must also have a phone login before the account login; when the
     * phone is not logged in yet, phone login runs instead. A null or any other value goes
     * straight to the account login.
     */
    private void accountLogin(Context context) {
        if (isActive()) {
            if ("false".equals(mLoginParam.getExclude_phone_login())) {
                if (isPhoneLogin()) {
                    //已登录手机号
                    realAccountLogin(context);
                } else {
                    //未登录手机号，走手机号登录
                    phoneLogin(context);
                }
            } else {
                realAccountLogin(context);
            }
        } else {
            goActive(context);
        }
    }

    private void goOneKeyReg(Context context){
        // Hands the stored request to the registration page; without a registered page, nothing
        // happens.
        if (mExhibitionPage != null) {
            mExhibitionPage.goOneKeyRegPage(mLoginParam);
        }
    }

    private void goActive(Context context) {
        if (mExhibitionPage != null) {
            mExhibitionPage.goActivePage(mLoginParam);
        }
    }

    /**
     * Uses the account-switch dialog only when the config enables dialog mode, page_type is not
     * "1", and the manager returns at least one switchable account; otherwise the full account
     * login page opens. Requests from the "tradeDispatcher" module query the list with the "trade"
     * pop-view key, all others with "".
     */
    private void realAccountLogin(Context context) {
        String accountType = mLoginParam.getAccount_type();
        if (TKLoginConfigHelper.isShowAccountLoginPageWithDialog() && !"1".equals(mLoginParam.getPage_type())) {
            String popView = "";
            List<SwitchAccount> switchAccountList;
            //交易调度进来时查询交易通道的账号列表
            if ("tradeDispatcher".equals(mLoginParam.getModuleName())) {
                popView = "trade";
                switchAccountList = TKLoginManager.getInstance().getSwitchAccountList(accountType, popView);
            } else {
                switchAccountList = TKLoginManager.getInstance().getSwitchAccountList(accountType, popView);
            }
            if (switchAccountList != null && switchAccountList.size() > 0){
                showAccountLoginDialog();
            } else {
                goAccountLoginPage(context);
            }

        } else {
            goAccountLoginPage(context);
        }
    }


    private void showAccountLoginDialog() {
        if (mExhibitionPage != null) {
            mExhibitionPage.showAccountLoginDialog(mLoginParam);
        }
    }

    private void goAccountLoginPage(Context context) {
        if (mExhibitionPage != null) {
            mExhibitionPage.goAccountLoginPage(mLoginParam);
        }
    }

    /**
     * An inactive device, or a request with new_user_reg "1", goes to activation. Otherwise, with
     * one-key registration off, the phone login page opens directly. With it on, the page opens
     * directly only when exePhoneLogin was set; if not, the registration list is tried first and
     * the page opens only when no list exists.
     */
    private void phoneLogin(Context context) {
        boolean isNewUserRegFlag = "1".equals(mLoginParam.getNew_user_reg());
        //手机号登录
        if (isActive() && !isNewUserRegFlag) {
            if ("false".equals(supportOneKeyRegister)) {
                if (mExhibitionPage != null) {
                    mExhibitionPage.goPhoneLoginPage(mLoginParam);
                }
            } else {
                if (this.exePhoneLogin) {
                    // Cleared before the page opens, so only this one pass skips the list query.
                    this.exePhoneLogin = false;
                    if (mExhibitionPage != null) {
                        mExhibitionPage.goPhoneLoginPage(mLoginParam);
                    }
                } else {
                    showOneKeyRegListDialog(context, mLoginParam, new RueryOneKeyRegListResultListener() {
                        @Override
                        public void onResult(boolean isHasRegList) {
                            if (!isHasRegList) {
                                if (mExhibitionPage != null) {
                                    mExhibitionPage.goPhoneLoginPage(mLoginParam);
                                }
                            }
                        }
                    });
                }
            }

        } else {
            goActive(context);
        }
    }

    /**
     * Continues the flow after a page finishes; only page type 1 with an account login request
     * leads anywhere. In dialog mode the account step is posted to the initializer's handler with
     * a delay rather than run inline, and both branches pass the initializer's context, not the
     * finished page's.
     */
    public void nextJump(int curPageType) {
        if (mLoginParam != null) {
            switch (curPageType) {
                case 1:
                    if ("1".equals(this.mLoginParam.getLogin_type())) {
                        if (TKLoginConfigHelper.isShowAccountLoginPageWithDialog()) {
                            //延迟 100 毫秒后再进入账号登录
                            JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    realAccountLogin(JalvirexInitializer.getInstance().getContext());
                                }
                            }, 100);
                        } else {
                            realAccountLogin(JalvirexInitializer.getInstance().getContext());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both checks must pass. First, a local preference keyed by "isOpenFingerKey_" plus the MD5 of
     * the account must be true. Second, the matching relation account must list feature_type "1"
     * in its feature_info JSON array. For example, feature_info
     * [{"feature_type":"2"},{"feature_type":"1"}] matches at index 1, and the labelled break
     * leaves both loops. Malformed feature_info leaves the result false.
     */
    public boolean isOpenFingerprintLogin(String acctValue) {
        boolean isOpenFingerprintLongin = false;
        if (!TextUtils.isEmpty(acctValue) && PreferencesUtil.getBoolean(JalvirexInitializer.getInstance().getContext(), "isOpenFingerKey_" + EncryptUtil.encryptToMD5(acctValue), false)) {
            List<AccountStatusBean> relationAccount = TKLoginManager.getInstance().getRelationAccount("1");
            out:
            for (AccountStatusBean accountStatusBean : relationAccount) {
                if (acctValue.equals(accountStatusBean.getAcct_value())) {
                    String featureInfo = accountStatusBean.getFeature_info();
                    if (null != featureInfo) {
                        try {
                            JSONArray jsonArray = new JSONArray(featureInfo);
                            int len;
                            if (jsonArray != null && (len = jsonArray.length()) > 0) {
                                for (int i = 0; i < len; i++) {
                                    String featureType = jsonArray.optJSONObject(i).optString("feature_type");
                                    if ("1".equals(featureType)) {
                                        isOpenFingerprintLongin = true;
                                        break out;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return isOpenFingerprintLongin;
    }

    public void closeFingerprintLogin(String acctType, String acctValue) {
        //关闭指纹登录的开关
        SSORepository.getInstance().modifyFeaturePwdMode(acctType, acctValue, "1", "1").subscribe(new SSODisposableSubscriber<JSONObject>() {
            @Override
            public void onFailed(NetResultErrorException e) {
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                Toast.makeText(JalvirexInitializer.getInstance().getContext(), "指纹已关闭", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads storage on every call, with no caching, so it reflects repairs or reverse activation
     * immediately; any non-empty stored number counts as active.
     */
    public boolean isActive() {
        // 激活的手机号不为空即为已激活
        String activePhone = getActivePhone();
        return !TextUtils.isEmpty(activePhone);
    }

    public boolean isPhoneLogin() {
        return LoginFlags.check(1);
    }

    /**
     * Checks the global channel.
     */
    public boolean isLogin(String loginType, String accountType) {
        return isLogin(loginType, accountType, null);
    }

    /**
     * Requires the general login state for the channel first, and only then checks that this
     * specific account is in the channel's logged-in list.
     */
    public boolean isLogin(String loginType, String accountType, String channel, String account) {
        if (isLogin(loginType, accountType, channel)) {
            return TKLoginManager.getInstance().isInLoginAccountList(accountType, channel, account);
        } else {
            return false;
        }
    }

    /**
     * An empty channel defaults to "global", and an empty loginType or accountType gives false.
     * Type "1" is answered per channel. Type "2" is answered from flag 1 only for account type
     * "C". Everything else, including type "0", gives false; for example isLogin("2","A") is
     * false.
     */
    public boolean isLogin(String loginType, String accountType, String channel) {
        if (TextUtils.isEmpty(channel)) {
            channel = "global";
        }
        if (TextUtils.isEmpty(loginType) || TextUtils.isEmpty(accountType)) {
            return false;
        }
        int flag = -1;
        switch (loginType) {
            case "1":
                return isLoginByChannel(accountType, channel);
            case "0":
                break;
            case "2":
                //目前仅作为手机号登录用
                switch (accountType) {
                    case "C":
                        //手机号登录
                        flag = 1;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        if (flag != -1) {
            return LoginFlags.check(flag);
        }
        return false;
    }

    /**
     * Only "global" and "trade" are recognised; any other channel reports not logged in.
     */
    private boolean isLoginByChannel(String accountType, String channel) {
        switch (channel) {
            case "global":
                return TKLoginManager.getInstance().isAccountLogin(accountType);
            //交易登录状态
            case "trade":
                return LoginTradeManager.getInstance().isTradeLogin(accountType);
            default:
                return false;
        }
    }

    public String getActivePhone() {
        // A new storage wrapper is created on every call, so no cached value can go stale.
        DatabaseStorage storage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        return storage.loadData("activePhone");
    }

    public String getActiveHistoryPhone() {
        DatabaseStorage storage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
        return storage.loadData("activeHistoryPhone");
    }

    /**
     * Logs everything out before the manager reverses activation, so the logout checks still see
     * the current login state.
     */
    public void reverseActive() {
        loginOutAll();
        TKLoginManager.getInstance().reverseActive();
    }

    /**
     * Each account type is logged out with an empty account, which clears every account of that
     * type in both channels and posts one logout notification per type. The phone login is then
     * ended with logoutPhone(false), which reverse-activates again only when the
     * logoutPhoneReverseActive config is "true". logoutPhone removes flag 1 before it can re-enter
     * reverseActive.
     */
    private void loginOutAll() {
        //退登录所有登录
        //账号
        if (isLogin("1", "A") || isLogin("1", "A", "trade")) {
            //A:普通结算
            logout("1", "A", "");
        }
        if (isLogin("1", "B") || isLogin("1", "B", "trade")) {
            //B:信用
            logout("1", "B", "");
        }
        if (isLogin("1", "C") || isLogin("1", "C", "trade")) {
            //C:传统期权结算
            logout("1", "C", "");
        }
        //手机号
        if (isLogin("2", "C")) {
            logout("2", "C", "");
        }
    }

    public SSOSource getRepository() {
        return SSORepository.getInstance();
    }

    public LoginParam getLoginParam() {
        // Never returns null. When no request is stored, it returns a fresh empty LoginParam that
        // is not kept, so changes made to it are lost.
        return this.mLoginParam == null ? new LoginParam() : this.mLoginParam;
    }

    /**
     * Builds the notification from the stored request's module name and its param string parsed
     * back to JSON; missing or unparsable param yields an empty object. The action is invoked
     * later on the initializer's handler with module "*", and nothing is sent when no action is
     * registered.
     */
    public void onRemoveAccountSuccess(String loginType, String accountType, String account) {
        String targetModule = "";
        JSONObject param = new JSONObject();
        if (this.mLoginParam != null) {
            targetModule = this.mLoginParam.getModuleName();
            try {
                param = new JSONObject(this.mLoginParam.getParam());
            } catch (Exception sException) {
                sException.printStackTrace();
            }
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", param);
            jsonObject.put("loginModule", targetModule);
            jsonObject.put("account", account);
            jsonObject.put("login_type", loginType);
            jsonObject.put("account_type", accountType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoginAction != null) {
                    mLoginAction.onRemoveAccountSuccess("*", jsonObject);
                }
            }
        });
    }

    public void onAccountSwitchSuccess(String channel, String userType, String account, String password, String inputType) {
        String targetModule = "";
        JSONObject param = new JSONObject();
        if (this.mLoginParam != null) {
            targetModule = this.mLoginParam.getModuleName();
            try {
                param = new JSONObject(this.mLoginParam.getParam());
            } catch (Exception sException) {
                sException.printStackTrace();
            }
        }
        final JSONObject jsonObject = new JSONObject();
        // Removes every '1' in userType, so "1A" becomes "A". This assumes the user type is login
        // type "1" followed by a letter.
        final String accountType = userType.replace("1", "");
        try {
            jsonObject.put("param", param);
            jsonObject.put("loginModule", targetModule);
            jsonObject.put("account", account);
            jsonObject.put("login_type", "1");
            jsonObject.put("account_type", accountType);
            jsonObject.put("password", password);
            jsonObject.put("input_type", inputType);
            jsonObject.put("net_channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The action hears about the switch first, then the business helper records it for the
        // given channel; the helper runs even when no action is registered.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoginAction != null) {
                    mLoginAction.onSwitchAccountSuccess("*", jsonObject);
                }
                TKLoginBusinessHelper.getInstance().onSwitchSuccess("1", accountType, jsonObject, channel);
            }
        });
    }

    /**
     * Posts an account-login notification built the same way as a switch, but without net_channel.
     * LoginSuccessEvent is posted on the bus even when no action is registered. logoutAccount also
     * calls this method when it promotes the next logged-in account.
     */
    public void onAccountLoginSuccess(String userType, String account, String password, String inputType) {
        String targetModule = "";
        JSONObject param = new JSONObject();
        if (this.mLoginParam != null) {
            targetModule = this.mLoginParam.getModuleName();
            try {
                param = new JSONObject(this.mLoginParam.getParam());
            } catch (Exception sException) {
                sException.printStackTrace();
            }
        }
        final JSONObject jsonObject = new JSONObject();
        final String accountType = userType.replace("1", "");
        try {
            jsonObject.put("param", param);
            jsonObject.put("loginModule", targetModule);
            jsonObject.put("account", account);
            jsonObject.put("login_type", "1");
            jsonObject.put("account_type", accountType);
            jsonObject.put("password", password);
            jsonObject.put("input_type", inputType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoginAction != null) {
                    // 登录成功后通知业务层
                    mLoginAction.onAccountLoginSuccess("*", jsonObject);
                }
                RxBus.get().post(new LoginSuccessEvent());
            }
        });
    }

    /**
     * An unparsable param is swallowed silently. The business helper, the statistics user-type
     * change and LoginSuccessEvent all run only when an action is registered, unlike
     * onAccountLoginSuccess.
     */
    public void onPhoneLoginSuccess(String phoneNum) {
        String targetModule = "";
        JSONObject targetParam = new JSONObject();
        if (this.mLoginParam != null) {
            targetModule = this.mLoginParam.getModuleName();
            String param = this.mLoginParam.getParam();
            try {
                targetParam = new JSONObject(param);
            } catch (Exception sException) {

            }
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_type", "2");
            jsonObject.put("account_type", "C");
            jsonObject.put("account", phoneNum);
            jsonObject.put("param", targetParam);
            jsonObject.put("loginModule", targetModule);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoginAction != null) {
                    mLoginAction.onPhoneLoginSuccess("*", jsonObject);
                    TKLoginBusinessHelper.getInstance().onLoginSuccess("2", "C", jsonObject);
                    TkLoginStatisticManager.getTkLoginStatisticAgent().changeUserType("5", phoneNum, "");
                    RxBus.get().post(new LoginSuccessEvent());
                }
            }
        });
    }

    public void logout(String loginType, String accountType, String account) {
        logout(loginType, accountType, account, null);
    }

    /**
     * A null or empty loginType means phone logout. Type "1" with no account type recurses once
     * for each of "A", "B" and "C" and returns, so each type posts its own notification. Type "2"
     * always counts as a real logout, but only "C" or an empty account type actually clears the
     * phone login. Unknown types do nothing.
     */
    public void logout(String loginType, String accountType, String account, Object extParam) {
        boolean realLogout = false;
        if (loginType == null || "".equals(loginType)) {
            loginType = "2";
        }
        switch (loginType) {
            case "1":
                if (TextUtils.isEmpty(accountType)) {
                    logout("1", "A", account, extParam);
                    logout("1", "B", account, extParam);
                    logout("1", "C", account, extParam);
                    return;
                }
                // Returns false when another logged-in account of the same type takes over; in
                // that case a login notification replaces the logout one.
                realLogout = logoutAccount(loginType, accountType, account);
                break;
            case "2":
                if ("C".equals(accountType) || TextUtils.isEmpty(accountType)) {
                    logoutPhone(false);
                }
                realLogout = true;
                break;
            default:
                break;
        }
        if (realLogout) {
            final JSONObject param = new JSONObject();
            try {
                param.put("login_type", loginType);
                param.put("account_type", accountType);
                param.put("account", account);
                // With a null extParam, org.json's put removes the key, so the payload has no
                // "param" entry.
                param.put("param", extParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mLoginAction != null) {
                        mLoginAction.onLogoutSuccess("*", param);
                        TkLoginStatisticManager.getTkLoginStatisticAgent().changeUserType("4", account, "");
                    }
                }
            });
        }
    }

    /**
     * Without an account, the whole type is cleared, including the trade channel when enabled.
     * With an account, that account is removed from the trade list when trade is enabled, and then
     * from the global list. A list that becomes empty clears the type. Otherwise the first
     * remaining entry becomes current and a login notification is posted. For example, global [X,
     * Y] minus X makes Y current, fires onAccountLoginSuccess and returns false.
     */
    private boolean logoutAccount(String loginType, String accountType, String account) {
        String userType = loginType + accountType;
        //未指定账号时，退出该类型下的所有账号
        if (account == null || "".equals(account)) {
            //delete
            TKLoginManager.getInstance().clearCurAccountInfo(userType);
            TKLoginManager.getInstance().getHasLoginAccountList(accountType, "global")
                    .clear();
            TKLoginManager.getInstance().removeAccountFlag(userType);
            if (getOptions().getTradeOption().isEnable()) {
                //trade
                LoginTradeManager.getInstance().logoutTrade(accountType);
            }
            TKLoginManager.getInstance().clearHasShowPreCondition(accountType);
            return true;
        }
        //指定账号时，从已登录列表移除该账号，并切换到同类型的下一个已登录账号
        if (getOptions().getTradeOption().isEnable()) {
            //trade
            List<AccountLoginInfo> tradeList = TKLoginManager.getInstance().getHasLoginAccountList(accountType, "trade");
            for (int i = 0; i < tradeList.size(); i++) {
                AccountLoginInfo tradeLoginInfo = tradeList.get(i);
                // Only the first entry with the same account value is removed, and the loop stops
                // there.
                if (tradeLoginInfo.getAcct_value().equals(account)) {
                    tradeList.remove(i);
                    break;
                }
            }
            // An empty trade list clears both channels for this type and returns at once, so the
            // global list is not searched for the account.
            if (tradeList.size() == 0) {
                //delete
                LoginTradeManager.getInstance().logoutTrade(accountType);
                TKLoginManager.getInstance().clearCurAccountInfo(userType);
                TKLoginManager.getInstance().removeAccountFlag(userType);
                TKLoginManager.getInstance().getHasLoginAccountList(accountType, "global")
                        .clear();
                TKLoginManager.getInstance().clearHasShowPreCondition(accountType);
                return true;
            } else {
                //可以切换
                AccountLoginInfo accountInfo = tradeList.get(0);
                LoginTradeManager.getInstance().setAccountInfo(accountInfo, "1" + accountType);
                getInstance().onOtherChannelLoginSuccess("trade", accountType, accountInfo.getAcct_value(), accountInfo.getPassword());
            }
        }

        //global
        List<AccountLoginInfo> globalList = TKLoginManager.getInstance().getHasLoginAccountList(accountType, "global");
        for (int i = 0; i < globalList.size(); i++) {
            AccountLoginInfo globalLoginInfo = globalList.get(i);
            if (globalLoginInfo.getAcct_value().equals(account)) {
                globalList.remove(i);
                break;
            }
        }
        if (globalList.size() == 0) {
            //delete
            TKLoginManager.getInstance().clearCurAccountInfo(userType);
            TKLoginManager.getInstance().removeAccountFlag(userType);
        } else {
            //可以切换
            AccountLoginInfo accountInfo = globalList.get(0);
            TKLoginManager.getInstance().setAccountInfo(accountInfo, "1" + accountType);
            getInstance().onAccountLoginSuccess("1" + accountType, accountInfo.getAcct_value(),
                    accountInfo.getPassword(), Constant.SSO_INPUT_TYPE_TRANSFER.get(accountInfo.getAcct_type()));
            return false;
        }
        return true;
    }

    /**
     * Flag 1 is removed first, then the stored phone login status, then the token validity check
     * stops. Reverse activation follows only after that, when requested or when the
     * logoutPhoneReverseActive config is "true". The statistics event is sent in every case.
     */
    public void logoutPhone(boolean isReverseActive) {
        LoginFlags.removeFlag(1);
        //清除手机号登录信息
        StorageManager.getInstance().removeDiskData("login_phone_login_status");
        //停止token有效性检查
        getRepository().cancelCheckTokenValid();
        //配置是否在退登录时反激活
        String logoutPhoneReverseActive = TKLoginConfigManager.getInstance().getItemConfigValue("logoutPhoneReverseActive");
        if (isReverseActive || "true".equals(logoutPhoneReverseActive)) {
            reverseActive();
        }
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(
                TkLoginStatisticEvent.O_LOGIN_1066(),
                "2",
                TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103("退出手机号登录")
        );
    }

    public Flowable<JSONObject> autoLogin() {
        return getRepository().autoLogin();
    }

    @Deprecated
    public Flowable<JSONObject> rebuildToken(String moduleName) {
        return getRepository().rebuildToken(moduleName);
    }

    public List<PageOptions.AcctTypeOption.AcctTypeInfo> getSupportAcctTypes(String userType) {
        return TKLoginManager.getInstance().getSupportAcctTypes(userType);
    }

    /**
     * Concatenates login type and account type, so "1" and "A" give "1A". A null field appears as
     * the text "null", for example "1null". A null mLoginParam throws inside the try and yields
     * "".
     */
    public String getDefaultUserType() {
        String s;
        try {
            //userType = mLoginParam.login_type + mLoginParam.account_type
            s = mLoginParam.getLogin_type() + mLoginParam.getAccount_type();
        } catch (Exception e) {
            //mLoginParam标识没有传参过来。
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public List<AccountTypeItem> getSupportAccountTypeList() {
        return this.getPageOptions().getSupportAccountTypes();
    }

    public AccountLoginInfo getCurrentAccountLoginInfo(@NonNull String userType) {
        return getCurrentAccountLoginInfo(userType, null);
    }

    //userType > 1A,1B...
    public AccountLoginInfo getCurrentAccountLoginInfo(@NonNull String userType, String channel) {
        if (TextUtils.isEmpty(channel)) {
            channel = "global";
        }
        AccountLoginInfo result = null;
        CurrentAccountInfoTable currentAccountInfoTable = TKLoginManager.getInstance().getCurrentAccountInfoTable(channel);
        if (null == currentAccountInfoTable) {
            return null;
        }
        switch (userType) {
            //普通子账户
            case "1A":
                result = currentAccountInfoTable.getNormalAccount();
                break;
            //期权子账户
            case "1C":
                result = currentAccountInfoTable.getOptionAccount();
                break;
            //信用子账户
            case "1B":
                result = currentAccountInfoTable.getCreditAccount();
                break;
            default:
                break;
        }
        return result;
    }

    public String getCurrentMultipleClientRightFlag() {
        return TKLoginManager.getInstance().getCurrentMultipleClientRightFlag();
    }

    @Deprecated
    public String getCurrentMultipleAccountLoginType() {
        return TKLoginManager.getInstance().getCurrentMultipleAccountLoginType();
    }

    @Deprecated
    public String getCurrentMultipleAccountTypeList() {
        return TKLoginManager.getInstance().getCurrentMultipleAccountTypeList();
    }

    public boolean shouldShowPrePage(String accountType) {
        // 目前始终返回false
        return false;
    }

    public boolean hasShowPrePage(String accountType) {
        return TKLoginManager.getInstance().getPreConditionStatus(accountType);
    }

    /**
     * Queries only when the current global account of this type has a fund account. Otherwise it
     * returns a Flowable that fails with code -1024 as soon as it is subscribed, so callers handle
     * both cases in onError.
     */
    public Flowable<String> refreshPreCondition(String accountType) {
        AccountLoginInfo curAccountInfo = getCurrentAccountLoginInfo("1" + accountType);
        if (curAccountInfo != null && !TextUtils.isEmpty(curAccountInfo.getFund_account())) {
            return getRepository()
                    .queryPreCondition(curAccountInfo.getCust_code(),
                            curAccountInfo.getBranch_no(),
                            TKLogin.getInstance().getOptions().getOpStation(),
                            accountType);
        } else {
            return Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public void subscribe(FlowableEmitter<String> e) throws Exception {
                    e.onError(new NetResultErrorException("账号类型：" + accountType + "未登录", -1024));
                }
            }, BackpressureStrategy.BUFFER);
        }
    }

    /**
     * The payload always carries login_type "1" and the given channel, and the module falls back
     * to "*" when no request is stored. The action's interceptor may delay delivery: when it
     * returns true, onComplete must be called later to deliver the success and record it with the
     * business helper. When it returns false, both happen right away.
     */
    public void onOtherChannelLoginSuccess(String channel, String accountType, final String account, final String password) {
        String targetModule = null;
        if (this.mLoginParam != null) {
            targetModule = this.mLoginParam.getModuleName();
        }
        JSONObject param = new JSONObject();
        if (this.mLoginParam != null) {
            try {
                param = new JSONObject(this.mLoginParam.getParam());
            } catch (Exception sException) {
                sException.printStackTrace();
            }
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", param);
            jsonObject.put("loginModule", targetModule);
            jsonObject.put("account", account);
            jsonObject.put("login_type", "1");
            jsonObject.put("account_type", accountType);
            jsonObject.put("password", password);
            jsonObject.put("net_channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lambda-style anonymous class needs an effectively final copy, because targetModule
        // is reassigned above.
        final String s = targetModule;
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mLoginAction != null) {
                    boolean isIntercepted = mLoginAction.onOtherChannelLoginSuccessInterceptor(channel,
                            s != null ? s : "*", jsonObject, new OnInterceptCallback() {
                                @Override
                                public void onComplete() {
                                    mLoginAction.onOtherChannelLoginSuccess(channel, s != null ? s : "*", jsonObject);
                                    TKLoginBusinessHelper.getInstance().onLoginSuccess("1", accountType, jsonObject, channel);
                                }
                            });
                    if (!isIntercepted) {
                        mLoginAction.onOtherChannelLoginSuccess(channel, s != null ? s : "*", jsonObject);
                        TKLoginBusinessHelper.getInstance().onLoginSuccess("1", accountType, jsonObject, channel);
                    }
                    // Statistics and LoginSuccessEvent run as soon as the interceptor returns,
                    // even while an intercepted delivery is still pending. The client name is read
                    // from the trade manager's current account for this type.
                    AccountLoginInfo accountLoginInfo = LoginTradeManager.getInstance().getCurrentAccountLoginInfo("1" + accountType);
                    String clientName = accountLoginInfo.getClient_name();
                    TkLoginStatisticManager.getTkLoginStatisticAgent().changeUserType("1", account, clientName);
                    RxBus.get().post(new LoginSuccessEvent());
                }
            }
        });
    }

    public void jumpSetPassword() {
        // Opens the set-password page unless the request's cancelSetPassword is "true". It reads
        // mLoginParam directly, so a request must be stored first.
        if (mExhibitionPage != null && !"true".equals(mLoginParam.getcancelSetPassword())) {
            mExhibitionPage.goSetPasswordPage(mLoginParam);
        }
    }

    public void setLoginAction(ITKLoginAction mLoginAction) {
        this.mLoginAction = mLoginAction;
    }

    /**
     * Reports whether the registration-list dialog took over the flow: false means the caller must
     * continue the login itself.
     */
    interface RueryOneKeyRegListResultListener {
        void onResult(boolean isHasRegList);
    }
}
