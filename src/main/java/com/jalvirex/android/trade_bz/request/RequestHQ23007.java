/*
 * Sends request 23007 to HQ_URL_SOCKET and turns each row of the results array into a
 * CodeTableBean. Each row is a positional array; its fields are copied into a keyed JSONObject and
 * parsed by JsonParseUtil. The bean then gets decimal digits, exchange type, bond flag and price
 * step, all derived from the stock type in field 3, and its prices are rounded to match. The list
 * goes to transferAction with code 11, while empty results or a JSONException send code 22 with
 * error_info.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.JsonParseUtil;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHQ23007 extends SocketBaseRequest {
    public static final String BUNDLE_KEY_SOCKET = "RequestHQ23007";

    public RequestHQ23007(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        paramHashMap.put("funcno", "23007");
        this.setParamHashMap(paramHashMap);
        setUrlName("HQ_URL_SOCKET");
    }
    /**
     * 网路请求成功后的对数据处理回调方法
     *
     * @param respJson 网路请求成功后返回的 Json 对象
     */
    @Override
    public void getJsonDataWithoutError(JSONObject respJson) {
        // Created outside the try so that the catch block can put error_info into it.
        Bundle bundle = new Bundle();
        try {
            String errorNo = respJson.getString("errorNo");
            // When errorNo is anything but "0", nothing is sent to transferAction. A missing
            // errorNo throws and goes to the catch.
            if ("0".equals(errorNo)) {
                JSONArray stockArr = respJson.getJSONArray("results");
                ArrayList<CodeTableBean> list = new ArrayList<CodeTableBean>();
                if (stockArr != null && stockArr.length() > 0) {
                    for (int i = 0; i < stockArr.length();i++) {
                        JSONObject personObj = new JSONObject();
                        JSONArray tagObj = stockArr.optJSONArray(i);
                        String stockType = tagObj.optString(3);

                        // The field order in each row is fixed: 0 code, 1 market, 2 name, 3 stock
                        // type, 4 suspend flag, 5 now, 6 up limit, 7 down limit, 8 KCB flag, 9
                        // trade status, 10 venture flag. The key names are those passed to
                        // JsonParseUtil.
                        personObj.put("code",tagObj.opt(0));
                        personObj.put("market",tagObj.opt(1));
                        personObj.put("name",tagObj.opt(2));
                        personObj.put("stockType",stockType);
                        personObj.put("issuspend",tagObj.opt(4));
                        personObj.put("now",tagObj.opt(5));
                        personObj.put("upLimit",tagObj.opt(6));
                        personObj.put("downLimit",tagObj.opt(7));
                        personObj.put("chaIsKCB",tagObj.opt(8));
                        personObj.put("chaHQTradeStatus",tagObj.opt(9));
                        personObj.put("chaVentureFlag", tagObj.opt(10));

                        CodeTableBean mCodeTableBean = JsonParseUtil.parseJsonToObject(personObj, CodeTableBean.class);
                        // A chaIsKCB of "K" fixes two decimals and a 0.01 step whatever the stock
                        // type. Exchange type and bond flag come from the stock type in both
                        // branches.
                        if("K".equals(mCodeTableBean.getChaIsKCB())){
                            mCodeTableBean.setDecimalDigits(2);
                            mCodeTableBean.setExchange_type(TradeTools.transferStockTypeHqToTrade(stockType));
                            mCodeTableBean.setIsBond(TradeTools.getIsBondHqToTrade(stockType));
                            mCodeTableBean.setStep_unit("0.01");
                        }else{
                            mCodeTableBean.setDecimalDigits(TradeTools.transferDecimalDigits(stockType));
                            mCodeTableBean.setExchange_type(TradeTools.transferStockTypeHqToTrade(stockType));
                            mCodeTableBean.setIsBond(TradeTools.getIsBondHqToTrade(stockType));
                            mCodeTableBean.setStep_unit(forMatePriceStep(tagObj.optString(3)));
                        }

                        // Any digit count other than 2 uses three-decimal formatting, so the
                        // rounding of now and both limits follows the digits chosen above.
                        if (mCodeTableBean.getDecimalDigits() != 2) {
                            mCodeTableBean.setDownLimit(TradeUtils.formatDouble3(mCodeTableBean.getDownLimit()));
                            mCodeTableBean.setUpLimit(TradeUtils.formatDouble3(mCodeTableBean.getUpLimit()));
                            mCodeTableBean.setNow(TradeUtils.formatDouble3(mCodeTableBean.getNow()));
                        } else{
                            mCodeTableBean.setDownLimit(TradeUtils.formatDouble2(mCodeTableBean.getDownLimit()));
                            mCodeTableBean.setUpLimit(TradeUtils.formatDouble2(mCodeTableBean.getUpLimit()));
                            mCodeTableBean.setNow(TradeUtils.formatDouble2(mCodeTableBean.getNow()));
                        }
                        list.add(mCodeTableBean);
                    }

                    bundle.putParcelableArrayList(BUNDLE_KEY_SOCKET, list);
                    transferAction(11, bundle);
                } else {
                    // An empty results array is reported as code 22 with this fixed message.
                    bundle.putString("error_info", "results JSONArray is null");
                    transferAction(22, bundle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception text goes under error_info so the receiver of code 22 gets some
            // detail.
            bundle.putString("error_info", e.toString());
            transferAction(22, bundle);
        }
    }

    /**
     * 根据证券类型得出价格最小变动单位
     */
    private String forMatePriceStep(String stockType){
        String priceStep = "0.01";
        if (stockType != null && !TextUtils.isEmpty(stockType)) {
            int count = TradeTools.transferStockType(stockType);
            if (count == 3) {
                priceStep = "0.001";
            } else if (count == 4) {
                switch (stockType) {
                    case "14":
                    case "25":
                    case "26":
                    case "27":
                        priceStep = "0.01";
                        break;
                    case "30":
                        priceStep = "0.005";
                        break;
                    default:
                        priceStep = "0.001";
                        break;
                }
            }
        }
        return priceStep;
    }
}
