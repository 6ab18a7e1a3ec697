/*
 * Base class for requests to the mall system over a socket. request() builds a RequestBean from
 * the subclass's setParams(), adds fixed company and system headers, and can turn on disk caching.
 * It then hands the bean to NetWorkService. Each outcome is posted to the initializer's Handler,
 * so the subclass's requestSuccess or requestError runs there and not on the network callback's
 * thread.
 */
package com.jalvirex.investdtzq.requests.mall;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.investdtzq.requests.RequestUrlName;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class AbstractMallRequest {

    /**
     * 请求方法
     */
    public void request() {

        NetWorkService netWorkService = NetWorkService.getInstance();

        RequestBean requestBean = new RequestBean();
        requestBean.setUrlName(RequestUrlName.MALL_SOCKET.getUrlName());
        // setParams() is called again on every request() call, so subclasses rebuild the map from
        // their current fields each time.
        requestBean.setParam(setParams());
        requestBean.setProtocolType(ProtocolType.SOCKET);

        // 请求头
        HashMap<String, String> headParams = new HashMap<>();
        // Every mall request sends these same two header values. Subclasses cannot change them.
        headParams.put("companyId", "JALVIREX");
        headParams.put("systemId", "MALL");
        requestBean.setHeader(headParams);

        // The timeout is 30 * 3600 * 1000 = 108,000,000 ms, which is 30 hours, and it still fits
        // in an int.
        if (needCache()) {
            requestBean.setCacheType(CacheType.DISKANDUPDATE);
            requestBean.setShouldCache(true);
            requestBean.setCacheTimeout(30 * 3600 * 1000);
        }

        netWorkService.request(requestBean, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // A null response is silently ignored: neither requestSuccess nor requestError is
                // called.
                if (null != jsonObject) {
                    if ("0".equals(jsonObject.optString("error_no"))) {
                        JalvirexInitializer.getInstance().getHandler().post(() -> {
                            requestSuccess(jsonObject);
                        });
                    } else {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // optString gives an empty string when error_info is missing, so
                                // subclasses may receive "" as the message.
                                requestError(jsonObject.optString("error_info"));
                            }
                        });
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                JalvirexInitializer.getInstance().getHandler().post(() -> {
                    e.printStackTrace();
                    // getMessage() can be null, so requestError may receive a null message.
                    requestError(e.getMessage());
                });
            }
        });
    }

    /**
     * Caching is off by default. Subclasses override this to return true, as Request1000059 does.
     */
    protected boolean needCache() {
        return false;
    }

    /**
     * 设置参数
     */
    protected abstract HashMap<String, String> setParams();

    /**
     * 请求成功的处理
     */
    protected abstract void requestSuccess(JSONObject jsonObject);

    /**
     * 请求失败的处理
     */
    protected abstract void requestError(String msg);

    /**
     * 设置每个请求的用途
     */
    protected abstract String setRequestUse();

}
