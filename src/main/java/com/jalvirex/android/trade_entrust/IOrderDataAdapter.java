package com.jalvirex.android.trade_entrust;

/**
 * 委托确认所需数据的统一获取接口
 */
public interface IOrderDataAdapter{
    /**
     * 获取股票名称
     */
    String getStockName();

    /**
     * 获取股票代码
     */
    String getStockCode();

    /**
     * 获取委托数量
     */
    String getEntrustAmount();

    /**
     * 获取委托价格
     */
    String getEntrustPrice();

    /**
     * 获取委托方向
     */
    String getDirection();

    /**
     * 获取提示信息
     */
    String getTip();

}
