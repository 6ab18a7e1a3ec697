/*
 * Parses delimited search results into SearchResultItems. Each record is split into fields,
 * matched by position to FIELD_NAMES and applied through assignSearchField; records whose st value
 * is excluded are then dropped. stockID sets market and stockType, and hktype can later replace
 * stockType and hkType, so the order of FIELD_NAMES decides which value wins.
 */
package com.drateto.core.parser;

import android.text.TextUtils;

import com.drateto.core.SearchResultItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.response.SearchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SearchResult 解析
 */
public class SearchResultParser {

    private static final String TAG = SearchResultParser.class.getSimpleName();

    /**
     * Field positions in each record: fields beyond the sixth are ignored, and a record with fewer
     * fields leaves the rest unset.
     */
    private static final String[] FIELD_NAMES = {"stockID", "name", "pinyin", "subtype", "hktype", "st"};

    /**
     * SearchResult 解析
     *
     * @param text
     * @param excludeStypes
     * @return
     */
    public static SearchResponse parseSearchResult(String text, String[] excludeStypes) {
        final SearchResponse searchResponse = new SearchResponse();
        searchResponse.results = new ArrayList<SearchResultItem>();
        // results is created first, so null or empty text returns an empty, non-null list.
        if (text == null || text.length() == 0) {
            return searchResponse;
        }

        String[] records = text.split(SeparatorConstants.RECORD_SEPARATOR);
        if (records.length > 0) {
            List<String> excludeStypeList = null;
            // Without excludeStypes the list stays null and no record is filtered.
            if(excludeStypes != null && excludeStypes.length > 0){
                excludeStypeList = Arrays.asList(excludeStypes);
            }
            for (String record : records) {
                // An empty record still yields an item, because splitting "" gives one empty
                // field, which is stored as stockID.
                final SearchResultItem searchResultItem = new SearchResultItem();
                String[] fieldTexts = record.split(SeparatorConstants.FIELD_SEPARATOR);
                for (int i = 0; i < fieldTexts.length; i++) {
                    if (i < FIELD_NAMES.length) {
                        try {
                            // A failing field is logged through L.printStackTrace and the loop
                            // moves on, so one bad field does not drop the record.
                            assignSearchField(FIELD_NAMES[i], searchResultItem, fieldTexts[i]);
                        } catch (Exception e) {
                            L.printStackTrace(e);
                        }
                    }
                }
                // st值包含在 excludeStypes 里面的 不加入结果
                if(excludeStypeList != null &&
                        searchResultItem.st != null &&
                        excludeStypeList.contains(searchResultItem.st)){
                    // An excluded record is skipped before its market is set from stockID and
                    // before it is added.
                    continue;
                }
                // Overwrites the market set from field 0 with the second dot-separated part, so
                // "A.B.C" gives "B". A null stockID or one without a dot keeps the market from
                // field 0.
                final String[] stockIDParts = searchResultItem.stockID == null
                        ? new String[0] : searchResultItem.stockID.split("\\.");
                if (stockIDParts.length > 1) {
                    searchResultItem.market = stockIDParts[1];
                }
                searchResponse.results.add(searchResultItem);
            }
        }
        return searchResponse;
    }

    private static void assignSearchField(String fieldName,
                                          SearchResultItem searchResultItem,
                                          String fieldText) {
        switch (fieldName) {
            case "stockID":
                searchResultItem.stockID = fieldText;
                if(!TextUtils.isEmpty(fieldText)) {
                    // The market is the text after the first dot, or the whole text when there is
                    // no dot, since indexOf then returns -1. "00700.hk" gives "hk", so stockType
                    // is "hk" and hkType starts at "0"; any other market only sets stockType.
                    final String marketType = fieldText.substring(fieldText.indexOf(".") + 1, fieldText.length());
                    searchResultItem.market = marketType;
                    switch (marketType) {
                        case "hk":
                            searchResultItem.stockType = marketType;
                            searchResultItem.hkType = "0";
                            break;
                        default:
                            searchResultItem.stockType = marketType;
                            break;
                    }
                }
                break;
            case "name":
                searchResultItem.name = fieldText;
                break;
            case "pinyin":
                searchResultItem.pinyin = fieldText;
                break;
            case "subtype":
                searchResultItem.subtype = fieldText;
                break;
            case "hktype": // 港股类型
                // With two comma parts, "1,0" sets hkType "1", "0,1" sets "2" and "1,1" sets "3",
                // while "0,0" leaves hkType as it was. With one part, "HH" sets stockType "hh" and
                // hkType "1", and "HZ" sets "hz" and "2". Since hktype comes after stockID, these
                // values replace the "0" set for "hk" codes.
                String[] hktype = fieldText.split(",");
                if (hktype.length > 1) {
                    if ("1".equals(hktype[0])) {
                        searchResultItem.hkType = "1";
                    }
                    if ("1".equals(hktype[1])) {
                        if ("1".equals(searchResultItem.hkType)) {
                            searchResultItem.hkType = "3";
                        } else {
                            searchResultItem.hkType = "2";
                        }
                    }
                } else {
                    if ("HH".equals(hktype[0])) {
                        searchResultItem.stockType = "hh";
                        searchResultItem.hkType = "1";
                    } else if ("HZ".equals(hktype[0])) {
                        searchResultItem.stockType = "hz";
                        searchResultItem.hkType = "2";
                    }
                }
                break;
            case "st":
                searchResultItem.st = fieldText;
                break;
            default:
                break;
        }
    }

}
