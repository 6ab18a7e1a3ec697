/*
 * Container for the middle column of the T-type offer list, one row per NDOTTypeBean showing its
 * exercise price with an optional suffix. setData supplies the rows, and setEqualNdoPriPositon
 * marks one row. bindView draws the marked row with a highlight background and a visible top line,
 * and every other row with the normal colours.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;

public class TTypeMidRecyclerGeneralContainer extends
        RecyclerListAdapter.RecyclerGeneralContainer<NDOTTypeBean> {
    private List<NDOTTypeBean> data;

    /**
     * 需要置位的行号
     */
    private int equalNdoPriPositon = -1;

    /**
     * The default -1 matches no position, so no row is highlighted. The value is read only at bind
     * time, and this setter does not notify the adapter.
     */
    public void setEqualNdoPriPositon(int equalNdoPriPositon) {
        this.equalNdoPriPositon = equalNdoPriPositon;
    }

    /**
     * Keeps the caller's list reference without copying; getCount treats null as zero rows.
     */
    @Override
    public void setData(List<NDOTTypeBean> data) {
        this.data = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(RecyclerListAdapter.RecyclerGeneralHolder holder, final int position) {
        // A null or empty list skips binding and leaves the holder as it was.
        if (!ObjectUtil.isEmpty(data)) {
            MidRecyclerGeneralHolder midRecyclerGeneralHolder = (MidRecyclerGeneralHolder) holder;
            NDOTTypeBean ndotTypeBean = data.get(position);
            String mType = "";
            String name = ndotTypeBean.getName();
            if (!TextUtils.isEmpty(name)) {
                // A name ending in A or B gets that letter appended after the formatted price; any
                // other name, or an empty one, gets no suffix. For example, a bean whose name ends
                // in B shows NumberUtils.format(price, 4, true) followed by "B".
                if (name.endsWith("A")) {
                    mType = "A";
                } else if (name.endsWith("B")) {
                    mType = "B";
                }
            }
            midRecyclerGeneralHolder.getPriceTv().setText(NumberUtils.format(ndotTypeBean.getExercisePrice(), 4, true) + mType);

            // Both branches set the price background, the top line visibility and the bottom line
            // colour. A recycled holder therefore never keeps the highlight from another position.
            if (equalNdoPriPositon == position) {
                midRecyclerGeneralHolder.getPriceTv().setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_ndo_t_equal_pri_line_bg));
                midRecyclerGeneralHolder.mEqualTopLine.setVisibility(View.VISIBLE);
                midRecyclerGeneralHolder.mEqualBottomLine.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_ndo_t_equal_pri_line_bg));
            } else {
                midRecyclerGeneralHolder.getPriceTv().setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_ndo_t_price_layout_bg));
                midRecyclerGeneralHolder.mEqualTopLine.setVisibility(View.GONE);
                midRecyclerGeneralHolder.mEqualBottomLine.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_divide_line));
            }
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerListAdapter.RecyclerGeneralHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_ndo_t_type_offer_list_layout_mid_item, parent, false);
        return new MidRecyclerGeneralHolder(view);
    }

    /**
     * Clicks on middle-column rows are deliberately ignored.
     */
    @Override
    public void onItemClickListener(View view, int position) {
    }

    private class MidRecyclerGeneralHolder extends RecyclerListAdapter.RecyclerGeneralHolder {

        private TextView mPriceTv;
        private View mEqualTopLine;
        private View mEqualBottomLine;

        public MidRecyclerGeneralHolder(View itemView) {
            super(itemView);
            mPriceTv = (TextView) itemView.findViewById(R.id.fragment_ndo_t_type_offer_list_mid_item_price);
            mEqualTopLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_top_line);
            mEqualBottomLine = rootView.findViewById(R.id.fragment_ndo_t_type_offer_list_item_bottom_line);
        }

        public TextView getPriceTv() {
            return mPriceTv;
        }
    }
}
