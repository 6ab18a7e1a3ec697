/*
 * Shared base for the socket response parsers below. Each subclass fills the protected header
 * fields in parseHeaderData. In parseBodyData it then decodes the body with decryptResponseDatas
 * and sends the JSON either to pushMessageHandler (flowNo -1) or to responseCallBack followed by
 * cacheData. responseCallBack clears the request's timer and pending entry in the ConnectManager
 * and then calls the request's listener. When the code is -4003 and a login request is stored, it
 * can instead start an automatic re-login: the failed request is parked on the ConnectManager's
 * wait list until the login answer requeues it or fails it. Header values are instance state read
 * by the body step, so each header must be parsed before its body.
 */
package com.android.thinkive.framework.network.packet.handler;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.cache.Cache;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.socket.ConnectManager;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.android.jalvirex.framework.network.socket.SocketResponseListener;
import com.android.jalvirex.framework.util.AESUtil;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.SM4Util;
import com.android.jalvirex.framework.util.ZLibUtil;
import com.android.jalvirex.framework.util.logger.LogBuilder;

import java.util.List;

import org.json.JSONObject;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;

/**
 * 响应数据包基类
 */

public abstract class ResponsePacketHandler implements IPacketHandler {

    //交易的推送消息
    final static String TRADE_PUSH_INFO = "com.jalvirex.trade.push.info";
    /**
     * Set by the subclass constructors or by setConnectManager. responseCallBack checks it for
     * null before use, and onUnLoginError is only reached when it is non-null.
     */
    ConnectManager mConnectManager;
    /** 响应头各字段值 **/
    protected int msgType;
    /**
     * Body byte count taken from the header. parseBodyData allocates exactly this many bytes and
     * returnDataLength reports it to the reader.
     */
    protected int dataLen;
    protected int origDataLen;
    protected int responseCode;
    /**
     * Request serial number. The subclasses treat -1 as a server push, and responseCallBack uses
     * it as the key to remove the timer and the pending request.
     */
    protected int flowNo;
    protected int funcNo;
    /**
     * Set only by TKSocketPacketHandler, where it holds the header's MD5 prefix that the body must
     * match.
     */
    protected String signature;

    public void setConnectManager(ConnectManager mConnectManager) {
        this.mConnectManager = mConnectManager;
    }

    private String tag;

    public int getFlowNo() {
        return flowNo;
    }

    public int getFuncNo() {
        return funcNo;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public int returnDataLength() {
        return dataLen;
    }

    /**
     * @param result  响应的结果
     * @param responseCode 响应码
     */
    public void responseCallBack(SocketRequestBean socketRequestBean, JSONObject result, int responseCode) {
        // A null request bean makes the whole callback do nothing, including the timer and
        // pending-request cleanup.
        if (socketRequestBean != null) {
            if (Log.isDebug) {
                String tag = "Network-Response | ";
                LogBuilder logb = new LogBuilder();
                logb.appendln(tag + "开始响应："
                        + "+ + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + + +");
                logb.appendln(tag + "-------请求URL---------");
                logb.append(tag + socketRequestBean.getUrlName() + ":");
                logb.appendln(socketRequestBean.getUrlAddress());
                logb.appendln(tag + "-------请求流水号-------");
                logb.appendln(tag + "flowNo:" + flowNo);
                logb.appendln(tag + "-------请求功能号-------");
                logb.appendln(tag + funcNo);
                logb.appendln(tag + "-------响应结果-------");
                logb.appendln(tag + result);
                logb.appendln(tag +"结束响应：" +
                        "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
                // Breaks the log text after every comma and around every brace, and starts each
                // new line with the tag. For example, {"a":1,"b":2} prints as one field per line
                // between the brace lines.
                String logStr = logb.toString().trim().replace(",", ",\n" + tag).replace("{", "{\n" + tag).replace("}", "\n" + tag + "}");
                Log.d(logStr);
            }

            // Timer and pending entry for this flow number are removed before any listener runs,
            // whichever branch follows.
            if(mConnectManager != null) {
                mConnectManager.removeRequestTimer(flowNo);
            }
            if(mConnectManager != null) {
                mConnectManager.removeRequest(flowNo);
            }

            // Code 0 with a null result, from a failed decode or a failed signature check, becomes
            // a SocketException with the tip for "-100008" and response code 0.
            if (responseCode == 0) {
                if (null != result) {
                    socketRequestBean.getListener().onResponse(result);
                } else {
                    SocketException e = new SocketException(NetWorkTipsManager.getInstance().getTip("-100008"));
                    e.setResponseCode(0);
                    socketRequestBean.getListener().onErrorResponse(e);
                }
            } else {
                // Defaults to "true" when unset. Only the exact string "true" enables the
                // automatic re-login.
                String supportReconnectAutoLogin = ConfigManager.getInstance().getSystemConfigValue("supportReconnectAutoLogin", "true");
                // Re-login is considered only for -4003 with a stored login request. Any other
                // non-zero code goes straight to onResponse, and the result there may be null.
                if((responseCode == -4003) && (null != mConnectManager) && (null != mConnectManager.getLoginRequestBean())) {
                    //未登录
                    if ("true".equals(supportReconnectAutoLogin)){
                        onUnLoginError(socketRequestBean);
                    }else {
                        //不自动重新登录，直接回调响应
                        socketRequestBean.getListener().onResponse(result);
                    }
                } else {
                    socketRequestBean.getListener().onResponse(result);
                }
            }
        }
    }

    /**
     * Re-sends the stored login request with a listener that settles the wait list. On success the
     * parked requests are moved back to the request queue. On failure each parked listener gets
     * the login response or error. The list is cleared in every branch.
     */
    private void onUnLoginError(SocketRequestBean socketRequestBean) {//未登录
        mConnectManager.setIsCaseLogout(true);
        Log.w("未登录，重新发起登录请求！");
        if (mConnectManager.isCaseLogout()) {
            final SocketRequestBean loginRequestBean = mConnectManager.getLoginRequestBean();
            if(null != loginRequestBean) {
                loginRequestBean.setListener(new SocketResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.w("重新发起登录请求 onResponse ：" + response.toString());
                        mConnectManager.setIsCaseLogout(false);
                        // Accepts either error_no or errorNo and falls back to -1 when both are
                        // absent. For example, {"errorNo":0} counts as success, while {} counts as
                        // failure.
                        int error_no = response.optInt("error_no", response.optInt("errorNo", -1));
                        if (error_no == 0) {
                            Log.w("登录请求重发成功！");
                            mConnectManager.pullWaitListToRequestQueue();
                            // Cleared only after its requests have been pulled into the request
                            // queue, so none are lost.
                            mConnectManager.clearWaitList();
                        } else {
                            Log.w("登录请求重发失败！");
                            //回调等待列表中的所有请求后清空列表
                            List<SocketRequestBean> list = mConnectManager.getWaitList();
                            for (SocketRequestBean bean : list) {
                                bean.getListener().onResponse(response);
                            }
                            mConnectManager.clearWaitList();
                        }

                        // The global auto-login listener is told about the outcome on this
                        // onResponse path only; onErrorResponse does not call it.
                        if (null != NetWorkService.getInstance().getAutoLoginResultLinstener()) {
                            NetWorkService.getInstance().getAutoLoginResultLinstener().onResult(loginRequestBean, response);
                        }
                    }

                    @Override
                    public void onErrorResponse(SocketException error) {
                        // Resets the flag set at the start of onUnLoginError on the error path
                        // too.
                        mConnectManager.setIsCaseLogout(false);
                        //回调等待列表中的所有请求后清空列表
                        List<SocketRequestBean> list = mConnectManager.getWaitList();
                        for (SocketRequestBean bean : list) {
                            bean.getListener().onErrorResponse(error);
                        }
                        mConnectManager.clearWaitList();
                    }
                });
                //重新登录
                this.mConnectManager.addRequest(loginRequestBean);
                this.mConnectManager.addRequestToWaitList(socketRequestBean);
            }
        } else {
            // Parks the request without sending another login request.
            this.mConnectManager.addRequestToWaitList(socketRequestBean);
        }
    }

    /**
     * Caches only answered requests: flowNo must be non-negative (pushes use -1), the response
     * code must be 0 and the result must be non-null.
     */
    protected void cacheData(JSONObject result, SocketRequestBean socketRequestBean) {
        if (flowNo >= 0 && responseCode == 0 && null != result) {
            saveDataCache(result, socketRequestBean);
        }
    }

    private void saveDataCache(JSONObject result, SocketRequestBean socketRequestBean) {
        if (socketRequestBean != null && socketRequestBean.shouldCache()) {
            String cacheKey = socketRequestBean.getCacheKey();
            Cache.Entry entry = new Cache.Entry();
            // Stores the JSON text as bytes in the platform default charset.
            entry.data = result.toString().getBytes();
            // ttl is an absolute expiry time in milliseconds. For example, a current time of 1000
            // and cacheTimeout 500 give 1500.
            entry.ttl = System.currentTimeMillis() + socketRequestBean.getCacheTimeout();
            NetWorkService.getInstance().putCache(cacheKey, entry,socketRequestBean.getCacheType());
        }
    }



    /**
     * 数据解密
     */
    @SuppressWarnings("Duplicates")
    protected JSONObject decryptResponseDatas(int msgType, byte[] data, String sessionId) {
        // Dispatches on msgType. 0 is plain, 1 AES, 2 zlib, 3 inflate then AES, 4 AES then
        // inflate, 5 SM4 ECB, 6 inflate then SM4, and 7 SM4 then inflate. Each path ends as GBK
        // text parsed as JSON. trim removes characters up to U+0020, including NUL bytes left by
        // the no-padding decryption. Any exception, such as a null sessionId, returns null.
        JSONObject result = null;
        try {
            if (msgType == 0) {// 明文
                String json = new String(data, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 1) {// AES加密
                // The AES key is the sessionId's bytes in the platform default charset.
                byte[] key = sessionId.getBytes();
                byte[] body = AESUtil.decryptWithNoPadding(data, key);
                String json = new String(body, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 2) {// 解压
                byte[] outDatas = ZLibUtil.decompress(data);
                String json = new String(outDatas, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 3) {// 解压->AES解密
                byte[] outDatas = ZLibUtil.decompress(data);
                byte[] key = sessionId.getBytes();
                byte[] body = AESUtil.decryptWithNoPadding(outDatas, key);
                String json = new String(body, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 4) {// AES解密->解压
                byte[] key = sessionId.getBytes();
                byte[] body = AESUtil.decryptWithNoPadding(data, key);
                byte[] outDatas = ZLibUtil.decompress(body);
                String json = new String(outDatas, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 5) {// SM4
                String json = SM4Util.builder(sessionId).decryptData_ECB_Str(data, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 6) {// 解压->SM4
                byte[] outDatas = ZLibUtil.decompress(data);
                String json = SM4Util.builder(sessionId).decryptData_ECB_Str(outDatas, "GBK");
                result = new JSONObject(json.trim());
            } else if (msgType == 7) {// SM4解密->解压
                byte[] body = SM4Util.builder(sessionId).decryptData_ECB_Bytes(data);
                byte[] outDatas = ZLibUtil.decompress(body);
                String json = new String(outDatas, "GBK");
                result = new JSONObject(json.trim());
            }

        } catch (Exception e) {
            Log.w("响应数据解析失败：" + e.getMessage());
            return null;
        }
        // Reached only for a msgType outside 0-7, so callers get an empty object rather than null.
        if (result == null) {
            result = new JSONObject();
        }
        return result;
    }

    /**
     * Sends the push text as a local in-process broadcast under TRADE_PUSH_INFO, with the current
     * funcNo. A null text is logged but not broadcast.
     */
    protected void pushMessageHandler(String result) {
        Log.i("推送消息，funcNo ＝ " + funcNo + " content = " + result);
        if (result != null) {
            Intent intent = new Intent(TRADE_PUSH_INFO);
            intent.putExtra("funcNo", funcNo);
            intent.putExtra("content", result);
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(JalvirexInitializer.getInstance().getContext());
            localBroadcastManager.sendBroadcast(intent);
        }
    }



}
