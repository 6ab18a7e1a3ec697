/*
 * Fills rows of the repaid-contract list from RSelectContractBean items into the
 * item_r_select_contract_yes layout. For each row the base adapter supplies a holder and a bean.
 * The method sets each text view in display order and styles it at once with the same FontManager
 * font. Contract type and status codes become labels. Amounts, the open date, and the repaid
 * interest and principal are shown as the bean's strings.
 */
package com.jalvirex.android.trade_bz.a_rr.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectContractBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.others.tools.FontManager;

/**
 * 已还合约adapter
 */
public class RSelectContractYesAdapter extends AbsBaseAdapter<RSelectContractBean>
{

    /**
     * Held only to obtain the FontManager in the constructor.
     */
    private Context mSubContext;
    private FontManager mFontManager;

    public RSelectContractYesAdapter(Context context){
        super(context, R.layout.item_r_select_contract_yes);
        mSubContext = context;
        mFontManager = FontManager.getInstance(mSubContext);
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder ,RSelectContractBean bean) {

        // 合约类型
        TextView tv_compact_type =  holder.getComponentById(R.id.tv_compact_type);

        // This mapping has one more type than the outstanding-contract adapter: "2" shows 其他负债
        // (other liabilities). Any other code, including null, shows 未知 (unknown) rather than
        // blank text, so the type view is never left empty.
        if("0".equalsIgnoreCase(bean.getCompact_type())){
            tv_compact_type.setText("融资");
        }else if("1".equalsIgnoreCase(bean.getCompact_type())){
            tv_compact_type.setText("融券");
        }else if("2".equalsIgnoreCase(bean.getCompact_type())){
            tv_compact_type.setText("其他负债");
        } else {
            tv_compact_type.setText("未知");
        }
        mFontManager.setTextFont(tv_compact_type, (short) 3);

        // 合约编号
        TextView tv_compact_id =  holder.getComponentById(R.id.tv_compact_id);
        // The id gets the 编号 prefix, for example "编号 A123".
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
        // Uses the same status table as the outstanding-contract adapter. Codes outside 0 to 5,
        // and null, leave the status blank; for example, "1" shows 部分归还 (partly returned).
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
        }  else if ("5".equalsIgnoreCase(bean.getCompact_status())) {
            compact_status = "未形成负债";
        }

        tv_compact_status.setText(compact_status);
        mFontManager.setTextFont(tv_compact_status, (short) 3);


        // 正常数量
        TextView tv_business_amount =  holder.getComponentById(R.id.tv_business_amount);
        tv_business_amount.setText(bean.getbusiness_amount());
        mFontManager.setTextFont(tv_business_amount, (short) 3);

        // 正常金额
        TextView business_balance =  holder.getComponentById(R.id.business_balance);
        business_balance.setText(bean.getBusiness_balance());
        mFontManager.setTextFont(business_balance, (short) 3);

        // 已还利息
        TextView tv_repaid_interest =  holder.getComponentById(R.id.tv_repaid_interest);
        tv_repaid_interest.setText(bean.getRepaid_interest());
        mFontManager.setTextFont(tv_repaid_interest, (short) 3);

        // 已还本金
        TextView tv_repaid_balance =  holder.getComponentById(R.id.tv_repaid_balance);
        tv_repaid_balance.setText(bean.getRepaid_balance());
        mFontManager.setTextFont(tv_repaid_balance, (short) 3);

    }

}
