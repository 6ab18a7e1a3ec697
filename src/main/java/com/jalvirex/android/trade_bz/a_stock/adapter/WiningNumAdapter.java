/*
 * Fills item_winning_num_listview rows from NumberWinningBean records. Quantities pass through
 * TradeUtils.formatDouble0 and price and balance through formatDouble3 before display. The
 * exchange type code becomes a display label through formatExchangeType, which is public and uses
 * no adapter state.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.a_stock.bll.WinngNumServicesImpl;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class WiningNumAdapter extends AbsBaseAdapter<NumberWinningBean> {

    private Context mContext;
    private WinngNumServicesImpl mServices;

    public WiningNumAdapter(Context context, WinngNumServicesImpl mService) {
        super(context, R.layout.item_winning_num_listview);
        mContext = context;
        mServices = mService;

    }

    @Override
    protected void onFillComponentData(ViewHolder holder, NumberWinningBean data) {
        TextView mWinningData = (TextView)
                holder.getComponentById(R.id.tv_winning_data);
        TextView mSecuritName = (TextView)
                holder.getComponentById(R.id.tv_winning_securit_name);
        TextView mSecuritNum = (TextView)
                holder.getComponentById(R.id.tv_winning_securit_number);
        TextView mWinningNum = (TextView)
                holder.getComponentById(R.id.tv_winning_number);
        TextView mWinningCount = (TextView)
                holder.getComponentById(R.id.tv_winning_count);
        TextView mWinningPrice = (TextView)
                holder.getComponentById(R.id.tv_winning_price);
        TextView mWinningGiveUp = (TextView)
                holder.getComponentById(R.id.tv_winning_give_up);
        TextView mWinnindCash = (TextView)
                holder.getComponentById(R.id.tv_winning_cash);
        TextView mExchangedType = (TextView)
                holder.getComponentById(R.id.tv_winning_enchanged_type);
        // The date string is shown as received, with no parsing or reformatting.
        String time = data.getInit_date();
        mWinningData.setText(time);
        mSecuritName.setText(data.getStock_name());
        mSecuritNum.setText(data.getStock_code());
        mWinningNum.setText(data.getSerial_no());
        // occur_amount goes to the count cell and business_amount to the give-up cell, both
        // through formatDouble0. The view ids, not the bean names, decide where each value lands.
        mWinningCount.setText(TradeUtils.formatDouble0(data.getOccur_amount()));
        mWinningPrice.setText(TradeUtils.formatDouble3(data.getBusiness_price()));
        mWinningGiveUp.setText(TradeUtils.formatDouble0(data.getBusiness_amount()));
        mWinnindCash.setText(TradeUtils.formatDouble3(data.getPost_balance()));
        // An unknown exchange code yields null, which TextView.setText shows as empty text.
        mExchangedType.setText(formatExchangeType(data.getExchange_type()));

    }

    /**
     * Maps an exchange type code to its label by an exact, case-sensitive match on twelve codes.
     * For example, "F2" gives "大连交易所" and "G" gives "港股". Any other code, such as "f2", leaves
     * exchangeType null, and null is returned. A null argument throws NullPointerException from
     * the String switch.
     */
    public String formatExchangeType(String exchangedType){
        String exchangeType = null;
        switch (exchangedType){
            case "0" : exchangeType = "深A";
                        break;
            case "1" : exchangeType = "深B";
                        break;
            case "2" : exchangeType = "沪A";
                        break;
            case "3" : exchangeType = "沪B";
                break;
            case "4" : exchangeType = "三板";
                break;
            case "F1" : exchangeType = "郑州交易所";
                break;
            case "F2" : exchangeType = "大连交易所";
                break;
            case "F3" : exchangeType = "上海交易所";
                break;
            case "F4" : exchangeType = "金融交易所";
                break;
            case "9" : exchangeType = "特转A";
                break;
            case "A" : exchangeType = "特转B";
                break;
            case "G" : exchangeType = "港股";
                break;
        }
        return exchangeType;
    }
}
