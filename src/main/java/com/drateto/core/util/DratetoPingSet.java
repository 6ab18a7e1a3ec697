/*
 * Collects market and IP pairs as SiteFilterBean entries, but only for markets that PingController
 * accepts. It also records in marketMap each market that was added through the array form.
 */
package com.drateto.core.util;

import android.text.TextUtils;

import com.drateto.core.bean.SiteFilterBean;
import com.drateto.core.controller.PingController;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/*
 *  市场和对应站点地址的集合
 */
public class DratetoPingSet extends HashSet<SiteFilterBean> {
    private final String tag = DratetoPingSet.class.getSimpleName();

    private ConcurrentHashMap<String, String> marketMap;//市场列表

    /**
     * Requires only a non-empty ip here; unlike the array form, this overload does not apply the
     * isPlainIp check.
     */
    public boolean add(String market, String ip) {
        if (PingController.isPingableMarket(market) && !TextUtils.isEmpty(ip)) {
            return super.add(new SiteFilterBean(market, ip));
        }
        return false;
    }

    /**
     * Returns true whenever the market is pingable and the array is non-empty, even if no entry
     * passes isPlainIp. marketMap is created on the first such call, so getMarketMap returns null
     * before that.
     */
    public boolean add(String market, String[] ipArr) {
        boolean isAdd = false;
        if (PingController.isPingableMarket(market) && ipArr != null && ipArr.length != 0) {
            if (marketMap == null) {
                marketMap = new ConcurrentHashMap<>();
            }
            marketMap.put(market, market);
            isAdd = true;
            for (String ip : ipArr) {
                if (PingController.isPlainIp(ip)) {
                    super.add(new SiteFilterBean(market, ip));
                }
            }
        }
        return isAdd;
    }

    public ConcurrentHashMap<String, String> getMarketMap() {
        return marketMap;
    }
}
