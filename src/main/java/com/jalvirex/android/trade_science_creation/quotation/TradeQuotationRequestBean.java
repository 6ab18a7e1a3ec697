package com.jalvirex.android.trade_science_creation.quotation;

/**
 * 行情 http 接口应答的公共头：errorNo 为 0 表示成功，否则 errorInfo 为错误说明。
 * _TradeQuotationNetworkFactory 解析出此类型时据此发出错误。
 */
public class TradeQuotationRequestBean {

    private int errorNo;
    private String errorInfo;

    public int getErrorNo() {
        return errorNo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
