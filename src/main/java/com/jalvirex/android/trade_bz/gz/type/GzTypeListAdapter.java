/*
 * Binds each GzTypeBean to an item_gz_type row. It shows the rate to three decimals with "%", the
 * code, the day count taken from the name as "N天期", the date, and two amounts derived from the
 * rate. The first amount uses only the rate, and the second also uses the bean's date field parsed
 * as a day count.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;
import com.jalvirex.android.trade_bz.gz.GzUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class GzTypeListAdapter extends AbsAdapter<GzTypeBean> {

    private String mType;

    public GzTypeListAdapter(Context context, String type) {
        super(context, R.layout.item_gz_type);
        mType = type;
    }

    @Override
    protected void setViewContent(ViewHolder viewHolder, GzTypeBean gzTypeBean) {
        String price = gzTypeBean.getPrice(); //年化利率
        String date = gzTypeBean.getDate();
        // If the date is not numeric, apply_date stays 0, so the 10w amount comes out as zero.
        int apply_date = 0;
        try {
            apply_date = Integer.parseInt(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int date1 = GzUtils.getDate(gzTypeBean.getStockName());
        viewHolder.setText(R.id.tv_stock_price, TradeUtils.formatDouble3(price) + "%")
                .setText(R.id.tv_stock_code, gzTypeBean.getStockCode())
                .setText(R.id.tv_price_1w, getPrice1w(price))
                .setText(R.id.tv_date_time, date1+"天期")
                .setText(R.id.tv_price_10w, getPrice10w(price, apply_date))
                .setText(R.id.tv_date, date);
    }

    /**
     * Example: profit "2.5" gives 2.5*100/365 ≈ 0.685 before formatDouble3. Both branches use the
     * same formula, so mType does not change the result. Text that cannot be parsed returns "".
     */
    private String getPrice1w(String profit) {
        String result = "";
        try {
            double price = Double.parseDouble(profit);
            if ("hu".equalsIgnoreCase(mType)) {
                price = (price * 100) / 365;
            }else{
                price = (price * 100) / 365;
            }
            result = TradeUtils.formatDouble3(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Example: profit "2.5" with day 7 gives 2.5*1000*7/365 ≈ 47.945 before formatDouble3. Text
     * that cannot be parsed returns "".
     */
    private String getPrice10w(String profit, int day) {
        String result = "";
        try {
            double price = Double.parseDouble(profit);
            if ("hu".equalsIgnoreCase(mType)) {
                price = (price * 1000 * day) / 365;
            }else{
                price = (price * 1000 * day) / 365;
            }
            result = TradeUtils.formatDouble3(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }
}
