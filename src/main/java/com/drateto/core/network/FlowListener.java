/*
 * Each method receives the increment and the running total as preformatted text.
 */
package com.drateto.core.network;

/**
 * 流量统计回调：本次增加的字节数与累计字节数。
 */
public interface FlowListener {
    void tcpFlowConsumption(String flow, String total);

    void httpFlowConsumption(String flow, String total);
}
