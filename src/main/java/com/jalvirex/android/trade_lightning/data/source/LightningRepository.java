/*
 * Implements LightningSource by forwarding every call unchanged to a LightningStandardRepository
 * built in the constructor, and returns that class's Flowables as they are. Code outside the
 * package can't construct the network-backed source directly, so it goes through this class.
 * Request handling, error mapping and threading are all defined in the delegate.
 */
package com.jalvirex.android.trade_lightning.data.source;

import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * <p>闪电买卖repository
 * </p>
 */

public class LightningRepository implements LightningSource {

    /**
     * Held through the interface and fixed for the object's lifetime; each LightningRepository
     * builds its own delegate and, with it, its own API client.
     */
    private final LightningSource mRepository;

    public LightningRepository(){
        mRepository = new LightningStandardRepository();
    }

    /**
     * 普通委托
     * @param String  stock_code, ---String  entrust_bs, -----String exchange_type,-----String  stock_account----String entrust_price-----String entrust_amount
     */
    @Override
    public Flowable<String> submitEntrust(String stock_code, String entrust_bs,String exchange_type,String stock_account,String entrust_price,String entrust_amount) {
        // Arguments are passed in the order received; note that queryStockLinkage takes
        // exchange_type second, unlike this call.
        return mRepository.submitEntrust(stock_code,entrust_bs,exchange_type,stock_account,entrust_price,entrust_amount);

    }

    @Override
    /**
     * 普通撤单
     * @param String  entrust_no   ---String exchange_type
     */
    public Flowable<String> submitRevocation(String entrust_no, String exchange_type) {

        return mRepository.submitRevocation(entrust_no,exchange_type);
    }


    /**
     * 联动查询
     */
    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code, String exchange_type,String entrust_bs, String entrust_price,String stock_type) {

        return mRepository.queryStockLinkage(stock_code,exchange_type,entrust_bs,entrust_price,stock_type);
    }

    /**
     * 撤挂单列表
     */

    @Override
    public Flowable<List<NormalRevocationBean>> queryRevocationList() {
        return mRepository.queryRevocationList();
    }


    /**
     * 今日委托
     */
    @Override
    public Flowable<List<TodayEntrustBean>> queryTodayEntrust() {
        return mRepository.queryTodayEntrust();
    }

}
