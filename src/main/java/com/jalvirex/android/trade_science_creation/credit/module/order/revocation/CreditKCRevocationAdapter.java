/*
 * Fills each row of the same-day cancellable order list from one item layout. It copies the
 * order's stock, price, amount, number, state, time and fill fields into text views, and colours
 * the order-type tag by buy/sell direction. Each row's cancel button passes its bound bean and
 * adapter position to the listener given to setOnRevocationClickListener; taps do nothing until
 * one is set. RevocationFragment in this package installs that listener after its list view is
 * created.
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
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;

/**
 * 当日可撤
 */

public class CreditKCRevocationAdapter extends BaseRvAdapter<DangRiKeCheDanWeiTuoBean> {
    /**
     * Read at tap time, not at bind time, so a listener set after rows are bound still receives
     * their clicks. It stays null until set.
     */
    private OnRevocationClickListener mRevocationClickListener;
    /**
     * Kept for the dp-to-pixel conversion and the colour lookups done on every bind.
     */
    private Context mContext;

    public CreditKCRevocationAdapter(Context context) {
        // Every row is inflated from item_credit_kc_revocation, so all the view ids used in
        // convert must exist in that layout.
        super(context, R.layout.item_credit_kc_revocation);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final DangRiKeCheDanWeiTuoBean bean, final int position) {
        // The tag is styled only when a type name is present. Otherwise its text and background
        // are cleared so a recycled row shows nothing from an earlier bind.
        TextView tvEntrustType = holder.getView(R.id.tv_entrust_name);
        if (!TextUtils.isEmpty(bean.getEntrust_type_name())) {
            // Converted on each bind: 3 dp becomes 6 px on a density-2 screen, and the fractional
            // part is dropped by the cast.
            int padding = (int) ScreenUtil.dpToPx(mContext, 3);
            tvEntrustType.setPadding(padding, padding, padding, padding);
            // Any direction other than 0 or 1 keeps the neutral background and grey text set on
            // the next two lines.
            int entrustBs = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
            int bg = R.drawable.tn_shape_non_hollow_corner;
            int text_color = R.color.trade_text_666;
            // 0: buy, 1: sell
            if (entrustBs == 0) {
                bg = R.drawable.tn_shape_buy_hollow_corner;
                text_color = R.color.tn_tk_buy_main_color;
            } else if (entrustBs == 1) {
                bg = R.drawable.kc_corner;
                text_color = R.color.kc_color_blue;
            }
            // Colour and background are set on both buy and sell paths, so a recycled tag never
            // keeps the other direction's look.
            tvEntrustType.setTextColor(ContextCompat.getColor(mContext, text_color));
            tvEntrustType.setBackgroundResource(bg);
            tvEntrustType.setText(bean.getEntrust_name());
        } else {
            tvEntrustType.setText("");
            tvEntrustType.setBackgroundResource(0);
        }

        holder.setText(R.id.tv_stock_name, bean.getStock_name());
        holder.setText(R.id.tv_stock_code, bean.getStock_code());
        // The button is restyled on every bind rather than once, because rows are recycled and the
        // layout's own styling is overwritten here.
        TextView mRevocation = holder.getView(R.id.tv_revocation);
        mRevocation.setText("撤单");
        mRevocation.setTextColor(ContextCompat.getColor(mContext, R.color.trade_white));
        mRevocation.setGravity(Gravity.CENTER);
        mRevocation.setTextSize(14);
        mRevocation.setBackgroundResource(R.drawable.kc_shape_theme_corners4_bg);
        // A new listener is made per bind and captures this bean and the position passed to this
        // bind call.
        mRevocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRevocationClickListener != null) {
                    mRevocationClickListener.onClickRevocation(bean, position);
                }
            }
        });
        // Bean values are shown as the raw strings the bean returns, with no number formatting.
        holder.setText(R.id.tv_entrust_price, bean.getEntrust_price());
        holder.setText(R.id.tv_entrust_amount, bean.getEntrust_amount());
        holder.setText(R.id.tv_entrust_no, bean.getEntrust_no());
        holder.setText(R.id.tv_entrust_state_name, bean.getEntrust_state_name());
        holder.setText(R.id.tv_business_price, bean.getBusiness_price());
        holder.setText(R.id.tv_business_amount, bean.getBusiness_amount());
        holder.setText(R.id.tv_entrust_time, bean.getEntrust_time());

    }


    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mRevocationClickListener = listener;
    }

    /**
     * Implemented by the fragment, which stores the tapped order in the presenter and asks it to
     * show the confirm dialog.
     */
    public interface OnRevocationClickListener {
        void onClickRevocation(DangRiKeCheDanWeiTuoBean bean, int position);
    }

}
