/*
 * Carries no fields of its own. toString always returns "MessageBean{}".
 */
package com.jalvirex.investdtzq.beans;


/**
 * 商城消息
 */
public class MessageBean extends JSONBean {


    @Override
    public String toString() {
        return "MessageBean{" +
                "}";
    }
}
