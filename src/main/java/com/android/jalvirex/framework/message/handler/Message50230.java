/*
 * Shows a share dialog for a title, text, link and image and reports the user's outcome per
 * platform back to the JS side. The values come from the message content. When the source module
 * is "TKDefault", they come instead from a "param" object inside a JSON string held in the content
 * field. The dialog gets shareCallback, whose error, complete and cancel events become {shareType,
 * flag, info} objects. These are sent through the JS async callback for the message saved in
 * mAppMessage. Only an empty share text yields an error; otherwise code 1 returns before the user
 * acts.
 */
package com.android.jalvirex.framework.message.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.share.interfaces.ShareCallback;
import com.jalvirex.framework.support.share.util.ShareAppUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享信息
 *
 */
public class Message50230 implements IMessageHandler {

    private Activity mActivity;

    private String mSourceModule;

    private AppMessage mAppMessage;

    @Override
    public String handlerMessage(final Context context, AppMessage appMessage) {
        // The cast requires the passed context to be an Activity, on which the share dialog is
        // shown.
        mActivity = (Activity) context;
        mAppMessage = appMessage;
        JSONObject msg = appMessage.getContent();
        mSourceModule = msg.optString("moduleName");
        // 分享到的地方列表
        msg.optString("shareTypeList");
        String shareTitle = msg.optString("title");
        String shareContent = msg.optString("content");
        String shareUrl = msg.optString("link");
        // 图标地址
        String iconUrl = msg.optString("imgUrl");
        String fromModule = appMessage.getSourceModule();
        // For "TKDefault", content
        // {"param":{"title":"T","content":"C","linkUrl":"L","imgUrl":"I"}} gives title T, text C,
        // link L and icon I; if the text is not valid JSON the error is printed and the plain
        // values remain.
        if(TextUtils.equals("TKDefault", fromModule)) {
            try {
                JSONObject jsonObject = new JSONObject(msg.optString("content"));
                JSONObject param = jsonObject.optJSONObject("param");
                shareContent = param.optString("content");
                shareUrl = param.optString("linkUrl");
                shareTitle = param.optString("title");
                iconUrl = param.optString("imgUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The check runs after the TKDefault replacement, so it tests the text that would actually
        // be shared.
        if(shareContent.isEmpty()) {
            return MessageManager.getInstance(context).buildMessageReturn(-5023002, "分享内容不能为空", null);
        }
        ShareAppUtil.showShareDilog(mActivity, shareTitle, shareContent, shareUrl, iconUrl, shareCallback);
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }

    /**
     * The flag is "1" only on completion; error and cancel both give "0", and info is always
     * empty.
     */
    private ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            onJsAsynCallback(platform.getName(), "0", "");
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            com.android.jalvirex.framework.util.Log.d("onComplete " + platform.getName());
            onJsAsynCallback(platform.getName(), "1", "");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            com.android.jalvirex.framework.util.Log.d("onCancel " + platform.getName());
            onJsAsynCallback(platform.getName(), "0", "");
        }
    };

    /**
     * Builds {shareType, flag, info} and sends it for the message stored by the most recent
     * handlerMessage call.
     */
    private void onJsAsynCallback(String pf, String flag, String info) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("shareType", pf);
            jsonObj.put("flag", flag);
            jsonObj.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MessageManager.getInstance().onJsAsynCallback(mAppMessage,
                jsonObj);
    }
}
