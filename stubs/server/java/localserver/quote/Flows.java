package localserver.quote;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.data.Market;

/**
 * Money flows and deals from the market data. A minute whose price rose counts as money flowing in, one that fell
 * as flowing out; by its size against the day's average minute a minute's money is a super (2x or more), large
 * (1.2x), middle (0.6x) or small order. Past days, which have no minutes, split their money by the day's change.
 */
final class Flows {

    private Flows() {
    }

    /** 70007: today's in and out money by order size (yuan), in one record (fields of the mfield group) */
    static Map<String, Object> largeOrders(Market.Stock stock) {
        List<Market.Tick> ticks = stock.ticks();
        double[] in = new double[4];
        double[] out = new double[4];
        double average = ticks.isEmpty() ? 0 : stock.amount() / ticks.size();
        double before = stock.prevClose;
        for (Market.Tick tick : ticks) {
            int size = tick.amount >= 2 * average ? 0 : tick.amount >= 1.2 * average ? 1 : tick.amount >= 0.6 * average ? 2 : 3;
            if (tick.price > before) {
                in[size] += tick.amount;
            } else if (tick.price < before) {
                out[size] += tick.amount;
            }
            before = tick.price;
        }
        Map<String, Object> record = Charts.mapOf("1", Charts.today());
        for (int i = 0; i < 4; i++) {
            record.put(String.valueOf(2 + i), yuan(in[i] - out[i]));
            record.put(String.valueOf(6 + i), yuan(in[i]));
            record.put(String.valueOf(10 + i), yuan(out[i]));
        }
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(record);
        return Charts.mapOf("market", stock.market, "code", stock.code, "array", records);
    }

    private static long yuan(double money) {
        return Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(money)));
    }

    /** 70006: the last `count` days (today last) of money in and out (10 000 yuan), large orders taken as 40% */
    static List<Map<String, Object>> days(Market.Stock stock, int count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double before = 0;
        for (Charts.Candle day : Charts.days(stock)) {
            double prevClose = before == 0 ? day.open : before;
            double rate = Math.max(-0.5, Math.min(0.5, (day.close - prevClose) / prevClose * 5));
            double in = day.amount * (0.5 + rate / 2) / 10000;
            double out = day.amount / 10000 - in;
            double total = Math.max(in + out, 1e-9);
            rows.add(Charts.mapOf("date", day.date, "inSide", in, "outSide", out, "jzjlx", in - out,
                    "bigOut", out * 0.4, "bigIn", in * 0.4, "smallOut", out * 0.6, "smallIn", in * 0.6,
                    "bigOutPercent", out * 0.4 / total * 100, "bigInPercent", in * 0.4 / total * 100,
                    "smallOutPercent", out * 0.6 / total * 100, "smallInPercent", in * 0.6 / total * 100));
            before = day.close;
        }
        return rows.subList(Math.max(0, rows.size() - Math.max(1, count)), rows.size());
    }

    /** 20015: today's deals, one a recorded minute, newest page first: time, price, hands, 1 up / 2 down / 0 flat */
    static List<Map<String, Object>> deals(Market.Stock stock, int page, int size) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double before = stock.prevClose;
        for (Market.Tick tick : stock.ticks()) {
            rows.add(Charts.mapOf("time", Charts.minuteOfDay(tick.time), "price", tick.price, "num", tick.volume / 100,
                    "flag", tick.price > before ? 1 : tick.price < before ? 2 : 0, "prec", stock.prevClose));
            before = tick.price;
        }
        int to = Math.max(0, rows.size() - Math.max(0, page - 1) * size);
        return rows.subList(Math.max(0, to - size), to);
    }
}
