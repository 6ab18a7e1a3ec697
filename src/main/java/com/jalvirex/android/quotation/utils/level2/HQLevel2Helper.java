/*
 * Registers or deregisters the app with the Level2 quote SDK and keeps it in step with the user's
 * Level2 permission on a server. queryUserHSPermissions needs a logged-in phone and the
 * IS_USE_LEVEL2_QUOTATION setting. It fetches the permission fields, stores them in a shared
 * static MemoryStorage, then registers when the state is "1" and deregisters otherwise.
 * setUserHSPermissions sends a new permission and then re-queries whether the call succeeded or
 * failed, which leads back into the register path. The registration result is recorded in
 * QuotationConfigUtils.level2IsReg, and HqWidgetMsgSender.send_w004 is called after every answer.
 */
package com.jalvirex.android.quotation.utils.level2;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.request.RegisterRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.response.Response;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHeadConstant;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.ThreadUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;

import org.json.JSONObject;

public class HQLevel2Helper {
    /**
     * Keys under which queryUserHSPermissions saves the server's fields, encrypted, in
     * memoryStorage; readers use them with getDecryptData.
     */
    public static String                                   LEVEL2_PERMISSIONS_STATE_KEY = "LEVEL2_PERMISSIONS_STATE";
    public static String                                   LEVEL2_PERMISSIONS_TYPE_KEY  = "LEVEL2_PERMISSIONS_TYPE";
    public static String                                   LEVEL2_START_TIME_KEY        = "LEVEL2_START_TIME";
    public static String                                   LEVEL2_EXPIRE_TIME_KEY       = "LEVEL2_EXPIRE_TIME";

    /**
     * 内存存储
     */
    private static MemoryStorage memoryStorage = new MemoryStorage();

    /**
     * 注册Level2
     */
    public static void sendRegisterLevel2(Context context, ICallBack callBack) {
        sendRegisterLevel2(context, "2", callBack);
    }

    /**
     * 注销Level2
     */
    public static void sendUnRegisterLevel2(Context context, ICallBack callBack) {
        sendRegisterLevel2(context, "1", callBack);
    }

    /**
     * 1为注销，2为注册
     */
    private static void sendRegisterLevel2(final Context context, final String infoLevel, ICallBack callBack) {
        // The SDK key is taken first from ConfigManager and then from QuotationConfigUtils. If it
        // is still empty and a callback was given, the callback fails with code -9 and the request
        // is not sent.
        AppInfo.build(context);
        String level2sdkKey = ConfigManager.getInstance().getItemConfigValue("LEVEL2_SDK_KEY");
        if (VerifyUtils.isEmptyStr(level2sdkKey)) {
            level2sdkKey = QuotationConfigUtils.getConfigValue("LEVEL2_SDK_KEY");
        }
        if(VerifyUtils.isEmptyStr(level2sdkKey) && callBack != null){
            callBack.failCallBack("-9","level2SDK认证key丢失");
            return;
        }
        // The key, the debug flag, the refresh time and the timeout are written to static SDK
        // globals, so they apply to every later request in the process.
        AppInfo.appKey = level2sdkKey;

        //初始化log
        L.isDebug = QuotationConfigUtils.DEBUG;
        //初始化刷新时间，3000ms
        AppInfo.refreshTime = 3000;
        //TIMEOUT 连接死时间 10000ms
        AppInfo.TIMEOUT = 10000;

        //可添加多个权限请求
        RegisterRequest request = new RegisterRequest();

        try {
            // The same five HK permission codes are added for both registration and
            // deregistration. If adding one throws, the error is logged and the request is still
            // sent with the codes added so far.
            request.addHkPermission("hka1")//享受1档行情
                    .addHkPermission("hkd1")//享受延时1档行情
                    .addHkPermission("szhk5")//申报5档行情
                    .addHkPermission("hk5")//享受5档行情
                    .addHkPermission("hk10")//享受10档行情
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }


        //注册
        request.send(AppInfo.appKey, infoLevel, context,
                new IResponseCallback() {
                    // 请求回调成功
                    @Override
                    public void callback(Response response) {
                        // Assumes the SDK answers a RegisterResponse; any other type would raise a
                        // ClassCastException here.
                        RegisterResponse result = (RegisterResponse) response;
                        if (result.sucess) {// 配置成功
                            Log.i("zk 上证认证成功");
                            // A successful "2" sets level2IsReg to true and a successful "1" sets
                            // it to false. Both public entry points pass only these two values.
                            if ("2".equalsIgnoreCase(infoLevel)) {//注册2
                                QuotationConfigUtils.level2IsReg = true;
                            } else if ("1".equalsIgnoreCase(infoLevel)) {
                                QuotationConfigUtils.level2IsReg = false;
                            }
                            if(callBack != null){
                                callBack.successCallBack(true);
                            }

                        } else {
                            // A rejected request is still reported through successCallBack, with
                            // false. Only a transport error from the exception path uses
                            // failCallBack.
                            Log.i("zk 上证认证失败");
                            QuotationConfigUtils.level2IsReg = false;
                            if(callBack != null){
                                callBack.successCallBack(false);
                            }

                        }
                        HqWidgetMsgSender.send_w004();

                    }

                    // 请求回调异常
                    @Override
                    public void exception(int errorCode, String errorMsg) {// 返回错误码，错误信息
                        Log.i("zk 上证认证失败 requestError" + errorCode + "," +
                                errorMsg);
                        QuotationConfigUtils.level2IsReg = false;
                        if(callBack != null){
                            callBack.failCallBack(String.valueOf(errorCode),errorMsg);
                        }
                        HqWidgetMsgSender.send_w004();
                    }
                });

        // Installed on every call, right after the request is sent. A market of "sh" shows the
        // Shanghai label and any other market shows Shenzhen; statuses other than "level1" and
        // "level2" are ignored.
        NetworkManager.getInstance().SetInfoLevelListener((marketType, status) -> {
                switch (status) {

                    case "level1":
                        ThreadUtils.runOnUiThread(() -> ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "由于网络原因" + ("sh".equalsIgnoreCase(marketType) ? "上海" : "深圳") + "市场已切换至Level1行情，Level2行情正在重连中…"));

                        break;

                    case "level2":
                        ThreadUtils.runOnUiThread(() -> ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "已为您重连至" + ("sh".equalsIgnoreCase(marketType) ? "上海" : "深圳") + "市场Level2行情"));

                        break;


                }

        });
    }


    /**
     * 查询用户沪深（上证）行情权限信息
     */
    public static void queryUserHSPermissions(final Context mContext, final ICallBack callBack){
        // Needs both a non-empty login phone and a logged-in state. Otherwise the callback fails
        // with an empty error id.
        if(!StringUtils.isEmptyAsString(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())
                && TransactionJumpHelper.getInstance().getExternalCall().getLoginState()){
            // The feature switch must be exactly "true", in any letter case; a missing value
            // counts as off.
            if (!"true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("IS_USE_LEVEL2_QUOTATION"))) {
                //配置文件未开启level2功能设置
                if(callBack != null){
                    callBack.failCallBack("","配置文件未开启level2功能设置");
                }
                return;
            }
            String phone = null;
            try {
                phone = TransactionJumpHelper
                        .getInstance()
                        .getExternalCall()
                        .getLoginPhone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("user_phone", phone);//用户手机号码
            parameter.addParameter("funcNo", "660012");//查询权限
            parameter.addParameter("urlName", "ZHYW_SOCKET_URL");//配置服务器
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_CIF);
            RequestHelper.requestString(false, CacheType.DISK_W, parameter, new ICallBack() {

                @Override
                public void successCallBack(Object object) {
                    try {
                        // Reads the first element of "results". If it is missing or the text is
                        // not JSON, the exception is logged and the stored values are left
                        // unchanged.
                        JSONObject response = new JSONObject(object.toString()).optJSONArray("results").optJSONObject(0);
                        String perState = response.optString("user_per_state");
                        String perType = response.optString("user_per_type");
                        String startTime = response.optString("user_start_time");
                        String expireTime = response.optString("user_expire_time");
                        memoryStorage.saveEncryptData(LEVEL2_PERMISSIONS_STATE_KEY, perState);
                        memoryStorage.saveEncryptData(LEVEL2_PERMISSIONS_TYPE_KEY, perType);
                        memoryStorage.saveEncryptData(LEVEL2_START_TIME_KEY, startTime);
                        memoryStorage.saveEncryptData(LEVEL2_EXPIRE_TIME_KEY, expireTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Read back from storage rather than from the parsed local. After a parse
                    // failure, the state saved by an earlier query therefore decides the action.
                    String perState = memoryStorage.getDecryptData(LEVEL2_PERMISSIONS_STATE_KEY);
                    //开通了权限，注册上证Level2
                    if ("1".equalsIgnoreCase(perState)) {
                        sendRegisterLevel2(JalvirexInitializer.getInstance().getContext(), null);
                        //未开通
                    } else{
                        sendUnRegisterLevel2(mContext, null);
                    }
                    // The raw server answer is passed through without waiting for the register or
                    // deregister result.
                    if(callBack != null){
                        callBack.successCallBack(object);
                    }
                }

                @Override
                public void failCallBack(String errorID, String errorMsg) {
                    if(callBack != null){
                        callBack.failCallBack(errorID,errorMsg);
                    }
                }
            });
        }else{
            if(callBack != null){
                callBack.failCallBack("","手机号为空或未登录");
            }
        }
    }

    /**
     * 设置用户沪深（上证）行情权限
     */
    public static void setUserHSPermissions(final Context mContext, String day, String perType, final ICallBack callBack){
        // Only the phone is checked here, not the login state. With no phone, the callback
        // fails with an empty error id.
        if(!StringUtils.isEmptyAsString(TransactionJumpHelper.getInstance().getExternalCall().getLoginPhone())){
            String phone = null;
            try {
                phone = TransactionJumpHelper
                        .getInstance()
                        .getExternalCall()
                        .getLoginPhone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("user_phone", phone);//用户手机号码
            // The tag is sent as the fixed value shown.
            parameter.addParameter("day", day);//权限时长
            parameter.addParameter("user_per_type", perType);//权限类型
            parameter.addParameter("user_per_tag", "3");//权限标签
            parameter.addParameter("funcNo", "660011");//设置权限
            parameter.addParameter("urlName", "ZHYW_SOCKET_URL");//配置服务器
            parameter.addParameter("C_SYSTEM_ID_TYPE", RequestHeadConstant.SYSTEM_CIF);
            // Both outcomes start a re-query with no callback, so the stored permission and the
            // registration are refreshed even after a failed set. The caller's callback runs after
            // that re-query has been started.
            RequestHelper.requestString(false, CacheType.DISK_W, parameter, new ICallBack() {
                @Override
                public void successCallBack(Object object) {
                    queryUserHSPermissions(mContext, null);
                    if(callBack != null){
                        callBack.successCallBack(object);
                    }
                }

                @Override
                public void failCallBack(String errorID, String errorMsg) {
                    queryUserHSPermissions(mContext, null);
                    if(callBack != null){
                        callBack.failCallBack(errorID,errorMsg);
                    }
                }
            });
        }else{
            if(callBack != null){
                callBack.failCallBack("","手机号为空");
            }
        }
    }

    /**
     * Gives other code read access to the shared static storage that holds the permission keys
     * above.
     */
    public static MemoryStorage getMemoryStorage() {
        return memoryStorage;
    }
}
