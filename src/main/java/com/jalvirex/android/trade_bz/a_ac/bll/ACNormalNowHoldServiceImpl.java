/*
 * Requests the fund account's current holdings through Request902208 and gives the parcelled list
 * of NormalNowHoldBean to AccountChartNormalNowHoldFragment. On failure it signals the fragment
 * that loading failed and then shows the server's error text.
 */
package com.jalvirex.android.trade_bz.a_ac.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartNormalNowHoldFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalNowHoldBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request902208;

import java.util.ArrayList;
import java.util.HashMap;

public class ACNormalNowHoldServiceImpl {


    private final AccountChartNormalNowHoldFragment mFragment;
    private UserInfo mUserInfo;

    public ACNormalNowHoldServiceImpl(AccountChartNormalNowHoldFragment fragment) {
        mFragment = fragment;
        mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
    }

    /**
     * Sends only the account number. The list comes back under the request's bundle key and is
     * passed on without filtering.
     */
    public void requestNowHold() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("accountNo", mUserInfo.getFund_account());
        Request902208 request = new Request902208(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<NormalNowHoldBean> dataList = bundle.getParcelableArrayList("bundle_key_Request902208");
                mFragment.onGetNormalNowHoldData(dataList);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // The failure flag comes before the error message, so the fragment can reset its
                // view first.
                mFragment.onGetDataFiled();
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }
}
