package localserver.quote;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.trade.OrderBook;

/**
 * A-share functions of a stock's details and the screens around it, from the market data: deals (20005/20006),
 * the time-share of an overlaid index or a contrasted stock (30069) and of a past day (30109, only today has
 * minutes), contrast day lines (20044), index constituents (21002/26012), Level-2 and new-stock rankings
 * (21004/26003), the market state (29999), five days of money (70002), quote changes (20020) and the treasury
 * reverse repos (22000 list, 20038 interest dates, 20028 settlement).
 */
final class DetailQuotes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private DetailQuotes() {
    }

    static void register(LocalServer server, Fields fields) {
        Market market = server.market;
        server.registry.register("20005", request -> Reply.rows(Flows.deals(stock(market, request), 1, Integer.MAX_VALUE)), Kind.A);
        server.registry.register("20006", request -> {
            Market.Stock stock = stock(market, request);
            Reply reply = Reply.rows(Flows.deals(stock, 1, Math.max(1, request.getInt("count", 20))));
            reply.put("yesterdayClose", stock.prevClose);
            return reply;
        }, Kind.A);
        server.registry.register("30069", request -> timeShare(stock(market, request)), Kind.A);
        server.registry.register("30109", request -> {
            Market.Stock stock = stock(market, request);
            return request.getInt("date", 0) != Charts.today() ? Reply.rows(new ArrayList<>()) : pastTimeShare(stock);
        }, Kind.A);
        server.registry.register("20044", request -> HkQuotes.kLines(stock(market, request), request), Kind.A);
        server.registry.register("21002", request -> QuoteFunctions.ranking(fields, request,
                QuoteFunctions.constituents(server, request.get("stockindex", ""))), Kind.A);
        server.registry.register("26012", request -> QuoteFunctions.ranking(fields, request,
                QuoteFunctions.constituents(server, request.get("stockindex", ""))), Kind.A);
        server.registry.register("21004", request -> QuoteFunctions.ranking(fields, request, QuoteFunctions.byType(fields, request)), Kind.A);
        server.registry.register("26003", request -> QuoteFunctions.ranking(fields, request, newStocks(fields, request)), Kind.A);
        server.registry.register("29999", request -> Reply.row(QuoteFunctions.marketState(fields, "SH", "SZ")), Kind.A);
        server.registry.register("70002", request -> Reply.rows(Flows.days(QuoteFunctions.stock(market,
                request.get("market", "") + ":" + request.get("code", "")), request.getInt("count", 5))), Kind.A);
        server.registry.register("20020", request -> changes(fields, request), Kind.A);
        server.registry.register("22000", request -> QuoteFunctions.ranking(fields, request, repos(fields, "3".equals(request.get("type", "3")) ? "SH" : "SZ")), Kind.A);
        server.registry.register("20038", request -> repoDates(server, QuoteFunctions.stock(market, request.get("stock_list"))), Kind.A);
        server.registry.register("20028", request -> settlement(server, QuoteFunctions.stock(market, request.get("stock_list"))), Kind.A);
    }

    private static Market.Stock stock(Market market, Request request) {
        return QuoteFunctions.stock(market, request.get("market", "") + ":" + request.get("stock_code", ""));
    }

    /** 30069: one row a minute: date, previous close, minute of the day, price, average, shares */
    static Reply timeShare(Market.Stock stock) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Charts.Point point : Charts.timeShare(stock)) {
            rows.add(Charts.mapOf("date", Charts.today(), "prec", stock.prevClose, "minute", point.minute, "price", point.price,
                    "average", point.average, "volume", point.volume));
        }
        return Reply.rows(rows);
    }

    /** 30109 for today: date, price, shares, average, money, minute of the day, previous close */
    static Reply pastTimeShare(Market.Stock stock) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Charts.Point point : Charts.timeShare(stock)) {
            rows.add(Charts.mapOf("date", Charts.today(), "price", point.price, "volume", point.volume, "average", point.average,
                    "amount", point.amount, "minute", point.minute, "prec", stock.prevClose));
        }
        return Reply.rows(rows);
    }

    /** 26003: the securities of the asked types listed less than a year ago (list_date of quote_stocks.tsv) */
    static List<Object> newStocks(Fields fields, Request request) {
        String yearAgo = LocalDate.now().minusYears(1).format(DAY);
        List<Object> found = new ArrayList<>();
        for (Object security : QuoteFunctions.byType(fields, request)) {
            String listed = fields.listDate((Market.Stock) security);
            if (!listed.isEmpty() && listed.compareTo(yearAgo) > 0) {
                found.add(security);
            }
        }
        return found;
    }

    /**
     * 20020: each minute's change against the minute before of the listed stocks (allstock: every A share): 1 (火箭发射)
     * or 13 (高台跳水) for 1% or more, 11 (大幅上涨) or 23 (大幅下跌) for 0.5%, and 3 (大笔买入) or 15 (大笔卖出) for a
     * minute of twice the average shares; of the asked types, newest first, from beginPos
     */
    static Reply changes(Fields fields, Request request) {
        Set<String> types = new HashSet<>(Arrays.asList(request.get("type", "").split(":")));
        String list = request.get("stock_list", "allstock");
        List<Market.Stock> stocks = new ArrayList<>();
        if ("allstock".equalsIgnoreCase(list)) {
            for (Market.Stock stock : fields.all()) {
                int type = fields.type(stock);
                if (type == 0 || type == 9 || type == 18) {
                    stocks.add(stock);
                }
            }
        } else {
            for (String code : list.split("\\|")) {
                Market.Stock stock = fields.market.find(code);
                if (stock != null) {
                    stocks.add(stock);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock stock : stocks) {
            List<Market.Tick> ticks = stock.ticks();
            double average = ticks.isEmpty() ? 0 : stock.volume() / (double) ticks.size();
            double before = stock.prevClose;
            for (Market.Tick tick : ticks) {
                double move = (tick.price - before) / before;
                int type = move >= 0.01 ? 1 : move <= -0.01 ? 13 : move >= 0.005 ? 11 : move <= -0.005 ? 23 : 0;
                if (type != 0) {
                    rows.add(change(fields, stock, type, Fields.ratio(tick.price - before, before), tick.time));
                }
                if (average > 0 && tick.volume >= 2 * average && tick.price != before) {
                    rows.add(change(fields, stock, tick.price > before ? 3 : 15, tick.volume / 100, tick.time));
                }
                before = tick.price;
            }
        }
        rows.removeIf(row -> !types.contains("") && !types.isEmpty() && !types.contains(String.valueOf(row.get("changeType"))));
        rows.sort(Comparator.comparingInt((Map<String, Object> row) -> (Integer) row.get("changeTime")).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("dataPositionNumber", i + 1);
        }
        int from = Math.max(0, request.getInt("beginpos", 1) - 1);
        return Reply.rows(rows.subList(Math.min(from, rows.size()), Math.min(from + Math.max(1, request.getInt("count", 20)), rows.size())));
    }

    private static Map<String, Object> change(Fields fields, Market.Stock stock, int type, double value, int time) {
        return Charts.mapOf("dataPositionNumber", 0, "marketCode", stock.market + stock.code, "changeType", type, "changeValue", value,
                "changeTime", time, "name", stock.name, "type", fields.type(stock));
    }

    /** the treasury reverse repos (type 24) of a market */
    static List<Object> repos(Fields fields, String market) {
        List<Object> found = new ArrayList<>();
        for (Market.Stock stock : fields.all()) {
            if (stock.market.equals(market) && fields.type(stock) == 24) {
                found.add(stock);
            }
        }
        return found;
    }

    /** the days a repo lends for, by its code (GC001 204001 ... Ｒ-001 131810 ...); 0 for a security that is none */
    static int repoDays(Market.Stock stock) {
        String[] codes = {"204001", "204002", "204003", "204004", "204007", "204014", "204028", "204091", "204182",
                "131810", "131811", "131800", "131809", "131801", "131802", "131803", "131805", "131806"};
        int[] days = {1, 2, 3, 4, 7, 14, 28, 91, 182, 1, 2, 3, 4, 7, 14, 28, 91, 182};
        int at = Arrays.asList(codes).indexOf(stock.code);
        return at < 0 ? 0 : days[at];
    }

    /** the first trade date on or after a day: weekdays that holidays.tsv does not list */
    static LocalDate tradeDay(LocalServer server, LocalDate day) {
        return OrderBook.tradeDay(server.tables, day);
    }

    private static int repoOrFail(Market.Stock stock) {
        int days = repoDays(stock);
        if (days == 0) {
            throw Reply.fail(-1, "非回购品种");
        }
        return days;
    }

    /** 20038: lent today, the money usable on the first trade day after the days and withdrawable the trade day after */
    static Reply repoDates(LocalServer server, Market.Stock stock) {
        int days = repoOrFail(stock);
        LocalDate lent = tradeDay(server, LocalDate.now());
        LocalDate usable = tradeDay(server, lent.plusDays(days));
        LocalDate withdraw = tradeDay(server, usable.plusDays(1));
        DateTimeFormatter dash = DateTimeFormatter.ISO_LOCAL_DATE;
        return Reply.row(Reply.map("stockCode", stock.code, "loanDate", lent.format(dash), "days", days,
                "usableDate", usable.format(dash), "withdrawDate", withdraw.format(dash)));
    }

    /** 20028: first settlement the next trade day, due the days later (moved to a trade day), the days the money is held */
    static Reply settlement(LocalServer server, Market.Stock stock) {
        int days = repoOrFail(stock);
        LocalDate first = tradeDay(server, LocalDate.now().plusDays(1));
        LocalDate due = tradeDay(server, first.plusDays(days));
        return Reply.row(Reply.map("stockName", stock.name, "market", stock.market, "stockCode", stock.code,
                "firstDate", Integer.parseInt(first.format(DAY)), "dueDate", Integer.parseInt(due.format(DAY)),
                "days", (int) (due.toEpochDay() - first.toEpochDay())));
    }
}
