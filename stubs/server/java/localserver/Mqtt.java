package localserver;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import localserver.net.Kind;

/**
 * The MQTT broker of the push service: the served io.moquette broker on 127.0.0.1:1883, in memory. The server
 * publishes to the topics it hands out (bus 1003635) with {@link #publish}.
 */
public class Mqtt {

    private final Server broker = new Server();

    Mqtt() throws IOException {
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(Kind.MQTT_PORT));
        // its websocket port would take 8080, the HTTP port
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("netty.epoll", "false");
        broker.startServer(properties);
    }

    /** hands a publish on to other topics (the push bus: a message topic to the own topics of its subscribers) */
    public interface Router {
        /** true when the router delivered the message itself */
        boolean route(String topic, String payload, int qos);
    }

    /** set by the part that hands out the topics (app); one server runs in a process */
    public static volatile Router router;

    /** publishes a UTF-8 payload to the topic's subscribers, through the router where one takes the topic */
    public void publish(String topic, String payload, int qos) {
        Router current = router;
        if (current == null || !current.route(topic, payload, qos)) {
            deliver(topic, payload, qos);
        }
    }

    /** publishes the payload to the topic's subscribers as is */
    public void deliver(String topic, String payload, int qos) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.valueOf(qos)).payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "localserver");
    }

    void stop() {
        broker.stopServer();
    }
}
