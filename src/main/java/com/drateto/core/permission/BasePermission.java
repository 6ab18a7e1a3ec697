/*
 * Tracks market permission state as a sorted set of positions into the markets array
 * (selectedIndices) plus a map of active extraMarkets entries (enabledMap). addPermission,
 * disablePermission, removePermission and clearPermissions move markets between these two
 * structures and post an event to the TCPManager channel of EventBus2. initIpState switches that
 * state according to the IP flag from XmlModel. levels maps keys to level strings, and the group
 * lookups return the uppercase name of the first selected market in a fixed priority order.
 */
package com.drateto.core.permission;

import android.text.TextUtils;

import com.drateto.core.mitakebus.EventBus2;
import com.drateto.core.model.XmlModel;
import com.drateto.core.network.TCPManager;
import com.drateto.core.util.SseSerializable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BasePermission implements SseSerializable {

    /**
     * Positions of named markets inside markets, set by the constructor; a name not found leaves
     * its field at the default 0.
     */
    int hk5Index, szhk5Index, hka1Index, hkd1Index, hk10Index, hk1Index, szhk1Index;
    /**
     * Candidate groups of market positions; the array order is the priority order used by the
     * lookups that scan them.
     */
    protected final Integer[] pureHkIndices;
    protected final Integer[] hsIndices;
    protected final Integer[] szhkIndices;
    protected final String[] markets = {"", "", "",
            "", "", "", ""};

    protected final String[] extraMarkets = {"", "", ""};

    protected String[] initPermissions = new String[]{"", ""};
    protected PermisArrays<Integer> selectedIndices;
    protected Map<String, String> levels;
    /**
     * Fixed-size list view backed by extraMarkets, used only for contains checks and iteration.
     */
    private List<String> extraMarketList = Arrays.asList(extraMarkets);
    /**
     * Concurrent map so initIpState can iterate entrySet while disablePermission removes entries
     * from it without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, String> enabledMap = new ConcurrentHashMap<>();

    /**
     * Order matters: the index fields must be found before the groups are built from them, and
     * applyInitPermissions runs last because addPermission needs markets, selectedIndices and
     * enabledMap ready.
     */
    protected BasePermission() {
        for (int i = 0; i < markets.length; i++) {
            switch (markets[i]) {
                case "hk10":
                    hk10Index = i;
                    break;
                case "hk5":
                    hk5Index = i;
                    break;
                case "szhk5":
                    szhk5Index = i;
                    break;

                case "hka1":
                    hka1Index = i;
                    break;

                case "hkd1":
                    hkd1Index = i;
                    break;
                case "hk1":
                    hk1Index = i;
                    break;

                case "szhk1":
                    szhk1Index = i;
                    break;
            }
        }

        pureHkIndices = new Integer[]{hk10Index, hka1Index, hkd1Index};
        hsIndices = new Integer[]{hk10Index, hk5Index, hka1Index, hk1Index, hkd1Index};
        szhkIndices = new Integer[]{hk10Index, szhk5Index, hka1Index, szhk1Index, hkd1Index};

        selectedIndices = new PermisArrays<>();
        levels = new HashMap<>();
        levels.put("", "1");
        levels.put("", "");

        applyInitPermissions();
    }

    private void applyInitPermissions() {
        for (String per : initPermissions) {
            addPermission(per);
        }
    }

    private void notifyPermissionChanged() {
        EventBus2.getInstance().postEvent("", TCPManager.class);
    }

    /**
     * Outside the China IP region a market listed in extraMarkets is recorded in enabledMap and
     * its position is dropped from selectedIndices; any other market, or any market inside that
     * region, goes through disablePermission instead.
     */
    protected synchronized BasePermission addPermission(String permission) {
        if (!isChinaIp() && extraMarketList.contains(permission)) {
            enabledMap.put(permission, permission);
            int index = indexOfMarket(permission);
            if (index != -1) {
                // Integer.valueOf makes this call remove(Object), removing the value; passing an
                // int would pick remove(int) and delete by position.
                selectedIndices.remove(Integer.valueOf(index));
            }
        } else {
            disablePermission(permission);
        }

        return this;
    }

    /**
     * Each extra market whose position is currently selected is taken out of selectedIndices and
     * marked enabled; ones not selected are left alone. No event is posted here.
     */
    protected void restoreEnabled() {
        for (String permission : extraMarketList) {
            int index = indexOfMarket(permission);
            if (index != -1) {
                if (selectedIndices.remove(Integer.valueOf(index))) {
                    enabledMap.put(permission, permission);
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // protected util function
    ///////////////////////////////////////////////////////////////////////////
    protected void putLevel(String key, String level) {
        // matches needs the whole string to fit, so only the single characters "1" or "2" are
        // stored; "3", "12" or blank are ignored.
        if (!TextUtils.isEmpty(level) && level.matches("[1-2]{1}")) {
            levels.put(key, level);
        }
    }

    protected synchronized BasePermission clearPermissions() {
        enabledMap.clear();
        selectedIndices.clear();
        notifyPermissionChanged();
        return this;
    }

    /**
     * Acts only for a known market not yet selected, so repeated calls post no duplicate event.
     * Note that this adds the position to selectedIndices while removing the market from
     * enabledMap.
     */
    protected void disablePermission(String permission) {
        int index = indexOfMarket(permission);
        if (index != -1 && !selectedIndices.contains(index)) {
            selectedIndices.add(index);
            enabledMap.remove(permission);
            notifyPermissionChanged();
        }
    }

    /**
     * An unknown market does nothing; a known one is removed from both structures and an event is
     * posted even if it was in neither.
     */
    protected synchronized BasePermission removePermission(String permission) {
        if (!TextUtils.isEmpty(permission)) {
            int index = indexOfMarket(permission);
            if (index != -1) {
                enabledMap.remove(permission);
                selectedIndices.remove(Integer.valueOf(index));
                notifyPermissionChanged();
            }
        }
        return this;
    }

    /**
     * Returns the first position of szhkIndices, in array order, that is selected, or null when
     * none is.
     */
    protected String getSzhkPermission() {
        for (int i = 0; i < szhkIndices.length; i++) {
            if (selectedIndices.contains(szhkIndices[i])) {
                return toUpperPermission(markets[szhkIndices[i]]);
            }
        }
        return null;
    }

    /**
     * Linear scan with the first match winning; a null market throws because equals is called on
     * it.
     */
    protected int indexOfMarket(String market) {
        for (int index = 0; index < markets.length; index++) {
            if (market.equals(markets[index])) {
                return index;
            }
        }
        return -1;
    }

    protected String getHsPermission() {
        for (int i = 0; i < hsIndices.length; i++) {
            if (selectedIndices.contains(hsIndices[i])) {
                return toUpperPermission(markets[hsIndices[i]]);
            }
        }
        return null;
    }

    protected int marketIndex(String market) {
        return indexOfMarket(market.replace("", ""));
    }

    /**
     * Null or empty input gives null rather than an empty string.
     */
    protected String toUpperPermission(String permission) {
        return TextUtils.isEmpty(permission) ? null : permission.toUpperCase();
    }

    /**
     * Inside the China IP region every market in enabledMap is moved back into selectedIndices
     * through disablePermission; outside it, restoreEnabled does the reverse.
     */
    public synchronized BasePermission initIpState() {
        if (isChinaIp()) {
            for (Map.Entry<String, String> entry : enabledMap.entrySet()) {
                disablePermission(entry.getKey());
            }
        } else {
            restoreEnabled();
        }

        return this;
    }

    public boolean isChinaIp() {
        return "".equals(XmlModel.getInstance().getIpIsc());
    }
}
