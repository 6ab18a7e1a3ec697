/*
 * Unchecked exception for failures while parsing the trade configuration file.
 */
package com.jalvirex.android.trade_base.exceptions;

import com.jalvirex.android.trade_base.util.Log4Trade;

/**
 * 解析交易配置文件失败
 */

public class ParseTradeConfigException extends RuntimeException {
    public ParseTradeConfigException(Throwable throwable) {
        // Prefixes the cause's message; if the cause has a null message, the text ends in "null".
        super("解析交易配置文件时发生异常：" + throwable.getMessage(), throwable);
    }

    public ParseTradeConfigException(String configName, String msg) {
        this(msg);

        // The config tag name is only logged as an error and is not part of the exception message.
        Log4Trade.e("出错的配置标签名称：" + configName);
    }

    public ParseTradeConfigException(String msg) {
        super(msg);
    }
}
