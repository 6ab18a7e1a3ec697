/*
 * Sends requests through the scheduler held by the JalvirexInitializer singleton and turns the
 * scheduler's ResponseAction callbacks into calls on an ICallBack. Each static method builds one
 * RequestHandler with RequestHandlerBuilder, setting the cache, the parameter and, in some
 * overloads, the sign and encrypt flags. Each also picks an analysisType through setSerialization:
 * 1 where the result is read as a String, 3 where it is read as a list with a map and class, 2
 * where it is read as an object with a map and class, and 4 with a Gson Type and an optional
 * TypeAdapter. On success the result is read from the response bundle under the key
 * "RequestHandler" and passed to successCallBack, and a null result becomes
 * failCallBack("-999","-999"). Server, network and internal errors forward the bundle's errorCode
 * and errorInfo unchanged, and since the methods return nothing, the callback is the only way a
 * result reaches the caller.
 */
package com.jalvirex.android.aqf.requests;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.compatible.ResponseAction;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.TypeAdapter;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * In AQF you can request network data though this helper class convenience,
 * when you use it request method, you need import builder to get request response serialized data.
 *
 */
public class RequestHelper {

    /**
     * Requests the response as a String with requestType 1 and analysisType 1. shouldSign and
     * shouldEncrypt are never set here, so they keep the values a new RequestHandler starts with.
     */
    public static void requestString(boolean isHaveCache,
                                     CacheType cacheType, Parameter parameter, final ICallBack callback) {
        // The chain has to begin with builer(), which creates the handler the following setters
        // write into, and end with setResponseAction, which returns that handler for start().
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .isHaveCache(isHaveCache)
                        .setRequestType(1)
                        .setSerialization(1)
                        .setResponseAction(new ResponseAction() {
                            // The result is looked up under "RequestHandler", so this key has to
                            // match the one the handler stores its parsed result under.
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                // The try block wraps both the bundle read and successCallBack. An
                                // exception thrown by the caller's own success code is therefore
                                // only printed, and no failCallBack follows.
                                try {
                                    //data of request server success
                                    String result = bundle.getString("RequestHandler");
                                    //Your processing logic for server data
                                    if(result == null){
                                        // A null String is never passed on: it is reported as a
                                        // failure with "-999" as both code and info.
                                        // Bundle.getString also returns null when the stored value
                                        // is not a String, so a wrongly typed value ends up here
                                        // too.
                                        callback.failCallBack("-999","-999");
                                    }else {
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    // Nothing reaches the callback after this point, so the caller
                                    // gets no notice of an exception caught here.
                                    e.printStackTrace();
                                }
                            }

                            // Bundle.getString returns null for a missing key, so errorCode and
                            // errorInfo may each be null, and failCallBack must accept nulls.
                            // Unlike onOK, there is no try block, so an exception from
                            // failCallBack leaves this method uncaught.
                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode,errorInfo);

                            }

                            // Handled exactly like a server error; the caller can tell the two
                            // apart only by the errorCode and errorInfo values the scheduler put
                            // in the bundle.
                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode,errorInfo);
                            }

                            // The third error path, again forwarded unchanged with no -999
                            // substitution even when both values are null.
                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode,errorInfo);
                            }
                        })
        );

    }

    /**
     * Same as the four-argument requestString, except that isNeedSign and isNeedEncrypt are copied
     * into the handler's shouldSign and shouldEncrypt before it starts. The success and error
     * handling below match the earlier overload line for line.
     */
    public static void requestString(boolean isHaveCache, boolean isNeedSign, boolean isNeedEncrypt, CacheType cacheType, Parameter parameter, final ICallBack callback) {
        // Setter order between builer() and setResponseAction does not matter, since each setter
        // only assigns its own field.
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .setShouldSign(isNeedSign)
                        .setShouldEncrypt(isNeedEncrypt)
                        .isHaveCache(isHaveCache)
                        .setRequestType(1)
                        .setSerialization(1)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    //data of request server success
                                    String result = bundle.getString("RequestHandler");
                                    //Your processing logic for server data
                                    if (result == null) {
                                        callback.failCallBack("-999","-999");
                                    } else {
                                        // Only reached when the bundle held a non-null String
                                        // under "RequestHandler".
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);

                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * Requests a list: map and className go into the handler's mMap and mClass with analysisType
     * 3. The success handler then expects the parsed list in the bundle as a parcelable ArrayList.
     * Sign and encrypt flags keep the handler's initial values.
     */
    public static void requestList(boolean isHaveCache,
                                     CacheType cacheType, Parameter parameter, Map map, Class className, final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .isHaveCache(isHaveCache)
                        .setRequestType(1)
                        .setSerialization(map, className, 3)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                // getParcelableArrayList returns null rather than throwing when
                                // the stored value has another type. So a missing entry and an
                                // entry that is not a parcelable ArrayList both end in the -999
                                // failure.
                                try {
                                    //data of request server success
                                     List result = bundle.getParcelableArrayList("RequestHandler");
                                    //Your processing logic for server data
                                    if (result == null) {
                                        callback.failCallBack("-999","-999");
                                    } else {
                                        // The List is raw, so successCallBack receives it without
                                        // any compile-time element type; checking elements against
                                        // className is left to the callback.
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);

                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * The same list request as the six-argument requestList, with isNeedSign and isNeedEncrypt
     * stored into the handler; the error paths forward errorCode and errorInfo just as above.
     */
    public static void requestList(boolean isHaveCache, boolean isNeedSign, boolean isNeedEncrypt,
                                   CacheType cacheType, Parameter parameter, Map map, Class className, final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .isHaveCache(isHaveCache)
                        .setShouldSign(isNeedSign)
                        .setShouldEncrypt(isNeedEncrypt)
                        .setRequestType(1)
                        .setSerialization(map, className, 3)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    //data of request server success
                                    List result = bundle.getParcelableArrayList("RequestHandler");
                                    //Your processing logic for server data
                                    if (result == null) {
                                        // A null list, whether missing or of the wrong type, is
                                        // again reported as "-999" for both code and info.
                                        callback.failCallBack("-999","-999");
                                    } else {
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);

                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * Requests a single object: map and className go into setSerialization with analysisType 2.
     * Unlike the String and list helpers, onOK reads the result with the untyped bundle.get.
     */
    public static void requestObject(boolean isHaveCache,
                                   CacheType cacheType, Parameter parameter, Map map, Class className, final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .isHaveCache(isHaveCache)
                        .setRequestType(1)
                        .setSerialization(map, className, 2)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    // bundle.get performs no type check, so whatever the handler
                                    // stored under this key is forwarded without a cast.
                                    Object jsonResult = bundle.get("RequestHandler");
                                    //Your processing logic for server data
                                    if (jsonResult == null) {
                                        // Only a missing entry counts as failure here. A value of
                                        // an unexpected type still reaches successCallBack as an
                                        // Object.
                                        callback.failCallBack("-999","-999");
                                    } else {
                                        callback.successCallBack(jsonResult);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);

                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * The flagged form of requestObject. setShouldEncrypt runs before setShouldSign here, which
     * does not change the result because each writes a separate field.
     */
    public static void requestObject(boolean isHaveCache,boolean isNeedSign, boolean isNeedEncrypt,
                                     CacheType cacheType, Parameter parameter, Map map, Class className, final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .setCacheType(cacheType)
                        .setParameter(parameter)
                        .isHaveCache(isHaveCache)
                        .setShouldEncrypt(isNeedEncrypt)
                        .setShouldSign(isNeedSign)
                        .setRequestType(1)
                        .setSerialization(map, className, 2)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    Object jsonResult = bundle.get("RequestHandler");
                                    //Your processing logic for server data
                                    if (jsonResult == null) {
                                        callback.failCallBack("-999","-999");
                                    } else {
                                        // The object is forwarded as is, so any cast to className
                                        // happens in the callback.
                                        callback.successCallBack(jsonResult);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);

                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * Deserializes into the given reflected Type with analysisType 4, leaving mMap and mClass
     * unset. This chain never calls setRequestType, so requestType keeps the value RequestHandler
     * starts with. cacheType is the second parameter here, ahead of the sign and encrypt flags,
     * unlike the ordering in the other helpers.
     */
    public static void requestObjectDeserializationByGson(boolean isHaveCache, CacheType cacheType, boolean isNeedSign, boolean isNeedEncrypt,
                                     Parameter parameter, Type type, final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .isHaveCache(isHaveCache)
                        .setCacheType(cacheType)
                        .setShouldSign(isNeedSign)
                        .setShouldEncrypt(isNeedEncrypt)
                        .setParameter(parameter)
                        .setSerialization(type, 4)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    // Read untyped, as in requestObject, so the callback receives
                                    // an Object and any cast to the requested Type happens there.
                                    Object result = bundle.get("RequestHandler");
                                    if(result == null){
                                        // A missing result is reported as "-999" for both code and
                                        // info, the same fallback every helper here uses.
                                        callback.failCallBack("-999","-999");
                                    }else {
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // All three error handlers of this method forward errorCode and
                            // errorInfo unchanged, and may pass null for either.
                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }

    /**
     * Same as the previous overload, but also stores typeAdapter through the three-argument
     * setSerialization. typeAdapter comes before type in this parameter list, while
     * setSerialization takes type first, so the arguments are swapped when passed on. requestType
     * is again left unset.
     */
    public static void requestObjectDeserializationByGson(boolean isHaveCache, CacheType cacheType, boolean isNeedSign, boolean isNeedEncrypt,
                                                          Parameter parameter,  TypeAdapter typeAdapter, Type type,final ICallBack callback) {
        JalvirexInitializer.getInstance().getScheduler()
                .start(new RequestHandlerBuilder().builer()
                        .isHaveCache(isHaveCache)
                        .setCacheType(cacheType)
                        .setShouldSign(isNeedSign)
                        .setShouldEncrypt(isNeedEncrypt)
                        .setParameter(parameter)
                        .setSerialization(type, typeAdapter, 4)
                        .setResponseAction(new ResponseAction() {
                            @Override
                            protected void onOK(Context context, Bundle bundle) {
                                try {
                                    // The object produced with the given type and typeAdapter is
                                    // forwarded untyped, with only null treated as a failure.
                                    Object result = bundle.get("RequestHandler");
                                    if(result == null){
                                        callback.failCallBack("-999","-999");
                                    }else {
                                        callback.successCallBack(result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The server, network and internal error handlers below forward the
                            // bundle's values exactly as in the other helpers.
                            @Override
                            protected void onServerError(Context context,
                                                         Bundle bundle) {
                                //server error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for server error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            @Override
                            protected void onNetError(Context context,
                                                      Bundle bundle) {
                                //network error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for network error information
                                callback.failCallBack(errorCode, errorInfo);
                            }

                            // The last error path: internal errors are forwarded without the -999
                            // substitution used for a null success result, even when both fields
                            // come back null.
                            @Override
                            protected void onInternalError(Context context,
                                                           Bundle bundle) {
                                //internal error message
                                String errorCode = bundle.getString("errorCode");
                                String errorInfo = bundle.getString("errorInfo");
                                //Your processing logic for internal error information
                                callback.failCallBack(errorCode, errorInfo);
                            }
                        })
        );

    }
}
