/*
 * Lets implementers handle only the ErrorInfo form. The default method routes the two-argument
 * error into it, and market, query, ip and rtt stay null on that path.
 */
package com.drateto.core.network;

import com.drateto.core.bean.log.ErrorInfo;

/**
 * 失败时收到完整的 ErrorInfo；只有错误码与消息时包成 ErrorInfo 交给 exception(ErrorInfo)。
 */
public interface IRequestInfoCallback extends IRequestCallback {
    void exception(ErrorInfo errorInfo);

    @Override
    default void exception(int errorCode, String msg) {
        exception(new ErrorInfo(errorCode, msg));
    }
}
