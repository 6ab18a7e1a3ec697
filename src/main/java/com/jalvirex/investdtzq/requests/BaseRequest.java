/*
 * Template for socket requests. Subclasses supply the URL name, header, parameters, a use label
 * and result handlers, and request() assembles a RequestBean and sends it through the
 * NetWorkService singleton. A response whose error_no is "0" goes to requestSuccess, any other
 * error_no passes error_info to requestError, and a transport failure passes a fixed network-error
 * text. Each handler runs through a post to the JalvirexInitializer handler, not directly on the
 * response callback.
 */
package com.jalvirex.investdtzq.requests;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.jalvirex.framework.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseRequest {


    /**
     * setUrlName and setParams are called again for every log line, so they should return the same
     * content on each call.
     */
    protected abstract RequestUrlName setUrlName();

    protected abstract HashMap<String, String> setParams();

    protected abstract HashMap<String, String> getHeade();

    /**是否需要设置为缓存*/
    protected boolean needCache() {
        return false;
    }

    /**发起请求的目的*/
    protected abstract String setRequestUse();

    /**请求成功后*/
    protected abstract void requestSuccess(JSONObject jsonObject);

    /**请求失败后*/
    protected abstract void requestError(String error);

    public void request() {

        NetWorkService netWorkService = NetWorkService.getInstance();
        RequestBean requestBean = new RequestBean();
        requestBean.setUrlName(setUrlName().getUrlName());
        requestBean.setProtocolType(ProtocolType.SOCKET);
        requestBean.setHeader(getHeade());
        requestBean.setParam(setParams());
        //设置需要缓存
        if (needCache()) {
            //自动更新缓存
            requestBean.setCacheType(CacheType.DISKANDUPDATE);
            requestBean.setShouldCache(true);
            //缓存时间
            requestBean.setCacheTimeout(30 * 60 * 60 * 1000L);
        }
        // Logs the start for every request except an uncached news-list request.
        if (!"请求资讯列表".equals(setRequestUse()) || needCache()) {
            Log.i(setRequestUse() + "。请求开始，请求地址：" + ConfigManager.getInstance()
                    .getAddressConfigValue(setUrlName().getUrlName()) + "；请求参数：" + setParams());
        }
        netWorkService.request(requestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Only the string "0" counts as success; optString gives "" for a missing
                // error_no, so that case is handled as a failure.
                if ("0".equals(jsonObject.optString("error_no"))) {
                    if (!"请求资讯列表".equals(setRequestUse()) || needCache()) {
                        Log.i(setRequestUse() + "。请求成功，请求地址：" + ConfigManager.getInstance()
                                .getAddressConfigValue(setUrlName().getUrlName()) + "；请求参数：" + setParams() + "；数据：" + jsonObject);
                    }
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestSuccess(jsonObject);
                        }
                    });
                } else {
                    Log.i(setRequestUse() + "。请求失败，请求地址：" + ConfigManager.getInstance()
                            .getAddressConfigValue(setUrlName().getUrlName()) + "；请求参数：" + setParams() + "；数据：" + jsonObject);
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestError(jsonObject.optString("error_info"));
                        }
                    });

                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                // Transport failures replace the exception with a fixed message, so requestError
                // cannot tell the cause apart.
                Log.i(setRequestUse() + "。请求失败，请求地址：" + ConfigManager.getInstance()
                        .getAddressConfigValue(setUrlName().getUrlName()) + "；参数：" + setParams() + "；错误信息" + e.toString());
                e.printStackTrace();
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        requestError("网络异常");
                    }
                });

            }
        });
    }


}
