/*
 * Converts between org.json values and JSONBean subclasses by turning them into JSON text and
 * reading or writing that text with a Jackson 1.x ObjectMapper. parseJSONArray calls
 * parseJSONObject on each element. parseList serializes the whole list to a string and then parses
 * that string back into a JSONArray. Errors are printed and swallowed, so callers get null or an
 * empty array instead of an exception.
 */
package com.jalvirex.investdtzq.utils;

import com.jalvirex.investdtzq.beans.JSONBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParseUtil {

    /**
     * 解析JSONArray
     *
     * @param jsonArray
     */
    public static <T extends JSONBean> ArrayList<T> parseJSONArray(JSONArray jsonArray, Class<T> type) {
        ArrayList<T> lists = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // If an element is not an object, optJSONObject returns null. The resulting
                // NullPointerException inside parseJSONObject is caught, so the element is skipped
                // like any other element that fails to map.
                if (parseJSONObject(jsonObject, type) != null) {
                    lists.add(parseJSONObject(jsonObject, type));
                }

            }
        }
        return lists;
    }

    /**
     * 解析JSONObject
     *
     * @param jsonObject
     */
    public static <T extends JSONBean> T parseJSONObject(JSONObject jsonObject, Class<T> type) {
        ObjectMapper mapper = new ObjectMapper();
        // Fields in the JSON that the bean type lacks are ignored instead of failing the whole
        // object.
        mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        T jsonBean = null;
        try {
            jsonBean = mapper.readValue(jsonObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBean;

    }

    /**
     * 生成新的JSONArray
     *
     * @param list
     */
    public static JSONArray parseList(List<? extends JSONBean> list) {
        JSONArray jsonArray = new JSONArray();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // If serialization or reparsing fails, the empty array built above is returned.
            jsonArray = new JSONArray(mapper.writeValueAsString(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }


}
