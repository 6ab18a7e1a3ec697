/*
 * Runs the login handshake over EventBus2 and reports its outcome to one caller callback. send
 * stores the callback and, unless Network.authStatus is already 1, sets it to 1 and starts
 * EchoController's echo auth. onDratetoEvent then handles HttpMessage events 3, 4 and 5 from the
 * bus. Success of 4 starts an AuthController request, success of 3 passes the native TripleDES
 * result to the AuthController in message.extra, and success of 5 finishes with status 0. A
 * failure of any of the three sets status 2.
 */
package com.drateto.core.request;

import android.content.Context;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.controller.AuthController;
import com.drateto.core.controller.EchoController;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.HttpMessage;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.mitakebus.Subscribe2;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.Network;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.RegisterResponse;
import com.drateto.core.serverip.ServerIpProxy;

public class RegisterRequest {

    static {
        // Loads the library before the native TripleDES can be called; a load failure makes class
        // initialisation throw UnsatisfiedLinkError.
        System.loadLibrary("JNI_TripleDES");
    }

    private final String logTag = RegisterRequest.class.getSimpleName();

    /**
     * Set by send and cleared after success or failure. It must be non-null when event 5 or a
     * failure arrives, because both paths call it directly.
     */
    IResponseCallback responseCallback;

    public static native String TripleDES(byte[] s);

    /**
     * Registering here lets onDratetoEvent receive the auth-flow messages. The instance stays
     * registered until success or failure unregisters it.
     */
    public RegisterRequest() {
        EventBus2.getInstance().register(this);
    }

    /**
     * Unregisters before calling back, so no later bus event reaches this instance.
     */
    private void deliverResponse(final RegisterResponse response) {
        EventBus2.getInstance().unregister(this);
        responseCallback.callback(response);
        responseCallback = null;
    }


    /**
     * Changes the shared MarketPermission singleton, not this request, and returns this so the
     * setters can be chained before send.
     */
    public RegisterRequest setCffLevel(String cffLevel) {
        MarketPermission.getInstance().setCffLevel(cffLevel);
        return this;
    }

    public RegisterRequest addHkPermission(String filterSymbol) {
        MarketPermission.getInstance().addHkPermission(filterSymbol);
        return this;
    }

    @Subscribe2
    void onDratetoEvent(final HttpMessage message) {
        L.i(logTag, "RegisterRequest:onDratetoEvent: [message]=" + message.event + " "
                + message.success);
        if (message.success) {
            switch (message.event) {
                case 3:
                    // Event 3 carries bytes in data and the AuthController that made the request
                    // in extra; clearing extra afterwards releases that controller from the
                    // message.
                    String methodAESEncode = TripleDES((byte[]) message.data);
                    ((AuthController) message.extra).handleAuthResponse(methodAESEncode);
                    message.extra = null;
                    break;
                case 4:
                    // Event 4 carries a String in data, which a new AuthController sends as its
                    // auth request.
                    AuthController aut = new AuthController();
                    aut.sendAuthRequest((String) message.data);
                    break;
                case 5:

                    L.i(logTag, "RegisterRequest:onDratetoEvent: [0000000]=");

                    // Status 0 lets the next send start a new handshake, because send only skips
                    // the start while the status is 1.
                    Network.authStatus = 0;
                    deliverResponse((RegisterResponse) message.data);
                    // NetworkManager gets SimpleMessage 7 and TCPManager gets SimpleMessage 6 only
                    // after the caller has its response.
                    EventBus2.getInstance()
                            .postEvent(new SimpleMessage(7, ""), NetworkManager.class);

                    EventBus2.getInstance().postEvent(new SimpleMessage(6, ""), TCPManager.class);

                    AuthenticationSuccess as = new AuthenticationSuccess();
                    as.refreshMarketData();
                    ServerIpProxy.getInstance().onPause();
                    NetworkManager.getInstance().changeLevel();

                    if (MarketPermission.getInstance().isChinaIp()) {
                        EventBus2.getInstance().postEvent("china", NetworkManager.class);
                    } else {
                        EventBus2.getInstance().postEvent("other", NetworkManager.class);
                    }

                    break;
            }
        } else {
            switch (message.event) {
                // Events 3, 4 and 5 share one failure path. It also clears the token time,
                // unregisters before the callback and posts the failed message to NetworkManager
                // inside SimpleMessage 8.
                case 3:
                case 4:
                case 5:
                    Network.authStatus = 2;
                    XmlModel.getInstance().clearTokenTime();
                    EventBus2.getInstance().unregister(this);
                    ErrorInfo errorInfo = (ErrorInfo) message.data;
                    if (responseCallback instanceof IResponseInfoCallback) {
                        ((IResponseInfoCallback) responseCallback).exception(errorInfo);
                    } else {
                        responseCallback.exception(errorInfo.getErr_code(), errorInfo.getMessage());
                    }
                    responseCallback = null;
                    EventBus2.getInstance().postEvent(new SimpleMessage(8, message),
                            NetworkManager.class);
                    break;
            }
        }
    }


    public void send(IResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        // The lock is on the class, so across instances only one caller moves authStatus to 1 and
        // starts the echo. A caller that finds status 1 only stores its callback and relies on its
        // own bus registration for the running handshake's result.
        synchronized (RegisterRequest.class) {
            if (Network.authStatus != 1) {
                Network.authStatus = 1;
                EchoController ec = new EchoController();
                ec.startEchoAuth();
                MarketPermission.getInstance();
            }
        }
    }

    /**
     * The extra setup (app key, level, context, auth server IP and AppInfo.build) runs only when
     * this call starts a handshake; otherwise only the callback is used.
     */
    @Deprecated
    public void send(String appKey, String level, Context context, final IResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
        synchronized (RegisterRequest.class) {
            if (Network.authStatus != 1) {
                Network.authStatus = 1;
                AppInfo.appKey = appKey;
                MarketPermission.getInstance().setLevel(level);
                NetworkManager.getInstance().initLevel();
                Network.getInstance().setContext(context);
                Network.getInstance().getAuthServerIP();

                AppInfo.build();
                ServerIpProxy.getInstance();
                EchoController ec = new EchoController();
                ec.startEchoAuth();
                MarketPermission.getInstance();
            }
        }

    }
}
