/*
 * Queries new share issues open for subscription with function number 303028 through the credit
 * request base. Unlike the requests that use dsName, it reads the reply rows straight from the
 * results array. Each row is converted into a NewSuscribeBean, and the rows are sent as a
 * parcelable list with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewSuscribeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//可申购新股查询
public class Request303028 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_SUBSDRIBE = "Request303028_result";

    /**
     * The caller's map must not be null, and it is changed in place: funcNo is written into it.
     */
    public Request303028(HashMap<String, String> paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);
        paramMap.put("funcNo", "303028");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        //1、获取数据
        ArrayList<NewSuscribeBean> dataList = new ArrayList<>();

        //2、解析 查询到的结果
        try {

            JSONArray jArray = jsonObject.getJSONArray("results");

            // Each element is parsed on its own, so an element that is not an object throws
            // JSONException and no list is sent.
            for (int i = 0; i < jArray.length(); i++) {

                Class<NewSuscribeBean> tempClass = NewSuscribeBean.class;
                JSONObject tempJsonObject = jArray.getJSONObject(i);
                NewSuscribeBean beanShen = JsonParseUtils.createBean(tempClass, tempJsonObject);
                dataList.add(beanShen);

            }

            //3、将数据传递
            if (dataList != null) {
                // dataList is created above, so an empty results array still sends an empty list
                // with code 11.
                bundle.putParcelableArrayList(BUNDLE_KEY_SUBSDRIBE, dataList);
                transferAction(11, bundle);
            } else {
                bundle.putString("error_info", mContext.getResources().getString(R.string.toast_data_from_service_error_nodata));
                transferAction(22, bundle);
            }

        } catch (JSONException e) {
            // On a JSON error, nothing is sent to the caller.
            e.printStackTrace();
        }

    }

}
