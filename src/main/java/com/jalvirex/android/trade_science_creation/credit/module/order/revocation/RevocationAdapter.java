/*
 * Lays out the same cancellable orders through QueryBaseAdapter's template scheme instead of a
 * fixed layout. getTemplate gives label and field-key pairs for the detail section, and
 * getHeaderTemplate gives bare keys for the header. convert then fetches header views by those
 * same string keys, "entrust_name" and "revocation", to style the direction tag and wire the
 * cancel button. Cancel taps reach a listener set through setOnRevocationClickListener, and do
 * nothing while it is null.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.revocation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;

import java.util.ArrayList;
import java.util.List;

public class RevocationAdapter extends QueryBaseAdapter<DangRiKeCheDanWeiTuoBean> {
    /**
     * Stays null until set. onClick checks it, so an unset listener only makes taps do nothing.
     */
    private OnRevocationClickListener mRevocationClickListener;

    public RevocationAdapter(Context context) {
        // Only the context is passed up; the mContext used in convert is held by the base class.
        super(context);
    }


    @Override
    protected int getViewBuilderType() {
        // The same builder type, 0, is returned for every row.
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Seven detail entries, each a Chinese label with a key that matches a bean getter name,
        // such as "entrust_price" for getEntrust_price.
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("委托价格", "entrust_price"));
        datas.add(new QueryData("成交价格", "business_price"));
        datas.add(new QueryData("委托数量", "entrust_amount"));
        datas.add(new QueryData("成交数量", "business_amount"));
        datas.add(new QueryData("委托编号", "entrust_no"));
        datas.add(new QueryData("委托时间", "entrust_time"));
        datas.add(new QueryData("委托状态", "entrust_state_name"));

        return datas;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // Header views are looked up by key, so "entrust_name" and "revocation" must stay in this
        // list for convert's getView calls to find them.
        ArrayList<QueryData> datas = new ArrayList<>();
        datas.add(new QueryData("entrust_name"));
        datas.add(new QueryData("stock_name"));
        datas.add(new QueryData("stock_code"));
        datas.add(new QueryData("revocation"));
        return datas;
    }

    @Override
    protected void convert(ViewHolder holder, final DangRiKeCheDanWeiTuoBean bean, final int position) {
        // With no type name, the tag's padding, colour and background are not touched by this bind
        // at all.
        if (!TextUtils.isEmpty(bean.getEntrust_type_name())) {
            TextView tvEntrustType = holder.getView("entrust_name");
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            tvEntrustType.setPadding(padding, padding, padding, padding);
            // Only 0 and 1 change the look; any other value keeps the "other" background and grey
            // text chosen below.
            int entrust_bs = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            int bg = R.drawable.tc_shape_other_text_bg;
            int text_color = R.color.trade_text_666;
            // 0: buy, 1: sell
            if (entrust_bs == 0) {
                bg = R.drawable.tc_shape_buy_text_bg;
                text_color = R.color.trade_buy_main_color;
            } else if (entrust_bs == 1) {
                bg = R.drawable.tc_shape_sell_text_bg;
                text_color = R.color.trade_sell_main_color;
            }
            tvEntrustType.setTextColor(ContextCompat.getColor(mContext, text_color));
            tvEntrustType.setBackgroundResource(bg);
        }
        // The cancel button is fully restyled on every bind, so its appearance does not depend on
        // the header builder's defaults.
        TextView mRevocation = holder.getView("revocation");
        mRevocation.setText("撤单");
        mRevocation.setTextColor(getColor(mContext, R.color.trade_white));
        mRevocation.setGravity(Gravity.CENTER);
        mRevocation.setTextSize(14);
        mRevocation.setBackgroundResource(R.drawable.kc_shape_theme_corners4_bg);
        // Captures the bean and the bind-time position for the listener call.
        mRevocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Separate from CreditKCRevocationAdapter's interface even though the signature matches, so a
     * listener written for one does not fit the other.
     */
    public interface OnRevocationClickListener {
        void onClickRevocation(DangRiKeCheDanWeiTuoBean bean, int position);
    }

}
