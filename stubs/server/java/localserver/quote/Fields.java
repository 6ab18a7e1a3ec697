package localserver.quote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.data.Market;
import localserver.data.Tables;
import localserver.trade.OrderBook;

/**
 * The quote fields by serno (aqf/constants/FieldType), computed from the market data: the values of a row of
 * 26000 and of the lists that ask by field. Rates (1, 8, 16, 30) are fractions, as the client multiplies them by
 * 100 (涨速, 7, is in percent); 60 (trading state) is "1" for a security with no deal today (suspended) and "2" for one that trades, the other
 * way round in HK, as the heads read it; never "0" (delisted, FieldDataUtil). Plates (quote_plates.tsv) are quoted as the average of their members, from a base of 1000.
 */
final class Fields {

    /** a plate of quote_plates.tsv */
    static final class Plate {
        final String code;
        final String name;
        final String bkType;
        final List<Market.Stock> members = new ArrayList<>();

        Plate(Map<String, String> row) {
            code = row.get("code");
            name = row.get("name");
            bkType = row.get("bk_type");
        }

        double changeRate() {
            return average(stock -> stock.changeRate() / 100);
        }

        double average(java.util.function.ToDoubleFunction<Market.Stock> value) {
            return members.stream().mapToDouble(value).average().orElse(0);
        }

        Market.Stock top() {
            return members.stream().max(Comparator.comparingDouble(Market.Stock::changeRate)).orElse(null);
        }
    }

    /** a global index of quote_global.tsv: today's prices as recorded */
    static final class Global {
        final Map<String, String> row;

        Global(Map<String, String> row) {
            this.row = row;
        }

        double number(String column) {
            return Double.parseDouble(row.get(column));
        }

        Object value(String serno) {
            double last = number("last");
            double prevClose = number("prev_close");
            switch (serno) {
                case "1": return ratio(last - prevClose, prevClose);
                case "2": return last;
                case "3": return Market.round(last - prevClose);
                case "6": return number("volume");
                case "9": return number("open");
                case "10": return number("high");
                case "11": return number("low");
                case "12": return prevClose;
                case "16": return ratio(number("high") - number("low"), prevClose);
                case "21": return Integer.parseInt(row.get("type"));
                case "22": return row.get("name");
                case "23": return row.get("market");
                case "24": return row.get("code");
                default: return null;
            }
        }
    }

    final Market market;
    final List<Global> globals = new ArrayList<>();
    private final Map<String, Map<String, String>> extra = new HashMap<>();
    /** the figures of quote_finance.tsv (basicEps, totalEquity ...) by "SH:600000" */
    private final Map<String, Map<String, Double>> finance = new HashMap<>();
    final Map<String, Plate> plates = new LinkedHashMap<>();
    /** the constituents of each index of quote_index_members.tsv, by "SH:000001" */
    private final Map<String, List<Market.Stock>> indexMembers = new HashMap<>();

    Fields(Market market, Tables tables) {
        this.market = market;
        for (Map<String, String> row : tables.rows("quote_stocks")) {
            extra.put(row.get("market") + ":" + row.get("code"), row);
        }
        for (Map<String, String> row : tables.rows("quote_finance")) {
            finance.computeIfAbsent(row.get("market") + ":" + row.get("code"), key -> new HashMap<>())
                    .put(row.get("key"), Double.parseDouble(row.get("value")));
            finance.get(row.get("market") + ":" + row.get("code")).put("reportMonth", Double.parseDouble(row.get("report_date").substring(5, 7)));
        }
        for (Map<String, String> row : tables.rows("quote_global")) {
            globals.add(new Global(row));
        }
        for (Map<String, String> row : tables.rows("quote_plates")) {
            Plate plate = new Plate(row);
            for (String code : row.get("members").split("\\|")) {
                Market.Stock stock = market.find(code);
                if (stock != null) {
                    plate.members.add(stock);
                }
            }
            plates.put(plate.code, plate);
        }
        for (Map<String, String> row : tables.rows("quote_index_members")) {
            List<Market.Stock> members = new ArrayList<>();
            for (String code : row.get("members").split("\\|")) {
                if (market.find(code) != null) {
                    members.add(market.find(code));
                }
            }
            indexMembers.put(row.get("index"), members);
        }
    }

    /** 50-52 of an index: how many of its constituents rose (1), fell (-1) or stayed flat (0) today */
    int count(Market.Stock index, int sign) {
        return (int) indexMembers.getOrDefault(index.key(), new ArrayList<>()).stream().filter(stock -> Math.signum(stock.change()) == sign).count();
    }

    /** the app's StockType of a security (quote_stocks.tsv); else from the data's type: A share, fund or index by market */
    int type(Market.Stock stock) {
        Map<String, String> row = extra.get(stock.key());
        if (row != null) {
            return Integer.parseInt(row.get("stock_type"));
        }
        boolean sh = "SH".equals(stock.market);
        switch (stock.type) {
            case "0": return sh ? 9 : 0;
            case "2": return sh ? 20 : 19;
            case "3": return sh ? 15 : 7;
            default: return Integer.parseInt(stock.type);
        }
    }

    /** the listing date (yyyyMMdd) of quote_stocks.tsv, "" where it names none */
    String listDate(Market.Stock stock) {
        Map<String, String> row = extra.get(stock.key());
        return row == null || row.get("list_date") == null ? "" : row.get("list_date");
    }

    String pinyin(Market.Stock stock) {
        Map<String, String> row = extra.get(stock.key());
        return row == null ? "" : row.get("py");
    }

    boolean isIndex(Market.Stock stock) {
        int type = type(stock);
        return type == 7 || type == 15 || type == 106;
    }

    /**
     * the call auction at the reference price, the last price where the five levels do not cross (REF_PRICE: the
     * unmatched price or the last deal's): that price, the shares the bids and asks of the levels match there, and
     * what stays unmatched of the larger side
     */
    private double[] auction(Market.Stock stock) {
        Map<String, Object> levels = Charts.levels(this, stock);
        double price = stock.last(), bids = 0, asks = 0;
        for (int i = 1; i <= 5; i++) {
            bids += (double) levels.get("buyPri" + i) >= price - 1e-9 ? (double) levels.get("buyVol" + i) : 0;
            asks += (double) levels.get("sellPri" + i) <= price + 1e-9 ? (double) levels.get("sellVol" + i) : 0;
        }
        return new double[]{price, Math.min(bids, asks), Math.abs(bids - asks)};
    }

    /** a figure of quote_finance.tsv, 0 where the stock has none */
    double figure(Market.Stock stock, String key) {
        return finance.getOrDefault(stock.key(), new HashMap<>()).getOrDefault(key, 0.0);
    }

    /** 每股净资产: the equity over the shares, 0 where either is missing */
    double bookValue(Market.Stock stock) {
        double equity = figure(stock, "totalEquity") + figure(stock, "shareholdersEquity");
        return stock.totalShares == 0 ? 0 : Math.round(equity / stock.totalShares * 1e4) / 1e4;
    }

    Collection<Market.Stock> all() {
        return market.all();
    }

    Object value(Market.Stock stock, String serno) {
        double last = stock.last();
        long volume = stock.volume();
        List<Market.Tick> ticks = stock.ticks();
        switch (serno) {
            case "1": case "62": return stock.changeRate() / 100;
            case "2": return last;
            case "3": return stock.change();
            case "4": return Charts.level(stock, -1);
            case "5": return Charts.level(stock, 1);
            case "6": return volume;
            // 涨速 in percent, as every list shows it (with no times 100): the last minute's change of the time-share
            case "7": {
                List<Charts.Point> points = Charts.timeShare(stock);
                double before = points.size() < 2 ? 0 : points.get(points.size() - 2).price;
                return points.size() < 2 ? 0 : ratio(points.get(points.size() - 1).price - before, before) * 100;
            }
            case "8": return stock.totalShares == 0 ? 0 : ratio(volume, stock.totalShares);
            case "9": return stock.open();
            case "10": return stock.high();
            case "11": return stock.low();
            case "12": return stock.prevClose;
            // 市盈 (动, 静 and TTM alike, from the one year's statements) and 市净率 from quote_finance.tsv: the price over
            // 每股收益 (94) and over 每股净资产 (32, the equity: an A share's totalEquity, a HK one's shareholdersEquity, a
            // share); 0 where it has none. A head recomputes them on a push from the figures beside them, as these give
            // them back: 49 in 万 shares (总股本 and 总市值 times 10000), the report's month (95) and its profit in 千元
            // (73), month x 49 x price / (1.2 x 73); 总市值 over the year's profit in yuan (74 TTM, 97 静态)
            case "13": case "91": case "92": return ratio(last, figure(stock, "basicEps"));
            case "26": return ratio(last, bookValue(stock));
            case "32": return bookValue(stock);
            case "94": return figure(stock, "basicEps");
            case "95": return (int) figure(stock, "reportMonth");
            case "73": return figure(stock, "basicEps") * stock.totalShares / 1e3;
            case "74": case "97": return figure(stock, "basicEps") * stock.totalShares;
            case "14": return stock.amount();
            case "15": return volumeRatio(stock);
            case "16": return ratio(stock.high() - stock.low(), stock.prevClose);
            case "17": return volume == 0 ? last : Market.round(stock.amount() / volume);
            case "18": return volume - volume / 2;
            case "19": return volume / 2;
            case "20": return ticks.isEmpty() ? 0 : ticks.get(ticks.size() - 1).volume;
            case "21": return type(stock);
            case "22": case "139": return stock.name;
            case "23": return stock.market;
            case "24": return stock.code;
            case "25": return ticks.size();
            // 委差 and 委比 (a fraction) of the five levels a side that 20003 shows
            case "29": case "30": {
                Map<String, Object> levels = Charts.levels(this, stock);
                double bought = (double) levels.get("buyVolSum");
                double sold = (double) levels.get("sellVolSum");
                return "29".equals(serno) ? bought - sold : ratio(bought - sold, bought + sold);
            }
            case "27": case "31": case "48": return last * stock.totalShares;
            case "28": return pinyin(stock);
            // a NEEQ stock's call auction (集合竞价价, 匹配量, 未匹配量): the five levels at its reference price
            case "34": case "35": return "SB".equals(stock.market) ? auction(stock)["34".equals(serno) ? 0 : 1] : null;
            case "36": return "SB".equals(stock.market) ? auction(stock)[2]
                    : ticks.isEmpty() ? 0 : Charts.minuteOfDay(ticks.get(ticks.size() - 1).time);
            // the limits the order book checks; a HK stock's in its three decimals
            case "45": return stock.market.startsWith("HK") ? Market.round(stock.prevClose * (1 + limitRate(stock))) : OrderBook.upLimit(stock);
            case "46": return stock.market.startsWith("HK") ? Market.round(stock.prevClose * (1 - limitRate(stock))) : OrderBook.downLimit(stock);
            case "47": return stock.totalShares;
            case "49": return stock.totalShares / 1e4;
            // the trading phase, T (not after-hours), as the trade side's lookup answers it: the after-hours orders
            // trade at the close whenever they come
            case "127": return "T";
            // the trading state as the heads read it: one with no deal today is suspended, 1 (else 2) outside HK, 2 (else 1) in HK
            case "60": return stock.market.startsWith("HK") ? (ticks.isEmpty() ? "2" : "1") : (ticks.isEmpty() ? "1" : "2");
            case "77": return listDate(stock).isEmpty() ? 0 : Integer.parseInt(listDate(stock));
            case "78": return DetailQuotes.repoDays(stock);
            // money flows in 万 yuan, as every caller multiplies them by 10000
            case "63": case "136": return flow(ticks, stock.prevClose, 1) / 1e4;
            case "64": case "137": return flow(ticks, stock.prevClose, -1) / 1e4;
            case "110": case "138": return (flow(ticks, stock.prevClose, 1) - flow(ticks, stock.prevClose, -1)) / 1e4;
            case "50": return count(stock, 1);
            case "51": return count(stock, -1);
            case "52": return count(stock, 0);
            case "98": return dayChange(stock, 5);
            case "99": return dayChange(stock, 10);
            case "142": return limitRate(stock);
            case "143": return -limitRate(stock);
            default: return null;
        }
    }

    /** a plate's fields: the average change of its members from a base of 1000, and its leading member */
    Object value(Plate plate, String serno) {
        double rate = plate.changeRate();
        Market.Stock top = plate.top();
        double volume = 0;
        double amount = 0;
        int up = 0;
        int down = 0;
        for (Market.Stock stock : plate.members) {
            volume += stock.volume();
            amount += stock.amount();
            up += stock.change() > 0 ? 1 : 0;
            down += stock.change() < 0 ? 1 : 0;
        }
        switch (serno) {
            case "1": return rate;
            case "2": return Market.round(1000 * (1 + rate));
            case "3": return Market.round(1000 * rate);
            case "6": return volume;
            case "9": case "12": return 1000;
            case "10": return Market.round(1000 * (1 + plate.average(stock -> (stock.high() - stock.prevClose) / stock.prevClose)));
            case "11": return Market.round(1000 * (1 + plate.average(stock -> (stock.low() - stock.prevClose) / stock.prevClose)));
            case "8": return plate.members.stream().mapToLong(stock -> stock.totalShares).sum() == 0 ? 0
                    : ratio(volume, plate.members.stream().mapToLong(stock -> stock.totalShares).sum());
            case "14": return amount;
            case "7": return plate.average(stock -> ((Number) value(stock, "7")).doubleValue());
            case "63": case "64": case "65": return plate.members.stream().mapToDouble(stock -> ((Number) value(stock,
                    serno.equals("63") ? "110" : serno.equals("64") ? "63" : "64")).doubleValue()).sum();
            case "27": case "31": return plate.members.stream().mapToDouble(stock -> stock.last() * stock.totalShares).sum();
            // a HK plate's kind (1 industry): the HK lists show its code whole, and before it a market that they never
            // ask for where the type is 71 (板块)
            case "21": return plate.code.startsWith("HK") ? Integer.parseInt(plate.bkType) : 71;
            case "22": return plate.name;
            case "23": return plate.code.substring(0, 2);
            case "24": return plate.code;
            case "37": return plate.members.isEmpty() ? 0 : up / (double) plate.members.size();
            case "50": return up;
            case "51": return down;
            case "52": return plate.members.size() - up - down;
            case "34": case "35": case "38": case "39": case "40": case "41": case "42":
                if (top == null) {
                    return null;
                }
                Object value = value(top, serno.equals("34") ? "23" : serno.equals("35") ? "24" : serno.equals("38") ? "22"
                        : serno.equals("39") ? "1" : serno.equals("40") ? "2" : serno.equals("41") ? "3" : "21");
                return value;
            default: return null;
        }
    }

    /** the row of the asked fields (serno -> value) */
    Map<String, Object> row(Object security, String fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String serno : fields.split(":")) {
            row.put(serno, value(security, serno));
        }
        return row;
    }

    Object value(Object security, String serno) {
        return security instanceof Plate ? value((Plate) security, serno)
                : security instanceof Global ? ((Global) security).value(serno) : value((Market.Stock) security, serno);
    }

    /** a number to sort by: a field's value, 0 where it has none */
    double sortValue(Object security, String serno) {
        Object value = value(security, serno);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** the price limit of the stock's board, as the orders are checked against it (OrderBook.board) */
    static double limitRate(Market.Stock stock) {
        return OrderBook.board(stock).limitRate;
    }

    /** money dealt in the minutes whose price rose (sign 1) or fell (-1) from the one before */
    /** 98/99: the change (a fraction) of the last price from the close `days` trading days before today; 0 where the bars are fewer */
    static double dayChange(Market.Stock stock, int days) {
        List<Market.Bar> bars = stock.bars();
        return bars.size() < days ? 0 : ratio(stock.last() - bars.get(bars.size() - days).close, bars.get(bars.size() - days).close);
    }

    static double flow(List<Market.Tick> ticks, double prevClose, int sign) {
        double before = prevClose;
        double sum = 0;
        for (Market.Tick tick : ticks) {
            if (Math.signum(tick.price - before) == sign) {
                sum += tick.amount;
            }
            before = tick.price;
        }
        return sum;
    }

    static double ratio(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part / whole * 1e6) / 1e6;
    }

    /** today's volume against the average of the daily bars */
    static double volumeRatio(Market.Stock stock) {
        List<Market.Bar> bars = stock.bars();
        long total = 0;
        for (Market.Bar bar : bars) {
            total += bar.volume;
        }
        return bars.isEmpty() || total == 0 ? 0 : Market.round(stock.volume() * bars.size() / (double) total);
    }
}
