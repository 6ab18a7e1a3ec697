/*
 * Adapts Paho's asynchronous action result to this push package. On success it marks the
 * connection named by clientHandle CONNECTED or DISCONNECTED, for the connect and disconnect
 * actions. A failed connect marks it ERROR. The optional TKCallBack is then told the outcome. The
 * connection is looked up through TKPushConnection.get at callback time, so it must still be
 * registered under that handle.
 */
package com.jalvirex.push;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * MQTT 动作的结果：更新连接状态，再回调给调用方
 */
public class TKActionListener implements IMqttActionListener {

    public enum Action {
        CONNECT,
        DISCONNECT,
        SUBSCRIBE,
        UNSUBSCRIBE
    }

    private final TKCallBack callBack;
    private final Action action;
    private final String clientHandle;

    public TKActionListener(TKCallBack callBack, Action action, String clientHandle) {
        this.callBack = callBack;
        this.action = action;
        this.clientHandle = clientHandle;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Subscribe and unsubscribe results leave the connection status as it is.
        switch (action) {
            case CONNECT:
                TKPushConnection.get(clientHandle).changeConnectionStatus(TKPushConnection.ConnectionStatus.CONNECTED);
                break;
            case DISCONNECT:
                TKPushConnection.get(clientHandle).changeConnectionStatus(TKPushConnection.ConnectionStatus.DISCONNECTED);
                break;
            default:
                break;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // Only a failed connect changes status; a failed disconnect keeps the previous status.
        if (action == Action.CONNECT) {
            TKPushConnection.get(clientHandle).changeConnectionStatus(TKPushConnection.ConnectionStatus.ERROR);
        }
        if (callBack != null) {
            // MqttException exposes a reason code; any other throwable, or null, reports -1.
            int code = exception instanceof MqttException ? ((MqttException) exception).getReasonCode() : -1;
            // With no exception the text is built from the action, for example "SUBSCRIBE failed".
            callBack.onError(code, exception == null ? action + " failed" : exception.getMessage());
        }
    }
}
