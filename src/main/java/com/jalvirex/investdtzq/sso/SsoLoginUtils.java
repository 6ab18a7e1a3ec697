/*
 * Builds the login and logout requests sent as module messages to the sso module, and keeps
 * per-account login flags that the rest of the app reads back. Each account kind is mapped to a
 * login_type/account_type pair: PHONE to "2"/"C", NORMAL to "1"/"A" and CREDIT to "1"/"B". The
 * request builders and getLoginTyep use this mapping, and getTkSsoType applies it in reverse.
 * setLoginState writes "1" or an empty string under a per-account memory key and getLoginState
 * reads the same key, so the two must stay in step. Logging out also clears the encrypted mall
 * info through saveMallUseInfo and, once both trade accounts are out, closes the trade socket.
 * Other helpers read the active phone, client id and cached accounts from the login library, parse
 * page URLs into JSON, run auto-login with a phone-password fallback, and broadcast message 100000
 * to the mine and home modules.
 */
package com.jalvirex.investdtzq.sso;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.network.socket.SocketService;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.SwitchAccount;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SsoLoginUtils {

    /**
     * Target module name for every login and logout ModuleMessage built here.
     */
    public static final String SSO_MODULE_NAME = "sso";

    /**
     * 唤起登录
     *
     * @param ssoAcct       SsoAcctType 登录类型：手机、普通账户和信用账户
     * @param comeFromName  String
     */
    public static void startLoginSso(SsoAcctType ssoAcct,String comeFromName) {
        // Passes no extra params and "true" as exclude_phone_login; that value only reaches the
        // request for NORMAL and CREDIT, because the PHONE branch ignores it.
        startLoginSso(ssoAcct, null, comeFromName, "true");
    }

    /**
     * 唤起登录
     *
     * @param ssoAcct       SsoAcctType 登录类型：手机、普通账户和信用账户
     * @param paramsJson    JSONObject 额外参数
     * @param comeFromName  String
     * @param isLogin       String exclude_phone_login 参数值
     */
    public static void startLoginSso(SsoAcctType ssoAcct, JSONObject paramsJson, String comeFromName, String isLogin) {
        // A null type sends nothing, so no login page is raised.
        if (ssoAcct == null) {
            return;
        }
        JSONObject jsonDatas = new JSONObject();
        // Callers may pass null; an empty object still lets account_type and ssoComeFromType be
        // added below.
        if (paramsJson == null) {
            paramsJson = new JSONObject();
        }

        // Fills the top-level login_type/account_type pair; getTkSsoType decodes the same pairs
        // back, e.g. "1" plus "B" gives CREDIT.
        switch (ssoAcct) {
            case PHONE:
                try {
                    jsonDatas.put("login_type", "2");
                    jsonDatas.put("account_type", "C");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;

            case NORMAL:
                try {
                    jsonDatas.put("login_type", "1");
                    jsonDatas.put("account_type", "A");
                    // Only the account logins carry exclude_phone_login, taken verbatim from
                    // isLogin.
                    jsonDatas.put("exclude_phone_login", isLogin);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;

            case CREDIT:
                try {
                    jsonDatas.put("login_type", "1");
                    jsonDatas.put("account_type", "B");
                    jsonDatas.put("exclude_phone_login", isLogin);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
        }

        try {
            String accountType = paramsJson.optString("account_type");
            // A caller-supplied account_type wins; only a missing or empty one is filled from
            // ssoAcct.getValue().
            if (TextUtils.isEmpty(accountType)) {
                paramsJson.put("account_type", ssoAcct.getValue());
            }
            // Always set to comeFromName, replacing any value the caller put under this key.
            paramsJson.put("ssoComeFromType", comeFromName);
            // The extra params travel as a JSON string nested inside the outer JSON, not as a
            // nested object.
            jsonDatas.put("param", paramsJson.toString());
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Action 4 with message number "901", addressed from comeFromName to the sso module; the
        // assembled JSON becomes the message param, and ModuleManager routes it.
        ModuleMessage message = new ModuleMessage();
        message.setAction(4);
        message.setFromModule(comeFromName);
        message.setToModule(SSO_MODULE_NAME);
        message.setMsgNo("901");
        message.setParam(jsonDatas.toString());
        ModuleManager.getInstance().sendModuleMessage(message);
    }

    /**
     * 退出登录
     *
     * @param comeFromName
     * @param ssoAcct
     */
    public static void startLogoutSso(String comeFromName, SsoAcctType ssoAcct) {
        if (ssoAcct == null) {
            return;
        }
        // Logout carries only the login_type/account_type pair, without the extra params or
        // exclude_phone_login that login adds.
        JSONObject jsonDatas = new JSONObject();
        switch (ssoAcct) {
            case PHONE:
                try {
                    jsonDatas.put("login_type", "2");
                    jsonDatas.put("account_type", "C");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;

            case NORMAL:
                try {
                    jsonDatas.put("login_type", "1");
                    jsonDatas.put("account_type", "A");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;

            case CREDIT:
                try {
                    jsonDatas.put("login_type", "1");
                    jsonDatas.put("account_type", "B");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
        }

        ModuleMessage message = new ModuleMessage();
        message.setAction(4);
        message.setFromModule(comeFromName);
        message.setToModule(SSO_MODULE_NAME);
        // Same routing as startLoginSso, but with message number "904".
        message.setMsgNo("904");
        message.setParam(jsonDatas.toString());
        ModuleManager.getInstance().sendModuleMessage(message);
    }

    /**
     * 设置应用及账号登录状态
     *
     * @param ssoAcct
     * @param isLogin
     */
    public static void setLoginState(SsoAcctType ssoAcct, boolean isLogin) {
        if (ssoAcct == null) {
            return;
        }
        // Logged-in is stored as "1" and logged-out as an empty string; getLoginState treats
        // anything but "1" as logged out.
        String isLoginStr = isLogin ? "1" : "";

        if (!isLogin) {
            // Logging out drops the stored encrypted mall info; saveMallUseInfo ignores PHONE, so
            // this only clears NORMAL and CREDIT entries.
            saveMallUseInfo(ssoAcct, "");
        }

        switch (ssoAcct) {
            case PHONE:
                saveMemory("app_login_state", isLoginStr);
                break;

            case NORMAL:
                // 普通与信用账户均已退出时断开交易长连接
                if (!isLogin && !getLoginState(SsoAcctType.CREDIT)) {
                    // Decided by the other account's flag: logging NORMAL out while CREDIT still
                    // reads "1" keeps TRADE_SOCKET_URL connected, and it is closed only when
                    // neither is logged in.
                    SocketService.getInstance().logout("TRADE_SOCKET_URL");
                }
                // Key read back by getLoginState(NORMAL), which the CREDIT branch consults before
                // closing the socket.
                saveMemory("acct_login_state_201", isLoginStr);
                break;

            case CREDIT:
                // 普通与信用账户均已退出时断开交易长连接
                if (!isLogin && !getLoginState(SsoAcctType.NORMAL)) {
                    SocketService.getInstance().logout("TRADE_SOCKET_URL");
                }
                // Key read back by getLoginState(CREDIT), which the NORMAL branch consults before
                // closing the socket.
                saveMemory("acct_login_state_202", isLoginStr);
                break;
        }
    }

    /**
     * 获取应用及账号登录状态
     *
     * @param ssoAcct
     * @return
     */
    public static boolean getLoginState(SsoAcctType ssoAcct) {
        if (ssoAcct == null) {
            return false;
        }
        // Stays false for any type not listed below, and when the stored value is missing or
        // empty.
        boolean isLogin = false;

        switch (ssoAcct) {
            case PHONE:
                isLogin = "1".equals(getMemory("app_login_state"));
                break;

            case NORMAL:
                isLogin = "1".equals(getMemory("acct_login_state_201"));
                break;

            case CREDIT:
                isLogin = "1".equals(getMemory("acct_login_state_202"));
                break;
        }

        return isLogin;
    }

    /**
     * SsoAcctType类型数值转化
     *
     * @param ssoAcct
     * @return
     */
    public static String getLoginTyep(SsoAcctType ssoAcct) {
        String loginTyep = "";
        if (ssoAcct == null) {
            return loginTyep;
        }
        switch (ssoAcct) {
            case PHONE:
                loginTyep = "C";
                break;

            case NORMAL:
                loginTyep = "A";
                break;

            case CREDIT:
                loginTyep = "B";
                break;
            // Any other type falls back to "A"; null was already answered with an empty string.
            default:
                loginTyep = "A";
        }
        return loginTyep;
    }

    /**
     * 获取激活状态
     *
     * @return
     */
    public static boolean getActiveState() {
        // Activation is inferred solely from a non-empty active phone.
        return !TextUtils.isEmpty(getActivePhone());
    }

    /**
     * 获取激活手机号
     *
     * @return 手机号
     */
    public static String getActivePhone() {
        return TKLogin.getInstance().getActivePhone();
    }

    /**
     * 获取当前终端标识
     *
     * @return 终端id
     */
    public static String getClientId() {
        // A null or empty client id is normalised to "", so callers never get null.
        String clientId = TKLoginManager.getInstance().getCornerstoneInfo().getClient_id();
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }
        return clientId;
    }

    /**
     * 根据后台的loginType，acctType转化为SsoAcctType
     *
     * @param loginType
     * @param acctType
     * @return
     */
    public static SsoAcctType getTkSsoType(String loginType, String acctType) {
        SsoAcctType acctTypeEnum = null;

        // Requiring both parts also keeps ("1A", "") from concatenating into the valid "1A".
        if (TextUtils.isEmpty(acctType) || TextUtils.isEmpty(loginType)) {
            return acctTypeEnum;
        }

        // For example, loginType "2" and acctType "C" give "2C", which maps to PHONE; an unlisted
        // pair such as "2A" returns null.
        String loginAndAccess = loginType + acctType;

        if ("1A".equals(loginAndAccess)) {
            //普通账号登录
            acctTypeEnum = SsoAcctType.NORMAL;

        } else if ("1B".equals(loginAndAccess)) {
            //信用账号登录
            acctTypeEnum = SsoAcctType.CREDIT;

        } else if ("2C".equals(loginAndAccess)) {
            // 手机登录
            acctTypeEnum = SsoAcctType.PHONE;
        }

        return acctTypeEnum;
    }


    /**
     * 解析toPage String，带？&等键值对转化为jsonObject
     * 如：param：http://host.example:190/mall/#!/index.html?id=1&name=8  ->{"id":"1","name":"8","toPage":"index"}
     *
     * @param paramsJson
     * @param toPage
     */
    public static JSONObject parseToPage(JSONObject paramsJson, String toPage) {
        // The given object is filled in place and returned, so callers get back the same instance
        // they passed.
        if (paramsJson == null) {
            paramsJson = new JSONObject();
        }

        if (!TextUtils.isEmpty(toPage)) {
            String[] pathArray = toPage.split("#!/");
            String lastPath = pathArray[pathArray.length - 1];

            // Splitting that remainder gives the page name "index" and the query "id=1&name=8"; a
            // page with no query yields a one-element array, so only toPage is set.
            String[] newPathArray = lastPath.split(".html\\?");
            String pageName = newPathArray[0];

            try {
                paramsJson.put("toPage", pageName);

                if (newPathArray.length > 1) {
                    // 解析出参数
                    String noSignPath = newPathArray[1];
                    String[] pathArrayTemp = noSignPath.split("&");
                    for (String itemPath : pathArrayTemp) {
                        // Only exact key=value pairs are copied: "id=1" stores id as "1", while
                        // "flag" or "a=b=c" are skipped.
                        String[] finalPathArray = itemPath.split("=");
                        if (finalPathArray.length == 2) {
                            paramsJson.put(finalPathArray[0], finalPathArray[1]);
                        }
                    }
                }

            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            // An empty or null toPage is stored as given, without any URL parsing.
            try {
                paramsJson.put("toPage", toPage);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return paramsJson;
    }

    /**
     * Plain in-memory save; setLoginState stores its login flags through this.
     */
    public static void saveMemory(String key, String value) {
        MemoryStorage memoryStorage = new MemoryStorage();
        memoryStorage.saveData(key, value);

    }

    /**
     * Counterpart of saveMemory, used by getLoginState to read the login flags.
     */
    public static String getMemory(String key) {
        MemoryStorage memoryStorage = new MemoryStorage();
        return memoryStorage.loadData(key);

    }

    /**
     * Encrypted save used by saveMallUseInfo for acct_info_ entries, read back with
     * getEncryptMemory.
     */
    public static void saveEncryptMemory(String key, String value) {
        MemoryStorage memoryStorage = new MemoryStorage();
        memoryStorage.saveEncryptData(key, value);
    }

    /**
     * Called by saveMallUseInfo when the info to store is empty.
     */
    public static void removeEncryptMemory(String key) {
        MemoryStorage memoryStorage = new MemoryStorage();
        memoryStorage.removeData(key);
    }

    public static String getEncryptMemory(String key) {
        MemoryStorage memoryStorage = new MemoryStorage();
        return memoryStorage.getDecryptData(key);
    }

    /**
     * 获取当前登录账号（手机、信用或者普通）
     *
     * @param ssoType
     */
    public static String getCurrentLoginAcctValue(SsoAcctType ssoType) {
        String acctValue = "";
        // The stored login flag gates the lookup, so once setLoginState(type, false) has run this
        // returns "", even if the login library still holds account info.
        if (ssoType != null && getLoginState(ssoType)) {
            switch (ssoType) {
                case PHONE:
                    // 直接获取激活的手机号
                    acctValue = getActivePhone();
                    break;

                case NORMAL:
                    // "1A" and "1B" are the same login/account codes that getTkSsoType maps to
                    // NORMAL and CREDIT.
                    AccountLoginInfo accountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1A", "trade");
                    if (accountLoginInfo != null) {
                        acctValue = accountLoginInfo.getAcct_value();
                    }
                    break;

                case CREDIT:
                    AccountLoginInfo creditAccountLoginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo("1B", "trade");
                    if (creditAccountLoginInfo != null) {
                        acctValue = creditAccountLoginInfo.getAcct_value();
                    }
                    break;
            }
        }

        // Either lookup may yield null; it is normalised to "" like the logged-out case.
        if (acctValue == null) {
            acctValue = "";
        }

        return acctValue;
    }


    /**
     * 获取登录过的信用或普通列表
     *
     * @param ssoAcctTypep
     * @return
     */
    public static List<SwitchAccount> getCacheAcctList(SsoAcctType ssoAcctTypep) {
        // PHONE or null leaves an empty account type, which is still passed to
        // getSwitchAccountList.
        String accountType = "";
        if (ssoAcctTypep == SsoAcctType.NORMAL) {
            accountType = "A";
        } else if (ssoAcctTypep == SsoAcctType.CREDIT) {
            accountType = "B";
        }
        return TKLoginManager.getInstance().getSwitchAccountList(accountType, "trade");
    }

    /**
     * Stores or removes the encrypted mall info under "acct_info_" plus ssoAcct.getValue(); an
     * empty or null value removes the entry, and a PHONE or null type is ignored.
     */
    public static void saveMallUseInfo(SsoAcctType ssoAcct, String mallUseInfo) {

        if (ssoAcct == null || ssoAcct == SsoAcctType.PHONE) {
            return;
        }
        if (TextUtils.isEmpty(mallUseInfo)) {
            removeEncryptMemory("acct_info_" + ssoAcct.getValue());
        } else {
            saveEncryptMemory("acct_info_" + ssoAcct.getValue(), mallUseInfo);
        }

    }

    /**
     * Success needs no handling here; only a failed auto-login triggers the phone-password
     * fallback below.
     */
    public static void autoLogin(){
        TKLogin.getInstance().autoLogin().subscribe(new SSODisposableSubscriber<JSONObject>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                // This encrypted disk flag records that the fallback phone login has succeeded
                // once; while it is empty, every auto-login failure retries it.
                String hasTransfer = StorageManager.getInstance().getDiskEncryData("sso.has_transfer_old_phone_login");
                if (TextUtils.isEmpty(hasTransfer)) {
                    Context context = JalvirexInitializer.getInstance().getContext();
                    String acctValue = getActivePhone();
                    // Logs in with the active phone and the password kept under
                    // KEY_ACTIVATE_PASSWORD in preferences, passing "104" as the first argument.
                    String acctPass = PreferencesUtil.getString(context,"KEY_ACTIVATE_PASSWORD");
                    TKLogin.getInstance().getRepository().phoneLoginWithPassword("104", acctValue, acctPass).subscribe(new SSODisposableSubscriber<JSONObject>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            // Set only on success, so a failed fallback leaves the flag empty and
                            // runs again on the next auto-login failure.
                            StorageManager.getInstance().encrySaveToDisk("sso.has_transfer_old_phone_login", "1");
                        }
                    });
                }
            }

            @Override
            public void onNext(JSONObject jsonObject) {

            }
        });
    }

    /**
     * 发送100000登录状态改变事件
     */
    public static void sendMessage100000(boolean fromMineMsg) {
        MessageManager messageManager = MessageManager.getInstance();
        JSONObject param = new JSONObject();
        // fromMineMsg is added only when true; a false call sends an empty JSON object.
        if (fromMineMsg) {
            try {
                param.put("fromMineMsg", fromMineMsg);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // The same param instance goes to both the mine and home modules with message number
        // 100000.
        messageManager.sendMessage(
                new AppMessage("mine",
                        100000, param));
        messageManager.sendMessage(
                new AppMessage("home",
                        100000, param));
    }
}
