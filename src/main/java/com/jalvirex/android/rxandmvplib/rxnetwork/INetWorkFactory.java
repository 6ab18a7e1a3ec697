package com.jalvirex.android.rxandmvplib.rxnetwork;

import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

/**
 * 网络请求工厂：把 NetWorkBuilder 由注解生成的 RequestBean 发出去，并按接口方法的返回类型转成 Flowable。
 */
public interface INetWorkFactory {

    /** 返回结果解析为 tclass（Flowable&lt;Foo&gt;） */
    <T> Flowable<T> request(RequestBean requestBean, Class<T> tclass);

    /** 返回原始 JSON（Flowable&lt;JSONObject&gt;） */
    Flowable<JSONObject> requestJsonObject(RequestBean requestBean);

    /** 返回 results 集合（Flowable&lt;BaseResultBean&lt;Foo&gt;&gt;） */
    <T> Flowable<BaseResultBean<T>> requestBaseResult(RequestBean requestBean, Class<T> tclass);
}
