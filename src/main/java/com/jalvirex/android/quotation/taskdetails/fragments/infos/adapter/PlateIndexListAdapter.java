/*
 * Binds StockFieldBean rows to a name, a code, a price column and a third column, and colours them
 * by the sign of the price change. What the third column shows is picked by showType, which is
 * fixed when the adapter is built. Items that are not StockFieldBean get no text or colour set in
 * convert. Each row's views are looked up once in PlateIndexViewHolder and reused in convert.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.List;

public class PlateIndexListAdapter extends BaseQuickAdapter<BaseFieldBean, PlateIndexListAdapter.PlateIndexViewHolder> {

    /**
     * Third-column mode. 1 or 2 shows change percent and colours both value columns. 3 shows
     * turnover rate, 4 shows amount, and any other value shows change percent with only column
     * three coloured.
     */
    private int showType;

    public PlateIndexListAdapter(@LayoutRes int layoutResId, @Nullable List<BaseFieldBean> data, @Nullable Context mContext, int showType) {
        super(layoutResId, data, mContext);
        this.showType = showType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(PlateIndexViewHolder helper, BaseFieldBean item) {
        if (item instanceof StockFieldBean) {
            StockFieldBean fieldBean = (StockFieldBean) item;
            helper.col11.setText(fieldBean.getStockName());
            helper.col12.setText(fieldBean.getStockCode());
            // The price is formatted according to the stock's type code.
            helper.col2.setText(NumberUtils.format(fieldBean.getCurPri(), fieldBean.getType()));

            switch (showType) {
                case 1:
                case 2:
                    // changePer is treated as a ratio. For example, 0.0123 times 100 gives 1.23,
                    // which is formatted to 2 decimals and then given a "%" suffix.
                    helper.col3.setText(NumberUtils.format(fieldBean.getChangePer() * 100.0, 2, false) + "%");
                    // The colour follows the sign of getChange(), not the percent: above zero gets
                    // the up colour, below zero the down colour, and exactly zero the neutral
                    // colour.
                    if (fieldBean.getChange() > 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                    } else if (fieldBean.getChange() < 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                    }
                    break;
                case 3:
                    // For types that isGGT accepts, hsl is already a percent and is shown as it
                    // is. Otherwise it is a ratio, so 0.5 becomes 50 before formatting.
                    if (StockTypeUtils.isGGT(fieldBean.getType())) {
                        helper.col3.setText(NumberUtils.format(fieldBean.getHsl(), 2, false) + "%");
                    } else {
                        helper.col3.setText(NumberUtils.format(fieldBean.getHsl() * 100.0, 2, false) + "%");
                    }
                    // Only the price column is coloured in this mode, so column three keeps
                    // whatever colour it already had.
                    if (fieldBean.getChange() > 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                    } else if (fieldBean.getChange() < 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                    }
                    break;
                case 4:
                    // The traded amount is formatted by NumberUtils.formatToChineseTurnover, and
                    // no "%" suffix is added.
                    helper.col3.setText(NumberUtils.formatToChineseTurnover(fieldBean.getAmount()));
                    if (fieldBean.getChange() > 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                    } else if (fieldBean.getChange() < 0) {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.col2.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                    }
                    break;
                // Any showType outside 1 to 4 ends up here. Only column three is coloured, so the
                // price column keeps its previous colour.
                default:
                    helper.col3.setText(NumberUtils.format(fieldBean.getChangePer() * 100.0, 2, false) + "%");
                    if (fieldBean.getChange() > 0) {
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                    } else if (fieldBean.getChange() < 0) {
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                    } else {
                        helper.col3.setTextColor(QuotationConfigUtils.sPriceNorColorInt);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the custom holder so that convert can use its typed column fields.
     */
    @Override
    protected PlateIndexViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new PlateIndexViewHolder(getItemView(layoutResId, parent));
    }

    static final class PlateIndexViewHolder extends BaseViewHolder {

        TkAutoTextView col11;
        TextView col12, col2, col3;

        public PlateIndexViewHolder(View view) {
            super(view);
            // If itemView is null, all four column fields stay null, and convert would then throw
            // on its first setText.
            if (itemView != null) {
                col11 = (TkAutoTextView) itemView.findViewById(R.id.hq_fragment_optional_item_name);
                col12 = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_code);
                col2 = (TextView) itemView.findViewById(R.id.tk_hq_index_plate_index_item_col_2);
                col3 = (TextView) itemView.findViewById(R.id.tk_hq_index_plate_index_item_col_3);
            }
        }
    }
}
