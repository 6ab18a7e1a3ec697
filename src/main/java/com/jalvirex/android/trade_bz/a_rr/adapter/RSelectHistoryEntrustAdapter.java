/*
 * Fills each row of the item_r_select_history_entrust layout from an RSelectHistoryEntrustBean.
 * The constructor gives the layout to AbsBaseAdapter and gets a FontManager through the stored
 * context. onFillComponentData sets eleven TextViews, each followed by font style 3. Only the
 * business column gets extra treatment: its text colour is picked from entrust_bs. No value goes
 * through TradeUtils, so amounts and prices reach setText exactly as the bean returns them.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectHistoryEntrustBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

public class RSelectHistoryEntrustAdapter extends AbsBaseAdapter<RSelectHistoryEntrustBean> {

    /**
     * Used for the FontManager lookup and, on every bind, for reading the two colour resources.
     */
    private android.content.Context mSubContext;
    private FontManager mFontManager;

    public RSelectHistoryEntrustAdapter(Context context) {
        // Every id read in onFillComponentData has to exist in this layout as a TextView, or the
        // cast fails.
        super(context, R.layout.item_r_select_history_entrust);
        this.mSubContext = context;
        this.mFontManager = FontManager.getInstance(mSubContext);
    }

    /**
     * Runs once per row. Text, font and colour are all written on each call.
     */
    @Override
    protected void onFillComponentData(ViewHolder holder, RSelectHistoryEntrustBean object) {
        //委托业务
        TextView tvEntrustBs = (TextView)holder.getComponentById(R.id.tv_r_hentrust_bs);
        tvEntrustBs.setText(object.getEntrust_type_name());
        mFontManager.setTextFont(tvEntrustBs, (short) 3);
        // The literal comes first, so a null entrust_bs does not throw; it fails the test and gets
        // trade_down_green. Only "0", compared case-insensitively, selects trade_color1; a value
        // such as "1" goes green.
        if ("0".equalsIgnoreCase(object.getEntrust_bs())) {
            // A colour is set in both branches, so a row never keeps the colour of a bean bound to
            // it earlier.
            tvEntrustBs.setTextColor(mSubContext.getResources().getColor(R.color.trade_color1));
        } else {
            tvEntrustBs.setTextColor(mSubContext.getResources().getColor(R.color.trade_down_green));
        }

        //委托日期和委托时间
        TextView tvTime = (TextView)holder.getComponentById(R.id.tv_r_hentrust_time);
        // Date and time are joined with one space. String concatenation turns a null part into the
        // text "null", so date D with a null time shows "D null".
        tvTime.setText(object.getEntrust_date() + " " + object.getEntrust_time());
        mFontManager.setTextFont(tvTime, (short) 3);

        //股票名称
        TextView tvName = (TextView)holder.getComponentById(R.id.tv_r_hentrust_name);
        tvName.setText(object.getStock_name());
        mFontManager.setTextFont(tvName, (short) 3);

        //股票代码
        TextView tvCode = (TextView)holder.getComponentById(R.id.tv_r_hentrust_code);
        tvCode.setText(object.getStock_code());
        mFontManager.setTextFont(tvCode, (short) 3);

        //委托编号
        TextView tv_r_entrust_no = (TextView)holder.getComponentById(R.id.tv_r_entrust_no);
        tv_r_entrust_no.setText(object.getEntrust_no());
        mFontManager.setTextFont(tv_r_entrust_no, (short) 3);

        //委托状态
        TextView tv_r_entrust_state_name = (TextView)holder.getComponentById(R.id.tv_r_entrust_state_name);
        tv_r_entrust_state_name.setText(object.getEntrust_state_name());
        mFontManager.setTextFont(tv_r_entrust_state_name, (short) 3);

        //委托数量
        TextView tv_r_entrust_amount = (TextView)holder.getComponentById(R.id.tv_r_entrust_amount);
        // Amount, prices and business amount are passed to setText as returned, with no
        // formatDouble3 step as in the other adapters.
        tv_r_entrust_amount.setText(object.getEntrust_amount());
        mFontManager.setTextFont(tv_r_entrust_amount, (short) 3);


        //委托价格
        TextView tv_r_entrust_price = (TextView)holder.getComponentById(R.id.tv_r_entrust_price);
        tv_r_entrust_price.setText(object.getEntrust_price());
        mFontManager.setTextFont(tv_r_entrust_price, (short) 3);

        //成交价格
        TextView tv_r_business_price = (TextView)holder.getComponentById(R.id.tv_r_business_price);
        tv_r_business_price.setText(object.getBusiness_price());
        mFontManager.setTextFont(tv_r_business_price, (short) 3);

        //成交股数
        TextView tv_r_business_amount = (TextView)holder.getComponentById(R.id.tv_r_business_amount);
        tv_r_business_amount.setText(object.getBusiness_amount());
        mFontManager.setTextFont(tv_r_business_amount, (short) 3);

        //股东帐户
        TextView tv_r_stock_account = (TextView)holder.getComponentById(R.id.tv_r_stock_account);
        tv_r_stock_account.setText(object.getStock_account());
        mFontManager.setTextFont(tv_r_stock_account, (short) 3);
    }
}
