/*
 * Runs a query with function number 302082 that takes no other parameters. The reply's data array,
 * found through the first name in dsName, is parsed into LOFEntrustQueryBean objects. They are
 * sent to the caller as a parcelable list with code 11, or a parse error text is sent with code
 * 22.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request302082 extends BaseNormalRequest{

    /**
     * Bundle key for the parcelable list of LOFEntrustQueryBean results.
     */
    public static final String BUNDLE_LIST_KEY = "Request302082";

    public Request302082(IRequestAction requestactionImpl){
        super(requestactionImpl);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcNo", "302082");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject reponseJson) {
        super.getJsonDataWithoutError(reponseJson);
        Bundle bundle = new Bundle();
        try {
            ArrayList<LOFEntrustQueryBean> list = JsonParseUtils.createBeanList(LOFEntrustQueryBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
            // A null list leaves the caller without any callback; the log line below still runs.
            if(list  != null){
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, list);
                transferAction(11, bundle);
            }
        }  catch (JSONException e) {
            e.printStackTrace();
            bundle.putString("error_info", "解析服务器数据出错！");
            transferAction(22, bundle);
        }

        com.android.jalvirex.framework.util.Log.i("devlog,沪市LOF当日委托查询:"+reponseJson);
    }

}
