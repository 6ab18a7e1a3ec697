/*
 * Configures one RequestHandler by writing straight into its fields and returns `this` so calls
 * can be chained. builer() must come first, because it creates the handler that every later setter
 * writes into. setResponseAction ends the chain by returning the handler itself. All setters are
 * package-private, so only classes in this package can configure a request.
 */
package com.jalvirex.android.aqf.requests;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.compatible.ResponseAction;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestHandlerBuilder {

    /**
     * Stays null until builer() runs, so calling any setter before builer() throws
     * NullPointerException.
     */
    private RequestHandler requestHandler;

    /**
     * A new handler is created only when none exists, so a second call on the same builder keeps
     * the fields already set instead of starting over.
     */
    RequestHandlerBuilder builer() {
        if(requestHandler == null)
            requestHandler = new RequestHandler();
        return this;
    }

    RequestHandlerBuilder setRequestType(int requestType) {
        requestHandler.requestType = requestType;
        return this;
    }

    RequestHandlerBuilder isHaveCache(boolean isHaveCache) {
        requestHandler.isHaveCache = isHaveCache;
        return this;
    }

    RequestHandlerBuilder setCacheType(CacheType cacheType) {
        requestHandler.cacheType = cacheType;
        return this;
    }

    RequestHandlerBuilder setParameter(Parameter parameter) {
        requestHandler.param = parameter;
        return this;
    }

    //setting result type
    RequestHandlerBuilder setSerialization(Map map, Class responseBeanClass, int analysisType){
        requestHandler.mMap = map;
        requestHandler.mClass = responseBeanClass;
        requestHandler.analysisType = analysisType;
        return this;
    }

    /**
     * Each setSerialization overload writes only the fields it names; with this one, mMap, mClass,
     * type and typeAdapter keep whatever the handler already holds.
     */
    RequestHandlerBuilder setSerialization(int analysisType){
        requestHandler.analysisType = analysisType;
        return this;
    }

    RequestHandlerBuilder setSerialization(Class responseBeanClass, int analysisType){
        requestHandler.analysisType = analysisType;
        requestHandler.mClass = responseBeanClass;
        return this;
    }

    RequestHandlerBuilder setSerialization(Type type, int analysisType){
        requestHandler.analysisType = analysisType;
        requestHandler.type = type;
        return this;
    }

    RequestHandlerBuilder setSerialization(Type type, TypeAdapter typeAdapter, int analysisType){
        requestHandler.analysisType = analysisType;
        requestHandler.type = type;
        requestHandler.typeAdapter = typeAdapter;
        return this;
    }

    RequestHandlerBuilder setShouldSign(boolean shouldSign){
        requestHandler.shouldSign = shouldSign;
        return this;
    }

    RequestHandlerBuilder setShouldEncrypt(boolean shouldEncrypt){
        requestHandler.shouldEncrypt = shouldEncrypt;
        return this;
    }

    /**
     * Returns the handler rather than the builder, so it has to be the last call in a chain, and
     * its result is what RequestHelper passes to the scheduler.
     */
    RequestHandler setResponseAction(ResponseAction requestAction) {
        requestHandler.mAction = requestAction;
        return requestHandler;
    }

    /**
     * Returns null if builer() was never called.
     */
    public RequestHandler getRequestHandler() {
        return requestHandler;
    }

}
