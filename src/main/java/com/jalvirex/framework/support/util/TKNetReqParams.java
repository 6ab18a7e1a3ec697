/*
 * Builds the parameter map for a gray-control request. It holds device, network, app-version and
 * stored-phone fields, plus an optional key supplied by the caller. Each getInstance call returns
 * a new object, so instances never share a map. paramType controls the other methods: until
 * initGrayControlParam sets it to 0, get returns null and put drops entries without any error.
 */
package com.jalvirex.framework.support.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.ScreenUtil;

import java.util.HashMap;

/**
 * Http请求参数
 * 
 */
public class TKNetReqParams {

	/**
	 * A value of -1 means the map is not yet initialised; 0 makes get and put use
	 * grayControlParams.
	 */
	private int paramType = -1; // 参数类型，0 为灰度数据参数

	private HashMap<String, String> grayControlParams = new HashMap<String, String>();

	public static TKNetReqParams getInstance() {
		return new TKNetReqParams();
	}

	public HashMap<String, String> get() {
		switch (paramType) {
		case 0:
			return grayControlParams;
		}
		return null;
	}

	public TKNetReqParams put(String key, String value) {
		switch (paramType) {
		case 0:
			// Entries added after initGrayControlParam replace any collected field that has the
			// same name.
			grayControlParams.put(key, value);
			break;
		default:
			break;
		}
		return this;
	}

	public TKNetReqParams initGrayControlParam(String key,String funcNo) {
		// Clearing first makes each repeated call start from an empty map, so only the latest key
		// and funcNo remain.
		grayControlParams.clear();
		if(!TextUtils.isEmpty(key)) {
			grayControlParams.put(key, funcNo);
		}

		Context mContext = JalvirexInitializer.getInstance().getContext();
		String activePhone_key = "activePhone";
		DatabaseStorage databaseStorage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
		// This is the phone number stored earlier under "activePhone"; a null or empty value is
		// sent as "".
		String mPhone = databaseStorage.loadData(activePhone_key);

		grayControlParams.put("channel", "1");
		grayControlParams.put("soft_no", mContext.getPackageName());
		grayControlParams.put("ip", DeviceUtil.getNetWorkIpAddress());
		grayControlParams.put("device_id", DeviceUtil.getDeviceId(mContext));
		grayControlParams.put("phone_num", TextUtils.isEmpty(mPhone) ? "" : mPhone);
		grayControlParams.put("device_network_type", TKNetWorkUtil.getNetWorkStatusTypeValue(mContext)+"");
		grayControlParams.put("device_model", DeviceUtil.getDeviceModel());
		// Recorded as height*width, for example "1920*1080".
		grayControlParams.put("device_showp", ScreenUtil.getScreenHeight(mContext) + "*" + ScreenUtil.getScreenWidth(mContext));
		grayControlParams.put("device_os_version", Build.VERSION.RELEASE);
		grayControlParams.put("device_os_sdk_code", Build.VERSION.SDK);
		grayControlParams.put("device_network_operator", TKNetWorkUtil.getNetWorkAgentCode(mContext)+"");
		grayControlParams.put("version_code", String.valueOf(AppUtil.getVersionCode(mContext)));
		grayControlParams.put("version_name", String.valueOf(AppUtil.getVersionName(mContext)));
		grayControlParams.put("native_version", String.valueOf(AppUtil.getAppName(mContext)));
		grayControlParams.put("native_version_code", String.valueOf(AppUtil.getVersionCode(mContext)));
		paramType = 0;
		return this;
	}

}
