/*
 * Base for all responses, giving each one status, message and SseSerializable.
 */
package com.drateto.core.response;

import com.drateto.core.util.SseSerializable;

/**
 * 各应答的基类。
 */
public class Response implements SseSerializable {
    public int status;
    public String message;
}
