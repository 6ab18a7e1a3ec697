package localserver.account;

import localserver.LocalServer;

/**
 * The account part of the local server (issue 28: account-opening uploads, the face check stand-in and the witness queue). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number.
 */
public final class AccountFunctions {

    private AccountFunctions() {
    }

    public static void register(LocalServer server) {
    }
}
