/*
 * Opens a web page activity from the content's fields. The handler reads the display options,
 * adjusts the URL by inserting marker text before its fragment and, if asked, URL-encoding it,
 * then posts a task to the initializer's handler that starts the activity with every value as a
 * string extra. The target is the class given to the constructor, or JalvirexWebActivity by
 * default. Both moduleName and url must be non-empty; otherwise nothing starts and error -5011501
 * is returned.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.activity.JalvirexWebActivity;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 打开一个新的ThinkiveWebActivity，工具页
 */
public class Message50115 implements IMessageHandler {

    /**
     * url, moduleName, openLoadBar and isSupportPullDownRefresh are instance fields that the
     * posted task reads when it runs, not when it is posted.
     */
    private String url;
    private String moduleName;
    private String isSupportPullDownRefresh;
    private String openLoadBar;
    /**
     * Null when built with the no-argument constructor, which makes getTagActivity fall back to
     * JalvirexWebActivity.
     */
    private Class<JalvirexWebActivity> tagActivityClass;

    /**
     * 不带参的构造。
     */
    public Message50115() {
    }

    public Message50115(Class<JalvirexWebActivity> tagActivityClass) {
        this.tagActivityClass = tagActivityClass;
    }

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();

        moduleName = content.optString("moduleName");
        url = content.optString("url", "");
        final String isShowShareBtn = content.optString("isShowShareBtn", "0");
        final String shareExtParam = content.optString("shareExtParam");// 分享扩展参数
        final String statusColor = content.optString("statusColor", "");
        final String statusStyle = content.optString("statusStyle", "1");
        final String title = content.optString("title");
        final String titleColor = content.optString("titleColor", "");
        final String isChangeTitle = content.optString("isChangeTitle", "0");// 是否获取H5的title
        final String isShowBackBtn = content.optString("isShowBackBtn", "1");// 0隐藏，1显示
        final String isShowCloseBtn = content.optString("isShowCloseBtn", "0");// 0隐藏，1显示
        final String bgColor = content.optString("bgColor");
        String isEncodeURL = content.optString("isEncodeURL", "0");// url是否需要编码
        final String exParamFlagChars = content.optString("exParamFlagChars");// 参数标记符号，插入到url的#之前
        final String btnMode = content.optString("btnMode", "0");// 右侧按钮显示模式，0:默认，只显示一个按钮 1:显示两个按钮

        // 兼容isShowLoading参数（此节点与openLoadBar冲突）
        String isShowLoading = content.optString("isShowLoading", "");
        // A non-empty isShowLoading takes the place of openLoadBar: a value of 1 sets openLoadBar
        // to 0, and any other non-empty value leaves the field as an earlier call set it, or null
        // on the first call.
        if (!TextUtils.isEmpty(isShowLoading)) {
            if ("1".equals(isShowLoading)) {
                openLoadBar = "0";
            }
        } else {
            openLoadBar = content.optString("openLoadBar", "0");
        }
        isSupportPullDownRefresh = content.optString("isSupportPullDownRefresh", "0");

        // 参数标记符号
        if (!TextUtils.isEmpty(exParamFlagChars)) {
            // Example: url a.html#/p with marker x=1 becomes a.html?x=1#/p. For a.html?k=v#/p no ?
            // is added, giving a.html?k=vx=1#/p. A URL with no #, or one starting with #, is left
            // as it is.
            int index = url.indexOf("#");
            if (index > 0) {
                StringBuilder sb = new StringBuilder();
                String preUrl = url.substring(0, url.indexOf("#"));
                String endUrl = url.substring(url.indexOf("#"), url.length());
                sb.append(preUrl);
                if (!preUrl.contains("?")) {
                    sb.append("?");
                }
                sb.append(exParamFlagChars);
                sb.append(endUrl);
                url = sb.toString();
            }
        }

        // url编码
        if ("1".equals(isEncodeURL)) {
            try {
                // Encoding runs after the marker is inserted, so the whole URL, including ? and #,
                // is percent-encoded; an encoding failure is ignored and leaves url unchanged.
                url = URLEncoder.encode(url, "utf-8");
            } catch (Exception e) {
            }
        }

        // moduleName cannot be null here, since optString returns an empty string for a missing
        // key.
        if (!moduleName.isEmpty() && !url.isEmpty()) {
            // 构建intent
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, getTagActivity());
                    intent.putExtra("moduleName", moduleName);
                    intent.putExtra("btnMode", btnMode);
                    intent.putExtra("isShowShareBtn", isShowShareBtn);
                    intent.putExtra("shareExtParam", shareExtParam);
                    intent.putExtra("url", url);
                    intent.putExtra("statusColor", statusColor);
                    intent.putExtra("statusStyle", statusStyle);
                    intent.putExtra("title", title);
                    intent.putExtra("titleColor", titleColor);
                    intent.putExtra("bgColor", bgColor);
                    intent.putExtra("isChangeTitle", isChangeTitle);
                    intent.putExtra("isShowBackBtn", isShowBackBtn);
                    intent.putExtra("isShowCloseBtn", isShowCloseBtn);
                    intent.putExtra("openLoadBar", openLoadBar);
                    intent.putExtra("isSupportPullDownRefresh", isSupportPullDownRefresh);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            // Success is returned as soon as the task is queued, before the activity starts.
            return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return MessageManager.getInstance(context).buildMessageReturn(-5011501, "链接地址不能为空", null);
    }

    /**
     * Navigate到的Activity。
     *
     * @return
     */
    private Class<?> getTagActivity() {
        // The posted task uses this to pick the Intent's target class.
        return tagActivityClass == null ? JalvirexWebActivity.class : tagActivityClass;
    }

}
