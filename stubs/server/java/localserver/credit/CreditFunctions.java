package localserver.credit;

import java.util.Map;

import localserver.LocalServer;
import localserver.data.Accounts.Account;
import localserver.data.Market.Stock;
import localserver.net.Handler;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;
import localserver.trade.TradeFunctions;

/**
 * The credit part of the local server (margin, bank transfer, cash sweep, new stocks and bonds, offerings, HK connect and pay). Registered once by the start class;
 * its handlers go into server.registry, by connection type and function number. Margin orders go through the trade
 * part's order book ({@link TradeFunctions#book}); the credit state is {@link Margin}'s, bank transfers and cash
 * sweep are {@link BankTransfer}'s, new stocks and bonds {@link Issues}', Hong Kong stock connect {@link HkConnect}'s.
 * The pay module sends no function to the server: its pages are web pages and its payments go to the stand-ins of
 * the payment SDKs, which never report paid.
 */
public final class CreditFunctions {

    private CreditFunctions() {
    }

    public static void register(LocalServer server) {
        Margin margin = new Margin(server, TradeFunctions.book);
        margin.register();
        new BankTransfer(server, margin).register();
        new Issues(server).register();
        new HkConnect(server).register();
    }

    /** every function of this part arrives on the trade socket */
    static void on(LocalServer server, String funcNo, Handler handler) {
        server.registry.register(funcNo, handler, Kind.TRADE);
    }

    /** the account that the request names by fund_account and password (or the session's); none answers -999 */
    static Account account(LocalServer server, Request request) {
        return server.accounts.get(request.account());
    }

    static String money(double value) {
        return OrderBook.fmt(value, 2);
    }

    static double round2(double value) {
        return OrderBook.round(value, 2);
    }

    /** an amount of money typed by the user; empty, not a number or not above 0 answers an error */
    static double amount(Request request, String name, String what) {
        String text = request.get(name, "").trim();
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw Reply.fail(-1, what + "不正确");
        }
        if (value <= 0) {
            throw Reply.fail(-1, what + "必须大于0");
        }
        return round2(value);
    }

    /** a date parameter as yyyyMMdd (pages send 2024-05-14 too), or def when it is absent */
    static String date(Request request, String name, String def) {
        String value = request.get(name, "").replaceAll("[^0-9]", "");
        return value.isEmpty() ? def : value;
    }

    static String begin(Request request) {
        return date(request, "begin_date", "00000000");
    }

    static String end(Request request) {
        return date(request, "end_date", "99999999");
    }

    /** the exchange_type of a market: 2 Shanghai, 0 Shenzhen, 9 NEEQ, G Hong Kong (Shanghai connect) */
    static String exchangeType(String market) {
        return "SH".equals(market) ? "2" : "SZ".equals(market) ? "0" : "SB".equals(market) ? "9" : "HK".equals(market) ? "G" : "";
    }

    static String exchangeName(String market) {
        return "SH".equals(market) ? "沪A" : "SZ".equals(market) ? "深A" : "SB".equals(market) ? "股转A" : "HK".equals(market) ? "沪港通" : "";
    }

    /** the market of an exchange_type, or null for none */
    static String market(String exchangeType) {
        return "1".equals(exchangeType) || "2".equals(exchangeType) ? "SH" : "0".equals(exchangeType) || "3".equals(exchangeType) ? "SZ"
                : "G".equals(exchangeType) || "S".equals(exchangeType) ? "HK" : null;
    }

    /** what every row about a security says */
    static Map<String, Object> securityRow(Stock stock) {
        return Reply.map("stock_code", stock.code, "stock_name", stock.name, "market", stock.market,
                "exchange_type", exchangeType(stock.market), "exchange_type_name", exchangeName(stock.market));
    }

    /** the stock account of the account on the stock's market, or "" */
    static String stockAccount(Account account, Stock stock) {
        return OrderBook.stockAccount(account, stock);
    }
}
