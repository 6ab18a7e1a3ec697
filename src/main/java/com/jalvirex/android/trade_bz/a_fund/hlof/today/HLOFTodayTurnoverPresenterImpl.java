/*
 * Runs the today-trade query for the turnover tab the same way the entrust presenter works, but
 * sends Request302082 and reads the list stored under that request's name. The loading dialog,
 * toast and list reach the view only while it is attached.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302082;

import java.util.ArrayList;

/**
 * LOF当日成交P层实现类
 */
public class HLOFTodayTurnoverPresenterImpl extends BasePresenter<IHLOFTodayEntrustContract.IView> implements IHLOFTodayEntrustContract.IPresenter {

    @Override
    public void queryList() {
        if(isViewAttached()){
            getView().showLoadingDialog();
        }
        new Request302082(new IRequestAction() {
            @Override
            public void onSuccess(Context mContext, Bundle bundle) {
                if(isViewAttached()){
                    getView().dismissLoadingDialog();
                    // The result list is read from the Bundle under the key "Request302082". If
                    // that key is absent, the null list makes the view show its error layout.
                    ArrayList<LOFEntrustQueryBean> dataList = bundle.getParcelableArrayList("Request302082");
                    getView().setQueryList(dataList);
                }
            }

            @Override
            public void onFailed(Context mContext, Bundle bundle) {
                if(isViewAttached()){
                    getView().dismissLoadingDialog();
                    getView().showToast(bundle.getString("error_info"));
                    getView().setQueryList(null);
                }
            }
        }).request();
    }


}
