/*
 * Binds each cancellable order to a list row. getTemplate gives the labelled body fields and
 * getHeaderTemplate the header fields, keyed by names that convert later passes to holder.getView.
 * convert colours the buy/sell tag and styles the withdraw button. It forwards button taps to
 * whichever listener setOnRevocationClickListener last stored.
 */
package com.jalvirex.android.hksc.module.order.revocation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 撤单列表adapter
 *
 */
public class HKSCRevocationAdapter extends QueryBaseAdapter<HKSCRevocationBean> {
    /**
     * Null until setOnRevocationClickListener is called; taps are ignored while it is null.
     */
    private OnRevocationClickListener mRevocationClickListener;

    public HKSCRevocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Labels pair with bean field names, and rows follow the order they are added here.
        List<QueryData> dataList = new ArrayList<>();
        dataList.add(new QueryData("委托价格", "entrust_price"));
        dataList.add(new QueryData("委托数量", "entrust_amount"));
        dataList.add(new QueryData("成交数量", "business_amount"));
        dataList.add(new QueryData("委托时间", "entrust_time"));
        dataList.add(new QueryData("委托编号","entrust_no"));
        dataList.add(new QueryData("交易市场", "exchange_type_name"));
        dataList.add(new QueryData("委托状态", "entrust_state_name"));

        return dataList;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Header entries have no label; "revocation" names the button view that convert styles,
        // not a bean field.
        List<QueryData> dataList = new ArrayList<>();
        dataList.add(new QueryData("entrust_name"));
        dataList.add(new QueryData("stock_name"));
        dataList.add(new QueryData("stock_code"));
        dataList.add(new QueryData("revocation"));
        return dataList;
    }

    @Override
    protected void convert(ViewHolder holder, final HKSCRevocationBean bean, final int position) {
        // With an empty entrust name the tag view keeps its padding, colour and background as they
        // were.
        if (!TextUtils.isEmpty(bean.getEntrust_name())) {
            TextView tvEntrustTypeName = (TextView) holder.getView("entrust_name");
            // The cast truncates the pixel value from dpToPx, so a fractional result such as 4.5
            // becomes 4.
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);

            tvEntrustTypeName.setPadding(padding, padding, padding, padding);
            int textColorId;
            int textBgId;
            // 0: buy, 1: sell, otherwise other entrust types
            int entrustBs = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            // Any value other than 0 or 1 from transEntrustBs falls through to the grey neutral
            // style.
            if (entrustBs == 0) {
                textBgId = R.drawable.tc_shape_buy_text_bg;
                textColorId = R.color.trade_buy_main_color;
            } else if (entrustBs == 1) {
                textBgId = R.drawable.tc_shape_sell_text_bg;
                textColorId = R.color.trade_sell_main_color;
            } else {
                textBgId = R.drawable.tc_shape_other_text_bg;
                textColorId = R.color.trade_text_666;
            }

            tvEntrustTypeName.setTextColor(ContextCompat.getColor(mContext, textColorId));
            tvEntrustTypeName.setBackgroundResource(textBgId);
        }

        // The button text, colour, padding and background are set again on every bind, whatever
        // the row showed before.
        TextView revocation = (TextView) holder.getView("revocation");
        revocation.setText("撤单");
        revocation.setTextColor(getColor(mContext, R.color.trade_white));
        // This gives wider horizontal padding (5dp) than vertical (3dp).
        int padding_1 = (int) ScreenUtil.dpToPx(mContext, 5);
        int padding_2 = (int) ScreenUtil.dpToPx(mContext, 3);
        revocation.setPadding(padding_1, padding_2, padding_1, padding_2);
        revocation.setBackgroundResource(R.drawable.hksc_shape_theme_corners5_bg);

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still gets the tap. Bean and position are the values captured by this
        // bind.
        revocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRevocationClickListener != null) {
                    mRevocationClickListener.onClickRevocation(bean, position);
                }
            }
        });
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mRevocationClickListener = listener;
    }

    /**
     * Receives the tapped row's bean and the position it had when the row was bound.
     */
    public interface OnRevocationClickListener {
        void onClickRevocation(HKSCRevocationBean bean, int position);
    }
}
