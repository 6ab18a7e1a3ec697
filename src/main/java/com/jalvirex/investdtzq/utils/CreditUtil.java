/*
 * Recognizes margin-trading order types in a JSON payload and turns them into a jump request.
 * isJumpToCreditInHq checks the "type" field against six values, ignoring case. getToCreditJson
 * maps the same six values to page codes and adds the "code" field. Callers should check with the
 * first method before building with the second, because an unknown type yields an empty page code.
 */
package com.jalvirex.investdtzq.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditUtil {

    /**
     * 判断是否做融资融券跳转出去
     */
    public static boolean isJumpToCreditInHq(JSONObject content) {
        boolean result = false;
        // A null payload, a missing "type" or any other value returns false.
        if (content == null) {
            return result;
        }
        if ("dbbuy".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        } else if ("rzbuy".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        } else if ("quanbuy".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        } else if ("dbsell".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        } else if ("rzsell".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        } else if ("quansell".equalsIgnoreCase(content.optString("type"))) {
            result = true;
        }
        return result;
    }

    /**
     * 获取跳转json
     */
    public static JSONObject getToCreditJson(JSONObject content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("funcNo", 60251);
            // The "code" value is copied as it is, and optString gives "" when it is absent.
            // Unlike isJumpToCreditInHq, this method throws on a null content.
            jsonObject.put("params", content.optString("code"));
            String pageCode = "";
            // Page codes: rzbuy 0, dbbuy 1, dbsell 2, quansell 3, rzsell 4, quanbuy 5. Case is
            // ignored, so type "RZSELL" gives "4".
            if ("dbbuy".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "1";
            } else if ("rzbuy".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "0";
            } else if ("quanbuy".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "5";
            } else if ("dbsell".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "2";
            } else if ("rzsell".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "4";
            } else if ("quansell".equalsIgnoreCase(content.optString("type"))) {
                pageCode = "3";
            }
            jsonObject.put("pageCode", pageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
