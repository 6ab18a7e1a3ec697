package localserver.trade;

import localserver.LocalServer;

final class BoardFunctions {

    private BoardFunctions() {
    }

    static void register(LocalServer server, TradeFunctions.Trade t) {
    }
}
