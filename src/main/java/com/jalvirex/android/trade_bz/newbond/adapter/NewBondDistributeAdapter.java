/*
 * Binds each DistributeNumBean to one row of item_distribute_listview, showing the date, stock
 * name, stock code, the value from getMateno, the formatted occur amount and a market label.
 * formatExchangeType supplies the market label by turning the exchange type code into a display
 * string.
 */
package com.jalvirex.android.trade_bz.newbond.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

public class NewBondDistributeAdapter extends AbsBaseAdapter<DistributeNumBean> {

    public NewBondDistributeAdapter(Context context) {
        super(context, R.layout.item_distribute_listview);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, DistributeNumBean object) {
        TextView tvDisData = (TextView) holder.getComponentById(R.id.tv_distribute_data);
        // The date is shown as the bean holds it, with no reformatting.
        String date = object.getBizdate();
        tvDisData.setText(date);
        TextView tvDisName = (TextView) holder.getComponentById(R.id.tv_distribute_securit_name);
        tvDisName.setText(object.getStock_name());
        TextView tvDisNum = (TextView) holder.getComponentById(R.id.tv_distribute_securit_number);
        tvDisNum.setText(object.getStock_code());
        TextView tvDisSelect = (TextView) holder.getComponentById(R.id.tv_select_distribute_data);
        tvDisSelect.setText(object.getMateno());
        TextView tvDisBegin = (TextView) holder.getComponentById(R.id.tv_distribute_begin);
        tvDisBegin.setText(TradeUtils.formatDouble0(object.getOccur_amount()));
        TextView tvDisType = (TextView) holder.getComponentById(R.id.tv_distribute_type);
        // An unknown code gives null, which a TextView shows as empty text.
        tvDisType.setText(formatExchangeType(object.getExchange_type()));
    }

    /**
     * Inserts dashes only into an 8-character string that has none, so "yyyyMMdd" becomes
     * "yyyy-MM-dd". Any other length, or a string that already holds '-', is returned unchanged,
     * and a null date throws.
     */
    private String formatDate(String date) {
        if (!date.contains("-")) {
            if (date.length() == 8) {
                date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
            }
        }
        return date;
    }

    public String formatExchangeType(String exchange_type) {
        String type = null;
        // A switch on a String throws NullPointerException for null, so exchange_type must be
        // non-null. Matching is exact and case-sensitive: "a" or "f1" fall to the default and
        // return null.
        switch (exchange_type) {
            case "0":
                type = "深A";
                break;
            case "1":
                type = "深B";
                break;
            case "2":
                type = "沪A";
                break;
            case "3":
                type = "沪B";
                break;
            case "4":
                type = "三板";
                break;
            case "9":
                type = "特转A";
                break;
            case "A":
                type = "特转B";
                break;
            case "F1":
                type = "郑州交易所";
                break;
            case "F2":
                type = "大连交易所";
                break;
            case "F3":
                type = "上海交易所";
                break;
            case "F4":
                type = "金融交易所";
                break;
            case "G":
                type = "港股";
                break;
            default:
                break;
        }
        return type;
    }
}
