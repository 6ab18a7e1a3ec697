/*
 * Returns a certificate signing request for the given user, together with the caller's random
 * factor encoded under the supplied transport key. rodam, key and userId are checked in that
 * order, and each failure shows a toast and returns its own negative code. A CertificateManager
 * obtained with the configured LICENSE value creates the request.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.account.v4.mobile.account.certificate.CertificateManager;
import com.jalvirex.account.v4.mobile.account.certificate.util.EncryptUtil;
import com.jalvirex.fxc.open.base.common.Common;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 	接口功能：获取登录非对称密码的公私钥对
 */
public class Message60003 implements IMessageHandler{
	@Override
	public String handlerMessage(Context context, AppMessage msg) {
		JSONObject params = msg.getContent();
		String result = null;
		// These fixed values are passed to createP10 as the signature algorithm and key length.
		String algrithm = "SHA1WithRSA";
		int keyLength = 1024;
		//随机数因子
		String rodam = params.optString("rodam");
		//传输密钥，用于对随机数进行加密
		String key = params.optString("key");
		if(TextUtils.isEmpty(rodam)){
			Common.tips(context, "rodam不能为空");
			result = MessageManager.getInstance(context).buildMessageReturn(-6000301, "rodam不能为空", null);
		}else if(TextUtils.isEmpty(key)){
			Common.tips(context, "key不能为空");
			result = MessageManager.getInstance(context).buildMessageReturn(-6000302, "key不能为空", null);
		}else{
			String userId = params.optString("userId");
			if(TextUtils.isEmpty(userId)){
				Common.tips(context, "userId不能为空");
				// Returns at once, unlike the other branches, which fall through to the shared
				// return.
				return MessageManager.getInstance(context).buildMessageReturn(-6000303, "userId不能为空", null);
			}
			String strLicense = ConfigManager.getInstance().getSystemConfigValue("LICENSE");
			CertificateManager ctfManager = CertificateManager.getInstance(context, strLicense);
			// A null manager is reported to the user as a possible license problem and to the
			// caller as -6000304.
			if(ctfManager != null){
				JSONArray data = new JSONArray();
				try{
					String strPKCS10Request = ctfManager.createP10(context, userId, algrithm, keyLength);
					
					JSONObject item = new JSONObject();
					// The item carries rodam twice: encoded with the key in "code" and as-is in
					// "r".
					item.put("code", EncryptUtil.encode(rodam, key));
					item.put("pkcs10", strPKCS10Request);
					item.put("r", rodam);
					data.put(item);
				}catch(Exception e){
					// On any exception the failure is only logged and the array stays empty, so
					// the caller still receives status 1 with empty data.
					Log.e("创建公私钥调用结果异常");
				}
				result = MessageManager.getInstance(context).buildMessageReturn(1, null, data);
			}else{
				Common.tips(context, "ctfManager为空,请确认license是否正确");
				result = MessageManager.getInstance(context).buildMessageReturn(-6000304, "ctfManager为空", null);
			}
		}
		return result;
	}
}
