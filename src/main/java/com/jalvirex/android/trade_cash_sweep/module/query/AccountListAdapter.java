/*
 * Shows a list of bank accounts in which the user can select one row. Each row shows a check mark
 * and one line of text built from a string resource that BankTransferManager chooses.
 * mSelectedPosition is the single piece of selection state. A row click and setSelectedPosition
 * both write it, then redraw the whole list so that only the chosen row shows the mark. A listener
 * registered through setOnItemSelectedListener hears about clicks only, not about selections made
 * in code.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;

public class AccountListAdapter extends BaseRvAdapter<AccountBean> {
    /**
     * Index of the row that shows the check mark; -1 means no row is selected.
     */
    private int mSelectedPosition = -1;
    private OnItemSelectedListener mListener;

    public AccountListAdapter(Context context) {
        super(context, R.layout.item_tbt_bank_list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, AccountBean bankInfoBean, int position) {
        // Every row is bound through this check, so a recycled view always gets the right
        // visibility for its own position.
        if (mSelectedPosition == position) {
            viewHolder.setVisible(R.id.iv_selected, true);
        } else {
            viewHolder.setVisible(R.id.iv_selected, false);
        }
        // main_flag "1" gives "主", "0" gives "辅", and any other value (including null) leaves the
        // label empty.
        String cardType = "";
        String mainFlag = bankInfoBean.getMain_flag();
        if ("1".equals(mainFlag)) {
            cardType = "主";
        } else if ("0".equals(mainFlag)) {
            cardType = "辅";
        }
        int cardView = BankTransferManager.getInstance().getBankCardView();
        // The format string is expected to take four arguments in this order: card type label,
        // bank name, formatted fund account, currency name.
        String bankCardStringFormat = getResString(cardView);
        viewHolder.setText(R.id.tv_bank_card, String.format(bankCardStringFormat, cardType,
                bankInfoBean.getBank_name(), DataFormatUtil.formatBankFundAccount(bankInfoBean.getFund_account()),
                bankInfoBean.getMoney_type_name()));
    }

    @Override
    protected boolean isEnable(int viewType) {
        return false;
    }

    @Override
    protected void onViewHolderCreated(final ViewHolder viewHolder) {
        super.onViewHolderCreated(viewHolder);
        // The listener is attached once per holder, and it reads the position at click time so it
        // stays correct after rebinding.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // -1 is RecyclerView's no-position value, for a holder that is no longer bound, so
                // the click is ignored.
                if (position == -1) {
                    return;
                }
                mSelectedPosition = position;
                if (mListener != null){
                    mListener.onSelected(position ,getDataList().get(position));
                }
                // Redraws every row so that the previously selected row loses its mark.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        void onSelected(int position, AccountBean item);
    }

    /**
     * Resolves the string through the context held by JalvirexInitializer, not through the
     * adapter's own context.
     */
    protected final String getResString(@StringRes int resId) {
        return JalvirexInitializer.getInstance().getContext().getString(resId);
    }

    /**
     * Selects a row without calling the listener, for example to restore a selection; -1 clears
     * it.
     */
    public void setSelectedPosition(int position){
        mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
