/*
 * Requests the asset summary by passing fixed type and account type values of "0" to the shared
 * QueryRepository, which reports to the caller's callback.
 */
package com.jalvirex.android.trade_normal.view;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;

import java.util.List;

/**
 * 普通交易账户资产刷新实现
 */
public class NormalAssetsImpl {

    public void reqAssets(TKValueCallback<List<AssetsInfoBean>> callback) {
        //普通交易查询资产
        String type = "0";
        String account_type = "0";
        QueryRepository.getInstance().queryAssetsInfo(type, account_type, callback);

    }
}
