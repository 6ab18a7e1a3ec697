/*
 * Fetches marketing entries from the "pb" host's /service/marketing and flattens them into one
 * MarketingResponse. Each entry in the "marketing" array holds an "items" array. Every item
 * becomes a MarketingItem with type, image, title, click, and an imageName cut from the image
 * path. Any exception while parsing is caught and reported as an HTTP error carrying the raw
 * reply.
 */
package com.drateto.core.request;

import com.drateto.core.AppInfo;
import com.drateto.core.MarketingItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.MarketingResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketingRequest extends Request {

    public void send(String type, final IResponseCallback callback) {
        IRequestInfoCallback callbackInfo = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData data) {
                MarketingResponse marketingResponse = new MarketingResponse();

                try {
                    // An empty or null body skips parsing, so the callback still receives the
                    // response, just with no items added.
                    if (data.data != null && data.data.length() > 0) {
                        JSONObject object = new JSONObject(data.data);
                        JSONArray marketingArray = object.optJSONArray("marketing");

                        for (int i = 0; i < marketingArray.length(); i++) {
                            object = marketingArray.getJSONObject(i);
                            String loc = object.optString("loc", "");

                            // getJSONArray throws when "items" is absent, and the outer catch
                            // turns that into an HTTP error for the whole reply.
                            JSONArray jsonArray = object.getJSONArray("items");
                            // The list is created once, so the response keeps the items of
                            // every marketing entry.
                            if (marketingResponse.list == null) {
                                marketingResponse.list = new ArrayList<>(jsonArray.length());
                            }
                            for (int j = 0; j < jsonArray.length(); j++) {
                                object = jsonArray.optJSONObject(j);

                                MarketingItem marketingItem = new MarketingItem();
                                marketingItem.type = object.optString("type", "");
                                marketingItem.image = object.optString("image", "");
                                marketingItem.title = object.optString("title", "");
                                marketingItem.click = object.optString("click", "");
                                // lastIndexOf keeps the text after the final slash, so
                                // "img/banner/a.png" becomes "a.png"; with no slash, -1 + 1 = 0
                                // keeps the whole string.
                                marketingItem.imageName = marketingItem.image.substring(marketingItem.image.lastIndexOf("/") + 1);
                                marketingResponse.list.add(marketingItem);
                            }
                        }
                    }
                    // The callback is reached only after every item parsed; a failure part way
                    // through delivers an error instead of a partial list.
                    callback.callback(marketingResponse);

                } catch (Exception ex) {
                    L.printStackTrace(ex);
                    deliverHttpError(callback, data);
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };

        // A null type sends Param "168"; otherwise the type is appended, so type "home" sends
        // "168_home".
        if (type == null) {
            get("pb", "/service/marketing", new String[][]{
                    {"Token", AppInfo.token},
                    {"Param", "168"}
            }, callbackInfo);
        } else {
            get("pb", "/service/marketing", new String[][]{
                    {"Token", AppInfo.token},
                    {"Param", "168" + "_" + type}
            }, callbackInfo);
        }
    }

}
