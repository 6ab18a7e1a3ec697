package localserver.quote;

import java.nio.ByteBuffer;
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
import localserver.net.Wire;

/**
 * The quote part of the local server: A/HK/BF/INDEX quote functions, INFO news, TK own-stock sync and
 * warnings, the price push and the SZY quote site. Registered once by the start class.
 */
public final class QuoteFunctions {

    private QuoteFunctions() {
    }

    public static void register(LocalServer server) {
        Market market = server.market;
        Fields fields = new Fields(market, server.tables);
        server.registry.register("26000", request -> stocksByField(fields, request, "stock_list"), Kind.A);
        for (String funcNo : new String[]{"26001", "26004", "26009", "26016"}) {
            server.registry.register(funcNo, request -> ranking(fields, request, byType(fields, request)), Kind.A);
        }
        server.registry.register("26007", request -> ranking(fields, request, members(fields, request.get("bk_code", ""))), Kind.A);
        server.registry.register("30014", request -> ranking(fields, request, plates(fields, request, false)), Kind.A);
        server.registry.register("30004", request -> ranking(fields, request, plates(fields, request, false)), Kind.A);
        server.registry.register("32000", request -> stocksByField(fields, request, "bk_list"), Kind.A);
        server.registry.register("20021", request -> Reply.row(distribution(fields)), Kind.A);
        server.registry.register("30189", request -> Reply.row(timeShare(fields, request.get("stock_list", ""), request.getInt("dayitem", 3))), Kind.A);
        server.registry.register("20147", request -> kLines(market, request, false), Kind.A);
        server.registry.register("20026", request -> kLines(market, request, true), Kind.A);
        server.registry.register("20003", request -> Reply.row(Charts.levels(fields, stock(market, request.get("stock_list")))), Kind.A);
        server.registry.register("23017", request -> search(fields, request), Kind.A);
        server.registry.register("20000", request -> stocksByField(fields, request, "stock_list"), Kind.A);
        server.registry.register("26100", request -> tradeLookup(fields, request), Kind.A);
        server.registry.register("21102", request -> stockPlates(fields, request), Kind.A);
        server.registry.register("70007", request -> Reply.row(Flows.largeOrders(stock(market, request.get("stock_list")))), Kind.A);
        server.registry.register("70006", request -> Reply.rows(Flows.days(stock(market, request.get("market", "") + ":" + request.get("stock_code", "")),
                request.getInt("count", 5))), Kind.A);
        server.registry.register("20015", request -> Reply.rows(Flows.deals(stock(market, request.get("market", "") + ":" + request.get("stock_code", "")),
                request.getInt("curpage", 1), request.getInt("pagenum", 20))), Kind.A);
        OwnStocks.register(server);
        SzySite.register(server, fields);
        server.registry.register("200000", request -> stockNews(server, request), Kind.INFO);
        server.registry.register("200006", request -> stockNews(server, request), Kind.INFO);
        server.registry.register("9011", request -> stocksByField(fields, request, "stock_list"), Kind.HK);
        server.registry.register("9000", request -> stocksByField(fields, request, "stock_list"), Kind.HK);
        server.registry.register("9008", request -> ranking(fields, request, byType(fields, request)), Kind.HK);
        HkQuotes.register(server, fields);
        Warnings.register(server);
        Rights.register(server);
        DetailQuotes.register(server, fields);
        PlateCharts.register(server, fields);
        BsPoints.register(server);
        Companies.register(server);
        server.registry.register("10000", request -> ranking(fields, request, globals(fields, request)), Kind.INDEX);
        server.registry.register("10200", request -> ranking(fields, request, globals(fields, request)), Kind.INDEX);
        server.pricePush().setFeed((client, codes) -> {
            for (String code : codes) {
                Market.Stock stock = market.find(code);
                if (stock != null) {
                    client.send(1001, simpleRecord(stock));
                }
            }
        });
        pushChanges(server);
    }

    /** every 2 s, the record of each subscribed stock whose last price or volume moved since it was last pushed */
    static void pushChanges(LocalServer server) {
        Map<Object, Map<String, String>> sent = new java.util.WeakHashMap<>();
        Thread pusher = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(2000);
                    for (localserver.net.PricePush.Client client : server.pricePush().clients()) {
                        Map<String, String> before = sent.computeIfAbsent(client, k -> new java.util.HashMap<>());
                        for (String code : client.codes()) {
                            Market.Stock stock = server.market.find(code);
                            String now = stock == null ? null : stock.last() + "/" + stock.volume();
                            if (now != null && before.containsKey(code) && !now.equals(before.get(code))) {
                                client.send(1001, simpleRecord(stock));
                            }
                            before.put(code, now);
                        }
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // the client went away; its reader ends it
                }
            }
        }, "localserver-PUSH-changes");
        pusher.setDaemon(true);
        pusher.start();
    }

    /** the stock a request names; unknown: error -1 as the client reads it (找不到股票代码) */
    static Market.Stock stock(Market market, String code) {
        Market.Stock stock = market.find(code == null ? null : code.split("\\|")[0]);
        if (stock == null) {
            throw Reply.fail(-1, "找不到股票代码");
        }
        return stock;
    }

    /** 26000/32000: the asked fields (serno) of each stock or plate of the list ("SH:000001|SZ:399001"), unknown codes left out */
    static Reply stocksByField(Fields fields, Request request, String list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : request.get(list, "").split("\\|")) {
            // a plate, or a stock by "SH:600000"; the HK indices come as bare codes ("0000100", read as "00:00100")
            String plain = code.replace(":", "");
            Object security = fields.plates.containsKey(plain) ? fields.plates.get(plain)
                    : fields.market.find(!code.isEmpty() && Character.isDigit(code.charAt(0)) ? plain : code);
            if (security != null) {
                rows.add(fields.row(security, request.get("field", "")));
            }
        }
        return Reply.rows(rows);
    }

    /** the securities whose type is among the asked ones ("0:9:18"); all but the indices without a type */
    static List<Object> byType(Fields fields, Request request) {
        Set<String> types = new HashSet<>(Arrays.asList(request.get("type", "").split(":")));
        types.remove("");
        List<Object> found = new ArrayList<>();
        for (Market.Stock stock : fields.all()) {
            if (types.isEmpty() ? !fields.isIndex(stock) : types.contains(String.valueOf(fields.type(stock)))) {
                found.add(stock);
            }
        }
        return found;
    }

    /** the global indices of the asked region types */
    static List<Object> globals(Fields fields, Request request) {
        Set<String> types = new HashSet<>(Arrays.asList(request.get("type", "").split(":")));
        List<Object> found = new ArrayList<>();
        for (Fields.Global global : fields.globals) {
            if (types.contains(global.row.get("type"))) {
                found.add(global);
            }
        }
        return found;
    }

    static List<Object> members(Fields fields, String plateCode) {
        Fields.Plate plate = fields.plates.get(plateCode.replace(":", ""));
        return plate == null ? new ArrayList<>() : new ArrayList<>(plate.members);
    }

    /** the A plates (30014/30004), or the HK ones (9021, codes beginning with HK), of the asked kind (0: all kinds) */
    static List<Object> plates(Fields fields, Request request, boolean hk) {
        List<Object> found = new ArrayList<>();
        String kind = request.get("bktype", "1");
        for (Fields.Plate plate : fields.plates.values()) {
            if (("0".equals(kind) || plate.bkType.equals(kind)) && plate.code.startsWith("HK") == hk) {
                found.add(plate);
            }
        }
        return found;
    }

    /** the constituents of an index ("SH:000300" or a bare code) in quote_index_members.tsv */
    static List<Object> constituents(LocalServer server, String index) {
        List<Object> found = new ArrayList<>();
        for (Map<String, String> row : server.tables.rows("quote_index_members")) {
            String key = row.get("index");
            if (!index.isEmpty() && (key.equals(index) || key.endsWith(":" + index) || key.replace(":", "").equals(index))) {
                for (String code : row.get("members").split("\\|")) {
                    Market.Stock stock = server.market.find(code);
                    if (stock != null) {
                        found.add(stock);
                    }
                }
            }
        }
        return found;
    }

    /** 29999/9019: how many securities the markets hold and the times of the quotes (the last tick's), the data and the server */
    static Map<String, Object> marketState(Fields fields, String... markets) {
        int count = 0;
        int last = 0;
        for (Market.Stock stock : fields.all()) {
            if (Arrays.asList(markets).contains(stock.market)) {
                count++;
                List<Market.Tick> ticks = stock.ticks();
                last = ticks.isEmpty() ? last : Math.max(last, ticks.get(ticks.size() - 1).time);
            }
        }
        String now = java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HHmmss"));
        String day = String.valueOf(Charts.today());
        return Charts.mapOf("stockAmount", count, "quntationTime", day + String.format("%04d00", last), "trancMachineTime", day + now,
                "llDBFTime", day + String.format("%04d00", last), "llHQServerTime", day + now, "llGGTTime", day + now);
    }

    /** sorted by the field `sort` (order 0 down, 1 up), page `curpage` (from 1) of `rowofpage` rows */
    static Reply ranking(Fields fields, Request request, List<Object> securities) {
        String sort = request.get("sort", "1");
        Comparator<Object> bySort = Comparator.comparingDouble(security -> fields.sortValue(security, sort));
        securities.sort("1".equals(request.get("order", "0")) ? bySort : bySort.reversed());
        int size = Math.max(1, request.getInt("rowofpage", 20));
        int from = Math.max(0, request.getInt("curpage", 1) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object security : securities.subList(Math.min(from, securities.size()), Math.min(from + size, securities.size()))) {
            rows.add(fields.row(security, request.get("field", "")));
        }
        return Reply.rows(rows);
    }

    /** 21102: the plates of the kind asked (bktype) that hold the stock (market, code), in the order of the hfield group */
    static Reply stockPlates(Fields fields, Request request) {
        Market.Stock stock = stock(fields.market, request.get("market", "") + ":" + request.get("code", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Fields.Plate plate : fields.plates.values()) {
            if (plate.members.contains(stock) && plate.bkType.equals(request.get("bktype", "1"))) {
                Map<String, Object> row = new java.util.LinkedHashMap<>();
                String[] names = {"stockName", "stockCode", "curPri", "highPri", "lowPri", "openPri", "prec", "volume", "amount",
                        "topStockChangePer", "topStockCode", "changePer", "change", "topStockName"};
                String[] sernos = {"22", "24", "2", "10", "11", "9", "12", "6", "14", "39", "35", "1", "3", "38"};
                for (int i = 0; i < names.length; i++) {
                    row.put(names[i], fields.value(plate, sernos[i]));
                }
                rows.add(row);
            }
        }
        return Reply.rows(rows);
    }

    /** 30189: the time-share of a stock (dayitem 5: of five days, 3 today), or of a plate ("BK0475") from its members */
    static Map<String, Object> timeShare(Fields fields, String code, int dayitem) {
        Fields.Plate plate = fields.plates.get(code.split("\\|")[0].replace(":", ""));
        if (plate == null) {
            return Charts.timeShareRow(fields, stock(fields.market, code), dayitem == 5 ? 5 : 1);
        }
        // a plate's five days as a stock's: the points the five-day chart lays out, from the first day's previous close
        List<Charts.Point> points = PlateCharts.timeShare(plate, dayitem == 5 ? 5 : 1);
        Map<String, Object> row = Charts.timeShareRow(plate.code.substring(0, 2), plate.code.substring(2), plate.name,
                points.isEmpty() ? 1000 : points.get(0).prevClose, points);
        if (dayitem == 5) {
            row.put("points", Charts.fiveDayPoints(plate.code) * 5);
        }
        return row;
    }

    /** 20021: the A shares by today's change: down 9% or more, 5-9%, 0-5%, flat, up 0-5%, 5-9%, 9% or more */
    static Map<String, Object> distribution(Fields fields) {
        int[] counts = new int[7];
        int total = 0;
        for (Market.Stock stock : fields.all()) {
            int type = fields.type(stock);
            if (type == 0 || type == 9 || type == 18) {
                double rate = stock.changeRate();
                int slot = rate <= -9 ? 0 : rate <= -5 ? 1 : rate < 0 ? 2 : rate == 0 ? 3 : rate < 5 ? 4 : rate < 9 ? 5 : 6;
                counts[slot]++;
                total++;
            }
        }
        return Charts.mapOf("total", total, "d9", counts[0], "d5to9", counts[1], "d0to5", counts[2], "flat", counts[3],
                "z0to5", counts[4], "z5to9", counts[5], "z9", counts[6]);
    }

    /** 20147 (1 day, 2 week, 3 month) and 20026 (minutes: 1, 5, 15, 30, 60) */
    static Reply kLines(Market market, Request request, boolean minutes) {
        Market.Stock stock = stock(market, request.get("stock_list"));
        int kind = request.getInt("type", 1);
        List<Charts.Candle> lines = minutes ? Charts.minutes(stock, kind) : Charts.group(Charts.days(stock), kind);
        return Reply.row(Charts.kLineRow(stock, lines, kind, request.getInt("fqtype", 0), request.getInt("count", 100),
                minutes ? 0 : request.getInt("date", 0)));
    }

    /** 23017: the securities whose code, name or pinyin holds q (is_start 1: begins with it), of the asked types */
    static Reply search(Fields fields, Request request) {
        String q = request.get("q", "").trim().toUpperCase();
        boolean start = "1".equals(request.get("is_start", "0"));
        Set<String> types = new HashSet<>(Arrays.asList(request.get("type", "").split(":")));
        List<Object> found = new ArrayList<>();
        for (Market.Stock stock : fields.all()) {
            boolean typeOk = types.contains(String.valueOf(fields.type(stock))) || types.contains("") || fields.type(stock) >= 100;
            boolean hit = false;
            for (String text : new String[]{stock.code, stock.searchName(), fields.pinyin(stock)}) {
                hit |= !q.isEmpty() && (start ? text.startsWith(q) : text.contains(q));
            }
            if (typeOk && hit) {
                found.add(stock);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        int size = Math.max(1, request.getInt("rowofpage", 20));
        int from = Math.max(0, request.getInt("curpage", 1) - 1) * size;
        for (Object item : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            Market.Stock stock = (Market.Stock) item;
            rows.add(Charts.mapOf("1", stock.code, "2", stock.market, "3", fields.pinyin(stock), "4", stock.name,
                    "5", fields.type(stock), "16", stock.ticks().isEmpty() ? "0" : "1", "31", stock.name));
        }
        return Reply.rows(rows);
    }

    /**
     * 200000 (with market) and 200006: the news (catalogid 4), notices (2) or reports (6) of a stock from
     * info_news.tsv, newest first, one page; the article opens by its id (200001 of the app part)
     */
    static Reply stockNews(LocalServer server, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String market = request.get("market", "");
        for (Map<String, String> news : server.tables.rows("info_news")) {
            if (news.get("catalogid").equals(request.get("catalogid", "4")) && news.get("stock_code").equals(request.get("stock_code", ""))
                    && (market.isEmpty() || market.equalsIgnoreCase(news.get("market")))) {
                Market.Stock stock = server.market.find(news.get("market") + ":" + news.get("stock_code"));
                rows.add(Reply.map("id", news.get("id"), "stock_name", stock == null ? "" : stock.name, "stock_code", news.get("stock_code"),
                        "title", news.get("title"), "updatetime", news.get("updatetime"), "media", news.get("media"),
                        "infopubldate", news.get("updatetime"), "is_message", "0", "filepath", "", "summary", news.get("summary")));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("updatetime"))).reversed());
        int size = Math.max(1, request.getInt("rowofpage", 20));
        int from = Math.max(0, request.getInt("curpage", 1) - 1) * size;
        return Reply.rows(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /**
     * 26100: the trade page's lookup: up to `count` securities (not indices) whose code begins with (is_start 1) or holds q,
     * their fields by the request's bitmap; 120 is "K" on the STAR board, 133 the price step and 134 the buying lot. The HK
     * stocks answer only a lookup of the HK connect types (99 沪港通, as the HK connect part trades them through Shanghai)
     * and are typed 99 then; a lookup of those types alone lists no A shares
     */
    static Reply tradeLookup(Fields fields, Request request) {
        List<String> types = Arrays.asList(request.get("type", "0").split(":"));
        boolean connect = types.contains("98") || types.contains("99"), connectOnly = Arrays.asList("98", "99").containsAll(types);
        String q = request.get("q", "").trim();
        boolean start = !"0".equals(request.get("is_start", "1"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock stock : fields.all()) {
            if (!q.isEmpty() && !fields.isIndex(stock) && ("HK".equals(stock.market) ? connect : !connectOnly) && (start ? stock.code.startsWith(q) : stock.code.contains(q))
                    && rows.size() < Math.max(1, request.getInt("count", 10))) {
                Map<String, Object> row = fields.row(stock, request.get("field", ""));
                if ("HK".equals(stock.market)) {
                    row.replace("21", 99);
                }
                boolean star = stock.code.startsWith("688");
                row.replace("120", star ? "K" : "");
                row.replace("133", stock.code.startsWith("5") || stock.code.startsWith("1") ? 0.001 : 0.01);
                row.replace("134", star ? 200 : 100);
                rows.add(row);
            }
        }
        return Reply.rows(rows);
    }

    /** the price push's simple record (msgType 1001, push/utils/DataParsingTools.parse1001): 89 bytes */
    static byte[] simpleRecord(Market.Stock stock) {
        ByteBuffer record = Wire.allocate(89);
        record.put(Wire.fixed(stock.market + stock.code, 8, Wire.GBK));
        record.putFloat((float) stock.high()).putFloat((float) stock.low()).putFloat((float) stock.open())
                .putFloat((float) stock.last()).putFloat((float) stock.changeRate()).putFloat((float) stock.change());
        record.putLong(stock.volume()).putDouble(stock.amount());
        record.putLong(stock.volume() / 2).putLong(stock.volume() - stock.volume() / 2);
        record.putFloat((float) Fields.volumeRatio(stock)).putFloat(0f);
        record.putDouble(stock.amount() / 2).putDouble(stock.amount() - stock.amount() / 2);
        record.put((byte) '0');
        return record.array();
    }
}
