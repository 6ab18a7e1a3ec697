/*
 * A mutable string map of request parameters; map values are converted to strings and null values
 * are kept.
 */
package com.android.thinkive.framework.compatible;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数集合（键值均为字符串）
 */
public class Parameter {

    /**
     * HashMap accepts a null key and null values, and it is not synchronized, so share an instance
     * across threads only with outside locking.
     */
    private final HashMap<String, String> mParams = new HashMap<>();

    public void addParameter(String key, String value) {
        mParams.put(key, value);
    }

    /** 与 addParameter 相同：同名参数被替换 */
    public void setParameter(String key, String value) {
        mParams.put(key, value);
    }

    /** 值按字符串存入（null 保持 null） */
    public void addFromMap(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                // Each value is stored through toString, so an Integer 5 becomes "5" and a Boolean
                // becomes "true"; later keys overwrite existing ones.
                mParams.put(entry.getKey(), value == null ? null : value.toString());
            }
        }
    }

    public String getString(String key) {
        return mParams.get(key);
    }

    public boolean isExistKey(String key) {
        return mParams.containsKey(key);
    }

    public void removeParameter(String key) {
        mParams.remove(key);
    }

    public void clearParameter() {
        mParams.clear();
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    /** 参数表本身（非拷贝） */
    public HashMap<String, String> getParams() {
        // Edits made through the returned map change this Parameter directly.
        return mParams;
    }
}
