package localserver.quote;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Json;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The BS-point indices of the day-K and time-share charts (ZHYW_SOCKET_URL on TK_SOCKET), from a stock's days and
 * today's minutes: 398001 the pressure and support lines (the highest high and lowest low before today, scored by
 * how many days came within 1% of them), 398002 the strategy points of the days (放量突 a close above every high
 * before on more shares, 止跌回 an up close after two down days, 缩量积 a flat day on fewer shares than the
 * average) and 398004 today's (分时买 a minute whose price crosses above the average price).
 */
final class BsPoints {

    private BsPoints() {
    }

    static void register(LocalServer server) {
        server.registry.register("398001", request -> Reply.row(lines(stock(server, request))), Kind.TK);
        server.registry.register("398002", request -> Reply.row(dayPoints(stock(server, request))), Kind.TK);
        server.registry.register("398004", request -> Reply.rows(minutePoints(stock(server, request))), Kind.TK);
    }

    private static Market.Stock stock(LocalServer server, Request request) {
        String code = request.require("stock_code");
        String market = request.get("market_id", "");
        Market.Stock stock = server.market.find(market.length() == 2 ? market + code : code);
        if (stock == null) {
            throw Reply.fail(-1, "找不到股票代码");
        }
        return stock;
    }

    static Map<String, Object> lines(Market.Stock stock) {
        List<Market.Bar> bars = stock.bars();
        double press = 0;
        double support = Double.MAX_VALUE;
        for (Market.Bar bar : bars) {
            press = Math.max(press, bar.high);
            support = Math.min(support, bar.low);
        }
        int nearPress = 0;
        int nearSupport = 0;
        for (Market.Bar bar : bars) {
            nearPress += bar.high >= press * 0.99 ? 1 : 0;
            nearSupport += bar.low <= support * 1.01 ? 1 : 0;
        }
        return Reply.map("stock_code", stock.code, "press_price", bars.isEmpty() ? 0 : press, "press_score", Math.min(100, nearPress * 20),
                "support_price", bars.isEmpty() ? 0 : support, "support_score", Math.min(100, nearSupport * 20));
    }

    static Map<String, Object> dayPoints(Market.Stock stock) {
        List<Charts.Candle> days = Charts.days(stock);
        double average = days.stream().mapToDouble(day -> day.volume).average().orElse(0);
        List<Map<String, Object>> triggers = new ArrayList<>();
        double highest = 0;
        for (int i = 0; i < days.size(); i++) {
            Charts.Candle day = days.get(i);
            if (i > 0) {
                Charts.Candle before = days.get(i - 1);
                String strategy = day.close > highest && day.volume >= before.volume ? "放量突"
                        : down(days, i - 1) && down(days, i - 2) && day.close > before.close ? "止跌回"
                        : Math.abs(day.close - before.close) < before.close * 0.005 && day.volume < average ? "缩量积" : null;
                if (strategy != null) {
                    triggers.add(Reply.map("price", day.close, "strategy", strategy, "time", String.valueOf(day.date)));
                }
            }
            highest = Math.max(highest, day.high);
        }
        return Reply.map("stock_code", stock.code, "market_id", stock.market, "begin_date", days.isEmpty() ? "" : String.valueOf(days.get(0).date),
                "end_date", days.isEmpty() ? "" : String.valueOf(days.get(days.size() - 1).date), "triggers", Json.toJson(triggers));
    }

    /** whether day k closed below the day before it */
    private static boolean down(List<Charts.Candle> days, int k) {
        return k >= 1 && days.get(k).close < days.get(k - 1).close;
    }

    static List<Map<String, Object>> minutePoints(Market.Stock stock) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Charts.Point before = null;
        String today = String.valueOf(Charts.today());
        for (Charts.Point point : Charts.timeShare(stock)) {
            if (before != null && before.price <= before.average && point.price > point.average) {
                rows.add(Reply.map("stock_code", stock.code, "market_id", stock.market, "begin_date", today, "end_date", today,
                        "price", point.price, "strategy", "分时买",
                        "time", today + " " + String.format("%02d:%02d", point.minute / 60, point.minute % 60)));
            }
            before = point;
        }
        return rows;
    }
}
