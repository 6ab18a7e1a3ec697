package localserver.credit;

import localserver.LocalServer;

/**
 * The credit part of the local server (issue 26: margin, bank transfer, cash sweep, new stocks and bonds, offerings, HK connect and pay). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number.
 */
public final class CreditFunctions {

    private CreditFunctions() {
    }

    public static void register(LocalServer server) {
    }
}
