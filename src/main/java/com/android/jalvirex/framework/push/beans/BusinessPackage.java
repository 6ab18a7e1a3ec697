/*
 * Pairs a parsed push header with its body buffer, which may be null; it is a plain holder that
 * runs no checks of its own.
 */
package com.android.jalvirex.framework.push.beans;

import com.android.thinkive.framework.push.beans.BusinessPackHead;

import java.nio.ByteBuffer;

/**
 * 推送协议数据包：10字节包头 + 包体(已flip的小端ByteBuffer，可为null)
 */
public class BusinessPackage {
    private BusinessPackHead head;
    private ByteBuffer body;

    public BusinessPackHead getHead() {
        return head;
    }

    public void setHead(BusinessPackHead head) {
        this.head = head;
    }

    public ByteBuffer getBody() {
        return body;
    }

    public void setBody(ByteBuffer body) {
        this.body = body;
    }
}
