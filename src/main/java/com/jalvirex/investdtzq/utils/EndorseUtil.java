/*
 * Builds signed request parameters. addEndorseParam packs a JSON payload and fixed fields into a
 * map. endorseData then computes an MD5 signature over the non-empty fields in key order, followed
 * by the sign key. The returned map carries the sign but not the sign key or timestamp, because
 * endorseData removes them.
 */
package com.jalvirex.investdtzq.utils;

import android.util.Base64;

import com.android.thinkive.framework.util.EncryptUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class EndorseUtil {

    private static final String SING_KEY = "YOUR_SIGN_KEY";

    //加签计算
    public static HashMap<String, String> addEndorseParam(String bizcode, JSONObject jsonObject) throws Exception {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        byte[] data = jsonObject.toString().getBytes("UTF-8");
        // Base64.DEFAULT inserts line breaks, so the newlines are removed to keep the value on one
        // line.
        String base64 = Base64.encodeToString(data, Base64.DEFAULT).replaceAll("\n", "");
        paramsMap.put("bizcode", bizcode);
        paramsMap.put("merchant_id", "00000001");
        paramsMap.put("encry_mode", "");
        paramsMap.put("data", base64);
        paramsMap.put("signKey", SING_KEY);
        paramsMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return endorseData(paramsMap);
    }

    //加签
    private static HashMap<String, String> endorseData(HashMap<String, String> map) {
        String signKey = map.get("signKey");
        // The timestamp is removed here, so it takes no part in the sign and is not returned.
        map.remove("timestamp");
        map.remove("signKey");
        List<String> _list = new ArrayList<String>();
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            // Empty values are left out of the signed string but stay in the map, so encry_mode is
            // still returned.
            if (map.get(key) != null && !map.get(key).equals("")) {
                _list.add(key);
            }
        }
        Collections.sort(_list);
        String sortStr = "";
        for (String key : _list) {
            // With keys sorted ascending the string is
            // "bizcode=...&data=...&merchant_id=00000001&", and "signKey=" plus the key is
            // appended before hashing.
            sortStr += key + "=" + map.get(key) + "&";
        }
        String sign = EncryptUtil.encryptToMD5(sortStr + "signKey=" + signKey);
        map.put("sign", sign);
        return map;
    }
}
