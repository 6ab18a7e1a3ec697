/*
 * Fetches app notices through the base request flow. setParams collects device and app details,
 * and the results array is parsed into NoticeBean objects for the callback. Every failure,
 * including an empty results array, reaches the callback as onError with an empty message, so
 * callers can't tell the causes apart.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.NetWorkState;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.jalvirex.investdtzq.notices.NoticeBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公告相关接口
 */
public class Request1108000 extends AbstractZhywRequest {
    private Context mContext;
    private RequestCallBack<List<NoticeBean>> mCallBack;
    /**
     * These codes are sent as device_network_type, and each NetWorkState value maps to one of
     * them.
     */
    public static final String NETWORK_TYPE_OFF = "0";
    public static final String NETWORK_TYPE_2G = "1";
    public static final String NETWORK_TYPE_3G = "2";
    public static final String NETWORK_TYPE_4G = "3";
    public static final String NETWORK_TYPE_WIFI = "4";
    public static final String NETWORK_TYPE_UNDEFINE = "9";

    /**
     * mContext is stored, but setParams reads the context from JalvirexInitializer.
     */
    public Request1108000(Context context, RequestCallBack<List<NoticeBean>> callBack){
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        String device_network_type;
        NetWorkState netWorkStatus=NetWorkUtil.getNetWorkStatus(JalvirexInitializer.getInstance().getContext());
        // For example, NET_WORK_4G sends "3" and NET_WORK_UNKNOWN sends "9". Any state not listed
        // falls to "0", the same code as no network.
        switch(netWorkStatus){
            case NET_WORK_NO:
                device_network_type=NETWORK_TYPE_OFF;
                break;
            case NET_WORK_2G:
                device_network_type=NETWORK_TYPE_2G;
                break;
            case NET_WORK_3G:
                device_network_type=NETWORK_TYPE_3G;
                break;
            case NET_WORK_4G:
                device_network_type=NETWORK_TYPE_4G;
                break;
            case NET_WORK_WIFI:
                device_network_type=NETWORK_TYPE_WIFI;
                break;
            case NET_WORK_UNKNOWN:
                device_network_type=NETWORK_TYPE_UNDEFINE;
                break;
            default:
                device_network_type=NETWORK_TYPE_OFF;
                break;
        }
        param.put("funcNo", "1108000");
        param.put("device_network_type", device_network_type);
        // soft_no is the package name and version_code is the app version code, both read from the
        // framework-held context.
        param.put("soft_no", AppUtil.getPackageInfo(JalvirexInitializer.getInstance().getContext()).packageName);// 软件编号
        param.put("channel", "1");
        param.put("device_os_version", Build.VERSION.RELEASE);
        param.put("device_model", Build.MODEL);
        param.put("version_code", String.valueOf(AppUtil.getVersionCode(JalvirexInitializer.getInstance().getContext())));// 版本id
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        // An empty or missing results array is treated as a failure, not as an empty list.
        if(jsonArray!=null && jsonArray.length()>0){
            List<NoticeBean> list= JSONParseUtil.parseJSONArray(jsonArray, NoticeBean.class);
            mCallBack.onSuccess(list);
        }else{
            mCallBack.onError("");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        // The message from the base class is dropped; the callback always gets an empty string.
        mCallBack.onError("");
    }

    @Override
    protected String setRequestUse() {
        return "App公告";
    }

}
