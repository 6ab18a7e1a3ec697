/*
 * Holds a network service proxy that NetWorkBuilder creates from the given interface class once in
 * the constructor and that getService returns.
 */
package com.jalvirex.android.rxandmvplib.model;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;

/**
 * Model基类
 */
public class BaseModel <T  extends Object>{
    private T service;
    /**
     * 根据接口类创建网络服务
     */
    public BaseModel(Class<T> clazz){
        service = new NetWorkBuilder().create(clazz);
    }

    public T getService() {
        return service;
    }

}
