/*
 * Sends the request that applies for a video chat when the scheduler runs it. The caller's map
 * carries the endpoint under "url", which is taken out, and the remaining entries go as the
 * request parameters with function number 501301.
 */
package com.jalvirex.fxc.tchat.video.queue.requests;

import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 申请视频聊天Request
 */

public class ApplyVideoRequest implements CallBack.SchedulerCallBack {

    private HashMap<String, String> mParameter;
    private ResponseListener<JSONObject> listener;

    public ApplyVideoRequest(HashMap<String, String> parameter, ResponseListener<JSONObject> listener) {
        this.mParameter = parameter;
        this.listener = listener;
    }

    @Override
    public void handler(MessageAction messageAction) {
        String mUrl = mParameter.get("url");
        // The map is edited in place: "url" is removed and "funcNo" added on the caller's own
        // object, so a second run on the same map would find no "url".
        mParameter.remove("url");
        mParameter.put("funcNo", "501301");
        NetWorkRequestCompat.request(mUrl, mParameter, listener);
    }
}
