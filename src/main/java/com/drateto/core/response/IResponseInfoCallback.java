package com.drateto.core.response;

import com.drateto.core.bean.log.ErrorInfo;

/**
 * 失败时收到完整的 ErrorInfo；只有错误码与消息时包成 ErrorInfo 交给 exception(ErrorInfo)。
 */
public interface IResponseInfoCallback<T extends Response> extends IResponseCallback<T> {
    /**
     * Implementers write only this method. Code-and-message failures are routed here.
     */
    void exception(ErrorInfo errorInfo);

    /**
     * Wraps the code and message in an ErrorInfo so that both failure paths reach the same
     * handler.
     */
    @Override
    default void exception(int errorCode, String message) {
        exception(new ErrorInfo(errorCode, message));
    }
}
