/*
 * View holder for a row showing up and down counts. It reads an UpDownAmountBean from the bound
 * item and sums the three up buckets and the three down buckets. It writes the two sums as colored
 * labels and hands the total, up sum, getpNum value and down sum to a HorThreeColorView. The
 * constructor resolves the views once, and setData may run on every bind.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.UpDownAmountBean;
import com.jalvirex.android.quotation.views.HorThreeColorView;
import com.jalvirex.android.tk_hq_quotation.R;

public class QuoteListUpDownHolder extends BaseQuoteListHolder {

    private TextView mUpCountTv;

    private TextView mDownCountTv;

    private HorThreeColorView mUpDownView;

    public QuoteListUpDownHolder(View itemView) {
        super(itemView, itemView.findViewById(R.id.tk_hq_quote_list_hs_up_down_root));
        mUpCountTv = (TextView) itemView.findViewById(R.id.tk_hq_quote_list_hs_up_tv);
        mDownCountTv = (TextView) itemView.findViewById(R.id.tk_hq_quote_list_hs_down_tv);
        mUpDownView = (HorThreeColorView) itemView.findViewById(R.id.tk_hq_quote_list_hs_up_down_view);

    }


    @SuppressLint("SetTextI18n")
    public void setData(QuoteCustomItemBean value) {
        // A null item or null result leaves every view untouched. The cast below assumes the
        // result object is an UpDownAmountBean and throws ClassCastException otherwise.
        if (value!=null && value.getResultBean()!=null) {
            mUpCountTv.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
            mDownCountTv.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            UpDownAmountBean data = (UpDownAmountBean) value.getResultBean();
            // A zero total skips all text and bar updates, so the views keep whatever an earlier
            // bind showed. Example: up buckets of 10, 3 and 2 give zCount 15 and the label 涨15家.
            if (data.getTotalNum() != 0) {
                int zCount = data.getZ0to5Num() + data.getZ5to9Num() + data.getZ9Num();
                mUpCountTv.setText("涨"+zCount+"家");
                int dCount = data.getD0to5Num() + data.getD5toN9um() + data.getD9Num();
                mDownCountTv.setText("跌"+dCount+"家");
                mUpDownView.setData(data.getTotalNum(),zCount,data.getpNum(),dCount);
            }
        }
    }
}
