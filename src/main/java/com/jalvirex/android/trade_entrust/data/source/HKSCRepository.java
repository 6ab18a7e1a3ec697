/*
 * Front for HKSCSource that builds an HKSCStandardRepository in its constructor and forwards both
 * calls to it unchanged, so callers depend only on the HKSCSource interface.
 */
package com.jalvirex.android.trade_entrust.data.source;

import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;

import io.reactivex.Flowable;

import java.util.List;

public class HKSCRepository implements HKSCSource {

    private final HKSCSource mRepository;

    public HKSCRepository() {
        // The concrete source is fixed here; changing the data source means changing this one
        // line.
        mRepository = new HKSCStandardRepository();
    }

    @Override
    public Flowable<List<HKSCStockLinkageBean>> queryStockLinkage(String entrustBs, String marketType, String code, String price) {
        return mRepository.queryStockLinkage(entrustBs, marketType, code, price);
    }

    @Override
    public Flowable<String> submitEntrust(String entrustBs, String marketType, String stockAccount, String code, String price, String amount, String singleFlag, String maxPriceLevels) {
        return mRepository.submitEntrust(entrustBs, marketType, stockAccount, code, price, amount, singleFlag, maxPriceLevels);
    }
}
