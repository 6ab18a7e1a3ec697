/*
 * Builds a network request from the urlName in a Parameter, sends it through
 * RequestBase.doResponse, and stores the parsed JSON reply under BUNDLE_KEY in a Bundle for the
 * waiting MessageAction. getJsonData picks a socket or HTTP RequestBean for each urlName and
 * applies the shared flags. doDataAnalysis parses by analysisType (raw string, one bean, a bean
 * list or Gson), then calls transferAction on success or RequestUtil.doNoDataResponse on an empty
 * or unparseable reply. doErrorResponse either replays a DISK_W cache through that same parsing or
 * reports the error. The package-private fields configure a handler before handler() runs, and
 * each call replaces requestBean.
 */
package com.jalvirex.android.aqf.requests;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.android.thinkive.framework.compatible.MessageAction;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.compatible.ResponseAction;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.thinkive.framework.network.CacheType;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.thinkive.framework.network.http.HttpRequestBean;
import com.android.jalvirex.framework.network.socket.QuotationPacketType;
import com.android.jalvirex.framework.network.socket.SocketRequestBean;
import com.google.gson.TypeAdapter;
import com.jalvirex.android.aqf.utils.BeanUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据 urlName 构建请求，并将返回的数据按解析方式放入 Bundle 回调
 */

public class RequestHandler extends RequestBase {
    /**
     * Turns on logging of every reply in doDataAnalysis, taken from the quotation config flag.
     */
    private static final Boolean DEBUG = QuotationConfigUtils.DEBUG;

    /**
     * Key under which every successful result, whatever its form, is stored in the callback
     * Bundle.
     */
    public static final String BUNDLE_KEY = "RequestHandler";
    public static final String PARAM_KAY = "param";
    /**
     * 实际请求方式类型
     */
    static final int HTTP_REQUEST = 1;
    static final int SOCKET_REQUEST = 1;
    /**
     * 解析方式
     */
    static final int ANALYSIS_STRING = 1;
    static final int ANALYSIS_OBJECT = 2;
    static final int ANALYSIS_LIST = 3;
    static final int ANALYSIS_GSON = 4;
    /**
     * Selects the branch in doDataAnalysis; any value outside 1 to 4 falls to the default branch
     * and behaves like ANALYSIS_STRING.
     */
    int analysisType = ANALYSIS_STRING;
    /**
     * 请求方式类型
     */
    int requestType = HTTP_REQUEST;
    /**
     * Only DISK_W makes doErrorResponse replay cached data, so with this default an error goes
     * straight to RequestUtil.doErrorResponse.
     */
    CacheType cacheType = CacheType.DISKANDUPDATE;
    boolean isHaveCache = true;
    /**
     * Passed with mClass to BeanUtils.createBean or createBeanList; only the object and list modes
     * read these two fields.
     */
    Map<Object, Object> mMap = null;
    Class mClass = null;
    boolean isHaveLife = true;
    /**
     * Copied onto every built request, whichever protocol branch ran.
     */
    boolean shouldSign = false;
    boolean shouldEncrypt = false;
    /**
     * Required by ANALYSIS_GSON, which throws NullPointerException when it is null; typeAdapter is
     * optional and, when set, is passed along with it to the adapter-based Gson call.
     */
    Type type = null;
    TypeAdapter typeAdapter = null;

    /**
     * Builds requestBean for the urlName in param and sends it. A null param or an empty urlName
     * returns without sending anything and without any callback, so the caller never hears back.
     * The param argument shadows the field; handler() passes the field, and doDataAnalysis reads
     * the field for its debug log.
     */
    @Override
    public void getJsonData(Parameter param, final MessageAction messageAction) {
        if (param == null) {
            return;
        }
        // urlName selects the protocol branch below and is also set on the request itself.
        String urlName = param.getString("urlName");
        if (VerifyUtils.isEmptyStr(urlName)) {
            return;
        }
        // True whenever the key is present, whatever its value; it decides socket versus HTTP for
        // the core URLs below.
        boolean SYSTEM_ID = param.isExistKey(C_SYSTEM_ID_TYPE);
        /**
         * 行情接口
         */
        switch (urlName) {
            case "HQ_INFO_URL":
                // For this URL the protocol comes from configuration: only the value "1" selects
                // socket, and anything else, including a missing value, selects HTTP.
                if ("1".equals(QuotationConfigUtils.getConfigValue("ZX_INTERFACE_COMMUNICATION_PROTOCOL"))) {
                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);
                    HashMap<String, String> c_access_map = new HashMap<>();
                    //可以放些别的需要标识的值
                    c_access_map.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    // Unlike the core URLs below, this branch chooses socket from configuration,
                    // not from whether C_SYSTEM_ID_TYPE is present.
                    c_access_map.put("systemId", param.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(c_access_map);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    // The HTTP address is looked up in ConfigManager under the urlName itself,
                    // using its priority value.
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                }
                break;
            // These socket URLs get no header and no address here; only HQ_OP_URL_SOCKET also sets
            // a packet type.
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
            case "HQ_OP_URL_SOCKET":
                requestBean = new SocketRequestBean();
                requestBean.setProtocolType(ProtocolType.SOCKET);
                ((SocketRequestBean) requestBean).setQuotationPacketType(QuotationPacketType.A_Quotation);
                break;
            /**
             * zx core
             */
            case "HQ_SYSC_OPTIONAL_URL":
            case "HQ_WARN_URL":
            case "HQ_SMART_WATCH_URL":
            case "ZHYW_SOCKET_URL":
                // For these core URLs the C_SYSTEM_ID_TYPE key decides: if present, a socket
                // request with companyId and systemId headers; if absent, HTTP with the address
                // configured for urlName.
                if (SYSTEM_ID) {
                    requestBean = new SocketRequestBean();
                    requestBean.setProtocolType(ProtocolType.SOCKET);
                    HashMap<String, String> c_access_map = new HashMap<>();
                    c_access_map.put("companyId", RequestHeadConstant.COMPANY_VALUE);
                    c_access_map.put("systemId", param.getString(C_SYSTEM_ID_TYPE));
                    requestBean.setHeader(c_access_map);
                } else {
                    requestBean = new HttpRequestBean();
                    requestBean.setProtocolType(ProtocolType.HTTP);
                    String urlAddress = ConfigManager.getInstance().getAddressConfigBean(urlName).getPriorityValue();
                    ((HttpRequestBean) requestBean).setUrlAddress(urlAddress);
                }
                break;
            default:
                // Any other urlName becomes an HTTP request with no address set here, so no
                // ConfigManager lookup happens for it.
                requestBean = new HttpRequestBean();
                requestBean.setProtocolType(ProtocolType.HTTP);
                break;
        }
        // These settings apply after every branch; caching is turned off on the request whatever
        // cacheType holds.
        requestBean.setShouldSign(shouldSign);
        requestBean.setShouldEncrypt(shouldEncrypt);
        requestBean.setShouldCache(false);
        requestBean.setParam(param.getParams());
        requestBean.setUrlName(urlName);
        // doResponse throws on a null bean, so every switch branch must assign requestBean before
        // this call.
        doResponse(messageAction);
    }


    /**
     * Converts the reply according to analysisType and passes the Bundle to
     * messageAction.transferAction only when a result was stored. Empty or unparseable replies go
     * to RequestUtil.doNoDataResponse and return early. The exceptions are ANALYSIS_GSON without a
     * type and a result that is not Parcelable, where an exception escapes instead.
     */
    @Override
    public void doDataAnalysis(final MessageAction messageAction, final JSONObject data) {
        if (DEBUG) {
            // Logs funcno, or funcNo when the lower-case key yields null, followed by the whole
            // reply.
            Log.d("###", BUNDLE_KEY + (param.getString("funcno") == null ? param.getString("funcNo") : param.getString("funcno")) + " -- @@@ -- " + data.toString());
        }
        Bundle bundleOk = new Bundle();
        switch (analysisType) {
            case ANALYSIS_STRING:
                bundleOk.putString(BUNDLE_KEY, data.toString());
                break;
            case ANALYSIS_OBJECT:
                Object entity;
                // Expects results to be an array whose first element is itself an array. For
                // example, {"results":[["a","b"]]} builds one bean from ["a","b"], while
                // {"results":[]} or a missing results key gives the no-data response.
                JSONArray jsonArray = data.optJSONArray("results");
                if (jsonArray != null) {
                    try {
                        entity = BeanUtils.createBean(mMap, mClass, jsonArray.getJSONArray(0));
                        // Only JSONException is caught here, so a bean class that is not
                        // Parcelable ends in ClassCastException, not in the no-data response.
                        bundleOk.putParcelable(BUNDLE_KEY, (Parcelable) entity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RequestUtil.doNoDataResponse(messageAction, mAction);
                        return;
                    }
                } else {
                    RequestUtil.doNoDataResponse(messageAction, mAction);
                    return;
                }
                break;
            case ANALYSIS_LIST:
                try {
                    ArrayList dataList = null;
                    JSONArray array = null;
                    // The first key present wins even when its value is not an array:
                    // {"dataList":1,"results":[...]} gives a null array and the no-data response,
                    // without trying results.
                    if (data.has("dataList")) {
                        array = data.optJSONArray("dataList");
                    } else if (data.has("results")) {
                        array = data.optJSONArray("results");
                    } else if (data.has("DataSet")) {
                        array = data.optJSONArray("DataSet");
                    }
                    if (array != null) {
                        dataList = BeanUtils.createBeanList(mMap, mClass, array);
                        bundleOk.putParcelableArrayList(BUNDLE_KEY, dataList);
                    } else {
                        RequestUtil.doNoDataResponse(messageAction, mAction);
                        return;
                    }
                } catch (Exception e) {
                    RequestUtil.doNoDataResponse(messageAction, mAction);
                    return;
                }
                break;
            case ANALYSIS_GSON:
                // A missing type is thrown to the caller rather than reported through mAction.
                if (type == null) {
                    throw new NullPointerException(" typeToken 为 null 无法完成 json的解析 ");
                }
                Object object;
                try {
                    if (typeAdapter != null) {
                        object = GsonHelper.getInstance().fromJsonObjectByAdapter(data, typeAdapter, type);
                    } else {
                        object = GsonHelper.getInstance().fromJsonObject(data, type);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    RequestUtil.doNoDataResponse(messageAction, mAction);
                    return;
                }
                // This cast sits outside the try, so a result that is not Parcelable throws
                // instead of giving the no-data response.
                bundleOk.putParcelable(BUNDLE_KEY, (Parcelable) object);
                break;
            default:
                bundleOk.putString(BUNDLE_KEY, data.toString());  //default as ANALYSIS_STRING
                break;
        }
        /**
         * 回调
         */
        messageAction.transferAction(1, bundleOk, mAction);
    }

    /**
     * A null messageAction or mAction returns silently, so neither the error nor cached data
     * reaches the caller. The mAction parameter shadows the field; RequestBase passes the field.
     */
    @Override
    public void doErrorResponse(Exception e, MessageAction messageAction, ResponseAction mAction) {
        if (messageAction == null || mAction == null) {
            return;
        }
        // Only DISK_W replays the cache, which goes through the same parsing as a live reply.
        // Every other cache type reports the error.
        if (cacheType == CacheType.DISK_W) {
            // The cache is looked up by the requestBean field, which holds the request built by
            // the most recent getJsonData on this handler.
            JSONObject jsonObject = NetWorkService.getInstance().getCacheData(requestBean, CacheType.DISK_W);
            // With no cached entry the original exception is reported; with one, parsing may still
            // end in the no-data response.
            if (jsonObject == null) {
                RequestUtil.doErrorResponse(messageAction, e, mAction);
            } else {
                doDataAnalysis(messageAction, jsonObject);   //直接取缓存数据
            }
        } else {
            RequestUtil.doErrorResponse(messageAction, e, mAction);
        }
    }
}
