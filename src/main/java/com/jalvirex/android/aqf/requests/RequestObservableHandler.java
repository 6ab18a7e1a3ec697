/*
 * Wraps an upstream Observable of JSONObject responses and, on each subscription, re-emits every
 * item to the subscriber as a ResponseBean parsed in the configured analysis mode. subscribeActual
 * copies the handler's parsing settings into a fresh ObservableBean and subscribes a
 * ResponseObserver to the wrapped observable, so reassigning the handler's fields later does not
 * affect a subscription already made. ResponseObserver reads the error info, error code and
 * results fields and builds a raw string, a single bean, a bean list or a Gson-typed object from
 * them. The field names can be overridden through keys. Parse failures and upstream errors are
 * normally emitted as ResponseBean values carrying an error code, not through onError.
 */
package com.jalvirex.android.aqf.requests;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.RequestBean;
import com.google.gson.TypeAdapter;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestObservableHandler extends Observable {

    public static final String BUNDLE_KEY = "RequestObservableHandler";
    private static final Boolean  DEBUG = QuotationConfigUtils.DEBUG;
    public static final int SOCKET_REQUEST = 0;
    public static final int HTTP_REQUEST = 1;

    /**
     * Parsing modes read by ResponseObserver.onNext; any other value falls to the default branch,
     * which behaves like ANALYSIS_STRING.
     */
    public static final int ANALYSIS_STRING = 1;
    public static final int ANALYSIS_OBJECT = 2;
    public static final int ANALYSIS_LIST = 3;
    public static final int ANALYSIS_GSON = 4;

    Observable observable = null;
    protected Parameter param = null;
    int analysisType = ANALYSIS_STRING;// 解析框架枚举
    int requestType = SOCKET_REQUEST;// 请求类别     socket或者http请求
    boolean isHaveCache = true;
    CacheType cacheType = CacheType.DISK_W;

    /**
     * Only an array of exactly three entries is used, replacing the error-info, error-code and
     * results field names in that order; any other length keeps the RequestUtil defaults.
     */
    String[] keys;//key列表
    /**
     * mMap and mClass are handed to BeanUtils in the ANALYSIS_OBJECT and ANALYSIS_LIST modes.
     */
    Map<Object,Object> mMap = null;//javabean<-->json关联map
    Class mClass = null;//解析类别，一般从json转javabean使用
    boolean shouldSign = false;//是否进行验签
    boolean shouldEncrypt = false;//是否进行加密
    /**
     * type is required in ANALYSIS_GSON mode; typeAdapter is optional and, when set, selects the
     * adapter-based GsonHelper path.
     */
    Type type = null;//gson解析type
    TypeAdapter typeAdapter = null;//gson解析adapter
    RequestBean requestBean = null;

    @Override
    protected void subscribeActual(Observer observer) {
        if (observable != null) {

            // A new snapshot per subscription, so concurrent subscribers each carry their own
            // parsing settings into their ResponseObserver.
            ObservableBean observableBean = new ObservableBean();
            observableBean.setAnalysisType(analysisType);
            observableBean.setBeanClass(mClass);
            observableBean.setMap(mMap);
            observableBean.setType(type);
            observableBean.setKeys(keys);
            observableBean.setTypeAdapter(typeAdapter);
            observableBean.setRequestBean(requestBean);
            observable.subscribe(new ResponseObserver(observer, observableBean));
        }

    }

    /**
     * Forwards onSubscribe and onComplete unchanged and replaces each JSONObject item, and any
     * upstream error, with a ResponseBean for the downstream observer.
     */
    static final class ResponseObserver implements Observer{

        private Observer observer;
        private ObservableBean observableBean;

        ResponseObserver(Observer observer,ObservableBean observableBean){
            this.observer = observer;
            this.observableBean = observableBean;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object o) {
            // The cast requires the upstream to emit JSONObject; any other item type throws
            // ClassCastException here.
            JSONObject jsonObject = (JSONObject) o;
            // Debug logging tags the payload with the request's funcno parameter when the request
            // bean and its parameters exist, otherwise with an empty string.
            if (RequestObservableHandler.DEBUG) {
                String funcno = "";
                if (observableBean != null && observableBean.getRequestBean() != null
                        && observableBean.getRequestBean().getParam() != null) {
                    funcno = String.valueOf(observableBean.getRequestBean().getParam().get("funcno"));
                }
                DLOG.d("###", funcno + " // @@@ // " + jsonObject.toString());
            }
            String errorInfoKey = RequestUtil.ERROR_INFO;
            String errorCodeKey = RequestUtil.ERROR_CODE;
            String resultsKey = RequestUtil.RESULTS;

            String[] keys = observableBean.getKeys();
            // For example keys {"msg","code","data"} reads msg, code and data; a two-element array
            // is ignored and errorInfo, errorNo and results are read.
            if (keys != null && keys.length == 3) {
                errorInfoKey = keys[0];
                errorCodeKey = keys[1];
                resultsKey = keys[2];
            }

            String errorInfo;
            String errorCode;

            // optString returns an empty string for an absent field, so the error info and code
            // are never null.
            errorInfo = jsonObject.optString(errorInfoKey);
            errorCode = jsonObject.optString(errorCodeKey);

            switch (observableBean.getAnalysisType()) {
                case RequestObservableHandler.ANALYSIS_STRING:

                    // The results value is returned as text, so an array or object arrives in its
                    // JSON string form; the whole response is attached for callers that need other
                    // fields.
                    observer.onNext(new ResponseBean<String>(errorInfo, errorCode,
                            jsonObject.optString(resultsKey),jsonObject));

                    break;

                case RequestObservableHandler.ANALYSIS_OBJECT:

                    // Only the first inner array of results is mapped: for results [[a,b],[c,d]]
                    // the bean is built from [a,b]. A missing or non-array results field gives a
                    // bean with a null payload.
                    JSONArray jsonArray = jsonObject.optJSONArray(resultsKey);
                    if (jsonArray != null) {
                        Object o1 = null;
                        try {
                            o1 = com.jalvirex.android.aqf.utils.BeanUtils.createBean(observableBean.getMap(),
                                    observableBean.getBeanClass(), jsonArray.getJSONArray(0));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JSONObject object = RequestUtil.doJSErrorResponse(e);
                            observer.onNext(new ResponseBean<>(object.optString(RequestUtil.ERROR_INFO),
                                    object.optString(RequestUtil.ERROR_CODE), null));
                            return;
                        }

                        observer.onNext(new ResponseBean<>(errorInfo, errorCode, o1,jsonObject));

                    } else {

                        observer.onNext(new ResponseBean<>(errorInfo, errorCode, null));
                    }
                    break;

                case RequestObservableHandler.ANALYSIS_LIST:

                    JSONArray jsonArray1 = null;

                    try {

                        // A top-level dataList field takes precedence over the results key, even a
                        // custom one; if dataList exists but is not an array, jsonArray1 stays
                        // null and results is not tried.
                        if(jsonObject.has("dataList")){
                            jsonArray1 = jsonObject.optJSONArray("dataList");
                        }else if(jsonObject.has(resultsKey)){
                            jsonArray1 = jsonObject.optJSONArray(resultsKey);
                        }

                        if (jsonArray1 != null) {

                            observer.onNext(new ResponseBean<>(errorInfo, errorCode,
                                    com.jalvirex.android.aqf.utils.BeanUtils.createBeanList(observableBean.getMap(),
                                            observableBean.getBeanClass(), jsonArray1),jsonObject));

                        } else {

                            observer.onNext(new ResponseBean<>(errorInfo, errorCode, null));

                        }
                    } catch (Exception e) {
                        JSONObject object = RequestUtil.doJSErrorResponse(e);
                        observer.onNext(new ResponseBean<>(object.optString(RequestUtil.ERROR_INFO),
                                object.optString(RequestUtil.ERROR_CODE), null));
                    }
                    break;

                case RequestObservableHandler.ANALYSIS_GSON:

                    // Without a target type nothing can be parsed, so a bean with code ERROR999 is
                    // emitted instead.
                    if (observableBean.getType() == null) {
                        observer.onNext(new ResponseBean<>("type为空", RequestUtil.ERROR999, null));
                        break;
                    }

                    Object o2 = null;
                    try {
                        // The whole response object, not only the results field, is passed to
                        // GsonHelper; in this mode keys affect only which error fields are read.
                        if (observableBean.getTypeAdapter() != null) {
                            o2 = GsonHelper.getInstance().fromJsonObjectByAdapter(jsonObject, observableBean.getTypeAdapter(), observableBean.getType());
                        } else {
                            o2 = GsonHelper.getInstance().fromJsonObject(jsonObject, observableBean.getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        JSONObject object = RequestUtil.doJSErrorResponse(e);
                        observer.onNext(new ResponseBean<>(object.optString(RequestUtil.ERROR_INFO),
                                object.optString(RequestUtil.ERROR_CODE), null));
                        return;
                    }

                    observer.onNext(new ResponseBean<>(errorInfo, errorCode, o2, jsonObject));


                    break;

                default:

                    observer.onNext(new ResponseBean<String>(errorInfo, errorCode,
                            jsonObject.optString(resultsKey),jsonObject));

                    break;

            }

        }

        /**
         * Upstream errors become an error ResponseBean followed by onComplete, so subscribers see
         * a normal end of stream. Only if building that bean throws is the new error passed to
         * onError. If that also throws, non-fatal failures are sent to RxJavaPlugins as a
         * CompositeException.
         */
        @Override
        public void onError(Throwable e) {
            try {
                JSONObject object = RequestUtil.doJSErrorResponse(e);
                observer.onNext(new ResponseBean<>(object.optString(RequestUtil.ERROR_INFO),
                        object.optString(RequestUtil.ERROR_CODE), null));
            } catch (Throwable e2) {
                try {
                    observer.onError(e2);
                } catch (Throwable e3) {
                    Exceptions.throwIfFatal(e3);
                    RxJavaPlugins.onError(new CompositeException(e2, e3));
                }
            }
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
