/*
 * Fetches a user's new-share winning records and submits give-up requests for them, routing each
 * call by the account type fixed at construction. requestWinningInfo picks a request class by type
 * and hands the parsed list to the activity's onGetSubscribeCode. submitGiveUp is sent only for
 * type "0"; on success it re-runs requestWinningInfo over the last week so the activity's list
 * refreshes. Every request failure is shown as a toast of the returned error_info.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.activity.SubscribeGiveUpActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request301541;
import com.jalvirex.android.trade_bz.request.Request301542;
import com.jalvirex.android.trade_bz.request.Request303030;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新股放弃认购具体实现类
 */
public class SubscribeGiveUpServicesImpl extends BasicServiceImpl
{
    /**
     * Receiver of the parsed winning lists from both request paths in requestWinningInfo.
     */
    private SubscribeGiveUpActivity mActivity = null;

    private String mUserType = ""; // 账户类型: "0" 或 "1"

    /**
     * Looked up once in the constructor; stays null when the type is neither "0" nor "1".
     */
    private UserInfo mUserInfo = null;

    /**
     * userType must be non-null, since equals is called on it before any null check.
     */
    public SubscribeGiveUpServicesImpl(SubscribeGiveUpActivity activity, String userType)
    {
        mActivity = activity;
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
     * Dates are expected with hyphens, which are stripped before sending, so a value shaped
     * YYYY-MM-DD goes out as YYYYMMDD. Any type other than "0" or "1", including null, sends
     * nothing and produces no callback.
     */
    public void requestWinningInfo(String begin_date, String end_date)
    {
        HashMap<String, String> paramMap = new HashMap<String, String>();

        if (mUserType != null && mUserType.equals("0"))
        {
            paramMap.put("begin_date", begin_date.replaceAll("-", ""));
            paramMap.put("end_date", end_date.replaceAll("-", ""));
            paramMap.put("zq_bs", "ALL");
            new Request301541(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {
                    // Type "0" reads its list under the key "Request301541_result", unlike the
                    // other branch, which uses the bare class-name key.
                    ArrayList<NumberWinningBean> dataList = data.getParcelableArrayList("Request301541_result");
                    mActivity.onGetSubscribeCode(dataList);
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
            paramMap.put("begin_date", begin_date.replaceAll("-", ""));
            paramMap.put("end_date", end_date.replaceAll("-", ""));
            paramMap.put("zq_bs", "ALL");
            new Request303030(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {

                    // The type "1" path reads from the key "Request303030"; both branches feed the
                    // same activity callback, so the activity handles either account type the same
                    // way.
                    ArrayList<NumberWinningBean> dataList = data.getParcelableArrayList("Request303030");
                    mActivity.onGetSubscribeCode(dataList);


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
     * Only type "0" accounts send the give-up request; for any other type the call returns without
     * sending anything or giving feedback.
     */
    public void submitGiveUp(String stock_code, String issue_price, String ipo_accancel_amount)
    {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        if (mUserType != null && mUserType.equals("0"))
        {

            paramMap.put("stock_code", stock_code);
            paramMap.put("issue_price", issue_price);
            paramMap.put("ipo_accancel_amount", ipo_accancel_amount);

            new Request301542(paramMap, new IRequestAction() {

                @Override
                public void onSuccess(Context context, Bundle data)
                {
                    ToastUtils.toast(context, "放弃认购成功");
                    // Refreshes over TradeUtils.getLastWeek() to getCurrentDate(), so the
                    // activity's list reflects the give-up just made.
                    requestWinningInfo(TradeUtils.getLastWeek(), TradeUtils.getCurrentDate());
                }

                @Override
                public void onFailed(Context context, Bundle data)
                {
                    ToastUtils.toast(context, data.getString("error_info"));

                }
            }).request();
        }

    }
}
