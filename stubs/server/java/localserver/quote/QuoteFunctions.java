package localserver.quote;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.data.Market;
import localserver.net.Kind;
import localserver.net.Reply;
import localserver.net.Request;
import localserver.net.Wire;

/**
 * The quote part of the local server (issue 23): A/HK/BF/INDEX quote functions, INFO news, TK own-stock sync and
 * warnings, the price push and the SZY quote site. Registered once by the start class.
 */
public final class QuoteFunctions {

    private QuoteFunctions() {
    }

    public static void register(LocalServer server) {
        Market market = server.market;
        server.registry.register("26000", request -> stocksByField(market, request), Kind.A);
        server.pricePush().setFeed((client, codes) -> {
            for (String code : codes) {
                Market.Stock stock = market.find(code);
                if (stock != null) {
                    client.send(1001, simpleRecord(stock));
                }
            }
        });
    }

    /** 26000: the asked fields (serno) of each stock of stock_list ("SH:000001|SZ:399001"), unknown codes left out */
    static Reply stocksByField(Market market, Request request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String[] fields = request.get("field", "").split(":");
        for (String code : request.get("stock_list", "").split("\\|")) {
            Market.Stock stock = market.find(code);
            if (stock != null) {
                Map<String, Object> row = Reply.map();
                for (String serno : fields) {
                    row.put(serno, Fields.value(stock, serno));
                }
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
