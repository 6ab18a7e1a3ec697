/*
 * Maps a fuzzy-search type to the colon-separated field string that fuzzy queries send as their
 * field argument. ALL joins both lists with a colon, so the normal list is followed by ":98:99".
 * NORMAL and unknown types give the normal list, and HKSC gives only the HKSC list.
 */
package com.jalvirex.android.trade_science_creation.quotation;

/**
* 将模糊查询类型转换成行情字段
 */
public class TradeQuotationTransferTool {

    private static final String QUOTATION_TYPE_NORMAL = "0:1:2:3:4:5:6:8:9:10:11:12:13:14:16:17:18:19:20:21:22:23:24:25:26:27:30:64:65:66";
    private static final String QUOTATION_TYPE_HKSC = "98:99";

    /**
     * 行情字段的转换
     * @param type
     * @return
     */
    public static String getQuotationField(int type){
       String field ;
       switch (type){
           case TradeQuotationHelper.STOCK_FUZZY_TYPE_ALL :
               field = QUOTATION_TYPE_NORMAL + ":" + QUOTATION_TYPE_HKSC;
               break;
           case TradeQuotationHelper.STOCK_FUZZY_TYPE_NORMAL :
               field = QUOTATION_TYPE_NORMAL;
               break;
           case TradeQuotationHelper.STOCK_FUZZY_TYPE_HKSC :
               field = QUOTATION_TYPE_HKSC;
               break;
           default :
               field = QUOTATION_TYPE_NORMAL;
               break;
       }
       return field;
    }

}
