/*
 * Feeds a RecyclerView with reminder entries and picks each row's kind from the entry's
 * ipoask_type: "1" gives a subscription row, "0" an inquiry row, and an empty or any other value a
 * divider row. setDataList stores the list that every later position lookup reads, and until it is
 * called getItemCount returns 0. Subscription and inquiry rows share one layout and ItemViewHolder
 * and differ only in badge styling and in which extra views are toggled, while divider rows bind
 * nothing.
 */
package com.jalvirex.android.trade_bz.dialog.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;

import java.util.ArrayList;
import java.util.List;

public class NewStockRemindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Side lists that setDataList fills by type, "1" entries here and "0" entries in inquiryList;
     * binding reads mDataList, not these.
     */
    List<InquiryRemind> subScribeList = new ArrayList<>();
    List<InquiryRemind> inquiryList = new ArrayList<>();

    private static final int TYPE_SUBSCRIBE = 0;
    private static final int TYPE_DIVIDER = 1;
    private static final int TYPE_INQUIRY = 2;
    /**
     * Backing list for every position, divider entries included; null until setDataList runs.
     */
    private List<InquiryRemind> mDataList;
    private Context mContext;

    public NewStockRemindAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to data, which must not be null or the loop throws, and appends each "0"
     * entry to inquiryList and each "1" entry to subScribeList; entries of other types live only
     * in mDataList, and earlier contents of the side lists are kept.
     */
    public void setDataList(List<InquiryRemind> data) {
        mDataList = data;
        for (InquiryRemind bean : mDataList) {
            if ("0".equals(bean.getIpoask_type())) {
                //询价
                inquiryList.add(bean);
            } else if ("1".equals(bean.getIpoask_type())){
                //申购
                subScribeList.add(bean);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        // getItemViewType only returns these three values, so myViewHolder is never left null.
        switch (viewType) {
            case TYPE_INQUIRY:
            case TYPE_SUBSCRIBE:
                myViewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_st_remind, null));
                break;
            case TYPE_DIVIDER:
                myViewHolder = new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divider_remind, null));
                break;
        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_SUBSCRIBE:
                InquiryRemind bean = mDataList.get(position);
                ItemViewHolder viewHolder = ((ItemViewHolder) holder);
                // Badge text and the blue style are applied only for a non-empty header; an empty
                // header hides the badge with INVISIBLE, which keeps its space in the row.
                if (!TextUtils.isEmpty(bean.getHeader())) {
                    viewHolder.tvType.setText(bean.getHeader());
                    viewHolder.tvType.setBackgroundResource(R.drawable.st_shape_corner_blue);
                    viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.kcb_sell_color));
                }
                viewHolder.tvCode.setText(bean.getStock_code());
                viewHolder.tvName.setText(bean.getStock_name());
                viewHolder.tvType.setVisibility(TextUtils.isEmpty(bean.getHeader()) ? View.INVISIBLE : View.VISIBLE);
                // Exactly one of the stock info block and the sub-title tip is shown: an empty
                // sub_title shows the stock info, a non-empty one shows the tip.
                viewHolder.mStockInfo.setVisibility(TextUtils.isEmpty(bean.getSub_title()) ? View.VISIBLE : View.GONE);
                viewHolder.tvEmptyTip.setVisibility(TextUtils.isEmpty(bean.getSub_title()) ? View.GONE  : View.VISIBLE);
                break;

            case TYPE_INQUIRY:
                bean = mDataList.get(position);
                viewHolder = ((ItemViewHolder) holder);
                // Same badge logic as the subscription case but with the orange style; the stock
                // info and tip visibility are not set in this case.
                if (!TextUtils.isEmpty(bean.getHeader())) {
                    viewHolder.tvType.setText(bean.getHeader());
                    viewHolder.tvType.setBackgroundResource(R.drawable.st_shape_orange);
                    viewHolder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.trade_tv_view_result_color));
                }
                viewHolder.tvType.setVisibility(TextUtils.isEmpty(bean.getHeader()) ? View.INVISIBLE : View.VISIBLE);
                viewHolder.tvCode.setText(bean.getStock_code());
                viewHolder.tvName.setText(bean.getStock_name());
                break;

            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Empty ipoask_type maps to a divider; otherwise "0" gives TYPE_INQUIRY (2), "1" gives
        // TYPE_SUBSCRIBE (0), and anything else, e.g. "2", gives TYPE_DIVIDER (1).
        return TextUtils.isEmpty(mDataList.get(position).getIpoask_type()) ?  TYPE_DIVIDER : "0".equals(mDataList.get(position).getIpoask_type()) ? TYPE_INQUIRY : "1".equals(mDataList.get(position).getIpoask_type()) ? TYPE_SUBSCRIBE : TYPE_DIVIDER;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while mDataList is null, so the RecyclerView can be attached before any data
        // is set.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the five child views by id once per inflated row, so binding does no view lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        private final TextView tvType;
        private final TextView tvCode;
        private final TextView tvName;
        private final LinearLayout mStockInfo;
        private final TextView tvEmptyTip;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_st_type);
            tvCode = (TextView) itemView.findViewById(R.id.tv_stock_code);
            tvName = (TextView) itemView.findViewById(R.id.tv_stock_name);
            mStockInfo = (LinearLayout) itemView.findViewById(R.id.ll_stock_info);
            tvEmptyTip = (TextView) itemView.findViewById(R.id.tv_sub_title);
        }
    }

}
