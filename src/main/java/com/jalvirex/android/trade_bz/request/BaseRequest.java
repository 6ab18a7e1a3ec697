/*
 * Base for trade socket requests. A subclass constructor fills in the parameters and service name
 * through the setters, and request() sends the bean. Both network outcomes are posted to the
 * framework handler before any result handling runs. onResponseJson sends a zero error number to
 * the subclass's getJsonDataWithoutError, where the transfer helpers here turn results into a
 * callback; anything else becomes a failure. transferAction is the single exit, and the static
 * mContext is shared by all instances and reset by each constructor.
 */
package com.jalvirex.android.trade_bz.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkService;
import com.android.jalvirex.framework.network.ProtocolType;
import com.android.jalvirex.framework.network.RequestBean;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeFlags;
import com.jalvirex.android.trade_bz.receivers.TradeBaseBroadcastReceiver;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易请求基类：子类在构造中设置功能号参数(setParamHashMap)和服务名(setUrlName)，request() 发出socket请求；
 * 应答 error_no 为 "0" 时交给 getJsonDataWithoutError 解析，否则以 22 回调 onFailed，错误信息放在 "error_info"。
 * error_no 为 -999（登录失效）时另发 action_error_-999 广播。
 */
public abstract class BaseRequest {

    public static final int SUCCESS = 11;
    public static final int FAILED = 22;

    /**
     * 应用的Context（ChooseDialog 也用它加载布局）
     */
    public static Context mContext = JalvirexInitializer.getInstance().getContext();
    /**
     * 最近一次普通账户登录应答里的 jsessionid
     */
    public static String sNormalJSessionId;

    /**
     * Created per instance with the socket protocol; parameters, header and service name build up
     * on it before request().
     */
    protected RequestBean mRequestBean;
    private IRequestAction mRequestAction;

    public BaseRequest(IRequestAction iRequestAction) {
        mRequestAction = iRequestAction;
        mContext = JalvirexInitializer.getInstance().getContext();
        mRequestBean = new RequestBean();
        mRequestBean.setProtocolType(ProtocolType.SOCKET);
    }

    /**
     * 公共参数：交易站点和委托方式；子类在其后加入账户类型和登录公共参数
     */
    public void setPublicParam(HashMap<String, String> paramMap) {
        paramMap.put("op_station", TradeUtils.setOpStation2(mContext));
        paramMap.put("entrust_way", "5");
    }

    /**
     * 交易类请求的参数：先加入公共参数，带交易系统的请求头
     */
    public void setParamHashMap(HashMap<String, String> paramMap) {
        // Public parameters are merged into the caller's own map, so the map that is sent includes
        // any additions from subclass overrides.
        setPublicParam(paramMap);
        mRequestBean.setParam(paramMap);
        // The header set here is not final: a later setUrlName can replace it for the info service
        // or clear it for HQ_ services.
        mRequestBean.setHeader(RequestNetFactory.getTradeHeader());
    }

    /**
     * 综合业务类请求的参数：不加公共参数，带综合业务系统的请求头
     */
    public void setParamZHYWHashMap(HashMap<String, String> paramMap) {
        mRequestBean.setParam(paramMap);
        mRequestBean.setHeader(RequestNetFactory.getZHYWHeader());
    }

    /**
     * 资讯服务带资讯系统的请求头，行情服务不带请求头
     */
    public void setUrlName(String urlName) {
        mRequestBean.setUrlName(urlName);
        if ("TRADE_INFO_URL".equals(urlName)) {
            mRequestBean.setHeader(RequestNetFactory.getInfoHeader());
        } else if (urlName != null && urlName.startsWith("HQ_")) {
            mRequestBean.setHeader(null);
        }
    }

    /**
     * 应答中 dsName 第一项所指的结果数组
     */
    protected JSONArray getResultArray(JSONObject jsonObject) throws JSONException {
        // Throws JSONException when dsName is missing or the array it names is absent. The
        // transfer helpers catch that and report a data_error failure.
        String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
        return jsonObject.getJSONArray(dsName);
    }

    /**
     * 把结果数组解析成列表放在 key 下以 11 回调；结果缺失或解析失败以 22 回调
     */
    protected <T extends Parcelable> void transferList(JSONObject jsonObject, Class<T> c, String key) {
        ArrayList<T> list = null;
        try {
            // If parsing throws, list stays null, which becomes the data_error failure below.
            list = JsonParseUtils.createBeanList(c, getResultArray(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        if (list != null) {
            bundle.putParcelableArrayList(key, list);
            transferAction(SUCCESS, bundle);
        } else {
            bundle.putString("error_info", mContext.getResources().getString(R.string.data_error));
            transferAction(FAILED, bundle);
        }
    }

    /**
     * 把结果数组的第一行解析成bean放在 key 下以 11 回调；没有结果或解析失败以 22 回调
     */
    protected <T extends Serializable> void transferFirst(JSONObject jsonObject, Class<T> c, String key) {
        T bean = null;
        try {
            JSONArray array = getResultArray(jsonObject);
            // An empty result array leaves bean null, and that is reported as a data_error
            // failure.
            if (array.length() > 0) {
                bean = JsonParseUtils.createBean(c, array.getJSONObject(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        if (bean != null) {
            bundle.putSerializable(key, bean);
            transferAction(SUCCESS, bundle);
        } else {
            bundle.putString("error_info", mContext.getResources().getString(R.string.data_error));
            transferAction(FAILED, bundle);
        }
    }

    /**
     * 以 11 回调，key 下放应答的 error_info（委托类应答的提示文字）
     */
    protected void transferMessage(JSONObject jsonObject, String key) {
        Bundle bundle = new Bundle();
        // optString with no default never yields null, so the key is always present in the success
        // bundle.
        bundle.putString(key, jsonObject.optString("error_info"));
        transferAction(SUCCESS, bundle);
    }

    /**
     * 应答 error_no 为 "0" 时调用
     */
    protected abstract void getJsonDataWithoutError(JSONObject jsonObject);

    public void request() {
        NetWorkService.getInstance().request(mRequestBean, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Both outcomes are posted, so onResponseJson and the callbacks run on the
                // framework handler's thread whatever thread the network layer answers on.
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        onResponseJson(jsonObject);
                    }
                });
            }

            @Override
            public void onErrorResponse(final Exception e) {
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        // Transport errors carry a fixed message and no error_no.
                        bundle.putString("error_info", "网络异常");
                        transferAction(FAILED, bundle);
                    }
                });
            }
        });
    }

    void onResponseJson(JSONObject jsonObject) {
        // A null body is treated the same as unparsable data.
        if (jsonObject == null) {
            Bundle bundle = new Bundle();
            bundle.putString("error_info", mContext.getResources().getString(R.string.data_error));
            transferAction(FAILED, bundle);
            return;
        }
        // 行情应答（HQ_URL_SOCKET）的错误号是 errorNo
        String errorNo = jsonObject.optString("error_no", jsonObject.optString("errorNo"));
        if ("0".equals(errorNo)) {
            getJsonDataWithoutError(jsonObject);
            return;
        }
        // After the broadcast, -999 still falls through to the ordinary failure callback below.
        if ("-999".equals(errorNo)) {
            // 登录失效：通知交易主页注销并重新获取登录态
            HashMap<String, String> param = mRequestBean.getParam();
            Intent intent = new Intent();
            // Whether flag bit 2 is set in TradeFlags is sent as loginType.
            intent.putExtra("loginType", TradeFlags.check(2));
            // A request built without a parameter map sends empty strings here instead of
            // throwing.
            intent.putExtra("funcNo", param == null ? "" : param.get("funcNo"));
            intent.putExtra("acct_type", param == null ? "" : param.get("acct_type"));
            TradeBaseBroadcastReceiver.sendBroadcast(mContext, intent, "action_error_-999");
        }
        Bundle bundle = new Bundle();
        // The raw error number is included so callers can tell -999 apart from other failures.
        bundle.putString("error_no", errorNo);
        bundle.putString("error_info", jsonObject.optString("error_info"));
        transferAction(FAILED, bundle);
    }

    /**
     * 把结果交给回调：11 成功，其余失败
     */
    protected void transferAction(int what, Bundle bundle) {
        // Without a callback the result is dropped silently.
        if (mRequestAction == null) {
            return;
        }
        // A null bundle is replaced with an empty one, so callbacks can read keys without checking
        // for null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (what == SUCCESS) {
            mRequestAction.onSuccess(mContext, bundle);
        } else {
            mRequestAction.onFailed(mContext, bundle);
        }
    }
}
