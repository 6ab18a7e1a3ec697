/*
 * Turns a raw JSON string result into a typed model. onSuccess checks error_no, takes the payload
 * from dataList or results, and converts it with Gson into the type captured at construction
 * before handing it to onOk. Business errors and any parsing or callback exception go to onError.
 */
package com.jalvirex.im.push.code.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvirex.im.push.code.exception.HttpBusException;
import com.jalvirex.investdtzq.push.core.utils.ReflectUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 模型结果回调接口
 *
 * @param <M>
 *          模型class类型
 */
public abstract class ModelCallback<M> implements ValueCallback<String> {

    protected Type type;

    /**
     * Gets the type from the runtime subclass through ReflectUtils, so instances are subclasses
     * that fix M, such as an anonymous class.
     */
    public ModelCallback()
    {
        type = ReflectUtils.getSuperclassTypeParameter(getClass());
    }

    /**
     * 成功回调
     *
     * @param mo
     *            模型对象
     */
    public abstract void onOk(M mo);

    @Override
    public void onSuccess(String busResult) {
        try {
            JSONObject jsonObject = new JSONObject(busResult);
            // optString returns an empty string for missing keys, so these values are never null.
            String error_no = jsonObject.optString("error_no");
            String error_info = jsonObject.optString("error_info");
            String dsName = jsonObject.optString("dsName");
            String results = null;
            // dataList is used whenever dsName mentions it, even when dataList is empty; results
            // is read only when dsName does not mention it.
            if (dsName != null && dsName.contains("dataList")) {
                results = jsonObject.optString("dataList");
            }
            if (results == null) {
                results = jsonObject.optString("results");
            }
            // Success needs error_no to be exactly "0"; a blank, "[]" or "{}" payload gives
            // onOk(null) without calling Gson.
            if ("0".equals(error_no)) {
                if (!TextUtils.isEmpty(results) && !"[]".equals(results) && !"{}".equals(results)) {
                    M mo = new Gson().fromJson(results, type);
                    onOk(mo);
                } else {
                    onOk(null);
                }
            } else {
                throw new HttpBusException(error_no, error_info);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown inside onOk and routes them to onError.
            onError(e);
        }
    }
}
