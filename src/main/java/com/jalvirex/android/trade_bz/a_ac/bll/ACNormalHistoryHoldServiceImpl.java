/*
 * Requests the fund account's history holdings for a start and end date chosen by the caller
 * through Request902210, then delivers the list to AccountChartNormalHistoryHoldFragment. On
 * failure it first tells the fragment that loading failed and then shows the error text.
 */
package com.jalvirex.android.trade_bz.a_ac.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartNormalHistoryHoldFragment;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request902210;

import java.util.ArrayList;
import java.util.HashMap;

public class ACNormalHistoryHoldServiceImpl {

    private final AccountChartNormalHistoryHoldFragment mFragment;
    private UserInfo mUserInfo;


    public ACNormalHistoryHoldServiceImpl(AccountChartNormalHistoryHoldFragment fragment) {
        mFragment = fragment;
        mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
    }

    /**
     * Both dates lose every dash before sending, so YYYY-MM-DD becomes YYYYMMDD. Unlike the other
     * history service, the caller chooses the end date here.
     */
    public void requestHistoryHold(String begin, String end) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("accountNo", mUserInfo.getFund_account());
        paramMap.put("startDate", begin.replaceAll("-", ""));
        paramMap.put("endDate", end.replaceAll("-", ""));
        Request902210 request = new Request902210(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<ACHistoryHoldBean> dataList = bundle.getParcelableArrayList("bundle_key_Request902210");
                mFragment.onGetNormalHistoryHoldData(dataList);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Called before showError so the fragment can leave its loading state even when
                // the error text is null.
                mFragment.onGetDataFiled();
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }


}
