/*
 * Fetches the logged-in fund account's history holdings from a start date up to today through
 * Request902210 and hands the parcelled list to AccountChartHistoryHoldNormalFragment. The
 * fragment creates the service and receives each result or error through the callbacks.
 */
package com.jalvirex.android.trade_bz.a_ac.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldBean;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartHistoryHoldNormalFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request902210;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ACHistoryHoldNormalServiceImpl {

    private AccountChartHistoryHoldNormalFragment mFragment;
    /**
     * Read once in the constructor, so an account switch after this object is built is not picked
     * up.
     */
    private UserInfo mUserInfo;

    public ACHistoryHoldNormalServiceImpl(AccountChartHistoryHoldNormalFragment fragment) {
        mFragment = fragment;
        mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
    }

    /**
     * begin is expected with dashes, for example YYYY-MM-DD. Every dash is stripped, giving
     * YYYYMMDD as startDate.
     */
    public void requestHistoryHold(final String begin) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("accountNo", mUserInfo.getFund_account());
        paramMap.put("startDate", begin.replaceAll("-", ""));
        // The end of the range is always the current date from TradeUtils, with its dashes
        // stripped the same way.
        paramMap.put("endDate", TradeUtils.getCurrentDate().replaceAll("-", ""));
        Request902210 request = new Request902210(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<ACHistoryHoldBean> dataList = bundle.getParcelableArrayList("bundle_key_Request902210");
                // Passes the original begin string, dashes kept, back with the list.
                mFragment.onGetNormalHistoryHoldData(dataList, begin);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // On failure this service only shows the error text; it makes no separate
                // data-failed call to the fragment.
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }

}
