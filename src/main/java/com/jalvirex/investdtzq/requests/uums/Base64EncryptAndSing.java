/*
 * Builds the parameter map for a signed request. The JSON parameters are Base64-encoded into
 * "data" and fixed fields are added. endorseData then signs the remaining non-empty fields with
 * the caller's key and stores an MD5 digest under "sign".
 */
package com.jalvirex.investdtzq.requests.uums;

import android.util.Base64;

import com.android.thinkive.framework.util.EncryptUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Base64EncryptAndSing {

    /**
     * 加密及签名
     *
     * @param bizcode    业务代码
     * @param singKey    签名报文
     * @param jsonObject 参数内容
     * @return 返回参数
     * @throws Exception
     */
    protected static HashMap<String, String> encyrpt(String bizcode, String singKey,
                                                     JSONObject jsonObject) throws Exception {
        HashMap<String, String> paramsMap = new HashMap<>();

        // Base64.DEFAULT inserts line breaks, so they are stripped to keep "data" a single token
        // both in the request and in the signed string.
        String base64jsonParam = Base64.encodeToString(
                jsonObject.toString().getBytes("UTF-8"), Base64.DEFAULT
        ).replaceAll("\n", "");

        paramsMap.put("bizcode", bizcode);
        paramsMap.put("merchant_id", "00000001");
        paramsMap.put("encry_mode", "");
        paramsMap.put("data", base64jsonParam);
        paramsMap.put("signKey", singKey);
        paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

        paramsMap = endorseData(paramsMap);
        return paramsMap;
    }

    private static HashMap<String, String> endorseData(HashMap<String, String> map) {

        // The key is read out first. Then it and the timestamp are removed from the map, so
        // neither is among the sorted pairs or in the returned parameters.
        String signKey = map.get("signKey");

        map.remove("timestamp");
        map.remove("signKey");

        List<String> keyList = new ArrayList<String>();

        for (String key : map.keySet()) {

            // Null or empty values, such as the empty encry_mode, are left out of the signed
            // string.
            if (map.get(key) != null && !map.get(key).equals("")) {
                keyList.add(key);
            }
        }

        // Sorting makes the string independent of HashMap order, for example
        // "bizcode=B&data=D&merchant_id=00000001&signKey=K".
        Collections.sort(keyList);

        String paramStr = "";

        for (String key : keyList) {
            paramStr = paramStr + key + "=" + map.get(key) + "&";

        }

        paramStr = paramStr + "signKey=" + signKey;

        String sign = EncryptUtil.encryptToMD5(paramStr);

        map.put("sign", sign);

        return map;
    }

}
