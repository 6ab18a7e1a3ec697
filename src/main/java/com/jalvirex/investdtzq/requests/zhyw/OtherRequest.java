/*
 * Asks the ZHYW socket service whether today is a trade date, then tells
 * RequestonTradeTimerCallback whether the current local time falls inside the trading windows. The
 * single instance comes from a lazily loaded holder class. The first results row supplies
 * is_trade_date, which is stored in MemoryStorage and then combined with the device clock. Each
 * parsed reply that is not a trade date inside a window reports false, and request failure also
 * reports false. A null reply reports nothing.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.network.ProtocolType;
import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.invest_base.tools.network.TKRequest;
import com.jalvirex.investdtzq.requests.HomeNetFactory;
import com.jalvirex.investdtzq.requests.RequestUrlName;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherRequest {

    public static OtherRequest getInstance(){
        return Holder.INSTANCE;
    }

    private static class Holder{
        /**
         * The holder class is loaded only on the first getInstance() call, and class
         * initialisation creates the instance exactly once.
         */
        private static final OtherRequest INSTANCE = new OtherRequest();
    }

    public void requestTradeTimer(final RequestonTradeTimerCallback callback){
        HashMap<String,String> params=new HashMap<>();
        params.put("funcNo", "901901");
        // The current time in milliseconds goes out with each call, so no two calls send the same
        // parameter map.
        params.put("timer",String.valueOf(System.currentTimeMillis()));

        TKRequest.with()
                .protocolType(ProtocolType.SOCKET)
                .header(HomeNetFactory.getZHYWHeader())
                .param(params)
                .urlName(RequestUrlName.ZHYW_SOCKET.getUrlName())
                .requestCallback(new TKRequest.RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(Context context, JSONObject jsonObject) {
                        if(jsonObject!=null){
                            String results = jsonObject.optString("results");
                            String error_no = jsonObject.optString("error_no");
                            if("0".equals(error_no)){
                                if(!TextUtils.isEmpty(results)){
                                    try {
                                        JSONArray resultsJson=new JSONArray(results);
                                        if(resultsJson.length()>0){
                                            // Only the first row is read. is_trade_date is saved
                                            // before the time check, so it is stored even when the
                                            // callback gets false.
                                            String isTradeDate=((JSONObject)resultsJson.get(0)).optString("is_trade_date");
                                            new MemoryStorage().saveData("is_trade_date", isTradeDate);
                                            if("1".equals(isTradeDate)){
                                                Calendar cal = Calendar.getInstance();
                                                int hour = cal.get(Calendar.HOUR_OF_DAY);
                                                int minute = cal.get(Calendar.MINUTE);
                                                // Minutes since midnight: 10:15 gives 10*60+15 =
                                                // 615.
                                                int all = hour * 60 + minute;
                                                // Both ranges are inclusive: 540..720 is 09:00 to
                                                // 12:00 and 780..960 is 13:00 to 16:00. So 12:30
                                                // (750) reports false and 16:00 (960) reports true.
                                                if ((all >= 540 && all <= 720)
                                                        || (all >= 780 && all <= 960)) {
                                                    callback.onTradeTimer(true);
                                                }else {
                                                    callback.onTradeTimer(false);
                                                }
                                            }else{
                                                callback.onTradeTimer(false);
                                            }
                                        }else{
                                            callback.onTradeTimer(false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onTradeTimer(false);
                                    }
                                }else{
                                    callback.onTradeTimer(false);
                                }
                            }else{
                                callback.onTradeTimer(false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Context context, Bundle bundle) {
                        // A null callback is skipped on this path.
                        if(callback!=null){
                            callback.onTradeTimer(false);
                        }
                    }
                }).request();
    }

    public interface RequestonTradeTimerCallback{
        void onTradeTimer(boolean needQueryTime);
    }

}
