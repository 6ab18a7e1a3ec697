/*
 * Implements the "sso" login module as a lazily created singleton that registers itself with the
 * module manager and as the login library's action handler. Synchronous app messages, keyed by
 * numeric id, are answered with JSON arrays that describe login state, the current account or
 * cornerstone client info. Module messages addressed to "sso" are routed by msgNo, either to the
 * login helper's message handler or to local code that opens pages or re-issues a trade login.
 * Login-library callbacks flow the other way, turning login, switch and logout results into
 * action-4 module messages. These go either to the requesting module or to every module via "*".
 * Calling getInstance once is what wires all of this up, because construction also creates the
 * other dispatcher singletons.
 */
package com.jalvirex.investdtzq.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.TKLoginHelper;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.prepage.PrePageActivity;
import com.jalvirex.android.login.module.thirdparty.face.protocol.FaceProtocolActivity;
import com.jalvirex.android.login_face.FaceLoginHandler;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginConfigHelper;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.action.ITKLoginAction;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;
import com.jalvirex.android.loginlib.listener.OnInterceptCallback;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.investdtzq.activities.WebViewActivity;
import com.jalvirex.investdtzq.utils.AppUrlUtils;
import com.jalvirex.investdtzq.utils.CommonUtils;
import com.jalvirex.investdtzq.utils.SplitUrlUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Serves both as an IModule, receiving app and module messages, and as an ITKLoginAction,
 * receiving the login library's success callbacks.
 */
public class SsoDispatcher implements IModule, ITKLoginAction {

    /**
     * This one name is used to register the module, to filter incoming module messages by
     * toModule, and as fromModule on every message this class sends.
     */
    public static final String SSO_MODULE_NAME = "sso";

    /**
     * Runs once, through Holder. It registers this module before installing it as the login
     * action, then calls the other dispatchers' and the login helper's getInstance so their own
     * construction happens here as well. The face login handler is registered last.
     */
    private SsoDispatcher() {
        ModuleManager.getInstance().registerModule(this, SSO_MODULE_NAME);
        TKLogin.getInstance().setLoginAction(this);

        TradeDispatcher.getInstance();
        ZhywDispatcher.getInstance();
        AppDispatcher.getInstance();
        TKLoginHelper.getInstance();
        NewAppDispatcher.getInstance();

        //设置人脸登录
        TKLogin.getInstance().registerFaceLoginAction(new FaceLoginHandler());
    }

    /**
     * Holder is only initialised on the first getInstance call, and JVM class initialisation runs
     * the constructor exactly once, even when several threads call at the same time.
     */
    private static class Holder {
        private static final SsoDispatcher INSTANCE = new SsoDispatcher();
    }

    public static SsoDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // Returns null for any id not handled below, so callers get no reply built for unknown
        // ids.
        int msgId = appMessage.getMsgId();
        JSONObject content = appMessage.getContent();

        String messageReturn = null;
        String login_type = "";
        String account_type = "";
        String net_channel = "";
        // A message without content leaves login_type, account_type and net_channel as empty
        // strings, and the cases below still run with those values.
        if (content != null) {
            login_type = content.optString("login_type");
            account_type = content.optString("account_type");
            net_channel = content.optString("net_channel");
        }

        switch (msgId) {
            // Login status query. The reply is an array holding one object, with "1" or "0" plus
            // the three parameters echoed back. For example, content
            // {"login_type":"2","account_type":"C","net_channel":"trade"} while logged in yields
            // [{"login_status":"1","login_type":"2","account_type":"C","net_channel":"trade"}].
            case 99911:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("login_status", TKLogin.getInstance().isLogin(login_type, account_type, net_channel) ? "1" : "0");
                    jsonObject.put("login_type", login_type);
                    jsonObject.put("account_type", account_type);
                    jsonObject.put("net_channel", net_channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray loginState = new JSONArray();
                loginState.put(jsonObject);
                messageReturn = MessageManager.getInstance().buildMessageReturn(1, null, loginState);
                break;

            case 99912:
                // The account key is login_type and account_type joined with no separator. For
                // example, "1" and "A" give "1A", looked up together with net_channel.
                AccountLoginInfo accountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(login_type + account_type, net_channel);
                JSONArray jsonArrayAccount = new JSONArray();

                if (accountLoginInfo != null) {
                    try {
                        // toJSON returns text, so it is parsed with JSONTokener.nextValue to embed
                        // the account as a JSON value rather than as a quoted string. If parsing
                        // fails, or no account is found, an empty array is still returned with
                        // code 1.
                        JSONTokener jsonParser = new JSONTokener(accountLoginInfo.toJSON());
                        Object object = jsonParser.nextValue();
                        jsonArrayAccount.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                messageReturn = MessageManager.getInstance().buildMessageReturn(1, null, jsonArrayAccount);

                break;
            // Replies with a one-element array holding only the cornerstone client_id.
            case 700023:

                CornerstoneInfo activeInfo = null;
                activeInfo = TKLoginManager.getInstance().getCornerstoneInfo();
                JSONObject active = new JSONObject();
                try {
                    active.put("client_id", activeInfo.getClient_id());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray activeArray = new JSONArray();
                activeArray.put(active);
                messageReturn = MessageManager.getInstance().buildMessageReturn(1, null, activeArray);
                break;
            // Like 700023, but the reply object also carries the cornerstone mobile number under
            // the key "activePhone".
            case 99919:
                CornerstoneInfo cornerstoneInfo = null;
                cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();
                JSONObject result = new JSONObject();
                try {
                    result.put("client_id", cornerstoneInfo.getClient_id());
                    result.put("activePhone", cornerstoneInfo.getMobile());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray cornerstoneInfoArray = new JSONArray();
                cornerstoneInfoArray.put(result);
                messageReturn = MessageManager.getInstance().buildMessageReturn(1, null, cornerstoneInfoArray);


                break;
            default:
                break;
        }

        return messageReturn;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String param = moduleMessage.getParam();
        String msgNo = moduleMessage.getMsgNo();

        //判断是不是你要的toModule的消息
        String toModule = moduleMessage.getToModule();
        // Messages for other modules are logged and dropped here. The remaining checks and the
        // dispatch below only ever see messages aimed at "sso".
        if (!SSO_MODULE_NAME.equals(toModule)) {
            Log.d("targetModule不为sso，登录模块不予处理此消息，msgNo为：" + moduleMessage.getMsgNo());
            return;
        }

        // An empty or null msgNo is rejected before the switch, since switching on a null String
        // would throw.
        if (TextUtils.isEmpty(msgNo)) {
            Log.d("moduleMessaged的msgNo为空");
            return;
        }
        JSONObject jsonParam;
        // Catching Exception covers both malformed and null param, so every handler below receives
        // a non-null jsonParam, empty when parsing fails.
        try {
            jsonParam = new JSONObject(param);
        } catch (Exception e) {
            e.printStackTrace();
            jsonParam = new JSONObject();
        }
        //通过msgNo来找对应的消息id，并且分发给不同的处理方法
        switch (msgNo) {
            case "901":
                TKLoginHelper.getInstance().getMessageHandler().triggerLogin(moduleMessage.getFromModule(), jsonParam);
                break;
            case "904":
                TKLoginHelper.getInstance().getMessageHandler().triggerLogout(jsonParam);
                break;
            case "911":
                TKLoginHelper.getInstance().getMessageHandler().getLoginStatus(moduleMessage.getModuleCallback(), jsonParam);
                break;
            case "915":
                TKLoginHelper.getInstance().getMessageHandler().openAccountManager(jsonParam);
                break;
            case "916":
                TKLoginHelper.getInstance().getMessageHandler().openAccountSwitch(moduleMessage.getFromModule(), jsonParam);
                break;
            case "912":
                TKLoginHelper.getInstance().getMessageHandler().getAccountInfo(moduleMessage.getModuleCallback(), jsonParam);
                break;
            case "913":
                TKLoginHelper.getInstance().getMessageHandler().getUserInfo(moduleMessage.getModuleCallback(), jsonParam);
                break;
            case "914":
                TKLoginHelper.getInstance().getMessageHandler().openSetOrModifyPassword(jsonParam);
                break;
            case "919":
                TKLoginHelper.getInstance().getMessageHandler().getActiveInfo(moduleMessage.getModuleCallback(), jsonParam);
                break;
            case "980":
                TKLoginHelper.getInstance().getMessageHandler().startFaceLoginSetting(jsonParam);
                break;

            //开始应用级别消息id分发判断
            case "907":
                // Rebuilds the request as a 901 trade login; see tradeLogin.
                tradeLogin(moduleMessage);
                break;
            case "908":
                // Parses the raw param again instead of using jsonParam, so an empty param skips
                // the whole case. A missing account_type also opens nothing.
                if (!TextUtils.isEmpty(param)) {

                    try {
                        JSONObject object = new JSONObject(param);
                        String accountType = object.optString("account_type");
                        if (!TextUtils.isEmpty(accountType)) {
                            showPrePage(accountType);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case "950":
                // toPage selects one of several fixed destinations. An absent or unknown toPage
                // falls through every branch and does nothing.
                String toPage = jsonParam.optString("toPage");
                if ("userProtocol".equals(toPage)) {
                    Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                    // The activity is started from the initializer's context rather than from an
                    // Activity, which is why FLAG_ACTIVITY_NEW_TASK is set on each intent in this
                    // case.
                    intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentToWebView.putExtra("url", "www/m/trade/views/protocols/dtzq_user.html");
                    intentToWebView.putExtra("title", "示例理财助手服务协议");
                    JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                } else if ("open".equals(toPage)) {
                    // Requires the two-argument login check for type "2", account "C" before
                    // opening. Without that login, the SSO phone login is started with the
                    // "menu_jump_open" marker instead of jumping straight to the open page.
                    if (!TKLogin.getInstance().isLogin("2", "C")) {
                        SsoLoginUtils.startLoginSso(SsoAcctType.PHONE, "menu_jump_open");
                    } else {
                        CommonUtils.jumpOpen();
                    }
                } else if ("faceProtocol".equals(toPage)) {
                    Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                    // The face protocol page URL is derived from the feedback upload URL. After
                    // SplitUrlUtil.dislodgeSuffix, "/user_face.html" is appended to form the page
                    // address.
                    String domain = AppUrlUtils.getFeedbackUploadUrl();
                    domain = SplitUrlUtil.dislodgeSuffix(domain);
                    String url = domain + "/user_face.html";
                    intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentToWebView.putExtra("url", url);
                    intentToWebView.putExtra("title", "人脸验证服务协议");
                    intentToWebView.putExtra("title_color", "#FFFFFF");
                    JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                } else if ("openPhoneEntrustRights".equals(toPage)) {
                    Intent intentToWebView = new Intent(JalvirexInitializer.getInstance().getContext(), WebViewActivity.class);
                    intentToWebView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentToWebView.putExtra("url", "www/m/trade/views/protocols/mobileEntrust.html");
                    intentToWebView.putExtra("title", "手机委托协议书");
                    // Only this protocol page asks WebViewActivity for a bottom back control, and
                    // only the face page sets a title colour.
                    intentToWebView.putExtra("showBottomBack", true);
                    JalvirexInitializer.getInstance().getContext().startActivity(intentToWebView);
                } else if ("callServer".equals(toPage)) {
                    // Builds a call request with telNo and callType and sends it as app message
                    // 50220 through MessageManager. Nothing is done with any reply.
                    JSONObject jsonObjectCall = new JSONObject();
                    try {
                        jsonObjectCall.put("telNo", "4000-000000");
                        jsonObjectCall.put("callType", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppMessage appMessage = new AppMessage(50220, jsonObjectCall);
                    MessageManager.getInstance().sendMessage(appMessage);
                }

                break;
            default:
                break;

        }

    }

    @Override
    public void onAccountLoginSuccess(String targetModule, JSONObject params) {
        //账号登录没有其他需要处理的地方
        sendModuleMessage(targetModule, "903", params.toString());
    }

    @Override
    public void onPhoneLoginSuccess(final String targetModule, final JSONObject params) {
        // Everything runs 1000 ms later on the initializer's handler, and the params are captured
        // as final for that deferred run.
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //清空保存的推送用户id
                ThinkiveDatabase.getInstance(JalvirexInitializer.getInstance().getContext()).insertMapData("push_userId", "");

                //修改交易配置中的OpStation
                TKLogin.getInstance().getOptions().getTradeOption().setOpStation(TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
                //修改登录库中的OpStation
                TKLogin.getInstance().getOptions().setOpStation(TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));

                //延迟发送手机登录成功的moduleMessage
                sendModuleMessage(targetModule, "902", params.toString());
            }
        }, 1000);
    }

    private void showFaceOpen(final String moduleName, final String accountType) {
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1" + accountType, "trade");
                String faceGuideShowAlready = StorageManager.getInstance().getDiskEncryData("sso.openFaceGuide" + "_" + loginInfo.getAcct_type() + "_" + loginInfo.getAcct_value());
                if (!"1".equals(faceGuideShowAlready)) {
                    //已开通人脸登录则不再提示
                    if (FaceHelper.getInstance().hasOpenFaceLogin(loginInfo.getAcct_type(), loginInfo.getAcct_value())) {
                        return;
                    }

                    //配置支持的情况下再进行弹窗
                    if (TKLoginConfigHelper.isFacceSupportAccountType(accountType) && TKLoginConfigHelper.isFaceSupportModule(moduleName)) {
                        final Activity curActivity = JalvirexInitializer.getInstance().getCurActivity();

                        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                        messageDialogFragment.setContentText("检测到您当前登录的资金账号未开通人脸登录，是否立即开通？");
                        messageDialogFragment.setConfirmText("立即开通");
                        messageDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
                            @Override
                            public void onClickConfirm() {
                                final Context context = JalvirexInitializer.getInstance().getContext();
                                Intent intent = new Intent(context, FaceProtocolActivity.class);
                                intent.putExtra("accountType", accountType);
                                intent.putExtra("acct_type", "");
                                intent.putExtra("acct_value", "");
                                intent.putExtra("face_login_type", 0);
                                if (!(context instanceof Activity)) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            }
                        });

                        if (curActivity instanceof FragmentActivity) {
                            FragmentManager fm = ((FragmentActivity) curActivity).getSupportFragmentManager();
                            messageDialogFragment.show(fm.beginTransaction(), "openFaceTip");
                        }

                        //设置不再再次提示了
                        StorageManager.getInstance().encrySaveToDisk("sso.openFaceGuide" + "_" + loginInfo.getAcct_type() + "_" + loginInfo.getAcct_value(), "1");
                    }
                }
            }
        }, 200);
    }

    @Override
    public boolean onOtherChannelLoginSuccessInterceptor(String netChannel, String fromModule, final JSONObject params, OnInterceptCallback callback) {
        // Returns false for every channel and never uses the callback.
        return false;
    }

    @Override
    public void onOtherChannelLoginSuccess(final String netChannel, final String fromModule, final JSONObject params) {
        // Only the "trade" channel produces a message: a 909 broadcast to all modules ("*")
        // carrying the params. Other channels are ignored.
        if ("trade".equals(netChannel)) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setAction(4);
            moduleMessage.setFromModule(SSO_MODULE_NAME);
            moduleMessage.setToModule("*");
            moduleMessage.setMsgNo("909");
            moduleMessage.setParam(params.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
        }
    }

    @Override
    public void onSwitchAccountSuccess(String targetModule, JSONObject params) {

        // A net_channel of "trade" maps to 917. Anything else, including a missing value that
        // optString returns as "", maps to 918.
        String channel = params.optString("net_channel");
        String msgNo;
        if ("trade".equals(channel)) {
            msgNo = "917";
        } else {
            msgNo = "918";
        }
        // Sent as a broadcast to "*", so targetModule is not used here.
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setAction(4);
        moduleMessage.setFromModule(SSO_MODULE_NAME);
        moduleMessage.setToModule("*");
        moduleMessage.setParam(params.toString());
        moduleMessage.setMsgNo(msgNo);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);

        Log.d("切换账号成功：channel:" + channel + ",params:" + params.toString());
    }

    @Override
    public void onLogoutSuccess(String targetModule, JSONObject params) {
        // Logout results go to the requesting module as msgNo 905.
        sendModuleMessage(targetModule, "905", params.toString());
    }

    @Override
    public void onRemoveAccountSuccess(String targetModule, JSONObject params) {

    }

    private void tradeLogin(ModuleMessage moduleMessage) {
        // Starts from the defaults login type "1", account type "A" and an empty account and
        // param. The stored login parameters replace them only if they were saved for the module
        // named "tradeDispatcher".
        LoginParam loginParam = TKLogin.getInstance().getLoginParam();
        String loginType = "1";
        String accountType = "A";
        String account = "";
        String param = "";
        if ("tradeDispatcher".equals(loginParam.getModuleName())) {
            loginType = loginParam.getLogin_type();
            accountType = loginParam.getAccount_type();
            account = loginParam.getAccount();
            param = loginParam.getParam();
        }

        String paramOut = moduleMessage.getParam();
        // A non-empty account_type in the incoming message always wins over the stored value. For
        // example, stored "A" with incoming {"account_type":"B"} sends "B".
        if (!TextUtils.isEmpty(paramOut)) {
            try {
                JSONObject jsonObject = new JSONObject(paramOut);
                String accountTypeOut = jsonObject.optString("account_type");
                if (!TextUtils.isEmpty(accountTypeOut)) {
                    accountType = accountTypeOut;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ModuleMessage tradeLogin = new ModuleMessage();
        JSONObject obj = new JSONObject();
        try {
            obj.put("login_type", loginType);
            obj.put("account_type", accountType);
            obj.put("account", account);
            obj.put("param", param);
            // Every trade login built here allows branch login and sets exclude_phone_login to
            // true, whatever the stored parameters say.
            obj.put("allow_branch", true);
            obj.put("exclude_phone_login", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message claims "tradeDispatcher" as its sender and uses msgNo 901, addressed to this
        // module. In onModuleMessage, 901 is the number handed to triggerLogin with the sender's
        // module name.
        tradeLogin.setFromModule("tradeDispatcher");
        tradeLogin.setToModule(SSO_MODULE_NAME);
        tradeLogin.setParam(obj.toString());
        tradeLogin.setAction(4);
        tradeLogin.setMsgNo("901");
        ModuleManager.getInstance().sendModuleMessage(tradeLogin);
    }

    private void showPrePage(String accountType) {
        // The login library decides whether the pre-page applies to this account type. When it
        // does not, nothing is started.
        if (TKLogin.getInstance().shouldShowPrePage(accountType)) {
            final Context context = JalvirexInitializer.getInstance().getContext();
            Intent intent = new Intent(context, PrePageActivity.class);
            // NEW_TASK is required because the intent is started from the initializer's context
            // and not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Shared sender for the replies to a single module (902, 903, 905). Like the broadcasts above,
     * it uses action 4 and marks "sso" as the sender.
     */
    private void sendModuleMessage(String targetModule, String msgNo, String param) {
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setFromModule(SSO_MODULE_NAME);
        moduleMessage.setMsgNo(msgNo);
        moduleMessage.setAction(4);
        moduleMessage.setToModule(targetModule);
        moduleMessage.setParam(param);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

}
