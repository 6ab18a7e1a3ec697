/*
 * Holds one lazily created ServiceManager. That manager in turn lazily creates one
 * OkHttpRequestService and returns it as the HttpRequestService.
 */
package com.jalvirex.investdtzq.push.core.data.service;

import com.jalvirex.investdtzq.push.core.data.service.impl.OkHttpRequestService;

public class ServiceManager {

    private HttpRequestService mHttpRequestService;
    private static ServiceManager sInstance;

    /**
     * Synchronized so two threads making the first call cannot create two managers.
     */
    public static synchronized ServiceManager getInstance(){
        if(sInstance == null){
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    /**
     * Creates the service on the first call and returns that same object on later calls.
     */
    public HttpRequestService getHttpRequestService(){
        if(mHttpRequestService == null){
            mHttpRequestService = new OkHttpRequestService();
        }
        return mHttpRequestService;
    }
}
