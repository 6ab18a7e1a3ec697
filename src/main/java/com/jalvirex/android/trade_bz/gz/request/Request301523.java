/*
 * Sends the bond-buy linkage query over the trade socket and turns the reply into a GzLinkBean.
 * The constructor adds funcNo 301523 to the caller's map before handing it on.
 * getJsonDataWithoutError either stores the row under BUNDLE_KEY_RESULT and sends action code 11,
 * or stores an error_info message and sends code 22.
 */
package com.jalvirex.android.trade_bz.gz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.gz.buy.GzLinkBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.BaseNormalRequest;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：  国债买入购买联动请求SOCKET
 */
public class Request301523 extends BaseNormalRequest
{
    public static final String BUNDLE_KEY_RESULT = "bundle_key_result_301523";
    public Request301523(HashMap<String, String> map, IRequestAction action)
    {
        super(action);
        // Writes into the caller's own map, so if that map is reused for another request it still
        // carries funcNo 301523 unless overwritten.
        map.put("funcNo", "301523");
        setParamHashMap(map);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject)
    {
        Bundle bundle = new Bundle();
        try
        {
            // The first entry of dsName names the array that holds the rows. Only row 0 of that
            // array is read, so any extra rows are ignored.
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray=jsonObject.getJSONArray(dsName);
            JSONObject resultObj=jsonArray.getJSONObject(0);

            if (resultObj != null)
            {
                GzLinkBean gzLinkBean = JsonParseUtils.createBean(GzLinkBean.class, resultObj);
                bundle.putSerializable(Request301523.BUNDLE_KEY_RESULT, gzLinkBean);
                transferAction(11, bundle);
            }
            else
            {
                bundle.putString("error_info",
                        mContext.getResources().getString(R.string.data_error));
                transferAction(22, bundle);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            bundle.putString("error_info", e.toString());
            transferAction(22, bundle);
        }
    }
}
