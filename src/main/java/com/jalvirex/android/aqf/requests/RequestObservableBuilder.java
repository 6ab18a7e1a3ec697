/*
 * Assembles a network request from a Parameter, sends it through NetWorkService and turns the JSON
 * reply into a ResponseBean that is handed to an ICallBack. All settings live in one
 * RequestObservableHandler created by build(). The package-private setters write into it, a
 * builderRequestBean variant turns it into an HTTP or socket RequestBean, and request or
 * getObservable then uses that bean. The required order is build first, then the sign, encrypt,
 * cache-type and parameter setters, then builderRequestBean, then request. Parsing settings such
 * as analysis type, keys, class and Gson type are read only when a reply arrives.
 */
package com.jalvirex.android.aqf.requests;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.thinkive.framework.network.http.RequestMethod;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.google.gson.TypeAdapter;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.GsonHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类用于 返回请求后的处理结果，或不进行处理直接返回给调用方；
 * 处理基本流程：配置请求方式、解析方式→配置 requestBean（底层请求数据整合）→发送请求，获取结果。
 */

public class RequestObservableBuilder<T> {

    /**
     * Copied once when the class loads; when true, onParse logs each reply prefixed with its
     * funcno.
     */
    private static final Boolean DEBUG = QuotationConfigUtils.DEBUG;
    /**
     * Holds every setting and the built RequestBean; it stays null until build() runs, so calling
     * any setter or builder method first throws NullPointerException.
     */
    private RequestObservableHandler requestObservableHandler;

    //解析方式
    private static final int ANALYSIS_STRING = 1;
    /**
     * Together with ANALYSIS_STRING above, these are the codes passed to setSerialization and
     * dispatched in onParse: 1 keeps results as a string, 2 maps the first row of results to one
     * bean, 3 maps a list, 4 uses Gson, and any other value is handled like 1.
     */
    private static final int ANALYSIS_OBJECT = 2;
    private static final int ANALYSIS_LIST = 3;
    private static final int ANALYSIS_GSON = 4;

    /**
     * 参数中存在该字段时，请求走 socket 方式
     */
    public static final String C_SYSTEM_ID_TYPE = "C_SYSTEM_ID_TYPE";

    /**
     * 将返回的 json 数据，按照配置的解析方式转为 ResponseBean
     *
     * @param response
     * @param observableBean
     * @return
     */
    private ResponseBean onParse(Object response, ObservableBean observableBean) {

        // The cast relies on a JSONObject argument; request passes the reply of a
        // ResponseListener<JSONObject>.
        JSONObject jsonObject = (JSONObject) response;
        if (DEBUG) {
            String funcno = "";
            // funcno is looked up only for the log line; with no request bean or params the log
            // prefix is an empty string.
            if (null != observableBean && observableBean.getRequestBean() != null &&
                    observableBean.getRequestBean().getParam() != null) {
                funcno = String.valueOf(observableBean.getRequestBean().getParam().get("funcno"));
            }
            DLOG.d("###", funcno + " // @@@ // " + jsonObject.toString());
        }

        // Default reply field names; setKeys overrides all three only when exactly three keys are
        // given, e.g. {"msg","code","data"} reads errorInfo from "msg", errorNo from "code" and
        // the payload from "data", while two or four keys keep these defaults.
        String errorInfoStr = "errorInfo";
        String errorNoStr = "errorNo";
        String resultsStr = "results";
        String[] aimsKeys = observableBean.getKeys();
        if (null != aimsKeys && aimsKeys.length == 3) {
            errorInfoStr = aimsKeys[0];
            errorNoStr = aimsKeys[1];
            resultsStr = aimsKeys[2];
        }
        // optString yields an empty string for a missing key, so a reply without these fields
        // still produces a bean, with empty error info and number.
        String errorInfo = jsonObject.optString(errorInfoStr);
        String errorNo = jsonObject.optString(errorNoStr);

        ResponseBean responseBean;
        // The analysis type comes from the handler at reply time, copied through the
        // ObservableBean built in request.
        switch (observableBean.getAnalysisType()) {
            case ANALYSIS_STRING:
                responseBean = new ResponseBean<>(errorInfo, errorNo, jsonObject.optString(resultsStr), jsonObject);
                break;

            case ANALYSIS_OBJECT:
                // optJSONArray returns null both when results is absent and when it is not an
                // array; either way the bean carries the error fields with no data.
                JSONArray jsonArray = jsonObject.optJSONArray(resultsStr);
                if (jsonArray != null) {
                    Object object = null;

                    try {
                        // Only the first element of results is used, and it must itself be an
                        // array, e.g. {"results":[["600000","12.3"]]}; a plain object there throws
                        // JSONException and the reply becomes an error bean. BeanUtils.createBean
                        // receives the optional field map and the target class along with that
                        // row.
                        object = BeanUtils.createBean(observableBean.getMap(), observableBean.getBeanClass(), jsonArray.getJSONArray(0));
                    } catch (JSONException e) {
                        e.printStackTrace();

                        //解析异常，返回错误信息
                        JSONObject errorObject = RequestUtil.doJSErrorResponse(e);
                        String mErrorInfo = errorObject.optString("errorInfo");
                        String mErrorNo = errorObject.optString("errorNo");
                        responseBean = new ResponseBean<>(mErrorInfo, mErrorNo, null);
                        break;
                    }

                    responseBean = new ResponseBean<>(errorInfo, errorNo, object, jsonObject);
                } else {
                    responseBean = new ResponseBean<>(errorInfo, errorNo, null);
                }
                break;

            case ANALYSIS_LIST:
                JSONArray arr = null;
                try {
                    // "dataList" takes precedence over the configured results key when both exist;
                    // a reply with neither leaves arr null and yields a bean with no data.
                    if (jsonObject.has("dataList")) {
                        arr = jsonObject.optJSONArray("dataList");
                    } else if (jsonObject.has(resultsStr)) {
                        arr = jsonObject.optJSONArray(resultsStr);
                    }
                    if (arr != null) {
                        responseBean = new ResponseBean<>(errorInfo, errorNo, BeanUtils.createBeanList(observableBean.getMap(),
                                observableBean.getBeanClass(), arr), jsonObject);
                    } else {
                        responseBean = new ResponseBean<>(errorInfo, errorNo, null);
                    }
                } catch (Exception e) {
                    //解析异常，返回错误信息
                    JSONObject errorObject = RequestUtil.doJSErrorResponse(e);
                    // Any exception from list creation, not only JSON errors, is turned into error
                    // info and number this way.
                    String mErrorInfo = errorObject.optString("errorInfo");
                    String mErrorNo = errorObject.optString("errorNo");
                    responseBean = new ResponseBean<>(mErrorInfo, mErrorNo, null);
                    break;
                }
                break;

            case ANALYSIS_GSON:

                // Gson parsing needs a target Type from one of the Type setters; without it the
                // reply is not parsed at all.
                if (observableBean.getType() == null) {
                    responseBean = new ResponseBean<>("-999", "type为空", null);
                    break;
                }

                Object gsonSerial = null;

                try {

                    // 当 存在 typeAdapter 则优先使用
                    if (observableBean.getTypeAdapter() != null) {
                        // The adapter path is the one needed when the target type has generic
                        // parameters, as the two-argument setter notes; both paths go through the
                        // shared GsonHelper instance.
                        gsonSerial = GsonHelper.getInstance().fromJsonObjectByAdapter(jsonObject, observableBean.getTypeAdapter(), observableBean.getType());
                    } else {
                        gsonSerial = GsonHelper.getInstance().fromJsonObject(jsonObject, observableBean.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    //解析异常，返回错误信息
                    JSONObject errorObject = RequestUtil.doJSErrorResponse(e);
                    String mErrorInfo = errorObject.optString("errorInfo");
                    String mErrorNo = errorObject.optString("errorNo");
                    responseBean = new ResponseBean<>(mErrorInfo, mErrorNo, null);
                    break;
                }

                // The raw reply is passed as the fourth argument next to the parsed object, so
                // callers can still read fields outside the mapped type.
                responseBean = new ResponseBean<>(errorInfo, errorNo, gsonSerial, jsonObject);
                break;

            default:
                // Reached for any analysis type other than 1 to 4 and produces the same bean as
                // the string case.
                responseBean = new ResponseBean<>(errorInfo, errorNo, jsonObject.optString(resultsStr), jsonObject);
                break;
        }
        return responseBean;
    }

    /**
     * 获取错误信息 + 错误code
     *
     * @param throwable 异常，如自定义异常 SocketException，其包含 responseCode 等信息
     * @return
     */
    public ResponseBean onError(Throwable throwable) {

        JSONObject jsonObject;

        ResponseBean errorBean;
        try {
            // RequestUtil.doJSErrorResponse turns the throwable into a JSON object whose errorInfo
            // and errorNo fields fill the error bean; a throwable raised during that step falls
            // back to a fixed bean, so onError itself does not throw.
            jsonObject = RequestUtil.doJSErrorResponse(throwable);
            String errorInfo = jsonObject.optString("errorInfo");
            String errorNo = jsonObject.optString("errorNo");
            errorBean = new ResponseBean<>(errorInfo, errorNo, null);
        } catch (Throwable t) {
            // 最外层做保护，所有catch异常的代码中不容许再次抛出异常
            errorBean = new ResponseBean<>("-1", "", null);
        }
        return errorBean;
    }

    /****************************************按照建造者模式赋值************************************************************/

    /**
     * build 对应的 handler
     */
    RequestObservableBuilder build() {

        // Reusing an existing handler means a repeated build call keeps all earlier settings
        // instead of resetting them.
        if (requestObservableHandler == null) {
            requestObservableHandler = new RequestObservableHandler();
        }

        return this;
    }

    /**
     * 设置 请求方式
     *
     * @param type 请求方式
     * @return 本身
     */
    RequestObservableBuilder setRequestType(int type) {

        // Stored on the handler; the builder methods below pick HTTP or socket from urlName and
        // C_SYSTEM_ID_TYPE, not from this value.
        requestObservableHandler.requestType = type;
        return this;
    }

    /**
     * @param isHaveCache 「设置是否有缓存」
     * @return
     */
    RequestObservableBuilder isHaveCache(boolean isHaveCache) {
        // The cache flag put on the RequestBean comes from the argument of
        // builderRequestBean(boolean), not from this field.
        requestObservableHandler.isHaveCache = isHaveCache;
        return this;
    }

    /**
     * 设置 缓存方式
     *
     * @return
     */
    RequestObservableBuilder setCacheType(CacheType cacheType) {

        // Copied onto the RequestBean only by builderRequestBean(boolean), so it must be set
        // before that call; the baseUrl variants do not use it.
        requestObservableHandler.cacheType = cacheType;
        return this;
    }

    /**
     * 设置 字符串解析对应的 key
     * 顺序：errorInfo|errorNo|results
     *
     * @param keys
     */
    RequestObservableBuilder setKeys(String[] keys) {
        // Read in onParse only when the array has exactly three entries, in the order errorInfo,
        // errorNo, results.
        requestObservableHandler.keys = keys;
        return this;
    }

    /**
     * 设置 请求 协议参数
     *
     * @param parameter 请求协议参数
     * @return
     */
    RequestObservableBuilder setParameter(Parameter parameter) {

        // Supplies the urlName and C_SYSTEM_ID_TYPE used for routing and the key-value pairs sent
        // with the request; without it every builder leaves requestBean null and request sends
        // nothing.
        requestObservableHandler.param = parameter;
        return this;
    }

    /**
     * 设置 内部序列化配置参数
     *
     * @param analysisType 对应的解析方式，ANALYSIS_STRING，ANALYSIS_OBJECT 等
     * @return
     */
    RequestObservableBuilder setSerialization(int analysisType) {

        // Expected to be one of the ANALYSIS_* codes; it is read when the reply arrives, not when
        // the request is built.
        requestObservableHandler.analysisType = analysisType;
        return this;
    }

    /**
     * 设置内部序列化参数
     *
     * @param map
     * @param mClass
     */
    RequestObservableBuilder setSerializationParameter(Map map, Class mClass) {
        // The map and class are handed to BeanUtils in the object and list modes; the class-only
        // overload below leaves any earlier map in place.
        requestObservableHandler.mMap = map;
        requestObservableHandler.mClass = mClass;
        return this;
    }

    /**
     * 设置内部序列化参数
     *
     * @param mClass
     */
    RequestObservableBuilder setSerializationParameter(Class mClass) {
        // Overwrites only the class, keeping any map set before.
        requestObservableHandler.mClass = mClass;
        return this;
    }

    /**
     * 配置 gson 序列化参数
     *
     * @param type 序列化类型
     * @return
     */
    RequestObservableBuilder setSerializationParameter(Type type) {
        // Used only by the Gson mode; replacing the type here does not clear an adapter set
        // earlier.
        requestObservableHandler.type = type;
        return this;
    }

    /**
     * 配置 gson 序列化参数
     *
     * @param type         序列化类型
     * @param typeAdapter： typeAdapter   当 T 中包含 泛型 时，必须配置
     * @return
     */
    RequestObservableBuilder setSerializationParameter(Type type, TypeAdapter typeAdapter) {
        // A non-null adapter takes priority over plain Gson parsing in onParse.
        requestObservableHandler.type = type;
        requestObservableHandler.typeAdapter = typeAdapter;
        return this;
    }

    /**
     * 配置 网络请求 是否需要设置验签
     *
     * @param shouldSign 是否需要加验签，true：需要，false：不需要
     * @return
     */
    RequestObservableBuilder setShouldSign(boolean shouldSign) {
        // Copied onto the RequestBean by every builder method, so it must be called before
        // builderRequestBean.
        requestObservableHandler.shouldSign = shouldSign;
        return this;
    }

    /**
     * 配置 网络请求 是否需要 加密
     *
     * @param shouldEncrypt 是否需要加密，true：需要，false：不需要
     * @return
     */
    RequestObservableBuilder setShouldEncrypt(boolean shouldEncrypt) {
        // Read when the RequestBean is built, like the sign flag; changing it afterwards does not
        // affect a bean already built.
        requestObservableHandler.shouldEncrypt = shouldEncrypt;
        return this;
    }

    /**
     * 【自定义 请求地址】
     * 根据 baseUrl（此值 非 urlName） 生成 requestBean，参数直接拼接到请求地址中，不进行 urlEncode 的转码；
     * baseUrl 为空时，按 urlName 生成
     *
     * @param baseUrl 例如：http://host.example
     * @return
     */
    RequestObservableBuilder builderRequestBean(String baseUrl) {

        // A blank baseUrl falls back to builderRequestBean(), which routes by urlName without
        // response caching.
        if (!VerifyUtils.isEmptyStr(baseUrl)) {

            Parameter parameter = requestObservableHandler.param;
            if (parameter == null) {
                // Clearing the bean makes request and getObservable skip sending instead of
                // reusing an older bean.
                requestObservableHandler.requestBean = null;
                return this;
            }

            String aimUrl = baseUrl;
            if (!aimUrl.endsWith("?")) {
                aimUrl = aimUrl + "?";
            }

            HashMap<String, String> map = parameter.getParams();
            StringBuilder urlBuffer = new StringBuilder(aimUrl);
            for (String key : map.keySet()) {
                urlBuffer.append(key).append("=").append(map.get(key)).append("&");
            }

            // 准备网络数据请求所需数据
            RequestBean httpRequestBean = new HttpRequestBean();
            // This path builds an HTTP bean with caching forced off and never sets param, urlName
            // or cacheType, so the parameters travel only inside the URL.
            httpRequestBean.setProtocolType(ProtocolType.HTTP);
            httpRequestBean.setShouldSign(requestObservableHandler.shouldSign);
            httpRequestBean.setShouldEncrypt(requestObservableHandler.shouldEncrypt);
            httpRequestBean.setShouldCache(false);

            ((HttpRequestBean) httpRequestBean).setUrlAddress(urlBuffer.toString());
            requestObservableHandler.requestBean = httpRequestBean;

        } else {
            builderRequestBean();
        }
        return this;
    }

    /**
     * 【自定义 请求地址】
     * 根据 baseUrl（此值 非 urlName） 及请求方法 生成 requestBean，参数直接拼接到请求地址中，不进行 urlEncode 的转码；
     * baseUrl 为空时，按 urlName 生成
     *
     * @param baseUrl 例如：http://host.example
     * @return
     */
    RequestObservableBuilder builderRequestBean(String baseUrl,RequestMethod type) {

        // Works like the single-argument overload, except that the given RequestMethod is set on
        // the HTTP bean; a blank baseUrl ignores the method and falls back to urlName routing.
        if (!VerifyUtils.isEmptyStr(baseUrl)) {

            Parameter parameter = requestObservableHandler.param;
            if (parameter == null) {
                requestObservableHandler.requestBean = null;
                return this;
            }

            String aimUrl = baseUrl;
            if (!aimUrl.endsWith("?")) {
                aimUrl = aimUrl + "?";
            }

            HashMap<String, String> map = parameter.getParams();
            StringBuilder urlBuffer = new StringBuilder(aimUrl);
            for (String key : map.keySet()) {
                urlBuffer.append(key).append("=").append(map.get(key)).append("&");
            }

            // 准备网络数据请求所需数据
            RequestBean httpRequestBean = new HttpRequestBean();
            ((HttpRequestBean) httpRequestBean).setRequestMethod(type);
            httpRequestBean.setProtocolType(ProtocolType.HTTP);
            httpRequestBean.setShouldSign(requestObservableHandler.shouldSign);
            httpRequestBean.setShouldEncrypt(requestObservableHandler.shouldEncrypt);
            httpRequestBean.setShouldCache(false);

            ((HttpRequestBean) httpRequestBean).setUrlAddress(urlBuffer.toString());
            requestObservableHandler.requestBean = httpRequestBean;

        } else {
            builderRequestBean();
        }
        return this;
    }

    /**
     * 【底层自动生成对应的请求 bean 地址】
     * 根据 urlName 生成 requestBean，不使用响应缓存
     *
     * @return
     */
    RequestObservableBuilder builderRequestBean() {

       // Also used by the baseUrl overloads when baseUrl is blank.
       return builderRequestBean(false);
    }

    /**
     * 【底层自动生成对应的请求 bean 地址】
     * 根据 urlName 生成 requestBean，http 地址通过
     * ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue() 获取
     *
     * @param isHasCache 设置「是否有响应缓存」
     * @return
     */
    RequestObservableBuilder builderRequestBean(boolean isHasCache) {

        Parameter parameter = requestObservableHandler.param;
        if (parameter == null) {
            requestObservableHandler.requestBean = null;
            return this;
        }

        // urlName selects the branch below and, for HTTP, is the key used to look up the address
        // in ConfigManager.
        String urlName = parameter.getString("urlName");

        if (VerifyUtils.isEmptyStr(urlName)) {
            requestObservableHandler.requestBean = null;
            return this;
        }

        // Only the key's presence counts, so even an empty value sends the default and
        // presence-tested cases to socket; its value becomes the systemId header.
        boolean isExistSystemID = parameter.isExistKey(C_SYSTEM_ID_TYPE);

        RequestBean requestBean;
        HashMap<String, String> headerMap;
        switch (urlName) {

            // These four names always get a socket bean without headers, whether or not
            // C_SYSTEM_ID_TYPE is present.
            case "HQ_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                break;

            case "HQ_QH_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                break;

            case "HQ_HK_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                break;

            case "HQ_WI_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                break;

            // Same socket routing, plus the A_Quotation packet type.
            case "HQ_OP_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                ((SocketRequestBean) requestBean).setQuotationPacketType(QuotationPacketType.A_Quotation);
                break;

            case "HQ_INFO_URL":
                // 配置项 ZX_INTERFACE_COMMUNICATION_PROTOCOL 为 "1" 时走 socket，否则走 http
                String split_str = QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL");
                // "1".equals is null-safe, so a missing config value selects HTTP.
                if ("1".equals(split_str)){
                    //走 socket 方式

                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);

                    // Both headers come from the fixed company constant and the parameter's
                    // C_SYSTEM_ID_TYPE value; the capacity of 2 fits the two entries.
                    headerMap = new HashMap<>(2);
                    headerMap.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    headerMap.put("systemId", parameter.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(headerMap);
                } else {
                    // 走http 方式
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    // Takes the priority value of the address config registered under urlName; the
                    // chained call requires ConfigManager to return a config bean for that name.
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                    break;
                }
                break;

            // These cases, ZHYW_SOCKET_URL, HQ_SMART_WATCH_URL and the default all share one rule:
            // socket with companyId and systemId headers when C_SYSTEM_ID_TYPE is present,
            // otherwise HTTP to the configured address.
            case "HQ_WARN_URL":
            case "HQ_SYSC_OPTIONAL_URL":
                if (isExistSystemID) {

                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);

                    headerMap = new HashMap<>(2);
                    headerMap.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    headerMap.put("systemId", parameter.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(headerMap);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                }
                break;

            case "ZHYW_SOCKET_URL":

                if (isExistSystemID) {

                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);

                    headerMap = new HashMap<>(2);
                    headerMap.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    headerMap.put("systemId", parameter.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(headerMap);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                }
                break;

            case "HQ_SMART_WATCH_URL":

                if (isExistSystemID) {

                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);

                    headerMap = new HashMap<>(2);
                    headerMap.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    headerMap.put("systemId", parameter.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(headerMap);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                }
                break;

            // Any other urlName follows the same presence test.
            default:

                if (isExistSystemID) {

                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);

                    headerMap = new HashMap<>(2);
                    headerMap.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    headerMap.put("systemId", parameter.getString(C_SYSTEM_ID_TYPE));

                    requestBean.setHeader(headerMap);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    String priorityValue = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(priorityValue);
                }
                break;
        }

        // Common settings applied after whichever branch ran; every branch assigns requestBean, so
        // it is non-null here. Unlike the baseUrl variants, this path also attaches the parameter
        // map and urlName.
        requestBean.setShouldSign(requestObservableHandler.shouldSign);
        requestBean.setShouldEncrypt(requestObservableHandler.shouldEncrypt);
        requestBean.setShouldCache(isHasCache);
        requestBean.setCacheType(requestObservableHandler.cacheType);
        requestBean.setParam(parameter.getParams());
        requestBean.setUrlName(urlName);
        requestObservableHandler.requestBean = requestBean;

        return this;
    }

    /*******************************************************************************************/

    /**
     * 根据已生成的 requestBean 配置 Observable，方便用户自行对其进行相关操作配置
     *
     * @return
     */
    public RequestObservableHandler getObservable() {

        // Without a built bean the observable field is left unchanged, so callers need to check
        // it.
        if (requestObservableHandler.requestBean != null) {
            requestObservableHandler.observable = new CallBackEnqueueObservable(requestObservableHandler.requestBean);
        }
        return requestObservableHandler;
    }

    /**
     * 发起 网络请求，成功时通过 onParse(Object response, ObservableBean observableBean) 解析后回调，
     * 失败时回调错误码与错误信息
     * 注：该 request 方法 必须 在 build 等其它操作完成后，再进行请求
     */
    public RequestObservableHandler request(final ICallBack
                                                    callBack) {

        // With no bean nothing is sent and the callback is never called, yet the handler is still
        // returned.
        if (requestObservableHandler.requestBean != null) {

            // 通过 network 底层，以 RequestBean 来完成数据请求
            requestObservableHandler.requestBean.setIgnoreNetRepeatReq(true);
            // The listener runs later and reads the handler's parsing settings at that point, so
            // changes made between sending and the reply affect how this reply is parsed.
            NetWorkService.getInstance().request(requestObservableHandler.requestBean, new
                    ResponseListener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            // A fresh ObservableBean per reply collects analysis type, class, map,
                            // Gson type, keys, adapter and request bean for onParse.
                            ObservableBean observableBean = new ObservableBean();
                            observableBean.setAnalysisType(requestObservableHandler.analysisType);
                            observableBean.setBeanClass(requestObservableHandler.mClass);
                            observableBean.setMap(requestObservableHandler.mMap);
                            observableBean.setType(requestObservableHandler.type);
                            observableBean.setKeys(requestObservableHandler.keys);
                            observableBean.setTypeAdapter(requestObservableHandler.typeAdapter);
                            observableBean.setRequestBean(requestObservableHandler.requestBean);
                            // JSON errors in object mode and any exception in list and Gson modes
                            // come back as a ResponseBean with error fields through
                            // successCallBack, not failCallBack.
                            ResponseBean success_resp = onParse(response, observableBean);
                            if (callBack != null) {
                                callBack.successCallBack(success_resp);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception error) {

                            // Only a SocketException carries a response code; its code and message
                            // are passed on.
                            SocketException socketException = null;
                            if (error instanceof SocketException) {
                                socketException = (SocketException) error;
                            }

                            if (callBack != null) {
                                if (socketException != null) {
                                    callBack.failCallBack(socketException.getResponseCode() + "", socketException.getMessage());
                                } else {
                                    // Any other error is reported as code "-1" with an empty
                                    // message.
                                    callBack.failCallBack(-1 + "", "");
                                }
                            }
                        }
                    }

            );
        }
        // Returning the handler lets the caller keep the same configuration and built bean after
        // the call.
        return requestObservableHandler;
    }


}
