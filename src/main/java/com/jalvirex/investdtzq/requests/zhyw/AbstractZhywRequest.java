/*
 * Base for the request classes in this package. request() asks the subclass for its parameter map,
 * adds the ZHYW socket URL name and header, optionally turns on disk caching, and sends the bean
 * through NetWorkService. The reply is split on error_no, and the chosen subclass hook is posted
 * to the framework handler, so requestSuccess and requestError never run directly inside the
 * network listener. Subclasses supply setParams, the two result hooks and a label, and may
 * override needCache.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.investdtzq.requests.RequestUrlName;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 综合业务接口的抽象类
 */

public abstract class AbstractZhywRequest {

    /**
     * 是否需要缓存
     */
    protected boolean needCache(){
        // Default is no caching; a subclass that returns true makes request() set disk-and-update
        // caching with a timeout.
        return false;
    }

    public void request(){
        NetWorkService netWorkService=NetWorkService.getInstance();
        RequestBean requestBean=new RequestBean();
        requestBean.setUrlName(RequestUrlName.ZHYW_SOCKET.getUrlName());
        // setParams is called once for each request() call, so values read there, such as network
        // state or the active phone, are taken fresh each time.
        requestBean.setParam(setParams());
        requestBean.setProtocolType(ProtocolType.SOCKET);
        requestBean.setHeader(RequestNetFactory.getZHYWHeader());
        if(needCache()){
            requestBean.setCacheType(CacheType.DISKANDUPDATE);
            requestBean.setShouldCache(true);
            // 30*60*1000*60 = 108,000,000 ms, which is 30 hours; the product stays below the int
            // limit.
            requestBean.setCacheTimeout(30*60*1000*60);
        }
        netWorkService.request(requestBean,new ResponseListener<JSONObject>(){

            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Only the exact string "0" counts as success. A missing error_no reads as "" and
                // goes to requestError with the error_info text.
                if("0".equals(jsonObject.optString("error_no"))){
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestSuccess(jsonObject);
                        }
                    });
                }else{
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestError(jsonObject.optString("error_info"));
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(final Exception e) {
                e.printStackTrace();
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        requestError(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 设置请求参数
     */
    protected abstract HashMap<String,String> setParams();

    /**
     * 请求成功时对返回的jsonobject进行解析
     */
    protected abstract void requestSuccess(JSONObject jsonObject);

    protected abstract void requestError(String msg);

    protected abstract String setRequestUse();
}
