/*
 * Binds each cancellable transfer order to a query-list row with three labelled body fields and a
 * header holding the order type, stock name, code and a cancel button. The order-type label is
 * tinted by buy or sell direction. The cancel button passes the row's bean and position to the
 * listener set through setOnRevocationClickListener, which the fragment uses to start the
 * confirmation flow.
 */
package com.jalvirex.android.trade_credit.module.transfer.revocation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;

import java.util.ArrayList;
import java.util.List;

public class TransferRevocationAdapter extends QueryBaseAdapter<TransferRevocationBean> {

    /**
     * Null until set, and clicks on the cancel button are ignored while it stays null.
     */
    private OnRevocationClickListener mRevocationClickListener;

    public TransferRevocationAdapter(Context context) {
        super(context);
    }

    protected int getViewBuilderType() {
        return 0;
    }

    /**
     * Each QueryData pairs a shown label with a key, and the keys match fields of
     * TransferRevocationBean such as entrust_amount.
     */
    protected List<QueryData> getTemplate() {
        ArrayList queryDatas = new ArrayList();
        queryDatas.add(new QueryData("委托数量", "entrust_amount"));
        queryDatas.add(new QueryData("委托状态", "entrust_state_name"));
        queryDatas.add(new QueryData("委托时间", "entrust_time"));
        return queryDatas;
    }

    /**
     * Header keys double as view ids: convert looks up the "entrust_name" and "revocation" views
     * by these same strings, so renaming a key here breaks those lookups.
     */
    protected List<QueryData> getHeaderTemplate() {
        ArrayList queryDatas = new ArrayList();
        queryDatas.add(new QueryData("entrust_name"));
        queryDatas.add(new QueryData("stock_name"));
        queryDatas.add(new QueryData("stock_code"));
        queryDatas.add(new QueryData("revocation"));
        return queryDatas;
    }

    @Override
    protected void convert(ViewHolder holder, final TransferRevocationBean bean, final int position) {
        // The order-type label is styled only when the bean has an order-type name.
        if (!TextUtils.isEmpty(bean.getEntrust_type_name())) {
            TextView entrustNameTextView = (TextView)holder.getView("entrust_name");
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            entrustNameTextView.setPadding(padding, padding, padding, padding);
            int bgResId;
            int bgTextColor;
            // The bean's direction code is normalised by StockInfoTool first, then picks a
            // drawable and text colour that always change together.
            int bs = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            // 0: buy, 1: sell, other: neither
            if (bs == 0) {
                bgResId = R.drawable.tc_shape_buy_text_bg;
                bgTextColor = R.color.trade_buy_main_color;
            } else if (bs == 1) {
                bgResId = R.drawable.tc_shape_sell_text_bg;
                bgTextColor = R.color.trade_sell_main_color;
            } else {
                bgResId = R.drawable.tc_shape_other_text_bg;
                bgTextColor = R.color.trade_text_666;
            }
            entrustNameTextView.setTextColor(ContextCompat.getColor(mContext, bgTextColor));
            entrustNameTextView.setBackgroundResource(bgResId);
        }
        TextView revocationTextView = (TextView) holder.getView("revocation");
        revocationTextView.setText("撤单");
        revocationTextView.setTextColor(getColor(mContext, R.color.trade_white));
        // Gives 5dp horizontal and 3dp vertical padding, converted to pixels for the screen
        // density and cut to int.
        int padding = (int) ScreenUtil.dpToPx(mContext,5);
        int padding3 = (int) ScreenUtil.dpToPx(mContext, 3);
        revocationTextView.setPadding(padding, padding3, padding, padding3);
        revocationTextView.setBackgroundResource(R.drawable.tc_shape_theme_corners5_bg);
        // A new listener is set on every bind, so a recycled row reports the bean and position it
        // is showing now rather than those of an earlier row.
        revocationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRevocationClickListener != null) {
                    mRevocationClickListener.onClickRevocation(bean, position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null turns off the cancel buttons' action.
     */
    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mRevocationClickListener = listener;
    }

    public interface OnRevocationClickListener {
        void onClickRevocation(TransferRevocationBean bean, int position);
    }
}
