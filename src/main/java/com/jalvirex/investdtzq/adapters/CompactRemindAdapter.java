/*
 * Shows a RecyclerView list of credit contract ids under one header row. getItemViewType sends
 * positions below mHeader to the header type. onCreateViewHolder inflates the layout for each
 * type, and onBindViewHolder subtracts mHeader from the position to index mData. The header text
 * is the first item's reminding_information, with "${date}" replaced by the number of items.
 */
package com.jalvirex.investdtzq.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.a_stock.bean.CreditRemindBean;
import com.jalvirex.investdtzq.R;

import java.util.List;

public class CompactRemindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CreditRemindBean> mData;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_CONTENT = 1;
    /**
     * Number of header rows placed before the data. getItemCount, getItemViewType and content
     * indexing all depend on it.
     */
    private int mHeader = 1;

    public CompactRemindAdapter(Context context, List<CreditRemindBean> data) {
        mContext = context;
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any other type, but getItemViewType only returns ITEM_HEADER or
        // ITEM_CONTENT.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_CONTENT) {
            View view = mLayoutInflater.inflate(R.layout.compact_id_item,parent,false);
            holder = new ViewHolder(view);
        } else if (viewType == ITEM_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.remind_header_item,parent,false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With one header, adapter position 3 reads mData index 2.
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).tvText.setText(mData.get(position - mHeader).getCompact_id());
        } else if (holder instanceof HeaderViewHolder) {
            // Reads mData.get(0), so the list must not be empty when the header is bound. For
            // example, 5 items turn "${date}" into "5".
            String title = mData.get(0).getReminding_information().replace("${date}",""+mData.size());
            ((HeaderViewHolder)holder).tvHeadr.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 contracts give 5 rows.
        return mData.size() + mHeader;
    }

    @Override
    public int getItemViewType(int position) {
        // When mHeader is 0, every row is content.
        return mHeader != 0 && position < mHeader ? ITEM_HEADER : ITEM_CONTENT;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{

        TextView tvHeadr;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeadr = (TextView)itemView.findViewById(R.id.tv_header);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView)itemView.findViewById(R.id.tv_compact_id);
        }
    }
}
