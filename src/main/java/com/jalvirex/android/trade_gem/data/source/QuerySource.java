package com.jalvirex.android.trade_gem.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_gem.data.bean.ProtocolResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * description: 查询类网络接口数据
 */

public interface QuerySource {

    /**
     * 真券查询
     * @param stockCode stockCode
     * @param entrustBs entrustBs
     * @param entrustPrice entrustPrice
     * @param exchangeType exchangeType
     * @param sysnode_id sysnode_id
     * @return 真券查询数据
     */
    Flowable<JSONArray> queryZhenQuanInfo(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String sysnode_id);

    /**
     * 可买
     * @param stockCode stockCode
     * @param entrustBs entrustBs
     * @param entrustPrice entrustPrice
     * @param exchangeType exchangeType
     * @param stock_type stock_type
     * @param stock_account stock_account
     * @param sysnode_id sysnode_id
     * @return 可买可卖数据
     */
    Flowable<JSONArray> queryStockMaxBuy(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id);

    /**
     * 可卖
     * @param stockCode stockCode
     * @param entrustBs entrustBs
     * @param entrustPrice entrustPrice
     * @param exchangeType exchangeType
     * @param stock_type stock_type
     * @param stock_account stock_account
     * @param sysnode_id sysnode_id
     * @return 可买可卖数据
     */
    Flowable<JSONArray> queryStockMaxSell(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id);

    /**
     * 普通、信用委托
     * @param map 委托api的map
     * @return 异步返回委托信息
     */
    Flowable<BaseJsonbean> submitEntrust(HashMap<String, String> map);

    /**
     * 获取可撤单信息
     * @return 异步返回可撤单的数据
     */
    Flowable<List<GemRevocationBean>> queryRevocationList();

    /**
     * 撤单
     * @param entrust_no 委托编号
     * @param exchange_type 市场
     * @return 异步委托信息
     */
    Flowable<BaseJsonbean> submitRevocation(String entrust_no, String exchange_type);

    /**
     * 获取持仓
     * @return 异步持仓信息
     */
    Flowable<List<GemPositionBean>> queryPositionList();

    /**
     * 获取风险协议内容
     * @param query_type 协议类别
     * @return 异步协议内容
     */
    Flowable<ProtocolResultBean> queryRiskProtocol(String query_type);

    /**
     * 获取委托
     * @param funcNo 功能号
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @return 异步委托
     */
    Flowable<List<EntrustBean>> queryEntrustList(String funcNo, String beginTime, String endTime);
}
