/*
 * Sends a trade login and stores each returned account row into static fields of
 * TradeLoginServiceImpl or TradeLoginManager. The function number must already be in the caller's
 * map or be added by a subclass, because this class sets only the URL. Each row becomes a
 * UserInfo, and saveUserInfo picks the target field from the login type given at construction and
 * the row's exchange_type. SUCCESS is sent with a null bundle even after a JSONException.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.bll.TradeLoginServiceImpl;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易登录(功能号由调用方给出，300100)。应答每行是一个市场的账户信息，按登录类型保存：
 * "0" 普通账户（深、沪、港），"1" 信用账户（深、沪），"3" 在信用页面登录的普通账户
 */
public class RequestLogin extends BaseRequest {

    /**
     * Decides which group of static fields saveUserInfo writes; values other than "0", "1" and "3"
     * store nothing.
     */
    private final String mLoginType;

    public RequestLogin(HashMap<String, String> paramMap, IRequestAction action, String loginType) {
        super(action);
        mLoginType = loginType;
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        try {
            JSONArray array = getResultArray(jsonObject);
            // A JSONException on one row ends the loop, so later rows are not stored, yet SUCCESS
            // is still sent below.
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                UserInfo userInfo = JsonParseUtils.createBean(UserInfo.class, row);
                // Rows that createBean cannot turn into a UserInfo are skipped.
                if (userInfo != null) {
                    saveUserInfo(userInfo, row);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        transferAction(SUCCESS, null);
    }

    private void saveUserInfo(UserInfo userInfo, JSONObject row) {
        // A null exchange_type is treated as "", which lands in the same slot as "0".
        String exchangeType = userInfo.getExchange_type() == null ? "" : userInfo.getExchange_type();
        // Unknown exchange types store nothing; if two rows share a type, the later row overwrites
        // the earlier one.
        if ("0".equals(mLoginType)) {
            if ("0".equals(exchangeType) || "".equals(exchangeType)) {
                TradeLoginServiceImpl.sNormalUserInfo_shen = userInfo;
                TradeLoginServiceImpl.sNormalUserInfo_json_shen = row;
            } else if ("2".equals(exchangeType)) {
                TradeLoginServiceImpl.sNormalUserInfo_hu = userInfo;
                TradeLoginServiceImpl.sNormalUserInfo_json_hu = row;
            } else if ("G".equals(exchangeType)) {
                TradeLoginServiceImpl.sNormalUserInfo_hk = userInfo;
                TradeLoginServiceImpl.sNormalUserInfo_json_hk = row;
            }
        } else if ("1".equals(mLoginType)) {
            if ("0".equals(exchangeType) || "".equals(exchangeType)) {
                TradeLoginServiceImpl.sCreditUserInfo_shen = userInfo;
                TradeLoginServiceImpl.sCreditUserInfo_json_shen = row;
            } else if ("2".equals(exchangeType)) {
                TradeLoginServiceImpl.sCreditUserInfo_hu = userInfo;
                TradeLoginServiceImpl.sCreditUserInfo_json_hu = row;
            }
        } else if ("3".equals(mLoginType)) {
            // Type "3" ignores the exchange type and keeps only the bean, not the JSON row, so
            // with several rows the last one wins.
            TradeLoginManager.sNormalUserInfo_in_credit = userInfo;
        }
    }
}
