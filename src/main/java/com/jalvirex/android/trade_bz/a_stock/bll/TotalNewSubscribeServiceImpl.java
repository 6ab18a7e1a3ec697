/*
 * Loads today's subscribable new shares and sends a one-key subscription for a chosen list, with
 * behaviour split by the account type fixed at construction. requestTodayNew sends Request301538
 * with an empty parameter map and passes the list to the fragment's onGetStockLinkAgeData.
 * requestOneKeySub packs the selected beans into one entrustcodes string through forMateData and
 * sends Request301539. Type "0" reports the subscription outcome as a toast, while type "1" routes
 * both success text and error text to the fragment's showError.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.TotalNewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.a_stock.fragment.TotalNewSubscribeFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301538;
import com.jalvirex.android.trade_bz.request.Request301539;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 今日可申购新股具体实现类
 */
public class TotalNewSubscribeServiceImpl extends BasicServiceImpl
{
    private TotalNewSubscribeFragment mFragment = null;

    private String mUserType = ""; // 账户类型: "0" 或 "1"

    private UserInfo mUserInfo = null;

    /**
     * userType must be non-null because equals is called on it directly; mUserInfo stays null for
     * types other than "0" and "1".
     */
    public TotalNewSubscribeServiceImpl(TotalNewSubscribeFragment fragment, String userType)
    {
        mFragment = fragment;
        this.mUserType = userType;
        if (userType.equals("0"))
        {
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
        }
        else if (userType.equals("1"))
        {
            mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType("1");
        }

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onStop()
    {

    }


    /**
     * Both account types issue the same request with no parameters and read the same result key;
     * any other type, including null, sends nothing.
     */
    public void requestTodayNew()
    {
        HashMap<String, String> paramMap = new HashMap<String, String>();

        if (mUserType != null && mUserType.equals("0"))
        {
            new Request301538(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {
                    ArrayList<TotalNewStockBean> dataList = data.getParcelableArrayList("Request301538");
                    mFragment.onGetStockLinkAgeData(dataList);
                }

                @Override
                public void onFailed(Context context, Bundle data)
                {
                    ToastUtils.toast(context, data.getString("error_info"));

                }
            }).request();
        }
        else if (mUserType != null && mUserType.equals("1"))
        {
            new Request301538(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {

                    ArrayList<TotalNewStockBean> dataList = data.getParcelableArrayList("Request301538");
                    mFragment.onGetStockLinkAgeData(dataList);


                }

                @Override
                public void onFailed(Context context, Bundle data)
                {
                    ToastUtils.toast(context, data.getString("error_info"));
                }
            }).request();
        }
    }

    /**
     * All selected stocks are packed into the single entrustcodes parameter of one request rather
     * than sent one by one.
     */
    public void requestOneKeySub(ArrayList<TotalNewStockBean> dataList)
    {
        HashMap<String, String> paramMap = new HashMap<String, String>();

        if (mUserType != null && mUserType.equals("0"))
        {
            // For a null or empty list forMateData returns null, and that null is placed in the
            // map as the entrustcodes value.
            paramMap.put("entrustcodes", forMateData(dataList));
            new Request301539(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {
                    // On success the message stored under "Request301539" is shown as-is in a
                    // toast.
                    ToastUtils.toast(context, data.getString("Request301539"));
                }

                @Override
                public void onFailed(Context context, Bundle data)
                {
                    ToastUtils.toast(context, data.getString("error_info"));

                }
            }).request();
        }
        else if (mUserType != null && mUserType.equals("1"))
        {
            paramMap.put("entrustcodes", forMateData(dataList));
            new Request301539(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {
                    // Type "1" shows the success message through showError too, so the fragment
                    // displays both outcomes the same way.
                    mFragment.showError(data.getString("Request301539"));

                }

                @Override
                public void onFailed(Context context, Bundle data)
                {
                    mFragment.showError(data.getString("error_info"));
                }
            }).request();
        }
    }


    /**
     * 格式化数据: 代码:市场:价格:数量:股东账号, 多条以 "|" 分隔
     * 
     * @param dataList 新股列表
     */
    private String forMateData(ArrayList<TotalNewStockBean> dataList)
    {
        StringBuilder stockMsg = new StringBuilder();
        String result = null;
        // A null or empty list skips the loop entirely and the method returns null, not an empty
        // string.
        if (dataList != null && dataList.size()>0)
        {
            for (TotalNewStockBean list : dataList)
            {
                String code = list.getStock_code();
                String market = list.getExchange_type();
                String price = list.getPrice();
                String num = list.getMaxamount();
                String account = list.getStock_account();
                // Fields are joined by ":" in the fixed order code, market, price, max amount,
                // account; a null getter value becomes the text "null" through string
                // concatenation.
                String Tempstr = code + ":" + market + ":" + price + ":" + num + ":" + account + "|";
                stockMsg.append(Tempstr);
            }
            // Each entry ends with "|", so removing the last one leaves separators only between
            // entries: beans (A, 1, 10.0, 500, X) and (B, 2, 5.0, 1000, Y) build
            // "A:1:10.0:500:X|B:2:5.0:1000:Y|", which becomes "A:1:10.0:500:X|B:2:5.0:1000:Y".
            result = stockMsg.deleteCharAt(stockMsg.lastIndexOf("|")).toString();
            if (result == null)
            {
                result = "";
            }
        }

        return result;
    }

}
