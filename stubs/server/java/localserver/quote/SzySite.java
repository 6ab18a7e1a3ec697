package localserver.quote;

import com.drateto.core.util.DesEncryptUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Handler;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;

/**
 * The SZY quote site on 22016 (data source 2, com.drateto.core): the echo that hands out a timestamp, the auth
 * that takes it back in a DESede request (the key DesEncryptUtil encrypts with) and answers the session's token,
 * market info and quote site ("pb"), DESede-encrypted the same way, and the ping of the site. The data paths
 * answer a token that no auth gave with HTTP 401 (the client registers again and resends), and lay their records
 * out as core/parser reads them: fields split by 0x02, records by 0x03.
 */
final class SzySite {

    private static final Gson GSON = new Gson();

    private SzySite() {
    }

    static void register(LocalServer server, Fields fields) {
        Set<String> echoed = ConcurrentHashMap.newKeySet();
        server.registry.register("/v1/service/echo", request -> {
            String time = ZonedDateTime.now(ZoneId.of("GMT+08:00")).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
            echoed.add(time);
            return Reply.raw(GSON.toJson(map("t", time, "ex", trading(fields, "SH") + "," + trading(fields, "SZ") + "," + trading(fields, "HK"))));
        }, Kind.SZY);
        server.registry.register("/v1/service/ping", request -> Reply.raw("{}"), Kind.SZY);
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        server.registry.register("/v2/auth", request -> auth(request, echoed, tokens), Kind.SZY);
        data(server, tokens, "/v2/stocklist", request -> stockList(fields, request));
        data(server, tokens, "/v1/service/stockHKT", request -> connectCodes(fields, request));
    }

    /**
     * /v1/service/stockHKT: the HK stocks of HK connect, which the credit part trades through Shanghai (hh), and the
     * version of the list (v); nothing when the client already holds that version (Param)
     */
    static Reply connectCodes(Fields fields, Request request) {
        List<String> codes = new ArrayList<>();
        for (Market.Stock stock : fields.all()) {
            if (stock.market.equals("HK")) {
                codes.add(stock.code);
            }
        }
        String version = Integer.toHexString(codes.hashCode());
        return Reply.raw(version.equals(request.header.get("Param")) ? "" : GSON.toJson(map("v", version, "hh", String.join(",", codes), "hz", "")));
    }

    /** a data path: its handler answers only a token that an auth gave */
    static void data(LocalServer server, Set<String> tokens, String path, Handler handler) {
        server.registry.register(path, request -> {
            if (!tokens.contains(request.header.getOrDefault("Token", ""))) {
                throw Reply.fail(401, "token无效，请重新认证");
            }
            return handler.handle(request);
        }, Kind.SZY);
    }

    /** the client's id of a security: "600000.sh" */
    static String id(Market.Stock stock) {
        return stock.code + "." + stock.market.toLowerCase();
    }

    /** the subtype that the client's SzyTransUtil.transSZStockType reads back as the security's type (quote_stocks.tsv) */
    static String subtype(Fields fields, Market.Stock stock) {
        switch (fields.type(stock)) {
            case 7: case 15: return "1400";
            case 18: return "1004";
            case 19: return "1100";
            case 20: return "1120";
            case 24: return "1311";
            default: return "1001";
        }
    }

    /**
     * /v2/stocklist: with a Symbol (URL-encoded), the securities whose code or pinyin begins with it or whose name
     * holds it; with Symbol 0 or none, every security of the markets in Param ("sh,sz", "sh_20240603" with the
     * time of the list the client holds, "SH1400" for one subtype). Records: id, name, pinyin, subtype, HK type,
     * state; header t: the time of the list.
     */
    static Reply stockList(Fields fields, Request request) throws Exception {
        String symbol = URLDecoder.decode(request.header.getOrDefault("Symbol", "0"), "UTF-8").trim().toUpperCase();
        Map<String, String> wanted = new LinkedHashMap<>();
        for (String item : request.header.getOrDefault("Param", "").split(",")) {
            String market = item.split("_")[0].replaceAll("[^A-Za-z]", "").toLowerCase();
            if (!market.isEmpty()) {
                wanted.put(market, item.split("_")[0].replaceAll("[^0-9]", ""));
            }
        }
        boolean whole = !request.header.containsKey("Symbol") || symbol.equals("0") && !wanted.isEmpty();
        StringBuilder records = new StringBuilder();
        for (Market.Stock stock : fields.all()) {
            String market = stock.market.toLowerCase();
            String subtype = subtype(fields, stock);
            boolean listed = market.equals("sh") || market.equals("sz") || market.equals("hk");
            boolean inParam = wanted.isEmpty() || wanted.containsKey(market) && (wanted.get(market).isEmpty() || wanted.get(market).equals(subtype));
            boolean hit = whole || stock.code.startsWith(symbol) || fields.pinyin(stock).startsWith(symbol)
                    || stock.searchName().contains(symbol);
            if (listed && inParam && hit) {
                records.append(records.length() > 0 ? "\u0003" : "").append(String.join("\u0002", id(stock), stock.name, fields.pinyin(stock), subtype, "", ""));
            }
        }
        return Reply.raw(records.toString()).put("t", ZonedDateTime.now(ZoneId.of("GMT+08:00")).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
    }

    /** "1" while the market has deals today, else "0" */
    static String trading(Fields fields, String market) {
        for (Market.Stock stock : fields.all()) {
            if (stock.market.equals(market) && !stock.ticks().isEmpty()) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * /v2/auth: the body is Base64 of the DESede-encrypted JSON of the device and the echo's timestamp; an
     * unreadable body or a timestamp that no echo gave is refused. The reply's data is the encrypted session.
     */
    static Reply auth(Request request, Set<String> echoed, Set<String> tokens) throws Exception {
        JsonObject sent;
        try {
            sent = new JsonParser().parse(new String(cipher(Cipher.DECRYPT_MODE).doFinal(
                    Base64.getDecoder().decode(new String(request.body, StandardCharsets.UTF_8).trim())), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw Reply.fail(403, "认证资料无法解读");
        }
        if (!sent.has("timestamp") || !echoed.remove(sent.get("timestamp").getAsString())) {
            throw Reply.fail(403, "认证时间戳无效");
        }
        String site = "http://" + request.header.getOrDefault("Host", "127.0.0.1:" + Kind.SZY.port);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String market : new String[]{"sh", "sz", "hk"}) {
            info.put(market, map("power", "3", "float", market.equals("hk") ? "3" : "2", "unit", market.equals("hk") ? "1" : "100",
                    "timezone", market.equals("hk")
                            ? List.of(map("open", "0930", "close", "1200"), map("open", "1300", "close", "1600"))
                            : List.of(map("open", "0930", "close", "1130"), map("open", "1300", "close", "1500"))));
        }
        byte[] token = new byte[16];
        new SecureRandom().nextBytes(token);
        tokens.add(hex(token));
        Map<String, Object> session = map("token", hex(token), "marketinfo", info,
                "service", map("quote", map("pb", List.of(map("ip", site)))));
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(GSON.toJson(session).getBytes(StandardCharsets.UTF_8));
        return Reply.raw(GSON.toJson(map("data", Base64.getEncoder().encodeToString(data), "isc", "")));
    }

    /** DESede/ECB/PKCS7 with the client's key (DesEncryptUtil's, made into 24 bytes by its own toKeyBytes) */
    static Cipher cipher(int mode) throws Exception {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        }
        DesEncryptUtil util = new DesEncryptUtil();
        Field key = DesEncryptUtil.class.getDeclaredField("key");
        key.setAccessible(true);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding");
        cipher.init(mode, new SecretKeySpec(util.toKeyBytes((String) key.get(util)), "DESede"));
        return cipher;
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    static Map<String, Object> map(Object... keyValues) {
        return Reply.map(keyValues);
    }
}
