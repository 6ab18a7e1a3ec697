package com.jalvirex.investdtzq.host;

import java.lang.reflect.InvocationTargetException;

/**
 * Starts the local server (stubs/server, localserver.LocalServer) outside Robolectric's sandbox: the class comes
 * from the system class loader, so the server's threads, sockets and clocks are the real ones. Idempotent; when
 * another test process holds the ports, start() waits for it to finish.
 */
public final class LocalServerHost {

    private LocalServerHost() {
    }

    public static void start() {
        call("start");
    }

    /** publishes a payload to an MQTT topic through the server's broker, as the server's parts do */
    public static void publish(String topic, String payload) {
        try {
            Object server = call("get");
            Object mqtt = server.getClass().getMethod("mqtt").invoke(server);
            mqtt.getClass().getMethod("publish", String.class, String.class, int.class).invoke(mqtt, topic, payload, 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String method) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("localserver.LocalServer").getMethod(method).invoke(null);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("local server: " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
