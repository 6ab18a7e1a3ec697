/*
 * Push message built from a Paho MqttMessage. createFromMqttMessage copies topic, QoS and the
 * retained flag, and decodes the payload as UTF-8. messageId is not set there and stays null until
 * setMessageId is called.
 */
package com.jalvirex.push;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.Charset;

/**
 * 从 MQTT 收到的一条推送消息
 */
public class TKPushMessage {

    private String messageId;
    private String topic;
    private String content;
    private int qos;
    private boolean retained;

    public static TKPushMessage createFromMqttMessage(String topic, MqttMessage message) {
        TKPushMessage msg = new TKPushMessage();
        msg.topic = topic;
        // Byte sequences that are not valid UTF-8 become replacement characters; no error is
        // raised.
        msg.content = new String(message.getPayload(), Charset.forName("UTF-8"));
        msg.qos = message.getQos();
        msg.retained = message.isRetained();
        return msg;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }

    public int getQos() {
        return qos;
    }

    public boolean isRetained() {
        return retained;
    }

    @Override
    public String toString() {
        // Includes the full content, so logging this string logs the message body.
        return "TKPushMessage{messageId=" + messageId + ", topic=" + topic + ", qos=" + qos
                + ", retained=" + retained + ", content=" + content + "}";
    }
}
