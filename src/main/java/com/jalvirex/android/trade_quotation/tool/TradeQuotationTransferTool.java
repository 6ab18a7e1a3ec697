/*
 * Turns an index into a colon-separated list of quotation type codes held in constants; index 0
 * joins the normal and HKSC lists, and any index other than 0 to 4, negatives included, gets the
 * normal list.
 */
package com.jalvirex.android.trade_quotation.tool;

public class TradeQuotationTransferTool {
    //普通行情
    private static final String QUOTATION_TYPE_NORMAL = "0:1:2:3:4:5:6:8:9:10:11:12:13:14:16:17:18:19:20:21:22:23:24:25:26:27:30:64:65:66";
    //行情转债行情
    private static final String QUOTATION_TYPE_STOCK_TRANSFER = "17:31:32:33:34:35:36:37:38:40:41:42";
    //创业板
    private static final String QUOTATION_TYPE_GEM = "18";

    //港股通
    private static final String QUOTATION_TYPE_HKSC = "98:99";
    public static String getQuotationField(int index) {
        switch (index) {
            case 0:
                // Joining with ':' keeps one flat list that ends ...:64:65:66:98:99.
                return QUOTATION_TYPE_NORMAL + ":" + QUOTATION_TYPE_HKSC;
            case 1:
                return QUOTATION_TYPE_NORMAL;
            case 2:
                return QUOTATION_TYPE_HKSC;
            case 3:
                return QUOTATION_TYPE_STOCK_TRANSFER;
            case 4:
                return QUOTATION_TYPE_GEM;
            default:
                return QUOTATION_TYPE_NORMAL;
        }
    }
}
