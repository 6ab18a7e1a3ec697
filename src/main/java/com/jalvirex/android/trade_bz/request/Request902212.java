/*
 * Sends request 902212 to TRADE_SOCKET_URL and builds one NormalAssetsBean from the first row of
 * the first named data set. From the bean's string fields it derives a total profit and loss, a
 * total asset value and six yields, and writes them back into the bean. The bean then goes under
 * BUNDLE_KEY to transferAction with code 11. An empty data set sends the data_error string
 * instead.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalAssetsBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户资金
 */
public class Request902212 extends BaseRequest {

    public static final String BUNDLE_KEY = "bundle_key_Request902212";

    public Request902212(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        paramHashMap.put("funcNo", "902212");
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

            Bundle bundle = new Bundle();
            // Only row 0 is read; any further rows are ignored.
            if (array.length() > 0) {
                NormalAssetsBean assetsBean = JsonParseUtils.createBean(NormalAssetsBean.class, array.getJSONObject(0));
                // TextUtils.isEmpty is true for both null and "", so a missing field counts as
                // 0.00. Text that is not a number throws NumberFormatException, which the
                // JSONException handler below does not catch.
                double bank_profit_loss = Double.parseDouble(TextUtils.isEmpty(assetsBean.getBank_income_balance())?"0.00":assetsBean.getBank_income_balance());
                double fund_profit_loss = Double.parseDouble(TextUtils.isEmpty(assetsBean.getFund_income_balance())?"0.00":assetsBean.getFund_income_balance());
                double otc_profit_loss = Double.parseDouble(TextUtils.isEmpty(assetsBean.getOtc_income_balance())?"0.00":assetsBean.getOtc_income_balance());
                double security_profit_loss = Double.parseDouble(TextUtils.isEmpty(assetsBean.getSecurity_income_balance())?"0.00":assetsBean.getSecurity_income_balance());
                double stock_profit_loss = Double.parseDouble(TextUtils.isEmpty(assetsBean.getStock_income_balance())?"0.00":assetsBean.getStock_income_balance());
                double enable_balance = Double.parseDouble(TextUtils.isEmpty(assetsBean.getEnable_balance())?"0.00":assetsBean.getEnable_balance());

                double bank_market_value = Double.parseDouble(TextUtils.isEmpty(assetsBean.getBank_money())?"0.00":assetsBean.getBank_money());
                double fund_market_value = Double.parseDouble(TextUtils.isEmpty(assetsBean.getFund_money())?"0.00":assetsBean.getFund_money());
                double otc_market_value = Double.parseDouble(TextUtils.isEmpty(assetsBean.getOtc_money())?"0.00":assetsBean.getOtc_money());
                double security_market_value = Double.parseDouble(TextUtils.isEmpty(assetsBean.getSecurity_money())?"0.00":assetsBean.getSecurity_money());
                double stock_market_value = Double.parseDouble(TextUtils.isEmpty(assetsBean.getStock_money())?"0.00":assetsBean.getStock_money());

                // The five income fields are summed and enable_balance adds nothing here. For
                // example, bank 10, fund -5 and the rest 0 give 5.
                double profit_loss = bank_profit_loss + fund_profit_loss + otc_profit_loss + security_profit_loss + stock_profit_loss;
                assetsBean.setTotal_balance(profit_loss);
                // Unlike the profit sum, the asset total adds enable_balance to the five market
                // values. For example, 1000 in stocks plus 200 available gives 1200.
                double total_money = bank_market_value + fund_market_value + otc_market_value + security_market_value + stock_market_value + enable_balance;
                assetsBean.setTotal_money(total_money);

                //总收益率 总盈亏 / (总盈亏+/-总资产)
                if(total_money+profit_loss != 0) {
                    // The divisor uses the absolute profit, so the yield takes the sign of the
                    // profit. Profit 100 on a total of 900 gives 100 / 1000 = 0.1, and profit -100
                    // on 900 gives -100 / 1000 = -0.1.
                    assetsBean.setYield_total(profit_loss / (Math.abs(profit_loss) + total_money));
                } else {
                    // When total and profit sum to zero, for instance when both are 0, the yield
                    // is set to 0 instead of dividing.
                    assetsBean.setYield_total(0);
                }
                //股票收益率 股票盈亏 / (股票盈亏+/-股票市值)
                if(stock_market_value+stock_profit_loss != 0) {
                    // Each category's yield follows the same rule with its own profit and market
                    // value. Stock profit 50 on a value of 450 gives 50 / 500 = 0.1.
                    assetsBean.setYield_stock(stock_profit_loss / (Math.abs(stock_profit_loss) + stock_market_value));
                } else {
                    assetsBean.setYield_stock(0);
                }
                //银行收益率 银行盈亏 / (银行盈亏+/-银行市值)
                if(bank_market_value+bank_profit_loss != 0) {
                    assetsBean.setYield_bank(bank_profit_loss / (Math.abs(bank_profit_loss) + bank_market_value));
                }else {
                    assetsBean.setYield_bank(0);
                }
                //基金收益率 基金盈亏 / (基金盈亏+/-基金市值)
                if(fund_market_value+fund_profit_loss != 0) {
                    assetsBean.setYield_fund(fund_profit_loss / (Math.abs(fund_profit_loss) + fund_market_value));
                } else {
                    assetsBean.setYield_fund(0);
                }
                //OTC收益率 OTC盈亏 / (OTC盈亏+/-OTC市值)
                if(otc_market_value+otc_profit_loss != 0) {
                    assetsBean.setYield_otc(otc_profit_loss / (Math.abs(otc_profit_loss) + otc_market_value));
                } else {
                    assetsBean.setYield_otc(0);
                }
                //证券收益率 证券盈亏 / (证券盈亏+/-证券市值)
                if(security_market_value+security_profit_loss != 0) {
                    assetsBean.setYield_security(security_profit_loss / (Math.abs(security_profit_loss) + security_market_value));
                } else {
                    assetsBean.setYield_security(0);
                }

                //存入到 Bundle 中
                bundle.putParcelable(BUNDLE_KEY, assetsBean);
                transferAction(11, bundle);
            } else {
                bundle.putString(BUNDLE_KEY, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }

        } catch(JSONException e){
            // A JSONException, such as a missing dsName, is only printed and transferAction is not
            // called.
            e.printStackTrace();
        }
    }
}
