/*
 * Fills each row of a popup list of fund accounts from one OneKeyBean. A row shows a type label
 * built from three string resources, the fund account and the bank name. Rows alternate between
 * two background colours. The colour depends on the bean's index in the adapter's own list, not on
 * the row view that is reused.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.OneKeyBean;

import java.util.ArrayList;

/**
 * 转账银行PopWindow适配器
 */
public class OneKeyPopAdapter extends AbsBaseAdapter<OneKeyBean> {
    private Context mContext;

    public OneKeyPopAdapter(Context context) {
        super(context, R.layout.item_pop_for_list_fund);
        this.mContext = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final OneKeyBean data) {
        TextView tvType = (TextView) holder.getComponentById(R.id.tv_pop_fund_left);
        // A bean with an empty fundseq returns here, before any of the row's text, colour or
        // background is set.
        if (TextUtils.isEmpty(data.getFundseq())) {
            return;
        }
        // Only "0" and "1" build a label, each from three string resources; any other value leaves
        // the type view's text unchanged.
        if (data.getFundseq().equals("0")) {
            tvType.setText(getContext().getString(R.string.one_key_zuo) + getContext().getString(R.string.one_key_zhu) + getContext().getString(R.string.one_key_you));
        } else if (data.getFundseq().equals("1")) {
            tvType.setText(getContext().getString(R.string.one_key_zuo) + getContext().getString(R.string.one_key_fu) + getContext().getString(R.string.one_key_you));
        }


        TextView tvName = (TextView) holder.getComponentById(R.id.tv_pop_fund_code);
        tvName.setText(data.getFund_account());
        tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        TextView tvNum = (TextView) holder.getComponentById(R.id.tv_pop_fund_name);
        tvNum.setText(data.getBank_name());

        ArrayList<OneKeyBean> dataList = getListData();
        // indexOf returns the first list element equal to data. Index 0 gets trade_pop, index 1
        // gets white and index 2 gets trade_pop again.
        int position = dataList.indexOf(data);
        if (position % 2 == 0) {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.trade_pop));
        } else {
            holder.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
