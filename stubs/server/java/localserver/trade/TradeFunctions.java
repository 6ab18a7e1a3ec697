package localserver.trade;

import localserver.LocalServer;

/**
 * The trade part of the local server (issue 25: A-share, STAR, GEM, NEEQ, lightning, CDR and fund orders and queries). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number.
 */
public final class TradeFunctions {

    private TradeFunctions() {
    }

    public static void register(LocalServer server) {
    }
}
