/*
 * Receives module messages addressed to "zhyw" and, for message numbers F61 and F62, opens a mall
 * web page inside TradeH5Activity. The single instance registers itself with ModuleManager in its
 * private constructor, so getInstance must be called before any message can reach it.
 * onModuleMessage parses the param JSON, and openMallPage builds a page URL from the mall base URL
 * and the product fields. showMatchPage then caches a web fragment keyed by that URL, preloads it,
 * and starts the activity after a short delay.
 */
package com.jalvirex.investdtzq.sso;

import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.trade_bz.TradeWebCacheFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.TradeH5Activity;
import com.jalvirex.android.trade_bz.others.tools.TradeWebFragmentManager;
import com.jalvirex.android.trade_bz.utils.CookieUtil;
import com.jalvirex.investdtzq.utils.AppUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhywDispatcher implements IModule {


    private static final String ZHYW_DISPATCHER = "zhyw";

    private static class Holder {
        private static final ZhywDispatcher INSTANCE = new ZhywDispatcher();
    }

    public static ZhywDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Registration happens once, when Holder first creates the instance.
     */
    private ZhywDispatcher() {
        ModuleManager.getInstance().registerModule(this, ZHYW_DISPATCHER);
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // App-wide messages are not handled by this module.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msg = moduleMessage.getMsgNo();
        String param = moduleMessage.getParam();
        JSONObject paramJson = new JSONObject();
        // Missing or malformed param JSON leaves an empty object, so the page still opens, with
        // empty field values.
        if (!TextUtils.isEmpty(param)){
            try {
                paramJson = new JSONObject(param);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // Only F61 and F62 are acted on; other message numbers are ignored.
        switch (msg) {
            case "F61":
            case "F62":
                openMallPage(paramJson, msg);
                break;
        }
    }

    private void openMallPage(JSONObject paramJson, String type) {
        String mallUrl = AppUrlUtils.getMallH5Url();
        if (!TextUtils.isEmpty(mallUrl)) {
            mallUrl = mallUrl.substring(0, mallUrl.indexOf("#!") + 2);
        }
        // http://demo.example:80/mall.jsp?prod_code=TZAS038&channel=H5&target=#!
        // /redemption.html?prod_code=TZAS038&product_name=L00232&enable_amount=0&current_amount=999&isFromApp=true
        String productCode = paramJson.optString("prod_code");
        // optString returns "" for missing keys, so absent fields appear as empty values; all
        // values are appended to the URL without encoding.
        String productName = paramJson.optString("product_name");
        String enableAmount = paramJson.optString("enable_amount");
        String currentAmount = paramJson.optString("current_amount");

        if ("F61".equals(type)) {
            // F61 appends the redemption page with all four product fields plus isFromApp=true.
            mallUrl += "/mall/redemption.html?prod_code=" + productCode + "&product_name=" + productName + "&enable_amount=" + enableAmount + "&current_amount=" + currentAmount + "&isFromApp=true";
        } else if ("F62".equals(type)) {
            // F62 uses product_name as the page file name and passes only prod_code and isFromApp.
            mallUrl += "/" + productName + ".html?prod_code=" + productCode + "&isFromApp=true";
        }
        showMatchPage(mallUrl);
    }


    private void showMatchPage(final String url) {
        // Trade cookies are synced before the page is preloaded.
        CookieUtil.syncTradeCookie();
        // Fragments are cached per URL, so reopening the same URL reuses the cached fragment
        // instead of creating a new one.
        TradeWebCacheFragment fragment = TradeWebFragmentManager.getInstance().getWebCacheFragment(url);
        if (fragment == null) {
            fragment = new TradeWebCacheFragment();
            TradeWebFragmentManager.getInstance().putCacheFragment(url, fragment);
        }
        final Intent intent = new Intent(JalvirexInitializer.getInstance().getContext(), TradeH5Activity.class);
        // Required because the activity is started from the application context rather than from
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // TradeH5Activity receives the URL as fragmentKey, the same key the fragment was cached
        // under.
        intent.putExtra("fragmentKey", url);

        fragment.setModuleName("newMall");
        // Preloading starts in the current activity before the new screen opens.
        fragment.preloadUrl(JalvirexInitializer.getInstance().getCurActivity(), url);
        // The 500 ms delay lets the preload begin before TradeH5Activity is launched through the
        // initializer's handler.
        int time = 500;
        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JalvirexInitializer.getInstance().getContext().startActivity(intent);
            }
        }, time);
    }


}
