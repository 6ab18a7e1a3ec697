/*
 * Builds navigation requests of the form {"params": {"toPage": ..., plus ids}} and passes each one
 * to toMallByJson. toMallByJson tags the request with moduleName "mall" and sends it as message
 * 50101 to the "home" module through MessageManager. Helpers that map a code to a page return
 * without sending anything when the code is not recognized. A JSONException while building is
 * printed, and the request is still sent, possibly without params.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.investdtzq.ui.fragments.MallFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpToMallUtil {

    /**
     * For example, toMatters(ctx, "4", "P1") sends params {pdtId:"P1", toPage:"mall/finanDetail"}.
     * Any code other than "1", "4" or "5" sends nothing.
     */
    public static void toMatters(Context context, String finaBelongs, String pdtId) {

        JSONObject params = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            // putOpt skips null values, so a null pdtId is simply left out of params.
            params.putOpt("pdtId", pdtId);
            // Calling equals on the literal makes a null finaBelongs fall through to the return
            // below rather than throw.
            if ("1".equals(finaBelongs)) {
                // 资管产品
                params.putOpt("toPage", "mall/ziguanDetail");
            } else if ("4".equals(finaBelongs)) {
                // 券商理财产品
                params.putOpt("toPage", "mall/finanDetail");
            } else if ("5".equalsIgnoreCase(finaBelongs)) {
                // 场外
                params.putOpt("toPage", "mall/otcDetail");
            } else {
                // 其他暂不支持
                return;
            }

            jsonObject.putOpt("params", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }
    /**
     * 跳转基金产品详情
     *
     * @param context
     * @param fundId
     */
    public static void toFund(Context context, String fundId) {
        JSONObject jsonObject = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            // putOpt returns the same object, which lets the two keys be chained.
            params.putOpt("toPage", "mall/fundDetail").putOpt("pdtId", fundId);
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }

    /**
     * 根据type 跳转到相应的fragment
     * @param context
     * @param type
     */
    public static void toByToPage(Context context, String type) {
        // The caller's type is used as the toPage value as-is. A null type leaves params empty.
        JSONObject jsonObject = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            params.putOpt("toPage", type);
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }

    /**
     * 跳转资产主页
     * @param context
     */
    public static void toAssetManager(Context context) {
        JSONObject jsonObject = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            params.putOpt("toPage", "account/assetAdvice");
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }

    /**
     * 跳转首页，并 跳转到相应的fragment with show_page
     * @param context
     * @param type
     * @param show_page
     */
    public static void toHomeByShowPage(Context context, String type, String show_page) {
        JSONObject jsonObject = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            params.putOpt("toPage", type);
            // show_page rides alongside toPage in the same params object.
            params.putOpt("show_page", show_page);
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }

    /**
     * 跳转资讯
     * @param context
     * @param autoOption
     * @param product_id
     */
    public static void toMallInfo(Context context, String autoOption, String product_id) {
        JSONObject jsonObject = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            // "1" opens info/dzDetail and "0" opens info/detail, compared case-insensitively. Any
            // other value, including null, sends nothing.
            if ("1".equalsIgnoreCase(autoOption)) {
                params.putOpt("toPage", "info/dzDetail");
            } else if ("0".equalsIgnoreCase(autoOption)){
                params.putOpt("toPage", "info/detail");
            } else {
                return;
            }

            params.putOpt("product_id", product_id);
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toMallByJson(context, jsonObject);
    }


    /**
     * 跳转商城
     */
    public static void toMallByJson(Context context, JSONObject jsonObject) {
        // A null request still navigates, with only moduleName set.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            // This adds the key to the caller's own object, which stays changed after the call.
            jsonObject.put("moduleName", "mall");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The static flag on MallFragment is raised before every send.
        MallFragment.hasSend50113 = true;
        AppMessage message = new AppMessage(50101, jsonObject);
        message.setTargetModule("home");

        // Delivery is delegated to the MessageManager instance for this context.
        MessageManager.getInstance(context).sendMessage(message);
    }
}
