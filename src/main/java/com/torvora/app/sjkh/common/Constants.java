/*
 * Holds shared constants: function numbers, account-opening variants with their numbers, and a
 * mutable current selection.
 */
package com.torvora.app.sjkh.common;

public class Constants {

    /**
     * This inner class is not static, but its constants can still be read as Constants.FunctionNo
     * fields.
     */
    public class FunctionNo{
        public static final int FUNC_NO_GET_MOBILE_NO = 1001;
        public static final int FUNC_NO_GET_DEVICE_MODEL = 1002;
        public static final int FUNC_NO_GET_CHANNEL_INFO = 1003;
        public static final int FUNC_NO_GET_DEVICE_ID = 1004;
        public static final int FUNC_NO_GET_APP_VERSION = 1005;


    }

    /**
     * 开户方式
     */
    public enum StockAccount{
        /**
         * Declaration order differs from no (HUACHUANG is second but has 2), so ordinal() and
         * getNo() disagree; match StockNo values by getNo().
         */
        STD(0,"标准版"),
        HUACHUANG(2,"样例一版"),
        ZHESHANG(1,"样例二"),
        CAIDAZQ(3,"样例三"),
        FANGZHENGZQ(4,"样例四");
        String value;
        int no;
        StockAccount(int no,String value){
            this.value = value;
            this.no = no;
        }
        public int getNo(){
            return no;
        }
        /**
         * Setters change the single shared enum constant, so a change is seen everywhere that
         * constant is used.
         */
        public void setNo(int no){
            this.no = no;
        }
        public String getValue(){
            return value;
        }
        public void setValue(String value){
            this.value = value;
        }
    }

    public static class StockNo {
        /** 标准开户 */
        public static final int NO_STD_STOCK = 0;
        public static final int NO_ZHESHANG_STOCK = 1;
        public static final int NO_HUACHUANG = 2;
        public static final int NO_CAIDAZQ = 3;
        public static final int NO_FANGZHENGQZQ = 4;
    }

    public static final String platform = "1";
    /**
     * Mutable and starts at 0, which equals StockNo.NO_STD_STOCK.
     */
    public static int CURRENT_NO = 0;
    public static final String TAG_STATUS = "status";
    public static final int SCANNIN_GREQUEST_CODE = 546;
    public static final int sdkVersion = 5012210;

}
