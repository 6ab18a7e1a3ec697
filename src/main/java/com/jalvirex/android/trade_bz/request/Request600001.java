/*
 * Sends the function 600001 login request. For a reply with rows, it stores each row's UserInfo
 * and raw JSON in static fields of TradeLoginServiceImpl, chosen by exchange_type, and keeps any
 * jsessionid. It then signals action 11 with an empty bundle. An empty dataset is reported with
 * action 22 and the server's error_info, and JSON failures with action 22 and the exception
 * message.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.bll.TradeLoginServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * @description 交易登录接口
 */

public class Request600001 extends BaseRequest {

	public Request600001(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
		super(requestAction);
		paramHashMap.put("funcNo", "600001");
		setParamHashMap(paramHashMap);
		setUrlName("TRADE_SOCKET_URL");

	}

	@Override
	public void getJsonDataWithoutError(JSONObject jsonObject) {
		try {
			String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
			// A missing named dataset makes getJSONArray throw, which sends the flow to the catch
			// block.
			JSONArray resultJson = jsonObject.getJSONArray(dsName);

			// 返回的一组数据
			if (resultJson != null && resultJson.length() != 0) {
				// Each row overwrites the slots for its exchange type, so if two rows share a
				// type, the later row wins.
				for (int i = 0; i < resultJson.length(); i++) {
					// 返回的一条个人信息数据
					UserInfo userInfo = JsonParseUtils.createBean(UserInfo.class, resultJson.getJSONObject(i));

					JSONObject userInfoJsonData = resultJson.getJSONObject(i);
					// Rows with type "0" or an empty type fill the _shen slots, and only these are
					// also saved under "userInfo" via TradeTools.putDataByMsg. Rows of any type
					// other than "0", "", "2" or "G" are not stored but are still checked for a
					// jsessionid.
					if (userInfo.getExchange_type().equals("0") || userInfo.getExchange_type().equals("")) {
						TradeLoginServiceImpl.sNormalUserInfo_shen = userInfo;
						TradeLoginServiceImpl.sNormalUserInfo_json_shen = userInfoJsonData;
						TradeTools.putDataByMsg(mContext, "userInfo", userInfoJsonData.toString());
					} else if (userInfo.getExchange_type().equals("2")) {
						TradeLoginServiceImpl.sNormalUserInfo_hu = userInfo;
						TradeLoginServiceImpl.sNormalUserInfo_json_hu = userInfoJsonData;
					} else if (userInfo.getExchange_type().equals("G")) {
						TradeLoginServiceImpl.sNormalUserInfo_hk = userInfo;
						TradeLoginServiceImpl.sNormalUserInfo_json_hk = userInfoJsonData;
					}

					// 登录成功时获取返回的jsessionid
					String jsessionid = userInfoJsonData.optString("jsessionid");
					if (!TextUtils.isEmpty(jsessionid)) {
						// sNormalJSessionId ends up holding the last non-empty jsessionid across
						// the rows. Rows without one leave the earlier value in place.
						sNormalJSessionId = jsessionid;
					}
				}
				// Sent once after all rows are processed. The bundle is empty because the results
				// are kept in the static fields.
				transferAction(11, new Bundle());

			} else {
				// getString throws if error_info is absent, and then the catch below sends the failure callback.
				Bundle bundle = new Bundle();
				bundle.putString("error_info", jsonObject.getString("error_info"));
				transferAction(22, bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Bundle bundle = new Bundle();
			bundle.putString("error_info", e.getMessage());
			// error_info carries the JSONException message, so the caller sees the same action 22
			// shape as for a server error.
			transferAction(22, bundle);
		}
	}

}
