/*
 * Implements the bus-service calls for login, topics, conversations, messages and device
 * registration. Each call becomes a key-sorted parameter map tagged with a funcNo, sent to one URL
 * through a single request engine chosen when the service is built. The constructor picks that
 * engine from the configured request type and, for signing engines, initialises it with the app
 * key and secret; every later call shares the engine and mBusUrl. Calls that need a user first
 * pass checkUserId, which throws NoLoginUserException on a null id before any request is sent.
 * Some calls take a ready model through ModelCallback, while others read the raw JSON reply, check
 * error_no and parse the payload themselves, then pass the outcome to the caller's callback when
 * it is non-null.
 */
package com.jalvirex.im.push.code.data.service.impl;

import android.text.TextUtils;

import com.jalvirex.im.push.MessageEncoder;
import com.jalvirex.im.push.TKPushSupportOptions;
import com.jalvirex.im.push.code.callback.ModelCallback;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.NetworkRequestEngine;
import com.jalvirex.im.push.code.data.OKHttpRequestEngine;
import com.jalvirex.im.push.code.data.SignatureNetworkRequestEngine;
import com.jalvirex.im.push.code.data.TKHttpNetworkRequestEngine;
import com.jalvirex.im.push.code.data.TKSocketNetworkRequestEngine;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKLoginUser;
import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.exception.HttpBusException;
import com.jalvirex.im.push.code.exception.NoLoginUserException;
import com.jalvirex.investdtzq.push.core.utils.FormatUtils;
import com.jalvirex.im.push.code.utils.JsonUtils;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.push.TKCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequestServiceImp implements NetworkRequestService {
    private static final String TAG = NetworkRequestServiceImp.class.getSimpleName();

    /**
     * Base URL of the bus service. Every request in this class goes to this same URL, and the
     * operation is chosen by the funcNo parameter.
     */
    private String mBusUrl;
    /**
     * Engine selector read from the options; the constructor accepts only the values 0 to 3.
     */
    private int mRequestType;
    /**
     * Engine shared by all calls of this instance; it is set once in the constructor and never
     * reassigned afterwards.
     */
    private NetworkRequestEngine requestEngine;

    /**
     * Any request type outside 0 to 3, or type 3 without a custom engine in the options, throws
     * RuntimeException. A bad configuration therefore fails when the service is built rather than
     * on the first request.
     */
    public NetworkRequestServiceImp(TKPushSupportOptions options) {
        mBusUrl = options.getBusServiceUrl();
        mRequestType = options.getBusServiceRequestType();
        // 0: OkHttp, 1: TK Http, 2: TK Socket, 3: 外部自定义引擎
        if (mRequestType == 0) {
            // The built-in engines come from getInstance, so service instances configured with the
            // same type share one engine object.
            requestEngine = OKHttpRequestEngine.getInstance();
        } else if (1 == mRequestType) {
            requestEngine = TKHttpNetworkRequestEngine.getInstance();
        } else if (2 == mRequestType) {
            requestEngine = TKSocketNetworkRequestEngine.getInstance();
        } else if (3 == mRequestType) {
            // Type 3 takes the engine supplied through the options; a null engine is rejected just
            // below.
            requestEngine = options.getCustomRequestEngine();
            if (requestEngine == null) {
                throw new RuntimeException("BUS_SERVICE_REQUEST_TYPE=" + mRequestType + "为自定义请求类型方式，需外层实现网络请求业务！");
            }
        } else {
            throw new RuntimeException("没有BUS_SERVICE_REQUEST_TYPE=" + mRequestType + "的类型，请配置正确的BUS_SERVICE_REQUEST_TYPE！");
        }
        // Only engines that are a SignatureNetworkRequestEngine get the app key and secret.
        // Because this check runs after selection, it applies equally to a built-in singleton and
        // to a custom engine of that type.
        if (requestEngine instanceof SignatureNetworkRequestEngine) {
            ((SignatureNetworkRequestEngine) requestEngine).init(options.getAppKey(), options.getAppSecret());
        }
    }

    /**
     * Returns the engine chosen in the constructor, already initialised, so callers can send
     * further requests through it.
     */
    public NetworkRequestEngine getRequestEngine() {
        return requestEngine;
    }

    @Override
    public void userLogin(String username, String password, String deviceToken, String deviceType, Map<String, String> extParams, final ValueCallback<TKLoginUser> callback) {
        // TreeMap keeps the parameters ordered by key, so an engine that iterates the map sees
        // them in the same order on every call.
        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003630");// 接口对应总线接口id
        params.put("username", username);
        params.put("password", password);
        params.put("device_type", deviceType);
        params.put("device_id", deviceToken);
        // extParams is applied last, so any entry whose key was already set above, funcNo
        // included, replaces that value.
        if (extParams != null) {
            params.putAll(extParams);
        }
        // The outcome reaches the caller only through the callback; the method itself returns
        // nothing.
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<List<TKLoginUser>>() {
            @Override
            public void onOk(List<TKLoginUser> model) {
                if (callback != null) {
                    // Only the first user in the returned list is passed on.
                    callback.onSuccess(model.get(0));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void visitorLogin(String deviceToken, String deviceType, Map<String, String> extParams, final ValueCallback<TKLoginUser> callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003631");// 接口对应总线接口id
        params.put("device_type", deviceType);
        params.put("device_id", deviceToken);
        // As in userLogin, extension entries replace the fixed device fields when their keys
        // clash.
        if (extParams != null) {
            params.putAll(extParams);
        }
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<List<TKLoginUser>>() {
            @Override
            public void onOk(List<TKLoginUser> model) {
                if (callback != null) {
                    callback.onSuccess(model.get(0));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void getTopicList(String userId, final ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException {
        // Throws before the request is built when userId is null, so the callback is never called
        // in that case.
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003633");// 接口对应总线接口id
        params.put("user_id", userId);
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<List<TKTopicBean>>() {
            @Override
            public void onOk(List<TKTopicBean> model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void getTopicListWithoutLogin(final ValueCallback<List<TKTopicBean>> callback) {
        Map<String, String> params = new TreeMap<>();
        // No user_id is sent and checkUserId is not called, so this call works before login.
        params.put("funcNo", "1003644");// 接口对应总线接口id
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<List<TKTopicBean>>() {
            @Override
            public void onOk(List<TKTopicBean> model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void subscribeTopic(String userId, int subscribed_type, int subscribed_flag, String[] topIds, final ValueCallback<Void> callback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003634");// 接口对应总线接口id
        params.put("user_id", userId);
        params.put("set_type", String.valueOf(subscribed_type));
        params.put("state", String.valueOf(subscribed_flag));
        // Joins the ids with semicolons and no trailing separator. For example, {"12","34","56"}
        // gives "12;34;56" and {"12"} gives "12".
        String typeIdStr = "";
        if (topIds != null) {
            for (int topIdIndex = 0; topIdIndex < topIds.length; topIdIndex++) {
                typeIdStr += topIds[topIdIndex];
                if (topIdIndex != topIds.length - 1) {
                    typeIdStr += ";";
                }
            }
        }
        // A null or empty array leaves the string empty, and msg_type_id is then left out of the
        // request instead of being sent blank.
        if (!TextUtils.isEmpty(typeIdStr)) {
            params.put("msg_type_id", typeIdStr);
        }

        // The reply carries no model; the caller only learns whether the call succeeded or failed.
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<Void>() {
            @Override
            public void onOk(Void model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void getSubscribedTopicList(String userId, final ValueCallback<List<TKTopicBean>> callback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003635");// 接口对应总线接口id
        params.put("user_id", userId);
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<List<TKTopicBean>>() {
            @Override
            public void onOk(List<TKTopicBean> model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void getConversationList(String userId, final ValueCallback<List<TKConversationBean>> callback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003638");// 接口对应总线接口id
        params.put("user_id", userId);
        // Here the engine hands back the raw response text, and the parsing below does the work
        // that ModelCallback does for the other calls.
        requestEngine.requestJsonData(mBusUrl, params, new ValueCallback<String>() {
            // Helper, not an override. The success paths below call it to deliver the parsed list,
            // or null when the server returned no rows.
            public void onOk(List<TKConversationBean> model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onSuccess(String busResult) {
                try {
                    JSONObject jsonObject = new JSONObject(busResult);
                    // optString gives an empty string for a missing key, so a reply without
                    // error_no counts as a failure below.
                    String error_no = jsonObject.optString("error_no");
                    String error_info = jsonObject.optString("error_info");
                    JSONArray results = null;
                    String dsName = jsonObject.optString("dsName");
                    // Rows are read from dataList when dsName mentions it. If that key is absent
                    // or is not an array, the results array is used instead.
                    if (dsName != null && dsName.contains("dataList")) {
                        results = jsonObject.optJSONArray("dataList");
                    }
                    if (results == null) {
                        results = jsonObject.optJSONArray("results");
                    }

                    // Throwing inside the try sends bus errors to the same catch as parse errors,
                    // so both reach onError as a Throwable.
                    if (!"0".equals(error_no)) {
                        throw new HttpBusException(error_no, error_info);
                    } else {
                        // An absent or empty row array gives the caller null, not an empty list.
                        if (results == null || results.length() < 1) {
                            onOk(null);
                        } else {
                            List<TKConversationBean> conversationBeans = new ArrayList<>();
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject jsonConv = results.optJSONObject(i);
                                // Entries that are not JSON objects are skipped, so the list can
                                // be shorter than the array.
                                if (jsonConv != null) {
                                    TKConversationBean conversationBean = new TKConversationBean();
                                    conversationBean.setName(JsonUtils.removeString(jsonConv, "name"));
                                    conversationBean.setMsg_type_id(JsonUtils.removeString(jsonConv, "msg_type_id"));
                                    conversationBean.setUser_id(JsonUtils.removeString(jsonConv, "user_id"));
                                    conversationBean.setLast_msg_title(JsonUtils.removeString(jsonConv, "last_msg_title"));
                                    conversationBean.setNo_read_number(JsonUtils.removeInt(jsonConv, "no_read_number"));
                                    // Both dates pass through FormatUtils.formatConversationTime
                                    // before they are stored, so the bean holds the formatted
                                    // value rather than the raw server string.
                                    conversationBean.setLast_msg_date(FormatUtils.formatConversationTime(JsonUtils.removeString(jsonConv, "last_msg_date")));
                                    conversationBean.setLast_read_date(FormatUtils.formatConversationTime(JsonUtils.removeString(jsonConv, "last_read_date")));
                                    conversationBean.setIcon(JsonUtils.removeString(jsonConv, "icon"));
                                    // extras is taken after the removeString and removeInt calls
                                    // above, so it holds whatever those calls leave in jsonConv.
                                    // Moving this line earlier would change its content.
                                    conversationBean.setExtras(jsonConv.toString());
                                    conversationBeans.add(conversationBean);
                                }
                            }
                            onOk(conversationBeans);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the try, including one thrown by the caller's onSuccess,
                    // ends here. A callback that throws can therefore receive both onSuccess and
                    // onError.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void updateConversationTime(String userId, String topId, final ValueCallback<String> callback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003639");// 接口对应总线接口id
        params.put("user_id", userId);
        params.put("msg_type_id", topId);
        // The String model is forwarded unchanged. cleanConversationMessages and markMessageRead
        // follow the same pattern and add no parsing of their own.
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<String>() {
            @Override
            public void onOk(String model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void getMessageList(String userId, String topId, int currPage, int pageSize, final ValueCallback<List<TKMessageBean>> valueCallback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003636");// 接口对应总线接口id
        params.put("user_id", userId);
        params.put("msg_type_id", topId);
        params.put("page_no", String.valueOf(currPage));
        params.put("page_size", String.valueOf(pageSize));
        // Raw-string reply again, parsed by hand like getConversationList, but the payload is kept
        // as text for MessageEncoder.
        requestEngine.requestJsonData(mBusUrl, params, new ValueCallback<String>() {
            @Override
            public void onSuccess(String busResult) {
                try {
                    JSONObject jsonObject = new JSONObject(busResult);
                    String error_no = jsonObject.optString("error_no");
                    String error_info = jsonObject.optString("error_info");
                    String dsName = jsonObject.optString("dsName");
                    String results = null;
                    // If dsName mentions dataList, results becomes the dataList text, or an empty
                    // string when that key is missing, and the results key is then not read. The
                    // results key is read only when dsName does not mention dataList.
                    if (dsName != null && dsName.contains("dataList")) {
                        results = jsonObject.optString("dataList");
                    }
                    if (results == null) {
                        results = jsonObject.optString("results");
                    }
                    if (!"0".equals(error_no)) {
                        throw new HttpBusException(error_no, error_info);
                    } else {
                        // An empty string, "[]" or "{}" means no messages and yields null; any
                        // other text is parsed.
                        if (TextUtils.isEmpty(results) || "[]".equals(results) || "{}".equals(results)) {
                            valueCallback.onSuccess(null);
                        } else {
                            processResults(results, valueCallback);
                        }
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            // Parses the payload text with MessageEncoder.parseBusMsg. A JSONException is logged
            // and reported here, while other runtime exceptions propagate to the catch in
            // onSuccess and reach onError from there.
            private void processResults(String results, final ValueCallback<List<TKMessageBean>> valueCallback) {
                try {
                    List<TKMessageBean> messages = MessageEncoder.parseBusMsg(results);
                    if(valueCallback != null){
                        valueCallback.onSuccess(messages);
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, e);
                    if (valueCallback != null) {
                        valueCallback.onError(e);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (valueCallback != null) {
                    valueCallback.onError(error);
                }
            }
        });
    }

    @Override
    public void uploadDeviceInfo(String userId, String clientId, final TKCallBack callBack) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003640");// 接口对应总线接口id
        params.put("user_id", userId);
        // The client id is sent to the server under the device_token key.
        params.put("device_token", clientId);

        // Raw-string reply: only error_no is checked, and no payload is read on success.
        requestEngine.requestJsonData(mBusUrl, params, new ValueCallback<String>() {
            @Override
            public void onSuccess(String busResult) {
                try {
                    JSONObject jsonObject = new JSONObject(busResult);
                    String error_no = jsonObject.optString("error_no");
                    String error_info = jsonObject.optString("error_info");
                    if (!"0".equals(error_no)) {
                        throw new HttpBusException(error_no, error_info);
                    } else {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callBack != null) {
                    // Turns the failure into TKCallBack's integer code and text. A bus error
                    // passes its error_no as a number, so "1002" gives 1002, while a non-numeric
                    // code such as "E1" and every other Throwable give -1.
                    int errorCode = -1;
                    String errorInfo = "";
                    if (error instanceof HttpBusException) {
                        try {
                            errorCode = Integer.parseInt(((HttpBusException) error).getError_no());
                        } catch (NumberFormatException e) {
                            errorCode = -1;
                        }
                        errorInfo = ((HttpBusException) error).getError_info();
                    } else {
                        errorCode = -1;
                        // For errors other than bus errors, the text is the Throwable's message,
                        // which can be null.
                        errorInfo = error.getMessage();
                    }
                    callBack.onError(errorCode, errorInfo);
                }
            }
        });
    }

    @Override
    public void getAllUnreadNum(String userId, final ValueCallback<Integer> callBack) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003642");// 接口对应总线接口id
        params.put("user_id", userId);

        requestEngine.requestJsonData(mBusUrl, params, new ValueCallback<String>() {
            @Override
            public void onSuccess(String busResult) {
                try {
                    JSONObject jsonObject = new JSONObject(busResult);
                    String error_no = jsonObject.optString("error_no");
                    String error_info = jsonObject.optString("error_info");
                    if (!"0".equals(error_no)) {
                        throw new HttpBusException(error_no, error_info);
                    } else {
                        // The count comes from the num field of the first row and is 0 when there
                        // are no rows or the field is absent. If the reply has no results array,
                        // results is null, and the exception that follows reaches onError through
                        // the catch.
                        JSONArray results = jsonObject.optJSONArray("results");
                        int num = 0;
                        if (results.length() > 0) {
                            num = results.getJSONObject(0).optInt("num");
                        }
                        if (callBack != null) {
                            callBack.onSuccess(num);
                        }
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }

    @Override
    public void cleanConversationMessages(String userId, String topId, final ValueCallback<String> callBack) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003643");// 接口对应总线接口id
        params.put("user_id", userId);
        params.put("msg_type_id", topId);

        // The String model comes from the engine's ModelCallback handling and is passed on as is.
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<String>() {
            @Override
            public void onOk(String model) {
                if (callBack != null) {
                    callBack.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }

    @Override
    public void markMessageRead(String userId, String msgId, final ValueCallback<String> callback) throws NoLoginUserException {
        checkUserId(userId);

        Map<String, String> params = new TreeMap<>();
        params.put("funcNo", "1003647");// 接口对应总线接口id
        params.put("user_id", userId);
        params.put("msg_id", msgId);
        requestEngine.requestJsonData(mBusUrl, params, new ModelCallback<String>() {
            @Override
            public void onOk(String model) {
                if (callback != null) {
                    callback.onSuccess(model);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Only null is rejected; an empty string passes the check and is sent to the server.
     */
    private void checkUserId(String userId) throws NoLoginUserException {
        if (userId == null) {
            throw new NoLoginUserException("Userid is empty!!");
        }
    }
}
