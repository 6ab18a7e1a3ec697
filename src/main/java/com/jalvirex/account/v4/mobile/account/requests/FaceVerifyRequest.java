/*
 * Scheduler callback that sends a request when handler runs. It takes the target address from the
 * "url" entry of the supplied map and passes the remaining entries through
 * NetWorkRequestCompat.request, with the listener receiving the JSON response.
 */
package com.jalvirex.account.v4.mobile.account.requests;

import com.android.thinkive.framework.compatible.CallBack;
import com.android.thinkive.framework.compatible.MessageAction;
import com.android.jalvirex.framework.network.ResponseListener;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;

import java.util.HashMap;

import org.json.JSONObject;

public class FaceVerifyRequest implements CallBack.SchedulerCallBack {

    private HashMap<String, String> mParameter;

    private ResponseListener<JSONObject> listener;

    public FaceVerifyRequest(HashMap<String, String> parameter, ResponseListener<JSONObject> l) {

        mParameter = parameter;
        listener = l;
    }

    @Override
    public void handler(MessageAction messageAction) {

        String mUrl = mParameter.get("url");

        // Removing "url" keeps it out of the request fields. The caller's map is changed, so a
        // second handler call finds no address.
        mParameter.remove("url");

        NetWorkRequestCompat.request(mUrl, mParameter, listener);

    }

}
