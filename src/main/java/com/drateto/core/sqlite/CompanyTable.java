/*
 * Stores a local SQLite table of securities and searches it. saveStocks turns SearchResultItem
 * objects into rows and adds derived lookup columns: the code before the dot, a normalized name
 * and a numeric sort key. The search methods read those rows back as SearchResultItem lists. Each
 * search builds raw SQL text for up to two queries: a prefix match first, then a looser contains
 * match that leaves out the first query's rows and gets only the part of the limit still unused.
 * Every query appends the stock-type filter from buildExcludeClause and sorts by SortOrder as a
 * number, then by StockID. Database access goes through SqliteManager's static open and close
 * calls, and every instance method that touches the table except getCount is synchronized.
 */
package com.drateto.core.sqlite;

import android.content.ContentValues;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.drateto.core.SearchResultItem;
import com.drateto.core.disklrucache.L;
import com.drateto.core.keys.ServerKeys;
import com.drateto.core.network.Network;
import com.drateto.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds no row data; each call opens and closes the database through SqliteManager.
 * Synchronization locks on the instance, so methods on two separate instances can run at the same
 * time.
 */
public class CompanyTable {
    /**
     * Used by getCreateTableSql and by every outer query, but the NOT IN subqueries spell the
     * table as the literal Company. Renaming the table therefore means editing those strings too.
     * The field is static and not final, so code in the package can reassign it.
     */
    static String tableName = "Company";
    private final String logTag = CompanyTable.class.getSimpleName();

    /**
     * Calls SqliteManager.getHelper() only for its effect; the returned value is dropped.
     */
    public CompanyTable() {
        SqliteManager.getHelper();
    }

    /**
     * Returns the DDL; IF NOT EXISTS makes later runs no-ops once the table exists. SortOrder is
     * TEXT, but the searches order by SortOrder+0, which SQLite converts to a number, so '102'
     * sorts before '912'. Only stockType, hkType and st accept NULL.
     */
    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" +
                "StockID TEXT NOT NULL, " +
                "StockName TEXT NOT NULL, " +
                "StockID2 TEXT NOT NULL," +
                "StockName2 TEXT NOT NULL, " +
                "PinYin TEXT NOT NULL, " +
                "SubType TEXT NOT NULL, " +
                "market TEXT NOT NULL, " +
                "SortOrder TEXT NOT NULL, " +
                "stockType TEXT, " +
                "hkType TEXT, " +
                "st TEXT" +
                ");";
    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. a'b becomes
     * a''b; null is returned unchanged.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns a new list with every element escaped as above, in the same order, and leaves the
     * input untouched. A null list throws NullPointerException at values.size().
     */
    private static List<String> escapeQuotes(List<String> values) {
        List<String> escaped = new ArrayList<>(values.size());
        for (String value : values) {
            escaped.add(escapeQuotes(value));
        }
        return escaped;
    }

    /**
     * Turns a positive limit into decimal text for queryRows; zero or a negative value gives null.
     * The search methods treat null as no limit and then run their second query without checking a
     * remaining count.
     */
    @Nullable
    private String limitToString(int limit) {
        String result = null;
        if (limit > 0) {
            result = limit + "";
        }
        return result;
    }

    /**
     * Gives the first character of the SortOrder key. SubType 3002 is tested before market, so it
     * yields 3 in any market. sh and sz share 1, markets ending in gi or fe share 8, and anything
     * else gives 9; e.g. market hk with subtype 1001 gives 4. A null subtype, or a null market
     * with any other subtype, throws NullPointerException, which saveStocks catches per item.
     */
    private static String getMarketCode(String market, String subtype) {
        String code = "";
        if (subtype.equals("3002"))
            code = "3";
        else if (market.equals("hk"))
            code = "4";
        else if (market.equals("sh"))
            code = "1";
        else if (market.equals("sz"))
            code = "1";
        else if (market.equals("bj"))
            code = "2";
        else if (market.equals("cff"))
            code = "5";
        else if (market.equals("zce"))
            code = "6";
        else if (market.equals("dce"))
            code = "7";
        else if (market.endsWith("gi"))
            code = "8";
        else if (market.endsWith("fe"))
            code = "8";
        else
            code = "9";
        return code;
    }

    /**
     * Builds the SQL suffix every search appends to its conditions. For {A, B} it starts ' and( st
     * not like '%A%' and st not like '%B%' ', adds ' or st like '%X%' ' for each code X in
     * ServerKeys.serverCodes other than A and B, and closes with ')'. A row passes if its st
     * contains none of the excluded strings or contains one of the remaining server codes. With a
     * null or empty array the server-code list is cleared, the text is ' and()' with no 'not', and
     * the empty string is returned, so no filter applies.
     */
    private String buildExcludeClause(String[] excludeStockTypes) {
        StringBuilder excludeStr = new StringBuilder(" and(");
        List<String> exclude = null;
        if (excludeStockTypes != null && excludeStockTypes.length != 0) {
            // i counts down from the array length, so the joining 'and' follows every term but the
            // last; with three entries it comes after the first and second only.
            for (int i = excludeStockTypes.length, count = 0; count < excludeStockTypes.length; count++) {
                excludeStr.append(" st not like '%").append(escapeQuotes(excludeStockTypes[count])).append("%' ");
                if (i - 1 > 0) {
                    excludeStr.append("and");
                }
                i--;
            }
            // Kept only to subtract the excluded types from the server codes below; it stays null
            // when there is nothing to exclude.
            exclude = new ArrayList<>(Arrays.asList(excludeStockTypes));
        }
        // Copies the server codes into a new list so that clear and removeAll leave
        // ServerKeys.serverCodes itself untouched.
        List<String> stareFilters = new ArrayList<>(Arrays.asList(ServerKeys.serverCodes));
        if (exclude == null) {
            stareFilters.clear();
        } else {
            stareFilters.removeAll(exclude);
        }
        String[] stareFilterFlat = stareFilters.toArray(new String[stareFilters.size()]);
        for (String stareFilterItem : stareFilterFlat) {
            excludeStr.append(" or st like '%").append(stareFilterItem).append("%' ");
        }
        excludeStr.append(")");
        String result = excludeStr.toString();
        if (!result.contains("not")) {
            result = "";
        }
        return result;
    }

    /**
     * Gives the two-digit second part of the SortOrder key. Pairs of market and subtype are tested
     * first for sh, sz and bj, then subtype alone, with 12 as the fallback. Order matters: sh with
     * 1400 gives 01 only because no sh rule matches 1400 first. Combined with getMarketCode, sh
     * with 1001 gives SortOrder 102, subtype 3002 in any market gives 302, and an unmatched
     * subtype in an unlisted market gives 912.
     */
    private static String getSortOrderCode(String market, String subtype) {
        String code = "";
        if (market.equals("sh") && subtype.equals("1001"))
            code = "02";
        else if (market.equals("sh") && subtype.equals("1002"))
            code = "04";
        else if (market.equals("sz") && (subtype.equals("1001") || subtype.equals("1003") || subtype.equals("1004")))
            code = "03";
        else if (market.equals("sz") && subtype.equals("1002"))
            code = "05";
        else if (market.equals("bj") && subtype.equals("1001"))
            code = "02";
        else if (market.equals("bj") && subtype.equals("1002"))
            code = "03";
        else if (market.equals("bj") && subtype.equals("1003"))
            code = "04";
        else if (market.equals("bj") && subtype.equals("1004"))
            code = "05";
        else if (market.equals("bj") && subtype.equals("1005"))
            code = "06";
        else if (market.equals("bj") && subtype.equals("1006"))
            code = "07";
        else if (subtype.equals("1400"))
            code = "01";
        else if (subtype.equals("1100") || subtype.equals("1131") || subtype.equals("1132") || subtype.equals("1120") || subtype.equals("1110") || subtype.equals("1140"))
            code = "06";
        else if (subtype.equals("1300"))
            code = "07";
        else if (subtype.equals("3002"))
            code = "02";
        else if (subtype.equals("1010"))
            code = "02";
        else if (subtype.equals("1500"))
            code = "08";
        else if (subtype.equals("1501"))
            code = "09";
        else if (subtype.equals("1502"))
            code = "10";
        else if (subtype.equals("1503"))
            code = "11";
        else {
            code = "12";
        }
        return code;
    }

    /**
     * Deletes every row whose stockType column equals any of the given strings; the list is
     * matched against stockType, not market. Each value is quote-escaped and joined with or, e.g.
     * [a, b] gives delete from Company where stockType = 'a' or stockType = 'b'. Null or empty
     * input does nothing. Errors are logged, the writable handle is closed in finally, and every
     * path returns 0.
     */
    public synchronized int deleteByStockType(List<String> markets) {
        if (markets != null && !markets.isEmpty()) {
            try {
                SqliteManager.openWritable();
                // Counts first so that an empty table skips building and running the delete.
                if (SqliteManager.countQuery("select count(*) from " + tableName) > 0) {
                    int marketsCount = markets.size();
                    // Index of the last value, which is appended without a trailing or.
                    int realMarketsCount = marketsCount - 1;
                    StringBuilder deleteMarkets = new StringBuilder("delete from ");
                    deleteMarkets.append(tableName).append(" where ");
                    for (int i = 0; i < marketsCount; i++) {
                        String markets2 = escapeQuotes(markets.get(i));
                        if (realMarketsCount == i) {
                            deleteMarkets.append(" stockType = '").append(markets2).append("'");
                        } else {
                            deleteMarkets.append(" stockType = '").append(markets2).append("' or ");
                        }
                    }
                    L.i(logTag, "CompanyTable:deleteCompanyByMarket: [markets]=" + deleteMarkets.toString());
                    SqliteManager.executeSql(deleteMarkets.toString());
                }
            } catch (Exception exception) {
                L.printStackTrace(exception);
            } finally {
                SqliteManager.closeWritable();
            }
        }
        return 0;
    }

    /**
     * Free-text search across all markets. Digits-only input takes the code branch: StockID2
     * prefix matches first, then rows whose StockID, StockName2 or PinYin contain the digits
     * further in. Other input first matches a prefix of StockName2, StockID or PinYin, then the
     * same columns containing the text after at least one character. Any Exception is logged and
     * the list built so far is returned; it is empty when a query fails.
     */
    public synchronized ArrayList<SearchResultItem> searchStocks(String searchStr, int limit, String[] excludeStockTypes) {
        String limitStr = limitToString(limit);
        searchStr = StringUtil.ToDBC(searchStr);
        // Spaces are dropped and case is raised the same way saveStocks builds StockName2, so name
        // matches compare text normalized by the same steps.
        searchStr = searchStr.replace(" ", "");
        searchStr = searchStr.toUpperCase();
        // escape single quotes for the SQL literals
        searchStr = searchStr.replace("'", "''");
        ArrayList<SearchResultItem> searchResult = new ArrayList<>();
        ArrayList<Hashtable<String, String>> stockTable = null;
        ArrayList<Hashtable<String, String>> stockTable2 = null;
        try {
            SqliteManager.openReadable(Network.context);
            // Computed once and appended to both queries, so the exclusions apply to each phase.
            String excludeStr = buildExcludeClause(excludeStockTypes);
            stockTable = new ArrayList<>();
            // stockTable2 stays this empty list when the second query is skipped, so the mapping
            // loop below adds nothing for it.
            stockTable2 = new ArrayList<>();
            // [0-9]* also matches the empty string, so an empty or all-space search takes this
            // branch; there StockID2 Like '%' matches every row, up to the limit.
            if (searchStr.matches("[0-9]*")) {
                // Prefix match on StockID2, the code before the first '.', so 60 matches a row
                // stored as 600001.sh. Every LIKE names char 3 as its escape character, and
                // nothing in this class inserts that character, so % and _ in the input keep their
                // wildcard meaning.
                String matchCond = "(StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "') " + excludeStr;
                stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                // The first query was capped at limit, so its size never exceeds it, and the
                // leftover becomes the second query's limit. For example, limit 10 with 4 prefix
                // hits gives limitStr 6; 10 hits give 0 and the second query is skipped.
                if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                    limitStr = (limit - stockTable.size()) + "";
                }
                // Looser pass: StockID containing the digits after at least one character ('_%'),
                // or StockName2 or PinYin containing them anywhere. The NOT IN subquery drops rows
                // whose StockID starts with the digits. saveStocks stores StockID2 as the leading
                // part of StockID, so this leaves out the rows the first query matched.
                matchCond = "( StockID Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' )" + excludeStr
                        + " And StockID not in ( " +
                        "SELECT StockID " +
                        "FROM Company " +
                        "WHERE StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\' " +
                        ") " + excludeStr;
                // A null limitStr means no limit, so the second query always runs; otherwise it
                // runs only while part of the limit is left.
                if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                    stockTable2 = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                }
            } else {
                // Prefix match on the normalized name, the full StockID or the PinYin, sorted like
                // the code branch.
                String matchCond = "(StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "' Or StockID Like '" + searchStr + "%' escape '" + (char) 3 + "' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "') " + excludeStr;
                stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                    limitStr = (limit - stockTable.size()) + "";
                }
                if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                    // Contains match that needs at least one character before the text, so prefix
                    // hits are not found again by position. The NOT IN subquery, keyed by
                    // StockName2, also drops any row that shares a name with a prefix hit.
                    matchCond = "( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockID Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' )" + excludeStr
                            + " And StockName2 not in ( " +
                            "SELECT StockName2 " +
                            "FROM Company " +
                            "WHERE (StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                            ") ";
                    stockTable2 = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                }
            }
            SqliteManager.closeReadable();
            SearchResultItem data = null;
            // Prefix or code hits are copied first and looser hits after them, so the returned
            // list keeps that priority, and each phase keeps its own SortOrder and StockID order.
            // StockID2 and StockName2 are not copied into the items.
            if (stockTable != null) {
                for (int i = 0; i < stockTable.size(); i++) {
                    Hashtable<String, String> fundamentalData = stockTable.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    data.market = fundamentalData.get("market");
                    searchResult.add(data);
                }
            }

            if (stockTable2 != null) {
                for (int i = 0; i < stockTable2.size(); i++) {
                    Hashtable<String, String> fundamentalData = stockTable2.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    data.market = fundamentalData.get("market");
                    searchResult.add(data);
                }
            }
            L.e(logTag, "CompanyTable:likeData: [11111111]=");
        } catch (Exception e) {
            // Failures are logged at debug level only; the caller gets the partial or empty list
            // instead of an Exception.
            L.d("CompanyTable error:" + e);
        }
        return searchResult;
    }


    /**
     * Search restricted by a list of filters. If the first entry of types is all digits, every
     * entry is matched against SubType; otherwise every entry is lower-cased and matched against
     * market. Within each, digit-only text takes the code path and other text the name path, each
     * in two limited phases as in searchStocks. The text is only quote-escaped here, not passed
     * through ToDBC, stripped of spaces or upper-cased. An empty or null types list throws inside
     * the try and yields an empty result.
     */
    public synchronized ArrayList<SearchResultItem> searchStocksByTypes(String searchStr, List<String> types, int limit, String[] excludeStockTypes) {
        String limitStr = limitToString(limit);
        ArrayList<SearchResultItem> searchResult = new ArrayList<>();
        ArrayList<Hashtable<String, String>> stockTable = null;
        ArrayList<Hashtable<String, String>> stockTable2 = null;
        try {
            SqliteManager.openReadable(Network.context);
            stockTable = new ArrayList<>();
            stockTable2 = new ArrayList<>();
            String excludeStr = buildExcludeClause(excludeStockTypes);
            // Escaped once here so that every later types.get(i) can go straight into a quoted
            // literal.
            types = escapeQuotes(types);

            if (types.get(0).matches("[0-9]*")) { // numeric entries filter by SubType
                // escape single quotes for the SQL literals
                searchStr = searchStr.replace("'", "''");
                if (searchStr.matches("[0-9]*")) {

                    // Filter fragments are left open: each ends with an opening quote after the
                    // escape character, and the next fragment starts with the closing quote. For
                    // types [1001, 1002] the filter reads ( SubType Like '1001' escape 'char 3' Or
                    // SubType Like '1002' escape 'char 3'). Any edit must keep that quote pairing.
                    String matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                    // The second condition matches StockID2, StockName2 or PinYin containing the
                    // digits anywhere, inside the same SubType filter.
                    String matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' )  And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;

                    for (int i = 1; i < types.size(); i++) {
                        matchCond += "' Or SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                        matchCond2 += "' Or SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                    }
                    matchCond += "')" + excludeStr;
                    // Rows whose StockID starts with the digits are left out, which removes the
                    // first query's hits, since StockID2 is the leading part of StockID.
                    matchCond2 += "') )" + excludeStr + " And StockID not in ( " +
                            "SELECT StockID " +
                            "FROM Company " +
                            "WHERE (StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\') " + excludeStr + ") ";
                    stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                        limitStr = (limit - stockTable.size()) + "";
                    }
                    // The empty if body makes this the inverse test, so the else runs the second
                    // query when limitStr is null or still positive.
                    if (!TextUtils.isEmpty(limitStr) && Integer.parseInt(limitStr) <= 0)
                        ;
                    else {
                        stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    }
                } else {

                    // Name path for SubType filters: a prefix of StockName2 or PinYin only;
                    // StockID is not searched here.
                    String matchCond = "( StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or " +
                            "PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\' " +
                            ") And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                    // Same two columns with '_%', so the text must appear after the first
                    // character. Together with the StockName2 NOT IN subquery, this leaves out
                    // names already returned.
                    String matchCond2 = "( ( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or " +
                            "PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' " +
                            ") And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                    for (int i = 1; i < types.size(); i++) {
                        matchCond += "' Or SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                        matchCond2 += "' Or SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                    }
                    matchCond += "')" + excludeStr;
                    matchCond2 += "')  ) " + excludeStr + "And StockName2 not in ( " +
                            "SELECT StockName2 " +
                            "FROM Company " +
                            "WHERE (StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' " +
                            "Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                            ") ";
                    stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                        limitStr = (limit - stockTable.size()) + "";
                    }
                    if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                        stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    }
                }
            } else { // otherwise entries filter by market
                // escape single quotes for the SQL literals
                searchStr = searchStr.replace("'", "''");
                if (searchStr.matches("[0-9]*")) {
                    // Market entries are lower-cased and compared with LIKE and no wildcard, so
                    // each must equal the whole market value; SQLite's LIKE also ignores ASCII
                    // case.
                    String matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    String matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' )  And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    for (int i = 1; i < types.size(); i++) {
                        matchCond += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    }
                    matchCond += "')" + excludeStr;
                    matchCond2 += "')  )" + excludeStr + " And StockID not in ( " +
                            "SELECT StockID " +
                            "FROM Company " +
                            "WHERE (StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                            ") ";

                    stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                        limitStr = (limit - stockTable.size()) + "";
                    }

                    if (!TextUtils.isEmpty(limitStr) && Integer.parseInt(limitStr) <= 0)
                        ;
                    else {
                        stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    }
                } else {
                    // Non-digit text under a market filter first tries a StockID2 prefix, so codes
                    // with letters can be found by code. The name and pinyin conditions below are
                    // used only when this finds nothing.
                    String matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;

                    String matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' )  And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    for (int i = 1; i < types.size(); i++) {
                        matchCond += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    }
                    matchCond += "')" + excludeStr;
                    matchCond2 += "')  )" + excludeStr + " And StockID not in ( " +
                            "SELECT StockID " +
                            "FROM Company " +
                            "WHERE (StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                            ") ";
                    stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                    // A null or empty first result sends control to the fallback, which rebuilds
                    // both conditions and reuses limitStr, still unchanged at that point.
                    if (stockTable != null && !stockTable.isEmpty()) {
                        if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                            limitStr = (limit - stockTable.size()) + "";
                        }
                        if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                            stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                        }
                    } else { // no code match: search by name or pinyin instead
                        matchCond = "( StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\' ) And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 = "( ( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' ) And ( market Like '" + types.get(0).toLowerCase() + "\' escape '" + (char) 3;
                        for (int i = 1; i < types.size(); i++) {
                            matchCond += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                            matchCond2 += "' Or market Like '" + types.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        }
                        matchCond += "')" + excludeStr;
                        matchCond2 += "')  )" + excludeStr + " And StockName2 not in ( " +
                                "SELECT StockName2 " +
                                "FROM Company " +
                                "WHERE (StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                                ") ";
                        stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                        if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                            limitStr = (limit - stockTable.size()) + "";
                        }
                        if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                            stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                        }
                    }
                }
            }
            SqliteManager.closeReadable();
            SearchResultItem data = null;
            // Mapping is the same as in searchStocks: first-phase hits, then second-phase hits.
            if (stockTable != null) {
                for (int i = 0; i < stockTable.size(); ++i) {
                    Hashtable<String, String> fundamentalData = stockTable.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    data.market = fundamentalData.get("market");
                    searchResult.add(data);
                }
            }

            if (stockTable2 != null) {
                for (int i = 0; i < stockTable2.size(); ++i) {
                    Hashtable<String, String> fundamentalData = stockTable2.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    data.market = fundamentalData.get("market");
                    searchResult.add(data);
                }
            }

        } catch (Exception e) {
            L.d("CompanyTable error:" + e);
        }
        return searchResult;
    }

    /**
     * Search where types and markets are parallel lists. Entry i filters by SubType if markets[i]
     * is empty, by market if types[i] is empty, and by both joined with And otherwise; entries are
     * joined with Or. The loop runs over types.size(), so markets needs at least that many
     * entries, or the exception ends the search with an empty result. Example: types [1001, ""]
     * and markets ["", HK] give ( SubType Like '1001' ... Or market Like 'hk' ... ).
     */
    public synchronized ArrayList<SearchResultItem> searchStocksByTypesAndMarkets(String searchStr, List<String> types, List<String> markets, int limit, String[] excludeStockTypes) {
        String limitStr = limitToString(limit);
        ArrayList<SearchResultItem> searchResult = new ArrayList<>();
        ArrayList<Hashtable<String, String>> stockTable = null;
        ArrayList<Hashtable<String, String>> stockTable2 = null;
        try {
            SqliteManager.openReadable(Network.context);
            stockTable = new ArrayList<>();
            stockTable2 = new ArrayList<>();
            String excludeStr = buildExcludeClause(excludeStockTypes);
            // escape single quotes for the SQL literals
            searchStr = searchStr.replace("'", "''");
            types = escapeQuotes(types);
            markets = escapeQuotes(markets);
            if (searchStr.matches("[0-9]*")) {
                String matchCond = "";
                String matchCond2 = "";
                // Market is tested first, so an entry with both strings empty becomes SubType Like
                // '', which matches only an empty SubType.
                if (TextUtils.isEmpty(markets.get(0))) {
                    matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And (  SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' ) And ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                } else if (TextUtils.isEmpty(types.get(0))) {
                    matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And ( market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\')  And  ( market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                } else {
                    // Within one entry And binds tighter than the Or between entries, so each
                    // SubType and market pair stays together without extra parentheses.
                    matchCond = "StockID2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' And (  SubType Like '" + types.get(0) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockID2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or StockName2 Like '%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '%" + searchStr + "%' escape '" + (char) 3 + "\' ) And ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                }

                for (int i = 1; i < types.size(); i++) {
                    if (TextUtils.isEmpty(markets.get(i))) {
                        matchCond += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                        matchCond2 += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                    } else if (TextUtils.isEmpty(types.get(i))) {
                        matchCond += "' Or market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    } else {
                        matchCond += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    }
                }
                matchCond += "' )" + excludeStr;
                // As in the other code paths, rows whose StockID starts with the digits are
                // dropped from the looser phase.
                matchCond2 += "') )" + excludeStr + " And StockID not in ( " +
                        "SELECT StockID " +
                        "FROM Company " +
                        "WHERE (StockID Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                        ") ";
                stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                    limitStr = (limit - stockTable.size()) + "";
                }
                if (!TextUtils.isEmpty(limitStr) && Integer.parseInt(limitStr) <= 0)
                    ;
                else {
                    stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                }
            } else {
                String matchCond = "";
                String matchCond2 = "";
                // Name path: a prefix of StockName2 or PinYin combined with the same per-entry
                // filter; StockID is not searched.
                if (TextUtils.isEmpty(markets.get(0))) {
                    matchCond = "( StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\' ) And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' ) And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3;
                } else if (TextUtils.isEmpty(types.get(0))) {
                    matchCond = "( StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\')  And ( market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' ) And  ( market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                } else {
                    matchCond = "( StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\' ) And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                    matchCond2 = "( ( StockName2 Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '_%" + searchStr + "%' escape '" + (char) 3 + "\' ) And  ( SubType Like '" + types.get(0) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(0).toLowerCase() + "\' escape '" + (char) 3;
                }
                for (int i = 1; i < types.size(); i++) {
                    if (TextUtils.isEmpty(markets.get(i))) {
                        matchCond += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                        matchCond2 += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3;
                    } else if (TextUtils.isEmpty(types.get(i))) {
                        matchCond += "' Or market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    } else {
                        matchCond += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                        matchCond2 += "' Or  SubType Like '" + types.get(i) + "\' escape '" + (char) 3 + "\' And market Like '" + markets.get(i).toLowerCase() + "\' escape '" + (char) 3;
                    }
                }
                matchCond += "' ) " + excludeStr;
                // Rows whose StockName2 matched the prefix conditions are dropped, so the looser
                // phase adds only new names.
                matchCond2 += "')  )" + excludeStr + " And StockName2 not in ( " +
                        "SELECT StockName2 " +
                        "FROM Company " +
                        "WHERE (StockName2 Like '" + searchStr + "%' escape '" + (char) 3 + "\' Or PinYin Like '" + searchStr + "%' escape '" + (char) 3 + "\')" + excludeStr + " " +
                        ") ";
                stockTable = SqliteManager.queryRows(tableName, matchCond, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);

                if (limit > 0 && stockTable != null && stockTable.size() <= limit) {
                    limitStr = (limit - stockTable.size()) + "";
                }
                // Same remaining-limit rule as the other searches: the second query runs when
                // there is no limit or some of it is left.
                if (TextUtils.isEmpty(limitStr) || Integer.parseInt(limitStr) > 0) {
                    stockTable2 = SqliteManager.queryRows(tableName, matchCond2, null, null, null, " SortOrder+0 ASC,StockID ASC", limitStr);
                }
            }
            SqliteManager.closeReadable();
            SearchResultItem data = null;

            if (stockTable != null) {
                for (int i = 0; i < stockTable.size(); ++i) {
                    Hashtable<String, String> fundamentalData = stockTable.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.market = fundamentalData.get("market");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    searchResult.add(data);
                }
            }

            if (stockTable2 != null) {
                for (int i = 0; i < stockTable2.size(); ++i) {
                    Hashtable<String, String> fundamentalData = stockTable2.get(i);
                    data = new SearchResultItem();
                    data.stockID = fundamentalData.get("StockID");
                    data.name = fundamentalData.get("StockName");
                    data.pinyin = fundamentalData.get("PinYin");
                    data.subtype = fundamentalData.get("SubType");
                    data.market = fundamentalData.get("market");
                    data.stockType = fundamentalData.get("stockType");
                    data.hkType = fundamentalData.get("hkType");
                    data.st = fundamentalData.get("st");
                    searchResult.add(data);
                }
            }
        } catch (Exception e) {
            L.d("CompanyTable error:" + e);
        }

        return searchResult;
    }

    /**
     * Converts items into rows and writes them in one replaceRows call. Each item is changed in
     * place first: a stockID with no '.' gets .cff appended, so IF00 is stored as IF00.cff.
     * StockName2 is the name after ToDBC, space removal and upper-casing, or empty when there is
     * no name. SortOrder joins the two code helpers, e.g. market cff with an unlisted subtype
     * gives 5 + 12 = 512. Returns true only when replaceRows reports more than 0.
     */
    public synchronized boolean saveStocks(ArrayList<SearchResultItem> data, ConcurrentHashMap<String, String> filter) {
        ContentValues[] values = new ContentValues[data.size()];
        // Holds replaceRows' result; it stays 0 when anything before or during the write throws,
        // which makes the method return false.
        long i = 0;
        try {
            L.e(logTag, "CompanyTable:saveBatchData: [111111]=");
            // Loops to values.length, which equals data.size(), so each item fills the slot with
            // its own index.
            for (int j = 0; j < values.length; j++) {
                SearchResultItem fundamentalData = data.get(j);
                // Per-item try: a failing item, such as one with a null stockID or a null market
                // or subtype, is logged and the loop continues. Its slot is left null or partly
                // filled.
                try {
                    if (!fundamentalData.stockID.contains(".")) {
                        fundamentalData.stockID += ".cff";
                    }
                    String searchStr = "";
                    if (!TextUtils.isEmpty(fundamentalData.name)) {
                        searchStr = StringUtil.ToDBC(fundamentalData.name);
                        searchStr = searchStr.replace(" ", "");
                        searchStr = searchStr.toUpperCase();
                    }
                    values[j] = new ContentValues();
                    values[j].put("StockID", fundamentalData.stockID);
                    // split takes a regex, so the dot is escaped; IF00.cff stores IF00.
                    values[j].put("StockID2", fundamentalData.stockID.split("\\.")[0]);
                    values[j].put("StockName", fundamentalData.name);
                    values[j].put("StockName2", searchStr);
                    values[j].put("PinYin", fundamentalData.pinyin);
                    values[j].put("SubType", fundamentalData.subtype);
                    values[j].put("market", fundamentalData.market);
                    values[j].put("SortOrder", getMarketCode(fundamentalData.market, fundamentalData.subtype)
                            + getSortOrderCode(fundamentalData.market, fundamentalData.subtype));
                    values[j].put("stockType", fundamentalData.stockType);
                    values[j].put("hkType", fundamentalData.hkType);
                    values[j].put("st", fundamentalData.st);
                } catch (Exception exception) {
                    L.printStackTrace(exception);
                }
            }
            // The database is opened only after all values are built. filter is passed to
            // replaceRows unchanged; this class does not read it.
            SqliteManager.openWritable();
            i = SqliteManager.replaceRows(tableName, null, values, filter);
            SqliteManager.closeWritable();
        } catch (Exception exception) {
            L.printStackTrace(exception);
        } finally {
            L.e(logTag, "CompanyTable:saveBatchData: [222222]=");
        }

        if (i > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the table's row count, or 0 if counting fails. It is not synchronized. It opens the
     * writable handle and closes it in finally.
     */
    public int getCount() {
        int count = 0;
        try {
            SqliteManager.openWritable();
            count = SqliteManager.countQuery("select count(*) from " + tableName);
        } catch (Exception exception) {
            L.printStackTrace(exception);
        } finally {
            SqliteManager.closeWritable();
        }

        return count;
    }
}
