package localserver.quote;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The HK quote functions of a stock's details and of the HK lists (HQ_HK_URL_SOCKET), computed from the market
 * data as the A-share ones are: ten price levels, deals, time-share, K-lines, money flows, plates (quote_plates.tsv
 * rows whose code begins with HK) and index constituents (quote_index_members.tsv).
 */
final class HkQuotes {

    private HkQuotes() {
    }

    static void register(LocalServer server, Fields fields) {
        Market market = server.market;
        server.registry.register("9021", request -> QuoteFunctions.ranking(fields, request, QuoteFunctions.plates(fields, request, true)), Kind.HK);
        server.registry.register("9022", request -> QuoteFunctions.ranking(fields, request,
                QuoteFunctions.members(fields, request.get("bk_code", ""))), Kind.HK);
        server.registry.register("9023", request -> QuoteFunctions.ranking(fields, request,
                QuoteFunctions.constituents(server, request.get("stockindex", ""))), Kind.HK);
        server.registry.register("9017", request -> QuoteFunctions.ranking(fields, request, QuoteFunctions.byType(fields, request)), Kind.HK);
        server.registry.register("9006", request -> Reply.row(tenLevels(fields, stock(market, request.get("stock_list")))), Kind.HK);
        server.registry.register("9009", request -> {
            List<Map<String, Object>> deals = deals(stock(market, request.get("stock_code")));
            return Reply.rows(deals.subList(Math.min(deals.size(), Math.max(0, request.getInt("start", 0))), deals.size()));
        }, Kind.HK);
        server.registry.register("9031", request -> {
            List<Map<String, Object>> deals = deals(stock(market, request.get("stock_code")));
            return Reply.rows(deals.subList(Math.max(0, deals.size() - Math.max(1, request.getInt("count", 20))), deals.size()));
        }, Kind.HK);
        server.registry.register("9033", request -> timeShare(stock(market, request.get("stock_code")), request.getInt("dayitems", 1)), Kind.HK);
        server.registry.register("9029", request -> timeShare(stock(market, request.get("stock_code")), 1), Kind.HK);
        server.registry.register("9028", request -> kLines(stock(market, request.get("stock_code")), request), Kind.HK);
        server.registry.register("9032", request -> kLines(stock(market, request.get("stock_code")), request), Kind.HK);
        server.registry.register("9030", request -> minuteLines(market, request), Kind.HK);
        server.registry.register("9034", request -> Reply.row(largeOrders(stock(market, request.get("stock_list")))), Kind.HK);
        server.registry.register("9058", request -> Reply.rows(Flows.days(stock(market, request.get("stock_code")), request.getInt("count", 5))), Kind.HK);
        server.registry.register("9027", request -> Reply.rows(Flows.days(stock(market, request.get("stock_code")), request.getInt("count", 5))), Kind.HK);
        server.registry.register("9019", request -> Reply.row(QuoteFunctions.marketState(fields, "HK", "HKIX")), Kind.HK);
    }

    /** an HK security by its bare code; the contrast screen puts a 0 before it ("000700") */
    static Market.Stock stock(Market market, String code) {
        String plain = code == null ? "" : code.split("\\|")[0].trim();
        Market.Stock stock = market.find(plain);
        if (stock == null && plain.startsWith("0")) {
            stock = market.find(plain.substring(1));
        }
        if (stock == null) {
            throw Reply.fail(-1, "找不到股票代码");
        }
        return stock;
    }

    /** 9006: ten levels a side around the last price, as 20003 lays out five */
    static Map<String, Object> tenLevels(Fields fields, Market.Stock stock) {
        List<Market.Tick> ticks = stock.ticks();
        double base = ticks.isEmpty() ? 10000 : Math.max(100, ticks.get(ticks.size() - 1).volume / 20);
        Map<String, Object> row = Charts.mapOf("stockName", stock.name, "market", stock.market, "stockCode", stock.code,
                "type", fields.type(stock), "curPri", stock.last(), "change", stock.change());
        for (int i = 10; i >= 1; i--) {
            row.put("sellPri" + i, Charts.level(stock, i));
        }
        for (int i = 10; i >= 1; i--) {
            row.put("sellVol" + i, Math.round(base / i / 100) * 100.0);
        }
        for (int i = 1; i <= 10; i++) {
            row.put("buyPri" + i, Charts.level(stock, -i));
        }
        for (int i = 1; i <= 10; i++) {
            row.put("buyVol" + i, Math.round(base / (i + 0.5) / 100) * 100.0);
        }
        row.put("prec", stock.prevClose);
        return row;
    }

    /** today's deals, one a recorded minute, oldest first: a rise is a buy (A, 1), a fall a sell (B, 2) */
    static List<Map<String, Object>> deals(Market.Stock stock) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double before = stock.prevClose;
        for (Market.Tick tick : stock.ticks()) {
            boolean up = tick.price >= before;
            rows.add(Charts.mapOf("time", Charts.minuteOfDay(tick.time), "price", tick.price, "num", tick.volume, "flag", up ? "A" : "B", "prec", stock.prevClose));
            before = tick.price;
        }
        return rows;
    }

    /** 9033/9029: one row a minute (date, previous close, minute of the day, price, average, shares) of today, or the
     *  points of five days (dayitems 5), the axis in the outsets */
    static Reply timeShare(Market.Stock stock, int days) {
        Map<String, Object> head = Charts.timeShareRow(null, stock, days == 5 ? 5 : 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Charts.Point point : days == 5 ? Charts.fiveDays(stock, days) : Charts.timeShare(stock)) {
            rows.add(Charts.mapOf("date", point.date, "prec", point.prevClose, "minute", point.minute, "price", point.price,
                    "average", point.average, "volume", point.volume));
        }
        Reply reply = Reply.rows(rows);
        reply.put("fHighPrice", head.get("high"));
        reply.put("fLowPrice", head.get("low"));
        return reply;
    }

    /** 9028/9032: days, weeks or months (type day/week/month or 1/2/3), the last `count` before those already had */
    static Reply kLines(Market.Stock stock, Request request) {
        String type = request.get("type", "day");
        int kind = type.startsWith("w") || "2".equals(type) ? 2 : type.startsWith("m") || "3".equals(type) ? 3 : 1;
        return Reply.rows(lineRows(Charts.group(Charts.days(stock), kind), request, false));
    }

    /** 9030: today's minute lines of the asked length (5, 15, 30, 60 minutes; 1 for a type it does not know), timed by their minute of the day */
    static Reply minuteLines(Market market, Request request) {
        Market.Stock stock = stock(market, request.get("stock_code"));
        int length;
        try {
            length = Integer.parseInt(request.get("type", "5").trim());
        } catch (NumberFormatException e) {
            length = 1;
        }
        return Reply.rows(lineRows(Charts.minutes(stock, length), request, true));
    }

    private static List<Map<String, Object>> lineRows(List<Charts.Candle> lines, Request request, boolean minutes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double before = 0;
        for (Charts.Candle line : lines) {
            double prevClose = before == 0 ? line.open : before;
            rows.add(Charts.mapOf("date", line.date, "minute", minutes ? Charts.minuteOfDay(line.time) : line.time, "open", line.open, "high", line.high, "close", line.close,
                    "low", line.low, "prec", prevClose, "volume", line.volume, "amount", line.amount));
            before = line.close;
        }
        int to = Math.max(0, rows.size() - Math.max(0, request.getInt("lastcount", 0)));
        return rows.subList(Math.max(0, to - Math.max(1, request.getInt("count", 100))), to);
    }

    /** 9034: today's large, middle and small orders (the super and large tiers of 70007 taken together) */
    static Map<String, Object> largeOrders(Market.Stock stock) {
        Map<String, Object> tiers = ((List<Map<String, Object>>) Flows.largeOrders(stock).get("array")).get(0);
        String[] names = {"maxDeal", "middleDeal", "smallDeal"};
        Map<String, Object> record = Charts.mapOf("date", tiers.get("1"));
        String[] kinds = {"", "In", "Out"};
        for (int k = 0; k < 3; k++) {
            for (int i = 0; i < 3; i++) {
                // 70007's tiers: net 2-5, in 6-9, out 10-13 (super, large, middle, small)
                int first = 2 + 4 * k;
                long value = i == 0 ? ((Number) tiers.get(String.valueOf(first))).longValue() + ((Number) tiers.get(String.valueOf(first + 1))).longValue()
                        : ((Number) tiers.get(String.valueOf(first + 1 + i))).longValue();
                record.put(names[i] + kinds[k], value);
            }
        }
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(record);
        return Charts.mapOf("code", stock.code, "array", records);
    }
}
