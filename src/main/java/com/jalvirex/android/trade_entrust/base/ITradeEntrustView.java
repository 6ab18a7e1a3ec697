package com.jalvirex.android.trade_entrust.base;

import android.app.Activity;

import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

import java.util.List;

/**
 * The entrust view as seen by the presenter and the service. TradeEntrustHelper holds it only
 * weakly, so anything that reaches it through the helper must allow for it having been collected.
 */
public interface ITradeEntrustView {
    /**
     * 设置股票名称
     * @param stockName 股票名称
     */
    void setStockName(String stockName);

    /**
     * 获取股票名称
     * @return 股票名称
     */
    String getStockName();

    /**
     * 获取输入的股票代码
     * @return 股票代码
     */
    String getStockCode();

    /**
     * 获取输入的委托数量
     * @return 委托数量
     */
    String getEntrustAmount();

    /**
     * 获取输入的委托价格
     * @return 输入委托价格
     */
    String getEntrustPrice();

    /**
     * 完成交易，清空界面
     */
    void clearEntrustView();


    /**
     * 显示提交下单对话框;
     * @param mEntrustConfirmData 交易对话框数据
     */
    boolean showOrderDialog(EntrustConfirmDialog.EntrustConfirmData mEntrustConfirmData);

    /**
     * 设置涨停价和跌停价
     * @param upLimit 上限
     * @param downLimit 下限
     */
    void setUpOrDownLimit(String upLimit, String downLimit);

    /**
     * 设置总金额
     * @param totalBalance 总金额
     */
    void setTotalBalance(String totalBalance);

    /**
     * 设置最大可委托数量
     * @param maxAmount 最大可委托数量
     */
    void setMaxAmount(String maxAmount);

    /***
     * 展示对话框
     * @param msg 提示信息
     */
    void showDialogTips(String msg);

    /***
     * 清空五档
     */
    void clearWudang();

    /**
     * 获取选中的股东账号信息
     */
    StockAccountInfo getStockAccountInfo();

    /***
     * 展示菊花
     */
    void showLoading(String msg);

    /***
     *  设置交易状态
     * @param msg1
     * @param msg2
     */
    void setTradeState(String msg1,String msg2);
    /**
     * 返回上下文对象
     */
    Activity getViewContext();

    /***
     * 隐藏菊花
     */
    void closeLoading();

    /**
     * 设置股票图标
     * @param visibility 是否显示
     */
    void setStockIcon(boolean visibility);

    /**
     * 设置委托单位
     * @param entrustUnit 委托单位
     */
    void setStockUnitName(String entrustUnit);

    /**
     * 获取到股东账号列表
     * @param stockAccountInfos 股东账号列表
     */
    void onGetStockAccount(List<StockAccountInfo> stockAccountInfos);

    /**
     * 获取随着市场变化的委托方式
     */
    List<EntrustType> getEntrustType();

    /**
     * 设置市场对应的委托方式信息
     * @param types 委托方式列表
     */
    void onGetMarketLimitInfo(List<EntrustType> types);

    /**
     * 设置选中的股东账号
     * @param stockAccountInfo 股东账号
     */
    void setStockAccount(StockAccountInfo stockAccountInfo);

    /**
     * Shows the stocks found by a fuzzy query, the same StockFuzzyBean that EntrustContract uses.
     */
    void showStockList(List<StockFuzzyBean> stockFuzzyBeanList);

    void setStockCode(String stockCode);

    /**
     * 设置委托价格
     * @param price 价格
     */
    void setEntrustPrice(String price,boolean isAdd);

    /**
     * There are two amount setters, this one and setEntrustAmountByButton. Callers pick one, and
     * the interface does not say how their effects differ.
     */
    void setEntrustAmount(String amount);

    void setEntrustAmountByButton(String amount);

    /**
     * 展示五档
     * @param wudangDataList 五档数据
     * @param preClosed 昨收价
     */
    void showWudangInfo(List<WudangView.WudangData> wudangDataList, double preClosed);

    /**
     * 设置分时图界面
     * @param m
     * @param k
     * @param prevClose
     */
    void setTimeSharingPlanViewData(String m, String k, String prevClose);

    /**
     * All three values arrive as display strings. Any formatting or sign handling must happen
     * before the call, because nothing numeric reaches the view.
     */
    void setHqInfo(String change,String scale,String profit);

    /***
     * 当前委托方式的中文名字
     */
    String getEntrustTypeName();

}
