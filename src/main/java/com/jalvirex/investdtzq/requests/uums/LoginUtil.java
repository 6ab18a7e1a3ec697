/*
 * Keeps the login session in static memory. Values are held in a MemoryStorage, each key written
 * through saveData is recorded in sMemoryKeyList, and the bound accounts live in sAcctList. Login
 * code stores temporary tokens, the client id and the account list, and getters read them back.
 * logout removes entries by account type and notifies modules through LoginMsgUtils. It also wires
 * a custom keyboard onto an EditText in place of the system input method.
 */
package com.jalvirex.investdtzq.requests.uums;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.beans.AccountBean;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginUtil {

    private static MemoryStorage sMemoryStorage = new MemoryStorage();
    /**
     * Keys saved through saveData, so that removeAll can erase every one on phone logout. Since it
     * is a list, a key saved twice appears twice.
     */
    private static List<String> sMemoryKeyList = new ArrayList<>();
    /**
     * saveAccountInfo replaces the contents, addAcctBean appends and phone logout clears the list.
     */
    private static List<AccountBean> sAcctList = new ArrayList<>();

    /**
     * Each key starting with "temp_token_" is saved with its value and returned unchanged. The
     * stripped names are joined with "|" in the JSON's key order, for example "trade|mall", and
     * saved as module_names. The returned keys feed LoginMsgUtils.sendMsgLogin.
     */
    protected static List<String> saveTempToken(JSONObject obj) {

        Iterator<String> iterator = obj.keys();
        StringBuilder builder = new StringBuilder();
        List<String> tempToken = new ArrayList<>();

        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            String value = obj.optString(key);

            if (key.startsWith("temp_token_")) {
                saveData(key, value);
                tempToken.add(key);
                key = key.replace("temp_token_", "");
                builder.append(key).append("|");
            }

        }
        // A length above 1 means at least one token was appended, and the trailing "|" is cut off.
        if (builder.length() > 1) {
            saveData("module_names", builder.substring(
                    0, builder.length() - 1));
        }

        return tempToken;
    }

    /**
     * Phone logout notifies modules first and then wipes every saved key and the account list.
     * Fund and credit logouts remove only their own account and state keys before notifying.
     * Credit logout also logs out of TKLogin with the arguments as given.
     */
    public static void logout(AcctType acctType) {
        switch (acctType) {
            case PHONE_NUM:
                LoginMsgUtils.sendMsgLogout(AcctType.PHONE_NUM);
                removeAll();
                sAcctList.clear();
                break;
            case FUND_ACCOUNT:
                sMemoryStorage.removeData("module_account");
                sMemoryKeyList.remove("module_account");

                sMemoryStorage.removeData("mall_login_state");
                sMemoryKeyList.remove("mall_login_state");

                LoginMsgUtils.sendMsgLogout(AcctType.FUND_ACCOUNT);
                break;
            case CREDIT_ACCOUNT:
                sMemoryStorage.removeData("credit_account");
                sMemoryKeyList.remove("credit_account");

                sMemoryStorage.removeData("credit_login_state");
                sMemoryKeyList.remove("credit_login_state");

                TKLogin.getInstance().logout("1", "B", null);

                LoginMsgUtils.sendMsgLogout(AcctType.CREDIT_ACCOUNT);
                break;
            default:
                break;
        }
    }

    /**
     * True only when the stored state is exactly "1". A missing key, or any other account type,
     * gives false.
     */
    public static boolean getLoginState(AcctType type) {

        boolean loginState = false;

        switch (type) {

            case PHONE_NUM:
                loginState = "1".equals(sMemoryStorage.loadData("app_login_state"));
                break;
            case FUND_ACCOUNT:
                loginState = "1".equals(sMemoryStorage.loadData("mall_login_state"));
                break;
            case CREDIT_ACCOUNT:
                loginState = "1".equals(sMemoryStorage.loadData("credit_login_state"));
                break;
            default:
                break;
        }

        return loginState;
    }

    /**
     * A null type or a missing stored value gives "" rather than null.
     */
    public static String getAcctValue(AcctType account) {

        String accountValue = "";

        if (account != null) {
            switch (account) {
                case PHONE_NUM:
                    accountValue = sMemoryStorage.loadData("shakePhone");
                    break;
                case FUND_ACCOUNT:
                    accountValue = sMemoryStorage.loadData("module_account");
                    break;
                case CREDIT_ACCOUNT:
                    accountValue = sMemoryStorage.loadData("credit_account");
                    break;
                default:
                    break;
            }
            if (accountValue == null) {
                accountValue = "";
            }
        }

        return accountValue;
    }

    /**
     * Returns true whenever data is non-null. With org.json, optString stores "" when client_id is
     * absent.
     */
    protected static boolean saveUserInfo(JSONObject data) {

        boolean success = false;

        if (data != null) {
            String client_id = data.optString("client_id");
            saveData("clientId", client_id);
            success = true;
        }

        return success;
    }

    public static String getClientId() {

        String clientId = null;

        // Returns null until saveUserInfo has stored a client id.
        if (sMemoryStorage.loadData("clientId") != null) {
            clientId = sMemoryStorage.loadData("clientId");
        }

        return clientId;
    }

    protected static void saveAccountInfo(JSONArray jsonArray) {

        List<AccountBean> allList = JSONParseUtil.
                parseJSONArray(jsonArray, AccountBean.class);

        // An empty parsed list leaves the current accounts in place instead of clearing them.
        if (allList.size() > 0) {
            sAcctList.clear();
            sAcctList.addAll(allList);
        }
    }

    /**
     * Returns the shared list itself, so changes made by callers affect the stored accounts.
     */
    public static List<AccountBean> getAcctList() {
        return sAcctList;
    }

    public static void addAcctBean(AccountBean bean) {
        if (bean != null) {
            sAcctList.add(bean);
        }
    }

    /**
     * Matching ignores case. If several accounts match, the last one's id is returned. Empty input
     * or no match gives "".
     */
    public static String getAcctIdByAcctValue(String acct_value) {
        String acct_id = "";
        if (!TextUtils.isEmpty(acct_value)) {
            for (AccountBean bean : sAcctList) {
                if (acct_value.equalsIgnoreCase(bean.getAcct_value())) {
                    acct_id = bean.getAcct_id();
                }
            }
        }
        return acct_id;
    }

    /**
     * Removes every recorded key from storage and then empties the record. The result is true
     * whenever the list exists.
     */
    private static boolean removeAll() {

        boolean logoutSuccess = false;
        if (sMemoryKeyList != null) {
            for (String key : sMemoryKeyList) {
                sMemoryStorage.removeData(key);
            }
            sMemoryKeyList.clear();
            logoutSuccess = true;
        }

        return logoutSuccess;
    }

    public static void saveHeadUrl(String headUrl) {
        saveData("loginHeadUrl", headUrl);
    }

    public static String getHeadUrl() {
        return sMemoryStorage.loadData("loginHeadUrl");
    }

    /**
     * Writes that bypass this method are not recorded in the key list, so removeAll would not
     * erase them.
     */
    public static void saveData(@NonNull String key, @NonNull String data) {
        sMemoryStorage.saveData(key, data);
        sMemoryKeyList.add(key);
    }

    /**
     * True when any account matches both the value and the type's login code, for example value
     * "138..." with type code "104", both ignoring case.
     */
    public static boolean isBindingByAccount(@NonNull String value, AcctType type) {

        boolean isBinding = false;

        if (!TextUtils.isEmpty(value) && type != null) {

            for (AccountBean bean : sAcctList) {
                if (value.equalsIgnoreCase(bean.getAcct_value())
                        && type.getLoginType().equalsIgnoreCase(bean.getAcct_type())) {
                    isBinding = true;
                }
            }
        }

        return isBinding;
    }

    /**
     * 初始化键盘
     *
     * @param activity
     * @param editText
     * @param keyboardType
     * @param theme
     */
    public static KeyboardManager initKeyBoard(final Activity activity, EditText editText,
                                               short keyboardType, short theme) {
        KeyboardManager KeyboardManager;

        if (activity.getParent() == null) {
            KeyboardManager = new KeyboardManager(
                    activity, editText, keyboardType);
        } else {
            KeyboardManager = new KeyboardManager(
                    activity.getParent(), editText, keyboardType);
        }

        // 禁止输入框获取焦点时弹出系统输入法
        try {
            Method setShowSoftInputOnFocus = editText.getClass()
                    .getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyboardManager.setTheme(theme);

        if (editText != null) {
            final KeyboardManager manager = KeyboardManager;
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus && manager != null) {
                        if (manager != null && !manager.isShowing()) {
                            manager.show();
                            closeKeyBoard(activity);
                        }
                    } else {
                        if (manager != null) {
                            manager.dismiss();
                        }
                    }
                }
            });
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (manager != null && !manager.isShowing()) {
                        manager.show();
                        closeKeyBoard(activity);
                    }
                }
            });
        }

        return KeyboardManager;
    }

    // 关闭键盘
    private static void closeKeyBoard(Activity activity) {

        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getWindow()
                        .getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the shared KeyboardManager instance when it is showing. Otherwise it falls back to
     * hiding the system input method.
     */
    public static void closeKeyboardManager(Activity activity) {
        try {
            KeyboardManager manager = KeyboardManager.getInstance();
            if (manager != null && manager.isShowing()) {
                manager.dismiss();
            } else {
                closeKeyBoard(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
