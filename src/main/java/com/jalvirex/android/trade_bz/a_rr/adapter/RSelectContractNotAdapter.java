/*
 * Fills each row of the outstanding-contract list from an RSelectContractBean into the
 * item_r_select_contract_not layout. The base adapter calls onFillComponentData once per row. The
 * method walks the row's fields in display order, setting each text view and styling it straight
 * away with the same FontManager font. Only two fields are turned from codes into Chinese labels:
 * contract type and contract status. Amounts, dates and the postpone status are copied as the
 * bean's strings with no formatting.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectContractBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 待还合约adapter
 */
public class RSelectContractNotAdapter extends AbsBaseAdapter<RSelectContractBean>
{

    /**
     * Kept only so the constructor can get the FontManager.
     */
    private Context mSubContext;
    private FontManager mFontManager;

    public RSelectContractNotAdapter(Context context){
        super(context, R.layout.item_r_select_contract_not);
        mSubContext = context;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    /**
     * Every view in the row is written on each call, with empty text for unknown codes, so no
     * value from a previously bound bean stays visible.
     */
    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder ,RSelectContractBean bean) {

        // 合约类型
        TextView tv_compact_type =  holder.getComponentById(R.id.tv_compact_type);

        // Only "0" (融资, financing) and "1" (融券, securities lending) get a label; any other code,
        // or null, leaves the type view empty. Calling equalsIgnoreCase on the literal keeps a
        // null code from throwing.
        if("0".equalsIgnoreCase(bean.getCompact_type())){
            tv_compact_type.setText("融资");
        }else if("1".equalsIgnoreCase(bean.getCompact_type())){
            tv_compact_type.setText("融券");
        }else{
            tv_compact_type.setText("");
        }
        mFontManager.setTextFont(tv_compact_type, (short) 3);

        // 合约编号
        TextView tv_compact_id =  holder.getComponentById(R.id.tv_compact_id);
        // Puts the 编号 label before the id, so id "A123" shows as "编号 A123". A null id would show
        // as "编号 null", since string concatenation prints null.
        tv_compact_id.setText("编号 " + bean.getCompact_id());
        mFontManager.setTextFont(tv_compact_id, (short) 3);

        // 股票名称
        TextView tv_stock_name =  holder.getComponentById(R.id.tv_stock_name);
        tv_stock_name.setText(bean.getStock_name());
        mFontManager.setTextFont(tv_stock_name, (short) 3);

        // 股票代码
        TextView tv_stock_code =  holder.getComponentById(R.id.tv_stock_code);
        tv_stock_code.setText(bean.getStock_code());
        mFontManager.setTextFont(tv_stock_code, (short) 3);

        // 委托日期
        TextView tv_open_date =  holder.getComponentById(R.id.tv_open_date);
        tv_open_date.setText(bean.getopen_date());
        mFontManager.setTextFont(tv_open_date, (short) 3);

        // 合约状态
        TextView tv_compact_status =  holder.getComponentById(R.id.tv_compact_status);
        // The status starts as empty text, so a code outside 0 to 5, or a null code, shows blank.
        // For example, "2" maps to 合约已过期 (contract expired) and "4" to 手工了结 (closed manually).
        String compact_status = "";
        if ("0".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "开仓未归还";
        } else if ("1".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "部分归还";
        } else if ("2".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "合约已过期";
        } else if ("3".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "客户自行了结";
        } else if ("4".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "手工了结";
        } else if ("5".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "未形成负债";
        }
        tv_compact_status.setText(compact_status);
        mFontManager.setTextFont(tv_compact_status, (short) 3);


        // 正常数量
        TextView tv_business_amount =  holder.getComponentById(R.id.tv_business_amount);
        tv_business_amount.setText(bean.getbusiness_amount());
        mFontManager.setTextFont(tv_business_amount, (short) 3);

        // 正常金额
        TextView tv_business_price =  holder.getComponentById(R.id.tv_business_price);
        tv_business_price.setText(bean.getBusiness_balance());
        mFontManager.setTextFont(tv_business_price, (short) 3);

        // 待归还总额
        TextView tv_total_debit =  holder.getComponentById(R.id.tv_total_debit);
        // The total debit, principal, fee and interest still owed are shown as the bean's raw
        // strings; none of them goes through a number formatter here.
        tv_total_debit.setText(bean.getTotal_debit());
        mFontManager.setTextFont(tv_total_debit, (short) 3);

        // 应还本金
        TextView tv_real_compact_balance =  holder.getComponentById(R.id.tv_real_compact_balance);
        tv_real_compact_balance.setText(bean.getReal_compact_balance());
        mFontManager.setTextFont(tv_real_compact_balance, (short) 3);

        // 应还费用
        TextView tv_real_compact_fare =  holder.getComponentById(R.id.tv_real_compact_fare);
        tv_real_compact_fare.setText(bean.getReal_compact_fare());
        mFontManager.setTextFont(tv_real_compact_fare, (short) 3);

        // 应还利息
        TextView tv_real_compact_interest =  holder.getComponentById(R.id.tv_real_compact_interest);
        tv_real_compact_interest.setText(bean.getReal_compact_interest());
        mFontManager.setTextFont(tv_real_compact_interest, (short) 3);

        // 合约到期日
        TextView tv_ret_end_date =  holder.getComponentById(R.id.tv_ret_end_date);
        tv_ret_end_date.setText(bean.getRet_end_date());
        mFontManager.setTextFont(tv_ret_end_date, (short) 3);

        // 展期状态
        TextView tv_contract_status =  holder.getComponentById(R.id.tv_contract_status);
        // The postpone status is written as the raw bean value; unlike type and status, it has no
        // code-to-label mapping here.
        tv_contract_status.setText(bean.getCompact_postpone_status());
        mFontManager.setTextFont(tv_contract_status, (short) 3);

    }

}
