/*
 * Formats quotation numbers for the five-level order book. transferWudangData turns a
 * StockWudangBean into the ten rows that WudangView draws. The other helpers round price strings
 * to 2 or 3 decimals depending on the point value, and they differ in rounding mode, grouping and
 * how they treat zero or non-numeric input. multiply forms a product of two doubles through their
 * decimal text.
 */
package com.jalvirex.android.trade_quotation.module.wudang;

import android.text.TextUtils;

import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WudangFormatUtil {

    //将数据转化为五挡OBJ
    public static List<WudangView.WudangData> transferWudangData(int hqStockPoint , StockWudangBean wudangBean) {

        // Rows run 卖5 to 卖1, then 买1 to 买5, the same order as WudangView's placeholder rows, so
        // its default divider index 5 falls between 卖1 and 买1. Prices go through
        // formatHqPointPrice, so a zero price shows as "--".
        List<WudangView.WudangData> wudangDataList = new ArrayList<>();
        wudangDataList.add(new WudangView.WudangData("卖5",formatHqPointPrice(hqStockPoint,wudangBean.getSellprice5()),wudangBean.getSellvol5()));
        wudangDataList.add(new WudangView.WudangData("卖4", formatHqPointPrice(hqStockPoint,wudangBean.getSellprice4()),wudangBean.getSellvol4()));
        wudangDataList.add(new WudangView.WudangData("卖3", formatHqPointPrice(hqStockPoint,wudangBean.getSellprice3()),wudangBean.getSellvol3()));
        wudangDataList.add(new WudangView.WudangData("卖2", formatHqPointPrice(hqStockPoint,wudangBean.getSellprice2()),wudangBean.getSellvol2()));
        wudangDataList.add(new WudangView.WudangData("卖1", formatHqPointPrice(hqStockPoint,wudangBean.getSellprice1()),wudangBean.getSellvol1()));
        wudangDataList.add(new WudangView.WudangData("买1", formatHqPointPrice(hqStockPoint,wudangBean.getBuyprice1()),wudangBean.getBuyvol1()));
        wudangDataList.add(new WudangView.WudangData("买2", formatHqPointPrice(hqStockPoint,wudangBean.getBuyprice2()),wudangBean.getBuyvol2()));
        wudangDataList.add(new WudangView.WudangData("买3", formatHqPointPrice(hqStockPoint,wudangBean.getBuyprice3()),wudangBean.getBuyvol3()));
        wudangDataList.add(new WudangView.WudangData("买4", formatHqPointPrice(hqStockPoint,wudangBean.getBuyprice4()),wudangBean.getBuyvol4()));
        wudangDataList.add(new WudangView.WudangData("买5", formatHqPointPrice(hqStockPoint,wudangBean.getBuyprice5()),wudangBean.getBuyvol5()));

        // Amounts are rewritten in place by DataFormatUtil.formatTenThousand only after all ten
        // rows exist.
        for (WudangView.WudangData wudangData : wudangDataList) {
            wudangData.setAmount(DataFormatUtil.formatTenThousand(wudangData.getAmount()));
        }

        return wudangDataList;
    }


    /**
     * 价格转换显示方式
     *
     * @param tradeStockPoint
     * @param price
     * @return
     */
    public static String formatPrice(int tradeStockPoint, String price) {
        DecimalFormat df;
        double p = 0;
        // A null or empty price is returned as it is. An unparseable price leaves p at 0 and is
        // returned as "0", the same as a real zero.
        if (!TextUtils.isEmpty(price)) {
            try {
                p = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (0 == p) {  //当为0时，显示
                price = "0";
            } else {
                // A point of 2 gives two decimals and any other value gives three, with comma
                // grouping. RoundingMode.DOWN truncates: "1234.5678" gives "1,234.56" with 2 and
                // "1,234.567" with 3.
                if (2 == tradeStockPoint) {
                    df = new DecimalFormat(",##0.00");
                } else {
                    df = new DecimalFormat(",##0.000");
                }
                df.setRoundingMode(RoundingMode.DOWN);
                price = df.format(p);
            }
        }

        return price;
    }

    /**
     * 格式化行情点位格式
     */
    public static String formatHqPointPrice(int hqStockPoint, String price) {
        if (!TextUtils.isEmpty(price)) {
            try {
                double priceD = Double.parseDouble(price);
                if (priceD == 0) {
                    return "--";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A non-numeric price, such as a "--" placeholder, is returned unchanged.
                return price;
            }

            // HALF_UP rounding without grouping: "10.125" with point 2 gives "10.13", and "10"
            // with point 3 gives "10.000".
            if (hqStockPoint == 2) {
                price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                price = new BigDecimal(price).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        return price;
    }

    /**
     * 格式化点位格式---交易
     */
    public static String formatTradePointPrice(int tradeStockPoint, String price) {
        // Rounds like formatHqPointPrice but does no parse check first: zero comes out as "0.00"
        // or "0.000", and non-numeric text makes the BigDecimal constructor throw
        // NumberFormatException to the caller.
        if (!TextUtils.isEmpty(price)) {
            if (tradeStockPoint == 2) {
                price = String.valueOf(new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                price = String.valueOf(new BigDecimal(price).setScale(3, BigDecimal.ROUND_HALF_UP));
            }
        }
        return price;
    }

    /**
     * 格式化点位格式
     */
    public static String formatPointPrice(int hqStockPoint, String price) {
        // Same rounding and input handling as formatTradePointPrice.
        if (!TextUtils.isEmpty(price)) {
            if (hqStockPoint == 2) {
                price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                price = new BigDecimal(price).setScale(3, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        return price;
    }

    /**
     * 乘法
     */
    public static double multiply(double v1, double v2) {
        // Converting through Double.toString makes BigDecimal start from the short decimal text,
        // so 0.1 × 3 returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
