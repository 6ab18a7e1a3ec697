/*
 * Checks a request to show a web page in a new container screen, then starts OpenMainActivity with
 * the URL and an OpenPluginOption built from the message's display flags. A missing moduleName or
 * url ends the call with an error return, and no screen is started. When isCloseTopView is 1, a
 * 50114 message carrying this handler's own module name is sent first. The launch is posted to the
 * framework handler, but the success return is built at once, so code 1 means the launch was
 * queued, not that the screen is already showing.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.data.OpenPluginOption;

import org.json.JSONObject;

/**
 * 短消息50115处理器
 * webView调用 容器接口
 *
 */
public class Message50115 implements IMessageHandler {

    /** 开户模块标识 */
    private String mModuleName;

    /**
     *
     * @param moduleName 开户模块标识
     */
    public Message50115(String moduleName){
        this.mModuleName = moduleName;
    }

    /**
     * 容器接口
     */
    public String handlerMessage(final Context context, AppMessage appMessage) {
        // Each optString with a fallback returns it when the key is absent, so a caller sending
        // only moduleName and url gets the back button shown, the close button hidden and status
        // style 1.
        final JSONObject js = appMessage.getContent();
        final String moduleName = js.optString("moduleName");
        final String url = js.optString("url");
        // 标题栏颜色 Y
        final String statusColor = js.optString("statusColor", "#188ACF");
        // 返回按钮+字 Y
        final String titleColor = js.optString("titleColor", "#FFFFFF");
        // 底部栏颜色 Y
        final String btnColor = js.optString("btnColor", "#FFFFFF");
        // 状态栏样式(0,1) Y
        final String statusStyle = js.optString("statusStyle", "1");
        // 是否显示返回按钮(0,1) Y
        final String showBackBtn = js.optString("isShowBackBtn", "1");
        // 是否显示关闭按钮(0,1) Y
        final String showCloseBtn = js.optString("isShowCloseBtn", "0");
        //是否在拉起新界面 就把之前的界面finish掉(0,1)Y
        final String isCloseTopView = js.optString("isCloseTopView", "0");
        // 是否改变标题(0,1) Y
        final String isChangeTitle = js.optString("isChangeTitle", "0");
        // 是否使用全屏的web容器(0,1) Y
        final String isUseFullScreenH5 = js.optString("isUseFullScreenH5", "0");
        // 是否是TKH5页面(0,1) Y
        final String isTKH5 = js.optString("isTKH5", "0");
        // webview缓存(不传默认为0) Y
        final String isUseCache = js.optString("isUseCache", "0");
        // 标题
        final String title = js.optString("title");

        // 是否显示h5页面加载的loading条：“0：显示gif loading”，“1：不显示”
        final String isShowLoading = js.optString("isShowLoading", "0");
        // gif loading图标
        final String loadingGIF = js.optString("loadingGIF", "0");
        // 滚动条颜色 传颜色的16进制
        final String progressColor = js.optString("progressColor");
        //是否支持重复初始化H5，“0：不支持”，“1：支持”，如不传则默认不支持
        final String isSupportReInitH5 = js.optString("isSupportReInitH5", "0");
        //是否支持下拉刷新，“0：不支持”，“1：支持”，如不传则默认不支持
        final String isSupportPullRefresh = js.optString("isSupportPullRefresh", "0");


        String result =null;
        // optString without a fallback yields an empty string for a missing key, so it is the
        // isEmpty test that rejects an absent moduleName or url.
        if(moduleName == null || moduleName.isEmpty() ){
            result = MessageManager.getInstance(context).buildMessageReturn(-5011501, "模块名称不能为空", null);
        }else if(url == null || url.isEmpty() ){
            result = MessageManager.getInstance(context).buildMessageReturn(-5011502, "链接地址不能为空", null);
        }else{
            // The 50114 message carries empty content; the shown 50114 handler decides only from
            // the message's target module.
            if("1".equals(isCloseTopView)){
                AppMessage appMsg = new AppMessage(mModuleName, 50114, new JSONObject());
                MessageManager.getInstance(context).sendMessage(appMsg);
            }
            // The values read above are final so that this Runnable can still read them when the
            // handler runs it later.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {

                @Override
                public void run() {
                    OpenPluginOption openPluginOption = new OpenPluginOption();
                    openPluginOption.setModuleName(moduleName);
                    openPluginOption.setTitle(title);
                    openPluginOption.setTitleColor(titleColor);
                    openPluginOption.setBtnColor(btnColor);
                    openPluginOption.setStatusColor(statusColor);
                    openPluginOption.setStatusStyle(statusStyle);
                    openPluginOption.setChangeTitle("1".equals(isChangeTitle));
                    openPluginOption.setShowCloseBtn("1".equals(showCloseBtn));
                    openPluginOption.setShowBackBtn("1".equals(showBackBtn));
                    openPluginOption.setUseFullScreenH5("1".equals(isUseFullScreenH5));
                    openPluginOption.setShowBackBtn("1".equals(showBackBtn));
                    openPluginOption.setTKH5("1".equals(isTKH5));
                    openPluginOption.setWebViewCache("1".equals(isUseCache));
                    // The flag is inverted here: isShowLoading 1 (no loading) gives progress style
                    // 0, and the default 0 gives style 1.
                    openPluginOption.setProgressStyle("1".equals(isShowLoading)?0:1);
                    openPluginOption.setLoadingGIF(loadingGIF);
                    openPluginOption.setProgressColor(progressColor);
                    openPluginOption.setSupportReInitH5("1".equals(isSupportReInitH5));
                    openPluginOption.setSupportPullrefresh("1".equals(isSupportPullRefresh));
                    Intent intent = new Intent();
                    // The screen is named by a class-name string, so renaming OpenMainActivity is
                    // not caught at compile time.
                    intent.setClassName(context, "com.jalvirex.account.v4.android.ui.OpenMainActivity");
                    intent.putExtra("url", url);
                    intent.putExtra("open_plugin_option", openPluginOption);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the captured
                    // context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return result;
    }
}
