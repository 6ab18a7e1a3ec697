/*
 * Wraps request parameters in a signed envelope. signParams packs every field except bizcode into
 * Base64 JSON and replaces the map's contents with bizcode, encry_mode, data and merchant_id.
 * signData then adds an MD5 sign over the sorted non-empty fields plus the key. The caller's map
 * is changed in place and returned.
 */
package com.jalvirex.android.trade_base.tool;

import android.text.TextUtils;
import android.util.Base64;

import com.android.thinkive.framework.util.EncryptUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class SignTool {

    /**
     * 对数据进行签名
     */
    public static HashMap<String, String> signParams(HashMap<String, String> params) {
        // If bizcode is empty, funcNo is used in its place, and funcNo is also kept inside the
        // encoded data.
        String bizcode = params.get("bizcode");
        if (TextUtils.isEmpty(bizcode)) {
            bizcode = params.get("funcNo");
        }
        params.remove("bizcode");

        String base64Data = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            base64Data = Base64.encodeToString(jsonObject.toString().getBytes("UTF-8"), Base64.DEFAULT);
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are stripped to
            // keep data on one line.
            base64Data = base64Data.replaceAll("\n", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.clear();
        params.put("bizcode", bizcode);
        params.put("encry_mode", "des");
        params.put("data", base64Data);
        params.put("merchant_id", "trade");

        String key = "YOUR_SIGN_KEY";
        HashMap<String, String> result = signData(params, key);
        return result;
    }

    /**
     * 请求数进行Md5
     */
    private static HashMap<String, String> signData(HashMap<String, String> params, String key) {
        //参数排序
        ArrayList<String> list = new ArrayList<>();
        //取出所有不为空的key
        for (String paramKey : params.keySet()) {
            if (!TextUtils.isEmpty(params.get(paramKey))) {
                list.add(paramKey);
            }
        }
        Collections.sort(list);

        //排序后拼接字符串
        String data = "";
        for (String paramKey : list) {
            // Empty values are skipped. For fields a=1 and b=2 the hashed text is
            // "a=1&b=2&signKey=" followed by the key, with the ampersand before signKey included.
            data += paramKey + "=" + params.get(paramKey) + "&";
        }

        //对字符串进行Md5
        String sign = EncryptUtil.encryptToMD5(data + "signKey=" + key);

        //返回结果
        params.put("sign", sign);
        return params;
    }
}
