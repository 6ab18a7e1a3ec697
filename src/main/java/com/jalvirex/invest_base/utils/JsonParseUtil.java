/*
 * Converts Java objects and lists to org.json types by serializing them to a JSON string with
 * Jackson and then parsing that string back.
 */
package com.jalvirex.invest_base.utils;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 类描述: json 转换工具类</p>
 */
public class JsonParseUtil {
    // 集合转 JSONArray
    public static JSONArray parseListToJsonArray(List<?> list) {
        JSONArray array = new JSONArray();
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonStr;
        try {
            // On a JSONException or IOException the error is printed and the empty array created
            // above is returned. A null list serializes to null, which JSONArray rejects, so it
            // also yields an empty array.
            jsonStr = objectMapper.writeValueAsString(list);
            array = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return array;
    }

    // Object 转 jsonObject
    public static JSONObject parseObjectToJsonObject(Object obj) {
        JSONObject jsonObject = new JSONObject();
        ObjectMapper objectMapper = new ObjectMapper();
        String jsonStr;
        try {
            // The object must serialize to a JSON object. A string, number or null fails the
            // JSONObject parse, which returns the empty object.
            jsonStr = objectMapper.writeValueAsString(obj);
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
