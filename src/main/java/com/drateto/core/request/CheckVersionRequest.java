/*
 * Asks the server whether a newer app build exists, and delivers the version description, download
 * location, version and status. The request identifies the app by platform and package name. The
 * reply's "versioninfo" object is copied field by field into a CheckVersion.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.CheckVersion;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.CheckVersionResponse;
import com.drateto.core.response.IResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程式更新检查
 */
public class CheckVersionRequest extends Request {

    /**
     * 检查版本
     */
    public void send(final IResponseCallback callback) {

        IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

            public void exception(ErrorInfo exception) {
                deliverError(callback, exception);
            }

            // The caller always gets a response with a non-null info object. An empty or null body
            // leaves its fields unset instead of reporting an error.
            public void callback(HttpData httpData) {
                try {
                    CheckVersionResponse response = new CheckVersionResponse();
                    JSONObject json = null;
                    response.info = new CheckVersion();
                    if (httpData.data != null && httpData.data.length() > 0) {
                        json = new JSONObject(httpData.data);
                        // A body without a "versioninfo" object makes getJSONObject throw, and
                        // that routes to deliverHttpError. Missing keys inside it become empty
                        // strings through optString.
                        json = json.getJSONObject("versioninfo");
                        response.info.desc = json.optString("desc");
                        response.info.download = json.optString("download");
                        response.info.ver = json.optString("ver");
                        response.info.status = json.optString("status");
                    }
                    callback.callback(response);
                } catch (JSONException e) {
                    L.printStackTrace(e);
                    deliverHttpError(callback, httpData);
                }
            }
        };

        // The Param value has the form "00056_<platform>_<packageName>", built from AppInfo at
        // call time. The GET goes to the "pb" market with no version argument.
        String symbol = "00056_" + AppInfo.platform + "_" + AppInfo.packageName;
        String[][] pairs = new String[][]{{"Token", AppInfo.token},
                {"Param", symbol}};
        get("pb", "/service/chkVersion", pairs, httpCallback);
    }
}
