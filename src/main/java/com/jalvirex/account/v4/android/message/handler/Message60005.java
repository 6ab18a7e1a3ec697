/*
 * Handles one page message that starts a video witness session. The message JSON is mapped onto an
 * IntentTransformer with Gson, and moduleName, url and userId are checked; each failure shows a
 * toast and returns -60005. Every key of the message is then copied into a flat string map, and
 * camera and microphone access is requested. On grant, a Runnable posted to the framework handler
 * picks the queue activity and starts it with both the transformer and the map. The call returns 1
 * as soon as the request has been issued.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;
import com.jalvirex.fxc.tchat.video.queue.TChatQueueWitnessActivity;
import com.jalvirex.fxc.tchat.video.queue.TChatQueueWitnessActivityNew;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 视频见证：检查参数，授权相机和录音后进入排队界面（isCustomView为"1"时用新界面）；
 * 见证结果以60051回传给页面。页面的全部参数另以"intent_all_params"交给排队请求。
 */
public class Message60005 implements IMessageHandler {

    /**
     * The context is cast to Activity for the permission request, so it must be one. The result is
     * the reply string that MessageManager builds.
     */
    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        JSONObject content = msg.getContent();
        final IntentTransformer transformer = new Gson().fromJson(content.toString(), IntentTransformer.class);
        // The checks run in order and stop at the first gap, so a message missing both moduleName
        // and url reports only moduleName. TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(transformer.getModuleName())) {
            Common.tips(context, "moduleName不能为空");
            return MessageManager.getInstance(context).buildMessageReturn(-60005, "moduleName不能为空", null);
        }
        if (TextUtils.isEmpty(transformer.getUrl())) {
            Common.tips(context, "url不能为空");
            return MessageManager.getInstance(context).buildMessageReturn(-60005, "url不能为空", null);
        }
        if (TextUtils.isEmpty(transformer.getUserId())) {
            Common.tips(context, "userId不能为空");
            return MessageManager.getInstance(context).buildMessageReturn(-60005, "userId不能为空", null);
        }
        // Gson keeps only the keys that IntentTransformer maps, so this map carries the whole
        // message. Each value goes through optString, so a nested object or array arrives as its
        // JSON text.
        final HashMap<String, String> allParams = new HashMap<>();
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            allParams.put(key, content.optString(key));
        }
        // context and transformer are final so that the anonymous callback and Runnable below can
        // capture them.
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60005")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the exact string "1" selects TChatQueueWitnessActivityNew;
                                // null, "0" or "true" all open TChatQueueWitnessActivity.
                                Intent intent = new Intent(context, "1".equals(transformer.getIsCustomView())
                                        ? TChatQueueWitnessActivityNew.class : TChatQueueWitnessActivity.class);
                                intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                intent.putExtra("intent_all_params", allParams);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
        // This is reached right after request() returns, so 1 means the request was made, not that
        // permission was granted or that the witness screen opened.
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
