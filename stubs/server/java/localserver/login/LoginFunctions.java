package localserver.login;

import localserver.LocalServer;

/**
 * The login part of the local server (trade login, SSO on TK_SOCKET, SMS codes, passwords, face and fingerprint). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number.
 */
public final class LoginFunctions {

    private LoginFunctions() {
    }

    public static void register(LocalServer server) {
        TradeLogin trade = new TradeLogin(server);
        trade.register();
        new Sso(server, trade).register();
    }
}
