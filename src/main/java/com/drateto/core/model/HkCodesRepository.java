/*
 * Saves code lists into the HkCodes table or the company table, choosing the table from the
 * element class passed in, and answers code queries and company counts. Each call builds a fresh
 * table object. saveCodes is synchronized, so two saves on the same repository cannot interleave a
 * table clear with another write.
 */
package com.drateto.core.model;

import com.drateto.core.disklrucache.L;
import com.drateto.core.sqlite.CompanyTable;
import com.drateto.core.sqlite.HkCodesTable;
import com.drateto.core.sqlite.table.HkCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HkCodesRepository {
    private final String tag = HkCodesRepository.class.getSimpleName();
    private static HkCodesRepository instance;

    public HkCodesRepository() {
    }

    public static HkCodesRepository getInstance(){
        if (instance == null){
            synchronized (HkCodesRepository.class){
                if (instance == null){
                    instance = new HkCodesRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Looks up HkCodes rows by code through a new table object.
     */
    public List<HkCodes> queryHkCodes(String key){
        HkCodesTable table = new HkCodesTable();
        return table.queryByCode(key);
    }

    /**
     * If cls is HkCodes or a supertype of it, the whole HkCodes table is cleared and refilled from
     * the list. Otherwise key[0] is read as comma-separated entries, and the part of each before
     * the first underscore is a stock type: "a_1,b_2" deletes types a and b, then saves the list
     * with map. Any exception, including a missing key argument, is caught and only logged, so the
     * caller gets no failure signal.
     */
    public synchronized <T> void saveCodes(ConcurrentHashMap<String, String> map, List<T> list, Class<T> cls, String... key) {
        try {
            if (cls.isAssignableFrom(HkCodes.class)) {
                HkCodesTable hkCodesTable = new HkCodesTable();
                hkCodesTable.clearTable();
                hkCodesTable.saveCodes((List) list);
            }else {
                CompanyTable companyTable = new CompanyTable();

                String[] split = key[0].split(",");
                List<String> stockType = new ArrayList<>();
                for (String s : split) {
                    stockType.add(s.split("_")[0]);
                }
                companyTable.deleteByStockType(stockType);
                companyTable.saveStocks((ArrayList) list, map);
            }
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    /**
     * Counts rows in the company table only, not in the HkCodes table.
     */
    public int countCodes() {
        CompanyTable companyTable = new CompanyTable();

        return companyTable.getCount();
    }
}
