/*
 * Parses the "trd2" array of a JSON response into a grid of formatted strings, one row per entry.
 * Column 0 is the price and column 1 the volume; each goes through the inherited formatters.
 */
package com.drateto.core.parser;

import com.drateto.core.bean.MorePriceItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.MorePriceResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MorePriceParser extends PriceFormatBase {
    /**
     * Entry j of a row maps to columnNames[j]. A row with more than two entries throws on index 2,
     * which the per-row catch handles, so that row keeps its first two values.
     */
    private String columnNames[] = {
            "price", "volume"
    };

    public MorePriceResponse parseMorePrice(String param, String marketCode) {
        MorePriceResponse res = new MorePriceResponse();
        try {
            JSONObject jRes = new JSONObject(param);
            JSONArray ja = jRes.optJSONArray("trd2");
            // A missing "trd2" gives null and this call throws; the outer catch then returns res
            // without strs.
            int rowCount = ja.length();
            // Each row holds nine slots but only indexes 0 and 1 are written, so the rest stay
            // null.
            String[][] strs = new String[rowCount][9];

            for (int i = 0; i < rowCount; i++) {
                try {
                    JSONArray ja2 = ja.optJSONArray(i);
                    int colum = ja2.length();
                    MorePriceItem item = new MorePriceItem();
                    for (int j = 0; j < colum; j++){
                        switch (columnNames[j]){
                            case "price" :
                                item.setPrice(ja2.optString(j));
                                // The constant "cff" is passed in the market argument position and
                                // marketCode in the symbol position.
                                strs[i][j] = formatPriceByMarket(item.getPrice(), "cff", marketCode);
                                break;
                            case "volume" :
                                item.setVolume(ja2.optString(j));
                                strs[i][j] = formatVolumeByMarket(item.getVolume(), "cff", marketCode);
                                break;
                        }
                    }
                } catch (Exception e) {
                    L.printStackTrace(e);
                }
            }
            // Assigned only after every row is tried, so a failure in one row still yields the
            // full grid with that row partly null.
            res.strs = strs;
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return res;
    }
}
