/*
 * Two one-letter String codes that mark stock sub-types.
 */
package com.jalvirex.android.aqf.constants;

public class StockSubType {
       public static final String SH_KCB="K";
       public static final String SZ_CYB="C";
}
