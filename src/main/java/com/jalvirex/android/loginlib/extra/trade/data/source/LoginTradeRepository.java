/*
 * Chooses the concrete trade login source once, when constructed, from the configured protocol
 * type, and forwards both calls to it unchanged.
 */
package com.jalvirex.android.loginlib.extra.trade.data.source;

import com.android.jalvirex.framework.network.ProtocolType;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class LoginTradeRepository implements LoginTradeSource {

    private LoginTradeSource mRepository;

    /**
     * Only SOCKET selects a source here. The protocol is read only at construction, so later
     * option changes do not switch an existing instance.
     */
    public LoginTradeRepository() {
        if (TKLogin.getInstance().getOptions().getTradeOption().getProtocolType() == ProtocolType.SOCKET) {
            mRepository = new LoginTradeSocketRepository();
        }
    }


    @Override
    public Flowable<JSONObject> tradeLogin(String username, String pwd, String acctType) {
        return mRepository.tradeLogin(username, pwd, acctType);
    }

    @Override
    public Flowable<BaseJsonbean> openEntrustRights(String userCode, String moneyAccount, String branchNo) {
        return mRepository.openEntrustRights(userCode, moneyAccount, branchNo);
    }
}
