/*
 * Connects a host app to the H5 account-opening pages through static state. start stores cookie
 * values in MemoryStorage and launches the main open activity. When no option is passed, it first
 * moves tk_-prefixed query parameters from the URL into an OpenPluginOption. setupLoginInfo,
 * logout and changeSkin store or clear data and then post a JSON message with actionType 1, 2 or 4
 * to the web fragment of the current target module. _notifyAction sets that module and caches the
 * content that setupLoginInfo builds on. Page events, login timeouts and H5 messages are passed on
 * to registered listener lists.
 */
package com.jalvirex.fxc.open.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.fragment.BaseWebFragment;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.fxc.open.base.WebPageEventListener;
import com.jalvirex.fxc.open.base.data.OpenPluginOption;
import com.jalvirex.fxc.open.base.tools.ModuleManagerCompat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开户插件管理类<br>
 * Description: 提供一些公共方法<br>
 */
public class TKOpenPluginManager {

    /**
     * 开户信息本地存储的 key
     */
    public static final String KEY_ACCOUNT_INFO = "fxcAccountInfo";

    /**
     * Receives onStartAction from _notifyAction. While it is null, actions are only cached and no
     * callback runs.
     */
    public static TKOpenDelegate s_delegate;

    /**
     * The last content given to _notifyAction, held by reference. setupLoginInfo copies it before
     * adding fields, so the cached object is not changed.
     */
    private static JSONObject s_temp_content;

    /**
     * Every non-null accountType passed to setupLoginInfo, so that logout(null) can find and
     * remove each per-type storage key.
     */
    private static final Set<String> accountTypeSet = new HashSet<>();

    /**
     * Copy-on-write lists let a listener add or remove itself while a dispatch loop is iterating,
     * without a ConcurrentModificationException.
     */
    private static List<TKOpenLoginStateListener> loginStateListeners = new CopyOnWriteArrayList<>();

    private static List<WebPageEventListener> pageEventListeners = new CopyOnWriteArrayList<>();

    private static List<TKOpenMessageHandler> extMessageHandler = new CopyOnWriteArrayList<>();

    /**
     * The module whose web fragment receives sendMessageToH5 messages. It starts as the default
     * open module and is replaced on each _notifyAction.
     */
    private static String s_targetModule = BaseConstant.OPEN_MODEL_NAME;
    /**
     * 此字段依然保留,但不再使用
     * WebView是否接入缓存,默认不缓存
     */
    @Deprecated
    public static boolean isWebViewCache =  false;

    public static void setDelegate(TKOpenDelegate delegate) {
        s_delegate = delegate;
    }

    public static boolean addLoginStateListeners(TKOpenLoginStateListener listener) {
        return loginStateListeners.add(listener);
    }

    public static boolean removeLoginStateListeners(TKOpenLoginStateListener listener) {
        return loginStateListeners.remove(listener);
    }

    public static boolean addPageEventListeners(WebPageEventListener listener) {
        return pageEventListeners.add(listener);
    }

    public static boolean removePageEventListeners(WebPageEventListener listener) {
        return pageEventListeners.remove(listener);
    }

    /**
     * 不要随意修改此方法的返回值
     * @return
     */
    public static List<WebPageEventListener> getPageEventListeners() {
        // Returns the live list rather than a copy, so anything the caller adds or removes changes
        // who receives page events.
        return pageEventListeners;
    }

    /**
     * 注册H5消息处理器
     * @param handler
     * @return
     */
    public static boolean registerMessageHandler(TKOpenMessageHandler handler) {
        return extMessageHandler.add(handler);
    }

    /**
     * 移除H5消息处理器
     * @param handler
     * @return
     */
    public static boolean unregisterMessageHandler(TKOpenMessageHandler handler) {
        return extMessageHandler.remove(handler);
    }

    public static void start(Context context, String url, Map<String, String> cookieMap) {
        // Each shorter overload passes null for the option or jsonKey it lacks and delegates to
        // the five-argument start.
        start(context, url, null, null, cookieMap);
    }

    public static void start(Context context, String url, OpenPluginOption option, Map<String, String> cookieMap) {
        start(context, url, option, null, cookieMap);
    }

    public static void start(Context context, String url, String jsonKey, Map<String, String> cookieMap) {
        start(context, url, null, jsonKey, cookieMap);
    }

    /**
     * @param context
     * @param url       要跳转到得链接
     * @param option    插件配置
     * @param jsonKey   撑在cookie时的key
     * @param cookieMap 要传入H5的
     */
    public static void start(Context context, String url, OpenPluginOption option, String jsonKey, Map<String, String> cookieMap) {
        // Any exception in this block is caught and shown as a long toast instead of propagating.
        // That includes a ClassNotFoundException when neither activity class exists.
        try {
            if (cookieMap != null) {
                MemoryStorage storage = new MemoryStorage();
                // Without jsonKey, each entry is saved under its own key. With jsonKey, the whole
                // map is saved once as a JSON string: map {a=1, b=2} with key "c" stores c ->
                // {"a":"1","b":"2"}.
                if (jsonKey == null) {
                    Set<String> set = cookieMap.keySet();
                    for (String key : set) {
                        storage.saveData(key, cookieMap.get(key));
                    }
                } else {
                    storage.saveData(jsonKey, new JSONObject(cookieMap).toString());
                }
            }

            Class<?> mainAct;

            // The v4 activity is preferred, and the older class is tried only when the v4 class
            // cannot be loaded.
            try {
                mainAct = Class.forName("com.jalvirex.account.v4.android.ui.OpenMainActivity");
            } catch (ClassNotFoundException e2) {
                Log.i("cannot fond v4 OpenMainActivity");
                mainAct = Class.forName("com.jalvirex.android.ui.OpenMainActivity");
            }
            // The URL is parsed only when no option is given. A caller-supplied option leaves the
            // URL untouched, tk_ parameters included.
            if (option == null) {
                option = new OpenPluginOption();
                url = TKOpenPluginManager.initOptionWithUrl(option, url);
            }

            Intent intent = new Intent();
            intent.setClass(context, mainAct);
            intent.putExtra("url", url);
            intent.putExtra("open_plugin_option", option);
            //如果不是Activity，就新建一个task,不然就会挂在同一个task下
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e2) {
            Toast.makeText(context, "参数异常，启动开户失败！", Toast.LENGTH_LONG).show();
            e2.printStackTrace();
        }
    }

    /**
     * 设置账号信息
     *
     * @param accountInfo key/value存储平台需要的参数， 如：key="account"，value=""，key="token"，value=""
     */
    public static void setupLoginInfo(String accountType, Map<String, String> accountInfo) {

        Log.d("setup loginInfo , accountType = " + accountType);

        // A null or empty map throws IllegalArgumentException rather than clearing anything;
        // clearing is done by logout.
        if (accountInfo != null && accountInfo.size() != 0) {

            //保存加入到Set最中，在退出时可以清除所有账号
            if (accountType != null) {
                // Each type gets its own key. For example, accountType "stock" is saved under
                // fxcAccountInfo_stock, while a null type uses the plain fxcAccountInfo key and is
                // not recorded in the set.
                accountTypeSet.add(accountType);
                String key = KEY_ACCOUNT_INFO + "_" + accountType;
                new MemoryStorage().saveData(key, new JSONObject(accountInfo).toString());
            } else {
                new MemoryStorage().saveData(KEY_ACCOUNT_INFO, new JSONObject(accountInfo).toString());
            }

            Log.d("save loginInfo success, accountType = " + accountType);

            // The H5 message starts from a copy of the last _notifyAction content, so its fields
            // are sent along. actionType is then forced to "1", and accountType is added when
            // known. A JSONException is only logged, and no message is sent in that case.
            try {
                JSONObject content = null;
                if (s_temp_content != null) {
                    //深复制
                    content = new JSONObject(s_temp_content.toString());
                } else {
                    content = new JSONObject();
                }
                content.put("actionType", "1");
                if (accountType != null) {
                    content.put("accountType", accountType);
                }
                sendMessageToH5(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("loginInfo == null");
        }
    }

    public static void setupLoginInfo(Map<String, String> accountInfo) {
        setupLoginInfo(null, accountInfo);
    }

    public static void logout(String type) {
        //清除本地信息
        if (type == null) {
            //清空全部账号的信息
            new MemoryStorage().removeData(KEY_ACCOUNT_INFO);
            if (accountTypeSet.size() > 0) {
                for (String s : accountTypeSet) {
                    final String key = KEY_ACCOUNT_INFO + "_" + s;
                    new MemoryStorage().removeData(key);
                }
            }
        } else {
            final String key = KEY_ACCOUNT_INFO + "_" + type;
            new MemoryStorage().removeData(key);
        }
        //清除H5信息
        JSONObject content = new JSONObject();
        // The catch only logs, so the actionType "2" message is sent even if building it failed.
        try {
            content.put("actionType", "2");
            if (type != null) {
                content.put("accountType", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessageToH5(content);
    }

    public static void logout() {
        logout(null);
    }

    /**
     * 设置皮肤
     *
     * @param skin
     */
    public static void changeSkin(String skin) {
        // The skin is saved through TKOpenPluginConfig before the message goes out. The message
        // carries only actionType "4", not the skin value.
        TKOpenPluginConfig.setSkin(skin);
        JSONObject content = new JSONObject();
        try {
            content.put("actionType", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessageToH5(content);
    }

    public static void _notifyAction(Context context, JSONObject content) {
        //临时保存一份，在onResume比较方便
        s_temp_content = content;
        // When moduleName is absent the default open module is used as the target.
        s_targetModule = content.optString("moduleName", BaseConstant.OPEN_MODEL_NAME);

        if (s_delegate != null) {
            // optString gives an empty string when actionType is missing. optJSONObject gives null
            // when params is missing or is not a JSON object.
            String actionType = content.optString("actionType");
            JSONObject actionPrams = content.optJSONObject("params");
            s_delegate.onStartAction(context, actionType, actionPrams);
        }
    }

    /**
     * session超时处理
     * 通知所有登录状态监听器，只要有一个监听器处理了就返回true
     *
     * @param context
     * @param url     超时对应的原始url
     */
    public static boolean _notifyLoginTimeout(Context context, String url) {

        // Every listener is called even after one returns true, and the result is true if any of
        // them returned true.
        boolean handled = false;
        if (loginStateListeners != null && loginStateListeners.size() > 0) {
            for (TKOpenLoginStateListener loginStateListener : loginStateListeners) {
                if (loginStateListener.onLoginTimeout(context, url)) {
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * 将相关信息转发给H5
     *
     * @param content
     */
    private static void sendMessageToH5(final JSONObject content) {
        // Nothing is sent unless the target module is registered. The message is posted to the
        // framework handler, and inside run the field s_targetModule is read again. A
        // _notifyAction between post and run therefore changes where the message goes. The module
        // found there is cast to BaseWebFragment.
        if (s_targetModule != null && ModuleManagerCompat.getModule(s_targetModule) != null) {
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AppMessage msg = new AppMessage(s_targetModule, 60098, content);
                    BaseWebFragment fragment = (BaseWebFragment) ModuleManagerCompat.getModule(s_targetModule);
                    fragment.sendMessageToH5(msg);
                    Log.d("60098 notify H5 =" + msg.getContent());
                }
            });
        } else {
            Log.e("targetModule == null");
        }
    }

    /**
     * 给定一段url，把url中业务层不关心的参数和插件参数分离
     * 参数都以tk_开头
     *
     * @param option
     * @param url
     * @return
     */
    private static String initOptionWithUrl(OpenPluginOption option, String url) {

        // A null URL returns null, so start passes a null url on to the activity.
        if (url == null) {
            return null;
        }
        Log.d("initOptionWithUrl : " + url);
        // Collects the query keys, consumes each known tk_ key into the option and removes it from
        // the set, then rebuilds the query from the keys that remain.
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        Set<String> keys = getQueryParameterNames(query);
        if (keys.contains("tk_moduleName")) {
            option.setModuleName(uri.getQueryParameter("tk_moduleName"));
            keys.remove("tk_moduleName");
        }
        if (keys.contains("tk_title")) {
            option.setTitle(uri.getQueryParameter("tk_title"));
            keys.remove("tk_title");
        }
        if (keys.contains("tk_titleColor")) {
            String titleColor = uri.getQueryParameter("tk_titleColor");
            // Colors get a leading '#' when it is missing. For example, tk_titleColor=ff0000
            // becomes #ff0000, while a value that already starts with # is kept.
            if (!titleColor.startsWith("#")) {
                titleColor = "#" + titleColor;
            }
            option.setTitleColor(titleColor);
            keys.remove("tk_titleColor");
        }
        if (keys.contains("tk_btnColor")) {
            String btnColor = uri.getQueryParameter("tk_btnColor");
            if (!btnColor.startsWith("#")) {
                btnColor = "#" + btnColor;
            }
            option.setBtnColor(btnColor);
            keys.remove("tk_btnColor");
        }
        if (keys.contains("tk_statusColor")) {
            String statusColor = uri.getQueryParameter("tk_statusColor");
            if (!statusColor.startsWith("#")) {
                statusColor = "#" + statusColor;
            }
            option.setStatusColor(statusColor);
            keys.remove("tk_statusColor");
        }
        if (keys.contains("tk_statusStyle")) {
            option.setStatusStyle(uri.getQueryParameter("tk_statusStyle"));
            keys.remove("tk_statusStyle");
        }
        // The flags differ in their defaults. isChangeTitle, isShowCloseBtn, isUseFullScreenH5,
        // isSupportReInitH5 and isPullRefresh are true only for "1". isShowBackBtn, isTKH5 and
        // isUseCache are true for any value except "0", including an empty one.
        if (keys.contains("tk_isChangeTitle")) {
            option.setChangeTitle("1".equals(uri.getQueryParameter("tk_isChangeTitle")));
            keys.remove("tk_isChangeTitle");
        }
        if (keys.contains("tk_isShowCloseBtn")) {
            option.setShowCloseBtn("1".equals(uri.getQueryParameter("tk_isShowCloseBtn")));
            keys.remove("tk_isShowCloseBtn");
        }
        if (keys.contains("tk_isShowBackBtn")) {
            option.setShowBackBtn(!"0".equals(uri.getQueryParameter("tk_isShowBackBtn")));
            keys.remove("tk_isShowBackBtn");
        }
        if (keys.contains("tk_isUseFullScreenH5")) {
            option.setUseFullScreenH5("1".equals(uri.getQueryParameter("tk_isUseFullScreenH5")));
            keys.remove("tk_isUseFullScreenH5");
        }
        if (keys.contains("tk_isTKH5")) {
            option.setTKH5(!"0".equals(uri.getQueryParameter("tk_isTKH5")));
            keys.remove("tk_isTKH5");
        }
        if (keys.contains("tk_isUseCache")) {
            option.setWebViewCache(!"0".equals(uri.getQueryParameter("tk_isUseCache")));
            keys.remove("tk_isUseCache");
        }
        if (keys.contains("tk_isSupportReInitH5")) {
            option.setSupportReInitH5("1".equals(uri.getQueryParameter("tk_isSupportReInitH5")));
            keys.remove("tk_isSupportReInitH5");
        }
        if (keys.contains("tk_isPullRefresh")) {
            option.setSupportPullrefresh("1".equals(uri.getQueryParameter("tk_isPullRefresh")));
            keys.remove("tk_isPullRefresh");
        }

        //重新构造URL
        Uri.Builder builder = uri.buildUpon();
        Iterator<String> iterator = keys.iterator();//将key生成列表
        // The query is cleared and the remaining keys are appended in their original order, each
        // with the single value getQueryParameter returns. For example, ?a=1&tk_title=T&b=2
        // becomes ?a=1&b=2, and the option gets the title T.
        builder.clearQuery();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = uri.getQueryParameter(key);
            builder.appendQueryParameter(key, value);
        }
        return builder.build().toString();
    }

    /**
     * Gets the keys in a query string, in the order they appear. Repeated keys appear only once.
     * Note that this method returns names suitable for passing to Uri.getQueryParameter.
     *
     * @return a possibly empty set of keys
     */
    public static Set<String> getQueryParameterNames(String qString) {
        // A null query gives an immutable empty set. Callers only call remove after contains
        // succeeds, so the set is never modified.
        if (qString == null) {
            return Collections.emptySet();
        }

        Set<String> names = new LinkedHashSet<String>();
        int start = 0;
        // Each segment between '&' characters contributes its text up to the first '='. An '='
        // that lies past the next '&' belongs to a later segment, so the separator is clamped to
        // that '&'. For example, "a=1&b&c=3" gives a, b, c, and "" gives one empty name.
        do {
            int next = qString.indexOf('&', start);
            if(next == -1) {
                next = qString.length();
            }

            int separator = qString.indexOf('=', start);
            if(separator > next || separator == -1) {
                separator = next;
            }

            String name = qString.substring(start, separator);
            names.add(Uri.decode(name));
            // Moving start past the '&' ends the loop on a trailing '&', so "a=1&" yields only a.
            start = next + 1;
        } while(start < qString.length());

        return names;
    }

    /**
     * 网页开始加载时的回调
     *
     * @param view
     * @param url
     */
    public static void onPageStarted(View view, String url) {
        // Listeners are called in registration order with the same arguments, and the same pattern
        // is used by each page-event method below.
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onPageStarted(view, url);
            }
        }
    }

    /**
     * 网页加载结束的回调
     *
     * @param view
     * @param url
     */
    public static void onPageFinished(View view, String url) {
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onPageFinished(view, url);
            }
        }
    }

    /**
     * 网页加载时发生错误的回调
     *
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    public static void onError(View view, int errorCode, String description, String failingUrl) {
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onError(view, errorCode, description, failingUrl);
            }
        }
    }

    /**
     * H5通知入口需要返回入口模块
     *
     * @param view
     */
    public static void onErrorPageBack(View view) {
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onErrorPageBack(view);
            }
        }
    }

    /**
     * 重新调用 WebView reload() 的回调
     *
     * @param view
     */
    public static void onReload(View view) {
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onReload(view);
            }
        }
    }

    /**
     * 加载URL时的回调
     * @param webView
     * @param url
     */
    public static void onUrlLoading(View webView, String url) {
        if (pageEventListeners != null && pageEventListeners.size() > 0) {
            for (WebPageEventListener listener : pageEventListeners) {
                listener.onUrlLoading(webView, url);
            }
        }
    }

    /**
     * 调用其它注册的handler处理。建议明确返回处理结果
     * 实现 TKOpenMessageHandler 接口，并注册即可
     *
     * 返回内容可能是 String,JSON,number
     *
     *
     * @param message
     * @param fragment
     * @return
     */
    public static String onHandlerMessage(Context context, AppMessage message, BaseWebFragment fragment) {
        // The first handler that returns a non-null result wins, and later handlers are not
        // called. null is returned when no handler claims the message.
        if (extMessageHandler != null && extMessageHandler.size() > 0) {
            for (TKOpenMessageHandler listener : extMessageHandler) {
                String result = listener.handlerMessage(context, message, fragment);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
