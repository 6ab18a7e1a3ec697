/*
 * Lazily creates one shared ServiceManager. It caches a NetworkRequestServiceImp and rebuilds it
 * only when a different options object is passed in.
 */
package com.jalvirex.im.push.code.data.service;

import com.jalvirex.im.push.TKPushSupportOptions;
import com.jalvirex.im.push.code.data.service.impl.NetworkRequestServiceImp;

/**
 * 总线请求服务的入口：同一份推送配置共用一个请求服务
 */
public class ServiceManager {

    private static ServiceManager sInstance;
    private NetworkRequestService mNetworkRequestService;
    private TKPushSupportOptions mOptions;

    public static synchronized ServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    public synchronized NetworkRequestService getNetworkRequestService(TKPushSupportOptions options) {
        // Options are compared by reference, not with equals, so passing a new but identical
        // options object still builds a new service.
        if (mNetworkRequestService == null || mOptions != options) {
            mNetworkRequestService = new NetworkRequestServiceImp(options);
            mOptions = options;
        }
        return mNetworkRequestService;
    }
}
