package com.drateto.core.util;

import com.drateto.core.disklrucache.L;

import java.util.concurrent.ConcurrentHashMap;

public class IpCheckUtil {

    /**
     * Maximum connections per IP.
     */
    private static final int MAX_CONNECTIONS_PER_IP = 4;

    /**
     * A map to keep track of connection counts per IP.
     */
    private static ConcurrentHashMap<String, Integer> connectionCounts = new ConcurrentHashMap<>();

    /**
     * Acquire a connection for the given IP address, waiting while the limit is reached.
     *
     * @param ip The IP address to check.
     */
    public static void acquire(String ip) {
        synchronized (IpCheckUtil.class){
            L.i("IPCheckUtil","checkIp11111= "+ip);
            while (true) {
                Integer connections = connectionCounts.get(ip);
                if (connections == null) {
                    connections = 0;
                }
                if (connections < MAX_CONNECTIONS_PER_IP) {
                    connections++;
                    connectionCounts.put(ip, connections);
                    return;
                }
                try {
                    IpCheckUtil.class.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Release a connection for the given IP address.
     *
     * @param ip The IP address to release the connection for.
     */
    public static void release(String ip) {
        synchronized (IpCheckUtil.class) {
            L.e("IPCheckUtil","checkIp11111= "+ip);
            Integer connections = connectionCounts.get(ip);
            if (connections != null && connections != 0) {
                connections--;
                connectionCounts.put(ip, connections);
                IpCheckUtil.class.notifyAll();
            } else {
                connectionCounts.remove(ip);
                IpCheckUtil.class.notifyAll();
            }
        }
    }

}
