/*
 * Converts arbitrary JSON text into nested HashMaps and lists of HashMaps whose leaf values are
 * strings. Each value is read back as text with optString, tokenized again to see if it is an
 * object or array, and handled by recursive calls. Scalars are stored as their string form. The
 * ByType variants follow the same path, but for type "/fndnav" they format ACCUNITNAV, UNITNAV and
 * GROWRATE to four decimals through FormatUtility. Malformed JSON surfaces as JSONException to the
 * caller.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.response.F10V2Response;
import com.drateto.core.util.FormatUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResponseParser {

    /**
     * A top-level object fills info and a top-level array fills infos. Any other top-level value,
     * such as a bare number, leaves both unset.
     */
    public static F10V2Response parseResponse(String response) throws JSONException {
        F10V2Response responseBean = new F10V2Response();
        if (isEmptyResponse(response)) {
            return responseBean;
        }
        Object json = new JSONTokener(response).nextValue();
        if (json instanceof JSONObject) {
            responseBean.info = parseObject(response);
        } else if (json instanceof JSONArray) {
            responseBean.infos = parseArray(response);
        }
        return responseBean;
    }

    /**
     * Same dispatch as parseResponse, but it passes type down so every nested level applies the
     * "/fndnav" formatting.
     */
    public static F10V2Response parseResponseByType(String response, String type) throws JSONException {
        F10V2Response responseBean = new F10V2Response();
        if (isEmptyResponse(response)) {
            return responseBean;
        }
        Object json = new JSONTokener(response).nextValue();
        if (json instanceof JSONObject) {
            responseBean.info = parseObjectByType(response, type);
        } else if (json instanceof JSONArray) {
            responseBean.infos = parseArrayByType(response, type);
        }
        return responseBean;
    }

    /**
     * Returns null for empty input. Keys that are empty are skipped, and values that are empty
     * text, "{}" or "[]" are left out of the map entirely.
     */
    public static HashMap<String, Object> parseObject(String response) throws JSONException {
        if (isEmptyResponse(response)) {
            return null;
        }
        HashMap<String, Object> tempMap = new HashMap<>();
        JSONObject data = new JSONObject(response);
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key != null && !key.equals("")) {
                String value = data.optString(key, null);
                if (!isEmptyResponse(value)) {
                    // Because the value is re-tokenized, a string field whose text is itself JSON,
                    // such as "{\"a\":1}", is also expanded into a nested map.
                    Object json2 = new JSONTokener(value).nextValue();
                    if (json2 instanceof JSONObject) {
                        tempMap.put(key, parseObject(value));
                    } else if (json2 instanceof JSONArray) {
                        tempMap.put(key, parseArray(value));
                    } else {
                        // Numbers and booleans are stored as the text from optString, so the value
                        // 5 is stored as "5".
                        tempMap.put(key, value);
                    }
                }
            }
        }
        return tempMap;
    }

    /**
     * The format type is handed to every recursive call, so the fund fields are formatted at any
     * nesting depth.
     */
    public static HashMap<String, Object> parseObjectByType(String response, String type) throws JSONException {
        if (isEmptyResponse(response)) {
            return null;
        }
        HashMap<String, Object> tempMap = new HashMap<>();
        JSONObject data = new JSONObject(response);
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key != null && !key.equals("")) {
                String value = data.optString(key, null);
                if (!isEmptyResponse(value)) {
                    Object json2 = new JSONTokener(value).nextValue();
                    if (json2 instanceof JSONObject) {
                        tempMap.put(key, parseObjectByType(value, type));
                    } else if (json2 instanceof JSONArray) {
                        tempMap.put(key, parseArrayByType(value, type));
                    } else {
                        // Only scalar leaves are formatted; for example UNITNAV "1.2" becomes
                        // FormatUtility's four-decimal form, while other keys and other types are
                        // stored unchanged.
                        if ("/fndnav".equals(type) && (key.equals("ACCUNITNAV") || key.equals("UNITNAV") || key.equals("GROWRATE"))) {
                            value = FormatUtility.format(value, 4);
                        }

                        tempMap.put(key, value);
                    }
                }
            }
        }
        return tempMap;
    }

    /**
     * Each element must be a JSON object: getJSONObject throws JSONException for a string or
     * number element. An object whose values are all empty still adds an empty map, so the list
     * keeps one entry per element.
     */
    public static List<HashMap<String, Object>> parseArray(String response) throws JSONException {
        if (isEmptyResponse(response)) {
            return null;
        }
        List<HashMap<String, Object>> tempMapList = new ArrayList<>();
        JSONArray dataArray = new JSONArray(response);
        for (int index = 0; index < dataArray.length(); index++) {
            JSONObject data = dataArray.getJSONObject(index);
            HashMap<String, Object> tempMap = new HashMap<>();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key != null && !key.equals("")) {
                    String value = data.optString(key, null);
                    if (!isEmptyResponse(value)) {
                        Object json2 = new JSONTokener(value).nextValue();
                        if (json2 instanceof JSONObject) {
                            tempMap.put(key, parseObject(value));
                        } else if (json2 instanceof JSONArray) {
                            tempMap.put(key, parseArray(value));
                        } else {
                            tempMap.put(key, value);
                        }
                    }
                }
            }
            tempMapList.add(tempMap);
        }
        return tempMapList;
    }

    /**
     * Array counterpart of parseObjectByType, with the same one-map-per-element and object-only
     * rules as parseArray.
     */
    public static List<HashMap<String, Object>> parseArrayByType(String response, String type) throws JSONException {
        if (isEmptyResponse(response)) {
            return null;
        }
        List<HashMap<String, Object>> tempMapList = new ArrayList<>();
        JSONArray dataArray = new JSONArray(response);
        for (int index = 0; index < dataArray.length(); index++) {
            JSONObject data = dataArray.getJSONObject(index);
            HashMap<String, Object> tempMap = new HashMap<>();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key != null && !key.equals("")) {
                    String value = data.optString(key, null);
                    if (!isEmptyResponse(value)) {
                        Object json2 = new JSONTokener(value).nextValue();
                        if (json2 instanceof JSONObject) {
                            tempMap.put(key, parseObjectByType(value, type));
                        } else if (json2 instanceof JSONArray) {
                            tempMap.put(key, parseArrayByType(value, type));
                        } else {
                            if ("/fndnav".equals(type) && (key.equals("ACCUNITNAV") || key.equals("UNITNAV") || key.equals("GROWRATE"))) {
                                value = FormatUtility.format(value, 4);
                            }
                            tempMap.put(key, value);
                        }
                    }
                }
            }
            tempMapList.add(tempMap);
        }
        return tempMapList;
    }

    /**
     * Only exact matches count: "{ }" with a space or whitespace around "[]" is treated as
     * content.
     */
    private static boolean isEmptyResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            return true;
        } else if ("{}".equals(response)) {
            return true;
        } else if ("[]".equals(response)) {
            return true;
        }
        return false;
    }
}
