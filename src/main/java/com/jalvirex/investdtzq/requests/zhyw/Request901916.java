/*
 * Checks for an app upgrade by sending funcNo 1108001 with a broad device profile, read from the
 * constructor's context and the login library. The first results row is then converted into an
 * UpgradeBean. An empty reply is reported as success with null, so the callback's onSuccess must
 * handle null. Transport and service errors go to onError with the base class's message.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.content.Context;
import android.os.Build;

import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.upgrade.UpgradeBean;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 版本更新检测接口---检测新版本
 */
public class Request901916 extends AbstractZhywRequest{
    private Context mContext;
    private RequestCallBack<UpgradeBean> mCallBack;

    public Request901916(Context context, RequestCallBack<UpgradeBean> callBack){
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "1108001");
        param.put("channel", "1");
        param.put("version_code", ""+AppUtil.getPackageInfo(mContext).versionCode);
        param.put("ip", DeviceUtil.getNetWorkIpAddress());// 手机IP
        param.put("device_id", DeviceUtil.getDeviceId(mContext));//手机唯一识别码
        param.put("phone_num",TKLogin.getInstance().getActivePhone());// 手机号码
        // Network type and operator are sent as enum constant names, not the numeric codes
        // Request1108000 sends.
        param.put("device_network_type", NetWorkUtil.getNetWorkStatus(mContext).name());// 网络类型
        param.put("device_model", DeviceUtil.getDeviceModel());// 手机型号
        // Height comes first: a screen 1920 pixels high and 1080 pixels wide sends "1920*1080".
        param.put("device_showp", ScreenUtil.getScreenHeight(mContext)+"*"+ScreenUtil.getScreenWidth(mContext));// 设备分辨率
        param.put("device_os_version", Build.VERSION.RELEASE);
        param.put("device_network_operator", NetWorkUtil.getNetWorkAgent(mContext).name());// 网络运营商
        // native_version_code comes from AppUtil.getVersionCode, while version_code above comes
        // from the package info.
        param.put("native_version_code",String.valueOf(AppUtil.getVersionCode(mContext)));// 版本id
        param.put("soft_no", mContext.getPackageName());// 软件编号
        param.put("native_version", String.valueOf(AppUtil.getAppName(mContext)));// 应用名称
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        if(jsonArray!=null && jsonArray.length()>0){
            // Only the first row is parsed; any further rows are ignored.
            UpgradeBean upgradeBean= JSONParseUtil.parseJSONObject(jsonArray.optJSONObject(0), UpgradeBean.class);
            mCallBack.onSuccess(upgradeBean);
        }else {
            mCallBack.onSuccess(null);
        }
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "检测版本更新";
    }


}
