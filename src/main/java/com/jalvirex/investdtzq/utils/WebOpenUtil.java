/*
 * Opens menu entries in WebViewActivity, first routing through SSO login when the entry's record
 * id maps to an account type that is not yet satisfied. openOutWeb makes that choice, and openWeb
 * builds and starts the Intent. setWebViewSetting stands apart and gives a MyWebView its settings,
 * clients, cookie policy and user agent.
 */
package com.jalvirex.investdtzq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.android.jalvirex.framework.js.H5CallBackManager;
import com.android.thinkive.framework.view.MyWebView;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.android.jalvirex.framework.view.WrapperTkWebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.investdtzq.activities.WebViewActivity;
import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.sso.SsoAcctType;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

public class WebOpenUtil {


    /**
     * 菜单跳转的方法
     */
    public static void openOutWeb(Activity activity, MenuBean bean) {
        // Defaults to showing the menu's image name as the page title.
        openOutWeb(activity, bean, true);
    }

    public static void openOutWeb(Activity activity, MenuBean bean, boolean isTitile) {
        if (bean == null || null == activity) {
            return;
        }
        String record_id = bean.getRecord_id();
        // A null type means this record needs no SSO account.
        SsoAcctType acctType = SsoAcctType.getTKSsoType(record_id);
        if (null == acctType) {//不需要跳转登录账号的页面
            openWeb(activity, bean, isTitile);
        } else {
            // Only the PHONE type can skip login, and only when TKLogin reports a login for ("2",
            // "C"). Every other non-null type always goes through SSO.
            if (SsoAcctType.PHONE == acctType && TKLogin.getInstance().isLogin("2", "C")) {
                openWeb(activity, bean, isTitile);
            } else {
                // Jackson writes the bean to a JSON string, org.json parses it, and it is stored
                // as a string under "menuBeanJson". If any step throws, the trace is printed, the
                // key may be missing, and login still starts.
                JSONObject js = new JSONObject();
                try {
                    //Bean转String
                    ObjectMapper objectMapper = new ObjectMapper();
                    String result = objectMapper.writeValueAsString(bean);
                    js.put("menuBeanJson", new JSONObject(result).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonGenerationException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SsoLoginUtils.startLoginSso(acctType, js, "menuJump", "true");
            }

        }
    }

    /**
     * bean is not null-checked here; the only shown caller has already rejected a null bean.
     */
    private static void openWeb(Activity activity, MenuBean bean, boolean isTitile) {
        if (activity != null) {
            String jumpUrl = bean.getJump_url();
            // TTKX 菜单的地址需要带上用户手机号
            if ("TTKX".equals(bean.getDescription())) {
                //获取用户ID
                String user_id = SsoLoginUtils.getActivePhone();
                jumpUrl = TTKXUtil.getEncodeUrl(jumpUrl, user_id, "", "");
            }

            Intent intet = new Intent(activity, WebViewActivity.class);
            intet.putExtra("url", jumpUrl);
            // The flag is inverted: a non-empty isShare sends "0", while null or "" sends "1".
            if (!TextUtils.isEmpty(bean.getIsShare())) {
                intet.putExtra("isShare", "0");
            } else {
                intet.putExtra("isShare", "1");
            }
            // When true, a "title" extra carries the image name. When false, "isTitle" is "1" and
            // no title is passed.
            if (isTitile) {
                intet.putExtra("title", bean.getImage_name());
            } else {
                intet.putExtra("isTitle", "1");
            }

            activity.startActivity(intet);
        }
    }

    public static void setWebViewSetting(Context activity, MyWebView tkWebView) {
        // getDir returns, and creates if absent, the app-private "database" directory. It serves
        // as the app cache, geolocation and database path.
        String path = tkWebView.getContext().getApplicationContext().getDir(
                "database", Context.MODE_PRIVATE).getPath();
        tkWebView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        tkWebView.getSettings().setJavaScriptEnabled(true);
        tkWebView.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        tkWebView.getSettings().setDomStorageEnabled(true);
        tkWebView.getSettings().setAppCachePath(path);
        tkWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        tkWebView.getSettings().setAppCacheEnabled(true);
        tkWebView.getSettings().setGeolocationDatabasePath(path);
        tkWebView.getSettings().setLoadWithOverviewMode(true);
        tkWebView.getSettings().setUseWideViewPort(true);
        tkWebView.getSettings().setAllowFileAccess(true);
        tkWebView.getSettings().setGeolocationEnabled(true);
        // These two setters exist from API 16 on. Both are set false, so pages loaded from file
        // URLs cannot reach other files or other origins.
        if (Build.VERSION.SDK_INT >= 16) {
            tkWebView.getSettings()
                    .setAllowFileAccessFromFileURLs(false);
            tkWebView.getSettings()
                    .setAllowUniversalAccessFromFileURLs(false);
        }
        tkWebView.getSettings().setDatabaseEnabled(true);
        tkWebView.getSettings().setDatabasePath(path);
        tkWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NORMAL);
        tkWebView.setWebViewClient(new TkWebViewClient());
        tkWebView.setWrapperChromeClient(new WrapperTkWebChromeClient(activity, tkWebView));
        tkWebView.setH5CallBackManager(new H5CallBackManager());
        tkWebView.setVerticalScrollBarEnabled(false);


        // This CookieManager is the Tencent X5 one. Third-party cookie acceptance is set per
        // WebView, and only on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许此 WebView 接收第三方 cookie
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptThirdPartyCookies(tkWebView, true);
        }

        tkWebView.getSettings().setSavePassword(false);
        String userAgent = tkWebView.getSettings().getUserAgentString();
        // The suffix is appended to the current string, so calling this again on the same view
        // appends it a second time.
        userAgent += "/jalvirex_android/version_15";
        tkWebView.getSettings().setUserAgentString(userAgent);
    }
}
