/*
 * Fills the rows of the repayment-contract list from RChooseContractBean items, using the
 * item_r_choose_contract_return_stock layout. For each row the base adapter hands in a view holder
 * and a bean. The method first sets the row's selection look from the bean's can-check and checked
 * flags. It then writes the code, name, contract id, outstanding debit, a contract-type label and
 * the start date, and finally applies a font style. Selection is only read from the bean here,
 * never changed.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RChooseContractBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 待归还款合约adapter
 */
public class RReturnMoneyAdapter extends AbsBaseAdapter<RChooseContractBean>
{

    private Context mSubContext;
    private FontManager mFontManager;

    public RReturnMoneyAdapter(Context context) {
        super(context, R.layout.item_r_choose_contract_return_stock);
        mSubContext = context;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder ,RChooseContractBean bean) {

        // 控制还款合约显示内容的布局
        LinearLayout layOut =  holder.getComponentById(R.id.lin_choose_contract);
        CheckBox ckbChooseContract = holder.getComponentById(R.id.ckb_contract_item_select);

        // Both branches set the checkbox and the background, so a row view that showed another
        // bean before never keeps its old check mark or highlight. A bean that cannot be checked
        // always shows unchecked on a plain colour background, even if its checked flag is true;
        // only checkable rows get the pressed-state selector.
        boolean canCheck = bean.isCan_checked();
        if (canCheck)
        {
            ckbChooseContract.setChecked(bean.isChecked());
            layOut.setBackgroundResource(R.drawable.selector_press_list_item);
        }
        else
        {
            ckbChooseContract.setChecked(false);
            layOut.setBackgroundResource(R.color.trade_text_color0);
        }

        // 股票代码
        TextView tvCode =  holder.getComponentById(R.id.tv_r_stock_code);
        tvCode.setText(bean.getStock_code());

        // 股票名称
        TextView tvName =  holder.getComponentById(R.id.tv_r_stock_name);
        tvName.setText(bean.getStock_name());

        // 成交合约号
        TextView tvCompactId =  holder.getComponentById(R.id.tv_r_contract_id);
        // The contract id here comes from getPc_id, not getCompact_id as in the buy/sell return
        // adapter.
        tvCompactId.setText(bean.getPc_id());

        // 待还款余额
        TextView tvBusinessbalance =  holder.getComponentById(R.id.tv_r_business_balance);
        // The outstanding debit is the only value in this row that goes through
        // TradeUtils.formatDouble3 before display; the other fields are shown as received.
        tvBusinessbalance.setText(TradeUtils.formatDouble3(bean.getTotal_debit()));

        // 合同类型
        TextView tvBalance =  holder.getComponentById(R.id.tv_r_real_compact_balance);
        // Type "0" shows 融资 (financing) and "1" shows 融券 (securities lending). Any other value
        // falls to 其他负债, including null, because equalsIgnoreCase is called on the literal and
        // returns false for null.
        if("0".equalsIgnoreCase(bean.getCompact_type())){
            tvBalance.setText("融资");
        }else if("1".equalsIgnoreCase(bean.getCompact_type())){
            tvBalance.setText("融券");
        }else
            tvBalance.setText("其他负债");

        // 债务开始日期
        TextView tvBeginDate =  holder.getComponentById(R.id.tv_r_begin_date);
        tvBeginDate.setText(bean.getInit_date());

        // Applies the same FontManager style to the code, name, id, type and date views.
        mFontManager.setTextFont(tvCode, (short) 3);
        mFontManager.setTextFont(tvName, (short) 3);
        mFontManager.setTextFont(tvCompactId, (short) 3);
        mFontManager.setTextFont(tvBalance, (short) 3);
        mFontManager.setTextFont(tvBeginDate, (short) 3);
    }

}
