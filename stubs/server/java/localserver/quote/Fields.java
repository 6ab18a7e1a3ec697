package localserver.quote;

import java.util.List;

import localserver.data.Market;

/**
 * The quote fields by serno (aqf/constants/FieldType), computed from the market data: the values of a row of
 * 26000 and the lists that ask by field.
 */
final class Fields {

    private Fields() {
    }

    static Object value(Market.Stock stock, String serno) {
        switch (serno) {
            case "1": return stock.changeRate();
            case "2": return stock.last();
            case "3": return stock.change();
            case "6": return stock.volume();
            case "8": return stock.totalShares == 0 ? 0 : Market.round(stock.volume() * 100.0 / stock.totalShares);
            case "9": return stock.open();
            case "10": return stock.high();
            case "11": return stock.low();
            case "12": return stock.prevClose;
            case "14": return stock.amount();
            case "15": return volumeRatio(stock);
            case "16": return stock.prevClose == 0 ? 0 : Market.round((stock.high() - stock.low()) * 100 / stock.prevClose);
            case "21": return stock.type;
            case "22": return stock.name;
            case "23": return stock.market;
            case "24": return stock.code;
            case "48": return stock.last() * stock.totalShares;
            case "49": return stock.totalShares;
            case "60": return stock.ticks().isEmpty() ? "1" : "0";
            default: return null;
        }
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
