/*
 * Process-wide singleton on top of BasePermission that works out which permission string a stock
 * code or market name needs. Hong Kong codes are resolved through HkCodesRepository and the
 * selected market groups, while other markets are mapped by code suffix, by the info level from
 * AppInfo and by the per-exchange entries in levels. setLevel additionally tells NetworkManager
 * and the TCPManager event channel so the connection picks up the new level. Most getters return
 * uppercase strings, or null when nothing applies.
 */
package com.drateto.core.permission;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.mitakebus.SimpleMessage;
import com.drateto.core.model.HkCodesRepository;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.sqlite.table.HkCodes;
import com.drateto.core.util.FormatUtility;

import java.util.List;

/**
 * 牌照单例类
 */
public final class MarketPermission extends BasePermission {

    private static MarketPermission instance;

    /**
     * super runs first, so markets, levels and the initial permissions are ready before
     * setSseLevel writes into levels.
     */
    private MarketPermission() {
        super();
        setSseLevel("1");
    }

    /**
     * Double-checked locking: the class lock is taken only while instance is still null, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static MarketPermission getInstance() {
        if (instance == null) {
            synchronized (MarketPermission.class) {
                if (instance == null) {
                    instance = new MarketPermission();
                }
            }
        }
        return instance;
    }

    /**
     * 添加港股权限
     */
    public synchronized MarketPermission addHkPermission(String hk) {
        // The first call removes each initial permission and then nulls the array, so later calls
        // skip this block; removePermission posts one event per removed market.
        if (initPermissions != null) {
            for (String str : initPermissions) {
                removePermission(str);
            }
            initPermissions = null;
        }

        addPermission(hk);
        return this;
    }

    /**
     * 添加海外权限
     */
    public synchronized MarketPermission addHkPermissions(String[] permissions) {
        // Null or empty input changes nothing; each entry goes through addHkPermission, so the
        // initial permissions are cleared at most once.
        if (permissions != null && permissions.length != 0) {
            for (String market : permissions) {
                addHkPermission(market);
            }
        }
        return this;
    }

    /**
     * 清除海外权限
     */
    public MarketPermission clearHkPermission() {
        clearPermissions();
        return this;
    }

    /**
     * String concatenation turns a null argument into the text "null" before it is upper-cased.
     */
    public String getAddValuePermission(String original) {
        original += "";
        return original.toUpperCase();
    }

    public String getCffLevel() {
        return levels.get("");
    }

    public String getDceLevel() {
        return levels.get("");
    }

    public String getDefaultPermission() {
        return "".toUpperCase();
    }


    /**
     * The code is lowercased and prefixes are checked in order with the first match winning; no
     * match returns null, and a null code throws.
     */
    public String getExchangeSortingCodeSuffix(String code) {
        code = code.toLowerCase();
        if (code.startsWith("")) {
            code = "";
        } else if (code.startsWith("")) {
            code = "";
        } else if (code.startsWith("")) {
            code = "";
        } else if (code.startsWith("")) {
            code = "";
        } else {
            code = null;
        }
        return code;
    }

    /**
     * If the position in hk10Index is selected, a fixed value is returned at once. Otherwise the
     * first selected entry of hsIndices and of szhkIndices are found, markets.length meaning none,
     * and the smaller position wins. Example: with seven markets, hs finds 3 and szhk finds none
     * (7), so min is 3 and markets[3] is returned uppercase; if both stay 7, or the minimum is 0,
     * the result is null.
     */
    public String getHSHkPermisson() {
        if (selectedIndices.contains(hk10Index)) {
            return "".toUpperCase();
        }

        int hsIdx = markets.length;
        // 获取沪港股索引
        for (int i = 0; i < hsIndices.length; i++) {
            if (selectedIndices.contains(hsIndices[i])) {
                hsIdx = hsIndices[i];
                break;
            }
        }

        int szhkIdx = markets.length;
        // 获取深沪港通股索引
        for (int i = 0; i < szhkIndices.length; i++) {
            if (selectedIndices.contains(szhkIndices[i])) {
                szhkIdx = szhkIndices[i];
                break;
            }
        }

        int temp = Math.min(hsIdx, szhkIdx);
        return temp == 0 || temp == markets.length ? null : markets[temp].toUpperCase();
    }

    public synchronized String getHkFirstPermission() {
        // 转为大写
        String market = selectedIndices.isEmpty() ? null : markets[selectedIndices.get(0)];
        return toUpperPermission(market);
    }

    /**
     * Codes with a dot are looked up in HkCodesRepository: no result falls back to the pure HK
     * group, exactly one result picks the hs or szhk group by its type, and several results use
     * getHSHkPermisson. Codes without a dot are index names chosen by the switch. Null or empty
     * input, or nothing selected, gives null.
     */
    public String getHkPermission(String market) {
        if (TextUtils.isEmpty(market) || selectedIndices.isEmpty()) {
            return null;
        }

        String value;
        // 带" . "的是股票
        if (market.contains(".")) {
            // The whole argument, suffix included, is passed to the query.
            List<HkCodes> results = HkCodesRepository.getInstance().queryHkCodes(market);
            if (results == null || results.isEmpty()) {
                value = getPureHKPermission();
            } else {
                if (results.size() == 1) {
                    if ("".equals(results.get(0).getType())) {
                        value = getHsPermission();
                    } else {
                        value = getSzhkPermission();
                    }
                } else {
                    value = getHSHkPermisson();
                }
            }
        } else {
            // 不带"."是指数
            switch (market) {
                case "HKHGT":
                    value = "";
                    break;

                case "HKSGT":
                    value = "";
                    break;

                case "HKAH":
                case "SZHK":
                case "HKAHG":
                case "HKUA2301":
                case "HKTong":
                    value = getHSHkPermisson();
                    break;

                default:
                    value = getPureHKPermission();
                    break;
            }
        }

        return value == null ? null : value.toUpperCase();
    }

    public String getInfoLevel() {
        return levels.get("");
    }

    /**
     * Input is lowercased and the branches are tried in order, the first match setting the result;
     * the last branch adjusts a suffix according to AppInfo's info level "2" or "1". Null or empty
     * input returns null.
     */
    public String getMarket(String market) {
        String result = null;

        if (!TextUtils.isEmpty(market)) {
            market = market.toLowerCase();
            if (market.contains("")) {
                int index = marketIndex(market);
                if (index != -1) {
                    result = markets[index];
                }
            } else if (market.equals("") || "".equals(market)) {
                result = "";
            } else if (market.equals("shopt")) {
                result = "";
            } else if (market.equals("") || market.equals("")) {
                result = "";
            } else if (market.contains("") || market.contains("")) {
                result = "";
            } else {
                result = market.replace("", "");
                if (AppInfo.getInfoLevel().equals("2")) {
                    if (result.equalsIgnoreCase("") || result.equalsIgnoreCase("")) {
                        result += "";
                    }
                } else if (AppInfo.getInfoLevel().equals("1")) {
                    if (result.endsWith("")) {
                        result = result.replace("", "");
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the lowercased, trimmed text after the first dot, e.g. " 00700.HK " gives "hk"; a
     * code without a dot is returned whole, and null throws.
     */
    public String getMarketByStockCode(String stockCode) {
        stockCode = stockCode.toLowerCase().trim();
        if (stockCode.contains(".")) {
            stockCode = stockCode.substring(stockCode.indexOf(".") + 1);
        }

        return stockCode;
    }

    /**
     * 根据股票代码获取对应的权限
     */
    public String getPermission(String stockCode) {
        // market is the text after the first dot. For the two exchanges tied to getDceLevel and
        // getZceLevel the result is the market plus "2" when that level is "2", and plus "1"
        // otherwise, including when the level is unset. Other codes become "shopt" when
        // FormatUtility sees an option, or take a suffix by info level; an info level other than
        // "1" or "2" yields null.
        String value = null;
        // 防止传空数据
        if (!TextUtils.isEmpty(stockCode)) {
            String code = stockCode.toLowerCase().trim();
            String market = code;
            if (market.contains(".")) {
                market = market.substring(market.indexOf(".") + 1);
            }

            if ("".equals(market)) {
                value = getHkPermission(stockCode);
            } else if ("".equals(market)) {
                if ("2".equals(getDceLevel())) {
                    value = market + "2";
                } else {
                    value = market + "1";
                }
            } else if ("".equals(market)) {
                if ("2".equals(getZceLevel())) {
                    value = market + "2";
                } else {
                    value = market + "1";
                }
            } else {
                if (market.equals("") || market.contains("")) {
                    market = "";
                }
                if (FormatUtility.isOptionStock(code)) {
                    market = "shopt";
                } else if (AppInfo.getInfoLevel().equals("2")) {
                    if (market.equalsIgnoreCase("") || market.equalsIgnoreCase("")) {
                        market = market + "";
                    }
                } else if (AppInfo.getInfoLevel().equals("1")) {
                    if (market.equalsIgnoreCase("") || market.equalsIgnoreCase("")) {
                        market = market + "";
                    }
                } else {
                    market = null;
                }
                value = market;
            }
        }

        return value == null ? null : value.toUpperCase();
    }

    /**
     * Returns the first selected position in pureHkIndices order, or null when none is selected.
     */
    public String getPureHKPermission() {
        for (int i = 0; i < pureHkIndices.length; i++) {
            if (selectedIndices.contains(pureHkIndices[i])) {
                return toUpperPermission(markets[pureHkIndices[i]]);
            }
        }
        return null;
    }

    public String getZceLevel() {
        return levels.get("");
    }

    public MarketPermission removeHkPermission(String market) {
        removePermission(market);
        return this;
    }

    /**
     * Unlike the putLevel setters, this checks only for a non-empty value, so any nonblank string
     * is stored.
     */
    public MarketPermission setCffLevel(String level) {
        if (!TextUtils.isEmpty(level)) {
            levels.put("", level);
        }
        return this;
    }

    /**
     * 设置权限
     */
    public MarketPermission setDceLevel(String level) {
        putLevel("", level);
        return this;
    }

    public MarketPermission setFeLevel(String level) {
        putLevel("", level);
        return this;
    }

    public MarketPermission setGILevel(String level) {
        putLevel("", level);
        return this;
    }

    /**
     * The int is turned into its decimal text so the same validation as the String overload
     * applies.
     */
    public MarketPermission setLevel(int level) {
        return setLevel(level + "");
    }

    public MarketPermission setLevel(String level) {
        // Only a single "1" or "2" that differs from the current level goes through, so setting
        // the same level again triggers no reconnect or event.
        if (!TextUtils.isEmpty(level)
                && !level.equals(getInfoLevel())
                && level.matches("[1-2]{1}")) {
            try {
                levels.put("", level);

                // 修改权限后通知重新连接
                NetworkManager.getInstance().changeLevel();
                L.i("AppInfo", "AppInfo:setLevel: [level]=" + level);
                EventBus2.getInstance().postEvent(new SimpleMessage(6, ""), TCPManager.class);
            } catch (Exception e) {
                // A failure in the network or event call is only logged; the level stored just
                // before stays in place.
                L.printStackTrace(e);
            }
        }
        return this;
    }

    /**
     * 权限
     */
    public MarketPermission setSseLevel(String level) {
        // One validated level is written to four keys together, so they always change as a group.
        if (!TextUtils.isEmpty(level) && level.matches("[1-2]{1}")) {
            levels.put("", level);
            levels.put("", level);
            levels.put("", level);
            levels.put("", level);
        }
        return this;
    }

    public MarketPermission setZceLevel(String level) {
        putLevel("", level);
        return this;
    }

    /**
     * Scans the sorted positions and stops at the first market whose name differs from the skipped
     * constant; if every entry equals it, the last one examined is converted. Nothing selected
     * returns null.
     */
    public synchronized String takeHkFirstPermission() {
        String temp = null;
        if (!selectedIndices.isEmpty()) {
            for (int i = 0; i < selectedIndices.size(); i++) {
                temp = markets[selectedIndices.get(i)];
                if (!"".equals(temp)) {
                    break;
                }
            }
            return toUpperPermission(temp);
        }
        return temp;
    }
}
