/*
 * Turns the current network state and the SIM operator into small integer codes, which
 * TKNetReqParams sends as request fields.
 */
package com.jalvirex.framework.support.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.jalvirex.framework.network.NetWorkState;
import com.android.jalvirex.framework.util.NetWorkUtil;

public class TKNetWorkUtil {

	/**
	 * 获取当前网络状态类型值
	 * 
	 * @param mContext
	 *            上下文对象
	 * @return 当前网络状态类型值
	 */
	public static int getNetWorkStatusTypeValue(Context mContext) {
		NetWorkState netWorkState = NetWorkUtil.getNetWorkStatus(mContext);
		if (netWorkState == NetWorkState.NET_WORK_UNKNOWN) {
			// An unknown state is reported as 9; every other state is reported as its enum
			// ordinal.
			return 9;
		} else {
			return netWorkState.ordinal();
		}

	}

	/** 获取网络运营商的Code */
	public static int getNetWorkAgentCode(Context mContext) {
		// Stays -1 when getSimOperator returns null. The listed operator strings map to 0, 1 and
		// 2, and any other string maps to 3.
		int operatorCode = -1;
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002"))
				operatorCode = 0;
			else if (operator.equals("46001"))
				operatorCode = 1;
			else if (operator.equals("46003"))
				operatorCode = 2;
			else
				operatorCode = 3;
		}
		return operatorCode;
	}
}
