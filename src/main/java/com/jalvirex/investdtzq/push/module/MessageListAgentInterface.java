/*
 * Callback fired by MessageListAgent.setTradeType; takes no arguments.
 */
package com.jalvirex.investdtzq.push.module;

public interface MessageListAgentInterface {
    /**
     * 消息按钮
     */
    void MessageListInterface();

}
