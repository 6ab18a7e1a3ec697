/*
 * Binds each cancellable same-day order to a list row. The body shows five labelled fields looked
 * up by key, and the header holds the order type, stock name, stock code and a cancel button.
 * convert colours the type label by buy or sell side and routes the cancel button to a listener
 * that the fragment registers.
 */
package com.jalvirex.android.trade_credit.module.order.revocation;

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
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:委托adapter
 */

public class RevocationAdapter extends QueryBaseAdapter<DangRiKeCheDanWeiTuoBean> {

    /**
     * Read at click time, so it can be set after rows are bound; while it is null, taps on the
     * cancel button do nothing.
     */
    private OnRevocationClickListener mRevocationClickListener;

    public RevocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewBuilderType() {
        return 0;
    }

    @Override
    protected List<QueryData> getTemplate() {
        // Each entry pairs a caption with a field key, and the list order is the display order.
        ArrayList<QueryData> data = new ArrayList<>();
        data.add(new QueryData("委托价格","entrust_price"));
        data.add(new QueryData("成交价格","business_price"));
        data.add(new QueryData("委托数量","entrust_amount"));
        data.add(new QueryData("成交数量","business_amount"));
        data.add(new QueryData("委托时间","entrust_time"));

        return data;
    }

    @Override
    protected List<QueryData> getHeaderTemplate() {
        // The header entries carry keys only; convert finds the "entrust_name" and "revocation"
        // views by these same keys, so both lists must stay in step.
        ArrayList<QueryData> data = new ArrayList<>();
        data.add(new QueryData("entrust_name"));
        data.add(new QueryData("stock_name"));
        data.add(new QueryData("stock_code"));
        data.add(new QueryData("revocation"));
        return data;
    }

    @Override
    protected void convert(ViewHolder holder, final DangRiKeCheDanWeiTuoBean bean, final int position) {
        // The type label is styled only when the order has a type name; otherwise it keeps its
        // default look.
        if(!TextUtils.isEmpty(bean.getEntrust_type_name())){
            TextView tvEntrustType = (TextView) holder.getView("entrust_name");
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            tvEntrustType.setPadding(padding, padding,
                    padding, padding);
            // Side 0 gets the buy drawable and colour, side 1 the sell ones, and any other value a
            // third, neutral style.
            int entrustType = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            int drawableId;
            int colorId;
            if(entrustType == 0){
                drawableId = R.drawable.tc_shape_buy_text_bg;
                colorId = R.color.trade_buy_main_color;
            }else if(entrustType == 1){
                drawableId = R.drawable.tc_shape_sell_text_bg;
                colorId = R.color.trade_sell_main_color;
            }else{
                drawableId = R.drawable.tc_shape_other_text_bg;
                colorId = R.color.trade_text_666;
            }
            tvEntrustType.setTextColor(ContextCompat.getColor(mContext,colorId));
            tvEntrustType.setBackgroundResource(drawableId);
        }

        TextView tvOpen = (TextView) holder.getView("revocation");
        tvOpen.setText("撤单");
        tvOpen.setTextColor(getColor(mContext, R.color.trade_white));
        // Padding is converted from dp so that it scales with screen density.
        int minPadding = (int) ScreenUtil.dpToPx(mContext, 5);
        int topPadding = (int) ScreenUtil.dpToPx(mContext, 3);
        tvOpen.setPadding(minPadding, topPadding, minPadding, topPadding);
        tvOpen.setBackgroundResource(R.drawable.tc_shape_theme_corners5_bg);
        // bean and position are final, so each click handler passes its own row's order and
        // position.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mRevocationClickListener != null){
                    mRevocationClickListener.onClickRevocation(bean,position);
                }
            }
        });
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener){
        mRevocationClickListener = listener;
    }

    /**
     * The fragment implements this to hand the tapped order to its presenter.
     */
    public interface OnRevocationClickListener{
        void onClickRevocation(DangRiKeCheDanWeiTuoBean bean,int position);
    }
}
