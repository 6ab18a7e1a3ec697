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
 * average) and 398004 today's (分时买 a minute whose price crosses above the average price); 398000 the chip
 * distribution.
 */
final class BsPoints {

    private BsPoints() {
    }

    static void register(LocalServer server) {
        server.registry.register("398001", request -> Reply.row(lines(stock(server, request))), Kind.TK);
        server.registry.register("398002", request -> Reply.row(dayPoints(stock(server, request))), Kind.TK);
        server.registry.register("398004", request -> Reply.rows(minutePoints(stock(server, request))), Kind.TK);
        server.registry.register("398000", request -> Reply.row(chips(stock(server, request))), Kind.TK);
    }

    /**
     * 398000: the chip distribution of the days up to today. Each day's shares lie evenly between its low and high,
     * and its turnover (shares / total shares) moves that part of the chips held before; the chips in price bands
     * of a cent (at most 100) from the top down ("price": "part_today's part"), their average cost, the narrowest bands holding 90%
     * and 70% of them around it, and the part below (win) and above (loss) today's last price in %.
     */
    static Map<String, Object> chips(Market.Stock stock) {
        List<Charts.Candle> days = Charts.days(stock);
        double low = days.stream().mapToDouble(day -> day.low).min().orElse(stock.last());
        double high = days.stream().mapToDouble(day -> day.high).max().orElse(stock.last());
        int bands = (int) Math.max(1, Math.min(100, Math.round((high - low) / 0.01)));
        double step = high > low ? (high - low) / bands : 0.01;
        double[] chips = new double[bands];
        double[] today = new double[bands];
        for (Charts.Candle day : days) {
            double turnover = stock.totalShares == 0 ? 0 : Math.min(1, day.volume / stock.totalShares);
            for (int i = 0; i < bands; i++) {
                chips[i] *= 1 - turnover;
                double from = low + i * step;
                double overlap = Math.max(0, Math.min(from + step, day.high) - Math.max(from, day.low));
                today[i] = day.high == day.low ? (day.low >= from && (day.low < from + step || i == bands - 1) ? day.volume : 0)
                        : day.volume * overlap / (day.high - day.low);
                chips[i] += today[i];
            }
        }
        double total = java.util.Arrays.stream(chips).sum();
        double cost = 0;
        double win = 0;
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = bands - 1; i >= 0; i--) {
            double middle = low + (i + 0.5) * step;
            cost += total == 0 ? 0 : chips[i] / total * middle;
            win += middle <= stock.last() && total > 0 ? chips[i] / total : 0;
            data.add(Reply.map(String.format("%.2f", middle), total == 0 ? "0_0" : String.format("%.4f_%.4f", chips[i] / total, today[i] / total)));
        }
        return Reply.map("stock_code", stock.code, "market_id", stock.market, "avg_all", String.format("%.2f", cost),
                "avg_90", range(chips, total, 0.9, low, step), "avg_70", range(chips, total, 0.7, low, step),
                "win_percent", String.format("%.2f", win * 100), "loss_percent", String.format("%.2f", (1 - win) * 100), "data", Json.toJson(data));
    }

    /** the narrowest run of bands that holds the given part of the chips, as "low-high" */
    private static String range(double[] chips, double total, double part, double low, double step) {
        int bestFrom = 0;
        int bestTo = chips.length - 1;
        for (int from = 0; from < chips.length; from++) {
            double sum = 0;
            for (int to = from; to < chips.length; to++) {
                sum += chips[to];
                if (sum >= part * total && to - from < bestTo - bestFrom) {
                    bestFrom = from;
                    bestTo = to;
                }
            }
        }
        return String.format("%.2f-%.2f", low + bestFrom * step, low + (bestTo + 1) * step);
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
