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
 * A plate's charts (the details of a plate, type 71, market BK): its level is 1000 at yesterday's close and moves
 * by the average move of its members from their own yesterday's close, as its quote does (Fields); shares and
 * money are the members' sums. Time-share (30189 for a plate code), day/week/month lines (32005, 20045) and
 * minute lines (32004).
 */
final class PlateCharts {

    private PlateCharts() {
    }

    static void register(LocalServer server, Fields fields) {
        server.registry.register("32005", request -> Reply.rows(rows(lines(plate(fields, request), request), request)), Kind.A);
        server.registry.register("20045", request -> Reply.rows(rows(lines(plate(fields, request), request), request)), Kind.A);
        server.registry.register("32004", request -> {
            int length;
            try {
                length = Integer.parseInt(request.get("type", "5").trim());
            } catch (NumberFormatException e) {
                length = 1;
            }
            return Reply.rows(rows(Charts.minutes(timeShare(plate(fields, request), 1), length), request));
        }, Kind.A);
    }

    /** the plate of stock_code (or code) "0475" / "BK0475" */
    static Fields.Plate plate(Fields fields, Request request) {
        String code = request.get("stock_code", request.get("code", ""));
        Fields.Plate plate = fields.plates.get(code.length() == 4 ? request.get("market", "BK") + code : code);
        if (plate == null || plate.members.isEmpty()) {
            throw Reply.fail(-1, "找不到板块代码");
        }
        return plate;
    }

    /**
     * the plate's minutes, today's (days 1) or the five days' points (Charts.fiveDays): the average of its members'
     * prices against their previous closes, from 1000 (a past day's previous close likewise), its average line each day's
     */
    static List<Charts.Point> timeShare(Fields.Plate plate, int days) {
        List<List<Charts.Point>> members = new ArrayList<>();
        int size = Integer.MAX_VALUE;
        for (Market.Stock stock : plate.members) {
            List<Charts.Point> points = days > 1 ? Charts.fiveDays(stock, days) : Charts.timeShare(stock);
            members.add(points);
            size = Math.min(size, points.size());
        }
        List<Charts.Point> points = new ArrayList<>();
        double sum = 0;
        int count = 0;
        for (int i = 0; i < size; i++) {
            Charts.Point point = new Charts.Point();
            double ratio = 0;
            double before = 0;
            for (int m = 0; m < members.size(); m++) {
                Charts.Point member = members.get(m).get(i);
                ratio += member.price / plate.members.get(m).prevClose;
                before += member.prevClose / plate.members.get(m).prevClose;
                point.volume += member.volume;
                point.amount += member.amount;
                point.minute = member.minute;
                point.date = member.date;
            }
            point.prevClose = Market.round(1000 * before / members.size());
            point.price = Market.round(1000 * ratio / members.size());
            if (i > 0 && point.date != points.get(i - 1).date) {
                sum = 0;
                count = 0;
            }
            sum += point.price;
            point.average = Market.round(sum / ++count);
            points.add(point);
        }
        return points;
    }

    /** the plate's days from its members' days counted back from today, grouped by week or month as asked */
    static List<Charts.Candle> lines(Fields.Plate plate, Request request) {
        List<List<Charts.Candle>> members = new ArrayList<>();
        int size = Integer.MAX_VALUE;
        for (Market.Stock stock : plate.members) {
            List<Charts.Candle> days = Charts.days(stock);
            members.add(days);
            size = Math.min(size, days.size());
        }
        List<Charts.Candle> days = new ArrayList<>();
        for (int back = size; back >= 1; back--) {
            double open = 0;
            double high = 0;
            double low = 0;
            double close = 0;
            double volume = 0;
            double amount = 0;
            int date = 0;
            for (int m = 0; m < members.size(); m++) {
                List<Charts.Candle> member = members.get(m);
                Charts.Candle day = member.get(member.size() - back);
                double base = plate.members.get(m).prevClose;
                open += day.open / base;
                high += day.high / base;
                low += day.low / base;
                close += day.close / base;
                volume += day.volume;
                amount += day.amount;
                date = day.date;
            }
            int n = members.size();
            Charts.Candle candle = new Charts.Candle();
            candle.date = date;
            candle.add(Market.round(1000 * open / n), Market.round(1000 * high / n), Market.round(1000 * low / n),
                    Market.round(1000 * close / n), volume, amount);
            days.add(candle);
        }
        String type = request.get("type", "day");
        return Charts.group(days, type.startsWith("w") || "2".equals(type) ? 2 : type.startsWith("m") || "3".equals(type) ? 3 : 1);
    }

    /** the last `count` lines before the `lastcount` already had: date, time, prices, previous close, change rate, shares, money */
    static List<Map<String, Object>> rows(List<Charts.Candle> lines, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double before = 0;
        for (Charts.Candle line : lines) {
            double prevClose = before == 0 ? line.open : before;
            rows.add(Charts.mapOf("date", line.date, "minute", line.time, "open", line.open, "high", line.high, "close", line.close,
                    "low", line.low, "prec", prevClose, "rate", Fields.ratio(line.close - prevClose, prevClose),
                    "volume", line.volume, "amount", line.amount));
            before = line.close;
        }
        int to = Math.max(0, rows.size() - Math.max(0, request.getInt("lastcount", 0)));
        return rows.subList(Math.max(0, to - Math.max(1, request.getInt("count", 100))), to);
    }
}
