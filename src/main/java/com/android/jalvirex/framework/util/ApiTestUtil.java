/*
 * Collects manual trigger methods that exercise other framework parts: copying a dex file and an
 * APK folder out of assets, running address speed tests, opening a local web page, and sending
 * plugin, module and socket requests with fixed sample values. Each method stands alone and keeps
 * no state. None returns a value; outcomes show only in log output, started screens or callbacks,
 * and several methods discard any exception, so a failed trigger shows nothing to the caller.
 */
package com.android.jalvirex.framework.util;

import android.content.Context;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.speed.NetworkAddrRouter;
import com.android.jalvirex.framework.speed.SocketSpeedThread;
import com.android.jalvirex.framework.speed.SpeedHelper;
import com.android.jalvirex.framework.speed.SpeedResponseListener;
import com.jalvirex.framework.support.message.MessageResultBean;
import com.jalvirex.framework.support.message.OnMoudleCallBack;
import com.jalvirex.framework.support.message.OnPlugCallBack;
import com.jalvirex.framework.support.message.TkMoudleMsgHelper;
import com.jalvirex.framework.support.message.TkPluginMsgHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ApiTestUtil {

    /**
     * Copies the asset classes2.dex into the hot-fix dex directory, keeping the same file name.
     */
    public static void copyHotfixDex(Context context) {
        String tkHotFixDexDir = FileUtil.getTkHotFixDexDir(context);
        String dstPath = tkHotFixDexDir + "/classes2.dex";
        FileUtil.copyAssetFile(context, "classes2.dex", dstPath);

    }


    /**
     * Starts a socket speed test for the given URL name and logs every response the listener
     * receives, one line each.
     */
    public static void startSpeedSocket(String urlName) {
        SpeedHelper.startSpeedSocket(urlName, new SpeedResponseListener() {
            @Override
            public void onResponseSpeedTime(List<SocketSpeedThread.SocketSpeedResponse> socketSpeedResponses) {
                for (SocketSpeedThread.SocketSpeedResponse response : socketSpeedResponses) {
                    Log.d("socket测速，手动测速结果：" + response.toString());
                }
            }
        });
    }

    /**
     * Asks the shared address router to speed-test network addresses; nothing is returned or
     * logged here.
     */
    public static void startSpeedAllAddress() {
        NetworkAddrRouter.getInstance().routeNetworkAddressSpeed();
    }

    public static void installApkFile() {
        try {
            String filesSaveDir = JalvirexInitializer.getInstance().getContext().getFilesDir().getPath();
            String saveDir = filesSaveDir + File.separator + "jalvirex/download";

            // The whole "apk" assets folder is copied into files/jalvirex/download first, because
            // the install intent points at demo_signed.apk inside that folder.
            FileUtil.copyAssetsFolder(JalvirexInitializer.getInstance().getContext(), "apk", saveDir);
            String filePath = saveDir + File.separator + "demo_signed.apk";
            Intent intent = AppUtil.getInstallIntent(filePath);
            // Any failure in copying, building the intent or starting the activity is swallowed.
            JalvirexInitializer.getInstance().getContext().startActivity(intent);
        } catch (Throwable t) {
        }
    }

    public static void startCmdPlugin() {
        // Opens the bundled cmd.html page from the assets in a web view built on the activity the
        // initializer reports as current.
        TkWebViewHelper.builder(JalvirexInitializer.getInstance().getCurActivity()).loadUrl("file:///android_asset/cmd/cmd.html");
    }


    public static void callPhone(String telNo, String callType) {
        try {
            JSONObject param = new JSONObject();
            param.put("telNo", telNo);
            param.put("callType", callType);
            // Sends the number and call type as a JSON object to plugin 50220; a JSON or call
            // failure is ignored.
            TkPluginMsgHelper.getInstance().call(50220, param);
        } catch (Exception e) {
        }
    }

    public static void autoSendSMS(String telNo, String content) {
        try {
            JSONObject param = new JSONObject();
            // The send type "0" and the paramExt text are fixed sample values.
            param.put("sendType", "0");
            param.put("telNo", telNo);
            param.put("content", content);
            param.put("paramExt", "paramExt 测试");
            // The string callback is set on the helper first and call runs on the object it
            // returns, so the async reply has a receiver; the callback ignores the result.
            TkPluginMsgHelper.getInstance().setAsyncCallBackStr(new OnPlugCallBack<String>() {
                @Override
                public void onCallBack(String result) {
                }
            }).call(50221, param);
        } catch (Exception e) {
        }
    }


    public static void sm4Debug() {
        // Builds a socket request for the SM_URL_SOCKET address with funcNo 1144002 and fixed
        // header values, then sends it through the network service.
        SocketRequestBean socketRequestBean = new SocketRequestBean();
        socketRequestBean.setUrlName("SM_URL_SOCKET");
        socketRequestBean.setProtocolType(ProtocolType.SOCKET);
        HashMap<String, String> param = new HashMap<>();
        param.put("channel", "0");
        param.put("funcNo", "1144002");
        HashMap<String, String> header = new HashMap<>();
        header.put("companyId", "JALVIREX");
        header.put("systemId", "YDSZHYW");
        header.put("msgType", "7");
        socketRequestBean.setHeader(header);
        socketRequestBean.setParam(param);
        // onResponse logs the whole JSON object and onErrorResponse logs only the exception
        // message.
        NetWorkService.getInstance().request(socketRequestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(jsonObject.toString());
            }
            @Override
            public void onErrorResponse(Exception exception) {
                Log.e(exception.getMessage());
            }
        });
    }

    public static void sendPluginMessage() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("msgNo", "101");
            jsonParam.put("sourceModule", "ygt");
            jsonParam.put("targetModule", "TKFramework");
            jsonParam.put("action", "4");
            JSONObject param = new JSONObject();
            param.put("login_type", "1");
            param.put("account_type", "B");
            param.put("acc_type", "207");
            // The inner parameters go in as a JSON string, not a nested object, so the receiver
            // must parse the "param" field again.
            jsonParam.put("param", param.toString());


            OnPlugCallBack<MessageResultBean> callBack = new OnPlugCallBack<MessageResultBean>() {
                @Override
                public void onCallBack(MessageResultBean result) {

                }
            };

            // Message 101 is addressed from the ygt module to TKFramework with action 4 and sent
            // through plugin 50500; the callback discards the reply.
            TkPluginMsgHelper.getInstance().setAsyncCallBackBean(callBack).call(50500, jsonParam);

        } catch (Exception e) {
            // Unlike the other triggers, a failure here prints its stack trace.
            e.printStackTrace();
        }
    }

    public static void sendModuleMessage() {
        try {
            JSONObject param = new JSONObject();
            param.put("login_type", "2");
            param.put("account_type", "c");
            param.put("acc_type", "208");

            // The builder gets source "Test", target "*" and action 4, once through the init calls
            // and again through setPublicParams, then sends message 101 with the account
            // parameters; the string reply is ignored.
            TkMoudleMsgHelper.getInstance()
                    .initSourceModule("Test")
                    .initTargetModule("*")
                    .initAction(4)
                    .setPublicParams("Test", "*", 4)
                    .setAsyncCallBackStr(new OnMoudleCallBack<String>() {
                        @Override
                        public void onCallBack(String result) {

                        }
                    })
                    .call("101", param);


        } catch (Exception e) {
        }
    }
}
