/*
 * Static entry points that configure the SDK. setDebug turns debug logging on or off. A single
 * setConfig call stores the context and app key, prepares server addresses and app info, and picks
 * a server-IP delegate.
 */
package com.drateto.core.config;

import com.drateto.core.AppInfo;
import com.drateto.core.serverip.PingTask;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.Network;
import com.drateto.core.permission.MarketPermission;

public class SseSdk {

    public static void setDebug(boolean debug) {
        L.isDebug = debug;
    }

    public static void setConfig(DratetoConfig config) {
        Network.getInstance().setContext(config.a);
        AppInfo.appKey = config.b;

        final HttpChangeMode httpChangeMode = config.c;
        Network.getInstance().getAuthServerIP();
        AppInfo.build();

        // Only NO_PING replaces the delegate with a PingTask; a null mode or any other value keeps
        // the existing one.
        if (null != httpChangeMode) {
            switch (httpChangeMode) {
                case NO_PING:
                    ServerIpProxy.getInstance().setDelegate(new PingTask());
                    break;
            }
        }

        SseSdk.permission();
    }

    public static MarketPermission permission() {
        return MarketPermission.getInstance();
    }
}
