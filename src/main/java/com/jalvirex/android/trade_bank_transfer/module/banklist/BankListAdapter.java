/*
 * Recycler adapter that lists BankInfoBean entries, marks one as selected with the iv_selected
 * icon, and reports taps to an OnItemSelectedListener. The selection is held in mSelectedPosition.
 * Both a tap and setSelectedPosition update it and call notifyDataSetChanged, so convert redraws
 * every row's icon. Each row's text comes from a format string whose resource id
 * BankTransferManager supplies, filled with a main/secondary flag, the bank name, the formatted
 * fund account and the currency name.
 */
package com.jalvirex.android.trade_bank_transfer.module.banklist;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

/**
 * 适配器
 */
public class BankListAdapter extends BaseRvAdapter<BankInfoBean> {

    /**
     * -1 means no row is selected, so no icon shows until a position is set.
     */
    private int mSelectedPosition = -1;
    private OnItemSelectedListener mListener;

    public BankListAdapter(Context context) {
        super(context, R.layout.item_tbt_bank_list);
    }

    @Override
    protected boolean isEnable(int viewType) {
        return false;
    }

    @Override
    protected void onViewHolderCreated(final ViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // getAdapterPosition is negative (NO_POSITION) while the holder is being removed
                // or its position is pending layout. Ignoring those taps keeps getDataList().get
                // from being called with an invalid index.
                if (adapterPosition < 0) {
                    return;
                }
                mSelectedPosition = adapterPosition;
                if (mListener != null) {
                    mListener.onSelected(adapterPosition, getDataList().get(adapterPosition));
                }
                // Full refresh so the previously selected row hides its icon and the tapped row
                // shows it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, BankInfoBean bean, int position) {
        if (mSelectedPosition == position) {
            holder.setVisible(R.id.iv_selected, true);
        } else {
            holder.setVisible(R.id.iv_selected, false);
        }

        // Main_flag "1" gives 主 and "0" gives 辅. Any other value, including null, leaves the first
        // format argument empty.
        String mainFlag = "";
        if ("1".equals(bean.getMain_flag())) {
            mainFlag = "主";
        } else if ("0".equals(bean.getMain_flag())) {
            mainFlag = "辅";
        }
        // The format receives four arguments in this order: flag, bank name, formatted account,
        // currency name. String.format ignores surplus arguments but throws if the pattern asks
        // for more than four.
        String format = getResString(BankTransferManager.getInstance().getBankCardView());
        holder.setText(R.id.tv_bank_card, String.format(format, mainFlag, bean.getBank_name(), DataFormatUtil.formatBankFundAccount(bean.getFund_account()), bean.getMoney_type_name()));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * 通过全局Context获取字符串资源
     */
    protected final String getResString(@StringRes int resId) {
        return JalvirexInitializer.getInstance().getContext().getString(resId);
    }

    public interface OnItemSelectedListener {
        void onSelected(int position, BankInfoBean bean);
    }

    /**
     * Unlike a tap, this does not call the listener; it only moves the icon.
     */
    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
