/*
 * Sends login and logout notices to app modules. sendMsgLogin strips the "temp_token_" prefix from
 * each key and records the module name in sSet. It then notifies that module: a web fragment gets
 * H5 message 50113, and any other registered module gets app message 7060403. sendMsgLogout uses
 * sSet to choose recipients. A phone logout also signals the "mine" module, clears the stored
 * quotation credentials and then sends 60403 to every recorded module. A fund account logout sends
 * 60403 to the recorded modules, and a credit logout notifies only "trade".
 */
package com.jalvirex.investdtzq.requests.uums;

import android.content.Context;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.db.ThinkiveDatabase;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.util.PreferencesUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMsgUtils {

    /**
     * Module names shared between login and logout. Only sendMsgLogin adds to it and nothing here
     * removes entries, so names from earlier logins stay. A repeated name is stored once.
     */
    private static Set<String> sSet = new HashSet<>();

    /**
     * 退出
     * @param acctType
     */
    public static void sendMsgLogout(AcctType acctType) {
        // FINANCIAL_ACCOUNT and CLIENT_ACCOUNT fall to default and send nothing. A null argument
        // throws NullPointerException at the switch.
        switch (acctType) {
            case PHONE_NUM:
                sendMineLogout();
                sendHqLogout();
                for (String moduleName :sSet) {
                    send60403(moduleName, AcctType.PHONE_NUM.getLoginType());
                }
                break;
            case FUND_ACCOUNT:
                for (String moduleName :sSet) {
                    send60403(moduleName, AcctType.FUND_ACCOUNT.getLoginType());
                }
                break;
            case CREDIT_ACCOUNT:
                send60403("trade", AcctType.CREDIT_ACCOUNT.getLoginType());
                break;
            default:
                break;
        }
    }

    /**
     * Modules not registered with ModuleManager are skipped. A web fragment receives the message
     * directly, and any other module is reached through the message manager.
     */
    private static void send60403(String moduleName, String acctype) {
        IModule itemModule = ModuleManager.getInstance().getModule(moduleName);
        if (itemModule instanceof BaseWebFragment) {
            sendMessage60403((BaseWebFragment) itemModule);
        } else if (itemModule != null) {
            sendMessage60403(moduleName, acctype);
        }
    }

    private static void sendMessage60403(String moduleName, String acctype) {
        JSONObject data = new JSONObject();
        try {
            data.putOpt("moduleName", moduleName);
            data.putOpt("account_type", acctype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message always goes to "trade" with code 60403. The module that is logging out is
        // named only inside the payload, together with its account type.
        AppMessage mgs = new AppMessage("trade", 60403, data);
        MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(mgs);
    }

    private static void sendMessage60403(BaseWebFragment itemModule) {
        if (itemModule != null) {
            JSONObject data = new JSONObject();
            // The fragment gets an empty payload, so the account type is not passed on this path.
            AppMessage mgs = new AppMessage(60403, data);
            itemModule.sendMessageToH5(mgs);
        }
    }

    /**我的 退出*/
    private static void sendMineLogout() {
        JSONObject data = new JSONObject();
        try {
            data.put("targetModule", "mine");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 100001 with targetModule "mine" carries the logout for that module.
        AppMessage mgs = new AppMessage(100001, data);
        MessageManager msgManager = MessageManager.getInstance(JalvirexInitializer.getInstance().getContext());
        msgManager.sendMessage(mgs);
    }

    /**行情 广播退出 */
    private static void sendHqLogout() {
        // The quotation phone and password preferences are overwritten with null and pushName is
        // reset before the logout broadcast is sent.
        Context context = JalvirexInitializer.getInstance().getContext();
        // 清除行情手机号
        PreferencesUtil.putString(context, "KEY_ACTIVATE_PHOEN", null);
        // 清除行情密码
        PreferencesUtil.putString(context, "KEY_ACTIVATE_PASSWORD", null);
        ThinkiveDatabase.getInstance(context).insertMapData("pushName", "");
        // 发送行情退出登录广播
        Intent intent = new Intent("action.synchronous.stock.quotation.logout");
        context.sendBroadcast(intent);
    }

    public static void sendMsgLogin(List<String> tempToken) {
        // A null list sends nothing and leaves sSet unchanged.
        if (tempToken != null) {
            for (String site : tempToken) {
                // For example "temp_token_trade" becomes "trade" for the lookup and for sSet,
                // while the message payload carries the full prefixed key.
                String siteModule = site.replace("temp_token_", "");
                sSet.add(siteModule);
                IModule itemModule = ModuleManager.getInstance().getModule(siteModule);
                if (itemModule instanceof BaseWebFragment) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.putOpt("moduleName", site);
                        AppMessage appMessage = new AppMessage(50113, obj);
                        ((BaseWebFragment) itemModule).sendMessageToH5(appMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (itemModule != null) {
                    JSONObject data = new JSONObject();
                    try {
                        data.putOpt("moduleName", site);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppMessage mgs = new AppMessage(7060403, data);
                    MessageManager msgManager = MessageManager.getInstance(JalvirexInitializer.getInstance().getContext());
                    msgManager.sendMessage(mgs);
                }
            }
        }

    }
}
