/*
 * Requests the asset and profit-loss summary of the logged-in fund account through Request902212
 * and passes the parcelled NormalAssetsBean to AccountChartAssetsFragment. It reports a failure by
 * showing the error text on the same fragment.
 */
package com.jalvirex.android.trade_bz.a_ac.bll;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartAssetsFragment;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalAssetsBean;
import com.jalvirex.android.trade_bz.a_stock.bean.UserInfo;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request902212;

import java.util.HashMap;

public class ACNormalAssetsServiceImpl {

    /**
     * Captured once when the service is built, from the account type currently held by
     * TradeLoginManager.
     */
    private final UserInfo mUserInfo;
    private AccountChartAssetsFragment mFragment;

    public ACNormalAssetsServiceImpl(AccountChartAssetsFragment fragment){
        mFragment = fragment;
        mUserInfo = TradeLoginManager.getInstance().getUserInfoByAcctType();
    }

    public void requestAssets(){
        HashMap<String , String> paramMap = new HashMap<>();
        paramMap.put("accountNo",mUserInfo.getFund_account());
        Request902212 request = new Request902212(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The bean is read under the key the request uses for its result, then handed on
                // as is.
                NormalAssetsBean bean = bundle.getParcelable("bundle_key_Request902212");
                mFragment.onGetAssetsPLData(bean);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mFragment.showError(bundle.getString("error_info"));
            }
        });
        request.request();
    }

}
