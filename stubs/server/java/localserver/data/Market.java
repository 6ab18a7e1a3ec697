package localserver.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The market data every part reads: stocks and indices (stocks.tsv) with their minute ticks of today (ticks.tsv)
 * and daily bars (bars.tsv). The last price, open, high, low, volume and amount are computed from the ticks, an HK
 * stock's read onto its price steps ({@link #hkStep}); a deal of the app's own orders ({@link Stock#deal}) adds to them.
 */
public class Market {

    /** one minute of trading: time as HHmm, price, shares and money dealt in that minute */
    public static class Tick {
        public final int time;
        public final double price;
        public final long volume;
        public final double amount;

        public Tick(int time, double price, long volume, double amount) {
            this.time = time;
            this.price = price;
            this.volume = volume;
            this.amount = amount;
        }
    }

    /** one day: date as yyyyMMdd */
    public static class Bar {
        public final int date;
        public final double open;
        public final double high;
        public final double low;
        public final double close;
        public final long volume;
        public final double amount;

        public Bar(int date, double open, double high, double low, double close, long volume, double amount) {
            this.date = date;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
            this.amount = amount;
        }
    }

    /** a stock, fund, bond or index of a market (SH, SZ, HK ...) */
    public static class Stock {
        public final String market;
        public final String code;
        public final String name;
        /** the security type as the quote functions number it (0 index, 1 A share ...: see stocks.tsv) */
        public final String type;
        public final double prevClose;
        public final long totalShares;
        private final List<Tick> ticks = new ArrayList<>();
        private final List<Bar> bars = new ArrayList<>();

        Stock(Map<String, String> row) {
            market = row.get("market");
            code = row.get("code");
            name = row.get("name");
            type = row.get("type");
            prevClose = Double.parseDouble(row.get("prev_close"));
            totalShares = Long.parseLong(row.get("total_shares"));
        }

        /** "SH:600000" */
        public String key() {
            return market + ":" + code;
        }

        /** the name as a search matches it: in capitals, full-width letters (the Shenzhen repos' Ｒ-) as plain ones */
        public String searchName() {
            return java.text.Normalizer.normalize(name, java.text.Normalizer.Form.NFKC).toUpperCase();
        }

        public synchronized List<Tick> ticks() {
            return new ArrayList<>(ticks);
        }

        public synchronized List<Bar> bars() {
            return new ArrayList<>(bars);
        }

        /** the last dealt price; the previous close before the first tick */
        public synchronized double last() {
            return ticks.isEmpty() ? prevClose : ticks.get(ticks.size() - 1).price;
        }

        public synchronized double open() {
            return ticks.isEmpty() ? prevClose : ticks.get(0).price;
        }

        public synchronized double high() {
            double high = open();
            for (Tick tick : ticks) {
                high = Math.max(high, tick.price);
            }
            return high;
        }

        public synchronized double low() {
            double low = open();
            for (Tick tick : ticks) {
                low = Math.min(low, tick.price);
            }
            return low;
        }

        public synchronized long volume() {
            long volume = 0;
            for (Tick tick : ticks) {
                volume += tick.volume;
            }
            return volume;
        }

        public synchronized double amount() {
            double amount = 0;
            for (Tick tick : ticks) {
                amount += tick.amount;
            }
            return amount;
        }

        public double change() {
            return round(last() - prevClose);
        }

        /** the change in percent of the previous close */
        public double changeRate() {
            return prevClose == 0 ? 0 : round((last() - prevClose) * 100 / prevClose);
        }

        /** a deal at time HHmm: the minute's tick takes the price and adds the shares */
        public synchronized void deal(int time, double price, long volume) {
            Tick lastTick = ticks.isEmpty() ? null : ticks.get(ticks.size() - 1);
            if (lastTick != null && lastTick.time == time) {
                ticks.set(ticks.size() - 1, new Tick(time, price, lastTick.volume + volume, lastTick.amount + price * volume));
            } else {
                ticks.add(new Tick(time, price, volume, price * volume));
            }
        }
    }

    private final Map<String, Stock> stocks = new LinkedHashMap<>();

    public Market(Tables tables) {
        for (Map<String, String> row : tables.rows("stocks")) {
            Stock stock = new Stock(row);
            stocks.put(stock.key(), stock);
        }
        for (Map<String, String> row : tables.rows("ticks")) {
            Stock stock = stocks.get(row.get("market") + ":" + row.get("code"));
            if (stock != null) {
                double price = Double.parseDouble(row.get("price"));
                if ("HK".equals(stock.market)) {
                    // HK stocks deal on their price steps only: a tick between two steps takes the nearer
                    price = round(Math.round(price / hkStep(price)) * hkStep(price));
                }
                long volume = Long.parseLong(row.get("volume"));
                stock.ticks.add(new Tick(Integer.parseInt(row.get("time")), price, volume, price * volume));
            }
        }
        for (Map<String, String> row : tables.rows("bars")) {
            Stock stock = stocks.get(row.get("market") + ":" + row.get("code"));
            if (stock != null) {
                stock.bars.add(new Bar(Integer.parseInt(row.get("date")), Double.parseDouble(row.get("open")),
                        Double.parseDouble(row.get("high")), Double.parseDouble(row.get("low")),
                        Double.parseDouble(row.get("close")), Long.parseLong(row.get("volume")),
                        Double.parseDouble(row.get("amount"))));
            }
        }
    }

    /** by "SH:600000", "SH600000" or a bare code ("600000", the first market that has it); null if unknown */
    public Stock find(String key) {
        if (key == null) {
            return null;
        }
        String plain = key.trim().toUpperCase().replace(":", "");
        if (plain.length() > 2 && Character.isLetter(plain.charAt(0)) && Character.isLetter(plain.charAt(1))) {
            return stocks.get(plain.substring(0, 2) + ":" + plain.substring(2));
        }
        for (Stock stock : stocks.values()) {
            if (stock.code.equals(plain)) {
                return stock;
            }
        }
        return null;
    }

    public Collection<Stock> all() {
        return new ArrayList<>(stocks.values());
    }

    /** the HK price step of the spread table for a price: HK connect's order check, the HK ticks and levels keep to it */
    public static double hkStep(double price) {
        double[][] table = {{0.25, 0.001}, {0.5, 0.005}, {10, 0.01}, {20, 0.02}, {100, 0.05}, {200, 0.1}, {500, 0.2},
                {1000, 0.5}, {2000, 1}, {5000, 2}, {Double.MAX_VALUE, 5}};
        for (double[] row : table) {
            if (price <= row[0]) {
                return row[1];
            }
        }
        return 5;
    }

    public static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
