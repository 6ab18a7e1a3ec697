/*
 * Lays out each HeYueXinXiBean record. Each record has five labelled body fields and a header of
 * type tag, stock name, stock code and a formatted date. A convert step styles the stock name and
 * colours the type tag by the record's compact type. Views are fetched from the holder by the same
 * field keys the templates use.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.yicliaojieheyue;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

public class YiLiaoJieHeYueAdapter extends QueryBaseAdapter<HeYueXinXiBean>
{

    public YiLiaoJieHeYueAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("合约编号", "compact_id"));
        list.add(new QueryData("偿还日期", "date_clear"));
        list.add(new QueryData("融资金额", "business_balance"));
        list.add(new QueryData("融券数量", "business_amount"));
        list.add(new QueryData("合约盈亏", "compact_income"));
        return list;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        List<QueryData> list = new ArrayList<>();
        list.add(new QueryData("compact_type_name"));
        list.add(new QueryData("stock_name"));
        list.add(new QueryData("stock_code"));
        // This entry has an empty label and a third argument with one %s placeholder, the
        // String.format pattern form, applied to the open_date field.
        list.add(new QueryData("", "open_date", "合约日期 %s"));
        return list;
    }

    @Override
    protected void convert(ViewHolder holder, HeYueXinXiBean heYueXinXiBean, int position) {
        TextView tv = (TextView) holder.getView("stock_name");
        tv.setTextColor(getColor(mContext, R.color.trade_black));
        tv.setTextSize(16f);

        // 合约类型标签样式
        String compactType = heYueXinXiBean.getCompact_type();
        // With a null or empty compact type, the tag view gets no padding, background or colour
        // here and keeps whatever it already had.
        if(!TextUtils.isEmpty(compactType)) {
            TextView tvCompactType = (TextView) holder.getView("compact_type_name");
            // The int cast drops any fractional pixels from the converted size.
            int offset = (int) ScreenUtil.dpToPx(mContext, 3f);
            tvCompactType.setPadding(offset, offset, offset, offset);
            // bg and color hold resource ids, turned into a drawable and a colour value only at
            // the end.
            int bg, color;
            // "0" picks the buy drawable and colour and "1" the sell pair. Any other non-empty
            // value, such as "2", falls to the neutral pair.
            if ("0".equals(compactType)) {
                bg = R.drawable.tc_shape_buy_text_bg;
                color = R.color.trade_buy_main_color;
            } else if ("1".equals(compactType)) {
                bg = R.drawable.tc_shape_sell_text_bg;
                color = R.color.trade_sell_main_color;
            } else {
                bg = R.drawable.tc_shape_other_text_bg;
                color = R.color.trade_text_666;
            }
            tvCompactType.setTextColor(ContextCompat.getColor(mContext, color));
            tvCompactType.setBackgroundResource(bg);
        }

    }
}
