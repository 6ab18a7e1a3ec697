/*
 * Shows one row per stock holding through the shared query adapter. getTemplate lists the eight
 * bean fields in display order, with no labels and no header template. convert then colors the
 * profit and profit-rate fields by sign.
 */
package com.jalvirex.android.trade_credit.module.query.gupiaochicang;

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
        // Picks view builder type 1 from the base adapter, because the constructor supplies no
        // builder.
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
        // The format turns "3.2" into "3.2%"; "%%" is a literal percent sign.
        queryData.add(new QueryData("", "float_yk_per", "%s%%"));
        queryData.add(new QueryData("enable_amount"));
        queryData.add(new QueryData("last_price"));
        return queryData;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // No header rows are supplied for holding rows.
        return null;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ZhengQuanChiCangBean bean, int position) {
        String floatYk = bean.getFloat_yk();
        String floatYkPer = bean.getFloat_yk_per();

        /**
         * 收益颜色处理
         */
        if (!TextUtils.isEmpty(floatYk)) {
            double yk = 0;
            try {
                // Text that fails to parse leaves yk at 0, so "abc" gets trade_zero_color. "1.5"
                // gets trade_up_red and "-0.3" gets trade_down_green.
                yk = Double.parseDouble(floatYk);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int colorRes;
            if (yk > 0) {
                colorRes = R.color.trade_up_red;
            } else if (yk < 0) {
                colorRes = R.color.trade_down_green;
            } else {
                colorRes = R.color.trade_zero_color;
            }
            viewHolder.setTextColorRes("float_yk", colorRes);

        }

        /**
         * 收益率颜色处理
         */
        if (!TextUtils.isEmpty(floatYkPer)) {
            double ykPer = 0;
            try {
                ykPer = Double.parseDouble(floatYkPer);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int colorRes;
            if (ykPer > 0) {
                colorRes = R.color.trade_up_red;
            } else if (ykPer < 0) {
                colorRes = R.color.trade_down_green;
            } else {
                colorRes = R.color.trade_zero_color;
            }
            viewHolder.setTextColorRes("float_yk_per", colorRes);
        }
    }

}
