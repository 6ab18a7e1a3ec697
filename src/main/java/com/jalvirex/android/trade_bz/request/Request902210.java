/*
 * Sends request 902210 to TRADE_SOCKET_URL and builds a two-level result. Each ACHistoryHoldBean
 * parsed from the first named data set gets its own list of ACHistoryHoldChildBean, parsed from
 * the JSON text in its trade_history field. The filled list goes to transferAction with code 11. A
 * parse failure anywhere sends code 22 with an empty Bundle.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldChildBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史持仓
 */
public class Request902210 extends BaseRequest {

    public static final String BUNDLE_KEY = "bundle_key_Request902210";

    public Request902210(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        paramHashMap.put("funcNo", "902210");
        this.setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    /**
     * 网路请求成功后的对数据处理回调方法
     *
     * @param respJson 网路请求成功后返回的 Json 对象
     */
    @Override
    public void getJsonDataWithoutError(JSONObject respJson) {
        try {
            JSONArray dsName = respJson.getJSONArray("dsName");
            JSONArray array = respJson.getJSONArray(dsName.get(0).toString());
            ArrayList<ACHistoryHoldBean> beanList = JsonParseUtils.createBeanList(ACHistoryHoldBean.class, array);
            Bundle bundle = new Bundle();

            if (beanList != null) {
                for (ACHistoryHoldBean item : beanList) {
                    // trade_history must hold JSON array text. If any one item fails to parse, the
                    // method jumps to the catch and sends no list, not even the items already
                    // filled.
                    JSONArray child = new JSONArray(item.getTrade_history());
                    ArrayList<ACHistoryHoldChildBean> childList = JsonParseUtils.createBeanList(ACHistoryHoldChildBean.class, child);
                    item.setHistoryChild(childList);
                }

                //存入到 Bundle 中
                bundle.putParcelableArrayList(BUNDLE_KEY, beanList);
                // The children are attached before this call, so the receiver gets each parent
                // with its history already set.
                transferAction(11, bundle);
            } else {
                bundle.putString(BUNDLE_KEY, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }

        } catch(JSONException e){
            e.printStackTrace();
            // The Bundle is empty, so code 22 carries no error detail.
            Bundle bundle = new Bundle();
            transferAction(22, bundle);
        }
    }
}
