package localserver.trade;

import localserver.LocalServer;

final class FundFunctions {

    private FundFunctions() {
    }

    static void register(LocalServer server, TradeFunctions.Trade t) {
    }
}
