/*
 * Supplies the profit-loss trend chart of AccountChartPLTrendFragment. It requests the account's
 * PL trend and asset index through 902213 and 902215, the money-account data through 301504, and
 * the Shanghai index series through an AppMessage. The index callback parses each row into a date
 * and an integer price. transferSHIndex turns those prices into percent changes from the first
 * value so they can share an axis with the account curve. Every result goes back to the fragment
 * through its own callback method.
 */
package com.jalvirex.android.trade_bz.a_ac.bll;

import android.content.Context;
import android.os.Bundle;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.ICallBack;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartPLTrendFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalPLTrendChildBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301504;
import com.jalvirex.android.trade_bz.request.Request902213;
import com.jalvirex.android.trade_bz.request.Request902215;
import com.jalvirex.android.trade_bz.request.RequestHQ20029;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACNormalPLTrendServiceImpl {

    private AccountChartPLTrendFragment mFragment;
    private UserInfo mUserInfo;

    public ACNormalPLTrendServiceImpl(AccountChartPLTrendFragment fragment) {
        mFragment = fragment;
        mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
    }

    /**
     * timeList is passed through as given; the fragment decides its format.
     */
    public void requestPLTrend(String timeList) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("accountNo", mUserInfo.getFund_account());
        paramMap.put("timeList", timeList);
        Request902213 request = new Request902213(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<NormalPLTrendChildBean> dataList = bundle.getParcelableArrayList("bundle_key_Request902213");
                mFragment.onGetPLTrendData(dataList);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }

    /**
     * Builds a JSON query for code 000001 on market SH and sends it asynchronously through
     * MessageManager. The reply arrives in callback as an object whose string form is JSON.
     */
    public void requestSHIndexHQ(String type, int count, int lastCount, final String timestamp) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", "000001");
            jsonObject.put("market", "SH");
            jsonObject.put("type", type);
            jsonObject.put("lastCount", lastCount);
            jsonObject.put("count", count);
            jsonObject.put("funcno", "20029");
            AppMessage appMessage = new AppMessage("self-stock", 60203, jsonObject);
            MessageManager.getInstance(JalvirexInitializer.getInstance().getContext()).sendMessage(appMessage);
            appMessage.setCallBack(new ICallBack() {
                @Override
                public void callback(Object o) {
                    // A null or empty reply ends the handling silently, and the fragment gets no
                    // callback.
                    if (null == o || o.equals("")) {
                        return;
                    }
                    try {
                        ArrayList<String> dates = new ArrayList<>();
                        ArrayList<Integer> prices = new ArrayList<>();
                        String result = o.toString();
                        JSONObject resultJSONObj = new JSONObject(result);
                        // Each entry of results is itself an array. Index 0 is taken as the date
                        // string and index 3 as the price, which Integer.parseInt requires to be
                        // an integer string.
                        JSONArray resultJsonArray = resultJSONObj.getJSONArray("results");
                        for (int i = 0; i < resultJsonArray.length(); i++) {
                            JSONArray jsonArray = new JSONArray(resultJsonArray.get(i).toString());
                            String date = jsonArray.get(0).toString();
                            int price = Integer.parseInt(jsonArray.get(3).toString());
                            dates.add(date);
                            prices.add(price);
                        }
                        // timestamp is echoed back unchanged along with two lists of equal length.
                        mFragment.onGetSHIndexFromHq(dates, prices, timestamp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            // A JSON build error is only printed, and nothing is sent.
            e.printStackTrace();
        }
    }

    @Deprecated
    public void requestSHIndexs(String type, int count, int lastCount, String timestamp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", "000001");
        map.put("market", "SH");
        map.put("type", type);
        map.put("LastCount", String.valueOf(lastCount));
        map.put("count", String.valueOf(count));
        map.put("funcno", "20009");
        RequestHQ20029 request = new RequestHQ20029(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {

            }

            @Override
            public void onFailed(Context context, Bundle bundle) {

            }
        });
        request.request();
    }

    /**
     * data is not sent; it is passed back to the fragment together with the response list.
     */
    public void requestAssetsIndex(String timestamp, String timeList, final ArrayList<String> data) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("accountNo", mUserInfo.getFund_account());
        paramMap.put("timestamp", timestamp);
        paramMap.put("timeList", timeList);
        Request902215 request = new Request902215(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<NormalPLTrendChildBean> dataList = bundle.getParcelableArrayList("bundle_key_Request902215");
                mFragment.onGetAssetsIndexSuccess(dataList, data);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }


    // Percentage change of each price relative to the first one
    public List<Float> transferSHIndex(ArrayList<Integer> prices) {
        ArrayList<Float> list = new ArrayList<>();
        // Uses the first price as the base. With prices 200, 210 and 190 the result is 0.0, 5.0
        // and -5.0. An empty list makes get(0) throw, and a base of 0 gives Infinity or NaN.
        int oldPrice = prices.get(0);
        int newPrice;
        for (int i = 0; i < prices.size(); i++) {
            newPrice = prices.get(i);
            // Adding 0.0f forces float division, so a change such as 1/200 becomes 0.5 percent
            // rather than being truncated to 0.
            list.add((newPrice - oldPrice + 0.0f) / (oldPrice + 0.0f) * 100);
        }
        return list;
    }

    /**
     * Requests money-account data with money_type 0 through Request301504. Unlike the other calls,
     * the result is read with getSerializable and cast to MoneySelectBean.
     */
    public void requestMyHoldPager() {
        HashMap<String, String> map = new HashMap<>();
        map.put("money_type", "0");
        Request301504 request = new Request301504(map, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                MoneySelectBean data = (MoneySelectBean) bundle.getSerializable("Request301504_result");
                mFragment.getMoneyAccountData(data);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }
}
