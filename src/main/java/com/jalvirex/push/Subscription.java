/*
 * Value object for one topic subscription. It holds the topic, a QoS level and a retained flag,
 * all set once in the constructor; there are no setters.
 */
package com.jalvirex.push;

/**
 * 一个主题的订阅：主题、服务质量、是否接收保留消息
 */
public class Subscription {

    private String topic;
    private int qos;
    private boolean retained;

    public Subscription(String topic, int qos, boolean retained) {
        this.topic = topic;
        this.qos = qos;
        this.retained = retained;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }

    public boolean isRetained() {
        return retained;
    }
}
