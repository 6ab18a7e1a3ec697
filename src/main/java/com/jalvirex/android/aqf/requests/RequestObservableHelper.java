/*
 * Static entry points that assemble a request through RequestObservableBuilder for each response
 * shape: raw string, single bean, bean list, Gson-typed object, and HTTP string requests against a
 * custom base URL. Every method follows one chain. It sets the parameter, encryption and signing,
 * and optionally the cache settings and keys. It then selects a RequestObservableHandler analysis
 * mode with its parsing inputs, calls builderRequestBean, and either returns the Observable or
 * passes a callback to request. Overloads in a group differ only in whether cache settings, custom
 * keys, a TypeAdapter or a callback are supplied. Where cache settings are omitted, the builder's
 * own defaults apply.
 */
package com.jalvirex.android.aqf.requests;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.google.gson.TypeAdapter;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestObservableHelper {

    /*
     * **************************************************************************
     * String类型返回
     * **************************************************************************
     */

    public static Observable requestStr(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, Parameter parameter) {
        // String mode with an explicit cache flag and cache type; no keys are set, so the default
        // errorInfo, errorNo and results fields are read and results comes back as text.
        return new RequestObservableBuilder<String>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Adds a keys array to the cached string request; only a three-element array changes the field
     * names, in the order error info, error code, results.
     */
    public static Observable requestStr(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter) {
        return new RequestObservableBuilder<String>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * String request that skips the cache calls, leaving caching to the builder's defaults, and
     * returns the Observable for the caller to subscribe.
     */
    public static Observable requestStr(boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter) {
        return new RequestObservableBuilder<String>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Callback variant: request(callBack) replaces getObservable, so the outcome reaches the
     * caller through ICallBack and nothing is returned.
     */
    public static void requestStr(boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter, ICallBack callBack) {
        new RequestObservableBuilder<String>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean()
                .request(callBack);
    }

    /*
     * **************************************************************************
     * javabean类型返回
     * **************************************************************************
     */

    public static Observable requestObj(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, Parameter parameter, Map map, Class mClass) {
        // Single-bean mode: map and mClass go to setSerializationParameter and are used to build
        // one bean from the first inner array of the results field.
        return new RequestObservableBuilder<>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_OBJECT)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Adds a keys array to the cached single-bean request; the third key, when given, names the
     * field whose first inner array becomes the bean.
     */
    public static Observable requestObj(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, String[] kays, Parameter parameter, Map map, Class mClass) {
        return new RequestObservableBuilder<>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(kays)
                .setSerialization(RequestObservableHandler.ANALYSIS_OBJECT)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Single-bean request on the builder's cache defaults; if results has no inner array at index
     * 0, subscribers receive an error ResponseBean rather than onError.
     */
    public static Observable requestObj(boolean shouldEncrypt, boolean sign, String[] kays, Parameter parameter, Map map, Class mClass) {
        return new RequestObservableBuilder<>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(kays)
                .setSerialization(RequestObservableHandler.ANALYSIS_OBJECT)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Callback form of the single-bean request; the result arrives through ICallBack and no
     * Observable is returned.
     */
    public static void requestObj(boolean shouldEncrypt, boolean sign, String[] kays, Parameter parameter, Map map, Class mClass, ICallBack callBack) {
        new RequestObservableBuilder<>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(kays)
                .setSerialization(RequestObservableHandler.ANALYSIS_OBJECT)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .request(callBack);

    }


    /*
     * **************************************************************************
     * list<JavaBean>类型返回
     * **************************************************************************
     */
    public static Observable requestList(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, Parameter parameter, Map map, Class mClass) {
        // List mode with cache settings; the response's dataList field is preferred, and the
        // results field is read only when dataList is absent.
        return new RequestObservableBuilder<>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_LIST)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * List mode with a keys array; a custom results name is still bypassed whenever the response
     * contains dataList.
     */
    public static Observable requestList(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter, Map map, Class mClass) {
        return new RequestObservableBuilder<>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_LIST)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * List request on the builder's cache defaults; a missing or non-array list field yields a
     * ResponseBean with a null payload rather than an error.
     */
    public static Observable requestList(boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter, Map map, Class mClass) {
        return new RequestObservableBuilder<>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_LIST)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .getObservable();

    }

    /**
     * Callback form of the list request; request(callBack) ends the chain, so nothing is returned.
     */
    public static void requestList(boolean shouldEncrypt, boolean sign, String[] keys, Parameter parameter, Map map, Class mClass, ICallBack callBack) {
        new RequestObservableBuilder<>().build()
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setKeys(keys)
                .setSerialization(RequestObservableHandler.ANALYSIS_LIST)
                .setSerializationParameter(map, mClass)
                .builderRequestBean()
                .request(callBack);

    }


    /*
     * **************************************************************************
     * typeJavaBean类型返回
     * **************************************************************************
     */
    public static Observable requestGson(boolean haveCache, CacheType cacheType, boolean sign, boolean encrypt, Parameter param, Type type) {
        // Gson mode with a target Type only; here the argument order is sign before encrypt, the
        // reverse of the string, bean and list methods, so positional arguments must be swapped
        // when moving between them.
        return new RequestObservableBuilder().build()
                .isHaveCache(haveCache)
                .setCacheType(cacheType)
                .setParameter(param)
                .setShouldEncrypt(encrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)
                .setSerializationParameter(type)
                .builderRequestBean()
                .getObservable();
    }

    /**
     * Adds a keys array; in Gson mode the keys change only which error fields are copied into the
     * ResponseBean, because the whole response goes to Gson.
     */
    public static Observable requestGson(boolean haveCache, CacheType cacheType, boolean sign, boolean encrypt, String[] kes, Parameter param, Type type) {
        return new RequestObservableBuilder().build()
                .isHaveCache(haveCache)
                .setCacheType(cacheType)
                .setParameter(param)
                .setShouldEncrypt(encrypt)
                .setShouldSign(sign)
                .setKeys(kes)
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)
                .setSerializationParameter(type)
                .builderRequestBean()
                .getObservable();
    }

    /**
     * Gson request on the builder's cache defaults; a null type makes the handler emit an ERROR999
     * bean instead of parsing.
     */
    public static Observable requestGson(boolean sign, boolean encrypt, String[] kes, Parameter param, Type type) {
        return new RequestObservableBuilder().build()
                .setParameter(param)
                .setShouldEncrypt(encrypt)
                .setShouldSign(sign)
                .setKeys(kes)
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)
                .setSerializationParameter(type)
                .builderRequestBean()
                .getObservable();
    }

    /**
     * Supplies a TypeAdapter with the Type; a non-null adapter makes the handler parse through it,
     * otherwise the plain Type path is used.
     */
    public static Observable requestGson(boolean haveCache, CacheType cacheType, boolean sign, boolean encrypt, Parameter param, TypeAdapter typeAdapter, Type type) {
        return new RequestObservableBuilder().build()
                .isHaveCache(haveCache)
                .setCacheType(cacheType)
                .setParameter(param)
                .setShouldEncrypt(encrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)
                .setSerializationParameter(type,typeAdapter)
                .builderRequestBean()
                .getObservable();
    }

    /**
     * Cached adapter-based Gson request with custom error field names; same sign-before-encrypt
     * argument order as the other Gson overloads.
     */
    public static Observable requestGson(boolean haveCache, CacheType cacheType, boolean sign, boolean encrypt, String[] keys, Parameter param, TypeAdapter typeAdapter, Type type) {
        return new RequestObservableBuilder().build()
                .isHaveCache(haveCache)
                .setCacheType(cacheType)
                .setKeys(keys)
                .setParameter(param)
                .setShouldEncrypt(encrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)
                .setSerializationParameter(type,typeAdapter)
                .builderRequestBean()
                .getObservable();
    }

    /**
     * Adapter-based Gson request that leaves cache settings to the builder.
     */
    public static Observable requestGson(boolean sign, boolean encrypt, String[] keys, Parameter param, TypeAdapter typeAdapter, Type type) {
        return new RequestObservableBuilder().build()
                .setKeys(keys)//定制特殊的键
                .setParameter(param)//网络请求请求参数封装（funcno、json）
                .setShouldEncrypt(encrypt)//是否加密
                .setShouldSign(sign)//是否验签
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)//解析类型
                .setSerializationParameter(type,typeAdapter)//解析的声明
                .builderRequestBean()//数据转换成可解析的类对象
                .getObservable();//返回可订阅对象
    }

    /**
     * Callback form of the adapter-based Gson request; the method returns nothing.
     */
    public static void requestGson(boolean sign, boolean encrypt, String[] keys, Parameter param, TypeAdapter typeAdapter, Type type, ICallBack callBack) {
        new RequestObservableBuilder().build()
                .setKeys(keys)//定制特殊的键
                .setParameter(param)//网络请求请求参数封装（funcno、json）
                .setShouldEncrypt(encrypt)//是否加密
                .setShouldSign(sign)//是否验签
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)//解析类型
                .setSerializationParameter(type,typeAdapter)//解析的声明
                .builderRequestBean()//数据转换成可解析的类对象
                .request(callBack);//发起请求并回调结果

    }

    /**
     * Fixes the cache type to MEMORYANDUPDATE and, unlike every other overload here, passes true
     * to builderRequestBean; callers needing another cache type must use a different overload.
     */
    public static Observable requestGsonForMemoryCache(boolean sign, boolean encrypt, String[] keys, Parameter param, TypeAdapter typeAdapter, Type type) {
        return new RequestObservableBuilder().build()
                .setKeys(keys)//定制特殊的键
                .setParameter(param)//网络请求请求参数封装（funcno、json）
                .setShouldEncrypt(encrypt)//是否加密
                .setShouldSign(sign)//是否验签
                .setCacheType(CacheType.MEMORYANDUPDATE)//设置缓存
                .setSerialization(RequestObservableHandler.ANALYSIS_GSON)//解析类型
                .setSerializationParameter(type,typeAdapter)//解析的声明
                .builderRequestBean(true)//数据转换成可解析的类对象
                .getObservable();//返回可订阅对象

    }

    /*
     * **************************************************************************
     * http string类型返回
     **************************************************************************
     */

    public static Observable requestCustomHttpStr(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, String baseUrl, Parameter parameter) {
        // HTTP string request: builderRequestBean(baseUrl) packages the parameters against the
        // given base URL, and string mode returns the results field as text.
        return new RequestObservableBuilder<String>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean(baseUrl)//根据定制的baseUrl进行参数封装
                .getObservable();

    }
    /**
     * Same as the previous overload plus an explicit RequestMethod passed alongside baseUrl to
     * builderRequestBean.
     */
    public static Observable requestCustomHttpStr(boolean isHaveCache, CacheType cacheType, boolean shouldEncrypt, boolean sign, String baseUrl,RequestMethod method, Parameter parameter) {
        return new RequestObservableBuilder<String>().build()
                .isHaveCache(isHaveCache)
                .setCacheType(cacheType)
                .setParameter(parameter)
                .setShouldEncrypt(shouldEncrypt)
                .setShouldSign(sign)
                .setSerialization(RequestObservableHandler.ANALYSIS_STRING)
                .builderRequestBean(baseUrl,method)//根据定制的baseUrl进行参数封装
                .getObservable();

    }
}
