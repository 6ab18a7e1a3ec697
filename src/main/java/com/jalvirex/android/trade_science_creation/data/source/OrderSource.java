package com.jalvirex.android.trade_science_creation.data.source;

import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_science_creation.data.bean.RevocationResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for placing and cancelling orders. The three cancel methods take the same entrust
 * number, exchange type and stock account. submitRevocation reports through a plain TKCallback,
 * while the normal and KC variants hand back a list of RevocationResultBean. submitEntrust and
 * submitAfterEntrust can return a Flowable of String instead of using a callback.
 */
public interface OrderSource {
    /**
     * 撤单
     *
     * @param entrustNo         委托编号
     * @param exchange_type     交易类型
     * @param stock_account     股东代码
     * @param callback          返回撤单信息
     */
    void submitRevocation(String entrustNo, String exchange_type, String stock_account,TKCallback callback);

    /**
     * 普通撤单
     *
     * @param entrustNo         委托编号
     * @param exchange_type     交易类型
     * @param stock_account     股东代码
     * @param callback          返回撤单信息
     */
    void submitNormalRevocation(String entrustNo, String exchange_type, String stock_account,TKValueCallback<List<RevocationResultBean>> callback);

    /**
     * 科创板撤单
     *
     * @param entrustNo         委托编号
     * @param exchange_type     交易类型
     * @param stock_account     股东代码
     * @param callback          返回撤单信息
     */
    void submitKCRevocation(String entrustNo, String exchange_type, String stock_account,TKValueCallback<List<RevocationResultBean>> callback);

    /**
     * 提交委托
     *
     * @param params   参数
     * @param callback 返回委托信息
     */
    void submitEntrust(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback);

    /**
     * 提交委托RX
     */
    Flowable<String> submitEntrust(HashMap<String, String> params);

    /**
     * 提交盘后委托
     */
    Flowable<String> submitAfterEntrust(HashMap<String, String> params);

    /**
     * 提交委托
     *
     * @param params   参数
     * @param callback 返回委托信息
     */
    void submitPrice(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback);


    /**
     * 新股申购
     *
     * @param params   参数
     * @param callback 返回委托信息
     */
    void submitNewPrice(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback);

}
