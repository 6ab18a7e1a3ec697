package localserver.trade;

import localserver.LocalServer;

final class AnalysisFunctions {

    private AnalysisFunctions() {
    }

    static void register(LocalServer server, TradeFunctions.Trade t) {
    }
}
