/*
 * Builds market-type filters as int arrays and turns them into string keys. normalizeMarketTypes
 * expands requested market codes into a fixed base set plus per-code extras. mergeMarketTypes
 * decides which input to normalize, and toKey joins the merged list with the distinct secondary
 * list as "primary|secondary". A lone -1 means all markets and is kept as-is.
 */
package com.drateto.core.model;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 小工具: 專門用來解決 int 型別.
 *
 */

public class IntArrayUtils {


    /**
     * Adds the values in array order; when given a LinkedHashSet this keeps first-insertion order
     * and drops repeats.
     */
    public static void addAll(HashSet<Integer> s, int[] values){
        for(int v: values) s.add(v);
    }

    /**
     * 把市場編號轉為 int 陣列.
     *
     * @param mt
     * */
    public static int[] normalizeMarketTypes(int[] mt) {
        // Null or empty input yields null, which toKey turns into an empty primary part.
        if(mt == null || mt.length == 0) return null;

        // join returns "-1" for a single -1, so [-1] is returned unchanged instead of being
        // expanded.
        if(mt.length == 1 && IntArrayUtils.join(mt).equals("-1")) return mt;

        //把 mt 的每一個市場編號轉成 int 陣列.
        LinkedHashSet<Integer> set = new LinkedHashSet<Integer>();
        // Every expanded result starts with 1, 5, 6 in this order, whatever was requested.
        set.add(1);
        set.add(5);
        set.add(6);
        for (int i = 0; i < mt.length; i++) {
            // Some codes expand to a fixed pair and all others are copied as-is; the set removes
            // duplicates. Example: [19, 26] gives 1,5,6, then 7,11 from 19, then only 31 from 26
            // because 7 is already present, so the result is [1,5,6,7,11,31].
            switch (mt[i]){
                case -1001:
                case -3:
                case 19:
                    addAll(set, new int[]{7, 11});
                    break;
                case 26:
                    addAll(set, new int[]{7, 31});
                    break;
                case 27:
                    addAll(set, new int[]{7, 32});
                    break;
                case 30:
                    addAll(set, new int[]{7, 28});
                    break;
                case -5:
                    addAll(set, new int[]{17, 38});
                    break;
                case -42:
                    addAll(set, new int[]{7, 42});
                    break;
                default:
                    set.add(mt[i]);
                    break;
            }
        }

        //set 轉成 int[]
        mt = new int[set.size()];
        int i = 0;
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            mt[i] = iterator.next();
            i++;
        }
        return mt;
    }

    /**
     * 若 mt 為空而 mtp 有值, 以市場 1 正規化; mt 有值時正規化 mt; 否則原樣回傳 mt.
     *
     * @param mt
     * @param mtp
     * @return
     */
    public static int[] mergeMarketTypes(int[] mt, int[] mtp){
        // With no primary list but a non-empty secondary one, normalizes [1], giving [1,5,6].
        if((mt == null || mt.length == 0) && mtp != null && mtp.length > 0) return IntArrayUtils.normalizeMarketTypes(new int[]{1});
        if(mt != null && mt.length >0) return IntArrayUtils.normalizeMarketTypes(mt);
        // Reached only when mt is null or empty, so that value is returned as-is.
        return mt;
    }

    /**
     * Example: markets [19] and markets2 [3,3] give "1,5,6,7,11|3". When both parts come out empty
     * the key would be just "|", so null is returned. That happens for null or empty markets
     * together with null or empty markets2.
     */
    public static String toKey(int[] markets, int[] markets2) {
        int[] mt = mergeMarketTypes(markets, markets2);
        String key = "";
        if(mt != null) key = join(mt);
        key += "|";
        if(markets2 != null) key += joinDistinct(markets2);
        if(key.equals("|")) return null;
        return key;
    }

    /**
     *判決 mt 是否為 "-1".
     * @param mt
     * @return
     */
    public static boolean isAllMarkets(int[] mt){
        // Null counts as all markets, so join(null) and joinDistinct(null) both yield "-1".
        if(mt == null) return true;
        if(mt.length == 1 && "-1".equals("" + mt[0])) return true;
        return false;
    }

    /**
     * [1, 5, 12] => "1,5,12"
     * @param mt
     * @return
     */
    public static String join(int[] mt){
        if(isAllMarkets(mt)) return "-1";
        String r = "";
        // Builds the comma list without a trailing comma; an empty array gives "".
        for(int i = 0; i < mt.length; i++){
            if(i != 0) r += ",";
            r += mt[i];
        }

        return r;
    }

    /**
     * 除去重複的元素.
     *
     * @param mt
     * @return
     */
    public static int[] distinct(int[] mt){
        if(mt == null || mt.length == 0) return mt;
        // The result follows HashSet iteration order, not input order.
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < mt.length; i++) {
            set.add(mt[i]);
        }

        //set 轉成 int[]
        mt = new int[set.size()];
        int i = 0;
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            mt[i] = iterator.next();
            i++;
        }
        return mt;
    }

    /**
     * [1,2,2,3,4,4,5] => "1,2,3,4,5"
     *
     * @param mt
     * @return
     */
    private static String joinDistinct(int[] mt){
        // Null or a lone -1 short-circuits to "-1" before duplicates are removed.
        if(isAllMarkets(mt)) return "-1";
        mt = distinct(mt);

        String r = "";
        for(int i = 0; i < mt.length; i++){
            if(i != 0) r += ",";
            r += mt[i];
        }
        return r;
    }
}
