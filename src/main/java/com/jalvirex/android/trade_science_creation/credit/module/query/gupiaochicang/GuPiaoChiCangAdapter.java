/*
 * Lays out each stock holding as eight fields with no header template, and colors the floating
 * profit and loss and its percentage by their sign. getTemplate sets which bean fields appear and
 * in what order, and convert runs for each row to pick the colors.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.gupiaochicang;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

import java.util.ArrayList;
import java.util.List;

public class GuPiaoChiCangAdapter extends QueryBaseAdapter<ZhengQuanChiCangBean> {

    public GuPiaoChiCangAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 1;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> queryData = new ArrayList<>();
        queryData.add(new QueryData("stock_name"));
        queryData.add(new QueryData("float_yk"));
        queryData.add(new QueryData("cost_amount"));
        queryData.add(new QueryData("cost_price"));
        queryData.add(new QueryData("market_value"));
        // The percentage field is formatted with %s%%, so a value of 3.25 is shown as 3.25%.
        queryData.add(new QueryData("", "float_yk_per", "%s%%"));
        queryData.add(new QueryData("enable_amount"));
        queryData.add(new QueryData("last_price"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        return null;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ZhengQuanChiCangBean bean, int pos) {

        String floatYk = bean.getFloat_yk(); // 浮动盈亏
        String floatYkPer = bean.getFloat_yk_per(); //盈亏比例

        if (!TextUtils.isEmpty(floatYk)) {
            // A value that fails to parse leaves v at 0, so it gets the zero color. A null or
            // empty value is skipped and its color is left untouched.
            double v = 0.0;
            int resId = R.color.trade_zero_color;
            try {
                v = Double.parseDouble(floatYk);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Positive values use the up red color and negative values the down green; for
            // example, -12.5 parses below zero and gets trade_down_green.
            if (v > 0) {
                resId = R.color.trade_up_red;
            } else if (v < 0) {
                resId = R.color.trade_down_green;
            }
            viewHolder.setTextColorRes("float_yk", resId);

        }

        // The percentage follows the same rules as the amount but is checked on its own, so the
        // two colors can differ if only one of them parses.
        if (!TextUtils.isEmpty(floatYkPer)) {
            double v = 0.0;
            int resId = R.color.trade_zero_color;
            try {
                v = Double.parseDouble(floatYkPer);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (v > 0) {
                resId = R.color.trade_up_red;
            } else if (v < 0) {
                resId = R.color.trade_down_green;
            }
            viewHolder.setTextColorRes("float_yk_per", resId);

        }
    }
}
