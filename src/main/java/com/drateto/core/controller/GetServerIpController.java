/*
 * Refreshes the list of server IPs through a single GetServerIPRequest and hands the results to
 * ServerIpProxy. It is a lazily created singleton registered on EventBus2. A SimpleMessage with
 * event 5 installs a polling listener whose secondary refresh sends the request, and a posted
 * String IP triggers an immediate request tagged with that IP. updateServerIp feeds auth addresses
 * into Network, persists the combined list and reports success; request errors report failure to
 * ServerIpProxy.
 */
package com.drateto.core.controller;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.DratetoMonitorServerIP;
import com.drateto.core.network.Network;
import com.drateto.core.request.GetServerIPRequest;
import com.drateto.core.response.GetServerIPResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.Response;
import com.drateto.core.serverip.ServerIpProxy;
import com.drateto.core.util.SseSerializable;

import java.util.Hashtable;

public class GetServerIpController implements SseSerializable {
    private static GetServerIpController instance;
    GetServerIPRequest serverIpRequest;
    IResponseCallback responseCallback;

    private GetServerIpController() {
        serverIpRequest = new GetServerIPRequest();
        EventBus2.getInstance().register(this);
    }

    public static GetServerIpController getInstance() {
        // Double-checked creation, so concurrent first calls build and register only one
        // controller.
        if (null == instance) {
            synchronized (GetServerIpController.class) {
                if (null == instance) {
                    instance = new GetServerIpController();
                }
            }
        }
        return instance;
    }

    @Subscribe2
    private void onDratetoMethod(SimpleMessage event) {
        switch (event.event) {
            case 5:
                L.i("GetServerIpController", "onDratetoMethod77777777= ");
                addPollingListener();
                break;
        }
    }

    @Subscribe2
    private void onDratetoMethod(final String ip) {
        L.e("GetServerIpController", "onDratetoMethod=changeHttpIp " + ip);

        // A new callback is built for each event, so each reply is reported with the IP that
        // triggered it.
        final IResponseCallback callback = new IResponseCallback() {
            @Override
            public void callback(Response response) {
                onResponse((GetServerIPResponse) response);
            }

            public void onResponse(GetServerIPResponse response) {
                updateServerIp(response, ip);
            }

            @Override
            public void exception(int error_code, String message) {
                ServerIpProxy.getInstance().onSendServerIpFailure(null, ip);
            }

        };
        serverIpRequest.send(callback);
    }

    private void sendServerIpRequest(final String tag) {
        // The callback is built once and reused, so it keeps the tag from the first call; the only
        // caller shown passes null.
        if (null == responseCallback) {
            responseCallback = new IResponseCallback() {

                @Override
                public void callback(Response response) {
                    onResponse((GetServerIPResponse) response);
                }

                public void onResponse(GetServerIPResponse response) {
                    updateServerIp(response, tag);
                }

                @Override
                public void exception(int error_code, String message) {
                    ServerIpProxy.getInstance().onSendServerIpFailure(null, tag);
                }
            };
        }

        serverIpRequest.send(responseCallback);
    }

    private void updateServerIp(GetServerIPResponse response, final String tag) {
        // When the dev-version flag is set, the reply is ignored and ServerIpProxy is only asked
        // to start if not yet loaded.
        if (AppInfo.isDevVerison) {
            ServerIpProxy.getInstance().startIfNotLoaded();
            return;
        }

        String allServerIP = "";
        // An empty map leaves allServerIP empty, so neither success nor failure is reported to
        // ServerIpProxy.
        if (!response.serverIP.isEmpty()) {
            Hashtable<String, String[]> serverIP = response.serverIP;
            String[] auth = serverIP.get("auth");
            if (auth != null) {
                Network.getInstance().addAuthServerIP(auth);
            }
            allServerIP = Network.getInstance().getAllServerIP(serverIP);
            XmlModel.getInstance().putAllServerIp(allServerIP);
        }

        if (!TextUtils.isEmpty(allServerIP)) {
            ServerIpProxy.getInstance().onSendServerIpSuccess(allServerIP, tag);
        }
    }

    protected void addPollingListener() {
        DratetoMonitorServerIP mms = DratetoMonitorServerIP.getInstance();
        // The fixed key means repeated event 5 messages add the listener at most once.
        if (!mms.containsNotificationListenerKey("Polling_GetServerIPRequest")) {
            mms.addNotificationListener("Polling_GetServerIPRequest", new DratetoMonitorServerIP.IpRefreshTask() {

                @Override
                public void refreshPrimary() {
                    // The primary refresh only asks ServerIpProxy to start if not loaded; the
                    // secondary refresh fetches a new IP list.
                    pingIp();
                }

                @Override
                public void refreshSecondary() {
                    sendServerIpRequest(null);
                }

            });
        }
    }

    public boolean pingIp() {
        // Returns ServerIpProxy's startIfNotLoaded result unchanged.
        return ServerIpProxy.getInstance().startIfNotLoaded();
    }
}
