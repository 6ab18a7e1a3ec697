/*
 * Tracks the codes subscribed on one connection, using lists and fields inherited from Ds2, and
 * works out which markets those codes cover. A code's market comes from the text before its first
 * "_", then from a permission lookup for "hk" codes or the part after the first "." for others. A
 * CounterUtil is created lazily and can be swapped through the setters.
 */
package com.drateto.core.network;

import android.text.TextUtils;

import com.drateto.core.disklrucache.L;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.util.CounterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TCPDs2 extends Ds2 {

    private CounterUtil countUtil = null;

    public TCPDs2(String address, String market) {
        super(address, market);
    }

    public void addCode(String code) {
        // Unlike addCodes, this adds duplicates; removeCode drops one occurrence, so a duplicated
        // code stays subscribed.
        this.requestedCodes.add(code);
    }

    public void addCodes(String[] codes) {
        for (String c : codes) {
            if (!this.requestedCodes.contains(c))
                this.requestedCodes.add(c);
        }
    }

    public boolean containsCode(String code) {
        return this.requestedCodes.contains(code);
    }

    public void countryIpChanged() {
        // Disconnects before clearing both lists, so the disconnect still runs while the old codes
        // are present.
        this.disconnectWait(true);
        this.confirmedCodes.clear();
        this.requestedCodes.clear();
    }

    public List<String> getAllCodeList() {
        // Returns the live list, so changes made by callers alter this line's subscriptions
        // directly.
        return requestedCodes;
    }

    public String[] getAllCodes() {
        String[] codes = new String[requestedCodes.size()];
        requestedCodes.toArray(codes);

        return codes;
    }

    public Map<String, String> getAllMarketOnThisLine() {
        // Keys equal values, so the map acts as a set; this line's own market is always included.
        Map<String, String> markets = new HashMap<String, String>();
        markets.put(this.market, this.market);

        for (String code : requestedCodes) {
            // Example: "1000123.sh_x" gives "1000123.sh", marketName "sh", and since it starts
            // with "1000", ends with "sh" and has length 10, not 11, it falls through to the index
            // check.
            String newMarket = code.split("_")[0];

            if(newMarket.contains("hk")){
                try{
                    if(TCPManager.getInstance().getMarketPermissions() != null){
                        // Permissions are keyed by the full code; any exception is logged and that
                        // code adds no market.
                        String permission = (String) TCPManager.getInstance().getMarketPermissions().get(code);
                        newMarket = MarketPermission.getInstance().getMarket(permission);
                    }else{
                        newMarket = "hk";
                    }
                    markets.put(newMarket, newMarket);
                } catch (Exception e){
                    L.printStackTrace(e);
                }

            }else{
                //確認為證卷市場
                String marketName = newMarket.substring(newMarket.indexOf(".") + 1, newMarket.length());
                if (!TextUtils.isEmpty(marketName) && marketName.contains("sh")) {
                    if (newMarket.startsWith("1000") && newMarket.endsWith("sh") && newMarket.length() == 11) {//選擇權報價
                        markets.put(marketName + "OPTION", marketName + "OPTION");
                    } else if (NetworkManager.isTCPSHINDEXStocks(newMarket)) {//上證指數報價
                        markets.put(marketName + "INDEX", marketName + "INDEX");
                    } else {
                        markets.put(marketName, marketName);
                    }
                } else {
                    markets.put(marketName, marketName);
                }
            }
        }

        return markets;
    }

    public List<String> getCodesByMarket(String market) {
        List<String> codes = new ArrayList<>();
        for (String c : this.requestedCodes) {
            // Uses substring matching, so "sh" selects every code containing "sh" anywhere, not
            // only at the start.
            if (c.contains(market))
                codes.add(c);

        }

        return codes;
    }

    public CounterUtil getmCountUtil() {
        // Created with 1 on first use; setmCountUtil() replaces it unconditionally.
        if (countUtil == null) {
            countUtil = new CounterUtil(1);
        }
        return countUtil;
    }

    public void removeCode(String code) {
        this.requestedCodes.remove(code);
    }

    public void removeCodes(List<String> codes) {
        this.requestedCodes.removeAll(codes);
    }

    public List<String> removeOtherMarketCodes() {
        // Copies every requested code, whatever its market, then empties the list, so the caller
        // receives sole ownership of the codes.
        List<String> codes = new ArrayList<>();
        codes.addAll(this.requestedCodes);
        this.requestedCodes.clear();

        return codes;
    }

    public void setTCPAddress(String address) {
        this.address = address;
    }

    public void setmCountUtil() {
        countUtil = new CounterUtil(1);
    }

    public void setmCountUtil(CounterUtil mCountUtil) {
        this.countUtil = mCountUtil;
    }
}
