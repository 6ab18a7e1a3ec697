/*
 * Fills each row of a bank list with a BankTransferBean's account, bank name and currency label.
 * formateMoneyType turns the raw currency code into display text. It reads string resources
 * through the JalvirexInitializer context, not the context passed to this adapter.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 转账银行列表适配器
 */
public class SelectBankAdapter extends AbsBaseAdapter<BankTransferBean> {
    private Context mContext;
    private final FontManager mFontManager;

    public SelectBankAdapter(Context context) {
        super(context, R.layout.item_a_bank_select);
        this.mContext = context;
        mFontManager = FontManager.getInstance(mContext);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final BankTransferBean data) {
       TextView tvBankAccount = (TextView) holder.getComponentById(R.id.tv_bank_account);
       tvBankAccount.setText(data.getBank_account());

        TextView tvBankName = (TextView) holder.getComponentById(R.id.tv_bank_name);
        tvBankName.setText(data.getBank_name());

        TextView tvBankMoneyType = (TextView) holder.getComponentById(R.id.tv_bank_money_type);
        // The currency code is replaced by a resource string before it is shown, so the row never
        // displays a bare 0, 1 or 2.
        tvBankMoneyType.setText(formateMoneyType(data.getMoney_type()));


    }

    /**
     * 格式化币种
     */
    private String formateMoneyType(String moneyType){
        // The checks use contains in the order 0, 1, 2, so "10" or "20" matches the first branch.
        // A value with none of these digits, such as "3", is returned unchanged. The argument must
        // be non-null, because contains is called on it.
        if(moneyType.contains("0")){
            moneyType = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_one);
        }else if(moneyType.contains("1")){
            moneyType = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_two);
        }else if(moneyType.contains("2")){
            moneyType = JalvirexInitializer.getInstance().getContext().getResources().getString(R.string.bank_money_three);
        }
        return moneyType;
    }
}
